/*
 * Builds the property editor for one port as a tabbed panel. The MAIN tab holds controls tied to
 * SNMP MIB objects, and the ADVANCED, COUNTERS and LOAM tabs are added too, with a DMI tab only
 * for ports numbered above 1. The constructor must create every widget in initComponents before
 * initForms binds them through a PropertiesForm, and binds the cable-test table through a
 * TableForm. fetchValues pulls values from the device, and updateUIValues pushes the cached values
 * into the widgets. updateUIValues also re-arranges the sections whose presence depends on those
 * values: autocross, far end fault, auto negotiation and control frames. setValues saves the form,
 * writes the advertised capability bits separately, then fetches again. Switching tabs reloads
 * only the tab being opened.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.advanced.IonPortC222xAdvancedUI;
import com.tn.ion.focalpoint.ui.ion.port.counter.IonPortCounterDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.ion.port.loam.IonPortLoamUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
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
 * <p>The class is the property editor of port.</p> 
 */
public class IonPortC222xMainUI extends IonPortAbstractMainUI {

	private static final long serialVersionUID = 1L;
	
	/** circuit id**/
	private TnTextField tfCircuit;
	/** the status of link state,up,down**/
	private TnTextField tfLink;
	/** the speed **/
	private TnTextField tfSpeed;
	/** the duplex **/
	private TnTextField tfDuplex;
	/** the admin mode **/
	private TnComboBox<EthPhyModeEnum> cmbAdminMode;
	/** the port mode **/
	private TnTextField tfPortMode;
	/**
	 * Read-only; initForms fills it from ifDescr, although it is labelled Connector Type.
	 */
	private TnTextField tfConnectorType;
	/** mac address **/
	private TnTextField tfMacAddress;
	/** autocross mode **/
	private TnComboBox<AutoCrossModeEnum> cmbAutocrossMode;
	/** far end fault mode **/
	private TnComboBox<EnableDisableEnum> cmbFarEndFaultMode;
	/** TN topology **/
	private TnComboBox<EnableDisableEnum> cmbTnTopology;
	/** admin status up/down **/
	private TnComboBox<UpDownEnum> cmbAdminStatus;
	/** enabled/disabled auto negotiation**/
	private TnComboBox<EnableDisableEnum> cmbAutoNego;
	/** force duplex **/
	private TnComboBox<TNEthernetDuplexEnum> cmbForceDuplex;
	/** force speed **/
	private TnComboBox<TNEthernetSpeedEnum> cmbForceSpeed;
	/** capabilities Panel **/
	private AutoNegoCapabilitiesPanel panCapabilities;
	
	/** TDR table of virtual cable test**/
	private JTable tableTDR;
	/** TDR table model of virtual cable test**/
	private DefaultTableModel tableModelTDR;
	/** button of virtual cable test**/
	private JButton btnTDR;
	
	/**the admin Pause(Flow controls) of mode**/
	private TnComboBox<PauseAdminModeEnum> cmbPauseAdminMode;
	/**the oper Pause(Flow controls) of mode**/
	private TnComboBox<PauseOperModeEnum> cmbPauseOperMode;
	/** pause function**/
	private TnTextField tfControlFunction;
	
	/**
	 * Read-only; shows the port number that ionIfPortifIndextoPortNum maps this port's physical
	 * index to.
	 */
	private TnTextField tfSourcePort;
	/**
	 * Bound as one component to ionIfFwdPortList. It is built from this port's number and the
	 * card's child count.
	 */
	private PortForwardSettingsPanel panForwardSetting;
	/** SpanningTree pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbSpanningTree;
	/** Slow pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbSlow;
	/** ELMI pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbELMI;
	/** LLDP pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbLLDP;
	/** PortAuth pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbPortAuth;
	/** BrigeMgmt pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbBrigeMgmt;
	/** GarpMrpBlock pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbGarpMrpBlock;
	/** BBOM pass/discard**/
	private TnComboBox<IfL2cpEnums> cmbBBOM;
	
	//**tab
	/** the tabbedPane for main ui**/
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	/** advUI for advanced**/
	private IonPortC222xAdvancedUI advUI;
	/** counterUI for counter**/
	private IonPortCounterDetailUI counterUI;
	/** loamUI for loam**/
	private IonPortLoamUI loamUI;
	/** dmiUI for dmi**/
	private IonPortDmiUI dmiUI;
	/** the panel of main**/
	private JPanel mainPanel;
	
