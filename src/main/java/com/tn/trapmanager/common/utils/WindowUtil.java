/*
 * Static helpers that position windows and popup menus against the screen or a parent window,
 * clamping sizes so nothing starts off the top-left, and that walk up the component tree to find
 * an enclosing JFrame or JDialog.
 */
package com.tn.trapmanager.common.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

public class WindowUtil {

	private WindowUtil() {
	}

	public static void center(Window win) {
		center(win, false);
	}

	/**
	 * pack resizes the window to its preferred size, and validate lays it out at its current size;
	 * either way the size is final before centring. On a 1920x1080 screen an 800x600 window goes
	 * to (560, 240), and clamping to the screen keeps the position from going negative.
	 */
	public static void center(Window win, boolean pack) {
		if (pack) {
			win.pack();
		} else {
			win.validate();
		}

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = win.getSize();

		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}

		win.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2);
	}

	/**
	 * Centres me inside the parent's bounds; a parent at (100, 100) sized 1000x800 puts a 400x300
	 * window at (400, 350). Clamping stops a larger window from starting left of or above the
	 * parent.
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
	 * Centred horizontally as above, with top edges aligned.
	 */
	public static void topCenterAbove(Window me, Window parent) {
		int W = parent.getWidth();
		int w = me.getWidth();

		if (w > W) {
			w = W;
		}
		me.setLocation(parent.getX() + (W - w) / 2, parent.getY());
	}

	/**
	 * A popup never shown has zero size, so it is shown and hidden once to measure it. It is then
	 * placed at the click point in screen coordinates, shifted left or up just enough to stay
	 * within the screen size.
	 */
	public static void showPopupMenu(JPopupMenu popup, MouseEvent event) {
		int width = popup.getWidth();
		int height = popup.getHeight();

		popup.setInvoker(event.getComponent());

		if (width == 0 || height == 0) {
			popup.show(event.getComponent(), event.getX(), event.getY());
			popup.setVisible(false);
			width = popup.getWidth();
			height = popup.getHeight();
		}

		Point point = event.getComponent().getLocationOnScreen();
		Dimension dimension = popup.getToolkit().getScreenSize();
		int x = (int) point.getX() + event.getX();
		int y = (int) point.getY() + event.getY();

		if (x + width > (int) dimension.getWidth()) {
			x = (int) dimension.getWidth() - width;
		}

		if (y + height > (int) dimension.getHeight()) {
			y = (int) dimension.getHeight() - height;
		}

		popup.setLocation(x, y);
		popup.setVisible(true);
	}

	/**
	 * The search starts at the parent, so a JFrame passed in is not returned itself; null means no
	 * JFrame encloses comp. getRootDialog and getRootContainer walk the same way, the latter
	 * stopping at whichever of the two types comes first.
	 */
	public static JFrame getRootFrame(Component comp) {
		Component parent = comp.getParent();
		while (parent != null) {
			if (parent instanceof JFrame) {
				return (JFrame) parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	public static JDialog getRootDialog(Component comp) {
		Component parent = comp.getParent();
		while (parent != null) {
			if (parent instanceof JDialog) {
				return (JDialog) parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	public static Container getRootContainer(Component comp) {
		Component parent = comp.getParent();
		while (parent != null) {
			if (parent instanceof JFrame || parent instanceof JDialog) {
				return (Container) parent;
			}
			parent = parent.getParent();
		}
		return null;
	}
}
