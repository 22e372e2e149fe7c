/*
 * A device button whose size follows a transformable icon: each transform call is forwarded to the
 * icon, then the button is resized to the icon's new dimensions and revalidated and repainted so
 * the layout sees the change. The casts require the current icon to be a TransformImageIcon.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.ui.utils.TransformImageIcon;

import java.awt.Dimension;

public class TransformDeviceButton extends DeviceButton {

	public TransformDeviceButton(BaseDevice dev, TransformImageIcon icon) {
		super(dev, icon);
		setFocusPainted(false);
		resetSize();
	}

	public TransformDeviceButton(BaseDevice dev, TransformImageIcon icon, boolean supportsEdit, boolean supportsAlert) {
		super(dev, icon, supportsEdit, supportsAlert);
		setFocusPainted(false);
		resetSize();
	}

	/** Sizes the button to exactly fit its icon */
	private void resetSize() {
		if (getIcon() != null) {
			Dimension d = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
			// Setting preferred, maximum and minimum sizes together stops layout managers from
			// stretching or shrinking the button away from the icon's size.
			setPreferredSize(d);
			setMaximumSize(d);
			setMinimumSize(d);
			setSize(d);
		}
	}

	public void scaleTo(double width, double height) {
		if (getIcon() != null) {
			((TransformImageIcon) getIcon()).scaleTo(width, height);
			resetSize();
			revalidate();
			repaint();
		}
	}

	public void scale(double sx, double sy) {
		if (getIcon() != null) {
			((TransformImageIcon) getIcon()).scale(sx, sy);
			resetSize();
			revalidate();
			repaint();
		}
	}

	public void setToIdentity() {
		if (getIcon() != null) {
			((TransformImageIcon) getIcon()).setToIdentity();
			resetSize();
			revalidate();
			repaint();
		}
	}

	public boolean isIdentity() {
		if (getIcon() != null) {
			return ((TransformImageIcon) getIcon()).isIdentity();
		}
		// With no icon there is no transform, so this reports false rather than identity.
		return false;
	}
}