	/**
	 * Grid row holding the Auto Negotiation cell; resetUI_AutoNego appends the Force Speed and
	 * Force Duplex cells here only while negotiation is disabled.
	 */
	private JPanel panParentOfAutoNego;
	/**
	 * Bordered Auto Negotiation Settings panel; resetUI_AutoNego appends panCapabilities to it
	 * only while negotiation is enabled.
	 */
	private JPanel panParentOfCapabilities;
	/**
	 * Inner panel of Port Configuration; the autocross and far end fault cells are inserted here
	 * right after the Port Mode cell.
	 */
	private JPanel panParentOfPortConfig;
	/**
	 * Control Frames Management panel, kept out of mainPanel except while auto negotiation is
	 * disabled.
	 */
	private JPanel panParentOfControlFrames;
	
	/**
	 * Holds every property binding and the last fetched values. updateUIValues, the resetUI
	 * methods and setValues read those values back with getCachedValue, using the same row index
	 * and context keys.
	 */
	protected PropertiesForm propForm;
	/**
	 * Fills tableModelTDR from the TDR result columns of the device.
	 */
	protected TableForm tableForm;
	

	/**
	 * Order matters: initForms binds the widget fields, so initComponents must have created them
	 * first or the bindings would receive nulls.
	 */
	public IonPortC222xMainUI(MOPort portMO) {
		super(portMO);
		initComponents();
		initForms();
	}
	
