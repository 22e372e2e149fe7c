package com.tn.trapmanager.common.ui.text;

import javax.swing.JTextArea;

/**
 * The text area of the Tn components.
 */
public class TnTextArea extends JTextArea {
	private static final long serialVersionUID = 1L;

	/**
	 * Behaves as a plain JTextArea; only the type differs.
	 */
	public TnTextArea() {
		super();
	}
}
