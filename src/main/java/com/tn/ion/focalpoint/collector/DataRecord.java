/*
 * Holds one row of per-port SNMP traffic and error counters for an agent, read from a JDBC
 * ResultSet whose column names fillData maps onto the public fields. A record is built empty,
 * copied from another record, or filled from the current ResultSet row. updateData then adds the
 * counters of further rows or records into the same object, leaving identity, date and time as
 * first set. The filled record is rendered by printData, getCSVString or getTextString; the last
 * two pick the leading date column from a sort code and need rcvdDate to be non-null. Fixed-width
 * text columns are sized from localized header labels so that values line up under them.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.Utils;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Contains an SNMP record collected from an agent.
 */
public class DataRecord {

    /**
     * The BIA Index(Unique Key) of the agent
     */
    public long biaIndex = 0;

    /**
     * The Port Number for which this record is collected
     */
    public int port = 0;

    /**
     * The IP address used for this agent in FocalPoint
     */
    public String agentIP = "";


    /**
     * The date of the collected record.
     */
    public Date rcvdDate;


    /**
     * The time of the collected record.
     */
    public int rcvdTime;

    /**
     * The sort year of the collected record.
     */
    public int sortYear;

    /**
     * The sort month of the collected record.
     */
    public int sortMonth;

    // Standard RFC Statistics
    /**
     * Standard MIB (RFC) statistics
     */
    public long octTxCount = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long octTxWrap = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long octRxCount = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long octRxWrap = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txDropPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txBroadcastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txMulticastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txUnicastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txCollisions = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txSingleCollisions = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txMultiCollisions = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txDeferredTx = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txLateCollisions = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txExcessCollisions = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txFrameInDisc = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long txPausePkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxUndersizePkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxPausePkts = 0;
    // TX RX statistics
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct64Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct64to127Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct128to255Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct256to511Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct512to1023Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long oct1024to1522Count = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxOversizePkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxJabbers = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxAlignErrors = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxFCSErrors = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxGoodOctets = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxWrapGoodOctets = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxDropPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxUnicastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxMulticastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxBroadcastPkts = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxSAChanges = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxFragments = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxExcessSizeDisc = 0;
    /**
     * Standard MIB (RFC) statistics
     */
    public long rxSymbolError = 0;

    /**
     * Plain constructor
     */
    public DataRecord() {
    }

    /**
     * Copy Constructor
     */

    public DataRecord(DataRecord dr) {
        // Copies identity and time fields first; rcvdDate is assigned by reference, so the copy
        // and the source share the same java.sql.Date object rather than separate ones.
        this.biaIndex        = dr.biaIndex;
        this.port            = dr.port;
        this.agentIP         = dr.agentIP;
        this.rcvdTime        = dr.rcvdTime;
        this.rcvdDate        = dr.rcvdDate;

        // Copies each counter one for one; a new counter field must also be added in fillData,
        // both updateData methods and the output methods, or those paths will silently ignore it.
        this.octTxCount = dr.octTxCount;
        this.octTxWrap = dr.octTxWrap;
        this.octRxCount = dr.octRxCount;
        this.octRxWrap = dr.octRxWrap;
        this.txDropPkts = dr.txDropPkts;
        this.txBroadcastPkts = dr.txBroadcastPkts;
        this.txMulticastPkts = dr.txMulticastPkts;
        this.txUnicastPkts = dr.txUnicastPkts;
        this.txCollisions = dr.txCollisions;
        this.txSingleCollisions = dr.txSingleCollisions;
        this.txMultiCollisions = dr.txMultiCollisions;
        this.txDeferredTx = dr.txDeferredTx;
        this.txLateCollisions = dr.txLateCollisions;
        this.txExcessCollisions = dr.txExcessCollisions;
        this.txFrameInDisc = dr.txFrameInDisc;
        this.txPausePkts = dr.txPausePkts;
        this.rxUndersizePkts = dr.rxUndersizePkts;
        this.rxPausePkts = dr.rxPausePkts;
        this.oct64Count = dr.oct64Count;
        this.oct64to127Count = dr.oct64to127Count;
        this.oct128to255Count = dr.oct128to255Count;
        this.oct256to511Count = dr.oct256to511Count;
        this.oct512to1023Count = dr.oct512to1023Count;
        this.oct1024to1522Count = dr.oct1024to1522Count;
        this.rxOversizePkts = dr.rxOversizePkts;
        this.rxJabbers = dr.rxJabbers;
        this.rxAlignErrors = dr.rxAlignErrors;
        this.rxFCSErrors = dr.rxFCSErrors;
        this.rxGoodOctets = dr.rxGoodOctets;
        this.rxWrapGoodOctets = dr.rxWrapGoodOctets;
        this.rxDropPkts = dr.rxDropPkts;
        this.rxUnicastPkts = dr.rxUnicastPkts;
        this.rxMulticastPkts = dr.rxMulticastPkts;
        this.rxBroadcastPkts = dr.rxBroadcastPkts;
        this.rxSAChanges = dr.rxSAChanges;
        this.rxFragments = dr.rxFragments;
        this.rxExcessSizeDisc = dr.rxExcessSizeDisc;
        this.rxSymbolError = dr.rxSymbolError;
    }

