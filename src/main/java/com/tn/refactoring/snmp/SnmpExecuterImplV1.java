/*
 * Runs SNMPv1 GET, GETNEXT and SET requests against one agent through SNMP4J, and converts between
 * MIB-described Java values and SNMP variables with helpers from the superclass. connect must run
 * first. It builds a read target and a write target that share one UDP or TCP address and differ
 * only in community, and it opens the Snmp session that every request goes through. Each public
 * operation is synchronized: it sets the per-call timeout and the community, with any context
 * suffix, on the shared target, sends through the low-level helpers below, and restores the
 * default timeout in a finally block. Long GETs and SETs are split across several PDUs, and
 * getTableRows walks a table column by column with GETNEXT.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.mib.MibDef;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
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

public class SnmpExecuterImplV1 extends SnmpExecuterImpl {

	/**
	 * Copied from connParam when the object is built and kept apart from it; only returned by
	 * getIP.
	 */
	private String IP;

	private SnmpConnParamV1 connParam;
	/**
	 * Replaced by each connect; null until the first connect, which disconnect checks for.
	 */
	protected Snmp snmp;
	/**
	 * Used for every read and rebuilt by connect; each read overwrites its timeout and community,
	 * so the values left on it are whatever the last call set.
	 */
	protected CommunityTarget readTarget;
	/**
	 * Write counterpart of readTarget, with the same address, retries and PDU size but the write
	 * community.
	 */
	protected CommunityTarget writeTarget;

	/**
	 * Only stores the parameters; no socket is opened until connect is called.
	 */
	public SnmpExecuterImplV1(SnmpConnParamV1 connParam) {
		super();
		this.IP = connParam.getIP();
		this.connParam = connParam;
	}

	public String getIP() {
		return IP;
	}

	public SnmpConnParam getConnectionParameter() {
		return this.connParam;
	}

	// ================================================================================
	// Public Methods
	// --------------------------------------------------------------------------------

	public synchronized void connect() throws Exception {
		//先尝试断开连接
		try {
			// Closes any session left by an earlier connect before a new one replaces it. A
			// failure here is only printed, so reconnecting still goes ahead.
			disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		readTarget = new CommunityTarget();
		// Both targets get the same version, size limit, retries and default timeout; snmpRetries
		// and snmpTimeout come from the superclass.
		readTarget.setMaxSizeRequestPDU(8192);
		readTarget.setVersion(SnmpConstants.version1);
		readTarget.setRetries(snmpRetries);
		readTarget.setTimeout(snmpTimeout);
		readTarget.setCommunity(new OctetString(connParam.getSnmpReadCommunity()));
		
		writeTarget = new CommunityTarget();
		writeTarget.setMaxSizeRequestPDU(8192);
		writeTarget.setVersion(SnmpConstants.version1);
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
			TcpAddress tcpAddr = new TcpAddress(connParam.getIP() + "/" + connParam.getSnmpPort());
			readTarget.setAddress(tcpAddr);
			writeTarget.setAddress(tcpAddr);
		} else {
			// When neither protocol matches, both targets already exist without an address, and
			// snmp still holds the previously closed session or null.
			throw new ProtocolException("Unknown transport protocol: " + connParam.getSnmpProtocol());
		}
		// Starts the transport listening so the synchronous sends below can receive their
		// responses.
		snmp.listen();
	}

	public synchronized void disconnect() throws Exception {
		if (snmp != null)
			snmp.close();
	}

	/**
	 * Reads one scalar with a single GET. Returns null when the response holds no variable;
	 * otherwise it returns the value converted for the MIB definition.
	 */
	public synchronized JavaValue getScalar(MibDef mib, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		Variable var = null;
		String oidStr = mib.getOid().trim();
		
		
		//对于Scalar来说，oid后面必须是.0
		oidStr =  (oidStr.endsWith(".0") ? oidStr : oidStr + ".0");
		try {
			//设置超时时间
			readTarget.setTimeout(timeout);
			//设置Community
			readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(), context));
			//获取OID的值
			var = getValueOf(new OID(oidStr), readTarget, snmp).getVariable();
		} catch (IOException e) {
			// Only I/O failures, such as a timeout or an agent error status, are wrapped; any
			// other exception reaches the caller unchanged.
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			// Runs on success and failure alike, so the per-call timeout never leaks into the next
			// request; the community is not restored because every method sets it again.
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
	 * Converts the value before any network work, so a conversion error is raised without sending
	 * a SET. The OID gets the same ".0" rule as getScalar.
	 */
	public synchronized void setScalar(MibDef mib, Object javaValue, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		
		//Java类型转换成Variable
		Variable var = javaValueToSnmpVariable(mib, javaValue);
		String oidStr = mib.getOid().trim();
		
		//对于Scalar来说，oid后面必须是.0
		oidStr =  (oidStr.endsWith(".0") ? oidStr : oidStr + ".0");
		try {
			VariableBinding vb = new VariableBinding(new OID(oidStr), var);
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			setValueFor(vb, writeTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}

	/**
	 * mibs and javaValues are read pairwise by index. Each OID is used exactly as getOid returns
	 * it, with no trimming or ".0" suffix. Every exception, including a conversion failure, is
	 * wrapped in SnmpCommandException.
	 */
	public synchronized void setScalars(MibDef[] mibs, Object[] javaValues, SnmpArgs snmpConfig) throws Exception {
		if (javaValues == null || javaValues.length == 0)
			return;
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		try {
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			VariableBinding[] varbinds = new VariableBinding[javaValues.length];
			for (int i = 0; i < varbinds.length; ++i) {
				OID oid = new OID(mibs[i].getOid());
				Variable var = javaValueToSnmpVariable(mibs[i], javaValues[i]);
				varbinds[i] = new VariableBinding(oid, var);
			}
			setValuesFor(varbinds, writeTarget, snmp);
		} catch (Exception e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}

	/**
	 * Each mibs[i] is joined with indices[i] into one instance OID, and all of them are fetched in
	 * as few GETs as getValuesOf allows. The result array follows the order of mibs.
	 */
	public synchronized JavaValue[] getValues(MibDef[] mibs, String[] indices, SnmpArgs snmpConfig)
			throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		VariableBinding[] vbs = null;
		try {
			OID[] oidlist = new OID[mibs.length];
			for (int i = 0; i < oidlist.length; ++i) {
				String eachOidStr = mibs[i].getOid();

				// A dot is added only when missing: "1.2.3" with index "4" and "1.2.3." with index
				// "4" both give 1.2.3.4.
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr : (eachOidStr + ".");
				oidlist[i] = new OID(eachOidStr + indices[i]);
			}
			readTarget.setTimeout(timeout);
			readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(), context));
			vbs = getValuesOf(oidlist, readTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			readTarget.setTimeout(snmpTimeout);
		}

		// Relies on getValuesOf keeping request order, including across split PDUs, so vbs[i]
		// pairs with mibs[i].
		JavaValue[] jvs = new JavaValue[vbs.length];
		for (int i = 0; i < vbs.length; ++i) {
			VariableBinding vb = vbs[i];

			Object value = snmpVariableToJavaValue(mibs[i], vb.getVariable());
			jvs[i] = new JavaValue(value);
		}
		return jvs;
	}

	/**
	 * Converts every value first, so a bad value fails before any SET leaves. The bindings then go
	 * out in one or more SET PDUs through setValuesFor.
	 */
	public synchronized void setValues(MibDef[] mibs, Object[] javaValues, String[] indices, SnmpArgs snmpConfig)
			throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		Variable[] vars = new Variable[mibs.length];
		for (int i = 0, size = mibs.length; i < size; ++i) {
			vars[i] = javaValueToSnmpVariable(mibs[i], javaValues[i]);
		}
		VariableBinding[] vbs = new VariableBinding[mibs.length];
		for (int i = 0; i < mibs.length; i++) {
			String oidStr = mibs[i].getOid().trim();

			oidStr = oidStr.endsWith(".") ? oidStr : (oidStr + ".");
			vbs[i] = new VariableBinding(new OID(oidStr + indices[i]), vars[i]);
		}
		try {
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			setValuesFor(vbs, writeTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}

	/**
	 * Sends caller-built bindings unchanged; null or empty input returns before any target is
	 * touched.
	 */
	public synchronized void setVariableBindings(VariableBinding[] vbs, SnmpArgs snmpConfig) throws Exception {
		if (vbs == null || vbs.length == 0)
			return;
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		try {
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			setValuesFor(vbs, writeTarget, snmp);
		} catch (Exception e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}

	/**
	 * Always inserts a dot between column OID and row index, unlike the other table methods, which
	 * first check for a trailing dot.
	 */
	public synchronized JavaValue getTableCell(MibDef tableColumn, String rowIndex, SnmpArgs snmpConfig)
			throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		Variable var = null;
		try {
			OID oid = new OID(tableColumn.getOid() + "." + rowIndex);
			readTarget.setTimeout(timeout);
			readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(), context));
			var = getValueOf(oid, readTarget, snmp).getVariable();
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			readTarget.setTimeout(snmpTimeout);
		}
		if (var != null) {
			Object value = snmpVariableToJavaValue(tableColumn, var);
			return new JavaValue(value);
		}
		return null;
	}

	/**
	 * Fetches the cell of each column at one row index with GET, split across PDUs when there are
	 * many columns, and returns the values in column order.
	 */
	public synchronized List<JavaValue> getTableRow(List<MibDef> tableColumns, String rowIndex,
			SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		VariableBinding[] vbs = null;
		try {
			OID[] oidlist = new OID[tableColumns.size()];
			for (int i = 0; i < oidlist.length; ++i) {
				String eachOidStr = tableColumns.get(i).getOid();
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr
						: (eachOidStr + ".");
				oidlist[i] = new OID(eachOidStr + rowIndex);
			}
			readTarget.setTimeout(timeout);
			readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(), context));
			vbs = getValuesOf(oidlist, readTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			readTarget.setTimeout(snmpTimeout);
		}

		List<JavaValue> rsList = new ArrayList<JavaValue>();

		for (int i = 0; i < vbs.length; ++i) {
			VariableBinding vb = vbs[i];
			MibDef mib = tableColumns.get(i);
			Object value = snmpVariableToJavaValue(mib, vb.getVariable());
			rsList.add(new JavaValue(value));
		}
		return rsList;
	}

	/**
	 * Walks the table with one GETNEXT per column per row. Each column keeps its own cursor in
	 * col_nextoid__map, starting at the column OID itself, or with a row index at the lower bound of
	 * rowIndexBounds under it. The result is keyed by row index, in walk order.
	 */
	public synchronized Map<String,List<JavaValue>> getTableRows(List<MibDef> tableColumns, String ambiguousRowIndex, SnmpArgs snmpConfig)
			throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		// Insertion order keeps rows in the order the walk met them.
		Map<String,List<JavaValue>> rowsMap = new LinkedHashMap<String,List<JavaValue>>();
		
		try {
			readTarget.setTimeout(timeout);
			readTarget.setCommunity(getFullCommunity(connParam.getSnmpReadCommunity(), context));			
			Map<MibDef, OID > col_nextoid__map = new HashMap<MibDef, OID>();
			int rowCount = -1;
			// Bounds are computed only for a non-empty index. bounds[0] is where each column's
			// walk starts and bounds[1] is the highest row index accepted.
			OID[] bounds = ambiguousRowIndex != null && ambiguousRowIndex.length() > 0 ? rowIndexBounds(ambiguousRowIndex) : null;
			
			// The loop ends only by return. That happens when the first column's next OID leaves that
			// column's subtree or passes the upper bound, when GETNEXT returns null, or when a request
			// throws. Rows already collected are returned; a failing request is printed, not rethrown.
			while(true) {
				OID nextOid; 
				VariableBinding nextVB;
				
				String snmpIndex = null;
				List<JavaValue> rowList = new ArrayList<JavaValue>();
				for(MibDef tableCol:tableColumns) {
					OID colOid = new OID(tableCol.getOid());
					nextOid = col_nextoid__map.get(tableCol);
					if(nextOid == null) {
						// First visit to a column: the walk starts at the column OID itself, or at
						// column.lowerBound, so GETNEXT returns the first cell after that point.
						nextOid = bounds == null ? colOid : new OID(colOid + "." + bounds[0]);
						col_nextoid__map.put(tableCol, nextOid);
					}
					nextVB = null;					
					try {
						nextVB = getNextValueOf(nextOid, readTarget, snmp);
						// A reply outside this column's subtree ends the walk when it comes from
						// the first column. For a later column it yields a null cell and leaves
						// that column's cursor unchanged.
						if(nextVB!=null && nextVB.getOid().toString().startsWith(colOid.toString()+".")==false) {
							if(snmpIndex==null)
								return rowsMap;
							rowList.add(new JavaValue((Object) null));
							continue;
						}
					}catch (Exception e) {
						e.printStackTrace();
						return rowsMap;
					}
					// A null binding from GETNEXT also ends the walk and returns the rows already
					// gathered.
					if(nextVB == null)
						return rowsMap;
					nextOid = nextVB.getOid();
					// The row key comes from the first column only. Next OID 1.3.6.1.2.1.2.2.1.2.5
					// under column 1.3.6.1.2.1.2.2.1.2 gives the index "5". The other columns'
					// cells are matched to that key; a column with no cell for it gets a null value.
					String colOidStr = tableCol.getOid().endsWith(".") ? tableCol.getOid() : (tableCol.getOid() + ".");
					if(snmpIndex==null) {
						snmpIndex = nextVB.getOid().toString().substring(colOidStr.length());
						// Only the first column's index is checked against the upper bound; an
						// index greater than bounds[1] stops the walk before that row is added.
						if(bounds != null && new OID(snmpIndex).compareTo(bounds[1]) > 0)
							return rowsMap;
					}
					// Every column's cursor moves to the current row, so the next GETNEXT starts
					// from the same index in each column.
					col_nextoid__map.put(tableCol, new OID(colOidStr + snmpIndex));
					// A column whose next cell lies past the current row gets null here. For
					// example, column A reaching index 5 while column B reaches 7 gives B a null
					// in row 5, and B's cursor set to B.5 fetches B.7 again for the next row.
					if(!nextOid.toString().equals(colOidStr + snmpIndex)) {
						rowList.add(new JavaValue((Object) null));
						continue;
					}
					JavaValue cellValue = new JavaValue(snmpVariableToJavaValue(tableCol, nextVB.getVariable()));
					rowList.add(cellValue);
				}
				// Rows are stored only when the first column supplied an index; a repeated index
				// overwrites the earlier row in the map.
				if(snmpIndex!=null)
					rowsMap.put(snmpIndex, rowList);
			}
		} 
		finally {
			readTarget.setTimeout(snmpTimeout);
		}

	}
	
	/**
	 * Converts the value, builds column.rowIndex with a dot added only if missing, and sends it in
	 * one SET.
	 */
	public synchronized void setTableCell(MibDef tableColumn, Object javaValue, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		try {
			String oidStr = tableColumn.getOid().endsWith(".") ? tableColumn.getOid() : (tableColumn.getOid() + ".");
			Variable var = javaValueToSnmpVariable(tableColumn,	javaValue);
			VariableBinding vb = new VariableBinding(new OID(oidStr + rowIndex), var);
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			setValueFor(vb, writeTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}


	/**
	 * tableColumns and javaValueList are read in parallel by position; every cell of the row goes
	 * out through setValuesFor, so more than 100 cells are split across several SET PDUs.
	 */
	public synchronized void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();

		List<Variable> varList = new ArrayList<Variable>();
		for (int i = 0, size = tableColumns.size(); i<size; ++i) {
			Variable var = javaValueToSnmpVariable(tableColumns.get(i), javaValueList.get(i));
			varList.add(var);
		}
		VariableBinding[] vbs = new VariableBinding[tableColumns.size()];
		for (int i = 0; i < tableColumns.size(); i++) {
			String oidStr = tableColumns.get(i).getOid().trim();

			oidStr = oidStr.endsWith(".") ? oidStr : (oidStr + ".");
			vbs[i] = new VariableBinding(new OID(oidStr + rowIndex), varList.get(i));
		}
		try {
			writeTarget.setTimeout(timeout);
			writeTarget.setCommunity(getFullCommunity(connParam.getSnmpWriteCommunity(), context));
			setValuesFor(vbs, writeTarget, snmp);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			writeTarget.setTimeout(snmpTimeout);
		}
	}

	// ================================================================================
	// Internal Methods
	// --------------------------------------------------------------------------------

	//把context以@连接作为community的后缀
	//比如community为public，context为abc，结果为public@abc
	protected synchronized OctetString getFullCommunity(String community, String context) {
		// A null, empty or blank context leaves the plain community; otherwise surrounding spaces
		// are dropped, so " abc " still gives "public@abc".
		context = ((context == null) || (context.trim().length() == 0)) ? null : context.trim();
		if (context == null)
			return new OctetString(community);
		// A context that already starts with "@" is not doubled; "@abc" still gives "public@abc".
		context = (context.startsWith("@") ? context : ("@" + context));
		return new OctetString(community + context);
	}

	// SNMP4J Low-Level Get and Set Commands ===================================================================
	//SnmpGet
	protected VariableBinding getValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		// Sends a single-binding GET and returns the first binding of the response. A null target,
		// no response after the target's retries, or a non-zero error status each become an
		// IOException.
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}
		
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GET);
		
		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();
		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}

		response.get(0).isException();
		return response.get(0);
	}
	
	/**
	 * Returns the binding the agent holds next after oid. It does not check that the result stays
	 * under oid; getTableRows does that.
	 */
	protected VariableBinding getNextValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		if (curTarget == null) {
			throw new IOException("No Target Found.");

		}
		PDU pdu = new PDU();
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GETNEXT);
		
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();
		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		return response.get(0);
	}
	
	/**
	 * Sends one GETBULK for oid with up to 10 repetitions and returns every binding of the
	 * response in order.
	 */
	protected VariableBinding[] getBulkValueOf(OID oid, Target curTarget, Snmp snmp) throws IOException {
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		PDU pdu = new PDU();
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GETBULK);
		//设置GETBULK请求的最大重复次数			
		pdu.setMaxRepetitions(10);

		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();
		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		return response.toArray();
	}
		
	//如果超过 maxVariableSizeEachPDU 就把获取动作拆成几个PDU获取
	//最后把结果合成一个VariableBinding[]返回
	protected VariableBinding[] getValuesOf(OID[] oid, Target curTarget, Snmp snmp) throws IOException {
		// Null or empty input returns null rather than an empty array.
		if ((oid == null) || (oid.length <= 0))
			return null;
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}
		// Splits recursively into a full first chunk and the rest, then concatenates in order.
		// With a limit of 50, 120 OIDs go as 50 and 70, and the 70 go as 50 and 20, for three GETs
		// in all.
		if (oid.length > maxVariableSizeEachPDU) {
			OID[] oid1 = new OID[maxVariableSizeEachPDU];
			OID[] oid2 = new OID[oid.length - maxVariableSizeEachPDU];
			System.arraycopy(oid, 0, oid1, 0, oid1.length);
			System.arraycopy(oid, oid1.length, oid2, 0, oid2.length);
			VariableBinding[] vb1 = getValuesOf(oid1, curTarget, snmp);
			VariableBinding[] vb2 = getValuesOf(oid2, curTarget, snmp);
			VariableBinding[] vb = new VariableBinding[vb1.length + vb2.length];
			System.arraycopy(vb1, 0, vb, 0, vb1.length);
			System.arraycopy(vb2, 0, vb, vb1.length, vb2.length);
			return vb;
		}

		PDU pdu = new PDU();
		for (int i = 0; i < oid.length; i++) {
			pdu.add(new VariableBinding(oid[i]));
		}
		pdu.setType(PDU.GET);

		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();

		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		// Bindings are returned in response order, which callers index against their request
		// order.
		return (VariableBinding[]) response.getVariableBindings().toArray(
				new VariableBinding[response.size()]);
	}

	/**
	 * Reads a table through TableUtils, at most 60 columns per walk, and joins the pieces side by
	 * side into rows of all columns.
	 */
	protected List<List> getTable(OID[] columnOIDs, OID lowerBoundIndex,
			OID upperBoundIndex, Target curTarget, Snmp snmp) {
		// 60 or fewer columns need one walk, and its row list is returned as is.
		if (columnOIDs.length <= 60) {
			return SyncTableUtils.getInstance().getTable(snmp, curTarget,
					columnOIDs, lowerBoundIndex, upperBoundIndex);
		}

		int colNum = columnOIDs.length;

		// 每次请求最多60列，按块数向上取整
		int n = (colNum + 60 - 1) / 60;
		// For 130 columns: n = (130 + 59) / 60 = 3 and remainder = 10, so the chunks hold 60, 60
		// and 10 columns. With 120 columns the remainder is 0 and the last chunk keeps 60.
		int remainder = colNum % 60;

		List[] lists = new List[n];

		for (int i = 0; i < n; i++) {
			int len = 60;
			if (i == n - 1 && remainder != 0) {
				len = remainder;
			}
			OID[] curColOIDs = new OID[len];
			System.arraycopy(columnOIDs, i * 60, curColOIDs,
					0, len);
			lists[i] = SyncTableUtils.getInstance().getTable(snmp, curTarget,
					curColOIDs, lowerBoundIndex, upperBoundIndex);
		}

		ArrayList result = new ArrayList();
		// The row count comes from the first chunk, and row i of each chunk is appended in chunk
		// order, so the chunks' rows are lined up by position.
		int rowNum = lists[0].size();

		for (int i = 0; i < rowNum; i++) {
			ArrayList wholeRow = new ArrayList();

			for (int j = 0; j < n; j++) {
				wholeRow.addAll((ArrayList) lists[j].get(i));
			}
			result.add(wholeRow);
		}
		return result;
	}

	// SNMP4j Get/GetNext/Set/Table ===================================================================

	// SnmpSet
	protected void setValueFor(VariableBinding vb, Target curTarget, Snmp snmp)
			throws IOException {
		// Sends one binding in a SET PDU and returns normally only when the agent answers with no
		// error status.
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		PDU pdu = new PDU();
		pdu.add(vb);
		pdu.setType(PDU.SET);

		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();
		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
	}

	// SnmpSet，超过100个就拆成几个PDU设置
	protected void setValuesFor(VariableBinding[] vbs, Target curTarget, Snmp snmp)
			throws IOException {
		if ((vbs == null) || (vbs.length <= 0)){
			return;
		}
		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}
		// Splits into PDUs of at most 100 bindings each, sent in order: 250 bindings go as 100,
		// 100 and 50. An error stops the loop, and the chunks already sent stay applied.
		if (vbs.length > 100) {
			for (int i = 0; i < vbs.length; i += 100) {
				int size = (vbs.length - i > 100) ? 100 : (vbs.length - i);
				VariableBinding[] vbs1 = new VariableBinding[size];
				System.arraycopy(vbs, i, vbs1, 0, vbs1.length);
				setValuesFor(vbs1, curTarget, snmp);
			}
			return;
		}

		PDU pdu = new PDU();
		for (int i = 0; i < vbs.length; i++) {
			pdu.add(vbs[i]);
		}
		pdu.setType(PDU.SET);

		if (curTarget == null) {
			throw new IOException("No Target Found.");
		}

		ResponseEvent respEvent = snmp.send(pdu, curTarget);
		PDU response = respEvent.getResponse();
		if (response == null) {
			throw new IOException("Request timed out.");
		}
		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
	}

	// 同步方式获取表格数据 ===================================================================
	private static class SyncTableUtils implements TableListener {
		/**
		 * Set by the finished callback and read by the waiting loop in getTable.
		 */
		private boolean finished = false;

		/**
		 * Returns a fresh instance each time, so the finished flag belongs to a single table read.
		 */
		public static SyncTableUtils getInstance() {
			return new SyncTableUtils();
		}

		public List getTable(Snmp snmp, Target target, OID[] columnOIDs, OID lowerBoundIndex, OID upperBoundIndex) {
			ArrayList dataList = new ArrayList();

			// The caller holds dataList's monitor while starting the walk. finished must take the
			// same monitor to notify, so its notify cannot be lost before wait releases the
			// monitor.
			synchronized (dataList) {
				SnmpPDUFactory pduFactory = new SnmpPDUFactory();
				TableUtils tableUtils = new TableUtils(snmp, pduFactory);

				tableUtils.getTable(target, columnOIDs, this, dataList, lowerBoundIndex, upperBoundIndex);

				// The flag is checked before each wait, so a walk that finished before the loop
				// never blocks, and a spurious wake-up waits again.
				while (!isFinished()) {
					try {
						dataList.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			return dataList;
		}

		/**
		 * Called once per row; the column bindings are copied into a new list and appended to the
		 * list passed as the user object. Returning true asks TableUtils to keep delivering rows.
		 */
		public boolean next(TableEvent event) {
			ArrayList row = new ArrayList(event.getColumns().length);

			for (int i = 0; i < event.getColumns().length; ++i) {
				row.add(event.getColumns()[i]);
			}

			ArrayList dataList = (ArrayList) event.getUserObject();

			dataList.add(row);
			return true;
		}

		/**
		 * Marks the walk done and wakes the thread waiting in getTable on the same user object.
		 */
		public void finished(TableEvent event) {
			finished = true;
			synchronized (event.getUserObject()) {
				event.getUserObject().notify();
			}
		}

		public boolean isFinished() {
			return this.finished;
		}
	}

	private static class SnmpPDUFactory implements PDUFactory {

		/**
		 * Gives TableUtils a plain PDU for each request, whatever the target.
		 */
		public PDU createPDU(Target target) {
			return new PDU();
		}
	}

}
