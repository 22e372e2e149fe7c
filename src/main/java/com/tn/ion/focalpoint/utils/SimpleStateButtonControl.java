/*
 * Combines a one-state StateBox, a button and a label into one panel arranged by the placement
 * constant. The constructors only create the children; nothing is added until layoutComponents,
 * showLabel or showLabelAndButton is called, and the latter two clear the panel first and
 * revalidate after.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SimpleStateButtonControl extends JPanel {

    /**
     * BUTTON_ON_RIGHT puts the state box before the button or label; any other value, including
     * BUTTON_ON_LEFT, puts it after.
     */
    public static final int BUTTON_ON_RIGHT = 1;
    public static final int BUTTON_ON_LEFT = 2;

    protected StateBox _stateBox;
    protected JButton _btn;
    protected JLabel _label;
    protected boolean _showingLabel = false;
    protected int _btnPlacement;
    private String _enableToolTip = "";
    private String _disableToolTip = "";

    public SimpleStateButtonControl(String title, String btnText, String label, int btnPlacement) {
        if (title != null)
            GroupBox.makeGroupBox(this, title);
        _stateBox = new StateBox(1);
        _stateBox.setState(1);
        _btn = new JButton(btnText);
        _label = new JLabel(label);
        _btnPlacement = btnPlacement;
    }

    public SimpleStateButtonControl(String title, String btnText, String label, int btnPlacement, Color enColor) {
        if (title != null)
            GroupBox.makeGroupBox(this, title);
        _stateBox = new StateBox(1);
        _stateBox.setState(1);
        _btn = new JButton(btnText);
        _label = new JLabel(label);
        _btnPlacement = btnPlacement;
        // Only the button background takes this color; the state box keeps its own.
        _btn.setBackground(enColor);
    }

    /**
     * Adds without removing, so it suits the first layout only; showLabel(false) builds the same
     * arrangement after clearing.
     */
    public void layoutComponents() {
        setLayout(new BorderLayout(0, 0));
        if (_btnPlacement == BUTTON_ON_RIGHT) {
            add(_stateBox, BorderLayout.WEST);
            add(_btn, BorderLayout.CENTER);
        } else {
            add(_btn, BorderLayout.CENTER);
            add(_stateBox, BorderLayout.EAST);
        }
    }

    /**
     * With true the button is left out and the state box and label sit side by side in a gap-free
     * flow; with false the layoutComponents arrangement is rebuilt. validate and repaint are
     * needed because the children change while the panel may already be showing.
     */
    public void showLabel(boolean showLabel) {
        removeAll();
        if (showLabel) {
            if (_btnPlacement == BUTTON_ON_RIGHT) {
                setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
                add(_stateBox);
                add(_label);
            } else {
                setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
                add(_label);
                add(_stateBox);
            }
        } else {
            setLayout(new BorderLayout(0, 0));
            if (_btnPlacement == BUTTON_ON_RIGHT) {
                add(_stateBox, BorderLayout.WEST);
                add(_btn, BorderLayout.CENTER);
            } else {
                add(_btn, BorderLayout.CENTER);
                add(_stateBox, BorderLayout.EAST);
            }
        }
        validate();
        repaint();
    }

    /**
     * With false, removeAll leaves the panel with no children, unlike showLabel(false).
     */
    public void showLabelAndButton(boolean showLabel) {
        removeAll();
        if (showLabel) {
            if (_btnPlacement == BUTTON_ON_RIGHT) {
                setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
                add(_stateBox);
                add(_label);
                add(_btn);
            } else {
                setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
                add(_label);
                add(_stateBox);
                add(_btn);
            }
        }
        validate();
        repaint();
    }

    public void addButtonActionListener(ActionListener a) {
        _btn.addActionListener(a);
    }

    public JComponent getStateBox() {
        return _stateBox;
    }

    public JComponent getButton() {
        return _btn;
    }

    public JComponent getLabel() {
        return _label;
    }

    public void setButtonPreferredSize(Dimension d) {
        _btn.setPreferredSize(d);
    }

    public void setButtonLabel(String btnText) {
        _btn.setText(btnText);
    }

    public void setButtonMargin(Insets insets) {
        _btn.setMargin(insets);
    }

    /**
     * An empty string becomes null, which Swing treats as removing the tooltip.
     */
    public void setStatusToolTipText(String toolTip) {
        if (toolTip != null && toolTip.equals(""))
            toolTip = null;
        _stateBox.setToolTipText(toolTip);
    }

    public void setButtonToolTipText(String toolTip) {
        if (toolTip != null && toolTip.equals(""))
            toolTip = null;
        _btn.setToolTipText(toolTip);
    }

    /**
     * Overrides the panel's setEnabled so only the button changes; the panel and state box keep
     * their enabled state.
     */
    public void setEnabled(boolean en) {
        _btn.setEnabled(en);
    }

    /**
     * setStateColor only stores the color, so state 1 is reapplied to repaint the box in it.
     */
    public void setStateColor(Color r) {
        _stateBox.setStateColor(1, r);
        _stateBox.setState(1);
    }
}
