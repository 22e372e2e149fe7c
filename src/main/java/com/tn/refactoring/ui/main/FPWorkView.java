/*
 * Singleton host panel whose 1x1 grid lets one child fill it. setDetailPanel swaps that child,
 * though FPTreeView replaces contents directly without updating detailPanel.
 */
package com.tn.refactoring.ui.main;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class FPWorkView extends JPanel {

	private static FPWorkView instance = null;

	private JPanel detailPanel;

	public static synchronized FPWorkView getInstance() {
		if (instance == null) {
			instance = new FPWorkView();
		}
		return instance;
	}

	private FPWorkView() {
		this.setLayout(new GridLayout(1, 1));
	}

	public JPanel getDetailPanel() {
		return detailPanel;
	}

	public void setDetailPanel(final JPanel detailPanel) {
		this.detailPanel = detailPanel;
		removeAll();
		add(this.detailPanel);
	}

}
