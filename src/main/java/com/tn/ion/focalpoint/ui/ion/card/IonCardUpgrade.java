/*
 * Hosts the firmware database and firmware upgrade panels as two tabs, and keeps model-object
 * listeners and refreshes on the selected tab only. Each index-based method maps tab 0 to the
 * database and tab 1 to the upgrade, and ignores any other index. updateUIValuesAll installs a
 * tab-change hook and then refreshes the tab shown now. Before each switch, the hook drops the
 * current tab's listeners, refreshes the target tab and attaches the target's listeners.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;

import java.awt.FlowLayout;

public class IonCardUpgrade extends IonCardAbstractUI {

	protected FPTabbedPane tabbedPane;
	
	protected IonCardFirmwareDatabase firmwareDatabase;
	
	protected IonCardFirmwareUpgrade firmwareUpgrade;
	private IonMAgentCard card;

	public IonCardUpgrade(IonMAgentCard  card) {
		super(card);
		this.card = card;
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		this.tabbedPane = new FPTabbedPane();
		
		this.firmwareDatabase = new IonCardFirmwareDatabase(card);
		this.firmwareUpgrade = new IonCardFirmwareUpgrade(card);
		
		tabbedPane.add("Firmware Database", firmwareDatabase);
		tabbedPane.add("Firmware Upgrade", firmwareUpgrade);
		
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		this.add(tabbedPane);
	}

	@Override
	public void addMOListeners() {
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Attaching listeners also refreshes the panel, so a tab's data is reloaded whenever it
	 * becomes the listened tab.
	 */
	public void addMOListeners(int index) {
		switch (index) {
		case 0:
			firmwareDatabase.addMOListeners();
			firmwareDatabase.refresh();
			break;
			
		case 1:
			firmwareUpgrade.addMOListeners();
			firmwareUpgrade.refresh();
			break;
			
		default:
			break;
		}
	}
	
	public void updateUIValuesAll() {
		
		(tabbedPane).addTabWillChangeListener(new TabWillChangeListener()
		{
			@Override
			public void tabWillChange(TabChangeEvent e)
			throws TabChangeVetoException
			{
				// The old index is read here, before the switch, while getSelectedIndex still
				// names it. For example, moving from 0 to 1 removes the database listeners, then
				// updates the upgrade panel and attaches its listeners.
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		}
		);

		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	public void updateUIValues(int index) {
		switch (index) {
		case 0:
			firmwareDatabase.updateUIValues();
			break;
			
		case 1:
			// The upgrade tab is refreshed with updateUIValuesAll, while the database tab uses
			// plain updateUIValues.
			firmwareUpgrade.updateUIValuesAll();
			break;

		default:
			break;
		}
	}

	@Override
	public void removeMOListeners() {
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	public void removeMOListeners(int index) {
		switch (index) {
		case 0:
			firmwareDatabase.removeMOListeners();
			break;
			
		case 1:
			firmwareUpgrade.removeMOListeners();
			break;
			
		default:
			break;
		}
	}
}
