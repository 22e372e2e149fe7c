package com.tn.ion.focalpoint.utils;

import javax.swing.JRadioButton;

/**
 * A radio button whose selected state is only set from the outside. By
 * overriding the button model and setSelected we make it a passive item,
 * which makes displaying from an outside model easier.
 */
public class PassiveRadioButton extends JRadioButton {
  /**
   * Create a radio button with a PassiveButtonModel.
   */
  public PassiveRadioButton() {
    // The passive model is installed after the base constructor, so the default radio model is
    // replaced.
    super();

    PassiveButtonModel pbm = new PassiveButtonModel();

    // Clicks and ButtonGroup selection changes go through the model's setSelected, which is
    // ignored; only passiveSetSelected changes the state.
    setModel(pbm);
  }
  /**
   * Create a radiobutton with a PassiveButtonModel.
   * 
   * @param label the text to label the button with.
   */
  public PassiveRadioButton(String label) {
    super(label);

    PassiveButtonModel pbm = new PassiveButtonModel();

    setModel(pbm);
  }

  /**
   * Ignored so that the button keeps its passive behaviour.
   * 
   * @param new_select true if selected
   */
  @Override
public void setSelected(boolean new_select) {
     // do nothing
  }

  /**
   * If you need to set it use this method.
   * 
   * @param new_select true if selected
   */
  public void passiveSetSelected(boolean new_select) {
    ((PassiveButtonModel) getModel()).passiveSetSelected(new_select);
  }
}
