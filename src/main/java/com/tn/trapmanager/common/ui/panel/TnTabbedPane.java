/*
 * A JTabbedPane subclass whose three constructors pass their arguments unchanged to the matching
 * superclass constructors.
 */
package com.tn.trapmanager.common.ui.panel;

import javax.swing.JTabbedPane;

public class TnTabbedPane extends JTabbedPane {

	public TnTabbedPane() {
		super();
	}

	public TnTabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
	}

	public TnTabbedPane(int tabPlacement) {
		super(tabPlacement);
	}
}
