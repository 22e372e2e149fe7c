package com.tn.ion.focalpoint.ui.ion.card.provision;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the backup table: Select, Index, Module, Config File, Prov Status, TFTP Action. The
 * select box, the file name, the status (its "..." button) and the action button can be edited.
 */
public class ProvisionTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 1L;

	public ProvisionTableModel() {
		super();
	}

	/**
	 * Column 0 holds Boolean, so the table shows it as a check box.
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if (columnIndex == 0) {
			return Boolean.class;
		}
		return super.getColumnClass(columnIndex);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// Columns 0 Select, 3 Config File, 4 Prov Status and 5 TFTP Action take edits; 1 Index and
		// 2 Module are fixed.
		return column == 0 || column == 3 || column == 4 || column == 5;
	}
}
