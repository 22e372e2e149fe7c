/*
 * Builds the advanced-settings panel for a card and ties each widget to an SNMP MIB object through
 * a PropertiesForm, plus a TableForm for the redundancy table when the card has more than two
 * child ports. The constructor builds all widgets before initForms runs, because the bindings use
 * the widget fields that the panel builders assign. fetchValues loads the forms, and
 * updateUIValues pushes cached values into the widgets and fills the read-only redundancy fields
 * by hand. setValues saves the property form and then fetches again. The child-port count decides
 * whether the redundancy panel, the third monitoring port and the table form exist.
 */
package com.tn.ion.focalpoint.ui.ion.card.advanced;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonCardC222xAdvancedUI extends IonCardAbstractAdvancedUI{

	private TnIntField tfAgeingTime;
	private PortMacLearningSettingPanel panMacLearning;
	
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTransparentLPT;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbSelectedLPT;
	private TnComboBox<MonitoringPortEnum> cmbMonitoringPort;
	
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbRedundant;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbRevert;
	private TnTextField tfPrimaryPort;
	private TnTextField tfSecondaryPort;
	private TnTextField tfActivePort;
	
	/**
	 * Eight boxes, one per incoming IEEE priority 0 to 7; the array index is also the row index
	 * bound in initForms.
	 */
	private TnComboBox[] cmbIeeePriorityRemapping;
	/**
	 * Sixty-four boxes, one per DSCP value 0 to 63, indexed the same way as the IEEE array.
	 */
	private TnComboBox[] cmbIPTrafficRemapping;
	
	protected JPanel mainPanel;
	/**
	 * Built on every card but added to the main panel only when the card has more than two child
	 * ports.
	 */
	JPanel panParentOfRedundant = null;
	protected PropertiesForm propForm;
	protected TableForm tableForm; // redundancy table, only for cards with more than two ports

	
	
	public IonCardC222xAdvancedUI(MOCard cardMO) {
		super(cardMO);
		// Must run after initComponents: initForms binds tfAgeingTime, panMacLearning and the
		// combo arrays, which are null until the panel builders create them.
		initComponents();
		initForms();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		
		mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}
	
	protected JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getFdbAgingTimePanel());
		mainPanel.add(getMacAddressLearningPanel());
		mainPanel.add(getLinkMonitoringPanel());
		
		// Built unconditionally, so cmbRedundant and the port text fields exist on every card. It
		// is added only past two child ports, the same test that guards tableForm in initForms.
		panParentOfRedundant = getRedundantFiberPanel();
		
		if (cardMO.getChildren().size() > 2){
			mainPanel.add(panParentOfRedundant);
		}

		mainPanel.add(getIeeePriorityRemappingPanel());
		mainPanel.add(getIPTrafficRemappingPanel());
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getFdbAgingTimePanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 1);
		
		// Bounds are 0 to 3825, and the step of 15 matches the 15-second increments the label asks
		// for.
		tfAgeingTime = new TnIntField(0, 3825);
		tfAgeingTime.setStep(15);
		propPanel.addPropertyComponent(tfAgeingTime, "FDB Aging Time (Enter in 15sec increments)");
		
		return propPanel;
	}
	
	protected JPanel getMacAddressLearningPanel(){
		new PropertiesConfigPanel("", 0, 1);
		
		JPanel borderPanel = new BorderedPanel("MAC Address Learning");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		JPanel configPanel = Utils.createFixedHeightJPanel();
		borderPanel.add(configPanel);
        // One check box per child port; this panel is the value widget bound to
        // ionSysPortMacLearningState in initForms.
        panMacLearning = new PortMacLearningSettingPanel(cardMO.getChildrenSize());
        configPanel.add(panMacLearning);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        panel.add(borderPanel);
        
		return panel;
	}
	
	protected JPanel getLinkMonitoringPanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Link Pass Through(LPT)", 0, 4);
		
		this.cmbTransparentLPT = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbTransparentLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbTransparentLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbTransparentLPT, "Transparent LPT");
		
		this.cmbSelectedLPT = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbSelectedLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbSelectedLPT.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbSelectedLPT, "Selective LPT");
		
		this.cmbMonitoringPort = new TnComboBox<MonitoringPortEnum>();
		cmbMonitoringPort.addItem(MonitoringPortEnum.Port_1);
		cmbMonitoringPort.addItem(MonitoringPortEnum.Port_2);
		// A third monitoring port is offered only on cards with more than two child ports, the
		// same test used for the redundancy panel.
		if (cardMO.getChildrenSize() > 2) {
			cmbMonitoringPort.addItem(MonitoringPortEnum.Port_3);
		}
		propPanel.addPropertyComponent(cmbMonitoringPort, "Monitoring Port");
		
		return propPanel;
	}
		
	protected JPanel getRedundantFiberPanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Redundancy", 0, 4);
		
		this.cmbRedundant = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbRedundant.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbRedundant.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbRedundant, "Redundancy");
		
		this.cmbRevert = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbRevert.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbRevert.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		
		// Primary, secondary and active port fields are read-only; updateUIValues fills them from
		// the redundancy row index and the active-port column.
		this.tfPrimaryPort = new TnTextField();
		tfPrimaryPort.setEditable(false);
		propPanel.addPropertyComponent(tfPrimaryPort, "Primary Port");
		this.tfSecondaryPort = new TnTextField();
		tfSecondaryPort.setEditable(false);
		propPanel.addPropertyComponent(tfSecondaryPort, "Secondary Port");
		this.tfActivePort = new TnTextField();
		tfActivePort.setEditable(false);
		propPanel.addPropertyComponent(tfActivePort, "Active Port");
		
		return propPanel;
	}
	
	protected JPanel getIeeePriorityRemappingPanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("IEEE Priority Class", 0, 4);
		
		// Each box offers pri0 to pri3 and is labelled with its source priority i.
		this.cmbIeeePriorityRemapping = new TnComboBox[8];
		for (int i = 0; i < cmbIeeePriorityRemapping.length; ++i) {
			cmbIeeePriorityRemapping[i] = new TnComboBox<IEEEPriorityRemap>();
			cmbIeeePriorityRemapping[i].addItem(IEEEPriorityRemap.pri0);
			cmbIeeePriorityRemapping[i].addItem(IEEEPriorityRemap.pri1);
			cmbIeeePriorityRemapping[i].addItem(IEEEPriorityRemap.pri2);
			cmbIeeePriorityRemapping[i].addItem(IEEEPriorityRemap.pri3);
			propPanel.addPropertyComponent(cmbIeeePriorityRemapping[i],"Remap "+i+" to:(PID)");
		}
		
		return propPanel;
	}
	
	protected JPanel getIPTrafficRemappingPanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("IP Traffic Class", 0, 4);
		
		// Same pattern as the IEEE panel, with one box for each of the 64 DSCP values.
		this.cmbIPTrafficRemapping = new TnComboBox[64];
		for (int i = 0; i < cmbIPTrafficRemapping.length; ++i) {
			cmbIPTrafficRemapping[i] = new TnComboBox<IPPrioRemapEnum>();
			cmbIPTrafficRemapping[i].addItem(IPPrioRemapEnum.pri0);
			cmbIPTrafficRemapping[i].addItem(IPPrioRemapEnum.pri1);
			cmbIPTrafficRemapping[i].addItem(IPPrioRemapEnum.pri2);
			cmbIPTrafficRemapping[i].addItem(IPPrioRemapEnum.pri3);
			propPanel.addPropertyComponent(cmbIPTrafficRemapping[i],"Remap "+i+" to:(DSCP)");
		}
		
		return propPanel;
	}
	
	protected JPanel getButtonPanel(){
		TnButtonPanel buttonPanel = new TnButtonPanel();
		// The three buttons are fields inherited from the superclass.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);	
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	protected void initForms() {
		// The ionSys* bindings use the card's physical index as the row index and the context from
		// getSnmpContext.
		String rowIndex = cardMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		propForm = new PropertiesForm(IP);
		
		propForm.bindProperty(MibScalarDef.dot1dTpAgingTime, null, cardMO.getPhysicalIndex(), tfAgeingTime);
		
		propForm.bindProperty(MibTableDef.ionSysPortMacLearningState, rowIndex, context, panMacLearning);
		propForm.bindProperty(MibTableDef.ionSysTransparentLPT, rowIndex, context, cmbTransparentLPT);
		propForm.bindProperty(MibTableDef.ionSysSelectiveLPT, rowIndex, context, cmbSelectedLPT);
		propForm.bindProperty(MibTableDef.ionSysLPTMonitorPort, rowIndex, context, cmbMonitoringPort);
		

		//IEEE Priority Class Remapping
		for (int i = 0; i < 8; i+=1) {
			// Row index is the source priority as a string, so box i holds the class that priority
			// i is remapped to.
			propForm.bindProperty(MibTableDef.ionSwIEEEPriorityRemap, String.valueOf(i), 
					cardMO.getPhysicalIndex(), cmbIeeePriorityRemapping[i]);
		}
		// Same binding for DSCP rows "0" to "63" against the 64 IP traffic boxes.
		for (int i = 0; i < 64; i+=1) {
			propForm.bindProperty(MibTableDef.ionSwIPPrioRemap, String.valueOf(i), 
					cardMO.getPhysicalIndex(), cmbIPTrafficRemapping[i]);
		}
		
		if (cardMO.getChildren().size() > 2){
			// Created only for cards with more than two child ports, so fetchValues and
			// updateUIValues test tableForm for null before using it.
			tableForm = new TableForm(IP);
			tableForm.bindColumn(MibTableDef.ionIfRedundancy, context);
			tableForm.bindColumn(MibTableDef.ionIfRedundRevert, context);
			tableForm.bindColumn(MibTableDef.ionIfPrimaryPort, context);
			tableForm.bindColumn(MibTableDef.ionIfSecondaryPort, context);
			tableForm.bindColumn(MibTableDef.ionIfRedundActivePort, context);
		}
	}
	
	@Override
	protected void fetchValues() {
		propForm.fetch();
		// tableForm is null on cards with two or fewer ports, so only the property form is fetched
		// then.
		if (tableForm != null) {
			tableForm.fetch();
		}
	}
	
	@Override
	public void updateUIValues() {
		try {
			// Exceptions from the property update are printed and swallowed, so the redundancy
			// fields below are still filled.
			propForm.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String context = getSnmpContext();
		if (tableForm != null) {
			MibDef[] columnMibs = { 
					MibTableDef.ionIfRedundancy,
					MibTableDef.ionIfRedundRevert,
					MibTableDef.ionIfPrimaryPort,
					MibTableDef.ionIfSecondaryPort,
					MibTableDef.ionIfRedundActivePort
					};
			// Cached rows, keyed by row index string, each mapping the five requested columns to
			// values.
			Map<String, Map<MibDef, JavaValue>> datamap = tableForm.getCachedRows(columnMibs);

			// Maps port index strings to this card's child ports; rows naming a port not on this
			// card are skipped below.
			Map<String, MOPort> index_port_map = getChildrenPortsMap(cardMO);
			
			// row index is "<firstPortIndex>.<secondPortIndex>"; only the first row with both ports known is shown
			for (String eachIndex : datamap.keySet()) {
				Map<MibDef, JavaValue> rowmap = datamap.get(eachIndex);
				// For an index such as "5.6", dot_pos is 1, which gives firstPortIndex "5" and
				// secondPortIndex "6".
				int dot_pos = eachIndex.indexOf('.');
				
				String firstPortIndex = eachIndex.substring(0, dot_pos);
				MOPort firstPort = index_port_map.get(firstPortIndex);
				String secondPortIndex = eachIndex.substring(dot_pos + 1);
				MOPort secondPort = index_port_map.get(secondPortIndex);
				
				if (firstPort == null || secondPort == null) {
					continue;
				}
				
				JavaValue jvRedundancy = rowmap.get(MibTableDef.ionIfRedundancy);
				JavaValue jvRevert = rowmap.get(MibTableDef.ionIfRedundRevert);
				JavaValue jvActive = rowmap.get(MibTableDef.ionIfRedundActivePort);
				
				cmbRedundant.setSelectedItem(IonAbstractDetailUI.EnableDisableEnum.fromInteger(jvRedundancy.toInt()));
				cmbRevert.setSelectedItem(IonAbstractDetailUI.EnableDisableEnum.fromInteger(jvRevert.toInt()));
				
				tfPrimaryPort.setText("Port " + firstPort.getPortNumber());
				tfSecondaryPort.setText("Port " + secondPort.getPortNumber());
				// The active-port value is compared as a string with both port indexes. A value
				// matching neither leaves activePort null and the field blank.
				MOPort activePort = (firstPortIndex.equals(jvActive.toString()) ? 
						firstPort : (secondPortIndex.equals(jvActive.toString()) ? secondPort : null)) ;
				
				//if the active port is not rightly set
				tfActivePort.setText(activePort == null ? "" : "Port " + activePort.getPortNumber());
				
				//bind 
				propForm.bindProperty(MibTableDef.ionIfRedundancy, eachIndex, context, cmbRedundant);
				// Only the first row whose two ports both belong to this card is shown. The bind
				// just above ties cmbRedundant to that row's index, so setValues writes redundancy
				// for the same pair.
				break;
			}
		}			
	}

	@Override
	protected boolean checkValuesToSave() {
		// Adds no checks of its own, so the result is whatever the superclass check returns.
		if (! super.checkValuesToSave()) {
			return false;
		}		
		return true;
	}
	
	@Override
	public void setValues() {
		try {
			// On failure the stack trace is printed, an error dialog is shown and the re-fetch is
			// skipped.
			propForm.save(true);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Reloads both forms after a successful save.
		fetchValues();
	}
}
