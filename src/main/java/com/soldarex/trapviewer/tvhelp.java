/*
 * Builds a Swing help window titled with the localized help label, showing the named page in an
 * HtmlPane that asks for 600 by 400 pixels, with a cached icon.
 */
package com.soldarex.trapviewer;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 *
 * <code>tvhelp</code> shows an html help page in its own window.
 *
 */
class tvhelp
    extends JFrame {
  public tvhelp(String pageName) {
    super(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
    HtmlPane helpPane = new HtmlPane(pageName);
    setContentPane(helpPane);
    helpPane.setPreferredSize(new Dimension(600, 400));
    setTitle(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
    setIconImage(Utils.getCachedImage("tn.jpg"));
  }
}
