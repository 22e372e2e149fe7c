/*
 * Shows help in a frame whose content pane is an HtmlPane built from the given page, with a 600 by
 * 400 preferred size and the common help title and icon.
 */
package com.tn.trap.trapviewer;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Trap Viewer Help Window
 */
class tvhelp
	extends JFrame
{
    public tvhelp(String sPage)
    {
        super(Utils.getResourceString("GUI_COMMON_MENU_HELP"));

        HtmlPane html = new HtmlPane(sPage);
        setContentPane(html);

        html.setPreferredSize(new Dimension(600, 400));

        setTitle(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
        setIconImage(Utils.getCachedImage("tn.jpg"));
    }
}
