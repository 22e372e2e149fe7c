package com.tn.ion.focalpoint.utils;

import javax.swing.JCheckBox;

/**
 * A checkbox whose selected state is only set from the outside. By
 * overriding the button model and setSelected we make it a passive item,
 * which makes displaying from an outside model easier.
 */
public class PassiveCheckBox extends JCheckBox {
  /**
   * Create a checkbox with a PassiveButtonModel.
   */
  public PassiveCheckBox() {
    // The passive model is installed after the base constructor runs, and it replaces the default
    // model.
    super();

    PassiveButtonModel pbm = new PassiveButtonModel();

    // Once the model is swapped, a user click no longer changes the selected state, because the
    // model ignores setSelected.
    setModel(pbm);
  }

  /**
   * Create a checkbox with a PassiveButtonModel.
   * 
   * @param label the text to label the checkbox with.
   */
  public PassiveCheckBox(String label) {
    super(label);

    PassiveButtonModel pbm = new PassiveButtonModel();

    setModel(pbm);
  }

  /**
   * Ignored so that the checkbox keeps its passive behaviour.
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