	/**
	 * initComponents
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		// main panel
		try{
			// Each tab is built in its own try block. A sub-UI that throws gets a blank
			// placeholder tab and leaves its field null, instead of aborting the whole editor.
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}catch(Exception e1){
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		// advanced
		try{
			advUI = new IonPortC222xAdvancedUI(portMO);
			tabbedPane.addTabWithScrollPane("ADVANCED", advUI);
		}catch(Exception e1){
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("ADVANCED", new JPanel());
		}
		// counters
		try{
			counterUI = new IonPortCounterDetailUI(portMO);
			tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);
		}catch(Exception e ){
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("COUNTERS", new JPanel());
		}
		// Loam
		try{
			loamUI = new IonPortLoamUI(portMO);
			tabbedPane.addTabWithScrollPane("LOAM", loamUI);
		}catch(Exception e ){
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("LOAM", new JPanel());
		}
		// DMI
		if(portMO.getPortNumber() > 1) {
			// The DMI tab exists only when the port number is above 1, so tab positions differ
			// between ports; refresh(int) finds the sub-UI by containment rather than by index.
			try{
				dmiUI = new IonPortDmiUI(portMO);
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			}catch(Exception e1){
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}
		}
		// Fires before the switch with the index of the tab about to show, so that tab is reloaded
		// from the device each time it is opened.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {		
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * The tab component is a container, and isAncestorOf is true only when a sub-UI sits somewhere
	 * inside it. Each sub-UI is checked only if its field is non-null, so a placeholder tab from a
	 * failed build matches nothing and is not refreshed.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) {
			// The MAIN tab goes through the no-argument refresh rather than a sub-UI's refresh.
			refresh();
		} else if (advUI != null && container.isAncestorOf(advUI)) {
			advUI.refresh();
		} else if (dmiUI != null && container.isAncestorOf(dmiUI)) {
			dmiUI.refresh();
		} else if (counterUI != null && container.isAncestorOf(counterUI)) {
			counterUI.refresh();
		} else if (loamUI != null && container.isAncestorOf(loamUI)) {
			loamUI.refresh();
		}
	}

	/**
	 * Sections stack top to bottom in BoxLayout order: circuit ID at 0, port configuration at 1,
	 * auto negotiation at 2, then port forward management. resetUI_AutoNego relies on this order
	 * when it inserts control frames at index 3, just below auto negotiation.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		mainPanel.add(getCircuitIDPanel());
        mainPanel.add(getPortConfigurationPanel());
        mainPanel.add(getAutoNegoSettingsPanel());
        mainPanel.add(getPortForwardManagementPanel());
        // built here but only shown by resetUI_AutoNego when auto negotiation is disabled
        getControlFramesManagemenPanel();
        mainPanel.add(getL2CPDispositionPanel());
        mainPanel.add(getTopologyDiscoveryProtocolPanel());
        // The virtual cable test section, and with it the TDR table and button, is built only for
        // port 1.
        if(portMO.getPortNumber() == 1) {
        	mainPanel.add(getVirtualCableTestPanel());
		}
        mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}

	/**
	 * A single text field, bound to ifAlias in initForms.
	 */
	protected JPanel getCircuitIDPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", BoxLayout.X_AXIS, 4);
        tfCircuit = new TnTextField();
        propPanel.addPropertyComponent(tfCircuit, "Circuit ID");
		return propPanel;
	}
	protected JPanel getPortConfigurationPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", BoxLayout.X_AXIS, 4);
        // Kept so the resetUI methods can insert and remove cells next to Port Mode.
        panParentOfPortConfig = propPanel.getConfigPanel();
        
        // link status
        tfLink = new TnTextField();
        tfLink.setEditable(false);
        tfLink.setEnumClass(UpDownEnum.class);
        propPanel.addPropertyComponent(tfLink, "Link Status");
        
        //admin status
		cmbAdminStatus = new TnComboBox<UpDownEnum>();
		// Only these two choices are offered, whatever the bound ifAdminStatus value is.
		cmbAdminStatus.addItem(UpDownEnum.UP);
		cmbAdminStatus.addItem(UpDownEnum.Down);
        propPanel.addPropertyComponent(cmbAdminStatus, "Admin Status");
        
        // speed
        tfSpeed = new TnTextField();
        tfSpeed.setEditable(false);
        propPanel.addPropertyComponent(tfSpeed, "Speed");
        
        // duplex
        tfDuplex = new TnTextField();
        tfDuplex.setEditable(false);
        propPanel.addPropertyComponent(tfDuplex, "Duplex");
        
        // admin mode
        cmbAdminMode = new TnComboBox<EthPhyModeEnum>();
        cmbAdminMode.addItem(EthPhyModeEnum.phy100BaseFX);
        cmbAdminMode.addItem(EthPhyModeEnum.phy1000BaseX);
        cmbAdminMode.addItem(EthPhyModeEnum.phySGMII);
        // Shown only for ports other than 1 on C3220, C3221, C3230 or C3231 cards; for example,
        // port 1 on a C3230 hides it. The combo is still bound in initForms either way.
        if(portNumber != 1 && (CardTypeEnum.C3220.equals(cardMO.getTypeEnum()) || CardTypeEnum.C3221.equals(cardMO.getTypeEnum()) || CardTypeEnum.C3230.equals(cardMO.getTypeEnum())|| CardTypeEnum.C3231.equals(cardMO.getTypeEnum()))){
        	propPanel.addPropertyComponent(cmbAdminMode, "Port Admin Mode");
        }
        
        
        // oper mode
        tfPortMode = new TnTextField();
        tfPortMode.setEditable(false);
        tfPortMode.setEnumClass(EthPhyModeEnum.class);
        propPanel.addPropertyComponent(tfPortMode, "Port Mode");
        
        // autocross mode
        cmbAutocrossMode = new TnComboBox<AutoCrossModeEnum>();
        cmbAutocrossMode.addItem(AutoCrossModeEnum.MDI);
        cmbAutocrossMode.addItem(AutoCrossModeEnum.MDIX);
        cmbAutocrossMode.addItem(AutoCrossModeEnum.AUTO);
        // The combo is wrapped in its own bordered cell but not added to propPanel here.
        // resetUI_AutocrossMode later finds that cell through getParent and places it, so the
        // combo must stay the cell's direct child.
        new BorderedPanel("AutoCross Mode").add(cmbAutocrossMode);

        // far end fault mode
        cmbFarEndFaultMode = new TnComboBox<EnableDisableEnum>();
        cmbFarEndFaultMode.addItem(EnableDisableEnum.ENABLED);
        cmbFarEndFaultMode.addItem(EnableDisableEnum.DISABLED);
        // Same pattern as autocross: the cell stays detached until resetUI_FarEndFaultMode decides
        // to show it.
        new BorderedPanel("Far End Fault Mode").add(cmbFarEndFaultMode);
        
        // mac address
        tfMacAddress = new TnTextField();
        tfMacAddress.setEditable(false);
        // MAC Address is shown only on C3230 and C3231 cards, though ifPhysAddress is bound for
        // every card.
        if(CardTypeEnum.C3230.equals(cardMO.getTypeEnum()) || CardTypeEnum.C3231.equals(cardMO.getTypeEnum())){
        	propPanel.addPropertyComponent(tfMacAddress, "MAC Address");
        }
        
        tfConnectorType = new TnTextField();
        tfConnectorType.setEditable(false);
        propPanel.addPropertyComponent(tfConnectorType, "Connector Type");
        return propPanel;
	}
	protected JPanel getAutoNegoSettingsPanel() {
		JPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
		panParentOfCapabilities = borderPanel;
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		// 1.
		JPanel configPanel = Utils.createFixedHeightJPanel();
		panParentOfAutoNego = configPanel;
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);
		
		cmbAutoNego = new TnComboBox<EnableDisableEnum>();
		cmbAutoNego.addItem(EnableDisableEnum.ENABLED);
		cmbAutoNego.addItem(EnableDisableEnum.DISABLED);
		// Auto negotiation can be changed only on port 1; other ports display the value read-only.
		cmbAutoNego.setEnabled(portNumber == 1);
		
		// Each selection change re-runs resetUI_AutoNego, so the forced speed/duplex cells, the
		// capabilities panel and the control frames section follow the chosen value.
		cmbAutoNego.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				resetUI_AutoNego();
			}
		});
		BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
		componentPanel.add(cmbAutoNego);
		configPanel.add(componentPanel);
		
		
		cmbForceSpeed = new TnComboBox<TNEthernetSpeedEnum>();
		cmbForceSpeed.addItem(TNEthernetSpeedEnum.mbps_10);
		cmbForceSpeed.addItem(TNEthernetSpeedEnum.mbps_100);
		// The Force Speed and Force Duplex cells are not added here; resetUI_AutoNego attaches
		// them to panParentOfAutoNego when negotiation is disabled.
		BorderedPanel componentPanel1 = new BorderedPanel("Force Speed");
		componentPanel1.add(cmbForceSpeed);
		
		cmbForceDuplex = new TnComboBox<TNEthernetDuplexEnum>();
		cmbForceDuplex.addItem(TNEthernetDuplexEnum.half_duplex);
		cmbForceDuplex.addItem(TNEthernetDuplexEnum.full_duplex);
		BorderedPanel componentPanel2 = new BorderedPanel("Force Duplex");
		componentPanel2.add(cmbForceDuplex);
		
		// 2.
		panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
		// Keeps the capabilities panel's height but matches its width to the auto negotiation row,
		// so both line up when it is attached.
		panCapabilities.setPreferredSize(new Dimension(configPanel.getPreferredSize().width, panCapabilities.getPreferredSize().height));
		// The leading FlowLayout wrapper keeps the bordered panel at its preferred size and
		// left-aligned inside the vertical BoxLayout of mainPanel.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	protected JPanel getPortForwardManagementPanel() {
		JPanel borderPanel = new BorderedPanel("Port Forward Management");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		// 1.
		JPanel configPanel = Utils.createFixedHeightJPanel();
		borderPanel.add(configPanel);
		
		tfSourcePort = new TnTextField();
		tfSourcePort.setEditable(false);
		BorderedPanel componentPanel = new BorderedPanel("Source Port");
		componentPanel.add(tfSourcePort);
		configPanel.add(componentPanel);

		// 2.
		panForwardSetting = new PortForwardSettingsPanel(portNumber, cardMO.getChildrenSize(), true);
		configPanel.add(panForwardSetting);
		
		// 3.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	protected JPanel getControlFramesManagemenPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Control Frames Management", BoxLayout.X_AXIS, 4);
        // Stored so resetUI_AutoNego can insert this panel into mainPanel and take it out again.
        this.panParentOfControlFrames = propPanel;
        cmbPauseAdminMode = new TnComboBox<PauseAdminModeEnum>();
        cmbPauseAdminMode.addItem(PauseAdminModeEnum.disabled);
        cmbPauseAdminMode.addItem(PauseAdminModeEnum.enabledXmit);
        cmbPauseAdminMode.addItem(PauseAdminModeEnum.enabledRcv);
        cmbPauseAdminMode.addItem(PauseAdminModeEnum.enabledXmitAndRcv);
        propPanel.addPropertyComponent(cmbPauseAdminMode, "Pause Admin Mode");
        
        cmbPauseOperMode = new TnComboBox<PauseOperModeEnum>();
        cmbPauseOperMode.addItem(PauseOperModeEnum.disabled);
        cmbPauseOperMode.addItem(PauseOperModeEnum.enabledXmit);
        cmbPauseOperMode.addItem(PauseOperModeEnum.enabledRcv);
        cmbPauseOperMode.addItem(PauseOperModeEnum.enabledXmitAndRcv);
        // Disabled because it mirrors the operating pause mode the device reports through
        // dot3PauseOperMode.
        cmbPauseOperMode.setEnabled(false);
        propPanel.addPropertyComponent(cmbPauseOperMode, "Pause Oper Mode");
        
        tfControlFunction = new TnTextField();
        tfControlFunction.setEditable(false);
        // Read-only; updateUIValues always sets it to "None".
        propPanel.addPropertyComponent(tfControlFunction, "Control Functions Supported");
		return propPanel;
	}
	
	protected JPanel getL2CPDispositionPanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("L2CP Disposition", BoxLayout.X_AXIS, 4);
        // spanning tree
        cmbSpanningTree = new TnComboBox<IfL2cpEnums>();
        cmbSpanningTree.addItem(IfL2cpEnums.Pass);
        cmbSpanningTree.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbSpanningTree, "Spanning Tree Protocols");
        
        // Slow
        cmbSlow = new TnComboBox<IfL2cpEnums>();
        cmbSlow.addItem(IfL2cpEnums.Pass);
        cmbSlow.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbSlow, "Slow Protocols");

        // ELMI
        cmbELMI = new TnComboBox<IfL2cpEnums>();
        cmbELMI.addItem(IfL2cpEnums.Pass);
        cmbELMI.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbELMI, "ELMI Protocol");
        
        // LLDP
        cmbLLDP = new TnComboBox<IfL2cpEnums>();
        cmbLLDP.addItem(IfL2cpEnums.Pass);
        cmbLLDP.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbLLDP, "LLDP Protocol");
        
        // Port Auth
        cmbPortAuth = new TnComboBox<IfL2cpEnums>();
        cmbPortAuth.addItem(IfL2cpEnums.Pass);
        cmbPortAuth.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbPortAuth, "Port Authentication Protocols");
        
        // Brige Mgmt
        cmbBrigeMgmt = new TnComboBox<IfL2cpEnums>();
        cmbBrigeMgmt.addItem(IfL2cpEnums.Pass);
        cmbBrigeMgmt.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbBrigeMgmt, "Bridge Management Protocols");

        // Garp Mrp Block
        cmbGarpMrpBlock = new TnComboBox<IfL2cpEnums>();
        cmbGarpMrpBlock.addItem(IfL2cpEnums.Pass);
        cmbGarpMrpBlock.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbGarpMrpBlock, "GARP/GMRP Block of Protocols");
        
        // BBOM
        cmbBBOM = new TnComboBox<IfL2cpEnums>();
        cmbBBOM.addItem(IfL2cpEnums.Pass);
        cmbBBOM.addItem(IfL2cpEnums.Discard);
        propPanel.addPropertyComponent(cmbBBOM, "Bridge Block Other Multicast Protocols");
		return propPanel;
	}

	protected JPanel getTopologyDiscoveryProtocolPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", BoxLayout.X_AXIS, 3);
		cmbTnTopology = new TnComboBox<EnableDisableEnum>();
		cmbTnTopology.addItem(EnableDisableEnum.ENABLED);
		cmbTnTopology.addItem(EnableDisableEnum.DISABLED);
        propPanel.addPropertyComponent(cmbTnTopology, "TN Topology Discovery Protocol TX");
		return propPanel;

	}

	protected JPanel getVirtualCableTestPanel() {

		JPanel borderPanel = new BorderedPanel("Virtual Cable Test");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));		

		//table
		String[] colunmNames = new String[] { "Index","Status", "Distance To Fault"};
		
		// Three display columns. The TableForm binds three MIB columns, but the row builder in
		// initForms merges distance and unit into one cell and uses the row index for the first.
		tableModelTDR = new DefaultTableModel();
		tableModelTDR.setColumnIdentifiers(colunmNames);
		tableTDR = new JTable(tableModelTDR);
		tableTDR.getTableHeader().setReorderingAllowed(false);
		tableTDR.setDragEnabled(false);
		tableTDR.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tableTDR.clearSelection();
		Dimension vps = tableTDR.getPreferredScrollableViewportSize();
		// The viewport is five rows tall and 600 pixels wide, whatever the number of result rows.
		vps.height = tableTDR.getRowHeight() * 5;
		vps.width  = 600;
		tableTDR.setPreferredScrollableViewportSize(vps);
		
		TableColumnModel colModel = tableTDR.getColumnModel();
		// Preferred widths of 75, 75 and 175 pixels; column header reordering is turned off above.
		colModel.getColumn(0).setPreferredWidth(75);
		colModel.getColumn(1).setPreferredWidth(75);
		colModel.getColumn(2).setPreferredWidth(175);
		
		JScrollPane thePanel=new JScrollPane(tableTDR);

		borderPanel.add(thePanel);

		//test fix button
        JPanel testFixBtn = Utils.createFixedHeightJPanel();
        testFixBtn.setLayout(new FlowLayout(FlowLayout.LEADING));
        btnTDR = new JButton("Virtual Cable Test");
        btnTDR.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				 // Starts the cable test through executeLongTimeAction, which receives the action
				 // by its string name "doVirtualCableTest".
				 executeLongTimeAction("doVirtualCableTest");
			}
		});
        testFixBtn.add(btnTDR);
        
        borderPanel.add(testFixBtn);
        
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}

	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		// These three buttons come from the superclass chain; they are not created in this class.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	protected void initForms() {
		// All bindings below share the port's physical index as the SNMP row and the same SNMP
		// context, against the device at IP.
		propForm = new PropertiesForm(IP);
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
		
		propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
		propForm.bindProperty(MibTableDef.ifAdminStatus, rowIndex, context, cmbAdminStatus);
		propForm.bindProperty(MibTableDef.ionEthPhyMode, rowIndex, context, cmbAdminMode);
		propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
		
		// Bound with no component, so the value is only fetched into the cache.
		// resetUI_AutocrossMode and resetUI_FarEndFaultMode read it there.
		propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);
		propForm.bindProperty(MibTableDef.ifPhysAddress, rowIndex, context, tfMacAddress);
		propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, rowIndex, context, cmbAutocrossMode);
		propForm.bindProperty(MibTableDef.ionEthFarEndFaultMode, rowIndex, context, cmbFarEndFaultMode);
		
		// MAU objects are indexed by interface plus a MAU index of 1, so a physical index of "5"
		// becomes row "5.1". The same suffix is used when these values are read back in
		// updateUIValues and setValues.
		propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, rowIndex+".1", context, cmbAutoNego);
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, cmbForceSpeed);
		propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, rowIndex, context, cmbForceDuplex);
		// The capability and advertised bitmaps have no widget; updateUIValues hands their cached
		// strings to panCapabilities.
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex+".1", context, null);
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context, null);
		
        propForm.bindProperty(MibTableDef.ionIfPortifIndextoPortNum, rowIndex, context, tfSourcePort);
		
		propForm.bindProperty(MibTableDef.dot3PauseAdminMode, rowIndex, context, cmbPauseAdminMode);
		propForm.bindProperty(MibTableDef.dot3PauseOperMode, rowIndex, context, cmbPauseOperMode);
		
		propForm.bindProperty(MibTableDef.ionIfFwdPortList, rowIndex, context, panForwardSetting);

		propForm.bindProperty(MibTableDef.ionIfL2CPSTPProtocolsFwd, rowIndex, context, cmbSpanningTree);
		propForm.bindProperty(MibTableDef.ionIfL2CPSlowProtocolsFwd, rowIndex, context, cmbSlow);
		propForm.bindProperty(MibTableDef.ionIfL2CPELMIProtocolFwd, rowIndex, context, cmbELMI);
		propForm.bindProperty(MibTableDef.ionIfL2CPLLDPProtocolFwd, rowIndex, context, cmbLLDP);
		propForm.bindProperty(MibTableDef.ionIfL2CPPortAuthProtocolFwd, rowIndex, context, cmbPortAuth);
		propForm.bindProperty(MibTableDef.ionIfL2CPBridgeMgmtProtocolsFwd, rowIndex, context, cmbBrigeMgmt);
		propForm.bindProperty(MibTableDef.ionIfL2CPGARPBlockProtocolsFwd, rowIndex, context, cmbGarpMrpBlock);
		propForm.bindProperty(MibTableDef.ionIfL2CPBridgeBlkOtherMulticastsFwd, rowIndex, context, cmbBBOM);
		
		propForm.bindProperty(MibTableDef.ionIfTNDPTxState, rowIndex, context, cmbTnTopology);
		
		tableForm = new TableForm(IP, tableModelTDR);
		
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairStatus, context);
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairDistToFault, context);
		tableForm.bindColumn(MibTableDef.ionIfTDRResultPairLengthUnit, context);
		
		// Called once per SNMP row of the TDR table with that row's cached column values; the
		// returned vector becomes one table row.
		tableForm.setTabelRowBuilder(new TabelRowBuilder() {			
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				Vector<Object> rowVec = new Vector<Object>();
                JavaValue jvStatus   = rowCacheMap.get(MibTableDef.ionIfTDRResultPairStatus);
                JavaValue jvFault    = rowCacheMap.get(MibTableDef.ionIfTDRResultPairDistToFault);
                JavaValue jvLenUnit  = rowCacheMap.get(MibTableDef.ionIfTDRResultPairLengthUnit);
                
                // An unknown status code gives a null enum and is shown as an empty cell below.
                TDRResultPairStatusEnum status = TDRResultPairStatusEnum.fromInteger(jvStatus.toInt());
                
                rowVec.add(getPairIndex(snmpRowIndex));
                rowVec.add(status == null ? "" : status.getName());
                rowVec.add(getPairDistanceToFault(jvFault, jvLenUnit));
				return rowVec;
			}	
			
			// Maps the row index suffix to the cable pair it measured: ".1" gives "Pair 1 to 2",
			// ".2" "Pair 3 to 6", ".3" "Pair 4 to 5", ".4" "Pair 7 to 8". Any other suffix, or an
			// exception, gives an empty string.
			private String getPairIndex(String snmpRowIndex){
            	try{
	            	return snmpRowIndex.endsWith(".1") ? "Pair 1 to 2" :
	                			snmpRowIndex.endsWith(".2") ? "Pair 3 to 6" : 
	                				snmpRowIndex.endsWith(".3") ? "Pair 4 to 5" :
	                					snmpRowIndex.endsWith(".4") ? "Pair 7 to 8" : "";
            	}catch(Exception e){
            		e.printStackTrace();
            		return "";
            	}
			}
			
	        // Combines distance and unit, so a distance of 12 with a known unit becomes "12 "
	        // followed by the unit name. It returns blank when either value is missing or the
	        // distance is negative. An unknown unit makes lenUnit null, and the resulting
	        // exception also yields a blank.
	        private String getPairDistanceToFault(JavaValue jvFault, JavaValue jvLenUnit){
	        	if(jvFault == null || jvLenUnit == null) return "";
	        	try{
		        	if(jvFault.toInt() < 0) return "";
		            TDRResultPairLengthUnitEnum lenUnit = TDRResultPairLengthUnitEnum.fromInteger(jvLenUnit.toInt());
		            return jvFault.toString() + " " + lenUnit.getName();
	        	}catch(Exception e){
	        		e.printStackTrace();
	        		return "";
	        	}
	        }
		});
		
	}//end of initForms
	
	/**
	 * Refreshes the property cache and then the TDR table; updateUIValues afterwards shows the new
	 * values.
	 */
	protected void fetchValues() {
		propForm.fetch();
		tableForm.fetch();
	}
	
	
	public void updateUIValues() {
		try{
			// Runs first so the widgets and cache hold fresh values before the layout resets and
			// derived fields below read them.
			propForm.updateUI();
		}catch(Exception e1){
			e1.printStackTrace();
		}
		
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		// The layout resets run on every update, because the values they depend on can change
		// between fetches.
		resetUI_AutocrossMode();
		resetUI_FarEndFaultMode();
		resetUI_AutoNego();
		
		try{
			JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, rowIndex, context);
			JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus, rowIndex+".1", context);
			// While the link is down and auto negotiation is enabled, speed and duplex show
			// "Negotiating". Otherwise the interface speed and duplex values are shown by enum
			// name. A missing value or an unknown code throws and blanks both fields.
			if (UpDownEnum.Down.getValue() == jvLink.toInt() &&
					EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt()) {
				tfSpeed.setText("Negotiating");
				tfDuplex.setText("Negotiating");
			}
			else {
				JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
				tfSpeed.setText(TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
				JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, rowIndex, context);
				tfDuplex.setText(TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
			}
		}catch(Exception e){
			tfSpeed.setText("");
			tfDuplex.setText("");
		}
		
		try{
			// Reformats whatever text the binding put in the MAC field, so "aa:bb" becomes
			// "AA-BB".
			tfMacAddress.setText(tfMacAddress.getText().toUpperCase().replace(':', '-'));
		}catch(Exception e){
			e.printStackTrace();
			
		}
		
		try{
			//set capability bitmaps
			JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex+".1", context);
			JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context);
			// Passes both bitmaps as strings. Any failure leaves the panel's previous bits in
			// place and only prints the stack trace.
			panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
		}catch(Exception e){
			e.printStackTrace();
			
		}
		
		tfControlFunction.setText("None");
		
		tableForm.updateUI();
	}

	/**
	 * Removes the autocross cell first, which does nothing if it is not attached, so repeated
	 * updates never add it twice. It then re-inserts the cell just after Port Mode only when
	 * ionEthAutoCrossCap is 1.
	 */
	private void resetUI_AutocrossMode(){
		try{
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();
			BorderedPanel panAutoCross = (BorderedPanel) cmbAutocrossMode.getParent();
			panParentOfPortConfig.remove(panAutoCross);
			
			BorderedPanel panPortMode = (BorderedPanel) tfPortMode.getParent();
			// Taken after the removal, so the index refers to the Port Mode cell among the
			// remaining children.
			int compIndex = getComponentIndex(panPortMode);
			
			JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			boolean autoCrossCap = (jvAutoCrossCap.toInt()==1);
			if (autoCrossCap) {
				panParentOfPortConfig.add(panAutoCross, compIndex+1);
			}
			panParentOfPortConfig.revalidate();
		}catch(Exception e1){
			e1.printStackTrace();
		}
	}
	
	/**
	 * Uses the same remove-then-insert pattern as autocross, at the same position after Port Mode.
	 * The two cells cannot both appear, because this one needs autocross capability to be anything
	 * other than 1.
	 */
	private void resetUI_FarEndFaultMode(){
		try{
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();			
			BorderedPanel panFarEndFault = (BorderedPanel) cmbFarEndFaultMode.getParent();
			panParentOfPortConfig.remove(panFarEndFault);
		
			BorderedPanel panPortMode = (BorderedPanel) tfPortMode.getParent();
			int compIndex = getComponentIndex(panPortMode);
			
			JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, rowIndex, context);
			JavaValue jvAdminMode = propForm.getCachedValue(MibTableDef.ionEthPhyMode, rowIndex, context);
			
			boolean autoCrossCap = (jvAutoCrossCap.toInt()==1);
			// Shown only when the port lacks autocross capability and its admin PHY mode is
			// 100BaseFX.
			if (!autoCrossCap && 
					EthPhyModeEnum.phy100BaseFX.getValue()==jvAdminMode.toInt()) {
				panParentOfPortConfig.add(panFarEndFault, compIndex+1);
			}
			
			panParentOfPortConfig.revalidate();
		}catch(Exception e1){
			e1.printStackTrace();
		}
	}
	
	/**
	 * Detaches the forced speed, forced duplex and capability panels, then re-attaches what the
	 * current selection calls for. Enabled brings back the capabilities panel. Any other value,
	 * including no selection, brings back Force Duplex, preceded by Force Speed on port 1 only.
	 */
	private void resetUI_AutoNego(){

		EnableDisableEnum autoNego = (EnableDisableEnum) cmbAutoNego.getSelectedItem();
		
		try {
			//show/hide autonego componets
			BorderedPanel panAutoSpeed = (BorderedPanel) cmbForceSpeed.getParent();
			BorderedPanel panAutoDuplex = (BorderedPanel) cmbForceDuplex.getParent();
			panParentOfAutoNego.remove(panAutoSpeed);
			panParentOfAutoNego.remove(panAutoDuplex);
		    panParentOfCapabilities.remove(panCapabilities);
		    
		    if(EnableDisableEnum.ENABLED.equals(autoNego)) {
		    	panParentOfCapabilities.add(panCapabilities);
		    	panParentOfCapabilities.revalidate();
		    }
		    else {
		    	if(portNumber == 1){
		    		panParentOfAutoNego.add(panAutoSpeed);
		    	}
		    	panParentOfAutoNego.add(panAutoDuplex);
		    }
		    
			panParentOfAutoNego.revalidate();
		}catch(Exception e1) {
			e1.printStackTrace();
		}

		try{
			//show/hide control frame panel
			mainPanel.remove(panParentOfControlFrames);
			if (EnableDisableEnum.DISABLED.equals(autoNego)) {
				mainPanel.add(panParentOfControlFrames, 3);
				mainPanel.revalidate();
			}
		}catch(Exception e1) {
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * Adds no checks beyond the superclass.
	 */
	protected boolean checkValuesToSave() {
		if(!super.checkValuesToSave()) return false;
		return true;
	}
	
	public void setValues() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// Without an SNMP executor for this IP the method returns silently; nothing is saved and
		// nothing is refetched.
		if(snmpexe == null){
    		return;
    	}
		
		try{
			// A failed save shows an error and returns at once, skipping the advertised bits and
			// the refetch.
			propForm.save(true);
		}catch(Exception e1){
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
	                "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		try{
	        //advertised bits
			if (EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem())) {
				
				String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
				JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context);
				if (jvOldAdvBits!=null && jvOldAdvBits.toString()!=null &&
						!advBits.equals(jvOldAdvBits.toString().toUpperCase())) {
					byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
					JavaValue jvNewAdvBits = new JavaValue(bytes);
					snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, rowIndex+".1", context);
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
	                "Set Advertised Capabilities failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Runs only after both writes succeed, so the editor then shows what the device reports
		// after the save.
		fetchValues();
	}

}
