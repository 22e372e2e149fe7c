/*
 * Builds a tabbed Swing detail view for one network port. The tabs are a MAIN tab of SNMP-backed
 * settings, a COUNTERS tab and, for port numbers above 1, a DMI tab. The MAIN widgets are bound to
 * MIB columns of the port's row through one PropertiesForm: fetchValues reads the values and
 * updateUIValues copies the cached values into the widgets. After each update, rows that depend on
 * other values are removed and re-added according to cached values and the Auto Negotiation
 * selection; these are AutoCross mode, Far End Fault mode, forced speed and duplex, and the
 * capabilities panel. setValues saves the form and, when auto-negotiation is selected, writes the
 * advertised capability bits with a separate SNMP set before fetching again.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC2x2xAdv;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC2x2xLOAMUI;
import com.tn.ion.focalpoint.ui.ion.port.counter.IonPortCounterDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.snmp4j.smi.OctetString;

/**
 * Port main view whose MAIN layout depends on the port number: port 1 gets AutoCross mode, an
 * editable Auto Negotiation combo and Force Speed, and port 2 gets Far End Fault mode.
 */
public class IonPortC2210MainUI extends IonPortAbstractMainUI {

	private TnTextField tfCircuit;
	private TnTextField tfLink;
	private TnTextField tfSpeed;
	private TnTextField tfDuplex;

	private TnComboBox<IonAbstractDetailUI.UpDownEnum> cmbAdminStatus;
	private TnTextField tfPortMode;
	private TnTextField tfConnectorType;

	private TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum> cmbAutocrossMode;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbFarEndFaultMode;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;

	private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum> cmbForceSpeed;

	/**
	 * Capability and advertised-bits panel; only resetUI_AutoNego attaches it to the Auto
	 * Negotiation border panel, and only while ENABLED is selected.
	 */
	private AutoNegoCapabilitiesPanel panCapabilities;

	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonPortC2x2xAdv advUI;
	private IonPortCounterDetailUI counterUI;
	private IonPortC2x2xLOAMUI loamUI;
	private IonPortDmiUI dmiUI;
	private JPanel mainPanel;

	/**
	 * Containers kept so the resetUI_ methods can remove and re-insert conditional rows: the
	 * fixed-height grid holding the Auto Negotiation combo, the bordered panel that receives the
	 * capabilities panel, and the config grid of the Port Configuration section.
	 */
	private JPanel panParentOfAutoNego;
	private JPanel panParentOfCapabilities;
	private JPanel panParentOfPortConfig;

	/**
	 * One form for every MAIN binding; its fetched values are read back through getCachedValue by
	 * the update, layout and save code.
	 */
	protected PropertiesForm propForm;

	public IonPortC2210MainUI(final MOPort portMO) {
		super(portMO);
		// initForms binds the widgets created here, so it must run second; in the other order
		// every binding would receive null widgets.
		initComponents();
		initForms();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(this.tabbedPane, BorderLayout.CENTER);
		// 1 MAIN panel
		try {
			// If building a tab fails, the error is printed and an empty panel takes its place so
			// the later tabs are still added. For MAIN, mainPanel then stays null and refresh(int)
			// never refreshes that tab.
			mainPanel = this.getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (final Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel()); // emptyPanel
		}
		// COUNTERS
		try {
			this.counterUI = new IonPortCounterDetailUI(this.portMO);
			tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);
		} catch (final Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("COUNTERS", new JPanel());
		}

		// DMI
		if (this.portMO.getPortNumber() > 1) {
			try {
				dmiUI = new IonPortDmiUI(this.portMO);
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			} catch (final Exception e1) {
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}
		}
		// Runs before the selection moves, so the tab about to be shown is refreshed first; it
		// never throws the veto exception.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}

