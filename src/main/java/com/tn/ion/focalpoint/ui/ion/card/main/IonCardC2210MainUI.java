/*
 * Builds the MAIN tab of a card detail view as a vertical stack of sections: model information,
 * system configuration with action buttons, device description, link pass-through, and the shared
 * refresh/save/help buttons. The constructor creates the widgets first and then binds each one to
 * an SNMP MIB object through a single PropertiesForm, so initComponents must run before initForms.
 * Device values go into propForm through fetchValues, and updateUIValues then copies them into the
 * widgets and reformats the MAC address. setValues writes edited fields back and re-fetches on
 * success. Switching to the tab that holds the main panel calls refresh().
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

public class IonCardC2210MainUI extends IonCardAbstractMainUI {

	private static final long serialVersionUID = -8936084539538399233L;

	/**
	 * Model Information
	 */
	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;

	/**
	 * System Configuration
	 */
	protected TnTextField tfdName;
	protected TnTextField tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts;
	protected TnTextField tfMacAddr;
	
	/**
	 * Device Description 
	 */
	protected TnTextField tfDeviceDescription;
	
	/**
	 * Link Pass Through Command
	 */
	protected TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbLinkPassThrough;

	/**
	 * Created at field initialisation, so it already exists when initComponents adds it to the
	 * layout and registers the tab listener.
	 */
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();
	protected JPanel mainPanel;
	
	/**
	 * Stays null until initForms runs; every fetch, UI update and save in this class goes through
	 * it.
	 */
	protected PropertiesForm propForm;

	public IonCardC2210MainUI(MOCard cardMO) {
		super(cardMO);
		// Must come first: initForms binds the text fields and combo boxes created here, and with
		// the order swapped it would bind null widgets.
		initComponents();
		initForms();
	}

	protected void initComponents() {
		setLayout(new BorderLayout());
		
		add(tabbedPane, BorderLayout.CENTER);

		// If building the main panel throws, the MAIN tab gets an empty panel and mainPanel keeps
		// its default null, which refresh(int) checks for.
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// Runs before each tab change with the index being switched to; it never vetoes the
		// change.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}

	protected void refresh(int tabIndex) {
	    // The component stored for a tab can wrap the panel, because tabs are added with
	    // addTabWithScrollPane, so the check below tests containment rather than identity.
	    Container container = (Container)tabbedPane.getComponentAt(tabIndex);
	    
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		}
	}
	
	/**
	 * getLinkPassThroughPanel sizes its combo from tfdName's preferred width, so
	 * getPrimarySettingsPanel must be called before it.
	 */
	protected JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getLinkPassThroughPanel());
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getCardInfoPanel()
	{
		JPanel borderedPanel = null;
		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// Line 1
		JPanel line1 = Utils.createFixedHeightJPanel();
		// Holds five read-only fields, all filled in initForms from entPhysical columns bound with
		// a null context.
		line1.setLayout(new GridLayout2(0, 4));
		
		// 1
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		// 2
		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);

		// 3
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);

		// 4
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);

		// 5
		borderedPanel = new BorderedPanel("Bootloader Revision");
		// Despite the label, this field is bound to entPhysicalFirmwareRev.
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		// add all to the main panel
		itemsPanel.add(line1);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);

		return panel;
	}
	
	protected JPanel getDeviceDescriptionPanel()
	{
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel panel = new BorderedPanel("Device Description");
		tfDeviceDescription = new TnTextField();
		// Bound to the scalar sysName, not to a description column, and input is capped at 64
		// characters.
		tfDeviceDescription.setMaxLength(64);
		panel.add(tfDeviceDescription);
		loginTypePanel.add(panel);
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);
		
		return configPanel;
	}
	
	protected JPanel getPrimarySettingsPanel()
	{
		JPanel borderedPanel = null;
		JPanel primarySettingsPanel = new BorderedPanel("System Configuration");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));

		// line 1
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		// 1
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		// The only editable field in this section; it is bound to ionDevSysName and also sets the
		// width of the link pass-through combo.
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);

		// 2
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);

		// 3
		borderedPanel = new BorderedPanel("Configuration Mode");
		// Items are added in the order software, then hardware; the combo is disabled, so it only
		// shows ionDevConfigurationMode.
		cmbConfigMode = new TnComboBox<>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);
		line1.add(borderedPanel);

		// 4
		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		// Uses setEnabled(false) rather than setEditable(false), so the field appears greyed out
		// instead of merely read-only.
		tfNumberOfPorts.setEnabled(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);
		
		// 5
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);
		
		// add all to the main panel
		primarySettingsPanel.add(line1);

		// line 2
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Each button calls an action inherited from the superclass; only the uptime reset reloads
		// a field afterwards.
		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetCounters = new TnButton("All Counters Reset");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetCounters);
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
					
					// Re-reads only ionDevSysUptime and pushes it into tfdUptime, so the new
					// uptime shows without a full refresh.
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime, cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime, cardMO.getPhysicalIndex(), context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});
		
		btnResetCounters.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetAllCounters();
			}
		});
		
		btnResetToFactory.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				resetToFactory();
			}
		});
		
		primarySettingsPanel.add(configButttonPanel);
		
		// create whole panel and add the bordered panel inside to make it leading aligned
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		
		return panel;
	}
	
	protected JPanel getLinkPassThroughPanel()
	{
		JPanel borderedPanel = null;
		// The outer bordered panel has an empty title and only groups the combo box.
		JPanel loginTypePanel = new BorderedPanel("");
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// line 1
		borderedPanel = new BorderedPanel("Link Pass Through");
		cmbLinkPassThrough = new TnComboBox<>();
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbLinkPassThrough.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// Keeps the combo's own height but takes tfdName's width, so it lines up with the name
		// field; tfdName must already exist.
		cmbLinkPassThrough.setPreferredSize(new Dimension(tfdName.getPreferredSize().width, cmbLinkPassThrough.getPreferredSize().height));
		borderedPanel.add(cmbLinkPassThrough);
		loginTypePanel.add(borderedPanel);

		// line 2
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(loginTypePanel);

		return configPanel;
	}
	
	protected JPanel getButtonPanel()
	{
		// btnRefresh, btnSave and btnHelp come from the superclass; this panel only places them.
		TnButtonPanel buttonPanel = new TnButtonPanel();

		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		return buttonPanel;
	}
	
	protected void initForms()
	{
		// The card's SNMP context applies to sysName, ifPhysAddress and the ion* columns; the
		// entPhysical columns below are bound with null instead.
		String context = getSnmpContext();	

		// IP is inherited and identifies the device that every bound property is read from and
		// written to.
		propForm = new PropertiesForm(IP);

		propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
		propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
		propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
		propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);
		// sysName is a scalar, so its instance is "0"; it is bound under the card's SNMP context.
		propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
		// Get the port 15 of the card for mac address
		int port15Index = IonPhysicalIndexParser.getPortIndex(Integer.parseInt(cardIndex), 15);
		// Integer.parseInt throws NumberFormatException if cardIndex is not numeric, and that
		// would abort construction.
		propForm.bindProperty(MibTableDef.ifPhysAddress, String.valueOf(port15Index), context, tfMacAddr);
		propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
		propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context, tfdUptime);
		propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex, context, cmbConfigMode);
		propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context, tfNumberOfPorts);
		// Link pass-through is indexed by cardIndex under the card context, like the other ion*
		// columns.
		propForm.bindProperty(MibTableDef.ionSysLinkPassThro, cardIndex, context, cmbLinkPassThrough);
	}
	
	@Override
	protected void fetchValues() {
		// Only reads the device; widgets change when updateUIValues runs.
		propForm.fetch();
	}
	
	@Override
	public void updateUIValues() {
		// updateUI writes the raw ifPhysAddress value into tfMacAddr.
		propForm.updateUI();
		
		// Format Mac Address Textfield Values
		tfMacAddr.setText(formatMacText(tfMacAddr.getText())); 
	}

	@Override
	protected boolean checkValuesToSave() {
		// No card-specific checks are added; the result is whatever the superclass decides.
		if(!super.checkValuesToSave())
			return false;
		
		return true;
	}
	
	@Override
	public void setValues() {
		try {
			// On failure the stack trace is printed, an error dialog is shown on the owning
			// window, and the method returns without re-fetching, so the edited values stay on
			// screen.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			
			return;
		}
		
		// Reloads device values into propForm after a successful save; the widgets are not updated
		// here, since updateUIValues is not called.
		fetchValues();
	}
}
