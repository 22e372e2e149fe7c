package com.soldarex.focalpoint.ui.utils;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * @brief
 * This class represents a button that can be scaled
 * together with its icon.
 *
 */
public class TransformButton extends JButton {
	public TransformButton() {
		// Focus painting is turned off in every constructor.
		setFocusPainted(false);
	}
	
	public TransformButton(String s) {
		super(s);
		setFocusPainted(false);
	}

	public TransformButton(Action a) {
		super(a);
		setFocusPainted(false);
	}

	public TransformButton(Icon icon) {
		super(icon);
		setFocusPainted(false);
	}

	public TransformButton(String s, Icon icon) {
		super(s, icon);
		setFocusPainted(false);
	}

	/**
	 * Setting all four sizes makes layout managers keep the button at exactly d.
	 */
	private void resetSize(Dimension d) {
    	setPreferredSize(d);
		setMaximumSize(d);
		setMinimumSize(d);
		setSize(d);
	}

	private void resetSize() {
		// Without an icon nothing is resized.
		if (getIcon() != null) {
			Dimension d = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
			setSize(d);
		}
	}
	
	/**
	 * Scale the button to the given width and height.
	 * 
	 * @param width  destination width
	 * @param height destination height
	 */
	public void scaleTo(double width, double height) {
		if (this.getIcon() instanceof TransformImageIcon) {
			((TransformImageIcon)this.getIcon()).scaleTo(width, height);
			resetSize();
	    }
	    else {
	    	// Example: 40.7 by 20.2 gives a 40 by 20 button.
	    	int transformWidth = (int)Math.floor(width);
	    	int transformHeight = (int)Math.floor(height);
	    	resetSize(new Dimension(transformWidth, transformHeight));
	    }
		
		revalidate();
		repaint();
	}

	/**
	 * Scale the button by the given factors.
	 * 
	 * @param sx horizontal scale factor
	 * @param sy vertical scale factor
	 */
	public void scale(double sx, double sy) {
		if (this.getIcon() instanceof TransformImageIcon) {
			((TransformImageIcon)this.getIcon()).scale(sx, sy);
			resetSize();
	    }
	    else {
        	// Scales from the current preferred size, so repeated calls compound: a width of 50
        	// scaled twice by 1.5 gives 75, then 112.
        	int transformWidth = (int)Math.floor(getPreferredSize().getWidth()  * sx);
	    	int transformHeight = (int)Math.floor(getPreferredSize().getHeight() * sy);
	    	resetSize(new Dimension(transformWidth, transformHeight));
	    }
		
		revalidate();
		repaint();
	}
}
