package com.soldarex.trapviewer;

/**
 * The help pane of the trap viewer; see com.tn.trap.trapviewer.HtmlPane.
 */
public class HtmlPane extends com.tn.trap.trapviewer.HtmlPane {
	private static final long serialVersionUID = 1L;

	/**
	 * marker is passed to the superclass constructor unchanged.
	 */
	public HtmlPane(String marker) {
		super(marker);
	}
}
