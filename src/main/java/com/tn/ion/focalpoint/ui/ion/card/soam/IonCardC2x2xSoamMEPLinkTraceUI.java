/*
 * Swing panel that sends and reads the IEEE 802.1ag CFM link trace (LTM/LTR) settings of the MEP
 * currently selected in parentConfigUI. Send validates the inputs with checkValues and then runs
 * editMepLtr, which writes the transmit-LTM columns over SNMP and re-reads them through
 * fetchValuesOfMep. Refresh runs fetchValuesOfMep, which stores one row in mepList; updateUIValues
 * renders that row into the MEP table and the edit fields. Get/Refresh LTR runs fetchValuesOfLtr,
 * which fills ltrMap, and updateUIValuesOfLtr is named as its finishing step to build the sorted
 * reply table. The fetch methods only write mepList and ltrMap, and the update methods only read
 * them, so each update shows whatever the last fetch left, including null after a failure.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.TruthValue;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpArgs;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpCommandException;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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

/**
 * The UI of C2xx SOAM MEP link trace.
 */
public class IonCardC2x2xSoamMEPLinkTraceUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = -6516230325566232481L;

	// UI Controls
	private JPanel mainPanel;

	private DefaultTableModel mepTableModel;
	private JTable mepTable;
	private DefaultTableModel ltrTableModel;
	private JTable ltrTable;
	private FPComboBox _destination;
	private JTextField _desMacAddr;
	private JTextField _desMEPId;
	private JTextField _ttl;
	private FPComboBox _useFDBOnly;
	private JTextField _transactionIdentifier;
	private JButton btnSend;

	// Object
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
	/**
	 * One transmit-LTM row, in the column order requested by fetchValuesOfMep, so updateUIValues
	 * can read positions 0 to 7; null when no fetch has run or the fetch failed.
	 */
	private List<JavaValue> mepList;
	/**
	 * LTR rows keyed by each row's SNMP index string; after fetchValuesOfLtr each list holds seven
	 * values, because the sender MAC is inserted at position 2 among the six LTR columns.
	 */
	private Map<String, List<JavaValue>> ltrMap;

	/**
	 * parentConfigUI is dereferenced by every button and action to find the selected MEP, so it
	 * must not be null.
	 */
	public IonCardC2x2xSoamMEPLinkTraceUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);

		this.parentConfigUI = parentConfigUI;

		// Init GUI components
		initComponents();
	}

	/** 
	 * Add and initialize all GUI components
	 */
	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));

		mainPanel = getMainPanel();
		add(mainPanel);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// First Line
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// line 1
		// Destination
		JPanel mepIDPanel = new BorderedPanel("Destination");
		// Item order matters: editMepLtr maps index 0 to targetIsMepId 1, and updateUIValues
		// selects index 0 when the device reports 1.
		_destination = new FPComboBox();
		_destination.addItem("MEP ID");
		_destination.addItem("MAC Address");
		mepIDPanel.add(_destination);
		pan1.add(mepIDPanel);

		// Keeps exactly one of the two destination fields editable whenever the selection changes,
		// including the programmatic change made in updateUIValues.
		_destination.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				_destinationChanged();
			}

		});

		// MEP ID
		JPanel mEPIdPanel = new BorderedPanel("Destination MEP ID");
		_desMEPId = new JTextField(10);
		mEPIdPanel.add(_desMEPId);
		pan1.add(mEPIdPanel);

		// MAC Addr
		JPanel macAddrPanel = new BorderedPanel("Destination MAC Address");
		_desMacAddr = new JTextField(10);
		// Starts as an all-zero MAC and read-only, because "MEP ID" is the initial destination and
		// only the MEP ID field is editable then.
		_desMacAddr.setText("00:00:00:00:00:00");
		_desMacAddr.setEditable(false);
		macAddrPanel.add(_desMacAddr);
		pan1.add(macAddrPanel);

		// ttl
		JPanel ttlPanel = new BorderedPanel("TTL");
		_ttl = new JTextField(10);
		ttlPanel.add(_ttl);
		pan1.add(ttlPanel);

		// Use FDB Only
		JPanel useFDBOnlyPanel = new BorderedPanel("Use FDB Only");
		_useFDBOnly = new FPComboBox();
		_useFDBOnly.addItem("False");
		_useFDBOnly.addItem("True");
		useFDBOnlyPanel.add(_useFDBOnly);
		pan1.add(useFDBOnlyPanel);

		// 2. Table Panel
		JPanel horzpanel = new JPanel();
		horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		horzpanel.add(getMepTablePanel());

		// Transaction Identifier
		JPanel panTransaction = new JPanel();
		panTransaction.setLayout(new FlowLayout(FlowLayout.LEFT));

		_transactionIdentifier = new JTextField(10);
		panTransaction.add(UIHelper.renderWidgitTitle(_transactionIdentifier, "Transaction Identifier"));

		// 3. Button Panel
		JPanel buttonPanel = new TnButtonPanel();
		btnSend = new JButton("Send");
		// Inputs are validated on the event thread before the write is started; editMepLtr is
		// passed to executeLongTimeAction by its method name as a string.
		btnSend.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValues()) {
					return;
				}
				executeLongTimeAction("editMepLtr");
			}
		});
		JButton btnRefreshMep = new JButton("Refresh");
		// Refresh needs a MEP selected in the parent table, since fetchValuesOfMep reads its SNMP
		// index.
		btnRefreshMep.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MepItem mepItem = parentConfigUI.getSelectedMepItem();
				if (mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
							"Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				refreshMep();
			}
		});

		buttonPanel.add(btnSend);
		buttonPanel.add(btnRefreshMep);
		// btnHelp is inherited from the base class; the LTR row gets its own separate Help button
		// below.
		buttonPanel.add(btnHelp);

		JPanel buttonLTRPanel = new JPanel();
		buttonLTRPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));

		// Fetches the replies for the selected MEP, narrowed to one transaction when the
		// Transaction Identifier field holds a number.
		JButton getOrRefreshButton = new JButton("Get/Refresh LTR");
		getOrRefreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MepItem mepItem = parentConfigUI.getSelectedMepItem();
				if (mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
							"Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				refreshLtr();
			}
		});
		JButton helpButton = new JButton("Help");
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});

		buttonLTRPanel.add(panTransaction); // Transaction Identifier
		buttonLTRPanel.add(getOrRefreshButton);
		buttonLTRPanel.add(helpButton);

		// Add all panels to Main Panel
		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);
		mainPanel.add(horzpanel);
		mainPanel.add(buttonLTRPanel);
		mainPanel.add(getLtrTablePanel());

		return mainPanel;
	}

	private JPanel getMepTablePanel() {
		String[] columnNames = { "MA/MEG ID", "MEP ID", "Result", "Transaction Identifier", "Use FDB only",
				"Destination", "Target MEP ID", "Target MAC Address", "TTL", "Egress Identifier" };

		mepTableModel = new DefaultTableModel(columnNames, 0);
		mepTable = new JTable(mepTableModel);

		mepTable.getTableHeader().setReorderingAllowed(false);
		mepTable.setDragEnabled(false);
		mepTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mepTable.clearSelection();
		// Copies the Transaction Identifier cell (column 3) into the text field, so the next
		// Get/Refresh LTR asks for the replies of that transaction.
		mepTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				int selectedRow = mepTable.getSelectedRow();
				if (selectedRow < 0) {
					return;
				}
				Object selectedTransIdentifier = mepTable.getValueAt(selectedRow, 3);
				_transactionIdentifier
						.setText(selectedTransIdentifier == null ? "" : selectedTransIdentifier.toString());
			}
		});

		Dimension vps = mepTable.getPreferredScrollableViewportSize();
		// Sized for three rows, though updateUIValues adds at most one row.
		vps.height = mepTable.getRowHeight() * 3;
		vps.width = 1000;
		mepTable.setPreferredScrollableViewportSize(vps);

		TableColumnModel columnModle = mepTable.getColumnModel();
		// Widths are set for columns 0 to 8 only; column 9, Egress Identifier, keeps the default
		// width.
		columnModle.getColumn(0).setPreferredWidth(60);
		columnModle.getColumn(1).setPreferredWidth(70);
		columnModle.getColumn(2).setPreferredWidth(110);
		columnModle.getColumn(3).setPreferredWidth(130);
		columnModle.getColumn(4).setPreferredWidth(110);
		columnModle.getColumn(5).setPreferredWidth(110);
		columnModle.getColumn(6).setPreferredWidth(120);
		columnModle.getColumn(7).setPreferredWidth(60);
		columnModle.getColumn(8).setPreferredWidth(120);

		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(mepTable);
		panTable.add(thePanel);

		mepTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
			}
		});

		return panTable;
	}

	private JPanel getLtrTablePanel() {
		String[] columnNames = { "Transaction identifier", "Receive order", "TTL", "LTM was forwarded",
				"Sender MAC address", "Terminal MEP was reached", "Last egress identifier", "Next egress identifier",
				"Relay action" };

		ltrTableModel = new DefaultTableModel(columnNames, 0);
		ltrTable = new JTable(ltrTableModel);

		ltrTable.getTableHeader().setReorderingAllowed(false);
		ltrTable.setDragEnabled(false);
		ltrTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With auto-resize off, columns keep their preferred widths and the scroll pane scrolls
		// horizontally; widths are recomputed after each load in updateUIValuesOfLtr.
		ltrTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		ltrTable.clearSelection();

		Dimension vps = ltrTable.getPreferredScrollableViewportSize();
		vps.height = ltrTable.getRowHeight() * 9;
		vps.width = 1000;
		ltrTable.setPreferredScrollableViewportSize(vps);

		JTableUtil.resetTableColumnsToPreferredWidth(ltrTable);

		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(ltrTable);
		panTable.add(thePanel);

		ltrTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
			}
		});

		return panTable;
	}

	public void refreshMep() {
		executeLongTimeAction("fetchValuesOfMep");
	}

	@LongTimeAction(timeoutSeconds = 30)
	private void fetchValuesOfMep() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}

		mepList = null;
		ltrMap = null;

		String snmpIndex = mepItem.getSnmpIndex();

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = this.getSnmpContext();
		try {
			// Retrieve one row
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmResult);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmSeqNumber);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmFlags);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetIsMepId);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMepId);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMacAddress);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTtl);
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmEgressIdentifier);
			// The returned list follows the order of tableColumns, which is the order
			// updateUIValues relies on when it reads positions 0 to 7.
			mepList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			mepList = null;
			e.printStackTrace();
		}
	}

	/*
	 * Builds the MEP table and the editable fields from the values fetched in fetchValuesOfMep.
	 */
	@Override
	public void updateUIValues() {
		// Both tables are emptied, since fetchValuesOfMep has reset ltrMap and any reply rows
		// shown would belong to an earlier fetch.
		while (mepTableModel.getRowCount() > 0) {
			mepTableModel.removeRow(0);
		}
		while (ltrTableModel.getRowCount() > 0) {
			ltrTableModel.removeRow(0);
		}

		if (mepList == null) {
			return;
		}

		List<JavaValue> rowList = mepList;

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		String snmpIndex = mepItem.getSnmpIndex();

		// Build Table Data
		Vector<Object> rowVec = new Vector<Object>();

		// MA/MEG ID
		// MEP ID
		int[] ids = divideSnmpIndexIntoIDs(snmpIndex);
		// ids[0] equal to 0 gives a MegItem built from ids[1]; otherwise an MAItem from ids[0] and
		// ids[1]; ids[2] is the MEP ID column.
		rowVec.add(ids[0] == 0 ? new MegItem(ids[1]) : new MAItem(ids[0], ids[1]));
		rowVec.add(ids[2]);

		// 0. Result
		rowVec.add(rowList.get(0).toInt() == 1 ? "True" : "False");
		// 1. Transaction Identifier
		rowVec.add(rowList.get(1).toInt());

		// 2. Use FDB Only
		String useFdbOnlyStr = rowList.get(2).toString().replace(":", "");
		// The flags value is printed with colons, which are removed before a decimal parse; for
		// example "00:00:00:01" becomes "00000001", then 1, shown as True. Any non-zero value is
		// True, and text that is not decimal digits makes parseInt throw.
		int useFdbOnly = Integer.parseInt(useFdbOnlyStr);
		rowVec.add(useFdbOnly == 0 ? "False" : "True");
		// 3. Destination
		rowVec.add(rowList.get(3).toInt() == 1 ? "MEP ID" : "MAC address");

		// 4. TargetMepId
		rowVec.add(rowList.get(4).toString());
		// 5. TargetMacAddress
		rowVec.add(rowList.get(5).toString());
		// 6. TTL
		rowVec.add(rowList.get(6).toString());
		// 7. Egress Identifier
		rowVec.add(rowList.get(7).toString());

		mepTableModel.addRow(rowVec);

		// Update Editable Fields value
		_destination.setSelectedIndex(rowList.get(3).toInt() == 1 ? 0 : 1);
		_desMEPId.setText(rowList.get(4).toString());
		_desMacAddr.setText(rowList.get(5).toString());
		_ttl.setText(rowList.get(6).toString());
		_useFDBOnly.setSelectedItem(useFdbOnly == 0 ? "False" : "True");
	}

	public void refreshLtr() {
		executeLongTimeAction("fetchValuesOfLtr");
	}

	/**
	 * Runs off the event thread under a 30-second limit, and updateUIValuesOfLtr is named as the
	 * method to run when it finishes.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValuesOfLtr")
	private void fetchValuesOfLtr() {

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		ltrMap = null;
		String snmpIndex = mepItem.getSnmpIndex();

		// Append the transaction identifier as the last index
		try {
			String transIdentifier = _transactionIdentifier.getText().trim();
			if (transIdentifier.length() > 0) {
				snmpIndex = snmpIndex + "." + Integer.parseInt(transIdentifier);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = this.getSnmpContext();
		try {
			// Retrieve all row
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmLtrTtl);
			tableColumns.add(MibTableDef.dot1agCfmLtrForwarded);
			tableColumns.add(MibTableDef.dot1agCfmLtrTerminalMep);
			tableColumns.add(MibTableDef.dot1agCfmLtrLastEgressIdentifier);
			tableColumns.add(MibTableDef.dot1agCfmLtrNextEgressIdentifier);
			tableColumns.add(MibTableDef.dot1agCfmLtrRelay);
			// The multi-row read gets its own arguments object with an explicit timeout of 6000,
			// unlike the other calls here, which pass only the context.
			SnmpArgs snmpArgs = new SnmpArgs();
			snmpArgs.setContext(context);
			snmpArgs.setTimeout(6000L);
			ltrMap = snmpexe.getTableRows(tableColumns, snmpIndex, snmpArgs);
		} catch (Exception e) {
			ltrMap = null;
			e.printStackTrace();
		}

		// Get the sender MAC addresses from the LTR extension table
		if (ltrMap != null) {
			// Sender MACs come from a separate extension table read with the same index; each one
			// is matched to its LTR row by an identical index string.
			Map<String, List<JavaValue>> senderMap = null;
			try {
				// Retrieve all row
				List<MibDef> tableColumns = new ArrayList<MibDef>();
				tableColumns.add(MibTableDef.ionSoamExtMepLtrExtensionSenderMacAddr);
				senderMap = snmpexe.getTableRows(tableColumns, snmpIndex, context);
			} catch (Exception e) {
				senderMap = null;
				e.printStackTrace();
			}

			for (String eachIndex : ltrMap.keySet()) {
				List<JavaValue> rowList = ltrMap.get(eachIndex);
				List<JavaValue> row2List = senderMap == null ? null : senderMap.get(eachIndex);
				// Insertion at position 2 gives the order TTL, Forwarded, Sender MAC, Terminal
				// MEP, Last egress, Next egress, Relay, which matches the table columns after the
				// two index columns. A missing sender row gets an empty value, so the later
				// positions stay aligned.
				rowList.add(2, row2List == null ? new JavaValue("") : row2List.get(0));// putting into index 2, the third one
			}
		}
	}

	public void updateUIValuesOfLtr() {
		while (ltrTableModel.getRowCount() > 0) {
			ltrTableModel.removeRow(0);
		}
		if (ltrMap == null) {
			return;
		}

		// Build the rows' data, sorted by sequence number and receive order
		TreeMap<Integer, TreeMap<Integer, Vector<Object>>> dataRowsMap = new TreeMap<Integer, TreeMap<Integer, Vector<Object>>>();

		for (String eachIndex : ltrMap.keySet()) {
			List<JavaValue> rowList = ltrMap.get(eachIndex);

			// Snmp index: the 4th and 5th parts are seqNumber and rcvOrder
			int[] ids = divideSnmpIndexIntoIDs(eachIndex);
			int seqNum = ids[3];
			int recOrder = ids[4];

			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(seqNum);
			rowVec.add(recOrder);

			// Positions 1 and 3 (forwarded, terminal MEP) are shown as truth values; 2, 4 and 5
			// (sender MAC and egress identifiers) in upper case; 6 as a relay action name; 0 (TTL)
			// as plain text.
			for (int i = 0; i < rowList.size(); i++) {
				switch (i) {
				case 1:
				case 3:
					rowVec.add(TruthValue.fromInteger(rowList.get(i).toInt()));
					break;
				case 2:
				case 4:
				case 5:
					rowVec.add(rowList.get(i).toString().toUpperCase());
					break;
				case 6:
					rowVec.add(getRelayActionDisplay(rowList.get(i).toInt()));
					break;
				default:
					rowVec.add(rowList.get(i).toString());
					break;
				}
			}

			// The nested TreeMaps order rows by sequence number and then by receive order,
			// whatever order ltrMap iterates in; a repeated (sequence, order) pair keeps only the
			// last row.
			TreeMap<Integer, Vector<Object>> seqRowsMap = dataRowsMap.get(seqNum);
			if (seqRowsMap == null) {
				seqRowsMap = new TreeMap<Integer, Vector<Object>>();
				dataRowsMap.put(seqNum, seqRowsMap);
			}

			seqRowsMap.put(recOrder, rowVec);
		}

		// Add rows to model
		for (TreeMap<Integer, Vector<Object>> eachSeqRows : dataRowsMap.values()) {
			for (Vector<Object> rowVec : eachSeqRows.values()) {
				ltrTableModel.addRow(rowVec);
			}
		}

		JTableUtil.resetTableColumnsToPreferredWidth(ltrTable);
	}

	/**
	 * Returns false after showing an error dialog for the first failed rule: no MEP selected, a
	 * MEP ID that is not a non-negative integer, a blank MAC address, or a TTL that is non-numeric
	 * or outside 0 to 255 inclusive. "256" is rejected and "255" accepted; the MAC format itself
	 * is not checked here.
	 */
	protected boolean checkValues() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
					"Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		int isDestMepId = _destination.getSelectedValue();

		// Destination MEP ID
		if (isDestMepId == 1) {
			// -1 stays in place when parsing fails, so unparsable text and negative numbers fail
			// the same check below.
			int mepID = -1;
			try {
				String destMepID = _desMEPId.getText();
				mepID = Integer.parseInt(destMepID);
			} catch (Exception e) {
				// donothing
			}

			if (mepID < 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
						"Destination MEP ID is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}

		} else {// Destination MAC Address
			String destMepAddr = _desMacAddr.getText();
			if (destMepAddr == null || destMepAddr.trim().length() == 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
						"Destination MAC Address is empty.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// TTL
		if (_ttl.isEditable()) {
			int value = -1;
			try {
				value = Integer.parseInt(_ttl.getText().trim());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "TTL is not a number.",
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			if (value < 0 || value > 255) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
						"Number of TTL: value is out of range 0-255.", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	@LongTimeAction(timeoutSeconds = 30)
	protected void editMepLtr() {

		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}

		String snmpIndex = mepItem.getSnmpIndex();
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = this.getSnmpContext();
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			List<Object> valueList = new ArrayList<Object>();

			// Destination targetIsMepId
			int isDestMepId = _destination.getSelectedIndex() == 0 ? 1 : 0;
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetIsMepId);
			valueList.add(isDestMepId);

			if (isDestMepId == 1) {
				// Destination - MEP ID
				int desMepID = Integer.parseInt(_desMEPId.getText());
				tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMepId);
				valueList.add(desMepID);

				// Destination -MAC Address set to 0
				tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMacAddress);
				// When the target is a MEP ID, an all-zero MAC is written so the unused target
				// field is cleared.
				valueList.add(JavaValue.hexStringToBytes("00:00:00:00:00:00",
						"00:00:00:00:00:00".contains(":") ? ":" : "-"));
			} else {
				// Destination - MAC Address
				String desMACAddr = _desMacAddr.getText().trim();// Removing the tailing blank characters!!
				tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMacAddress);
				// The separator is taken from the text: a colon if one is present, otherwise a
				// hyphen, so "00-11-22-33-44-55" is split on "-".
				valueList.add(JavaValue.hexStringToBytes(desMACAddr, desMACAddr.contains(":") ? ":" : "-"));

				// Destination -MEP ID set to 0
				tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTargetMepId);
				// When the target is a MAC address, the MEP ID target is written as 0.
				valueList.add(0);
			}

			// TTL
			String ttl = _ttl.getText().trim();
			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmTtl);
			// The TTL goes in as the trimmed text, not as a parsed int; checkValues has already
			// confirmed it is 0 to 255.
			valueList.add(ttl);

			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			System.out.println("OK to set the MEP Link Trace data and prepare to trigger the proceeding.");

			Thread.sleep(1000);

			tableColumns.clear();
			valueList.clear();
			String useFDBOnly = _useFDBOnly.getSelectedItem().toString();

			tableColumns.add(MibTableDef.dot1agCfmMepTransmitLtmFlags);
			valueList.add("True".equalsIgnoreCase(useFDBOnly) ? JavaValue.hexStringToBytes("00.00.00.01", ".")
					: JavaValue.hexStringToBytes("00.00.00.00", "."));
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			System.out.println("OK to set the MEP Link Trace data and prepare to trigger the proceeding.");

		} catch (SnmpCommandException e) {
			e.printStackTrace();
			// The base class supplies the device's error text; it is added to the dialog only when
			// it is not blank.
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null && snmpErrMsg.trim().length() > 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
						"Send the command failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
						"Send the command failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
					"Send the MEP Link Trace failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Reads the row back so that the Result and the transaction identifier reflect the send.
		fetchValuesOfMep();
	}

	private void _destinationChanged() {
		// The text is compared case-insensitively with the two item labels; any other text leaves
		// the editable flags unchanged.
		String destStr = _destination.getSelectedItem() == null ? "" : _destination.getSelectedItem().toString();

		if ("MEP ID".equalsIgnoreCase(destStr)) {
			_desMEPId.setEditable(true);
			_desMacAddr.setEditable(false);

		} else if ("MAC Address".equalsIgnoreCase(destStr)) {
			_desMacAddr.setEditable(true);
			_desMEPId.setEditable(false);

		}
	}

	/**
	 * Maps relay action codes 0 to 3 to display names; any other code shows as an empty cell.
	 */
	private String getRelayActionDisplay(int action) {
		switch (action) {
		case 0:
			return "None";
		case 1:
			return "Reply Hit";
		case 2:
			return "Reply FDB";
		case 3:
			return "Reply MPDB";
		default:
			return "";
		}
	}
}
