/*
 * Builds a single-tab Swing view of one card and reads and writes its settings over SNMP: model
 * information, system configuration, a device description, TDM mode, and in-band loopback
 * settings. The constructor must build the widgets before initForms binds them. initForms binds
 * MIB objects to those widgets through a PropertiesForm, using the card's index or the physical
 * index of the card's port 1, and sets up a TableForm for the ifPhysAddress column. fetchValues
 * fills both forms' caches, and updateUIValues copies the cached values into the widgets. Saving
 * first validates the four loopback patterns in checkValuesToSave, then setValues writes and
 * re-fetches. Switching to the tab that holds the main panel triggers the inherited refresh().
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Relies on cardMO, cardIndex, IP, getSnmpContext, formatMacText and the refresh, save and help
 * buttons, all inherited; they must be usable when the constructor body runs.
 */
public class IonCardC612xMainUI extends IonCardAbstractMainUI {

	private static final long serialVersionUID = -5646229608293261046L;

	/**
	 * The five model-information fields are read-only and filled only through their propForm
	 * bindings.
	 */
	private TnTextField tfSerialNumber;

	private TnTextField tfModel;

	private TnTextField tfSoftwareRevision;

	private TnTextField tfHardwareRevision;

	private TnTextField tfBootloaderRevision;
    
	/**
	 * Besides holding the editable system name, this field's preferred width is used to size the
	 * combo boxes in the TDM and loopback panels. It must therefore exist before those panels are
	 * built.
	 */
	protected TnTextField tfdName;

	protected TnTextField tfdUptime;

	/**
	 * Disabled, so it only displays the configuration mode bound from ionDevConfigurationMode.
	 */
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;

	protected TnTextField tfNumberOfPorts;

	/**
	 * Not bound to propForm; updateUIValues fills it from the tableForm rows.
	 */
	protected TnTextField tfMacAddr;

	protected TnTextField tfDeviceDescription;

	/**
	 * Bound to ionIfTDMType, but updateUIValues then replaces the bound text with the TDMTypeEnum
	 * name of the cached value.
	 */
	private TnTextField tfTdmMode;
	
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTransLPT;

	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLocalLoopbackStatus;

	/**
	 * Pattern fields accept at most 8 characters; checkValuesToSave enforces the minimum lengths
	 * and the 0/1 content.
	 */
	private TnTextField tfLocalLoopbackStartPattern;

	private TnTextField tfLocalLoopbackStopPattern;

	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbPeerLoopbackStatus;

	private TnTextField tfPeerLoopbackStartPattern;

	private TnTextField tfPeerLoopbackStopPattern;

	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTimeoutStatus;
	
	/**
	 * Holds only the MAIN tab; the listener added in initComponents refreshes before a switch to
	 * it.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	
	/**
	 * Stays null if getMainPanel throws, which is why refresh(int) checks it first.
	 */
	protected JPanel mainPanel;
	
	protected PropertiesForm propForm;
	
    protected TableForm tableForm;
    
	/**
	 * Components are built before forms because bindProperty receives the widget instances;
	 * binding first would hand it unset fields.
	 */
	public IonCardC612xMainUI(MOCard cardMO) {
		super(cardMO);
		
		initComponents();
		initForms();
	}
	
	protected void initComponents() {
		setLayout(new BorderLayout());
	
		add(tabbedPane,BorderLayout.CENTER);
		
		// On failure an empty placeholder still fills the MAIN tab, so the pane keeps its tab and
		// index 0 stays valid for the listener.
		try{
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}catch (Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// Runs before the selected tab changes, so the target tab's data is reloaded as it becomes
		// visible.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * The tab component is the wrapper created by addTabWithScrollPane rather than mainPanel
	 * itself, so ancestry is tested instead of identity.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		} 
	}
	
	/**
	 * The order matters: getPrimarySettingsPanel creates tfdName, which getTDMPanel and
	 * getLoopbackPanel read for sizing. Moving those two ahead of it would dereference a null
	 * field.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getTDMPanel());
		mainPanel.add(getLoopbackPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}
	
	/**
	 * Each value sits in its own titled BorderedPanel. The outer LEADING FlowLayout keeps the
	 * group at its preferred width and left-aligned within the vertical BoxLayout.
	 */
	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		itemsPanel.add(line1);
		
