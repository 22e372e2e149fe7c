/*
 * Builds a Swing detail view for one device port, with a MAIN tab for circuit ID, port settings
 * and loopback controls, and a DMI tab added when the port number is above 1. The constructor
 * creates the widgets first, then initForms binds each one to a MIB column for the port's physical
 * index and SNMP context through a PropertiesForm. Values come in through fetchValues then
 * updateUIValues, and go out through setValues, which saves the form and fetches again. Loopback
 * buttons skip the form and write table rows directly through an SnmpExecuter. Selecting a tab
 * refreshes the tab about to be shown.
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

/**
 * Main detail panel for a port, using the refresh, save and help buttons, IP, portNumber and SNMP
 * context supplied by IonPortAbstractMainUI.
 */
public class IonPortC601xMainUI extends IonPortAbstractMainUI {

	/**
	 * Holds the MAIN tab and, for port numbers above 1, the DMI tab, so tab index 0 is always
	 * MAIN.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	
	private TnTextField tfCircuit;
	private TnTextField tfLink;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbAisTransmit;
	/**
	 * Line Build Out and Long Haul are created only when portNumber is 1 and stay null on every
	 * other port.
	 */
	private TnTextField tfLineBuildOut;
	private TnTextField tfLongHaul;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTransmitAllOnes;
	private TnTextField tfAlarmIndicationSignal;
	private TnTextField tfConnectorType;

	private TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum> cmbLoopbackType;	
	private TnTextField tfLoopbackStatus;
	
	/**
	 * Stays null when the port number is 1 or when the DMI view's constructor throws, and
	 * refresh(int) checks for that.
	 */
	private IonPortDmiUI dmiUI;
	
	private JPanel mainPanel;
	private JPanel panParentOfPortConfig;
	private JPanel panParentOfLoopback;

	/**
	 * Binds the widgets to MIB columns, and is used by fetchValues, updateUIValues and setValues,
	 * so initForms must run before any of them.
	 */
	protected PropertiesForm propForm;
	
