/*
 * Builds the tabbed Swing detail view for a converter card model object, either for the local unit
 * (loc_rmt == 1) or for the remote one. Which tabs exist depends on loc_rmt, on remote support and
 * detection, and on the port count. Most public methods read the selected tab index and hand the
 * call to the panel on that tab. A tab-will-change listener offers to save unsaved edits, then
 * moves model-event listeners and a refresh to the target tab. Model attribute events refresh the
 * visible tab on the event dispatch thread, asking first when that tab holds unsaved edits.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.CfgMgmt;
import com.soldarex.focalpoint.ui.DetailUI;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardC4tef100UI extends CardAbstractUI implements DetailUI {
    private static final Log log = LogFactory.getLog(CardC4tef100UI.class);

    private MC4tef100 card;
    /**
     * 1 selects the local view and any other value the remote view; every index switch below reads
     * tab 1 as config management when local and as VLAN when remote.
     */
    private int loc_rmt;
    /**
     * True only when the card has 7 or 14 ports; gates the MAC and VLAN tabs.
     */
    private boolean EtherPortIn;

    private DeviceInfoPanel deviceInfoPanel;
    private JTextField _devSrNumText;
    private JTextField _fwRevText;
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;

    private CfgMgmt cfgMgmt;
    private CardC4tef100MacUI macUI;
    private CardC4tef100VLANUI vlanUI;
   
    public CardC4tef100UI(MC4tef100 card, int loc_rmt) {
        super(card, loc_rmt);
        this.card = card;
        this.loc_rmt = loc_rmt;
        
        // For example, 14 ports gives true and 8 ports gives false.
        if ((card.getPortCount() == 7) || ((card.getPortCount() == 14))) {
        	EtherPortIn = true;
        } else {
        	EtherPortIn = false;
        }
           
        // Must run before updateUIValues, which writes into the text fields and info panel that
        // initComponents creates.
        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        add(tabbedPane, BorderLayout.CENTER);

        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        if (card != null) {
            if (loc_rmt == 1) {
                // Config management is bound to the group control of the stack that owns this
                // card's chassis; local view only.
                cfgMgmt = new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(), 2);
                tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

                // Added right after the config tab so it lands at index 2, the index the switch
                // statements use for macUI.
                if (card.isRmtSupported() && card.isRmtDetected() && EtherPortIn) {
                	macUI = new CardC4tef100MacUI(card, loc_rmt);
                	tabbedPane.addTab(Utils.getResourceString("GUI_C4TEF100_SMAC_PANEL"), macUI);
        		} 
            }
        }

        // Added last: index 3 in the local view, where the MAC tab has just been added under the
        // same condition, and index 1 in the remote view. When the condition fails, vlanUI stays
        // null and no VLAN tab exists.
        if (card != null) {
        	if (card.isRmtSupported() && card.isRmtDetected() && EtherPortIn) {  
        		vlanUI = new CardC4tef100VLANUI(card, loc_rmt);
        		tabbedPane.addTab(Utils.getResourceString("GUI_C4TEF100_VLAN_PANEL"), vlanUI);
        	}
        }

        // Order matters: offer to save the tab being left, detach its listeners, refresh the
        // target, then attach the target's listeners. A TabChangeVetoException from checkSwitchTab
        // skips the remaining steps.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e)
                    throws TabChangeVetoException {
                checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
        });

        // Registers listeners for whichever tab is selected at construction; later tabs get theirs
        // through the listener above.
        addMOListeners();
    }

    /**
     * Local view shows a device info panel and remote view a serial number field; both show
     * firmware revision. configModePanel, notPriMgmtModPanel, buttonPanel, btnRefresh and btnHelp
     * are inherited from the superclass.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        if (loc_rmt == 1) {
            deviceInfoPanel = new DeviceInfoPanel(4);
            panel.add(deviceInfoPanel);
        } else {
            borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
            _devSrNumText = Utils.createNonEditJTextField(8);
            _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
            borderedPanel.add(_devSrNumText);
            panel.add(borderedPanel);
        }
        
        borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        borderedPanel.add(_fwRevText);
        panel.add(borderedPanel);

        mainPanel.add(panel);
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // Glue takes the spare height so the button row sits at the bottom.
        mainPanel.add(Box.createVerticalGlue());

        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Inspects the tab being left, not the target. If that tab has edits, the user may save them;
     * declining drops nothing and the switch still goes ahead.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        int selectedIdx = tabbedPane.getSelectedIndex();

        switch (selectedIdx) {
            case 0:
                break;
            // Index 1 is config management locally and VLAN remotely, matching the order tabs were
            // added.
            case 1:
                if (loc_rmt == 1) {
                	if (cfgMgmt.isUiChanged()) {
                        int result = UIUtils.showUIChangedMsg();
                        if (result == JOptionPane.OK_OPTION) {
                            cfgMgmt.save();
                        }
                    }
                } else {
               	 	if (vlanUI.isUiChanged()) {
               		 int result = UIUtils.showUIChangedMsg();
               		 if (result == JOptionPane.OK_OPTION) {
                        vlanUI.save();
               		 }
               	 	}
                }
                break;

            case 2:
                if (macUI.isUiChanged()) {
                    int result = UIUtils.showUIChangedMsg();
                    if (result == JOptionPane.OK_OPTION) {
                        macUI.save();
                    }
                }
                break;

            case 3:
            	if (vlanUI.isUiChanged()) {
            		 int result = UIUtils.showUIChangedMsg();
            		 if (result == JOptionPane.OK_OPTION) {
                     vlanUI.save();
            		 }
            	}
            	break;

            default:
                break;
        }
    }
    
    /**
     * Saves only the selected tab's panel, without asking; the main tab has nothing to save.
     */
    public void saveAll() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                break;
            case 1:
            	if (loc_rmt == 1) {
                    cfgMgmt.save();
                } else {
                    vlanUI.save();
                }
            	break;  	
            case 2:
                macUI.save();
                break;
            case 3:
                vlanUI.save();
                break;
            default:
                break;
        }
    }
    
    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    /**
     * Takes an explicit index so the tab listener can refresh the target tab before the selection
     * changes.
     */
    public void updateUIValues(int index) {
        switch (index) {
            case 0:
                updateUIValues();
                break;
            case 1:
            	if (loc_rmt == 1) {
                    cfgMgmt.updateUIValues();
                } else {
               	 	vlanUI.updateUIValues();
                }
                break;              
            case 2:
                macUI.updateUIValues();
                break;
            case 3:
            	vlanUI.updateUIValues();
                break;
            default:
                break;
        }
    }

    /**
     * Local view fills the info panel from index, slot and serial number, each converted with
     * toString, so all three must be non-null. Remote view uses the remote firmware and serial
     * values. The superclass then refreshes its own panels.
     */
    public void updateUIValues() {
    	if (card != null) {
    		if (loc_rmt == 1) {
    			Integer biaIndex = card.getBiaIndex();
    			Integer slotIndex = card.getSlotIndex();
    			Integer serialNumber = card.getSerialNumber();
    			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
    			_fwRevText.setText(UIUtils.num2Char(card.getLocFirmwareRevision()));
    		} else {
    			_fwRevText.setText(UIUtils.num2Char(card.getRmtFirmwareRevision()));
    			_devSrNumText.setText(card.getRmtSerialNumber().toString());
    		}
    		super.updateUIValues();
    	}
    }
    
    public void addMOListeners() {
        addMOListeners(tabbedPane.getSelectedIndex());
    }
    
    /**
     * The main tab and the local config tab listen on the card itself; the other tabs register
     * their own listeners.
     */
    public void addMOListeners(int index) {
        switch (index) {
            case 0:
                addMOListener(card);
                break;
            case 1:
            	// Remote view: index 1 holds the VLAN panel.
            	if (loc_rmt == 1) {
            		addMOListener(card);
            	} else {
           		 vlanUI.addMOListeners();
            	}
                break;
            case 2:
                macUI.addMOListeners();
                break;
            case 3:
                vlanUI.addMOListeners();
                break;
            default:
                break;
        }
    }
    
    /**
     * Reports edits on the selected tab only; the main tab is read-only and always returns false.
     */
    public boolean isChanged() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
            case 0:
                return false;
            case 1:
                if (loc_rmt == 1) {
                	return cfgMgmt.isUiChanged();
                } else {
               	 	return vlanUI.isUiChanged();
                }
            case 2:
                return macUI.isUiChanged();
            case 3:
            	return vlanUI.isUiChanged();
            default:
                return false;
        }
    }
    
    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }
    
    /**
     * Mirrors addMOListeners(int) so each tab detaches exactly what it attached.
     */
    public void removeMOListeners(int index) {
        switch (index) {
            case 0:
                super.removeMOListeners();
                break;
            case 1:
            	if (loc_rmt == 1) {
            		super.removeMOListeners();
            	} else {
            		vlanUI.removeMOListeners();
            	}
                break;
            case 2:
                macUI.removeMOListeners();
                break;
            case 3:
                vlanUI.removeMOListeners();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(MOEvent event) {
        // Only attribute-changed events trigger a refresh; other event ids are ignored.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            // Deferred to the event dispatch thread because it may show a dialog and touches Swing
            // components. The selected index is read when the runnable runs, not when the event
            // arrived.
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    int index = tabbedPane.getSelectedIndex();
                    switch (index) {
                        case 0:
                            updateUIValues();
                            break;
                        case 1:
                        	if (loc_rmt == 1) {
                                // With unsaved edits, the model values are loaded only if the user
                                // accepts. Otherwise the edits stay and the panel keeps showing
                                // stale values.
                                if (cfgMgmt.isUiChanged()) {
                                    int result = UIUtils.showMOChangedMsg();
                                    if (result == JOptionPane.OK_OPTION) {
                                        cfgMgmt.updateUIValues();
                                    }
                                } else {
                                    cfgMgmt.updateUIValues();
                                }
                            } else {
                           	 // Remote view: tab 1 is the VLAN panel, handled like tab 3 in the
                           	 // local view.
                           	 if (vlanUI.isUiChanged()) {
                                    int result = UIUtils.showMOChangedMsg();
                                    if (result == JOptionPane.OK_OPTION) {
                                    	vlanUI.updateUIValues();
                                    }
                                } else {
                                	vlanUI.updateUIValues();
                                }
                            }
                            break;
                        case 2:
                            // The MAC tab follows the same rule: refresh straight away when there
                            // are no edits, otherwise only if the user agrees.
                            if (macUI.isUiChanged()) {
                                int result = UIUtils.showMOChangedMsg();
                                if (result == JOptionPane.OK_OPTION) {
                                    macUI.updateUIValues();
                                }
                            } else {
                            	macUI.updateUIValues();
                            }
                            break;
                        case 3:
                        	if (vlanUI.isUiChanged()) {
                                int result = UIUtils.showMOChangedMsg();
                                if (result == JOptionPane.OK_OPTION) {
                                	vlanUI.updateUIValues();
                                }
                            } else {
                            	vlanUI.updateUIValues();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
