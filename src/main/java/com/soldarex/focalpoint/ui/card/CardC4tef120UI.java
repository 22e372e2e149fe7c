/*
 * A Swing detail panel for one card model object that shows and edits firmware and FPGA revisions,
 * AIS, loopback, redundancy and upgrade settings, either for the local side (loc_rmt == 1) or for
 * the remote side. A tabbed pane holds the Main tab and, on the local side only, a
 * config-management tab and, when the board configuration is above 1, a VLAN tab. Switching tabs
 * first offers to save unsaved edits on the tab being left. It then moves model listeners from the
 * old tab to the new one and refreshes the new one. Model change events are handled on the event
 * dispatch thread and refresh only the selected tab. updateMOValues copies the controls back into
 * the card for whichever side this panel shows.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.CfgMgmt;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tab positions are fixed by the order tabs are added in initComponents: 0 is Main, 1 is config
 * management and 2 is VLAN. The index switches throughout this class rely on that order.
 */
public class CardC4tef120UI extends CardAbstractUI implements DetailUI {

    private MC4tef120 card;
    /**
     * Selects the side shown: 1 is the local side; any other value is the remote side, which gets
     * fewer controls and reads the Rmt-prefixed card attributes.
     */
    private int loc_rmt;

    private static final int FIB1NOETH = 0;
    private static final int FIB2NOETH = 1;
    private static final int FIB1ETH = 2;
    private static final int FIB2ETH = 3;

    private DeviceInfoPanel deviceInfoPanel;

    private JTextField devSrNumText;
    private JTextField fwRevText;
    private JTextField fpgaRevision;
    private JTextField configMatch;
    private JTextField portInUse;
    private JTextField upgradePicStatus;
    private JTextField upgradeFpgaStatus;

