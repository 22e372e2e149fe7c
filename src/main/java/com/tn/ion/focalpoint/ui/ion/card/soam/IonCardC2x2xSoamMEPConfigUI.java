/*
 * Swing panel that manages the Ethernet CFM maintenance end points (MEPs) of one card over SNMP. A
 * table at the top lists the MEPs. Tabs below hold an add/edit/delete form and sub-panels for
 * state, loopback, linktrace, ETH-MCC, ETH-TEST, DM, FLM and AIS. fetchValues reads the MA MEP
 * list table into index_mep_map and the MEP table into mepMap, and updateUIValues rebuilds the
 * table and the MEP ID combo from those two maps. Row and tab changes both go through
 * refreshSelectedRow, which either copies the selected row into the form or refreshes the visible
 * sub-panel. Add, edit and delete validate in the button handler, then run as long-time actions
 * that write SNMP and call fetchValues again; selectedMepIndex carries the row to reselect.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmFngState;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmLowestAlarmPri;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmMepCcmLtmPriority;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmMpDirection;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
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

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Relies on inherited members: IP, btnHelp, getSnmpContext, divideSnmpIndexIntoIDs,
 * executeLongTimeAction, getErrorDescription and refresh.
 */
public class IonCardC2x2xSoamMEPConfigUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = -3803008581312667587L;
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	private IonCardC2x2xSoamMEPStateUI stateUI;
	private IonCardC2x2xSoamMEPCCMonitorUI monitorUI;
	private IonCardC2x2xSoamMEPLoopbackUI loopbackUI;
	private IonCardC2x2xSoamMEPLinkTraceUI linkTraceUI;
	private IonCardC2x2xSoamMEPETHMccUI ethMccUI;
	private IonCardC2x2xSoamMEPETHTestUI ethTestUI;
	private IonCardC2x2xSoamMEPDMUI dmUI;
	private IonCardC2x2xSoamMEPFlmUI flmUI;
	private IonCardC2x2xSoamMEPAISUI aisUI;

	/**
	 * Eleven headers, and updateUIValues adds values in exactly this order. Column 0 holds the
	 * MepItem object itself rather than text, which is why getSelectedMepItem, selectMepRow and
	 * checkValuesToEdit cast it back to MepItem.
	 */
	final String columnNames[] = { "MEP ID", "Port", "Direction", "Primary ID",
			"Status", "CC Status", "FNG state", "LTM/CCM priority", "FNG alarm time", "FNG reset time", "Lowest priority defect" };
	private DefaultTableModel mepTableModule;
	private JTable mepTable;

	// panel input
	private FPComboBox cmbPort;      
	private JComboBox cmbDirection;  
	private JComboBox cmbStatus;     
	private JComboBox cmbCcStatus;
	private JComboBox cmbLowestPrDef;
	/**
	 * Holds every MEP ID from the MA MEP list, including IDs that have no MEP row yet. Add creates
	 * a row for the chosen ID, and Edit requires the chosen ID to match the selected table row.
	 */
	private FPComboBox cmbMepId;
	
	/**
	 * Both FNG time fields must hold integers in 250..1000 to pass checkValues; clearEditValues
	 * restores 250 and 1000.
	 */
	private JTextField tfFngAlarmTime;
	private JTextField tfFngResetTime;
	private JComboBox cmbPriority;
	
	/**
	 * Written only by add; checkValuesToEdit rejects any change to this value on an existing MEP.
	 */
	private JTextField tfPrimaryVlanId;

	// panel buttons
	private JButton btnAdd;
	private JButton btnEdit;
	private JButton btnDele;

	/** key - SNMP index; value - column values */
	private Map<String, List<JavaValue>> mepMap;
	/**
	 * Keyed by the MEP list table index and holding one MepItem per listed MEP ID. mepMap is keyed
	 * by the MEP table index, and its value lists follow the column order built in fetchValues;
	 * mepMap is null when the last read failed.
	 */
	private final Map<String, MepItem> index_mep_map = new TreeMap<String, MepItem>();	
	/**
	 * SNMP index of the row to reselect after the table is rebuilt. add and edit set it, and
	 * delete clears it so nothing is reselected.
	 */
	private String selectedMepIndex;
	
	public IonCardC2x2xSoamMEPConfigUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());

		// Kept in a field because refreshSelectedRow compares the selected tab against it to
		// decide whether to fill the form.
		mainPanel = getMainPanel();
		
		// Each sub-panel except the CC monitor receives this instance as its second argument.
		stateUI = new IonCardC2x2xSoamMEPStateUI(cardMO, this);
		loopbackUI = new IonCardC2x2xSoamMEPLoopbackUI(cardMO, this);
		linkTraceUI = new IonCardC2x2xSoamMEPLinkTraceUI(cardMO, this);

		// the CC monitor is created but not shown as a tab
		monitorUI = new IonCardC2x2xSoamMEPCCMonitorUI(cardMO);
		
		ethMccUI = new IonCardC2x2xSoamMEPETHMccUI(cardMO, this);
		ethTestUI = new IonCardC2x2xSoamMEPETHTestUI(cardMO, this);
		dmUI = new IonCardC2x2xSoamMEPDMUI(cardMO, this);
		flmUI = new IonCardC2x2xSoamMEPFlmUI(cardMO, this);
		aisUI = new IonCardC2x2xSoamMEPAISUI(cardMO, this);
		
		// A tab's component may be a wrapper around the panel, so refreshSelectedRow matches tabs
		// by identity or by isAncestorOf.
		tabbedPane.addTabWithScrollPane("Configuration", mainPanel);
		tabbedPane.addTabWithScrollPane("MEP State", stateUI);
		tabbedPane.addTabWithScrollPane("Loopback", loopbackUI);
		tabbedPane.addTabWithScrollPane("Linktrace", linkTraceUI);
		tabbedPane.addTabWithScrollPane("ETH-MCC", ethMccUI);
		tabbedPane.addTabWithScrollPane("ETH-TEST", ethTestUI);
		tabbedPane.addTabWithScrollPane("DM", dmUI);
		tabbedPane.addTabWithScrollPane("FLM", flmUI);
		tabbedPane.addTabWithScrollPane("AIS", aisUI);
		// Switching tabs refreshes the newly shown tab for the current row, the same path a row
		// selection change takes.
		tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				refreshSelectedTabbedPane();
			}
		});
		
		add(getTablePanel(), BorderLayout.NORTH); 
		add(tabbedPane, BorderLayout.CENTER);
	}

	private JPanel getTablePanel() {

		this.mepTableModule = new DefaultTableModel(columnNames, 0);
		this.mepTable = new JTable(mepTableModule);
		mepTable.getTableHeader().setReorderingAllowed(false); // set columns non-movable
		mepTable.setDragEnabled(false);
		mepTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mepTable.clearSelection();

		// sets the table size
		Dimension vps = mepTable.getPreferredScrollableViewportSize();
		// Height is five row heights, so the table shows about five MEPs before it scrolls.
		vps.height = mepTable.getRowHeight() * 5;
		vps.width = 1300; // table width
		mepTable.setPreferredScrollableViewportSize(vps);

		// sets the column width
		TableColumnModel columnModle = mepTable.getColumnModel();
		columnModle.getColumn(0).setPreferredWidth(160);
		columnModle.getColumn(1).setPreferredWidth(50);
		columnModle.getColumn(2).setPreferredWidth(50);
		columnModle.getColumn(3).setPreferredWidth(60);
		columnModle.getColumn(4).setPreferredWidth(60);
		columnModle.getColumn(5).setPreferredWidth(60);
		columnModle.getColumn(6).setPreferredWidth(60);
		columnModle.getColumn(7).setPreferredWidth(60);
		columnModle.getColumn(8).setPreferredWidth(60);
		columnModle.getColumn(9).setPreferredWidth(90);
		columnModle.getColumn(10).setPreferredWidth(70);

		// Every selection change, including the one selectMepRow makes programmatically, goes
		// through refreshSelectedRow.
		mepTable.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						refreshSelectedRow();
					}
				});

		{
			JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			{
				JButton btnRefreshUpper = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
				btnRefreshUpper.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Reloads through the inherited refresh, which repopulates the table and
						// the form.
						refresh();
					}
				});
				btnPanel.add(btnRefreshUpper);
			}

			JPanel panTable = new JPanel(new BorderLayout());
			{
				panTable.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

				panTable.add(new JScrollPane(mepTable), BorderLayout.CENTER);

				panTable.add(btnPanel, BorderLayout.SOUTH);
			}
			return panTable;
		}
	}


	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
	
		JPanel panInput = Utils.createFixedHeightJPanel();
		panInput.setLayout(new BoxLayout(panInput, BoxLayout.Y_AXIS));
		JPanel upPanel = Utils.createFixedHeightJPanel();
		upPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel downPanel = Utils.createFixedHeightJPanel();
		downPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panInput.add(upPanel);
		panInput.add(downPanel);
		
		// MEP ID
		{
			JPanel megIdPanel = new BorderedPanel("MEP ID");
			cmbMepId = new FPComboBox();
			
			megIdPanel.add(cmbMepId);
			upPanel.add(megIdPanel);
		}
		
		// Port
		{
			JPanel portPanel = new BorderedPanel("Port");
			cmbPort = new FPComboBox();
			cmbPort.addItem(new PortItem(1));
			cmbPort.addItem(new PortItem(2));
			portPanel.add(cmbPort);
			upPanel.add(portPanel);
		}

		// MEP direction
		{
			JPanel directionPanel = new BorderedPanel("Direction");
			// Unknown is removed so that only real directions can be picked and written by add.
			cmbDirection =  new FPComboBox(com.tn.ion.focalpoint.mo.tc.Dot1agCfmMpDirection.values());
			cmbDirection.removeItem(com.tn.ion.focalpoint.mo.tc.Dot1agCfmMpDirection.Unknown);
			directionPanel.add(cmbDirection);
			upPanel.add(directionPanel);
		}
				
		//Primary CVID
		{
			JPanel primaryVlanPanel = new BorderedPanel("Primary VLAN ID");
			tfPrimaryVlanId = new JTextField(10);
			// Default shown until a row is loaded; clearEditValues puts it back.
			tfPrimaryVlanId.setText("0");
			primaryVlanPanel.add(tfPrimaryVlanId);
			upPanel.add(primaryVlanPanel);
		}
		
		// Status
		{
			JPanel statusPanel = new BorderedPanel("Status");
			// Status lists every EnabledStatus value, and clearEditValues does not reset this
			// combo, so it keeps its last selection.
			cmbStatus = new JComboBox(EnabledStatus.values());
			statusPanel.add(cmbStatus);
			upPanel.add(statusPanel);
		}
		
		// ccStatus
		{
			JPanel ccstatusPanel = new BorderedPanel("CC Status");
			cmbCcStatus = new JComboBox(EnabledStatus.values());
			ccstatusPanel.add(cmbCcStatus);
			upPanel.add(ccstatusPanel);
		}
		
		{
			JPanel fngAlarmTimePanel = new BorderedPanel("FNG Alarm Time");
			tfFngAlarmTime = new JTextField(10);
			tfFngAlarmTime.setText("250");
			fngAlarmTimePanel.add(tfFngAlarmTime);
			downPanel.add(fngAlarmTimePanel);
		}
		
		{
			JPanel fngResetTimePanel = new BorderedPanel("FNG Reset Time");
			tfFngResetTime = new JTextField(10);
			tfFngResetTime.setText("1000");
			fngResetTimePanel.add(tfFngResetTime);
			downPanel.add(fngResetTimePanel);
		}
		
		{
			JPanel lowestPrDefPanel = new BorderedPanel("Lowest Priority Defect");
			// Unknown is removed here as well. clearEditValues then selects index 1 of the
			// remaining items.
			cmbLowestPrDef = new JComboBox(com.tn.ion.focalpoint.mo.tc.Dot1agCfmLowestAlarmPri.values());
			cmbLowestPrDef.removeItem(com.tn.ion.focalpoint.mo.tc.Dot1agCfmLowestAlarmPri.Unknown);
			
			lowestPrDefPanel.add(cmbLowestPrDef);
			downPanel.add(lowestPrDefPanel);
		}
		
		{
			JPanel ltpPriorityPanel = new BorderedPanel("LTM/CCM priority");
			cmbPriority = new JComboBox();
			// Only priority constants whose value lies in 0..7 are offered. Because the combo is
			// not editable, resetMemp's setSelectedItem leaves the selection unchanged for any
			// value outside that list.
			for (Dot1agCfmMepCcmLtmPriority each : Dot1agCfmMepCcmLtmPriority.values()) {
				if (each.getValue() >= 0 && each.getValue() <= 7) {	
					cmbPriority.addItem(each);
				}
			}
			ltpPriorityPanel.add(cmbPriority);
			downPanel.add(ltpPriorityPanel);
		}

		JPanel buttonPanel = new TnButtonPanel();
		btnAdd = new JButton("Add");
		buttonPanel.add(btnAdd);
		btnEdit = new JButton("Edit");
		buttonPanel.add(btnEdit);
		btnDele = new JButton("Delete");
		buttonPanel.add(btnDele);
		// btnHelp is inherited and shares the row with the action buttons.
		buttonPanel.add(btnHelp);
		
		// Validation runs on the event thread first. The SNMP work starts, by method name through
		// executeLongTimeAction, only when validation passes; the same pattern holds for Add and
		// Delete.
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToEdit())
					return;
				executeLongTimeAction("edit");
			}
		});

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToAdd())
					return;
				executeLongTimeAction("add");
			}
		});

		btnDele.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDelete())
					return;
				executeLongTimeAction("delete");
			}
		});
		
		JPanel panInputAndButtons = new JPanel();
		panInputAndButtons.setLayout(new BoxLayout(panInputAndButtons, BoxLayout.Y_AXIS));
		panInputAndButtons.add(panInput);
		panInputAndButtons.add(buttonPanel);
		
		mainPanel.add(panInputAndButtons, BorderLayout.NORTH);
		// An empty centre panel takes the spare height, so the input and button rows stay at the
		// top at their preferred size.
		mainPanel.add(new JPanel(), BorderLayout.CENTER);
		
		return mainPanel;
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}
	
	/**
	 * Decides what the current row means for the visible tab: the Configuration tab fills the
	 * form, and each other tab refreshes its own panel.
	 */
	private void refreshSelectedRow() {
		Container container = (Container) tabbedPane.getSelectedComponent();
		// On the Configuration tab the form is reloaded even when no row is selected; in that case
		// resetMemp leaves it at the defaults.
		if (container.equals(mainPanel) || container.isAncestorOf(mainPanel)) {
			resetMemp();
			return;
		}
		
		// Sub-panels are refreshed only when a row is selected; with no selection they keep what
		// they last showed.
		if(mepTable.getSelectedRow() < 0) {
			return;
		}		
		
		if (container.equals(stateUI) || container.isAncestorOf(stateUI)) {
			stateUI.refresh();
		}
		else if (container.equals(loopbackUI) || container.isAncestorOf(loopbackUI)) {
			loopbackUI.refresh();
		}
		else if (container.equals(linkTraceUI) || container.isAncestorOf(linkTraceUI)) {
			// The linktrace panel is refreshed through refreshMep rather than refresh.
			linkTraceUI.refreshMep();
		}
		else if (container.equals(ethMccUI) || container.isAncestorOf(ethMccUI)) {
			ethMccUI.refresh();
		}
		else if (container.equals(ethTestUI) || container.isAncestorOf(ethTestUI)) {
			ethTestUI.refresh();
		}	
		else if (container.equals(dmUI) || container.isAncestorOf(dmUI)) {
			dmUI.refresh();
		}
		else if (container.equals(flmUI) || container.isAncestorOf(flmUI)) {
			flmUI.refresh();
		}
		else if (container.equals(aisUI) || container.isAncestorOf(aisUI)) {
			aisUI.refresh();
		}	
	}
	
	
	/**
	 * Tab changes and row changes share the same logic.
	 */
	protected void refreshSelectedTabbedPane() {
		refreshSelectedRow();
	}
	
	
	
	
	@Override
	protected void fetchValues() {
		// Both maps are reset before reading, so if a read fails updateUIValues finds mepMap null
		// or the list empty and shows an empty table.
		mepMap = null;
		index_mep_map.clear();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		{
			try {
				List<MibDef> tableColumns = new ArrayList<MibDef>();
				tableColumns.add(MibTableDef.dot1agCfmMaMepListRowStatus);
				// Only the row status column is requested, so rowList.get(0) is that status for
				// each MEP list entry.
				Map<String, List<JavaValue>> resultMap = snmpexe.getTableRows(tableColumns, null, context);
				if (resultMap != null) {
					for (String each : resultMap.keySet()) {
						int[] ids = divideSnmpIndexIntoIDs(each);
						// Indexes that split into fewer than three ids are skipped, since MepItem
						// is built from ids up to ids[2].
						if (ids == null || ids.length < 3)
							continue;
						List<JavaValue> rowList = resultMap.get(each);
						int rowStatus = rowList.get(0).toInt();
						
						// the row status 'notExist(6)' can not occurs, so just for aussurance
						if (rowStatus == 6)
							continue;
						String mepId = String.valueOf(ids[2]);
						// When the index starts with "0.", the first id is dropped and MepItem
						// gets ids[1] and ids[2]; otherwise it gets all three ids.
						if (each.startsWith("0.")) {	
							MepItem item = new MepItem(ids[1], ids[2]);
							index_mep_map.put(each, item);
						}
						else {
							MepItem item = new MepItem(ids[0], ids[1], ids[2]);
							index_mep_map.put(each, item);
						}
					}
				}
			}
			catch(Exception e) {
				// A failure here leaves index_mep_map empty or partly filled, and updateUIValues
				// lists only MEPs found in it, even if the MEP table read below succeeds.
				e.printStackTrace();
			}
		}
		
		// get MEP basic table list
		try {
			// The order added here fixes the positions 0..9 in each rowList that updateUIValues,
			// checkValuesToEdit, edit and resetMemp read.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmMepIfIndex);
			tableColumns.add(MibTableDef.dot1agCfmMepDirection);
			tableColumns.add(MibTableDef.dot1agCfmMepPrimaryVid); 
			tableColumns.add(MibTableDef.dot1agCfmMepActive);
			tableColumns.add(MibTableDef.dot1agCfmMepCciEnabled);
			tableColumns.add(MibTableDef.dot1agCfmMepFngState);
			tableColumns.add(MibTableDef.dot1agCfmMepCcmLtmPriority);
			tableColumns.add(MibTableDef.dot1agCfmMepFngAlarmTime);
			tableColumns.add(MibTableDef.dot1agCfmMepFngResetTime);
			tableColumns.add(MibTableDef.dot1agCfmMepLowPrDef);

			mepMap = snmpexe.getTableRows(tableColumns, null, context);
		}
		catch(Exception e) {
			mepMap = null;
			e.printStackTrace();
		}
	}
	
	


	@Override
	public void updateUIValues() {
		// The form goes back to defaults before the table is rebuilt; the selection restored at
		// the end then refills it through refreshSelectedRow.
		clearEditValues();

		// reset the table values
		{
			// Rows are removed one by one from the top until the model is empty.
			while (mepTableModule.getRowCount() > 0)
				mepTableModule.removeRow(0);
		}

		// clear the combo box values
		{
			cmbMepId.removeAllItems();
		}
		
		
		// Without MEP table data the table and the MEP ID combo stay empty, which also disables
		// Add below.
		if(mepMap==null)
			return;
		
		// The TreeSet orders entries by MepItem's own ordering for both the table and the combo;
		// items that compare equal appear once.
		TreeSet<MepItem> mepItemSet = new TreeSet<MepItem>();
		mepItemSet.addAll(index_mep_map.values());
		
		for (MepItem mepItem : mepItemSet) {
			String eachIndex = mepItem.getSnmpIndex();
			// Rows are looked up by getSnmpIndex, which must equal the MEP table's index string. A
			// listed MEP ID with no MEP row is left out of the table but still offered in the
			// combo for Add.
			List<JavaValue> rowList = mepMap.get(eachIndex);
			if (rowList == null)
				continue;
			// Converts each stored number into the display type of its column; rowList positions
			// follow the fetch order in fetchValues.
			PortItem port = new PortItem(rowList.get(0).toInt());
			Dot1agCfmMpDirection mpDirection = Dot1agCfmMpDirection.fromInteger(rowList.get(1).toInt());
			Integer primaryVid = rowList.get(2).toInt();
			EnabledStatus mepActive = EnabledStatus.fromInteger(rowList.get(3).toInt());
			EnabledStatus mepCciEnable = EnabledStatus.fromInteger(rowList.get(4).toInt());
			Dot1agCfmFngState fngState = Dot1agCfmFngState.fromInteger(rowList.get(5).toInt());
			Dot1agCfmMepCcmLtmPriority priority = Dot1agCfmMepCcmLtmPriority.fromInteger(rowList.get(6).toInt());
			int fngAlarmTime = rowList.get(7).toInt();
			int fngResetTime = rowList.get(8).toInt();
			Dot1agCfmLowestAlarmPri lowestAlarmPri = Dot1agCfmLowestAlarmPri.fromInteger(rowList.get(9).toInt());
			
			
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(mepItem);
			rowVec.add(port);
			rowVec.add(mpDirection);
			rowVec.add(primaryVid);
			rowVec.add(mepActive);
			rowVec.add(mepCciEnable);
			rowVec.add(fngState);
			rowVec.add(priority);
			rowVec.add(fngAlarmTime);
			rowVec.add(fngResetTime);
			rowVec.add(lowestAlarmPri);
			mepTableModule.addRow(rowVec);
		}
		
		// The combo gets every sorted MepItem, not just those that have table rows.
		for (MepItem each : mepItemSet)
			cmbMepId.addItem(each);
	
		// Add is enabled only when at least one MEP ID can be picked. The combo is filled only
		// past the mepMap null check, so an enabled Add also means mepMap was loaded when the UI
		// was last updated.
		btnAdd.setEnabled(cmbMepId.getItemCount() > 0);
		
		// Reselecting the remembered row fires the selection listener, which reloads the form or
		// the current sub-panel.
		if (selectedMepIndex != null)
			selectMepRow(selectedMepIndex);
	}

	/**
	 * Edit may change only status, CC status, priority and the two FNG times. MEP ID, port,
	 * direction and primary VLAN ID must equal the stored row, and each mismatch puts the old
	 * value back and aborts.
	 */
	private boolean checkValuesToEdit() {
		int selectedRow = mepTable.getSelectedRow();
		if (selectedRow < 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select an entry in the table.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
			return false;
		}
		
		MepItem newMepItem = (MepItem)cmbMepId.getSelectedItem();
		MepItem oldMepItem = (MepItem)mepTable.getValueAt(selectedRow, 0);			
		// Compared by SNMP index, so picking a different MEP in the combo is reported as a change
		// of MEP ID.
		if (newMepItem == null || !newMepItem.getSnmpIndex().equals(oldMepItem.getSnmpIndex())) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"MEP ID cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			cmbMepId.setSelectedItem(oldMepItem);
			return false;
		}
		
		// Returns false with no message when the MEP table data is missing.
		if (mepMap == null)
			return false;	
	
		String snmpIndex = oldMepItem.getSnmpIndex();
		List<JavaValue> rowList = mepMap.get(snmpIndex);
		
		PortItem newPort = (PortItem)cmbPort.getSelectedItem();
		PortItem oldPort = new PortItem(rowList.get(0).toInt());		
		// Port is compared against a PortItem rebuilt from stored column 0, so this relies on
		// PortItem equality by port number.
		if (newPort == null || !newPort.equals(oldPort)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Port cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			cmbPort.setSelectedItem(oldPort);
			return false;
		}

		Dot1agCfmMpDirection newDirection = (Dot1agCfmMpDirection)cmbDirection.getSelectedItem();
		Dot1agCfmMpDirection oldDirection = Dot1agCfmMpDirection.fromInteger(rowList.get(1).toInt());
		if (newDirection == null || !newDirection.equals(oldDirection)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Direction cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			cmbDirection.setSelectedItem(oldDirection);
			return false;
		}
		
		// The check is a text comparison of the trimmed field against the stored number's string.
		// For example, "5" matches a stored 5, but "05" does not and is rejected.
		String newPrimaryVlanId = tfPrimaryVlanId.getText().trim();
		String oldPrimaryVlanId = rowList.get(2).toString();
		if (newPrimaryVlanId == null || !newPrimaryVlanId.equals(oldPrimaryVlanId)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Primary VLAN ID cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			tfPrimaryVlanId.setText(oldPrimaryVlanId);
			return false;
		}	
		
		if(!checkValues()) {
			return false;
		}
		
		return true;
	}

	/**
	 * Writes only the columns whose form value differs from the stored rowList value, in a single
	 * setTableRow call on the selected MEP's index. It then calls fetchValues.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void edit() {
		MepItem mepItem = (MepItem) cmbMepId.getSelectedItem();
		if (mepItem == null)
			return;
		
		// Set before the write, so the row is reselected after reload whether or not the write
		// succeeds.
		selectedMepIndex = mepItem.getSnmpIndex();
		
		List<JavaValue> rowList = mepMap.get(mepItem.getSnmpIndex());
		if (rowList == null || rowList.size() == 0)
			return;

		List<MibDef> tableColumns = new ArrayList<MibDef>();
		List<Object> valueList = new ArrayList<Object>();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		try {
			// Each column is added only when the new value differs from the stored one. For
			// example, if just CC status changes, tableColumns and valueList each hold one entry.
			int status = ((EnabledStatus)cmbStatus.getSelectedItem()).getValue();								//status
			if (status != rowList.get(3).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepActive);
				valueList.add(status);	
			}
			
			int ccStatus = ((EnabledStatus)cmbCcStatus.getSelectedItem()).getValue();							//cc status
			if (ccStatus != rowList.get(4).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepCciEnabled);
				valueList.add(ccStatus);
			}
			
			int priority = ((Dot1agCfmMepCcmLtmPriority)cmbPriority.getSelectedItem()).getValue();						//ltm/ccm priority
			if (priority != rowList.get(6).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepCcmLtmPriority);	
				valueList.add(priority);
			}
			
			int fngAlarmTime = Integer.parseInt(tfFngAlarmTime.getText());								//fng alarm time
			if (fngAlarmTime != rowList.get(7).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepFngAlarmTime);
				valueList.add(fngAlarmTime);	
			}
			
			
			int fngResetTime = Integer.parseInt(tfFngResetTime.getText());								//fng reset time
			if (fngResetTime != rowList.get(8).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepFngResetTime);
				valueList.add(fngResetTime);
			}
			
			int lowestPrDef = ((Dot1agCfmLowestAlarmPri)cmbLowestPrDef.getSelectedItem()).getValue();					//lowest priority defect
			if (lowestPrDef != rowList.get(9).toInt()) {
				tableColumns.add(MibTableDef.dot1agCfmMepLowPrDef);
				valueList.add(lowestPrDef);
			}
			
			// tableColumns and valueList are matched by position, so each pair must be added
			// together.
			snmpexe.setTableRow(tableColumns, valueList, mepItem.getSnmpIndex(), context);
		}
		catch(SnmpCommandException e) {
			e.printStackTrace();
			// The inherited error description, when present, is appended to the message.
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			}
			else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			// Other exceptions return without refetching, while an SnmpCommandException falls
			// through to fetchValues below.
			return;
		}
		fetchValues();
		}
	
	/**
	 * Requires a MEP ID in the combo, valid numeric fields, and no existing MEP row for that
	 * index, since Add only creates new rows.
	 */
	private boolean checkValuesToAdd() {
		MepItem mepItem = (MepItem) cmbMepId.getSelectedItem();
		if (mepItem == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select the MEP ID!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		if(!checkValues()) {
			return false;
		}
		
		//check if mep id already exists
		if (mepMap.containsKey(mepItem.getSnmpIndex())){
			// Reached when mepMap already has a row for the selected MEP's index.
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"A record with the same MEP Index already exists!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Creates the MEP row in two SETs: row status 5 (createAndWait) first, then every column value
	 * together with row status 1. If an SNMP command fails, it sets row status 6 to remove any
	 * half-made row.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	private void add() {
		MepItem mepItem = (MepItem) cmbMepId.getSelectedItem();
		if (mepItem == null)
			return;
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();

		String snmpIndex = mepItem.getSnmpIndex();
		// Remembered before the SNMP work, so the new row is selected after reload.
		selectedMepIndex = snmpIndex;
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			List<Object> valueList = new ArrayList<Object>();

			// create the row with row status 'createAndWait(5)'
			snmpexe.setTableCell(MibTableDef.dot1agCfmMepRowStatus, 5, snmpIndex, context);

			// set the row values and activate the row
			tableColumns.clear();
			// The values below must stay in the same order as these columns. For example, priority
			// is ninth in both lists and row status is last.
			tableColumns.add(MibTableDef.dot1agCfmMepIfIndex);
			tableColumns.add(MibTableDef.dot1agCfmMepDirection);
			tableColumns.add(MibTableDef.dot1agCfmMepPrimaryVid); 
			tableColumns.add(MibTableDef.dot1agCfmMepActive);
			tableColumns.add(MibTableDef.dot1agCfmMepCciEnabled);
			tableColumns.add(MibTableDef.dot1agCfmMepFngAlarmTime);
			tableColumns.add(MibTableDef.dot1agCfmMepFngResetTime);
			tableColumns.add(MibTableDef.dot1agCfmMepLowPrDef);
			tableColumns.add(MibTableDef.dot1agCfmMepCcmLtmPriority);
			tableColumns.add(MibTableDef.dot1agCfmMepRowStatus);

			valueList.clear();
			valueList.add(((PortItem)cmbPort.getSelectedItem()).getPortNum());
			valueList.add(((Dot1agCfmMpDirection)cmbDirection.getSelectedItem()).getValue());
			// The field is parsed again here; checkValues has already confirmed it is an integer.
			valueList.add(Integer.parseInt(tfPrimaryVlanId.getText()));
			valueList.add(((EnabledStatus)cmbStatus.getSelectedItem()).getValue());
			valueList.add(((EnabledStatus)cmbCcStatus.getSelectedItem()).getValue());
			valueList.add(Integer.parseInt(tfFngAlarmTime.getText()));
			valueList.add(Integer.parseInt(tfFngResetTime.getText()));
			valueList.add(((Dot1agCfmLowestAlarmPri)cmbLowestPrDef.getSelectedItem()).getValue());
			valueList.add(((Dot1agCfmMepCcmLtmPriority)cmbPriority.getSelectedItem()).getValue());
			// Row status 1 activates the row in the same request that sets its values.
			valueList.add(1);
			
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
		}
		catch (SnmpCommandException  e) {
			e.printStackTrace();
			// The error description is read before the cleanup SET is issued.
			String snmpErrMsg = super.getErrorDescription();
			// try to clear the old rotten data
			try {
				// Row status 6 removes the row created by the first SET, so a failed add does not
				// leave a partial row behind.
				snmpexe.setTableCell(MibTableDef.dot1agCfmMepRowStatus, new JavaValue(6), mepItem.getSnmpIndex(), context);
			}
			catch (Exception e1) {
				e1.printStackTrace();
			}
			if (snmpErrMsg != null) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			}
			else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			// As in edit, only non-SNMP failures skip the refetch.
			return;
		}
		fetchValues();
		}

	private boolean checkValuesToDelete() {
		int selectedRow = mepTable.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities
					.getWindowAncestor(this),
					"Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		// showConfirmDialog returns 0 for YES, so any other answer, including closing the dialog,
		// cancels the delete.
		if (0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
						"Are you sure to delete the selected entry?", "Warning", JOptionPane.YES_NO_OPTION)) {
			return false;
		}

		return true;
	}

	/**
	 * Deletes the MEP in the selected table row by setting its row status to 6, then refetches.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void delete() {		
		// Uses the table selection, not the MEP ID combo, so the row the user confirmed is the one
		// removed.
		MepItem mepItem = getSelectedMepItem();
		if (mepItem == null)
			return;
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		try {
			String snmpIndex = mepItem.getSnmpIndex();
			snmpexe.setTableCell(MibTableDef.dot1agCfmMepRowStatus, new JavaValue(6), snmpIndex, context);
		}
		catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Delete the entry failed.",Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Cleared so that updateUIValues does not try to reselect the removed row.
		selectedMepIndex = null;
		fetchValues();
	}

	/**
	 * Restores form defaults: port 1, the first direction, VLAN 0, the first CC status, times 250
	 * and 1000, lowest-priority defect index 1, and the first priority. The status combo is not
	 * touched.
	 */
	private void clearEditValues() {
		cmbPort.setSelectedValue(1);
		cmbDirection.setSelectedIndex(0);
		tfPrimaryVlanId.setText("0");
		cmbCcStatus.setSelectedIndex(0);
		tfFngAlarmTime.setText("250");
		tfFngResetTime.setText("1000");
		cmbLowestPrDef.setSelectedIndex(1);
		cmbPriority.setSelectedIndex(0);
	}

	/**
	 * Loads the selected row's stored values into the form, after first resetting it so that
	 * having no selection or no data leaves the defaults.
	 */
	private void resetMemp() {
		clearEditValues();

		MepItem mepItem = getSelectedMepItem();
		if (mepItem == null)
			return;

		// The value list is read from mepMap by the item's SNMP index; no row data leaves the form
		// at its defaults.
		List<JavaValue> rowList = mepMap.get(mepItem.getSnmpIndex());
		if (rowList == null || rowList.size() == 0)
			return;
		PortItem port = new PortItem(rowList.get(0).toInt());
		Dot1agCfmMpDirection mpDirection = Dot1agCfmMpDirection.fromInteger(rowList.get(1).toInt());
		Integer primaryVid = rowList.get(2).toInt();
		EnabledStatus mepActive = EnabledStatus.fromInteger(rowList.get(3).toInt());
		EnabledStatus mepCciEnable = EnabledStatus.fromInteger(rowList.get(4).toInt());
		Dot1agCfmMepCcmLtmPriority ltmPriority = Dot1agCfmMepCcmLtmPriority.fromInteger(rowList.get(6).toInt());
		int fngAlarmTimeValue = rowList.get(7).toInt();
		int fngResetTimeValue = rowList.get(8).toInt();
		Dot1agCfmLowestAlarmPri lowestDefectPri = Dot1agCfmLowestAlarmPri.fromInteger(rowList.get(9).toInt());
		
		cmbMepId.setSelectedItem(mepItem);	//mep id 
		cmbPort.setSelectedItem(port);		//port
		cmbDirection.setSelectedItem(mpDirection);

		tfPrimaryVlanId.setText(primaryVid.toString());	
		cmbStatus.setSelectedItem(mepActive);	
		cmbCcStatus.setSelectedItem(mepCciEnable);
		tfFngAlarmTime.setText(String.valueOf(fngAlarmTimeValue));
		tfFngResetTime.setText(String.valueOf(fngResetTimeValue));
		cmbLowestPrDef.setSelectedItem(lowestDefectPri);
		cmbPriority.setSelectedItem(ltmPriority);
	}
	
	/**
	 * Checks that the primary VLAN ID and both FNG times are integers, then that both times lie in
	 * 250..1000. For example, 200 or 1001 is rejected, while 250 and 1000 pass. A failing field
	 * gets its text selected and focus.
	 */
	protected boolean checkValues() {
		if(!UIUtils.checkInteger(this, tfPrimaryVlanId.getText(), "Primary VLAN ID")) {
			tfPrimaryVlanId.setSelectionStart(0);
			tfPrimaryVlanId.setSelectionEnd(tfPrimaryVlanId.getText().length());
			tfPrimaryVlanId.requestFocusInWindow();  
			return false;
		}
		
		if(!UIUtils.checkInteger(this, tfFngAlarmTime.getText(), "FNG Alarm Time")) {
			tfFngAlarmTime.setSelectionStart(0);
			tfFngAlarmTime.setSelectionEnd(tfFngAlarmTime.getText().length());
			tfFngAlarmTime.requestFocusInWindow();  	
			return false;
		}
		
		if(!UIUtils.checkInteger(this, tfFngResetTime.getText(), "FNG Reset Time")) {
			tfFngResetTime.setSelectionStart(0);
			tfFngResetTime.setSelectionEnd(tfFngResetTime.getText().length());
			tfFngResetTime.requestFocusInWindow();  
			return false;
		}
		
		// Bounds are inclusive and shared by both FNG time fields.
		int minTime = 250;
		int maxTime = 1000;
		int fngAlarmTimeValue = Integer.parseInt(tfFngAlarmTime.getText().trim());
		if(fngAlarmTimeValue < minTime || fngAlarmTimeValue > maxTime) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				"FNG Alarm Time: value is out of range 250-1000.", "Error", JOptionPane.ERROR_MESSAGE);
			tfFngAlarmTime.setSelectionStart(0);
			tfFngAlarmTime.setSelectionEnd(tfFngAlarmTime.getText().length());
			tfFngAlarmTime.requestFocusInWindow();  
			return false;
		}
		int fngResetTimeValue = Integer.parseInt(tfFngResetTime.getText().trim());
		if(fngResetTimeValue < minTime || fngResetTimeValue > maxTime) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
				"FNG Reset Time: value is out of range 250-1000.", "Error", JOptionPane.ERROR_MESSAGE);
			tfFngResetTime.setSelectionStart(0);
			tfFngResetTime.setSelectionEnd(tfFngResetTime.getText().length());
			tfFngResetTime.requestFocusInWindow();  
			return false;
		}
			
		return true;
	}

	/**
	 * A null input returns null. Text containing ":" is returned unchanged, and any other text is
	 * parsed as an integer, so non-numeric text throws NumberFormatException.
	 */
	private String getDefectString(String agCfmMepDefects) {
		if (agCfmMepDefects != null) {

			// Case string already
			if (agCfmMepDefects.contains(":")) {
				return agCfmMepDefects;
			} else {// Case INT
				
				int mepDefect = Integer.parseInt(agCfmMepDefects);
				
				if (mepDefect != 0) {
					return "RDICCM";
				} else if (mepDefect << 1 != 0) {
					return "MACstatus";
				} else if (mepDefect << 2 != 0) {
					return "RemoteCCM";
				} else if (mepDefect << 3 != 0) {
					return "ErrorCCM";
				} else if (mepDefect << 4 != 0) {
					return "XconCCM";
				}
			}
		}
		return null;
	}

	/**
	 * Linear scan of column 0 for a matching SNMP index. If none matches, the selection is left as
	 * it is.
	 */
	private void selectMepRow(String mepIndex) {
		int count = mepTable.getRowCount();
		for (int i = 0; i < count; i++) {
			MepItem mepItem = (MepItem)mepTable.getValueAt(i, 0);
			if (mepIndex.equals(mepItem.getSnmpIndex())) {
				mepTable.setRowSelectionInterval(i, i);
				break;
			}
		}
	}
	
	/**
	 * Returns the MepItem in column 0 of the selected row, or null when no row is selected.
	 */
	protected MepItem getSelectedMepItem() {
		int selectedRow = mepTable.getSelectedRow();
		if (selectedRow == -1) {
			return null;
		}
		return (MepItem)mepTable.getValueAt(selectedRow, 0);
	}
}
