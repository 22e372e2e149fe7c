package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This class implements a enable/disable button control.
 * It is a combination of a status field that can be configured to be on the left or right of the button.
 */
public class EnableDisableControl extends JPanel {
    /**
     * The BUTTON_* constants choose placement, and the other three choose the default labels.
     * Their values overlap, so the two sets must not be swapped.
     */
    public static final int BUTTON_ON_RIGHT = 1;
    public static final int BUTTON_ON_LEFT = 2;
    public static final int ENABLE_DISABLE = 1;
    public static final int YES_NO = 2;
    public static final int CUSTOM_TYPE = 3;
    
    private String _enableString;
    private String _disableString;
    private String _title;
    private String _stateLabel;
    /**
     * Starts empty, which _updateState treats as unsupported: the control stays hidden unless
     * setShowOnNotSupported(true) was called.
     */
    private String _state = "";
    private LabeledStateBox _stateBox;
    private JButton _btn;
    private String _enableToolTip = "";
    private String _disableToolTip = "";
    private String _statusToolTip = "";
    private int _btnPlacement;
    /**
     * Set by buttonHit. Cleared by the next checkUpdState that sees a differing state.
     */
    private boolean _btnHit = false;
    private boolean _showOnNotSupported = false;
    private boolean _expandableBtn = false;
    /**
     * Governs the button only, through _updateState.
     */
    private boolean _enabled = true;
    
    /**
     * Construct an EnableDisableControl with specified button placement and a title and state label
     * It displays "Enable" and "Disable" for the buttons.
     * @param title the display title
     * @param stateLabel the label preceding the status field
     * @param btnPlacement the placement of the button with respect to the status field
     * @see #BUTTON_ON_RIGHT
     * @see #BUTTON_ON_LEFT
     */
    public EnableDisableControl(String title, String stateLabel, int btnPlacement) {
        this(title, stateLabel, btnPlacement, ENABLE_DISABLE, null);
    }
    
