package com.tn.trapmanager.common.ui.table;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Table over a DefaultTableModel; chosen columns show check boxes, and editing can be turned off.
 */
public class TnTable extends JTable {
	private static final long serialVersionUID = 1L;

	private int[] booleanColumnsIndex = new int[0];
	private boolean editable = true;

	public TnTable(DefaultTableModel model) {
		super(model);
	}

	public void removeAllRows() {
		((DefaultTableModel) getModel()).setRowCount(0);
	}

	/** Model indexes of the columns that hold Boolean values. */
	public void setBooleanColumnsIndex(int[] booleanColumnsIndex) {
		// A copy is kept, so later changes to the caller's array do not change the columns; null
		// means no Boolean columns.
		this.booleanColumnsIndex = booleanColumnsIndex == null ? new int[0] : booleanColumnsIndex.clone();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// Columns can be moved in the view, so the view index is turned into a model index before
		// it is compared with booleanColumnsIndex.
		int modelIndex = convertColumnIndexToModel(column);
		for (int each : booleanColumnsIndex) {
			if (each == modelIndex) {
				return Boolean.class;
			}
		}
		return super.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editable && super.isCellEditable(row, column);
	}
}
