package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import org.opennms.protocols.snmp.SnmpCounter32;
import org.opennms.protocols.snmp.SnmpCounter64;
import org.opennms.protocols.snmp.SnmpGauge32;
import org.opennms.protocols.snmp.SnmpHandler;
import org.opennms.protocols.snmp.SnmpIPAddress;
import org.opennms.protocols.snmp.SnmpInt32;
import org.opennms.protocols.snmp.SnmpObjectId;
import org.opennms.protocols.snmp.SnmpOctetString;
import org.opennms.protocols.snmp.SnmpPduPacket;
import org.opennms.protocols.snmp.SnmpPduRequest;
import org.opennms.protocols.snmp.SnmpSession;
import org.opennms.protocols.snmp.SnmpSyntax;
import org.opennms.protocols.snmp.SnmpTimeTicks;
import org.opennms.protocols.snmp.SnmpVarBind;

/**
 * This class is used to get data from a host via CFPAgent. The data to be
 * fetched is specified via the addLeafObject and addTable methods. If tables
 * and leaf objects within a tables need to be fetched, then addTable should be
 * called before any calls to addTableObject.
 * 
 */

public class MibData implements SnmpHandler, PollEventListener {
	// SMI type identifiers, so that they can be referenced by LeafObjects
	// and TableObjects
	public static final int SMI_INTEGER = 2;
	public static final int SMI_COUNTER32 = 65;
	public static final int SMI_COUNTER64 = 70;
	public static final int SMI_GAUGE32 = 66;
	public static final int SMI_TIMETICKS = 67;
	public static final int SMI_STRING = 4;
	public static final int SMI_OBJECTID = 6;
	public static final int SMI_IPADDRESS = 64;
	/**
	 * Same value as SMI_IPADDRESS, so a physical address is converted with the IP address rules.
	 */
	public static final int SMI_PHYADDRESS = 64;

	MibDataUser _user;// who gets data as it is updated
	private boolean _enableCallback;

	private Vector _obj; // mib objects in the order in which they were added

	private ValueData _cData; // current data
	private ValueData _newCData; // data collected in the current refresh cycle
	private InstanceData _instData; // current table instances in the poll cycle
	private InstanceData _newInstData; // table instances in current refresh
										// cycle

	private int _fetchDataIndex = -1; // the index of the current object being
										// fetched into
	// _newCData{table}

	private int _fetchInstanceIndex = -1; // the index of the current instance
											// being
	// fetched into _newInstData{table}

	private int _fetchPhase = 0; // phase of the current update cycle
	// 0: nothing fetched yet
	// 1: Get all scalar objects
	// 2: Get all table objects

	private int _fetchMVIStatus = 0; // MVI - Multiple Varbind init
	// _fetchMVIStatus = -1 -> not currently in a multi varbind cycle for
	// _fetchDataIndex
	// _fetchMVIStatus = 0 -> the last PDU of the multi varbind walk for
	// _fetchDataIndex has been sent
	// > 0 _fetchMVIStatus is the number of instances sent in the last PDU
	// _fetchInstanceIndex points to the last instance sent

	private SnmpPduRequest _lastPDU = null; // the last PDU sent, used only
											// during MVI

	private boolean _disposed = false; // true if this object has already been
										// destroyed

	private boolean _dataChanged = false; // true if data from the latest
											// poll is different from the older
											// one

	private AgentSession _agentSession;

	private SnmpHandler _set_handler;

	private boolean _useTableWalk = true; // true to fetch with multi varbind
											// PDUs, false to fetch one object
											// at a time
	private String _lastVariable = ""; // last variable returned by agent
										// (gnext)
	private String _lastOid = "";

	/**
	 * Constructor for MibData class.<br>
	 * 
	 * Calling addLeafObject and addTable after construction and before the
	 * first access to data will establish the data to get and return.
	 * 
	 */
	public MibData(AgentSession s) {
		this(s, null);
	}

	public MibData(AgentSession s, boolean useTableWalk) {
		this(s, null, useTableWalk);
	}

	/**
	 * Constructor for MibData class with a user interested in data updates
	 * 
	 * The parameter user is notified whenever a poll cycle has completed.<br>
	 * Calling addLeafObject and addTable after construction and before the
	 * first access to data will establish the data to get and return.
	 * 
	 * @param user
	 *            the user that would like to know when the data has been
	 *            refreshed
	 */
	public MibData(AgentSession s, MibDataUser user) {
		this(s, user, true);
	}

	public MibData(AgentSession s, MibDataUser user, boolean useTableWalk) {
		_agentSession = s;
		_useTableWalk = useTableWalk;
		_obj = new Vector();
		_cData = new ValueData();
		_newCData = null;
		_instData = new InstanceData();
		_newInstData = null;

		_user = user;
		_enableCallback = true;

		// register with some dispatcher for notification
		_agentSession.registerPollEventListener(this);

		_set_handler = null;
	}

	public synchronized void dispose() {
		if (!_disposed) {
			_disposed = true;

			_agentSession.unregisterPollEventListener(this);
			_agentSession = null;

			_user = null;

			_set_handler = null;
		}
	}

	public void setMibDataUser(MibDataUser user) {
		_user = user;
	}

	/**
	 * Add a leaf object to the list of objects whose data is to be fetched.
	 * 
	 * @param objName
	 *            the human readable name of the variable
	 * 
	 * @param oid
	 *            the object identifier of the variable. Can be . or - separated
	 * 
	 * @param objType
	 *            the data type of the variable. Possible values are the SMI_*
	 *            constants defined above.
	 */
	public void addLeafObject(String objName, String oid, int objType) {
		LeafObject obj = new LeafObject(objName, oid, objType);
		_obj.add(obj);
	}

	/**
	 * Add a table object to the list of objects whose data is to be fetched.
	 * 
	 * @param objName
	 *            the human readable name of the table
	 * 
	 * @param oid
	 *            the object identifier of the table. Can be either . or -
	 *            separated
	 */
	public void addTable(String objName, String oid) {
		addTable(objName, oid, (String[]) null, false);
	}

	/**
	 * Add a table object to the list of objects whose data is to be fetched.
	 * 
	 * @param objName
	 *            the human readable name of the table
	 * 
	 * @param oid
	 *            the object identifier of table. Can be either . or - separated
	 * 
	 * @param matchInst
	 *            instances this object must match to be fetched. This can be
	 *            used to poll a specific switche or interfaces in the cfpagent
	 */
	public void addTable(String objName, String oid, String matchInst) {
		String[] mArray = new String[1];
		mArray[0] = matchInst;
		addTable(objName, oid, mArray, false);
	}

	/**
	 * Add a table object to the list of objects whose data is to be fetched.
	 * 
	 * @param objName
	 *            the human readable name of the table
	 * 
	 * @param oid
	 *            the object identifier of table. Can be either . or - separated
	 * 
	 * @param matchInst
	 *            instances this object must match to be fetched. This can be
	 *            used to poll a specific switche or interfaces in the cfpagent
	 * 
	 * @param fullIndex
	 *            If this is true, the matching instances are full indexes that
	 *            are fetched using GET instead of a GETNEXT walk.
	 */
	public void addTable(String objName, String oid, String matchInst, boolean fullIndex) {
		String[] mArray = new String[1];
		mArray[0] = matchInst;

		addTable(objName, oid, mArray, fullIndex);
	}

	/**
	 * Add a table object to the list of objects whose data is to be fetched.
	 * 
	 * @param objName
	 *            the human readable name of the table
	 * 
	 * @param oid
	 *            the object identifier of table. Can be either . or - separated
	 * 
	 * @param matchInst
	 *            instances this object must match to be fetched. This can be
	 *            used to poll a specific switche or interfaces in the cfpagent
	 * 
	 * @param fullIndex
	 *            If this is true, the matching instances are full indexes that
	 *            are fetched using GET instead of a GETNEXT walk.
	 */
	public void addTable(String objName, String oid, String[] matchInst, boolean fullIndex) {
		TableObject obj = new TableObject(objName, oid, matchInst, fullIndex);
		_obj.add(obj);
	}

