/*
 * Builds the MAIN tab of a card's detail view: bordered panels show model information, system
 * configuration, device description and TDM mode, with refresh, save and help buttons underneath.
 * The constructor builds the widgets first and then binds them to SNMP objects. A PropertiesForm
 * is keyed by the card index or port index, and a TableForm reads the ifPhysAddress column.
 * fetchValues reads from the device, updateUIValues copies cached values into the widgets, and
 * setValues saves the bound properties and then fetches again. Selecting the tab that holds
 * mainPanel triggers the inherited refresh().
 */
package com.tn.ion.focalpoint.ui.ion.card.main;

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
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardC601xMainUI extends IonCardAbstractMainUI {

	private static final long serialVersionUID = -5646229608293261046L;

	private TnTextField tfSerialNumber;
	private TnTextField tfModel;
	private TnTextField tfSoftwareRevision;
	private TnTextField tfHardwareRevision;
	private TnTextField tfBootloaderRevision;
	
	protected TnTextField tfdName;
	protected TnTextField tfdUptime;
	protected TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum> cmbConfigMode;
	protected TnTextField tfNumberOfPorts;
	protected TnTextField tfMacAddr;
	
	protected TnTextField tfDeviceDescription;
	
	private TnTextField tfTdmMode;
	
	protected final FPTabbedPane tabbedPane = new FPTabbedPane();

	protected JPanel mainPanel;

	// forms
	protected PropertiesForm propForm;
	protected TableForm tableForm;

	/**
	 * The order matters. initForms passes the text fields and combo box created by initComponents
	 * to bindProperty, so the forms must be bound after the widgets exist.
	 */
	public IonCardC601xMainUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		initForms();
	}

	// *** components initialization
	protected void initComponents() {
		setLayout(new BorderLayout());

		add(tabbedPane, BorderLayout.CENTER);

		// If building the panel throws, an empty panel takes its place so the MAIN tab still
		// exists. mainPanel then keeps its earlier value, which is null during construction, so
		// refresh(int) will not match it.
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

		// The listener runs with the index of the tab about to be shown, so data is refreshed
		// before that tab becomes visible.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}

		});
		
	}
	
	/**
	 * Initialize when tab selection changing 
	 * 
	 * @param tabIndex - selected tab index
	 */
	protected void refresh(int tabIndex) {
		// isAncestorOf finds mainPanel nested at any depth under the tab's component. A container
		// that wraps mainPanel therefore still counts as the main tab, and other tabs cause no
		// refresh.
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		
		if ( mainPanel != null && container.isAncestorOf(mainPanel) ) {
			refresh();
		}
	}

	// - *** init main panel
	protected JPanel getMainPanel() {
		// The sections stack top to bottom in the order they are added, with the shared button row
		// last.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCardInfoPanel());
		mainPanel.add(getPrimarySettingsPanel());
		mainPanel.add(getDeviceDescriptionPanel());
		mainPanel.add(getTDMPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	protected JPanel getCardInfoPanel() {
		JPanel borderedPanel = null;

		JPanel itemsPanel = new BorderedPanel("Model Information");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// line 1
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		// serialNumber
		borderedPanel = new BorderedPanel("Serial Number");
		tfSerialNumber = new TnTextField();
		// This field is read-only; its value comes from the entPhysicalSerialNum binding in
		// initForms.
		tfSerialNumber.setEditable(false);
		borderedPanel.add(tfSerialNumber);
		line1.add(borderedPanel);

		// model
		borderedPanel = new BorderedPanel("Model");
		tfModel = new TnTextField();
		tfModel.setEditable(false);
		borderedPanel.add(tfModel);
		line1.add(borderedPanel);

		// Software Revision
		borderedPanel = new BorderedPanel("Software Revision");
		tfSoftwareRevision = new TnTextField();
		tfSoftwareRevision.setEditable(false);
		borderedPanel.add(tfSoftwareRevision);
		line1.add(borderedPanel);

		// Hardware Revision
		borderedPanel = new BorderedPanel("Hardware Revision");
		tfHardwareRevision = new TnTextField();
		tfHardwareRevision.setEditable(false);
		borderedPanel.add(tfHardwareRevision);
		line1.add(borderedPanel);
		
		// The bootloader field is bound to entPhysicalFirmwareRev, not to a separate bootloader
		// object.
		borderedPanel = new BorderedPanel("Bootloader Revision");
		tfBootloaderRevision = new TnTextField();
		tfBootloaderRevision.setEditable(false);
		borderedPanel.add(tfBootloaderRevision);
		line1.add(borderedPanel);

		// -- add line1
		itemsPanel.add(line1);

		// The leading FlowLayout keeps the bordered panel at its preferred width instead of
		// letting the vertical BoxLayout stretch it.
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);

		return panel;
	}
	
	
	protected JPanel getDeviceDescriptionPanel() {
		JPanel loginTypePanel = new BorderedPanel(""); // NOI18N
		loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel panel = new BorderedPanel("Device Description");

		tfDeviceDescription = new TnTextField();
		// The 64-character limit applies to the text that propForm saves to sysName, which is the
		// object this field is bound to.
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
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel,
				BoxLayout.Y_AXIS));

		// line1
		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new GridLayout2(0, 4));

		// system name
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		// The system name is the only editable field in this row, so it is written back to
		// ionDevSysName when propForm saves.
		tfdName = new TnTextField();
		borderedPanel.add(tfdName);
		line1.add(borderedPanel);

		// system uptime
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		tfdUptime = new TnTextField();
		tfdUptime.setEditable(false);
		borderedPanel.add(tfdUptime);
		line1.add(borderedPanel);

		// Configuration mode
		borderedPanel = new BorderedPanel("Configuration Mode");
		cmbConfigMode = new TnComboBox<IonAbstractCardDetailUI.ConfigurationModeEnum>();
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.software);
		cmbConfigMode.addItem(IonAbstractCardDetailUI.ConfigurationModeEnum.hardware);
		// The combo box is disabled, so it only displays the mode read from
		// ionDevConfigurationMode and never changes it.
		cmbConfigMode.setEnabled(false);
		borderedPanel.add(cmbConfigMode);
		line1.add(borderedPanel);

		// Number of ports
		borderedPanel = new BorderedPanel("Number Of Ports");
		tfNumberOfPorts = new TnTextField();
		tfNumberOfPorts.setEditable(false);
		borderedPanel.add(tfNumberOfPorts);
		line1.add(borderedPanel);

		// MAC Address
		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setEditable(false);
		borderedPanel.add(tfMacAddr);
		line1.add(borderedPanel);

		// -- add line1
		primarySettingsPanel.add(line1);

		// Button
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		TnButton btnResetUptime = new TnButton("Uptime Reset");
		TnButton btnRebootSystem = new TnButton("System Reboot");
		TnButton btnResetToFactory = new TnButton("Reset To Factory Config");
		
		configButttonPanel.add(btnResetUptime);
		configButttonPanel.add(btnRebootSystem);
		configButttonPanel.add(btnResetToFactory);
		
		//	Action about resetSysUpTime, reBootSys, factoryRest
		btnRebootSystem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rebootSystem();
			}
		});

		// After the reset, the uptime property alone is fetched and pushed into tfdUptime, so the
		// new value shows without a full refresh. Any failure is only printed.
		btnResetUptime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					resetUptime();
					String context = getSnmpContext();
					propForm.fetchProperty(MibTableDef.ionDevSysUptime,
							cardIndex, context);
					propForm.updateUIProperty(MibTableDef.ionDevSysUptime,
							cardMO.getPhysicalIndex(), context);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		btnResetToFactory.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				resetToFactory();
			}
		});
		
        // -- add button's panel
        primarySettingsPanel.add(configButttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);

		return panel;
	}
	
	// *** Panel for TDM configuration
	protected JPanel getTDMPanel() {
		JPanel lptPanel = new BorderedPanel(""); // NOI18N
		lptPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		

		JPanel panel = null;
		// TDM Mode
		panel = new BorderedPanel("TDM Mode");
		tfTdmMode = new TnTextField();
		tfTdmMode.setEditable(false);
		panel.add(tfTdmMode);
		lptPanel.add(panel);

		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		configPanel.add(lptPanel);

		return configPanel;
	}
	
	/**
	 * btnRefresh, btnSave and btnHelp are inherited, and this tab places them in its own button
	 * panel.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();

		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		

		return buttonPanel;
	}
	
		// *** forms initialization
		protected void initForms() {
			// The context is read once and reused for every binding that needs it. The entPhysical
			// bindings pass null instead.
			String context = getSnmpContext();
			
			// properties form
			propForm = new PropertiesForm(IP);
			propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev,
					cardIndex, null, tfSoftwareRevision);
			propForm.bindProperty(MibTableDef.entPhysicalHardwareRev,
					cardIndex, null, tfHardwareRevision);
			propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null,
					tfSerialNumber);
			propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null,
					tfModel);
			propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null,
					tfBootloaderRevision);
			// Unlike the other bindings, sysName is a scalar with instance "0"; it is read under
			// the card's SNMP context.
			propForm.bindProperty(MibScalarDef.sysName, "0", context, tfDeviceDescription);
			propForm.bindProperty(MibTableDef.ionDevSysName, cardIndex, context, tfdName);
			propForm.bindProperty(MibTableDef.ionDevSysUptime, cardIndex, context,
					tfdUptime);
			propForm.bindProperty(MibTableDef.ionDevConfigurationMode, cardIndex,
					context, cmbConfigMode);
			propForm.bindProperty(MibTableDef.ionDevNumOfPorts, cardIndex, context,
					tfNumberOfPorts);
			// TDM type is bound only for the child port whose port number is 1, and the loop stops
			// at the first such port. If no such port exists, tfTdmMode stays unbound and empty.
			for(MO eachChildMO : cardMO.getChildren()) {
				if( !(eachChildMO instanceof MOPort)) continue;
				MOPort portMO = (MOPort) eachChildMO;
				if(portMO.getPortNumber() == 1) {
					String portIndex = portMO.getPhysicalIndex();
					propForm.bindProperty(MibTableDef.ionIfTDMType, portIndex, context, tfTdmMode);
					break;
				}
			}

			// table form
			tableForm = new TableForm(IP);
			// The whole ifPhysAddress column is bound without an index, so every row the device
			// returns is cached.
			tableForm.bindColumn(MibTableDef.ifPhysAddress, context);
		}

		
	//	*** - forms fetch
	@Override
	protected void fetchValues() {
		// Both forms must be fetched before updateUIValues reads their caches. This method does
		// not copy anything into the widgets itself.
		propForm.fetch();
		tableForm.fetch();
	}
		
	//	*** - forms values update
	public void updateUIValues() {
		String context = getSnmpContext();
		propForm.updateUI();
		
		//	MAC Address
		try {
			// Each row overwrites tfMacAddr, so the row visited last in the map's iteration order
			// wins. With three interfaces cached, only one address remains in the field.
			Map<String, Map<MibDef, JavaValue>> dataMap = tableForm.getCachedRows(new MibDef[]{MibTableDef.ifPhysAddress });
			for(Map<MibDef, JavaValue> eachRowMap : dataMap.values()) {
				JavaValue jvMac = eachRowMap.get(MibTableDef.ifPhysAddress);
				// A row without an ifPhysAddress value makes toString throw. The catch then clears
				// the field instead of showing a stale address.
				tfMacAddr.setText( jvMac.toString() );
				// formatMacText receives the raw toString text of the value, and its result
				// replaces that text.
				tfMacAddr.setText( formatMacText(tfMacAddr.getText()) );
			}
		} catch (Exception e) {
			e.printStackTrace();
			tfMacAddr.setText("");
		}
		
		//	TDM Mode
		try {
			// The same port-1 lookup as in initForms is used here, so the cached value is read
			// under the same port index and context it was bound with.
			for(MO eachChildMO : cardMO.getChildren()) {
				if( !(eachChildMO instanceof MOPort)) continue;
				MOPort portMO = (MOPort) eachChildMO;
				if(portMO.getPortNumber() != 1) continue;
				
				String portIndex = portMO.getPhysicalIndex();
				JavaValue jvTdmType = propForm.getCachedValue(MibTableDef.ionIfTDMType, portIndex, context);
				
				// If the cached value is missing or fromInteger fails, the exception is only
				// printed and tfTdmMode keeps its previous text.
				IonAbstractCardDetailUI.TDMTypeEnum tdmType = IonAbstractCardDetailUI.TDMTypeEnum.fromInteger(jvTdmType.toInt());
				
				tfTdmMode.setText(tdmType.getName());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected boolean checkValuesToSave() {
		// This class adds no checks of its own, so the result depends only on the superclass
		// checks.
		if( !super.checkValuesToSave() ) return false;
		
		return true;
	}

	@Override
	public void setValues() {
		// properties save
		try {
			// If saving fails, an error dialog appears and the method returns without fetching, so
			// the fields keep the values the user typed. After a successful save, the values are
			// read back from the device.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();

			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// fetch after set
		fetchValues();
	}
	
}
