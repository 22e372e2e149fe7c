/*
 * Loads every MIB file in one directory with a Mibble loader and turns its symbols into a
 * MibInfoSet of scalars, tables with indexes and columns, traps and other named OIDs.
 * parseMibFiles collects the loaded Mib modules, then hands each symbol to parseSymbol, which
 * classifies it and registers entities in the shared set. Symbols arrive in no fixed order, so a
 * row or column met before its table makes parseSymbol recurse into the parent first, and the
 * table exists before it is filled. main runs the whole path, writes the result to XML, then reads
 * it back.
 */
package com.tn.refactoring.mibparser;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import net.percederberg.mibble.Mib;
import net.percederberg.mibble.MibLoader;
import net.percederberg.mibble.MibLoaderException;
import net.percederberg.mibble.MibLoaderLog;
import net.percederberg.mibble.MibSymbol;
import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpIndex;
import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.snmp.SnmpTrapType;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

public class MIBParser {

	/**
	 * Same as the three-argument form with no progress output, so load errors are thrown without
	 * their log being printed.
	 */
	public static MibInfoSet parseMibFiles( File dir , String infoSetName ) throws Exception {
		return parseMibFiles(dir, infoSetName, null);
	}

	public static MibInfoSet parseMibFiles( File dir , String infoSetName , PrintStream output ) throws Exception {
				
		MibInfoSet infoSet = new MibInfoSet();
		infoSet.setName(infoSetName);
		
		// listFiles returns null when dir is not a readable directory; the loop is then skipped
		// and an empty set carrying only the name is returned.
		File[] files = dir.listFiles();
		HashSet<Mib> mibSet = new HashSet<Mib>();
		
		if( files != null ) {
			
	    	MibLoader loader = new MibLoader();
	    	
	    	// Registers the directory as a search path so imports between MIB files in it can be
	    	// resolved while each file loads.
	    	loader.addAllDirs(dir);	    	
	    	
	    	for( File each : files ) {

	        	try {
	            	// Any load failure ends the whole parse: the log or stack trace goes to output
	            	// when one is given and the exception is rethrown, so no partial set is
	            	// returned.
	            	loader.load(each);	            	
	        	} catch( MibLoaderException e ) {

	        		MibLoaderLog log = e.getLog();
	        		if( log != null && output != null ) {
	        			log.printTo(output);
	        		}
	        		
	        		throw e;
	        		
	        	} catch( Exception e ) {

	        		if( output != null ) {
	        			e.printStackTrace(output);	        			
	        		}
	        		
	        		throw e;

	        	}

	        	// getAllMibs returns everything loaded so far, including imported modules, so the
	        	// same Mib comes back after each file; the HashSet keeps one copy of each.
	        	Mib[] mibs = loader.getAllMibs();
	        	for( Mib eachMib : mibs ) {
	        		mibSet.add(eachMib);
	        	}
	        	
	    	}
	    	
		}

		
    	// TreeSet sorts the absolute paths so the report lists each parsed file once, in
    	// alphabetical order.
    	Set<String> fileSet = new TreeSet<String>();

    	for( Mib each : mibSet ) {
    		
    		fileSet.add(each.getFile().getAbsolutePath());
    		
    		Object[] syms = each.getAllSymbols().toArray();
    		for( Object eachObj : syms ) {
    			MibSymbol symbol = (MibSymbol)eachObj;
    			parseSymbol( infoSet , symbol );
    		}
    		
    	}
    	
    	if( output != null ) {
    		for( String each : fileSet ) {
    			output.println("Parsed MIB file \"" + each + "\"");
    		}
    	}
    	
    	return infoSet;
    	
	}
	
