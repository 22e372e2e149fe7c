package com.tn.ion.focalpoint.ui.ion.card.snmp;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the SNMP screens: rows are only filled from the device, so no cell is edited in
 * place.
 */
public class CustomedTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public CustomedTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// No cell is editable in the table; rows still change through the model's own methods.
		return false;
	}
}
