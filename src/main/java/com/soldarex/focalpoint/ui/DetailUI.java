/*
 * Contract a detail view meets so its host panel can ask about unsaved edits, save them, reload
 * values from the object, and attach or detach object listeners.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.utils.Utils;

public interface DetailUI
{
  public final static int ENABLE = 1;
  public final static int DISABLE = 2;
  public final static int NOT_SUPPORTED = 3;

  public final static String STR_ENABLE  = Utils.getResourceString("GUI_COMMON_LABEL_ENABLE");
  public final static String STR_DISABLE = Utils.getResourceString("GUI_COMMON_LABEL_DISABLE");

  public boolean isChanged();
  public void addMOListeners();
  public void removeMOListeners();
  public void updateUIValuesAll();
  public void saveAll();


}
