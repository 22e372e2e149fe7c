/*
 * Shows the cabinets that a CabinetManager reports as a three-column Swing table: BIA index, model
 * name and description. The row count and every cell are read from the manager on each call. Until
 * setCabinetManager supplies a manager, the table has no rows and every cell is null.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import javax.swing.table.AbstractTableModel;

class CabinetTableModel extends AbstractTableModel
{
    static String _colNames[] = new String[3];

    static
    {
        _colNames[0] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_SR_NUM");
        _colNames[1] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_MODEL");
        _colNames[2] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_DESCR");
    }

    CabinetManager _cm = null;

    public void setCabinetManager(CabinetManager cm)
    {
        _cm = cm;
    }

    /**
     * The manager chooses the count by cabinet kind (MiLAN, FBRM or table-based), so the row count
     * can change after its fetches finish.
     */
    public int getRowCount()
    {
        if(_cm != null)
            return _cm.getCabinetCount();

        return 0;
    }

    public int getColumnCount()
    {
        return _colNames.length;
    }

    public String getColumnName(int col)
    {
        if(col < _colNames.length)
        {
            return _colNames[col];
        }
        return null;
    }

    public Object getValueAt(int row, int col)
    {
        if(_cm == null)
        {
            return null;
        }
        // The row is passed on unchanged as the manager's cabinet index, and any column outside 0
        // to 2 gives null.
        switch(col)
        {
            case 0:
				return _cm.getCabinetBiaIndex(row);
            case 1:
                return _cm.getCabinetModelString(row);
            case 2:
                return _cm.getCabinetDescription(row);
        }
        return null;
    }
}
