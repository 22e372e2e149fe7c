/*
 * Pairs a StateBox with an optional JLabel in a flow layout and forwards colour and state calls to
 * the box. Constructors choose how the StateBox is built, defaulting to two states with the label
 * on the right, then call _initComponents to add the parts.
 */
package com.soldarex.focalpoint.utils;

import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Creates a component that contains a state box and a label.
 */
public class LabeledStateBox extends JComponent
{
  public static final int LABEL_ON_RIGHT = 1;
  public static final int LABEL_ON_LEFT = 2;

  protected StateBox _stateBox;
  protected JLabel _label = null;

  public LabeledStateBox(String label)
  {
    _stateBox = new StateBox(2);
    _initComponents(label, LABEL_ON_RIGHT);
  }

  public LabeledStateBox(String label, int labelOrientation)
  {
    _stateBox = new StateBox(2);
    _initComponents(label, labelOrientation);
  }

  public LabeledStateBox(int stateCount, String label)
  {
    _stateBox = new StateBox(stateCount);
    _initComponents(label, LABEL_ON_RIGHT);
  }

  public LabeledStateBox(int stateCount, String label, int labelOrientation)
  {
    _stateBox = new StateBox(stateCount);
    _initComponents(label, labelOrientation);
  }

  public LabeledStateBox(int stateCount, String label, String stateStr, int labelOrientation)
  {
    _stateBox = new StateBox(stateCount, stateStr);
    _initComponents(label, labelOrientation);
  }

  public LabeledStateBox(int stateCount, String label, int state, int labelOrientation)
  {
    _stateBox = new StateBox(stateCount, state);
    _initComponents(label, labelOrientation);
  }

  private void _initComponents(String label, int labelOrientation)
  {
    // A null label leaves _label null, so only the box is added.
    if (label != null)
      _label = new JLabel(label);

    switch (labelOrientation)
    {
      // LABEL_ON_LEFT right-aligns the label and then the box; every other value, not only
      // LABEL_ON_RIGHT, takes the leading layout with the box first. Both layouts use 5-pixel
      // horizontal and 2-pixel vertical gaps.
      case LABEL_ON_LEFT:
        setLayout(new FlowLayout(FlowLayout.TRAILING, 5, 2));
        if (_label != null)
          add(_label);
        add(_stateBox);
        break;
      
      default:
        setLayout(new FlowLayout(FlowLayout.LEADING, 5, 2));
        add(_stateBox);
        if (_label != null)
          add(_label);
    }
  }

  public void setStateColor(int state, Color c)
  {
    _stateBox.setStateColor(state, c);
  }

  public void setState(String stateStr)
  {
    _stateBox.setState(stateStr);
  }

  public void setState(int state)
  {
    _stateBox.setState(state);
  }

}
