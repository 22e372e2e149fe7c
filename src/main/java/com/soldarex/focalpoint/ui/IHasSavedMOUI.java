/*
 * Contract for UI parts that report whether a given MObject was saved and supply a description,
 * with two separator strings read from resources.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.utils.Utils;

public interface IHasSavedMOUI {

    public static String DESC_DEFAULT_SEPARATOR = Utils.getResourceString("DESC_DEFAULT_SEPARATOR");
    public static String DESC_CARD_SEPARATOR = Utils.getResourceString("DESC_CARD_SEPARATOR");

    abstract public boolean hasSavedMo(MObject mo);
    abstract public String getDescription();
}
