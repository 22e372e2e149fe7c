package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

/** The model which is passed to the JTable to define the data it
 * shows and manipulates through the control. This implements distirbution
 * of Queue weight.
*/
class QosTableModel extends AbstractTableModel {

    // List of qos data.
    // Qos data for each port is in a separate linkedlist
    // second list in the member variable is of level $ weight.
    private LinkedList _qosList = new LinkedList();

    // name of column
    static String[] _colNames = new String[2];
    static {
        // Index 0 is the level column and index 1 the weight column. getValueAt and isCellEditable
        // rely on this order.
        _colNames[0] = Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_TABLE_LEVEL");
        _colNames[1] = Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_TABLE_WEIGHT");
    }

    // reference to MibData
    private MibData _mibData;

    /** class construct */
    public QosTableModel() {}

    /** method to refresh qos list data */
    public void RefreshList() {
        // if previous list exist
        // destry that list
        if ( _qosList != null ) {
            // This leaves an empty list, never null, so the row count becomes 0.
            _qosList = null;
        }
        // create new list
        _qosList = new LinkedList();
    }

    /** method to get the row count of the qos list
     * @return the row count of the qos list
     */
    public int getRowCount() { if ( _qosList != null) return _qosList.size(); else return 0; }

    /** method to get the column count of the qos list
     * @return the column count of the qos list
     */
    public int getColumnCount() { return _colNames.length; }

    /** method to get the column name
     * @param col the column index
     */
    public String getColumnName(int col) {
        if ( col < _colNames.length ) {
            return _colNames[col];
        }
        return null;
    }

    /** method to check whether the object at row
     * and col is editable or not. Only weight is editable
     * @param nRow the row index
     * @param nCol the coulmn index
     * @return true if the cell is editable, false otherwise
     */
    public boolean isCellEditable(int nRow, int nCol) {
        // Only the weight column, index 1, is editable. Level is display only.
        if ( nCol == 1 ) {
            return true;
        }
        return false;
    }

    /** method to get the object at a row and col
     * @param row the row index
     * @param col the column index
     * @return the object
     */
    public Object getValueAt(int row, int col) {
        if ( _qosList == null ) {
            return null;
        }
        // cannot get data if row is more than the number od rows
        if ( row < _qosList.size() && col <= 1) {
            // Each row is itself a LinkedList holding level at index 0 and weight at index 1, both
            // as Strings. Any other element type fails the cast below.
            LinkedList qosList = (LinkedList)_qosList.get(row);
            if ( qosList == null ) {
                return null;
            }
            // separate the entire row into its columns
            return (String)qosList.get(col);
        }
        return null;
    }

    /** method to get the object present at that row
     * @param row the row index
     * @return the object
     */
    public Object getRowDataAt(int row) {
        if ( _qosList == null ) {
            return null;
        }
        // Only the upper bound is checked, so callers must pass a row of 0 or more.
        if ( row >= _qosList.size() ) {
            return null;
        }
        return (LinkedList)_qosList.get(row);
    }

    /** method to add a row to the qos list
     * @param row the row data
     */
    public void AddRow(LinkedList row) {
        // if previous list is null
        // create new list
        if (_qosList == null) {
            // The list is recreated if it is null, so a row can always be added.
            _qosList = new LinkedList();
        }

        // add row to the list
        _qosList.add(row);
    }

}