    /**
     * Constructor for automatically filling info using a ResultSet at the
     * current record position
     */
    public DataRecord(ResultSet rs) {
        // Reads every field from the row the cursor currently points at, so the caller must
        // already have positioned the cursor, for example with next(); on an SQL error, fields not
        // yet reached keep their initial defaults (0, an empty agentIP, a null rcvdDate).
        fillData(rs);
    }

    /**
     * Fills data in the DataRecord from a ResultSet at the current record
     * position
     */
    public void fillData(ResultSet rs) {
        // One try block covers all reads, so the first failing column (an unknown name or a closed
        // result set) stops the fill there: earlier fields hold the new row's values and later
        // ones keep whatever they held before the call.
        try {
            // The column names are fixed by whatever query produced the ResultSet; JDBC getLong
            // and getInt return 0 for SQL NULL, so an empty column becomes a zero counter rather
            // than an error.
            biaIndex = rs.getLong("BiaIndex");
            port = rs.getInt("PortNumber");
            // getString returns null for SQL NULL, so agentIP can become null here even though its
            // initializer is an empty string.
            agentIP = rs.getString("AgentIP");
            rcvdTime = rs.getInt("TimeRcvd");
            // getDate also returns null for SQL NULL; a null rcvdDate later makes both
            // getCSVString and getTextString fail when they hand it to the calendar.
            rcvdDate = rs.getDate("DateRcvd");

            // Column names differ from field names in several places, for example
            // TxSingleCollision feeds txSingleCollisions, TimesTxWrapped feeds octTxWrap and
            // Pkts65to127Octets feeds oct64to127Count; keep this mapping identical to the one in
            // updateData(ResultSet).
            octTxCount = rs.getLong("TxOctets");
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
        } catch (SQLException sqlEx) {
            // The exception is only printed and not rethrown, so a caller cannot tell a partly
            // filled record from a complete one.
            System.out.println("fillRecord:: Filling record" + sqlEx.toString());
        }
    }

    /**
     * Updates data in the DataRecord from a ResultSet at the current record
     * position
     */
    public void updateData(ResultSet rs) {
        // Adds the counters of the current row to this record's totals; biaIndex, port, agentIP,
        // rcvdDate and rcvdTime are not read, so they remain those of the row that created or
        // first filled the record. Example: octTxCount 1000 plus a row whose TxOctets is 250 gives
        // 1250.
        try {
            // Sums use plain long addition, which wraps around silently on overflow instead of
            // throwing; an SQL NULL column adds 0.
            octTxCount += rs.getLong("TxOctets");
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
        } catch (SQLException sqlEx) {
            // As in fillData, the error is printed and swallowed; counters before the failing
            // column have already been added, so processing the same row again would count those
            // twice.
            System.out.println("DataRecords :: updateData:: Caught SQL Exception: " + sqlEx.toString());
        }
    }

