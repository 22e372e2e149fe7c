/*
 * Holds the entities of one parsed MIB set and converts them to and from an XML file. addMibEntity
 * indexes each entity by name and by OID and also files it in one list by kind, which the getters
 * and dumpToXml read; every public method except the name accessors synchronizes on the instance,
 * so that state is touched by one call at a time. dumpToXml writes a MIB_INFO root with SCALARS,
 * TABLES, TRAPS and ENTITIES sections, and loadFromXml reads the same layout back through
 * addMibEntity, replacing the current contents. Columns travel inside their tables rather than
 * through the lists.
 */
package com.tn.refactoring.mibparser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MibInfoSet implements Serializable {

	private String name;
	/**
	 * Lookup maps keyed by name and by OID in insertion order; an entity whose name or OID is
	 * already present replaces the earlier map entry while the lists still keep both.
	 */
	protected final Map<String, MibEntity> name_entity_map = new LinkedHashMap<String, MibEntity>();
	protected final Map<String, MibEntity> oid_entity_map = new LinkedHashMap<String, MibEntity>();
	/**
	 * Kind lists in insertion order; they decide element order in the XML. entityList takes every
	 * entity that is not a scalar, table or trap.
	 */
	protected final List<MibScalar> scalarList = new ArrayList<MibScalar>();
	protected final List<MibTable> tableList = new ArrayList<MibTable>();
	protected final List<MibTrap> trapList = new ArrayList<MibTrap>();
	protected final List<MibEntity> entityList = new ArrayList<MibEntity>();
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MibInfoSet() {
	}
	
	/**
	 * Resets the name too, leaving the set as empty as right after construction.
	 */
	public synchronized void clear() {
		name = null;
		oid_entity_map.clear();
		name_entity_map.clear();
		scalarList.clear();
		tableList.clear();
		trapList.clear();
		entityList.clear();
	}

	/**
	 * Null is ignored. The kind checks run in order, so the first match wins and each call files
	 * the entity in exactly one list.
	 */
	public synchronized void addMibEntity( MibEntity mibEntity ) {
		
		if( mibEntity == null ) return;
		
		name_entity_map.put(mibEntity.getName(), mibEntity);
		oid_entity_map.put(mibEntity.getOid(), mibEntity);
		
		if( mibEntity instanceof MibScalar ) {
			scalarList.add((MibScalar)mibEntity);
		} else if( mibEntity instanceof MibTable ) {
			tableList.add((MibTable)mibEntity);
		} else if( mibEntity instanceof MibTrap ) {
			trapList.add((MibTrap)mibEntity);
		} else {
			entityList.add(mibEntity);
		}
	}
	
	/**
	 * Returns a copy, so callers may change the list without touching the set; the entities
	 * themselves are shared.
	 */
	public synchronized List<MibScalar> listScalars() {
		return new ArrayList<MibScalar>(scalarList);
	}

	public synchronized List<MibTable> listTables() {
		return new ArrayList<MibTable>(tableList);
	}

	public synchronized List<MibTrap> listTraps() {
		return new ArrayList<MibTrap>(trapList);
	}
	
	public synchronized MibEntity getEntityByName(String name) {
		return name_entity_map.get(name);
	}
	
	/**
	 * Keys are OID strings exactly as stored; a null result means nothing was registered under
	 * that string.
	 */
	public synchronized MibEntity getEntityByOid(String oid) {
		return oid_entity_map.get(oid);
	}
	
	/**
	 * Builds the whole DOM in memory and writes it in one step; the four section elements are
	 * created even when empty, which loadFromXml relies on.
	 */
	public synchronized void dumpToXml(File xmlFile) throws Exception{       
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document doc = null;
		
		doc = builder.newDocument();
		
		Element elmentRoot = doc.createElement("MIB_INFO");
		elmentRoot.setAttribute("name", this.name);
		doc.appendChild(elmentRoot);
		
		{
			Element elmentScalars = doc.createElement("SCALARS");
			elmentRoot.appendChild(elmentScalars);
			
			for( MibScalar eachScalar : this.scalarList ) {
				Element elmentScalar = doc.createElement("SCALAR");
				elmentScalar.setAttribute("name", eachScalar.getName());
				elmentScalar.setAttribute("oid", eachScalar.getOid());

				elmentScalars.appendChild(elmentScalar);
				
				for( MibEnum eachEnum : eachScalar.listEnum() ) {
					Element elmentEnum = doc.createElement("ENUM");
					elmentEnum.setAttribute("name", eachEnum.getName());
					elmentEnum.setAttribute("value", eachEnum.getValue());

					elmentScalar.appendChild(elmentEnum);
					
				}
			}
		}
		
		{
			Element elmentTables = doc.createElement("TABLES");
			elmentRoot.appendChild(elmentTables);

			
			for( MibTable eachTable : this.tableList ) {
				Element elmentTable = doc.createElement("TABLE");
				elmentTable.setAttribute("name", eachTable.getName());
				elmentTable.setAttribute("oid", eachTable.getOid());

				elmentTables.appendChild(elmentTable);
				
				for( MibTableIndex eachIndex : eachTable.listIndex() ) {
					Element elmentIndex = doc.createElement("INDEX");
					elmentIndex.setAttribute("name", eachIndex.getName());
					// The foreign attribute is written only when true; on load a missing attribute
					// reads as an empty string, which maps to false.
					if( eachIndex.isForeign() ) {
						elmentIndex.setAttribute("foreign", String.valueOf(true));
					}

					elmentTable.appendChild(elmentIndex);
				}
				
				for( MibTableColumn eachColumn : eachTable.listColumns() ) {
					Element elmentColumn = doc.createElement("COLUMN");
					elmentColumn.setAttribute("name", eachColumn.getName());
					elmentColumn.setAttribute("oid", eachColumn.getOid());

					elmentTable.appendChild(elmentColumn);
					
					for( MibEnum eachEnum : eachColumn.listEnum() ) {
						Element elmentEnum = doc.createElement("ENUM");
						elmentEnum.setAttribute("name", eachEnum.getName());
						elmentEnum.setAttribute("value", eachEnum.getValue());

						elmentColumn.appendChild(elmentEnum);
					}
				}
				
			}
		}

		{
			Element elmentTraps = doc.createElement("TRAPS");
			elmentRoot.appendChild(elmentTraps);

			for( MibTrap eachTrap : this.trapList ) {
				Element elmentTrap = doc.createElement("TRAP");
				elmentTrap.setAttribute("name", eachTrap.getName());
				elmentTrap.setAttribute("oid", eachTrap.getOid());
				
				// Blank enterprises are left out, so a trap whose enterprise is null, empty or
				// only spaces produces no attribute.
				if( eachTrap.getEnterprise() != null && eachTrap.getEnterprise().trim().length() > 0 ) {
					elmentTrap.setAttribute("enterprise", eachTrap.getEnterprise());
				}

				elmentTraps.appendChild(elmentTrap);

			}
		}
	
		{
			Element elmentEntities = doc.createElement("ENTITIES");
			elmentRoot.appendChild(elmentEntities);

			
			for( MibEntity eachEntity : this.entityList ) {
				Element elmentEntity = doc.createElement("ENTITY");
				elmentEntity.setAttribute("name", eachEntity.getName());
				elmentEntity.setAttribute("oid", eachEntity.getOid());

				elmentEntities.appendChild(elmentEntity);
				
			}
		}
		
		writeXmlFile(xmlFile , doc);
        
	}
	
	/**
	 * Serializes the document as indented XML in ISO-8859-1, four spaces per level through the
	 * Apache indent-amount property, and wraps any failure in a RuntimeException.
	 */
	private void writeXmlFile(File xmlFile , Document doc) {
			
			try {
				Source source = new DOMSource(doc);
				Result result = new StreamResult(xmlFile);
				
				Transformer xformer = TransformerFactory.newInstance().newTransformer();
				
				xformer.setOutputProperty(OutputKeys.METHOD,"xml");
				xformer.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
				xformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount","4");
				xformer.setOutputProperty(OutputKeys.INDENT,"yes" );
				
				// Failures are passed on, so dumpToXml does not return normally when no file was
				// written.
				xformer.transform(source, result);
				System.out.println("XML File is saved to \"" + xmlFile.getAbsolutePath() + "\".");
			}catch(Exception e) {
				throw new RuntimeException(e);
			}
	}
	
	/**
	 * Deletes an existing regular file unless appending, then writes the text through a buffered
	 * writer; errors are printed, not thrown.
	 */
	private void writeTextFile( File file , String text , boolean append ) {
		
			FileOutputStream fis = null;
			OutputStreamWriter osw = null;
			BufferedWriter bw = null;
			
			try {
				
				if (file.exists()) {
						if( !append ) {
							if (file.isFile())
								file.delete();              
						}
                }else {
                        file.createNewFile();
                }

				fis = new FileOutputStream(file , append);
				
				osw = new OutputStreamWriter(fis);
				
				bw = new BufferedWriter(osw);
				
				bw.write(text);

				bw.flush();

			}catch (Exception e) {
				e.printStackTrace();
			}finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
			}
			
	}
	
	/**
	 * Replaces the contents of this set with the file's data. If the parse fails the old contents
	 * are kept; a failure after clear() leaves the set partly filled, and every error is printed
	 * and thrown.
	 */
	public synchronized void loadFromXml(File xmlFile) throws Exception {
		
		Document doc = null;
		
		try{
			doc = getDocumentByXMLString(xmlFile);
			
			if( doc == null ) {
				throw new Exception("Can not load data from the xml file.");
			}
			
			clear();
			
			
			Element elmentRoot = doc.getDocumentElement();
			
			// clear() also dropped the name; it is set from the root's name attribute, which reads
			// as an empty string when absent.
			this.name = elmentRoot.getAttribute("name");
			
			{
				// item(0) is null when a container element is missing, and the next call then
				// throws NullPointerException, which the catch below passes on.
				Element elementScalars = (Element) elmentRoot.getElementsByTagName("SCALARS").item(0);
				
				// getElementsByTagName searches all descendants in document order; in the dumped
				// layout SCALAR elements appear only under SCALARS.
				NodeList scalarList = elementScalars.getElementsByTagName("SCALAR");
				int len = scalarList == null ? 0 : scalarList.getLength();
				
				for( int i = 0 ; i < len ; i++ ) {
					Element elementScalar = (Element) scalarList.item(i);
					
					String scalarName = elementScalar.getAttribute("name");
					String scalarOid = elementScalar.getAttribute("oid");
					
					MibScalar scalar = new MibScalar();
					scalar.setName(scalarName);
					scalar.setOid(scalarOid);
					
					addMibEntity(scalar);
					
					// Called on the scalar element, so only that scalar's ENUM children are
					// collected.
					NodeList enumList = elementScalar.getElementsByTagName("ENUM");
					int lenEnum = enumList == null ? 0 : enumList.getLength();
					
					for( int j = 0 ; j < lenEnum ; j++ ) {
						Element elementEnum = (Element) enumList.item(j);
						
						String enumName = elementEnum.getAttribute("name");
						String enumValue = elementEnum.getAttribute("value");
						
						MibEnum mibEnum = new MibEnum( enumName , enumValue );
						
						scalar.addEnum(mibEnum);
						
					}
				}
				
			}
			
			{
				Element elementTables = (Element) elmentRoot.getElementsByTagName("TABLES").item(0);
				
				NodeList tableList = elementTables.getElementsByTagName("TABLE");
				int lenTable = tableList == null ? 0 : tableList.getLength();
				
				for( int i = 0 ; i < lenTable ; i++ ) {
					Element elementTable = (Element) tableList.item(i);
					
					String tableName = elementTable.getAttribute("name");
					String tableOid = elementTable.getAttribute("oid");

					MibTable table = new MibTable();
					table.setName(tableName);
					table.setOid(tableOid);
					
					addMibEntity(table);

					{
						// INDEX and COLUMN are looked up under the current TABLE, so each table
						// gets only its own indexes and columns; enum lookups under a COLUMN
						// likewise stay within it.
						NodeList indexList = elementTable.getElementsByTagName("INDEX");
						int lenIndex = indexList == null ? 0 : indexList.getLength();
						
						for( int j = 0 ; j < lenIndex ; j++ ) {
							Element elementIndex = (Element) indexList.item(j);
							
							String indexName = elementIndex.getAttribute("name");
							String indexForeign = elementIndex.getAttribute("foreign");
							
							MibTableIndex index = new MibTableIndex( indexName );
							// Case is ignored, so "TRUE" or "true" marks a foreign index, while an
							// absent attribute gives "" and a local index.
							index.setForeign( "true".equalsIgnoreCase(indexForeign) );
							
							table.addIndex(index);
						}
					}
					
					{
						NodeList columnList = elementTable.getElementsByTagName("COLUMN");
						int lenCols = columnList == null ? 0 : columnList.getLength();
						
						for( int k = 0 ; k < lenCols ; k++ ) {
							Element elementColumn = (Element) columnList.item(k);
							
							String columnName = elementColumn.getAttribute("name");
							String columnOid = elementColumn.getAttribute("oid");
							
							MibTableColumn column = new MibTableColumn();
							column.setName(columnName);
							column.setOid(columnOid);
							
							table.addColumn(column);
							// Columns are registered by name and OID here; parsing never registers
							// them, so lookups differ after a reload. They go into the maps only,
							// not into entityList.
							name_entity_map.put(column.getName(), column);
							oid_entity_map.put(column.getOid(), column);
							
							NodeList enumList = elementColumn.getElementsByTagName("ENUM");
							int lenEnum = enumList == null ? 0 : enumList.getLength();
							
							for( int n = 0 ; n < lenEnum ; n++ ) {
								Element elementEnum = (Element) enumList.item(n);
								
								String enumName = elementEnum.getAttribute("name");
								String enumValue = elementEnum.getAttribute("value");
								
								MibEnum mibEnum = new MibEnum( enumName , enumValue );
								
								column.addEnum(mibEnum);
								
							}
	
						}
					}
				}
			}
			
			{
				Element elementTraps = (Element) elmentRoot.getElementsByTagName("TRAPS").item(0);
				
				NodeList trapList = elementTraps.getElementsByTagName("TRAP");
				int len = trapList == null ? 0 : trapList.getLength();
				
				for( int i = 0 ; i < len ; i++ ) {
					Element elementTrap = (Element) trapList.item(i);
					
					String trapName = elementTrap.getAttribute("name");
					String trapOid = elementTrap.getAttribute("oid");
					// A trap without an enterprise attribute gets an empty string rather than
					// null; dumpToXml skips blank values, so the attribute stays absent across a
					// reload.
					String trapEnterprise = elementTrap.getAttribute("enterprise");
					
					MibTrap trap = new MibTrap();
					trap.setName(trapName);
					trap.setOid(trapOid);
					trap.setEnterprise(trapEnterprise);
					
					addMibEntity(trap);
					
				}
			}
			
			{
				Element elementEntities = (Element) elmentRoot.getElementsByTagName("ENTITIES").item(0);
				
				NodeList entityList = elementEntities.getElementsByTagName("ENTITY");
				int len = entityList == null ? 0 : entityList.getLength();
				
				for( int i = 0 ; i < len ; i++ ) {
					Element elementEntity = (Element) entityList.item(i);
					
					String name = elementEntity.getAttribute("name");
					String oid = elementEntity.getAttribute("oid");
					
					MibEntity entity = new MibEntity();
					entity.setName(name);
					entity.setOid(oid);
					
					addMibEntity(entity);
					
				}
			}
			

		}catch(Exception e) {
			// Errors are printed here and rethrown unchanged to the caller.
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Parses the file into a DOM with DOCTYPE declarations refused; on any open or parse failure
	 * it prints the error and returns null, which loadFromXml turns into an exception. The stream
	 * is closed in every case.
	 */
	private Document getDocumentByXMLString(File xmlFile) {
		
		
		FileInputStream fis = null;
		
		try{
			fis = new FileInputStream(xmlFile);
			
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// reject DOCTYPE declarations so no external entities are resolved
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			factory.setExpandEntityReferences(false);
			
			DocumentBuilder builder = factory.newDocumentBuilder();
		
			
			Document doc = builder.parse(new InputSource(fis));
			
			// Merges adjacent text nodes throughout the tree before the document is handed back.
			doc.normalize();
			
			return doc;
		}catch( Exception e ) {
			e.printStackTrace();
		} finally {
			if( fis != null ) {
				try{
					fis.close();
				}catch( Exception e ){
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
}
