/*
 * A panel that holds two tabs, upgrade target and upgrade result, each built from the same card.
 * Listeners and refreshes reach only the selected tab, with index 0 for target and 1 for result.
 * updateUIValuesAll registers a tab-change hook that moves the listeners from the tab being left
 * to the tab being entered and refreshes the new tab first.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;

public class IonCardFirmwareUpgrade extends IonCardAbstractUI implements DetailUI {	

	protected FPTabbedPane tabbedPane;
	private IonCardUpgradeTarget upgradeTarget;
	private IonCardUpgradeResult upgradeResult;

	public IonCardFirmwareUpgrade(IonMAgentCard card) {
		super(card);
	    initComponents();
   		updateUIValues();
	}	
	
	private void initComponents() {
		upgradeTarget = new IonCardUpgradeTarget((IonMAgentCard) card);
		upgradeResult = new IonCardUpgradeResult((IonMAgentCard) card);		
		tabbedPane = new FPTabbedPane();
		tabbedPane.addTab(Utils.getResourceString("GUI_ION_UPGRADE_TARGET"),upgradeTarget);
		tabbedPane.addTab(Utils.getResourceString("GUI_ION_UPGRADE_RESULT"),upgradeResult);
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(tabbedPane);
	}
	

	public void addMOListeners() {
	    addMOListeners(tabbedPane.getSelectedIndex());			
	}

	/**
	 * Any index other than 0 or 1 does nothing.
	 */
	public void addMOListeners(int index) {	
		switch(index){
			case 0:			
				upgradeTarget.addMOListeners();				
				break;
			case 1:
				upgradeResult.addMOListeners();
				break;
		}
	}	

	public void removeMOListeners() {
	    removeMOListeners(tabbedPane.getSelectedIndex());
	}

	public void removeMOListeners(int index) {
		switch(index){
			case 0:
				upgradeTarget.removeMOListeners();
				break;
			case 1:
				upgradeResult.removeMOListeners();
				break;
		}
	}

	public String getDSURL() {
		return "";
	}

	public String getPMURL() {
		return "";
	}

	public void saveAll() {
		save();
	}

	public void updateUIValues(int index) {
		switch(index){
			case 0:
				upgradeTarget.updateUIValues();
				break;
			case 1:
				upgradeResult.updateUIValues();
				break;
		}
	}

	public void updateUIValuesAll() {
	    // On each tab switch the old tab stops listening, the target tab is refreshed, and only
	    // then does it start listening, so it gets no events before it shows current values.
	    tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {					
	        public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
	            removeMOListeners(tabbedPane.getSelectedIndex());
	            updateUIValues(e.getTargetIndex());					
	            addMOListeners(e.getTargetIndex());
	        }
	    });				
	    // Refreshes only the tab that is selected now; the other tab refreshes when it is chosen.
	    updateUIValues(tabbedPane.getSelectedIndex());	
	}
	
	public boolean isChanged(){
		int index = tabbedPane.getSelectedIndex();
		switch(index){
			case 0:			
				upgradeTarget.isUiChanged();
			case 1:
				upgradeResult.isUiChanged();
				return false;
		}
		return false;
	}	

}
