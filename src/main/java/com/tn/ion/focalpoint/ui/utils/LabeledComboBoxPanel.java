/*
 * Shows a label and a combo box as one panel, either in a row or stacked in a column. Each
 * constructor stores the label and the combo box, wrapping a String label in a new JLabel. It then
 * calls initComponents with an orientation and a tool tip; constructors without an orientation use
 * HORIZONTAL_ORIENTATION. Both fields must be set before initComponents runs, because it sets the
 * tool tip on the combo box and adds both components.
 */
package com.tn.ion.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>A panel that can hold a combo box with a label in front of it. This label
 * can have a certain orientation (left to right, top to bottom) and can have
 * a tool tip as well.</p>
 */
public class LabeledComboBoxPanel extends JPanel {

  /**
   * Only HORIZONTAL_ORIENTATION is tested in initComponents, so VERTICAL_ORIENTATION or any other
   * int gives the stacked layout.
   */
  public static final int HORIZONTAL_ORIENTATION = 1;
  public static final int VERTICAL_ORIENTATION = 2;

  private JLabel label;
  private JComboBox comboBox;

  public LabeledComboBoxPanel(String label, JComboBox comboBox) {

    this.label = new JLabel(label);
    this.comboBox = comboBox;

    initComponents(HORIZONTAL_ORIENTATION, null);
  }

  public LabeledComboBoxPanel(int orientation, String label, JComboBox comboBox) {

    this.label = new JLabel(label);
    this.comboBox = comboBox;

    initComponents(orientation, null);
  }

  public LabeledComboBoxPanel(String label, JComboBox comboBox, String toolTip) {
    
    this.label = new JLabel(label);
    this.comboBox = comboBox;

    initComponents(HORIZONTAL_ORIENTATION, toolTip);
  }

  public LabeledComboBoxPanel(int orientation, String label, JComboBox comboBox, String toolTip) {

    this.label = new JLabel(label);
    this.comboBox = comboBox;

    initComponents(orientation, toolTip);
  }

  public LabeledComboBoxPanel(JLabel label, JComboBox comboBox) {

    this.label = label;
    this.comboBox = comboBox;

    initComponents(HORIZONTAL_ORIENTATION, null);
  }

  public LabeledComboBoxPanel(int orientation, JLabel label, JComboBox comboBox) {

    this.label = label;
    this.comboBox = comboBox;

    initComponents(orientation, null);
  }

  public LabeledComboBoxPanel(JLabel label, JComboBox comboBox, String toolTip) {

    this.label = label;
    this.comboBox = comboBox;

    initComponents(HORIZONTAL_ORIENTATION, toolTip);
  }

  public LabeledComboBoxPanel(int orientation, JLabel label, JComboBox comboBox, String toolTip) {

    this.label = label;
    this.comboBox = comboBox;

    initComponents(orientation, toolTip);
  }

  private void initComponents(int orientation, String toolTip) {

    // With a null tool tip, the combo box keeps whatever tool tip text it already had.
    if (toolTip != null) {
      comboBox.setToolTipText(toolTip);
    }

    if (orientation == HORIZONTAL_ORIENTATION) {
      // Leading alignment with zero horizontal and vertical gaps packs the label tight against the
      // combo box, starting at the panel's leading edge.
      setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
    } else {
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      // BoxLayout lines children up by their alignmentX, so giving both the same left alignment
      // makes their left edges meet in the column.
      label.setAlignmentX(Component.LEFT_ALIGNMENT);
      comboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    // The label is added first so it sits before the combo box: to its left in a row, above it in
    // a column.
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
