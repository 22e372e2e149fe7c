/*
 * Swing panel for one TDM card that reads the card's state over SNMP, shows it on a single "Main"
 * tab, and writes edited values back. refresh() blanks and refills the cached SNMP rows (model
 * info, system config, MAC address, in-band loopback, TDM type) and the row index of the loopback
 * port, then calls updateUIValues() to copy them into the widgets. updateMOValues() runs
 * checkValues() and then sends the system name, device description, loopback settings and
 * transparent LPT flag. refresh() must run before a save, because the loopback row is written back
 * to the index it found. Three buttons, each behind a yes/no dialog, send reboot, uptime-reset and
 * factory-reset commands to the same card.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCardTDM;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.ion.utils.IonExtAbstractUI;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Inherits refresh, save and help buttons, the uiChanged flag and disableInputComponents from
 * IonExtAbstractUI.
 */
public class IonCardC6120UI extends IonExtAbstractUI {
	private static final long serialVersionUID = -5646229608293261046L;
	
    private JTextField tfDevSysName = Utils.createEditableJTextField(12);
    private JTextField tfDevSysUptime = Utils.createNonEditJTextField(12);
    private JTextField tfDevNumOfPorts = Utils.createNonEditJTextField(12);
    private JTextField tfDevConfigMode = Utils.createNonEditJTextField(12);
    private JTextField tfMACAddress = Utils.createNonEditJTextField(12);
    private JTextField tfDeviceDesc = Utils.createEditableJTextField(20);
    private JTextField tfTdmMode = Utils.createNonEditJTextField(12);
    private JComboBox cmbTransLPT = new JComboBox();
    private JComboBox cmbLocalLoopbackStatus;
    private JTextField tfLocalLoopbackStartPattern;
    private JTextField tfLocalLoopbackStopPattern;
    private JComboBox cmbPeerLoopbackStatus;
    private JTextField tfPeerLoopbackStartPattern;
    private JTextField tfPeerLoopbackStopPattern;
    private JComboBox cmbTimeoutStatus;

	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonMainPanel cardInfoPanel;
	
	/**
	 * Each list holds one SNMP row whose positions follow the column order used in refresh(). Each
	 * is null until a read succeeds, and is cleared at the start of every refresh.
	 */
	private List<JavaValue> tdmtype_list = null;
	private List<JavaValue> tdminband_list = null;
	private List<JavaValue> modelinfo_list = null;
	private List<JavaValue> sysconfig_list = null;
    private List<JavaValue> macAddress_list = null;
    /**
     * Read from the sysName scalar and shown in the Device Description field; updateMOValues
     * writes that field back to the same scalar.
     */
    private JavaValue jvDevDesc;
    /**
     * Index of the loopback row whose port number is 1, found in refresh() and reused as the row
     * index for the loopback write in updateMOValues.
     */
    private String opticalPortIndex;
    
	private MOCard cardMO;
	/**
	 * Cached card IP; every SNMP call asks SnmpClientService for the executor of this address.
	 */
	private String IP;
	
	/**
	 * Resolves the managed object through TopologyManager and casts it to MOCard, so any other
	 * type throws ClassCastException. The constructor only builds widgets, so all fields stay
	 * empty until refresh() is called.
	 */
	public IonCardC6120UI(IonMCardTDM card) {
		cardMO = (MOCard) TopologyManager.getInstance().getMO(card);
		IP = cardMO.getIP();
		
		initComponents();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		
		add(tabbedPane, BorderLayout.CENTER);
		
		JPanel mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
	}
	
    /**
     * Stacks fixed-height rows vertically: card details, system configuration with action buttons,
     * device description, TDM settings, loopback settings, and the inherited refresh/save/help
     * buttons.
     */
    private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		JPanel p = Utils.createFixedHeightJPanel();
		p.setLayout(new FlowLayout(FlowLayout.LEADING));

		cardInfoPanel = new IonMainPanel();
		p.add(cardInfoPanel);
		mainPanel.add(p);
		
