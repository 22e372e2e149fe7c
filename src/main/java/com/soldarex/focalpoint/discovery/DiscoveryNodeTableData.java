/*
 * Read-only table model over a list of DiscoveryNode rows supplied through setNodeList and shared
 * with whoever fills it. The static column list gives each column its title, width and alignment,
 * which the dialog uses to build its columns by hand.
 */
package com.soldarex.focalpoint.discovery;

import com.soldarex.focalpoint.utils.Utils;

import java.util.LinkedList;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

class DiscoveryNodeTableData extends AbstractTableModel {
	/**
	 * Widths are 10, 10 and 20, and the titles come from resources when the class is loaded.
	 */
	public static final ColumnData[] m_columns = {
		new ColumnData(Utils.getResourceString("GUI_DISCOVERY_LIST_HOST"), 10, SwingConstants.LEFT),
		new ColumnData(Utils.getResourceString("GUI_DISCOVERY_LIST_IP"), 10, SwingConstants.LEFT),
		new ColumnData(Utils.getResourceString("GUI_COMMON_LABEL_DESCR"), 20, SwingConstants.LEFT)		
	};
	
	private LinkedList _nodeList;

	public DiscoveryNodeTableData(){
 	 
	}

	public void setNodeList(LinkedList ll) {
		_nodeList = ll;
	}

	/**
	 * With no list set the table shows zero rows.
	 */
	public int getRowCount() {
		if (_nodeList == null) {
			return 0;
		}
		return _nodeList.size();
	}

	public int getColumnCount() {
		return m_columns.length;
	}

	public String getColumnName(int column) {
		return m_columns[column].m_title;
	}

	public boolean isCellEditable(int nRow, int nCol) {
		return false;
	}

	public Object getValueAt(int nRow, int nCol) {
		// An out-of-range row gives null rather than an exception, as does any column other than 0
		// to 2.
		if (nRow < 0 || nRow >= getRowCount())
			return null;
		DiscoveryNode row = (DiscoveryNode)_nodeList.get(nRow);
		switch (nCol) {
		// Column 0 shows the host name and column 1 the address, matching their titles.
		case 0: return row.getNodeName();
		case 1: return row.getNodeIP();
		case 2: return row.getNodeDescription();		
		}
		return null;
	}

	/**
	 * Returns the same list the table shows, which saving walks to collect host names.
	 */
	public LinkedList getNodeList() {
		return _nodeList;
	}

}
