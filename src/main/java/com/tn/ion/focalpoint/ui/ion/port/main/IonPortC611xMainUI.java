/*
 * Builds a Swing detail view for one port of a card, reads and writes that port's settings over
 * SNMP, and runs loopback tests on it. The constructor builds the widgets first, then initForms
 * binds each widget to an SNMP table column at this port's physical index, so the bindings can
 * only be made once the fields exist. Which widgets exist depends on the port number: port 1 gets
 * line redundancy fields, a per-channel alarm panel and a DMI tab, while ports 2 to 5 get alarm,
 * long haul and line build out fields. Values reach the widgets through propForm.fetch and then
 * propForm.updateUI, and go back through setValues, which saves the form and then copies the
 * Transmit All Ones choice to the card's ports numbered 5 or lower. The loopback buttons write the
 * loopback columns directly; start and stop run as timed long-running actions.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI.UpDownEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.ActiveLineEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.AlarmIndicationSignalEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.IonIfTDMT1E1LineBuildoutEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.PortLoopbackStatusEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI.PortLoopbackTypeEnum;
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
import com.tn.refactoring.mo.MO;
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

public class IonPortC611xMainUI extends IonPortAbstractMainUI{
	/**
	 * Unlike the status fields it is not set read-only, and initForms binds it to ifAlias, so this
	 * is the text the user can change.
	 */
	private TnTextField tfCircuit;
	
	private TnTextField tfLink;
	
	/**
	 * This field and the four below it are created and bound only for port 1 and stay null on
	 * every other port.
	 */
	private TnTextField tfLineNumber;
	private TnTextField tfActiveLine;
	private TnTextField tfLineRevertiveMode;
	private TnTextField tfPrimaryLinkStatus;
	private TnTextField tfSecondaryLinkStatus;
	
	/**
	 * Created for every port but bound to ionIfTDMAISTransmit only for ports 1 to 5; setValues
	 * also reads its selection to copy the value across the card.
	 */
	private TnComboBox<EnableDisableEnum> cmbTransmitAllOnes;
	
	/**
	 * These three fields are created and bound only for ports 2 to 5 and are null elsewhere.
	 */
	private TnTextField tfAlarmIndicationSignal;
	private TnTextField tfLongHaul;
	private TnTextField tfLineBuildOut;
	
	private TnTextField tfConnectorType;
	
	/**
	 * Per-channel alarm fields, created only when port 1 builds its alarm panel, and bound to
	 * channel sub-rows 1 to 4 of that port.
	 */
	private TnTextField tfCh1alarmSignal;
	private TnTextField tfCh2alarmSignal;
	private TnTextField tfCh3alarmSignal;
	private TnTextField tfCh4alarmSignal;
	
	/**
	 * Port 1 offers two loopback types and other ports offer three; saveLoopback, startLoopback
	 * and stopLoopback all write its selection.
	 */
	private TnComboBox<PortLoopbackTypeEnum> cmbLoopbackType;
	private TnTextField tfLoopbackStatus;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	
	/**
	 * Exists only for port 1; refresh(int) null-checks it before asking the tab for it.
	 */
	private IonPortDmiUI dmiUI;
	
	/**
	 * Kept so refresh(int) can tell whether a tab holds it; it stays null if building it threw.
	 */
	private JPanel mainPanel;
	private JPanel panParentOfPortConfig;
	/**
	 * panParentOfAIS stays null except on port 1.
	 */
	private JPanel panParentOfAIS;
	private JPanel panParentOfLoopback;
	

	/**
	 * Holds the widget-to-column bindings; it is created in initForms, so anything that fetches,
	 * updates or saves must run after the constructor finishes.
	 */
	protected PropertiesForm propForm;
	
	/**
	 * initComponents must run before initForms, because every bindProperty call in initForms
	 * passes a widget that initComponents creates.
	 */
	public IonPortC611xMainUI(MOPort portMO) {
		super(portMO);
		
		initComponents();
		initForms();
	}
	
	/**
	 * A failure while building a tab is printed and replaced by an empty panel, so the tab still
	 * appears. The DMI tab checks portMO.getPortNumber(), while the rest of the class checks the
	 * portNumber field.
	 */
	private void initComponents() {
		this.setLayout(new BorderLayout());
		
		this.add(tabbedPane,BorderLayout.CENTER);
		
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}catch (Exception e1) {
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN",new JPanel());
        }
		
        if(portMO.getPortNumber() == 1 ) {
        	try {
        		dmiUI = new IonPortDmiUI(portMO);
        		tabbedPane.addTabWithScrollPane("DMI", dmiUI);
        	}catch (Exception e1) {
				e1.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
	        }
        }
		
		// Refreshes the target tab before it is shown. The listener does not itself veto the
		// change.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * Maps a tab index to the panel it shows and refreshes only that panel; a placeholder tab
	 * added after a build failure matches neither branch, so nothing is refreshed.
	 */
	protected void refresh(int tabIndex) {
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		// isAncestorOf is used rather than equality because addTabWithScrollPane puts the panel
		// inside a wrapper container.
		if(mainPanel != null && container.isAncestorOf(mainPanel)) {
			refresh();
		}else if(dmiUI != null && container.isAncestorOf(dmiUI )) {
			dmiUI.refresh();
		}
	}
	
	/**
	 * Stacks the sections top to bottom in the order they are added, and keeps each section in a
	 * field.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		mainPanel.add(getCircuitIDPanel());
		
		panParentOfPortConfig = getPortConfigurationPanel();
		mainPanel.add(panParentOfPortConfig);
		// The per-channel alarm section is only built for port 1, matching the channel bindings in
		// initForms.
		if(portNumber == 1) {
			panParentOfAIS = getAlarmIndicationSignalPanel();
			mainPanel.add(panParentOfAIS);
		}
		
		panParentOfLoopback = getLoopbackManagementPanel();
		mainPanel.add(panParentOfLoopback);
		
		mainPanel.add(getButtonPanel());
		return mainPanel;
	}

	
	protected JPanel getCircuitIDPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("",0,4);

		tfCircuit = new TnTextField();
		
		propPanel.addPropertyComponent(tfCircuit, "Circuit ID");
		
		return propPanel;
	}
	
	
	/**
	 * Every port gets link status, Transmit All Ones and connector type; the extra fields depend
	 * on the port number.
	 */
	protected JPanel getPortConfigurationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration",0,4);
		
		tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(UpDownEnum.class);
		propPanel.addPropertyComponent(tfLink, "Link Status");
		
        // Line redundancy status for port 1, all read-only and shown through their enum classes.
        if(portNumber == 1 ) {
        	tfLineNumber = new TnTextField();
        	tfLineNumber.setEditable(false);
        	propPanel.addPropertyComponent(tfLineNumber, "LineNumber");
        	tfActiveLine = new TnTextField();
        	tfActiveLine.setEditable(false);
        	tfActiveLine.setEnumClass(ActiveLineEnum.class);
        	propPanel.addPropertyComponent(tfActiveLine, "Active Line");
        	tfLineRevertiveMode = new TnTextField();
        	tfLineRevertiveMode.setEditable(false);
        	tfLineRevertiveMode.setEnumClass(EnableDisableEnum.class);
        	propPanel.addPropertyComponent(tfLineRevertiveMode, "Line Revertive Mode");
        	tfPrimaryLinkStatus = new TnTextField();
        	tfPrimaryLinkStatus.setEditable(false);
        	tfPrimaryLinkStatus.setEnumClass(UpDownEnum.class);
        	propPanel.addPropertyComponent(tfPrimaryLinkStatus, "Primary Link Status");
        	tfSecondaryLinkStatus =new TnTextField();
        	tfSecondaryLinkStatus.setEditable(false);
        	tfSecondaryLinkStatus.setEnumClass(UpDownEnum.class);
        	propPanel.addPropertyComponent(tfSecondaryLinkStatus, "Secondary Link Status");
        }
		
		cmbTransmitAllOnes = new TnComboBox<EnableDisableEnum>();
		cmbTransmitAllOnes.addItem(EnableDisableEnum.ENABLED);
		cmbTransmitAllOnes.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbTransmitAllOnes, "Transmit All Ones");
		
		// Ports 2 to 5 show a single alarm, long haul and line build out; ports above 5 get none
		// of these.
		if(portNumber >= 2 && portNumber <= 5 ) {			
        	tfAlarmIndicationSignal = new TnTextField();
        	tfAlarmIndicationSignal.setEditable(false);
        	tfAlarmIndicationSignal.setEnumClass(AlarmIndicationSignalEnum.class);
        	propPanel.addPropertyComponent(tfAlarmIndicationSignal, "Alarm Indication Signal");
        	tfLongHaul = new TnTextField();
        	tfLongHaul.setEditable(false);
        	tfLongHaul.setEnumClass(YesNoEnum.class);
        	propPanel.addPropertyComponent(tfLongHaul, "Long Haul");
        	tfLineBuildOut = new TnTextField();
        	tfLineBuildOut.setEditable(false);
        	tfLineBuildOut.setEnumClass(IonIfTDMT1E1LineBuildoutEnum.class);
        	propPanel.addPropertyComponent(tfLineBuildOut, "Line Build Out");
		}
		
		// Bound to ifDescr in initForms, so it shows the interface description.
		tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(tfConnectorType, "Connector Type");
		
		return propPanel;
	}
	

	/**
	 * Four read-only channel alarm fields that initForms binds to this port's row with suffixes .1
	 * to .4.
	 */
	protected JPanel getAlarmIndicationSignalPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Alarm Indication Signal",0,4);
    	tfCh1alarmSignal = new TnTextField();
    	tfCh1alarmSignal.setEditable(false);
    	tfCh1alarmSignal.setEnumClass(AlarmIndicationSignalEnum.class);
    	propPanel.addPropertyComponent(tfCh1alarmSignal, "CH1 Alarm Indication Signal");
    	tfCh2alarmSignal = new TnTextField();
    	tfCh2alarmSignal.setEditable(false);
    	tfCh2alarmSignal.setEnumClass(AlarmIndicationSignalEnum.class);
    	propPanel.addPropertyComponent(tfCh2alarmSignal, "CH2 Alarm Indication Signal");
    	tfCh3alarmSignal = new TnTextField();
    	tfCh3alarmSignal.setEditable(false);
    	tfCh3alarmSignal.setEnumClass(AlarmIndicationSignalEnum.class);
    	propPanel.addPropertyComponent(tfCh3alarmSignal, "CH3 Alarm Indication Signal");
    	tfCh4alarmSignal = new TnTextField();
    	tfCh4alarmSignal.setEditable(false);
    	tfCh4alarmSignal.setEnumClass(AlarmIndicationSignalEnum.class);
    	propPanel.addPropertyComponent(tfCh4alarmSignal, "CH4 Alarm Indication Signal");
    	
    	return propPanel;
	}

	/**
	 * The type combo and status field sit in a grid, with a row of Save, Start and Stop buttons
	 * under it.
	 */
	protected JPanel getLoopbackManagementPanel() {
		JPanel borderPanel = new BorderedPanel("Loopback Management");
		borderPanel.setLayout(new BoxLayout(borderPanel,BoxLayout.Y_AXIS));
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new GridLayout2(0,4));
		borderPanel.add(configPanel);
		
		cmbLoopbackType = new TnComboBox<PortLoopbackTypeEnum>();
		cmbLoopbackType.addItem(PortLoopbackTypeEnum.NoLoopback);
		cmbLoopbackType.addItem(PortLoopbackTypeEnum.PhyLayerLB);
		// MAC layer loopback is offered only on ports above 1.
		if (portNumber >1) cmbLoopbackType.addItem(PortLoopbackTypeEnum.MacLayerLB);
		BorderedPanel componentPanel = new BorderedPanel("Loopback Type");
		componentPanel.add(cmbLoopbackType);
		configPanel.add(componentPanel);
		
		tfLoopbackStatus = new TnTextField();
		tfLoopbackStatus.setEditable(false);
		tfLoopbackStatus.setEnumClass(PortLoopbackStatusEnum.class);
		BorderedPanel componentPanel1 = new BorderedPanel("Loopback Status");
		componentPanel1.add(tfLoopbackStatus);
		configPanel.add(componentPanel1);
		

		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		
		borderPanel.add(loopbackButton);
		
		// Save runs directly on the event thread. Start and Stop are passed to
		// executeLongTimeAction by name, so renaming those methods means changing these strings
		// too.
		saveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				saveLoopback();
			}
		});
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				executeLongTimeAction("startLoopback");
			}
		});
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				executeLongTimeAction("stopLoopback");
			}
		});
		
		// The FlowLayout wrapper keeps the bordered panel at its preferred size, aligned to the
		// leading edge.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);

		return panel;
	}

	/**
	 * Lays out the Refresh, Save and Help buttons that the parent class supplies.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	/**
	 * Every binding uses this port's physical index as the row and the same SNMP context. The
	 * port-number branches must match the widgets created in getPortConfigurationPanel and
	 * getAlarmIndicationSignalPanel.
	 */
	protected void initForms() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = this.getSnmpContext();

		// The form targets the device at IP.
		propForm = new PropertiesForm(IP);
		
		propForm.bindProperty(MibTableDef.ifAlias, rowIndex,context,tfCircuit);
		propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex,context,tfLink);
		
		propForm.bindProperty(MibTableDef.ifDescr, rowIndex,context,tfConnectorType);
		
        // Port 1 binds its line redundancy fields, Transmit All Ones and the four channel alarm
        // fields.
        if(portNumber == 1 ) {
    		propForm.bindProperty(MibTableDef.ionIfTDM2FiberLineNum, rowIndex,context,tfLineNumber);
    		propForm.bindProperty(MibTableDef.ionIfTDM2FiberActiveLine, rowIndex,context,tfActiveLine);
    		propForm.bindProperty(MibTableDef.ionIfTDM2FiberRevertive, rowIndex,context,tfLineRevertiveMode);
    		propForm.bindProperty(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus, rowIndex,context,tfPrimaryLinkStatus);
    		propForm.bindProperty(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus, rowIndex,context,tfSecondaryLinkStatus);
    		propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, rowIndex,context,cmbTransmitAllOnes);
    		
    		// Each channel reads a sub-row: for physical index X, channel 1 reads row X.1 and
    		// channel 4 reads row X.4.
    		propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, rowIndex+ ".1",context,tfCh1alarmSignal);
    		propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, rowIndex+ ".2",context,tfCh2alarmSignal);
    		propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, rowIndex+ ".3",context,tfCh3alarmSignal);
    		propForm.bindProperty(MibTableDef.ionIfTDMExtAlarmIndicationSingnal, rowIndex+ ".4",context,tfCh4alarmSignal);
		} else if(portNumber >= 2 && portNumber <= 5 ) {
    		propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, rowIndex,context,cmbTransmitAllOnes);
    		propForm.bindProperty(MibTableDef.ionIfTDMAlarmIndicationSignal, rowIndex,context,tfAlarmIndicationSignal);
    		propForm.bindProperty(MibTableDef.ionIfTDMLongHaul, rowIndex,context,tfLongHaul);
    		propForm.bindProperty(MibTableDef.ionIfTDMT1E1LineBuildout, rowIndex,context,tfLineBuildOut);
		}
        
		// Loopback type and status are bound for every port.
		propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex,context,cmbLoopbackType);
		propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex,context,tfLoopbackStatus);
	}
	
	/**
	 * Only fetches values into the form; the widgets change when updateUIValues calls
	 * propForm.updateUI.
	 */
	protected void fetchValues() {
		propForm.fetch();
	}
	
	/**
	 * Exceptions from updating the widgets are printed instead of thrown, so callers such as the
	 * long-time action's finish step carry on.
	 */
	public void updateUIValues() {
		try {
			propForm.updateUI();
		}catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(portNumber == 1 || portNumber < 2 || portNumber <= 5) {
		}
	}
	
	@Override
	protected boolean checkValuesToSave() {
		if (!super.checkValuesToSave()) 	return false;
		
		return true;
	}
	
	@Override
	public void setValues() {
		String context = this.getSnmpContext();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// With no executor for IP it returns quietly, without saving the form.
		if(snmpexe == null) return;
		
		try{
			// If the form save fails, an error dialog is shown and the card-wide copy is skipped.
			propForm.save(true);
		}catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Transmit All Ones is card-wide. When this port is numbered 5 or lower, the selected value is
		// copied to every port numbered 5 or lower on the card, including this one, which was already
		// written by propForm.save.
		EnableDisableEnum transAll =(EnableDisableEnum)cmbTransmitAllOnes.getSelectedItem();
		JavaValue jvTransAll = new JavaValue(transAll.getValue());		
		
		// Non-port children are skipped. Example: from port 3 on a card with ports 1 to 6, ports 1
		// to 5 are written and port 6 is not; from port 6, no port is written.
		for(MO each:cardMO.getChildren()){
			if((each instanceof MOPort) == false) continue;
			
			try {
				MOPort eachPort = (MOPort) each;
				if(portNumber > 5 || eachPort.getPortNumber() > 5 ) continue;
				
				snmpexe.setTableCell(MibTableDef.ionIfTDMAISTransmit, jvTransAll, eachPort.getPhysicalIndex(), context);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Re-fetches so the form holds the values the device now reports.
		this.fetchValues();
	}
	
	/**
	 * Writes only the loopback type column for this port's row and leaves the loopback status
	 * alone. A failure shows an error dialog.
	 */
	protected void saveLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null) return;

		String rowIndex = portMO.getPhysicalIndex();
		String context = this.getSnmpContext();		
		
		try{
			PortLoopbackTypeEnum loopbackType =(PortLoopbackTypeEnum)cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));
			
			snmpexe.setTableRow(tableColumns,  valueList, rowIndex, context);
		}catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Save Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

	/**
	 * The annotation sets a five-second timeout and names updateUIValues as its finished function;
	 * the fetch at the end loads the values that function then shows.
	 */
	@LongTimeAction(timeoutSeconds=5,finishedFunctionName="updateUIValues")
    protected void startLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null) return;

		String rowIndex = portMO.getPhysicalIndex();
		String context = this.getSnmpContext();		
		
		try{
			PortLoopbackTypeEnum loopbackType =(PortLoopbackTypeEnum)cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));
			// The status column is written in the same row set as the type, asking the device to
			// start the loopback.
			valueList.add(new JavaValue(PortLoopbackStatusEnum.intiateLoopback.getValue()));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
			
			// The three-second pause falls within the five-second timeout and comes before the
			// values are fetched again.
			Thread.sleep(3000);
		}catch (Exception e) {
			e.printStackTrace();
			// Failure is reported through lastOperationFeedback instead of a dialog, and the fetch
			// below still runs.
			lastOperationFeedback = "Start Loopback failed!";
		}
		
		this.fetchValues();
	}
	/**
	 * Same flow as startLoopback, but it writes terminateLoopback to the status column and also
	 * writes the selected type again.
	 */
	@LongTimeAction(timeoutSeconds=5,finishedFunctionName="updateUIValues")
    protected void stopLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null) return;

		
		String rowIndex = portMO.getPhysicalIndex();
		String context = this.getSnmpContext();		
		
		try{
			PortLoopbackTypeEnum loopbackType =(PortLoopbackTypeEnum)cmbLoopbackType.getSelectedItem();
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));
			valueList.add(new JavaValue(PortLoopbackStatusEnum.terminateLoopback.getValue()));
			
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
			
			Thread.sleep(3000);
		}catch (Exception e) {
			e.printStackTrace();
			lastOperationFeedback = "Stop Loopback failed!";
		}
		
		this.fetchValues();
	}
}
