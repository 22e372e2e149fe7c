package com.soldarex.focalpoint.ui.utils;

import java.awt.Color;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * @brief
 * Application specific implementation of the JComboBox.
 * 
 * All indexes stands from 0 to size - 1.
 * All values stands from 1 to size.
 *
 */

public class FPComboBox extends JComboBox {
	public FPComboBox() {
		super();
		this.initComponents(null);
	}

	public FPComboBox(ComboBoxModel aModel) {
		super(aModel);
		this.initComponents(null);
	}

	public FPComboBox(Object[] items) {
		super(items);
		this.initComponents(null);
	}

	public FPComboBox(Vector<?> items) {
		super(items);
		this.initComponents(null);
	}

	public FPComboBox(String toolTip) {
		super();
		this.initComponents(toolTip);
	}

	public FPComboBox(ComboBoxModel aModel, String toolTip) {
		super(aModel);
		this.initComponents(toolTip);
	}

	public FPComboBox(Object[] items, String toolTip) {
		super(items);
		this.initComponents(toolTip);
	}

	public FPComboBox(Vector<?> items, String toolTip) {
		super(items);
		this.initComponents(toolTip);
	}

	private void initComponents(String toolTip) {
		if (toolTip != null) {
			this.setToolTipText(toolTip);
		}
		// Every constructor forces a white background.
		this.setBackground(Color.WHITE);
	}

	/**
	 * This function returns the 1-based value of the
	 * selected object in the combo box.
	 * index -> value = index + 1;
	 */
	public int getSelectedValue() {
		// Example: the first item gives 1, and no selection (index -1) gives 0.
		return this.getSelectedIndex() + 1;
	}

	/**
	 * This function sets the selected object in the combo box
	 * using 1-based values, capped at the item count.
	 */
	public void setSelectedValue(int value) {
		// Example: with 3 items, a value of 5 selects index 2; 0 clears the selection, and values
		// below 0 make JComboBox throw IllegalArgumentException.
		if (value > this.getItemCount()) {
			value = this.getItemCount();
		}
		this.setSelectedIndex(value - 1);
	}
}
