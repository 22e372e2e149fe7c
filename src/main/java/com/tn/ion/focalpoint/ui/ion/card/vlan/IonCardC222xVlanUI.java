/*
 * Builds the Swing panel that manages a card's VLAN database over SNMP: a table of VLAN rows, edit
 * fields for one row, Add/Edit/Delete buttons and a flush section. Three forms bind MIB objects to
 * widgets: tableForm fills the table model through a row builder, rowForm reads and writes the
 * selected row, and flushForm drives the flush scalars. Selecting a row sets rowForm's index and
 * fetches it in the background, then updateTableRowUI copies the values into the fields. Each add,
 * edit, delete or flush runs as a named long-time action, refetches everything, and restores
 * selectedRowIndex so that updateUIValues can select the row again. The number of port 2 and port
 * 3 columns depends on how many children cardMO has, and the same test is repeated in every place
 * those columns appear.
 */
package com.tn.ion.focalpoint.ui.ion.card.vlan;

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

/**
 * Fields and helpers used here but not declared here, such as cardMO, IP, cardIndex, btnRefresh,
 * btnHelp, getSnmpContext, checkValuesToSave and executeLongTimeAction, come from the superclass
 * chain.
 */
public class IonCardC222xVlanUI extends IonCardAbstractVlanUI {
	private static final long serialVersionUID = -3113633642024481973L;
	/**
	 * Filled once in getTablePanel. Its order must match the order of the vector built by the row
	 * builder, with VLAN ID first and then the bound MIB columns.
	 */
	private final Vector<String> columnNames = new Vector<String>();
	private JTable table;
	private DefaultTableModel tableModel;
	
	// VLAN ID, FDB ID
	private TnIntField tfVlanID, tfFdbID;
	/**
	 * Bound to the row's priority override column, both in the edit panel and in the table cells.
	 */
	private TnComboBox<EnableDisableEnum> cmbPriorityOverride;
	// VLAN Priority, port1-3 member tag
	private TnComboBox<VlanDbVIDPriorityEnum> cmbPriority;
	private TnComboBox<VlanDbMemTagEnum> cmbTagPort1, cmbTagPort2, cmbTagPort3;
	// row status hidden.
	private TnHiddenComponent hcompRowStatus;
	// Add, edit, delete
	private JButton btnAdd, btnEdit, btnDelete;
	
	// vlan flush
	private TnComboBox<VlanDbFlushOperationEnum> cmbFlushOperation;
	/**
	 * The status field is given an enum class so that the raw status number is shown as a
	 * VlanDbFlushOperationStatusEnum entry; the failure reason field is shown as it arrives.
	 */
	private TnTextField tfFlushStatus, tfFailedReason;
	
	protected JPanel mainPanel;
	protected JPanel tablePanel;
	protected PropertiesForm rowForm;
	protected TableForm tableForm;
	
	/**
	 * Holds the selected VLAN ID as a string, or null when no row is selected. fetchValues clears
	 * it, and each do* method puts it back afterwards so the same row is selected again after a
	 * refresh.
	 */
	protected String selectedRowIndex;
	
	// vlan flush form
	protected PropertiesForm flushForm;
	
