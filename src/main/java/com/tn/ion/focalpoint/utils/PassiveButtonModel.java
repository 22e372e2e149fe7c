package com.tn.ion.focalpoint.utils;

import javax.swing.DefaultButtonModel;

/**
 * A button model whose selected state only changes through
 * passiveSetSelected.
 */

public class PassiveButtonModel extends DefaultButtonModel {
  /**
   * Ignored, so the selected state is not changed by ordinary calls.
   * 
   * @param new_select true if selected
   */
  @Override
public void setSelected(boolean new_select) {
     // do nothing
  }
  /**
   * If you need to set the selected state of the button use this method.
   * 
   * @param new_select true if selected
   */
  public void passiveSetSelected(boolean new_select) {
    // This goes straight to DefaultButtonModel, skipping the no-op override, and fires its usual
    // change and item events.
    super.setSelected(new_select);
  }
}
