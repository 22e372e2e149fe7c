/*
 * Keeps one JDBC connection to the collector database and wraps the SQL for per-port counter
 * samples in table smacf100counters, for the Agents table and for the configparams settings.
 * initDatabase must run first: it reads connection settings from a resource bundle, loads the
 * driver class from a configured classpath URL, connects, and prepares the statements that the
 * query and write methods reuse. getRecords chooses one of four prepared selects depending on
 * which of bia index and port are zero. addData looks up a sample by its five-column key and then
 * either inserts it or updates it. Most methods catch SQLException, print it and return null,
 * false or whatever they had built so far.
 */
package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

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
   * Driver instance created from the class that initDatabase loads; the connection is opened
   * through it directly.
   */
  private Driver      _driver = null;
  private Connection  _conn = null;
  /**
   * Plain statement created once in initDatabase and shared by every unparameterised query here;
   * under JDBC rules, running a new query on it closes any ResultSet still open from the previous
   * one.
   */
  private Statement   _stmt;
  /**
   * Each call to getAgentsList replaces this list, and each call to a getRecords overload replaces
   * _recList; if a query fails before the replacement, the previous list, or null on the first
   * call, is returned instead.
   */
  private LinkedList  _agentList = null;
  private LinkedList  _recList = null;

    /**
     * Base name passed to ResourceBundle.getBundle, so the settings are found as a properties
     * resource with this name on the classpath.
     */
    private static final String  _dbUserFile = "tncollectordb";

    /**
     * Used only by RecordSummaries.timeRecordAdded to build today's date for its lookup.
     */
    Calendar _calender = Calendar.getInstance();

    /**
     * Created at the end of a successful initDatabase and shares the connection opened there.
     */
    RecordSummaries _recordSum = null;
 
  /**
   * These statements are prepared once in initDatabase and reused on every call. They stay null
   * until it succeeds, so no query or write method may run before it. Bound parameters persist
   * between executions, which is why every use sets all of them again.
   */
  private PreparedStatement _insertSmacfPStmt = null;
  private PreparedStatement _updateSmacfPStmt = null;
  private PreparedStatement _selectPStmt      = null;
  private PreparedStatement _selectAllPStmt    = null;
  private PreparedStatement _selectAllBiaStmt  = null;
  private PreparedStatement _selectAllPortStmt = null;

  /**
   * Exact-key lookup on BiaIndex, PortNumber, AgentIP, DateRcvd and TimeRcvd, used by addData
   * through getUpdatedDataRecord.
   */
  private PreparedStatement _getUpdRecordPStmt = null;

  /**
   * Returns false after logging when the configuration is missing, the driver class cannot be
   * loaded, the driver refuses or fails to connect, or any statement fails to prepare; every
   * SQLException raised inside is caught here.
   */
  public boolean initDatabase() throws SQLException {
    // Slots filled by getDatabaseInfo: 0 JDBC URL, 1 user, 2 password, 3 driver class name, 4
    // driver classpath URL.
    String [] params = new String[5];

    boolean ret = getDatabaseInfo(params);
    if(ret == false)
      return false;

    boolean bConnCreated = true;
    Class  c = null;
    try {
        // The driver comes from a separate URLClassLoader over the URL in params[4], so its jar
        // need not be on the application classpath. A malformed URL or a missing class ends in the
        // catch below, which logs, shows a dialog and returns false.
        URL [] url = new URL[1];
        url[0] = new URL(params[4]);
        ClassLoader cl = new URLClassLoader(url);
        c = cl.loadClass(params[3]); 
    }
    catch(Exception cle) {
      Log.topMessage(1, "FPDatabase:: Starting  FPDatabase ..\n"+ params[4]);
      JOptionPane.showMessageDialog(null, Utils.getResourceString("GUI_CR_DB_LOAD_MSG"), Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Utils.getImage("tn.jpg")));  
      return false;
    }

    try {
      // The driver is used directly rather than through DriverManager, so it needs no
      // registration; "user" and "password" are the standard property keys read by Driver.connect.
      _driver = (Driver)c.newInstance();
      Properties p = new Properties();
      p.put("user", params[1]);
      p.put("password", params[2]);

      // Driver.connect returns null when it does not accept this URL, so _conn can be null here
      // with no exception raised. That case is reported as a failure.
      _conn = _driver.connect(params[0], p);
      if(_conn == null) {
        Log.topMessage(1, "FPDatabase::JDBC Driver does not accept the URL\n " + params[0]);
        return false;
      }
    }
    catch(Exception cnfe) {
      Log.topMessage(1, "FPDatabase::Unable to initialize JDBC Driver\n " + cnfe.getLocalizedMessage());
      return false;
    }

    try {
      _stmt =  _conn.createStatement();

      // 43 placeholders in column order: the five key columns first, then 38 counters; addData
      // binds indexes 1 to 43 in exactly this order.
      String insertSmacfStr = 
      "INSERT INTO smacf100counters "+
      "(BiaIndex,PortNumber,AgentIP,DateRcvd,TimeRcvd,TxOctets,TimesTxWrapped,"+
      "RxOctets,TimesRxWrapped,TxDropPkts,TxBroadcastPkts,TxMulticastPkts,TxUnicastPkts,TxCollisions,"+ 
      "TxSingleCollision,TxMultipleCollision,TxDeferredTransmit,TxLateCollision,TxExcessiveCollision,TxFrameInDisc,"+
      "TxPausePkts,RxUndersizePkts, RxPausePkts,Pkts64Octets,Pkts65to127Octets,Pkts128to255Octets,"+
      "Pkts256to511Octets,Pkts512to1023Octets,Pkts1024to1522Octets,RxOversizePkts,RxJabbers,RxAlignmentErrors,"+
      "RxFCSErrors,RxGoodOctets,WrapRxGoodOctets,RxDropPkts,RxUnicastPkts,RxMulticastPkts,RxBroadcastPkts,"+
      "RxSAChanges,RxFragments,RxExcessSizeDisc,RxSymbolError)"+
      "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
      _insertSmacfPStmt = _conn.prepareStatement(insertSmacfStr);

      // The 38 counters take parameters 1 to 38 and the five key columns take 39 to 43, so the
      // update binding in addData is offset differently from the insert binding.
      String updateSmacfStr =
      "UPDATE smacf100counters set TxOctets = ?,"+
      "TimesTxWrapped = ?,RxOctets = ?,TimesRxWrapped = ?,TxDropPkts = ?,TxBroadcastPkts = ?,"+
      "TxMulticastPkts = ?,TxUnicastPkts = ?,TxCollisions = ?,TxSingleCollision = ?,TxMultipleCollision = ?,"+
      "TxDeferredTransmit = ?,TxLateCollision = ?,TxExcessiveCollision = ?,TxFrameInDisc = ?,TxPausePkts = ?,RxUndersizePkts = ?, "+
      "RxPausePkts = ?,Pkts64Octets = ?,Pkts65to127Octets = ?,Pkts128to255Octets = ?,Pkts256to511Octets = ?,"+
      "Pkts512to1023Octets = ?,Pkts1024to1522Octets = ?,RxOversizePkts = ?,RxJabbers = ?,RxAlignmentErrors = ?,"+
      "RxFCSErrors = ?,RxGoodOctets = ?,WrapRxGoodOctets = ?,RxDropPkts = ?,RxUnicastPkts = ?,RxMulticastPkts = ?,"+
      "RxBroadcastPkts = ?,RxSAChanges = ?,RxFragments = ?,RxExcessSizeDisc = ?,RxSymbolError = ?"+
      "  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?) ;";
      _updateSmacfPStmt = _conn.prepareStatement(updateSmacfStr);

      // Used when both bia index and port are given; the date range is inclusive at both ends and
      // rows come back in time order.
      String selectStr =
        "SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and DateRcvd >= ? and DateRcvd <= ?) order by DateRcvd, TimeRcvd , BiaIndex, portNumber Asc;";
      _selectPStmt = _conn.prepareStatement(selectStr);

      // Date range only, ordered by bia index and port first, so the rows for each port come back
      // grouped together.
      String selectAllStr =
          "select *  from smacf100counters where (DateRcvd >= ? && DateRcvd <= ? ) order by BiaIndex, portNumber, DateRcvd, TimeRcvd  Asc ;";
      _selectAllPStmt = _conn.prepareStatement(selectAllStr);
      // The same variable is reused for the bia-only and port-only variants; each takes its key at
      // parameter 1 and the date bounds at 2 and 3.
      selectAllStr =
          "SELECT * from smacf100counters  WHERE (BiaIndex = ? and DateRcvd >= ? and DateRcvd <= ?) order by BiaIndex, portNumber, DateRcvd, TimeRcvd Asc ;";
      _selectAllBiaStmt = _conn.prepareStatement(selectAllStr);
      selectAllStr =
          "SELECT * from smacf100counters  WHERE (PortNumber = ? and DateRcvd >= ? and DateRcvd <= ?) order by BiaIndex, portNumber, DateRcvd, TimeRcvd;";
      _selectAllPortStmt = _conn.prepareStatement(selectAllStr);

      String getUpdRecordStr =
          "SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?);";
      _getUpdRecordPStmt = _conn.prepareStatement(getUpdRecordStr);

      _recordSum = new RecordSummaries(_conn);

    } // end try
    catch (SQLException sqlEx ) {
      System.out.println("FPDatabase:: Caught SQL Exception: "+ sqlEx.toString());
      Log.topMessage(1, "FPDatabase:: "+ sqlEx.toString());
      return false;
    }

    return true;
  }

  /**
   * Fills the caller's array in place, which must have at least five slots. It returns false if
   * the bundle or any key is missing; slots filled before the missing key keep their values.
   */
  private boolean getDatabaseInfo(String [] params) {
     ResourceBundle dataFile = null;
     try {
       Utils.getFilePath(_dbUserFile);
       dataFile = ResourceBundle.getBundle(_dbUserFile);
    }
    catch(MissingResourceException e) {
      Log.topMessage(3, "path is at "+Utils.getInstalledPath());
      Log.bottomMessage(e.getLocalizedMessage());
      Log.topMessage(1, "Unable to open Collector Database configuration file\n");
      return false;
    }

    try {
      // ResourceBundle.getString throws MissingResourceException for an absent key, so a single
      // missing tag aborts the whole read.
      params[0] = dataFile.getString("JDBC_URL");
      params[1] = dataFile.getString("DB_USER");
      params[2] = dataFile.getString("DB_PASSWORD");
      params[3] = dataFile.getString("JDBC_DRIVER");
      params[4] = dataFile.getString("JDBC_DRIVER_CLASSPATH");
    }
    catch(MissingResourceException e) {
      Log.bottomMessage(e.getLocalizedMessage());
      Log.topMessage(1, "Missing Collector Database configuration tag\n");
      return false;
    }
    return true;
  }

  /**
   * Zero in biaIndex or portNumber means "any". For example, biaIndex 10021 with portNumber 0
   * selects _selectAllBiaStmt, and both non-zero selects _selectPStmt. Dates must match the format
   * Date.valueOf accepts; otherwise its IllegalArgumentException is not caught here and reaches
   * the caller.
   */
  public LinkedList getRecords(long biaIndex, long portNumber, String startDate, String endDate, int sort) {
    ResultSet rs;

    try {
      Date d1 = Date.valueOf(startDate);
      // d3 and d2 become the inclusive lower and upper bounds on DateRcvd in whichever statement
      // is chosen below.
      Date d2 = new Date(Date.valueOf(endDate).getTime());
      Date d3 = new Date(d1.getTime());

      if(biaIndex == 0 && portNumber == 0) {
        _selectAllPStmt.setDate(1, d3);
        _selectAllPStmt.setDate(2, d2);
        rs = _selectAllPStmt.executeQuery();
      }
      else if(biaIndex != 0 && portNumber == 0) {
        _selectAllBiaStmt.setLong(1, biaIndex);
        _selectAllBiaStmt.setDate(2, d3);
        _selectAllBiaStmt.setDate(3, d2);
        rs = _selectAllBiaStmt.executeQuery();
      }
      else if(biaIndex == 0 && portNumber != 0) {
        _selectAllPortStmt.setLong(1, portNumber);
        _selectAllPortStmt.setDate(2, d3);
        _selectAllPortStmt.setDate(3, d2);
        rs = _selectAllPortStmt.executeQuery();
      }
      else {
        _selectPStmt.setLong(1, biaIndex);
        _selectPStmt.setLong(2, portNumber);
        _selectPStmt.setDate(3, d3);
        _selectPStmt.setDate(4, d2);
        rs = _selectPStmt.executeQuery();
      }

      // The list is replaced only after the query succeeds; a failure while reading rows leaves a
      // partial list, which is still returned.
      _recList = new LinkedList();
      int index = 0;
      DataRecord rd = null;

      while(rs.next()) {
        // DataRecord is built from the row the cursor is currently on, so it must be created
        // before the next call to rs.next().
        rd = new DataRecord(rs);
        _recList.add(rd);
      }
    rs.close();
    }
    catch (SQLException sqlEx ) {
      System.out.println("getRecords:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return _recList; 
  }

 // ----------------------------------------------------------------------
 // get filtered records
 // ----------------------------------------------------------------------
  public LinkedList getFilteredRecords(long biaIndex, long portNumber, String startDate, String endDate, int criteria) {
    return getRecords(biaIndex, portNumber, startDate, endDate, criteria);
  }

  /**
   * Returns the latest DateRcvd as a yyyy-mm-dd string. When the table is empty, MAX yields NULL,
   * so today's date from the local clock is used instead. Returns null if the query fails before a
   * value is set.
   */
  public String getMaxDate() {
    ResultSet rs =  null;
    String dateRcvd = null;
   
    try {
      rs = _stmt.executeQuery("SELECT max(DateRcvd) as DateRcvd from smacf100counters"); 
      while(rs.next()) {
        Date maxDate = rs.getDate("DateRcvd");
        if(maxDate != null)
          dateRcvd = String.valueOf(maxDate);
      }
      rs.close();
      if(dateRcvd == null) {
        Date d1 = new Date(new java.util.Date().getTime());
        dateRcvd = d1.toString();
      }
    }
    catch (SQLException sqlEx ) {
      System.out.println("getMaxDate:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return dateRcvd;
  }

  /**
   * Mirror of getMaxDate using MIN. An empty table also falls back to today, so both methods then
   * return the same day.
   */
  public String getMinDate() {
    ResultSet rs =  null;
    String dateRcvd = null;
   
    try {
      rs = _stmt.executeQuery("SELECT min(DateRcvd) as DateRcvd from smacf100counters"); 
      while(rs.next()) {
        Date minDate = rs.getDate("DateRcvd");
        if(minDate != null)
          dateRcvd = String.valueOf(minDate);
      }
      rs.close();
      if(dateRcvd == null) {
        Date d1 = new Date(new java.util.Date().getTime());
        dateRcvd = d1.toString();
      }
    }
    catch (SQLException sqlEx ) {
      System.out.println("getMinDate:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return dateRcvd;
  }

  /**
   * Each distinct bia index is returned as a decimal string. The query has no ORDER BY, so the
   * order is whatever the database returns. An error yields the rows read so far.
   */
  public LinkedList getDistinctBiaIndices() {
    ResultSet rs =  null;
    LinkedList biaList =  new LinkedList();

    try {
      rs = _stmt.executeQuery("SELECT distinct BiaIndex from smacf100counters"); 
      while(rs.next()) {
        biaList.add(Long.toString(rs.getLong("BiaIndex")));
      }
      rs.close();
    }
    catch (SQLException sqlEx ) {
      System.out.println("getDistinctBiaIndices:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return biaList;
  }

  /**
   * Reads the whole table in time order. It returns null only when the query itself fails; an
   * error while reading rows returns the partial list.
   */
  public LinkedList getRecords() {
    ResultSet   rs;

    try {
      try {
        rs = _stmt.executeQuery("SELECT * from smacf100counters order by DateRcvd, TimeRcvd, BiaIndex, portNumber Asc");
      }
      catch (SQLException sqlEx ) {
        System.out.println("getRecords::select * from smacf100counters: "+ sqlEx.toString());
        return null;
      }

      _recList = new LinkedList();
      int index = 0;
      DataRecord rd = null;

      while(rs.next()) {
        rd = new DataRecord(rs);
        _recList.add(rd);
      }
    rs.close();
    }
    catch (SQLException sqlEx ) {
      System.out.println("getRecords:: Caught SQL Exception: "+ sqlEx.toString());
    }
  return _recList; 
  }
 
  public LinkedList getAgentsList() {
    ResultSet rs = null;

    // clear() empties the list returned by the previous call, so a caller still holding that list
    // sees it become empty.
    if(_agentList != null)
      _agentList.clear();
    _agentList = new LinkedList();
    try {
      rs = _stmt.executeQuery("SELECT * from Agents");
      rs.getFetchSize();

      while(rs.next()) {
        // Each Agents row becomes one AgentData built from its AgentIP and AgentName columns.
        AgentData ad = new AgentData(rs.getString("AgentIP"), rs.getString("AgentName"));
        _agentList.add(ad);
      }
    rs.close();
    }
    catch (SQLException sqlEx ) {
      System.out.println("getAgentsList:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return _agentList; 
  }

  /**
   * Prepares a new statement on every call. The VALUES form depends on the Agents column order
   * being IP first, then name. An empty IP returns false with nothing written.
   */
  public boolean addAgent(AgentData ad) {
    try {
      PreparedStatement PStmt = _conn.prepareStatement("insert into Agents values(?, ?)");
      if(ad.agentIP.length() <= 0)
        return false;
      PStmt.setString(1, ad.agentIP);
      PStmt.setString(2, ad.agentName);
      PStmt.executeUpdate();
    } catch (SQLException sqlEx ) {
        System.out.println("addAgent:: Caught SQL Exception: "+ sqlEx.toString());
        return false;
    }
    return true;
  }

  /**
   * Returns true whenever no exception occurs, including when no row matched the IP, because the
   * update count is not checked.
   */
  public boolean deleteAgent(String agentIP) {
    try {
      PreparedStatement PStmt = _conn.prepareStatement("delete from Agents where AgentIP = (?)");
      PStmt.setString(1, agentIP);
      PStmt.executeUpdate();
    } catch (SQLException sqlEx) {
        System.out.println("deleteAgent:: Caught SQL Exception: "+ sqlEx.toString());
        return false;
    }
    return true;
  }

  /**
   * If configparams holds several rows, the last one read wins. Returns null when the table is
   * empty or the query fails.
   */
  public ConfigParams getConfigParams() {
    ResultSet rs = null;
    ConfigParams cp = null;
    try {
      rs = _stmt.executeQuery("SELECT * from configparams");
      rs.getFetchSize();

      while(rs.next()) {
        cp = new ConfigParams(rs.getShort("PollRate"), rs.getShort("Port"));
      }
    rs.close();
    }
    catch (SQLException sqlEx ) {
      System.out.println("getConfigParams:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return cp; 
  }

  public boolean updateConfigParams(ConfigParams cp) {
    try { 
      // There is no WHERE clause, so every row in configparams receives the new poll rate and
      // port.
      PreparedStatement PStmt =  _conn.prepareStatement("update configparams set PollRate = ?, Port = ?");
      PStmt.setInt(1, cp._pollRate);
      PStmt.setInt(2, cp._port);

      PStmt.executeUpdate();
    }
    catch (SQLException sqlEx) {
      System.out.println("updateConfigParams:: Caught SQL Exception: "+ sqlEx.toString());
      return false;
    }
    return true;
  }

  /**
   * Inserts or updates one sample, keyed on BiaIndex, PortNumber, AgentIP, DateRcvd and TimeRcvd.
   * The lookup must run first: it chooses between the INSERT and the UPDATE, and it passes dr to
   * updateData before dr's values are bound. It returns false only when the chosen INSERT or
   * UPDATE throws. Synchronized: the collector threads of all agents share this connection and its
   * statements, and the lookup and the write must go together.
   */
  public synchronized boolean addData(DataRecord dr) {
    // The stored counters are summed into a copy: the caller may keep its record as a baseline.
    dr = new DataRecord(dr);
    // Only whether this is null is tested. On a hit, the same dr object has already been merged
    // with the stored row by getUpdatedDataRecord, and the UPDATE below writes those merged
    // values. A failed lookup also returns null, which sends control to the INSERT.
    DataRecord dbDataRecord = getUpdatedDataRecord(dr);
    if(dbDataRecord == null) {
      try {

      // The key columns come first in the insert; here the port is bound as an int, while the
      // update binds it as a long.
      _insertSmacfPStmt.setLong(1, dr.biaIndex);
      _insertSmacfPStmt.setInt(2, dr.port);
      _insertSmacfPStmt.setString(3, dr.agentIP);
      _insertSmacfPStmt.setDate(4, dr.rcvdDate);
      _insertSmacfPStmt.setInt(5, dr.rcvdTime);

      // Counters occupy parameters 6 to 43 in the same order as the column list of the INSERT.
      _insertSmacfPStmt.setLong(6, dr.octTxCount);      
      _insertSmacfPStmt.setLong(7, dr.octTxWrap);
      _insertSmacfPStmt.setLong(8, dr.octRxCount);
      _insertSmacfPStmt.setLong(9, dr.octRxWrap);
      _insertSmacfPStmt.setLong(10, dr.txDropPkts);
      _insertSmacfPStmt.setLong(11, dr.txBroadcastPkts);
      _insertSmacfPStmt.setLong(12, dr.txMulticastPkts);
      _insertSmacfPStmt.setLong(13, dr.txUnicastPkts);
      _insertSmacfPStmt.setLong(14, dr.txCollisions);
      _insertSmacfPStmt.setLong(15, dr.txSingleCollisions);
      _insertSmacfPStmt.setLong(16, dr.txMultiCollisions);
      _insertSmacfPStmt.setLong(17, dr.txDeferredTx);
      _insertSmacfPStmt.setLong(18, dr.txLateCollisions);
      _insertSmacfPStmt.setLong(19, dr.txExcessCollisions);
      _insertSmacfPStmt.setLong(20, dr.txFrameInDisc);
      _insertSmacfPStmt.setLong(21, dr.txPausePkts);
      _insertSmacfPStmt.setLong(22, dr.rxUndersizePkts); 

      _insertSmacfPStmt.setLong(23, dr.rxPausePkts);
      _insertSmacfPStmt.setLong(24, dr.oct64Count);
      _insertSmacfPStmt.setLong(25, dr.oct64to127Count);
      _insertSmacfPStmt.setLong(26, dr.oct128to255Count);
      _insertSmacfPStmt.setLong(27, dr.oct256to511Count);
      _insertSmacfPStmt.setLong(28, dr.oct512to1023Count);
      _insertSmacfPStmt.setLong(29, dr.oct1024to1522Count);
      _insertSmacfPStmt.setLong(30, dr.rxOversizePkts);
      _insertSmacfPStmt.setLong(31, dr.rxJabbers);
      _insertSmacfPStmt.setLong(32, dr.rxAlignErrors);
      _insertSmacfPStmt.setLong(33, dr.rxFCSErrors);
      _insertSmacfPStmt.setLong(34, dr.rxGoodOctets);
      _insertSmacfPStmt.setLong(35, dr.rxWrapGoodOctets);
      _insertSmacfPStmt.setLong(36, dr.rxDropPkts);
      _insertSmacfPStmt.setLong(37, dr.rxUnicastPkts);
      _insertSmacfPStmt.setLong(38, dr.rxMulticastPkts);
      _insertSmacfPStmt.setLong(39, dr.rxBroadcastPkts);
      _insertSmacfPStmt.setLong(40, dr.rxSAChanges);
      _insertSmacfPStmt.setLong(41, dr.rxFragments);
      _insertSmacfPStmt.setLong(42, dr.rxExcessSizeDisc);
      _insertSmacfPStmt.setLong(43, dr.rxSymbolError);
    

      _insertSmacfPStmt.executeUpdate();
    }
    catch (SQLException sqlEx) {
      System.out.println("addData:: insert table: "+ sqlEx.toString());
      return false;
    }
  }
  else {
    try {

      // Parameter indexes here are the insert's counter indexes minus five, because the key moves
      // to the end of the UPDATE.
      _updateSmacfPStmt.setLong(1, dr.octTxCount);
      _updateSmacfPStmt.setLong(2, dr.octTxWrap);
      _updateSmacfPStmt.setLong(3, dr.octRxCount);
      _updateSmacfPStmt.setLong(4, dr.octRxWrap);
      _updateSmacfPStmt.setLong(5, dr.txDropPkts);
      _updateSmacfPStmt.setLong(6, dr.txBroadcastPkts);
      _updateSmacfPStmt.setLong(7, dr.txMulticastPkts);
      _updateSmacfPStmt.setLong(8, dr.txUnicastPkts);
      _updateSmacfPStmt.setLong(9, dr.txCollisions);
      _updateSmacfPStmt.setLong(10, dr.txSingleCollisions);
      _updateSmacfPStmt.setLong(11, dr.txMultiCollisions);
      _updateSmacfPStmt.setLong(12, dr.txDeferredTx);
      _updateSmacfPStmt.setLong(13, dr.txLateCollisions);
      _updateSmacfPStmt.setLong(14, dr.txExcessCollisions);
      _updateSmacfPStmt.setLong(15, dr.txFrameInDisc);
      _updateSmacfPStmt.setLong(16, dr.txPausePkts);
      _updateSmacfPStmt.setLong(17, dr.rxUndersizePkts); 

      _updateSmacfPStmt.setLong(18, dr.rxPausePkts);
      _updateSmacfPStmt.setLong(19, dr.oct64Count);
      _updateSmacfPStmt.setLong(20, dr.oct64to127Count);
      _updateSmacfPStmt.setLong(21, dr.oct128to255Count);
      _updateSmacfPStmt.setLong(22, dr.oct256to511Count);
      _updateSmacfPStmt.setLong(23, dr.oct512to1023Count);
      _updateSmacfPStmt.setLong(24, dr.oct1024to1522Count);
      _updateSmacfPStmt.setLong(25, dr.rxOversizePkts);
      _updateSmacfPStmt.setLong(26, dr.rxJabbers);
      _updateSmacfPStmt.setLong(27, dr.rxAlignErrors);
      _updateSmacfPStmt.setLong(28, dr.rxFCSErrors);
      _updateSmacfPStmt.setLong(29, dr.rxGoodOctets);
      _updateSmacfPStmt.setLong(30, dr.rxWrapGoodOctets);
      _updateSmacfPStmt.setLong(31, dr.rxDropPkts);
      _updateSmacfPStmt.setLong(32, dr.rxUnicastPkts);
      _updateSmacfPStmt.setLong(33, dr.rxMulticastPkts);
      _updateSmacfPStmt.setLong(34, dr.rxBroadcastPkts);
      _updateSmacfPStmt.setLong(35, dr.rxSAChanges);
      _updateSmacfPStmt.setLong(36, dr.rxFragments);
      _updateSmacfPStmt.setLong(37, dr.rxExcessSizeDisc);
      _updateSmacfPStmt.setLong(38, dr.rxSymbolError);
    
      // The five key columns at 39 to 43 must match the row found by the lookup; the update count
      // is not checked, so zero matched rows still returns true.
      _updateSmacfPStmt.setLong(39, dr.biaIndex);
      _updateSmacfPStmt.setLong(40, dr.port);
      _updateSmacfPStmt.setString(41, dr.agentIP);
      _updateSmacfPStmt.setDate(42, dr.rcvdDate);
      _updateSmacfPStmt.setInt(43, dr.rcvdTime);

      _updateSmacfPStmt.executeUpdate();
    }
    catch (SQLException sqlEx) {
      System.out.println("addData:: Update table: "+ sqlEx.toString());
      return false;
    }
  }
return true;
  
  }
 
/**
 * Runs the exact-key lookup. When a row exists, the method passes it to dr.updateData and returns
 * dr itself, not a new record. It returns null when no row matches or the query throws. Only the
 * first matching row is used.
 */
private DataRecord getUpdatedDataRecord(DataRecord dr) {
    ResultSet   rset;
    DataRecord ret = null;

    try {
      _getUpdRecordPStmt.setLong(1, dr.biaIndex);
      _getUpdRecordPStmt.setLong(2, dr.port);
      _getUpdRecordPStmt.setString(3, dr.agentIP);
      _getUpdRecordPStmt.setDate(4, dr.rcvdDate);
      _getUpdRecordPStmt.setInt(5, dr.rcvdTime);

      rset = _getUpdRecordPStmt.executeQuery();
      if(rset.next()) {
          dr.updateData(rset);
          ret = dr;
      }

      rset.close();
    }
    catch (SQLException sqlEx) {
      System.out.println("getRecordToUpdate:: Caught SQL Exception: "+ sqlEx.toString());
    }
    return ret;
  }

  /**
   * Closes the shared statement and then the connection, ignoring errors; under JDBC, closing a
   * connection also closes the prepared statements made from it.
   */
  public void closeDatabase(){
    if(_stmt != null){
      try {
        _stmt.close();
      }
      catch(SQLException sqlEx){}
    }

    if(_conn != null){
      try {
        _conn.close(); 
      }
      catch(SQLException sqlEx){}
    }
  }

  // Main entry point for command line invokation
  public static void main( String[] args) {
    try {
    String connString = "jdbc:mysql:///tncollectordb"+"DB_USER"+"DB_PASSWORD";

    // Demo: initialises from the configuration file, writes one sample and closes; every exception
    // is swallowed by the outer catch.
    FPDatabase fpdb = new FPDatabase();

      fpdb.initDatabase();

      DataRecord dr = new DataRecord();

      fpdb.filldata(dr);

      // The loop runs once with i = 0, so the bia index is unchanged. Before addData, oct64Count
      // goes from 12 to 112 and oct1024to1522Count from 1992 to 2092.
      for(int i = 0; i < 1; i++) {

        if(i%3 == 1) dr.biaIndex = dr.biaIndex + 1;

        if(i%5 == 4) {}

          dr.oct64Count = dr.oct64Count+100;
          dr.oct1024to1522Count = dr.oct1024to1522Count+100;
    
        fpdb.addData(dr);
        try {
          // The five-second pause follows each write.
          Thread.sleep(5000);
        }
        catch(Exception e) { System.out.println("Could not add");}
      }

      fpdb.closeDatabase();
    }
    catch(Exception sqlEx) {
    }
  }

  /**
   * Sets a fixed key and fixed counter values for the demo in main.
   */
  private void filldata(DataRecord dr) {

  dr.biaIndex =10021; 
  dr.port = 1; 
  dr.agentIP = "203.0.113.20"; 
  dr.rcvdDate = new Date(Date.valueOf("2003-04-18").getTime());
  dr.rcvdTime = 11; 

  dr.octTxCount =12; 
  dr.octTxWrap =12; 
  dr.octRxCount =12; 
  dr.octRxWrap =12; 
  dr.txDropPkts =12; 
  dr.txBroadcastPkts =12; 
  dr.txMulticastPkts =12; 
  dr.txUnicastPkts =12; 
  dr.txCollisions =12; 
  dr.txSingleCollisions =12; 
  dr.txMultiCollisions =12; 
  dr.txDeferredTx =12; 
  dr.txLateCollisions =12; 
  dr.txExcessCollisions =12; 
  dr.txFrameInDisc =12; 
  dr.txPausePkts =12; 
  dr.rxUndersizePkts =12; 

  dr.rxPausePkts =12; 
  dr.oct64Count =12; 
  dr.oct64to127Count =129; 
  dr.oct128to255Count =132; 
  dr.oct256to511Count =1122; 
  dr.oct512to1023Count =1122; 
  dr.oct1024to1522Count =1992; 
  dr.rxOversizePkts =12; 
  dr.rxJabbers =12; 
  dr.rxAlignErrors =12; 
  dr.rxFCSErrors =12; 
  dr.rxGoodOctets =12; 
  dr.rxWrapGoodOctets =12; 
  dr.rxDropPkts =12; 
  dr.rxUnicastPkts =12; 
  dr.rxMulticastPkts =12; 
  dr.rxBroadcastPkts =12; 
  dr.rxSAChanges =12; 
  dr.rxFragments =12; 
  dr.rxExcessSizeDisc =12; 
  dr.rxSymbolError =12; 
  }

  /**
   * In-memory marker for one bia index, port and agent IP, holding the last hour value passed to
   * timeRecordAdded for that key.
   */
  private class RecordSummary {
    public long biaIndex;
    public int portNumber; 
    public String agentIP;
    public int hrLastAdded;
    public boolean isFirstTime = true;

    public RecordSummary(long bia, int port, String ip, int currhr) {
      biaIndex = bia;
      portNumber = port;
      agentIP = ip;
      hrLastAdded = currhr;
    }
  }

  /**
   * Linear list of RecordSummary nodes; lookups compare all three key fields one node at a time.
   */
  private class RecordSummaries {
    public LinkedList _nodes;
    Connection  _conn;
    private PreparedStatement _selectPStmt = null;

    public RecordSummaries(Connection conn) {
      _nodes = new LinkedList();
      _conn = conn;
    }

    /**
     * Returns -1 when the key's hour has changed since the last call, or when the key is new and
     * the database has no row for it today at currhr. It returns currhr when the hour is the same
     * as last time or such a row exists, and -2 on an SQL error. Trace: a first call with hour 11
     * finds no row and returns -1; a repeat call with hour 11 returns 11; a call with hour 12 then
     * returns -1.
     */
    int timeRecordAdded(long bia, int port, String ip, int currhr) {
      int size = _nodes.size();
      boolean bNewRecord = false;
      RecordSummary rs = null;

      for(int i = 0; i < size; i++ ) {

        rs  = (RecordSummary)_nodes.get(i);

        if(rs.biaIndex == bia && port == rs.portNumber && rs.agentIP.equals(ip)) {
          // The stored hour is updated before returning -1, so the next call with the same hour
          // returns that hour.
          if(currhr != rs.hrLastAdded) {
            rs.hrLastAdded = currhr;
            return -1;
          }
          else
            return rs.hrLastAdded;
        }
      }
      rs = new RecordSummary(bia, port, ip, currhr);
      _nodes.add(rs);

      // The node was created just above, so isFirstTime is still true and this branch is always
      // taken for a new key.
      if(rs.isFirstTime) {
        try {
          rs.isFirstTime = false;
          String selectStr =
          "SELECT * from smacf100counters  WHERE (BiaIndex = ? and PortNumber = ? and AgentIP = ? and DateRcvd = ? and TimeRcvd = ?);";
          // A new statement is prepared for each new key and replaces the previous one in
          // _selectPStmt.
          _selectPStmt = _conn.prepareStatement(selectStr);

          new java.util.Date().getTime();
          // Today's date comes from the local clock through the outer class's shared Calendar. Its
          // full timestamp is what gets bound as the DateRcvd parameter.
          _calender.setTime(new java.util.Date());

          _selectPStmt.setLong(1, bia);
          _selectPStmt.setLong(2, port);
          _selectPStmt.setString(3, ip);
          _selectPStmt.setDate(4, new Date(_calender.getTimeInMillis()));
          _selectPStmt.setInt(5, currhr);

          ResultSet  rset = _selectPStmt.executeQuery();
          // Any row at all for today at currhr counts as already added.
          if(!rset.next()) { return -1; }
          return currhr;
        }
        catch(SQLException sqlEx ) {
          System.out.println("timeRecordAdded:: Caught SQL Exception: "+ sqlEx.toString());
          return -2; 
        }
      }
    return -1; 
    }

    /**
     * Reads each node in turn; it returns nothing and changes no state.
     */
    void timeRecordAdded1() {
      int size = _nodes.size();
      boolean bNewRecord = false;
      RecordSummary rs = null;

      for(int i = 0; i < size; i++ ) {
        rs  = (RecordSummary)_nodes.get(i);
      }
    }

  }
}
