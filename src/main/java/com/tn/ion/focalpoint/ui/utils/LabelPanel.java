/*
 * Shows a single text message centered in a panel. Every constructor calls initComponents, which
 * installs a BorderLayout and adds the label field to its center. The constructors that take a
 * message then set the label's text. setMessage and getMessage write and read the text of
 * whichever JLabel the label field holds.
 */
package com.tn.ion.focalpoint.ui.utils;

import java.awt.BorderLayout;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>A simple JPanel which uses a BorderLayout with a message JLabel in the
 * center of the panel.</p>
 */
public class LabelPanel extends JPanel {

  /**
   * Created by the field initializer, which runs after the superclass constructor and before the
   * constructor body, so the label already exists when initComponents adds it.
   */
  private JLabel label = new JLabel();

  public LabelPanel() {

    initComponents();
  }

  public LabelPanel(LayoutManager layout) {

    super(layout);
    initComponents();
  }

  public LabelPanel(boolean isDoubleBuffered) {

    super(isDoubleBuffered);
    initComponents();
  }

  public LabelPanel(LayoutManager layout, boolean isDoubleBuffered) {

    super(layout, isDoubleBuffered);
    initComponents();
  }

  public LabelPanel(String message) {

    initComponents();
    setMessage(message);
  }

  public LabelPanel(LayoutManager layout, String message) {

    super(layout);
    initComponents();
    setMessage(message);
  }

  public LabelPanel(boolean isDoubleBuffered, String message) {

    super(isDoubleBuffered);
    initComponents();
    setMessage(message);
  }

  public LabelPanel(LayoutManager layout, boolean isDoubleBuffered, String message) {

    super(layout, isDoubleBuffered);
    initComponents();
    setMessage(message);
  }

  private void initComponents() {

    // Always installs a BorderLayout, including in the constructors that pass a layout to the
    // superclass.
    setLayout(new BorderLayout());

    // BorderLayout.CENTER stretches the label to fill the panel, so centering the text both ways
    // keeps the message in the middle of the whole panel.
    label.setHorizontalAlignment(JLabel.CENTER);
    label.setVerticalAlignment(JLabel.CENTER);

    add(label, BorderLayout.CENTER);
  }

  public void setMessage(String message) {

    label.setText(message);
  }

  public String getMessage() {

    return label.getText();
  }

  public JLabel getLabel() {

    return label;
  }

  public void setLabel(JLabel label) {

    this.label = label;
  }
}
