/*
 * Shows and edits one TDM port over SNMP in a two-tab Swing panel: a main tab of port, alarm, VLAN
 * and loopback controls, and a DMI tab built the first time it is opened. The constructor finds
 * the port's managed object, its parent card and the device IP; every SNMP call then uses the
 * card's physical index as context and the port's physical index as row. refresh() reads device
 * values into the backup JavaValue fields and updateUIValues() renders them. updateMOValues()
 * writes back only the fields whose text differs from those backups. The loopback buttons write to
 * the device at once and reread only the loopback values.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackStatus;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.ion.utils.IonExtAbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class IonPortC6120TDMUI extends IonExtAbstractUI {

	private static final long serialVersionUID = -8029796282463648748L;

	private JTextField tfCircuit;
	private JTextField tfLinkStatus;
	private JTextField tfLineNumber;
	private JTextField tfActiveLine;
	private JTextField tfLineRevertiveMode;
	private JTextField tfPrimaryLinkStatus;
	/**
	 * Holds EnabledStatus items; its selection is written to ionIfTDMAISTransmit by
	 * updateMOValues.
	 */
	private JComboBox cmbTransmitAllOnes;
	private JTextField tfConnectorType;
	private JTextField tfCh1alarmSignal;
	private JTextField tfCh2alarmSignal;
	private JTextField tfCh3alarmSignal;
	private JTextField tfCh4alarmSignal;

	private JComboBox cmbVlanStatus;
	private JTextField tfDefaultVlanID;
	private JComboBox cmbNetworkModeTag;

	/**
	 * Written only by the loopback Save button through saveLoopback, never by updateMOValues.
	 */
	private JComboBox cmbLoopbackType;
	private JTextField tfLoopbackStatus;

	/**
	 * Tab 0 is the main panel and tab 1 the DMI panel; the tab listener relies on index 1 meaning
	 * DMI.
	 */
	private FPTabbedPane tabbedPane = new FPTabbedPane();

	/**
	 * Stays null until the DMI tab is first selected and its construction succeeds.
	 */
	private IonPortC6120DMIUI dmiUI;

	// Backup value
	private IonMPortTDM port;
	/**
	 * Each backup holds the last value read from the device, or null when that read failed.
	 * updateMOValues compares the current text with String.valueOf of these, so a null backup
	 * compares as the text "null".
	 */
	private JavaValue jvCircuitID = null;
	private JavaValue jvLinkStatus = null;
	private JavaValue jvConnType = null;
	private JavaValue jvLineNum = null;
	private JavaValue jvActiveLine = null;
	private JavaValue jvRevertive = null;
	private JavaValue jvPrimaryLinkStatus = null;
	private JavaValue jvSecondaryLinkStatus = null;
	private JavaValue jvTransmitAll = null;
	private JavaValue jvVLANStatus = null;
	private JavaValue jvDefaultVLANID = null;
	private JavaValue jvNetworkModeTag = null;
	private JavaValue jvCh1AlarmSignal = null;
	private JavaValue jvCh2AlarmSignal = null;
	private JavaValue jvCh3AlarmSignal = null;
	private JavaValue jvCh4AlarmSignal = null;
	/**
	 * Read with the card index as the row; a value of "2" makes updateUIValues disable the input
	 * components.
	 */
	private JavaValue jvDevConfigMode = null;
	/**
	 * The loopback pair is filled by refreshLoopback, separately from the other backups.
	 */
	private JavaValue jvLoopbackType = null;
	private JavaValue jvLoopbackStatus = null;

	private MOCard cardMO;
	private MOPort portMO;
	/**
	 * Selects the SnmpExecuter used for every read and write in this panel.
	 */
	private String IP;
	private IonMPortTDM ionPort;

	/**
	 * Resolves the port and its parent card through the topology manager; the casts throw if the
	 * objects are not MOPort and MOCard. Only builds the widgets; nothing is read from the device
	 * until refresh() is called.
	 */
	public IonPortC6120TDMUI(IonMPortTDM port) {
		this.ionPort = port;
		this.portMO = (MOPort) TopologyManager.getInstance().getMO(port);
		this.cardMO = (MOCard) portMO.getParent();
		this.IP = portMO.getIP();
		initComponents();
	}

	protected void startHelpViewer() {
		Utils.startHelpViewer("C6110.html#PORT-MAIN");
	}

	/**
	 * Adds the main tab first and the DMI tab second, so their indexes are 0 and 1.
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		// Main Panel
		JPanel mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		// DMI Tab
		final JPanel dmiContentPanel = new JPanel(new BorderLayout());
		tabbedPane.addTabWithScrollPane("DMI", dmiContentPanel);
		// Runs before each tab switch. On a switch to index 1 it builds the DMI view once and
		// refreshes it on every switch. If construction throws, dmiUI stays null and the next
		// switch to the DMI tab tries again.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				int target = e.getTargetIndex();
				if (target == 1) {
					if (dmiUI == null) {
						try {
							dmiUI = new IonPortC6120DMIUI(ionPort, true, true, true);
							dmiContentPanel.add(dmiUI, BorderLayout.CENTER);
							// Re-lays out the container after the DMI view is added, so it shows
							// without a further resize.
							dmiContentPanel.updateUI();
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
					if (dmiUI != null) {
						dmiUI.refresh();
					}
				}
			}
		});
	}

	/**
	 * Stacks the circuit, port configuration, alarm, VLAN and loopback groups and the bottom
	 * button row vertically. Each group sits in a fixed-height, left-aligned wrapper.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		tfCircuit = Utils.createEditableJTextField(20);

		JPanel borderedPanel = new BorderedPanel("Circuit ID");
		borderedPanel.add(tfCircuit);
		// The titled circuit panel is nested inside an untitled bordered panel.
		JPanel circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPanel);

		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);

		
		JPanel portConfigPanel = new GroupBox("Port Configuration");
		// The 2x4 grid holds seven widgets, so the last cell stays empty.
		portConfigPanel.setLayout(new GridLayout(2, 4));

		tfLinkStatus = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfLinkStatus, "Link Status"));

		tfLineNumber = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfLineNumber, "Link Number"));

		tfActiveLine = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfActiveLine, "Active Line"));

		tfLineRevertiveMode = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfLineRevertiveMode, "Line Revertive Mode"));

		tfPrimaryLinkStatus = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfPrimaryLinkStatus, "Primary Link Status"));

		// The only editable control in this group; the other six fields are read-only displays.
		cmbTransmitAllOnes = new JComboBox();
		cmbTransmitAllOnes.addItem(EnabledStatus.Enable);
		cmbTransmitAllOnes.addItem(EnabledStatus.Disable);
		portConfigPanel.add(UIHelper.renderWidgitTitle(cmbTransmitAllOnes, "Transmit All Ones"));
		
		tfConnectorType = Utils.createNonEditJTextField(12);
		portConfigPanel.add(UIHelper.renderWidgitTitle(tfConnectorType, "Connector Type"));

		JPanel wrapper1 = Utils.createFixedHeightJPanel();
		wrapper1.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper1.add(portConfigPanel);
		mainPanel.add(wrapper1);

		JPanel panAlarm = new GroupBox("Alarm Indication Signal");
		// One cell per channel; refresh fills them from the rows whose index ends in .1 to .4.
		panAlarm.setLayout(new GridLayout(2, 2));

		tfCh1alarmSignal = Utils.createNonEditJTextField(12);
		panAlarm.add(UIHelper.renderWidgitTitle(tfCh1alarmSignal, "CH1 Alarm Indication Signal"));

		tfCh2alarmSignal = Utils.createNonEditJTextField(12);
		panAlarm.add(UIHelper.renderWidgitTitle(tfCh2alarmSignal, "CH2 Alarm Indication Signal"));

		tfCh3alarmSignal = Utils.createNonEditJTextField(12);
		panAlarm.add(UIHelper.renderWidgitTitle(tfCh3alarmSignal, "CH3 Alarm Indication Signal"));

		tfCh4alarmSignal = Utils.createNonEditJTextField(12);
		panAlarm.add(UIHelper.renderWidgitTitle(tfCh4alarmSignal, "CH4 Alarm Indication Signal"));

		JPanel wrapper2 = Utils.createFixedHeightJPanel();
		wrapper2.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper2.add(panAlarm);
		mainPanel.add(wrapper2);

		JPanel panVlan = new GroupBox("VLAN");
		panVlan.setLayout(new GridLayout(1, 4));
		
		
		cmbVlanStatus = new JComboBox();
		cmbVlanStatus.addItem(EnabledStatus.Enable);
		cmbVlanStatus.addItem(EnabledStatus.Disable);
		// Being editable, the box also accepts typed text in addition to the two listed items.
		cmbVlanStatus.setEditable(true);
		panVlan.add(UIHelper.renderWidgitTitle(cmbVlanStatus, "VLAN Status"));


		// Created read-only by the helper and then made editable; checkValues checks its content.
		tfDefaultVlanID = Utils.createNonEditJTextField(12);
		tfDefaultVlanID.setEditable(true);
		panVlan.add(UIHelper.renderWidgitTitle(tfDefaultVlanID, "Default VLAN ID"));

		cmbNetworkModeTag = new JComboBox();
		cmbNetworkModeTag.addItem(TaggingEnum.unmodified);
		cmbNetworkModeTag.addItem(TaggingEnum.removeTag);
		cmbNetworkModeTag.addItem(TaggingEnum.addTag);
		cmbNetworkModeTag.setEditable(true);
		panVlan.add(UIHelper.renderWidgitTitle(cmbNetworkModeTag, "Network Mode Tagging"));

		JPanel wrapper3 = Utils.createFixedHeightJPanel();
		wrapper3.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper3.add(panVlan);
		mainPanel.add(wrapper3);
		
		
		JPanel loopbackPanel = new BorderedPanel("Loopback Management");
		loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));
		
		JPanel loopbackPanelMain = Utils.createFixedHeightJPanel();
		// Zero rows lets the grid add rows as needed, with four columns; only two cells are used.
		loopbackPanelMain.setLayout(new GridLayout(0, 4));
		
		cmbLoopbackType = new JComboBox();
		cmbLoopbackType.addItem(TNLoopbackModes.NoLoopback);
		cmbLoopbackType.addItem(TNLoopbackModes.PhyLayerLB);
		cmbLoopbackType.setEditable(true);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(cmbLoopbackType, "Loopback Type"));
		
		tfLoopbackStatus = Utils.createNonEditJTextField(12);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(tfLoopbackStatus, "Loopback Status"));
		
		loopbackPanel.add(loopbackPanelMain);
		
		// These four buttons act on the device immediately, apart from the bottom Save button.
		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton refreshButton = new JButton("Refresh");
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		loopbackButton.add(refreshButton);
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				refreshLoopback();
			}
		});
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				saveLoopback();
			}
		});
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				startLoopback();
			}
		});
		stopButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				stopLoopback();
			}
		});
		loopbackPanel.add(loopbackButton);

		JPanel wrapper4 = Utils.createFixedHeightJPanel();
		wrapper4.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper4.add(loopbackPanel);
		mainPanel.add(wrapper4);
		
		// buttonPanel, btnRefresh, btnSave and btnHelp are inherited from IonExtAbstractUI.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}

	/**
	 * Blanks every text field and puts each combo on its first item (Enable, Unmodified or
	 * NoLoopback). The item-count checks keep setSelectedIndex(0) from running on an empty combo.
	 */
	protected void clearComponents() {
		tfCircuit.setText("");

		tfLinkStatus.setText("");
		tfLineNumber.setText("");
		tfActiveLine.setText("");
		tfLineRevertiveMode.setText("");

		tfPrimaryLinkStatus.setText("");

		tfConnectorType.setText("");

		tfCh1alarmSignal.setText("");
		tfCh2alarmSignal.setText("");
		tfCh3alarmSignal.setText("");
		tfCh4alarmSignal.setText("");

		tfDefaultVlanID.setText("");
		
		tfLoopbackStatus.setText("");

		if (cmbTransmitAllOnes.getItemCount() > 0) {
			cmbTransmitAllOnes.setSelectedIndex(0);
		}

		if (cmbVlanStatus.getItemCount() > 0) {
			cmbVlanStatus.setSelectedIndex(0);
		}

		if (cmbNetworkModeTag.getItemCount() > 0) {
			cmbNetworkModeTag.setSelectedIndex(0);
		}
		
		if (cmbLoopbackType.getItemCount() > 0) {
			cmbLoopbackType.setSelectedIndex(0);
		}
		tfLoopbackStatus.setText("");
	}

	/**
	 * Nulls the backups first, so a read that fails leaves a null and a blank field. Each read
	 * sits in its own try, so one failing OID does not stop the others.
	 */
	public void refresh() {
		this.jvCircuitID = null;
		this.jvLinkStatus = null;
		this.jvConnType = null;

		this.jvLineNum = null;
		this.jvActiveLine = null;
		this.jvRevertive = null;

		this.jvPrimaryLinkStatus = null;
		this.jvSecondaryLinkStatus = null;

		this.jvTransmitAll = null;
		this.jvVLANStatus = null;
		this.jvDefaultVLANID = null;
		this.jvNetworkModeTag = null;

		this.jvCh1AlarmSignal = null;
		this.jvCh2AlarmSignal = null;
		this.jvCh3AlarmSignal = null;
		this.jvCh4AlarmSignal = null;

		// These two indexes and the executer are looked up again in every method that talks to the
		// device.
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			this.jvCircuitID = snmpexe.getTableCell(MibTableDef.ifAlias, rowIndex, context);
		} catch (Exception e) {
			this.jvCircuitID = null;
			e.printStackTrace();
		}
		try {
			this.jvLinkStatus = snmpexe.getTableCell(MibTableDef.ifOperStatus, rowIndex, context);
		} catch (Exception e) {
			this.jvLinkStatus = null;
			e.printStackTrace();
		}
		try {
			this.jvConnType = snmpexe.getTableCell(MibTableDef.ifDescr, rowIndex, context);
		} catch (Exception e) {
			this.jvConnType = null;
			e.printStackTrace();
		}

		// Reads five columns in one row request and assigns them by position, so the order of the
		// adds must match the order of the assignments below. If fewer than five values come back,
		// get throws, the catch stops the loop, and the rest stay null; for example, with three
		// values only line number, active line and revertive are set.
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfTDM2FiberLineNum);
			tableColumns.add(MibTableDef.ionIfTDM2FiberActiveLine);
			tableColumns.add(MibTableDef.ionIfTDM2FiberRevertive);

			tableColumns.add(MibTableDef.ionIfTDM2FiberPrimaryLinkStatus);
			tableColumns.add(MibTableDef.ionIfTDM2FiberSecondaryLinkStatus);

			List<JavaValue> tdm2_list = snmpexe.getTableRow(tableColumns, rowIndex, context);
			if (tdm2_list != null && tdm2_list.size() > 0) {
				int idx = 0;
				this.jvLineNum = tdm2_list.get(idx++);
				this.jvActiveLine = tdm2_list.get(idx++);
				this.jvRevertive = tdm2_list.get(idx++);
				this.jvPrimaryLinkStatus = tdm2_list.get(idx++);
				this.jvSecondaryLinkStatus = tdm2_list.get(idx++);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionIfTDMExtAlarmIndicationSingnal);

			// The map is keyed by row index; the channel is chosen by the key's suffix, so a key
			// ending in ".3" fills channel 3. Keys with any other suffix are ignored, and each
			// row's single column value is at position 0.
			Map<String, List<JavaValue>> map = snmpexe.getTableRows(tableColumns, rowIndex, context);
			for (String eachIndex : map.keySet()) {
				List<JavaValue> rowList = map.get(eachIndex);
				if (eachIndex.endsWith(".1")) {
					jvCh1AlarmSignal = rowList.get(0);
				} else if (eachIndex.endsWith(".2")) {
					jvCh2AlarmSignal = rowList.get(0);
				} else if (eachIndex.endsWith(".3")) {
					jvCh3AlarmSignal = rowList.get(0);
				} else if (eachIndex.endsWith(".4")) {
					jvCh4AlarmSignal = rowList.get(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			this.jvTransmitAll = snmpexe.getTableCell(MibTableDef.ionIfTDMAISTransmit, rowIndex, context);
		} catch (Exception e) {
			this.jvTransmitAll = null;
			e.printStackTrace();
		}
		try {
			this.jvVLANStatus = snmpexe.getTableCell(MibTableDef.ionIfDot1qState, rowIndex, context);
		} catch (Exception e) {
			this.jvVLANStatus = null;
			e.printStackTrace();
		}
		try {
			this.jvDefaultVLANID = snmpexe.getTableCell(MibTableDef.ionIfDefaultVlanId, rowIndex, context);
		} catch (Exception e) {
			this.jvDefaultVLANID = null;
			e.printStackTrace();
		}
		try {
			this.jvNetworkModeTag = snmpexe.getTableCell(MibTableDef.ionIfNetworkModeTagging, rowIndex, context);
		} catch (Exception e) {
			this.jvNetworkModeTag = null;
			e.printStackTrace();
		}

		try {
			// Reads the device configuration mode with the card index as both row and context.
			this.jvDevConfigMode = snmpexe.getTableCell(MibTableDef.ionDevConfigurationMode, cardMO.getPhysicalIndex(), context);
		} catch (Exception e) {
			this.jvDevConfigMode = null;
			e.printStackTrace();
		}
		
		// Renders the main values and then rereads and renders the loopback pair, so a full
		// refresh also covers the loopback controls.
		updateUIValues();
		refreshLoopback();
	}
	
	/**
	 * Rereads only the loopback type and status and renders only those two controls. The loopback
	 * buttons call it so they avoid a full refresh.
	 */
	private void refreshLoopback() {
		this.jvLoopbackType = null;
		this.jvLoopbackStatus = null;
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			this.jvLoopbackType = snmpexe.getTableCell(MibTableDef.ionIfLoopbackInit, rowIndex, context);
		} catch (Exception e) {
			this.jvLoopbackType = null;
			e.printStackTrace();
		}
		
		try {
			this.jvLoopbackStatus = snmpexe.getTableCell(MibTableDef.ionIfLoopbackStatus, rowIndex, context);
		} catch (Exception e) {
			this.jvLoopbackStatus = null;
			e.printStackTrace();
		}
		updateLoopbackUIValues();
	}

	/**
	 * Clears every widget, then fills only those whose backup is non-null. Coded values are mapped
	 * to labels, and unknown codes show as blank.
	 */
	public void updateUIValues() {
		clearComponents();

		if (jvCircuitID != null) {
			tfCircuit.setText(jvCircuitID.toString());
		}
		if (jvLinkStatus != null) {
			String value = jvLinkStatus.toString();
			// The interface operational status maps 1 to Up, 2 to Down and 3 to Testing; any other
			// code, such as "7", leaves the field blank.
			tfLinkStatus.setText((value.equals("1") ? "Up" : value.equals("2") ? "Down" : value.equals("3") ? "Testing" : ""));
		}
		if (jvConnType != null) {
			tfConnectorType.setText(jvConnType.toString());
		}

		if (jvLineNum != null) {
			tfLineNumber.setText(jvLineNum.toString());
		}
		if (jvActiveLine != null) {
			String value = jvActiveLine.toString();
			// Here 0 means Primary and 1 Secondary, unlike the 1-based codes used by the other
			// fields.
			tfActiveLine.setText((value.equals("0") ? "Primary" : value.equals("1") ? "Secondary" : ""));
		}
		if (jvRevertive != null) {
			String value = jvRevertive.toString();
			tfLineRevertiveMode.setText((value.equals("1") ? "Enabled" : value.equals("2") ? "Disabled" : value.equals("3") ? "Not Applicable" : ""));
		}

		if (jvPrimaryLinkStatus != null) {
			String value = jvPrimaryLinkStatus.toString();
			tfPrimaryLinkStatus.setText((value.equals("1") ? "Up" : value.equals("2") ? "Down" : value.equals("3") ? "Testing" : value.equals("4") ? "Unknown" : ""));
		}
		if (jvSecondaryLinkStatus != null) {
		}

		if (jvTransmitAll != null) {
			// Integer.parseInt throws on non-numeric text. Nothing in this method catches that, so
			// the updates after it would be skipped.
			EnabledStatus value = EnabledStatus.fromInteger(Integer.parseInt(jvTransmitAll.toString()));
			cmbTransmitAllOnes.setSelectedItem(value);
		}
		if (jvVLANStatus != null) {
			EnabledStatus value = EnabledStatus.fromInteger(Integer.parseInt(jvVLANStatus.toString()));
			cmbVlanStatus.setSelectedItem(value);
		}
		if (jvDefaultVLANID != null) {
			tfDefaultVlanID.setText(jvDefaultVLANID.toString());
		}
		if (jvNetworkModeTag != null) {
			// TaggingEnum.fromInteger returns null for codes outside 1 to 3, for example 5.
			TaggingEnum value = TaggingEnum.fromInteger(Integer.parseInt(jvNetworkModeTag.toString()));
			cmbNetworkModeTag.setSelectedItem(value);
		}
		
		if (jvCh1AlarmSignal != null) {
			// Uses the String overload, so no parsing is done here; an unknown code gives null and
			// a blank field.
			AlarmSignalEnum value = AlarmSignalEnum.fromInteger(jvCh1AlarmSignal.toString());
			tfCh1alarmSignal.setText(value == null ? "" : value.getName());
		}
		if (jvCh2AlarmSignal != null) {
			AlarmSignalEnum value = AlarmSignalEnum.fromInteger(jvCh2AlarmSignal.toString());
			tfCh2alarmSignal.setText(value == null ? "" : value.getName());
		}
		if (jvCh3AlarmSignal != null) {
			AlarmSignalEnum value = AlarmSignalEnum.fromInteger(jvCh3AlarmSignal.toString());
			tfCh3alarmSignal.setText(value == null ? "" : value.getName());
		}
		if (jvCh4AlarmSignal != null) {
			AlarmSignalEnum value = AlarmSignalEnum.fromInteger(jvCh4AlarmSignal.toString());
			tfCh4alarmSignal.setText(value == null ? "" : value.getName());
		}

		try {
			// The inherited flag is cleared after the programmatic updates above. In config mode
			// "2" the inherited disableInputComponents is called; nothing in this method enables
			// the components again.
			uiChanged = false;
			if (jvDevConfigMode != null && jvDevConfigMode.toString().equals("2")) {
				disableInputComponents();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets both loopback controls first, so a failed read shows NoLoopback and a blank status
	 * rather than stale values.
	 */
	public void updateLoopbackUIValues() {
		if (cmbLoopbackType.getItemCount() > 0) {
			cmbLoopbackType.setSelectedIndex(0);
		}
		tfLoopbackStatus.setText("");
		
		if (jvLoopbackType != null) {
			TNLoopbackModes item = TNLoopbackModes.fromInteger(jvLoopbackType.toInt());
			cmbLoopbackType.setSelectedItem(item);
		}
		if (jvLoopbackStatus != null) {
			TNLoopbackStatus item = TNLoopbackStatus.fromInteger(jvLoopbackStatus.toInt());
			tfLoopbackStatus.setText(item == null ? "" : item.getName());
		}
	}

	@Override
	protected boolean checkValues() {
		// Counts characters of the trimmed text: 64 is accepted and 65 is rejected.
		if (tfCircuit.getText().trim().length() > 64) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Circuit ID must be a character string less than 64 bytes", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// -1 is the fallback when parsing fails. Blank or non-numeric text keeps it and fails the
		// check, "0" fails and "1" passes; no upper bound is checked here.
		int defaultVlanID = -1;
		try {
			defaultVlanID = Integer.parseInt(tfDefaultVlanID.getText().trim());
		} catch (Exception e) {
		}
		if (defaultVlanID < 1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Default Vlan ID must be an integer and greater than 0.",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

	/**
	 * Writes only changed values, comparing the widget's text or item code with the backup's
	 * string form. For example, a backup of "2" and a selected item whose value is 2 causes no
	 * write. Each write has its own try. Only the circuit ID and Transmit All Ones failures show a
	 * dialog; the VLAN writes only print the stack trace. No reread follows, so the backups keep
	 * their old values until the next refresh.
	 */
	public void updateMOValues() {
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			String text = tfCircuit.getText().trim();
			// String.valueOf turns a null backup into "null", so after a failed read any other
			// text is written.
			if (!text.equals(String.valueOf(jvCircuitID))) {
				JavaValue value = new JavaValue(text);
				snmpexe.setTableCell(MibTableDef.ifAlias, value, rowIndex, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Circuit ID could not be set on the device",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
		}

		try {
			EnabledStatus item = (EnabledStatus) cmbTransmitAllOnes.getSelectedItem();
			if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvTransmitAll))) {
				JavaValue value = new JavaValue(item.getValue());
				snmpexe.setTableCell(MibTableDef.ionIfTDMAISTransmit, value, rowIndex, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Transmit All Ones could not be set on the device",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
		}

		try {
			// If text typed in the editable box makes the selection a String, the cast throws and
			// the catch skips this write.
			EnabledStatus item = (EnabledStatus) cmbVlanStatus.getSelectedItem();
			if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvVLANStatus))) {
				JavaValue value = new JavaValue(item.getValue());
				snmpexe.setTableCell(MibTableDef.ionIfDot1qState, value, rowIndex, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			TaggingEnum item = (TaggingEnum) cmbNetworkModeTag.getSelectedItem();
			if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvNetworkModeTag))) {
				JavaValue value = new JavaValue(item.getValue());
				snmpexe.setTableCell(MibTableDef.ionIfNetworkModeTagging, value, rowIndex, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String text = tfDefaultVlanID.getText().trim();
			if (!text.equals(String.valueOf(jvDefaultVLANID))) {
				JavaValue value = new JavaValue(text);
				snmpexe.setTableCell(MibTableDef.ionIfDefaultVlanId, value, rowIndex, context);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the initiate code to the loopback status column, waits two seconds, and then rereads
	 * the loopback values. The reread also runs when the write throws.
	 */
	private void startLoopback() {
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			JavaValue value = new JavaValue(TNLoopbackStatus.intiateLoopback.getValue());
			snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, value, rowIndex, context);
			Thread.sleep(2000); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshLoopback();
	}
	
	/**
	 * Same sequence as startLoopback, but it writes the terminate code.
	 */
	private void stopLoopback() {
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			JavaValue value = new JavaValue(TNLoopbackStatus.terminateLoopback.getValue());
			snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, value, rowIndex, context);
			Thread.sleep(2000);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshLoopback();
	}
	
	/**
	 * Writes the selected loopback type to the init column and waits one second before rereading.
	 * A null or typed-text selection throws inside the try, and the reread still runs.
	 */
	private void saveLoopback() {
		String context = this.cardMO.getPhysicalIndex();
		String rowIndex = this.portMO.getPhysicalIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			TNLoopbackModes item = (TNLoopbackModes) cmbLoopbackType.getSelectedItem();
			JavaValue value = new JavaValue(item.getValue());
			snmpexe.setTableCell(MibTableDef.ionIfLoopbackInit, value, rowIndex, context);
			Thread.sleep(1000);  
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshLoopback();
	}

	/**
	 * 
	 * modes of tagging
	 * 
	 */
	public enum TaggingEnum {
		/**
		 * The numbers are the codes written to and read from ionIfNetworkModeTagging; the labels
		 * are what the combo displays.
		 */
		unmodified(1, "Unmodified"), removeTag(2, "Remove Tag"), addTag(3, "Add Tag");

		private int value;
		private String name;

		/**
		 * Linear search over the three constants; any unmatched code returns null.
		 */
		public static TaggingEnum fromInteger(int value) {
			TaggingEnum[] values = TaggingEnum.values();
			for (TaggingEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}

			return null;
		}

		/**
		 * Matches the exact decimal text, so "2" finds removeTag but "02" or " 2" returns null.
		 */
		public static TaggingEnum fromInteger(String value) {
			TaggingEnum[] values = TaggingEnum.values();
			for (TaggingEnum each : values) {
				if (String.valueOf(each.getValue()).equals(value)) {
					return each;
				}
			}

			return null;
		}

		@Override
		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		private TaggingEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	
	/**
	 * Maps channel alarm indication codes 1 to 4 to display labels; this panel uses only the
	 * String lookup.
	 */
	public enum AlarmSignalEnum {
		
		alarm(1, "Alarm"), 
		normal(2, "Normal"), 
		yellow(3, "Yellow"), 
		red(4, "Red")
		;

		private int value;
		private String name;

		public static AlarmSignalEnum fromInteger(int value) {
			AlarmSignalEnum[] values = AlarmSignalEnum.values();
			for (AlarmSignalEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}

			return null;
		}

		/**
		 * Compares decimal text exactly: "3" gives yellow, shown as "Yellow", while "3 " gives
		 * null.
		 */
		public static AlarmSignalEnum fromInteger(String value) {
			AlarmSignalEnum[] values = AlarmSignalEnum.values();
			for (AlarmSignalEnum each : values) {
				if (String.valueOf(each.getValue()).equals(value)) {
					return each;
				}
			}

			return null;
		}

		@Override
		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		private AlarmSignalEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

	}
	

}
