package com.soldarex.focalpoint.ui.utils;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

/**
 * Table cell editor on a given combo box that hands back an Integer: the 1-based value of an
 * FPComboBox, or the number that a plain combo box of numbers shows.
 */
public class FPComboBoxEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public FPComboBoxEditor(JComboBox comboBox) {
		super(comboBox);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
			int column) {
		JComboBox comboBox = (JComboBox) getComponent();
		// Items are matched by the cell value's text, so the combo box's items are expected to be
		// strings.
		comboBox.setSelectedItem(value == null ? null : value.toString());
		return comboBox;
	}

	@Override
	public Object getCellEditorValue() {
		JComboBox comboBox = (JComboBox) getComponent();
		// An FPComboBox hands back its own 1-based value, not the item it shows.
		if (comboBox instanceof FPComboBox) {
			return Integer.valueOf(((FPComboBox) comboBox).getSelectedValue());
		}
		// A plain combo box must show items whose text parses as an integer.
		return Integer.valueOf(comboBox.getSelectedItem().toString());
	}
}
