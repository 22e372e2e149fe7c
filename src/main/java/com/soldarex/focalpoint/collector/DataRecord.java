/*
 * Holds one row of per-port counters from a JDBC ResultSet: an identity part (index, port, agent
 * address, receive date and time) and a block of long counters. A record is usually built from one
 * row with fillData or the ResultSet constructor, and further rows or records are then added into
 * its counters with one of the two updateData methods, which leave the identity part as it was.
 * The accumulated values are written out in one of three ways: raw to standard output by
 * printData, as a comma-separated line by getCSVString, or as a fixed-width text line by
 * getTextString. The fixed-width columns are sized from resource labels by getLen and padded by
 * formatStr and formatLong.
 */
package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Utils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DataRecord
{
   /**
    * Set by fillData and the copy constructor, not by either updateData.
    */
   public long biaIndex = 0;
   public int port = 0;
   public String agentIP = "";
   /**
    * Stays null until fillData or the copy constructor sets it, and getCSVString and getTextString
    * both hand it to Calendar.setTime, so those two need it filled first.
    */
   public java.sql.Date rcvdDate;
   public int rcvdTime;
   public int sortYear;
   public int sortMonth;
   
   /**
    * From here on are the counters that both updateData methods add into; the identity fields
    * above them are never summed.
    */
   public long octTxCount  = 0;
   public long octTxWrap = 0;
   public long octRxCount = 0;
   public long octRxWrap = 0;
   
   public long txDropPkts = 0;
   public long txBroadcastPkts = 0;
   public long txMulticastPkts = 0;
   public long txUnicastPkts = 0;
   
   public long   txCollisions = 0;
   public long   txSingleCollisions = 0;
   public long   txMultiCollisions = 0;
   public long   txDeferredTx = 0;
   public long   txLateCollisions = 0;
   public long   txExcessCollisions = 0;
   public long   txFrameInDisc = 0;
   public long   txPausePkts = 0;

   public long rxUndersizePkts = 0;
   public long rxPausePkts = 0;
   public long oct64Count = 0;
   public long oct64to127Count = 0;
   public long oct128to255Count = 0;
   public long oct256to511Count = 0;
   public long oct512to1023Count = 0;
   public long oct1024to1522Count = 0;
   public long rxOversizePkts = 0;
   public long rxJabbers = 0;
   
   public long rxAlignErrors = 0;
   public long rxFCSErrors = 0;
   public long rxGoodOctets = 0;
   public long rxWrapGoodOctets = 0;
   public long rxDropPkts = 0;
   public long rxUnicastPkts = 0;
   public long rxMulticastPkts = 0;
   public long rxBroadcastPkts = 0;
   
   public long rxSAChanges = 0;
   public long rxFragments = 0;
   public long rxExcessSizeDisc = 0;
   public long rxSymbolError = 0;

   public DataRecord(){}

   /**
    * Copies every field except sortYear and sortMonth, which keep their default of 0 in the new
    * record. Counters are primitive copies, so later updateData calls on either record do not
    * affect the other.
    */
   public DataRecord(DataRecord dr)
   {
      biaIndex = dr.biaIndex;
      port = dr.port;
      agentIP = dr.agentIP;
      rcvdTime = dr.rcvdTime;
      // Only the reference is copied, so both records point to the same mutable java.sql.Date
      // object.
      rcvdDate = dr.rcvdDate;
      
      octTxCount  = dr.octTxCount;
      octTxWrap = dr.octTxWrap;
      octRxCount = dr.octRxCount;
      octRxWrap = dr.octRxWrap;

      txDropPkts = dr.txDropPkts;
      txBroadcastPkts = dr.txBroadcastPkts;
      txMulticastPkts = dr.txMulticastPkts;
      txUnicastPkts = dr.txUnicastPkts;
      txCollisions = dr.txCollisions;
      txSingleCollisions = dr.txSingleCollisions;
      txMultiCollisions = dr.txMultiCollisions;
      txDeferredTx = dr.txDeferredTx;
      txLateCollisions = dr.txLateCollisions;
      txExcessCollisions = dr.txExcessCollisions;
      txFrameInDisc = dr.txFrameInDisc;
      txPausePkts = dr.txPausePkts;

      rxUndersizePkts = dr.rxUndersizePkts;
      rxPausePkts = dr.rxPausePkts;
      oct64Count = dr.oct64Count;
      oct64to127Count = dr.oct64to127Count;
      oct128to255Count = dr.oct128to255Count;
      oct256to511Count = dr.oct256to511Count;
      oct512to1023Count = dr.oct512to1023Count;
      oct1024to1522Count = dr.oct1024to1522Count;
      rxOversizePkts = dr.rxOversizePkts;
      rxJabbers = dr.rxJabbers;

      rxAlignErrors = dr.rxAlignErrors;
      rxFCSErrors = dr.rxFCSErrors;
      rxGoodOctets = dr.rxGoodOctets;
      rxWrapGoodOctets = dr.rxWrapGoodOctets;
      rxDropPkts = dr.rxDropPkts;
      rxUnicastPkts = dr.rxUnicastPkts;
      rxMulticastPkts = dr.rxMulticastPkts;
      rxBroadcastPkts = dr.rxBroadcastPkts;

      rxSAChanges = dr.rxSAChanges;
      rxFragments = dr.rxFragments;
      rxExcessSizeDisc = dr.rxExcessSizeDisc;
      rxSymbolError = dr.rxSymbolError;
   }
   /**
    * Reads whatever row the ResultSet cursor is on, so the caller must already have moved the
    * cursor onto a row with next().
    */
   public DataRecord(ResultSet rs)
   {
      fillData(rs);
   }

   /**
    * Overwrites every identity field and counter from the current row by column name. Each column
    * label must match the query's result columns, or that read throws.
    */
   public void fillData(ResultSet rs)
   {
      try{
         // JDBC getLong and getInt return 0 for an SQL NULL, so a missing counter value loads as 0
         // rather than failing.
         biaIndex = rs.getLong("BiaIndex");
         port = rs.getInt("PortNumber");
         agentIP = rs.getString("AgentIP");
         rcvdTime = rs.getInt("TimeRcvd");
         rcvdDate = rs.getDate("DateRcvd");
         
         octTxCount  = rs.getLong("TxOctets");
         octTxWrap = rs.getLong("TimesTxWrapped");
         octRxCount = rs.getLong("RxOctets");
         octRxWrap = rs.getLong("TimesRxWrapped");
         
         txDropPkts = rs.getLong("TxDropPkts");
         txBroadcastPkts = rs.getLong("TxBroadcastPkts");
         txMulticastPkts = rs.getLong("TxMulticastPkts");
         txUnicastPkts = rs.getLong("TxUnicastPkts");
         txCollisions = rs.getLong("TxCollisions");
         txSingleCollisions = rs.getLong("TxSingleCollision");
         txMultiCollisions = rs.getLong("TxMultipleCollision");
         txDeferredTx = rs.getLong("TxDeferredTransmit");
         txLateCollisions = rs.getLong("TxLateCollision");
         txExcessCollisions = rs.getLong("TxExcessiveCollision");
         txFrameInDisc = rs.getLong("TxFrameInDisc");
         txPausePkts = rs.getLong("TxPausePkts");

         rxUndersizePkts = rs.getLong("RxUndersizePkts");
         rxPausePkts = rs.getLong("RxPausePkts");
         oct64Count = rs.getLong("Pkts64Octets");
         oct64to127Count = rs.getLong("Pkts65to127Octets");
         oct128to255Count = rs.getLong("Pkts128to255Octets");
         oct256to511Count = rs.getLong("Pkts256to511Octets");
         oct512to1023Count = rs.getLong("Pkts512to1023Octets");
         oct1024to1522Count = rs.getLong("Pkts1024to1522Octets");
         rxOversizePkts = rs.getLong("RxOversizePkts");
         rxJabbers = rs.getLong("RxJabbers");

         rxAlignErrors = rs.getLong("RxAlignmentErrors");
         rxFCSErrors = rs.getLong("RxFCSErrors");
         rxGoodOctets = rs.getLong("RxGoodOctets");
         rxWrapGoodOctets = rs.getLong("WrapRxGoodOctets");
         rxDropPkts = rs.getLong("RxDropPkts");
         rxUnicastPkts = rs.getLong("RxUnicastPkts");
         rxMulticastPkts = rs.getLong("RxMulticastPkts");
         rxBroadcastPkts = rs.getLong("RxBroadcastPkts");

         rxSAChanges = rs.getLong("RxSAChanges");
         rxFragments = rs.getLong("RxFragments");
         rxExcessSizeDisc = rs.getLong("RxExcessSizeDisc");
         rxSymbolError = rs.getLong("RxSymbolError");
      }catch(SQLException sqlEx) {
         System.out.println("fillRecord:: Filling record"+sqlEx.toString());
      }
   }

   /**
    * Adds the current row's counters into this record's totals for aggregation. For example, a
    * TxOctets of 100 already held and 250 in the row leaves octTxCount at 350. The identity fields
    * stay those of the first row loaded.
    */
   public void updateData(ResultSet rs)
   {
      try{
         // long addition wraps silently on overflow rather than throwing.
         octTxCount  += rs.getLong("TxOctets");
         octTxWrap += rs.getLong("TimesTxWrapped");
         octRxCount += rs.getLong("RxOctets");
         octRxWrap += rs.getLong("TimesRxWrapped");
         
         txDropPkts += rs.getLong("TxDropPkts");
         txBroadcastPkts += rs.getLong("TxBroadcastPkts");
         txMulticastPkts += rs.getLong("TxMulticastPkts");
         txUnicastPkts += rs.getLong("TxUnicastPkts");
         txCollisions += rs.getLong("TxCollisions");
         txSingleCollisions += rs.getLong("TxSingleCollision");
         txMultiCollisions += rs.getLong("TxMultipleCollision");
         txDeferredTx += rs.getLong("TxDeferredTransmit");
         txLateCollisions += rs.getLong("TxLateCollision");
         txExcessCollisions += rs.getLong("TxExcessiveCollision");
         txFrameInDisc += rs.getLong("TxFrameInDisc");
         txPausePkts += rs.getLong("TxPausePkts");

         rxUndersizePkts += rs.getLong("RxUndersizePkts");
         rxPausePkts += rs.getLong("RxPausePkts");
         oct64Count += rs.getLong("Pkts64Octets");
         oct64to127Count += rs.getLong("Pkts65to127Octets");
         oct128to255Count += rs.getLong("Pkts128to255Octets");
         oct256to511Count += rs.getLong("Pkts256to511Octets");
         oct512to1023Count += rs.getLong("Pkts512to1023Octets");
         oct1024to1522Count += rs.getLong("Pkts1024to1522Octets");
         rxOversizePkts += rs.getLong("RxOversizePkts");
         rxJabbers += rs.getLong("RxJabbers");

         rxAlignErrors += rs.getLong("RxAlignmentErrors");
         rxFCSErrors += rs.getLong("RxFCSErrors");
         rxGoodOctets += rs.getLong("RxGoodOctets");
         rxWrapGoodOctets += rs.getLong("WrapRxGoodOctets");
         rxDropPkts += rs.getLong("RxDropPkts");
         rxUnicastPkts += rs.getLong("RxUnicastPkts");
         rxMulticastPkts += rs.getLong("RxMulticastPkts");
         rxBroadcastPkts += rs.getLong("RxBroadcastPkts");

         rxSAChanges += rs.getLong("RxSAChanges");
         rxFragments += rs.getLong("RxFragments");
         rxExcessSizeDisc += rs.getLong("RxExcessSizeDisc");
         rxSymbolError += rs.getLong("RxSymbolError");
      }catch(SQLException sqlEx) {
         System.out.println("DataRecords :: updateData:: Caught SQL Exception: "+sqlEx.toString());
      }
   }

   /**
    * Adds another record's counters into this one field by field and leaves dr unchanged. Passing
    * this record itself doubles each counter.
    */
   public void updateData(DataRecord dr)
   {
      octTxCount  += dr.octTxCount;
      octTxWrap += dr.octTxWrap;
      octRxCount += dr.octRxCount;
      octRxWrap += dr.octRxWrap;
      
      txDropPkts += dr.txDropPkts;
      txBroadcastPkts += dr.txBroadcastPkts;
      txMulticastPkts += dr.txMulticastPkts;
      txUnicastPkts += dr.txUnicastPkts;
      txCollisions += dr.txCollisions;
      txSingleCollisions += dr.txSingleCollisions;
      txMultiCollisions += dr.txMultiCollisions;
      txDeferredTx += dr.txDeferredTx;
      txLateCollisions += dr.txLateCollisions;
      txExcessCollisions += dr.txExcessCollisions;
      txFrameInDisc += dr.txFrameInDisc;
      txPausePkts += dr.txPausePkts;

      rxUndersizePkts += dr.rxUndersizePkts;
      rxPausePkts += dr.rxPausePkts;
      oct64Count += dr.oct64Count;
      oct64to127Count += dr.oct64to127Count;
      oct128to255Count += dr.oct128to255Count;
      oct256to511Count += dr.oct256to511Count;
      oct512to1023Count += dr.oct512to1023Count;
      oct1024to1522Count += dr.oct1024to1522Count;
      rxOversizePkts += dr.rxOversizePkts;
      rxJabbers += dr.rxJabbers;

      rxAlignErrors += dr.rxAlignErrors;
      rxFCSErrors += dr.rxFCSErrors;
      rxGoodOctets += dr.rxGoodOctets;
      rxWrapGoodOctets += dr.rxWrapGoodOctets;
      rxDropPkts += dr.rxDropPkts;
      rxUnicastPkts += dr.rxUnicastPkts;
      rxMulticastPkts += dr.rxMulticastPkts;
      rxBroadcastPkts += dr.rxBroadcastPkts;

      rxSAChanges += dr.rxSAChanges;
      rxFragments += dr.rxFragments;
      rxExcessSizeDisc += dr.rxExcessSizeDisc;
      rxSymbolError += dr.rxSymbolError;
   }

   /**
    * Writes all counters to standard output separated by two spaces, followed by a blank line. It
    * leaves out rcvdDate, and its field order differs from the CSV and text layouts.
    */
   public void printData()
   {
      System.out.print(biaIndex +"  "+port +"  "+agentIP+
         "  "+rcvdTime+"  "+
         octTxCount+"  "+octTxWrap+"  "+octRxCount+"  "+octRxWrap+"  "+

         txDropPkts+"  "+txBroadcastPkts+"  "+txMulticastPkts+
         "  "+txUnicastPkts+"  "+txCollisions+"  "+txSingleCollisions+
         "  "+txMultiCollisions+"  "+txDeferredTx+"  "+txLateCollisions+
         "  "+txExcessCollisions+"  "+txFrameInDisc+"  "+txPausePkts+"  "+
         
         rxUndersizePkts+"  "+rxPausePkts+"  "+oct64Count+"  "+oct64to127Count+
         "  "+oct128to255Count+"  "+oct256to511Count+"  "+oct512to1023Count+
         "  "+oct1024to1522Count+"  "+rxOversizePkts+"  "+rxJabbers+
         
         "  "+rxAlignErrors+"  "+rxFCSErrors+"  "+rxGoodOctets+"  "+rxWrapGoodOctets+
         "  "+rxDropPkts+"  "+rxUnicastPkts+"  "+rxMulticastPkts+"  "+rxBroadcastPkts+

         "  "+rxSAChanges+"  "+rxFragments+"  "+rxExcessSizeDisc+"  "+rxSymbolError+
         "\n\n");

         return;
   }

   //  Creates a CSV file type string for output to file.
   public String getCSVString(int sort)
   {
      String s = null;
      
      String  date;
      
      Calendar cal = new GregorianCalendar();
      
      // The calendar is only read in the fall-through branch, but setTime runs for every sort
      // value.
      cal.setTime(rcvdDate);
      // sort 1 writes the whole date through java.sql.Date's string form, sort 3 writes the
      // literal "bi", and any other value, including 2, writes only the year.
      if(sort == 1) {
         date = String.valueOf(rcvdDate);
      }else if(sort == 3) {
         date = "bi";
      }else
         date = Integer.toString(cal.get(GregorianCalendar.YEAR));
      
      // There are 22 values in a fixed order, receive counters before transmit. A comma follows
      // the last value as well, so each line ends with ",\n". agentIP is written as is, without
      // quoting.
      s =      date+","+
      				Integer.toString(rcvdTime)+","+
      				Long.toString(biaIndex)+","+
      				Integer.toString(port)+","+
      				agentIP+","+
      				Long.toString(octRxCount)+","+
      				Long.toString(octRxWrap)+","+
      				Long.toString(octTxCount)+","+
      				Long.toString(octTxWrap)+","+
      				Long.toString(oct64Count)+","+
      				Long.toString(oct64to127Count)+","+
      				Long.toString(oct128to255Count)+","+
      				Long.toString(oct256to511Count)+","+
      				Long.toString(oct512to1023Count)+","+
      				Long.toString(oct1024to1522Count)+","+      				
      				Long.toString(txBroadcastPkts)+","+
      				Long.toString(txMulticastPkts)+","+
      				Long.toString(txUnicastPkts)+","+
      				Long.toString(rxBroadcastPkts)+","+
      				Long.toString(rxUnicastPkts)+","+
      				Long.toString(rxMulticastPkts)+","+
      				Long.toString(txCollisions)+","+
      				"\n";
      return s;
   }


   /**
    * Builds one right-aligned fixed-width line with the same 22 values in the same order as
    * getCSVString. Each column is sized from a resource label, so this line lines up with labels
    * of those widths.
    */
   public String getTextString(int sort)
   {
      String s;
      
      String date, tm, dt;     
      int len;
      
      Calendar cal = new GregorianCalendar();
      cal.setTime(rcvdDate);            
      dt = Utils.getResourceString("GUI_CR_DATE");
      tm = Utils.getResourceString("GUI_CR_TIME");
      
      // The date column is the label length plus room for the chosen date form. sort 1 adds 8, so
      // a 4-character label gives width 12 for a 10-character date and 2 spaces of padding.
      len = dt.length();
      if(sort == 1) {
         date = String.valueOf(rcvdDate);
         len += 8;
      }
      else if(sort == 2) {
         date = Integer.toString(cal.get(GregorianCalendar.YEAR));
         len += 2;
      }else if(sort == 3) {
         // Calendar.MONTH counts from 0, hence the +1, so March (2) prints as 3. The month is not
         // zero-padded.
         date = Integer.toString(cal.get(GregorianCalendar.YEAR))+
         "-"+Integer.toString(cal.get(GregorianCalendar.MONTH)+1);
         // sort 3 uses the month form here but the literal "bi" in getCSVString, so the two
         // outputs differ in this first column.
         len += 6;
      }else{
         date = Integer.toString(cal.get(GregorianCalendar.YEAR));
         len += 2;
      }
      
      s = formatStr(date,len);
      // The time column is 3 wider than its label.
      s += formatLong(rcvdTime,tm.length()+3);

      // Index and port use fixed widths of 16 and 7 instead of label-derived ones.
      s +=  formatLong(biaIndex, 16)+
      				formatLong(port,7);      				
      // Every remaining column takes its width from its own label through getLen.
      len = getLen(Utils.getResourceString("GUI_CR_AGENT_IP"));
      s += formatStr(agentIP,len);
      len = getLen(Utils.getResourceString("GUI_CR_OCTETS_RCVD"));
      s += formatLong(octRxCount, len);
      len = getLen(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED"));
      s += formatLong(octRxWrap, len);
      len = getLen(Utils.getResourceString("GUI_CR_XMTED"));
      s += formatLong(octTxCount, len);
      len = getLen(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP"));
      s += formatLong(octTxWrap, len);
      

      len = getLen(Utils.getResourceString("GUI_CR_64_OCTETS"));
      s += formatLong(oct64Count, len);
      len = getLen(Utils.getResourceString("GUI_CR_65_127_OCTETS"));
      s += formatLong(oct64to127Count, len);
      len = getLen(Utils.getResourceString("GUI_CR_128_255_OCTETS"));
      s += formatLong(oct128to255Count, len);
      len = getLen(Utils.getResourceString("GUI_CR_256_511_OCTETS"));
      s += formatLong(oct256to511Count, len);
      len = getLen(Utils.getResourceString("GUI_CR_512_1023_OCTETS"));
      s += formatLong(oct512to1023Count, len);
      len = getLen(Utils.getResourceString("GUI_CR_1024_1522_OCTETS"));
      s += formatLong(oct1024to1522Count, len);
      
      len = getLen(Utils.getResourceString("GUI_CR_TX_BROADCAST"));
      s += formatLong(txBroadcastPkts, len);
      len = getLen(Utils.getResourceString("GUI_CR_TX_MULTICAST"));
      s += formatLong(txMulticastPkts, len);
      len = getLen(Utils.getResourceString("GUI_CR_TX_UNICAST"));
      s += formatLong(txUnicastPkts, len);  
      len = getLen(Utils.getResourceString("GUI_CR_RX_BROADCAST"));
      s += formatLong(rxBroadcastPkts, len);
      len = getLen(Utils.getResourceString("GUI_CR_RX_UNICAST"));
      s += formatLong(rxUnicastPkts, len);
      len = getLen(Utils.getResourceString("GUI_CR_RX_MULTICAST"));
      s += formatLong(rxMulticastPkts, len);      
      len = getLen(Utils.getResourceString("GUI_CR_TX_COLLISIONS"));
      s += formatLong(txCollisions, len);     
      
      //  End of line
      s += "\n";
      return s;
   }
   
   //  Column width for a header label: at least 15, otherwise label length plus 3.
   private int getLen(String value)
   {
      // A 16-character label gives width 19, while any label of 15 characters or fewer gives 15.
      return (value.length() > 15) ? value.length()+3 : 15;
   }
   
   /**
    * Pads on the left with spaces up to len, which right-aligns the value. It never truncates, so
    * a value longer than len comes back whole and pushes the columns after it to the right. A null
    * value is printed as "null".
    */
   private String formatStr(String value, int len)
   {
      String str = ""+value;
      while(str.length()<len)
         str = " "+ str;
      return str;
   }
   
   /**
    * Same left-padding as formatStr for a number. For example, 42 with len 5 becomes three spaces
    * followed by 42.
    */
   private String formatLong(long i, int len)
   {
      String s = ""+i;
      while (s.length()<len)
         s = " " + s;
      return s;
   }
}
