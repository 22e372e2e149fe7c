/*
 * Keeps a registry of named SNMP scalars, tables and table columns, fetches their values from an
 * agent asynchronously through the AgentSession's SnmpSession, and tells a MibDataUser when a
 * whole fetch has finished. A fetch starts from fetchData or a poll event and is then driven by
 * response callbacks. In table-walk mode _startNextPDU sends one GET for all scalars, then a GET
 * or GETNEXT series per table, and _processMultiVarPDU handles each answer. Otherwise
 * _startSequentialGetForNextObject and _processSequentialPDU request one leaf at a time. Values go
 * into fresh ValueData/InstanceData maps keyed by an object's position in _obj, and replace the
 * readable copies only when something changed. _fetchDataIndex is -1 whenever no fetch runs, and
 * setValue sends SETs through a separate handler whose reply starts a new fetch.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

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
 * Serves as the poll listener that starts fetches and as the SnmpHandler passed with every fetch
 * request; SET replies go to the handler built by _createSetSnmpHandler instead.
 */
public class MibData implements SnmpHandler, PollEventListener  {
	/**
	 * Type ids compared with SnmpSyntax.typeId() in _getStringValue, and passed as objType when
	 * leaves are added to choose the encoding used by setValue.
	 */
	public static final int SMI_INTEGER		= 2;
	public static final int SMI_COUNTER32	= 65;
	public static final int SMI_COUNTER64	= 70;
	public static final int SMI_GAUGE32		= 66;
	public static final int SMI_TIMETICKS	= 67;
	public static final int SMI_STRING		= 4;
	public static final int SMI_OBJECTID	= 6;
	public static final int SMI_IPADDRESS	= 64;
	/**
	 * Shares the value 64 with SMI_IPADDRESS; both switches test only SMI_PHYADDRESS and treat the
	 * value as an SnmpIPAddress.
	 */
	public static final int SMI_PHYADDRESS	= 64;

	/**
	 * Receives dataFetchCompleted after each fetch; while it is null, poll events start no fetch.
	 */
	MibDataUser			_user;
	
	/**
	 * Gates both the completion callback and poll-triggered fetches; a direct fetchData call
	 * ignores it.
	 */
	private boolean		_enableCallback;
	/**
	 * Ordered MibObjects; an entry's position is its handle in ValueData and InstanceData and the
	 * table index stored in its columns, and the code only appends, so positions stay valid.
	 */
	private Vector		_obj;
	/**
	 * Committed values read by getValue and dumpData; _newCData is the map being filled by a
	 * running fetch.
	 */
	private ValueData	_cData;
	private ValueData	_newCData;
	/**
	 * Instances per table from the last committed fetch, used to turn an instance position into an
	 * instance string.
	 */
	private InstanceData	_instData;
	private InstanceData	_newInstData;

	
	/**
	 * -1 while idle, which also makes fetchData start a new fetch; during a fetch it is the _obj
	 * position currently being requested or walked.
	 */
	private int			_fetchDataIndex		= -1;
	/**
	 * Position in a full-index table's instance list of the last instance requested; -1 means
	 * start from the first.
	 */
	private int			_fetchInstanceIndex = -1;
	/**
	 * 0 before the scalar GET is built, 1 once it has been considered, 2 while tables are
	 * processed.
	 */
	private int			_fetchPhase			= 0;
	/**
	 * Multi-instance batching state for the current table: -1 means no batch is pending, 0 means
	 * the last batch was short and completed the table, and a positive value is the size of the
	 * last full batch.
	 */
	private int			_fetchMVIStatus		= 0;
	
	/**
	 * Last table-walk request; responses are matched to it by varbind position to recover object
	 * indexes, and on an error it is trimmed and re-sent.
	 */
	private SnmpPduRequest	_lastPDU			= null;
	private boolean		_disposed			= false;
	private boolean		_dataChanged		= false;
	private AgentSession	_agentSession;
	/**
	 * Created on the first setValue and reused for later SETs.
	 */
	private SnmpHandler	_set_handler;
	private boolean		_useTableWalk		= true;

	/**
	 * Name of the last varbind received in sequential mode; a repeat of it means the agent
	 * returned the same variable again.
	 */
	private String		_lastVariable		= "";
	/**
	 * Name of the last varbind seen while walking a table column with GETNEXT, returned by
	 * getLastOid.
	 */
	private String		_lastOid			= "";	

	public MibData( AgentSession s )	// use table walk
	{
		this( s, null, true );
	}
	
	public MibData( AgentSession s, boolean useTableWalk )	
	{
		this( s, null, useTableWalk );
	}

	public MibData( AgentSession s, MibDataUser user )	// use table walk
	{
		this( s, user, true );
	}
	
	/**
	 * Registers for poll events at once, so a poll can arrive before any object is added;
	 * fetchData returns early while _obj is empty.
	 */
	public MibData( AgentSession s, MibDataUser user, boolean useTableWalk )	
	{
		_agentSession = s;
		_useTableWalk = useTableWalk;

		_obj			= new Vector();
		_cData			= new ValueData();
		_newCData		= null;
		_instData		= new InstanceData();
		_newInstData	= null;
		_user			= user;
		_enableCallback	= true;
		_agentSession.registerPollEventListener( this );
		_set_handler	= null;
	}

	/**
	 * Synchronized with snmpReceivedPdu; once _disposed is set, responses, timeouts and poll
	 * events are ignored, and a second call does nothing.
	 */
	public synchronized void dispose()
	{
		if (!_disposed) {
			_disposed = true;
			_agentSession.unregisterPollEventListener(this);
			_agentSession = null;
			_user = null;
			_set_handler = null;
		}
	}

	public void setMibDataUser( MibDataUser user )
	{
		_user = user;
	}
	
	/**
	 * A leaf added here keeps table index -1, so it is a scalar read at oid + ".0".
	 */
	public void addLeafObject( String objName, String oid, int objType )
	{
		LeafObject obj = new LeafObject( objName, oid, objType );
		_obj.add( obj );
	}

	public void addTable( String objName, String oid ) 
	{
		// A null pattern list makes instanceMatches accept every instance of the walked table.
		addTable( objName, oid, (String[])null, false );
	}

	public void addTable( String objName, String oid, String matchInst ) 
	{
		String[] mArray = new String[1];
		mArray[0] = matchInst;
		addTable( objName, oid, mArray, false );
	}
	
	public void addTable( String objName, String oid, String matchInst, boolean fullIndex ) 
	{
		String[] mArray = new String[1];
		mArray[0] = matchInst;
		addTable( objName, oid, mArray, fullIndex );
	}
	
	/**
	 * With fullIndex true, matchInst lists the exact instances to GET one at a time; with false
	 * the table is walked with GETNEXT and rows are filtered by instanceMatches.
	 */
	public void addTable( String objName, String oid, String[] matchInst, boolean fullIndex ) 
	{
		TableObject obj = new TableObject( objName, oid, matchInst, fullIndex );
		_obj.add( obj );
	}
	
