/*
 * Static helpers for placing AWT windows and popup menus on screen. They find the nearest Frame or
 * Dialog ancestor, center a window on the screen or over another window, and show a popup menu
 * shifted to stay inside the screen. The centering methods clamp the moved window's size to the
 * area it is centered in before computing the offset, so an oversized window lines up with that
 * area's top-left edge instead of getting a negative offset.
 */
package com.tn.refactoring.ui.utils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class WindowUtil {

	private WindowUtil() {
	}

	/**
	 * Walks up the parent chain starting from comp itself, so comp is returned when it is already
	 * a Frame. Returns null when comp is null or no ancestor is a Frame.
	 */
	public static Frame getRootFrame(Component comp) {
		Component parent = comp;
		while(parent != null) {
			if(parent instanceof Frame) {
				return (Frame)parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	public static Dialog getRootDialog(Component comp) {
		Component parent = comp;
		while(parent != null) {
			if(parent instanceof Dialog) {
				return (Dialog)parent;
			}
			parent = parent.getParent();
		}
		return  null;
	}

	public static void center(Window win) {
		center(win, false);
	}

	/**
	 * When pack is true the window is resized to its preferred size; otherwise validate only lays
	 * it out at its current size. Example: a 1920x1080 screen and an 800x600 window give the
	 * location (560, 240).
	 */
	public static void center(Window win, boolean pack) {
		if(pack) {
			win.pack();
		}
		else {
			win.validate();
		}

		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = win.getSize();
		// Clamping changes only the computed offset; the window itself is not resized.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		win.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);	
	}

	/**
	 * Centers me over parent's bounds without checking the screen, so the result may lie partly
	 * off screen. Example: parent at (100,50) sized 800x600 and me sized 400x300 give the location
	 * (300,200).
	 */
	public static void centerAbove(Window me, Window parent) {
		int W = parent.getWidth();
		int H = parent.getHeight();
		int w = me.getWidth();
		int h = me.getHeight();

		if (w > W) {
			w = W;
		}
		if (h > H) {
			h = H;
		}

		me.setLocation(parent.getX() + (W - w) / 2, parent.getY() + (H - h) / 2);
	}

	/**
	 * Centers me horizontally over parent but aligns its top edge with parent's top edge.
	 */
	public static void topCenterAbove(Window me, Window parent) {
		int W = parent.getWidth();
			int w = me.getWidth();
	
			if(w > W) {
			w = W;
		}

		me.setLocation(parent.getX() + (W - w) / 2, parent.getY());
	}

	/**
	 * Converts the click to screen coordinates, then shifts the popup left or up so it fits inside
	 * the screen. Example: on a 1920-wide screen, a click at screen x 1850 with a 150-wide popup
	 * gives x 1770.
	 */
	public static void showPopupMenu(JPopupMenu popupMenu, MouseEvent event) {
		int width = popupMenu.getWidth();
		int height=popupMenu.getHeight();
		popupMenu.setInvoker(event.getComponent());
		// A menu that has never been shown has zero size, so it is shown once and hidden again to
		// get its laid-out size before the edge check.
		if(width == 0 || height == 0) {
			popupMenu.show(event.getComponent(), event.getX(), event.getY());
			popupMenu.setVisible(false);
			width=popupMenu.getWidth();
			height=popupMenu.getHeight();
		}
		Point point = event.getComponent().getLocationOnScreen();
		Dimension dimension=popupMenu.getToolkit().getScreenSize();
		int x = (int)point.getX() + event.getX();
		int y = (int)point.getY() + event.getY();
		if(x + width > (int)dimension.getWidth()) {
			x = (int)dimension.getWidth() - width;
		}
		if(y + height > (int)dimension.getHeight()) {
			y = (int)dimension.getHeight() - height;
		}
		popupMenu.setLocation(x,y);
		popupMenu.setVisible(true);
	}
}