    /**
     * Adds the counters of another DataRecord to this DataRecord
     */
    public void updateData(DataRecord dr) {
        // Adds the same counter set as updateData(ResultSet), but from an in-memory record,
        // leaving this record's identity and date unchanged; a null argument fails with a
        // NullPointerException on the first read.
        octTxCount += dr.octTxCount;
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
     * Prints the data to standard output
     */
    public void printData() {
        // Writes the fields separated by two spaces, followed by a blank line; rcvdDate, sortYear
        // and sortMonth are not printed, and the order follows the field declarations rather than
        // the CSV or text column order.
        System.out.print(biaIndex + "  "
                + port + "  "
                + agentIP + "  "
                + rcvdTime + "  "
                + octTxCount + "  "
                + octTxWrap + "  "
                + octRxCount + "  "
                + octRxWrap + "  "
                + txDropPkts + "  "
                + txBroadcastPkts + "  "
                + txMulticastPkts + "  "
                + txUnicastPkts + "  "
                + txCollisions + "  "
                + txSingleCollisions + "  "
                + txMultiCollisions + "  "
                + txDeferredTx + "  "
                + txLateCollisions + "  "
                + txExcessCollisions + "  "
                + txFrameInDisc + "  "
                + txPausePkts + "  "
                + rxUndersizePkts + "  "
                + rxPausePkts + "  "
                + oct64Count + "  "
                + oct64to127Count + "  "
                + oct128to255Count + "  "
                + oct256to511Count + "  "
                + oct512to1023Count + "  "
                + oct1024to1522Count + "  "
                + rxOversizePkts + "  "
                + rxJabbers + "  "
                + rxAlignErrors + "  "
                + rxFCSErrors + "  "
                + rxGoodOctets + "  "
                + rxWrapGoodOctets + "  "
                + rxDropPkts + "  "
                + rxUnicastPkts + "  "
                + rxMulticastPkts + "  "
                + rxBroadcastPkts + "  "
                + rxSAChanges + "  "
                + rxFragments + "  "
                + rxExcessSizeDisc + "  "
                + rxSymbolError + "\n\n");
    }

    /**
	 * Returns the data in a comma-delimited string (CSV record) suitable for
     * writing to a file
     */
    public String getCSVString(int sort) {
        // Builds one CSV line whose first column depends on sort: 1 gives the date as
        // java.sql.Date prints it (yyyy-mm-dd), 3 gives the literal bi, and any other value gives
        // the calendar year.
        String str = "";
        String date = "";

        // The calendar is set before the sort check even though only the year branch reads it, so
        // a null rcvdDate makes setTime throw a NullPointerException for every sort value.
        Calendar cal = new GregorianCalendar();
        cal.setTime(rcvdDate);
        if (sort == 1)
	    date = String.valueOf(rcvdDate);
        else if (sort == 3)
	    date = "bi";
        else
	    date = Integer.toString(cal.get(Calendar.YEAR));

        // Column order is date, time, biaIndex, port, agentIP, then received octets and wraps
        // before transmitted ones, the six frame-size buckets, tx then rx broadcast, unicast and
        // multicast, and finally tx collisions.
        str = date + ",";

        // rcvdTime is written as a plain integer with no padding or separators.
        str += Integer.toString(rcvdTime) + ",";

        // Only a subset of the counters is written; the line ends with a comma followed by the
        // newline, so a parser splitting on commas sees one extra last field holding only the line
        // break. A null agentIP is written as the text null.
        str +=
                Long.toString(biaIndex) + "," +
                Integer.toString(port) + "," +
                agentIP + "," +
                Long.toString(octRxCount) + "," +
                Long.toString(octRxWrap) + "," +
                Long.toString(octTxCount) + "," +
                Long.toString(octTxWrap) + "," +
                Long.toString(oct64Count) + "," +
                Long.toString(oct64to127Count) + "," +
                Long.toString(oct128to255Count) + "," +
                Long.toString(oct256to511Count) + "," +
                Long.toString(oct512to1023Count) + "," +
                Long.toString(oct1024to1522Count) + "," +
                Long.toString(txBroadcastPkts) + "," +
                Long.toString(txMulticastPkts) + "," +
                Long.toString(txUnicastPkts) + "," +
                Long.toString(rxBroadcastPkts) + "," +
                Long.toString(rxUnicastPkts) + "," +
                Long.toString(rxMulticastPkts) + "," +
                Long.toString(txCollisions) + "," +
                "\n";
        return str;
    }

    /**
     * Returns the data in a space-padded fixed-width string suitable for
     * writing to a file
     */
    public String getTextString(int sort) {
        // Builds one fixed-width line whose columns line up under header labels looked up through
        // Utils.getResourceString; each value is right-aligned in a width derived from the length
        // of its label.
        String str = "", date;

        Calendar cal = new GregorianCalendar();
        cal.setTime(rcvdDate);

        // These two labels only set widths here: the date column is the date label's length plus
        // an extra that depends on sort, and the time column is the time label's length plus 3.
        String cr_date = Utils.getResourceString("GUI_CR_DATE");
        String cr_time = Utils.getResourceString("GUI_CR_TIME");

        int len = cr_date.length();
        // Sort selects the date shape and the extra width: 1 is the full date (+8), 3 is
        // year-month (+6), and 2 or any other value is the year (+2). Example: with a 4-character
        // date label and sort 3 the date column is 10 wide. Note that sort 3 means something
        // different here than in getCSVString.
        if (sort == 1) {
            date = String.valueOf(rcvdDate);
            len += 8;
        }
        else if (sort == 2){
            date = Integer.toString(cal.get(Calendar.YEAR));
            len += 2;
        }
        else if (sort == 3){
            // Calendar.MONTH is zero-based, hence the +1; the month is not zero-padded, so the
            // first month appears as the year, a dash and 1, not 01.
            date = Integer.toString(cal.get(Calendar.YEAR)) +
                    "-" + Integer.toString(cal.get(Calendar.MONTH)+1);
            len += 6;
        }
        else{ // any other sort value
            date = Integer.toString(cal.get(Calendar.YEAR));
            len += 2;
        }
        // formatStr pads on the left but never truncates, so a date longer than len pushes every
        // later column to the right.
        str = formatStr(date,len);

        // Add the time value
        str += formatLong(rcvdTime, cr_time.length() + 3);

        // biaIndex and port use fixed widths of 16 and 7 instead of widths taken from labels.
        str +=  formatLong(biaIndex, 16)      + formatLong(port, 7);

        // Each remaining column width comes from getLen on its label, so changing a label's text
        // in the resources changes the layout. Example: a 20-character label gives width 23, a
        // 9-character one gives 15.
        len = getLen(Utils.getResourceString("GUI_CR_AGENT_IP"));
        str +=  formatStr(agentIP, len);
        len = getLen(Utils.getResourceString("GUI_CR_OCTETS_RCVD"));
        str +=  formatLong(octRxCount, len);
        len = getLen(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED"));
        str +=  formatLong(octRxWrap, len);
        len = getLen(Utils.getResourceString("GUI_CR_XMTED"));
        str +=  formatLong(octTxCount, len);
        len = getLen(Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP"));
        str +=  formatLong(octTxWrap, len);
        len = getLen(Utils.getResourceString("GUI_CR_64_OCTETS"));
        str +=  formatLong(oct64Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_65_127_OCTETS"));
        str +=  formatLong(oct64to127Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_128_255_OCTETS"));
        str +=  formatLong(oct128to255Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_256_511_OCTETS"));
        str +=  formatLong(oct256to511Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_512_1023_OCTETS"));
        str +=  formatLong(oct512to1023Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_1024_1522_OCTETS"));
        str +=  formatLong(oct1024to1522Count, len);
        len = getLen(Utils.getResourceString("GUI_CR_TX_BROADCAST"));
        str +=  formatLong(txBroadcastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_TX_MULTICAST"));
        str +=  formatLong(txMulticastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_TX_UNICAST"));
        str +=  formatLong(txUnicastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_RX_BROADCAST"));
        str +=  formatLong(rxBroadcastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_RX_UNICAST"));
        str +=  formatLong(rxUnicastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_RX_MULTICAST"));
        str +=  formatLong(rxMulticastPkts, len);
        len = getLen(Utils.getResourceString("GUI_CR_TX_COLLISIONS"));
        str +=  formatLong(txCollisions, len);
        // As in the CSV form, only this subset of counters is written, in the same order, and the
        // line ends with a single newline.
        str +=  "\n";
        return str;
    }

    /**
     * Returns the length of the field to make in a String formatted field
     */
    private int getLen(String value){
        // Sets a minimum width of 15; a label longer than 15 characters gets its own length plus
        // 3, which leaves room for separation. A label of exactly 15 characters gives 15, with no
        // extra gap.
        if(value.length() > 15)
            return value.length() + 3;
        else
            return 15;
    }

    /**
     * Helper function for creating a right justified field
     */
    private String formatStr(String value, int len) {
        // Pads with leading spaces until the string reaches len; a value already at or above len
        // comes back unchanged. Because the value is appended to an empty string, a null value
        // turns into the text null instead of throwing. Example: ("abc", 6) gives three spaces
        // followed by abc.
        String s = "";
        s += value;
        while (s.length() < len) {
            s = " " + s;
        }
        return s;
    }

    /**
     * Helper function for creating a right justified field
     */
    private String formatLong(long i, int len) {
        // Same left padding for a number; the minus sign of a negative value counts toward the
        // width. Example: (-42, 5) gives two spaces followed by -42, and a len of 0 or less
        // returns the digits alone.
        String s = "";
        s += i;
        while (s.length() < len) {
            s = " " + s;
        }
        return s;
    }
}
