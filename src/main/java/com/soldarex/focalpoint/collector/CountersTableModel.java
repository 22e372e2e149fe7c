/*
 * Presents a list of DataRecord objects as a Swing table of 23 text columns. Column headers are
 * looked up once from resource strings when the class loads. setRecordsList swaps in a new list
 * and a sort criterion together. getValueAt casts the row's element to DataRecord and turns one
 * field into text, and the date column uses the sort criterion to choose how much of the date to
 * show.
 */
package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
class CountersTableModel extends AbstractTableModel {

    /**
     * Shared by every instance; its length of 23 sets the column count, so adding a column means
     * growing this array, filling its header below and adding a matching case in getValueAt.
     */
    static String[] _colNames = new String[23];

    /**
     * Elements are cast to DataRecord on every read, so any other element type fails with
     * ClassCastException when its row is drawn.
     */
    public LinkedList _dataRecords = null;
    /**
     * Only 1, 2 and 3 are tested in getValueAt; the starting value 1 shows the full date until
     * setRecordsList is called.
     */
    private int _sortCriteria = 1;

    static {
        _colNames[0] = Utils.getResourceString("GUI_CR_DATE");
        _colNames[1] = Utils.getResourceString("GUI_CR_TIME");
        _colNames[2] = Utils.getResourceString("GUI_CR_SERIAL_NO");
        _colNames[3] = Utils.getResourceString("GUI_CR_PORT");
        _colNames[4] = Utils.getResourceString("GUI_CR_OCTETS_RCVD");
        _colNames[5] = Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRAPPED");
        _colNames[6] = Utils.getResourceString("GUI_CR_XMTED");
        _colNames[7] = Utils.getResourceString("GUI_CR_TIMES_COUNTERS_WRP");
        _colNames[8] = Utils.getResourceString("GUI_CR_64_OCTETS");
        _colNames[9] = Utils.getResourceString("GUI_CR_65_127_OCTETS");
        _colNames[10] = Utils.getResourceString("GUI_CR_128_255_OCTETS");
        _colNames[11] = Utils.getResourceString("GUI_CR_256_511_OCTETS");
        _colNames[12] = Utils.getResourceString("GUI_CR_512_1023_OCTETS");
        _colNames[13] = Utils.getResourceString("GUI_CR_1024_1522_OCTETS");
        _colNames[14] = Utils.getResourceString("GUI_CR_TX_BROADCAST");
        _colNames[15] = Utils.getResourceString("GUI_CR_TX_UNICAST");
        _colNames[16] = Utils.getResourceString("GUI_CR_TX_MULTICAST");
        _colNames[17] = Utils.getResourceString("GUI_CR_RX_BROADCAST");
        _colNames[18] = Utils.getResourceString("GUI_CR_RX_UNICAST");
        _colNames[19] = Utils.getResourceString("GUI_CR_RX_MULTICAST");
        _colNames[20] = Utils.getResourceString("GUI_CR_RX_ERRORS");
        _colNames[21] = Utils.getResourceString("GUI_CR_TX_COLLISIONS");
        _colNames[22] = Utils.getResourceString("GUI_CR_TX_NON_COLLISIONS");
    }


    /**
     * The list is kept by reference, so later changes to it show through this model; no table
     * listener is notified here.
     */
    public void setRecordsList(LinkedList drList, int sort) {
        _dataRecords = drList;
        _sortCriteria = sort;
    }


    public int getRowCount() {
        // A null list yields zero rows, so a table never calls getValueAt while no list is set.
        return _dataRecords != null ? _dataRecords.size() : 0;
    }


    public int getColumnCount() {
        return _colNames.length;
    }


    public String getColumnName(int col) {
        // An index of 23 or more gives a null header, but a negative index still throws
        // ArrayIndexOutOfBoundsException.
        return col < _colNames.length ? _colNames[col] : null;
    }


    /**
     * LinkedList.get walks the list from its nearer end, so each cell costs time linear in the row
     * number; a row at or past the list size throws IndexOutOfBoundsException.
     */
    public Object getValueAt(int row, int col) {
        if (_dataRecords == null)
            return null;
        switch (col) {
            case 0:
                // The date column is shown at the granularity of the sort criteria
                Calendar calendar = new GregorianCalendar();
                // The calendar is filled for every criterion, even 1, which does not use it.
                calendar.setTime(((DataRecord) _dataRecords.get(row)).rcvdDate);
                if (_sortCriteria == 1) {
                    return String.valueOf(((DataRecord) _dataRecords.get(row)).rcvdDate);
                }
                else if (_sortCriteria == 2) {
                    return Integer.toString(calendar.get(Calendar.YEAR));
                }
                else if (_sortCriteria == 3) {
                    // Calendar.MONTH counts from zero, hence the plus one: for a record in the
                    // third month the field is 2 and the text ends in "-3", with no zero padding.
                    return Integer.toString(calendar.get(Calendar.YEAR)) + "-" + Integer.toString(calendar.get(Calendar.MONTH) + 1);
                }
                else {
                    // Criterion 2 and any value other than 1 and 3 show only the year.
                    return Integer.toString(calendar.get(Calendar.YEAR));
                }
            case 1:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).rcvdTime);
            case 2:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).biaIndex);
            case 3:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).port);
            case 4:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).octRxCount);
            case 5:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).octRxWrap);
            case 6:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).octTxCount);
            case 7:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).octTxWrap);
            case 8:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct64Count);
            case 9:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct64to127Count);
            case 10:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct128to255Count);
            case 11:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct256to511Count);
            case 12:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct512to1023Count);
            case 13:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).oct1024to1522Count);
            case 14:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).txBroadcastPkts);
            case 15:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).txUnicastPkts);
            case 16:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).txMulticastPkts);
            case 17:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).rxBroadcastPkts);
            case 18:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).rxUnicastPkts);
            case 19:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).rxMulticastPkts);
            case 20:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).rxFCSErrors);
            case 21:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).txCollisions);
            case 22:
                return String.valueOf(((DataRecord) _dataRecords.get(row)).txExcessCollisions);
            default:
                // Column indexes above 22 or below 0 give a null cell.
                return null;
        }
    }
}
