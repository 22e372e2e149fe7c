/*
 * Stores and reads counter samples in the table smacf100counters, keyed by BiaIndex, PortNumber,
 * AgentIP, DateRcvd and TimeRcvd, and also handles an Agents table and a configparams table.
 * initDatabase must return true before any other call. It reads the connection settings from a
 * resource bundle, loads the driver class from a separate classpath URL, connects, and prepares
 * the statements that the query and write methods reuse. Queries without parameters share one
 * plain Statement, while addData upserts samples through getUpdatedDataRecord and the insert or
 * update statement. Most methods report SQL failures by printing them and returning false, null,
 * or an empty or partial list rather than throwing.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class FPDatabase {

	/**
	 * Created from the class loaded in initDatabase; connect is called on it directly, so the
	 * driver need not be registered with DriverManager.
	 */
	private Driver _driver = null;
	private Connection _conn = null;
	/**
	 * Shared by every parameterless query below; under JDBC a Statement keeps only one open
	 * ResultSet, so each executeQuery on it closes the previous result.
	 */
	private Statement _stmt;
	/**
	 * Rebuilt by getAgentsList, which clears the previous list first, so a list a caller received
	 * earlier becomes empty.
	 */
	private LinkedList _agentList = null;
	/**
	 * Replaced by each getRecords query and returned as is; when a query fails before the
	 * replacement, the list from the last call (or null) is returned.
	 */
	private LinkedList _recList = null;
	/**
	 * Base name of the resource bundle that holds the five JDBC settings read by getDatabaseInfo.
	 */
	private static final String _dbUserFile = "tncollectordb";
	/**
	 * Set to the current time by RecordSummaries.timeRecordAdded when it checks a new key against
	 * today's rows.
	 */
	Calendar _calender = Calendar.getInstance();
	/**
	 * Created at the end of initDatabase, once every statement has been prepared.
	 */
	RecordSummaries _recordSum = null;
	/**
	 * Prepared once in initDatabase and reused by getRecords and addData; they stay null until
	 * initDatabase gets that far, so calling those methods earlier throws NullPointerException,
	 * which they do not catch.
	 */
	private PreparedStatement _insertSmacfPStmt = null;
	private PreparedStatement _updateSmacfPStmt = null;
	private PreparedStatement _selectPStmt = null;
	private PreparedStatement _selectAllPStmt = null; 
	private PreparedStatement _selectAllBiaStmt = null; 
	private PreparedStatement _selectAllPortStmt = null; 
	private PreparedStatement _getUpdRecordPStmt = null; 
	
	public boolean initDatabase() throws SQLException
	{
		// Slots in order: JDBC URL, user, password, driver class name, driver classpath URL, as
		// filled by getDatabaseInfo.
		String[] params = new String[5];
		boolean ret = getDatabaseInfo(params);
		if(ret == false)
			return false;
		
		boolean bConnCreated = true;
		Class c = null;
		try
		{
			URL[] url = new URL[1];
			url[0] = new URL(params[4]);
			// A separate URLClassLoader lets the driver sit outside the application classpath; a
			// URL ending in a slash is read as a directory, any other as a jar.
			ClassLoader cl = new URLClassLoader(url);
			c = cl.loadClass(params[3]);
		}  
		catch (Exception cle) {
			// Reached when the URL is malformed or the driver class cannot be found; a dialog is
			// shown and initialisation stops with false.
			Log.topMessage(1,"FPDatabase:: Starting  FPDatabase ..\n"+params[4]);
			JOptionPane.showMessageDialog(null, Utils.getResourceString("GUI_CR_DB_LOAD_MSG"),
							Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"), JOptionPane.INFORMATION_MESSAGE,
							new ImageIcon(Utils.getImage("tn.jpg")));
			return false;            
		}
		try
		{
			// newInstance needs a public no-argument constructor on the driver class.
			_driver = (Driver)c.newInstance();
			Properties p = new Properties();
			p.put("user",params[1]);
			p.put("password",params[2]);
			// Under JDBC, connect returns null rather than throwing when the driver does not
			// recognise the URL, hence the null check below.
			_conn = _driver.connect(params[0],p);
			if(_conn == null)
			{
				Log.topMessage(1,"FPDatabase::JDBC Driver does not accept the URL\n "+params[0]);
				return false;
			}
			
		}
		catch(Exception cnfe)
		{
			// Catches both instantiation failures and connect errors.
			Log.topMessage(1,"FPDatabase::Unable to initialize JDBC Driver\n "+cnfe.getLocalizedMessage());
			return false;
		}
		try {
			// Statements are prepared in sequence; if one fails, the ones after it stay null and
			// the method returns false.
			_stmt = _conn.createStatement();

			String insertSmacfStr = "INSERT INTO smacf100counters (BiaIndex,PortNumber,AgentIP,DateRcvd,TimeRcvd,TxOctets,TimesTxWrapped,RxOctets,TimesRxWrapped,TxDropPkts,TxBroadcastPkts,TxMulticastPkts,TxUnicastPkts,"+
							"TxCollisions,TxSingleCollision,TxMultipleCollision,TxDeferredTransmit,TxLateCollision,TxExcessiveCollision,TxFrameInDisc,TxPausePkts,RxUndersizePkts, RxPausePkts,"+
							"Pkts64Octets,Pkts65to127Octets,Pkts128to255Octets,Pkts256to511Octets,Pkts512to1023Octets,Pkts1024to1522Octets,RxOversizePkts,RxJabbers,RxAlignmentErrors,RxFCSErrors,"+
							"RxGoodOctets,WrapRxGoodOctets,RxDropPkts,RxUnicastPkts,RxMulticastPkts,RxBroadcastPkts,RxSAChanges,RxFragments,RxExcessSizeDisc,RxSymbolError)"+
							"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
			// Binds 43 parameters: the five key columns first, then the 38 counters in the order
			// of the column list, matching the setters in addData.
			_insertSmacfPStmt = _conn.prepareStatement(insertSmacfStr);

			String updateSmacfStr =  
					"UPDATE smacf100counters set TxOctets = ?,TimesTxWrapped = ?,RxOctets = ?,TimesRxWrapped = ?,TxDropPkts = ?,TxBroadcastPkts = ?,TxMulticastPkts = ?,TxUnicastPkts = ?,"+
					"TxCollisions = ?,TxSingleCollision = ?,TxMultipleCollision = ?,TxDeferredTransmit = ?,TxLateCollision = ?,TxExcessiveCollision = ?,TxFrameInDisc = ?,TxPausePkts = ?,"+
					"RxUndersizePkts = ?, RxPausePkts = ?,Pkts64Octets = ?,Pkts65to127Octets = ?,Pkts128to255Octets = ?,Pkts256to511Octets = ?,Pkts512to1023Octets = ?,Pkts1024to1522Octets = ?,"+
					"RxOversizePkts = ?,RxJabbers = ?,RxAlignmentErrors = ?,RxFCSErrors = ?,RxGoodOctets = ?,WrapRxGoodOctets = ?,RxDropPkts = ?,RxUnicastPkts = ?,RxMulticastPkts = ?,"+
					"RxBroadcastPkts = ?,RxSAChanges = ?,RxFragments = ?,RxExcessSizeDisc = ?,RxSymbolError = ?  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?) ;";
			// Binds the 38 counters as parameters 1 to 38 and the five key columns as 39 to 43, so
			// only the row with exactly that key is changed.
			_updateSmacfPStmt = _conn.prepareStatement(updateSmacfStr);

			  // Create a select statement that is precompiled:
				String selectStr = 
					"SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and DateRcvd >= ? and DateRcvd <= ?) order by DateRcvd, TimeRcvd , BiaIndex, portNumber Asc;";
				// Both date bounds are inclusive; this variant orders by date and time first,
				// while the three wildcard variants below order by BiaIndex and port first.
				_selectPStmt = _conn.prepareStatement(selectStr);

				String selectAllStr = 
				"select *  from smacf100counters where (DateRcvd >= ? && DateRcvd <= ? ) order by BiaIndex, portNumber, DateRcvd, TimeRcvd  Asc ;";
				_selectAllPStmt = _conn.prepareStatement(selectAllStr);
				// Create a select statement that is precompiled for bia index:
				selectAllStr = 
					"SELECT * from smacf100counters  WHERE (BiaIndex = ? and DateRcvd >= ? and DateRcvd <= ?) order by BiaIndex, portNumber, DateRcvd, TimeRcvd Asc ;";
				_selectAllBiaStmt = _conn.prepareStatement(selectAllStr);
				// Create a select statement that is precompiled for Port Number:
				selectAllStr =
					"SELECT * from smacf100counters  WHERE (PortNumber = ? and DateRcvd >= ? and DateRcvd <= ?) order by BiaIndex, portNumber, DateRcvd, TimeRcvd;";
				_selectAllPortStmt = _conn.prepareStatement(selectAllStr);
				// Create a select statement that is precompiled for the record to be updated:
	
				String getUpdRecordStr = 
					"SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?);";
				// Uses the same key as the update's WHERE clause; getUpdatedDataRecord uses it to
				// choose between insert and update.
				_getUpdRecordPStmt = _conn.prepareStatement(getUpdRecordStr);
				// RecordSummaries gets the live connection and prepares its own statement from it.
				_recordSum = new RecordSummaries(_conn);
		}
		catch(SQLException sqlEx)
		{
			System.out.println("FPDatabase:: Caught SQL Exception: "+sqlEx.toString());	
			Log.topMessage(1, "FPDatabase:: "+sqlEx.toString());
			return false;
		}
		return true;
	}

	private boolean getDatabaseInfo(String[] params)
	{
		
		ResourceBundle dataFile=null;
		try {
			Utils.getFilePath(_dbUserFile);
			// getBundle locates tncollectordb through the class path, so the properties file's
			// directory must be on it.
			dataFile = ResourceBundle.getBundle(_dbUserFile);
		  }
		catch (MissingResourceException e)
		{
			Log.topMessage(3,"path is at " + Utils.getInstalledPath());
		    Log.bottomMessage(e.getLocalizedMessage());
			Log.topMessage(1,"Unable to open Collector Database configuration file\n");
			return false;
		}

		try
		{

			// Each getString throws MissingResourceException for an absent key; keys already read
			// stay in params, but the caller sees false and stops.
			params[0] = dataFile.getString("JDBC_URL");
			params[1] = dataFile.getString("DB_USER");
			params[2] = dataFile.getString("DB_PASSWORD");
			params[3] = dataFile.getString("JDBC_DRIVER");
			params[4] = dataFile.getString("JDBC_DRIVER_CLASSPATH");
		}
		
		catch (MissingResourceException e)
		{
		    Log.bottomMessage(e.getLocalizedMessage());
			Log.topMessage(1,"Missing Collector Database configuration tag\n");
			return false;
		}
		return true;
	}

	/**
	 * Returns samples dated from startDate to endDate inclusive; a zero biaIndex or portNumber
	 * acts as a wildcard for that column.
	 */
	public LinkedList getRecords(long biaIndex, long portNumber, String startDate, String endDate, int sort){
		try
		{
			ResultSet rs = null;
			// Both dates must be in yyyy-[m]m-[d]d form; Date.valueOf otherwise throws
			// IllegalArgumentException, which is not caught here.
			java.sql.Date d1 = java.sql.Date.valueOf(startDate);
			java.sql.Date d2 = new java.sql.Date((Date.valueOf(endDate)).getTime());
			java.sql.Date d3 = new java.sql.Date(d1.getTime());
			// Example: biaIndex 10021 with portNumber 0 takes the second branch and filters on
			// BiaIndex only; with both non-zero the last branch filters on both.
			if ((biaIndex == 0) && (portNumber == 0)) {
				_selectAllPStmt.setDate(1,d3);
				_selectAllPStmt.setDate(2,d2);
				rs = _selectAllPStmt.executeQuery();
			}
			else if ((biaIndex != 0) && (portNumber == 0)) {
				_selectAllBiaStmt.setLong(1,biaIndex);
				_selectAllBiaStmt.setDate(2,d3);
				_selectAllBiaStmt.setDate(3,d2);
				rs = _selectAllBiaStmt.executeQuery();
			}
			else if ((biaIndex == 0) && (portNumber != 0)) {
				_selectAllPortStmt.setLong(1,portNumber);
				_selectAllPortStmt.setDate(2,d3);
				_selectAllPortStmt.setDate(3,d2);
				rs = _selectAllPortStmt.executeQuery();
			}
			else {
				_selectPStmt.setLong(1,biaIndex);
				_selectPStmt.setLong(2,portNumber);
				_selectPStmt.setDate(3,d3);
				_selectPStmt.setDate(4,d2);
			    rs = _selectPStmt.executeQuery();
			}

			// Each query builds a fresh list, so results handed out earlier stay unchanged; if
			// reading a row throws, the partly filled list is returned.
			_recList = new LinkedList();
			int index = 0;
			DataRecord rd = null;
			while(rs.next())
			{
				rd = new DataRecord(rs);
				_recList.add(rd);
			}
			rs.close();
		}catch(SQLException sqlEx)
		{
			System.out.println("getRecords:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return _recList;
	}
	/**
	 * The same records as getRecords (a zero biaIndex or portNumber means "any"); criteria is not used.
	 */
	public LinkedList getFilteredRecords(long biaIndex, long portNumber, String startDate, String endDate, int criteria){
		return getRecords(biaIndex, portNumber, startDate, endDate, criteria);
	}

	//Use to get the max date from the database
	public String getMaxDate(){
		String dateRcvd=  null;
		try
		{
			ResultSet rs = _stmt.executeQuery("SELECT max(DateRcvd) as DateRcvd from smacf100counters");

			// The aggregate returns one row; on an empty table getDate gives null.
			while(rs.next()){
				java.sql.Date maxDate = rs.getDate("DateRcvd");
				if(maxDate != null)
					dateRcvd = String.valueOf(maxDate);
			}
			rs.close();
			// With no stored dates, today's date is returned in yyyy-mm-dd form; if the query
			// itself throws, this is skipped and null is returned.
			if(dateRcvd == null){
				java.sql.Date d1 = new java.sql.Date(new java.util.Date().getTime());
				dateRcvd = d1.toString();
			}
		}catch(SQLException sqlEx)
		{
			System.out.println("getMaxDate:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return dateRcvd;
	}
	//Use to get the min date from the database
	public String getMinDate(){
		String dateRcvd = null;
		try
		{
			// Mirrors getMaxDate with min: today's date when the table holds no dates, and null
			// when the query throws.
			ResultSet rs = _stmt.executeQuery("SELECT min(DateRcvd) as DateRcvd from smacf100counters");

			while(rs.next()){
				java.sql.Date minDate = rs.getDate("DateRcvd");
				if(minDate != null)
					dateRcvd = String.valueOf(minDate);
			}
			rs.close();
			if(dateRcvd == null){
				java.sql.Date d1 = new java.sql.Date(new java.util.Date().getTime());
				dateRcvd = d1.toString();
			}
		}catch(SQLException sqlEx)
		{
			System.out.println("getMinDate:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return dateRcvd;
	}

	public LinkedList getDistinctBiaIndices(){
		
		LinkedList biaList = new LinkedList();
		try
		{
			ResultSet rs = _stmt.executeQuery("SELECT distinct BiaIndex from smacf100counters");

			while(rs.next())
			{
				// Each distinct index is added as a decimal string, in the order the database
				// returns them; on an error the list keeps what was read so far.
				biaList.add(Long.toString(rs.getLong("BiaIndex")));
			}
			rs.close();

		}catch(SQLException sqlEx) {
			System.out.println("getDistinctBiaIndices:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return biaList;
	}

	public LinkedList getRecords(){
		try
		{
			ResultSet rs = null;
			try{
			// Reads the whole table, oldest first; a failing select returns null, while a failure
			// during reading returns the partial list.
			rs = _stmt.executeQuery("SELECT * from smacf100counters order by DateRcvd, TimeRcvd, BiaIndex, portNumber Asc");
			}catch(SQLException sqlEx)
			{
				System.out.println("getRecords::select * from smacf100counters: "+sqlEx.toString());	
				return null;
			}
			_recList = new LinkedList();
			int index = 0;
			DataRecord rd = null;
			while(rs.next())
			{
				rd = new DataRecord(rs);
				_recList.add(rd);
			}
			rs.close();
		}catch(SQLException sqlEx)
		{
			System.out.println("getRecords:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return _recList;
	}
	public LinkedList getAgentsList()
	{
		if(_agentList != null){
			_agentList.clear();
		}
		_agentList = new LinkedList();
		try
		{
			ResultSet rs = _stmt.executeQuery("SELECT * from Agents");
			int numRows = rs.getFetchSize();
			while(rs.next())
			{

				// Each Agents row becomes an AgentData of IP and name; rows read before an error
				// are kept in the returned list.
				AgentData ad = new AgentData(rs.getString("AgentIP"),
										     rs.getString("AgentName"));
				_agentList.add(ad);
			}
			rs.close();

		}catch(SQLException sqlEx)
		{
			System.out.println("getAgentsList:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return _agentList;
	}

	public boolean addAgent(AgentData ad){
		try
		{
			// The insert is positional: the first column of Agents takes the IP and the second the
			// name.
			PreparedStatement PStmt = _conn.prepareStatement("insert into Agents values(?, ?)");
			// An empty IP returns false without writing; a null agentIP throws
			// NullPointerException, which is not caught here.
			if(ad.agentIP.length() <= 0)
				return false;

			PStmt.setString(1,ad.agentIP);
			PStmt.setString(2,ad.agentName);
			PStmt.executeUpdate();
			return true;
		}catch(SQLException sqlEx)
		{
			System.out.println("addAgent:: Caught SQL Exception: "+sqlEx.toString());	
			return false;
		}
	}

	public boolean deleteAgent(String agentIP){
		try
		{
			PreparedStatement PStmt = _conn.prepareStatement("delete from Agents where AgentIP = (?)" );
			PStmt.setString(1,agentIP);
			// Returns true even when no row has that IP, since the update count is not checked.
			PStmt.executeUpdate();
			return true;
		}catch(SQLException sqlEx)
		{
			System.out.println("deleteAgent:: Caught SQL Exception: "+sqlEx.toString());	
			return false;
		}
	}

	public ConfigParams getConfigParams()
	{
		ConfigParams cp = null;
		try
		{
			ResultSet rs = _stmt.executeQuery("SELECT * from configparams");
			int numRows = rs.getFetchSize();
			while(rs.next())
			{

				// Each row overwrites cp, so with several rows the last one read wins; an empty
				// table or a failed query gives null.
				cp = new ConfigParams(rs.getShort("PollRate"),
									  rs.getShort("Port") );
			}
			rs.close();

		}catch(SQLException sqlEx)
		{
			System.out.println("getConfigParams:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return cp;
	}

	public boolean updateConfigParams(ConfigParams cp){

		try
		{
			// There is no WHERE clause, so every row of configparams gets the same two values.
			PreparedStatement PStmt = _conn.prepareStatement("update configparams set PollRate = ?, Port = ?");

			PStmt.setInt(1,cp._pollRate);
			PStmt.setInt(2,cp._port);
			PStmt.executeUpdate();
			return true;
		}catch(SQLException sqlEx)
		{
			System.out.println("updateConfigParams:: Caught SQL Exception: "+sqlEx.toString());	
			return false;
		}
	}

	/**
	 * Upserts one sample keyed by BiaIndex, PortNumber, AgentIP, DateRcvd and TimeRcvd: the lookup
	 * decides between the insert and the update statement. Returns false only when that write
	 * throws. Synchronized: the collector threads of all agents share this connection and its
	 * statements, and the lookup and the write must go together.
	 */
	public synchronized boolean addData(DataRecord dr)
	{
		// The stored counters are summed into a copy: the caller may keep its record as a baseline.
		dr = new DataRecord(dr);
		// A non-null result is that copy itself after updateData has read the stored row into it.
		DataRecord dbDataRecord = getUpdatedDataRecord(dr);
		// Null means no stored row has this key, or the lookup threw, so a new row is written with
		// the record's own counters.
		if(dbDataRecord == null)
		{
			try
			{
				_insertSmacfPStmt.setLong(1,dr.biaIndex);
				_insertSmacfPStmt.setInt(2,dr.port);
				_insertSmacfPStmt.setString(3,dr.agentIP);
				_insertSmacfPStmt.setDate(4, dr.rcvdDate);
				_insertSmacfPStmt.setInt(5,dr.rcvdTime);
				_insertSmacfPStmt.setLong(6,dr.octTxCount);
				_insertSmacfPStmt.setLong(7,dr.octTxWrap);
				_insertSmacfPStmt.setLong(8,dr.octRxCount);
				_insertSmacfPStmt.setLong(9,dr.octRxWrap);
				_insertSmacfPStmt.setLong(10,dr.txDropPkts);
				_insertSmacfPStmt.setLong(11,dr.txBroadcastPkts);
				_insertSmacfPStmt.setLong(12,dr.txMulticastPkts);
				_insertSmacfPStmt.setLong(13,dr.txUnicastPkts);
				_insertSmacfPStmt.setLong(14,dr.txCollisions);
				_insertSmacfPStmt.setLong(15,dr.txSingleCollisions);
				_insertSmacfPStmt.setLong(16,dr.txMultiCollisions);
				_insertSmacfPStmt.setLong(17,dr.txDeferredTx);
				_insertSmacfPStmt.setLong(18,dr.txLateCollisions);
				_insertSmacfPStmt.setLong(19,dr.txExcessCollisions);
				_insertSmacfPStmt.setLong(20,dr.txFrameInDisc);
				_insertSmacfPStmt.setLong(21,dr.txPausePkts);
				_insertSmacfPStmt.setLong(22,dr.rxUndersizePkts);
				_insertSmacfPStmt.setLong(23,dr.rxPausePkts);
				_insertSmacfPStmt.setLong(24,dr.oct64Count);
				_insertSmacfPStmt.setLong(25,dr.oct64to127Count);
				_insertSmacfPStmt.setLong(26,dr.oct128to255Count);
				_insertSmacfPStmt.setLong(27,dr.oct256to511Count);
				_insertSmacfPStmt.setLong(28,dr.oct512to1023Count);
				_insertSmacfPStmt.setLong(29,dr.oct1024to1522Count);
				_insertSmacfPStmt.setLong(30,dr.rxOversizePkts);
				_insertSmacfPStmt.setLong(31,dr.rxJabbers);
				_insertSmacfPStmt.setLong(32,dr.rxAlignErrors);
				_insertSmacfPStmt.setLong(33,dr.rxFCSErrors);
				_insertSmacfPStmt.setLong(34,dr.rxGoodOctets);
				_insertSmacfPStmt.setLong(35,dr.rxWrapGoodOctets);
				_insertSmacfPStmt.setLong(36,dr.rxDropPkts);
				_insertSmacfPStmt.setLong(37,dr.rxUnicastPkts);
				_insertSmacfPStmt.setLong(38,dr.rxMulticastPkts);
				_insertSmacfPStmt.setLong(39,dr.rxBroadcastPkts);
				_insertSmacfPStmt.setLong(40,dr.rxSAChanges);
				_insertSmacfPStmt.setLong(41,dr.rxFragments);
				_insertSmacfPStmt.setLong(42,dr.rxExcessSizeDisc);
				_insertSmacfPStmt.setLong(43,dr.rxSymbolError);
				_insertSmacfPStmt.executeUpdate();
			}catch(SQLException sqlEx)
			{
				System.out.println("addData:: insert table: "+sqlEx.toString());	
				return false;
			}
		}else{
			try
			{
				// Here dr holds the counters after updateData; the parameter order follows the
				// update statement, counters first and key last.
				_updateSmacfPStmt.setLong(1,dr.octTxCount);
				_updateSmacfPStmt.setLong(2,dr.octTxWrap);
				_updateSmacfPStmt.setLong(3,dr.octRxCount);
				_updateSmacfPStmt.setLong(4,dr.octRxWrap);
				_updateSmacfPStmt.setLong(5,dr.txDropPkts);
				_updateSmacfPStmt.setLong(6,dr.txBroadcastPkts);
				_updateSmacfPStmt.setLong(7,dr.txMulticastPkts);
				_updateSmacfPStmt.setLong(8,dr.txUnicastPkts);
				_updateSmacfPStmt.setLong(9,dr.txCollisions);
				_updateSmacfPStmt.setLong(10,dr.txSingleCollisions);
				_updateSmacfPStmt.setLong(11,dr.txMultiCollisions);
				_updateSmacfPStmt.setLong(12,dr.txDeferredTx);
				_updateSmacfPStmt.setLong(13,dr.txLateCollisions);
				_updateSmacfPStmt.setLong(14,dr.txExcessCollisions);
				_updateSmacfPStmt.setLong(15,dr.txFrameInDisc);
				_updateSmacfPStmt.setLong(16,dr.txPausePkts);
				_updateSmacfPStmt.setLong(17,dr.rxUndersizePkts);
				_updateSmacfPStmt.setLong(18,dr.rxPausePkts);
				_updateSmacfPStmt.setLong(19,dr.oct64Count);
				_updateSmacfPStmt.setLong(20,dr.oct64to127Count);
				_updateSmacfPStmt.setLong(21,dr.oct128to255Count);
				_updateSmacfPStmt.setLong(22,dr.oct256to511Count);
				_updateSmacfPStmt.setLong(23,dr.oct512to1023Count);
				_updateSmacfPStmt.setLong(24,dr.oct1024to1522Count);
				_updateSmacfPStmt.setLong(25,dr.rxOversizePkts);
				_updateSmacfPStmt.setLong(26,dr.rxJabbers);
				_updateSmacfPStmt.setLong(27,dr.rxAlignErrors);
				_updateSmacfPStmt.setLong(28,dr.rxFCSErrors);
				_updateSmacfPStmt.setLong(29,dr.rxGoodOctets);
				_updateSmacfPStmt.setLong(30,dr.rxWrapGoodOctets);
				_updateSmacfPStmt.setLong(31,dr.rxDropPkts);
				_updateSmacfPStmt.setLong(32,dr.rxUnicastPkts);
				_updateSmacfPStmt.setLong(33,dr.rxMulticastPkts);
				_updateSmacfPStmt.setLong(34,dr.rxBroadcastPkts);
				_updateSmacfPStmt.setLong(35,dr.rxSAChanges);
				_updateSmacfPStmt.setLong(36,dr.rxFragments);
				_updateSmacfPStmt.setLong(37,dr.rxExcessSizeDisc);
				_updateSmacfPStmt.setLong(38,dr.rxSymbolError);
				_updateSmacfPStmt.setLong(39,dr.biaIndex);
				_updateSmacfPStmt.setLong(40,dr.port);
				_updateSmacfPStmt.setString(41,dr.agentIP);
				_updateSmacfPStmt.setDate(42, dr.rcvdDate);
				_updateSmacfPStmt.setInt(43,dr.rcvdTime);
				_updateSmacfPStmt.executeUpdate();
			}catch(SQLException sqlEx)
			{
				System.out.println("addData:: Update table: "+sqlEx.toString());	
				return false;
			}
		}
		return true;
	}
	/**
	 * Looks up the record's full key; on a hit updateData reads the stored row into dr itself and
	 * dr is returned, otherwise null. A thrown SQLException also gives null, which sends addData
	 * down the insert path.
	 */
	private DataRecord getUpdatedDataRecord(DataRecord dr)
	{
		DataRecord ret = null;
		try{
			_getUpdRecordPStmt.setLong(1,dr.biaIndex);
			_getUpdRecordPStmt.setLong(2,dr.port);
			_getUpdRecordPStmt.setString(3,dr.agentIP);
			_getUpdRecordPStmt.setDate(4, dr.rcvdDate);
			_getUpdRecordPStmt.setInt(5,dr.rcvdTime);
			ResultSet rset = _getUpdRecordPStmt.executeQuery();
			if(rset.next()){
				dr.updateData(rset);
				ret = dr;
			}
			rset.close();
		}
		catch(SQLException sqlEx)
		{
			System.out.println("getRecordToUpdate:: Caught SQL Exception: "+sqlEx.toString());	
		}
		return ret;
	}

	public void closeDatabase()
	{
			// The statement is closed before its connection; close errors are ignored, so a
			// failing statement close still lets the connection close.
			if( _stmt != null){
				try
				{
				 _stmt.close();
				}
				catch (SQLException sqlEx) { }
			}
			if( _conn != null){
				try
				{
					_conn.close ();
				}
				catch (SQLException sqlEx) { }
			}
	}
	/**
	 * Remembers the hour last passed to timeRecordAdded for one combination of BiaIndex, port and
	 * agent IP.
	 */
	private class RecordSummary
	{
		public RecordSummary(long bi, int port, String ip, int currhr)
		{
			biaIndex = bi;portNumber = port;agentIP = ip;hrLastAdded = currhr;
		}
		public long biaIndex;
		public int  portNumber;
		public String  agentIP;
		public int  hrLastAdded;
		public boolean isFirstTime = true;
	}
	/**
	 * Keeps one RecordSummary per key in _nodes, searched linearly, and checks each new key
	 * against the database through its own connection reference.
	 */
	private class RecordSummaries
	{
		public RecordSummaries(Connection conn){_nodes = new LinkedList();_conn = conn;}
		/**
		 * Returns -1 for an hour not yet recorded for the key, the hour itself when it is, and -2
		 * on a query error. Example: the first call for a key with hour 11 queries today's rows at
		 * hour 11 and returns 11 if one exists, else -1; a repeat call with 11 returns 11; a call
		 * with 12 stores 12 and returns -1.
		 */
		int timeRecordAdded(long bia, int port, String ip, int currhr)
		{
			int size = _nodes.size();
			boolean bNewRecord = false;
			RecordSummary rs = null;
			for(int i=0; i < size; i++)
			{
				rs = (RecordSummary)_nodes.get(i);
				// A match must agree on all three parts of the key, and the first match ends the
				// search.
				if(rs.biaIndex == bia && port == rs.portNumber && rs.agentIP.equals(ip))
				{
					if(currhr != rs.hrLastAdded)
					{
						rs.hrLastAdded = currhr;
						return -1;
					}
					return rs.hrLastAdded;
				}
			}
			// this is a new record
			rs = new RecordSummary(bia, port, ip, currhr);
			// The summary is stored before the database check, so later calls for this key take
			// the in-memory path even if the check threw.
			_nodes.add(rs);
			// check this against the database to make sure this record does not exist as first time.
			if(rs.isFirstTime)
			{
				try{
				rs.isFirstTime = false;
				String selectStr = 
					"SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?);";
				 // A new statement is prepared for each new key and replaces the one prepared for
				 // the previous key.
				 _selectPStmt = _conn.prepareStatement(selectStr);
				// The lookup uses today's date from the clock and the outer object's shared
				// _calender, not a date supplied by the caller.
				java.util.Date today = new java.util.Date();
				_calender.setTime(today);
				_selectPStmt.setLong(1,bia);
				_selectPStmt.setLong(2,port);
				_selectPStmt.setString(3,ip);
				_selectPStmt.setDate(4,new java.sql.Date(_calender.getTimeInMillis()));
				_selectPStmt.setInt(5,currhr);
				ResultSet rset = _selectPStmt.executeQuery();
				if(rset.next()){
					return currhr;
				}
				else
					return -1;
				}catch(SQLException sqlEx){
					System.out.println("timeRecordAdded:: Caught SQL Exception: "+sqlEx.toString());	
					return -2;
				}
			}
			return -1;
		}
		void timeRecordAdded1()
		{
			int size = _nodes.size();
			boolean bNewRecord = false;
			RecordSummary rs = null;
			for(int i=0; i < size; i++)
			{
				rs = (RecordSummary)_nodes.get(i);
			}

		}
		/**
		 * Grows by one entry per distinct key; nothing in this class removes entries.
		 */
		public LinkedList _nodes;
		Connection _conn;
		private PreparedStatement _selectPStmt = null;
	}
	/**
	 * Manual exercise: it connects with the bundle settings, fills one record and writes it
	 * through addData. The loop runs only for i equal to 0, so the record written has oct64Count
	 * 112 and oct1024to1522Count 2092. A second run uses the same key and so takes the update
	 * path.
	 */
	public static void main(String args[])
	{
		try
		{
			String connString = "jdbc:mysql:///tncollectordb"+"DB_USER"+"DB_PASSWORD";
			FPDatabase fpdb = new FPDatabase();
			fpdb.initDatabase();
			DataRecord dr = new DataRecord();
			fpdb.filldata(dr);
			for(int i = 0; i < 1; i++)
			{
				if(i%3 == 1)
				{
					dr.biaIndex += 1;
				}
				if(i %5 == 4)
				{
				}
				dr.oct64Count += 100;
				dr.oct1024to1522Count += 100;
				fpdb.addData(dr);
				try
				{
				  Thread.sleep(5000);
				}
				catch(Exception e)
				{
				  System.out.println("Could not add");	
				}
			}

			fpdb.closeDatabase();
		}catch(Exception sqlEx)
		{
		}
	}
	/**
	 * Sets every key and counter field to fixed values, so each run of main produces the same key.
	 */
	private void filldata(DataRecord dr)
	{
			dr.biaIndex = 10021;
		dr.port = 1;
		dr.agentIP = "203.0.113.20";
		dr.rcvdDate = new java.sql.Date(java.sql.Date.valueOf("2003-04-18").getTime());
		dr.rcvdTime = 11;
		dr.octTxCount = 12;
		dr.octTxWrap = 12;
		dr.octRxCount = 12;
		dr.octRxWrap = 12;
		dr.txDropPkts = 12;
		dr.txBroadcastPkts = 12;
		dr.txMulticastPkts = 12;
		dr.txUnicastPkts = 12;
		dr.txCollisions = 12;
		dr.txSingleCollisions = 12;
		dr.txMultiCollisions = 12;
		dr.txDeferredTx = 12;
		dr.txLateCollisions = 12;
		dr.txExcessCollisions = 12;
		dr.txFrameInDisc = 12;
		dr.txPausePkts = 12;
		dr.rxUndersizePkts = 12;
		dr.rxPausePkts = 12;
		dr.oct64Count = 12;
		dr.oct64to127Count = 129;
		dr.oct128to255Count = 132;
		dr.oct256to511Count = 1122;
		dr.oct512to1023Count =1122;
		dr.oct1024to1522Count = 1992;
		dr.rxOversizePkts = 12;
		dr.rxJabbers = 12;
		dr.rxAlignErrors = 12;
		dr.rxFCSErrors = 12;
		dr.rxGoodOctets = 12;
		dr.rxWrapGoodOctets = 12;
		dr.rxDropPkts = 12;
		dr.rxUnicastPkts = 12;
		dr.rxMulticastPkts = 12;
		dr.rxBroadcastPkts = 12;
		dr.rxSAChanges = 12;
		dr.rxFragments = 12;
		dr.rxExcessSizeDisc = 12;
		dr.rxSymbolError = 12;
	}
}
