package com.tn.ion.focalpoint.ui.utils;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** This class provides a UI component for choosing between
 *  enable and disable.
 */
public class EnableDisablePanel extends JPanel {

    /**
     * Button identifiers used by the per-button accessors. Any value other than ENABLE selects the
     * Disable button.
     */
    public static final int ENABLE = 1;
    public static final int DISABLE = 2;

    public static final String STR_ENABLE = "Enable";
    public static final String STR_DISABLE = "Disable";

    public static final int HORIZONTAL_ORIENTATION = 1;
    public static final int VERTICAL_ORIENTATION = 2;

    /**
     * Both buttons are created with the instance and shared by all constructors, so initComponents
     * must run exactly once.
     */
    private JRadioButton rdbEnable = new JRadioButton(STR_ENABLE);
    private JRadioButton rdbDisable = new JRadioButton(STR_DISABLE);

    /** Creates a new instance of EnableDisablePanel with a default
     *  horizontal orientation layout */
    public EnableDisablePanel() {
        initComponents(HORIZONTAL_ORIENTATION, null, null);
    }

    /** Creates a new instance of EnableDisablePanel with a selectable
     *  layout orientation
     *  @param orientation The layout  orientation to use. Should be
     *  either EnableDisablePanel.HORIZONTAL_ORIENTATION or
     *  EnableDisablePanel.VERTICAL_ORIENTATION
     */
    public EnableDisablePanel(int orientation) {
        initComponents(orientation, null, null);
    }

    /** Creates a new instance of EnableDisablePanel with a default
     *  horizontal orientation layout and tool tip text for the enable
     *  and disable buttons
     *  @param enableToopTip  The tool tip text for the enable button
     *  @param disableToolTip The tool tip text for the disable button
     */
    public EnableDisablePanel(String enableToopTip, String disableToolTip) {
        initComponents(HORIZONTAL_ORIENTATION, enableToopTip, disableToolTip);
    }

    /** Creates a new instance of EnableDisablePanel with a
     *  selectable layout orientation and tool tip text for the enable
     *  and disable buttons
     *  @param orientation    The layout orientation to use, should be
     *  either HORIZONTAL_ORIENTATION or VERTICAL_ORIENTATION
     *  @param enableToopTip  The tool tip text for the enable button
     *  @param disableToolTip The tool tip text for the disable button
     */
    public EnableDisablePanel(int orientation, String enableToopTip,
	    String disableToolTip) {
	initComponents(orientation, enableToopTip, disableToolTip);
    }

    /** Initialize the components and lay them out based on the
     *  layout orientation  and tool tip text passed
     */
    private void initComponents(int orientation, String enableToopTip,
	    String disableToolTip) {
	// A null tool tip keeps the button's existing tip rather than clearing it.
	if (enableToopTip != null) {
	    rdbEnable.setToolTipText(enableToopTip);
	}

	if (disableToolTip != null) {
	    rdbDisable.setToolTipText(disableToolTip);
	}

	// The group makes the buttons mutually exclusive. Until setValue is called, neither button is
	// selected.
	ButtonGroup btnGrp = new ButtonGroup();
	btnGrp.add(rdbEnable);
	btnGrp.add(rdbDisable);

	// initialize the layout for this panel
	if (orientation == HORIZONTAL_ORIENTATION) {
	    setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
	} else {
	    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	    // BoxLayout aligns children by alignmentX, so both buttons need the same value to line up
	    // on the left edge.
	    rdbEnable.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
	    rdbDisable.setAlignmentX(JRadioButton.LEFT_ALIGNMENT);
	}

	// Unlike the SNMP version panel, these buttons start enabled.
	add(rdbEnable);
	add(rdbDisable);
    }

    /** Gets the specified button's tool tip text
     *  @param value the identifier of the button whose tool tip is
     *  required; should be EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     *  @return The button's tool tip text string
     */

