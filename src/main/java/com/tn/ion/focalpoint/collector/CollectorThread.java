/*
 * Polls one SNMP agent for per-port traffic counters and stores the change since the previous poll
 * in the database. run opens an agent session, registers sysUpTime and the table columns with a
 * MibData, starts the first fetch, then idles until stopCollection sets the stop flag. Each
 * completed fetch arrives through dataFetchCompleted, which builds one raw record per table row,
 * moves negative readings into the unsigned range, and passes each record to saveRecord.
 * saveRecord keeps the last raw record per BIA/port pair as a baseline and writes either the
 * difference from it or, after an agent reboot, the raw values. The callback and stopCollection
 * are both synchronized on this object, so a stop cannot interleave with a fetch being processed.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.AgentSession;
import com.tn.ion.focalpoint.MibData;
import com.tn.ion.focalpoint.MibDataUser;
import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Log;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Date;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;

public class CollectorThread extends Thread implements MibDataUser
{
    /**
     * Largest unsigned 32-bit value; it lifts negative agent readings into range and serves as the
     * modulus when a counter wraps between polls.
     */
    public static long	    COUNTER_MAX_VALUE = 4294967295L;
    FPDatabase	    _database;
    String	    _agent;
    AgentSession    _agentSession;
    /**
     * Uptime seen on the previous fetch; it starts at 0, so the first fetch can never count as a
     * reboot.
     */
    long	    _agentSysUpTime = 0;
    MibData	    _mibData;
    /**
     * Reused by every callback to compute the midnight timestamp; sharing it relies on
     * dataFetchCompleted being synchronized.
     */
    Calendar	    _calendar;
    DateFormat	    _dateFormat;
    /**
     * Maps a "bia/port" key to the last raw (not delta) record seen for that port, which is the
     * baseline for the next delta.
     */
    Hashtable	    _prevDataRecordHashtable;
    /**
     * Volatile so the sleeping loop in run sees a stop set from another thread without taking the
     * lock.
     */
    volatile boolean _stopped = false;
    
    int		    _port = 161;	
    String	    _readComm = "public";
    int		    _retries = 3;
    double	    _timeout = 5.0d;
    int		    _pollInterval = 60;	// seconds, configparams.PollRate
    
    /**
     * Only stores settings; no network work happens until the thread is started, and the poll
     * interval keeps its default.
     */
    public CollectorThread(FPDatabase database, String agent, int port, String readComm, double timeout, int retries)
    {
	super();
	_calendar = new GregorianCalendar();
	// Default-locale date/time formatter, read only by dumpDeltaDataRecord.
	_dateFormat = DateFormat.getInstance();
	_prevDataRecordHashtable = new Hashtable();
	
	_agent = agent;
	_database = database;
	_port = port;
	_readComm = readComm;
	_retries = retries;
	_timeout = timeout;
    }
    
    @Override
    public void run()
    {
	// Cleared on entry, so the loop below runs until stopCollection is called after this point.
	_stopped = false;

	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Starting Collector Thread for agent " + _agent);
	}
	
	// Open an Agent Session 
	openAgentSession();
	// openAgentSession leaves the session null when the host cannot be resolved or a socket error
	// occurs; the thread then ends without fetching anything.
	if (_agentSession == null)
	    return;
	
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("AgentSession created for agent " + _agent);
	}
	
	// Set up all the SMACFStats OIDs that we need to fetch
	// for this agent and fire off the first round of data 
	// fetch
	initMibData();
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Data fetch started for agent " + _agent);
	}
	
	// Our thread gets triggered by the dataFetchCompleted
	// callback from MibData. But we have to do something 
	// in the run method to keep the thread in running state
	// until the thread has to be stopped
	while(!_stopped)
	{
	    // All collection work happens in the callback; this loop only keeps the thread alive and
	    // checks the stop flag every two seconds, so the thread may exit up to two seconds after a
	    // stop. An interrupt is caught and ignored, so it does not end the loop by itself.
	    try
	    {
	    Thread.sleep(2000);
	    }
	    catch(InterruptedException ie)
	    {
	    }
	}
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Collector Thread exiting for agent " + _agent);
	}

    }
    
    /**
     * Sets the flag first so any later callback returns early, then disposes the MibData and
     * closes the session. Holding the monitor means a callback already inside dataFetchCompleted
     * finishes before the session is nulled.
     */
    public synchronized void stopCollection()
    {
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Stopping Collector Thread for agent " + _agent);
	}

	_stopped = true;
	
	if (_mibData != null)
	{
	    _mibData.dispose();
	    if (Debug.isEnabled(5))
	    {
		Debug.debugMessage("Disposed MibData for agent " + _agent);
	    }
	}
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Closing AgentSession for agent " + _agent);
	}
	// Reached even when the session never opened, in which case the argument is null.
	AgentSession.closeAgentSession(_agentSession);
	_agentSession = null;
	
	if (Debug.isEnabled(5))
	{
	    Debug.debugMessage("Stopped Collector Thread for agent " + _agent);
	}
    }
    
    // Set up all the SMACFStats OIDs that we need to fetch - both 
    // leaf and tabular
    private void initMibData()
    {
	// Every name registered here must match a name read back in dataFetchCompleted; a new column
	// needs a registration here, a read there and a field in DataRecord.
	_mibData = new MibData(_agentSession);

	// Add sysUpTime to check if we have had to reboot
	_mibData.addLeafObject("sysUpTime", ".1.3.6.1.2.1.1.3", 67);

	// Add the main table and all colums in it we are interested in
	_mibData.addTable("smacf100PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");

	// BIA and slot index identify the row and form the baseline key; they are stored as read, not
	// diffed.
	_mibData.addTableObject("smacf100PEntry", "smacf100PBiaIndex", 2, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PSlotIndex", 3, 2);
		
	// The Wrap columns pair with the octet counters next to them; getDeltaDataRecord uses their
	// change to add whole 32-bit wraps to the octet deltas.
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxOctets", 21, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PWrapTxOctets", 22, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxOctets", 23, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PWrapRxOctets", 24, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxDropPkts", 28, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxBroadcastPkts", 29, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxMulticastPkts", 30, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxUnicastPkts", 31, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxCollisions", 32, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxSingleCollision", 33, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxMultipleCollision", 34, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxDeferredTransmit", 35, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxLateCollision", 36, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxExcessiveCollision", 37, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxFrameInDisc", 38, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PTxPausePkts", 39, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxUndersizePkts", 40, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxPausePkts", 41, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts64Octets", 42, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts65to127Octets", 43, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts128to255Octets", 44, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts256to511Octets", 45, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts512to1023Octets", 46, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PPkts1024to1522Octets", 47, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxOversizePkts", 48, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxJabbers", 49, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxAlignmentErrors", 50, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxFCSErrors", 51, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxGoodOctets", 52, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PWrapRxGoodOctets", 53, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxDropPkts", 54, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxUnicastPkts", 55, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxMulticastPkts", 56, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxBroadcastPkts", 57, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxSAChanges", 58, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxFragments", 59, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxExcessSizeDisc", 60, 2);
	_mibData.addTableObject("smacf100PEntry", "smacf100PRxSymbolError", 61, 2);
	
	// Set ourself up to get called back on fetch completed
	// and fire off the first fetch
	_mibData.setMibDataUser(this);
	// Registration comes before the first fetch so that fetch's completion reaches
	// dataFetchCompleted.
	_mibData.fetchData();
    }
    
    private void openAgentSession()
    {
	// Closes any earlier session first, so a repeat call replaces the old session instead of
	// opening a second one beside it.
	if (_agentSession != null)
	{
	    AgentSession.closeAgentSession(_agentSession);
	    _agentSession = null;
	}
	try
	{
	    _agentSession = AgentSession.openAgentSession(_agent, _port, _readComm, "", _timeout, _retries);
	}
	catch(UnknownHostException ue)
	{
	    // Both failures log, leave the session null and return, which run takes as the signal to
	    // exit.
	    Log.bottomMessage(ue.getLocalizedMessage());
	    Log.topMessage(1, "Unknown Host - " + _agent);
	    _agentSession = null;
	    return;
	}
	catch(SocketException se)
	{
	    Log.bottomMessage(se.getLocalizedMessage());
	    Log.topMessage(1, "Socket error - " + _agent);
	    _agentSession = null;
	    return;
	}
	// Reached only after a successful open; the interval applied is the 60-second default, since
	// nothing in this class changes it.
	_agentSession.setPollInterval(_pollInterval);	
    }
    
    // Only Debugging purpose
    public void dumpRecords()
    {
	// Prints the records held by the database, not this thread's baselines or deltas.
	LinkedList records = _database.getRecords();
	DataRecord dr;

	for(int i=0; i<records.size(); i++)
	{
	    dr = (DataRecord) records.get(i);
	    
	    System.out.println("Record " + i);
	    System.out.println("    Date      : " + dr.rcvdDate.toString());
	    System.out.println("    Time      : " + dr.rcvdTime);
	    System.out.println("    BIA       : " + dr.biaIndex);
	    System.out.println("    Port      : " + dr.port);
	    System.out.println("    TXOctets  : " + dr.octTxCount);
	}
    }
    
    // Callback from MibData indicating completion of fetch operation
    // We get the data and save it if it is not the first record received
    // for the Bia/port
    @Override
    public synchronized void dataFetchCompleted(MibData mibData, boolean changed)
    {
	// Spurious callbacks after the collection was stopped
	// are filtered out here
	if (_stopped || _agentSession == null)
	{
	    if (Debug.isEnabled(5))
	    {
		Debug.debugMessage("During callback: Found Collector Thread for agent " + _agent + " stopped");
	    }
	    return;
	}
	
	java.util.Date date;
	
	// All records from one fetch share the day's midnight as rcvdDate and the hour of day as
	// rcvdTime; a fetch at 14:35 yields that day's 00:00 and hour 14.
	Calendar now = new GregorianCalendar();
	int year = now.get(Calendar.YEAR);
	int month = now.get(Calendar.MONTH);
	int date1 = now.get(Calendar.DATE);
	int hour = now.get(Calendar.HOUR_OF_DAY);
	// clear drops seconds and milliseconds left from the previous callback, so the stored date is
	// exactly midnight.
	_calendar.clear();
	_calendar.set(year, month, date1, 0, 0);	// zero time of date
	Date sqlDate = new Date(_calendar.getTimeInMillis());	
	date = new java.util.Date(sqlDate.getTime());
	
	// An uptime lower than the last one seen means the agent restarted, so the stored baselines no
	// longer match its counters.
	long currSysUpTime = mibData.getLongValue("sysUpTime");
	boolean rebooted = false;
	
	// Only a decrease counts as a reboot; an equal value does not.
	if (currSysUpTime < _agentSysUpTime)
	{
	    rebooted = true;
	}
	// Updated before the rows are processed; the reboot flag applies to every row of this fetch.
	_agentSysUpTime = currSysUpTime;
	
	String instance;
	// Each table instance becomes one record; an empty table writes nothing but still updates the
	// stored uptime.
	int count = mibData.getInstanceCount("smacf100PEntry");
	for(int i=0; i<count; i++)
	{
	    instance = mibData.getInstance("smacf100PEntry", i);
	    DataRecord dr = new DataRecord();
	    
	    dr.agentIP = _agent;
	    dr.biaIndex = mibData.getLongValue("smacf100PBiaIndex", instance);
	    // The slot index is narrowed to int because the baseline key and DataRecord hold the port
	    // as an int.
	    dr.port = (int)mibData.getLongValue("smacf100PSlotIndex", instance);
	    dr.rcvdDate = sqlDate;
	    dr.rcvdTime = hour;
	    
	    // Every counter goes through getMassagedCounter so negative readings are moved into the
	    // unsigned range before deltas are taken.
	    dr.octTxCount = getMassagedCounter(mibData.getLongValue("smacf100PTxOctets", instance));
	    dr.octTxWrap = getMassagedCounter(mibData.getLongValue("smacf100PWrapTxOctets", instance));
	    dr.octRxCount = getMassagedCounter(mibData.getLongValue("smacf100PRxOctets", instance));
	    dr.octRxWrap = getMassagedCounter(mibData.getLongValue("smacf100PWrapRxOctets", instance));
	    dr.txDropPkts = getMassagedCounter(mibData.getLongValue("smacf100PTxDropPkts", instance));
	    dr.txBroadcastPkts = getMassagedCounter(mibData.getLongValue("smacf100PTxBroadcastPkts", instance));
	    dr.txMulticastPkts = getMassagedCounter(mibData.getLongValue("smacf100PTxMulticastPkts", instance));
	    dr.txUnicastPkts = getMassagedCounter(mibData.getLongValue("smacf100PTxUnicastPkts", instance));
	    dr.txCollisions = getMassagedCounter(mibData.getLongValue("smacf100PTxCollisions", instance));
	    dr.txSingleCollisions = getMassagedCounter(mibData.getLongValue("smacf100PTxSingleCollision", instance));
	    dr.txMultiCollisions = getMassagedCounter(mibData.getLongValue("smacf100PTxMultipleCollision", instance));
	    dr.txDeferredTx = getMassagedCounter(mibData.getLongValue("smacf100PTxDeferredTransmit", instance));
	    dr.txLateCollisions = getMassagedCounter(mibData.getLongValue("smacf100PTxLateCollision", instance));
	    dr.txExcessCollisions = getMassagedCounter(mibData.getLongValue("smacf100PTxExcessiveCollision", instance));
	    dr.txFrameInDisc = getMassagedCounter(mibData.getLongValue("smacf100PTxFrameInDisc", instance));
	    dr.txPausePkts = getMassagedCounter(mibData.getLongValue("smacf100PTxPausePkts", instance));
	    dr.rxUndersizePkts = getMassagedCounter(mibData.getLongValue("smacf100PRxUndersizePkts", instance));
	    dr.rxPausePkts = getMassagedCounter(mibData.getLongValue("smacf100PRxPausePkts", instance));
	    dr.oct64Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts64Octets", instance));
	    dr.oct64to127Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts65to127Octets", instance));
	    dr.oct128to255Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts128to255Octets", instance));
	    dr.oct256to511Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts256to511Octets", instance));
	    dr.oct512to1023Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts512to1023Octets", instance));
	    dr.oct1024to1522Count = getMassagedCounter(mibData.getLongValue("smacf100PPkts1024to1522Octets", instance));
	    dr.rxOversizePkts = getMassagedCounter(mibData.getLongValue("smacf100PRxOversizePkts", instance));
	    dr.rxJabbers = getMassagedCounter(mibData.getLongValue("smacf100PRxJabbers", instance));
	    dr.rxAlignErrors = getMassagedCounter(mibData.getLongValue("smacf100PRxAlignmentErrors", instance));
	    dr.rxFCSErrors = getMassagedCounter(mibData.getLongValue("smacf100PRxFCSErrors", instance));
	    dr.rxGoodOctets = getMassagedCounter(mibData.getLongValue("smacf100PRxGoodOctets", instance));
	    dr.rxWrapGoodOctets = getMassagedCounter(mibData.getLongValue("smacf100PWrapRxGoodOctets", instance));
	    dr.rxDropPkts = getMassagedCounter(mibData.getLongValue("smacf100PRxDropPkts", instance));
	    dr.rxUnicastPkts = getMassagedCounter(mibData.getLongValue("smacf100PRxUnicastPkts", instance));
	    dr.rxMulticastPkts = getMassagedCounter(mibData.getLongValue("smacf100PRxMulticastPkts", instance));
	    dr.rxBroadcastPkts = getMassagedCounter(mibData.getLongValue("smacf100PRxBroadcastPkts", instance));
	    dr.rxSAChanges = getMassagedCounter(mibData.getLongValue("smacf100PRxSAChanges", instance));
	    dr.rxFragments = getMassagedCounter(mibData.getLongValue("smacf100PRxFragments", instance));
	    dr.rxExcessSizeDisc = getMassagedCounter(mibData.getLongValue("smacf100PRxExcessSizeDisc", instance));
	    dr.rxSymbolError = getMassagedCounter(mibData.getLongValue("smacf100PRxSymbolError", instance));
	    
	    // saveRecord decides whether this reading becomes a baseline, a delta or a raw post-reboot
	    // record.
	    saveRecord(dr, rebooted);
	}
    }
    
    /**
     * A fetch error produces no records and leaves the stored baselines and uptime unchanged.
     */
    @Override
    public void dataFetchError(MibData mibData, int errorCode)
    {
    }
    
    /**
     * Returns null when this BIA/port has not been seen since the thread began, which saveRecord
     * treats as a first reading.
     */
    private DataRecord getPrevDataRecord(long biaIndex, int port)
    {
	// Key joins BIA and port with a separator, so BIA 1 port 23 and BIA 12 port 3 get
	// separate slots.
	String key = String.valueOf(biaIndex) + "/" + String.valueOf(port);
	
	return ( (DataRecord) _prevDataRecordHashtable.get(key) );
    }
    
    private void setPrevDataRecord(long biaIndex, int port, DataRecord dr)
    {
	// Must build the key exactly as getPrevDataRecord does, or lookups will miss the stored
	// baseline.
	String key = String.valueOf(biaIndex) + "/" + String.valueOf(port);
	_prevDataRecordHashtable.put(key, dr);
    }
    
    /**
     * Three outcomes: after a reboot the raw record is written as its own delta; for a new
     * BIA/port it is only stored as a baseline and nothing is written; otherwise the difference
     * from the baseline is written.
     */
    private void saveRecord(DataRecord dr, boolean rebooted)
    {
	DataRecord drPrev = null;
	DataRecord delta = null;
	
	if (rebooted)
	{
	    // Written without subtraction, treating the current counts as the change since the
	    // restart.
	    delta = dr;
	}
	else
	{
	    drPrev = getPrevDataRecord(dr.biaIndex, dr.port);
	    if (drPrev == null)
	    {
		// A first reading has nothing to subtract from, so no row is written for this poll.
		setPrevDataRecord(dr.biaIndex, dr.port, dr);
		return;
	    }
	    delta = getDeltaDataRecord(dr, drPrev);
	}

    	// A Tx octet delta exactly equal to the wrap modulus is logged together with the raw
    	// current and previous counts.
    	if(delta.octTxCount==COUNTER_MAX_VALUE){
	    Log.topMessage(3, "dr.octTxCount = "+String.valueOf(dr.octTxCount)+"drprev.octTxCount = "+String.valueOf(drPrev.octTxCount)+ " \n");
	}
	
	// If the insert fails the old baseline is kept, so the next successful delta covers both
	// intervals.
	if (!_database.addData(delta))
	{
	    Log.topMessage(1, "Unable to add data record for " + _agent);
	    return;	
	}
	// The raw record, not the delta, becomes the new baseline, because the next delta is taken
	// against raw counts.
	setPrevDataRecord(dr.biaIndex, dr.port, dr);
    }
    
    /**
     * Copies the identity fields from the current record and diffs every counter against the
     * previous one.
     */
    private DataRecord getDeltaDataRecord(DataRecord dr, DataRecord drPrev)
    {
	DataRecord delta = new DataRecord();
	
	delta.biaIndex = dr.biaIndex;
	delta.port = dr.port;
	delta.rcvdDate = dr.rcvdDate;
	delta.rcvdTime = dr.rcvdTime;
	delta.agentIP = dr.agentIP;
	
	// Wrap deltas are computed first because the three octet deltas below take them as input.
	delta.octTxWrap = getDelta(dr.octTxWrap, drPrev.octTxWrap);
	delta.octRxWrap = getDelta(dr.octRxWrap, drPrev.octRxWrap);	
	delta.rxWrapGoodOctets = getDelta(dr.rxWrapGoodOctets, drPrev.rxWrapGoodOctets);

	// The three-argument getDelta folds in the whole wraps counted by the paired wrap counter.
	delta.octTxCount = getDelta(dr.octTxCount, drPrev.octTxCount, delta.octTxWrap);	
	delta.octRxCount = getDelta(dr.octRxCount, drPrev.octRxCount, delta.octRxWrap);	
	delta.rxGoodOctets = getDelta(dr.rxGoodOctets, drPrev.rxGoodOctets, delta.rxWrapGoodOctets);	
	
	delta.txDropPkts = getDelta(dr.txDropPkts, drPrev.txDropPkts);	
	delta.txBroadcastPkts = getDelta(dr.txBroadcastPkts, drPrev.txBroadcastPkts);	
	delta.txMulticastPkts = getDelta(dr.txMulticastPkts, drPrev.txMulticastPkts);	
	delta.txUnicastPkts = getDelta(dr.txUnicastPkts, drPrev.txUnicastPkts);	
	delta.txCollisions = getDelta(dr.txCollisions, drPrev.txCollisions);	
	delta.txSingleCollisions = getDelta(dr.txSingleCollisions, drPrev.txSingleCollisions);	
	delta.txMultiCollisions = getDelta(dr.txMultiCollisions, drPrev.txMultiCollisions);	
	delta.txDeferredTx = getDelta(dr.txDeferredTx, drPrev.txDeferredTx);	
	delta.txLateCollisions = getDelta(dr.txLateCollisions, drPrev.txLateCollisions);	
	delta.txExcessCollisions = getDelta(dr.txExcessCollisions, drPrev.txExcessCollisions);	
	delta.txFrameInDisc = getDelta(dr.txFrameInDisc, drPrev.txFrameInDisc);	
	delta.txPausePkts = getDelta(dr.txPausePkts, drPrev.txPausePkts);	
	delta.rxUndersizePkts = getDelta(dr.rxUndersizePkts, drPrev.rxUndersizePkts);	
	delta.rxPausePkts = getDelta(dr.rxPausePkts, drPrev.rxPausePkts);	
	delta.oct64Count = getDelta(dr.oct64Count, drPrev.oct64Count);	
	delta.oct64to127Count = getDelta(dr.oct64to127Count, drPrev.oct64to127Count);	
	delta.oct128to255Count = getDelta(dr.oct128to255Count, drPrev.oct128to255Count);	
	delta.oct256to511Count = getDelta(dr.oct256to511Count, drPrev.oct256to511Count);	
	delta.oct512to1023Count = getDelta(dr.oct512to1023Count, drPrev.oct512to1023Count);	
	delta.oct1024to1522Count = getDelta(dr.oct1024to1522Count, drPrev.oct1024to1522Count);	
	delta.rxOversizePkts = getDelta(dr.rxOversizePkts, drPrev.rxOversizePkts);	
	delta.rxJabbers = getDelta(dr.rxJabbers, drPrev.rxJabbers);	
	delta.rxAlignErrors = getDelta(dr.rxAlignErrors, drPrev.rxAlignErrors);	
	delta.rxFCSErrors = getDelta(dr.rxFCSErrors, drPrev.rxFCSErrors);	
	delta.rxDropPkts = getDelta(dr.rxDropPkts, drPrev.rxDropPkts);	
	delta.rxUnicastPkts = getDelta(dr.rxUnicastPkts, drPrev.rxUnicastPkts);	
	delta.rxMulticastPkts = getDelta(dr.rxMulticastPkts, drPrev.rxMulticastPkts);	
	delta.rxBroadcastPkts = getDelta(dr.rxBroadcastPkts, drPrev.rxBroadcastPkts);	
	delta.rxSAChanges = getDelta(dr.rxSAChanges, drPrev.rxSAChanges);	
	delta.rxFragments = getDelta(dr.rxFragments, drPrev.rxFragments);	
	delta.rxExcessSizeDisc = getDelta(dr.rxExcessSizeDisc, drPrev.rxExcessSizeDisc);	
	delta.rxSymbolError = getDelta(dr.rxSymbolError, drPrev.rxSymbolError);
	
	return(delta);
    }

    // The SMACF100 agent will send a negative number incase the counter 
    // we are interested in has crossed the MSB.
    private long getMassagedCounter(long signed)
    {
	// Example: -10 becomes 4294967295 - 10 = 4294967285; non-negative values pass through
	// unchanged.
	if (signed < 0)
	{
	    return (COUNTER_MAX_VALUE + signed);
	}
	return(signed);
    }
    
    // Returns the delta value assuming that there is at most one wrap over
    // of the counter between the previous and the current value.
    private long getDelta(long curr, long prev)
    {
	// Negative inputs are only logged; the subtraction still proceeds with them.
	if ( (curr < 0) || (prev < 0) )
	{
	    Log.topMessage(1, "Negative values - Curr/Prev : " + curr + "/" + prev);
	}
	long delta=0;
	
	// A smaller current value is read as exactly one wrap: prev 4294967000, curr 500 gives
	// 4294967295 - 4294967000 + 500 = 795.
	if (curr < prev)
	{
	    delta = COUNTER_MAX_VALUE - prev + curr;
	}
	else
	{
	    delta = curr - prev;
	}
	
	// With both inputs between 0 and COUNTER_MAX_VALUE neither branch can go negative, so this
	// only reports out-of-range input.
	if (delta < 0)
	{
	    Log.topMessage(1, "Negative delta - Curr/Prev/Delta : " + curr + "/" + prev + "/" + delta);
	}
	
	return(delta);
    }
    
    // Computes the delta between the curr and prev assuming that a wrap
    // has occured. The wrap parameter is passed in to account for multiple
    // wraps during the interval between successive data fetches
    private long getDelta(long curr, long prev, long deltaWrap)
    {
	if ( (curr < 0) || (prev < 0) || (deltaWrap < 0) )
	{
	    Log.topMessage(1, "Negative values - Curr/Prev/Wrap : " + curr + "/" + prev + "/" + deltaWrap);
	}
	long delta=0;
	
	// When curr < prev the drop already implies one wrap, so only deltaWrap - 1 extra wraps are
	// added: curr 100, prev 200, deltaWrap 2 gives 4294967295 - 200 + 100 + 4294967295 =
	// 8589934490. A deltaWrap of 0 or 1 both use the single-wrap formula.
	if (curr < prev)
	{
	    if (deltaWrap > 1)
	    {
		delta = COUNTER_MAX_VALUE - prev + curr + ((deltaWrap - 1)*COUNTER_MAX_VALUE);
	    }
	    else
	    {
		delta = COUNTER_MAX_VALUE - prev + curr;
	    }
	}
	else
	{
	    // With no drop every counted wrap is added in full: curr 300, prev 100, deltaWrap 1 gives
	    // 200 + 4294967295 = 4294967495.
	    if (deltaWrap > 0)
	    {
		delta = (curr - prev) + (deltaWrap*COUNTER_MAX_VALUE);
	    }
	    else
	    {
		delta = curr - prev;
	    }
	}
	
	if (delta < 0)
	{
	    Log.topMessage(1, "Negative delta - Curr/Prev/Wrap/Delta : " + curr + "/" + prev + "/" + deltaWrap + "/" + delta);
	}
	
	return(delta);
    }
    
    /**
     * Prints a delta record with its date formatted by the shared DateFormat, plus its octet and
     * wrap fields.
     */
    private void dumpDeltaDataRecord(DataRecord dr)
    {
	System.out.println("BIA/Port : " + dr.biaIndex + "/" + dr.port);
	java.util.Date date = new java.util.Date(dr.rcvdDate.getTime());
	System.out.println("\tDate/Time        : " + _dateFormat.format(date) + "/" + dr.rcvdTime);
	System.out.println("\tTXOctets               : " + dr.octTxCount);
	System.out.println("\tTXOctetsWrap           : " + dr.octTxWrap);
	System.out.println("\tRXOctets               : " + dr.octRxCount);
	System.out.println("\tRXOctetsWrap           : " + dr.octRxWrap);
    }
}
