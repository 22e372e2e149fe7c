/*
 * Shows an on/off status as a LabeledStateBox beside a JButton whose text flips between two
 * strings, inside a titled border when a title is given. Constructors choose the two button
 * strings and call _initComponents, which sizes the button and places both parts through
 * _layoutComponents. Callers push a state string with updateState or checkUpdState, and
 * _updateState maps it to visibility, button text, tooltip and box state. buttonHit marks a press
 * so that checkUpdState skips the next differing state once.
 */
package com.soldarex.focalpoint.utils;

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
 * Creates a component that contains a state box and an Enable/Disable
 * button whose text follows the current state.  When a title is given it
 * also shows a titled border around the component.
 */
public class EnableDisableControl extends JPanel
{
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
   * Starts empty rather than null so the equals calls work before the first update; an empty state
   * hides the control unless _showOnNotSupported is set.
   */
  private String _state = "";
  
  private LabeledStateBox _stateBox;
  private JButton _btn;

  private String _enableToolTip = "";
  private String _disableToolTip = "";
  private String _statusToolTip = "";

  private int _btnPlacement;
  private boolean _btnHit = false;
  private boolean _showOnNotSupported = false;
  private boolean _expandableBtn = false;
  
  private boolean _enabled = true;
  
  
  //-------------------------------------------------------------------------
  public EnableDisableControl(String title, String stateLabel, int btnPlacement)
  {
    this(title, stateLabel, btnPlacement, ENABLE_DISABLE, null);
  }
  
  
  //-------------------------------------------------------------------------
  public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType)
  {
    this(title, stateLabel, btnPlacement, btnType, null);
  }
  
  
  //-------------------------------------------------------------------------
  public EnableDisableControl(String title, String stateLabel, int btnPlacement, int btnType, Insets btnMargin)
  {
    // Any type other than ENABLE_DISABLE, CUSTOM_TYPE included, gets the yes/no resource strings.
    if (btnType == ENABLE_DISABLE)
      _initComponents(title, stateLabel, btnPlacement, btnMargin, Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
        Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
    else
      _initComponents(title, stateLabel, btnPlacement, btnMargin, Utils.getResourceString("GUI_COMMON_BTN_YES"),
        Utils.getResourceString("GUI_COMMON_BTN_NO"));
  }
  
  
  //-------------------------------------------------------------------------
  public EnableDisableControl(String title, String stateLabel, int btnPlacement,
    int btnType, Insets btnMargin, String enableBtnString, String disableBtnString)
  {
    _initComponents(title, stateLabel, btnPlacement, btnMargin, enableBtnString, disableBtnString);
  }
  
  
  //-------------------------------------------------------------------------
  public EnableDisableControl(String title, String stateLabel, int btnPlacement,
    int btnType, Insets btnMargin, String enableBtnString, String disableBtnString, Color enColor)
  {
    _initComponents(title, stateLabel, btnPlacement, btnMargin, enableBtnString, disableBtnString);
    _btn.setBackground(enColor);
  }
  
  
  //-------------------------------------------------------------------------
  private void _initComponents(String title, String stateLabel, int btnPlacement,
      Insets btnMargin, String enableBtnString, String disableBtnString)
  {
    _title = title;
    // Only a non-null title gets a TitledBorder, and the size overrides below cast the border only
    // in that case.
    if (title != null)
      GroupBox.makeGroupBox(this, title);

    _enableString = enableBtnString;
    _disableString = disableBtnString;
    _stateLabel = stateLabel;
    _btnPlacement = btnPlacement;
    _stateBox = new LabeledStateBox(_stateLabel);
    
    _btn = new JButton();
    _btn.setMargin(btnMargin);
    
    // force button to be big enough for longer of the 2 strings
    _btn.setText(_enableString);
    Dimension pref1 = _btn.getPreferredSize();
    _btn.setText(_disableString);
    Dimension pref2 = _btn.getPreferredSize();
    // Keeps the whole Dimension of the wider text, height included, so the layout does not shift
    // when the text is swapped; e.g. widths 70 and 82 keep the 82-pixel size. The button shows the
    // disable text until _updateState first runs.
    if (pref1.width < pref2.width)
      _btn.setPreferredSize(pref2);
    else
      _btn.setPreferredSize(pref1);
    
    _layoutComponents();
  }
  
  
  //-------------------------------------------------------------------------
  public void setShowOnNotSupported(boolean en)
  {
    _showOnNotSupported = en;
  }
  
  
  //-------------------------------------------------------------------------
  public void setExpandableButton(boolean en)
  {
    _expandableBtn = en;
    
    // Children are removed first so the box and button are not added twice; the border, set on the
    // panel itself, stays.
    this.removeAll();
    _layoutComponents();
  }
  
  
  //-------------------------------------------------------------------------
  public void setButtonActionListener(ActionListener al)
  {
    _btn.addActionListener(al);
  }
  
  
  //-------------------------------------------------------------------------
  public void setStatusToolTipText(String toolTip)
  {
    // Empty text is stored as null, which removes the tooltip instead of showing an empty one.
    if ((toolTip == null) || (toolTip.equals("")))
      _statusToolTip = null;
    else
      _statusToolTip = toolTip;    
    _stateBox.setToolTipText(_statusToolTip);
  }
  
  
  //-------------------------------------------------------------------------
  public void setEnableToolTipText(String toolTip)
  {
    // Stored only; _updateState puts it on the button when the state is "2".
    if ((toolTip == null) || (toolTip.equals("")))
      _enableToolTip = null;
    else
      _enableToolTip = toolTip;    
  }
  
  
  //-------------------------------------------------------------------------
  public void setDisableToolTipText(String toolTip)
  {
    // Stored only; _updateState puts it on the button when the state is "1".
    if ((toolTip == null) || (toolTip.equals("")))
      _disableToolTip = null;
    else
      _disableToolTip = toolTip;    
  }
  
  
  //-------------------------------------------------------------------------
  public void updateState(String state)
  {
    // The state must not be null, since _updateState calls equals on it; "1" and "2" are the
    // recognised values.
    _state = state;
    _updateState();
  }
  
  
  //-------------------------------------------------------------------------
  public void checkUpdState(String mib_state)
  {
    if (_state.equals(mib_state))
      _updateState();
    // only update the state if button was not hit
    // otherwise, reset the flag
    else
    {
      // After buttonHit(true), the first differing state is ignored and the flag cleared; e.g.
      // state "1", press, poll "2" keeps "1" shown, and the next poll of "2" applies it.
      if (!_btnHit)
      {
        _state = mib_state;
        _updateState();
      }
      else _btnHit = false;
    }
  }
  
  
  //-------------------------------------------------------------------------
  public String getState()
  {
    return _state;
  }
  
  
  //-------------------------------------------------------------------------
  public void buttonHit(boolean bhit)
  {
    _btnHit = bhit;
  }
  
  
  //-------------------------------------------------------------------------
  private void _updateState()
  {
    if (_enabled)
      _btn.setEnabled(true);
    else
      _btn.setEnabled(false);
    
    // State "1" offers the disable action with box state 1; "2" offers enable with box state 2.
    if (_state.equals("1"))
    {
      setVisible(true);
      _btn.setText(_disableString);
      _btn.setToolTipText(_disableToolTip);
      _stateBox.setState(1);
    }
    else if (_state.equals("2"))
    {
      setVisible(true);
      _btn.setText(_enableString);
      _btn.setToolTipText(_enableToolTip);
      _stateBox.setState(2);
    }
    else
    {
      // Any other value counts as unsupported: the control is hidden, or, with
      // _showOnNotSupported, shown with a disabled button and box state 2 while the button keeps
      // its previous text.
      if (_showOnNotSupported)
      {
        setVisible(true);
        _btn.setEnabled(false);
        _stateBox.setState(2);
      }
      else setVisible(false);
    }
  }
  
  
  //-------------------------------------------------------------------------
  public void setEnabled(boolean en)
  {
    // Does not call super, so only the button is affected; the refresh applies the flag at once.
    _enabled = en;
    _updateState();
  }
  
  
  //-------------------------------------------------------------------------
  public void setStateColor(int state, Color c)
  {
    _stateBox.setStateColor(state, c);
  }


  //-------------------------------------------------------------------------
  public Dimension getMinimumSize()
  {
    // Untitled controls have no TitledBorder, so default sizing is used and the cast is skipped.
    if (_title == null)
      return super.getMinimumSize();

    Dimension minD = super.getMinimumSize();
    Dimension titleD = ((TitledBorder)getBorder()).getMinimumSize(this);
    
    // make sure title fits into box
    titleD.setSize(titleD.width + 10, titleD.height);

    // Title width plus 10 becomes the floor; e.g. content minimum 60 and title 80 give 90, while
    // content 120 stays 120.
    if (titleD.width > minD.width)
      minD.setSize(titleD.width, minD.height);
    
    return minD;
  }
  
    
  //-------------------------------------------------------------------------
  public Dimension getPreferredSize()
  {
    if (_title == null)
      return super.getPreferredSize();

    Dimension prefD = super.getPreferredSize();
    // Uses the overridden minimum so the preferred width never falls below the title-based width.
    Dimension minD = getMinimumSize();
    
    if (minD.width > prefD.width)
      prefD.setSize(minD.width, prefD.height);
      
    return prefD;
  }
  
  
  //-------------------------------------------------------------------------
  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }
  
  
  //-------------------------------------------------------------------------
  private void _layoutComponents()
  {
    // The box sits at the west edge and the button east, or in the centre so it takes the
    // remaining width when expandable.
    if (_btnPlacement == BUTTON_ON_RIGHT)
    {
      setLayout(new BorderLayout(0,0));
      add(_stateBox, BorderLayout.WEST);
      if (_expandableBtn)
        add(_btn, BorderLayout.CENTER);
      else
        add(_btn, BorderLayout.EAST);
    }
    else
    {
      // With a label, a flow layout places button then box and ignores the expandable flag;
      // without one, a border layout mirrors the right-hand case with the box at the east.
      if (_stateLabel != null)
      {
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        add(_btn);
        add(_stateBox);
      }
      else
      {
        setLayout(new BorderLayout(0,0));
        add(_stateBox, BorderLayout.EAST);
        if (_expandableBtn)
          add(_btn, BorderLayout.CENTER);
        else
          add(_btn, BorderLayout.WEST);
      }
    }
  }
}
