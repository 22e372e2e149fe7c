/*
 * A panel that lines its children up from the left with 10-pixel horizontal and 5-pixel vertical
 * gaps, and caps its maximum height at its preferred height.
 */
package com.tn.trapmanager.common.ui.panel;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class TnButtonPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public TnButtonPanel() {
		super();
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
	}

	public Dimension getMaximumSize() {
		Dimension prefD = getPreferredSize();
		Dimension superD = super.getMaximumSize();
		if (prefD.height < superD.height) {
			superD.height = prefD.height;
		}
		return superD;
	}
}
