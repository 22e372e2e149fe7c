/*
 * Presents a list of Node entries as a read-only Swing table with eight columns: node, get and set
 * community, timeout, retries, port, description and a default-node flag. The caller supplies the
 * list through setNodeDataList, and every table query reads that list directly, so changes made to
 * it show up on the next query.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

class NodeTableData extends AbstractTableModel
{
    /**
     * Column titles are read from the resource bundle once, when the class loads. The array order
     * fixes the column index that getValueAt switches on, so reordering entries here must be
     * matched there.
     */
    public static final ColumnData m_columns[] = 
    {
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_NODE"),          
                                              10, JLabel.LEFT ), 
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_GET_COMMUNITY"), 
                                              20, JLabel.LEFT ),
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_SET_COMMUNITY"), 
                                              20, JLabel.LEFT ),
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_TIMEOUT"), 
                                            4, JLabel.LEFT ),
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_RETRIES"), 
                                          4, JLabel.LEFT ), 
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_PORT"), 
                                           2, JLabel.LEFT ),
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_DESCRIPTION"), 
                                           10, JLabel.LEFT ),
      new ColumnData( Utils.getResourceString("GUI_NODECONFIG_LIST_COL_DEFAULT_NODE"), 
                                           10, JLabel.LEFT )
     };

    /**
     * Held by reference, not copied. It stays null until setNodeDataList is called, and
     * getRowCount dereferences it, so set the list before the model is attached to a table.
     */
    private LinkedList _nodeList;

    public NodeTableData()
    {
    }

    public void setNodeDataList( LinkedList nodeList )
    {
        _nodeList = nodeList;
    }

    public int getRowCount()
    {
        return _nodeList.size();
    }

    public int getColumnCount()
    {
        return m_columns.length;
    }

    public String getColumnName(int column)
    {
        return m_columns[column].m_title;
    }

    public boolean isCellEditable(int nRow, int nCol)
    {
        return false;
    }

    public Object getValueAt(int nRow, int nCol)
    {
        // A row outside 0..size-1 yields null instead of an exception.
        if (nRow < 0 || nRow>=getRowCount())
            return null;
        Node row = (Node)_nodeList.get(nRow);
        switch (nCol)
        {
            case 0: return row.getNode();
            case 1: return row.getGetCommunity();
            case 2: return row.getSetCommunity();
            // Primitive values are boxed so the table can render them: timeout as Double, and
            // retries and port as Integer. The default flag becomes the text Yes or No, and any
            // column past 7 falls through to null.
            case 3: return(new Double(row.getTimeout()));
            case 4: return(new Integer(row.getRetries()));
            case 5: return(new Integer(row.getPort()));
            case 6: return(row.getDescription());
            case 7: return(row.isNodeDefault() ? "Yes" : "No");
        }
        return null;
    }

    public LinkedList getNodeList()
    {
        return(_nodeList);
    }
}