    public String getToolTipText(int value) {
	// Any value other than ENABLE maps to the Disable button. This default applies to every
	// per-button accessor below.
	switch (value) {
	    case ENABLE:
		return rdbEnable.getToolTipText();
	    default:
		return rdbDisable.getToolTipText();
	}
    }

    /** Sets the specified button's tool tip text
     *  @param tipText The tool tip text to use for the button
     *  @param value   The identifier of the button whose tool tip is
     *  to be set; should be EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public void setToolTipText(String tipText, int value) {
	switch (value) {
	    case ENABLE:
		rdbEnable.setToolTipText(tipText);
		break;
	    default:
		rdbDisable.setToolTipText(tipText);
	}
    }

    /** Gets the specified button's text
     *  @param value The identifier of the button whose text is to be
     *  retrieved; should be EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     *  @return The button's text string
     */
    public String getText(int value) {
	switch (value) {
	    case ENABLE:
		return rdbEnable.getText();
	    default:
		return rdbDisable.getText();
	}
    }

    /** Sets the specified button's text
     *  @param text The text to use
     *  @param value The identifier of the button whose text is to be
     *  set; should be EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public void setText(String text, int value) {
	switch (value) {
	    case ENABLE:
		rdbEnable.setText(text);
		break;
	    default:
		rdbDisable.setText(text);
	}
    }

    /** Gets the 'value' of this component i.e. the id representing
     *  the selected button
     *  @return The selected button's id i.e.
     *  EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public int getValue() {
	// When neither button is selected, this returns DISABLE, so a Disable result cannot tell
	// Disable from no selection.
	if (rdbEnable.isSelected()) {
	    return ENABLE;
	} else {
	    return DISABLE;
	}
    }

    /** Sets the 'value' of this component i.e the selected button
     *  @param value The id of the button to select; should be
     *  EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public void setValue(int value) {
	switch (value) {
	    case ENABLE:
		rdbEnable.setSelected(true);
		break;
	    default:
		rdbDisable.setSelected(true);
	}
    }

    /** Adds an action listener to the specified button
     *  @param al    The listener to add
     *  @param value The button to add to; should be
     *  EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public void addActionListener(ActionListener al, int value) {
	switch (value) {
	    case ENABLE:
		rdbEnable.addActionListener(al);
		break;
	    default:
		rdbDisable.addActionListener(al);
	}
    }

    /** Removes an action listener from the specified button
     *  @param al    The listener to remove
     *  @param value The button to be removed from; should be
     *  EnableDisablePanel.ENABLE or
     *  EnableDisablePanel.DISABLE
     */
    public void removeActionListener(ActionListener al, int value) {
	switch (value) {
	    case ENABLE:
		rdbEnable.removeActionListener(al);
		break;
	    default:
		rdbDisable.removeActionListener(al);
	}
    }

    /** Checks if this component has the enable button selected
     *  @return TRUE if the enable button is selected; FALSE otherwise
     */
    public boolean isEnableSelected() {
	return getValue() == ENABLE;
    }

    /** Checks if this component has the disable button selected
     *  @return TRUE if the disable button is selected; FALSE
     *  otherwise
     */
    public boolean isDisableSelected() {
	// This is also true when nothing is selected, because getValue falls back to DISABLE.
	return getValue() == DISABLE;
    }

    /** Selects the enable button
     */
    public void setEnableSelected() {
	setValue(ENABLE);
    }

    /** Selects the disable button
     */
    public void setDisableSelected() {
	setValue(DISABLE);
    }

    /** Returns the radio button for enable.
     */
    public JRadioButton getRdbEnable() {
	return rdbEnable;
    }

    /** Returns the radio button for disable.
     */
    public JRadioButton getRdbDisable() {
	return rdbDisable;
    }
    /** Sets the enable or disable state of the radio buttons.
     * @param enabled The new enabled state.
     */
    public void setEnabledAll(boolean enabled){
        rdbEnable.setEnabled(enabled);
        rdbDisable.setEnabled(enabled);
    }
}