	/**
	 * Maps a tab index to the view to refresh. Each tab holds its view inside a wrapper added by
	 * addTabWithScrollPane, so the test is isAncestorOf rather than identity. Example: index 1
	 * finds the COUNTERS container, which contains counterUI, so only counterUI.refresh() runs; an
	 * empty placeholder tab matches nothing.
	 */
	protected void refresh(int i) {
		Container container = (Container) this.tabbedPane.getComponentAt(i);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
			// DMI
		} else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
			dmiUI.refresh();
			// counters
		} else if (counterUI != null && container.isAncestorOf(counterUI)) {
			counterUI.refresh();
		}
	}

	// =============== mainPanel area
	// ============================================

	private JPanel getMainPanel() {
		// Sections stack vertically in this order: circuit ID, port configuration,
		// auto-negotiation, buttons.
		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.add(getCircuitIDPanel());
		mainPanel.add(getPortConfigurationPanel());
		mainPanel.add(getAutoNegoSettingsPanel());
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	protected JPanel getCircuitIDPanel() {
		// Circuit ID
		final PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", JLabel.CENTER, 4);
		this.tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(this.tfCircuit, "Circuit ID");

		return propPanel;
	}

	protected JPanel getPortConfigurationPanel() {
		// Port Configuration
		final PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", JLabel.CENTER, 4);
		// Kept so resetUI_AutocrossMode and resetUI_FarEndFaultMode can insert their rows into
		// this grid.
		panParentOfPortConfig = propPanel.getConfigPanel();
		this.tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
		propPanel.addPropertyComponent(tfLink, "Link Status");
		// AdminStatus
		this.cmbAdminStatus = new TnComboBox<IonAbstractDetailUI.UpDownEnum>();
		cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.UP);
		cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.Down);
		propPanel.addPropertyComponent(cmbAdminStatus, "Admin Status");
		// Speed
		this.tfSpeed = new TnTextField();
		tfSpeed.setEditable(false);
		propPanel.addPropertyComponent(tfSpeed, "Speed");
		// Duplex
		this.tfDuplex = new TnTextField();
		tfDuplex.setEditable(false);
		propPanel.addPropertyComponent(tfDuplex, "Duplex");
		// PortMode
		this.tfPortMode = new TnTextField();
		tfPortMode.setEditable(false);
		this.tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);
		propPanel.addPropertyComponent(tfPortMode, "Port Mode");
		// AutoCrossMode
		if (this.portNumber == 1) {
			this.cmbAutocrossMode = new TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>();
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDI);
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDIX);
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.AUTO);
			propPanel.addPropertyComponent(cmbAutocrossMode, "AutoCross Mode");
		}

		if (this.portNumber == 2) {
			// FarEndFault
			this.cmbFarEndFaultMode = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
			cmbFarEndFaultMode.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
			cmbFarEndFaultMode.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
			propPanel.addPropertyComponent(cmbFarEndFaultMode, "Far End Fault Mode");
		}
		// Connector Type
		this.tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(tfConnectorType, "Connector Type");

		return propPanel;
	}

	protected JPanel getAutoNegoSettingsPanel() {
		// Auto Negotiation Settings
		final JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
		// Kept as the target where resetUI_AutoNego adds or removes the capabilities panel.
		panParentOfCapabilities = borderPanel;
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));

		// left-top
		final JPanel configPanel = Utils.createFixedHeightJPanel();
		panParentOfAutoNego = configPanel;
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);
		// AutoNego
		this.cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// Only port 1 lets the user switch auto-negotiation; other ports just display the bound
		// value.
		cmbAutoNego.setEnabled(this.portNumber == 1);
		// Re-lays out the section whenever the selection changes, including changes made when
		// bound values are loaded.
		cmbAutoNego.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final java.awt.event.ItemEvent e) {
				resetUI_AutoNego();
			}
		});
		final BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
		componentPanel.add(cmbAutoNego);
		configPanel.add(componentPanel);

		// Force Speed (added to the layout by resetUI_AutoNego)
		this.cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
		cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
		cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
		final BorderedPanel componentPanel1 = new BorderedPanel("Force Speed");
		componentPanel1.add(cmbForceSpeed);

		// Force Duplex (added to the layout by resetUI_AutoNego)
		this.cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
		cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
		cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);
		final BorderedPanel componentPanel2 = new BorderedPanel("Force Duplex");
		componentPanel2.add(cmbForceDuplex);

		// right part: AutoNegoCapabilitiesPanel
		this.panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
		panCapabilities.setPreferredSize(new java.awt.Dimension(configPanel.getPreferredSize().width,
				panCapabilities.getPreferredSize().height));

		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}

	/**
	 * The buttons come from the parent class; this method only places them.
	 */
	protected JPanel getButtonPanel() {
		final TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}

	protected void initForms() {
		// The form targets the device address IP held by the parent class.
		this.propForm = new PropertiesForm(IP);
		// Every binding uses the port's physical index as its row. The ifMau columns append ".1",
		// so an index of "3" becomes "3.1". Bindings with a null widget are fetched only so they
		// can be read through getCachedValue. The port-specific combo this port did not create is
		// also null and is bound in the same way.
		final String rowIndex = this.portMO.getPhysicalIndex();
		final String context = getSnmpContext();

		// Circuit ID
		propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
		// Link Status
		propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
		// AdminStatus
		propForm.bindProperty(MibTableDef.ifAdminStatus, rowIndex, context, cmbAdminStatus);
		// Port Mode
		propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
		// AutoCrossCap 1-true
		propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);

		// Connector Type
		propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);

		// AutoCross Mode
		propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, rowIndex, context, cmbAutocrossMode);
		// FarEndFault
		propForm.bindProperty(MibTableDef.ionEthFarEndFaultMode, rowIndex, context, cmbFarEndFaultMode);
		// autoNego
		propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, rowIndex + ".1", context, cmbAutoNego);
		// Force Speed
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
		// Force Duplex
		propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);
		// ifMauAutoNegCapabilityBits
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex + ".1", context, null);
		// ifMauAutoNegCapAdvertisedBits
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex + ".1", context, null);

	}

	@Override
	protected void fetchValues() {
		// Only fills the form's cache; updateUIValues must run afterwards to show the values.
		propForm.fetch();
	}

	/**
	 * read values and update UI
	 */
	@Override
	public void updateUIValues() {
		try {
			// A failure here is printed and the update goes on, so the layout and derived fields
			// still use whatever values are cached.
			propForm.updateUI();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}

		final String rowIndex = this.portMO.getPhysicalIndex();
		final String context = getSnmpContext();
		// Layout resets come after propForm.updateUI because they read the freshly set Auto
		// Negotiation selection and cached values.
		if (this.portNumber == 1) {
			resetUI_AutocrossMode();
		}
		if (this.portNumber == 2) {
			resetUI_FarEndFaultMode();
		}
		resetUI_AutoNego();

		// Speed Duplex
		try {
			// Example: link Down with auto-negotiation ENABLED shows "Negotiating" in both fields.
			// Link Up, or auto-negotiation not enabled, shows the names that fromInteger gives for
			// the cached ionEthInterfaceSpeed and ionEthInterfaceDuplex values. Any exception in
			// this block, such as a null cached value, clears both fields.
			final JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
			final JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus, rowIndex + ".1",
					context);
			if (IonAbstractDetailUI.UpDownEnum.Down.getValue() == jvLink.toInt()
					&& IonAbstractDetailUI.EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt()) {
				tfSpeed.setText("Negotiating");
				tfDuplex.setText("Negotiating");
			} else {
				final JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
				tfSpeed.setText(IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
				final JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
				tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
			}
		} catch (final Exception e) {
			tfSpeed.setText("");
			tfDuplex.setText("");
		}

		// Capability
		try {
			// Both bit sets come from the ".1" MAU row fetched with null widgets and reach the
			// panel as strings; a failure is only printed and leaves the panel as it was.
			final JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex + ".1",
					context);
			final JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits,
					rowIndex + ".1", context);
			panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called only for port 1, where cmbAutocrossMode exists. The cast assumes each property widget
	 * sits in its own BorderedPanel inside the config grid.
	 */
	private void resetUI_AutocrossMode() {
		try {
			final String rowIndex = this.portMO.getPhysicalIndex();
			final String context = getSnmpContext();

			final BorderedPanel panAutoCross = (BorderedPanel) cmbAutocrossMode.getParent();
			// Removing first makes the method repeatable, so the row appears at most once after
			// any number of updates.
			panParentOfPortConfig.remove(panAutoCross);
			final BorderedPanel panPortMode = (BorderedPanel) tfPortMode.getParent();
			final int compIndex = getComponentIndex(panPortMode);
			// autocross mode is shown only when the port has the AutoCross capability
			final JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			// The capability value 1 means the port is capable; any other value, including a
			// missing one that throws, keeps the row hidden.
			final boolean autoCrossCap = jvAutoCrossCap.toInt() == 1;
			if (autoCrossCap) {
				// Inserted at one past the index getComponentIndex gives for the Port Mode panel.
				panParentOfPortConfig.add(panAutoCross, compIndex + 1);
			}
			panParentOfPortConfig.revalidate();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Mirror of resetUI_AutocrossMode for port 2: the Far End Fault row is shown only when the
	 * cached AutoCross capability is not 1.
	 */
	private void resetUI_FarEndFaultMode() {
		try {
			final String rowIndex = this.portMO.getPhysicalIndex();
			final String context = getSnmpContext();
			final BorderedPanel panFarEndFault = (BorderedPanel) cmbFarEndFaultMode.getParent();
			panParentOfPortConfig.remove(panFarEndFault);
			final BorderedPanel panPortMode = (BorderedPanel) tfPortMode.getParent();
			final int compIndex = getComponentIndex(panPortMode);

			// far end fault mode is shown only without the AutoCross capability
			final JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			final boolean autoCrossCap = jvAutoCrossCap.toInt() == 1;
			if (!autoCrossCap) {
				panParentOfPortConfig.add(panFarEndFault, compIndex + 1);
			}
			panParentOfPortConfig.revalidate();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Runs from the combo listener and from updateUIValues. With ENABLED selected only the
	 * capabilities panel is shown. Otherwise Force Duplex is shown, plus Force Speed on port 1
	 * only. All three panels are removed first so repeated calls do not duplicate them.
	 */
	private void resetUI_AutoNego() {
		final IonAbstractDetailUI.EnableDisableEnum autoNego = (IonAbstractDetailUI.EnableDisableEnum) cmbAutoNego
				.getSelectedItem();
		try {
			final BorderedPanel panAutoSpeed = (BorderedPanel) cmbForceSpeed.getParent();
			final BorderedPanel panAutoDuplex = (BorderedPanel) cmbForceDuplex.getParent();
			this.panParentOfAutoNego.remove(panAutoSpeed);
			this.panParentOfAutoNego.remove(panAutoDuplex);
			this.panParentOfCapabilities.remove(panCapabilities);

			if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(autoNego)) {
				this.panParentOfCapabilities.add(panCapabilities);
				this.panParentOfCapabilities.revalidate();
			} else {
				if (this.portNumber == 1) {
					this.panParentOfAutoNego.add(panAutoSpeed);
				}
				this.panParentOfAutoNego.add(panAutoDuplex);
			}
			this.panParentOfAutoNego.revalidate();
		} catch (final Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected boolean checkValuesToSave() {
		if (!super.checkValuesToSave()) {
			return false;
		}
		return true;
	}

	/**
	 * set values..
	 */
	@Override
	public void setValues() {
		// Saves in two steps. First the bound form, then the advertised capability bits as a
		// separate SNMP set. Finally a fresh fetch runs.
		final String rowIndex = portMO.getPhysicalIndex();
		final String context = getSnmpContext();
		final SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// With no SNMP executer for IP, nothing is written and no message is shown.
		if (snmpexe == null) {
			return;
		}

		try {
			// A failed form save shows an error and returns before the advertised bits are written
			// and before the fetch.
			propForm.save(true);
		} catch (final Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// advertised bits
		try {
			// Follows the combo's current selection, not the cached value, so turning
			// auto-negotiation on and saving writes the bits in the same call.
			if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem())) {
				final String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
				final JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits,
						rowIndex + ".1", context);
				// The comparison ignores case, and the write is skipped when the bits are
				// unchanged or no cached value exists.
				if (jvOldAdvBits != null && jvOldAdvBits.toString() != null
						&& !advBits.equals(jvOldAdvBits.toString().toUpperCase())) {
					// set advertised...
					final byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
					// The new value is the panel's string parsed by OctetString.fromHexString and
					// sent as raw bytes to the ".1" MAU row.
					final JavaValue jvNewAdvBits = new JavaValue(bytes);
					snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, rowIndex + ".1",
							context);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set Advertised Capabilities failed!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Reached only when both steps succeed. It refills the cache only; the widgets change when
		// updateUIValues runs next.
		fetchValues();
	}

}
