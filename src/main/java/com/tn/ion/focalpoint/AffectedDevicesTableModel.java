/*
 * Presents a list of devices as a three-column Swing table with localised headers. Each element of
 * the list is itself a list holding one row's cell strings in column order. A null list shows as
 * an empty table.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

public class AffectedDevicesTableModel extends AbstractTableModel {
    /**
     * The headers are read from resources once, when the class loads, and shared by every
     * instance.
     */
    private static String _colNames[] = new String[3];

    static {
        _colNames[0] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_CABBIA");
        _colNames[1] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_SLOTIX");
        _colNames[2] = Utils.getResourceString("GUI_AFFDEV_TAB_HDR_GROUPS");
    }

    private LinkedList _devList;

    public AffectedDevicesTableModel(LinkedList devList) {
        _devList = devList;
    }

    public int getColumnCount() {
        return _colNames.length;
    }

    public int getRowCount() {
        if (_devList != null) {
            return _devList.size();
        }
        return 0;
    }

    public String getColumnName(int col) {
        // Columns past the third get a null header. A negative index is not checked here and
        // reaches the array directly.
        if (col < _colNames.length) {
            return _colNames[col];
        }
        return null;
    }

    public Object getValueAt(int row, int col) {
        if (_devList == null) {
            return null;
        }
        LinkedList rowList = (LinkedList)_devList.get(row);
        if (rowList == null) {
            return null;
        }
        // The cell is cast to String. A row shorter than the column count, or a cell that is not a
        // String, makes this call throw.
        return (String)rowList.get(col);
    }

}
