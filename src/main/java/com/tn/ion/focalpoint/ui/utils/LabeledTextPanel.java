/*
 * Shows a label and a text field as one panel, either in a row or stacked in a column. Each
 * constructor stores the label and the text field, wrapping a String label in a new JLabel. It
 * then calls initComponents with an orientation and a tool tip; constructors without an
 * orientation use HORIZONTAL_ORIENTATION. Both fields must be set before initComponents runs,
 * because it sets the tool tip on the text field and adds both components.
 */
package com.tn.ion.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>A panel that can hold a text field with a label in front of it. This label
 * can have a certain orientation (left to right, top to bottom) and can have
 * a tool tip as well.</p>
 */
public class LabeledTextPanel extends JPanel {

  /**
   * Only HORIZONTAL_ORIENTATION is tested in initComponents, so VERTICAL_ORIENTATION or any other
   * int gives the stacked layout.
   */
  public static final int HORIZONTAL_ORIENTATION = 1;
  public static final int VERTICAL_ORIENTATION = 2;

  private JLabel label;
  private JTextField textField;

  public LabeledTextPanel(String label, JTextField textField) {

    this.label = new JLabel(label);
    this.textField = textField;

    initComponents(HORIZONTAL_ORIENTATION, null);
  }

  public LabeledTextPanel(int orientation, String label, JTextField textField) {

    this.label = new JLabel(label);
    this.textField = textField;

    initComponents(orientation, null);
  }

  public LabeledTextPanel(String label, JTextField textField, String toolTip) {
    
    this.label = new JLabel(label);
    this.textField = textField;

    initComponents(HORIZONTAL_ORIENTATION, toolTip);
  }

  public LabeledTextPanel(int orientation, String label, JTextField textField, String toolTip) {

    this.label = new JLabel(label);
    this.textField = textField;

    initComponents(orientation, toolTip);
  }

  public LabeledTextPanel(JLabel label, JTextField textField) {

    this.label = label;
    this.textField = textField;

    initComponents(HORIZONTAL_ORIENTATION, null);
  }

  public LabeledTextPanel(int orientation, JLabel label, JTextField textField) {

    this.label = label;
    this.textField = textField;

    initComponents(orientation, null);
  }

  public LabeledTextPanel(JLabel label, JTextField textField, String toolTip) {

    this.label = label;
    this.textField = textField;

    initComponents(HORIZONTAL_ORIENTATION, toolTip);
  }

  public LabeledTextPanel(int orientation, JLabel label, JTextField textField, String toolTip) {

    this.label = label;
    this.textField = textField;

    initComponents(orientation, toolTip);
  }

  private void initComponents(int orientation, String toolTip) {

    // With a null tool tip, the text field keeps whatever tool tip text it already had.
    if (toolTip != null) {
      textField.setToolTipText(toolTip);
    }

    if (orientation == HORIZONTAL_ORIENTATION) {
      // Leading alignment with zero horizontal and vertical gaps packs the label tight against the
      // text field, starting at the panel's leading edge.
      setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    } else {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      // BoxLayout lines children up by their alignmentX, so giving both the same left alignment
      // makes their left edges meet in the column.
      label.setAlignmentX(Component.LEFT_ALIGNMENT);
      textField.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    // The label is added first so it sits before the text field: to its left in a row, above it in
    // a column.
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