	/**
	 * initComponents must run before initForms, because the forms bind the widgets that the panel
	 * builders create.
	 */
	public IonCardC222xVlanUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		initForms();
	}

	protected void initComponents() {
		// init layout
		this.setLayout(new BorderLayout());
		
		mainPanel = getMainPanel();
		this.add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Stacks the VLAN table section above the flush section. It also stores tablePanel, which the
	 * check methods pass to checkValuesToSave.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		tablePanel = getTablePanel();
		mainPanel.add(tablePanel);
		
		mainPanel.add(getFlushPanel());
		
		return mainPanel;
	}

	//**************************** table panel ****************************
	private JPanel getTablePanel() {
		// Everything in the VLAN section is built here: the table, an edit row of bordered fields
		// laid out four to a line, and the button bar.
		JPanel tableBorderedPanel = new BorderedPanel("VLANs");
		tableBorderedPanel.setLayout(new BoxLayout(tableBorderedPanel, BoxLayout.Y_AXIS));
		JPanel jPanel;
		JPanel bPanel = null;
		TnButtonPanel buttonPanel;
		
		// create table
		// columns and column name
		columnNames.add("VLAN ID");
		columnNames.add("FDB ID");
		columnNames.add("Priority Override");
		columnNames.add("Priority");
		columnNames.add("Priority Member Tag Port 1");
		// With one child only the port 1 column is added, for five columns in all. Two children
		// give six columns and three or more give seven.
		if (cardMO.getChildren().size() > 1)
			columnNames.add("Priority Member Tag Port 2");
		if (cardMO.getChildren().size() > 2)
			columnNames.add("Priority Member Tag Port 3");

		// create table
		tableModel = new DefaultTableModel();
		tableModel.setColumnIdentifiers(columnNames);
		table = new JTable( tableModel );
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		// Single selection and a fixed column order let the code read the VLAN ID from column 0 of
		// the selected row.
		table.clearSelection();
		// add list selection listener
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				tableSelected();
			}
		});

		// set size
		Dimension vps =table.getPreferredScrollableViewportSize();
		// The viewport is sized to about nine rows and 700 pixels wide, whatever the current row
		// count.
		vps.height = table.getRowHeight() * 9;
		vps.width = 700;
		table.setPreferredScrollableViewportSize(vps);
		JScrollPane thePanel = new JScrollPane(table);
		tableBorderedPanel.add(thePanel);
		
		// edit panel
		JPanel editPanel = Utils.createFixedHeightJPanel();
		editPanel.setLayout(new GridLayout2(0,4));
		
		// VLAN ID
		bPanel = new BorderedPanel("VLAN ID");
		tfVlanID = new TnIntField();
		// The lower bound of 2 leaves out ID 1, which updateTableRowUI treats as the default VLAN.
		tfVlanID.setMin(2);
		tfVlanID.setMax(4094);
		bPanel.add(tfVlanID);
		editPanel.add(bPanel);
		
		// FDB ID
		bPanel = new BorderedPanel("FDB ID");
		tfFdbID = new TnIntField();
		// The FDB ID is read-only here. It starts at 0, and rowForm overwrites it with the fetched
		// value when a row is selected.
		tfFdbID.setText("0");
		tfFdbID.setEditable(false);
		bPanel.add(tfFdbID);
		editPanel.add(bPanel);
		
		// Priority Override
		bPanel = new BorderedPanel("Priority Override");
		cmbPriorityOverride = new TnComboBox<EnableDisableEnum>();
		cmbPriorityOverride.addItem(EnableDisableEnum.ENABLED);
		cmbPriorityOverride.addItem(EnableDisableEnum.DISABLED);
		// New entries start with override disabled. Every member tag combo below starts at
		// notMember.
		cmbPriorityOverride.setSelectedItem(EnableDisableEnum.DISABLED);
		bPanel.add(cmbPriorityOverride);
		editPanel.add(bPanel);
		
		// Priority
		bPanel = new BorderedPanel("Priority");
		cmbPriority = new TnComboBox<VlanDbVIDPriorityEnum>();
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri0);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri1);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri2);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri3);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri4);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri5);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri6);
		cmbPriority.addItem(VlanDbVIDPriorityEnum.pri7);
		bPanel.add(cmbPriority);
		editPanel.add(bPanel);
				
		// Member Tag Port 1
		bPanel = new BorderedPanel("Member Tag Port 1");
		cmbTagPort1 = new TnComboBox<VlanDbMemTagEnum>();
		cmbTagPort1.addItem(VlanDbMemTagEnum.NoMod);
		cmbTagPort1.addItem(VlanDbMemTagEnum.NoTag);
		cmbTagPort1.addItem(VlanDbMemTagEnum.Tag);
		cmbTagPort1.addItem(VlanDbMemTagEnum.notMember);
		cmbTagPort1.setSelectedItem(VlanDbMemTagEnum.notMember);
		bPanel.add(cmbTagPort1);
		editPanel.add(bPanel);
		
		// Member Tag Port 2
		bPanel = new BorderedPanel("Member Tag Port 2");
		cmbTagPort2 = new TnComboBox<VlanDbMemTagEnum>();
		cmbTagPort2.addItem(VlanDbMemTagEnum.NoMod);
		cmbTagPort2.addItem(VlanDbMemTagEnum.NoTag);
		cmbTagPort2.addItem(VlanDbMemTagEnum.Tag);
		cmbTagPort2.addItem(VlanDbMemTagEnum.notMember);
		cmbTagPort2.setSelectedItem(VlanDbMemTagEnum.notMember);
		bPanel.add(cmbTagPort2);
		// The port 2 combo is always created, even when it is not shown, so the field is never
		// null. It is only added to the panel and bound when the card has more than one child.
		if (cardMO.getChildren().size() > 1)
			editPanel.add(bPanel);
		
		// Member Tag Port 3
		bPanel = new BorderedPanel("Member Tag Port 3");
		cmbTagPort3 = new TnComboBox<VlanDbMemTagEnum>();
		cmbTagPort3.addItem(VlanDbMemTagEnum.NoMod);
		cmbTagPort3.addItem(VlanDbMemTagEnum.NoTag);
		cmbTagPort3.addItem(VlanDbMemTagEnum.Tag);
		cmbTagPort3.addItem(VlanDbMemTagEnum.notMember);
		cmbTagPort3.setSelectedItem(VlanDbMemTagEnum.notMember);
		bPanel.add(cmbTagPort3);
		if (cardMO.getChildren().size() > 2)
			editPanel.add(bPanel);
		
		// Not placed in any panel. It carries the RowStatus value that doAdd and doDelete write
		// before they save rowForm.
		hcompRowStatus = new TnHiddenComponent();
		
		tableBorderedPanel.add(editPanel);
		
		// button panel
		buttonPanel = new TnButtonPanel();
		
		buttonPanel.add(btnRefresh);
		
		btnAdd = new TnButton("Add");
		buttonPanel.add(btnAdd);
		btnAdd.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Validation runs on the event thread first, and only a passing check starts the
				// background action. executeLongTimeAction takes the method name as a string, so
				// renaming doAdd, doEdit, doDelete or doFlush breaks these buttons.
				if (!checkValuesToAdd()) return;
				
				executeLongTimeAction("doAdd");
			}
		});
		
		btnEdit = new TnButton("Edit");
		btnEdit.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToEdit()) return;

				executeLongTimeAction("doEdit");
			}
		});
		buttonPanel.add(btnEdit);
		
		btnDelete = new TnButton("Delete");
		buttonPanel.add(btnDelete);
		btnDelete.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDelete()) return;

				executeLongTimeAction("doDelete");
			}
		});
		
		buttonPanel.add(btnHelp);
		
		tableBorderedPanel.add(buttonPanel);
		
		jPanel = Utils.createFixedHeightJPanel();
		jPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		jPanel.add(tableBorderedPanel);
		return jPanel;
	}

	protected JPanel getFlushPanel() {
		JPanel jPanel;
		JPanel bPanel = null;
		JPanel primarySettingsPanel = new BorderedPanel( "Flush VLANs");
		primarySettingsPanel.setLayout( new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS) );
	
		JPanel line1 = Utils.createFixedHeightJPanel();
		// A single line of three bordered fields: operation, status and failure reason.
		line1.setLayout(new GridLayout2(0,3));
		
		// Flush Operation
		bPanel = new BorderedPanel("Flush Operation");
		cmbFlushOperation = new TnComboBox<VlanDbFlushOperationEnum>();
		// flushAll is the only operation offered, so any save of flushForm requests a full flush.
		cmbFlushOperation.addItem(VlanDbFlushOperationEnum.flushAll);
		bPanel.add(cmbFlushOperation);
		line1.add(bPanel);
		
		// Flush Status
		bPanel = new BorderedPanel("Flush Status");
		tfFlushStatus = new TnTextField();
		tfFlushStatus.setEnumClass(VlanDbFlushOperationStatusEnum.class);
		tfFlushStatus.setEditable(false);
		bPanel.add(tfFlushStatus);
		line1.add(bPanel);
		
		// Failed Reason
		bPanel = new BorderedPanel("Failure Reason");
		tfFailedReason = new TnTextField();
		tfFailedReason.setEditable(false);
		bPanel.add(tfFailedReason);
		line1.add(bPanel);
		
		primarySettingsPanel.add( line1 );
		
		// config button
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		TnButton btnFlush = new TnButton("Flush");
		configButttonPanel.add(btnFlush);
		btnFlush.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToFlush()) return;

				executeLongTimeAction("doFlush");
			}
		});

		primarySettingsPanel.add( configButttonPanel );
		
		jPanel = Utils.createFixedHeightJPanel();
		jPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		jPanel.add(primarySettingsPanel);
		return jPanel;
	}
	
	protected void initForms() {
		// One SNMP context string is shared by every binding of all three forms.
		String context = getSnmpContext();
		// init row form
		rowForm = new PropertiesForm(IP);
		// rowForm is bound with no row index. tableSelected or doAdd must call updateRowIndex
		// before it fetches or saves.
		rowForm.bindProperty(MibTableDef.ionVlanDbRowStatus, null, context, hcompRowStatus);
		rowForm.bindProperty(MibTableDef.ionVlanDbFID, null, context, tfFdbID);
		rowForm.bindProperty(MibTableDef.ionVlanDbVIDPriOverride, null, context, cmbPriorityOverride);
		rowForm.bindProperty(MibTableDef.ionVlanDbVIDPriority, null, context, cmbPriority);
		rowForm.bindProperty(MibTableDef.ionVlanDbMemTagPort1, null, context, cmbTagPort1);
		if (cardMO.getChildren().size() > 1)
			rowForm.bindProperty(MibTableDef.ionVlanDbMemTagPort2, null, context, cmbTagPort2);
		if (cardMO.getChildren().size() > 2)
			rowForm.bindProperty(MibTableDef.ionVlanDbMemTagPort3, null, context, cmbTagPort3);
		
		// init flush 
		flushForm = new PropertiesForm(IP);
		flushForm.bindProperty(MibScalarDef.ionVLANDbFlushOperation, null, context, cmbFlushOperation);
		flushForm.bindProperty(MibScalarDef.ionVLANDbFlushOperationStatus, null, context, tfFlushStatus);
		flushForm.bindProperty(MibScalarDef.ionVLANDbFlushOperationFailureReason, null, context, tfFailedReason);
		
		// init table form
		tableForm = new TableForm(IP, tableModel);
		// VLAN ID is not bound as a column, because the row builder takes it from the SNMP row
		// index. The bound columns follow columnNames after the first entry.
		tableForm.bindColumn(MibTableDef.ionVlanDbFID, context);
		tableForm.bindColumn(MibTableDef.ionVlanDbVIDPriOverride, context);
		tableForm.bindColumn(MibTableDef.ionVlanDbVIDPriority, context);
		tableForm.bindColumn(MibTableDef.ionVlanDbMemTagPort1, context);
		if (cardMO.getChildren().size() > 1)
			tableForm.bindColumn(MibTableDef.ionVlanDbMemTagPort2, context);
		if (cardMO.getChildren().size() > 2)
			tableForm.bindColumn(MibTableDef.ionVlanDbMemTagPort3, context);
		
		// set table row builder (how to construct table row model)
		tableForm.setTabelRowBuilder(new TabelRowBuilder() {
			// must be a vector (as one row), and the first item must be VLAN ID
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				// first item is VLAN ID
				String vlanID = snmpRowIndex;
				// For row index "10" with FID 0, override disabled, priority 0 and port 1 not a
				// member, the vector becomes ["10", "0", DISABLED, pri0, notMember], plus one tag
				// per extra port.
				Vector<Object> rowVec = new Vector<Object>();
				JavaValue jvFid = rowCacheMap.get(MibTableDef.ionVlanDbFID);
				JavaValue jvOverride = rowCacheMap.get(MibTableDef.ionVlanDbVIDPriOverride);
				JavaValue jvPriority = rowCacheMap.get(MibTableDef.ionVlanDbVIDPriority);
				JavaValue jvTagPort1 = rowCacheMap.get(MibTableDef.ionVlanDbMemTagPort1);
				
				// The cached integers are turned into the same enum types the edit combos hold, so
				// the table cells and the combos show matching entries.
				String fdbID = jvFid.toString();
				EnableDisableEnum override  = EnableDisableEnum.fromInteger(jvOverride.toInt());
				VlanDbVIDPriorityEnum priority = VlanDbVIDPriorityEnum.fromInteger(jvPriority.toInt());
				VlanDbMemTagEnum tagPort1 = VlanDbMemTagEnum.fromInteger(jvTagPort1.toInt());
				
				rowVec.add(vlanID);
				rowVec.add(fdbID);
				rowVec.add(override);
				rowVec.add(priority);
				rowVec.add(tagPort1);
				// This repeats the child-count checks used for columnNames and bindColumn, so each
				// row has exactly as many cells as the table has columns.
				if (cardMO.getChildren().size() > 1) {
					JavaValue jvTagPort2 = rowCacheMap.get(MibTableDef.ionVlanDbMemTagPort2);
					VlanDbMemTagEnum tagPort2 = VlanDbMemTagEnum.fromInteger(jvTagPort2.toInt());
					rowVec.add(tagPort2);
				}
				if (cardMO.getChildren().size() > 2) {
					JavaValue jvTagPort3 = rowCacheMap.get(MibTableDef.ionVlanDbMemTagPort3);
					VlanDbMemTagEnum tagPort3 = VlanDbMemTagEnum.fromInteger(jvTagPort3.toInt());
					rowVec.add(tagPort3);
				}
				
				return rowVec;
			}
		});
	}
	
	@Override
	protected void startHelpViewer() {
		// Returns without opening anything when the card type is unknown. The display name is
		// tested against each substring in turn, the first match picks the help page, and several
		// names share one page. A name that matches none opens no help.
		CardTypeEnum cardType = cardMO.getTypeEnum();
		if (cardType == null)
			return;

		String name = cardType.getDisplay();
		if (name.contains("C3220"))
			Utils.startHelpViewer("C3220.html#CARD-VLAN");
		else if (name.contains("C2220"))
			Utils.startHelpViewer("C2220.html#CARD-VLAN");
		else if (name.contains("C3221"))
			Utils.startHelpViewer("C3221.html#CARD-VLAN");
		else if (name.contains("C3231"))
			Utils.startHelpViewer("C3231.html#CARD-VLAN");
		else if (name.contains("S3220"))
			Utils.startHelpViewer("C3220.html#CARD-VLAN");
		else if (name.contains("S2220"))
			Utils.startHelpViewer("C2220.html#CARD-VLAN");
		else if (name.contains("C3230"))
			Utils.startHelpViewer("C3230.html#CARD-VLAN");
		else if (name.contains("S3230"))
			Utils.startHelpViewer("C3230.html#CARD-VLAN");
	}
	
	//**********************************************************************
	//************************** basic functions ***************************
	//**********************************************************************
	protected void tableSelected() {
		// getSelectedRow returns -1 when the selection has just been cleared, for example when the
		// table is refilled.
		int selectedRow = table.getSelectedRow();
		if (selectedRow < 0)
			return;
		
		// the first column is VLAN ID
		String vlanID = tableModel.getValueAt(selectedRow, 0).toString();
		String rowIndex = vlanID;
		// update row form row index
		rowForm.updateRowIndex(rowIndex);
		selectedRowIndex = rowIndex;
		executeLongTimeAction("fetchTableRowValues");
	}
	
	/**
	 * Runs in the background for up to 20 seconds, after which updateTableRowUI is called to show
	 * the fetched values.
	 */
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableRowUI")
	protected void fetchTableRowValues() {
		rowForm.fetch();
	}

	protected void updateTableRowUI() {
		// A refresh can set this to null between the selection and the end of the fetch, and then
		// the stale row is not shown.
		if (selectedRowIndex == null)
			return;
		
		rowForm.updateUI();
		
		// the selected row index is the VLAN ID
		String vlanID = selectedRowIndex;
		// VLAN 1 is treated as the default VLAN: it can be viewed, but Edit and Delete stay
		// disabled for it.
		boolean isDefaultVlan= "1".equals(vlanID); 
		
		tfVlanID.setText(vlanID);
		
		// disable edit/delete button for the default VLAN
		btnEdit.setEnabled(!isDefaultVlan);
		btnDelete.setEnabled(!isDefaultVlan);
	}
	
	//**********************************************************************
	//******************** basic functions to update info ******************
	//**********************************************************************
	// fetch
	@Override
	protected void fetchValues() {
		// Refetches the whole table and the flush scalars and drops the single-row cache. It also
		// clears the selection index, so callers that want to keep the selection restore it
		// afterwards.
		tableForm.fetch();
		flushForm.fetch();
		// clean cache, cause we always re-fetch the whole table.
		rowForm.cleanCache();
		
		// clean current selected table row and row index.
		selectedRowIndex = null;
	}

	@Override
	protected void updateUIValues() {
		// Edit and Delete start disabled. Reselecting a row fires the selection listener, which
		// fetches that row and enables the buttons again unless it is VLAN 1.
		tableForm.updateUI();
		flushForm.updateUI();
		btnEdit.setEnabled(false);
		btnDelete.setEnabled(false);
		
		// select previous row if any
		if (selectedRowIndex != null) 
			selectTableByRowIndex(selectedRowIndex);
	}
	
	protected void selectTableByRowIndex(String rowIndex) {
		// Matches by the VLAN ID string in column 0. If the row is gone, for example after a
		// delete, nothing is selected and the buttons stay disabled.
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			String vlanID = this.tableModel.getValueAt(i, 0).toString();
			String eachIndex = vlanID;
			if (eachIndex.equals(rowIndex)) {
				table.setRowSelectionInterval(i, i);
				return;
			}
		}
	}
	
	//**********************************************************************
	//***************************** add, edit, and delete ******************
	//**********************************************************************
	// add -> check -> do add -> update ui
	protected boolean checkValuesToAdd() {
		// First the management VLAN is read with a one-off form, synchronously, on the event
		// thread. For example, if it is "100" and the user enters "100", the add is refused.
		String newVlanID = tfVlanID.getText().trim();

		// check whether vlan id is management vlan
		PropertiesForm mgmtVlanPF = new PropertiesForm(IP);
		mgmtVlanPF.bindProperty( MibTableDef.ionSysMgmtVLANId, cardIndex, getSnmpContext(), null);
		// fetch
		mgmtVlanPF.fetch();
		// get Management VlanID
	    JavaValue jv = mgmtVlanPF.getCachedValue(MibTableDef.ionSysMgmtVLANId, cardIndex, getSnmpContext());
		if(newVlanID.equals(jv.toString())){
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "This vlan has already been used as the management vlan, please modify.", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		// check duplicate vlan id
		String newRowIndex = newVlanID;
		// The duplicate test only checks the rows already loaded into the table, comparing them as
		// trimmed strings.
		int rowCount = table.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			String eachVlanID = this.tableModel.getValueAt(i, 0).toString();
			String eachIndex = eachVlanID;
			if (eachIndex.equals(newRowIndex)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "A record with the same VLAN ID already exists!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		
		// The shared field validation runs last, after the two VLAN-specific checks.
		if (!checkValuesToSave(tablePanel)) return false;
		
		return true;
	}
	
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doAdd() {
		String vlanID = tfVlanID.getText().trim();
		String rowIndex = vlanID;
		try {
			// update row index first
			this.rowForm.updateRowIndex(rowIndex);
			// step 1. create and wait
			this.hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(5)));
			rowForm.save(true);
			// fetch again
			rowForm.fetch();
			// step 2. active
			this.hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(1)));
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "Add VLAN failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// fetchValues clears selectedRowIndex, so the new index has to be set after it for
		// updateUIValues to select the added row.
		fetchValues();
		
		// select added row
		selectedRowIndex = rowIndex;
	}
	
	// edit -> check -> do edit -> update ui
	protected boolean checkValuesToEdit() {
		// check values to save
		if (!checkValuesToSave(tablePanel)) return false;
		
		// cannot change vlan id
		int selectedRow = table.getSelectedRow();
		String newVlanID = tfVlanID.getText().trim();
		String newRowIndex = newVlanID;
		
		// Column reordering is disabled, so column 0 of the view is always the VLAN ID.
		String oldVlanID = table.getValueAt(selectedRow, 0).toString();
		String oldRowIndex = oldVlanID;
		if (!newRowIndex.equals(oldRowIndex)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "VLAN ID cannot be changed on an existing record!", "Error", JOptionPane.ERROR_MESSAGE);
			tfVlanID.setText(oldVlanID);
			return false;
		}
		
		return true;
	}
	
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateUIValues")
	public void doEdit() {
		// Saves every field bound to rowForm, which still points at the row chosen in
		// tableSelected.
		String rowIndexBakup = selectedRowIndex;
		try {
			rowForm.save( true );
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "Edit VLAN failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
		
		// select edited row
		selectedRowIndex = rowIndexBakup;
	}
	
	// check -> do delete -> update ui
	protected boolean checkValuesToDelete() {
		// a row must be selected
		int selectedRow = table.getSelectedRow();
		// The check for a selected row comes before the confirmation dialog, so no dialog appears
		// when nothing is selected.
		if (selectedRow==-1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "Please select an entry in the table.", "Warning", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		// 0 is YES_OPTION. Choosing No or closing the dialog returns another value and cancels the
		// delete.
		if (0 != JOptionPane.showConfirmDialog(
				SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), 
				"Are you sure to delete the selected entry?",
				"Warning",
				JOptionPane.YES_NO_OPTION)) {
			return false;
		}
		
		// check values to save
		if (!checkValuesToSave(tablePanel)) return false;
		
		return true;
	}
	
	@LongTimeAction(timeoutSeconds = 10, finishedFunctionName = "updateUIValues")
	public void doDelete() {
		String rowIndexBakup = selectedRowIndex;
		try {
			// destroy
			this.hcompRowStatus.setInputValue(new JavaValue(Integer.valueOf(6)));
			rowForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "Delete VLAN failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
		
		// select previous selected row if it can be found
		selectedRowIndex = rowIndexBakup;
	}
	
	//**********************************************************************
	//***************************** flush vlan *****************************
	//**********************************************************************
	// check -> flush vlan -> updateUI
	protected boolean checkValuesToFlush() {
		if (0 != JOptionPane.showConfirmDialog(
				SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), 
				"Are you sure to flush?",
				"Warning",
				JOptionPane.YES_NO_OPTION)) {
			return false;
		}
		
		return true;
	}
	
	// flush, then poll the status until it is no longer in progress or the timeout passes
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateUIValues")
	public void doFlush() {
		// do flush
		String rowIndexBakup = selectedRowIndex;
		// Writes the chosen operation, then watches the status scalar. The work runs in the
		// background and updateUIValues follows when it finishes.
		try {
			flushForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC222xVlanUI.this), "Flush VLAN failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// check the flush progress
		String context = getSnmpContext();
		long startTime = System.currentTimeMillis();
		// The loop sleeps 3 seconds before each poll, with a 30 second limit. If the status stays
		// inProgress, that gives about ten polls before the loop gives up. The annotation's
		// timeout is also 30 seconds.
		long timeout = 30 * 1000;
		while(true) {
			long currentTime = System.currentTimeMillis();
			if (currentTime - startTime > timeout) {
				break;
			}
			try {
				// An interrupt ends the polling at once, but the refresh below still runs.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
			
			try {
				// A failed fetch is only logged, and polling goes on until the time limit.
				flushForm.fetch();
				JavaValue jv = flushForm.getCachedValue(MibScalarDef.ionVLANDbFlushOperationStatus, null, context);
				// Any status other than inProgress ends the wait, whether the flush succeeded or
				// failed. The failure reason appears after the refresh.
				if (VlanDbFlushOperationStatusEnum.inProgress.getValue() != jv.toInt())
					// if not in progress, we think it is complete
					break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Reloads the table, because a flush may have removed VLAN rows. The previous index is
		// then restored so that row is selected again if it still exists.
		fetchValues();
		
		selectedRowIndex = rowIndexBakup;
	}
}
