/*
 * Builds the Swing detail view for one port of a device: a tabbed pane holding a MAIN tab and, for
 * ports numbered above 1, a DMI tab, where each tab is reloaded just before it is selected. The
 * constructor builds the widgets first and then binds them in initForms to MIB columns of the
 * port's row through a PropertiesForm. fetchValues reads every bound column into the form's cache,
 * and updateUIValues copies the cache into the widgets and derives the Speed and Duplex text.
 * setValues writes the form back. The loopback buttons instead write table rows directly through
 * an SnmpExecuter, with Start and Stop run as long-time actions that re-fetch afterwards and
 * finish in updateUIValues.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonPortC4120MainUI extends IonPortAbstractMainUI
{
	
	private TnTextField tfCircuit;
	private TnTextField tfLink;
	private TnTextField tfSpeed;
	private TnTextField tfDuplex;
	private TnComboBox<IonAbstractDetailUI.UpDownEnum> cmbAdminStatus;
	private TnTextField tfPortMode;
	private TnTextField tfConnectorType;
	
	private TnComboBox<IonAbstractPortDetailUI.EthPhyModeEnum> cmbAdminMode;
	private TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum> cmbAutocrossMode;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum> cmbForceSpeed;
	private AutoNegoCapabilitiesPanel panCapabilities;
	private TnComboBox<IonAbstractPortDetailUI.PauseAdminModeEnum> cmbPauseAdminMode;
	private TnComboBox<IonAbstractPortDetailUI.PauseOperModeEnum> cmbPauseOperMode;
	private TnTextField tfSourcePort;
	
	private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;
	private TnTextField tfLoopbackStatus;
	
	private JPanel panParentOfLoopback;
	/**
	 * Created at declaration, so it already exists when the constructor calls initComponents.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonPortDmiUI dmiUI;
	private JPanel mainPanel;
	private JPanel panParentOfAutoNego;
	/**
	 * Kept so resetUI_AutocrossMode can take the AutoCross row out of the Port Configuration panel
	 * and put it back in.
	 */
	private JPanel panParentOfPortConfig;
	/**
	 * Holds the widget bindings and the cached SNMP values. It stays null until initForms runs.
	 */
	protected PropertiesForm propForm;
	
	/**
	 * initComponents must run before initForms, because initForms binds the widget fields that
	 * initComponents creates. In the other order, every binding would get a null widget.
	 */
	public IonPortC4120MainUI(MOPort portMO)
	{
		super(portMO);
		
		initComponents();
		initForms();
	}
	
	private void initComponents()
	{
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		//MAIN tab
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// DMI tab
		if (portMO.getPortNumber() > 1) { // Port 1 does not have DMI
			try {
				dmiUI = new IonPortDmiUI(portMO);
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			} catch (Exception e) {
				e.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}
		}
		
		// Runs before the switch with the index of the tab being selected, so its content is
		// reloaded on every selection. Nothing here throws the veto, so the switch goes ahead.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				IonPortC4120MainUI.this.refresh(e.getTargetIndex());
			}
		});

	}
	
	/**
	 * Uses isAncestorOf rather than equality, so a view is matched even when the tab holds a
	 * wrapper around it. A tab that contains neither view triggers no refresh.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		} else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
			dmiUI.refresh();
		}
	}
	
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getCircuitIDPanel());
		mainPanel.add(getPortConfigurationPanel());
		// The auto-negotiation widgets are created only for port 1. This matches updateUIValues,
		// which touches them only for port 1.
		if (portMO.getPortNumber() == 1) {
			mainPanel.add(getAutoNegoSettingsPanel());
		}
		panParentOfLoopback = getLoopbackManagementPanel();
		mainPanel.add(panParentOfLoopback);
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getCircuitIDPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
		this.tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(this.tfCircuit, "Circuit ID");

		return propPanel;
	}
	
	protected JPanel getPortConfigurationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration",
				0, 4);
		// The inner config panel is the direct container of each property row, so it is the one
		// that rows are removed from and re-inserted into.
		this.panParentOfPortConfig = propPanel.getConfigPanel();

		this.tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
		propPanel.addPropertyComponent(this.tfLink, "Link Status");

		this.cmbAdminStatus = new TnComboBox<IonAbstractDetailUI.UpDownEnum>();
		this.cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.UP);
		this.cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.Down);
		// The cardMO null check comes first, so ports with no card object keep Admin Status
		// editable.
		if (cardMO != null && cardMO.isRemoteCard() && portNumber == 2) {
			cmbAdminStatus.setEnabled(false); // port 2 of a remote card must not be shut down
		}
		propPanel.addPropertyComponent(this.cmbAdminStatus, "Admin Status");
		
		this.tfSpeed = new TnTextField();
		tfSpeed.setEditable(false);
		propPanel.addPropertyComponent(this.tfSpeed, "Speed");

		this.tfDuplex = new TnTextField();
		tfDuplex.setEditable(false);
		propPanel.addPropertyComponent(this.tfDuplex, "Duplex");
		
		this.tfPortMode = new TnTextField();
		tfPortMode.setEditable(false);
		tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);
		propPanel.addPropertyComponent(this.tfPortMode, "Port Mode");

		// Only port 1 gets the AutoCross row. It offers just AUTO, so resetUI_AutocrossMode leaves
		// it disabled and shows it only when the device reports the capability.
		if (portNumber == 1) {
			this.cmbAutocrossMode = new TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>();
			this.cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.AUTO);
			propPanel.addPropertyComponent(this.cmbAutocrossMode, "AutoCross Mode");
		}
		
		// Created for every port with one fixed mode and kept disabled. It is shown only for ports
		// other than 1, so on port 1 it is never added to a container.
		this.cmbAdminMode = new TnComboBox<IonAbstractPortDetailUI.EthPhyModeEnum>();
		if (portNumber == 1) {
			cmbAdminMode.addItem(IonAbstractPortDetailUI.EthPhyModeEnum.phy10GBase_T);
		} else {
			cmbAdminMode.addItem(IonAbstractPortDetailUI.EthPhyModeEnum.phy10GBase_auto);
		}
		this.cmbAdminMode.setEnabled(false);
		if (portNumber != 1) {
			propPanel.addPropertyComponent(this.cmbAdminMode, "Port Admin Mode");
		}
		
		this.tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(this.tfConnectorType, "Connector Type");

		return propPanel;
	}
	
	protected JPanel getAutoNegoSettingsPanel() {
		JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		JPanel configPanel = Utils.createFixedHeightJPanel();
		this.panParentOfAutoNego = configPanel;
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);
		
		// Only ENABLED is offered, so resetUI_AutoNego keeps this combo disabled.
		this.cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		this.cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
		componentPanel.add(this.cmbAutoNego);
		configPanel.add(componentPanel);
		
		this.cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
		this.cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
		this.cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
		this.cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_1);
		this.cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.gbps_10);
		BorderedPanel componentPanel1 = new BorderedPanel("Force Speed");
		componentPanel1.add(this.cmbForceSpeed);
		
		this.cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
		this.cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
		this.cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);
		BorderedPanel componentPanel2 = new BorderedPanel("Force Duplex");
		componentPanel2.add(this.cmbForceDuplex);
		
		this.panCapabilities = new AutoNegoCapabilitiesPanel(this.portMO);
		this.panCapabilities.setPreferredSize(new Dimension(configPanel.getPreferredSize().width, 
				this.panCapabilities.getPreferredSize().height));

		// A leading FlowLayout lays the bordered panel out at its preferred size, left-aligned,
		// instead of letting the vertical BoxLayout of the main panel stretch it.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		
		return panel;
	}
	
	protected JPanel getLoopbackManagementPanel()
	{
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Loopback Management", 0, 4);
		
		this.cmbLoopbackType = new TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum>();
		this.cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
		this.cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
		propPanel.addPropertyComponent(this.cmbLoopbackType,"Loopback Type");
		
		this.tfLoopbackStatus = new TnTextField();
		this.tfLoopbackStatus.setEditable(false);
		this.tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);
		propPanel.addPropertyComponent(this.tfLoopbackStatus,"Loopback Status");
		
		// The button row goes into the border panel under the loopback properties.
		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		
		propPanel.getBorderPanel().add(loopbackButton);
		
		// Save runs its single SNMP set directly in the listener.
		saveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				IonPortC4120MainUI.this.saveLoopback();
			}
		});
		
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// The string must match the name of the annotated method startLoopback below, so
				// renaming that method breaks this button.
				IonPortC4120MainUI.this.executeLongTimeAction("startLoopback");
			}
		});
		
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// The string must match the name of the annotated method stopLoopback below.
				IonPortC4120MainUI.this.executeLongTimeAction("stopLoopback");
			}
		});
		
		return propPanel;
	}

	protected JPanel getButtonPanel()
	{
		// btnRefresh, btnSave and btnHelp are not declared in this class, so they come from the
		// superclass.
		TnButtonPanel panButtons = new TnButtonPanel();
		panButtons.add(btnRefresh);
		panButtons.add(btnSave);
		panButtons.add(btnHelp);

		return panButtons;
	}
	
	/**
	 * Each binding ties one MIB column, at the row given by the port's physical index and the
	 * current SNMP context, to a widget. ionEthAutoCrossCap is bound with no widget, so it is only
	 * fetched and cached; resetUI_AutocrossMode reads that cached value.
	 */
	protected void initForms() {
		propForm = new PropertiesForm(IP);
		
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
		propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
		propForm.bindProperty(MibTableDef.ifAdminStatus, rowIndex, context, cmbAdminStatus);
		propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
		propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);
		propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, rowIndex, context, cmbAutocrossMode);
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
		propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);
		propForm.bindProperty(MibTableDef.ionIfPortifIndextoPortNum, rowIndex, context, tfSourcePort);
		propForm.bindProperty(MibTableDef.dot3PauseAdminMode, rowIndex, context, cmbPauseAdminMode);
		propForm.bindProperty(MibTableDef.dot3PauseOperMode, rowIndex, context, cmbPauseOperMode);
		propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, cmbLoopbackType);
		propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, tfLoopbackStatus);
	}
	
	/**
	 * Only reads the device into the form cache. The widgets change only when updateUIValues runs
	 * afterwards.
	 */
	@Override
	protected void fetchValues() {
		propForm.fetch();
	}
	
	/**
	 * If copying the cache into the widgets fails, the error is printed and the rest still runs,
	 * so the speed, duplex and port 1 layout updates are not skipped.
	 */
	@Override
	public void updateUIValues() {
		try {
			propForm.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		if (this.portNumber == 1) {
			resetUI_AutocrossMode();
			resetUI_AutoNego();
		}
		
		// Config Port Speed and Duplex
		try {
			// Example: on port 1, when the cached ifOperStatus equals the value of Down, both
			// fields read "Negotiating". Otherwise each cached code is turned into a name through
			// fromInteger, and other ports always take that path. Any exception, such as a missing
			// cached value or a null returned by fromInteger, blanks both fields.
			JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
			if (portNumber == 1 && IonAbstractDetailUI.UpDownEnum.Down.getValue() == jvLink.toInt()) {
				tfSpeed.setText("Negotiating");
				tfDuplex.setText("Negotiating");
			} else {
				JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
				tfSpeed.setText(IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
				JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
				tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
			}
		} catch (Exception e) {
			tfSpeed.setText("");
			tfDuplex.setText("");
		}
	}

	/**
	 * The AutoCross row is removed first and put back only when the cached capability equals 1. A
	 * device without it therefore hides the row, and repeated refreshes never leave the row in
	 * twice. The Port Mode index is read after the removal. For example, if Port Mode sits at 4,
	 * AutoCross returns at 5, directly after it.
	 */
	private void resetUI_AutocrossMode()
	{
		try {
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();
			// The cast relies on each property widget sitting inside a BorderedPanel. Any other
			// parent throws, and the catch only prints the error, leaving the row removed.
			BorderedPanel panAutoCross = (BorderedPanel)cmbAutocrossMode.getParent();
			this.panParentOfPortConfig.remove(panAutoCross);
			BorderedPanel panPortMode = (BorderedPanel)tfPortMode.getParent();
			int compIndex = getComponentIndex(panPortMode);
			
			// Config AutoCross Mode
			JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			boolean autoCrossCap = (jvAutoCrossCap.toInt() == 1);
			if (autoCrossCap) {
				this.panParentOfPortConfig.add(panAutoCross, compIndex+1);
			}
			this.panParentOfPortConfig.revalidate();
			// The combo is enabled only when it offers more than one choice, so with AUTO alone it
			// stays disabled.
			this.cmbAutocrossMode.setEnabled(cmbAutocrossMode.getItemCount() > 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The try guards against cmbAutoNego being null. Only port 1 calls this method, and only port
	 * 1 creates the combo.
	 */
	private void resetUI_AutoNego()
	{
		try {
			this.cmbAutoNego.setEnabled(cmbAutoNego.getItemCount() > 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected boolean checkValuesToSave() {
		// Adds no checks of its own beyond those of the superclass.
		if (!super.checkValuesToSave())
			return false;
		
		return true;
	}
	
	/**
	 * With no executer for IP, the method returns without saving or any message. A failed save
	 * shows an error dialog and skips the re-fetch. A successful one calls fetchValues so the
	 * cache reflects what the device now holds.
	 */
	@Override
	public void setValues() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null)
			return;
		
		try {
			propForm.save(true);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		fetchValues();
	}
	
	/**
	 * Writes the selected loopback type and a value of 1 for ionIfClearCounters in a single row
	 * set. The i-th value in valueList belongs to the i-th column, so both lists must stay in the
	 * same order. Nothing is re-fetched here, so Loopback Status changes only on the next refresh.
	 */
	protected void saveLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null)
			return;

		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		try {
			// If no item is selected, getValue throws on null. That is caught and shown as the
			// failure dialog.
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			tableColumns.add(MibTableDef.ionIfClearCounters);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
			valueList.add(new JavaValue(Integer.valueOf(1)));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Save Loopback failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
	}
	
	/**
	 * The annotation allows 5 seconds and names updateUIValues as the finishing step. The row set
	 * sends the selected type together with intiateLoopback as the status, then waits 3000 ms
	 * before fetchValues re-reads, which fits inside the timeout. A failure is reported through
	 * lastOperationFeedback instead of a dialog. fetchValues still runs afterwards so the status
	 * reflects the device.
	 */
	@LongTimeAction(timeoutSeconds=5, finishedFunctionName="updateUIValues")
	protected void startLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null)
			return;

		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		try {
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
			valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue())));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
			Thread.sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
			lastOperationFeedback = "Start Loopback failed!";
		}
		fetchValues();
	}
	
	/**
	 * Mirrors startLoopback but writes terminateLoopback as the status. It has the same 3000 ms
	 * wait inside the 5 second limit, the same feedback on failure, and always re-fetches unless
	 * no executer exists.
	 */
	@LongTimeAction(timeoutSeconds=5, finishedFunctionName="updateUIValues")
	protected void stopLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if (snmpexe == null)
			return;
		
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		try {
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum) cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(Integer.valueOf(loopbackType.getValue())));
			valueList.add(new JavaValue(Integer.valueOf(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue())));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
			Thread.sleep(3000);
		} catch (Exception e) {
			e.printStackTrace();
			lastOperationFeedback = "Stop Loopback failed!";
		}
		fetchValues();
	}
}
