/*
 * Pairs a combo box with either a label or a button, arranged by showLabel according to the button
 * placement. If layoutComponents is used, call it before attaching button listeners or styling the
 * button, because it replaces _btn with a new Set button.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComboPanel extends JPanel {
    public static final int BUTTON_ON_RIGHT = 1;
    public static final int BUTTON_ON_LEFT = 2;
    protected JButton _btn;
    protected JLabel _label;
    protected int _btnPlacement = BUTTON_ON_RIGHT;
    JComboBox _comboBox;

    /**
     * A null title leaves the panel without a group box border. Nothing is added here; showLabel
     * or layoutComponents does the layout.
     */
    public ComboPanel(String title, String btnText, String label, int btnPlacement) {
        if (title != null)
            GroupBox.makeGroupBox(this, title);

        _btn = new JButton(btnText);
        _btnPlacement = btnPlacement;
        _comboBox = new JComboBox();
        _label = new JLabel(label);

    }

    public void layoutComponents() {
        setLayout(new FlowLayout(FlowLayout.LEADING));
        _comboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {

                }
            }
        });
        add(_comboBox);
        // This throws away the constructor's button along with any listeners, text or size already
        // set on it.
        _btn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
        add(_btn);
    }

    /**
     * Clears the list before adding so that it matches labels exactly. An empty array leaves the
     * combo empty, and getSelectedItemIndex then returns -1.
     */
    public void setComboList(String[] labels) {
        _comboBox.removeAllItems();
        for (int i = 0; i < labels.length; i++) {
            _comboBox.addItem(labels[i]);
        }
    }

    public int getSelectedItemIndex() {
        return _comboBox.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        _comboBox.setSelectedIndex(index);
    }

    /**
     * Rebuilds the panel from scratch. With the label shown, the button is left out:
     * BUTTON_ON_RIGHT puts the combo first, and any other value puts the label first. Without the
     * label, the combo sits west or east of a centered button.
     */
    public void showLabel(boolean showLabel) {
        removeAll();
        if (showLabel) {
            if (_btnPlacement == BUTTON_ON_RIGHT) {
                setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
                add(_comboBox);
                add(_label);
            } else {
                setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
                add(_label);
                add(_comboBox);
            }
        } else {
            setLayout(new BorderLayout(0, 0));
            if (_btnPlacement == BUTTON_ON_RIGHT) {
                add(_comboBox, BorderLayout.WEST);
                add(_btn, BorderLayout.CENTER);
            } else {
                add(_btn, BorderLayout.CENTER);
                add(_comboBox, BorderLayout.EAST);
            }
        }
        // validate and repaint are needed because components were swapped on a panel that may
        // already be displayed.
        validate();
        repaint();
    }

    public void addButtonActionListener(ActionListener listener) {
        _btn.addActionListener(listener);
    }

    public JComponent getButton() {
        return _btn;
    }

    public JComponent getLabel() {
        return _label;
    }

    public void setButtonPreferredSize(Dimension size) {
        _btn.setPreferredSize(size);
    }

    public void setButtonLabel(String btnText) {
        _btn.setText(btnText);
    }

    public void setButtonMargin(Insets insets) {
        _btn.setMargin(insets);
    }

    public void setEnableCombo(boolean enabled) {
        _comboBox.setEnabled(enabled);
    }

    /**
     * An empty string is treated like null, which removes the tooltip.
     */
    public void setStatusToolTipText(String toolTip) {
        if (toolTip != null && toolTip.equals(""))
            toolTip = null;
        _comboBox.setToolTipText(toolTip);
    }

    public void setButtonToolTipText(String toolTip) {
        if (toolTip != null && toolTip.equals(""))
            toolTip = null;
        _btn.setToolTipText(toolTip);
    }

    /**
     * Only the button is toggled; the combo follows setEnableCombo, and the panel's own enabled
     * state does not change.
     */
    public void setEnabled(boolean enabled) {
        _btn.setEnabled(enabled);
    }
}
