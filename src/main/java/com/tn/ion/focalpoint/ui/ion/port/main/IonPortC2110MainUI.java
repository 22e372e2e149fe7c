/*
 * Builds the detail view for one port: a MAIN tab of property panels and, for port numbers above
 * 1, a DMI tab, each refreshed just before it is selected. initForms binds the MAIN widgets, and
 * some values with no widget, to MIB cells of the port's row, so initComponents must run first to
 * create those widgets. fetchValues reads the cells. updateUIValues fills the widgets, then
 * derives the capability checkboxes and cable-length text from cached values. setValues saves the
 * bound fields, writes the advertised capabilities when they changed, and fetches again.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.ion.port.dmi.IonPortDmiUI;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.snmp4j.smi.OctetString;

public class IonPortC2110MainUI extends IonPortAbstractMainUI {
	private TnTextField tfCircuit;
	
    private TnTextField tfLink; 
    private TnTextField tfPortMode;
	private TnComboBox<AutoCrossModeEnum> cmbAutocrossMode;
    private TnTextField tfConnectorType;
    
    private TnComboBox<EnableDisableEnum> cmbAutoNego;
	private AutoNegoCapabilitiesPanel panCapabilities;

	private TnComboBox<EnableDisableEnum> cmbFarEndFaultMode;
	
	private TnTextField tfEstimatedLength;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	
	private IonPortDmiUI dmiUI;
	
	private JPanel mainPanel;

	private JPanel panParentOfAutoNego;
	private PropertiesConfigPanel panParentOfCapabilities;

	private JPanel panParentOfCableLen;
	
	protected PropertiesForm propForm;
	
	/**
	 * Constructor.
	 * 
	 * @param portMO the port shown by this UI.
	 */
	public IonPortC2110MainUI(MOPort portMO) {
		super(portMO);
		
		initComponents();
		initForms();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		try {
			// If building the main panel throws, an empty MAIN tab takes its place so the pane
			// still has its first tab.
			mainPanel = getMainPanel();
			
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		} catch(Exception e) {
			e.printStackTrace();
			
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// dmiUI stays null for port 1, which refresh(int) relies on to skip it.
		if(portMO.getPortNumber() > 1) {
			try {
				dmiUI = new IonPortDmiUI(portMO);
				
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			} catch(Exception e) {
				e.printStackTrace();
				
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}
		}

		// Runs before the switch, so the target tab shows fresh values as it appears.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				IonPortC2110MainUI.this.refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * Finds which view the target tab holds by ancestry, then refreshes the whole view or only the
	 * DMI view; a tab holding neither does nothing.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		
		if(mainPanel != null && container.isAncestorOf(mainPanel)) {
			this.refresh();
		} else if(dmiUI != null && container.isAncestorOf(dmiUI)) {
			dmiUI.refresh();
		}
	}
	
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCircuitIDPanel());
		
		mainPanel.add(getPortConfigurationPanel());
		
		// Both panels are built for every port so their widgets exist for the bindings in
		// initForms, but they are added to the page only for port 1.
		panParentOfAutoNego = getAutoNegoSettingsPanel();
		panParentOfCableLen = getCableLengthPanel();
		
		// Auto Negotiation (Capabilities) and Cable Length are shown for port 1 only.
		if(this.portNumber == 1) {
			mainPanel.add(panParentOfAutoNego);		
		    
		    mainPanel.add(panParentOfCableLen);
		}
		
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	/**
	 * panCapabilities is created here but not added; resetUI_AutoNego puts it into this panel's
	 * border panel only while the combo shows ENABLED, and the item listener re-runs that on each
	 * selection change.
	 */
	protected JPanel getAutoNegoSettingsPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Auto Negotiation Settings", 0, 4);
		panParentOfCapabilities = propPanel;
		
		cmbAutoNego = new TnComboBox<EnableDisableEnum>();
		cmbAutoNego.addItem(EnableDisableEnum.ENABLED);
		cmbAutoNego.addItem(EnableDisableEnum.DISABLED);
		cmbAutoNego.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				resetUI_AutoNego();
			}
		});
		
		propPanel.addPropertyComponent(cmbAutoNego, "Auto Negotiation");
		
		panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
		panCapabilities.setPreferredSize(new Dimension(propPanel.getConfigPanel().getPreferredSize().width
				, panCapabilities.getPreferredSize().height));
		
		return propPanel;
	}
	
	protected JPanel getCircuitIDPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
		
		tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(tfCircuit, "Circuit ID");
		
		return propPanel;
	}
	
	protected JPanel getPortConfigurationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);
		
		tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(UpDownEnum.class);
		propPanel.addPropertyComponent(tfLink, "Link Status");
		
		tfPortMode = new TnTextField();
		tfPortMode.setEditable(false);
		tfPortMode.setEnumClass(EthPhyMode_100M_OnlyEnum.class);
		propPanel.addPropertyComponent(tfPortMode, "Port Mode");
		
		// Built for every port so initForms always has a component to bind, though shown only for
		// port 1; Far End Fault Mode is likewise bound everywhere but shown only for port 2.
		cmbAutocrossMode = new TnComboBox<AutoCrossModeEnum>();
		cmbAutocrossMode.addItem(AutoCrossModeEnum.MDI);
		cmbAutocrossMode.addItem(AutoCrossModeEnum.MDIX);
		cmbAutocrossMode.addItem(AutoCrossModeEnum.AUTO);
		
		// The AutoCross Mode is shown for port 1 only.
		if(this.portNumber == 1) {
			propPanel.addPropertyComponent(cmbAutocrossMode, "AutoCross Mode");
		}
		
		cmbFarEndFaultMode = new TnComboBox<EnableDisableEnum>();
		cmbFarEndFaultMode.addItem(EnableDisableEnum.ENABLED);
		cmbFarEndFaultMode.addItem(EnableDisableEnum.DISABLED);
		
		// The Far End Fault Mode is shown for port 2 only.
		if(this.portNumber == 2) {
			propPanel.addPropertyComponent(cmbFarEndFaultMode, "Far End Fault Mode");
		}
		
		tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(tfConnectorType, "Connector Type");		
		
		return propPanel;
	}
	
	protected JPanel getCableLengthPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Cable Length", 0, 4);

		tfEstimatedLength = new TnTextField();
		tfEstimatedLength.setEditable(false);
		propPanel.addPropertyComponent(tfEstimatedLength, "Estimated Length");
		
		return propPanel;
	}
	
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}

	/**
	 * Rows use the port's physical index; the auto-negotiation and TDR cells append ".1" as a
	 * second index part. Cells bound with a null widget appear nowhere on screen. updateUIValues
	 * and setValues read the capability masks and cable-length code back with getCachedValue.
	 */
	protected void initForms() {
		propForm = new PropertiesForm(IP);
		
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
		propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
		propForm.bindProperty(MibTableDef.ionEthPhyOperMode, rowIndex, context, tfPortMode);
		propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);
		
		propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, rowIndex, context, cmbAutocrossMode);
		propForm.bindProperty(MibTableDef.ionEthFarEndFaultMode, rowIndex, context, cmbFarEndFaultMode);
		propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, rowIndex+".1", context, cmbAutoNego);
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex+".1", context, null);
		propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context, null);
		
		propForm.bindProperty(MibTableDef.ionIfTDRResultPairDistToFault, rowIndex+".1", context, null);
	}

	@Override
	protected void fetchValues() {
		propForm.fetch();
	}

	/**
	 * Each step has its own try, so a failure such as a missing cached value still lets the later
	 * steps run.
	 */
	@Override
	public void updateUIValues() {
		try {
			propForm.updateUI();
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();

		// Only port 1 shows auto-negotiation, so only it needs the capabilities panel matched to
		// the combo.
		if(this.portNumber == 1) {
			resetUI_AutoNego();
		}

		// from snmp: read capability bits and adv bits
		// update values here for Capabilities panel.
		try {
			JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, rowIndex+".1", context);
			JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context);
			
			// The masks go in as strings in a form transformBitsStringToInteger parses. A null
			// cached value ends this step in the catch and leaves the checkboxes as they were.
			panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		try {
			JavaValue jvEstimatedLength = propForm.getCachedValue(MibTableDef.ionIfTDRResultPairDistToFault, rowIndex + ".1", context);
			String estimatedLengthText = getEstimatedLength(jvEstimatedLength.toInt());
			
			tfEstimatedLength.setText(estimatedLengthText);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removing first and adding back only for ENABLED means the panel is never added twice and
	 * disappears for DISABLED or no selection.
	 */
	private void resetUI_AutoNego() {
		EnableDisableEnum autoNego = (EnableDisableEnum)cmbAutoNego.getSelectedItem();
		
		try {
			panParentOfCapabilities.getBorderPanel().remove(panCapabilities);
			
			if(EnableDisableEnum.ENABLED.equals(autoNego)) {
				panParentOfCapabilities.getBorderPanel().add(panCapabilities);
			}
			
			panParentOfCapabilities.revalidate();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected boolean checkValuesToSave() {
		if(!super.checkValuesToSave()) {
			return false;
		}
		
		return true;
	}

	@Override
	public void setValues() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		// Without an SNMP executer for this address, nothing is saved and no message is shown.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		
		if(snmpexe == null){
			return;
		}
		
		// If saving the bound fields fails, the user sees an error and the advertised bits are not
		// written.
		try {
			propForm.save(true);
		} catch(Exception e1) {
			e1.printStackTrace();
			
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			
			return;
		}

		List<Object> resps = new ArrayList<Object>();
		List<Object> nv_list = new ArrayList<Object>();
		
		try {
			// Written only while auto-negotiation is ENABLED and the "XX:XX" mask differs,
			// ignoring case, from the cached string; the write is a direct cell set outside the
			// form.
			if(EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem())) {
				String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
				JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, rowIndex+".1", context);
				
				if(jvOldAdvBits != null && jvOldAdvBits.toString() != null && !advBits.equals(jvOldAdvBits.toString().toUpperCase())) {
					// snmp4j parses the colon-separated hex into bytes: "40:00" becomes 0x40 and
					// 0x00.
					byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
					JavaValue jvNewAdvBits = new JavaValue(bytes);
					
					snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, rowIndex+".1", context);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set Advertised Capabilities failed!", "Error", JOptionPane.ERROR_MESSAGE);
			
			return;
		}
		
		// Reached unless a save step failed; re-reading refreshes the cache that later comparisons
		// use.
		fetchValues();
	}
	
	/**
	 * Maps the distance code to 20-meter bands: 3 gives "60 to 80 meters", and 7 covers no cable,
	 * a break or over 140 m. Codes outside 0 to 7 return null, which updateUIValues puts into the
	 * field as is.
	 */
	protected String getEstimatedLength(int cableLen) {
		String cableLength = null;
		
		switch(cableLen) {
		case 0:
			cableLength = "Shorter than 20 meters";
			break;
		case 1:
			cableLength = "20 to 40 meters";
			break;
		case 2:
			cableLength = "40 to 60 meters";
			break;
		case 3:
			cableLength = "60 to 80 meters";
			break;
		case 4:
			cableLength = "80 to 100 meters";
			break;
		case 5:
			cableLength = "100 to 120 meters";
			break;
		case 6:
			cableLength = "120 to 140 meters";
			break;
		case 7:
			cableLength = "N/A(no cable/broken/>140m)";
			break;
		default:
			cableLength = null;
			break;
		}
		
		return cableLength;
	}
}