        JPanel systemConfigPanel = Utils.createFixedHeightJPanel();
        systemConfigPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
    	JPanel borderedPanel = null;
        JPanel panelPrimarySettings = new BorderedPanel("System Configuration");
        panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings, BoxLayout.Y_AXIS));
        {
            JPanel upPanel = Utils.createFixedHeightJPanel();
            upPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        	
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
            borderedPanel.add(tfDevSysName);
            upPanel.add(borderedPanel);
            
        	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
        	borderedPanel.add(tfDevSysUptime);
        	upPanel.add(borderedPanel);
        	
        	borderedPanel = new BorderedPanel("Configuration Mode");
        	borderedPanel.add(tfDevConfigMode);
        	upPanel.add(borderedPanel);
        	
        	borderedPanel = new BorderedPanel("Number Of Ports");
        	borderedPanel.add(tfDevNumOfPorts);
        	upPanel.add(borderedPanel);
        	
        	borderedPanel = new BorderedPanel("MAC Address");
        	borderedPanel.add(tfMACAddress);
        	upPanel.add(borderedPanel);
        	
        	panelPrimarySettings.add(upPanel);
        	
            JPanel configButttonPanel = Utils.createFixedHeightJPanel();
            configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

            JButton uptimeReset = new JButton("Uptime Reset");
            JButton coldReset = new JButton("System Reboot");
            JButton resetToFactoryConfig = new JButton("Reset To Factory Config");
            
            configButttonPanel.add(uptimeReset);
            configButttonPanel.add(coldReset);
            configButttonPanel.add(resetToFactoryConfig);
            
            // Each action button asks for confirmation first; closing the dialog or choosing No
            // sends nothing.
            coldReset.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
                    		"System cold reboot, are you sure to proceed?",
                    		"Cold Reset",
                    		JOptionPane.YES_NO_OPTION);
                    if (result == JOptionPane.YES_OPTION) {
                    	coldStart();
                    }
                }
            });
            
            uptimeReset.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
                    		"Uptime will be reset, are you sure to proceed?",
                    		"Uptime Reset",
                    		JOptionPane.YES_NO_OPTION);
                    if (result == JOptionPane.YES_OPTION) {
                    	resetSystemUptime();
                    }
                }
            });
            
            resetToFactoryConfig.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
                    		"A factory reset will wipe out all current configuration and load the factory defaults \n"
                    		+ "along with a system reboot, are you sure to proceed?",
                    		"Reset To Factory",
                    		JOptionPane.YES_NO_OPTION);
                    if (result == JOptionPane.YES_OPTION) {
                    	systemResetToFactory();
                    }
                }
            });
        	
        	panelPrimarySettings.add(configButttonPanel);
        }
        systemConfigPanel.add(panelPrimarySettings);
        mainPanel.add(systemConfigPanel);
		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		JPanel borderedPane = new BorderedPanel("Device Description");
		borderedPane.add(tfDeviceDesc);
		// The untitled outer BorderedPanel only wraps the titled description panel.
		JPanel circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPane);		
		wrapper.add(circuitPanel);
		
		mainPanel.add(wrapper);
		
		JPanel tdmPanel = Utils.createFixedHeightJPanel();
		tdmPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
        {
            JPanel groupBox = new GroupBox("");
            // Zero rows with three columns lets the grid add rows as needed; the two widgets fill
            // one row.
            groupBox.setLayout(new GridLayout(0, 3));

            // Replaces the instance made by the field initializer, so the field refers to the
            // widget actually placed in the panel, and updateUIValues writes to that one.
            tfTdmMode = Utils.createNonEditJTextField(12);
            groupBox.add(UIHelper.renderWidgitTitle(tfTdmMode, "TDM Mode"));

            // Likewise a fresh combo that replaces the initializer's instance, filled with Enable
            // then Disable.
            cmbTransLPT = new JComboBox();
            cmbTransLPT.addItem(EnabledStatus.Enable);
            cmbTransLPT.addItem(EnabledStatus.Disable);
            groupBox.add(UIHelper.renderWidgitTitle(cmbTransLPT, "Transparent LPT"));
            
            tdmPanel.add(groupBox);
        }
        mainPanel.add(tdmPanel);
        
		JPanel loopbackPanel = Utils.createFixedHeightJPanel();
		loopbackPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
        {
            JPanel groupBox = new GroupBox("");
            // Three by three cells for seven widgets: status, start and stop for local, the same
            // for peer, then timeout status alone on the last row.
            groupBox.setLayout(new GridLayout(3, 3));

            cmbLocalLoopbackStatus = new JComboBox();
            cmbLocalLoopbackStatus.addItem(EnabledStatus.Enable);
            cmbLocalLoopbackStatus.addItem(EnabledStatus.Disable);
            // The status combos are not editable, so the user can only pick
            // Enable or Disable.
            cmbLocalLoopbackStatus.setEditable(false);
            groupBox.add(UIHelper.renderWidgitTitle(cmbLocalLoopbackStatus, "In-Band Loopback Status"));

            tfLocalLoopbackStartPattern = Utils.createNonEditJTextField(12);
            // Created through the non-editable factory, then switched to editable so the user can
            // type a bit pattern.
            tfLocalLoopbackStartPattern.setEditable(true);
            groupBox.add(UIHelper.renderWidgitTitle(tfLocalLoopbackStartPattern, "In-Band Loopback Start Pattern"));
            
            tfLocalLoopbackStopPattern = Utils.createNonEditJTextField(12);
            tfLocalLoopbackStopPattern.setEditable(true);
            groupBox.add(UIHelper.renderWidgitTitle(tfLocalLoopbackStopPattern, "In-Band Loopback Stop Pattern"));

        	cmbPeerLoopbackStatus = new JComboBox();
        	cmbPeerLoopbackStatus.addItem(EnabledStatus.Enable);
        	cmbPeerLoopbackStatus.addItem(EnabledStatus.Disable);
        	cmbPeerLoopbackStatus.setEditable(false);
            groupBox.add(UIHelper.renderWidgitTitle(cmbPeerLoopbackStatus, "Peer In-Band Loopback Status"));

            tfPeerLoopbackStartPattern = Utils.createNonEditJTextField(12);
            tfPeerLoopbackStartPattern.setEditable(true);
            groupBox.add(UIHelper.renderWidgitTitle(tfPeerLoopbackStartPattern, "Peer In-Band Loopback Start Pattern"));
            
            tfPeerLoopbackStopPattern = Utils.createNonEditJTextField(12);
            tfPeerLoopbackStopPattern.setEditable(true);
            groupBox.add(UIHelper.renderWidgitTitle(tfPeerLoopbackStopPattern, "Peer In-Band Loopback Stop Pattern"));

        	cmbTimeoutStatus = new JComboBox();
        	cmbTimeoutStatus.addItem(EnabledStatus.Enable);
        	cmbTimeoutStatus.addItem(EnabledStatus.Disable);
        	cmbTimeoutStatus.setEditable(false);
            groupBox.add(UIHelper.renderWidgitTitle(cmbTimeoutStatus, "Timeout Status"));

            loopbackPanel.add(groupBox);
        }
		mainPanel.add(loopbackPanel);
		
		// buttonPanel and the three buttons are inherited fields; only their placement is set
		// here.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
    	
		return mainPanel;
    }
    
    protected void startHelpViewer()
    {
        // Opens the help page anchor for the card main tab.
        Utils.startHelpViewer("C6110.html#CARD-MAIN");
    }

	/**
	 * Blanks the cached data, reads every group over SNMP in separate try blocks, then repaints
	 * via updateUIValues. A group whose read throws stays null, so the other groups still display.
	 */
	@Override
	public void refresh() {
		{
			// Nulling first means a failed read leaves null rather than data from the previous
			// refresh.
			jvDevDesc = null;
			opticalPortIndex = null;
			{
				if (tdmtype_list != null) {
					tdmtype_list.clear();
					tdmtype_list = null;
				}
				
				if (tdminband_list != null) {
					tdminband_list.clear();
					tdminband_list = null;
				}
				
				if (modelinfo_list != null) {
					modelinfo_list.clear();
					modelinfo_list = null;
				}
				
				if (sysconfig_list != null) {
					sysconfig_list.clear();
					sysconfig_list = null;
				}
				
				if (macAddress_list != null) {
					macAddress_list.clear();
					macAddress_list = null;
				}
			}
			
			// The card's physical index serves as both the SNMP context and the row index of the
			// per-card tables.
			String context = cardMO.getPhysicalIndex();
			String rowIndex = cardMO.getPhysicalIndex();
		    
			// Row index of the ifPhysAddress entry read for the MAC, derived from the card index
			// and port number 15. A non-numeric physical index makes parseInt throw here, outside
			// any try, so refresh ends before any SNMP read or UI update.
			int _15thPortIndex = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(rowIndex), 15);
			
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			
			{
				try {
					jvDevDesc = snmpexe.getScalar(MibScalarDef.sysName, context);
				} catch (Exception e) {
					jvDevDesc = null;
					e.printStackTrace();
				}
				
				try {
					List<MibDef> tableColumns = new ArrayList<MibDef>();
					tableColumns.add(MibTableDef.entPhysicalSoftwareRev);
					tableColumns.add(MibTableDef.entPhysicalHardwareRev);
					tableColumns.add(MibTableDef.entPhysicalSerialNum);
					tableColumns.add(MibTableDef.entPhysicalModelName);
					tableColumns.add(MibTableDef.entPhysicalFirmwareRev);
					// Model info is read by row index only, without the context the other reads
					// pass.
					modelinfo_list = snmpexe.getTableRow(tableColumns, rowIndex);
				} catch (Exception e) {
					modelinfo_list = null;
					e.printStackTrace();
				}
				
		    	try {
		    		List<MibDef> tableColumns = new ArrayList<MibDef>();
		    		tableColumns.add(MibTableDef.ionDevSysName);
		    		tableColumns.add(MibTableDef.ionDevSysUptime);
		    		tableColumns.add(MibTableDef.ionDevConfigurationMode);
		    		tableColumns.add(MibTableDef.ionDevNumOfPorts);
		    		tableColumns.add(MibTableDef.ionSysTransparentLPT);
		    		// Column order here fixes the positions updateUIValues reads: 0 name, 1
		    		// uptime, 2 configuration mode, 3 port count, 4 transparent LPT.
		    		sysconfig_list = snmpexe.getTableRow(tableColumns, rowIndex, context);	    		
		    		
		    		// The column list is reused for the MAC read, so it is cleared to leave only
		    		// ifPhysAddress.
		    		tableColumns.clear();
		    		tableColumns.add(MibTableDef.ifPhysAddress);
		    		macAddress_list = snmpexe.getTableRow(tableColumns, String.valueOf(_15thPortIndex), context);
	    		} catch (Exception e) {
	    			sysconfig_list = null;
	    			macAddress_list = null;
	    			e.printStackTrace();
	    		}
		    	
		    	try {
		    		List<MibDef> tableColumns = new ArrayList<MibDef>();
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandLPEnable);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandLPStartPatten);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandLPStopPatten);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPEnable);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPStartPatten);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPStopPatten);
		    		tableColumns.add(MibTableDef.ionIfTDM2InBandLPTimeoutEnable);
		    		// Passing null as the index fetches every row of the loopback table, keyed by
		    		// row index.
		    		Map<String, List<JavaValue>> tdminband_map = snmpexe.getTableRows(tableColumns, null, context);
		    		for (String eachIndex : tdminband_map.keySet()) {
		    			IonPhysicalIndexParser parser = new IonPhysicalIndexParser(eachIndex);
		    			// Keeps only the first row, in the map's iteration order, whose parsed
		    			// port number is 1; other ports are skipped.
		    			if (parser.getPortNumber() != 1) {
		    				continue;
		    			}
		    			tdminband_list = tdminband_map.get(eachIndex);
		    			
		    			// If no row has port number 1, both tdminband_list and opticalPortIndex
		    			// stay null.
		    			opticalPortIndex = eachIndex;
		    			break;
		    		}
		    	} catch (Exception e) {
		    		tdminband_list = null;
		    		e.printStackTrace();
		    	}
		    	
		    	try {
		    		List<MibDef> tableColumns = new ArrayList<MibDef>();
		    		tableColumns.add(MibTableDef.ionIfTDMType);
		    		// Same port-1 selection as for loopback, applied to the single ionIfTDMType
		    		// column.
		    		Map<String, List<JavaValue>> tdmtype_map = snmpexe.getTableRows(tableColumns, null, context);
		    		for (String eachIndex : tdmtype_map.keySet()) {
		    			IonPhysicalIndexParser parser = new IonPhysicalIndexParser(eachIndex);
		    			if (parser.getPortNumber() != 1) {
		    				continue;
		    			}
		    			tdmtype_list = tdmtype_map.get(eachIndex);
		    			break;
		    		}
		    	} catch (Exception e) {
		    		tdmtype_list = null;
		    		e.printStackTrace();
		    	}
			}
		}
		
    	updateUIValues();
	}

	/**
	 * Copies the cached lists into the widgets. Each group has its own try, so an unexpected value
	 * in one group leaves the other groups filled.
	 */
	@Override
	public void updateUIValues() {
		// Only the card info panel and the name, uptime, mode and port count fields are blanked;
		// the remaining widgets keep their last values until a group below overwrites them.
		clearComponents();
		{
			{
		    	try {
					// size() > 0 does not guarantee five entries; a shorter row throws inside
					// get(), and the catch skips updating the panel.
					if (modelinfo_list != null && modelinfo_list.size() > 0) {
					    String software = modelinfo_list.get(0).toString();
				    	String hardware = modelinfo_list.get(1).toString();
				    	String devSrNum = modelinfo_list.get(2).toString();
				    	String catModel = modelinfo_list.get(3).toString();
				    	String bootloader = modelinfo_list.get(4).toString();
				    	cardInfoPanel.updateDetails(software, hardware, devSrNum, catModel, bootloader);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		    	
		    	// Declared outside the try so the hardware-mode check at the end can still see it.
		    	String devConfigMode = null;
		    	try {
					if (sysconfig_list != null && sysconfig_list.size() > 0) {
						String devSysName = sysconfig_list.get(0).toString();
						String devSysUptime = sysconfig_list.get(1).toString();
						devConfigMode = sysconfig_list.get(2).toString();
						String devNumOfPorts = sysconfig_list.get(3).toString();
						String transparentLPT = sysconfig_list.get(4).toString();
						
						tfDevSysName.setText(devSysName);
						tfDevSysUptime.setText(devSysUptime);
						// Maps "1" to Software, "2" to Hardware and any other value, such as "0",
						// to Unknown.
						tfDevConfigMode.setText(("1".equals(devConfigMode)) ? "Software" : ("2".equals(devConfigMode)) ? "Hardware" : "Unknown");
						tfDevNumOfPorts.setText(devNumOfPorts);
						// Any value other than "1", for example "2", selects Disable.
						cmbTransLPT.setSelectedItem("1".equals(transparentLPT) ? EnabledStatus.Enable : EnabledStatus.Disable);
					}
					
					if (macAddress_list != null && macAddress_list.size() > 0) {
						// Upper-cases and swaps colons for dashes, so "aa:bb:cc:dd:ee:ff" shows as
						// "AA-BB-CC-DD-EE-FF".
						tfMACAddress.setText(macAddress_list.get(0).toString().toUpperCase().replace(":", "-"));
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		    	
		    	if (jvDevDesc != null) {
		    		tfDeviceDesc.setText(jvDevDesc.toString());
		    	}
				
		    	try {				
        			// Positions 0 to 6 follow the loopback column order from refresh(); each
        			// status column uses the same "1" means Enable rule.
        			if (tdminband_list != null && tdminband_list.size() > 0) {
						List<JavaValue> rowList = tdminband_list;
						
						String localLpStatus = rowList.get(0).toString();
						String localLpStartPattern = rowList.get(1).toString();
						String localLpStopPattern = rowList.get(2).toString();
						String peerLpStatus = rowList.get(3).toString();
						String peerLpStartPattern = rowList.get(4).toString();
						String peerLpStopPattern = rowList.get(5).toString();
						String lpTimeout = rowList.get(6).toString();
						
						cmbLocalLoopbackStatus.setSelectedItem("1".equals(localLpStatus) ? EnabledStatus.Enable : EnabledStatus.Disable);
	                    tfLocalLoopbackStartPattern.setText(localLpStartPattern);
	                    tfLocalLoopbackStopPattern.setText(localLpStopPattern);
	                	cmbPeerLoopbackStatus.setSelectedItem("1".equals(peerLpStatus) ? EnabledStatus.Enable : EnabledStatus.Disable);
	                	tfPeerLoopbackStartPattern.setText(peerLpStartPattern);
	                	tfPeerLoopbackStopPattern.setText(peerLpStopPattern);
	                	cmbTimeoutStatus.setSelectedItem("1".equals(lpTimeout) ? EnabledStatus.Enable : EnabledStatus.Disable);	
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
             		
    			try {				
        			if (tdmtype_list != null && tdmtype_list.size() > 0) {
						List<JavaValue> rowList = tdmtype_list;
						
						// A non-numeric value throws NumberFormatException, which the catch
						// absorbs, so the mode field keeps its old text; a number with no match,
						// such as 9, shows "Unknown".
						int tdmType = Integer.parseInt(rowList.get(0).toString());				
						TDMTypeEnum tdmTypeEnum = TDMTypeEnum.fromInteger(tdmType);
						tfTdmMode.setText(tdmTypeEnum.getName());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
    			try {
            		// Resetting uiChanged after filling the widgets keeps these programmatic
            		// changes from counting as user edits.
            		uiChanged = false;
                    // Configuration mode "2", shown as Hardware, disables the inputs so the panel
                    // becomes read-only.
                    if ("2".equals(devConfigMode))
                    {
                    	disableInputComponents();
                    }	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void clearComponents() {
		cardInfoPanel.updateDetails("", "",
				"", "", "");
		    	
    	tfDevSysName.setText("");
    	tfDevSysUptime.setText("");
    	tfDevConfigMode.setText("");
    	tfDevNumOfPorts.setText("");
    	// Only the card details and the first four system fields are blanked here.
    	tfDevSysName.setText("");
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows its own error dialog and
	 * returns false.
	 */
	@Override
	protected boolean checkValues() {
		// The limit counts characters of the trimmed text: 64 passes and 65 fails.
		if (tfDevSysName.getText().trim().length() > 64)
        {
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
        			"The System Name must be a character string less than 64 bytes",
        			Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        	return false;
        }
		
		if (tfDeviceDesc.getText().trim().length() > 64)
        {
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
        			"The Device Description must be a character string less than 64 bytes",
        			Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        	return false;
        }
		
        // Local patterns must be 4 to 8 characters; the peer checks below require at least 5.
        String localLpStartPattern = tfLocalLoopbackStartPattern.getText().trim();
        if (!checkPattern("In-Band Loopback Start Pattern", localLpStartPattern, 4, 8)) {
        	return false;
        }
		
        String localLpStopPattern = tfLocalLoopbackStopPattern.getText().trim();
        if (!checkPattern("In-Band Loopback Stop Pattern", localLpStopPattern, 4, 8)) {
        	return false;
        }
		
        String peerLpStartPattern = tfPeerLoopbackStartPattern.getText().trim();
        if (!checkPattern("Peer In-Band Loopback Start Pattern", peerLpStartPattern, 5, 8)) {
        	return false;
        }
		
        String peerLpStopPattern = tfPeerLoopbackStopPattern.getText().trim();
        if (!checkPattern("Peer In-Band Loopback Stop Pattern", peerLpStopPattern, 5, 8)) {
        	return false;
        }
		
		return true;
	}

	/**
	 * Accepts only a binary string whose length is within the bounds; an empty string fails the
	 * length check. For minLen 5, "1010" fails on length, "10201" fails on the digit 2, and
	 * "10101" passes.
	 */
	private boolean checkPattern(String name, String pattern, int minLen, int maxLen) {
		if (pattern.length() < minLen || pattern.length() > maxLen) {        
        	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
        			"The string length of " + name + " must be from " + minLen + " to " + maxLen + ".",
        			Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
        	return false;
        }
		
        // Runs only after the length check, so each failure produces exactly one dialog.
        for (char c : pattern.toCharArray()) {
        	if (c != '0' && c!= '1') {
        		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC6120UI.this),
            			"The " + name + " must be a string which only consists of 0 and 1.",
            			Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
            	return false;
        	}
        }
        
        return true;
	}

	/**
	 * Nothing is sent when validation fails. After that, four independent writes each catch their
	 * own exception, so one failed set does not stop the later ones.
	 */
	@Override
	public void updateMOValues() {
		if (!checkValues()) {
			return;
		}

		String devSysName = tfDevSysName.getText().trim();
        String devDesc = tfDeviceDesc.getText().trim();

        String localLpStartPattern = tfLocalLoopbackStartPattern.getText().trim();
        String localLpStopPattern = tfLocalLoopbackStopPattern.getText().trim();
        String peerLpStartPattern = tfPeerLoopbackStartPattern.getText().trim();
        String peerLpStopPattern = tfPeerLoopbackStopPattern.getText().trim();
        // These casts assume each combo still holds an EnabledStatus. None of the combos is
        // editable, so the selected item is always one of the EnabledStatus items added to it.
        EnabledStatus transLPT = (EnabledStatus) cmbTransLPT.getSelectedItem();
        EnabledStatus localStatus = (EnabledStatus) cmbLocalLoopbackStatus.getSelectedItem();
    	EnabledStatus peerStatus = (EnabledStatus) cmbPeerLoopbackStatus.getSelectedItem();
    	EnabledStatus timeoutStatus = (EnabledStatus) cmbTimeoutStatus.getSelectedItem();
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    	String context = cardMO.getPhysicalIndex();
		String rowIndex = cardMO.getPhysicalIndex();
		
        try {
			// Sends the Device Description text to sysName, the scalar that refresh() reads into
			// this field.
			snmpexe.setScalar(MibScalarDef.sysName, new JavaValue(devDesc), context);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionDevSysName);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(devSysName));
			
			// Sends the System Name field to the ionDevSysName column of the card's row.
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfTDM2InBandLPEnable);
            tableColumns.add(MibTableDef.ionIfTDM2InBandLPStartPatten);
            tableColumns.add(MibTableDef.ionIfTDM2InBandLPStopPatten);
            tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPEnable);
            tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPStartPatten);
            tableColumns.add(MibTableDef.ionIfTDM2InBandPEERLPStopPatten);
            tableColumns.add(MibTableDef.ionIfTDM2InBandLPTimeoutEnable);
    		
    		// Values must be added in the same order as the columns above; each status is sent as
    		// the integer from EnabledStatus.getValue().
    		List<Object> valueList = new ArrayList<Object>();
    		valueList.add(new JavaValue(Integer.valueOf(localStatus.getValue())));
    		valueList.add(new JavaValue(localLpStartPattern));
    		valueList.add(new JavaValue(localLpStopPattern));
            valueList.add(new JavaValue(Integer.valueOf(peerStatus.getValue())));
    		valueList.add(new JavaValue(peerLpStartPattern));
    		valueList.add(new JavaValue(peerLpStopPattern));
            valueList.add(new JavaValue(Integer.valueOf(timeoutStatus.getValue())));
    		
    		// Writes to the loopback row that the last refresh() found, so it depends on refresh()
    		// having run first.
    		snmpexe.setTableRow(tableColumns, valueList, opticalPortIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        try {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionSysTransparentLPT);
			
			List<Object> valueList = new ArrayList<Object>();
			// Transparent LPT is a column of the card's own row, not of the loopback row.
			valueList.add(new JavaValue(Integer.valueOf(transLPT.getValue())));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes 2 to the ionDevSysReset column of the card's row; a failure is only printed, and the
	 * user gets no message.
	 */
	private void coldStart() {
	    try {
	    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
	    	String context = cardMO.getPhysicalIndex();
			String rowIndex = cardMO.getPhysicalIndex();

	    	List<MibDef> tableColumns = new ArrayList<MibDef>();
		    tableColumns.add(MibTableDef.ionDevSysReset);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(2)));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes 1 to the ionDevSysUptimeReset column of the card's row.
	 */
	private void resetSystemUptime() {
	    try {
	    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
	    	String context = cardMO.getPhysicalIndex();
			String rowIndex = cardMO.getPhysicalIndex();

	    	List<MibDef> tableColumns = new ArrayList<MibDef>();
		    tableColumns.add(MibTableDef.ionDevSysUptimeReset);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(1)));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes 1 to ionDevResetToFactoryConfig, waits one second, then calls coldStart(). If the
	 * first write throws or the sleep is interrupted, the catch skips the reboot.
	 */
	private void systemResetToFactory() {
		try {
	    	SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
	    	String context = cardMO.getPhysicalIndex();
			String rowIndex = cardMO.getPhysicalIndex();

	    	List<MibDef> tableColumns = new ArrayList<MibDef>();
		    tableColumns.add(MibTableDef.ionDevResetToFactoryConfig);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(1)));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
			
			// Called from a button listener, so this one-second pause blocks the Swing event
			// thread.
			Thread.sleep(1000);

			coldStart();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps the integer ionIfTDMType value to the label shown in the TDM Mode field.
	 */
	public enum TDMTypeEnum {
		unknown(0, "Unknown"),
		t1(1, "T1"),
		e1(2, "E1"),
		j1(3, "J1"),
		dS3(4, "DS3"),
		e3(5, "E3"),
		sts_1(6, "STS-1"),
		;
		
		private int value;
		private String name;
		
		/**
		 * Linear scan over the constants: 2 returns e1 ("E1"), and any unmatched value, such as 9,
		 * falls back to unknown.
		 */
		public static TDMTypeEnum fromInteger(int value) {
			TDMTypeEnum[] values = TDMTypeEnum.values();
			for (TDMTypeEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}
			
			return TDMTypeEnum.unknown;
		}

		/**
		 * Returns the display label, so widgets that hold the constant show "T1" rather than "t1".
		 */
		public String toString() {
			return name;
		}
		
		public int getValue() {
			return value;
		}
		
		public String getName() {
			return name;
		}
		
		private TDMTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
}
