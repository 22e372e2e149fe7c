/*
 * Runs SNMPv2c reads and writes against one agent through an SNMP4J session, converting between
 * MIB-described Java values and SNMP variables with helpers from the base executer. connect builds
 * the session and two community targets, one for reads and one for writes. Each get or set then
 * sets its target's timeout from its SnmpArgs, installs the community with any context appended,
 * and sends one or more PDUs through the protected send helpers. The default timeout is restored
 * in a finally block. Because the two targets are shared mutable state, most public operations are
 * synchronized on the executer, and table reads block on a listener until the SNMP4J table walk
 * completes.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.mib.MibDef;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TcpAddress;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultTcpTransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableEvent;
import org.snmp4j.util.TableListener;
import org.snmp4j.util.TableUtils;

public class SnmpExecuterImplV2 extends SnmpExecuterImpl {
	private String IP;
	private SnmpConnParamV2 connParam;
	/**
	 * Session created by connect and closed by disconnect; it is null until connect has run, so
	 * connect must come before any get or set.
	 */
	protected Snmp snmp;
	/**
	 * Shared by every read call; each call overwrites its timeout and community, which is why
	 * callers hold the executer's lock while using it.
	 */
	protected CommunityTarget readTarget;
    protected CommunityTarget writeTarget;
    
	public SnmpExecuterImplV2(SnmpConnParamV2 connParam) {
		IP = connParam.getIP();
		this.connParam = connParam;
	}
	public String getIP() {
		return IP;
	}
	public SnmpConnParam getConnectionParameter() {
		return connParam;
	}
	   
	/**
	 * Rebuilds the session from scratch on every call, so it also serves as a reconnect; the
	 * targets are replaced, not reused.
	 */
	public synchronized void connect() throws Exception {
		try {
			// Closes any earlier session so its transport does not stay open; a failure here is
			// only printed, letting the new connection proceed.
			disconnect();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		readTarget = new CommunityTarget();
		// Caps request PDUs at 8*1024 = 8192 bytes; retries and timeout start from the executer
		// defaults that each call restores afterwards.
		readTarget.setMaxSizeRequestPDU(8*1024);
		readTarget.setVersion(SnmpConstants.version2c);
		readTarget.setRetries(snmpRetries);
		readTarget.setTimeout(snmpTimeout);
		// Base community without context; getFullCommunity replaces it on each call.
		readTarget.setCommunity(new OctetString(connParam.getSnmpReadCommunity()));

		writeTarget = new CommunityTarget();
		writeTarget.setMaxSizeRequestPDU(8*1024);
		writeTarget.setVersion(SnmpConstants.version2c);
		writeTarget.setRetries(snmpRetries);
		writeTarget.setTimeout(snmpTimeout);
		writeTarget.setCommunity(new OctetString(connParam.getSnmpWriteCommunity()));

		 if (connParam.isUDP()) {
			 snmp = new Snmp(new DefaultUdpTransportMapping());
			 UdpAddress udpAddr = new UdpAddress(InetAddress.getByName(connParam.IP), connParam.getSnmpPort());			 
			 readTarget.setAddress(udpAddr);
			 writeTarget.setAddress(udpAddr);
		 } else if (connParam.isTCP()) {
			 snmp = new Snmp(new DefaultTcpTransportMapping());
			 TcpAddress tcpAddr = new TcpAddress(connParam.getIP()+"/"+connParam.getSnmpPort());
			 readTarget.setAddress(tcpAddr);
			 writeTarget.setAddress(tcpAddr);
		 } else {
			 // Neither UDP nor TCP selected: the targets exist but no session is created, so later
			 // calls cannot send.
			 throw new ProtocolException("Unknown transport protocol: "+connParam.getSnmpProtocol());
		 }
		 
		 // Starts the transport so that responses to sent requests are received.
		 snmp.listen();
	}
    
	 public synchronized void disconnect() throws Exception {
		 // With no session yet this does nothing; the targets are left as they are.
		 if (snmp != null) {
			 snmp.close();
		 }
	 }
	 
	 /**
	  * Reads one scalar instance with a single GET and converts it using the MIB definition;
	  * returns null when the binding carries no variable.
	  */
	 public synchronized JavaValue getScalar(MibDef mib, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 String oidStr = mib.getOid().trim();
		 // Scalars are addressed by instance .0, e.g. "1.3.6.1.2.1.1.5" becomes
		 // "1.3.6.1.2.1.1.5.0", while an OID already ending in ".0" is kept.
		 oidStr = oidStr.endsWith(".0") ? oidStr : (oidStr+".0");
		 Variable var = null;
		 try {
		    readTarget.setTimeout(timeout);
		    // The community is replaced on every call, so a context from an earlier call never
		    // leaks into this one.
		    readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(),context));
		    var = getValueOf(new OID(oidStr), readTarget, snmp).getVariable(); 
	     } catch(IOException e) {
	    	throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
	     } finally {
	    	// Restores the default timeout even when the request fails; the community is not
	    	// restored because every call sets its own.
	    	readTarget.setTimeout(snmpTimeout);
	     }
		 if (var != null) {
	        Object value = snmpVariableToJavaValue(mib, var);
	        return new JavaValue(value);
		 } else {
			return null; 
		 }
	 }
	 
	 /**
	  * Converts before the try, so a conversion failure propagates unwrapped, while I/O failures
	  * become SnmpCommandException.
	  */
	 public synchronized void setScalar(MibDef mib, Object javaValue, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 Variable var = javaValueToSnmpVariable(mib, javaValue);
		 String oidStr = mib.getOid().trim();
		 oidStr = oidStr.endsWith(".0") ? oidStr : (oidStr+".0");
		 try {
			VariableBinding vb = new VariableBinding(new OID(oidStr), var);
			writeTarget.setTimeout(timeout);
		    writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));
			setValueFor(vb, writeTarget, snmp);
		 } catch(IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		 } finally {
            writeTarget.setTimeout(snmpTimeout);
		 }
	 }	
	 
	 /**
	  * Sends all values in one SET path (split into PDUs of at most 100); an empty or null value
	  * array sends nothing.
	  */
	 public synchronized void setScalars(MibDef[] mibs, Object[] javaValues, SnmpArgs snmpConfig) throws Exception {
		 if (javaValues == null || javaValues.length == 0) {
			 return;
		 } else {
			 long timeout = snmpConfig.getTimeout();
			 String context = snmpConfig.getContext();
			 try {
				writeTarget.setTimeout(timeout);
			    writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));
			    // The array is sized by javaValues, so mibs must have at least as many entries,
			    // paired by position.
			    VariableBinding[] varbinds = new VariableBinding[javaValues.length];
			    for(int i=0; i<varbinds.length; i++) {
			    	// OIDs are used as given here, with no ".0" appended, so callers pass full
			    	// instance OIDs.
			    	OID oid = new OID(mibs[i].getOid());
				    Variable var = javaValueToSnmpVariable(mibs[i], javaValues[i]);
				    varbinds[i] = new VariableBinding(oid, var);
			    }
			    setValuesFor(varbinds, writeTarget, snmp);
			 } catch(Exception e) {
				throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
			 } finally {
	            writeTarget.setTimeout(snmpTimeout);
			 }
		 }
	 }
	 
     /**
      * Reads one instance per MIB, where mibs[i] is paired with indices[i], using GETs split into
      * PDUs by getValuesOf.
      */
     public synchronized JavaValue[] getValues(MibDef[] mibs, String[] indices, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 VariableBinding[] vbs = null;
		 try {
		     OID[] oidlist = new OID[mibs.length];
		     for(int i=0; i<oidlist.length; i++) {
		    	String eachOidStr = mibs[i].getOid();
				// Ensures a single dot before the index: "1.3.6.1.2.1.2.2.1.2" with index "3"
				// becomes "1.3.6.1.2.1.2.2.1.2.3".
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr : (eachOidStr+".");
		    	oidlist[i] = new OID(eachOidStr+indices[i]);
		     }
		     readTarget.setTimeout(timeout);
		     readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(),context));
		     vbs = getValuesOf(oidlist, readTarget, snmp);
		 } catch(IOException e) {
		    throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		 } finally {
		    readTarget.setTimeout(snmpTimeout);
		 }
		 // Results are converted by position, so this relies on the response keeping the request's
		 // binding order.
		 JavaValue[] jvs = new JavaValue[vbs.length];
		 for(int i=0; i<vbs.length; i++) {
			 VariableBinding vb = vbs[i];
			 Object value = snmpVariableToJavaValue(mibs[i], vb.getVariable());
			 jvs[i] = new JavaValue(value);
		 }
		 return jvs;
	 }	 
     
     /**
      * Converts every value before anything is sent, so a bad value aborts the whole write without
      * touching the agent.
      */
     public synchronized void setValues(MibDef[] mibs, Object[] javaValues, String[] indices, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		Variable[] vars = new Variable[mibs.length];
		int size = mibs.length;
		for(int i=0; i<size; i++) {
			 vars[i] = javaValueToSnmpVariable(mibs[i], javaValues[i]);
		}
		VariableBinding[] vbs = new VariableBinding[mibs.length];
		for(int i=0; i<mibs.length; i++) {
			String oidStr = mibs[i].getOid().trim();
			oidStr = oidStr.endsWith(".") ? oidStr : (oidStr+".");
			vbs[i] = new VariableBinding(new OID(oidStr+indices[i]), vars[i]);
		}
		try {
            writeTarget.setTimeout(timeout);
    	    writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));
			setValuesFor(vbs, writeTarget, snmp);
		} catch(IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);				 
		}
    }

	 /**
	  * Writes caller-built bindings as they are; null or empty input returns without sending.
	  */
	 public synchronized void setVariableBindings(VariableBinding[] vbs, SnmpArgs snmpConfig) throws Exception {
		 if (vbs == null || vbs.length == 0) {
			 return;
		 } else {
			 long timeout = snmpConfig.getTimeout();
			 String context = snmpConfig.getContext();
			 try {
				writeTarget.setTimeout(timeout);
			    writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));
			    setValuesFor(vbs, writeTarget, snmp);
			 } catch(Exception e) {
				throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
			 } finally {
	            writeTarget.setTimeout(snmpTimeout);
			 }
		 }
	 }	 

	 /**
	  * Appends the row index with a dot, e.g. column "1.3.6.1.2.1.2.2.1.7" and row "4" give
	  * "1.3.6.1.2.1.2.2.1.7.4".
	  */
	 public synchronized JavaValue getTableCell(MibDef tableColumn, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 Variable var = null;
		 try {
		    OID oid = new OID(tableColumn.getOid()+"."+rowIndex);
		    readTarget.setTimeout(timeout);
		    readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(),context));
		    var = getValueOf(oid, readTarget, snmp).getVariable(); 
	     } catch(IOException e) {
	    	throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
	     } finally {
	    	readTarget.setTimeout(snmpTimeout);
	     }
		 if (var != null) {
	        Object value = snmpVariableToJavaValue(tableColumn, var);
	        return new JavaValue(value);
		 } else {
			return null; 
		 }		 
	 }
	 
	 /**
	  * Reads the given columns for one row in a GET split by getValuesOf; the returned list
	  * follows tableColumns order.
	  */
	 public synchronized List<JavaValue> getTableRow(List<MibDef> tableColumns, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 VariableBinding[] vbs = null;
		 try {
		     OID[] oidlist = new OID[tableColumns.size()];
		     for(int i=0; i<oidlist.length; i++) {
		    	String eachOidStr = tableColumns.get(i).getOid();
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr : (eachOidStr+".");
		    	oidlist[i] = new OID(eachOidStr+rowIndex);
		     }
		     readTarget.setTimeout(timeout);
		     readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(),context));
		     vbs = getValuesOf(oidlist, readTarget, snmp);			 
		 } catch(IOException e) {
		    throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		 } finally {
		    readTarget.setTimeout(snmpTimeout);
		 }
		 List<JavaValue> rsList = new ArrayList<JavaValue>();
		 for(int i=0; i<vbs.length; i++) {
			 VariableBinding vb = vbs[i];
			 MibDef mib = tableColumns.get(i);
			 Object value = snmpVariableToJavaValue(mib, vb.getVariable());
			 rsList.add(new JavaValue(value));
		 }
		 return rsList;
	 }

	 /**
	  * Not synchronized itself: the walk and the conversion each take the lock separately, so
	  * another call may run between them.
	  */
	 public Map<String, List<JavaValue>> getTableRows(List<MibDef> tableColumns, String ambiguousRowIndex, SnmpArgs snmpConfig) throws Exception {
		 List<List<VariableBinding>> vbs = getTableRowsVBs(tableColumns, ambiguousRowIndex, snmpConfig);
		 return toTableResultMap(tableColumns, vbs);
	 }
	 
	 /**
	  * Walks the table with the columns as roots, limited to the index bounds derived from
	  * ambiguousRowIndex; unlike the other reads, failures here are not wrapped in
	  * SnmpCommandException.
	  */
	 private synchronized List<List<VariableBinding>> getTableRowsVBs(List<MibDef> tableColumns, String ambiguousRowIndex, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 List<List> result = null;
		 try {
			 OID lowerBoundIndex = null;
			 OID upperBoundIndex = null;
			 if(ambiguousRowIndex != null && ambiguousRowIndex.length() > 0) {
				 // An empty or null index leaves both bounds null and reads the whole table.
				 OID[] bounds = rowIndexBounds(ambiguousRowIndex);
				 lowerBoundIndex = bounds[0];
				 upperBoundIndex = bounds[1];
			 }
		     OID[] columnOids = new OID[tableColumns.size()];
		     for(int i=0; i<columnOids.length; i++) {
		    	 columnOids[i] = new OID(tableColumns.get(i).getOid());
		     }			 
		     readTarget.setTimeout(timeout);
		     readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(),context));
		     // Returns one list per row, each holding one binding (or null) per requested column.
		     result = getTable(columnOids,lowerBoundIndex,upperBoundIndex,readTarget,snmp);
		 } finally {
			 readTarget.setTimeout(snmpTimeout);
		 }
		 // Copies the untyped rows into typed lists; each element is cast to VariableBinding, so
		 // nulls pass through unchanged.
		 List<List<VariableBinding>> re = new ArrayList<List<VariableBinding>>();
		 for(int i=0;i<result.size();i++){
			 List row = result.get(i);
			 List<VariableBinding> rerow = new ArrayList<VariableBinding>();
			 for(int j=0;j<row.size();j++){
				 rerow.add((VariableBinding)row.get(j));
			 }
			 re.add(rerow);
		 }
		 return re;
	 }
	 
	 /**
	  * Keys each row by its index suffix, taken from the first present column's OID, e.g. cell
	  * 1.3.6.1.2.1.2.2.1.2.7 under column 1.3.6.1.2.1.2.2.1.2 gives key "7". LinkedHashMap keeps
	  * the agent's row order; rows with the same index replace earlier ones.
	  */
	 private synchronized Map<String, List<JavaValue>> toTableResultMap(List<MibDef> tableColumns, List<List<VariableBinding>> vbs) {
		 Map<String, List<JavaValue>> rowsMap = new LinkedHashMap<String, List<JavaValue>>();
		 int colCount = tableColumns.size();
		 int rowCount = vbs.size();
		 for (int r = 0; r < rowCount; r++) {
			 String snmpIndex = null;
			 Object value = null;
			 List<VariableBinding> rowList = vbs.get(r);
			 ArrayList<JavaValue> rowData = new ArrayList<JavaValue>();
			 for (int c = 0; c < colCount; c++) {
				 VariableBinding vb = rowList.get(c);
				 MibDef mib = tableColumns.get(c);
				 // An absent cell still adds a null-valued entry, so positions in rowData keep
				 // lining up with tableColumns.
				 if(vb == null){
					 rowData.add(new JavaValue(null));
					 continue;
				 }
				 // The index is computed only from the first present cell; later cells of the same
				 // row are assumed to share it.
				 if(snmpIndex == null){
					 OID oidCell = vb.getOid();
					 OID oidCol = new OID(mib.getOid());
					 OID oidIndex = new OID();
					 for(int j=oidCol.size();j<oidCell.size();j++){
						 oidIndex.append(oidCell.get(j));
					 }
					 snmpIndex = oidIndex.toString();
				 }
				 value = snmpVariableToJavaValue(mib, vb.getVariable());
				 rowData.add(new JavaValue(value));
			 }
			 rowsMap.put(snmpIndex, rowData);
		 }
		 return rowsMap;
	 }

	 /**
	  * Writes one cell with a single SET to column OID plus "." plus rowIndex; a trailing dot on
	  * the column is not doubled.
	  */
	 public synchronized void setTableCell(MibDef tableColumn, Object javaValue, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();
		 try {
			 String oidStr = tableColumn.getOid().endsWith(".")? tableColumn.getOid() : (tableColumn.getOid()+".");
			 Variable var = javaValueToSnmpVariable(tableColumn, javaValue);
			 VariableBinding vb = new VariableBinding(new OID(oidStr+rowIndex), var);
             writeTarget.setTimeout(timeout);
     	     writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));
			 setValueFor(vb, writeTarget, snmp);
		 } catch(IOException e) {
			 throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		 } finally {
			 writeTarget.setTimeout(snmpTimeout);				 
		 }
	 }
	 /**
	  * Converts every column's value before sending; javaValueList is paired with tableColumns by
	  * position and must be at least as long.
	  */
	 public synchronized void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		 long timeout = snmpConfig.getTimeout();
		 String context = snmpConfig.getContext();

		 List<Variable> varList = new ArrayList<Variable>();

		 int size = tableColumns.size();
		 for(int i=0; i<size; i++) {
			Variable var = javaValueToSnmpVariable(tableColumns.get(i), javaValueList.get(i));
			varList.add(var);
		 }

		 VariableBinding[] vbs = new VariableBinding[tableColumns.size()];
		 for(int i=0; i<tableColumns.size(); i++) {
			 String oidStr = tableColumns.get(i).getOid().trim();
			 oidStr = oidStr.endsWith(".") ? oidStr : (oidStr+".");
			 vbs[i] = new VariableBinding(new OID(oidStr+rowIndex), varList.get(i));
		 }

		 try {
             writeTarget.setTimeout(timeout);
     	     writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(),context));			 
			 setValuesFor(vbs, writeTarget, snmp);
		 } catch(IOException e) {
			 throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		 } finally {
			 writeTarget.setTimeout(snmpTimeout);				 
		 }				
	 }
	 
	 
	 protected synchronized OctetString getFullCommunity(String community,String context) {
		 String validContext = (context==null || context.trim().length()==0) ? null : (context.trim());
		 if(validContext == null) {
			 return new OctetString(community);
		 } 
		 if(!validContext.startsWith("@")){
			 validContext = "@" + validContext;
		 }
		 return new OctetString(community + validContext);
	 }
	 
	 /**
	  * Sends a single-binding GET and returns the first binding of the response.
	  */
	 protected VariableBinding getValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		    if (curTarget == null) {
		        throw new IOException("No Target Found.");
		    } else {
			    PDU pdu = new PDU();
			    pdu.add(new VariableBinding(oid));
			    pdu.setType(PDU.GET);

			    PDU response = snmp.send(pdu, curTarget).getResponse();

			    // A null response means no reply arrived within the target's timeout and retries;
			    // a non-zero error status is turned into an IOException with the agent's error
			    // text.
			    if (response == null) {
			    	throw new IOException("Request timed out.");
			    } else if (response.getErrorStatus() != PDU.noError) {
			    	throw new IOException(response.getErrorStatusText());
			    }
			    response.get(0).isException();
			    return response.get(0);
		    }
	  }	
	
	 /**
	  * Same as getValueOf but with GETNEXT, so the returned binding is the first object after oid,
	  * not oid itself.
	  */
	 protected VariableBinding getNextValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		    if (curTarget == null) {
		        throw new IOException("No Target Found.");
		    } else {
			    PDU pdu = new PDU();
			    pdu.add(new VariableBinding(oid));
			    pdu.setType(PDU.GETNEXT);

			    if (curTarget == null) {
			        throw new IOException("No Target Found.");
			    } else {
				    PDU response = snmp.send(pdu, curTarget).getResponse();
	
				    if (response == null) {
				    	throw new IOException("Request timed out.");
				    } else if (response.getErrorStatus() != PDU.noError) {
				    	throw new IOException(response.getErrorStatusText());
				    }
				    return response.get(0);
			    }
		    }
	  }	

	 /**
	  * GETBULK with no non-repeaters and up to 10 repetitions, so up to 10 following objects are
	  * returned in one array.
	  */
	 protected VariableBinding[] getBulkValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		    if (curTarget == null) {
		        throw new IOException("No Target Found.");
		    } else {
			    PDU pdu = new PDU();
			    pdu.add(new VariableBinding(oid));
			    pdu.setType(PDU.GETBULK);
			    pdu.setMaxRepetitions(10);

			    if (curTarget == null) {
			        throw new IOException("No Target Found.");
			    } else {
				    PDU response = snmp.send(pdu, curTarget).getResponse();
	
				    if (response == null) {
				    	throw new IOException("Request timed out.");
				    } else if (response.getErrorStatus() != PDU.noError) {
				    	throw new IOException(response.getErrorStatusText());
				    }
				    
				    return response.toArray();
			    }
		    }
	 }		 
	 
	 /**
	  * Returns null for null or empty input; otherwise returns one binding per OID, in request
	  * order.
	  */
	 protected VariableBinding[] getValuesOf(OID[] oid, Target curTarget, Snmp snmp) throws IOException {
			if (oid == null || oid.length <= 0) {
				return null;
			} else {
				if (curTarget == null) {
					throw new IOException("No Target Found.");
				} else {
                    
					// Splits off the first maxVariableSizeEachPDU OIDs and recurses on the rest,
					// e.g. with a limit of 50, 120 OIDs go as 50, then 50 and 20.
					if(oid.length > maxVariableSizeEachPDU) {
						OID[] oid1 = new OID[maxVariableSizeEachPDU];
						OID[] oid2 = new OID[oid.length - oid1.length];
						System.arraycopy(oid, 0, oid1, 0, oid1.length);
						System.arraycopy(oid, oid1.length, oid2, 0, oid2.length);
						VariableBinding[] vb1 = getValuesOf(oid1, curTarget, snmp);
						VariableBinding[] vb2 = getValuesOf(oid2, curTarget, snmp);
						VariableBinding[] vb = new VariableBinding[vb1.length+vb2.length];
						System.arraycopy(vb1, 0, vb, 0, vb1.length);
						System.arraycopy(vb2, 0, vb, vb1.length, vb2.length);
						return vb;
					}
					PDU pdu = new PDU();
					
					for(int i=0; i<oid.length; i++) {
					    pdu.add(new VariableBinding(oid[i]));
					}
					pdu.setType(PDU.GET);
	
					PDU response = snmp.send(pdu, curTarget).getResponse();
	
					if (response == null) {
						throw new IOException("Request timed out.");
					} else if (response.getErrorStatus() != PDU.noError) {
						throw new IOException(response.getErrorStatusText());
					}
					// The agent's binding order is kept, which callers rely on when pairing
					// results with their MIBs.
					return (VariableBinding[])response.getVariableBindings().toArray(new VariableBinding[response.size()]);
				}
			}
	  }		 
	 
	 /**
	  * Walks up to 60 columns at once; wider tables are split into column chunks whose rows are
	  * joined side by side.
	  */
	 protected List<List> getTable(OID[] columnOIDs, OID lowerBoundIndex, OID upperBoundIndex, Target curTarget, Snmp snmp) {
		 if(columnOIDs.length <= 60) {
			return SyncTableUtils.getInstance().getTable(snmp, curTarget, columnOIDs, lowerBoundIndex, upperBoundIndex);
		 } else {
			 // fetch the columns in chunks of 60 and join the partial rows
			 int colNum = columnOIDs.length;
			 // Chunk count rounds up: 130 columns give n = (130+59)/60 = 3 with remainder 10, so
			 // the chunks hold 60, 60 and 10 columns.
			 int n = (colNum + 59) / 60;
			 int remainder = colNum % 60;
			 List[] lists = new List[n];
			 for(int i=0;i<n;i++){
				 int len = 60;
				 if(i==n-1 && remainder != 0){
					 len=remainder;
				 }
				 OID[] curColOIDs = new OID[len];
				 System.arraycopy(columnOIDs, i*60, curColOIDs, 0, len);
				 lists[i] = SyncTableUtils.getInstance().getTable(snmp, curTarget, curColOIDs, lowerBoundIndex, upperBoundIndex);
			 }
			 ArrayList<List> result = new ArrayList<List>();
			 // Rows are joined by position using the first chunk's row count, so this relies on
			 // every chunk returning the same rows in the same order.
			 int rowNum = lists[0].size();
			 for(int i=0;i<rowNum;i++){
				 ArrayList wholeRow = new ArrayList();
				 for(int j=0;j<n;j++){
					 wholeRow.addAll(((ArrayList)lists[j].get(i)));
				 }
				 result.add(wholeRow);
			 }
			 return result;
		 }
	}
	 
	 /**
	  * Sends one binding in a SET; an error status or missing reply becomes an IOException, and
	  * nothing is returned on success.
	  */
	 protected void setValueFor(VariableBinding vb, Target curTarget, Snmp snmp) throws IOException {
		    if (curTarget == null) {
		        throw new IOException("No Target Found.");
		    } else {
			    PDU pdu = new PDU();
			    pdu.add(vb);
			    pdu.setType(PDU.SET);

			    if (curTarget == null) {
			        throw new IOException("No Target Found.");
			    } else {
				    PDU response = snmp.send(pdu, curTarget).getResponse();
	
				    if (response == null) {
				    	throw new IOException("Request timed out.");
				    } else if (response.getErrorStatus() != PDU.noError) {
				    	throw new IOException(response.getErrorStatusText());
				    }
			    }
		    }
	  }	 
	 
	 /**
	  * Writes all bindings, splitting into PDUs of at most 100; null or empty input sends nothing.
	  */
	 protected void setValuesFor(VariableBinding[] vbs, Target curTarget, Snmp snmp) throws IOException {
		    if (vbs == null || vbs.length <= 0) {
		        return;
		    } else {
			    if (curTarget == null) {
			        throw new IOException("No Target Found.");
			    } else {
                    // 250 bindings become SETs of 100, 100 and 50; each is a separate request, so
                    // chunks written before a failing one stay applied.
                    if(vbs.length > 100) {
                    	for(int i=0; i<vbs.length; i+= 100) {
                    		int size = (vbs.length-i)>100 ? 100 : (vbs.length-i);
                    		VariableBinding[] vbs1 = new VariableBinding[size];
                    		System.arraycopy(vbs, i, vbs1, 0, vbs1.length);
                    		setValuesFor(vbs1, curTarget, snmp);
                    	}
                    	return;
                    }
				    PDU pdu = new PDU();
				    for(int i=0; i<vbs.length; i++) {
				        pdu.add(vbs[i]);
	                }
				    pdu.setType(PDU.SET);
	
				    if (curTarget == null) {
				        throw new IOException("No Target Found.");
				    } else {
					    PDU response = snmp.send(pdu, curTarget).getResponse();
		
					    if (response == null) {
					    	throw new IOException("Request timed out.");
					    } else if (response.getErrorStatus() != PDU.noError) {
					    	throw new IOException(response.getErrorStatusText());
					    }
				    }
			    }
		    }
	 }	 
	 
	/**
	 * Supplies a plain PDU for each request TableUtils builds during a table walk.
	 */
	private static class SnmpPDUFactory implements PDUFactory {

		public PDU createPDU(Target target) {
			return new PDU();
		}
		
	}
	 
	/**
	 * Turns SNMP4J's callback-based table walk into a blocking call: rows collect in the user
	 * object, and finished() wakes the waiting caller.
	 */
	private static class SyncTableUtils implements TableListener{
		private boolean finished = false;
		private TableEvent finishedEvent = null;
		/**
		 * Returns a fresh instance each time because the finished flag and event belong to a
		 * single walk.
		 */
		public static SyncTableUtils getInstance(){
			return new SyncTableUtils();
		}
		/**
		 * Starts the walk with dataList as the user object, then waits on dataList's monitor until
		 * finished() signals; errors become a RuntimeException.
		 */
		public List getTable(Snmp snmp, Target target, OID[] columnOIDs, OID lowerBoundIndex, OID upperBoundIndex){
			ArrayList<Object> dataList = new ArrayList<Object>();
			synchronized(dataList){
				SnmpPDUFactory pduFactory = new SnmpPDUFactory();
				TableUtils tableUtils = new TableUtils(snmp, pduFactory);
				// Returns before the walk completes; rows and the final event arrive through next
				// and finished.
				tableUtils.getTable(target, columnOIDs, this, dataList, lowerBoundIndex, upperBoundIndex);
				// The flag is checked before and after each wait, so a walk that finished early or
				// a spurious wake-up does not end the wait wrongly.
				while(!isFinished()){
					try {
						dataList.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if (finishedEvent != null && finishedEvent.isError()) {
				throw new RuntimeException(finishedEvent.getErrorMessage());
			}
			return dataList;
		}
		
		/**
		 * Adds one row of column bindings in column order; returning true tells TableUtils to keep
		 * walking.
		 */
		public boolean next(TableEvent event) {
			ArrayList<Object> row = new ArrayList<Object>(event.getColumns().length);
			for(int i=0; i<event.getColumns().length; i++){
				row.add(event.getColumns()[i]);
			}
			ArrayList dataList = (ArrayList)event.getUserObject();
			dataList.add(row);
			return true;
		}
		
		/**
		 * Records the final event and flag before notifying, so the woken caller sees both when it
		 * rechecks.
		 */
		public void finished(TableEvent event) {
			finishedEvent = event;
			finished = true;
			synchronized (event.getUserObject()){
				event.getUserObject().notify();
			}
		}
		
		public boolean isFinished() {
			return finished;
		}		
	}	 
}
