/*
 * Polls one SNMP agent for its uptime and a table of per-port counters, turning each poll into
 * per-interval deltas in a database. run opens the AgentSession, registers the objects with a
 * MibData and starts its fetch, then idles in a sleep loop until stopCollection sets _stopped,
 * disposes the MibData and closes the session. Each finished fetch arrives through
 * dataFetchCompleted, which builds one DataRecord per table row and hands it to saveRecord.
 * saveRecord compares the row with the last raw sample kept for its BIA/port key, computes
 * rollover-aware deltas and writes them through FPDatabase. stopCollection and dataFetchCompleted
 * are both synchronized on this object, so a callback never runs while the session is being torn
 * down.
 */
package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.AgentSession;
import com.soldarex.focalpoint.MibData;
import com.soldarex.focalpoint.MibDataUser;
import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Log;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.Date;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * The CollectorThread class handles the polling of a single device. 
 *
 */
public class CollectorThread extends Thread implements MibDataUser
{
    /**
     * Largest value an unsigned 32-bit counter can hold (2^32 − 1); it lifts negative readings
     * into range and is the modulus for every rollover delta below.
     */
    public static long COUNTER_MAX_VALUE = 4294967295L;
	String _agent;
	int _port = 161;			
	String _readComm = "public";			
	int _retries = 3;			
	double _timeout = 5.0;
	/**
	 * Passed to the session in openAgentSession; no constructor argument sets it, so it stays at
	 * 60 unless assigned directly.
	 */
	int _pollInterval = 60;	// seconds, configparams.PollRate
	/**
	 * Last sysUpTime seen; starting at 0 means the first poll can never be flagged as a reboot.
	 */
	long _agentSysUpTime = 0;
	AgentSession _agentSession;
	MibData _mibData;
	FPDatabase _database;
    Calendar _calendar;
    DateFormat _dateFormat;
    /**
     * Maps "bia:port" strings to the last raw DataRecord for that interface; a value is written
     * only on first sight or after a successful database add.
     */
    Hashtable _prevDataRecordHashtable;

	// Indicate to the thread that it should stop running.
	// This may not always work as the thread may be sleeping.
	volatile boolean _stopped = false;
	

	/**
	 * Only stores settings; no session is opened and no polling starts until the thread runs.
	 */
	public CollectorThread(FPDatabase database, 
						   String agent, 
						   int port,
						   String readComm, 
						   double timeout, 
						   int retries)
	{
        _calendar = new GregorianCalendar();
        _dateFormat = DateFormat.getInstance();
        _prevDataRecordHashtable = new Hashtable();
		_agent = agent;
		_database = database;
		_port = port;
		_readComm = readComm;
		_retries = retries;
		_timeout = timeout;
	}
	
	
	//
	//  Main presence of the thread.
	//
	//  This method is called by start().  To stop this thread the stopCollection()
	//  method should be invoked. 
	//
	@Override
	public void run()
	{
		// Cleared when the thread begins, before any session is opened.
		_stopped = false;
		
		if (Debug.isEnabled(5))
			Debug.debugMessage("Starting Collector Thread for agent " + _agent);
		
		// On failure openAgentSession has already logged the cause and left the field null, so the
		// thread ends here without fetching anything.
		openAgentSession();
		if (_agentSession == null)
			return;
		if (Debug.isEnabled(5))
			Debug.debugMessage("AgentSession created for agent " + _agent);

		// Starts the fetch; results arrive through dataFetchCompleted, not through this loop.
		initMibData();
		
		if (Debug.isEnabled(5))
			Debug.debugMessage("Data fetch started for agent " + _agent);
		
		// Run loop until we are supposed to stop running.
		// The thread will either sleep until interrupted 
		// or the stopCollection() will force the thread to 
		// stop running.
		while (!_stopped)
		{
			try
			{
				// The loop only keeps the thread alive; it re-checks _stopped at least every two
				// seconds, so run exits within about two seconds of stopCollection, and an
				// interrupt simply causes an early re-check.
				sleep(2000L);  // sleep for two seconds
			} 
			catch (InterruptedException ie)
			{
				
			}
		}
		if (Debug.isEnabled(5))
			Debug.debugMessage("Collector Thread exiting for agent " + _agent);
	}
	
