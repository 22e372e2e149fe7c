/*
 * Shows and edits a card's MAC forwarding database (FDB) over SNMP, plus a control that flushes
 * the FDB. The screen stacks a table of entries with an edit row and buttons above a flush
 * section. Three forms link widgets to MIB objects: tableForm fills the table, rowForm reads and
 * writes the one entry picked by a dotted row index, and flushForm drives the flush scalars. Each
 * button first runs a check on the event thread and then starts a named long-time action. When
 * that action finishes, updateUIValues runs, and it reselects the entry saved in selectedRowIndex.
 */
package com.tn.ion.focalpoint.ui.ion.card.mac;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.TnHiddenComponent;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class IonCardC222xMacUI extends IonCardAbstractMacUI {

	private static final long serialVersionUID = -3113633642024481973L;
	/**
	 * Rows hold the FDB ID and MAC as strings and the other three columns as enum values; the
	 * first two columns are turned back into the SNMP row index whenever an entry is looked up.
	 */
	private JTable table;
	private DefaultTableModel tableModel;
	private TnIntField tfFdbID;
	private TnTextField tfMacAddr;
	private TnComboBox<IonCardAbstractMacUI.FdbConnPortEnum> cmbConnPort;
	private TnComboBox<IonCardAbstractMacUI.FdbPriorityEnum> cmbPriority;
	private TnComboBox<IonCardAbstractMacUI.FdbEntryTypeEnum> cmbEntryType;

	/**
	 * Not shown on screen; it only carries the row-status value that doAdd and doDelete write
	 * through rowForm.
	 */
	private TnHiddenComponent hcompRowStatus;

	private JButton btnDelete;
	private JButton btnAdd;
	private JButton btnEdit;

	private TnComboBox<IonCardAbstractMacUI.FdbFlushOperationEnum> cmbFlushOperation;
	private TnTextField tfFlushStatus;
	private TnTextField tfFailedReason;

	protected JPanel mainPanel;
	protected JPanel tablePanel;

	protected PropertiesForm rowForm;
	protected TableForm tableForm;
	/**
	 * Dotted SNMP index of the entry being shown or just changed, or null; fetchValues clears it,
	 * so callers that want the entry reselected must set it again afterwards.
	 */
	protected String selectedRowIndex;
	protected PropertiesForm flushForm;

	/**
	 * initComponents has to run before initForms, because the forms bind to the widgets that the
	 * panel builders create; in the other order every binding would get a null component.
	 */
	public IonCardC222xMacUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		initForms();
	}

	protected void initComponents() {
		this.setLayout(new BorderLayout());
		mainPanel = getMainPanel();
		this.add(mainPanel, BorderLayout.CENTER);
	}

	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		tablePanel = getTablePanel();
		mainPanel.add(tablePanel);
		mainPanel.add(getFlushPanel());
		return mainPanel;
	}

	private JPanel getTablePanel() {

		JPanel tableBorderedPanel = new BorderedPanel("MACs");
		tableBorderedPanel.setLayout(new BoxLayout(tableBorderedPanel, BoxLayout.Y_AXIS));
		String[] colunmNames = { "FDB ID", "MAC Address", "Connected Port", "Priority", "Entry Type" };
		tableModel = new DefaultTableModel();
		tableModel.setColumnIdentifiers(colunmNames);
		table = new JTable(tableModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				tableSelected();
			}
		});
		Dimension vps = table.getPreferredScrollableViewportSize();
		// The viewport is sized to show nine rows before the table scrolls.
		vps.height = table.getRowHeight() * 9;
		// the width is more tricky since the table width can depend on the
		// value of the data it contains
		vps.width = 700;
		table.setPreferredScrollableViewportSize(vps);

		JScrollPane thePanel = new JScrollPane(table);
		tableBorderedPanel.add(thePanel);

		// edit PART
		JPanel editPanel = Utils.createFixedHeightJPanel();
		editPanel.setLayout(new GridLayout2(0, 4));

		JPanel borderedPanel = null;

		borderedPanel = new BorderedPanel("FDB ID");
		tfFdbID = new TnIntField();
		// The FDB ID is read-only and starts at 0; it only changes when a table row is picked, so
		// a new entry takes whatever ID is showing.
		tfFdbID.setText("0");
		tfFdbID.setEditable(false);
		borderedPanel.add(tfFdbID);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("MAC Address");
		tfMacAddr = new TnTextField();
		tfMacAddr.setText("");
		borderedPanel.add(tfMacAddr);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Port");
		cmbConnPort = new TnComboBox<IonCardAbstractMacUI.FdbConnPortEnum>();
		cmbConnPort.addItem(IonCardAbstractMacUI.FdbConnPortEnum.port1);
		cmbConnPort.addItem(IonCardAbstractMacUI.FdbConnPortEnum.port2);
		// A third port is offered only when the card has more than two child objects.
		if (cardMO.getChildrenSize() > 2)
			cmbConnPort.addItem(IonCardAbstractMacUI.FdbConnPortEnum.port3);

		borderedPanel.add(cmbConnPort);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Priority");
		cmbPriority = new TnComboBox<IonCardAbstractMacUI.FdbPriorityEnum>();
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri0);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri1);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri2);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri3);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri4);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri5);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri6);
		cmbPriority.addItem(IonCardAbstractMacUI.FdbPriorityEnum.pri7);
		borderedPanel.add(cmbPriority);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Entry Type");
		cmbEntryType = new TnComboBox<IonCardAbstractMacUI.FdbEntryTypeEnum>();
		cmbEntryType.addItem(IonCardAbstractMacUI.FdbEntryTypeEnum.Static);
		cmbEntryType.addItem(IonCardAbstractMacUI.FdbEntryTypeEnum.StaticNRL);
		cmbEntryType.addItem(IonCardAbstractMacUI.FdbEntryTypeEnum.StaticPA);
		cmbEntryType.addItem(IonCardAbstractMacUI.FdbEntryTypeEnum.Dynamic);
		borderedPanel.add(cmbEntryType);
		editPanel.add(borderedPanel);

		hcompRowStatus = new TnHiddenComponent();

		tableBorderedPanel.add(editPanel);

		TnButtonPanel buttonPanel = new TnButtonPanel();
		// The refresh and help buttons are inherited and only placed here.
		buttonPanel.add(btnRefresh);

		btnAdd = new TnButton("Add");
		buttonPanel.add(btnAdd);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Validation runs on the event thread and can show dialogs; only if it passes is
				// the SNMP work handed to the named long-time action.
				if (!checkValuesToAdd())
					return;
				executeLongTimeAction("doAdd");
			}
		});

		btnEdit = new TnButton("Edit");
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToEdit())
					return;
				executeLongTimeAction("doEdit");
			}
		});
		buttonPanel.add(btnEdit);
		btnDelete = new TnButton("Delete");
		buttonPanel.add(btnDelete);
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDelete())
					return;
				executeLongTimeAction("doDelete");
			}
		});
		buttonPanel.add(btnHelp);

		tableBorderedPanel.add(buttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(tableBorderedPanel);
		return panel;
	}

	protected JPanel getFlushPanel() {
		JPanel borderedPanel = null;

		JPanel primarySettingsPanel = new BorderedPanel("Flush FDBs");
		primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
		JPanel line1 = Utils.createFixedHeightJPanel();

		line1.setLayout(new GridLayout2(0, 3));

		borderedPanel = new BorderedPanel("Flush Operation");
		cmbFlushOperation = new TnComboBox<IonCardAbstractMacUI.FdbFlushOperationEnum>();
		cmbFlushOperation.addItem(IonCardAbstractMacUI.FdbFlushOperationEnum.flushAll);
		cmbFlushOperation.addItem(IonCardAbstractMacUI.FdbFlushOperationEnum.flushAllDynamic);
		borderedPanel.add(cmbFlushOperation);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Flush Status");
		tfFlushStatus = new TnTextField();
		// The field is tied to the status enum so that a fetched numeric status can be shown by
		// its enum display.
		tfFlushStatus.setEnumClass(IonCardAbstractMacUI.FdbFlushOperationStatusEnum.class);
		tfFlushStatus.setEditable(false);
		borderedPanel.add(tfFlushStatus);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Failure Reason");
		tfFailedReason = new TnTextField();
		tfFailedReason.setEditable(false);
		borderedPanel.add(tfFailedReason);
		line1.add(borderedPanel);

		primarySettingsPanel.add(line1);

		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		TnButton btnFlush = new TnButton("Flush");
		configButttonPanel.add(btnFlush);
		btnFlush.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToFlush())
					return;
				executeLongTimeAction("doFlush");
			}
		});

		primarySettingsPanel.add(configButttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(primarySettingsPanel);
		return panel;
	}

	protected void initForms() {
		String context = getSnmpContext();

		// init table row cell form
		rowForm = new PropertiesForm(IP);
		// The FDB ID and MAC are not bound here because they make up the row index given through
		// updateRowIndex; only the status and the three editable columns are read or written.
		rowForm.bindProperty(MibTableDef.ionFIDDbEntryStatus, null, context, hcompRowStatus);
		rowForm.bindProperty(MibTableDef.ionFIDDbConnPort, null, context, cmbConnPort);
		rowForm.bindProperty(MibTableDef.ionFIDDbPriority, null, context, cmbPriority);
		rowForm.bindProperty(MibTableDef.ionFIDDbEntryType, null, context, cmbEntryType);

		// init flush form
		flushForm = new PropertiesForm(IP);
		flushForm.bindProperty(MibScalarDef.ionFIDDbFlushOperation, null, context, cmbFlushOperation);
		flushForm.bindProperty(MibScalarDef.ionFIDDbFlushOperationStatus, null, context, tfFlushStatus);
		flushForm.bindProperty(MibScalarDef.ionFIDDbFlushOperationFailureReason, null, context, tfFailedReason);

		// bind columns
		tableForm = new TableForm(IP, tableModel);
		// Only three columns are bound to MIB objects; the row builder below adds the ID and MAC
		// taken from each row's index, giving the five columns named in the header.
		tableForm.bindColumn(MibTableDef.ionFIDDbConnPort, context);
		tableForm.bindColumn(MibTableDef.ionFIDDbPriority, context);
		tableForm.bindColumn(MibTableDef.ionFIDDbEntryType, context);

		tableForm.setTabelRowBuilder(new TabelRowBuilder() {
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				// For the index "1.0.17.34.51.68.85", the row starts with "1" and
				// "00-11-22-33-44-55", followed by the port, priority and entry-type enums decoded
				// from the cached integers.
				String[] indexElements = parseFdbIndex(snmpRowIndex);
				String fdbID = indexElements[0];
				String macAddr = indexElements[1];

				Vector<Object> rowVec = new Vector<Object>();
				JavaValue jvConnPort = rowCacheMap.get(MibTableDef.ionFIDDbConnPort);
				JavaValue jvPriority = rowCacheMap.get(MibTableDef.ionFIDDbPriority);
				JavaValue jvEntryType = rowCacheMap.get(MibTableDef.ionFIDDbEntryType);

				FdbConnPortEnum connPort = FdbConnPortEnum.fromInteger(jvConnPort.toInt());
				FdbPriorityEnum priority = FdbPriorityEnum.fromInteger(jvPriority.toInt());
				FdbEntryTypeEnum entryType = FdbEntryTypeEnum.fromInteger(jvEntryType.toInt());
				rowVec.add(fdbID);
				rowVec.add(macAddr);
				rowVec.add(connPort);
				rowVec.add(priority);
				rowVec.add(entryType);
				return rowVec;
			}
		});

	}

	@Override
	protected void startHelpViewer() {
		// Picks a help page by searching the card's display name; the first matching check wins,
		// and each S model opens the page of the C model with the same digits. Names that match
		// none of them open nothing.
		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null)
			return;
		String name = cardType.getDisplay();
		if (name.contains("C3220")) {
			Utils.startHelpViewer("C3220.html#CARD-MAC");
		} else if (name.contains("C2220")) {
			Utils.startHelpViewer("C2220.html#CARD-MAC");
		} else if (name.contains("C3221")) {
			Utils.startHelpViewer("C3221.html#CARD-MAC");
		} else if (name.contains("C3231")) {
			Utils.startHelpViewer("C3231.html#CARD-MAC");
		} else if (name.contains("S3220")) {
			Utils.startHelpViewer("C3220.html#CARD-MAC");
		} else if (name.contains("S2220")) {
			Utils.startHelpViewer("C2220.html#CARD-MAC");
		} else if (name.contains("C3230")) {
			Utils.startHelpViewer("C3230.html#CARD-MAC");
		} else if (name.contains("S3230")) {
			Utils.startHelpViewer("C3230.html#CARD-MAC");
		}
	}

	// splits "fdbId.d1.d2..." into the FDB ID and a hyphen-separated hex MAC
	protected String[] parseFdbIndex(String fdbIndex) {
		String[] indexElements = fdbIndex.split("\\.");
		String fdbID = indexElements[0];
		StringBuffer sbMac = new StringBuffer(32);
		for (int i = 1; i < indexElements.length; i++) {
			int dec = Integer.parseInt(indexElements[i]);
			// Padding before taking the last two characters forces two hex digits: 0 becomes "000"
			// and then "00", and 255 becomes "00ff" and then "ff", which is upper-cased at the
			// end.
			String hex = "00" + Integer.toHexString(dec);
			hex = hex.substring(hex.length() - 2);
			sbMac.append("-").append(hex);
		}
		// Takes off the leading hyphen. With an index that has no dots the loop never runs and the
		// MAC comes back empty.
		if (sbMac.length() > 0)
			sbMac.deleteCharAt(0);

		String macAddr = sbMac.toString().toUpperCase();

		return new String[] { fdbID, macAddr };
	}

	/**
	 * Does the reverse of parseFdbIndex: "1" with "00-11-22-33-44-55" gives "1.0.17.34.51.68.85".
	 * Each part is read as hex, so "aa" and "AA" both give 170 and produce the same index.
	 */
	protected String mergeFdbIndex(String fdbID, String macAddr) {
		String[] macAddrElements = macAddr.split("-");
		StringBuffer sb = new StringBuffer(32);
		sb.append(fdbID);
		for (int i = 0; i < macAddrElements.length; i++) {
			int dec = Integer.parseInt(macAddrElements[i], 16);
			sb.append(".").append(dec);
		}
		return sb.toString();
	}

	/**
	 * Runs from the selection listener. It points rowForm at the picked entry, stores its index,
	 * and then fetches that row in the background. A cleared selection (row -1) is ignored.
	 */
	protected void tableSelected() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0)
			return;
		String fdbID = tableModel.getValueAt(selectedRow, 0).toString();
		String fdbMac = tableModel.getValueAt(selectedRow, 1).toString();
		String rowIndex = mergeFdbIndex(fdbID, fdbMac);
		rowForm.updateRowIndex(rowIndex);
		selectedRowIndex = rowIndex;
		executeLongTimeAction("fetchTableRowValues");
	}

	/**
	 * Once the fetch finishes, updateTableRowUI copies the fetched row into the edit widgets.
	 */
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableRowUI")
	protected void fetchTableRowValues() {
		rowForm.fetch();
	}

	protected void updateTableRowUI() {
		// The index is null when fetchValues has run since the selection, and then the row cache
		// is stale, so nothing is copied.
		if (selectedRowIndex == null)
			return;
		rowForm.updateUI();

		// ID and MAC are taken from the stored index, not from the table cell, so the edit fields
		// show the index rowForm actually fetched.
		String[] indexElements = parseFdbIndex(selectedRowIndex);
		String fdbID = indexElements[0];
		String macAddr = indexElements[1];
		tfFdbID.setText(fdbID);
		tfMacAddr.setText(macAddr);
		btnEdit.setEnabled(true);
		btnDelete.setEnabled(true);
	}

	@Override
	protected void fetchValues() {
		// Renew all values
		tableForm.fetch();
		flushForm.fetch();
		// The row cache and selection are cleared because table contents may have changed; the
		// add, edit and delete actions set selectedRowIndex again after this call.
		rowForm.cleanCache();
		selectedRowIndex = null;
	}

	@Override
	protected void updateUIValues() {
		// Renew UI display
		tableForm.updateUI();
		flushForm.updateUI();
		// Edit and Delete stay off until a row is selected again and updateTableRowUI turns them
		// back on.
		btnEdit.setEnabled(false);
		btnDelete.setEnabled(false);
		if (selectedRowIndex != null) {
			// A change of selection fires the listener, so the reselected entry is fetched again
			// and the edit row refilled.
			selectTableByRowIndex(selectedRowIndex);
		}
	}

	/**
	 * Matches rows by rebuilt index rather than by text, so the same MAC typed in another case
	 * still matches; if no row matches, the selection stays as it is.
	 */
	protected void selectTableByRowIndex(String rowIndex) {
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			String fdbID = tableModel.getValueAt(i, 0).toString();
			String fdbMac = tableModel.getValueAt(i, 1).toString();
			String eachIndex = mergeFdbIndex(fdbID, fdbMac);
			if (eachIndex.equals(rowIndex)) {
				table.setRowSelectionInterval(i, i);
				return;
			}
		}
	}

	protected boolean checkValuesToAdd() {
		String newFdbID = tfFdbID.getText().trim();
		String newFdbMac = tfMacAddr.getText().trim();
		// Existing rows are compared by rebuilt SNMP index, so two spellings of one MAC that
		// differ only in case count as the same entry.
		String newRowIndex = mergeFdbIndex(newFdbID, newFdbMac);
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			String eachFdbID = tableModel.getValueAt(i, 0).toString();
			String eachFdbMac = tableModel.getValueAt(i, 1).toString();
			String eachIndex = mergeFdbIndex(eachFdbID, eachFdbMac);
			if (eachIndex.equals(newRowIndex)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "The FDB has already existed.", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		if (!checkValuesToSave(tablePanel))
			return false;
		// Only static types can be written; a Dynamic entry is refused for both add and edit.
		if (FdbEntryTypeEnum.Dynamic.equals(cmbEntryType.getSelectedItem())) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "Dynamic cann't be edited or added.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (FdbEntryTypeEnum.StaticNRL.equals(cmbEntryType.getSelectedItem())) {
			StringTokenizer st = new StringTokenizer(newFdbMac, "-:.", false);
			// The first MAC part is read as a decimal number and must equal 1; for example
			// "01-00-5E-00-00-01" gives 1 and passes.
			if (Integer.parseInt(st.nextToken()) != 1) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this),
						"Static Non Rate Limit entry must have a multiple cast MAC address!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return true;
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doAdd() {
		String fdbID = tfFdbID.getText().trim();
		String fdbMac = tfMacAddr.getText().trim();
		// The entry is created at the index built from the edit fields, not at the selected row's
		// index.
		String rowIndex = mergeFdbIndex(fdbID, fdbMac);
		try {
			rowForm.updateRowIndex(rowIndex);
			// Creation takes two saves. The row is first written with status 5 and the bound
			// columns, then fetched back, then written with status 1. If any step throws, a dialog
			// appears and the method returns early without refreshing.
			hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(5)));
			rowForm.save(true);
			rowForm.fetch();
			hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(1)));
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add FDB failed!", "Error", JOptionPane.ERROR_MESSAGE);

			return;
		}
		fetchValues();
		// Set after fetchValues, which clears it, so updateUIValues selects the new entry.
		selectedRowIndex = rowIndex;
	}

	protected boolean checkValuesToEdit() {
		if (!checkValuesToSave(tablePanel))
			return false;

		int selectedRow = table.getSelectedRow();
		String newFdbID = tfFdbID.getText().trim();
		String newFdbMac = tfMacAddr.getText().trim();
		String newRowIndex = mergeFdbIndex(newFdbID, newFdbMac);
		// The old ID and MAC come from the selected table row. The index may not change on edit,
		// so a changed MAC has its fields reset and the save is refused.
		String oldFdbID = table.getValueAt(selectedRow, 0).toString();
		String oldFdbMac = table.getValueAt(selectedRow, 1).toString();
		String oldRowIndex = mergeFdbIndex(oldFdbID, oldFdbMac);
		if (!newRowIndex.equals(oldRowIndex)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "MAC address cannot be changed on an existing record!", "Error",
					JOptionPane.ERROR_MESSAGE);
			tfFdbID.setText(oldFdbID);
			tfMacAddr.setText(oldFdbMac);
			return false;
		}
		if (FdbEntryTypeEnum.Dynamic.equals(cmbEntryType.getSelectedItem())) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "Dynamic cann't be edited or added.", "Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (FdbEntryTypeEnum.StaticNRL.equals(cmbEntryType.getSelectedItem())) {
			StringTokenizer st = new StringTokenizer(newFdbMac, "-:.", false);
			if (Integer.parseInt(st.nextToken()) != 1) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this),
						"Static Non Rate Limit entry must have a multiple cast MAC address!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return true;
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doEdit() {
		// rowForm still points at the row chosen in tableSelected, so this save writes the edited
		// port, priority and type to that entry. The index is saved first because fetchValues
		// clears it.
		String rowIndexBakup = selectedRowIndex;
		try {
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit FDB failed!", "Error", JOptionPane.ERROR_MESSAGE);

			return;
		}
		fetchValues();
		selectedRowIndex = rowIndexBakup;
	}

	protected boolean checkValuesToDelete() {
		int selectedRow = table.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "Please select an entry in the table.", "Warning",
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// The check stops unless the user agrees in the confirm dialog.
		if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "Are you sure to delete the selected entry?",
				"Warning", JOptionPane.YES_NO_OPTION))
			return false;

		if (!checkValuesToSave(tablePanel))
			return false;
		return true;
	}

	@LongTimeAction(timeoutSeconds = 10, finishedFunctionName = "updateUIValues")
	public void doDelete() {
		String rowIndexBakup = selectedRowIndex;
		try {
			// Writes status 6 to the entry rowForm points at, which is the last selected row. The
			// saved index then reselects a matching row if one remains after the refresh.
			hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(6)));
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete FDB failed!", "Error", JOptionPane.ERROR_MESSAGE);

			return;
		}
		fetchValues();
		selectedRowIndex = rowIndexBakup;
	}

	protected boolean checkValuesToFlush() {
		if (JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC222xMacUI.this), "Are you sure to flush?", "Warning",
				JOptionPane.YES_NO_OPTION))
			return false;
		return true;
	}

	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValues")
	public void doFlush() {
		String rowIndexBakup = selectedRowIndex;
		try {
			// Writes the chosen flush operation. On failure it shows an error and skips the
			// polling and the refresh.
			flushForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Flush FDB failed!", "Error", JOptionPane.ERROR_MESSAGE);

			return;
		}
		// Polls the status about every 3 seconds until it stops reading inProgress. The 30-second
		// limit is checked only before each sleep, so the last poll can start just under 30
		// seconds and end a little after. Example: inProgress at 3 s and 6 s, done at 9 s, so the
		// loop exits after the third fetch.
		String context = getSnmpContext();
		long startTime = System.currentTimeMillis();
		long timeout = 30000;
		while (true) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - startTime > timeout) {
				break;
			}
			try {
				Thread.sleep(3000);
				flushForm.fetch();

				JavaValue jv = flushForm.getCachedValue(MibScalarDef.ionFIDDbFlushOperationStatus, null, context);
				// A null status throws here and lands in the general catch, which retries; an
				// interrupted sleep falls through to the break and ends the wait.
				if (FdbFlushOperationStatusEnum.inProgress.getValue() == jv.toInt()) {
					// in progress, keep waiting
					continue;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}
			break;
		}
		// The table is refreshed whether the flush finished or the wait ran out.
		fetchValues();
		selectedRowIndex = rowIndexBakup;
	}

}
