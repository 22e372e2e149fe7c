/*
 * Wraps a StateBox and an optional JLabel in one component laid out by a FlowLayout. The
 * constructors only choose how the StateBox is built and which side the label goes on. Every
 * setter passes straight through to the StateBox.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** 
 * This component displays a state box with an optional label beside it. 
 */

public class LabeledStateBox extends JComponent 
{
    public static final int LABEL_ON_RIGHT = 1;
    public static final int LABEL_ON_LEFT = 2;

    protected StateBox _stateBox;
    protected JLabel _label = null;

    public LabeledStateBox(String label) 
    {
        // Constructors that take no count build a StateBox with 2 states.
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
        // With a null label no JLabel is made, and only the StateBox is added.
        if (label != null)
            _label = new JLabel(label);

        // Only LABEL_ON_LEFT puts the label first; any other value, including unknown ones, falls
        // through to the right-hand layout.
        switch (labelOrientation) {
        case LABEL_ON_LEFT: {
            // TRAILING pushes the pair to the end of the row; the gaps are 5 pixels between items
            // and 2 pixels around rows.
            setLayout(new FlowLayout(FlowLayout.TRAILING, 5, 2));
            if (_label != null)
                add(_label);
            add(_stateBox);

            break;
        }
        case LABEL_ON_RIGHT:
        default: {
            setLayout(new FlowLayout(FlowLayout.LEADING, 5, 2));
            add(_stateBox);
            if (_label != null)
                add(_label);

            break;
        }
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

    public void setStateColorMap(HashMap<Integer, Color> _map) 
    {
        _stateBox.setStateColorMap(_map);
    }

    /**
     * An overload taking a state number, separate from JComponent.setBackground(Color); the number
     * is handed to the StateBox unchanged.
     */
    public void setBackground(int state) 
    {
        _stateBox.setBackground(state);
    }
}