	/**
	 * initForms must follow initComponents because it binds the widget fields, which are still
	 * null until the panels are built.
	 */
	public IonPortC601xMainUI(MOPort portMO) {
		super(portMO);
		
		initComponents();
		initForms();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		// If building the main panel fails, an empty placeholder takes its tab and mainPanel stays
		// null, so refresh(int) will not match that tab.
		try {
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}catch(Exception e) {
			e.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
		
		// Port 1 gets only the MAIN tab, while port 2 gets MAIN and DMI.
		if(portMO.getPortNumber() > 1){
			try {
				dmiUI = new IonPortDmiUI(portMO);
				tabbedPane.addTabWithScrollPane("DMI", dmiUI);
			}catch(Exception e) {
				e.printStackTrace();
				tabbedPane.addTabWithScrollPane("DMI", new JPanel());
			}			
		}
		
		// The listener runs for the target tab, so the data is reloaded for the tab the user is
		// switching to.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				refresh(e.getTargetIndex());
			}
		});
		
	}
	
	/**
	 * Containment is checked instead of identity, so the panel is found whether the tab holds it
	 * directly or wrapped. A placeholder tab matches neither branch and nothing refreshes.
	 */
	protected void refresh(int tabIndex){
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		if(mainPanel != null && container.isAncestorOf(mainPanel)){
			refresh();
		}else if(dmiUI != null && container.isAncestorOf(dmiUI)){
			dmiUI.refresh();
		}
	}
	
	/**
	 * Each section getter creates its widgets and assigns them to fields, so the fields stay valid
	 * only while this is built once.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		mainPanel.add(getCircuitIDPanel());	
		panParentOfPortConfig = getPortConfigurationPanel();
		mainPanel.add(panParentOfPortConfig);
		panParentOfLoopback = getLoopbackManagementPanel();
		mainPanel.add(panParentOfLoopback);
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getCircuitIDPanel(){
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
		
		tfCircuit = new TnTextField();
		propPanel.addPropertyComponent(tfCircuit, "Circuit ID");
		
		return propPanel;
	}
	
	protected JPanel getPortConfigurationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);
				
		tfLink = new TnTextField();
		tfLink.setEditable(false);
		tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
		propPanel.addPropertyComponent(tfLink, "Link Status");		
		
		cmbAisTransmit = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbAisTransmit.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbAisTransmit.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbAisTransmit, "AIS Transmit");

		cmbTransmitAllOnes = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbTransmitAllOnes.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		// This combo has only ENABLED, is disabled, and is not bound in initForms, so it always
		// shows ENABLED.
		cmbTransmitAllOnes.setEnabled(false);
		propPanel.addPropertyComponent(cmbTransmitAllOnes, "Transmit All Ones");	
		
		tfAlarmIndicationSignal = new TnTextField();
		tfAlarmIndicationSignal.setEditable(false);
		tfAlarmIndicationSignal.setEnumClass(IonAbstractPortDetailUI.AlarmIndicationSignalEnum.class);
		propPanel.addPropertyComponent(tfAlarmIndicationSignal, "Alarm Indication Signal");		
		
		// initForms repeats this same portNumber check, so the two fields are bound only when they
		// exist.
		if(portNumber == 1){
			tfLongHaul = new TnTextField();
			tfLongHaul.setEditable(false);
			tfLongHaul.setEnumClass(IonAbstractPortDetailUI.IonTDMLongHaul.class);
			propPanel.addPropertyComponent(tfLongHaul, "Long Haul");
			
			tfLineBuildOut = new TnTextField();
			tfLineBuildOut.setEditable(false);
			tfLineBuildOut.setEnumClass(IonAbstractPortDetailUI.IonIfTDMT1E1LineBuildoutEnum.class);
			propPanel.addPropertyComponent(tfLineBuildOut, "Line Build Out");
		}
		
		tfConnectorType = new TnTextField();
		tfConnectorType.setEditable(false);
		propPanel.addPropertyComponent(tfConnectorType, "Connector Type");

		return propPanel;
	}
	
	protected JPanel getLoopbackManagementPanel() {
		JPanel borderPanel = new BorderedPanel("Loopback Management");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		// The two loopback fields sit in a fixed-height grid row, with the buttons in a second row
		// under the same border.
		JPanel configPanel = Utils.createFixedHeightJPanel();
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);

		cmbLoopbackType = new TnComboBox<IonAbstractPortDetailUI.PortLoopbackTypeEnum>();
		cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.NoLoopback);
		cmbLoopbackType.addItem(IonAbstractPortDetailUI.PortLoopbackTypeEnum.PhyLayerLB);
		BorderedPanel componentPanel = new BorderedPanel("Loopback Type");
		componentPanel.add(cmbLoopbackType);
		configPanel.add(componentPanel);

		tfLoopbackStatus = new TnTextField();
		tfLoopbackStatus.setEditable(false);
		tfLoopbackStatus.setEnumClass(IonAbstractPortDetailUI.PortLoopbackStatusEnum.class);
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
		
		// Save runs directly in the button handler, but Start and Stop are invoked by method name,
		// so these strings must match the method names exactly.
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveLoopback();
			}
		});

		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeLongTimeAction("startLoopback");
			}
		});
		
		stopButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				executeLongTimeAction("stopLoopback");
			}
		});
		
		// The titled panel is wrapped in a leading-aligned flow panel so it keeps its preferred
		// width in the vertical box.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		return panel;
	}
	
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}

	/**
	 * Every binding uses the port's physical index as its table row and the same SNMP context on
	 * the device at IP. The circuit ID is read from and saved to ifAlias, and the connector type
	 * is shown from ifDescr.
	 */
	protected void initForms() {
		String rowIndex = this.portMO.getPhysicalIndex();
		String context = this.getSnmpContext();
		
		this.propForm = new PropertiesForm(IP);
		
		this.propForm.bindProperty(MibTableDef.ifAlias, rowIndex, context, tfCircuit);
		
		this.propForm.bindProperty(MibTableDef.ifOperStatus, rowIndex, context, tfLink);
		this.propForm.bindProperty(MibTableDef.ifDescr, rowIndex, context, tfConnectorType);
	
		// The port 1 check here must stay in step with getPortConfigurationPanel, or a null widget
		// would be bound.
		this.propForm.bindProperty(MibTableDef.ionIfTDMAISTransmit, rowIndex, context, cmbAisTransmit);
		if(portNumber == 1){
			this.propForm.bindProperty(MibTableDef.ionIfTDMLongHaul, rowIndex, context, tfLongHaul);
			this.propForm.bindProperty(MibTableDef.ionIfTDMT1E1LineBuildout, rowIndex, context, tfLineBuildOut);
		}
		this.propForm.bindProperty(MibTableDef.ionIfTDMAlarmIndicationSignal, rowIndex, context, tfAlarmIndicationSignal);

		this.propForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, cmbLoopbackType);
		this.propForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, tfLoopbackStatus);
	}
	
	/**
	 * Only reads device values into the form. The widgets change once updateUIValues runs.
	 */
	protected void fetchValues() {
		this.propForm.fetch();
	}
	
	/**
	 * Errors while pushing values into the widgets are printed and dropped, so the view keeps its
	 * previous contents.
	 */
	public void updateUIValues() {
		try {
			this.propForm.updateUI();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Adds no port-specific checks, so the result is whatever the superclass check returns.
	 */
	protected boolean checkValuesToSave(){
		if(!super.checkValuesToSave()){
			return false;
		}
		
		return true;
	}
	
	/**
	 * save(true) writes the bound widget values. On failure an error dialog appears and the fetch
	 * is skipped. On success the values are fetched again so the widgets can then show what the
	 * device holds.
	 */
	public void setValues() {
		try {
			this.propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		this.fetchValues();
	}
	
	/**
	 * Writes only ionIfLoopbackInit with the chosen type, from the event thread. If no executer
	 * exists for IP it returns without any message.
	 */
	protected void saveLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null){ return; }
		
		String rowIndex = this.portMO.getPhysicalIndex();
		String context = this.getSnmpContext();
		
		try {
			// The combo holds only NoLoopback and PhyLayerLB, so this cast always matches.
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();

			//save loopback type
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

		}catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Save Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}

	/**
	 * The timeout is 5 seconds, and updateUIValues runs when the action finishes. The 3000 ms
	 * wait, the SNMP set and the fetch together leave about 2 seconds for the network calls.
	 */
	@LongTimeAction(timeoutSeconds = 5, finishedFunctionName="updateUIValues")
	protected void startLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		// Returning here skips fetchValues, so the view is not reloaded when there is no executer.
		if(snmpexe == null){ return; }
		
		String rowIndex = this.portMO.getPhysicalIndex();
		String context = this.getSnmpContext();
		
		try {
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();

			//start loopback
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			// Type and status are written in one row set, so the device gets the loopback type
			// together with the initiate request.
			tableColumns.add(MibTableDef.ionIfLoopbackInit);		
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));	
			valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.intiateLoopback.getValue()));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

			//between start and refresh, the device will process the loopback
			//so it need to sleep 3 seconds.
			Thread.sleep(3000);
		}catch(Exception e) {
			e.printStackTrace();
			// A failure is recorded in lastOperationFeedback rather than shown in a dialog, and
			// the values are still fetched afterwards.
			this.lastOperationFeedback = "Start Loopback failed!";
		}

		this.fetchValues();
	}
	
	/**
	 * Same steps as startLoopback, but the status column is set to terminateLoopback, again with a
	 * 3-second wait before fetching.
	 */
	@LongTimeAction(timeoutSeconds = 5, finishedFunctionName="updateUIValues")
	protected void stopLoopback() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null){ return; }
		
		String rowIndex = this.portMO.getPhysicalIndex();
		String context = this.getSnmpContext();
		
		try {
			IonAbstractPortDetailUI.PortLoopbackTypeEnum loopbackType = (IonAbstractPortDetailUI.PortLoopbackTypeEnum)this.cmbLoopbackType.getSelectedItem();

			//stop loopback
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfLoopbackInit);		
			tableColumns.add(MibTableDef.ionIfLoopbackStatus);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(new JavaValue(loopbackType.getValue()));	
			valueList.add(new JavaValue(IonAbstractPortDetailUI.PortLoopbackStatusEnum.terminateLoopback.getValue()));
			snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

			//between stop and refresh, the device will process the loopback
			//so it need to sleep 3 seconds.
			Thread.sleep(3000);
		}catch(Exception e) {
			e.printStackTrace();
			this.lastOperationFeedback = "Stop Loopback failed!";
		}

		this.fetchValues();
	}
}
