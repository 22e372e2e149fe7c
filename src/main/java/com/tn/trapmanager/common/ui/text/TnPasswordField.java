/*
 * A password field given the shared default preferred size of the input components; otherwise it
 * behaves as JPasswordField.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;

import javax.swing.JPasswordField;

/**
 * The password field of the Tn components.
 */
public class TnPasswordField extends JPasswordField {
	private static final long serialVersionUID = 1L;

	public TnPasswordField() {
		super();
		setPreferredSize(TnInputComponent.DEFAULT_PREFERRED_SIZE);
	}
}
