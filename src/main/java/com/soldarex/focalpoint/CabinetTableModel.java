/*
 * Swing table model that shows one row per cabinet of a CabinetManager, with serial, model and
 * description columns. The row count and every cell are read from the manager on each call, and
 * with no manager set the table is empty.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import javax.swing.table.AbstractTableModel;

/**
 *  Table model listing the cabinets known to a CabinetManager.
 */
class CabinetTableModel extends AbstractTableModel
{
    /**
     * Header texts are loaded from resources once per class and shared by all instances.
     */
    static String[] _colNames = new String[3];
    CabinetManager _cm = null;
    static
    {
        _colNames[0] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_SR_NUM");
        _colNames[1] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_MODEL");
        _colNames[2] = Utils.getResourceString("GUI_FPAPP_TAB_HDR_DESCR");
    }


    /**
     * Set the CabinetManager for this model.
     * @param cm CabinetManager to set
     */
    public void setCabinetManager(CabinetManager cm)
    {
        _cm = cm;
    }

    public int getRowCount()
    {
        if (_cm != null)
            return _cm.getCabinetCount();
        else
            return 0;
    }

    public int getColumnCount()
    {
        return _colNames.length;
    }

    public String getColumnName(int col)
    {
        if (col < _colNames.length)
            return _colNames[col];
        return null;
    }


    public Object getValueAt(int row, int col)
    {
        if (_cm == null)
            return null;

        switch (col)
        {
            // Column 0 shows the index string from getCabinetBiaIndex, not the value of
            // getCabinetSerialNumber.
            case 0:
                return _cm.getCabinetBiaIndex(row);
            case 1:
                return _cm.getCabinetModelString(row);
            case 2:
                return _cm.getCabinetDescription(row);
            default:
                return null;
        }
    }

}
