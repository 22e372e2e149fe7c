package com.soldarex.focalpoint.utils;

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
	 * A null title leaves the panel without a group box border; the label and button are built
	 * here but added only by layoutComponents or showLabel.
	 */
	public ComboPanel(String title, String btnText, String label,
			int btnPlacement) {
		// constructor to be called with GUI Group Box name as title
		if (title != null)
			GroupBox.makeGroupBox(this, title);
		_btn = new JButton(btnText);
		_btnPlacement = btnPlacement;
		_comboBox = new JComboBox();
		_label = new JLabel(label);
	} // end of constructor

	public void layoutComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));

		_comboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == 1) {
				}
			}
		});

		add(_comboBox);
		// This replaces the button from the constructor, so listeners, text or sizes applied
		// earlier are lost and must be set after this call.
		_btn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
		add(_btn);
	} // end of layoutComponents

	public void setComboList(String[] labels) {
		_comboBox.removeAllItems();
		for (int i = 0; i < labels.length; i++) {
			_comboBox.addItem(labels[i]);
		}
	} // end of setComboList

	public int getSelectedItemIndex() {
		return _comboBox.getSelectedIndex();
	} // end of getSelectedItemIndex

	public void setSelectedIndex(int index) {
		_comboBox.setSelectedIndex(index);
	} // end of setSelectedIndex

	public void showLabel(boolean showLabel) {
		// The layout is rebuilt from scratch each call, so it can switch between modes repeatedly.
		removeAll();
		// With the label shown the button is left out; without it the label is left out.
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
		// Needed after changing children of a visible panel so the new layout is computed and
		// drawn.
		validate();
		repaint();
	} // end of showLabel

	public void addButtonActionListener(ActionListener listener) {
		_btn.addActionListener(listener);
	} // end of addButtonActionListener

	public JComponent getButton() {
		return _btn;
	} // end of getButton

	public JComponent getLabel() {
		return _label;
	} // end of getLabel

	public void setButtonPreferredSize(Dimension d) {
		_btn.setPreferredSize(d);
	} // end of setButtonPreferredSize

	public void setButtonLabel(String btnText) {
		_btn.setText(btnText);
	} // end of setButtonLabel

	public void setButtonMargin(Insets insets) {
		_btn.setMargin(insets);
	} // end of setButtonMargin

	public void setEnableCombo(boolean en) {
		_comboBox.setEnabled(en);
	} // end of setEnableCombo

	public void setStatusToolTipText(String toolTip) {
		// An empty tooltip is turned into null so that no empty tooltip pops up.
		if (toolTip != null && toolTip.equals("")) {
			toolTip = null; // to avoid showing flyte over
		}
		_comboBox.setToolTipText(toolTip);
	} // end of setStatusToolTipText

	public void setButtonToolTipText(String toolTip) {
		if (toolTip != null && toolTip.equals("")) {
			toolTip = null; // to avoid showing flyte over
		}
		_btn.setToolTipText(toolTip);
	} // end of setButtonToolTipText

	/**
	 * Only the button is affected; the combo box keeps its state and has setEnableCombo instead.
	 */
	public void setEnabled(boolean en) {
		_btn.setEnabled(en);
	} // end of setEnabled
}
