/*
 * Runs SNMPv3 get, set and table-walk requests against one agent, for callers that work in MIB
 * definitions and Java values. connect builds a Snmp session over UDP or TCP, registers a USM user
 * under the agent's discovered engine ID, and stores the session and UserTarget in fields that
 * every request method reads, so connect must run before any request. Each public request method
 * builds OIDs from MibDef entries and row indices, converts values with the inherited helpers,
 * swaps the shared target's timeout for the per-call one, and restores the default in a finally
 * block. The protected helpers send ScopedPDUs and turn timeouts and error statuses into
 * IOExceptions, which the public methods mostly wrap as SnmpCommandException; table walks run
 * through TableUtils with a blocking listener.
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

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.UserTarget;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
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

public class SnmpExecuterImplV3 extends SnmpExecuterImpl {

	/**
	 * Taken from the connection parameters at construction and returned by getIP; the transport
	 * address itself is rebuilt from connParam on every connect.
	 */
	private String IP;
	private SnmpConnParamV3 connParam;
	/**
	 * Both are null until connect runs and are replaced by each later connect; the synchronized
	 * request methods change this target's timeout for one call and then restore it, so they share
	 * it as mutable state.
	 */
	protected Snmp snmp;
	protected UserTarget userTarget;

	/**
	 * Keeps connParam for connect and getConnectionParameter; no network work happens until
	 * connect.
	 */
	public SnmpExecuterImplV3(SnmpConnParamV3 connParam) {
		super();
		this.IP = connParam.getIP();
		this.connParam = connParam;
	}

	@Override
	public String getIP() {
		return IP;
	}

	@Override
	public SnmpConnParam getConnectionParameter() {
		return connParam;
	}

	@Override
	public synchronized void connect() throws Exception {
		// Closes any earlier session first; failures there are only printed, so a broken old
		// session does not stop reconnection.
		try {
			disconnect();
		} catch (Exception es) {
			es.printStackTrace();
		}
		OctetString securityName = new OctetString(connParam.getSecurityName());

		userTarget = new UserTarget();
		// The target gets the inherited retry count and default timeout; request methods override
		// the timeout per call and reset it to snmpTimeout afterwards.
		userTarget.setMaxSizeRequestPDU(8192);
		userTarget.setVersion(SnmpConstants.version3);
		userTarget.setRetries(snmpRetries);
		userTarget.setTimeout(snmpTimeout);
		userTarget.setSecurityLevel(connParam.getSecurityLevel().getValue());
		userTarget.setSecurityName(securityName);

		Address snmpAgnetAddr;

		// The protocol flag picks the transport: UDP resolves the host with InetAddress, TCP
		// builds the address from the text form "ip/port", and any other protocol aborts with a
		// ProtocolException.
		if(connParam.isUDP()) {
		    DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping();
		    snmp = new Snmp(transport);
			UdpAddress udpAddr = new UdpAddress(InetAddress.getByName(connParam.IP), connParam.getSnmpPort());
			userTarget.setAddress(udpAddr);
			snmpAgnetAddr = udpAddr;
		} else if(connParam.isTCP()) {
			snmp = new Snmp(new DefaultTcpTransportMapping());
			TcpAddress tcpAddr = new TcpAddress(connParam.getIP() + "/" + connParam.getSnmpPort());
			userTarget.setAddress(tcpAddr);
			snmpAgnetAddr = tcpAddr;
		} else {
			throw new ProtocolException("Unknown transport protocol: " + connParam.getSnmpProtocol());
		}

	    // Listening must start before engine-ID discovery, because discovery sends a request and
	    // needs the transport to receive the agent's reply.
	    snmp.listen();

	    // The USM model is added to the library-wide SecurityModels registry, so it is shared with
	    // every other Snmp session in the process.
	    SecurityModels.getInstance().addSecurityModel(GlobalUsmModel.getInstance());

		OctetString userName = new OctetString(connParam.getSecurityName());
		// The user is built from the auth and priv protocol OIDs and passwords in connParam; a
		// null password is replaced by a fixed placeholder string rather than passed as null.
		UsmUser usmUser = new UsmUser(userName,
				new OID(connParam.getAuthProtocol().getOid()),
 connParam.getAuthPassword() == null ? new OctetString("********") : new OctetString(connParam.getAuthPassword()),
				new OID(connParam.getPrivProtocol().getOid()),
connParam.getPrivPassword() == null ? new OctetString("********") : new OctetString(connParam.getPrivPassword()));

	    // get ENGINE_ID for communication partner via snmp discovery
	    byte[] engineIDBytes = snmp.discoverAuthoritativeEngineID(snmpAgnetAddr,3000);
	    OctetString engineID = new OctetString(engineIDBytes);
	    // The user is registered for this agent's engine ID, found by the 3000 ms discovery above,
	    // so the shared USM model can match it to messages for that agent.
	    GlobalUsmModel.getInstance().addUser(userName, engineID, usmUser);
	}

	@Override
	public synchronized void disconnect() throws Exception {
		// Only the session is closed; the target and the user registration stay as they are until
		// the next connect replaces them.
		if(snmp != null) {
			snmp.close();
		}
	}

	@Override
	public synchronized JavaValue getScalar(MibDef mib, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		String oidStr = mib.getOid().trim();
		// Scalar instances live at index 0, so ".0" is appended unless present; e.g.
		// "1.3.6.1.2.1.1.3" becomes "1.3.6.1.2.1.1.3.0", while an OID already ending in ".0" is
		// kept.
		oidStr = oidStr.endsWith(".0") ? oidStr : oidStr + ".0";
		Variable var = null;
		try {
			// The per-call timeout replaces the default on the shared target; the finally block
			// puts snmpTimeout back even when the request fails.
			userTarget.setTimeout(timeout);
			var = getValueOf(new OID(oidStr), userTarget, snmp, context).getVariable();
		} catch (IOException e) {
			// Timeouts and error statuses arrive from getValueOf as IOException and are wrapped
			// with the generic SNMP error id.
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}

		// A response binding without a variable yields null instead of a JavaValue.
		if(var != null) {
			Object value = snmpVariableToJavaValue(mib, var);
			return new JavaValue(value);
		} else {
			return null;
		}
	}

	@Override
	public synchronized void setScalar(MibDef mib, Object javaValue, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		// Conversion runs before the try block, so a conversion failure propagates unwrapped and
		// the timeout is never changed.
		Variable var = javaValueToSnmpVariable(mib, javaValue);
		String oidStr = mib.getOid().trim();
		oidStr = oidStr.endsWith(".0") ? oidStr : oidStr + ".0";
		try {
			VariableBinding vb = new VariableBinding(new OID(oidStr), var);
			userTarget.setTimeout(timeout);
			setValueFor(vb, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	@Override
	public synchronized void setScalars(MibDef[] mibs, Object[] javaValues, SnmpArgs snmpConfig) throws Exception {
		// A null or empty value array sends nothing; values are paired with mibs by position.
		if(javaValues == null || javaValues.length == 0) { return; }

		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		try {
			userTarget.setTimeout(timeout);
			VariableBinding varbinds[] = new VariableBinding[javaValues.length];
			for(int i = 0; i < varbinds.length; i++) {
				// Unlike setScalar, the OID is used as given, without trimming or adding ".0".
				OID oid = new OID(mibs[i].getOid());
				Variable var = javaValueToSnmpVariable(mibs[i], javaValues[i]);
				varbinds[i] = new VariableBinding(oid, var);
			}
			// setValuesFor splits more than 100 bindings into several SET requests.
			setValuesFor(varbinds, userTarget, snmp, context);
		} catch (Exception e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	@Override
	public synchronized JavaValue[] getValues(MibDef[] mibs, String[] indices, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		VariableBinding[] vbs = null;
		try {
			OID[] oidlist = new OID[mibs.length];
			for(int i=0;i<oidlist.length;i++) {
				String eachOidStr = mibs[i].getOid();
				// Each mib's OID is joined to the index at the same position with exactly one dot;
				// e.g. "1.3.6.1.2.1.2.2.1.2" and index "3" give "1.3.6.1.2.1.2.2.1.2.3".
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr : eachOidStr + ".";
				oidlist[i] = new OID(eachOidStr + indices[i]);
			}
			userTarget.setTimeout(timeout);
			// getValuesOf keeps request order across any PDU splits, so result i belongs to
			// mibs[i].
			vbs = getValuesOf(oidlist, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}

		// Conversion happens after the timeout is restored; each binding is converted with the
		// MibDef at its position.
		JavaValue[] jvs = new JavaValue[vbs.length];
		for(int i=0;i<vbs.length;i++) {
			VariableBinding vb = vbs[i];
			Object value = snmpVariableToJavaValue(mibs[i], vb.getVariable());
			jvs[i] = new JavaValue(value);
		}
		return jvs;
	}

	@Override
	public synchronized void setValues(MibDef[] mibs, Object[] javaValues, String[] indices, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		// All values are converted before any request is built, so a conversion failure sends
		// nothing and is not wrapped.
		Variable[] vars = new Variable[mibs.length];
		for(int i=0,size=mibs.length;i<size;i++) {
			vars[i] = javaValueToSnmpVariable(mibs[i], javaValues[i]);
		}

		VariableBinding[] vbs = new VariableBinding[mibs.length];
		for(int i=0;i<mibs.length;i++) {
			String oidStr = mibs[i].getOid().trim();
			oidStr = oidStr.endsWith(".") ? oidStr : oidStr + ".";
			vbs[i] = new VariableBinding(new OID(oidStr + indices[i]), vars[i]);
		}
		try {
			userTarget.setTimeout(timeout);
			setValuesFor(vbs, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	@Override
	public synchronized void setVariableBindings(VariableBinding[] vbs, SnmpArgs snmpConfig) throws Exception {
		// Empty input returns before the timeout is touched; the bindings are sent as given, in
		// SET batches of at most 100.
		if(vbs == null || vbs.length == 0) { return; }

		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		try {
			userTarget.setTimeout(timeout);
			setValuesFor(vbs, userTarget, snmp, context);
		} catch (Exception e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	@Override
	public synchronized JavaValue getTableCell(MibDef tableColumn, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		Variable var = null;
		try {
			// Column OID and row index are joined with a dot, without the trailing-dot check that
			// getValues and setTableCell apply.
			OID oid = new OID(tableColumn.getOid() + "." + rowIndex);
			userTarget.setTimeout(timeout);
			var = getValueOf(oid, userTarget, snmp, context).getVariable();
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}

		if(var != null) {
			Object value = snmpVariableToJavaValue(tableColumn, var);
			return new JavaValue(value);
		} else {
			return null;
		}
	}

	@Override
	public synchronized List<JavaValue> getTableRow(List<MibDef> tableColumns, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		VariableBinding[] vbs = null;
		try {
			// Every column is read at the same row index in one GET, split by getValuesOf if it
			// exceeds the per-PDU limit.
			OID[] oidlist = new OID[tableColumns.size()];
			for(int i=0;i<oidlist.length;i++) {
				String eachOidStr = tableColumns.get(i).getOid();
				eachOidStr = eachOidStr.endsWith(".") ? eachOidStr : eachOidStr + ".";
				oidlist[i] = new OID(eachOidStr + rowIndex);
			}
			userTarget.setTimeout(timeout);
			vbs = getValuesOf(oidlist, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}

		// The returned list is in column order, with one JavaValue per requested column.
		List<JavaValue> rsList = new ArrayList<JavaValue>();
		for(int i=0;i<vbs.length;i++) {
			VariableBinding vb = vbs[i];
			MibDef mib = tableColumns.get(i);
			Object value = snmpVariableToJavaValue(mib, vb.getVariable());
			rsList.add(new JavaValue(value));
		}
		return rsList;
	}

	@Override
	public Map<String, List<JavaValue>> getTableRows(List<MibDef> tableColumns, String ambiguousRowIndex, SnmpArgs snmpConfig) throws Exception {
		// Only the walk is synchronized; turning the bindings into the index-keyed map runs
		// outside the lock on local data.
		List<List<VariableBinding>> vbs = getTableRowsVBs(tableColumns, ambiguousRowIndex, snmpConfig);
		return toTableResultMap(tableColumns, vbs);
	}

	private synchronized List<List<VariableBinding>> getTableRowsVBs(List<MibDef> tableColumns, String ambiguousRowIndex,
			SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		@SuppressWarnings("rawtypes") List<List> result = null;
		try {
			OID lowerBoundIndex = null;
			OID upperBoundIndex = null;
			// A null or empty index leaves both bounds null, so the whole table is walked.
			if (ambiguousRowIndex != null && ambiguousRowIndex.length() > 0) {
				// The walk stays inside rows whose index starts with the given prefix.
				OID[] bounds = rowIndexBounds(ambiguousRowIndex);
				lowerBoundIndex = bounds[0];
				upperBoundIndex = bounds[1];
			}

			OID[] columnOids = new OID[tableColumns.size()];
			for (int i = 0; i < columnOids.length; i++) {
				columnOids[i] = new OID(tableColumns.get(i).getOid());
			}

			userTarget.setTimeout(timeout);
			// Nothing is caught here: walk errors surface as IllegalStateException from
			// SyncTableUtils and reach the caller unwrapped.
			result = getTable(columnOids, lowerBoundIndex, upperBoundIndex, userTarget, snmp, context);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
		@SuppressWarnings("rawtypes")
		List<List<VariableBinding>> re = new ArrayList<List<VariableBinding>>();
		// The raw rows from the walk are copied into typed lists cell by cell; cells the agent did
		// not return stay null and become null values later.
		for(int i=0;i<result.size();i++) {
			@SuppressWarnings("unchecked")
			List<Object> row = (List<Object>)(result.get(i));
			List<VariableBinding> rerow = new ArrayList<VariableBinding>();
			for(int j=0;j<row.size();j++) {
				rerow.add((VariableBinding)row.get(j));
			}
			re.add(rerow);
		}
		return re;
	}

	private Map<String, List<JavaValue>> toTableResultMap(List<MibDef> tableColumns, List<List<VariableBinding>> vbs) {
		// A LinkedHashMap keeps rows in walk order, keyed by index string; a repeated index
		// replaces the earlier row, and a row with no present cell is stored under a null key.
		Map<String, List<JavaValue>> rowsMap = new LinkedHashMap<String, List<JavaValue>>();
		int colCount = tableColumns.size();
		int rowCount = vbs.size();

		for (int r = 0; r < rowCount; r++) {
			String snmpIndex = null;
			Object value = null;
			List<VariableBinding> rowList = vbs.get(r);
			ArrayList<JavaValue> rowData = new ArrayList<JavaValue>();
			for(int c = 0; c < colCount; c++) {
				// Each row is assumed to hold one binding per column, in column order.
				VariableBinding vb = rowList.get(c);
				MibDef mib = tableColumns.get(c);
				if(snmpIndex == null && vb != null) {
					OID oidCell = vb.getOid();
					OID oidCol = new OID(mib.getOid());
					OID oidIndex = new OID();
					// The row index is whatever follows the column's OID in the cell OID;
					// e.g. column 1.3.6.1.2 and cell 1.3.6.1.2.5.1 give index "5.1". Only the first
					// present cell is used, so all columns are assumed to share row order.
					for(int j = oidCol.size(); j < oidCell.size(); j++) {
						oidIndex.append(oidCell.get(j));
					}
					snmpIndex = oidIndex.toString();
				}
				// A missing cell becomes a JavaValue wrapping null, so every row list has exactly
				// colCount entries.
				value = vb == null ? null : snmpVariableToJavaValue(mib, vb.getVariable());
				rowData.add(new JavaValue(value));
			}
			rowsMap.put(snmpIndex, rowData);
		}
		return rowsMap;
	}

	@Override
	public synchronized void setTableCell(MibDef tableColumn, Object javaValue, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		try {
			// A single dot separates column OID and row index; unlike setTableRow, the OID is not
			// trimmed here.
			String oidStr = tableColumn.getOid().endsWith(".") ? tableColumn.getOid() : tableColumn.getOid() + ".";
			Variable var = javaValueToSnmpVariable(tableColumn, javaValue);
			VariableBinding vb = new VariableBinding(new OID(oidStr + rowIndex), var);
			userTarget.setTimeout(timeout);
			setValueFor(vb, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	@Override
	public synchronized void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String rowIndex, SnmpArgs snmpConfig) throws Exception {
		long timeout = snmpConfig.getTimeout();
		String context = snmpConfig.getContext();
		List<Variable> varList = new ArrayList<Variable>();
		// Values are converted by position before the try, so a conversion error propagates
		// unwrapped and nothing is sent.
		for(int i=0,size=tableColumns.size();i<size;i++) {
			Variable var = javaValueToSnmpVariable(tableColumns.get(i), javaValueList.get(i));
			varList.add(var);
		}
		// All cells of the row go out in one SET, or in batches of 100 bindings for wider rows.
		VariableBinding[] vbs = new VariableBinding[tableColumns.size()];
		for(int i=0;i<tableColumns.size();i++) {
			String  oidStr =  tableColumns.get(i).getOid().trim();
			oidStr = oidStr.endsWith(".") ? oidStr : oidStr + ".";
			vbs[i] = new VariableBinding(new OID(oidStr + rowIndex), varList.get(i));
		}
		try {
			userTarget.setTimeout(timeout);
			setValuesFor(vbs, userTarget, snmp, context);
		} catch (IOException e) {
			throw new SnmpCommandException(SnmpCommandException.ERROR_ID_SNMP_ERR, e);
		} finally {
			userTarget.setTimeout(snmpTimeout);
		}
	}

	//////////////////////protected methods
	protected synchronized OctetString getFullCommunity(String community, String context) {
		String validContext =  context == null || context.trim().length() == 0 ? null : context.trim();
		if (validContext == null) {
			return new OctetString(community);
		} else {
			if (!validContext.startsWith("@")) {
				validContext = "@" + validContext;
			}
			return new OctetString(community + validContext);
		}
	}

	/**
	 * Sends one GET for a single OID and returns the first response binding; the context name is
	 * set only when non-blank, a null response (no reply after the target's retries) becomes
	 * "Request timed out.", and a non-zero error status becomes an IOException with its text.
	 */
	protected VariableBinding getValueOf(OID oid, UserTarget curTarget, Snmp snmp, String context) throws IOException {
		if (curTarget == null) { throw new IOException("No Target Found."); }

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GET);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}

		response.get(0).isException();
		return response.get(0);
	}

	/**
	 * Same flow as getValueOf but with GETNEXT, so the returned binding is the agent's next OID
	 * after the requested one.
	 */
	protected VariableBinding getNextValueOf(OID oid, UserTarget curTarget,
			Snmp snmp, String context) throws IOException {
		if (curTarget == null) { throw new IOException("No Target Found."); }

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GETNEXT);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		return response.get(0);
	}

	/**
	 * GETBULK with one OID and up to 10 repetitions; every binding of the response is returned,
	 * which can run past the subtree of the requested OID.
	 */
	protected VariableBinding[] getBulkValueOf(OID oid, UserTarget curTarget, Snmp snmp, String context) throws IOException {
		if (curTarget == null) { throw new IOException("No Target Found."); }

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		pdu.add(new VariableBinding(oid));
		pdu.setType(PDU.GETBULK);
		pdu.setMaxRepetitions(10);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		return response.toArray();
	}

	/**
	 * Null or empty input returns null; a list longer than the inherited maxVariableSizeEachPDU is
	 * split into a head of exactly that size and a tail handled recursively, and the results are
	 * joined in the original order. With a limit of 50, for example, 120 OIDs become requests of
	 * 50, 50 and 20.
	 */
	protected VariableBinding[] getValuesOf(OID[] oid, UserTarget curTarget, Snmp snmp, String context) throws IOException {
		if(oid == null || oid.length <= 0) { return null; }
		if (curTarget == null) { throw new IOException("No Target Found."); }

		if(oid.length > maxVariableSizeEachPDU){
			OID[] oid1 = new OID[maxVariableSizeEachPDU];
			OID[] oid2 = new OID[oid.length - maxVariableSizeEachPDU];
			System.arraycopy(oid, 0, oid1, 0, oid1.length);
			System.arraycopy(oid, oid1.length, oid2, 0, oid2.length);
			VariableBinding[] vb1 = this.getValuesOf(oid1, curTarget, snmp, context);
			VariableBinding[] vb2 = this.getValuesOf(oid2, curTarget, snmp, context);
			VariableBinding[] vb = new VariableBinding[vb1.length + vb2.length];
			System.arraycopy(vb1, 0, vb, 0, vb1.length);
			System.arraycopy(vb2, 0, vb, vb1.length, vb2.length);
			return vb;
		}

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		for(int i=0;i<oid.length;i++) {
			pdu.add(new VariableBinding(oid[i]));
		}
		pdu.setType(PDU.GET);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
		// The response's bindings are returned in the agent's order, which for GET matches the
		// request order.
		return (VariableBinding[]) response.getVariableBindings().toArray(new VariableBinding[response.size()]);
	}

	@SuppressWarnings("rawtypes")
	protected List<List> getTable(OID[] columnOIDs,
			OID lowerBoundIndex, OID upperBoundIndex, UserTarget curTarget,
			Snmp snmp, String context) {
		// Up to 60 columns are walked in one pass; wider tables are walked in column groups of 60.
		if(columnOIDs.length <= 60) {
			return SyncTableUtils.getInstance().getTable(snmp, curTarget, columnOIDs, lowerBoundIndex, upperBoundIndex, context);
		} else {
			// more than 60 columns: fetch in chunks of 60 and join the rows
			int colNum = columnOIDs.length;
			// n rounds the group count up; e.g. 130 columns give n = 3 and remainder 10, so the
			// groups hold 60, 60 and 10 columns, while a multiple of 60 leaves every group full.
			int n = (colNum + 59) / 60;
			int remainder = colNum % 60;
			List[] lists = new List[n];
			for (int i = 0; i < n; i++) {
				int len = 60;
				if (i == n -1 && remainder != 0) {
					len = remainder;
				}
				OID[] curColOIDs = new OID[len];
				System.arraycopy(columnOIDs, i * 60, curColOIDs, 0, len);
				lists[i] = SyncTableUtils.getInstance().getTable(snmp, curTarget, curColOIDs, lowerBoundIndex,
						upperBoundIndex, context);
			}

			@SuppressWarnings("rawtypes")
			ArrayList<List> result = new ArrayList<List>();
			// Row count comes from the first group and rows are joined by position, so each
			// group's walk must return the same rows in the same order; the joined row lists
			// columns in their original order.
			int rowNum = lists[0].size();
			for(int i=0;i<rowNum;i++) {
				ArrayList<Object> wholeRow = new ArrayList<Object>();
				for(int j=0;j<n;j++) {
					@SuppressWarnings("unchecked")
					ArrayList<Object> each = (ArrayList<Object>) lists[j].get(i);
					wholeRow.addAll(each);
				}
				result.add(wholeRow);
			}
			return result;
		}
	}

	/**
	 * Sends a single-binding SET; the reply is only checked for timeout and error status, and
	 * nothing is returned.
	 */
	protected void setValueFor(VariableBinding vb, UserTarget curTarget,
			Snmp snmp, String context) throws IOException {
		if (curTarget == null) { throw new IOException("No Target Found."); }

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		pdu.add(vb);
		pdu.setType(PDU.SET);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
	}

	protected void setValuesFor(VariableBinding[] vbs, UserTarget curTarget,
			Snmp snmp, String context) throws IOException {
		if(vbs == null || vbs.length <= 0) { return; }
		if (curTarget == null) { throw new IOException("No Target Found."); }

		// More than 100 bindings go out as separate SETs of at most 100; e.g. 250 give 100, 100
		// and 50. A failure in a later batch is thrown after the earlier batches were already
		// sent.
		if(vbs.length > 100){
			for(int i=0;i<vbs.length;i+=100) {
				int size = vbs.length - i > 100 ? 100 : vbs.length - i;
				VariableBinding[] vbs1 = new VariableBinding[size];
				System.arraycopy(vbs, i, vbs1, 0, vbs1.length);
				this.setValuesFor(vbs1, curTarget, snmp, context);
			}
			return;
		}

		ScopedPDU pdu = new ScopedPDU();
		if(context != null && context.trim().length() > 0) {
			pdu.setContextName(new OctetString(context));
		}
		for(int i=0;i<vbs.length;i++) {
			pdu.add(vbs[i]);
		}
		pdu.setType(PDU.SET);
		PDU response = snmp.send(pdu, curTarget).getResponse();
		if (response == null) { throw new IOException("Request timed out."); }

		if (response.getErrorStatus() != PDU.noError) {
			throw new IOException(response.getErrorStatusText());
		}
	}
	//////////////////////protected methods

	private static class SyncTableUtils implements TableListener {
		/**
		 * These fields track one walk; getInstance returns a fresh object on each call, so walks
		 * never share them.
		 */
		private boolean finished = false;
		private TableEvent errorEvent = null;

		public static SyncTableUtils getInstance() {
			return new SyncTableUtils();
		}

		public List getTable(Snmp snmp, Target target, OID[] columnOIDs, OID lowerBoundIndex, OID upperBoundIndex, String context) {
			ArrayList<Object> dataList = new ArrayList<Object>();
			/**
			 * lock the dataList for notification until
			 * getTable gets to sleep
			 */
			synchronized (dataList) {
				// Each request of the walk is a ScopedPDU carrying the context name and the
				// target's engine ID.
				PDUFactory pduFactory = new ScopedPDUFactory(context);
				TableUtils tableUtils = new TableUtils(snmp, pduFactory);
				// The listener gets rows through next and the end of the walk through finished;
				// dataList is passed as the user object so both callbacks can reach it.
				tableUtils.getTable(target, columnOIDs, this, dataList, lowerBoundIndex, upperBoundIndex);
				// wait releases the lock taken above; the flag is rechecked after every wake-up,
				// and an interrupt is printed and waiting resumes.
				while (!isFinished()) {
					try {
						dataList.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// Rows gathered before an error are dropped, and the walk fails with the event's error
			// message as an IllegalStateException.
			if (errorEvent != null) {
				throw new IllegalStateException(errorEvent.getErrorMessage());
			}
			return dataList;
		}

		@SuppressWarnings("rawtypes")
		public boolean next(TableEvent event) {
			ArrayList<Object> row = new ArrayList<Object>(event.getColumns().length);
			for (int i = 0; i < event.getColumns().length; i++) {
				row.add(event.getColumns()[i]);
			}
			ArrayList dataList = (ArrayList) event.getUserObject();
			dataList.add(row);
			return true;
		}

		public void finished(TableEvent event) {
			// The error event and the flag are set before notify, and notify runs under dataList's
			// lock, so the waiting thread sees both once it wakes.
			if (event.isError()) {
				errorEvent = event;
			}
			finished = true;
			synchronized (event.getUserObject()) {
				event.getUserObject().notify();
			}
		}

		public boolean isFinished() {
			return finished;
		}
	}

	private static class ScopedPDUFactory implements PDUFactory {
		private String context;
		private ScopedPDUFactory(String context) {
			this.context = context;
		}
		/**
		 * The context name is set only when non-blank, and the context engine ID is copied from
		 * the target, which must be a UserTarget for the cast to hold.
		 */
		public PDU createPDU(Target target) {
			ScopedPDU pdu = new ScopedPDU();
			if(context != null && context.trim().length() > 0) {
				pdu.setContextName(new OctetString(context));
			}
			pdu.setContextEngineID(new OctetString(((UserTarget)target).getAuthoritativeEngineID()));
			return pdu;
		}
	}
}
