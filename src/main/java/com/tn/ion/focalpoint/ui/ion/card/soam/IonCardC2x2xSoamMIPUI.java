/*
 * Shows a card's MIP entries in a table and lets the user add, edit and delete them over SNMP,
 * with a second panel of per-MIP counters. fetchValues reads the MIP table and the MD and MEG
 * index tables into mipMap, mdId_display_map and megId_display_map. updateUIValues then rebuilds
 * the table and the MD/MEG combo from those maps. The Add, Edit and Delete buttons first validate
 * on the event thread, then pass a method name to executeLongTimeAction; add, edit and delete each
 * end by calling fetchValues, except when an error path returns early. Pressing a table row fills
 * the form from mipMap and loads counters into statisticList, which updateUIStatisticValues copies
 * into the read-only fields. The chosen type, Y.1731 or 802.1ag, decides which id list is offered
 * and whether the AIS fields are written.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.AISTransmitInterval;
import com.tn.ion.focalpoint.mo.tc.IonSoamEnableType;
import com.tn.ion.focalpoint.mo.tc.UpDownValue;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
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

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Extends IonCardSoamAbstractUI, from which it uses IP, btnHelp, getSnmpContext,
 * getErrorDescription, executeLongTimeAction and selectTableRow; fetchValues and updateUIValues
 * override members of it.
 */
