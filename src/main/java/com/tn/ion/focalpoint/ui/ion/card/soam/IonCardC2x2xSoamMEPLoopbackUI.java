/*
 * Lets the user configure and start a loopback test from the MEP currently selected in the parent
 * configuration UI, aimed at a MEP ID, a MAC address or multicast, and shows the results in a
 * unicast or a multicast table. fetchValues reads the MEP's current transmit settings over SNMP
 * into lbList, and updateUIValues copies them into the input fields. Send runs checkValues and
 * then starts one of three send methods by name through executeLongTimeAction. Each send method
 * writes an SNMP row, waits, and then fills unicastRsMap or multicastRsMap; the
 * finishedFunctionName in its @LongTimeAction annotation names the method that turns that map into
 * table rows. The Destination combo decides which inputs are editable and which result table is
 * shown.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmMepCcmLtmPriority;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpCommandException;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IP, getSnmpContext, executeLongTimeAction, btnHelp, getErrorDescription and
 * divideSnmpIndexIntoIDs are used without being declared here, so they come from
 * IonCardSoamAbstractUI.
 */
public class IonCardC2x2xSoamMEPLoopbackUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = 4594611100391544873L;
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPLoopbackUI.class);
	/**
	 * Header order matches the order in which updateUIValuesForUnicastResult builds each row. That
	 * order is not the order the columns are fetched in: status is read second but shown last.
	 */
	private static final String[] LOOPBACK_UNICAST_COLS = { "First sent sequence ID", "Destination", "LBMs sent", "LBRs received", "Status" };
	/**
	 * One row per multicast result: the last part of the row's SNMP index, then the remote MAC
	 * read from the device.
	 */
	private static final String[] LOOPBACK_MULTICAST_COLS = { "ID", "Remote MAC address " };

	// ui fields
	private JPanel mainPanel;
	/**
	 * The unicast and multicast models are written only by their updateUIValuesFor… methods, which
	 * empty them before refilling.
	 */
	private JTable unicastTable;
	private DefaultTableModel unicastTableModule;
	private JTable multicastTable;
	private DefaultTableModel multicastTableModule;

	// configration
	private FPComboBox _destination;
	/**
	 * Sent only by sentByMac, and only when Destination is MAC address; accepts ':' or '-' between
	 * the hex bytes.
	 */
	private JTextField _desMacAddr;
	/**
	 * Must parse to an integer of at least 1 when Destination is MEP ID; checkValues rejects
	 * anything else, including the "0" that clearEditValues puts here.
	 */
	private JTextField _desMEPId;
	/**
	 * Checked against 1–1024 by checkValues, but only while the field is editable.
	 */
	private JTextField _transNum;
	private JTextField _dataTLV;
	/**
	 * Checked against 1–80 by checkValues, but only while the field is editable.
	 */
	private JTextField _transRate;
	private FPComboBox _priority;
	private FPComboBox _dropEnable;

	/**
	 * Disabled for the user; only _destinationChanged changes its selection, keeping the visible
	 * table in step with the destination type.
	 */
	private FPComboBox _statistic;
	private JButton btnSent;

	/**
	 * The cards are registered under the keys "unicast" and "multicast", and every show call must
	 * use exactly those strings.
	 */
	private final CardLayout tableCardLayout = new CardLayout();
	private final JPanel resultTablePanel = new JPanel(tableCardLayout);
	private JPanel panUnicastTable;
	private JPanel panMulticastTable;

	// members
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;

	/**
	 * Maps each result row's SNMP index string to its column values in fetch order. Null means no
	 * MEP was selected or the last read failed, and the matching update method then leaves its
	 * table empty.
	 */
	private Map<String, List<JavaValue>> unicastRsMap;
	private Map<String, List<JavaValue>> multicastRsMap;
	/**
	 * The eight transmit columns of the selected MEP, in the order requested in fetchValues;
	 * updateUIValues reads them by position 0–7.
	 */
	private List<JavaValue> lbList;

	/**
	 * parentConfigUI must not be null, because every action asks it for the selected MEP.
	 */
	public IonCardC2x2xSoamMEPLoopbackUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}

	/**
	 * A left-aligned FlowLayout lets the main panel keep its preferred size instead of stretching
	 * to fill this panel.
	 */
	private void initComponents() {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.mainPanel = getMainPanel();
		add(this.mainPanel);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel panRow1 = Utils.createFixedHeightJPanel();
		panRow1.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Destination
		JPanel destinationPanel = new BorderedPanel("Destination");
		_destination = new FPComboBox();
		_destination.addItem("MEP ID");
		_destination.addItem("MAC address");
		_destination.addItem("Multicast");
		// The index is set before the listener is attached, so building the panel does not clear
		// any fields.
		_destination.setSelectedIndex(0);
		destinationPanel.add(_destination);
		// Unlike the Statistic listener, this one does not check for SELECTED, so a single change
		// runs _destinationChanged for both the deselect and the select event. Both runs clear the
		// fields and set states from the current index, so the outcome is the same. updateUIValues
		// also triggers this listener when it loads a different destination type.
		_destination.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				_destinationChanged(true);
			}
		});
		panRow1.add(destinationPanel);
		// Destination MAC address
		JPanel desMacAddrPanel = new BorderedPanel("Destination MAC Address");
		_desMacAddr = new JTextField(10);
		_desMacAddr.setEditable(true);
		// Same all-zero default that clearEditValues restores.
		_desMacAddr.setText("00:00:00:00:00:00");
		desMacAddrPanel.add(_desMacAddr);
		panRow1.add(desMacAddrPanel);

		// Destination MEP ID
		JPanel desMEPIdPanel = new BorderedPanel("Destination MEP ID");
		_desMEPId = new JTextField(10);
		// These initial editable states last only until _destinationChanged next runs, which sets
		// them from the Destination selection.
		_desMEPId.setEditable(false);
		desMEPIdPanel.add(_desMEPId);
		panRow1.add(desMEPIdPanel);

		// Number Of LBMs To Translate
		JPanel transPanel = new BorderedPanel("Number Of LBMs To Translate");
		_transNum = new JTextField(10);
		transPanel.add(_transNum);
		panRow1.add(transPanel);
		// Data TLV
		JPanel dateTLVPanel = new BorderedPanel("Data TLV");
		_dataTLV = new JTextField(10);
		dateTLVPanel.add(_dataTLV);
		panRow1.add(dateTLVPanel);

		JPanel panRow2 = Utils.createFixedHeightJPanel();
		panRow2.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Transmission rate
		JPanel transRatePanel = new BorderedPanel("Transmission rate");
		_transRate = new JTextField(10);
		transRatePanel.add(_transRate);
		panRow2.add(transRatePanel);

		// priority
		JPanel priorityPanel = new BorderedPanel("Priority");
		// Unknown is removed so the user cannot send it; the selected item's getValue() is what
		// goes to the device.
		_priority = new FPComboBox(Dot1agCfmMepCcmLtmPriority.listItems());
		_priority.removeItem(Dot1agCfmMepCcmLtmPriority.Unknown);
		priorityPanel.add(_priority);
		panRow2.add(priorityPanel);
		// Drop enable
		JPanel dropEnablePanel = new BorderedPanel("Drop enable");
		_dropEnable = new FPComboBox(EnabledStatus.values());
		dropEnablePanel.add(_dropEnable);
		panRow2.add(dropEnablePanel);

		// The button row holds Send, Refresh and the inherited help button.
		JPanel buttonPanel = new TnButtonPanel();
		btnSent = new JButton("Send");
		btnSent.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sent();
			}

		});
		JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Refresh does nothing but show an error dialog unless a MEP row is selected in
				// the parent UI.
				MepItem mepItem = parentConfigUI.getSelectedMepItem();

				if (mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				refresh();
			}

		});
		buttonPanel.add(btnSent);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		JPanel inputPanel = new JPanel();
		inputPanel.setLayout(new BoxLayout(inputPanel, BoxLayout.Y_AXIS));
		inputPanel.add(panRow1);
		inputPanel.add(panRow2);
		inputPanel.add(buttonPanel);

		// The panels are built here so the card names added below can be shown later by the
		// Statistic listener and by _destinationChanged.
		panUnicastTable = getUnicastTablePanel();
		panMulticastTable = getMulticastTablePanel();
		resultTablePanel.add("unicast", panUnicastTable);
		resultTablePanel.add("multicast", panMulticastTable);
		JPanel panRow5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panRow5.add(resultTablePanel);

		JPanel panRow4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel statisticPanel = new BorderedPanel("Statistic");
		_statistic = new FPComboBox();
		_statistic.addItem("Unicast");
		_statistic.addItem("Multicast");
		_statistic.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Each change fires a DESELECTED event and then a SELECTED event; only the
				// SELECTED one switches the card.
				if (e.getStateChange() != ItemEvent.SELECTED) {
					return;
				}
				if (_statistic.getSelectedIndex() == 0) {
					tableCardLayout.show(resultTablePanel, "unicast");
				} else if (_statistic.getSelectedIndex() == 1) {
					tableCardLayout.show(resultTablePanel, "multicast");
				}
			}
		});
		_statistic.setSelectedIndex(0);
		// Disabled right after setup, so only _destinationChanged moves this combo afterwards.
		_statistic.setEnabled(false);
		statisticPanel.add(_statistic);
		panRow4.add(statisticPanel);

		JButton btnRefreshResult = new JButton("Refresh Result");
		btnRefreshResult.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Without a selected MEP there is no SNMP index to read results from, so the user
				// is told and nothing is fetched.
				MepItem mepItem = parentConfigUI.getSelectedMepItem();

				if (mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// CardLayout makes only the current card visible, so isVisible tells which result
				// table is on screen and which fetch to run.
				if (panUnicastTable.isVisible()) {
					refreshUnicastResult();
				} else if (panMulticastTable.isVisible()) {
					refreshMulticastResult();
				}
			}
		});
		panRow4.add(btnRefreshResult);

		mainPanel.add(inputPanel);
		mainPanel.add(panRow4);
		mainPanel.add(panRow5);
		return mainPanel;
	}

	private JPanel getUnicastTablePanel() {
		unicastTableModule = new DefaultTableModel(LOOPBACK_UNICAST_COLS, 0);
		unicastTable = new JTable(unicastTableModule);
		unicastTable.getTableHeader().setReorderingAllowed(false);
		unicastTable.setDragEnabled(false);
		unicastTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		unicastTable.clearSelection();
		Dimension vps = unicastTable.getPreferredScrollableViewportSize();
		// The viewport is nine rows high and 600 pixels wide; with JTable's default row height of
		// 16 that is 144 pixels.
		vps.height = unicastTable.getRowHeight() * 9;
		vps.width = 600;
		unicastTable.setPreferredScrollableViewportSize(vps);

		TableColumnModel columnModle = unicastTable.getColumnModel();
		// Five columns of 100 pixels each add up to the 600-pixel viewport width.
		columnModle.getColumn(0).setPreferredWidth(100);
		columnModle.getColumn(1).setPreferredWidth(100);
		columnModle.getColumn(2).setPreferredWidth(100);
		columnModle.getColumn(3).setPreferredWidth(100);
		columnModle.getColumn(4).setPreferredWidth(100);
		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(unicastTable);
		panTable.add(thePanel);

		unicastTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
			}
		});
		return panTable;
	}

	private JPanel getMulticastTablePanel() {
		multicastTableModule = new DefaultTableModel(LOOPBACK_MULTICAST_COLS, 0);
		multicastTable = new JTable(multicastTableModule);
		multicastTable.getTableHeader().setReorderingAllowed(false);
		multicastTable.setDragEnabled(false);
		multicastTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		multicastTable.clearSelection();
		Dimension vps = multicastTable.getPreferredScrollableViewportSize();
		// Same nine-row, 600-pixel viewport as the unicast table; the MAC column gets 200 pixels,
		// twice the width of the ID column.
		vps.height = multicastTable.getRowHeight() * 9;
		vps.width = 600;
		multicastTable.setPreferredScrollableViewportSize(vps);

		TableColumnModel columnModle = multicastTable.getColumnModel();
		columnModle.getColumn(0).setPreferredWidth(100);
		columnModle.getColumn(1).setPreferredWidth(200);
		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(multicastTable);
		panTable.add(thePanel);

		multicastTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
			}
		});
		return panTable;
	}

	@Override
	protected void fetchValues() {
		// lbList is reset first so that a missing MEP or a failed read leaves it null, and
		// updateUIValues then shows only the cleared defaults.
		lbList = null;

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();

		try {
			// The order of these columns fixes the positions updateUIValues reads: 0 destination
			// type, 1 MEP ID, 2 MAC, 3 LBM count, 4 data TLV, 5 priority, 6 drop enable, 7 rate.
			// Adding or reordering columns means changing those indices too.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmDestIsMepId);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmDestMepId);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmDestMacAddress);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmMessages);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmDataTlv);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmVlanPriority);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLbmVlanDropEnable);
			tableColumns.add(MibTableDef.ionSoamExtMepUcastLoopbackExtensionTransmissionRate);

			// Reads the single row at the selected MEP's index in one request; any exception is
			// printed and lbList stays null.
			lbList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			lbList = null;
			e.printStackTrace();
		}
	}

	@Override
	public void updateUIValues() {
		// Clearing first means a null or empty lbList still leaves the form at known defaults
		// instead of showing stale values.
		clearEditValues();
		if (lbList == null) {
			return;
		}
		if (lbList.size() == 0)
			return;

		List<JavaValue> rowList = lbList;
		int dest = rowList.get(0).toInt();
		// The device encodes the destination type as 1 = MEP ID and 2 = MAC address, while the
		// combo box orders them MEP ID (0), MAC address (1), Multicast (2), so each number is
		// shifted down by one here; any other value selects Multicast.
		_destination.setSelectedIndex(dest == 1 ? 0 : (dest == 2 ? 1 : 2));
		// The text fields are filled only after the destination index is set, because a changed
		// index fires the Destination listener, and that listener clears every edit field.
		_desMEPId.setText(rowList.get(1).toString());
		_desMacAddr.setText(rowList.get(2).toString());
		_transNum.setText(rowList.get(3).toString());
		_dataTLV.setText(rowList.get(4).toString());
		// The device's integers are turned back into the enum items the combos hold, the reverse
		// of the getValue() calls used when sending.
		_priority.setSelectedItem(Dot1agCfmMepCcmLtmPriority.fromInteger(rowList.get(5).toInt()));
		_dropEnable.setSelectedItem(EnabledStatus.fromInteger(rowList.get(6).toInt()));
		_transRate.setText(rowList.get(7).toString());
		// false keeps the values just loaded and only sets editability and the result card for the
		// loaded destination type.
		_destinationChanged(false);
	}

	/**
	 * Resets every input. The MEP ID becomes "0", which checkValues rejects, so the user has to
	 * enter a real ID before sending by MEP ID.
	 */
	private void clearEditValues() {
		_desMEPId.setText("0");
		_desMacAddr.setText("00:00:00:00:00:00");
		_transNum.setText("");
		_dataTLV.setText("");
		_priority.setSelectedIndex(0);
		_dropEnable.setSelectedIndex(0);
		_transRate.setText("");
	}

	/**
	 * check value validity
	 * @return true if all editable values are valid
	 */
	protected boolean checkValues() {
		// Shows an error dialog and returns false at the first failing rule; returns true only if
		// every applicable check passes.
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// check value validity
		if (_destination.getSelectedIndex() == 0) {
			// -1 is the value used when the text is not a number, so input such as "abc" fails the
			// same < 1 test as "0".
			int mepID = -1;
			try {
				String destMepID = _desMEPId.getText();
				mepID = Integer.parseInt(destMepID);
			} catch (Exception e) {
			}
			if (mepID < 1) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MEP ID is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} else if (_destination.getSelectedIndex() == 1) {
			String destMepAddr = _desMacAddr.getText();
			// Only emptiness is checked here; the text is split into bytes later by
			// JavaValue.hexStringToBytes in sentByMac.
			if (destMepAddr == null || destMepAddr.trim().length() == 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MAC Address is empty.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Number of LBMs to transmit: a value between 1-1024 should be entered.
		if (_transNum.isEditable()) {
			int value = -1;
			try {
				value = Integer.parseInt(_transNum.getText().trim());
			} catch (Exception e) {
			}
			if (value < 1 || value > 1024) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Number of LBMs to transmit: value is out of range 1-1024.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Transmission rate: a value between 1-80 should be entered
		if (_transRate.isEditable()) {
			int value = -1;
			try {
				value = Integer.parseInt(_transRate.getText().trim());
			} catch (Exception e) {
			}
			if (value < 1 || value > 80) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Transmission rate: value is out of range 1-80.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	private void sent() {
		if (!checkValues()) {
			return;
		}

		// The strings name the methods executeLongTimeAction runs, so they must match the method
		// names exactly; the case numbers follow the item order of the Destination combo.
		switch (_destination.getSelectedIndex()) {
		case 0: // Destination=MEP ID
			this.executeLongTimeAction("sentByMep");
			break;
		case 1: // Destination=MAC address
			this.executeLongTimeAction("sentByMac");
			break;
		case 2: // Destination=Multicast
			this.executeLongTimeAction("sentByMulti");
			break;
		default:
			return;
		}
	}

	/**
	 * When done, the unicast table is rebuilt from the map that fetchValuesOfUnicastResult fills
	 * at the end of this method.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValuesForUnicastResult")
	private void sentByMac() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();

		// get value
		String destMacAddr = _desMacAddr.getText();
		String destMepID = _desMEPId.getText();
		String transNum = _transNum.getText().trim();
		String dataTLV = _dataTLV.getText();
		String transRate = _transRate.getText().trim();
		Dot1agCfmMepCcmLtmPriority priority = (Dot1agCfmMepCcmLtmPriority) _priority.getSelectedItem();
		EnabledStatus dropEnable = (EnabledStatus) _dropEnable.getSelectedItem();

		List<MibDef> colsOID = new ArrayList<MibDef>();
		List<Object> colsVal = new ArrayList<Object>();
		// 2 marks the destination as a MAC address, the same code updateUIValues decodes as index
		// 1.
		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDestIsMepId);
		colsVal.add(2);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDestMacAddress);
		// The separator is taken from the text itself: ':' if present, otherwise '-', so both
		// 00:11:22:33:44:55 and 00-11-22-33-44-55 are accepted.
		byte[] macBytes = JavaValue.hexStringToBytes(destMacAddr, destMacAddr.contains(":") ? ":" : "-");
		colsVal.add(macBytes);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmMessages);
		// parseInt has no local guard; it relies on checkValues having accepted the trimmed text.
		colsVal.add(Integer.parseInt(transNum));

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDataTlv);
		colsVal.add(dataTLV);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmVlanPriority);
		colsVal.add(priority.getValue());

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmVlanDropEnable);
		colsVal.add(dropEnable.getValue());

		colsOID.add(MibTableDef.ionSoamExtMepUcastLoopbackExtensionTransmissionRate);
		colsVal.add(Integer.parseInt(transRate));

		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = getSnmpContext();

			// All columns are written to the selected MEP's row in one set request.
			snmpexe.setTableRow(colsOID, colsVal, snmpIndex, context);
		} catch (SnmpCommandException e) {
			e.printStackTrace();

			// The device's error text is shown when there is some; otherwise a generic failure
			// message.
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null && snmpErrMsg.trim().length() > 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the MEP Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
		// The 8000 ms pause and the result read run whether or not the set succeeded. Together
		// they take at least 8 of the 30 seconds in the annotation.
		try {
			Thread.sleep(8000);
			fetchValuesOfUnicastResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValuesForUnicastResult")
	private void sentByMep() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();

		// get value
		// allways be 00:00:00:00:00:00
		String destMacAddr = "00:00:00:00:00:00";
		String destMepID = _desMEPId.getText();
		String transNum = _transNum.getText().trim();
		String dataTLV = _dataTLV.getText();
		String transRate = _transRate.getText().trim();
		Dot1agCfmMepCcmLtmPriority priority = (Dot1agCfmMepCcmLtmPriority) _priority.getSelectedItem();
		EnabledStatus dropEnable = (EnabledStatus) _dropEnable.getSelectedItem();

		List<MibDef> colsOID = new ArrayList<MibDef>();
		List<Object> colsVal = new ArrayList<Object>();
		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDestIsMepId);
		// 1 marks the destination as a MEP ID, decoded by updateUIValues as index 0. No MAC column
		// is written on this path.
		colsVal.add(1);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDestMepId);
		// Safe to parse because checkValues has already required an integer of at least 1 in this
		// field.
		colsVal.add(Integer.parseInt(destMepID));

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmMessages);
		colsVal.add(Integer.parseInt(transNum));

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmDataTlv);
		colsVal.add(dataTLV);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmVlanPriority);
		colsVal.add(priority.getValue());

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmVlanDropEnable);
		colsVal.add(dropEnable.getValue());

		colsOID.add(MibTableDef.ionSoamExtMepUcastLoopbackExtensionTransmissionRate);
		colsVal.add(Integer.parseInt(transRate));

		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = getSnmpContext();

			snmpexe.setTableRow(colsOID, colsVal, snmpIndex, context);
		} catch (SnmpCommandException e) {
			e.printStackTrace();

			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null && snmpErrMsg.trim().length() > 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the MEP Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
		try {
			Thread.sleep(8000);
			fetchValuesOfUnicastResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the multicast session status and the priority are written; the count, TLV, rate and
	 * drop-enable fields are read-only on this path.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValuesForMilticastResult")
	private void sentByMulti() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();

		// get value
		String destMacAddr = "00:00:00:00:00:00";
		Dot1agCfmMepCcmLtmPriority priority = (Dot1agCfmMepCcmLtmPriority) _priority.getSelectedItem();

		List<MibDef> colsOID = new ArrayList<MibDef>();
		List<Object> colsVal = new ArrayList<Object>();
		colsOID.add(MibTableDef.ionSoamExtMepMcastLoopbackSessionStatus);
		// The value 4 is written to the session-status column as given.
		colsVal.add(4);

		colsOID.add(MibTableDef.dot1agCfmMepTransmitLbmVlanPriority);
		colsVal.add(priority.getValue());

		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = getSnmpContext();

			snmpexe.setTableRow(colsOID, colsVal, snmpIndex, context);
		} catch (SnmpCommandException e) {
			e.printStackTrace();

			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null && snmpErrMsg.trim().length() > 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the MEP Loopback failed!", "Error", JOptionPane.ERROR_MESSAGE);
		}
		try {
			// Polls up to five times, 2000 ms apart, which is at most about 10 seconds of
			// sleeping. It stops at the first non-empty result; otherwise the last (possibly null
			// or empty) map is what the finishing method displays.
			for (int i = 0; i < 5; i++) {
				Thread.sleep(2000);
				fetchValuesOfMilticastResult();

				if (multicastRsMap != null && multicastRsMap.size() > 0) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the fetch as a long-time action so that its annotation's finishing method redraws the
	 * unicast table.
	 */
	private void refreshUnicastResult() {
		this.executeLongTimeAction("fetchValuesOfUnicastResult");
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValuesForUnicastResult")
	private void fetchValuesOfUnicastResult() {
		// Reset first so that a missing MEP or a failed read shows an empty table instead of old
		// rows.
		unicastRsMap = null;

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			// Column positions in each result list: 0 destination MAC, 1 status, 2 LBMs out, 3
			// LBRs in. updateUIValuesForUnicastResult depends on this order.
			tableColumns.add(MibTableDef.ionSoamExtMepUcastLoopbackResultsDestMacAddress);
			tableColumns.add(MibTableDef.ionSoamExtMepUcastLoopbackResultsStatus);
			tableColumns.add(MibTableDef.ionSoamExtMepUcastLoopbackResultsLbmOut);
			tableColumns.add(MibTableDef.ionSoamExtMepUcastLoopbackResultsLbrIn);
			String context = getSnmpContext();

			// Returns one entry per result row under the selected MEP, keyed by that row's index
			// string.
			unicastRsMap = snmpexe.getTableRows(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateUIValuesForUnicastResult() {
		// The table is emptied before the null check, so a failed or skipped fetch leaves it
		// blank.
		while (unicastTableModule.getRowCount() > 0) {
			unicastTableModule.removeRow(0);
		}

		// Desc = dest mac, status, LBMs sent, LBRs received
		if (unicastRsMap == null) {
			return;
		}
		for (String eachIndex : unicastRsMap.keySet()) {
			List<JavaValue> rowList = unicastRsMap.get(eachIndex);
			// Only the last part of each row's index is used; it is shown as the first sent
			// sequence ID.
			int[] ids = divideSnmpIndexIntoIDs(eachIndex);
			Vector<Object> row = new Vector<Object>();

			// the last index part is the first sent sequence ID
			Object objFirstSentSeqID = ids[ids.length - 1];
			Object objDestination = rowList.get(0).toString();
			// Status is kept as an int so getLoopbackResultsStatusDisplay can turn it into text
			// for the last column.
			int status = rowList.get(1).toInt();
			Object objLBMsSent = rowList.get(2).toString();
			Object objLBMsReceived = rowList.get(3).toString();

			Vector<Object> rowData = new Vector<Object>();
			rowData.add(objFirstSentSeqID == null ? "" : objFirstSentSeqID.toString());
			rowData.add(objDestination == null ? "" : objDestination.toString());
			rowData.add(objLBMsSent == null ? "" : objLBMsSent.toString());
			rowData.add(objLBMsReceived == null ? "" : objLBMsReceived.toString());
			// Values outside 0–3 show as an empty cell.
			rowData.add(getLoopbackResultsStatusDisplay(status));
			unicastTableModule.addRow(rowData);
		}
	}

	/**
	 * Same pattern as refreshUnicastResult, here redrawing the multicast table.
	 */
	private void refreshMulticastResult() {
		this.executeLongTimeAction("fetchValuesOfMilticastResult");
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValuesForMilticastResult")
	private void fetchValuesOfMilticastResult() {
		// Null after a failure or a missing MEP; sentByMulti also checks for this to decide
		// whether to keep polling.
		multicastRsMap = null;

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			// A single column is fetched, so each row list holds just the remote MAC at position
			// 0.
			tableColumns.add(MibTableDef.ionSoamExtMepMcastLoopbackResultsMacAddress);
			String context = getSnmpContext();

			multicastRsMap = snmpexe.getTableRows(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateUIValuesForMilticastResult() {
		// Cleared before the null check so that a failed poll never leaves rows from an earlier
		// run.
		while (multicastTableModule.getRowCount() > 0) {
			multicastTableModule.removeRow(0);
		}

		// Desc = ID & Remote MAC address
		if (multicastRsMap == null) {
			return;
		}
		for (String eachIndex : multicastRsMap.keySet()) {
			List<JavaValue> rowList = multicastRsMap.get(eachIndex);
			int[] ids = divideSnmpIndexIntoIDs(eachIndex);
			Vector<Object> row = new Vector<Object>();

			// The last part of the row index is shown as the multicast result ID.
			Object objResultsIndex = ids[ids.length - 1];
			Object objRemoteMacAddress = rowList.get(0);

			Vector<Object> rowData = new Vector<Object>();
			rowData.add(objResultsIndex == null ? "" : objResultsIndex.toString());
			rowData.add(objRemoteMacAddress == null ? "" : objRemoteMacAddress.toString());
			multicastTableModule.addRow(rowData);
		}
	}

	/**
	 * clearEditValues is true when the user changes the destination and false when loading device
	 * values, so loaded values are not wiped. Multicast makes the count and rate fields read-only,
	 * which in turn makes checkValues skip their range checks.
	 */
	private void _destinationChanged(boolean clearEditValues) {
		if (clearEditValues) {
			clearEditValues();
		}
		if (_destination.getSelectedIndex() == 1) {
			// 1: Destination=MAC address
			_desMacAddr.setEditable(true);
			_desMEPId.setEditable(false);
			_transNum.setEditable(true);
			_dataTLV.setEditable(true);
			_transRate.setEditable(true);
			_dropEnable.setEnabled(true);
			// The Statistic selection and the visible card are set together, so the Refresh Result
			// button fetches results that match this destination type.
			_statistic.setSelectedIndex(0);
			tableCardLayout.show(resultTablePanel, "unicast");
		} else if (_destination.getSelectedIndex() == 0) {
			// 0: Destination=MEP ID
			_desMacAddr.setEditable(false);
			_desMEPId.setEditable(true);
			_transNum.setEditable(true);
			_dataTLV.setEditable(true);
			_transRate.setEditable(true);
			_dropEnable.setEnabled(true);
			_statistic.setSelectedIndex(0);
			tableCardLayout.show(resultTablePanel, "unicast");
		} else if (_destination.getSelectedIndex() == 2) {
			// 2: Destination=Multicast

			_desMacAddr.setEditable(false);
			_desMEPId.setEditable(false);
			_transNum.setEditable(false);
			_dataTLV.setEditable(false);
			_transRate.setEditable(false);
			_dropEnable.setEnabled(false);
			_statistic.setSelectedIndex(1);
			tableCardLayout.show(resultTablePanel, "multicast");
		}
	}

	/**
	 * Turns a results status code into the text shown in the unicast table: 0 None, 1 In Progress,
	 * 2 Failed, 3 Succeeded, and an empty string for any other value.
	 */
	private String getLoopbackResultsStatusDisplay(int status) {
		/**
		 * "None", "In Progress", "Failed", "Succeeded"
		 */
		switch (status) {
		case 0:
			return "None";
		case 1:
			return "In Progress";
		case 2:
			return "Failed";
		case 3:
			return "Succeeded";
		default:
			return "";
		}
	}
}
