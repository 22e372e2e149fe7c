package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

/** 
 * Affected devices table model
 * 
 */
public class AffectedDevicesTableModel extends AbstractTableModel {
    /**
     * Headers are loaded once when the class is first used, so a change of resource strings after
     * that is not picked up.
     */
    private static String[] _colNames = new String[3];
    private LinkedList _devList;

    static {
        _colNames[0] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_CABBIA");
        _colNames[1] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_SLOTIX");
        _colNames[2] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_GROUPS");
    }

    /**
     * @param devList Data for the table
     */
    public AffectedDevicesTableModel(LinkedList devList) {
        _devList = devList;
    }

    //----------------------------------------------------------------------
    // Methods that must be implemented
    //----------------------------------------------------------------------

    /**
     * Get number of columns in the table
     */
    public int getColumnCount() {
        return _colNames.length;
    }

    /**
     * Get number of rows in the table
     */
    public int getRowCount() {
        // A null device list is shown as an empty table rather than failing.
        if (_devList != null) return _devList.size();
        return 0;
    }

    /**
     * Get column name
     */
    public String getColumnName(int col) {
        // Any index past the last column yields null; negative indexes are not guarded and throw.
        if (col < _colNames.length) return _colNames[col];
        return null;
    }

    /**
     * Get the data for cell at given row/col. Data is kept in a LinkedList. 
     * Each row is a LinkedList of String values and col is from 0 .. (getColumnCount() - 1)
     */
    public Object getValueAt(int row, int col) {
        if (_devList == null) return null;
        // Each row is itself a LinkedList; get(row) walks the list, so access cost grows with the
        // row index.
        LinkedList rowList = (LinkedList) _devList.get(row);
        if (rowList == null) return null;
        // Cells must hold Strings; any other type fails this cast with ClassCastException.
        return (String) rowList.get(col);
    }

}
