/*
 * Places a label beside or above a text field. The eight constructors differ only in whether the
 * label is built from a string or passed in as a JLabel, whether an orientation is given
 * (horizontal when left out) and whether a tooltip is set. Each constructor stores both fields
 * before calling initComponents, which reads them and adds the label and then the field to the
 * panel.
 */
package com.soldarex.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @brief
 * Panel that shows a label together with a text field.
 *
 */
public class LabeledTextPanel extends JPanel {
	public static final int HORIZONTAL_ORIENTATION = 1;
	public static final int VERTICAL_ORIENTATION = 2;

	private JLabel label;
	private JTextField textField;
	
	public LabeledTextPanel(String label, JTextField textField) {
		this.label = new JLabel(label);
		this.textField = textField;
		this.initComponents(HORIZONTAL_ORIENTATION, null);
	}

	public LabeledTextPanel(int orientation, String label, JTextField textField) {
		this.label = new JLabel(label);
		this.textField = textField;
		this.initComponents(orientation, null);
	}

	public LabeledTextPanel(String label, JTextField textField, String toolTip) {
		this.label = new JLabel(label);
		this.textField = textField;
		this.initComponents(HORIZONTAL_ORIENTATION, toolTip);
	}

	public LabeledTextPanel(int orientation, String label, JTextField textField, String toolTip) {
		this.label = new JLabel(label);
		this.textField = textField;
		this.initComponents(orientation, toolTip);
	}

	/**
	 * The given JLabel is used as it is, so changes made to it elsewhere show in this panel.
	 */
	public LabeledTextPanel(JLabel label, JTextField textField) {
		this.label = label;
		this.textField = textField;
		this.initComponents(HORIZONTAL_ORIENTATION, null);
	}

	public LabeledTextPanel(int orientation, JLabel label, JTextField textField) {
		this.label = label;
		this.textField = textField;
		this.initComponents(orientation, null);
	}

	public LabeledTextPanel(JLabel label, JTextField textField, String toolTip) {
		this.label = label;
		this.textField = textField;
		this.initComponents(HORIZONTAL_ORIENTATION, toolTip);
	}

	public LabeledTextPanel(int orientation, JLabel label, JTextField textField, String toolTip) {
		this.label = label;
		this.textField = textField;
		this.initComponents(orientation, toolTip);
	}

	private void initComponents(int orientation, String toolTip) {
		// The tooltip goes on the text field, not the label; a null tooltip leaves the field's
		// existing tooltip unchanged.
		if (toolTip != null) {
			textField.setToolTipText(toolTip);
		}

		// Only 1 gives the flow row; any other orientation gives a vertical box with both parts
		// left aligned. The zero gaps put the label directly against the text field.
		if (orientation == HORIZONTAL_ORIENTATION) {
			setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));			
		}
		else {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));			
			label.setAlignmentX(Component.LEFT_ALIGNMENT);
			textField.setAlignmentX(Component.LEFT_ALIGNMENT); 
		}
		add(label);
		add(textField);
	}

	public JLabel getLabel() {
		return label;
	}

	public void setLabel(JLabel label) {
		this.label = label;
	}

	public JTextField getTextField() {
		return textField;
	}

	public void setTextField(JTextField textField) {
		this.textField = textField;
	}
}
