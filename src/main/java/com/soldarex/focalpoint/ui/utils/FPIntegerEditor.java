package com.soldarex.focalpoint.ui.utils;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * Table cell editor on a given text field that only accepts whole numbers: editing does not stop
 * while the text is not an integer, and the value handed back is an Integer.
 */
public class FPIntegerEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	public FPIntegerEditor(JTextField textField) {
		super(textField);
		// One click starts editing, where DefaultCellEditor on a text field needs two.
		setClickCountToStart(1);
	}

	public JTextField getTextField() {
		return (JTextField) getComponent();
	}

	@Override
	public Object getCellEditorValue() {
		// Trimmed the same way as the check in stopCellEditing, so any text that passed that check
		// parses here.
		return Integer.valueOf(getTextField().getText().trim());
	}

	@Override
	public boolean stopCellEditing() {
		try {
			Integer.parseInt(getTextField().getText().trim());
		} catch (NumberFormatException e) {
			// Returning false keeps the editor open. Blank text and text outside int range also
			// fail here.
			return false;
		}
		return super.stopCellEditing();
	}
}
