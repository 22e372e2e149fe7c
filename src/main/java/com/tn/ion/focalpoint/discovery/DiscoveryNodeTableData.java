/*
 * Read-only Swing table model over a LinkedList of DiscoveryNode rows, with host name, IP and
 * description columns taken from m_columns. The list is supplied later through setNodeList and
 * read back by getNodeList, and until then the table has no rows.
 */
package com.tn.ion.focalpoint.discovery;

import com.tn.ion.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

class DiscoveryNodeTableData extends AbstractTableModel 
{
	
/**
 * The title, width and alignment of the discovery table columns
 */	
  public static final ColumnData m_columns[] =
  {
  	new ColumnData( Utils.getResourceString("GUI_DISCOVERY_LIST_HOST"), 10, JLabel.LEFT ),
	new ColumnData( Utils.getResourceString("GUI_DISCOVERY_LIST_IP"), 10, JLabel.LEFT ),
	new ColumnData( Utils.getResourceString("GUI_COMMON_LABEL_DESCR"), 20, JLabel.LEFT )
  };
  
  
  /**
   * Null until setNodeList is called; getRowCount treats null as an empty table.
   */
  private LinkedList _nodeList;
 
  public DiscoveryNodeTableData(){
  
  }
  
   public void setNodeList( LinkedList ll ){
       _nodeList = ll;
   }
   
   public int getRowCount() 
   {
	if( _nodeList == null ) 
    	{
            return 0;
        }
        return _nodeList.size();
   }

   public int getColumnCount()
   {
   	return m_columns.length;
   }

   public String getColumnName( int column )
   {
   	return m_columns[column].m_title;
   }

   public boolean isCellEditable( int nRow, int nCol )
   {
    	return false;
   }

   public Object getValueAt( int nRow, int nCol )
   {
   	// Rows out of range, and columns other than 0 to 2, give null instead of an exception.
   	if( nRow < 0 || nRow >= getRowCount())
        {
            return null;
        }
        
        DiscoveryNode row = (DiscoveryNode)_nodeList.get( nRow );
        
        switch (nCol) 
        {
        case 0: return row.getNodeName();
        case 1: return row.getNodeIP();
        case 2: return row.getNodeDescription();
        }
        
        return null;
   }

   
   
   public LinkedList getNodeList() {
       return _nodeList;
   }
   
   
}