	/**
	 * Always a full-index table; up to maxVarInstancesPerPDU instances of every supported column
	 * go into one GET, and a value of 0 or less falls back to one instance per request.
	 */
	public void addTable( String objName, String oid, String[] matchInst, int maxVarInstancesPerPDU ) 
	{
		TableObject obj = new TableObject( objName, oid, matchInst, maxVarInstancesPerPDU );
		_obj.add( obj );
	}
	
	
	/**
	 * The new patterns are used from the next instance read or match test; the name must belong to
	 * a table, as a leaf's name fails the cast with a ClassCastException.
	 */
	public synchronized void updateTableMatchingInstances( String table, String[] matchInst )  {
		MibObject mObj = getObjectByName( table );
		if( mObj == null ) {
			Log.bottomMessage( "Table ("+table+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.updateTableMatchingInstances" );
			return;
		}
		
		TableObject tObj = (TableObject)mObj;
		tObj.updateMatchingInstances( matchInst );
	}
	
	/**
	 * Must be called after addTable for the same table. The column oid is the table oid plus
	 * ".subid", e.g. table 1.3.6.1.2.1.2.2.1 with subid 2 gives 1.3.6.1.2.1.2.2.1.2, and the
	 * stored table position marks the leaf as columnar.
	 */
	public void addTableObject( String table, String leafName, int subid, int objType ) 
	{
		MibObject mObj = null;
		int tabIndex = getObjectIndexByName(table);
		if( tabIndex >=0 ) {
			mObj = (MibObject)_obj.get( tabIndex );
		}
		
		if( mObj == null ) {
			Log.bottomMessage( "Table ("+table+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.addTableObject" );
			return;
		}
		
		String oid = mObj.getOid();
		
		TableObject tObj = (TableObject)mObj;
		LeafObject obj = new LeafObject( leafName, oid+"."+subid, objType );

		_obj.add( obj );
		obj.setTableIndex(tabIndex);
	}
	
	public void enableCallback( boolean enable )
	{
		_enableCallback = enable;
	}
	
	/**
	 * Returns how many instances the last committed fetch recorded for the table, 0 if none, and
	 * -1 for an unknown name or a leaf.
	 */
	public int getInstanceCount( String name )
	{
		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Table ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.getInstanceCount" );
			return -1;
		}
		
		MibObject mObj = (MibObject)_obj.get(index);
		if( mObj instanceof TableObject ) {
			return _instData.getInstanceCount( index );
		}
		
		Log.bottomMessage( "Object ("+name+") not a table" );
		Log.topMessage( 1, "Internal error in MibData.getInstanceCount" );
		return -1;
	}
	
	/**
	 * instanceIndex is a position in the committed instance list; a position past its end gives
	 * null.
	 */
	public String getInstance( String name, int instanceIndex )
	{
		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Table ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.getInstance" );
			return null;
		}
		
		MibObject mObj = (MibObject)_obj.get(index);
		if( mObj instanceof TableObject ) {
			return _instData.getInstance( index, instanceIndex );
		}
		
		Log.bottomMessage( "Object ("+name+") not a table" );
		Log.topMessage( 1, "Internal error in MibData.getInstance" );
		return null;
	}
	
	/**
	 * Scalars are stored under instance "0"; a missing value and every error case both return "",
	 * and a columnar leaf falls through to the "is a table" message.
	 */
	public String getValue( String name )
	{
		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Object ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.getValue" );
			return "";
		}

		String retval;
		MibObject mObj = (MibObject)_obj.get(index);
		if( mObj instanceof LeafObject ) {
			LeafObject lObj = (LeafObject)mObj;
			if( !lObj.isColumnarObject() ) {
				retval = _cData.getValue(index, "0");
				if( retval != null ) {
					return retval;
				}
				return "";
			}
		}