	//
	//  Stop the thread.  This must be called prior to deleting the object for this class
	//  otherwise the thread will keep running. 
	//
	public synchronized void stopCollection()
	{	
		// Shares the object lock with dataFetchCompleted, so a callback in progress finishes
		// before the session is closed, and a later one sees _stopped and returns.
		if (Debug.isEnabled(5))
			Debug.debugMessage("Stopping Collector Thread for agent " + _agent);


		// Setting this to true causes the thread run loop to exit
		// This object cannot be used again after it has been stopped, 
		// it must be destroyed.
		_stopped = true;
		
		// Null when run never reached initMibData, for example after a failed session open.
		if (_mibData != null)
		{

			// TODO - Cleanly shutdown any MibData object activity
			_mibData.dispose();
			if (Debug.isEnabled(5))
				Debug.debugMessage("Disposed MibData for agent " + _agent);
		}
		
		// Close the AgentSession
		if (Debug.isEnabled(5))
			Debug.debugMessage("Closing AgentSession for agent " + _agent);
		AgentSession.closeAgentSession(_agentSession);
		// Nulling the field also makes any later dataFetchCompleted return at its guard.
		_agentSession = null;
		
		if (Debug.isEnabled(5))
			Debug.debugMessage("Stopped Collector Thread for agent " + _agent);
	}
	