		JPanel panel=Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		panel.add(itemsPanel);
		return panel;
	}
	
	/**
	 * The text is bound to the sysName scalar in initForms, and its 64-character limit is enforced
	 * by the field itself.
	 */
	protected JPanel getDeviceDescriptionPanel() {
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panel = new BorderedPanel("Device Description");
		tfDeviceDescription = new TnTextField();
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);
		loginTypePanel.add(panel);

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);
		return configPanel;
	}
	
	/**
	 * Only the name field is editable here; uptime, ports and MAC are display-only, and the
	 * configuration mode combo is disabled. The three buttons act on the device immediately,
	 * independent of Save.
	 */
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel
				.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		borderedPanel = new BorderedPanel(Utils
				.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);		
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Configuration Mode");
		cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);

		primarySettingsPanel.add(line1);

		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetToFactory);
		
		// Reboot and factory reset delegate entirely to inherited methods.
		btnRebootSystem.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
		});
		
		// After the reset, only the uptime property is re-fetched and pushed to its field, so the
		// new value shows without a full refresh. Failures are only printed, with no dialog.
		btnResetUptime.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					resetUptime();
					
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		
		btnResetToFactory.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				resetToFactory();
			}
		});
		
		primarySettingsPanel.add(configButttonPanel);

		JPanel panel=Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		panel.add(primarySettingsPanel);
		return panel;
	}
	
	/**
	 * TDM mode is read-only; the transparent LPT combo is bound to the card index, not the port.
	 */
	protected JPanel getTDMPanel() {
		JPanel lptPanel = new BorderedPanel("");
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = null;
		
		panel = new BorderedPanel("TDM Mode");
		tfTdmMode = new TnTextField();
		tfTdmMode.setEditable(false);
		panel.add(tfTdmMode);
		lptPanel.add(panel);

		panel = new BorderedPanel("Transparent LPT");
		cmbTransLPT = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbTransLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbTransLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// Matches the combo's width to tfdName so the controls line up; the height keeps the
		// combo's own preferred value.
		cmbTransLPT.setPreferredSize(
					new Dimension(tfdName.getPreferredSize().width, cmbTransLPT.getPreferredSize().height));
		panel.add(cmbTransLPT);
		lptPanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(lptPanel);
		return configPanel;
	}
	
	/**
	 * Seven loopback controls are placed in one GridLayout2 with three columns. All of them are
	 * bound to port 1 in initForms.
	 */
	protected JPanel getLoopbackPanel() {
		JPanel borderedPanel = null;
		JPanel loopbackPanel = new BorderedPanel("");
		loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 3));

		borderedPanel = new BorderedPanel("In-Band Loopback Status");
		cmbLocalLoopbackStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbLocalLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLocalLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		borderedPanel.add(cmbLocalLoopbackStatus);
		cmbLocalLoopbackStatus.setPreferredSize(
				new Dimension(tfdName.getPreferredSize().width, cmbLocalLoopbackStatus.getPreferredSize().height));
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("In-Band Loopback Start Pattern");
		tfLocalLoopbackStartPattern = new TnTextField();
		// Empty input is refused by the field, and the maxLength of 8 matches the upper bound that
		// checkPattern tests.
		tfLocalLoopbackStartPattern.setInputEmptyAllowed(false);
		tfLocalLoopbackStartPattern.setMaxLength(8);
		borderedPanel.add(tfLocalLoopbackStartPattern);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("In-Band Loopback Stop Pattern");
		tfLocalLoopbackStopPattern = new TnTextField();
		tfLocalLoopbackStopPattern.setInputEmptyAllowed(false);
		tfLocalLoopbackStopPattern.setMaxLength(8);
		borderedPanel.add(tfLocalLoopbackStopPattern);
		line1.add(borderedPanel);
	
		borderedPanel = new BorderedPanel("Peer In-Band Loopback Status");
		cmbPeerLoopbackStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbPeerLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbPeerLoopbackStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		borderedPanel.add(cmbPeerLoopbackStatus);
		cmbPeerLoopbackStatus.setPreferredSize(
				new Dimension(tfdName.getPreferredSize().width, cmbPeerLoopbackStatus.getPreferredSize().height));
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Peer In-Band Loopback Start Pattern");
		tfPeerLoopbackStartPattern = new TnTextField();
		tfPeerLoopbackStartPattern.setInputEmptyAllowed(false);
		tfPeerLoopbackStartPattern.setMaxLength(8);
		borderedPanel.add(tfPeerLoopbackStartPattern);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Peer In-Band Loopback Stop Pattern");
		tfPeerLoopbackStopPattern = new TnTextField();
		tfPeerLoopbackStopPattern.setInputEmptyAllowed(false);
		tfPeerLoopbackStopPattern.setMaxLength(8);
		borderedPanel.add(tfPeerLoopbackStopPattern);
		line1.add(borderedPanel);
		
		borderedPanel = new BorderedPanel("Timeout Status");
		cmbTimeoutStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbTimeoutStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbTimeoutStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		borderedPanel.add(cmbTimeoutStatus);
		cmbTimeoutStatus.setPreferredSize(
				new Dimension(tfdName.getPreferredSize().width, cmbTimeoutStatus.getPreferredSize().height));
		line1.add(borderedPanel);
		
		loopbackPanel.add(line1);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(loopbackPanel);
		return panel;
	}
	
	/**
	 * The three buttons are inherited; this panel only arranges them.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}
	
	/**
	 * Must run after getMainPanel has created every bound widget. The entPhysical properties are
	 * bound with a null context, while the device properties use the card's SNMP context.
	 */
	protected void initForms() {
		String context = getSnmpContext();
		
		propForm = new PropertiesForm(IP);
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		// sysName is a scalar, so its instance index is "0" rather than the card index.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionSysTransparentLPT, cardIndex, context, cmbTransLPT);

        // TDM and loopback settings are read from port 1 of the card
        for (MO eachChildMO : cardMO.getChildren()) {
            if (!(eachChildMO instanceof MOPort))
                continue;
            
            // Only the first child port whose number is 1 is used. If the card has no such port,
            // the TDM and loopback widgets stay unbound.
            MOPort portMO = (MOPort) eachChildMO;
            if (portMO.getPortNumber() != 1)
                continue;
            
            // The port's physical index, not cardIndex, indexes these per-interface objects.
            String portIndex = portMO.getPhysicalIndex();
			propForm.bindProperty(MibTableDef.ionIfTDMType, portIndex, context, tfTdmMode);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPEnable, portIndex, context, cmbLocalLoopbackStatus);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPStartPatten, portIndex, context, tfLocalLoopbackStartPattern);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPStopPatten, portIndex, context, tfLocalLoopbackStopPattern);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPEnable, portIndex, context, cmbPeerLoopbackStatus);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPStartPatten, portIndex, context, tfPeerLoopbackStartPattern);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandPEERLPStopPatten, portIndex, context, tfPeerLoopbackStopPattern);
			propForm.bindProperty(MibTableDef.ionIfTDM2InBandLPTimeoutEnable, portIndex, context, cmbTimeoutStatus);
			
			break;
		}
        
        // The whole ifPhysAddress column is fetched; updateUIValues picks from its rows.
        tableForm = new TableForm(IP);
		tableForm.bindColumn(MibTableDef.ifPhysAddress, context);
	}
	
	/**
	 * Fills the caches that updateUIValues later reads, so it must run before updateUIValues for
	 * the widgets to show current data.
	 */
	@Override
	protected void fetchValues() {
		propForm.fetch();
		tableForm.fetch();
	}
	
	@Override
	public void updateUIValues() {
		String context = getSnmpContext();
		
		propForm.updateUI();
		
        try {
            // Each row overwrites the field in turn, so the MAC shown comes from the last row in
            // the map's iteration order. The raw value is set first, then reformatted by
            // formatMacText. A missing row value throws, and the catch leaves the field blank.
            Map<String, Map<MibDef, JavaValue>> dataMap = tableForm.getCachedRows(new MibDef[] { MibTableDef.ifPhysAddress });
            
            for (Map<MibDef, JavaValue> eachRowMap : dataMap.values()) {
                JavaValue jvMac = eachRowMap.get(MibTableDef.ifPhysAddress);
                tfMacAddr.setText(jvMac.toString());
                tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tfMacAddr.setText("");
        }
		
        try {
	        for (MO eachChildMO : cardMO.getChildren()) {
	            if (!(eachChildMO instanceof MOPort))
	                continue;
	            
	            MOPort portMO = (MOPort) eachChildMO;
	            if (portMO.getPortNumber() != 1)
	                continue;
	            
	            String portIndex = portMO.getPhysicalIndex();
	            // Runs after propForm.updateUI and overwrites the text it bound with the enum
	            // name. Any exception here is only printed, leaving the field as updateUI set it.
	            JavaValue jvTdmType = propForm.getCachedValue(MibTableDef.ionIfTDMType, portIndex, context);
	            IonAbstractCardDetailUI.TDMTypeEnum tdmType = IonAbstractCardDetailUI.TDMTypeEnum.fromInteger(jvTdmType.toInt());
	            tfTdmMode.setText(tdmType.getName());
	            break;
	        }
        } catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The superclass check runs first. Each pattern is then checked in screen order, and the first
	 * failure shows its dialog and stops the save. Local patterns need 4 to 8 characters, peer
	 * patterns 5 to 8, and text is trimmed before checking.
	 */
	@Override
	protected boolean checkValuesToSave() {
		if(!super.checkValuesToSave())
			return false;
			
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
     * Tests length before content, so a pattern shows at most one dialog. For example, "1010"
     * passes for a local pattern but fails the peer minimum of 5. "10201" has a valid length but
     * fails on the '2'. An empty string fails the length test.
     */
    private boolean checkPattern(String name, String pattern, int minLen, int maxLen) {
        if (pattern.length() < minLen || pattern.length() > maxLen) {
            JOptionPane.showMessageDialog(
                SwingUtilities.getWindowAncestor(this),
                "The string length of \"" + name + "\" must be from " + minLen 
                + " to " + maxLen + ".",
                Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                JOptionPane.ERROR_MESSAGE);
            
            return false;
        }

        for (char ch : pattern.toCharArray()) {
            if (ch != '0' && ch != '1') {
                JOptionPane.showMessageDialog(
                    SwingUtilities.getWindowAncestor(this),
                    "The \"" + name
                        + "\" must be a string which only consists of 0 and 1.",
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);

                return false;
            }
        }
        
        return true;
    }

	/**
	 * A save failure shows a dialog and returns without re-fetching. On success, fetchValues
	 * reloads the caches so they reflect the device after the write.
	 */
	@Override
	public void setValues() {
		try {
			propForm.save(true);
		} catch (Exception e) {
			e.printStackTrace();
			
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Set data failed!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fetchValues();
	}
}