	/**
	 * Add a table object to the list of objects whose data is to be fetched.
	 * Table entries are fetched using GET.
	 * 
	 * @param objName
	 *            the human readable name of the table
	 * 
	 * @param oid
	 *            the object identifier of table. Can be either . or - separated
	 * 
	 * @param matchInst
	 *            instances this object must match to be fetched. This can be
	 *            used to poll a specific switche or interfaces in the cfpagent
	 * 
	 * @param maxVarInstancesPerPDU
	 *            how many full instances are requested per SNMP PDU
	 */
	public void addTable(String objName, String oid, String[] matchInst, int maxVarInstancesPerPDU) {
		TableObject obj = new TableObject(objName, oid, matchInst, maxVarInstancesPerPDU);
		_obj.add(obj);
	}

	/**
	 * Updates matching instances. The objName specified here must be a table
	 * object that has previously been added to MibData using a call to addTable
	 * 
	 * @param table
	 *            human readable name specified for the table
	 * 
	 * @param matchInst
	 *            nodes that this table entry must match, this overwrite's any
	 *            previously specified instance match list.
	 */
	public synchronized void updateTableMatchingInstances(String table, String[] matchInst) {
		MibObject mObj = getObjectByName(table);
		if (mObj == null) {
			Log.bottomMessage("Table (" + table + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.updateTableMatchingInstances");
			return;
		}

		// Throws ClassCastException when the name refers to a leaf object instead of a table.
		TableObject tObj = (TableObject) mObj;
		tObj.updateMatchingInstances(matchInst);
	}

	/**
	 * Adds a leaf object/column to a previously added table.
	 * 
	 * @param table
	 *            previous specified table name the is the parent of this object
	 * 
	 * @param leafName
	 *            human readable name for this column
	 * 
	 * @param subid
	 *            snmp identifier for this column (considered a leaf OID)
	 * 
	 * @param objType
	 *            snmp data type for this column
	 */
	public void addTableObject(String table, String leafName, int subid, int objType) {
		MibObject mObj = null;
		int tabIndex = getObjectIndexByName(table);
		if (tabIndex >= 0) {
			mObj = (MibObject) _obj.get(tabIndex);
		}

		if (mObj == null) {
			Log.bottomMessage("Table (" + table + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.addTableObject");
			return;
		}

		String oid = mObj.getOid();

		TableObject tObj = (TableObject) mObj;

		// The column OID is the table OID plus ".subid", and the column records the table's
		// position in _obj. The cast throws ClassCastException when the name refers to a leaf.
		LeafObject obj = new LeafObject(leafName, oid + "." + subid, objType);
		_obj.add(obj);

		obj.setTableIndex(tabIndex);
	}

	/**
	 * Enable or disable notification of MibDataUsers
	 */
	public void enableCallback(boolean enable) {
		_enableCallback = enable;
	}

	/**
	 * Once the tables are registered, and a fetch has occurred, this method
	 * returns the number of valid instances of a table (that match the instance
	 * description given in addTable).
	 * 
	 * @return -1 if name does not specify a table.
	 * @param name
	 *            the human readable name of the table.
	 */
	public int getInstanceCount(String name) {
		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Table (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.getInstanceCount");
			return -1;
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (mObj instanceof TableObject) {
			return _instData.getInstanceCount(index);
		}

		Log.bottomMessage("Object (" + name + ") not a table");
		Log.topMessage(1, "Internal error in MibData.getInstanceCount");
		return -1;
	}

	/**
	 * After the MibData object knows about a table, a fetch has occurred and
	 * the instances have been found, this method returns a specific valid
	 * instances.
	 * 
	 * @return table instance index or null if not a table name or instance
	 *         index is beyond instanc count. All instances of a table are
	 *         numbered from 0 to N-1
	 * @param name
	 *            the human readable name of the table
	 * @param instanceIndex
	 *            index in the valid instances of the table.
	 */
	public String getInstance(String name, int instanceIndex) {
		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Table (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.getInstance");
			return null;
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (mObj instanceof TableObject) {
			return _instData.getInstance(index, instanceIndex);
		}

		Log.bottomMessage("Object (" + name + ") not a table");
		Log.topMessage(1, "Internal error in MibData.getInstance");
		return null;
	}

	/**
	 * To return the data corresponding to a non-table object, based on the name
	 * given to the object when added to the MibData object using addLeafObject
	 * method call.
	 * 
	 * @param name
	 *            the name specified in the addLeafObject call.
	 * @return the value at that object or an empty string if there is no
	 *         corresponding value for the name
	 */
	public String getValue(String name) {
		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Object (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.getValue");
			return "";
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (mObj instanceof LeafObject) {
			LeafObject lObj = (LeafObject) mObj;
			if (!lObj.isColumnarObject()) {
				String retval = _cData.getValue(index, "0");
				if (retval != null) {
					return retval;
				}

				return "";
			}
		}

		Log.bottomMessage("Object (" + name + ") is a table");
		Log.topMessage(1, "Internal error in MibData.getValue");
		return "";
	}

	/**
	 * To return the data corresponding to an object contained in a table's
	 * instance.
	 * 
	 * @param name
	 *            human readable name for this column.
	 * 
	 * @param instanceIndex
	 *            index into the valid instance of the table this column is a
	 *            part of.
	 * 
	 * @return the value at that object or an empty string if there is no
	 *         corresponding value.
	 */
	public String getValue(String name, int instanceIndex) {
		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Object (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.getValue");
			return "";
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (mObj instanceof LeafObject) {
			LeafObject lObj = (LeafObject) mObj;
			if (lObj.isColumnarObject()) {
				int tabIndex = lObj.getTableIndex();

				String instance = _instData.getInstance(tabIndex, instanceIndex);
				if (instance == null) {
					return "";
				}

				String retval = _cData.getValue(index, instance);
				if (retval != null) {
					return retval;
				}

				return "";
			}
		}

		Log.bottomMessage("Object (" + name + ") is a table");
		Log.topMessage(1, "Internal error in MibData.getValue");
		return "";
	}

	/**
	 * To return the data corresponding to an object contained in a table's
	 * instance.
	 * 
	 * @param name
	 *            human readable name for this column.
	 * 
	 * @param instance
	 *            instance name.
	 * 
	 * @return the value at that object or an empty string if there is no
	 *         corresponding value.
	 */
	public String getValue(String name, String instance) {
		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Object (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.getValue");
			return "";
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (mObj instanceof LeafObject) {
			LeafObject lObj = (LeafObject) mObj;
			if (lObj.isColumnarObject()) {
				int tabIndex = lObj.getTableIndex();

				String retval = _cData.getValue(index, instance);
				if (retval != null) {
					return retval;
				}

				return "";
			}
		}

		Log.bottomMessage("Object (" + name + ") is a table");
		Log.topMessage(1, "Internal error in MibData.getValue");
		return "";
	}

	/**
	 * To return the long data corresponding to a non-table object, based on the
	 * name given to the object when added to the MibData object using
	 * addLeafObject method call.
	 * 
	 * @param name
	 *            the name specified in the addLeafObject call.
	 * @return the value at that object or 0 if there is no corresponding value
	 *         for the name
	 */

	public long getLongValue(String name) {
		String value = getValue(name);
		if ((value == null) || (value.equals("")) == true) {
			return 0;
		}

		long longValue = 0;
		try {
			longValue = Long.parseLong(value);

		} catch (NumberFormatException e) {
		}

		return longValue;
	}

	/**
	 * To return the long data corresponding to an object contained in a table's
	 * instance.
	 * 
	 * @param name
	 *            human readable name for this column.
	 * 
	 * @param instanceIndex
	 *            index into the valid instance of the table this column is a
	 *            part of.
	 * 
	 * @return the value at that object or 0 if there is no corresponding value.
	 */
	public long getLongValue(String name, int instanceIndex) {
		String value = getValue(name, instanceIndex);
		if ((value == null) || (value.equals("")) == true) {
			return 0;
		}

		long longValue = 0;
		try {
			longValue = Long.parseLong(value);

		} catch (NumberFormatException e) {
		}

		return longValue;
	}

	/**
	 * To return the long data corresponding to an object contained in a table's
	 * instance.
	 * 
	 * @param name
	 *            human readable name for this column.
	 * 
	 * @param instance
	 *            instance name.
	 * 
	 * @return the value at that object or 0 if there is no corresponding value.
	 */
	public long getLongValue(String name, String instance) {
		String value = getValue(name, instance);
		if ((value == null) || (value.equals("")) == true) {
			return 0;
		}

		long longValue = 0;
		try {
			longValue = Long.parseLong(value);

		} catch (NumberFormatException e) {
		}

		return longValue;
	}

	/**
	 * To get the last OID returned while walking a table.
	 * 
	 */
	public String getLastOid() {
		return _lastOid;
	}

	/**
	 * Sets the value on the specified variable. The name is the human readable
	 * name given to the OID when <b>addLeafObject()</b> or <b>addTableObject()
	 * </b> is called.
	 */
	public void setValue(String name, String value) {
		setValue(name, ".0", value);
	}

	/**
	 * Sets the value on the specified variable and instance. If instance has a
	 * '.' prepended to it, then it is used as is. Otherwise a '.' is added to
	 * it.</br> NOTE: In the case of setting a scalar value instance='.0'
	 * 
	 * And the name is the human readable name given to the OID when
	 * addLeafObject() or <b>addTableObject()</b> is called.
	 */
	public void setValue(String name, String instance, String value) {
		if (_set_handler == null) {
			_set_handler = _createSetSnmpHandler();
		}

		int index = getObjectIndexByName(name);
		if (index < 0) {
			Log.bottomMessage("Object (" + name + ") not defined in MibData");
			Log.topMessage(1, "Internal error in MibData.setValue");
			return;
		}

		MibObject mObj = (MibObject) _obj.get(index);
		if (!(mObj instanceof LeafObject)) {
			Log.bottomMessage("Object (" + name + ") is a table");
			Log.topMessage(1, "Internal error in MibData.setValue");
			return;
		}

		LeafObject lObj = (LeafObject) mObj;

		// The old value is read from the last completed cycle, so it can be stale or empty if the
		// object has not been fetched yet.
		String oldValue = null;
		if (lObj.isColumnarObject()) {
			oldValue = getValue(name, instance);
		} else {
			oldValue = getValue(name);
		}

		String oid = lObj.getOid();

		// A leading '.' is added when missing, so "3" and ".3" address the same instance; an empty
		// instance throws StringIndexOutOfBoundsException.
		if (instance.charAt(0) != '.') {
			instance = "." + instance;
		}
		oid += instance;

		SnmpSyntax ssObj = _createSnmpSyntaxObject(lObj.getObjType(), value);
		// An unknown type (not logged) or an unparsable number (logged) yields no syntax object, and
		// then nothing is sent.
		if (ssObj != null) {
			SnmpVarBind vb[] = { new SnmpVarBind(oid, ssObj) };

			SnmpPduRequest pdu = null;
			{
				{
					pdu = new SnmpPduRequest(SnmpPduPacket.SET, vb);
				}
			}

			SnmpSession session = _agentSession.getSnmpSession();
			if (session != null) {
				if (Debug.isEnabled(40))
					Debug.debugMessage("Sending SET request for " + pdu.getVarBindAt(0).getName().toString() + " to "
							+ _getStringValue(pdu.getVarBindAt(0).getValue()));
				pdu.setRequestId(SnmpPduPacket.nextSequence());

				session.send(pdu, _set_handler);

				// Now log the configuration change
				ConfigChangesLog.logChange(_agentSession, (name + instance), oldValue, value);
			}
		}
	}

	/**
	 * Starts fetching the data of all registered objects.
	 */
	public void fetchData() {
		if (_obj.size() <= 0) {
			return;
		}

		// A non-negative _fetchDataIndex means a cycle is in progress; overlapping cycles would
		// share _newCData and the fetch cursors, so the request is dropped.
		if (_fetchDataIndex >= 0) {
			if (Debug.isEnabled(45))
				Debug.debugMessage("Ignoring refetch");
			return;
		}

		// Values go into fresh tables and replace the current ones only after the cycle, so
		// readers never see a half-filled cycle.
		_newCData = new ValueData();
		_newInstData = new InstanceData();

		_dataChanged = false;

		// Set up for fetch cycle
		_fetchDataIndex = 0;
		// first phase is scalar set values
		_fetchInstanceIndex = -1;
		// -1 means no multi varbind GET is running for the current table; a full-index table with
		// a per-PDU limit starts one on first visit.
		_fetchMVIStatus = -1;
		_fetchPhase = 0;

		if (_useTableWalk) {
			_startNextPDU(_agentSession.getSnmpSession());
		} else {
			_startSequentialGetForNextObject(_agentSession.getSnmpSession());
		}
	}

	/**
	 * Return the MibObject with name name
	 * 
	 * @param name
	 *            the name of the object desired.
	 * 
	 * @return the MibObject with the specified name.
	 */
	private MibObject getObjectByName(String name) {
		if (name == null) {
			return null;
		}

		int index = getObjectIndexByName(name);
		if (index < 0) {
			return null;
		}

		return (MibObject) _obj.get(index);
	}

	/**
	 * Return the index into the vector of MibObjects corresponding to the
	 * object with name name.
	 * 
	 * @param name
	 *            the name of the object desired.
	 * @return the index of the MibObject or -1 if the object can't be found.
	 */
	private int getObjectIndexByName(String name) {
		for (int i = 0; i < _obj.size(); i++) {
			MibObject mObj = (MibObject) _obj.get(i);
			// The first object added under a name wins; later objects with the same name cannot be
			// looked up.
			if (name.equals(mObj.getName())) {
				return i;
			}
		}

		return -1;
	}

	private void notifyListener(SnmpSession session) {
		if ((_user != null) && (_enableCallback == true)) {
			try {
				// The callback runs while holding this object's monitor, the same lock that guards
				// response processing and dispose.
				synchronized (this) {
					_user.dataFetchCompleted(this, _dataChanged);
				}
			} catch (Throwable t) {
				Log.topMessage(1, "Internal traceback from MibData.notifyListener", t);
				if (!Utils.isDaemonMode()) {
					Utils.errorDlg(null, Utils.getResourceString("MESG_TRACEBACK_ERROR"));
				}
			}
		}

		// Objects have been fetched. Data has been set. Fetch phase is
		// complete and so that happens when _fetchDataIndex < 0. This is a
		// marker for upcoming requests to fetch data.
		_fetchDataIndex = -1;
	}

	/**
	 * Even if no single value differed, a change in the number of values or a missing key counts
	 * as a change. When nothing changed, the previous tables and instance lists stay in use.
	 */
	private void _doPostFetchProcessing() {
		if (!_dataChanged) {
			// data changed?
			if (_newCData.size() == _cData.size()) {
				Enumeration keys = _newCData.keys();
				while (keys.hasMoreElements()) {
					Object key = keys.nextElement();

					if (!_cData.containsKey(key)) {
						_dataChanged = true;
						break;
					}

					String prev = (String) _cData.get(key);
					String curr = (String) _newCData.get(key);
					// Both sides were stored by setValue as Strings; a null stored value would
					// throw here.
					if (!prev.equals(curr)) {
						_dataChanged = true;
						break;
					}
				}
			} else {
				_dataChanged = true;
			}
		}

		// data has changed, so update our state
		if (_dataChanged) {
			_cData = _newCData;
			_instData = _newInstData;
			_newCData = null;
			_newInstData = null;
		}
	}

	public void receivedPollEvent() {
		// Polling only starts a fetch when someone will receive the result.
		if ((_disposed == false) && (_user != null) && (_enableCallback == true)) {
			fetchData();
		}
	}

	private boolean _isFetchingData() {
		if (_fetchDataIndex >= 0) {
			return true;
		}

		return false;
	}

	private void _startSequentialGetForNextObject(SnmpSession session) {
		if (_disposed) {
			return;
		}

		LeafObject lObj = null;
		// Skips TableObjects; in sequential mode only leaf objects are fetched, with columns
		// walked one at a time by GETNEXT from the bare column OID.
		while (_fetchDataIndex < _obj.size()) {
			MibObject mObj = (MibObject) _obj.get(_fetchDataIndex);
			if (mObj instanceof LeafObject) {
				lObj = (LeafObject) mObj;
				break; // Found an object. Make a GET request for it.
			}

			_fetchDataIndex++;
		}

		// Running past the end of _obj ends the cycle: the change check is done and the user is
		// notified.
		if (lObj == null) {
			// Done both scalar and table fetches
			_doPostFetchProcessing();
			notifyListener(session);
			return;
		}

		// TODO build the whole pdu as one request and optimize
		String oid = lObj.getOid();

		if (!lObj.isColumnarObject()) {
			oid = oid + ".0";
		}

		SnmpVarBind vb[] = { new SnmpVarBind(oid) };

		SnmpPduRequest pdu = null;
		if (lObj.isColumnarObject()) {
			_lastVariable = "";
			pdu = new SnmpPduRequest(SnmpPduPacket.GETNEXT, vb);
			if (Debug.isEnabled(95)) {
				Debug.debugMessage(this.toString() + " - Sending GETNEXT for " + lObj.getName());
			}
		} else {
			pdu = new SnmpPduRequest(SnmpPduPacket.GET, vb);
			if (Debug.isEnabled(95)) {
				Debug.debugMessage(this.toString() + " - Sending GET for " + lObj.getName());
			}
		}

		pdu.setRequestId(SnmpPduPacket.nextSequence());

		// With no session nothing is sent and the cycle is abandoned, so a later fetchData
		// call can start over.
		if (session != null) {
			session.send(pdu, this);
		} else {
			_fetchDataIndex = -1;
		}
	}

	private void _startNextPDU(SnmpSession session) {
		if (_disposed) {
			return;
		}

		if (session == null) {
			_fetchDataIndex = -1;
			return;
		}

		SnmpPduRequest pdu = null;
		MDSnmpVarBind vb = null;

		// Phase 0: fetch all scalar objects first, then move on to the tables.
		if (_fetchPhase == 0) {
			_fetchPhase = 1;
			// Phase 0. Do a multi varbind fetch of non-table partial OIDs
			int i = 0;
			for (i = 0; i < _obj.size(); i++) {
				MibObject mObj = (MibObject) _obj.get(i);
				// Doing only non table fetches
				if (mObj instanceof TableObject) {
					continue;
				}

				LeafObject lObj = (LeafObject) mObj;
				if ((lObj.isSupported() == false) || (lObj.isColumnarObject() == true)) {
					continue;
				}

				// non-table fetch which is supported

				if (pdu == null) {
					pdu = new SnmpPduRequest(SnmpPduPacket.GET);
					pdu.setRequestId(SnmpPduPacket.nextSequence());
				}

				// Scalars are addressed as OID plus ".0"; the MDSnmpVarBind keeps the position in
				// _obj so the response can be routed back to the object.
				String oid = lObj.getOid() + ".0";
				vb = new MDSnmpVarBind(oid, i);
				pdu.addVarBind(vb);
			}

			if (pdu != null) {
				_lastPDU = pdu;
				session.send(pdu, this);
				return;
			}

			// There was no scalar data to fetch. Now, move to the table phase
		}

		_fetchPhase = 2;
		// fetch table objects
		int i = 0;
		// _fetch... values are set in methods that built the request.
		while (true) {
			if (_fetchDataIndex >= _obj.size()) {
				// All objects fetched
				_doPostFetchProcessing();
				notifyListener(session);
				return;
			}

			MibObject mObj = (MibObject) _obj.get(_fetchDataIndex);
			// Doing table fetches
			if (mObj instanceof TableObject) {
				TableObject tObj = (TableObject) mObj;
				int maxVarInstancesPerPDU = tObj.getMaxVarInstancesPerPDU();

				if (tObj.isFullIndexSpecified()) {
					// Using MVI. Handle for MVI
					if (maxVarInstancesPerPDU > 0) {
						// Status 0 means the previous PDU carried the final partial batch, so this
						// table is finished; status is reset to -1 and control falls through to
						// advance to the next object.
						if (_fetchMVIStatus == 0) {
							if (Debug.isEnabled(95)) {
								Debug.debugMessage(
										this.toString() + " - Finished Multi Varbind Table GET : " + _fetchDataIndex);
							}
							_fetchMVIStatus = -1;
						} else {
							if (Debug.isEnabled(95)) {
								Debug.debugMessage(
										this.toString() + " - Starting Multi Varbind Table GET : " + _fetchDataIndex);
							}
							int d = 0;
							// Create the next instance set
							String nextInst[] = new String[maxVarInstancesPerPDU];
							pdu = null;
							for (i = 0; i < maxVarInstancesPerPDU; i++) {
								// _fetchInstanceIndex is pre-incremented, so it starts at -1 and
								// points at the last instance placed in a PDU; getInstance returns
								// "" past the end of the match list.
								nextInst[i] = tObj.getInstance(++_fetchInstanceIndex);
								if (Debug.isEnabled(95)) {
									Debug.debugMessage(this.toString() + " - Multi Varbind Table GET Instance "
											+ nextInst[i]);
								}
								// An empty instance marks the end of the match list; the index is
								// reset to -1 so the next table starts from its first instance. i
								// then holds the number of real instances in this batch.
								if (nextInst[i].equals("") == true) {
									_fetchInstanceIndex = -1;
									break;
								}
							}

							if (i != 0) {
								// Able to fetch atleast one instance
								pdu = new SnmpPduRequest(SnmpPduPacket.GET);
								pdu.setRequestId(SnmpPduPacket.nextSequence());

								// Columns are registered after their table, so only entries after
								// _fetchDataIndex are scanned. Each supported column gets one
								// varbind per instance; with 3 columns and i = 4 the PDU carries
								// 12 varbinds.
								for (int j = _fetchDataIndex + 1; j < _obj.size(); j++) {
									MibObject mObj2 = (MibObject) _obj.get(j);
									// Doing only table fetches
									if (mObj2 instanceof LeafObject) {
										LeafObject lObj = (LeafObject) mObj2;
										if ((lObj.isSupported() == false)
												|| (lObj.getTableIndex() != _fetchDataIndex)) {
											continue;
										}

										// table fetch for correct table which is
										// supported

										for (d = 0; d < i; d++) {
											vb = new MDSnmpVarBind(lObj.getOid() + "." + nextInst[d], j);
											pdu.addVarBind(vb);
										}
									}
								}

								// A short batch (for example 2 of 5) means the list ran out, so
								// status 0 ends this table on the next call; a full batch stores
								// the count so the next call continues with the following
								// instances.
								if (i < maxVarInstancesPerPDU) {
									// All instances have been fetched - moving
									// to next
									// table fetch
									_fetchMVIStatus = 0; // Finished
								} else {
									_fetchMVIStatus = i;
								}

								_lastPDU = pdu;
								session.send(pdu, this);
								return;
							}

							_fetchMVIStatus = -1; // Couldn't really start MVI.
													// Finished
						}
					} else {
						// GET. Doing one instance at a time
						String nextInst = tObj.getInstance(++_fetchInstanceIndex);

						if (nextInst.equals("") == false) {
							// Able to fetch atleast one instance
							pdu = new SnmpPduRequest(SnmpPduPacket.GET);
							pdu.setRequestId(SnmpPduPacket.nextSequence());

							for (int j = _fetchDataIndex + 1; j < _obj.size(); j++) {
								MibObject mObj2 = (MibObject) _obj.get(j);
								// Doing only table fetches
								if (mObj2 instanceof LeafObject) {
									LeafObject lObj = (LeafObject) mObj2;
									if ((lObj.isSupported() == false) || (lObj.getTableIndex() != _fetchDataIndex)) {
										continue;
									}

									// table fetch for correct table which is
									// supported

									vb = new MDSnmpVarBind(lObj.getOid() + "." + nextInst, j);
									pdu.addVarBind(vb);
								}
							}

							_lastPDU = pdu;
							session.send(pdu, this);
							return;
						}

						_fetchInstanceIndex = -1;
					}
				} else {
					// GETNEXT walk of all columns of the table
					pdu = new SnmpPduRequest(SnmpPduPacket.GETNEXT);
					pdu.setRequestId(SnmpPduPacket.nextSequence());

					for (int j = _fetchDataIndex + 1; j < _obj.size(); j++) {
						MibObject mObj2 = (MibObject) _obj.get(j);
						// Doing only table fetches
						if (mObj2 instanceof LeafObject) {
							LeafObject lObj = (LeafObject) mObj2;
							if (lObj.getTableIndex() != _fetchDataIndex) {
								continue;
							}

							// table fetch for correct table

							vb = new MDSnmpVarBind(lObj.getOid(), j);
							pdu.addVarBind(vb);
						}
					}

					if (pdu.getLength() > 0) {
						// _fetchDataIndex is moved past the table before sending, so the next
						// _startNextPDU call, made once every column has left its subtree, starts
						// from the column entries that follow and skips them because they are not
						// TableObjects.
						_fetchDataIndex++;
						_lastPDU = pdu;
						session.send(pdu, this);
						return;
					}
				}
			}

			// Reached for leaf entries, for a full-index table whose instances are exhausted, and
			// for a walked table with no columns; each moves on to the next registered object.
			_fetchDataIndex++;
		}
	}

	public void dumpData() {
		for (int i = 0; i < _obj.size(); i++) {
			MibObject mObj = (MibObject) _obj.get(i);
			// Doing only non table fetches
			if (mObj instanceof TableObject) {
				continue;
			}

			LeafObject lObj = (LeafObject) mObj;
			if (lObj.isColumnarObject() == false) {
				System.out.println(lObj.getName() + ".0 : " + _cData.getValue(i, "0"));
			} else {
				int tabIndex = lObj.getTableIndex();
				if (tabIndex < 0) {
					Log.bottomMessage("Table Object (" + lObj.getName() + ") not defined in MibData");
					Log.topMessage(1, "Internal error in MibData.getValue");
					continue;
				}

				for (int instIx = 0; instIx < _instData.getInstanceCount(tabIndex); instIx++) {
					String instance = _instData.getInstance(tabIndex, instIx);
					if (_cData.getValue(i, instance) != null) {
						System.out.println(lObj.getName() + "." + instance + " : " + _cData.getValue(i, instance));
					}
				}
			}
		}
	}

	// SnmpHandler interface
	public synchronized void snmpReceivedPdu(SnmpSession snmpSession, int command, SnmpPduPacket pdu) {
		try {
			if (Debug.isEnabled(95)) {
				Debug.debugMessage(this.toString() + " - Received Data ");
			}

			if (_disposed) {
				// Ignore. Already been disposed.
				return;
			}

			SnmpPduRequest req = null;
			if ((pdu instanceof SnmpPduRequest) && (pdu.getCommand() == SnmpPduPacket.RESPONSE)) {
				req = (SnmpPduRequest) pdu;
			} else {
				Log.topMessage(1, Utils.getResourceString("MESG_MIBDATA_BAD_SNMP_RESPONSE") + pdu.getCommand());
				return;
			}

			if (_useTableWalk) {
				_processMultiVarPDU(snmpSession, req);
			} else {
				_processSequentialPDU(snmpSession, req);
			}
		} catch (Exception e) {
			Log.topMessage(1, "Trace", e);
			_fetchDataIndex = -1;
		}
	}

	public void _processSequentialPDU(SnmpSession snmpSession, SnmpPduRequest req) {
		// We have been doing a single varbind fetch. So, make sure that there
		// is atleast one element in the request varbind list.

		LeafObject lObj = (LeafObject) _obj.get(_fetchDataIndex);
		// Errors on a scalar are shown and stored as an empty value; an error while walking a
		// column is taken as end of the walk. Either way the fetch moves to the next object.
		if (req.getErrorStatus() != 0) {
			// Handle error
			// If a non-columnar object has this error, then don't continue.
			if (!lObj.isColumnarObject()) {
				_agentSession.showSNMPError(_getFormattedSNMPErrorMessage(req));
				// Zero value
				_newCData.setValue(_fetchDataIndex, "0", "");
			}
			_fetchDataIndex++;
			_startSequentialGetForNextObject(snmpSession);
			return;
		}

		SnmpVarBind vb = req.getVarBindAt(0);
		if (Debug.isEnabled(100)) {
			Debug.debugMessage(vb.getName().toString() + ": " + vb.getValue().toString());
		}

		// Check for agent looping on gnext. If we are already on this lastOID,
		// then go on to the next object.
		if ((_lastVariable != null) && (_lastVariable.equals(vb.getName().toString()))) {
			if (Debug.isEnabled(90)) {
				Debug.debugMessage("Agent looping on GETNEXT at " + vb.getName().toString());
			}

			_fetchDataIndex++;
			_startSequentialGetForNextObject(snmpSession);
			return;
		}
		_lastVariable = vb.getName().toString();

		if (!lObj.isColumnarObject()) {
			String newVal = _getStringValue(vb.getValue());
			_newCData.setValue(_fetchDataIndex, "0", newVal);

			String prevVal = _cData.getValue(_fetchDataIndex, "0");
			if ((prevVal == null) || (!prevVal.equals(newVal))) {
				if (Debug.isEnabled(85))
					Debug.debugMessage(
							"Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \"" + newVal
									+ "\"");

				_dataChanged = true;
			}

			_fetchDataIndex++;
			_startSequentialGetForNextObject(snmpSession);
			return;
		} else {
			// The returned OID is outside this column once it no longer starts with the column
			// OID; the walk then continues with the next registered object, whose value may
			// already be in this response.
			String instance = vb.getName().toString();
			if (instance.startsWith(lObj.getOid())) {
				instance = instance.substring(lObj.getOid().length() + 1);

			} else {
				// The walk has left this column; continue with the next object
				_fetchDataIndex = (_fetchDataIndex + 1);

				if (_fetchDataIndex >= _obj.size()) {
					_startSequentialGetForNextObject(snmpSession);
					return;
				}

				MibObject mObj = (MibObject) _obj.get(_fetchDataIndex);
				if (mObj instanceof TableObject) {
					_startSequentialGetForNextObject(snmpSession);
					return;
				}

				lObj = (LeafObject) mObj;

				// The response does not belong to the next object either, so that object is
				// fetched from scratch.
				if (!instance.startsWith(lObj.getOid())) {
					_startSequentialGetForNextObject(snmpSession);
					return;
				}

				if (!lObj.isColumnarObject()) {
					String newVal = _getStringValue(vb.getValue());
					_newCData.setValue(_fetchDataIndex, "0", newVal);

					String prevVal = _cData.getValue(_fetchDataIndex, "0");
					if ((prevVal == null) || (!prevVal.equals(newVal))) {
						if (Debug.isEnabled(85))
							Debug.debugMessage(
									"Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \""
											+ newVal + "\"");

						_dataChanged = true;
					}

					_fetchDataIndex++;
					_startSequentialGetForNextObject(snmpSession);

					return;
				}

				instance = instance.substring(lObj.getOid().length() + 1);
			}

			// The walk continues from the returned OID whether or not the instance matched, so
			// non-matching rows are skipped over, not stopped at.
			if (instance != null) {
				int tabIndex = lObj.getTableIndex();
				TableObject table = (TableObject) _obj.get(tabIndex);
				// check to see if the instance matches
				if (table.instanceMatches(instance)) {
					_newInstData.addInstance(tabIndex, instance);
					String newVal = _getStringValue(vb.getValue());
					_newCData.setValue(_fetchDataIndex, instance, newVal);

					String prevVal = _cData.getValue(_fetchDataIndex, instance);
					if ((prevVal == null) || (!prevVal.equals(newVal))) {
						if (Debug.isEnabled(85))
							Debug.debugMessage(
									"Data for " + lObj.getName() + "." + instance + " changed from \"" + prevVal
											+ "\" to \"" + newVal + "\"");

						_dataChanged = true;
					}
				}
			}
		}

		// Send next request
		SnmpVarBind vblist[] = { new SnmpVarBind(vb.getName()) };

		SnmpPduRequest newReq = new SnmpPduRequest(SnmpPduPacket.GETNEXT, vblist);
		newReq.setRequestId(SnmpPduPacket.nextSequence());
		if (Debug.isEnabled(100)) {
			Debug.debugMessage(this.toString() + " - Sending GETNEXT for " + lObj.getName());
		}

		snmpSession.send(newReq, this);
	}

	public void _processMultiVarPDU(SnmpSession snmpSession, SnmpPduRequest req) {
		if (_lastPDU == null) {
			Log.topMessage(1, "MibData._processMultVarPDU - lastPDU is null");
			_startNextPDU(snmpSession);
			return;
		}

		// A varbind-count mismatch is only logged; processing continues and indexes _lastPDU by
		// the response position, so a shorter sent PDU than response would fail the cast or lookup
		// below.
		if (_lastPDU.getLength() != req.getLength()) {
			// shouldn't happen
			Log.bottomMessage("Sent PDU's varbind count : " + _lastPDU.getLength());
			Log.middleMessage("Recd PDU's varbind count : " + req.getLength());
			Log.topMessage(1, "MibData._processMultiVarPDU - Varbind mismatch");
		}

		// On an error with a valid 1-based error index, the offending varbind is dropped, its
		// object is marked unsupported for later cycles, and the same PDU is resent under a new
		// request id; each retry shrinks the PDU by one.
		if ((req.getErrorStatus() != 0) && (req.getErrorIndex() > 0) && (_lastPDU != null)
				&& (_lastPDU.getLength() >= req.getErrorIndex())) {
			MDSnmpVarBind sentVb = (MDSnmpVarBind) _lastPDU.getVarBindAt(req.getErrorIndex() - 1);
			int objIndex = sentVb.getObjIndex();
			MibObject mObj = (MibObject) _obj.get(objIndex);
			if (mObj instanceof LeafObject) {
				LeafObject lObj = (LeafObject) mObj;
				// Turn off support for this object so that we don't fetch it in
				// the next cycle.
				lObj.setSupported(false);
			}

			// Remove the varbind from the pdu and resend it.
			_lastPDU.removeVarBindAt(req.getErrorIndex() - 1);

			_lastPDU.setRequestId(SnmpPduPacket.nextSequence());

			snmpSession.send(_lastPDU, this);
			return;
		}

		SnmpPduRequest newReq = null; // next GETNEXT pdu of the table walk

		// Walks varbinds from last to first so that removeVarBindAt(i) on _lastPDU does not shift
		// the positions of varbinds still to be visited, and so addVarBindAt(0, ...) rebuilds the
		// next GETNEXT in the original column order.
		for (int i = req.getLength() - 1; i >= 0; i--) {
			SnmpVarBind vb = req.getVarBindAt(i);
			MDSnmpVarBind sentVb = (MDSnmpVarBind) _lastPDU.getVarBindAt(i);
			int objIndex = sentVb.getObjIndex();
			LeafObject lObj = (LeafObject) _obj.get(objIndex);

			if (Debug.isEnabled(100)) {
				Debug.debugMessage(vb.getName().toString() + ": " + vb.getValue().toString());
			}

			if (!lObj.isColumnarObject()) {
				String newVal = _getStringValue(vb.getValue());
				_newCData.setValue(objIndex, "0", newVal);

				String prevVal = _cData.getValue(objIndex, "0");
				if ((prevVal == null) || (!prevVal.equals(newVal))) {
					if (Debug.isEnabled(85))
						Debug.debugMessage(
								"Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \""
										+ newVal + "\"");

					_dataChanged = true;
				}
			} else {
				int tabIndex = lObj.getTableIndex();
				TableObject table = (TableObject) _obj.get(tabIndex);

				if (table.isFullIndexSpecified()) {
					// GET
					String instance = vb.getName().toString();
					instance = instance.substring(lObj.getOid().length() + 1); // get
																							// instance
																							// number

					_newInstData.addInstance(tabIndex, instance);

					String newVal = _getStringValue(vb.getValue());
					_newCData.setValue(objIndex, instance, newVal);

					String prevVal = _cData.getValue(objIndex, instance);
					if ((prevVal == null) || (!prevVal.equals(newVal))) {
						if (Debug.isEnabled(85))
							Debug.debugMessage(
									"Data for " + lObj.getName() + "." + instance + " changed from \"" + prevVal
											+ "\" to \"" + newVal + "\"");

						_dataChanged = true;
					}
				} else {
					// GETNEXT
					String instance = vb.getName().toString();

					_lastOid = instance;

					if (instance.startsWith(lObj.getOid())) {
						if (instance.length() > lObj.getOid().length()) {
							instance = instance.substring(lObj.getOid().length() + 1); // get
																									// instance
																									// number
						} else {
							// The returned OID equals the column OID with no instance part, so
							// there is nothing to store; the column is dropped from the walk.
							_lastPDU.removeVarBindAt(i); // Don't want to continue
															// with
															// this table
							continue;
						}
					} else {
						// The walk has left this column's subtree; dropping the varbind keeps
						// _lastPDU aligned with the next GETNEXT, which will not include this
						// column.
						_lastPDU.removeVarBindAt(i); // Don't want to continue
														// with
														// this table
						continue;
					}

					// A value already stored for this instance in this cycle means the agent
					// returned an OID it returned before, so the column is dropped to stop an
					// endless walk.
					if (_newCData.getValue(objIndex, instance) != null) {
						if (Debug.isEnabled(10))
							Debug.debugMessage("Repeating object while doing a getnext : " + vb.getName().toString());
						_lastPDU.removeVarBindAt(i); // Don't want to continue
														// with
														// this table
						continue;
					}

					// Created lazily so that a response in which every column has finished leaves
					// newReq null and the fetch moves on to the next table.
					if (newReq == null) {
						newReq = new SnmpPduRequest(SnmpPduPacket.GETNEXT);
					}

					// check to see if the instance matches
					if (table.instanceMatches(instance)) {
						_newInstData.addInstance(tabIndex, instance);

						String newVal = _getStringValue(vb.getValue());
						_newCData.setValue(objIndex, instance, newVal);

						String prevVal = _cData.getValue(objIndex, instance);
						if ((prevVal == null) || (!prevVal.equals(newVal))) {
							if (Debug.isEnabled(85))
								Debug.debugMessage(
										"Data for " + lObj.getName() + "." + instance + " changed from \"" + prevVal
												+ "\" to \"" + newVal + "\"");

							_dataChanged = true;
						}
					}

					/* This instance is okay. Do one more GETNEXT request */
					newReq.addVarBindAt(0, new MDSnmpVarBind(vb.getName().toString(), objIndex));
				}
			}
		}

		// Continue the walk while any column is still inside its subtree; otherwise advance to the
		// next table or finish the cycle. _lastPDU now holds exactly the varbinds that newReq
		// continues, keeping positions aligned for the next response.
		if ((newReq != null) && (newReq.getLength() > 0)) {
			newReq.setRequestId(SnmpPduPacket.nextSequence());
			_lastPDU = newReq;
			snmpSession.send(newReq, this);
		} else {
			_startNextPDU(snmpSession);
		}
	}

	private SnmpHandler _createSetSnmpHandler() {
		return new SnmpHandler() {
			public void snmpReceivedPdu(SnmpSession snmpSession, int command, SnmpPduPacket pdu) {
				SnmpPduRequest req = null;
				if ((pdu instanceof SnmpPduRequest) && (pdu.getCommand() == SnmpPduPacket.RESPONSE)) {
					req = (SnmpPduRequest) pdu;
					if (Debug.isEnabled(40)) {
						Debug.debugMessage("Received pdu for SET request");
					}

					if (req.getErrorStatus() != 0) {
						_agentSession.showSNMPError(_getFormattedSNMPErrorMessage(req));
					}
					if (Debug.isEnabled(40))
						Debug.debugMessage("Forcing a refetch on SET completion");

					// Fetch the data again
					fetchData();
					return;
				}

				Log.topMessage(1, Utils.getResourceString("MESG_MIBDATA_BAD_SNMP_RESPONSE") + pdu.getCommand());
			}

			public void snmpTimeoutError(SnmpSession snmpSession, SnmpSyntax snmpSyntax) {
				MibData.this.snmpTimeoutError(snmpSession, snmpSyntax);
			}

			public void snmpInternalError(SnmpSession snmpSession, int param, SnmpSyntax snmpSyntax) {
				MibData.this.snmpInternalError(snmpSession, param, snmpSyntax);
			}

		};
	}

	private String _getStringValue(SnmpSyntax valobj) {
		String result = "";

		switch (valobj.typeId()) {
		case SMI_INTEGER: {
			int value = ((SnmpInt32) valobj).getValue();
			result = String.valueOf(value);
			break;
		}
		case SMI_COUNTER32: {
			long value = ((SnmpCounter32) valobj).getValue();
			result = String.valueOf(value);
			break;
		}
		case SMI_COUNTER64: {
			BigInteger value = ((SnmpCounter64) valobj).getValue();
			result = value.toString();
			break;
		}
		case SMI_GAUGE32: {
			long value = ((SnmpGauge32) valobj).getValue();
			result = String.valueOf(value);
			break;
		}
		case SMI_TIMETICKS: {
			long value = ((SnmpTimeTicks) valobj).getValue();
			result = String.valueOf(value);
			break;
		}
		case SMI_STRING: {
			byte value[] = ((SnmpOctetString) valobj).getString();
			// Should we display as ASCII or hex?
			boolean asHex = false;
			// The final byte is left out of the check, so a string ending in a single control
			// byte, such as a trailing NUL, still shows as text.
			for (int i = 0; i <= (value.length - 2); i++) {
				byte b = value[i];
				if (((b < 0x20) && (b != 0x0a) && (b != 0x0d)) || (b == 0x7f)) {
					// Unprintable characters lead us to believe that this is
					// Hex
					asHex = true;
					break;
				}
			}

			String rs = null;
			if (asHex) {
				StringBuffer b = new StringBuffer();
				for (int i = 0; i < value.length; i++) {
					// Masking with 0xff turns signed bytes into 0..255, and values below 0x10 get
					// a leading zero so each byte is two hex digits, e.g. 0x0A gives "0A".
					int x = value[i] & 0xff;
					if (x < 0x10) {
						b.append('0');
					}
					b.append(Integer.toString(x, 16).toUpperCase());
				}
				rs = b.toString();
			} else {
				// Uses the platform default charset.
				rs = new String(value);
			}
			result = rs;

			break;
		}
		case SMI_OBJECTID: {
			result = ((SnmpObjectId) valobj).toString();
			break;
		}
		case SMI_IPADDRESS: {
			result = ((SnmpIPAddress) valobj).toString();
			break;
		}
		default: {
			result = ((Object) valobj).toString();
			break;
		}
		}

		return result;
	}

	private SnmpSyntax _createSnmpSyntaxObject(int typeId, String strValue) {
		SnmpSyntax result = null;
		switch (typeId) {
		case SMI_INTEGER: {
			// An unparsable string is logged and yields no syntax object, so nothing is sent.
			int value = 0;
			try {
				value = Integer.parseInt(strValue);
			} catch (NumberFormatException e) {
				Log.topMessage(1, "Unable to convert string (" + strValue + ") to integer", e);
				return null;
			}

			result = new SnmpInt32(value);
			break;
		}
		case SMI_COUNTER32: {
			long value = 0;
			try {
				value = Long.parseLong(strValue);
			} catch (NumberFormatException e) {
				Log.topMessage(1, "Unable to convert string (" + strValue + ") to long", e);
				return null;
			}

			result = new SnmpCounter32(value);
			break;
		}
		case SMI_COUNTER64: {
			// Unlike the other numeric types, a non-numeric string throws NumberFormatException
			// here instead of being logged and sending nothing.
			result = new SnmpCounter64(new BigInteger(strValue));
			break;
		}
		case SMI_GAUGE32: {
			long value = 0;
			try {
				value = Long.parseLong(strValue);
			} catch (NumberFormatException e) {
				Log.topMessage(1, "Unable to convert string (" + strValue + ") to long", e);
				return null;
			}

			result = new SnmpGauge32(value);
			break;
		}
		case SMI_TIMETICKS: {
			long value = 0;
			try {
				value = Long.parseLong(strValue);
			} catch (NumberFormatException e) {
				Log.topMessage(1, "Unable to convert string (" + strValue + ") to long", e);
				return null;
			}

			result = new SnmpTimeTicks(value);
			break;
		}
		case SMI_STRING: {
			result = new SnmpOctetString(strValue.getBytes());
			break;
		}
		case SMI_OBJECTID: {
			result = new SnmpObjectId(strValue);
			break;
		}
		case SMI_IPADDRESS: {
			byte ba[] = Utils.getIPAddressAsByteArray(strValue);
			result = new SnmpIPAddress(ba);
			break;
		}
		}

		return result;
	}

	private String _getFormattedSNMPErrorMessage(SnmpPduRequest req) {
		String mesg;
		String ecsTag = null;

		switch (req.getErrorStatus()) {
		case 1:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_TOOBIG";
			break;
		case 2:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_NOSUCHNAME";
			break;
		case 3:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_BADVALUE";
			break;
		case 4:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_READONLY";
			break;
		case 6:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_NOACCESS";
			break;
		case 17:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_NOTWRITABLE";
			break;
		default:
			break;
		}

		if (ecsTag == null) {
			mesg = Utils.getResourceString("MESG_MIBDATA_SNMP_ERROR_OTHER") + " " + req.getErrorStatus();
		} else {

			mesg = Utils.getResourceString(ecsTag);
		}
		return mesg;
	}

	public void snmpTimeoutError(SnmpSession snmpSession, SnmpSyntax snmpSyntax) {
		if (_disposed) {
			return;
		}

		// A timed-out SET does not affect a fetch in progress, so the fetch index is left
		// untouched.
		if ((snmpSyntax instanceof SnmpPduPacket) && (((SnmpPduPacket) snmpSyntax).getCommand() == SnmpPduPacket.SET)) {
			if (!Utils.isDaemonMode()) {
				_agentSession.showSNMPSetTimeoutError(Utils.getResourceString("MESG_MIBDATA_SNMP_TIMEOUT"));
			}
			return;
		}

		if (!Utils.isDaemonMode()) {
			_agentSession.showSNMPTimeoutError(Utils.getResourceString("MESG_MIBDATA_SNMP_TIMEOUT"));
		}

		// A timeout abandons the cycle; resetting the index lets the next fetchData start over.
		// Partial data in _newCData is discarded on that restart.
		if (_fetchDataIndex >= 0) {
			_fetchDataIndex = -1;
		}
	}

	public void snmpInternalError(SnmpSession snmpSession, int param, SnmpSyntax snmpSyntax) {
		if (_disposed) {
			return;
		}
		Log.bottomMessage(Utils.getResourceString("MESG_MIBDATA_ERROR_CODE") + param);
		Log.topMessage(1, Utils.getResourceString("MESG_MIBDATA_UNEXPECTED_ERROR"));
	}

	/////////////////////
	// Inner classes
	/////////////////////

	// Superclass of leaf and table objects
	public class MibObject {
		private String _name;
		private String _oid;

		@SuppressWarnings("unused")
		private MibObject() {
		}

		public MibObject(String name, String oid) {
			_name = name;
			_oid = oid;
		}

		String getName() {
			return _name;
		}

		String getOid() {
			return _oid;
		}
	}

	public class LeafObject extends MibObject {
		private int _type; // type of the object
		private boolean _supported; // for error handling - supported on the
									// mibsource
		private int _tableIx; // index in _obj of the table to which this object
								// belongs

		public LeafObject(String name, String oid, int type) {
			super(name, oid);

			_type = type;
			_tableIx = -1;
			_supported = true;
		}

		public void setTableIndex(int tableIx) {
			_tableIx = tableIx;
		}

		public int getTableIndex() {
			return _tableIx;
		}

		public int getObjType() {
			return _type;
		}

		boolean isColumnarObject() {
			if (_tableIx >= 0) {
				return true;
			}

			return false;
		}

		boolean isSupported() {
			return _supported;
		}

		void setSupported(boolean supported) {
			_supported = supported;
		}
	}

	public class TableObject extends MibObject {
		private String _matchIx[]; // list of index nodes to match
		private boolean _fullIndex; // true if this is not to be a walk, rather
									// a full fetch
		private int _maxVarInstancesPerPDU; // number of full instances that
											// can be requested per pdu

		public TableObject(String name, String oid, String[] matchInstances, boolean fullIndex) {
			super(name, oid);

			_matchIx = matchInstances;
			_fullIndex = fullIndex;
			_maxVarInstancesPerPDU = 0;
		}

		public TableObject(String name, String oid, String[] matchInstances, int maxVarInstancesPerPDU) {
			super(name, oid);

			_matchIx = matchInstances;
			_fullIndex = true;
			_maxVarInstancesPerPDU = maxVarInstancesPerPDU;
		}

		void updateMatchingInstances(String[] matchInstances) {
			_matchIx = matchInstances;
		}

		boolean isFullIndexSpecified() {
			return _fullIndex;
		}

		int getMaxVarInstancesPerPDU() {
			return _maxVarInstancesPerPDU;
		}

		/**
		 * Throws NullPointerException when the table was added without a match list.
		 */
		int getInstanceCount() {
			return _matchIx.length;
		}

		/**
		 * Returns "" both past the end and for a negative index; callers treat "" as end of list.
		 * A null list throws here.
		 */
		String getInstance(int index) {
			if (index < 0 || index >= _matchIx.length) {
				// No more instances
				return "";
			}

			return _matchIx[index];
		}

		boolean instanceMatches(String instance) { // TODO - This is far
													// from perfect.
			if (_matchIx == null) {
				return true;
			}

			for (int i = 0; i < _matchIx.length; i++) {
				String inst = _matchIx[i];
				if ((inst.length() > 1) && (inst.charAt(0) == '?') && (inst.charAt(1) == '.')) {
					// "?.x" matches any first component followed by x

					int toMatch = instance.indexOf('.') + 1;
					if (toMatch >= 0 && toMatch < instance.length()) {
						// Strip off the first part of the instance
						// identifier.
						instance = instance.substring(toMatch);
					}

					if (instance.equals(inst.substring(2))) {
						return true;
					}

					return false;
				} else if ((inst.length() > 4) && (inst.charAt(4) == '?') && (inst.charAt(3) == '.')) {
					// charAt(0) on an empty instance throws StringIndexOutOfBoundsException.
					if (inst.charAt(0) == instance.charAt(0)) {
						return true;
					}

					return false;
				} else if (instance.startsWith(inst)) {
					return true;
				}
			}

			return false;
		}
	}

	// Wrapper on a hashtable for the latest values of the MibObjects

	public class ValueData extends Hashtable {
		String getValue(int handle, String instance) {
			if (instance == null) {
				return null;
			}

			// Keys are "objectIndex,instance", e.g. object 3, instance "0" gives "3,0"; scalars
			// use instance "0".
			return (String) get((handle) + "," + (instance));
		}

		void setValue(int handle, String instance, String value) {
			if (instance == null) {
				return;
			}

			put((handle) + "," + (instance), value);
		}
	}

	// Wrapper on a hashtable for the latest table instances that have been
	// fetched as part of the refresh cycle

	public class InstanceData extends Hashtable {
		/**
		 * Instances are kept per table index in first-seen order without duplicates, so instance
		 * indexes 0..N-1 follow the order in which the agent returned them.
		 */
		void addInstance(int handle, String instance) {
			Object obj = get(String.valueOf(handle));
			LinkedList list = null;
			if ((obj == null) || !(obj instanceof LinkedList)) {
				list = new LinkedList();
				put(String.valueOf(handle), list);
			} else {
				list = (LinkedList) obj;
			}

			if (_instanceExists(list, instance) == false) {
				list.addLast(instance);
			}
		}

		private boolean _instanceExists(LinkedList list, String instance) {
			for (int i = 0; i < list.size(); i++) {
				if (instance.equals((String) list.get(i))) {
					return true;
				}
			}

			return false;
		}

		boolean instanceExists(int handle, String instance) {
			Object obj = get(String.valueOf(handle));
			LinkedList list = null;
			if ((obj == null) || !(obj instanceof LinkedList)) {
				return false;
			}

			list = (LinkedList) obj;

			return _instanceExists(list, instance);
		}

		int getInstanceCount(int handle) {
			Object obj = get(String.valueOf(handle));
			if ((obj == null) || !(obj instanceof LinkedList)) {
				// Data doesn't exist
				return 0;
			}

			LinkedList list = (LinkedList) obj;
			return list.size();
		}

		String getInstance(int handle, int index) {
			Object obj = get(String.valueOf(handle));
			if ((obj == null) || !(obj instanceof LinkedList)) {
				// Data doesn't exist
				return null;
			}

			LinkedList list = (LinkedList) obj;
			// Negative indexes are not checked, so LinkedList.get throws IndexOutOfBoundsException
			// for them.
			if (index < list.size()) {
				return (String) list.get(index);
			}

			return null;
		}
	}

	public class MDSnmpVarBind extends SnmpVarBind {
		private int _objIndex;

		public MDSnmpVarBind(String oid, int objIndex) {
			super(oid);
			_objIndex = objIndex;
		}

		public int getObjIndex() {
			return _objIndex;
		}
	}

}