	/**
	 * Classifies one symbol by its SNMP role and adds the matching entity to infoSet; enums and
	 * indexes are gathered first so the scalar, row and column branches can attach them. Type
	 * symbols are read but add nothing.
	 */
	private static void parseSymbol( MibInfoSet infoSet , MibSymbol symbol ) throws Exception {
		
		if( symbol instanceof MibValueSymbol ) {
			
			MibValueSymbol valueSymbol = (MibValueSymbol)symbol;			
			
			String mibName = valueSymbol.getName();
			MibType mibType = valueSymbol.getType();		
			MibValue mibValue = valueSymbol.getValue();			
			
			String name = null;
			String oidstr = null;
			
			// Only object identifier values yield a name and OID string; for any other value both
			// stay null, and any entity built from them gets null fields.
			if( mibValue instanceof ObjectIdentifierValue ) {
				ObjectIdentifierValue oid = (ObjectIdentifierValue)mibValue;
				name = oid.getName();
				oidstr = oid.toString();
			}
			
			ArrayList<MibEnum> enumList = new ArrayList<MibEnum>();
			ArrayList<MibTableIndex> indexList = new ArrayList<MibTableIndex>();
			
			if( mibType instanceof SnmpObjectType ) {

				SnmpObjectType soType = (SnmpObjectType)mibType;
				
				MibType syntax = soType.getSyntax();
				// Each named number of an INTEGER syntax becomes one enum pairing the number's
				// name with the string form of its value.
				if( syntax instanceof IntegerType ) {
					IntegerType intType = (IntegerType)syntax;				
					MibValueSymbol[] enumSymbols = intType.getAllSymbols();
					if( enumSymbols != null && enumSymbols.length > 0 ) {
						for( MibValueSymbol eachEnum : enumSymbols ) {
							MibEnum mibEnum = new MibEnum(eachEnum.getName() , eachEnum.getValue().toString());
							enumList.add(mibEnum);
						}				
					}
				}
				
				ArrayList list = soType.getIndex();
				if( list != null && list.size() > 0 ) {
					for( Object each : list ) {
						SnmpIndex eachIndex = (SnmpIndex)each;
						
						// Every index starts as foreign; a column of the same table with the same
						// name later flips it to local.
						MibTableIndex mibIndex = new MibTableIndex(eachIndex.getValue().getName());
						mibIndex.setForeign(true);
						
						indexList.add(mibIndex);
					}
				}
			}
			
			if( valueSymbol.isScalar() ) {
				
				MibScalar scalar = new MibScalar();
				scalar.setName(name);
				scalar.setOid(oidstr);
				
				for( MibEnum eachEnum : enumList ) {
					scalar.addEnum(eachEnum);
				}
				
				infoSet.addMibEntity(scalar);
				

			} else if( valueSymbol.isTable() ) {
				
				MibTable table = new MibTable();
				table.setName(name);
				table.setOid(oidstr);
				
				infoSet.addMibEntity(table);
				

			} else if( valueSymbol.isTableRow() ) {

				// A row's parent symbol is its table; if the table has not been registered yet it
				// is parsed now so the indexes have somewhere to go, and a table still missing
				// after that is an error.
				MibValueSymbol tableValueSymbol = valueSymbol.getParent();			
				ObjectIdentifierValue tableOid = (ObjectIdentifierValue)tableValueSymbol.getValue();
				String tableName = tableOid.getName();
				String tableOidStr = tableOid.toString();
				MibTable table = (MibTable) infoSet.getEntityByOid(tableOidStr);
				if( table == null ) {
					parseSymbol(infoSet , tableValueSymbol );
					table = (MibTable) infoSet.getEntityByOid(tableOidStr);
				}
				
				if( table == null ) {
					throw new Exception("Can not get the table \"" + tableName + "\" when parsing the entry \"" + name + "\".");
				}
				
				for( MibTableIndex eachIndex : indexList ) {
					table.addIndex(eachIndex);
				}

				
			} else if( valueSymbol.isTableColumn() ) {
				// A column's grandparent is its table. When the table is missing, the row is
				// parsed instead of the table, which registers the table and adds the row's
				// indexes before the column looks them up below.
				MibValueSymbol tableValueSymbol = valueSymbol.getParent().getParent();			
				ObjectIdentifierValue tableOid = (ObjectIdentifierValue)tableValueSymbol.getValue();
				String tableName = tableOid.getName();
				String tableOidStr = tableOid.toString();
				MibTable table = (MibTable) infoSet.getEntityByOid(tableOidStr);
				
				if( table == null ) {
					MibValueSymbol entryValueSymbol = valueSymbol.getParent();
					parseSymbol(infoSet , entryValueSymbol );
					table = (MibTable) infoSet.getEntityByOid(tableOidStr);
				}
				
				if( table == null ) {
					throw new Exception("Can not get the table \"" + tableName + "\" when parsing the column \"" + name + "\".");
				}
				
				MibTableColumn column = new MibTableColumn();
				column.setName(name);
				column.setOid(oidstr);
				table.addColumn(column);
				
				for( MibEnum eachEnum : enumList ) {
					column.addEnum(eachEnum);
				}
				
				// a column that is also an index of its table is a local index
				MibTableIndex localIndex = table.getIndexByName(column.getName());
				if( localIndex != null ) {
					localIndex.setForeign(false);
				}
				

			} else if( mibType instanceof SnmpNotificationType ) {

				// Notifications use the OID name and value like other objects and carry no
				// enterprise.
				MibTrap trap = new MibTrap();
				trap.setName(name);
				trap.setOid(oidstr);
				
				infoSet.addMibEntity(trap);
				
				
			} else if( mibType instanceof SnmpTrapType ) {

				// Trap-type values are not object identifiers here, so the symbol's own name and
				// the value's string form are used, plus the enterprise OID.
				MibTrap trap = new MibTrap();
				trap.setName(mibName);
				trap.setOid(mibValue.toString());
				trap.setEnterprise(((SnmpTrapType)mibType).getEnterprise().toString());
				
				infoSet.addMibEntity(trap);
				
				
			} else if( name != null && name.length() > 0 && oidstr != null && oidstr.length() > 0 ) {
				
				// Reached by any other symbol with a non-empty name and OID; the remaining symbols
				// are only reported on standard error.
				MibEntity mibID = new MibEntity();
				mibID.setName(name);
				mibID.setOid(oidstr);
				
				infoSet.addMibEntity(mibID);
				
				
			} else {
				
				System.err.println("Empty name or OID of MIB \"" + mibName + "\"");
				
			}
			
		} else if( symbol instanceof MibTypeSymbol ) {

			MibTypeSymbol typeSymbol = (MibTypeSymbol)symbol;
			String name = typeSymbol.getName();
			MibType type = typeSymbol.getType();
			

		}
		
	}

	/**
	 * Parses the MIB directory under a project folder, falling back to a second folder when the
	 * first is missing, dumps the set to XML and reloads it from that file.
	 */
	public static void main(String[] args) throws Exception {

		File dirProj = new File("D:/Projects/Mine/Mibble/");
		
		if( !dirProj.exists() ) {

			dirProj = new File("D:\\Projects\\TN\\Mibble");
		}

		File dirMib = new File(dirProj, "tnmibs/ion");
		File xmlFile = new File(dirProj, "tnmibs/mib_info_ion.xml");
		
		MibInfoSet mibInfoSet = parseMibFiles( dirMib , "ION" , System.out);
		
		mibInfoSet.dumpToXml(xmlFile);
		
		mibInfoSet.loadFromXml(xmlFile);
		
	}
	

}
