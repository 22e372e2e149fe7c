/*
 * Pairs two radio buttons in one ButtonGroup so at most one of enable or disable is selected, and
 * lays them out in a row or a left-aligned column. Methods that take an int pick the enable button
 * for ENABLE and the disable button for every other value, so tooltips, texts, selection and
 * listener registration all go through that same choice. getValue checks only the enable button,
 * so a panel with neither button selected reports DISABLE.
 */
package com.soldarex.focalpoint.ui.utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * @brief
 * Panel that allows users to choose enable or disable options.
 *
 */
public class EnableDisablePanel extends JPanel {
	/**
	 * Any value other than ENABLE, such as 0 or 3, is treated as DISABLE by the switch statements
	 * below.
	 */
	public static final int ENABLE = 1;
	public static final int DISABLE = 2;

	/**
	 * Fixed labels for the two buttons; setText can replace either one afterwards.
	 */
	public static final String STR_ENABLE = "Enable";
	public static final String STR_DISABLE = "Disable";
	
	/**
	 * Only HORIZONTAL_ORIENTATION is tested for, so any other number gives the vertical layout.
	 */
	public static final int HORIZONTAL_ORIENTATION = 1;
	public static final int VERTICAL_ORIENTATION = 2;

	private JRadioButton rdbEnable = new JRadioButton(STR_ENABLE);
	private JRadioButton rdbDisable = new JRadioButton(STR_DISABLE);
	
	/**
	 * Nothing is selected after construction, so getValue returns DISABLE until a selection is
	 * made.
	 */
	public EnableDisablePanel() {
		this.initComponents(HORIZONTAL_ORIENTATION, null, null);
	}
	
	public EnableDisablePanel(int orientation) {
		this.initComponents(orientation, null, null);
	}

	public EnableDisablePanel(String enableToopTip, String disableToolTip) {
		this.initComponents(HORIZONTAL_ORIENTATION, enableToopTip, disableToolTip);
	}

	public EnableDisablePanel(int orientation, String enableToopTip, String disableToolTip) {
		this.initComponents(orientation, enableToopTip, disableToolTip);
	}

	private void initComponents(int orientation, String enableToopTip, String disableToolTip) {
		// Null tooltips are skipped, so the button keeps no tooltip text.
		if (enableToopTip != null) {
			rdbEnable.setToolTipText(enableToopTip);
		}
		if (disableToolTip != null) {
			rdbDisable.setToolTipText(disableToolTip);
		}
		
		// The group makes selecting one button deselect the other.
		ButtonGroup btnGrp = new ButtonGroup();
		btnGrp.add(rdbEnable);
		btnGrp.add(rdbDisable);

		if (orientation == HORIZONTAL_ORIENTATION) {
			setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));			
		}
		else {
			// Left alignment on both buttons keeps them flush in the Y_AXIS box; different
			// alignments would offset them from each other.
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));			
			rdbEnable.setAlignmentX(Component.LEFT_ALIGNMENT);
			rdbDisable.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		add(rdbEnable);
		add(rdbDisable);
	}

	/**
	 * This overload is separate from JComponent's getToolTipText(), which still returns the
	 * panel's own tip.
	 */
	public String getToolTipText(int value) {
		switch (value) {
		case ENABLE:
			return rdbEnable.getToolTipText();
		case DISABLE:
		default:
			return rdbDisable.getToolTipText();
		}
	}

	public void setToolTipText(String tipText, int value) {
		switch (value) {
		case ENABLE:
			rdbEnable.setToolTipText(tipText);
			break;
		case DISABLE:
		default:
			rdbDisable.setToolTipText(tipText);
			break;
		}
	}

	public String getText(int value) {
		switch (value) {
		case ENABLE:
			return rdbEnable.getText();
		case DISABLE:
		default:
			return rdbDisable.getText();
		}
	}

	public void setText(String text, int value) {
		switch (value) {
		case ENABLE:
			rdbEnable.setText(text);
			break;
		case DISABLE:
		default:
			rdbDisable.setText(text);
			break;
		}
	}

	/**
	 * Example: with enable selected the result is 1; with disable selected, or nothing selected,
	 * it is 2.
	 */
	public int getValue() {
		if (rdbEnable.isSelected()) {
			return ENABLE;
		}
		return DISABLE;
	}
	
	public void setValue(int value) {
		switch (value) {
		case ENABLE:
			rdbEnable.setSelected(true);
			break;
		case DISABLE:
		default:
			rdbDisable.setSelected(true);
			break;
		}
	}

	public void addActionListener(ActionListener al, int value) {
		switch (value) {
		case ENABLE:
			rdbEnable.addActionListener(al);
			break;
		case DISABLE:
		default:
			rdbDisable.addActionListener(al);
			break;
		}
	}
	
	public void removeActionListener(ActionListener al, int value) {
		switch (value) {
		case ENABLE:
			rdbEnable.removeActionListener(al);
			break;
		case DISABLE:
		default:
			rdbDisable.removeActionListener(al);
			break;
		}
	}
	
	public boolean isEnableSelected() {
		return getValue() == ENABLE;
	}

	public boolean isDisableSelected() {
		return getValue() == DISABLE;
	}

	public void setEnableSelected() {
		setValue(ENABLE);
	}

	public void setDisableSelected() {
		setValue(DISABLE);
	}

	public JRadioButton getRdbEnable() {
		return rdbEnable;
	}

	public JRadioButton getRdbDisable() {
		return rdbDisable;
	}

	/**
	 * Affects only the two buttons, not the panel itself.
	 */
	public void setEnabledAll(boolean b) {
		rdbEnable.setEnabled(b);
		rdbDisable.setEnabled(b);
	}
}