	/**
	 * Registers the sysUpTime leaf and the columns of one table, each by name and column number,
	 * then starts the fetch. The names given here are the keys dataFetchCompleted reads with
	 * getLongValue, so renaming one here means renaming it there too.
	 */
	private void initMibData()
	{
		// Set up the MIB data fetch operation
		_mibData = new MibData(_agentSession);
		
		//  Add the MIB objects to be polled for.  Leaf nodes first
		_mibData.addLeafObject("sysUpTime", ".1.3.6.1.2.1.1.3", 67);
		
		//  Now tables
		_mibData.addTable("smacf100PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");	
		_mibData.addTableObject("smacf100PEntry", "smacf100PBiaIndex", 2, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PSlotIndex", 3, 2);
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

		// The user must be set before fetchData so the completion callback has a target.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();		
	}

	/**
	 * Closes any existing session first so reopening does not leave the old one open; on either
	 * caught exception it logs to both log areas and leaves the field null.
	 */
	private void openAgentSession()
	{
		if (_agentSession != null)
		{
			AgentSession.closeAgentSession(_agentSession);
			_agentSession = null;
		}

		try
		{
			// Set up the SNMP agent session
			_agentSession = AgentSession.openAgentSession(_agent, 
															_port, 
															_readComm, 
															"", 
															_timeout, 
															_retries);
		}
		catch (UnknownHostException ue)
		{
			Log.bottomMessage(ue.getLocalizedMessage());
			Log.topMessage(1, "Unknown Host - " + _agent);
			_agentSession = null;
			return;
		}
		catch (SocketException se)
		{
			Log.bottomMessage(se.getLocalizedMessage());
			Log.topMessage(1, "Socket error - " + _agent);
			_agentSession = null;
			return;
		}
		
		// Set the poll interval
		_agentSession.setPollInterval(_pollInterval);
	}
	
	/**
	 * Prints each record returned by the database to standard output, for diagnostics.
	 */
	public void dumpRecords()
	{
		LinkedList records = _database.getRecords();
		for (int i = 0; i < records.size(); i++)
		{
			DataRecord dr = (DataRecord) records.get(i);
			System.out.println("Record " + i);
			System.out.println("    Date      : " + dr.rcvdDate.toString());
			System.out.println("    Time      : " + dr.rcvdTime);
			System.out.println("    BIA       : " + dr.biaIndex);
			System.out.println("    Port      : " + dr.port);
			System.out.println("    TXOctets  : " + dr.octTxCount);
		}
	}

	//
	//  Data fetch completed.  Process the results.
	//
	@Override
 	public synchronized void dataFetchCompleted(MibData mibData, boolean changed)
	{
 		// Drops callbacks that arrive after stopCollection has run.
 		if (_stopped || _agentSession == null)
 		{
			if (Debug.isEnabled(5))
				Debug.debugMessage("During callback: Found Collector Thread for agent " + 
								 _agent + " stopped");

 			return;
 		}
		
        // Derive time and data from current date.
        Calendar now = new GregorianCalendar();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int date = now.get(Calendar.DATE);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        
        // clear followed by a five-field set zeroes seconds and milliseconds too, so sqlDate is
        // local midnight of today while the hour goes separately into rcvdTime; a poll at 14:37:12
        // gives today's date at 00:00 and rcvdTime 14.
        _calendar.clear();
        _calendar.set(year, month, date, 0, 0); // Clear minutes, hours, etc.
        Date sqlDate = new Date(_calendar.getTimeInMillis());
        java.util.Date utilDate = new java.util.Date(sqlDate.getTime());

        //
        //  Check Agent Sys Up Time
        //
	    boolean rebooted = false;
	    // Uptime falling marks a reboot, e.g. previous 500000 and current 1200; the new value is
	    // stored either way so the next poll compares against it.
	    long currSysUpTime = mibData.getLongValue("sysUpTime");
	    if (currSysUpTime < _agentSysUpTime) {
	        rebooted = true;
	    }
	        _agentSysUpTime = currSysUpTime;

        //
		//  Go through all possible smACF100P interfaces
		//
		int count = mibData.getInstanceCount("smacf100PEntry");
		DataRecord dr;
		
		for (int i = 0; i < count; i++)
		{
		    String instance = mibData.getInstance("smacf100PEntry", i);
		    		    
		    dr = new DataRecord();
		    dr.agentIP = _agent;
		    // BIA index and slot index together form the key for the previous-sample table; the
		    // slot value is narrowed to int.
		    dr.biaIndex = mibData.getLongValue("smacf100PBiaIndex", instance);
		    dr.port = (int) mibData.getLongValue("smacf100PSlotIndex", instance);
            dr.rcvdDate = sqlDate;
            dr.rcvdTime = hour;
            // Every counter goes through getMassagedCounter so a value read back as negative is
            // moved into the unsigned range before any delta is taken.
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

            // Every row in one fetch gets the same reboot flag, since it comes from a single
            // uptime reading.
            saveRecord(dr, rebooted);
        }
	}
	
	/**
	 * Does nothing on a fetch error, so stored samples stay as they were and the next successful
	 * fetch computes deltas against them.
	 */
	@Override
	public void dataFetchError(MibData mibData, int errorCode)
	{
	}
	
	private DataRecord getPrevDataRecord(long biaIndex, int port)
	{
	    // The key joins BIA and port with a separator, so distinct pairs give distinct keys. For
	    // example, bia 1 with port 23 gives "1:23" and bia 12 with port 3 gives "12:3".
	    String key = String.valueOf(biaIndex) + ":" + String.valueOf(port); 
	    // Returns null for an interface not yet seen.
	    return (DataRecord)_prevDataRecordHashtable.get(key);
	}
	
    private void setPrevDataRecord(long biaIndex, int port, DataRecord dr)
    {
        String key = String.valueOf(biaIndex) + ":" + String.valueOf(port);
        _prevDataRecordHashtable.put(key, dr);
    }
	
	/**
	 * Three cases: after a reboot the raw current values are written as the delta; an interface
	 * seen for the first time only becomes the baseline and nothing is written; otherwise the
	 * delta against the stored sample is written. The baseline advances only when the add
	 * succeeds, so after a failed write the next delta spans both intervals.
	 */
	private void saveRecord(DataRecord dr, boolean rebooted)
	{
        DataRecord drPrev = null;
        DataRecord delta = null;
        
        if (rebooted) {
            delta = dr;
        } else {
            drPrev = getPrevDataRecord(dr.biaIndex, dr.port);
            if (drPrev == null) {
                setPrevDataRecord(dr.biaIndex, dr.port, dr);
                return;
            }
            delta = getDeltaDataRecord(dr, drPrev);
        }

		// Logs the raw current and previous transmit octets when the delta equals the counter
		// maximum.
		if ( delta.octTxCount == COUNTER_MAX_VALUE ) {
			// drPrev is not looked up after a reboot
			Log.topMessage(3,  "dr.octTxCount = "+ String.valueOf(dr.octTxCount) + 
					"drprev.octTxCount = " + (drPrev != null ? String.valueOf(drPrev.octTxCount) : "null") + " \n");
		}
			
		if (!_database.addData(delta))
		{
			Log.topMessage(1, "Unable to add data record for " + _agent);
		}
		else
		{
		    setPrevDataRecord(dr.biaIndex, dr.port, dr);
		}
	}
	
	/**
	 * Copies the identity fields unchanged and computes every counter as current minus previous.
	 */
	private DataRecord getDeltaDataRecord(DataRecord dr, DataRecord drPrev)
	{
	    DataRecord delta = new DataRecord();
	    delta.biaIndex = dr.biaIndex;
	    delta.port = dr.port;
	    delta.rcvdDate = dr.rcvdDate;
	    delta.rcvdTime = dr.rcvdTime;
	    delta.agentIP = dr.agentIP;
	    
        // The three wrap deltas must be computed first because the octet deltas below take them as
        // their rollover counts.
        delta.octTxWrap = getDelta(dr.octTxWrap, drPrev.octTxWrap);
        delta.octRxWrap = getDelta(dr.octRxWrap, drPrev.octRxWrap);
        delta.rxWrapGoodOctets = getDelta(dr.rxWrapGoodOctets, drPrev.rxWrapGoodOctets);
        
	    delta.octTxCount = getDelta(dr.octTxCount,
	                            	drPrev.octTxCount,
	                            	delta.octTxWrap);
	    delta.octRxCount = getDelta(dr.octRxCount,
                                	drPrev.octRxCount,
                                	delta.octRxWrap);
        delta.rxGoodOctets = getDelta(dr.rxGoodOctets,
								       drPrev.rxGoodOctets,
								       delta.rxWrapGoodOctets);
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
	    
	    return delta;
	}
	
    /**
     * A negative reading is shifted up by the maximum, e.g. -10 becomes 4294967285; non-negative
     * values pass through.
     */
    private long getMassagedCounter(long signed) {
        if (signed < 0) {
            return (COUNTER_MAX_VALUE + signed);
        }
        return (signed);
    }
	
	/**
	 * Assumes at most one rollover: prev 4294967290 and curr 5 give 4294967295 − 4294967290 + 5 =
	 * 10. Negative inputs or results are logged but still returned.
	 */
	private long getDelta(long curr, long prev)
	{
		if (curr < 0 || prev < 0 )  Log.topMessage(1, "Negative values - Curr/Prev : "+curr+"/"+prev );
        long delta = 0;
		if (curr < prev)
        {
            delta = COUNTER_MAX_VALUE - prev + curr;
        }
        else
        {
            delta = (curr - prev);
        }
		if (delta < 0) Log.topMessage(1, "Negative delta - Curr/Prev/Delta : "+curr+"/"+prev+"/"+delta);
		return (delta);
	}
    
	/**
	 * deltaWrap is how many times the matching wrap counter advanced. When curr < prev, one
	 * rollover is already in the first term, so only deltaWrap − 1 more maxima are added: prev
	 * 4294967000, curr 100, deltaWrap 2 gives 295 + 100 + 4294967295 = 4294967690. When curr ≥
	 * prev every wrap is added: prev 100, curr 300, deltaWrap 1 gives 200 + 4294967295 =
	 * 4294967495.
	 */
	private long getDelta(long curr, long prev, long deltaWrap)
	{
		if (curr < 0 || prev < 0 || deltaWrap < 0) Log.topMessage(1, "Negative values - Curr/Prev/Wrap : "+curr+"/"+prev+"/"+deltaWrap);
		long delta = 0;
		if (curr < prev)
		{
		    if (deltaWrap > 1) {
		        // The counter rolled over more than once between polls.
		        delta = ((COUNTER_MAX_VALUE - prev) + curr) + 
		                                    ((deltaWrap - 1) * COUNTER_MAX_VALUE);
		    } else {
		        delta = (COUNTER_MAX_VALUE - prev) + curr;
		    }
		}
		else if (deltaWrap > 0)
		{
			delta = (curr - prev) + (deltaWrap * COUNTER_MAX_VALUE);
		}
		else
		{
			delta = (curr - prev);
		}
		
		if (delta < 0) Log.topMessage(1, "Negative delta - Curr/Prev/Wrap/Delta : "+curr+"/"+prev+"/"+deltaWrap+"/"+delta);
		return (delta);
	}
	
	/**
	 * Prints a record's key, date and hour, and its four octet fields; the SQL date is rebuilt as
	 * a java.util.Date for _dateFormat.
	 */
	private void dumpDeltaDataRecord(DataRecord dr)
	{
		System.out.println("BIA/Port : " + dr.biaIndex + "/" + dr.port);
        java.util.Date d = new java.util.Date(dr.rcvdDate.getTime());
        System.out.println("\tDate/Time        : " + _dateFormat.format(d) + "/" + dr.rcvdTime);
		System.out.println("\tTXOctets               : " + dr.octTxCount);
		System.out.println("\tTXOctetsWrap           : " + dr.octTxWrap);
		System.out.println("\tRXOctets               : " + dr.octRxCount);
		System.out.println("\tRXOctetsWrap           : " + dr.octRxWrap);
	}
}
