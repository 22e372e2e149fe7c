package com.soldarex.trapviewer;

/**
 * The trap viewer; see com.tn.trap.trapviewer.tv.
 */
public class tv extends com.tn.trap.trapviewer.tv {
	private static final long serialVersionUID = 1L;

	/**
	 * standalone is passed to the superclass constructor unchanged.
	 */
	public tv(boolean standalone) {
		super(standalone);
	}
}
