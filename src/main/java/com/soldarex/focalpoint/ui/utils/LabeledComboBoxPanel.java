/*
 * Places a label beside or above a combo box. The eight constructors differ only in whether the
 * label is built from a string or passed in as a JLabel, whether an orientation is given
 * (horizontal when left out) and whether a tooltip is set. Each constructor stores both fields
 * before calling initComponents, which reads them and adds the label and then the combo box to the
 * panel.
 */
package com.soldarex.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @brief
 * Panel that shows a label together with a combo box.
 *
 */
public class LabeledComboBoxPanel extends JPanel {
	public static final int HORIZONTAL_ORIENTATION = 1;
	public static final int VERTICAL_ORIENTATION = 2;

	private JLabel label;
	private JComboBox comboBox;
	
	public LabeledComboBoxPanel(String label, JComboBox comboBox) {
		this.label = new JLabel(label);
		this.comboBox = comboBox;
		this.initComponents(HORIZONTAL_ORIENTATION, null);
	}

	public LabeledComboBoxPanel(int orientation, String label, JComboBox comboBox) {
		this.label = new JLabel(label);
		this.comboBox = comboBox;
		this.initComponents(orientation, null);
	}

	public LabeledComboBoxPanel(String label, JComboBox comboBox, String toolTip) {
		this.label = new JLabel(label);
		this.comboBox = comboBox;
		this.initComponents(HORIZONTAL_ORIENTATION, toolTip);
	}

	public LabeledComboBoxPanel(int orientation, String label, JComboBox comboBox, String toolTip) {
		this.label = new JLabel(label);
		this.comboBox = comboBox;
		this.initComponents(orientation, toolTip);
	}

	/**
	 * The given JLabel is used as it is, so changes made to it elsewhere show in this panel.
	 */
	public LabeledComboBoxPanel(JLabel label, JComboBox comboBox) {
		this.label = label;
		this.comboBox = comboBox;
		this.initComponents(HORIZONTAL_ORIENTATION, null);
	}

	public LabeledComboBoxPanel(int orientation, JLabel label, JComboBox comboBox) {
		this.label = label;
		this.comboBox = comboBox;
		this.initComponents(orientation, null);
	}

	public LabeledComboBoxPanel(JLabel label, JComboBox comboBox, String toolTip) {
		this.label = label;
		this.comboBox = comboBox;
		this.initComponents(HORIZONTAL_ORIENTATION, toolTip);
	}

	public LabeledComboBoxPanel(int orientation, JLabel label, JComboBox comboBox, String toolTip) {
		this.label = label;
		this.comboBox = comboBox;
		this.initComponents(orientation, toolTip);
	}

	private void initComponents(int orientation, String toolTip) {
		// The tooltip goes on the combo box, not the label; a null tooltip leaves the box's
		// existing tooltip unchanged.
		if (toolTip != null) {
			comboBox.setToolTipText(toolTip);
		}

		// Only 1 gives the flow row; any other orientation gives a vertical box with both parts
		// left aligned. The zero gaps put the label directly against the combo box.
		if (orientation == HORIZONTAL_ORIENTATION) {
			setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));			
		}
		else {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));			
			label.setAlignmentX(Component.LEFT_ALIGNMENT);
			comboBox.setAlignmentX(Component.LEFT_ALIGNMENT); 
		}
		add(label);
		add(comboBox);
	}

	public JLabel getLabel() {
		return label;
	}

	public void setLabel(JLabel label) {
		this.label = label;
	}

	public JComboBox getComboBox() {
		return comboBox;
	}

	public void setComboBox(JComboBox comboBox) {
		this.comboBox = comboBox;
	}
}
