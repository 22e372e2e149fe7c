/*
 * Contract for panels that report whether they hold a given saved managed object and supply a
 * description built with the shared separators.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.utils.Utils;

public interface IHasSavedMOUI {

  static final String DESC_DEFAULT_SEPARATOR = Utils.getResourceString("DESC_DEFAULT_SEPARATOR");
  static final String DESC_CARD_SEPARATOR    = Utils.getResourceString("DESC_CARD_SEPARATOR");
  
  boolean hasSavedMo(MObject mo);
  String getDescription();
}
