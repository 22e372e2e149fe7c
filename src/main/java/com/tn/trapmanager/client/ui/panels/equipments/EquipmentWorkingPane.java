/*
 * Wraps the SNMPv3 user settings panel in a tabbed pane and passes show notifications on to
 * whichever tab is visible. Switching tabs calls onShow on the newly selected component when it is
 * a WorkingPanel. An outside onShow call reaches the user panel only while it is the selected tab.
 */
package com.tn.trapmanager.client.ui.panels.equipments;

import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.ui.panel.TnTabbedPane;

import java.awt.BorderLayout;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EquipmentWorkingPane extends WorkingPanel {

	private TnTabbedPane tabbedPane;

    private SnmpV3UserSettingTabPanel panEquipment;
	
	public EquipmentWorkingPane(String title) {
		super(title);
		init();
	}
	
	private void init() {
		panEquipment = new SnmpV3UserSettingTabPanel();
		
		tabbedPane = new TnTabbedPane();
		tabbedPane.add(panEquipment.getKeyName(), panEquipment);
		
		tabbedPane.addChangeListener(
				new ChangeListener() {
				    @Override
				    public void stateChanged(ChangeEvent e) {
				        // getSelectedComponent can return null when no tab is selected; instanceof
				        // is false for null, so the listener just returns.
				        Object obj = tabbedPane.getSelectedComponent();
				        
				        if (!(obj instanceof WorkingPanel)) {
				            return;
				        }
				        
				        WorkingPanel wp = (WorkingPanel)obj;
				        
				        wp.onShow();
				    }				    
				}
				);
		
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	}
	
	@Override
	public void onShow() {
	    if (panEquipment.equals(tabbedPane.getSelectedComponent())) {
	        panEquipment.onShow();
	    }
	}
	
}
