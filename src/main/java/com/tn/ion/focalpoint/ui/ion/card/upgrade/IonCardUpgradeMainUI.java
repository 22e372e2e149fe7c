/*
 * Shows a card's firmware database and firmware upgrade panels as two tabs, both built for the
 * card passed in. Whether the tab changes or refresh is called, only the tab now showing is
 * refreshed.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.refactoring.mo.MOCard;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonCardUpgradeMainUI extends IonCardUpgradeAbstractUI{


	private static final long serialVersionUID = -9042452083457206335L;
 
	private JTabbedPane tabbedPane;
	private IonCardFirmwareDatabaseUI firmwareDatabaseUI;
	private IonCardFirmwareUpgradeUI upgradeUI;
	
	public IonCardUpgradeMainUI(MOCard cardMO){
		super(cardMO);
		initComponents();
	}
	
	private void initComponents(){
		setLayout(new BorderLayout());
		add(getMainPanel(), BorderLayout.CENTER);
	}
	
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		
		tabbedPane = new JTabbedPane();
		firmwareDatabaseUI = new IonCardFirmwareDatabaseUI(cardMO);
		upgradeUI = new IonCardFirmwareUpgradeUI(cardMO);

		tabbedPane.addTab("Firmware Database", firmwareDatabaseUI);
		tabbedPane.addTab("Firmware Upgrade", upgradeUI);

		// The selected tab is matched by identity against the two stored panels, so only the newly
		// shown one reloads.
		tabbedPane.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				Container container = (Container)tabbedPane.getSelectedComponent();
				if(container == firmwareDatabaseUI){
					firmwareDatabaseUI.refresh();
				}else if(container == upgradeUI){
					upgradeUI.refresh();
				}	
			}
		});
        
		mainPanel.add(tabbedPane, BorderLayout.CENTER);
		return mainPanel;
	}

	@Override
	public void refresh() {
		int selectIndex = tabbedPane.getSelectedIndex();
		// This relies on the database tab being added first; any other index, even -1, refreshes
		// the upgrade tab.
		if(selectIndex == 0){
			firmwareDatabaseUI.refresh();
		}else{
			upgradeUI.refresh();
		}
		
	}

}
