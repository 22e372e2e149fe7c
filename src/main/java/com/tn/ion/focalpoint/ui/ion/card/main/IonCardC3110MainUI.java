/*
 * Builds the MAIN tab of a card's detail view: read-only identity fields, system settings with
 * reset and reboot buttons, a device description field, link pass through and remote fault detect
 * selectors, and the inherited refresh, save and help buttons. The constructor creates the widgets
 * first and then binds each one to an SNMP MIB object through a PropertiesForm, so widget creation
 * must come before binding. Fetching, UI updates and saving all go through that form, and the MAC
 * field is reformatted after each UI update. The inherited refresh() runs whenever the user
 * switches to the tab that holds the main panel.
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

/**
 * Reads the inherited fields btnRefresh, btnSave, btnHelp, cardIndex, IP and cardMO, and calls
 * inherited methods such as getSnmpContext, refresh and formatMacText.
 */
public class IonCardC3110MainUI extends IonCardAbstractMainUI {
	private static final long serialVersionUID = -8936084539538399233L;
	
	/**
	 * These identity fields are filled only through propForm bindings and are never editable.
	 */
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision, tfHardwareRevision, tfBootloaderRevision;
	
	protected TnTextField tfdName, tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts, tfMacAddr;
	protected TnTextField tfDeviceDescription ;
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLinkPassThrough, cmbRemoteFaultDetect;
	
	/**
	 * Created at field initialization, so it exists before initComponents adds it to this panel.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	/**
	 * Stays null if getMainPanel throws, which refresh(int) checks for.
	 */
	protected JPanel mainPanel;
	
	/**
	 * Assigned in initForms, so fetchValues, updateUIValues and setValues depend on the
	 * constructor having finished.
	 */
	protected PropertiesForm propForm;
	
	public IonCardC3110MainUI(MOCard cardMO) {
		super(cardMO);
		
		// Order matters: initForms binds the fields and combos created here, and binding first
		// would pass null widgets.
		initComponents();
		initForms();
	}
	
	protected void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		// If building the panel fails, a blank panel still fills the MAIN tab so the pane has its
		// tab, and mainPanel stays null.
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// The listener receives the index of the tab about to be shown and never throws the veto,
		// so it never blocks a tab change.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * Refreshes only when the target tab's component contains mainPanel; isAncestorOf matches at
	 * any depth, so a wrapper placed around mainPanel still counts.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel))
			refresh();
	}
	
	/**
	 * Sections stack top to bottom. The primary settings section must be built before the link
	 * pass through section, because the latter sizes its combos from tfdName, which would
	 * otherwise still be null.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel() );
		mainPanel.add(getLinkPassThroughPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;
		
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		
		// The five read-only fields share one grid line with four columns.
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0,4));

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
		
		// FlowLayout gives the section its preferred size and aligns it to the leading edge,
		// rather than letting the vertical BoxLayout stretch it.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);

		return panel;
	}

	
	/**
	 * The outer bordered panel has an empty title. The text field is bound to the sysName scalar
	 * in initForms, and input is capped at 64 characters.
	 */
	protected JPanel getDeviceDescriptionPanel() {
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEADING));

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
	
	protected JPanel getPrimarySettingsPanel() {
		JPanel borderedPanel = null;

		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
		
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0,4));

		// Only these two labels come from the resource bundle; the other titles are literal
		// strings.
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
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
		// Disabled, so the combo shows the device's configuration mode but the user cannot change
		// it here.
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

		// Reboot and factory reset are handed straight to inherited methods.
		btnRebootSystem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rebootSystem();
			}
		});

		// After the reset, only the uptime property is fetched again and written into tfdUptime,
		// not the whole form. Any exception is only printed, so the user sees no dialog.
		btnResetUptime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					resetUptime();
					
					String context = getSnmpContext();
					// The fetch is keyed by cardIndex and the UI update by the card's physical
					// index; both must name the same row for the new uptime to appear.
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});		

		btnResetToFactory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				resetToFactory();
			}
		});
		
		primarySettingsPanel.add(configButttonPanel );
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);

		return panel;
	}
	
	/**
	 * Both combos take the preferred width of tfdName and keep their own preferred height, so they
	 * line up with the system name field.
	 */
	protected JPanel getLinkPassThroughPanel() {
		JPanel lptPanel = new BorderedPanel("");
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panel = new BorderedPanel("Link Pass Through");
		cmbLinkPassThrough = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		cmbLinkPassThrough.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbLinkPassThrough.getPreferredSize().height));
		panel.add(cmbLinkPassThrough);
		lptPanel.add(panel);
		
		panel = new BorderedPanel("Remote Fault Detect");
		cmbRemoteFaultDetect = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbRemoteFaultDetect.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbRemoteFaultDetect.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		cmbRemoteFaultDetect.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbRemoteFaultDetect.getPreferredSize().height));
		panel.add(cmbRemoteFaultDetect);
		lptPanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(lptPanel);

		return configPanel;
	}

	/**
	 * The buttons are inherited fields; this method only places them in a button panel.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}
	
	/**
	 * The entPhysical bindings pass a null context, while every other binding uses the card's SNMP
	 * context. cardIndex must parse as an integer, otherwise Integer.parseInt throws out of the
	 * constructor.
	 */
	protected void initForms() {
		String context = getSnmpContext();
		
		propForm = new PropertiesForm(IP);

		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		
		// Unlike the other bindings, sysName is bound as a scalar with instance "0", under the
		// card's SNMP context.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription );
		
		// The MAC address is read from ifPhysAddress of the interface index derived from the card
		// index and port 15.
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);	//always use port 15.
		propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(port15Index), context, tfMacAddr);

		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex, context, cmbLinkPassThrough);
		propForm.bindProperty(MibTableDef.ionSysRemoteFaultDetect, cardIndex, context, cmbRemoteFaultDetect);
	}
	
	/**
	 * Reads every bound property from the device into the form without touching the widgets.
	 */
	@Override
	protected void fetchValues() {
		propForm.fetch();
	}
	
	/**
	 * Widgets are refreshed from the fetched values first. The MAC text is then rewritten, because
	 * formatting before updateUI would be overwritten by it.
	 */
	@Override
	public void updateUIValues() {
		propForm.updateUI();
		
		tfMacAddr.setText(formatMacText(tfMacAddr.getText()));
	}
	
	/**
	 * Adds no checks of its own; it passes on whatever the superclass decides.
	 */
	@Override
	protected boolean checkValuesToSave() {
		if (!super.checkValuesToSave())
			return false;
		
		return true;
	}

	/**
	 * On failure, an error dialog appears over this panel's window and the method returns without
	 * refetching. On success, it fetches the values again but does not push them into the widgets,
	 * which waits for updateUIValues.
	 */
	@Override
	public void setValues() {
		try {
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), 
					"Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fetchValues();
	}
}