    private FPComboBox aisConfig = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED")});
    private FPComboBox inbandLBTO = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED")});
    private FPComboBox forceUpgrade = new FPComboBox(new String[] {Utils.getResourceString("GUI_C4TEF120_FORCE_PIC"), Utils.getResourceString("GUI_C4TEF120_FORCE_FPGA"), Utils.getResourceString("GUI_TV_LABEL_NONE")});
    private FPComboBox autoPICUpgrade = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED"), Utils.getResourceString("GUI_COMMON_LABEL_NA")});
    private FPComboBox autoFPGAUpgrade = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED"), Utils.getResourceString("GUI_COMMON_LABEL_NA")});
    /**
     * The option order here is Disabled then Enabled, the reverse of the other on/off boxes.
     */
    private FPComboBox allChanFibLbCB = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED")});
    private FPComboBox revertRedundancyCB = new FPComboBox(new String[] {Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"), Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED")});
    private FPComboBox t1e1ModeCB = new FPComboBox(new String[] {Utils.getResourceString("GUI_C4TEF120_E1_MODE"), Utils.getResourceString("GUI_C4TEF120_T1_MODE")});
    
    
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;
    private CfgMgmt cfgMgmt;
    private CardC4tef120VlanUI vlanUI;
    
    

    public CardC4tef120UI(MC4tef120 card, int loc_rmt) {
        super(card, loc_rmt);

        this.card = card;
        this.loc_rmt = loc_rmt;
        
        // Must run before updateUIValues, because getMainPanel creates the text fields and the
        // device info panel that the refresh writes into.
        initComponents();

        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);

        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // Only the local side gets this tab, so on the remote side only tab 0 exists and the
        // cfgMgmt and vlanUI branches are never reached.
        if (card != null && loc_rmt == 1) {
            cfgMgmt = new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(), 2);
        	tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }

       // The VLAN tab only exists for a board configuration above 1, so with configuration 0 or 1
       // the tabs end at index 1.
       if(loc_rmt == 1 && card.getBoardConfig() > 1 ) {
    	   vlanUI = new CardC4tef120VlanUI(card,loc_rmt);
    	   tabbedPane.addTab("VLAN", vlanUI);
       }
       
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
        	@Override
        	public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
        		// At this point getSelectedIndex still returns the tab being left, so the save
        		// prompt and the listener removal both act on the old tab. The switch goes ahead
        		// whatever the user answers.
        		checkSwitchTab(e);
        		               		
        		removeMOListeners(tabbedPane.getSelectedIndex());
        		// The target tab is refreshed before its listeners are added, so it shows current
        		// model values when it becomes visible.
        		updateUIValues(e.getTargetIndex());
        		addMOListeners(e.getTargetIndex());
        	}
        });
        
        // Registers listeners for whichever tab is selected once construction ends; later changes
        // are handled by the tab listener above.
        addMOListeners();
    }


    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        
        JPanel revPanel = Utils.createFixedHeightJPanel();
        revPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel lbPanel = Utils.createFixedHeightJPanel();
        lbPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel redundancyPanel = Utils.createFixedHeightJPanel();
        redundancyPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel upgradePanel = Utils.createFixedHeightJPanel();
        upgradePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));        
        
        // The local side shows the full device info block, with index, slot, serial number and
        // model. The remote side shows only a read-only serial number field, so deviceInfoPanel
        // stays null there and devSrNumText is only created here.
        if(loc_rmt == 1) {
            //Device Info panel
            deviceInfoPanel = new DeviceInfoPanel(4);
            revPanel.add(deviceInfoPanel);
        }else{
            GroupBox dSrSpacer = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
            devSrNumText = Utils.createNonEditJTextField(8);
            devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
            dSrSpacer.add(devSrNumText);
            revPanel.add(dSrSpacer);
        }
        
        
        GroupBox fwRevSpacer = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        fwRevText = Utils.createNonEditJTextField(10);
        fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevSpacer.add(fwRevText);
        revPanel.add(fwRevSpacer);
        
        
        GroupBox fpgaRevSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_FPGA_REV"));
        fpgaRevision = Utils.createNonEditJTextField(10);
        fpgaRevision.setToolTipText(Utils.getResourceString("GUI_C4TEF120_FPGA_SWREV"));
        fpgaRevSpacer.add(fpgaRevision);
        revPanel.add(fpgaRevSpacer);
        
        
        GroupBox configSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_CONFIG_MATCH"));
        configMatch = Utils.createNonEditJTextField(10);
        configMatch.setToolTipText(Utils.getResourceString("GUI_C4TEF120_BRD_CONFIG"));
        configSpacer.add(configMatch);
        
        
        GroupBox aisSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_AIS_CONFIG"));
        aisConfig.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_AIS"));
        aisSpacer.add(aisConfig);
        lbPanel.add(aisSpacer);
        
        BorderedPanel lbSpacer = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_LB_ALL_CHAN"));
        lbSpacer.add(allChanFibLbCB);
        lbPanel.add(lbSpacer);
        
        // Everything in this block is created only on the local side, and updateUIValues touches
        // these fields only under the same loc_rmt == 1 condition.
        if(loc_rmt == 1) {
            GroupBox lbToSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_LB_TO"));
            inbandLBTO.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_LB_TO"));
            lbToSpacer.add(inbandLBTO);
            lbPanel.add(lbToSpacer);
                        
            BorderedPanel revertRedundancySpacer = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_REVERT_REDUND"));
            revertRedundancySpacer.add(revertRedundancyCB);
            redundancyPanel.add(revertRedundancySpacer);
            
            int type = card.getBoardConfig();
            // Only board configurations 1 and 3 get the port-in-use field; updateUIValues checks
            // the same two values, so portInUse is never written while it is still null.
            if(type == 1 || type == 3){
                GroupBox portLabel = new GroupBox(Utils.getResourceString("GUI_C4TEF120_INUSE"));
                portInUse = Utils.createNonEditJTextField(10);
                portInUse.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_INUSE"));
                portLabel.add(portInUse);
                redundancyPanel.add(portLabel);
            }
            GroupBox t1e1ModeSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_T1E1_MODE"));
            t1e1ModeCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_T1E1_MODE_TOOLTIP"));
            t1e1ModeSpacer.add(t1e1ModeCB);
            redundancyPanel.add(t1e1ModeSpacer);
            
            GroupBox forceUpgradeSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_FORCE_UPGRADE"));
            forceUpgrade.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_FORCE_UPGRADE"));
            forceUpgradeSpacer.add(forceUpgrade);
            upgradePanel.add(forceUpgradeSpacer);
            
            GroupBox upgradeStatusSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_UPGRADE_PIC_STAT"));
            upgradePicStatus = Utils.createNonEditJTextField(10);
            upgradePicStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_UPGRADE_PIC_STAT"));
            upgradeStatusSpacer.add(upgradePicStatus);
            upgradePanel.add(upgradeStatusSpacer);
            
            GroupBox upgradeFpgaStatusSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_UPGRADE_FPGA_STAT"));
            upgradeFpgaStatus = Utils.createNonEditJTextField(10);
            upgradeFpgaStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_FPGA_STAT"));
            upgradeFpgaStatusSpacer.add(upgradeFpgaStatus);
            upgradePanel.add(upgradeFpgaStatusSpacer);
            
            GroupBox autoPICUpgradeSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_AUTO_PIC_UP"));
            autoPICUpgrade.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_AUTO_PIC_UP"));
            autoPICUpgradeSpacer.add(autoPICUpgrade);
            upgradePanel.add(autoPICUpgradeSpacer);
            
            
            GroupBox autoFPGAUpgradeSpacer = new GroupBox(Utils.getResourceString("GUI_C4TEF120_AUTO_FPGA_UP"));
            autoFPGAUpgrade.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_AUTO_FPGA_UP"));
            autoFPGAUpgradeSpacer.add(autoFPGAUpgrade);
            upgradePanel.add(autoFPGAUpgradeSpacer);
            
        }
        mainPanel.add(revPanel);
        mainPanel.add(lbPanel);
        mainPanel.add(redundancyPanel);
        mainPanel.add(upgradePanel);
        // configModePanel, notPriMgmtModPanel, buttonPanel and the three buttons are not declared
        // in this class and come from CardAbstractUI.
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());

        //Button Panel
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnSave);
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }
    
    
    /**
     * Offers to save only for the config-management and VLAN tabs. An answer of 0 saves; any other
     * answer leaves the edits unsaved, and the tab still changes. The Main tab is never checked.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();

		switch (selectedIdx) {
			case 0: // Main
				break;
			case 1: // Config Mgmt
	            if(cfgMgmt.isUiChanged()) {
	            	int result = UIUtils.showUIChangedMsg();
	            	if(result == 0) {
	            		cfgMgmt.save();
	            	} 
	            }
				break;
				
	        case 2: // Vlan
	        	if(vlanUI.isUiChanged()) {
	        		int result = UIUtils.showUIChangedMsg();
	        		if(result == 0 ) {
	        			vlanUI.save();
	        		}
	        	}
	        	break;
			default:
				break;
		}
	}

	@Override
	public void saveAll() {
		// Saves only the selected tab. For the Main tab this method does nothing.
		int index = tabbedPane.getSelectedIndex();
		
		switch(index) {
			case 0: // Main
				break;
			case 1: // Config Mgmt
				cfgMgmt.save();
				break;
				
	        case 2: // VLAN
	        	vlanUI.save();
	        	break;
	        	
	        default:
	        	break;
		}
	}
	
	@Override
	public void updateUIValuesAll() {
		// Despite the name, only the currently selected tab is refreshed.
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Any index other than 0, 1 or 2 is ignored.
	 */
	public void updateUIValues(int index) {
		switch(index) {
			case 0: // Main
				updateUIValues();
				break;				
			case 1: // Config Mgmt
				cfgMgmt.updateUIValues();
				break;
			case 2: // VLAN
				vlanUI.updateUIValues();
				break;
			default:
				break;
		}
	}
    

    @Override
    public void updateUIValues() {

        if (card != null) {

            if(loc_rmt == 1) {
                // These Integer values are turned into text with toString, so the card must supply
                // non-null index, slot and serial number on the local side.
                Integer biaIndex = card.getBiaIndex();
                Integer slotIndex = card.getSlotIndex();
                Integer serialNumber = card.getSerialNumber();
                deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());

                fwRevText.setText(UIUtils.num2Char(card.getLocFirmwareRevision()));
                fpgaRevision.setText(card.getLocFPGARevision());
                aisConfig.setSelectedValue(card.getAisCfg());
                allChanFibLbCB.setSelectedValue(card.getLocAllChanFibLoopBack());
                revertRedundancyCB.setSelectedValue(card.getRevertRedundancy());
                inbandLBTO.setSelectedValue(card.getInBandLoopbackTO());
                t1e1ModeCB.setSelectedValue(card.getT1E1Mode());
                int type = card.getBoardConfig();
                if(type == 1 || type == 3){
                    // Port value 1 shows Port 1 and 2 shows Port 2; any other value, for example
                    // 0, shows N/A.
                    if(card.getFiberPortInUse().intValue() == 1 ){
                        portInUse.setText(Utils.getResourceString("GUI_COMMON_LABEL_PORT_1"));
                    }else if(card.getFiberPortInUse().intValue() == 2 ){
                        portInUse.setText(Utils.getResourceString("GUI_COMMON_LABEL_PORT_2"));
                    } else {
                        portInUse.setText(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
                    }
                }
                
                forceUpgrade.setSelectedValue(card.getForceUpgrade());
                // status: 1 = pass, 2 = active, 3 = fail, otherwise idle
                if (card.getUpgradeRemotePicStatus() == 1) {
                	upgradePicStatus.setText(Utils.getResourceString("GUI_SMACF100P_BTN_PASS"));
                } else if (card.getUpgradeRemotePicStatus() == 2){
                	upgradePicStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE"));
                } else if (card.getUpgradeRemotePicStatus() == 3) {
                	upgradePicStatus.setText(Utils.getResourceString("GUI_SFBRM100_FAIL"));
                } else {
                	upgradePicStatus.setText(Utils.getResourceString("GUI_COMMON_IDLE"));
                }
                // The FPGA status uses the same 1/2/3/idle mapping as the PIC status above.
                if (card.getUpgradeRemoteFpgaStatus() == 1) {
                	upgradeFpgaStatus.setText(Utils.getResourceString("GUI_SMACF100P_BTN_PASS"));
                } else if (card.getUpgradeRemoteFpgaStatus() == 2){
                	upgradeFpgaStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE"));
                } else if (card.getUpgradeRemoteFpgaStatus() == 3) {
                	upgradeFpgaStatus.setText(Utils.getResourceString("GUI_SFBRM100_FAIL"));
                } else {
                	upgradeFpgaStatus.setText(Utils.getResourceString("GUI_COMMON_IDLE"));
                }
                autoPICUpgrade.setSelectedValue(card.getAutoPICUpgrade());
                autoFPGAUpgrade.setSelectedValue(card.getAutoFPGAUpgrade());
                
            } else {
                // The remote side reads the Rmt-prefixed attributes, except the inband loopback
                // timeout, which is shared with the local side.
                fwRevText.setText(UIUtils.num2Char(card.getRmtFirmwareRevision()));
                fpgaRevision.setText(card.getRmtFPGARevision());
                aisConfig.setSelectedValue(card.getRmtAisCfg());
                devSrNumText.setText( card.getRmtSerialNumber().toString());
                allChanFibLbCB.setSelectedValue(card.getRmtAllChanFibLoopBack());
                inbandLBTO.setSelectedValue(card.getInBandLoopbackTO());
            }

            // Read-only is taken from isReadOnly on the local side and isRmtReadOnly on the remote
            // side. When it is set, every editable control and the Save button are disabled.
            // Otherwise all of them are enabled again, so a card that stops being read-only
            // becomes editable on the next refresh.
            if( (loc_rmt == 1 && card.isReadOnly() ) || (loc_rmt != 1 && card.isRmtReadOnly())) {
                aisConfig.setEnabled(false);
                allChanFibLbCB.setEnabled(false);
                inbandLBTO.setEnabled(false);
                revertRedundancyCB.setEnabled(false);
                forceUpgrade.setEnabled(false);
                autoPICUpgrade.setEnabled(false);
                autoFPGAUpgrade.setEnabled(false);
                t1e1ModeCB.setEnabled(false);
                btnSave.setEnabled(false);
            }else {
                aisConfig.setEnabled(true);
                allChanFibLbCB.setEnabled(true);
                inbandLBTO.setEnabled(true);
                revertRedundancyCB.setEnabled(true);
                forceUpgrade.setEnabled(true);
                autoPICUpgrade.setEnabled(true);
                autoFPGAUpgrade.setEnabled(true);
                t1e1ModeCB.setEnabled(true);
                btnSave.setEnabled(true);
            }
            configMatch.setText(UIUtils.num2Char(card.getBoardConfig()));
            
            // The base-class refresh runs after this card's own fields have been filled.
            super.updateUIValues();
        }
    }


    @Override
    public void updateMOValues() {
        // The local side writes eight attributes and the remote side writes only AIS and
        // all-channel loopback, matching the editable controls each side shows. The base-class
        // update still runs when card is null.
        if (card != null) {

            if(loc_rmt == 1) {
                card.setRevertRedundancy(revertRedundancyCB.getSelectedValue());
                card.setAisCfg(aisConfig.getSelectedValue());
                card.setInBandLoopbackTO(inbandLBTO.getSelectedValue());
                card.setForceUpgrade(forceUpgrade.getSelectedValue());
                card.setAutoPICUpgrade(autoPICUpgrade.getSelectedValue());
                card.setAutoFPGAUpgrade(autoFPGAUpgrade.getSelectedValue());
                card.setLocAllChanFibLoopBack(allChanFibLbCB.getSelectedValue());
                card.setT1E1Mode(t1e1ModeCB.getSelectedValue());
                
            } else {
                card.setRmtAisCfg(aisConfig.getSelectedValue());
                card.setRmtAllChanFibLoopBack(allChanFibLbCB.getSelectedValue());
            }
        }

        super.updateMOValues();
    }
    
    @Override
    public void addMOListeners(){
    	// Registers listeners for the tab currently selected; the tab listener keeps them in step
    	// when the tab changes.
    	addMOListeners(tabbedPane.getSelectedIndex());
    }
    
    /**
     * The Main and config-management tabs both register this panel on the card, so onEvent serves
     * both. The VLAN tab registers its own listeners instead. Any other index registers nothing.
     */
    public void addMOListeners(int index){
		switch(index) {
			case 0: // Main
				addMOListener(card);
				break;
			case 1: // Config Mgmt
				addMOListener(card);
				break;
			case 2: // VLAN
				vlanUI.addMOListeners();
				break;
		}
	}
    
	@Override
	public boolean isChanged() {
		// The Main tab always reports no unsaved changes here; only the config-management and VLAN
		// tabs track edits through isUiChanged.
		int index = tabbedPane.getSelectedIndex();
		
		switch(index) {
			case 0: // Main
				return false;
			case 1: // Config Mgmt
				return cfgMgmt.isUiChanged();
			case 2: // Vlan
				return vlanUI.isUiChanged();
		}
		
		return false;
	}


	@Override
	public void removeMOListeners(){
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
    /**
     * Mirrors addMOListeners(int): tabs 0 and 1 drop this panel's card listener through the base
     * class, and tab 2 delegates to the VLAN panel.
     */
    public void removeMOListeners(int index){
		switch(index) {
			case 0: // Main
				super.removeMOListeners();
				break;
			case 1: // Config Mgmt
				super.removeMOListeners();
				break;
			case 2: // VLAN
				vlanUI.removeMOListeners();
				break;
		}
	}
    

    @Override
    public void onEvent(MOEvent mo) {
        // Only attribute-change events are handled, and other event ids are ignored. The refresh
        // is posted with invokeLater because Swing components must only be changed on the event
        // dispatch thread, and the event may arrive on another thread.
        if (mo.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                	// The tab is read when the runnable runs, not when the event arrived, so the
                	// refresh goes to whatever tab is selected at that moment.
                	int index = tabbedPane.getSelectedIndex();

        			switch(index) {
	        			case 0: // Main
	        				// The Main tab is overwritten with model values without asking, so
	        				// edits not yet saved there are replaced.
	        				updateUIValues();
	        				break;
	        			case 1: 
		                    // If the user has unsaved edits, they are asked first. Answer 0
		                    // reloads from the model and discards the edits; any other answer
		                    // keeps the edits on screen.
		                    if (cfgMgmt.isUiChanged() ) {
		                        if (UIUtils.showMOChangedMsg() == 0) {
		                            cfgMgmt.updateUIValues();
		                        }
		                    } else {
		                        cfgMgmt.updateUIValues();
		                    }
	        				break;
	        			case 2:
	        				// Same rule as the config-management tab: reload at once when nothing
	        				// is edited, otherwise reload only if the prompt returns 0.
	        				if(vlanUI.isUiChanged()) {
	        					if(UIUtils.showMOChangedMsg() == 0) {
	        						vlanUI.updateUIValues();
	        					}
	        				} else {
	        					vlanUI.updateUIValues();
	        				}
	        				break;
	        		}
                }
            });
        }
    }
    
}