		Log.bottomMessage( "Object ("+name+") is a table" );
		Log.topMessage( 1, "Internal error in MibData.getValue" );
		return "";
	}
	
	/**
	 * Resolves the instance string through the owning table's committed instance list, then looks
	 * up the value under "objIndex,instance".
	 */
	public String getValue( String name, int instanceIndex )
	{
		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Object ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.getValue" );
			return "";
		}
		
		String retval;
		MibObject mObj = (MibObject)_obj.get(index);
		if( mObj instanceof LeafObject ) {
			LeafObject lObj = (LeafObject)mObj;
			if( lObj.isColumnarObject() ) {
				int tabIndex = lObj.getTableIndex();
				String instance = _instData.getInstance( tabIndex, instanceIndex );
				if( instance == null ) {
					return "";
				}
				
				retval = _cData.getValue(index, instance);
				if( retval != null ) {
					return retval;
				}
				return "";
			}
		}
		
		Log.bottomMessage( "Object ("+name+") is a table" );
		Log.topMessage( 1, "Internal error in MibData.getValue" );
		return "";
	}

	/**
	 * instance must be in stored form, the suffix after the column oid without a leading dot, e.g.
	 * "5" for column.5.
	 */
	public String getValue( String name, String instance )
	{
		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Object ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.getValue" );
			return "";
		}
		
		String retval;
		MibObject mObj = (MibObject)_obj.get(index);
		if( mObj instanceof LeafObject ) {
			LeafObject lObj = (LeafObject)mObj;
			if( lObj.isColumnarObject() ) {
				int tabIndex = lObj.getTableIndex();
				
				retval = _cData.getValue(index, instance);
				if( retval != null ) {
					return retval;
				}
				return "";
			}
		}
		
		Log.bottomMessage( "Object ("+name+") is a table" );
		Log.topMessage( 1, "Internal error in MibData.getValue" );
		return "";
	}
	
	/**
	 * Missing, empty and non-numeric values all give 0; so does a Counter64 above Long.MAX_VALUE,
	 * such as "18446744073709551615", because parseLong rejects it.
	 */
	public long getLongValue( String name )
	{
		String value = getValue( name );
		if( value == null || value.equals("") ) {
			return 0; 
		}
		
		long longValue = 0;
		try {
			longValue = Long.parseLong( value );
		} catch( NumberFormatException e ) {
		}
		
		return longValue;
	}
	
	public long getLongValue( String name, int instanceIndex )
	{
		String value = getValue( name, instanceIndex );
		if( value == null || value.equals("") ) {
			return 0; 
		}
		
		long longValue = 0;
		try {
			longValue = Long.parseLong( value );
		} catch( NumberFormatException e ) {
		}
		
		return longValue;
	}
	
	public long getLongValue( String name, String instance )
	{
		String value = getValue( name, instance );
		if( value == null || value.equals("") ) {
			return 0; 
		}
		
		long longValue = 0;
		try {
			longValue = Long.parseLong( value );
		} catch( NumberFormatException e ) {
		}
		
		return longValue;
	}
	
	public String getLastOid() {
		return _lastOid;
	}
	
	public void setValue( String name, String value )
	{
		// The dotted ".0" instance is appended directly to the scalar oid.
		setValue( name, ".0", value );
	}

	/**
	 * instance must not be empty, since its first character is read. A leading dot is added when
	 * absent, so oid 1.2.3 with instance "4" becomes 1.2.3.4. If the value does not convert or
	 * there is no session, nothing is sent or logged. The previous value is read before sending
	 * for the change log.
	 */
	public void setValue( String name, String instance, String value )
	{
		if( _set_handler == null ) {
			_set_handler = _createSetSnmpHandler();
		}

		int index = getObjectIndexByName(name);
		if( index < 0 ) {
			Log.bottomMessage( "Object ("+name+") not defined in MibData" );
			Log.topMessage( 1, "Internal error in MibData.setValue" );
			return;
		}
		
		MibObject mObj = (MibObject)_obj.get(index);
		if( !(mObj instanceof LeafObject) ) {
			Log.bottomMessage( "Object ("+name+") is a table" );
			Log.topMessage( 1, "Internal error in MibData.setValue" );
			return;
		}
		
		LeafObject lObj = (LeafObject)mObj;
		
		String oldValue = null;
		if( lObj.isColumnarObject() ) {
			oldValue = getValue(name, instance);
		}
		else {
			oldValue = getValue(name);
		}
		
		String oid = lObj.getOid();
		
		if( instance.charAt(0) != '.' )	{
			instance = "." + instance;
		}
			
		oid = oid + instance;

		SnmpSyntax ssObj =	_createSnmpSyntaxObject( lObj.getObjType(), value );
		if( ssObj != null ) {
			SnmpVarBind[] vb = { new SnmpVarBind( oid, ssObj ) };
			SnmpPduRequest pdu = null;

			pdu = new SnmpPduRequest( SnmpPduPacket.SET, vb );
			
			SnmpSession session = _agentSession.getSnmpSession();
			if(  session != null ) {
				if( Debug.isEnabled( 40 ) ) {
					Debug.debugMessage( "Sending SET request for "+pdu.getVarBindAt(0).getName().toString()+" to "+_getStringValue(pdu.getVarBindAt(0).getValue()) );
				}
				// Each request gets a fresh sequence id before it is sent.
				pdu.setRequestId( SnmpPduPacket.nextSequence() );
				session.send( pdu, _set_handler );
				// Logged as soon as the request is sent, without waiting for the agent's reply;
				// the reply reaches _set_handler, which starts a refetch.
				ConfigChangesLog.logChange( _agentSession, name+instance, oldValue, value );
			}
		}
	}
	
	/**
	 * A call made while a fetch is running is dropped rather than queued. Otherwise it sets up
	 * empty maps and resets the walk state before the first request, and all later progress
	 * happens in the response callbacks.
	 */
	public void fetchData()
	{
		if( _obj.size() <= 0 ) {	// Nothing to retrieve yet
			return;
		}

		if( _fetchDataIndex >= 0 ) {
			if( Debug.isEnabled( 45 ) ) {
				Debug.debugMessage( "Ignoring refetch" );
			}
			return;
		}
		
		_newCData			= new ValueData();
		_newInstData		= new InstanceData();
		_dataChanged		= false;

		_fetchDataIndex		= 0;
		_fetchInstanceIndex = -1;
		_fetchMVIStatus		= -1;
		_fetchPhase			= 0;

		if( _useTableWalk ) {
			_startNextPDU( _agentSession.getSnmpSession() );
		} else {
			_startSequentialGetForNextObject( _agentSession.getSnmpSession() );
		}
	}	

	/**
	 * Linear search; with duplicate names the first added object wins, and name must not be null.
	 */
	private int getObjectIndexByName(String name) {
		for (int i = 0; i < _obj.size(); i++) {
			MibObject mObj = (MibObject) _obj.get(i);
			if (name.equals(mObj.getName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Null-safe lookup used by updateTableMatchingInstances.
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
	 * The callback runs while holding this object's lock, and any Throwable from it is logged so
	 * the busy flag is still cleared. _fetchDataIndex is reset only after the callback, so a
	 * fetchData call made inside dataFetchCompleted is ignored as a refetch.
	 */
	private void notifyListener( SnmpSession session ) {
		if( _user != null  ) {
			if( _enableCallback ) {
				try {
					synchronized (this) {
						_user.dataFetchCompleted( this, _dataChanged );
					}
				} catch( Throwable t ) {
					Log.topMessage( 1, "Internal traceback from MibData.notifyListener", t );
					if (!Utils.isDaemonMode()) {
						Utils.errorDlg(null, Utils.getResourceString("MESG_TRACEBACK_ERROR"));
					}
				}
			}
		}
		
		_fetchDataIndex = -1;
	}
	
	/**
	 * Per-value comparisons may already have set _dataChanged. Otherwise the maps are compared by
	 * size and by every key and value, so a row that vanished (e.g. 10 entries before, 8 now)
	 * counts as a change. Only a change swaps in the new maps; otherwise the old ones stay
	 * readable.
	 */
	private void _doPostFetchProcessing() {
		if( !_dataChanged ) {
			if( _newCData.size() == _cData.size() ) {
				Enumeration keys = _newCData.keys();
				while (keys.hasMoreElements()) {
					Object key = keys.nextElement();
					if (!_cData.containsKey(key)) {
						_dataChanged = true;
						break;
					}
					String prev = (String) _cData.get(key);
					String curr = (String) _newCData.get(key);

					if (!prev.equals(curr)) {
						_dataChanged = true;
						break;
					}				
				}
			} else {
				_dataChanged = true;
			}
		}
		
		if (_dataChanged) {
			_cData = _newCData;
			_instData = _newInstData;
			_newCData = null;
			_newInstData = null;
		}
	}
	
	
	// PollEventListener implementation
	public void receivedPollEvent() {
		// A poll starts a fetch only for an active object with a user and callbacks enabled.
		if( !_disposed && _user != null && _enableCallback ) {
			fetchData();
		}
	}

	private boolean _isFetchingData() {	
		if (_fetchDataIndex >= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Skips table entries, because columns carry their own oids. Scalars are read with one GET and
	 * columns are walked with GETNEXT from the column oid. When no leaf is left, the fetch is
	 * finished and the user is notified. A null session only clears the busy flag, without a
	 * callback.
	 */
	private void _startSequentialGetForNextObject( SnmpSession session ) {
		if( _disposed ) {
			return;
		}

		LeafObject lObj = null;
		while (_fetchDataIndex < _obj.size() ) {
			MibObject mObj = (MibObject)_obj.get(_fetchDataIndex);
			if( mObj instanceof LeafObject ) {
				lObj = (LeafObject)mObj;
				break;
			}
			else {
				_fetchDataIndex++;
			}
		}

		if( lObj == null ) { // No more leaf objects, we're done
			_doPostFetchProcessing();
			notifyListener( session );
			return;
		}
		
		String oid = lObj.getOid();
		if( !lObj.isColumnarObject() ) { // Scalar, so append ".0" to the oid
			oid = oid + ".0";
		}

		SnmpVarBind[] vb = { new SnmpVarBind(oid) };
		SnmpPduRequest pdu = null;

		// Columnar objects are walked with GETNEXT starting from the
		// column oid; scalars are fetched with a simple GET.
		if( lObj.isColumnarObject() ) {
			// Cleared so the first answer of a new walk is never taken for a repeat.
			_lastVariable = "";
			pdu = new SnmpPduRequest(SnmpPduPacket.GETNEXT, vb);
			if( Debug.isEnabled( 95 )) Debug.debugMessage(toString() + " - Sending GETNEXT for " + lObj.getName());
		}
		else {
			pdu = new SnmpPduRequest(SnmpPduPacket.GET, vb);
			if( Debug.isEnabled( 95 )) Debug.debugMessage(toString() + " - Sending GET for " + lObj.getName());
		}

		pdu.setRequestId( SnmpPduPacket.nextSequence() );
		if( session != null ) {	// Could be null if disposed
			session.send(pdu, this);
		} else {
			_fetchDataIndex = -1;
		}
	}
	
	/**
	 * Runs once per request step: phase 0 batches every supported scalar into one GET; if there is
	 * none, the same call goes on to the tables. Phase 2 scans _obj from _fetchDataIndex for the
	 * next table with work left, and once none remains it commits and notifies.
	 */
	private void _startNextPDU( SnmpSession session )
	{
		if (_disposed) {
			return;
		}

		if (session != null) {
			SnmpPduRequest pdu = null;
			MDSnmpVarBind vb = null;
			
			// always fetch leaf objects first in normal operation.
			if( _fetchPhase == 0 ) {
				_fetchPhase = 1;
				for( int i = 0; i < _obj.size(); i++ ) {
					MibObject mObj = (MibObject)_obj.get( i );				
					if( !(mObj instanceof TableObject) ) {
						LeafObject lObj = (LeafObject)mObj;
						if( lObj.isSupported() && !lObj.isColumnarObject() ) {
							if( pdu == null ) {
								pdu = new SnmpPduRequest(SnmpPduPacket.GET);
								pdu.setRequestId( SnmpPduPacket.nextSequence() );
							}
							String oid = lObj.getOid();
							oid = oid + ".0";
							// Each varbind records its _obj position so the response, matched by
							// position, can be stored under the right handle.
							vb = new MDSnmpVarBind(oid, i );
							pdu.addVarBind(vb);
						}
					}
				}
				
				if( pdu != null ) {			
					_lastPDU = pdu;
					session.send( pdu, this );
					return;
				}
			}

			_fetchPhase = 2;	
			while( _fetchDataIndex < _obj.size() ) {
				MibObject mObj = (MibObject)_obj.get( _fetchDataIndex );				
				if( mObj instanceof TableObject ) {
					TableObject tObj = (TableObject)mObj;
					int maxVarInstancesPerPDU = tObj.getMaxVarInstancesPerPDU();
					if( tObj.isFullIndexSpecified() ){
						if( maxVarInstancesPerPDU > 0 ) {
							// A short previous batch ended the table, so the state resets and the
							// loop moves on to the next object at the increment below.
							if( _fetchMVIStatus == 0 ) {
								if( Debug.isEnabled( 95 )) Debug.debugMessage(toString() + " - Finished Multi Varbind Table GET : " + _fetchDataIndex);
								_fetchMVIStatus = -1;
							} else {
								if (Debug.isEnabled(95)) Debug.debugMessage(toString() + " - Starting Multi Varbind Table GET : " + _fetchDataIndex);
								int instCount = 0;
								String nextInst[] = new String[maxVarInstancesPerPDU];
								pdu = null;
								// getInstance returns "" past the list end, which ends the batch.
								// For example, with a batch size of 3 and instances 1,2,3,4: the
								// first call sends 1,2,3, the second sends 4 with status 0, and
								// the third moves on.
								for( ; instCount < maxVarInstancesPerPDU; instCount++ ) {
									nextInst[instCount] = tObj.getInstance( ++_fetchInstanceIndex );
									if( Debug.isEnabled( 95 ) ) Debug.debugMessage(toString() + " - Multi Varbind Table GET Instance " + nextInst[instCount]);
									if( nextInst[instCount].equals("") ) {
										_fetchInstanceIndex = -1;
										break;
									}
								}
								
								// The list was used up exactly at the previous batch, e.g. three
								// instances with a batch size of 3, so nothing is sent and the
								// table is done.
								if( instCount == 0 ) {
									_fetchMVIStatus = -1;
								} else {
									pdu = new SnmpPduRequest(SnmpPduPacket.GET);
									pdu.setRequestId( SnmpPduPacket.nextSequence() );
									// Columns always come after their table in _obj, so the scan
									// starts right after it; unsupported columns are left out.
									for( int i=_fetchDataIndex+1; i < _obj.size(); i++ ) {
										MibObject mObj2 = (MibObject)_obj.get( i );				
										if( mObj2 instanceof LeafObject ) {
											LeafObject lObj = (LeafObject)mObj2;
											if( lObj.isSupported() && lObj.getTableIndex() == _fetchDataIndex ) {
												for( int j=0; j < instCount; j++ ) {
													vb = new MDSnmpVarBind(lObj.getOid()+"."+nextInst[j], i );
													pdu.addVarBind(vb);
												}
											}
										}
									}
									
									if( instCount < maxVarInstancesPerPDU )  {
										_fetchMVIStatus = 0; // Flag that this will complete the set
									} else {
										_fetchMVIStatus = instCount;
									}
									
									_lastPDU = pdu;
									session.send( pdu, this );
									return;
								}
							}
						} else {
							// Fetch table by full index only one instance at a time
							String nextInst = tObj.getInstance( ++_fetchInstanceIndex );
							if( nextInst.equals("") ) {
								_fetchInstanceIndex = -1;
							} else {
								pdu = new SnmpPduRequest(SnmpPduPacket.GET);
								pdu.setRequestId( SnmpPduPacket.nextSequence() );
								for( int i=_fetchDataIndex+1; i < _obj.size(); i++ ) {
									MibObject mObj2 = (MibObject)_obj.get( i );				
									if( mObj2 instanceof LeafObject ) {
										LeafObject lObj = (LeafObject)mObj2;
										if( lObj.isSupported() && lObj.getTableIndex() == _fetchDataIndex ) {
											vb = new MDSnmpVarBind(lObj.getOid()+"."+nextInst, i );
											pdu.addVarBind(vb);
										}
									}
								}
								
								_lastPDU = pdu;
								session.send( pdu, this );
								return;
							}
						}
					}
					else {
						// One GETNEXT covers every column of the table, supported or not. The
						// index moves past the table before sending, so once _processMultiVarPDU
						// ends the walk, the scan resumes at the next object. A table with no
						// columns sends nothing.
						pdu = new SnmpPduRequest(SnmpPduPacket.GETNEXT);
						pdu.setRequestId( SnmpPduPacket.nextSequence() );
						for( int i=_fetchDataIndex+1; i < _obj.size(); i++ ) {
							MibObject mObj2 = (MibObject)_obj.get( i );				
							if( mObj2 instanceof LeafObject ) {
								LeafObject lObj = (LeafObject)mObj2;
								if( lObj.getTableIndex() == _fetchDataIndex ) {
									vb = new MDSnmpVarBind(lObj.getOid(), i );
									pdu.addVarBind(vb);			
								}
							}
						}
						
						if( pdu.getLength() > 0 ) {
							_fetchDataIndex++;
							_lastPDU = pdu;
							session.send( pdu, this );
							return;
						}
					}
				}
				_fetchDataIndex++;
			}
			
			// Done fetching all of the data, time to post process what we just received
			_doPostFetchProcessing();
			notifyListener( session );
		} else {
			_fetchDataIndex = -1;
		}
	}

	/**
	 * Prints committed values to standard output, scalars as name.0 and columns once per recorded
	 * instance that has a value.
	 */
	public void dumpData() {
		for( int i = 0; i < _obj.size(); i++ ) {
			MibObject mObj = (MibObject)_obj.get( i );
				
			if( !(mObj instanceof TableObject) ) {
				LeafObject lObj = (LeafObject)mObj;

				if( !lObj.isColumnarObject() ) {
					System.out.println( lObj.getName() + ".0 : " + _cData.getValue(i, "0") );
				} else {
					int tabIndex = lObj.getTableIndex();
					if( tabIndex < 0 ) {
						Log.bottomMessage( "Table Object ("+lObj.getName()+") not defined in MibData" );
						Log.topMessage( 1, "Internal error in MibData.getValue" );
					} else {
						for( int instIx = 0; instIx < _instData.getInstanceCount( tabIndex ); instIx++ ) {
							String instance = _instData.getInstance( tabIndex, instIx );
							
							if( _cData.getValue(i, instance) != null ) {
								System.out.println( lObj.getName() + "." + instance + " : " + _cData.getValue(i, instance) );
							}
						}
					}
				}
			}
		}
	}
	
	// SnmpHandler Implementation
	public synchronized void snmpReceivedPdu(SnmpSession snmpSession, int command, SnmpPduPacket pdu) 
	{
		// Any exception clears the busy flag so a later fetchData can start again; the user is not
		// notified for that fetch.
		try {
			if (Debug.isEnabled(95))
				Debug.debugMessage(toString() + " - Received Data ");

			if (_disposed) {
				return;
			}

			// Make safety checks on the incoming pdu data
			SnmpPduRequest req = null;
			// Only a RESPONSE held in an SnmpPduRequest is processed.
			if (!(pdu instanceof SnmpPduRequest) || pdu.getCommand() != SnmpPduPacket.RESPONSE) {
				Log.topMessage(1, Utils.getResourceString("MESG_MIBDATA_BAD_SNMP_RESPONSE") + pdu.getCommand());
				return;
			}

			req = (SnmpPduRequest) pdu;

			if( _useTableWalk ) {
				_processMultiVarPDU( snmpSession, req );
			} else {
				_processSequentialPDU( snmpSession, req );
			}
		} catch (Exception e) {
			Log.topMessage(1, "Trace", e);
			_fetchDataIndex = -1;
		}
	}

	/**
	 * Relies on _fetchDataIndex pointing at the leaf whose request is outstanding; each branch
	 * either advances it and requests the next object or continues the same column walk.
	 */
	public void _processSequentialPDU( SnmpSession snmpSession, SnmpPduRequest req ) {
		LeafObject lObj = (LeafObject)_obj.get( _fetchDataIndex );
		
		if( req.getErrorStatus() != 0 ) {
			// A failed scalar is stored as "" so the comparison sees it; a failed column walk just
			// ends.
			if( !lObj.isColumnarObject() ) {
				_agentSession.showSNMPError( _getFormattedSNMPErrorMessage(req) );
				_newCData.setValue(_fetchDataIndex, "0", "" ); // Make a note of it
			}
			
			// We got an error, but don't stop trying
			// Just move on to the next object
			_fetchDataIndex++;
			_startSequentialGetForNextObject( snmpSession );
			return;
		}

		SnmpVarBind vb = req.getVarBindAt(0);
		
		if( Debug.isEnabled( 100 ) ) {
			Debug.debugMessage( vb.getName().toString() + ": " + vb.getValue().toString() );
		}

		if( _lastVariable != null && _lastVariable.equals( vb.getName().toString() ) ) {
			// The agent returned the same variable again; move on to
			// the next object instead of looping forever
			if( Debug.isEnabled( 90 ) ) {
				Debug.debugMessage( "Agent looping on GETNEXT at "+vb.getName().toString() );
			}
			_fetchDataIndex++;
			_startSequentialGetForNextObject( snmpSession );
			return;			
		} else {
			_lastVariable = vb.getName().toString();
		}
		
		if( !lObj.isColumnarObject() ) {
			String newVal = _getStringValue( vb.getValue() );
			_newCData.setValue( _fetchDataIndex, "0", newVal );

			// Compare old and new values for leafIndex
			String prevVal = _cData.getValue( _fetchDataIndex, "0" );
			if( prevVal == null || !prevVal.equals(newVal) )
			{
				if (Debug.isEnabled(85)) {
					Debug.debugMessage("Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \"" + newVal + "\"");
				}
				_dataChanged = true;
			}

			
			_fetchDataIndex++;
			_startSequentialGetForNextObject( snmpSession );
			return;
		}

		// Strips the column oid and its dot, e.g. name 1.3.6.1.2.1.2.2.1.2.5 under column
		// 1.3.6.1.2.1.2.2.1.2 gives instance "5".
		String instance = vb.getName().toString();
		if( instance.startsWith( lObj.getOid() ) ) {
			instance = instance.substring( lObj.getOid().length() +1 );
		}
		else {	// Is this an indication that we've finished the current walk?
			// The response has left the column. If the next object is a leaf whose oid starts the
			// returned name, the response is used as that leaf's first value instead of sending
			// another request.
			_fetchDataIndex++;
			if( _fetchDataIndex >= _obj.size() ) {
				_startSequentialGetForNextObject( snmpSession );
				return;
			}
			
			MibObject mObj = (MibObject)_obj.get( _fetchDataIndex );
			if( mObj instanceof TableObject ) {
				_startSequentialGetForNextObject( snmpSession );
				return;
			}
			
			lObj = (LeafObject)mObj;
			if( !instance.startsWith( lObj.getOid() ) ) {
				_startSequentialGetForNextObject( snmpSession );
				return;
			}
			
			if( !lObj.isColumnarObject() ) {
				String newVal = _getStringValue( vb.getValue() );
				_newCData.setValue( _fetchDataIndex, "0", newVal );
	
				// Compare old and new values for leafIndex
				String prevVal = _cData.getValue( _fetchDataIndex, "0" );
				if( prevVal == null || !prevVal.equals(newVal) )
				{
					if (Debug.isEnabled(85)) {
						Debug.debugMessage("Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \"" + newVal + "\"");
					}
					_dataChanged = true;
				}
	
				
				_fetchDataIndex++;
				_startSequentialGetForNextObject( snmpSession );
				return;
			}			
			
			// It must be a columnar object...
			instance = instance.substring( lObj.getOid().length() +1 );
		}
		
		if( instance != null ) {
			int tabIndex = lObj.getTableIndex();
			TableObject table = (TableObject)_obj.get( tabIndex );

			// Rows rejected by the patterns are not stored, but the walk still continues from the
			// returned name below.
			if( table.instanceMatches( instance ) ) 
			{
				_newInstData.addInstance( tabIndex, instance );
				String newVal = _getStringValue( vb.getValue() );
				_newCData.setValue( _fetchDataIndex, instance, newVal );
	
				// Compare old and new values for leafIndex+instance
				String prevVal = _cData.getValue( _fetchDataIndex, instance );
				if( prevVal == null || !prevVal.equals(newVal) )
				{
					if (Debug.isEnabled(85)) {
						Debug.debugMessage("Data for "+lObj.getName()+"."+instance+" changed from \"" + prevVal + "\" to \"" + newVal + "\"");
					}
					_dataChanged = true;
				}
			}
		}
		
		// The next GETNEXT starts from the name just returned, so the walk advances one row per
		// round trip.
		SnmpVarBind[] vblist = { new SnmpVarBind(vb.getName()) };
		SnmpPduRequest newReq = new SnmpPduRequest(SnmpPduPacket.GETNEXT, vblist);
		newReq.setRequestId( SnmpPduPacket.nextSequence() );
		if( Debug.isEnabled( 100 )) Debug.debugMessage(toString() + " - Sending GETNEXT for " + lObj.getName());
		snmpSession.send(newReq, this);
	}
	
	/**
	 * Handles answers to every request built by _startNextPDU, matching response varbind i to sent
	 * varbind i of _lastPDU. A differing count is only logged.
	 */
	public void _processMultiVarPDU( SnmpSession snmpSession, SnmpPduRequest req ) {
		if( _lastPDU == null ) {
			Log.topMessage( 1, "MibData._processMultVarPDU - lastPDU is null" );
			_startNextPDU( snmpSession );
			return;
		}
		
		if( _lastPDU.getLength() != req.getLength()  ) {
			Log.bottomMessage( "Sent PDU's varbind count : " + _lastPDU.getLength() );
			Log.middleMessage( "Recd PDU's varbind count : " + req.getLength() );
			Log.topMessage( 1, "MibData._processMultiVarPDU - Varbind mismatch" );
		}

		// The error index is 1-based: with 3 varbinds sent and index 2, position 1 is removed. Its
		// leaf is marked unsupported, which also leaves it out of later scalar and full-index
		// GETs, and the trimmed request is re-sent with a new id.
		if( req.getErrorStatus() != 0 && req.getErrorIndex() > 0 
				&& _lastPDU != null
				&& _lastPDU.getLength() >= req.getErrorIndex() ) {
			// An error status means one of the requested objects is not
			// available. Mark it as unsupported, remove it from the sent
			// varbind list and re-issue the remaining pdu.
			MDSnmpVarBind sentVb = (MDSnmpVarBind)_lastPDU.getVarBindAt( req.getErrorIndex() -1);
			int objIndex = sentVb.getObjIndex();
			MibObject mObj = (MibObject)_obj.get( objIndex );
			if( mObj instanceof LeafObject ) {
				LeafObject lObj = (LeafObject)mObj;
				lObj.setSupported( false );
			}
			_lastPDU.removeVarBindAt( req.getErrorIndex() -1);
			_lastPDU.setRequestId( SnmpPduPacket.nextSequence() );
			snmpSession.send(_lastPDU, this);
			return;
		}
		
		SnmpPduRequest newReq = null;
		// Process the PDU data that we got back.  Would normally expect
		// this to be varbinds describing multiple columns of a given row
		for( int i = req.getLength()-1; i >= 0; i-- ) {
			SnmpVarBind vb = req.getVarBindAt(i);
			MDSnmpVarBind sentVb = (MDSnmpVarBind)_lastPDU.getVarBindAt( i );
			int objIndex = sentVb.getObjIndex();
			LeafObject lObj = (LeafObject)_obj.get( objIndex );
			
			if( Debug.isEnabled( 100 ) ) {
				Debug.debugMessage( vb.getName().toString() + ": " + vb.getValue().toString() );
			}

			if( !lObj.isColumnarObject() ) {
				String newVal = _getStringValue( vb.getValue() );
				_newCData.setValue( objIndex, "0", newVal );

				// Compare old and new values for leafIndex
				String prevVal = _cData.getValue( objIndex, "0" );
				if( prevVal == null || !prevVal.equals(newVal) )
				{
					if (Debug.isEnabled(85)) {
						Debug.debugMessage("Data for scalar " + lObj.getName() + " changed from \"" + prevVal + "\" to \"" + newVal + "\"");
					}
					_dataChanged = true;
				}

				continue;
			}
			
			int tabIndex = lObj.getTableIndex();
			TableObject table = (TableObject)_obj.get( tabIndex );

			// Full-index answers come from exact GETs, so the instance is the name minus the
			// column oid and dot, with no match filtering.
			if( table.isFullIndexSpecified() ) {
				String instance = vb.getName().toString();
				instance = instance.substring( lObj.getOid().length() +1 );
				_newInstData.addInstance( tabIndex, instance );
				String newVal = _getStringValue( vb.getValue() );
				_newCData.setValue( objIndex, instance, newVal );

				// Compare old and new values for leafIndex+instance
				String prevVal = _cData.getValue( objIndex, instance );
				if( prevVal == null || !prevVal.equals(newVal) )
				{
					if (Debug.isEnabled(85)) {
						Debug.debugMessage("Data for "+lObj.getName()+"."+instance+" changed from \"" + prevVal + "\" to \"" + newVal + "\"");
					}
					_dataChanged = true;
				}				
			} else {
				String instance = vb.getName().toString();
				_lastOid = instance;
				// The name must still lie under the column and be longer than it; otherwise that
				// column's walk ends and its sent varbind is dropped.
				if( instance.startsWith( lObj.getOid() ) && instance.length() > lObj.getOid().length() ) {
					instance = instance.substring( lObj.getOid().length() +1 );
					// An instance already stored in this fetch means the agent wrapped or
					// repeated, so that column stops.
					if( _newCData.getValue(objIndex, instance) != null ) {
						// Getnext brought in a varbind that we already
						// have, so drop it from the sent varbinds
						if( Debug.isEnabled( 10 ) ) {
							Debug.debugMessage( "Repeating object while doing a getnext : "+vb.getName().toString() );
						}
						_lastPDU.removeVarBindAt(i);
						continue;
					}

					if( newReq == null ) {
						newReq = new SnmpPduRequest(SnmpPduPacket.GETNEXT);
					}
					
					if( table.instanceMatches( instance ) ) 
					{
						_newInstData.addInstance( tabIndex, instance );
						String newVal = _getStringValue( vb.getValue() );
						_newCData.setValue( objIndex, instance, newVal );
	
						// Compare old and new values 
						String prevVal = _cData.getValue( objIndex, instance );
						if( prevVal == null || prevVal.equals(newVal) == false )
						{
							if (Debug.isEnabled(85)) {
								Debug.debugMessage("Data for "+lObj.getName()+"."+instance+" changed from \"" + prevVal + "\" to \"" + newVal + "\"");
							}
							_dataChanged = true;
						}
					}
					
					// Added whether or not the row matched, so filtering never cuts a walk short;
					// the column continues from this name.
					newReq.addVarBindAt( 0, new MDSnmpVarBind(vb.getName().toString(), objIndex) );
				} else {
					_lastPDU.removeVarBindAt(i);			
				}
			}
		}
		
		// When every column has ended, no request is pending and _startNextPDU moves on; otherwise
		// _lastPDU becomes the new request so the next answer lines up with it.
		if( newReq != null && newReq.getLength() > 0 ) {
			newReq.setRequestId( SnmpPduPacket.nextSequence() );
			_lastPDU = newReq;
			snmpSession.send(newReq, this);
		}
		else {
			_startNextPDU( snmpSession );
		}
	}

	/**
	 * Keeps SET replies out of the fetch path; any RESPONSE, even one with an error status, starts
	 * fetchData, which is dropped if a fetch is already running. Timeouts and internal errors go
	 * to the outer handlers.
	 */
	private SnmpHandler _createSetSnmpHandler() {
		SnmpHandler handler = new SnmpHandler() {

			public void snmpReceivedPdu(SnmpSession snmpSession, int command, SnmpPduPacket pdu) {
				SnmpPduRequest req = null;
				if (pdu instanceof SnmpPduRequest && pdu.getCommand() == SnmpPduPacket.RESPONSE) {
					req = (SnmpPduRequest) pdu;
					if (Debug.isEnabled(40))
						Debug.debugMessage("Received pdu for SET request");

					if (req.getErrorStatus() != 0) {
						_agentSession.showSNMPError( _getFormattedSNMPErrorMessage(req) );
					}

					if (Debug.isEnabled(40))
						Debug.debugMessage("Forcing a refetch on SET completion");
					MibData.this.fetchData();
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
		return handler;
	}

	/**
	 * Converts each response value to the string form stored in ValueData and compared between
	 * fetches.
	 */
	private String _getStringValue(SnmpSyntax valobj) {
		String rs;

		// All values are converted to String
		switch (valobj.typeId()) {

		case SMI_INTEGER: {
			int value = ((SnmpInt32) valobj).getValue();
			rs = String.valueOf(value);
			break;
		}

		case SMI_STRING: {
			byte[] value = ((SnmpOctetString) valobj).getString();

			// if the string contains any non-printable characters
			// then just print out the hex codes without any formatting.
			boolean asHex = false;
			// The last byte is not examined, so a single trailing control byte such as a NUL
			// terminator does not force hex output.
			for (int i = 0; i <= value.length - 2; i++) {
				byte b = value[i];
				if (b < 0x20 && b != '\n' && b != '\r' || b == 0x7f) {
					asHex = true;
					break;
				}
			}

			// Each byte becomes two upper-case hex digits with no separators, e.g. bytes 0x01 0xAB
			// give "01AB".
			if (asHex) {
				StringBuffer b = new StringBuffer();
				for (int i = 0; i < value.length; i++) {
					int x = value[i] & 0xff;
					if (x < 16) {
						b.append('0');
					}
					b.append(Integer.toString(x, 16).toUpperCase());
				}
				rs = b.toString();
			} else {
				rs = new String(value);
			}

			break;
		}
		
		case SMI_OBJECTID:
			rs = ((SnmpObjectId) valobj).toString();
			break;

		case SMI_COUNTER32: {
			long value = ((SnmpCounter32) valobj).getValue();
			rs = String.valueOf(value);
			break;
		}

		case SMI_COUNTER64: {
			// BigInteger keeps the full unsigned 64-bit range in the string.
			BigInteger value = ((SnmpCounter64) valobj).getValue();
			rs = value.toString();
			break;
		}

		case SMI_GAUGE32: {
			long value = ((SnmpGauge32) valobj).getValue();
			rs = String.valueOf(value);
			break;
		}

		case SMI_TIMETICKS: {
			long value = ((SnmpTimeTicks) valobj).getValue();
			rs = String.valueOf(value);
			break;
		}

		case SMI_PHYADDRESS:
			rs = ((SnmpIPAddress) valobj).toString();
			break;

		default:
			rs = valobj.toString();
			break;

		} // switch()

		return rs;
	}

	/**
	 * Turns a string into the SNMP value for a SET. A string that will not parse as a number is
	 * logged and returns null. Counter64 and object ids are not caught here and throw on bad input.
	 * Unknown types return null, which makes setValue send nothing.
	 */
	private SnmpSyntax _createSnmpSyntaxObject(int typeId, String strValue ) {
		// Note: Some data types are not currently supported
		// For type info see org.opennms.protocols.snmp.SnmpSyntax
		// It is assumed that the data item is _not_ read-only,
		// and the syntax allows a set operation.
		switch( typeId ) {
			// Parsed as int, so a number beyond the int range is logged and yields null like any
			// bad text.
			case SMI_INTEGER:
			{
				int value = 0;
				try {
					value = Integer.parseInt( strValue );
				} catch( NumberFormatException e ) {
					Log.topMessage( 1, "Unable to convert string ("+strValue+") to integer", e );
					return null;
				}
				return new SnmpInt32( value );
			}
			
			case SMI_COUNTER32:
			{
				long value = 0;
				try {
					value = Long.parseLong( strValue );
				} catch( NumberFormatException e ) {
					Log.topMessage( 1, "Unable to convert string ("+strValue+") to long", e );
					return null;
				}
				return new SnmpCounter32( value );
			}
				
			case SMI_GAUGE32:
			{
				long value = 0;
				try {
					value = Long.parseLong( strValue );
				} catch( NumberFormatException e ) {
					Log.topMessage( 1, "Unable to convert string ("+strValue+") to long", e );
					return null;
				}
				return new SnmpGauge32( value );
			}

			case SMI_TIMETICKS:
			{
				long value = 0;
				try {
					value = Long.parseLong( strValue );
				} catch( NumberFormatException e ) {
					Log.topMessage( 1, "Unable to convert string ("+strValue+") to long", e );
					return null;
				}
				return new SnmpTimeTicks( value );
			}

			case SMI_COUNTER64:
				return new SnmpCounter64( new BigInteger( strValue ) );
				
			case SMI_STRING:
				// Bytes use the platform default charset.
				return new SnmpOctetString( strValue.getBytes() );

			case SMI_OBJECTID:
				return new SnmpObjectId( strValue );
				
			case SMI_PHYADDRESS:
			{
				byte[] ba = Utils.getIPAddressAsByteArray( strValue );
				return new SnmpIPAddress( ba );
			}
			
			default:
				break;
		}
		
		return null;
	}

	/**
	 * Maps SNMP error-status codes to resource keys: 1 tooBig, 2 noSuchName, 3 badValue, 4
	 * readOnly, 6 noAccess, 17 notWritable. Any other status uses the generic text followed by the
	 * number, e.g. 5 gives the OTHER message plus " 5".
	 */
	private String _getFormattedSNMPErrorMessage(SnmpPduRequest req) {
		String ecsTag = null;
		switch (req.getErrorStatus()) {
		case 1:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_TOOBIG";
			break;
		case 3:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_BADVALUE";
			break;
		case 2:
			ecsTag = "MESG_MIBDATA_SNMP_ERROR_NOSUCHNAME";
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

		String mesg;
		if (ecsTag == null) {
			mesg = 		Utils.getResourceString("MESG_MIBDATA_SNMP_ERROR_OTHER") + " " + req.getErrorStatus();
		} else {
			mesg = Utils.getResourceString(ecsTag);
		}

		return mesg;
	}
	
	/**
	 * A SET timeout shows its own message and leaves fetch state alone. A fetch timeout clears the
	 * busy flag so the next poll can start over, without notifying the user. Dialogs are skipped
	 * in daemon mode.
	 */
	public void snmpTimeoutError( SnmpSession snmpSession, SnmpSyntax snmpSyntax ) {
		if (_disposed)
			return;

		if( snmpSyntax instanceof SnmpPduPacket && ((SnmpPduPacket)snmpSyntax).getCommand() == SnmpPduPacket.SET ) {
			if( !Utils.isDaemonMode() )
				_agentSession.showSNMPSetTimeoutError( Utils.getResourceString("MESG_MIBDATA_SNMP_TIMEOUT") );

			return;
		}
		
		if (!Utils.isDaemonMode())
			_agentSession.showSNMPTimeoutError(Utils.getResourceString("MESG_MIBDATA_SNMP_TIMEOUT"));
	
		if (_fetchDataIndex >= 0) {
			_fetchDataIndex = -1;
		}
	}

	/**
	 * Only logs the error code; fetch state is left as it is.
	 */
	public void snmpInternalError( SnmpSession snmpSession, int param, SnmpSyntax snmpSyntax ) {
		if (_disposed)
			return;

		Log.bottomMessage(Utils.getResourceString("MESG_MIBDATA_ERROR_CODE") + param);
		Log.topMessage( 1, Utils.getResourceString("MESG_MIBDATA_UNEXPECTED_ERROR"));
	}

	
	/**
	 * Base of every registry entry; the oid carries no instance suffix.
	 */
	public class MibObject {
		private String		_name;
		private String		_oid;
		
		private MibObject() {
		}
		
		public MibObject( String name, String oid ) {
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
	
	/**
	 * _tableIx is -1 for scalars and the table's _obj position for columns; _supported is cleared
	 * when the agent reports an error for the leaf.
	 */
	public class LeafObject extends MibObject {
		private int 	_type;
		private boolean	_supported;
		private int		_tableIx;
		
		public LeafObject( String name, String oid, int type ) {
			super( name, oid );
			_type = type;
			_tableIx = -1;
			_supported = true;
		}
		
		public void setTableIndex( int tableIx ) {
			_tableIx = tableIx;
		}
		
		public int getTableIndex() {
			return _tableIx;
		}
		
		public int getObjType() {
			return _type;
		}
		
		boolean isColumnarObject() {
			if( _tableIx >= 0 ) {
				return true;
			}
			return false;
		}
		
		boolean isSupported() {
			return _supported;
		}
		
		void setSupported( boolean supported ) {
			_supported = supported;
		}
	}
	
	/**
	 * _matchIx holds either patterns for a walked table or the exact instances for a full-index
	 * table, depending on _fullIndex.
	 */
	public class TableObject extends MibObject {
		private String[]	_matchIx;
		private boolean		_fullIndex;
		private int			_maxVarInstancesPerPDU;
		
		public TableObject( String name, String oid, String[] matchInstances, boolean fullIndex ) {
			super( name, oid );
			_matchIx = matchInstances;
			_fullIndex = fullIndex;
			_maxVarInstancesPerPDU = 0;
		}

		public TableObject( String name, String oid, String[] matchInstances, int maxVarInstancesPerPDU ) {
			super( name, oid );
			_matchIx = matchInstances;
			_fullIndex = true;
			_maxVarInstancesPerPDU = maxVarInstancesPerPDU;
		}

		void updateMatchingInstances( String[] matchInstances ) {
			_matchIx = matchInstances;
		}
		
		boolean isFullIndexSpecified() {
			return _fullIndex;
		}
		
		int getMaxVarInstancesPerPDU() {
			return _maxVarInstancesPerPDU;
		}
		
		int getInstanceCount() {
			return _matchIx.length;
		}
		
		/**
		 * Returns "" past the end, the marker _startNextPDU uses to finish a full-index table.
		 */
		String getInstance( int index ) {
			if( index >= 0 && index < _matchIx.length ) {
				return _matchIx[ index ];
			}
			
			return "";
		}
		
		/**
		 * Patterns are tried in order, and a null list accepts everything. A "?." pattern decides
		 * at once: "?.5" skips the instance's first component, so "3.5" becomes "5" and matches,
		 * and no later pattern is tried. A plain pattern is a string prefix, so "1.2" matches
		 * "1.2.7".
		 */
		boolean instanceMatches( String instance ) {
			if( _matchIx == null ) {
				return true;
			}
			
			for( int i=0; i < _matchIx.length; i++ ) {
				String inst = _matchIx[i];
				
				// Is inst of format ?.<something>
				if( inst.length() > 1 && inst.charAt(0) == '?' && inst.charAt(1) == '.' ) {
					// Skip the first component of the instance
					int toMatch = instance.indexOf('.')+1;
					// Without a dot, indexOf gives -1, toMatch is 0, and the whole instance is
					// compared.
					if( toMatch >= 0 && toMatch < instance.length() ) {
						instance = instance.substring( toMatch );
					}
					// Match the rest of the instance to make sure it is <something>
					if( instance.equals(inst.substring(2)) ) {
						return true;
					}
					return false;
				}
				
				// Is inst of format xxx.?<something>: only the first
				// character is compared
				if( inst.length() > 4 && inst.charAt(4) == '?' && inst.charAt(3) == '.' ) {
					if( inst.charAt(0) == instance.charAt(0) ) {
						return true;
					}
					return false;
				}
				
				if( instance.startsWith( inst ) ){
					return true;
				}
			}
			
			return false;
		}
	}

	
	/**
	 * Flat map keyed "handle,instance", e.g. object 4 row "2.1" is "4,2.1" and a scalar at
	 * position 4 is "4,0"; a null instance stores nothing and reads as null.
	 */
	public class ValueData extends Hashtable {
		String getValue(int handle, String instance) {
			if( instance == null ) {
				return null;
			}

			return (String) get(handle + "," + instance);
		}

		void setValue(int handle, String instance, String value) {
			if( instance == null ) {
				return;
			}

			put(handle + "," + instance, value);
		}
	}

	/**
	 * Maps String.valueOf(table position) to a LinkedList of instance strings in first-seen order;
	 * duplicates are skipped by a linear check.
	 */
	public class InstanceData extends Hashtable {
		
		void addInstance( int handle, String instance ) {
			Object obj = get( String.valueOf(handle) );
			LinkedList list = null;
			
			if( obj != null && obj instanceof LinkedList ) {
				list = (LinkedList)obj;
			}
			else {
				list = new LinkedList();
				put( String.valueOf(handle), list );
			}
			
			if( !_instanceExists( list, instance ) ) {
				list.addLast( instance );
			}
		}
		
		private boolean _instanceExists( LinkedList list, String instance ) {
			for( int i=0; i < list.size(); i++ ) {
				if( instance.equals( (String)list.get(i) ) ) {
					return true;
				}
			}
			return false;
		}
		
		boolean instanceExists( int handle, String instance ) {
			Object obj = get( String.valueOf(handle) );
			LinkedList list = null;
			
			if( obj != null && obj instanceof LinkedList ) {
				list = (LinkedList)obj;
				return _instanceExists( list, instance );
			}

			return false;
		}
		
		int getInstanceCount( int handle ) {
			Object obj = get( String.valueOf(handle) );
			LinkedList list = null;
			
			if( obj != null && obj instanceof LinkedList ) {
				list = (LinkedList)obj;
				return list.size();
			}
			
			return 0;
		}
		
		/**
		 * Returns null when the table has no list or the position is past its end.
		 */
		String getInstance( int handle, int index ) {
			Object obj = get( String.valueOf(handle) );
			LinkedList list = null;
			
			if( obj != null && obj instanceof LinkedList ) {
				list = (LinkedList)obj;
				if( index < list.size() ) {
					return (String)list.get(index);
				}
			}
			
			return null;			
		}
	}

	/**
	 * A varbind that remembers the _obj position it was requested for, so a response matched by
	 * position can be stored under the right handle.
	 */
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
