/*
 * Swing panel that shows and edits the AIS extension settings of the MEP currently selected in the
 * parent configuration panel, and lists, adds and removes that MEP's AIS client entries over SNMP.
 * Button handlers validate first, then pass a method name such as "editMepAIS" to
 * executeLongTimeAction, so those strings must keep matching the method names. Fetch methods store
 * SNMP results in aisList and aisClientMap, and updateUIValues and updateUIValuesOfAisClients
 * later copy those fields into the combo boxes and the table. Every SNMP index used is derived
 * from the selected MEP's index, and successful writes are followed by a fresh fetch.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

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
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no MEP of its own: every action re-reads the selection from parentConfigUI, so if the
 * selection changes between a fetch and a write, the write targets the newly selected MEP.
 */
public class IonCardC2x2xSoamMEPAISUI extends IonCardSoamAbstractUI {
	
	private static final long serialVersionUID = 364247938647369998L;

	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPAISUI.class);
	
	/**
	 * Device values registered in getMainPanel are 1 for Enabled and 2 for Disabled, for notify,
	 * process and transmit alike.
	 */
	private FPComboBox cmbAISNotify = new FPComboBox();  
	private FPComboBox cmbAISProcess = new FPComboBox();  
	/**
	 * Interval maps "1 sec" to 1 and "1 min" to 2; priority maps "Priority n" to n for n from 0 to
	 * 7.
	 */
	private FPComboBox cmbAISInterval = new FPComboBox();
	private FPComboBox cmbAISTransmit = new FPComboBox();
	private FPComboBox cmbAISPriority = new FPComboBox();
	
	
	/**
	 * The selected text, "MEP" or "MIP", decides which ID fields are editable and which index
	 * suffix add builds.
	 */
	private FPComboBox cmbClientType = new FPComboBox();
	
	/**
	 * Whether each of these fields is editable tells checkValuesToAddClient which IDs to validate;
	 * cmbClientTypeValueChanged sets that.
	 */
	private JTextField txtMIP_ID = new JTextField(10);
	private JTextField txtMEP_ID = new JTextField(10);
	private JTextField txtMEG_ID = new JTextField(10);
	
	/**
	 * deleteMepAISClient reads columns 2 to 5 by position, so inserting or reordering names here
	 * shifts what it reads.
	 */
	final String columnNames[] = { "MA/MEG ID","Server MEP ID", "Client Type", "MEG ID", "MEP ID", "MIP ID"};
	private DefaultTableModel aisTableModule;
	private JTable aisTable;
	
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
	
	/**
	 * One row of AIS extension values in fetch column order: notify, process, transmit, interval,
	 * priority; null after a failed read or when no MEP was selected.
	 */
	private List<JavaValue> aisList;
	/**
	 * AIS client rows keyed by their SNMP index string; only the keys feed the table, the fetched
	 * row-status values are never displayed.
	 */
	private Map<String, List<JavaValue>> aisClientMap;
	
	public IonCardC2x2xSoamMEPAISUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}
	
	private void initComponents() {
		
		this.add(getMainPanel());
	}
	
	private void setCompEnabled(boolean enabled) {
		cmbAISNotify.setEnabled(enabled);
		cmbAISInterval.setEnabled(enabled);
		cmbAISPriority.setEnabled(enabled);
		cmbAISProcess.setEnabled(enabled);
		cmbAISTransmit.setEnabled(enabled);
	}
	
	private JPanel getMainPanel() {
		
		// The panel itself flows left-aligned and holds one vertical box whose sections stack as:
		// AIS settings, their buttons, client table, client editor, client buttons.
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		
		JPanel pnlAISExtension = new JPanel();
		pnlAISExtension.setLayout(new FlowLayout(FlowLayout.LEFT) );
		
		JPanel pnlAISNotify = new BorderedPanel("AIS notify");
		pnlAISNotify.add(cmbAISNotify);
		cmbAISNotify.addItem("Enabled", 1);
		cmbAISNotify.addItem("Disabled", 2);
		
		
		JPanel pnlAISProcess = new BorderedPanel("AIS process");
		pnlAISProcess.add(cmbAISProcess);
		cmbAISProcess.addItem("Enabled", 1);
		cmbAISProcess.addItem("Disabled", 2);
		
		JPanel pnlAISInteval = new BorderedPanel("Interval");
		pnlAISInteval.add(cmbAISInterval);
		cmbAISInterval.addItem("1 sec", 1);
		cmbAISInterval.addItem("1 min", 2);
		
		JPanel pnlAISTransmit = new BorderedPanel("Transmit");
		pnlAISTransmit.add(cmbAISTransmit);
		cmbAISTransmit.addItem("Enabled", 1);
		cmbAISTransmit.addItem("Disabled", 2);
		
		JPanel pnlAISPriority = new BorderedPanel("Priority");
		pnlAISPriority.add(cmbAISPriority);
		// Inclusive bound gives eight items, priorities 0 through 7, each with a value equal to
		// its number.
		for ( int i = 0;i <= 7;i++) {
			cmbAISPriority.addItem("Priority " + i, i);
		}
		
		pnlAISExtension.add(pnlAISNotify);
		pnlAISExtension.add(pnlAISProcess);
		pnlAISExtension.add(pnlAISInteval);
		pnlAISExtension.add(pnlAISTransmit);
		pnlAISExtension.add(pnlAISPriority);
		mainPanel.add(pnlAISExtension);
		
		/*button panel of AIS*/
		JPanel buttonPanelOfAis = new TnButtonPanel();
		JButton btnApply = new JButton("Apply");
		btnApply.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Checking here reports a missing MEP selection with a dialog; editMepAIS itself
				// would only return silently.
				if ( !checkValuesToApplyAis() ) {
					return;
				}
				executeLongTimeAction("editMepAIS");
			}
		});
		
		JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});
		
		buttonPanelOfAis.add(btnApply);
		buttonPanelOfAis.add(btnRefresh);
		buttonPanelOfAis.add(btnHelp);
		
		mainPanel.add(buttonPanelOfAis);
		
		
		/*AIS client table*/
		aisTableModule = new DefaultTableModel( columnNames, 0);
		aisTable = new JTable(aisTableModule);
		// Reordering stays off because deleteMepAISClient calls getValueAt with fixed column
		// positions, which are view positions and would move if the user dragged headers.
		aisTable.getTableHeader().setReorderingAllowed(false);
		aisTable.setDragEnabled(false);
		// Single selection matches deleteMepAISClient, which acts on getSelectedRow only.
		aisTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		aisTable.clearSelection();
		
		Dimension vps = aisTable.getPreferredScrollableViewportSize();
		// Viewport is nine rows high at the current row height and 600 pixels wide; at 16-pixel
		// rows, for example, it is 144 pixels high.
		vps.height = aisTable.getRowHeight() * 9;
		vps.width = 600;
		aisTable.setPreferredScrollableViewportSize(vps);
		
		TableColumnModel columnModle = aisTable.getColumnModel();
		columnModle.getColumn(0).setPreferredWidth(60);
		columnModle.getColumn(1).setPreferredWidth(60);
		columnModle.getColumn(2).setPreferredWidth(60);
		JPanel panTable =new JPanel();
		JScrollPane thePanel = new JScrollPane(aisTable);//JScrollPane的初始化
		panTable.add(thePanel);
		JPanel horzpanel =new JPanel();
		horzpanel.setLayout( new FlowLayout(FlowLayout.LEADING) );
		horzpanel.add(panTable);
		mainPanel.add(horzpanel);
		/*edit panel of AIS client*/		
		JPanel pnlItemsEdit = new JPanel();
		pnlItemsEdit.setLayout(new FlowLayout(FlowLayout.LEFT) );
		
		JPanel pnlClientType = new BorderedPanel("Client type");
		pnlClientType.add(cmbClientType);
		cmbClientType.addItem("MEP");
		cmbClientType.addItem("MIP");		
		cmbClientType.addItemListener(
				new ItemListener(){
					public void itemStateChanged(ItemEvent e){
						cmbClientTypeValueChanged();
					}
				}
			);			
		
		// Direct call applies the field states for the initial selection, since adding the
		// listener does not fire it.
		cmbClientTypeValueChanged();
		
		JPanel pnlMEG = new BorderedPanel("MEG ID");
		pnlMEG.add(txtMEG_ID);
		JPanel pnlMEP = new BorderedPanel("MEP ID");
		pnlMEP.add(txtMEP_ID);
		JPanel pnlMIP = new BorderedPanel("MIP ID");
		pnlMIP.add(txtMIP_ID);
		
		pnlItemsEdit.add(pnlClientType);
		pnlItemsEdit.add(pnlMEG);
		pnlItemsEdit.add(pnlMEP);		
		pnlItemsEdit.add(pnlMIP);
		mainPanel.add(pnlItemsEdit);
		
		/*button panel of client edit*/
		JPanel buttonPanelOfClient = new TnButtonPanel();
		JButton btnAdd = new JButton("Add");
		buttonPanelOfClient.add(btnAdd);
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if ( !checkValuesToAddClient() ) {
					return;
				}
				executeLongTimeAction("addMepAISClient");
			}
		});
		
		JButton btnDelete = new JButton("Remove");
		buttonPanelOfClient.add(btnDelete);
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				if ( !checkValuesToDeleteClient() ) {
					return;
				}
				executeLongTimeAction("deleteMepAISClient");
			}
		});
		
		JButton btnRefreshTable = new JButton("Refresh");
		buttonPanelOfClient.add(btnRefreshTable);
		btnRefreshTable.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				refreshMepAISClients();
			}
		});
		
		JButton btnAISHelp = new JButton("Help");
		btnAISHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				startHelpViewer();
			}
		});		
		buttonPanelOfClient.add(btnAISHelp);
		
		mainPanel.add(buttonPanelOfClient);
		
		return mainPanel;
	}

	public void refresh() {
			
		// Same selection check as the apply and client-refresh buttons, so no fetch is started
		// without a MEP.
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Please select the MEP from the table!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		executeLongTimeAction("fetchValues");
	}
		
	protected void fetchValues() {
		
		// Cleared up front so a missing MEP or failed read leaves updateUIValues with nothing to
		// apply and the combos keep their current values.
		aisList = null;
		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			return ;
		}
		
		String snmpIndex = mepItem.getSnmpIndex();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		
		String context = getSnmpContext();
		
		try{
			/*aisExtensionTable*/
			List<MibDef> tableColumns = new ArrayList<MibDef>();;
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisNotify);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisProcess);		
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisTransmit);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisInterval);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisPriority);
			aisList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		}catch( Exception e){
			// Any failure leaves aisList null, but the client fetch below still runs, so the
			// client table can refresh even when this read fails.
			aisList = null;
			e.printStackTrace();
		}

		//get the AIS client entries
		fetchValuesOfAisClients();

	}
	
	public void updateUIValues() {
		
			
		// An empty or missing row also skips updateUIValuesOfAisClients at the end, so the client
		// table is not redrawn in that case.
		if ( ( aisList == null ) || ( aisList.size() == 0) ) {
			return;
		}
		
		List<JavaValue> rowList = aisList;
		
		// Positions follow the fetch order: 0 notify, 1 process, 2 transmit, 3 interval, 4
		// priority.
		cmbAISNotify.setSelectedIntValue( rowList.get(0).toInt() );
		cmbAISProcess.setSelectedIntValue( rowList.get(1).toInt() );
		
		cmbAISTransmit.setSelectedIntValue( rowList.get(2).toInt() );
		cmbAISInterval.setSelectedIntValue( rowList.get(3).toInt() );
		cmbAISPriority.setSelectedIntValue( rowList.get(4).toInt() );		
		
		updateUIValuesOfAisClients();
	}
	
	private void cmbClientTypeValueChanged(){
		// Only the item text is compared, case-insensitively; text other than MEP or MIP leaves
		// editability unchanged.
		if ("MEP".equalsIgnoreCase(cmbClientType.getSelectedItem().toString()) ){
			txtMEP_ID.setEditable(true);
			txtMEG_ID.setEditable(true);
			txtMIP_ID.setEditable(false);
		}else if("MIP".equalsIgnoreCase(cmbClientType.getSelectedItem().toString()) ) {
			txtMEP_ID.setEditable(false);
			txtMEG_ID.setEditable(false);
			txtMIP_ID.setEditable(true);
		}
		
		// All three fields are cleared on every type change, so IDs typed before switching are
		// lost.
		txtMEP_ID.setText("");
		txtMEG_ID.setText("");
		txtMIP_ID.setText("");
	}
	
	private boolean checkValuesToApplyAis(){		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Please select the MEP from the table!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}	
		
		return true;
	}
	
	/**
	 * Runs through executeLongTimeAction("editMepAIS"), with a 30-second timeout.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	private void editMepAIS(){
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			return;
		}
		
		String snmpIndex = mepItem.getSnmpIndex();
		
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			List<Object> valueList = new ArrayList<Object>();
			// Each value is paired with its column by list position, so tableColumns and valueList
			// must always grow together in the same order.
			int aisNotify   = cmbAISNotify.getSelectedIntValue();		
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisNotify);
			valueList.add(aisNotify);
			
			int aisProcess  = cmbAISProcess.getSelectedIntValue();
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisProcess);
			valueList.add(aisProcess);
			 
			
			int aisTransmit   = cmbAISTransmit.getSelectedIntValue();
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisTransmit);		
			valueList.add(aisTransmit);

			int aisInterval 	  = 	cmbAISInterval.getSelectedIntValue();
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisInterval);
			valueList.add(aisInterval);
			
			int aisPriority  	= cmbAISPriority.getSelectedIntValue();
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisPriority);
			valueList.add(aisPriority);
			
			String context = getSnmpContext();
			// All five columns go out in one setTableRow call against the MEP's own index.
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
		} catch ( SnmpCommandException e ) {
			e.printStackTrace();
			// The base-class error description is shown when non-blank; otherwise a generic
			// failure message appears.
			String snmpErrMsg = super.getErrorDescription();
			if ( ( snmpErrMsg != null ) && (snmpErrMsg.trim().length() > 0) ) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(parentConfigUI), 
						"Send the command failed: " + snmpErrMsg,
						"Error",
						JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(parentConfigUI), 
						"Send the command failed!",
						"Error",
						JOptionPane.ERROR_MESSAGE);
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Apply the AIS failed!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			// Only non-SNMP failures return here; after an SnmpCommandException execution falls
			// through to fetchValues, so the combos show what the device still holds.
			return;
		}
		
		fetchValues();
	}
	
	private boolean checkValuesToAddClient(){
		// Only editable fields are checked: in MEP mode the MEP and MEG IDs, in MIP mode only the
		// MIP ID. Zero passes; blanks, negatives, non-numbers and values beyond int range all end
		// as -1 and fail.
		if ( txtMEP_ID.isEditable() ) {
			int mepID = -1;
			try {
				mepID = Integer.parseInt( txtMEP_ID.getText() );
			} catch( Exception e) {
				// not a number: stays -1 and is reported below
			}
			if ( mepID < 0 ) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(parentConfigUI), 
						"MEP ID is invalid.",
						"Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		
		if ( txtMEG_ID.isEditable() ){
			int megID = -1;
			try {
				megID = Integer.parseInt(txtMEG_ID.getText() );
			} catch( Exception e) {
				// not a number: stays -1 and is reported below
			}
			if ( megID < 0 ) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(parentConfigUI), 
						"MEG ID is invalid.",
						"Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}		
		
		if ( txtMIP_ID.isEditable() ){
			int mipID = -1;
			try {
				mipID = Integer.parseInt(txtMIP_ID.getText() );
			} catch( Exception e) {
				// not a number: stays -1 and is reported below
			}
			if ( mipID < 0 ) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(parentConfigUI), 
						"MIP ID is invalid.",
						"Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		return true;
	}
	
	@LongTimeAction(timeoutSeconds = 30)
	private void addMepAISClient(){
		// Long parsing below cannot fail on input that checkValuesToAddClient accepted, because
		// that check already required a non-negative int.
		Long megID = 0l;
		Long mepID = 0l;
		Long mipID = 0l;
		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		
		if ( "MEP".equalsIgnoreCase( cmbClientType.getSelectedItem().toString() ) ){
			megID = Long.parseLong(txtMEG_ID.getText());
			mepID = Long.parseLong(txtMEP_ID.getText());
			// MEP client suffix is type 1, then 0, MEG, MEP and a 0 MIP slot; with base index
			// "3.5", MEG 2 and MEP 7 this gives "3.5.1.0.2.7.0".
			snmpIndex = snmpIndex + ".1.0." + megID + "." + mepID + ".0";
		}else if("MIP".equalsIgnoreCase( cmbClientType.getSelectedItem().toString() ) ){
			mipID = Long.parseLong(txtMIP_ID.getText());
			// MIP client suffix is type 2, zeros for the MEG and MEP slots, then the MIP ID; base
			// "3.5" with MIP 9 gives "3.5.2.0.0.0.9".
			snmpIndex = snmpIndex + ".2.0.0.0." + mipID;
		}else{
			return;
		}
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		
		String context = getSnmpContext();
		
		try {
			// Writes 4 to the row-status column at the new index; in the SNMP RowStatus convention
			// this is createAndGo.
			snmpexe.setTableCell(MibTableDef.ionSoamExtAisClientTableRowStatus, new JavaValue(4), snmpIndex, context);			
		} catch ( SnmpCommandException e ) {
			e.printStackTrace();
			
			// Error text is read before the cleanup write below, so the cleanup command's own
			// outcome does not affect which message is chosen.
			String snmpErrMsg = super.getErrorDescription();
			
			try {
				// After an SNMP command error, writes 6 (destroy in the RowStatus convention) to
				// the same index to remove any half-created row; failures here are only logged.
				snmpexe.setTableCell(MibTableDef.ionSoamExtAisClientTableRowStatus, new JavaValue(6), snmpIndex, context);
			} catch ( Exception e1 ) {				
				e1.printStackTrace();
			}
			
			// Unlike editMepAIS, a blank but non-null description still produces the "failed:"
			// form with an empty tail.
			if ( ( snmpErrMsg != null ) )  {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), 
						"Add the new entry failed: " + snmpErrMsg,
						"Error",
						JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), 
						"Add the new entry failed!",
						"Error",
						JOptionPane.ERROR_MESSAGE);
			}
			
		} catch ( Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Add the new entry failed!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
		}		
		
		// Runs after success and after either failure path, so the table always reflects the
		// device after an add attempt.
		fetchValues();
	}
	
	private void refreshMepAISClients(){
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Please select the MEP from the table!",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return;
		}	
		// Re-reads only the client rows; the long-action annotation on the target names
		// updateUIValuesOfAisClients to redraw the table afterwards.
		executeLongTimeAction("fetchValuesOfAisClients");
	}
	
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIValuesOfAisClients")
	/*配置信息读取*/
	private void fetchValuesOfAisClients() {
		// Cleared first so a missing MEP or a failed read leaves updateUIValuesOfAisClients with
		// null and the old rows untouched.
		aisClientMap = null;
		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			return ;
		}
		
		String snmpIndex = mepItem.getSnmpIndex();
		
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();;
			tableColumns.add(MibTableDef.ionSoamExtAisClientTableRowStatus);
			// Fetches only the row-status column under the MEP's index; the map keys carry the
			// full client index that the table is built from.
			aisClientMap = snmpexe.getTableRows(tableColumns, snmpIndex, context);
		} catch ( Exception e) {
			aisClientMap = null;
			e.printStackTrace();
		}
	}
	
	
	public void updateUIValuesOfAisClients() {
		
		// A null map, after a failed or skipped fetch, returns before clearing, so the previous
		// rows stay visible.
		if ( aisClientMap == null ) {
			return ;
		}
		
		 
		// Removing row 0 until the count reaches zero empties the model before it is refilled.
		while ( aisTableModule.getRowCount() > 0) {
			aisTableModule.removeRow(0);
		}
		
		if ( aisClientMap == null ) {
			return;
		}
		
		for (String eachIndex : aisClientMap.keySet()) {
			List<JavaValue> rowList = aisClientMap.get(eachIndex);
			Vector<Object> rowVec = new Vector<Object>();
			
			// Keys are split into numeric parts, and only eight-part indexes are used; position 3
			// is the client type and positions 5, 6 and 7 hold MEG, MEP and MIP IDs, matching the
			// suffix that addMepAISClient appends.
			int[] ids = divideSnmpIndexIntoIDs(eachIndex);
			// Keys that do not split into exactly eight parts are skipped silently rather than
			// shown as partial rows.
			if ( (ids == null) || (ids.length != 8) ) {
				continue;
			}
			
			int maID = ids[1];
			
			int mepID = ids[2];
			
			int clientType = ids[3];
			
			int clientMaID  = ids[5];
			int clientMepID = ids[6];
			int clientMipID = ids[7];
			
			rowVec.add(maID);
			rowVec.add(mepID);
			
			// Type 1 is shown as "MEP" and any other number as "MIP"; deleteMepAISClient later
			// reads this text back to pick the index shape.
			rowVec.add(clientType == 1 ? "MEP" : "MIP");
			rowVec.add(clientMaID);
			rowVec.add(clientMepID);
			rowVec.add(clientMipID);
			
			aisTableModule.addRow(rowVec);				
			
		}
		
	}
	
	private boolean checkValuesToDeleteClient(){
		// Returns -1 with no selection; with no row sorter installed, the view row equals the
		// model row.
		int selectedRow = aisTable.getSelectedRow();
		if ( selectedRow == -1 ) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(this), 
					"Please select an entry in the AIS client table.", 
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.WARNING_MESSAGE);
			
			return false;
		}		
		
		// Any answer other than Yes, including closing the dialog, cancels the delete.
		if ( JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(
				SwingUtilities.getWindowAncestor(this),
				"Are you sure to delete the selected entry?", 
				"Warning", 
				JOptionPane.YES_NO_OPTION) ) {
			return false;
		}
		return true;
	}
	
	/**
	 * Also declares updateUIValuesOfAisClients as the finishing step, while the fetchValues call
	 * at the end refreshes both aisList and aisClientMap.
	 */
	@LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIValuesOfAisClients")
	private void deleteMepAISClient(){
		int selectedRow = aisTable.getSelectedRow();
		if ( selectedRow == -1 ) {
			return;
		}
		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if ( mepItem == null ) {
			return;
		} 	
		String snmpIndex = mepItem.getSnmpIndex();
 		

		// Cells hold the Integers added in updateUIValuesOfAisClients, so toString yields plain
		// decimal IDs for the index.
		String clientType = aisTable.getValueAt(selectedRow, 2).toString();
		String megID      = aisTable.getValueAt(selectedRow, 3).toString(); 
		String mepID      = aisTable.getValueAt(selectedRow, 4).toString();			 
		String mipID      = aisTable.getValueAt(selectedRow, 5).toString(); 
		
		// Rebuilds the same suffix addMepAISClient uses, so a displayed row maps back to its
		// entry; e.g. a MIP row with ID 9 on base "3.5" gives "3.5.2.0.0.0.9".
		if ( "MEP".equalsIgnoreCase(clientType) ){
			snmpIndex = snmpIndex + ".1.0." + megID + "." + mepID + ".0";
		}else if("MIP".equalsIgnoreCase(clientType) ){
			snmpIndex = snmpIndex + ".2.0.0.0." + mipID;
		}else{
			return;
		}
				
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		
		String context = getSnmpContext();
		
		try {
			// Writing 6 to row status asks the device to remove the client entry; any failure
			// shows a dialog and skips the refresh.
			snmpexe.setTableCell(MibTableDef.ionSoamExtAisClientTableRowStatus, new JavaValue(6), snmpIndex, context);			
		} catch( Exception e ) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), 
					"Delete the entry failed.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fetchValues();
	}	
	
	/**
	 * Always accepts; this panel's checks live in the checkValuesTo methods that the button
	 * handlers call before each long action.
	 */
	protected boolean checkValues() {
		return true;
	}
}
