/*
 * Builds the main detail view for a card: a tabbed pane with one "MAIN" tab holding read-only
 * identity fields, system settings, an editable device description, a disabled link pass-through
 * selector and action buttons. Each widget is bound to an SNMP MIB object through one
 * PropertiesForm, so fetchValues pulls device values, updateUIValues copies them into the widgets,
 * and setValues writes edits back and then re-reads them. The constructor must build the widgets
 * before creating the bindings, because initForms hands the already created fields to the form.
 * Switching to the MAIN tab triggers a refresh of those values.
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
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
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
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

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardC4110MainUI extends IonCardAbstractMainUI {

	private static final long serialVersionUID = 6958988274075462366L;
	/**
	 * The five card identity fields are read-only and are filled from entPhysical table columns at
	 * the card index, with no SNMP context.
	 */
	private TnTextField tfSerialNumber; 
	private TnTextField tfModel; 
	private TnTextField tfSoftwareRevision; 
	private TnTextField tfHardwareRevision; 
	private TnTextField tfBootloaderRevision; 

	/**
	 * Editable, and bound to ionDevSysName under the card's SNMP context.
	 */
	protected TnTextField tfdName;								//read-write IfSnmpRW
	protected TnTextField tfdUptime;						//Read-only string
	/**
	 * Disabled after creation, so it only displays the device's configuration mode.
	 */
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;	//Read-only enum read
	protected TnTextField tfNumberOfPorts;				//Read-only integer
	/**
	 * Bound to ifPhysAddress at the index of the card's port 15, and reformatted in updateUIValues
	 * after every UI update.
	 */
	protected TnTextField tfMacAddr; //Physical port 15, ifPhysAddress
	/**
	 * Editable and limited to 64 characters; initForms binds it to sysName rather than to a device
	 * description object.
	 */
	protected TnTextField tfDeviceDescription; //read-write IfSnmpRW
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLPT; //[ Enable | Disable]
	
	/**
	 * Created at construction, so initComponents can add it and register its listener before any
	 * tab exists.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	protected JPanel mainPanel;
	/**
	 * Stays null until initForms runs, so any fetch, update or save called before the constructor
	 * finishes would fail.
	 */
	protected PropertiesForm propForm;

	public IonCardC4110MainUI(MOCard cardMO) {
		super(cardMO);
		// initComponents must come first: initForms binds the text fields and combo boxes that the
		// panel builders create, and reversing the order would bind null widgets.
		initComponents();
		initForms();
	}

	protected void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		try {
			// If building the panel throws, an empty placeholder tab is added and mainPanel stays
			// null, so refresh(int) never refreshes anything.
			this.mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);	
		} catch (Exception ex) {
			ex.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// Runs before the selected tab changes, so values are reloaded as the user moves onto the
		// target tab.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e)
					throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}
	
	protected void refresh(int tabIndex) {
		// The tab component is a scroll-pane wrapper added by addTabWithScrollPane, so
		// isAncestorOf checks whether mainPanel is nested inside it instead of comparing identity.
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if( mainPanel != null && container.isAncestorOf(mainPanel) ) {
			refresh();
			return;
		}
	}

	/**
	 * Create UI Main Panel by combining SubPanels
	 * 
	 * @return JPanel
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// The order matters beyond layout: getLinkPassThroughPanel reads tfdName's preferred
		// width, so getPrimarySettingsPanel must run before it or tfdName is still null.
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());		
		mainPanel.add(getLinkPassThroughPanel());		
		mainPanel.add(getButtonPanel());		
		return mainPanel;
	}

	/**
	 * Create Card Information Panel
	 * Serial Number
	 * Model
	 * Software Revision
	 * Hardware Revision
	 * Bootloader Revision (entPhysicalFirmwareRev)
	 * 
	 * @return JPanel
	 */
	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		
		//Line1
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0,4));

		//Serial Number
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);
		
		//Model
		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);		
		line1.add(borderedPanel);
		
		//Software Revision
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);		
		line1.add(borderedPanel);

		//Hardware Revision
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);		
		line1.add(borderedPanel);

		//Bootloader Revision
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);		
		line1.add(borderedPanel);

		itemsPanel.add(line1);

		// Wrapping the bordered group in a left-aligned FlowLayout panel keeps it at its preferred
		// width inside the vertical BoxLayout instead of letting it stretch.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	
	/**
	 * Create Device Settings Panel
	 * 
	 * Device Description
	 * 
	 * @return JPanel
	 */
	protected JPanel getDeviceDescriptionPanel() {
		// The outer border has an empty title; only the inner panel carries the "Device
		// Description" label.
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = null;

		//Device Description
		panel = new BorderedPanel("Device Description");
		tfDeviceDescription = new TnTextField();
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);
		loginTypePanel.add(panel);
		
		//Config Panel
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);

		return configPanel;
	}

	/**
	 * Create Primary Settings Panel
	 * 
	 * System Name
	 * System Uptime
	 * Configuration Mode
	 * Number Of Ports
	 * MAC Address
	 * [Uptime Reset] [System Reboot] [Reset To Factory Config] buttons
	 * 
	 * @return JPanel
	 */
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
		
		//Line1
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0,4));

		//System Name
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		tfdName = new TnTextField();		
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);
		
		//System Uptime
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);		
		line1.add(borderedPanel);
		
		//Configuration Mode
		borderedPanel = new BorderedPanel("Configuration Mode");
		cmbConfigMode = new TnComboBox<>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		// The combo box is disabled, so the user can never change the mode here; its value comes
		// only from the binding.
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);		
		line1.add(borderedPanel);

		//Number Of Ports
		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);		
		line1.add(borderedPanel);

		//MAC Address
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);		
		line1.add(borderedPanel);
		
		primarySettingsPanel.add(line1);

		//Button Panel
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		// These three buttons are local and are not kept in fields; each one's behavior is set
		// only by the listener attached below.
		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetToFactory);
		
		btnRebootSystem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
		});

		btnResetUptime.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					resetUptime();
					// After the reset, only the uptime property is re-read and pushed to its
					// widget, leaving any unsaved edits in other fields alone; failures are only
					// printed, with no dialog.
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context );
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context );
				} catch (Exception e1) {
					e1.printStackTrace();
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
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		return panel;
	}

	/**
	 * Create Link Pass Through(Enable/Disable) Panel
	 * 
	 * [ Enable | Disable]
	 * 
	 * @return JPanel
	 */
	protected JPanel getLinkPassThroughPanel() {
		JPanel lptPanel = new BorderedPanel("");
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = null;

		//LPT Settings
		panel = new BorderedPanel("Link Pass Through(LPT)");
		cmbLPT = new TnComboBox<>();
		cmbLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// The combo box takes tfdName's preferred width so the two line up visually, which
		// requires tfdName to exist already.
		cmbLPT.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbLPT.getPreferredSize().height));
		// Disabled, so link pass-through is shown but cannot be changed from this view.
		cmbLPT.setEnabled(false);
		panel.add(cmbLPT);
		lptPanel.add(panel);
		
		//Config Panel
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(lptPanel);

		return configPanel;
	}

	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		// btnRefresh, btnSave and btnHelp are not created in this class; their actions are set up
		// wherever they are defined.
		buttonPanel.add(btnRefresh);		
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}
	
	protected void initForms() {
		String context = getSnmpContext();
		// IP and cardIndex are not assigned in this class; they must already be set when the
		// constructor reaches initForms.
		propForm = new PropertiesForm(IP);
		// The five entPhysical bindings pass a null context, while every later binding uses the
		// card's SNMP context from getSnmpContext.
		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		// The device description field is bound to sysName at instance "0", under the card's SNMP
		// context.
		propForm.bindProperty(MibScalarDef.sysName,"0", context, tfDeviceDescription);
		// The MAC address is read from the physical index of port 15 on this card.
		// Integer.parseInt throws NumberFormatException if cardIndex is not numeric, which aborts
		// the constructor.
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
		propForm.bindProperty(MibTableDef.ifPhysAddress,String.valueOf(port15Index), context, tfMacAddr);
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex, context, cmbLPT);
	}
	

	/** 
	 * Read values from the properties form
	 */
	@Override
	protected void fetchValues() {
		// This only reads device values into the form; the widgets change only when updateUIValues
		// runs afterward.
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		propForm.updateUI();
		// The reformat has to follow updateUI, because updateUI writes the raw ifPhysAddress text
		// into the field and would overwrite an earlier change.
		tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
	}

	/** 
	 * Check values before sending to device
	 */
	@Override
	protected boolean checkValuesToSave() {
		// No checks are added beyond the superclass checks, so any values the superclass accepts
		// are sent to the device.
		if( !super.checkValuesToSave() ) return false;
	
		return true;
	}

	@Override
	public void setValues() {
		try {
			// On failure an error dialog appears and the method returns before re-fetching, so the
			// widgets keep the user's unsaved edits. On success every bound property is read again
			// from the device.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}		
		//Re-read values
		fetchValues();
	}

}