    /**
     * Construct an EnableDisableControl with specified button placement and a title and state label
     * It displays Enable/Disable or Yes/No for the buttons according to btnType
     * @param title the display title
     * @param stateLabel the label preceding the status field
     * @param btnPlacement the placement of the button with respect to the status field
     * @param btnType the calbel for the buttons
     * @see #ENABLE_DISABLE
     * @see #YES_NO
     * @see #CUSTOM_TYPE
     * @see #BUTTON_ON_RIGHT
     * @see #BUTTON_ON_LEFT
     */
    public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType) {
        this(title, stateLabel, btnPlacement, btnType, null);
    }
    
    /**
     * Construct an EnableDisableControl with specified button placement and a title and state label
     * It displays Enable/Disable or Yes/No for the buttons according to btnType with margin insets btnMargin
     * @param title the display title
     * @param stateLabel the label preceding the status field
     * @param btnPlacement the placement of the button with respect to the status field
     * @param btnType the calbel for the buttons
     * @param btnMargin the margin insets for the button
     * @see #ENABLE_DISABLE
     * @see #YES_NO
     * @see #CUSTOM_TYPE
     * @see #BUTTON_ON_RIGHT
     * @see #BUTTON_ON_LEFT
     */
    public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType, Insets btnMargin) {
        // Any type other than ENABLE_DISABLE, including CUSTOM_TYPE, gets the Yes/No labels.
        if(btnType == ENABLE_DISABLE)
            _initComponents(title, stateLabel, btnPlacement, btnMargin,
            Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
            Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
        else
            _initComponents(title, stateLabel, btnPlacement, btnMargin,
            Utils.getResourceString("GUI_COMMON_BTN_YES"),
            Utils.getResourceString("GUI_COMMON_BTN_NO"));
    }
    
    /**
     * Construct an EnableDisableControl with specified button placement and a title and state label
     * It displays the supplied labels for the buttons with margin insets btnMargin
     * @param title the display title
     * @param stateLabel the label preceding the status field
     * @param btnPlacement the placement of the button with respect to the status field
     * @param btnType the calbel for the buttons
     * @param btnMargin the margin insets for the button
     * @param enableBtnString the label for the button with enable semantics
     * @param disableBtnString the label for the button with disable semantics
     * @see #ENABLE_DISABLE
     * @see #YES_NO
     * @see #CUSTOM_TYPE
     * @see #BUTTON_ON_RIGHT
     * @see #BUTTON_ON_LEFT
     */
    public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType, Insets btnMargin, String enableBtnString, String disableBtnString) {
        // The supplied labels are used whatever btnType is.
        _initComponents(title, stateLabel, btnPlacement, btnMargin, enableBtnString, disableBtnString);
    }
 
    /**
     * Construct an EnableDisableControl with specified button placement and a title and state label
     * It displays the supplied labels for the buttons with margin insets btnMargin
     * @param title the display title
     * @param stateLabel the label preceding the status field
     * @param btnPlacement the placement of the button with respect to the status field
     * @param btnType the calbel for the buttons
     * @param btnMargin the margin insets for the button
     * @param enableBtnString the label for the button with enable semantics
     * @param disableBtnString the label for the button with disable semantics
     * @param enColor color of enable button
     * @see #ENABLE_DISABLE
     * @see #YES_NO
     * @see #CUSTOM_TYPE
     * @see #BUTTON_ON_RIGHT
     * @see #BUTTON_ON_LEFT
     */   
    public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType, Insets btnMargin, String enableBtnString, String disableBtnString, Color enColor) {
        _initComponents(title, stateLabel, btnPlacement, btnMargin, enableBtnString, disableBtnString);
        // Colours the button in every state, since _updateState never resets the background.
        _btn.setBackground(enColor);
    }  
    
    private void _initComponents(String title, String stateLabel, int btnPlacement, Insets btnMargin, String enableBtnString, String disableBtnString) {
        _title = title;
        // A null title leaves no titled border, and the size methods then return JPanel's sizes.
        if(_title != null) GroupBox.makeGroupBox(this, _title);
        _enableString = enableBtnString;
        _disableString = disableBtnString;
        _stateLabel = stateLabel;
        _btnPlacement = btnPlacement;
        
        _stateBox = new LabeledStateBox(_stateLabel);
        _btn = new JButton();
        _btn.setMargin(btnMargin);
        _btn.setText(_enableString);
        // The button is sized to the wider of its two labels so it keeps one width when
        // _updateState swaps the text. Labels 60 and 72 px wide give 72 in both states.
        Dimension pref1 = _btn.getPreferredSize();
        _btn.setText(_disableString);
        Dimension pref2 = _btn.getPreferredSize();
        if(pref1.width < pref2.width) _btn.setPreferredSize(pref2);
        else _btn.setPreferredSize(pref1);
        
        _layoutComponents();
    }
    
    /**
     * Call to make the control visible even when the state is neither enabled nor disabled
     * @param en if true the controls are always visible
     * irrespective of whether the state is supported.
     **/
    public void setShowOnNotSupported(boolean en) {
        _showOnNotSupported = en;
    }
    
    /**
     * Call to the set the button as an expandable button in a vertical box.
     * expandable indicates that this button expands horizontally to the fullwidth of the box
     * @param en true indicates that the button is expandable
     */
    public void setExpandableButton(boolean en) {
        _expandableBtn = en;
        // _layoutComponents adds the components, so they are removed first to avoid duplicates,
        // then placed again with the new expand setting.
        this.removeAll();
        _layoutComponents();
    }
    
    /**
     * convenience method to add an action listener to the specified button
     * @param al ActionListener for the button
     **/
    public void setButtonActionListener(ActionListener al) {
        _btn.addActionListener(al);
    }
    
    /**
     * Convenience method to add a tooltip for the status field
     * @param toolTip tooltip text
     **/
    public void setStatusToolTipText(String toolTip) {
        // Null or empty text is stored as null, which removes the tooltip.
        if(toolTip == null || toolTip.equals("")) _statusToolTip = null;
        else _statusToolTip = toolTip;
        
        _stateBox.setToolTipText(_statusToolTip);
    }
    
    /**
     * Convenience method to add a tooltip for the Enable Button
     * @param toolTip tooltip text
     **/
    public void setEnableToolTipText(String toolTip) {
        // Only stored here; it reaches the button on the next _updateState in state "2".
        if(toolTip == null || toolTip.equals("")) _enableToolTip = null;
        else _enableToolTip = toolTip;
    }
    
    /**
     * Convenience method to add a tooltip for the Disable button
     * @param toolTip tooltip text
     **/
    public void setDisableToolTipText(String toolTip) {
        // Only stored here; it reaches the button on the next _updateState in state "1".
        if(toolTip == null || toolTip.equals("")) _disableToolTip = null;
        else _disableToolTip = toolTip;
    }
    
    /**
     * Convenience method to update the display of this class
     * @param state the new state to display
     **/
    public void updateState(String state) {
        _state = state;
        
        _updateState();
    }
    
    /**
     * Call to update this state according to the current hardware state. 
     * @param mib_state string containing mib_state of the hardware
     */
    public void checkUpdState(String mib_state) {
        // An unchanged state is re-applied so a change to the enabled flag still shows.
        if (_state.equals(mib_state)) {
            _updateState();
        } else {
            // After a click, the first differing hardware state is ignored once. A reading taken
            // before the change took effect then does not flip the display back.
            if (!_btnHit) {
                _state=mib_state;
                _updateState();
            } else {
                _btnHit=false;
            }
        }
    }
    
    /**
     * Call to check what is the current state of this button control
     * @return state the current state of this button control
     */
    public String getState() {
        return _state;
    }
    
    /**
     * Convenience method to signal that this button was pressed
     * @param bhit true indicates the button was pressed
     **/
    public void buttonHit(boolean bhit) {
        _btnHit=bhit;
    }
    
    /**
     * Convenience method to update the display of this class
     * Actual method that updates the display using new state.
     **/
    private void _updateState() {
        if(_enabled) _btn.setEnabled(true);
        else _btn.setEnabled(false);
        
        // State "1" shows the disable label and state box 1, and "2" shows the enable label and
        // state box 2.
        if(_state.equals("1")) {
            setVisible(true);
            _btn.setText(_disableString);
            _btn.setToolTipText(_disableToolTip);
            _stateBox.setState(1);
        } else if(_state.equals("2")) {
            setVisible(true);
            _btn.setText(_enableString);
            _btn.setToolTipText(_enableToolTip);
            _stateBox.setState(2);
        } else if(_showOnNotSupported) {
            setVisible(true);
            _btn.setEnabled(false);
            _stateBox.setState(2);
        } else {
            setVisible(false);
        }
    }
    
    /**
     * convenience method to set this panel to enabled or disabled.
     * @param en set the enabled/disabled state of this object
     **/
    public void setEnabled(boolean en) {
        // Overrides JComponent.setEnabled without calling super. Only the button follows the flag,
        // and re-applying the state can also change visibility.
        _enabled = en;
        _updateState();
    }
    
    /**
     * Call to set the state color for the LabeledStateBox.
     * @param state one of ENABLED, DISABLED and UNKNOWN
     * @param c color of the state box
     * @see LabeledStateBox#setStateColor
     */
    public void setStateColor(int state, Color c) {
        _stateBox.setStateColor(state, c);
    }
    
    /**
     *This returns the minimum size of this object
     * @return min size of this object
     */
    public Dimension getMinimumSize() {
        if(_title == null) return super.getMinimumSize();
        
        Dimension minD = super.getMinimumSize();
        
        // The cast relies on the TitledBorder set by makeGroupBox whenever a title was given.
        Dimension titleD = ((TitledBorder)this.getBorder()).getMinimumSize(this);
        // Adds 10 px so the title is not clipped: a title needing 90 px gives a minimum width of
        // 100.
        titleD.setSize(titleD.width+10, titleD.height);
        if(titleD.width > minD.width) minD.setSize(titleD.width, minD.height);
        
        return minD;
    }
    
    /**
     *This returns the preferred size of this object
     * @return preferred size of this object
     */
    public Dimension getPreferredSize() {
        if(_title == null) return super.getPreferredSize();
        
        Dimension prefD = super.getPreferredSize();
        
        Dimension minD = getMinimumSize();
        // Preferred width is raised to at least the minimum so the title fits.
        if(minD.width > prefD.width) prefD.setSize(minD.width, prefD.height);
        
        return prefD;
    }
    
    /**
     *This returns the maximum size of this object
     * @return max size of this object
     */
    public Dimension getMaximumSize() {
        // Maximum equals preferred so BoxLayout containers do not stretch the control.
        return getPreferredSize();
    }
    
    
    /**
     * Any placement other than BUTTON_ON_RIGHT takes the left path. With a state label it uses
     * FlowLayout, button first, and ignores the expand setting.
     */
    private void _layoutComponents() {
        if(_btnPlacement == BUTTON_ON_RIGHT) {
            setLayout(new BorderLayout(0, 0));
            add(_stateBox, BorderLayout.WEST);
            if(_expandableBtn) add(_btn, BorderLayout.CENTER);
            else add(_btn, BorderLayout.EAST);
        } else {
            if(_stateLabel != null) {
                setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
                add(_btn);
                add(_stateBox);
            } else {
                setLayout(new BorderLayout(0, 0));
                add(_stateBox, BorderLayout.EAST);
                if(_expandableBtn) add(_btn, BorderLayout.CENTER);
                else add(_btn, BorderLayout.WEST);
            }
        }
    }
}
