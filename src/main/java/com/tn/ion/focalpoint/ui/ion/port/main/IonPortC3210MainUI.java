/*
 * Builds the tabbed detail view for one port: MAIN, ADVANCED and COUNTERS tabs, plus a DMI tab
 * when the port number is above 1. The MAIN tab's widgets are bound to SNMP objects through a
 * PropertiesForm, and a TableForm fills the cable test table. fetchValues loads both forms, and
 * updateUIValues copies the cached values into the widgets. updateUIValues also adds or removes
 * sub-panels depending on the autocross capability and the auto negotiation state. setValues saves
 * the bound values, writes the advertised capability bits as a separate SNMP set, and refetches.
 * Switching tabs refreshes only the tab being opened.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonPortC2x2xLOAMUI;
import com.tn.ion.focalpoint.ui.ion.port.advanced.IonPortC3210AdvancedUI;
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
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.snmp4j.smi.OctetString;

/**
 *	Port main panel with MAIN, ADVANCED, COUNTERS and DMI tabs
 */
@SuppressWarnings("serial")
public class IonPortC3210MainUI extends IonPortAbstractMainUI {
	private TnTextField tfCircuit, tfLink, tfSpeed, tfDuplex, tfPortMode, tfConnectorType;
	private TnTextField tfSourcePort;
	private TnComboBox<IonAbstractDetailUI.UpDownEnum> cmbAdminStatus;
	private TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum> cmbAutocrossMode;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAutoNego;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum> cmbForceSpeed;
	/**
	 * Shown only while auto negotiation is ENABLED on port 1; resetUI_AutoNego adds and removes
	 * it.
	 */
	private AutoNegoCapabilitiesPanel panCapabilities;
	/**
	 * Created only by getVirtualCableTestPanel, which getMainPanel calls for port 1 alone, so on
	 * other ports this field and tableModelTDR stay null.
	 */
	private JTable tableTDR;
	private DefaultTableModel tableModelTDR;
	private JButton btnTDR;
	private TnComboBox<IonAbstractPortDetailUI.PauseAdminModeEnum> cmbPauseAdminMode;
	private TnComboBox<IonAbstractPortDetailUI.PauseOperModeEnum> cmbPauseOperMode;
	private PortForwardSettingsPanel panForwardSetting;
	
	/**
	 * Built at field initialisation so that it already exists when initComponents adds it and the
	 * tab listener reads it.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonPortC3210AdvancedUI advUI;
	private IonPortCounterDetailUI counterUI;
	private IonPortC2x2xLOAMUI loamUI;
	private IonPortDmiUI dmiUI;
	/**
	 * The three panParentOf* containers are the parents from which the resetUI methods remove and
	 * re-add sub-panels, so they must keep pointing at the panels really on screen.
	 */
	private JPanel mainPanel, panParentOfAutoNego, panParentOfCapabilities, panParentOfPortConfig;
	
	/**
	 * propForm holds the per-port scalar values and their cache; tableForm holds the cable test
	 * rows.
	 */
	protected PropertiesForm propForm;
	protected TableForm tableForm;

	/**
	 * initComponents must run before initForms, because binding uses the widget fields created
	 * while building the MAIN tab; any widget still null at that point is bound as null.
	 */
	public IonPortC3210MainUI(MOPort portMO) {
		super(portMO);
		initComponents();
		initForms();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);
		
