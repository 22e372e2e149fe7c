package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

/**
 *      This class acts as Model for the node table.
 */
 class NodeTableData extends AbstractTableModel {
    /**
     *  Column names for the amin table
     */
    public static final ColumnData m_columns[] = {
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_NODE"), 10, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_GET_COMMUNITY"), 20, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_SET_COMMUNITY"), 20, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_TIMEOUT"), 4, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_RETRIES"), 4, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_PORT"), 2, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_DESCRIPTION"), 10, JLabel.LEFT ),
            new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_DEFAULT_NODE"), 10, JLabel.LEFT )
    };
    /** List of nodes as per the NodeList file */
    private LinkedList _nodeList;

    /**
     * Stores the caller's list itself, so later changes to that list show in the table. Must be
     * called before the table asks for rows, because getRowCount reads the list without a null
     * check.
     */
    public void setNodeDataList( LinkedList nodeList ) {
        _nodeList = nodeList;
    }   //  setNodeDataList

    /** @return Total number of rows in the table */
    public int getRowCount() { return _nodeList.size(); }
    /** @return Total number of columns in the table */
    public int getColumnCount() { return m_columns.length; }
    /** @return Column name for the specified column index */
    public String getColumnName( int column ) { return m_columns[column].m_title; }
    /** @return Whether specified column is editable or not */
    public boolean isCellEditable( int nRow, int nCol ) { return false; }
    /** Gets called when it is time to get value of specified row and column */
    public Object getValueAt(int nRow, int nCol)   {
        //  Verify the row is valid (IN RANGE) or not
        if ( nRow < 0 || nRow >= getRowCount() )
            return null;
        //  Get the Node info for index user has requested
        Node row = (Node)_nodeList.get(nRow);
        //  Return the appropiate value based on column id
        switch (nCol) {
            // Case numbers follow the order of m_columns. Reordering one means reordering the
            // other.
            case 0: return row.getNode();
            case 1: return row.getGetCommunity();
            case 2: return row.getSetCommunity();
            // Primitive values are boxed so the table receives objects. Timeout is a double;
            // retries and port are ints.
            case 3: return new Double( row.getTimeout() );
            case 4: return new Integer( row.getRetries() );
            case 5: return new Integer( row.getPort() );
            case 6: return row.getDescription();
            // This is fixed English text, not a resource string.
            case 7: return row.isNodeDefault() ? "Yes" : "No";
        }
        return null;
    }
    /** @return List of valid nodes */
	public LinkedList getNodeList() { return _nodeList; }
}
