/*
 * Holds the trap overview, notification and MIB setting tabs, each a WorkingPanel, and calls
 * onShow on the selected tab whenever the selection changes, so each tab reloads its own content.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.ui.panel.TnTabbedPane;

import java.awt.BorderLayout;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TrapViewerWorkingPane extends WorkingPanel {

	private TnTabbedPane tabbedPane;
	private TrapOverviewTabPanel panTrapCurrent;
	private TrapNotificationTabPanel panNotify;
	private TrapMibSettingTabPanel panOptions;
	
	public TrapViewerWorkingPane(String title) {
		super(title);		
		init();
	}
	
	private void init() {
		// false selects standalone mode, so the overview's Trap Server button stays hidden and its
		// operation buttons start enabled.
		panTrapCurrent = new TrapOverviewTabPanel(false);
		panNotify = new TrapNotificationTabPanel();
		panOptions = new TrapMibSettingTabPanel();		
		
		tabbedPane = new TnTabbedPane();
		tabbedPane.add(panTrapCurrent.getKeyName(), panTrapCurrent);
		tabbedPane.add(panNotify.getKeyName(), panNotify);
		tabbedPane.add(panOptions.getKeyName(), panOptions);
		
		// Fires on every tab switch. Selected components that are not WorkingPanels are skipped.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				Object obj = tabbedPane.getSelectedComponent();
				
				if(!(obj instanceof WorkingPanel))
					return;
				
				WorkingPanel wp = (WorkingPanel) obj;
				wp.onShow();
			}
		});
			
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	}
	
	@Override
	public void onShow() {
		/**
		 * Do nothing here and the onShow() in every WorkingPanel in the tabbed pane will be
		 * called when user switch tabs.
		 */
	}
}