		//MAIN Tab
		try {
			// Each tab is built in its own try block, so a failure in one panel leaves an empty
			// placeholder tab and the other tabs are still added in the same order.
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch (Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		//ADVANCED Tab
		try {
			advUI = new IonPortC3210AdvancedUI(portMO);
			tabbedPane.addTabWithScrollPane("ADVANCED", advUI);
		} catch (Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("ADVANCED", new JPanel());
		}
		
		//COUNTERS Tab
		try {
			counterUI = new IonPortCounterDetailUI(portMO);
			tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);
		} catch (Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("COUNTERS", new JPanel());
		}
		
		//Port 1 has no DMI info
		if (portMO.getPortNumber() > 1) {
			//DMI Tab
			try {
				dmiUI = new IonPortDmiUI(portMO);
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			} catch (Exception e) {
				e.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}
		}
		
		// Runs before the selected tab changes and loads data for the target tab only, so each tab
		// is refreshed when it is opened rather than all at once.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				IonPortC3210MainUI.this.refresh(e.getTargetIndex());
			}					
		});
		
	}
	
	/**
	 * The tab component can wrap the panel in a scroll pane, so isAncestorOf is used to find which
	 * panel it holds instead of an identity check. A placeholder JPanel from a failed tab matches
	 * no branch and nothing is refreshed. The MAIN branch calls the inherited no-argument refresh.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
			
		} else if (advUI != null && container.isAncestorOf(advUI)) {
			advUI.refresh();
			
		} else if (counterUI != null && container.isAncestorOf(counterUI)) {
			counterUI.refresh();
			
		} else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
			dmiUI.refresh();
			
		}
	}
	
	/**
	 * The local mainPanel shadows the field, and initComponents stores the returned panel in the
	 * field. Sections are stacked top to bottom, with the cable test section only on port 1.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCircuitIDPanel());
		mainPanel.add(getPortConfigurationPanel());
		mainPanel.add(getAutoNegoSettingsPanel());
		mainPanel.add(getPortForwardManagementPanel());
		
		if (portMO.getPortNumber() == 1) {
			//Port1 - Has Cable Virtual Test Panel
			mainPanel.add(getVirtualCableTestPanel());
		}
		
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getCircuitIDPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
		
		tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(tfCircuit, "Circuit ID");
		
		return propPanel;
	}
	
	protected JPanel getPortConfigurationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);
		// Kept so resetUI_AutocrossMode can take the AutoCross Mode entry out of this grid and put
		// it back.
		panParentOfPortConfig = propPanel.getConfigPanel();
		
		tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
		propPanel.addPropertyComponent(tfLink, "Link Status");
		
		cmbAdminStatus = new TnComboBox<IonAbstractDetailUI.UpDownEnum>();
		cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.UP);
		cmbAdminStatus.addItem(IonAbstractDetailUI.UpDownEnum.Down);
		propPanel.addPropertyComponent(cmbAdminStatus, "Admin Status");
		
		tfSpeed = new TnTextField();
		tfSpeed.setEditable(false);
		propPanel.addPropertyComponent(tfSpeed, "Speed");
		
		tfDuplex = new TnTextField();
		tfDuplex.setEditable(false);
		propPanel.addPropertyComponent(tfDuplex, "Duplex");
		
		tfPortMode = new TnTextField();
		tfPortMode.setEditable(false);
		tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);
		propPanel.addPropertyComponent(tfPortMode, "Port Mode");
		
		// The autocross combo exists only on port 1; on other ports the field stays null, and
		// updateUIValues never calls resetUI_AutocrossMode for them.
		if (portNumber == 1) {
			cmbAutocrossMode = new TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>();
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDI);
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDIX);
			cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.AUTO);
			propPanel.addPropertyComponent(cmbAutocrossMode, "AutoCross Mode");
		}

		tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(tfConnectorType, "Connector Type");
		
		return propPanel;
	}
	
	protected JPanel getAutoNegoSettingsPanel() {
		JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
		panParentOfCapabilities = borderPanel;
		// The capabilities panel is added below configPanel inside this vertical box when auto
		// negotiation is enabled.
		panParentOfCapabilities.setLayout(new BoxLayout(panParentOfCapabilities, BoxLayout.Y_AXIS));
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		panParentOfAutoNego = configPanel;
		panParentOfAutoNego.setLayout(new GridLayout2(0,4));
		panParentOfCapabilities.add(configPanel);
		
		{	//auto nego
			cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
			cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
			cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
			// Auto negotiation can be edited only on port 1; other ports show the value read-only.
			cmbAutoNego.setEnabled(portNumber == 1);
			cmbAutoNego.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					// Re-lays out the force speed, force duplex and capabilities panels on every
					// selection change.
					IonPortC3210MainUI.this.resetUI_AutoNego();
				}				
			});
			
			BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
			componentPanel.add(cmbAutoNego);
			configPanel.add(componentPanel);
		}

		{	//force speed, added to the config panel by resetUI_AutoNego
			// Its BorderedPanel is built but not placed here. resetUI_AutoNego finds it through
			// getParent and casts it to BorderedPanel, so the combo must stay the direct child of
			// that panel.
			cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
			cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
			cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);
			
			BorderedPanel componentPanel = new BorderedPanel("Force Speed");
			componentPanel.add(cmbForceSpeed);
		}
		
		{	//force duplex, added to the config panel by resetUI_AutoNego
			cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
			cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
			cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);
			
			BorderedPanel componentPanel = new BorderedPanel("Force Duplex");
			componentPanel.add(cmbForceDuplex);
		}
		
		{	//AN.1 Capabilities
			// At this point configPanel contains only the Auto Negotiation panel, so the
			// capabilities panel is sized to that width and keeps its own preferred height.
			panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
			//set AN.1 Capabilities panel's width same as the auto nego settings panel
			panCapabilities.setPreferredSize(new Dimension(configPanel.getPreferredSize().width,
					panCapabilities.getPreferredSize().height));
		}
		
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	protected JPanel getPortForwardManagementPanel() {
		JPanel borderPanel = new BorderedPanel("Port Forward Management");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		borderPanel.add(configPanel);
		
		{	//source port
			tfSourcePort = new TnTextField();
			tfSourcePort.setEditable(false);
			
			BorderedPanel componentPanel = new BorderedPanel("Source Port");
			componentPanel.add(tfSourcePort);
			
			configPanel.add(componentPanel);
		}
		
		{	//forward settings
			// The panel is given this port's number and the number of children of the card object.
			panForwardSetting = new PortForwardSettingsPanel(portNumber, cardMO.getChildrenSize(), false);
			configPanel.add(panForwardSetting);
		}
		
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	protected JPanel getVirtualCableTestPanel() {
		JPanel borderPanel = new BorderedPanel("Virtual Cable Test");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		// The three headers match the three entries that the row builder puts in each row vector,
		// in the same order.
		String[] colunmNames = new String[] { "Index", "Status", "Distance To Fault" };
		tableModelTDR = new DefaultTableModel();
		tableModelTDR.setColumnIdentifiers(colunmNames);
		
		tableTDR = new JTable(tableModelTDR);
		tableTDR.getTableHeader().setReorderingAllowed(false);
		tableTDR.setDragEnabled(false);	//No Drag to reorder the table
		tableTDR.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableTDR.clearSelection();
		
		Dimension vps = tableTDR.getPreferredScrollableViewportSize();
		// The viewport shows five rows; with a row height of 16 pixels that is 80 pixels tall,
		// with a fixed width of 600.
		vps.height = tableTDR.getRowHeight() * 5;
		vps.width = 600;
		tableTDR.setPreferredScrollableViewportSize(vps);
		
		// Adjust Column width
		TableColumnModel colModel = tableTDR.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(75);
		colModel.getColumn(1).setPreferredWidth(75);
		colModel.getColumn(2).setPreferredWidth(175);

		JScrollPane thePanel = new JScrollPane(tableTDR);
		borderPanel.add(thePanel);
		
		JPanel testFixBtn = Utils.createFixedHeightJPanel();
		testFixBtn.setLayout(new FlowLayout(FlowLayout.LEADING));
		btnTDR = new JButton("Virtual Cable Test");
		// This button is the only trigger for the cable test in this view; the work goes through
		// the inherited long-action helper by name rather than running inline.
		btnTDR.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IonPortC3210MainUI.this.executeLongTimeAction("doVirtualCableTest");
			}
		});
		testFixBtn.add(btnTDR);
		borderPanel.add(testFixBtn);
		
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	/**
	 * btnRefresh, btnSave and btnHelp are fields inherited from the superclass.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}
	
	/**
	 * Every property uses the port's physical index as its row index. The MAU objects (auto
	 * negotiation status and capability bits) add ".1" to it, so physical index "3" becomes "3.1".
	 * Properties bound with a null widget are only fetched into the cache, where updateUIValues
	 * and setValues read them with getCachedValue.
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
		propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, rowIndex + ".1", context, cmbAutoNego);
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
		propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex + ".1", context, null);
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex + ".1", context, null);
		propForm.bindProperty(MibTableDef.ionIfPortifIndextoPortNum, rowIndex, context, tfSourcePort);
		propForm.bindProperty(MibTableDef.dot3PauseAdminMode, rowIndex, context, cmbPauseAdminMode);
		propForm.bindProperty(MibTableDef.dot3PauseOperMode, rowIndex, context, cmbPauseOperMode);
		propForm.bindProperty(MibTableDef.ionIfFwdPortList, rowIndex, context, panForwardSetting);
		
		// Three SNMP columns are fetched, but each table row is built by the row builder below
		// rather than by a direct column copy. The pair label comes from the SNMP row index, and
		// the distance combines two columns.
		tableForm = new TableForm(IP, tableModelTDR);
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairStatus, context);
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairDistToFault, context);
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairLengthUnit, context);
		tableForm.setTabelRowBuilder(new TabelRowBuilder() {
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				Vector<Object> rowVec = new Vector<Object>();
				
				JavaValue jvStatus = rowCacheMap.get(MibTableDef.ionIfTDRResultPairStatus);
				JavaValue jvFault = rowCacheMap.get(MibTableDef.ionIfTDRResultPairDistToFault);
				JavaValue jvLenUnit = rowCacheMap.get(MibTableDef.ionIfTDRResultPairLengthUnit);
				
				// fromInteger can return null for an unknown code, which leaves the Status cell
				// empty.
				IonAbstractPortDetailUI.TDRResultPairStatusEnum status = IonAbstractPortDetailUI.TDRResultPairStatusEnum.fromInteger(jvStatus.toInt());
				
				rowVec.add(getPairIndex(snmpRowIndex));
				rowVec.add((status == null) ? "" : status.getName());
				rowVec.add(getPairDistanceToFault(jvFault, jvLenUnit));

				return rowVec;
			}
			
			// Maps the last part of the SNMP row index to a wire pair label, e.g. "5.2" gives
			// "Pair 3 to 6"; any ending other than .1 to .4 gives an empty label.
			private String getPairIndex(String snmpRowIndex) {
				try {
					//row index ends with .1, .2, .3 or .4
					return (snmpRowIndex.endsWith(".1")) ? "Pair 1 to 2" : 
						(snmpRowIndex.endsWith(".2") ? "Pair 3 to 6" :
						(snmpRowIndex.endsWith(".3") ? "Pair 4 to 5" :
						(snmpRowIndex.endsWith(".4") ? "Pair 7 to 8" : "")));
				} catch(Exception e) {
					e.printStackTrace();
					return "";
				}
			}
			
			// Returns an empty string when either value is missing, the distance is negative, or
			// converting the unit fails. Otherwise it joins the distance and the unit name, e.g.
			// distance 12 with a known unit code gives "12" followed by that unit's name.
			private String getPairDistanceToFault(JavaValue jvFault, JavaValue jvLenUnit) {
				if (jvFault == null || jvLenUnit == null) return "";
				try {
					if (jvFault.toInt() < 0) {
						return "";	//No Fault
					}
					IonAbstractPortDetailUI.TDRResultPairLengthUnitEnum lenUnit = IonAbstractPortDetailUI.TDRResultPairLengthUnitEnum.fromInteger(jvLenUnit.toInt());
					return jvFault.toString() + " " + lenUnit.getName();
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
		});
		
	}
	
	
	/**
	 * Only loads the forms; the widgets change when updateUIValues runs afterwards.
	 */
	@Override
	protected void fetchValues() {
		propForm.fetch();
		tableForm.fetch();
	}

	/**
	 * propForm.updateUI must run first, because resetUI_AutoNego below reads the combo selection
	 * it sets, and the speed, duplex and capability steps read the same cache.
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
		
		if (portNumber == 1) {
			resetUI_AutocrossMode();
		}
		
		JavaValue jvCapBits, jvAdvBits;

		// Called unconditionally, so the force speed, force duplex and capabilities panels match
		// the current selection on every port.
		resetUI_AutoNego();
		
		try {	//Speed and Duplex
			JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
			JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus, rowIndex + ".1", context);
			// When the link is down and auto negotiation is enabled there is no settled speed or
			// duplex yet, so both fields show "Negotiating" instead of the cached interface
			// values.
			if (IonAbstractDetailUI.UpDownEnum.Down.getValue() == jvLink.toInt() && IonAbstractDetailUI.EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt()) {
				tfSpeed.setText("Negotiating");
				tfDuplex.setText("Negotiating");
				
			} else {
				JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
				// fromInteger may return null for an unknown code; the NullPointerException is
				// caught below and blanks both fields.
				tfSpeed.setText(IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
				
				JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
				tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
			}
		} catch (Exception e) {
			tfSpeed.setText("");
			tfDuplex.setText("");
		}
		
		try {	//Autonegotiation Capabilities
			jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex + ".1", context);
			jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex + ".1", context);
			// Both bit sets are passed as strings; any failure, such as a missing cached value,
			// leaves the capabilities panel unchanged.
			panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The cable test table is updated last, after all the scalar widgets.
		tableForm.updateUI();
	}
	
	/**
	 * reset autocross mode panel
	 */
	private void resetUI_AutocrossMode() {
		try {
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();
			
			// The AutoCross entry is always removed first, so repeated calls never add it twice;
			// Container.remove does nothing if the entry is already absent.
			BorderedPanel panAutoCross = (BorderedPanel) cmbAutocrossMode.getParent();
			panParentOfPortConfig.remove(panAutoCross);
			BorderedPanel panPortMode = (BorderedPanel) tfPortMode.getParent();
			// The entry is put back right after the Port Mode entry. Port Mode comes before it, so
			// removing it does not shift this index.
			int compIndex = getComponentIndex(panPortMode);
			
			JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			// Any value other than 1, or a missing cached value (which throws and is caught),
			// leaves the autocross entry hidden.
			boolean autoCrossCap = jvAutoCrossCap.toInt() == 1;
			
			//autocross mode is shown only if ionEthAutoCrossCap is 1
			if (autoCrossCap) {
				panParentOfPortConfig.add(panAutoCross, compIndex + 1);
			}
			panParentOfPortConfig.revalidate();
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * reset autonegotiation panel and capabilities panel
	 */
	private void resetUI_AutoNego() {
		IonAbstractDetailUI.EnableDisableEnum autoNego = (IonAbstractDetailUI.EnableDisableEnum)cmbAutoNego.getSelectedItem();
		
		try {
			BorderedPanel panAutoSpeed = (BorderedPanel) cmbForceSpeed.getParent();
			BorderedPanel panAutoDuplex = (BorderedPanel) cmbForceDuplex.getParent();

			// All three optional panels are removed before the current state is applied, so
			// repeated calls from the item listener and updateUIValues do not stack them.
			panParentOfAutoNego.remove(panAutoSpeed);
			panParentOfAutoNego.remove(panAutoDuplex);
			panParentOfCapabilities.remove(panCapabilities);
			// ENABLED shows the capabilities panel on port 1 only. Any other selection shows Force
			// Duplex on every port and Force Speed on port 1 alone; for example, DISABLED on port
			// 2 shows just Force Duplex.
			if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(autoNego)) {
				if (portNumber == 1) {
					panParentOfCapabilities.add(panCapabilities);
					panParentOfCapabilities.revalidate();
				}
			} else {
				if (portNumber == 1) {
					panParentOfAutoNego.add(panAutoSpeed);
				}
				panParentOfAutoNego.add(panAutoDuplex);
			}
			panParentOfAutoNego.revalidate();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds no checks of its own; the result is the superclass's check.
	 */
	@Override
	protected boolean checkValuesToSave() {
		if (!super.checkValuesToSave()) {
			return false;
		}
		return true;
	}

	@Override
	public void setValues() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// Without an SNMP executer for this address, nothing is saved and no message is shown.
		if (snmpexe == null) return;
		
		try {
			propForm.save(true);
			
		} catch (Exception e) {
			e.printStackTrace();
			// If the main save fails, the advertised bits are not written and the values are not
			// refetched.
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		//set AN.1 Advertised Capabilities separately when they changed
		try {
			// The advertised bits are written only while auto negotiation is selected as ENABLED.
			// They are compared upper-cased with the cached value from the last fetch, so the
			// write is skipped when only letter case differs.
			if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem())) {
				String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
				JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex + ".1", context);
				if (jvOldAdvBits != null && jvOldAdvBits.toString() != null && !advBits.equals(jvOldAdvBits.toString().toUpperCase())) {
					// OctetString.fromHexString turns the hex text from the panel into the raw
					// bytes sent in the SNMP set.
					byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
					JavaValue jvNewAdvBits = new JavaValue(bytes);
					snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, rowIndex + ".1", context);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set Advertised Capabilities failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Refetches so the cache, including the advertised bits used in the comparison above,
		// reflects the device after the sets.
		fetchValues();
	}
}