public class IonCardC2x2xSoamMIPUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = 6470215349151584089L;
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMIPUI.class);

	/**
	 * The MIP ID doubles as the SNMP row index passed to setTableRow, setTableCell and
	 * getTableRow, and checkValues requires it to be an integer.
	 */
	private JTextField _mipID;
	/**
	 * Holds labels such as "MEG ID: 3" or "MD ID: 3"; add parses the number after the colon, so
	 * any new label must keep that form.
	 */
	private FPComboBox _mdMegId;
	/**
	 * Items are "Port 1" and "Port 2"; add parses the number after the space, and resetMip and
	 * checkValuesToEdit rebuild the same text from the stored port number to compare or select it.
	 */
	private FPComboBox _port;
	/**
	 * Selecting a type repopulates _mdMegId and switches the AIS controls on or off through
	 * resetMdMegIDList.
	 */
	private FPComboBox _type;
	@SuppressWarnings("rawtypes")
	private JComboBox _adminStatus;
	@SuppressWarnings("rawtypes")
	private JComboBox aisTransmitInterval;
	@SuppressWarnings("rawtypes")
	private JComboBox aisState;
	@SuppressWarnings("rawtypes")
	private JComboBox _aisPriority;
	
	/**
	 * Labels for the MIP type codes read from and written to ionSoamExtMipType: code 1 is Y.1731,
	 * code 2 is 802.1ag.
	 */
	private static final String MIB_TYPE_Y1731 = "Y.1731";
	private static final String MIB_TYPE_8021AG = "802.1ag";
	
	/**
	 * Column 0 holds the MIP ID, which resetMip, checkValuesToEdit, delete and
	 * fetchStatisticValues read back from the selected row.
	 */
	private final String[] columnNames = { "MIP ID", "Type", "MD/MEG ID",
			"Port", "Admin Status", "AIS transmit interval", "AIS state", "AIS priority" };

	private DefaultTableModel mipTableModule;

	private JTable mipTable;

	protected JPanel buttonPanel;
	protected JPanel buttonStasticsPanel;

	private JTextField _totalLBMRx;
	private JTextField _totalLBRTx;
	private JTextField _totalLTMRx;
	private JTextField _totalLTMTx;
	private JTextField _totalLTRTx;
	
	private JTextField aisGenerated;
	private JTextField aisTrueUpNotifReceived;
	private JTextField aisFalseUpNotifReceived;
	
	private JButton btnAdd;
	private JButton btnEdit;
	private JButton btnDele;

	/**
	 * MIP rows from the last fetchValues, keyed by MIP index; each list holds type, MD/MEG id,
	 * port, admin state, AIS interval, AIS enabled and AIS priority in that order, and resetMip,
	 * edit and updateUIValues read it by position. It is null when the read failed.
	 */
	private Map<String, List<JavaValue>> mipMap;
	/**
	 * Eight counters for the selected MIP, in the order fetchStatisticValues requests them, which
	 * updateUIStatisticValues reads positionally.
	 */
	private List<JavaValue> statisticList;

	/**
	 * Map numeric MD or MEG indexes to combo labels; TreeMap keeps keys in numeric order, so id 2
	 * is listed before id 10. Each map is null when its read failed.
	 */
	private Map<Integer, String> mdId_display_map;
	private Map<Integer, String> megId_display_map;
	
	/**
	 * The MIP to reselect after the next table rebuild; add and edit set it, delete clears it.
	 */
	private String selectedMipID;

	/**
	 * Create the panel.
	 */
	public IonCardC2x2xSoamMIPUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {

		this.setLayout(new FlowLayout(FlowLayout.LEFT));

		this.add(getMainPanel());
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// table and its panel
		mipTableModule = new DefaultTableModel(columnNames, 0);
		mipTable = new JTable(mipTableModule);
		((mipTable.getTableHeader())).setReorderingAllowed(false); // disable table header reordering
		mipTable.setDragEnabled(false);
		mipTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		mipTable.clearSelection();
		
		Dimension vps = mipTable.getPreferredScrollableViewportSize();
		// The viewport is nine rows tall and 900 pixels wide; more rows scroll.
		vps.height = mipTable.getRowHeight() * 9;
		vps.width = 900;
		mipTable.setPreferredScrollableViewportSize(vps);

		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(mipTable);

		panTable.add(thePanel);
		// On a press the form is refilled from the selected row and its counters are reloaded;
		// resetMip clears the form first, so a press that leaves no row selected just blanks the
		// form.
		mipTable.addMouseListener(new MouseAdapter() {
			public void  mousePressed(MouseEvent e){
				resetMip();
				refreshStatistic();
			}
		});

		// table and its panel
		JPanel horzpanel = new JPanel();
		horzpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		horzpanel.add(panTable);
		mainPanel.add(horzpanel);

		// panel1
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

		// MIP ID
		JPanel parentPanel = new BorderedPanel("MIP ID");
		_mipID = new JTextField(10);
		parentPanel.add(_mipID);
		pan1.add(parentPanel);

		// Type
		JPanel mdIdPanel = new BorderedPanel("Type");
		_type = new FPComboBox();
		_type.addItem(MIB_TYPE_Y1731);
		_type.addItem(MIB_TYPE_8021AG);
		
		_type.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events act; a selection change also fires DESELECTED for the old
				// item, which would otherwise rebuild the list twice.
				if (ItemEvent.SELECTED != e.getStateChange()) {
					return;
				}
				
				resetMdMegIDList();
				
			}
		});
		
		
		mdIdPanel.add(_type);
		pan1.add(mdIdPanel);

		// MD/MEG ID
		JPanel mdMipIDPanel = new BorderedPanel("MD/MEG ID");
		_mdMegId = new FPComboBox();
		mdMipIDPanel.add(_mdMegId);
		pan1.add(mdMipIDPanel);

		// Port
		JPanel portPanel = new BorderedPanel("Port");
		_port = new FPComboBox();
		_port.addItem("Port 1");
		_port.addItem("Port 2");
		portPanel.add(_port);
		pan1.add(portPanel);

		// Admin Status
		JPanel adminStatusPanel = new BorderedPanel("Admin Status");
		_adminStatus = new JComboBox(UpDownValue.values());
		// Unknown is removed so the user cannot choose it; new entries default to Down.
		_adminStatus.removeItem(UpDownValue.Unknown);
		_adminStatus.setSelectedItem(UpDownValue.Down);
		adminStatusPanel.add(_adminStatus);
		pan1.add(adminStatusPanel);

		// AIS transmit interval
		JPanel aisTransmitIntervalPanel = new BorderedPanel("AIS transmit interval");
		aisTransmitInterval = new JComboBox(AISTransmitInterval.values());
		aisTransmitInterval.removeItem(AISTransmitInterval.Unknown);
		aisTransmitIntervalPanel.add(aisTransmitInterval);
		pan1.add(aisTransmitIntervalPanel);

		// AIS state
		JPanel aisStatePanel = new BorderedPanel("AIS state");
		aisState = new JComboBox(IonSoamEnableType.values());
		aisState.removeItem(IonSoamEnableType.Unknown);
		aisStatePanel.add(aisState);
		pan1.add(aisStatePanel);
		
		//AIS priority
		JPanel aisPriorityPanel = new BorderedPanel("AIS priority");
		_aisPriority = new JComboBox();
		// Eight priority levels, 0 through 7.
		for(int i=0; i<8; i++){
			_aisPriority.addItem("Priority "+i);
		}
		_aisPriority.setSelectedIndex(0);
		aisPriorityPanel.add(_aisPriority);
		pan1.add(aisPriorityPanel);

		// panel2
		buttonPanel = new TnButtonPanel();

		final JButton btnRefreshUpper = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		buttonPanel.add(btnRefreshUpper);

		btnAdd = new JButton("Add");
		buttonPanel.add(btnAdd);
		btnEdit = new JButton("Edit");
		buttonPanel.add(btnEdit);
		btnDele = new JButton("Delete");
		buttonPanel.add(btnDele);

		btnRefreshUpper.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});

		btnEdit.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Validation runs on the event thread before the SNMP work; the string names the
				// private method edit below, so renaming one means changing the other.
				if (! checkValuesToEdit()) return;
				executeLongTimeAction("edit");
			}
		});

		btnAdd.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// checkValuesToAdd rejects a bad or duplicate MIP ID before add runs.
				if (! checkValuesToAdd()) return;
				executeLongTimeAction("add");
			}
		});

		btnDele.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Delete asks for confirmation inside checkValuesToDelete before any SNMP call.
				if (! checkValuesToDelete()) return;
				executeLongTimeAction("delete");
			}
		});

		// help button
		buttonPanel.add(btnHelp);

		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);

		// add MIP statics panel
		mainPanel.add(getMipStatiusPanel());

		return mainPanel;
	}

	private Component getMipStatiusPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// panel1
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel totalLBMRxPanel = new BorderedPanel("Total LBM Rx");
		_totalLBMRx = Utils.createNonEditJTextField(15);
		totalLBMRxPanel.add(_totalLBMRx);
		pan1.add(totalLBMRxPanel);

		JPanel totalLBRTxPanel = new BorderedPanel("Total LBR Tx");
		_totalLBRTx = Utils.createNonEditJTextField(15);
		totalLBRTxPanel.add(_totalLBRTx);
		pan1.add(totalLBRTxPanel);

		JPanel totalLTMRxPanel = new BorderedPanel("Total LTM Rx");
		_totalLTMRx = Utils.createNonEditJTextField(15);
		totalLTMRxPanel.add(_totalLTMRx);
		pan1.add(totalLTMRxPanel);

		JPanel totalLTMTxPanel = new BorderedPanel("Total LTM Tx");
		_totalLTMTx = Utils.createNonEditJTextField(15);
		totalLTMTxPanel.add(_totalLTMTx);
		pan1.add(totalLTMTxPanel);

		// panel2
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		JPanel totalLTRTxPanel = new BorderedPanel("Total LTR Tx");
		_totalLTRTx = Utils.createNonEditJTextField(15);
		totalLTRTxPanel.add(_totalLTRTx);
		pan2.add(totalLTRTxPanel);
		
		JPanel aisGeneratedPanel = new BorderedPanel("Generated AIS frames");
		aisGenerated = Utils.createNonEditJTextField(15);
		aisGeneratedPanel.add(aisGenerated);
		pan2.add(aisGeneratedPanel);
		
		JPanel aisTrueUpNotifReceivedPanel = new BorderedPanel("Generated AIS frames");
		aisTrueUpNotifReceived = Utils.createNonEditJTextField(15);
		aisTrueUpNotifReceivedPanel.add(aisTrueUpNotifReceived);
		pan2.add(aisTrueUpNotifReceivedPanel);
		
		JPanel aisFalseUpNotifReceivedPanel = new BorderedPanel("Generated AIS frames");
		aisFalseUpNotifReceived = Utils.createNonEditJTextField(15);
		aisFalseUpNotifReceivedPanel.add(aisFalseUpNotifReceived);
		pan2.add(aisFalseUpNotifReceivedPanel);

		// panel3
		final JButton btnRefreshStastics = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		// Reloads counters for the selected row; refreshStatistic does nothing when no row is
		// selected.
		btnRefreshStastics.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent arg0) {
				refreshStatistic();
			}});

		buttonStasticsPanel = new TnButtonPanel();
		buttonStasticsPanel.add(btnRefreshStastics);
		buttonStasticsPanel.add(btnHelp);

		mainPanel.add(pan1);
		mainPanel.add(pan2);
		mainPanel.add(buttonStasticsPanel);
		return mainPanel;
	}
	
	/**
	 * For Y.1731 this lists MEG ids and enables the AIS controls; for 802.1ag it lists MD ids and
	 * disables them. edit writes AIS columns only while those controls are enabled, so this switch
	 * also decides what an edit sends.
	 */
	private void resetMdMegIDList(){
		
		// The list is cleared first, so a null map leaves it empty rather than stale.
		_mdMegId.removeAllItems();
		if(MIB_TYPE_Y1731.equals(_type.getSelectedItem())){
			//AIS
			aisTransmitInterval.setEnabled(true);
			aisState.setEnabled(true);
			_aisPriority.setEnabled(true);
			
			if (megId_display_map != null) {
				for(Integer eachID : megId_display_map.keySet()){
					_mdMegId.addItem(megId_display_map.get(eachID));
				}
			}

		}else if(MIB_TYPE_8021AG.equals(_type.getSelectedItem())){
			//none AIS
			aisTransmitInterval.setEnabled(false);
			aisState.setEnabled(false);
			_aisPriority.setEnabled(false);
			
			if (mdId_display_map != null) {
				for(Integer eachID : mdId_display_map.keySet()){
					_mdMegId.addItem(mdId_display_map.get(eachID));
				}
			}
		}
	}

	/**
	 * Fills the form from mipMap, looked up by the MIP ID in column 0, rather than from the table
	 * cells, because those cells hold display text and are blank for 802.1ag AIS fields.
	 */
	private void resetMip() {
		try{
			clearEditValues();

			int selectedRow = mipTable.getSelectedRow();
			if(selectedRow == -1){
				return;
			}

			String mipID = mipTable.getValueAt(selectedRow, 0).toString();

			if(mipMap == null){
				return;
			}
			List<JavaValue> rowList = mipMap.get(mipID);
			if(rowList == null || rowList.size() ==0){
				return;
			}

			// Example: a stored row [1, 3, 2, ...] gives type Y.1731, the label "MEG ID: 3" and
			// "Port 2".
			int col = 0;
			int mipType = rowList.get(col++).toInt();
			String mipTypeStr = mipType == 1 ? MIB_TYPE_Y1731 : (mipType == 2 ? MIB_TYPE_8021AG : null);
			Integer megOrMdId = rowList.get(col++).toInt();
			String port = "Port " + rowList.get(col++).toString();
			UpDownValue adminState = UpDownValue.fromInteger(rowList.get(col++).toInt());
			AISTransmitInterval aisTransInterval = AISTransmitInterval.fromInteger(rowList.get(col++).toInt());
			IonSoamEnableType aisTransEnabled = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
			String priority = "Priority " + rowList.get(col++).toInt();

			_mipID.setText(mipID);
			// The type is set before the MD/MEG id because a type change fires resetMdMegIDList,
			// which refills the id list that the next line selects from.
			_type.setSelectedItem(mipTypeStr);
			_mdMegId.setSelectedItem(mipType == 1 ? megId_display_map.get(megOrMdId) : mdId_display_map.get(megOrMdId));
			_port.setSelectedItem(port);
			_adminStatus.setSelectedItem(adminState);
			aisTransmitInterval.setSelectedItem(aisTransInterval);
			aisState.setSelectedItem(aisTransEnabled);
			_aisPriority.setSelectedItem(priority);

		}catch(Exception e){
			// Errors are only printed, and the form may be left partly filled.
			e.printStackTrace();
		}
	}

	/**
	 * Edit may change only admin state and the AIS settings; if the MIP ID, type, MD/MEG ID or
	 * port differs from the selected row, the widget is put back to the stored value and false is
	 * returned.
	 */
	private boolean checkValuesToEdit(){
		int selectedRow = mipTable.getSelectedRow();
		if (selectedRow < 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
			return false;
		}

		String mipID = _mipID.getText().trim();
		String oldMipID = mipTable.getValueAt(selectedRow, 0).toString();
		if (mipID == null || !mipID.equals(oldMipID)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"MIP ID cannot be changed.",
					"Error", JOptionPane.ERROR_MESSAGE);
			_mipID.setText(oldMipID);
			return false;
		}
		
		if (mipMap == null) {
			return false;
		}


		String snmpIndex = mipID;
		List<JavaValue> rowList = mipMap.get(snmpIndex);

		String newMipType = _type.getSelectedItem().toString();
		// Type code 1 means Y.1731; any other code is treated as 802.1ag here.
		String oldMipType = (rowList.get(0).toInt() == 1) ? MIB_TYPE_Y1731 : MIB_TYPE_8021AG; 
		if(!newMipType.equals(oldMipType)){
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MIP type cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_type.setSelectedItem(oldMipType);
			return false;
		}
		
		String newMdMegIDStr = _mdMegId.getSelectedItem().toString();
		int oldMdMegID = rowList.get(1).toInt();
		String oldMdMegIDStr =  (rowList.get(0).toInt() == 1)? megId_display_map.get(oldMdMegID):mdId_display_map.get(oldMdMegID);
		if (newMdMegIDStr == null || oldMdMegIDStr == null || !newMdMegIDStr.equals(oldMdMegIDStr)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MD/MEG ID cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_mdMegId.setSelectedItem(oldMdMegIDStr);
			return false;
		}
		
		String newPortStr = _port.getSelectedItem().toString();
		// Example: stored port 2 gives "Port 2", which must equal the combo text.
		String oldPortStr = "Port "+rowList.get(2).toInt();
		if (newPortStr == null || !newPortStr.equals(oldPortStr)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Port cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_port.setSelectedItem(oldPortStr);
			return false;
		}

		// The integer check on the MIP ID runs last, after the identity fields are confirmed
		// unchanged.
		if(!checkValues()){
			return false;
		}
		return true;
	}
	
	/**
	 * The annotation gives a 30 second limit. Only columns whose form value differs from mipMap
	 * are sent, and each MibDef in tableColumns pairs by position with the value at the same place
	 * in valueList.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	private void edit() {
		String mipID = _mipID.getText().trim();
		// Remembered so updateUIValues can reselect this MIP after the table is rebuilt.
		selectedMipID = String.valueOf(mipID);

		List<JavaValue> rowList = mipMap.get(mipID);
		if(rowList == null || rowList.size() == 0){
			return;
		}
		
		List<MibDef> tableColumns = new ArrayList<MibDef>();
		List<Object> valueList = new ArrayList<Object>();

		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = super.getSnmpContext();
			
			
			int adminState = ((UpDownValue)_adminStatus.getSelectedItem()).getValue();
			// Index 3 of the stored row is the admin state, matching the fourth column read in
			// fetchValues.
			if (adminState != rowList.get(3).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMipAdminState);
				valueList.add(adminState);
			}
			
			// AIS columns are skipped while their controls are disabled, which resetMdMegIDList
			// does for 802.1ag.
			if(aisTransmitInterval.isEnabled()){
				int aisTransInterval = ((AISTransmitInterval) aisTransmitInterval.getSelectedItem()).getValue();
				if (aisTransInterval != rowList.get(4).toInt()) {
					tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitInterval);
					valueList.add(aisTransInterval);
				}
			}
			
			if(aisState.isEnabled()){
				int aisTransEnabled = ((IonSoamEnableType) aisState.getSelectedItem()).getValue();
				if (aisTransEnabled != rowList.get(5).toInt()) {
					tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitEnabled);
					valueList.add(aisTransEnabled);
				}
			}
			
			if(_aisPriority.isEnabled()){
				String selectedAisPriority = _aisPriority.getSelectedItem().toString();
				// Example: "Priority 5" gives 5.
				int aisPriority = Integer.parseInt(selectedAisPriority.substring(selectedAisPriority.indexOf(" ") + 1).trim());
				if (aisPriority != rowList.get(6).toInt()) {
					tableColumns.add(MibTableDef.ionSoamExtMipAisFramePriority);
					valueList.add(aisPriority);
				}
			}
			
			snmpexe.setTableRow(tableColumns, valueList, mipID, context);
			
		} catch (SnmpCommandException e) {
			e.printStackTrace();
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null)
				JOptionPane.showMessageDialog(this, "Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(this, "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			// Any other error returns without reloading.
			return;
		}

		fetchValues();
	}

	/**
	 * An add needs an integer MIP ID not already in mipMap; when mipMap is null the duplicate test
	 * is skipped.
	 */
	private boolean checkValuesToAdd() {
		if(!checkValues()){
			return false;
		}
		String mipID = _mipID.getText().trim();
		if (mipMap != null && mipMap.containsKey(mipID)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"A record with the same MIP Index already exists!",
					"Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	

	/**
	 * Sends one row with type, MD/MEG id, port and admin state, then the three AIS columns for
	 * Y.1731 only, then ionSoamExtMipRowStatus last; the column list and value list must stay in
	 * the same order.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	private void add() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = super.getSnmpContext();
		
		String mipID = _mipID.getText().trim();
		selectedMipID = String.valueOf(mipID);
		try {
			
			boolean isY1731 = MIB_TYPE_Y1731.equals(_type.getSelectedItem());
			int mipType = isY1731 ? 1 : 2;
			String selectedMdMegId = _mdMegId.getSelectedItem().toString();
			// Example: "MD ID: 12" gives 12, the text after the colon.
			int mdMegId = Integer.parseInt(selectedMdMegId.substring(selectedMdMegId.indexOf(":") + 1).trim());
			String selectedPort = _port.getSelectedItem().toString();
			// Example: "Port 2" gives 2.
			int port = Integer.parseInt(selectedPort.substring(selectedPort.indexOf(" ") + 1).trim());
			int adminState = ((UpDownValue) _adminStatus.getSelectedItem()).getValue();
			// The AIS values are read for both types but are only added to the row for Y.1731.
			int aisTransInterval = ((AISTransmitInterval) aisTransmitInterval.getSelectedItem()).getValue();
			int aisTransEnabled = ((IonSoamEnableType) aisState.getSelectedItem()).getValue();
			String selectedAisPriority = _aisPriority.getSelectedItem().toString();
			int aisPriority = Integer.parseInt(selectedAisPriority.substring(selectedAisPriority.indexOf(" ") + 1).trim());
			
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMipType);
			tableColumns.add(MibTableDef.ionSoamExtMegOrMdId);
			tableColumns.add(MibTableDef.ionSoamExtMipInterfaceIndex);
			tableColumns.add(MibTableDef.ionSoamExtMipAdminState);
			if(isY1731){
				tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitInterval);
				tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitEnabled);
				tableColumns.add(MibTableDef.ionSoamExtMipAisFramePriority);
			}
			tableColumns.add(MibTableDef.ionSoamExtMipRowStatus);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(mipType);
			valueList.add(mdMegId);
			valueList.add(port);
			valueList.add(adminState);
			if(isY1731){
				valueList.add(aisTransInterval);
				valueList.add(aisTransEnabled);
				valueList.add(aisPriority);
			}
			// Value 1 pairs with ionSoamExtMipRowStatus, the last column added above.
			valueList.add(1);
			
			snmpexe.setTableRow(tableColumns, valueList, mipID, context);
			
		} catch (SnmpCommandException e) {
			e.printStackTrace();
			String snmpErrMsg = super.getErrorDescription();
			try {
				// Writes 6 to the row status, the same value delete writes to remove an entry; a
				// failure of this write is only printed.
				snmpexe.setTableCell(MibTableDef.ionSoamExtMipRowStatus, new JavaValue(6), mipID, context);

			} catch (Exception e1) {
				e1.printStackTrace();
			}

			if (snmpErrMsg != null)
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			else
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
	}

	/**
	 * Requires a selected row and a Yes answer to the confirmation dialog.
	 */
	private boolean checkValuesToDelete() {
		//valid input check
		int selectedRow = mipTable.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
			return false;
		}

		int res = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
				"Are you sure to delete the selected entry?", "Warning", JOptionPane.YES_NO_OPTION);
		if (res != JOptionPane.YES_OPTION)
			return false;
		return true;
	}

	/**
	 * Removes the selected MIP by writing 6 to its row status, then clears selectedMipID so the
	 * rebuilt table has nothing to reselect.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	private void delete() {
		int selectedRow = mipTable.getSelectedRow();		
		if(selectedRow == -1){
			return;
		}
		// Column 0 of the model holds the MIP ID String that updateUIValues adds, so the cast
		// holds for rows built there.
		String mipID = (String)mipTableModule.getValueAt(selectedRow, 0);

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			String snmpIndex = mipID;
			String context = super.getSnmpContext();
			
			snmpexe.setTableCell(MibTableDef.ionSoamExtMipRowStatus, new JavaValue(6), snmpIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Delete the entry failed.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		selectedMipID = null;
		fetchValues();
	}

	private void clearStatisticValues(){

		_totalLBMRx.setText("");
		_totalLBRTx.setText("");
		_totalLTMRx.setText("");
		_totalLTMTx.setText("");
		_totalLTRTx.setText("");
		
		aisGenerated.setText("");
		aisTrueUpNotifReceived.setText("");
		aisFalseUpNotifReceived.setText("");
	}

	/**
	 * Resets the form to defaults; setting _type to index 0 fires its listener only when the type
	 * actually changes.
	 */
	private void clearEditValues() {
		_mipID.setText("");

		_type.setSelectedIndex(0);
		_port.setSelectedIndex(0);
		// The list is empty when the MD or MEG map is null, and setSelectedIndex(0) on an empty
		// combo would throw.
		if(_mdMegId.getItemCount()>0){
			_mdMegId.setSelectedIndex(0);
		}
		
		_adminStatus.setSelectedItem(UpDownValue.Down);
		aisTransmitInterval.setSelectedIndex(0);
		aisState.setSelectedIndex(0);
		_aisPriority.setSelectedIndex(0);
	}

	/**
	 * Only the MIP ID is checked; on failure its text is selected and focused so the user can
	 * retype it.
	 */
	protected boolean checkValues() {
		if (!UIUtils.checkInteger(this, _mipID.getText(), "MIP ID")) {
			_mipID.setSelectionStart(0);
			_mipID.setSelectionEnd(_mipID.getText().length());
			_mipID.requestFocusInWindow();
			return false;
		}

		return true;
	}

	/**
	 * Reads three tables in separate try blocks: the MIP rows, the MD index table and the MEG
	 * index table. A failure in one nulls only its own map; the fields are nulled at the start so
	 * data from an earlier read never outlives a failed one.
	 */
	@Override
	protected void fetchValues() {

		mipMap = null;
		mdId_display_map = null;
		megId_display_map = null;

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMipType);
			tableColumns.add(MibTableDef.ionSoamExtMegOrMdId);
			tableColumns.add(MibTableDef.ionSoamExtMipInterfaceIndex);
			tableColumns.add(MibTableDef.ionSoamExtMipAdminState);
			tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitInterval);
			tableColumns.add(MibTableDef.ionSoamExtMipAisTransmitEnabled);
			tableColumns.add(MibTableDef.ionSoamExtMipAisFramePriority);

			String context = super.getSnmpContext();
			// The column order here fixes the positions that resetMip, edit and updateUIValues
			// read from each row list.
			mipMap = snmpexe.getTableRows(tableColumns, null, context);

		} catch (Exception e) {
			mipMap = null;
			e.printStackTrace();
		}

		// get MdID
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			// Only the row status column is requested; the index keys of the result become the MD
			// ids.
			tableColumns.add(MibTableDef.dot1agCfmMdRowStatus);

			String context = super.getSnmpContext();
			Map<String, List<JavaValue>> mdMap = snmpexe.getTableRows(tableColumns, null, context);
			if (mdMap != null) {
				mdId_display_map = new TreeMap<Integer, String>();
				for (String eachMdIndex : mdMap.keySet()) {
					// A non-numeric key throws NumberFormatException, which the catch below turns
					// into a null map.
					mdId_display_map.put(Integer.parseInt(eachMdIndex), "MD ID: " + eachMdIndex);
				}
			}
		} catch (Exception e) {
			mdId_display_map = null;
			e.printStackTrace();
		}

		// get MEG ID
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMegRowStatus);

			String context = super.getSnmpContext();
			Map<String, List<JavaValue>> megMap = snmpexe.getTableRows(tableColumns, null, context);
			if (megMap != null) {
				megId_display_map = new TreeMap<Integer, String>();
				for (String eachMdIndex : megMap.keySet()) {
					megId_display_map.put(Integer.parseInt(eachMdIndex), "MEG ID: " + eachMdIndex);
				}

			}
		} catch (Exception e) {
			megId_display_map = null;
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets the form, empties the model, refills the MD/MEG list for the current type, then adds
	 * one row per MIP and reselects selectedMipID when it is set.
	 */
	@Override
	public void updateUIValues(){

		clearEditValues();

		// clean up table
		while (mipTableModule.getRowCount() > 0)
			mipTableModule.removeRow(0);

		// Runs before the null check so the MD/MEG list is refreshed even when the MIP read
		// failed.
		resetMdMegIDList();

		if (mipMap == null) {
			return;
		}

		for (String eachIndex : mipMap.keySet()) {
			List<JavaValue> rowList = mipMap.get(eachIndex);

			String mipID = eachIndex;
			int col = 0;
			int mipType = rowList.get(col++).toInt();
			boolean isY1731 = (mipType == 1);
			// Any type code other than 1 is shown as 802.1ag.
			String mipTypeStr = isY1731 ? MIB_TYPE_Y1731 : MIB_TYPE_8021AG;
			String megOrMdId = rowList.get(col++).toString();
			String port = "Port " + rowList.get(col++).toString();
			UpDownValue adminState = UpDownValue.fromInteger(rowList.get(col++).toInt());
			AISTransmitInterval aisTransInterval = AISTransmitInterval.fromInteger(rowList.get(col++).toInt());
			IonSoamEnableType aisTransEnabled = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
			String priority = "Priority "+ rowList.get(col++).toInt();

			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(mipID);
			rowVec.add(mipTypeStr);
			rowVec.add(megOrMdId);
			rowVec.add(port);
			rowVec.add(adminState);
			// The AIS cells are left blank for 802.1ag rows.
			rowVec.add(isY1731?aisTransInterval:"");
			rowVec.add(isY1731?aisTransEnabled:"");
			rowVec.add(isY1731?priority:"");

			mipTableModule.addRow(rowVec);
		}
		if(selectedMipID != null){
			// Asks selectTableRow to restore the selection on column 0 for the remembered MIP ID.
			selectTableRow(mipTable, 0, selectedMipID);
		}

	}

	// refresh statics panel
	private void refreshStatistic() {
		// Nothing is fetched without a selected row.
		int selectedRow = mipTable.getSelectedRow();
		if(selectedRow == -1){
			return;
		}
		executeLongTimeAction("fetchStatisticValues");
	}
	
	/**
	 * The annotation names updateUIStatisticValues as its finished function and sets a 20 second
	 * limit. The eight counters are read for the MIP ID in column 0 of the selected row.
	 */
	@LongTimeAction(finishedFunctionName = "updateUIStatisticValues", timeoutSeconds=20)
	private void fetchStatisticValues(){

		int selectedRow = mipTable.getSelectedRow();
		if(selectedRow == -1){
			return;
		}
		String mipID = mipTable.getValueAt(selectedRow, 0).toString();

		// Nulled first so a failed read leaves the fields blank instead of showing the previous
		// MIP's counters.
		statisticList = null;
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsLbmIn);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsLbrOut);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsLtmIn);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsLtmOut);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsLtrOut);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsAisGenerated);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsAisTrueUpNotifReceived);
			tableColumns.add(MibTableDef.ionSoamExtMipStatisticsAisFalseUpNotifReceived);
			
			String context = super.getSnmpContext();
			this.statisticList = snmpexe.getTableRow(tableColumns, mipID, context);

		} catch (Exception e) {
			this.statisticList = null;
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Clears all eight fields, then fills them in the order fetchStatisticValues requested; a null
	 * or empty list leaves them blank.
	 */
	public void updateUIStatisticValues(){
		clearStatisticValues();
		if (statisticList == null || statisticList.size() <= 0) {
			return;
		}
		int col = 0;
		_totalLBMRx.setText(statisticList.get(col++).toString());
		_totalLBRTx.setText(statisticList.get(col++).toString());
		_totalLTMRx.setText(statisticList.get(col++).toString());
		_totalLTMTx.setText(statisticList.get(col++).toString());
		_totalLTRTx.setText(statisticList.get(col++).toString());
		aisGenerated.setText(statisticList.get(col++).toString());
		aisTrueUpNotifReceived.setText(statisticList.get(col++).toString());
		aisFalseUpNotifReceived.setText(statisticList.get(col++).toString());
	}
}
