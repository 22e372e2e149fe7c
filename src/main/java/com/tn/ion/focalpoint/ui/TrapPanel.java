/*
 * A single shared Swing panel whose center is filled by a trap overview tab panel; the instance is
 * built once when the class loads and getInstance hands every caller that same component.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.trap.trapviewer.tv;
import com.tn.trapmanager.client.ui.panels.trapviewer.TrapOverviewTabPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TrapPanel extends JPanel {
	
	private tv _tv;
	private TrapOverviewTabPanel panOverview;
	
	private static final TrapPanel trapPanel = new TrapPanel();
	
	/**
	 * The constructor is private, so the static field is the only instance and initNew alone sets
	 * the layout and content.
	 */
	private TrapPanel() {
		initNew();	
	}
	
	

	private void initOld() {

		_tv = new tv(false);
		setLayout(new BorderLayout());
		add(new JScrollPane(_tv.getTVPane()), BorderLayout.CENTER);
	}
	
	private void initNew() {
		panOverview  = new TrapOverviewTabPanel(true);
		setLayout(new BorderLayout());
		add(panOverview, BorderLayout.CENTER);
	}
	
	public static TrapPanel getInstance(){
		return trapPanel;
	}
}
