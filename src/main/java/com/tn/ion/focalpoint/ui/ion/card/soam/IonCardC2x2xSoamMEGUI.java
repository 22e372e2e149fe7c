/*
 * Shows and edits the rows of a device's SOAM MEG table over SNMP in a Swing panel. fetchValues
 * reads ten columns into megMap, keyed by each row's index string, which is also shown as the MEG
 * ID. updateUIValues rebuilds the table model from that map, and selecting a row copies its stored
 * values into the edit fields below the table through resetMeg. The Add, Edit and Delete buttons
 * first run a check method on the calling thread, and only if it passes do they hand the matching
 * method name to executeLongTimeAction. Those methods set or clear selectedMegID and call
 * fetchValues after a successful write, so the redrawn table can reselect the touched row.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmCcmInterval;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmIdPermission;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmMDLevel;
import com.tn.ion.focalpoint.mo.tc.IonSoamEnableType;
import com.tn.ion.focalpoint.mo.tc.IonSoamMegNameFormat;
import com.tn.ion.focalpoint.mo.tc.IonSoamVlanType;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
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
import com.tn.trapmanager.common.utils.NumberUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonCardC2x2xSoamMEGUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = 2547230277412931231L;
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEGUI.class);
	private JPanel mainPanel;
	private JTextField _name;
	private JComboBox _ccInterval;
	private JComboBox _ccInterworking;
	private JComboBox _permission;
	private JTextField _primaryVlanId;
	private JTextField sVIDText;
	private JTextField _timeout;
	/**
	 * Header order of the table. S-VID sits at column 6 here, but it is the tenth value (index 9)
	 * in each megMap row list, so updateUIValues and resetMeg place values by name rather than
	 * copying them by position.
	 */
	private final String[] columnNames = { "MEG ID", "Name", "Level", "CC Interval", "Vlan Type", "Primary VLAN ID", "S-VID", "RMEP Auto Detection",
			"RMEP Auto Detection Timeout", "CC Interworking", "Sender ID permission" };
	private DefaultTableModel megTableModule;
	private JTable megTable;
	private JTextField _megId;
	private JComboBox _formateId;
	private JComboBox _level;
	private JComboBox _vlanType;
	private JComboBox _autoDetection;
	private JPanel buttonPanel;
	private JButton btnAdd;
	private JButton btnEdit;
	private JButton btnDele;
	/**
	 * Rows from the last fetchValues, keyed by SNMP index string (the MEG ID). Each list holds the
	 * ten columns in the order fetchValues requests them, from name at 0 to S-VID at 9. It is null
	 * when nothing was fetched or when the fetch failed.
	 */
	private Map<String, List<JavaValue>> megMap;
	/**
	 * MEG ID that updateUIValues reselects after a refresh; add and edit set it, and delete clears
	 * it so that no row is reselected.
	 */
	private String selectedMegID;

	public IonCardC2x2xSoamMEGUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		mainPanel = getMainPanel();
		this.add(mainPanel, BorderLayout.CENTER);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		megTableModule = new DefaultTableModel(columnNames, 0);
		megTable = new JTable(megTableModule);
		megTable.getTableHeader().setReorderingAllowed(false);
		megTable.setDragEnabled(false);
		megTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		megTable.clearSelection();
		// Configure appearance of the table
		Dimension vps = megTable.getPreferredScrollableViewportSize();
		// Sizes the viewport to nine rows; more rows scroll inside the JScrollPane.
		vps.height = megTable.getRowHeight() * 9;
		vps.width = 1100;
		megTable.setPreferredScrollableViewportSize(vps);

		TableColumnModel columnModle = megTable.getColumnModel();
		// Preferred widths follow columnNames by index, 0 to 10, so adding or moving a header
		// means moving these indexes with it.
		columnModle.getColumn(0).setPreferredWidth(57);
		columnModle.getColumn(1).setPreferredWidth(57);
		columnModle.getColumn(2).setPreferredWidth(57);
		columnModle.getColumn(3).setPreferredWidth(70);
		columnModle.getColumn(4).setPreferredWidth(70);
		columnModle.getColumn(5).setPreferredWidth(105);
		columnModle.getColumn(6).setPreferredWidth(90);
		columnModle.getColumn(7).setPreferredWidth(125);
		columnModle.getColumn(8).setPreferredWidth(160);
		columnModle.getColumn(9).setPreferredWidth(90);
		columnModle.getColumn(10).setPreferredWidth(130);
		JPanel panTable = new JPanel();
		JScrollPane thePanel = new JScrollPane(megTable);
		panTable.add(thePanel);

		// Every selection change, including a change to no selection, reloads the edit fields from
		// megMap through resetMeg.
		megTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				resetMeg();
			}
		});

		JPanel horzpanel = Utils.createFixedHeightJPanel();
		horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		horzpanel.add(panTable);
		mainPanel.add(horzpanel);

		// line 1
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		{
			JPanel megIdPanel = new BorderedPanel("MEG ID");
			_megId = new JTextField(10);
			megIdPanel.add(_megId);
			pan1.add(megIdPanel);
		}

		{
			// the format selector is built but not shown
			JPanel fromatPanel = new BorderedPanel("FORMAT");
			// Although its panel is never added, the combo must exist because clearEditValues
			// resets it with setSelectedIndex(0).
			_formateId = new JComboBox<IonSoamMegNameFormat>(IonSoamMegNameFormat.values());
			_formateId.removeItem(IonSoamMegNameFormat.Unknown);
			fromatPanel.add(_formateId);
		}

		{
			JPanel namePanel = new BorderedPanel("Name");
			_name = new JTextField(10);
			namePanel.add(_name);
			pan1.add(namePanel);
		}

		{
			JPanel levelPanel = new BorderedPanel("Level");
			_level = new JComboBox<Dot1agCfmMDLevel>(Dot1agCfmMDLevel.values());
			_level.removeItem(Dot1agCfmMDLevel.Unknown);
			levelPanel.add(_level);
			pan1.add(levelPanel);
		}

		{
			JPanel intervalPanel = new BorderedPanel("CC Interval");
			// Only four interval constants are offered. If a stored interval is not among them,
			// resetMeg's setSelectedItem finds no matching item, and the combo keeps what
			// clearEditValues selected.
			Dot1agCfmCcmInterval[] ccmIntervals = {Dot1agCfmCcmInterval.Interval1s,
					Dot1agCfmCcmInterval.Interval10s, Dot1agCfmCcmInterval.Interval1min,
					Dot1agCfmCcmInterval.Interval10min };
			_ccInterval = new JComboBox<Dot1agCfmCcmInterval>(ccmIntervals);
			intervalPanel.add(_ccInterval);
			pan1.add(intervalPanel);
		}

		{
			JPanel ccInternetPanel = new BorderedPanel("CC interworking");
			_ccInterworking = new JComboBox<IonSoamEnableType>(IonSoamEnableType.values());
			_ccInterworking.removeItem(IonSoamEnableType.Unknown);
			_ccInterworking.setSelectedItem(IonSoamEnableType.Disable);
			ccInternetPanel.add(_ccInterworking);
			pan1.add(ccInternetPanel);
		}

		{
			JPanel vlanTypePanel = new BorderedPanel("VLAN Type");
			_vlanType = new JComboBox<IonSoamVlanType>(IonSoamVlanType.values());
			_vlanType.removeItem(IonSoamVlanType.Unknown);
			vlanTypePanel.add(_vlanType);
			pan1.add(vlanTypePanel);
		}
		// line 2
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		{
			JPanel primaryVlanPanel = new BorderedPanel("Primary VLAN ID");
			_primaryVlanId = new JTextField(10);
			// Construction defaults are primary VLAN 100, S-VID 0 and timeout 4000.
			_primaryVlanId.setText("100");
			primaryVlanPanel.add(_primaryVlanId);
			pan2.add(primaryVlanPanel);
		}

		{
			JPanel svidPanel = new BorderedPanel("S-VID");
			sVIDText = new JTextField(10);
			sVIDText.setText("0");
			svidPanel.add(sVIDText);
			pan2.add(svidPanel);
		}

		{
			JPanel timeoutPanel = new BorderedPanel("RMEP Auto Detection Timeout");
			_timeout = new JTextField(14);
			_timeout.setText("4000");
			timeoutPanel.add(_timeout);
			pan2.add(timeoutPanel);
		}

		{
			JPanel autoDetectionPanel = new BorderedPanel("RMEP Auto Detection");
			_autoDetection = new JComboBox<IonSoamEnableType>(IonSoamEnableType.values());
			_autoDetection.removeItem(IonSoamEnableType.Unknown);
			autoDetectionPanel.add(_autoDetection);
			pan2.add(autoDetectionPanel);
		}

		{
			JPanel permissionPanel = new BorderedPanel("Sender ID Permission");
			_permission = new JComboBox<Dot1agCfmIdPermission>(Dot1agCfmIdPermission.values());
			_permission.removeItem(Dot1agCfmIdPermission.Unknown);
			// SendIdDefer is removed along with Unknown, so a row holding that permission has no
			// item here; SendIdNone is the default, as in clearEditValues.
			_permission.removeItem(Dot1agCfmIdPermission.SendIdDefer);
			_permission.setSelectedItem(Dot1agCfmIdPermission.SendIdNone);
			permissionPanel.add(_permission);
			pan2.add(permissionPanel);
		}
		buttonPanel = new TnButtonPanel();
		// btnRefresh and btnHelp come from the superclass and frame the three row buttons created
		// here.
		buttonPanel.add(btnRefresh);

		btnAdd = new JButton("Add");
		buttonPanel.add(btnAdd);

		btnEdit = new JButton("Edit");
		buttonPanel.add(btnEdit);

		btnDele = new JButton("Delete");
		buttonPanel.add(btnDele);

		buttonPanel.add(btnHelp);

		// Each button validates on the event thread and returns early on a failed check. The
		// string passed to executeLongTimeAction matches the name of the @LongTimeAction method
		// below.
		btnEdit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToEdit()) {
					return;
				}
				executeLongTimeAction("edit");
			}
		});
		btnAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToAdd()) {
					return;
				}
				executeLongTimeAction("add");
			}
		});
		btnDele.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToDelete()) {
					return;
				}
				executeLongTimeAction("delete");
			}
		});
		mainPanel.add(pan1);
		mainPanel.add(pan2);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	/**
	 * The fields are cleared first, so a deselection or a row missing from megMap leaves an empty
	 * form. The MEG ID comes from table column 0, which updateUIValues fills with the map key, and
	 * the other values come from the list in megMap order.
	 */
	protected void resetMeg() {
		clearEditValues();
		int selectedRow = megTable.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}

		String megID = megTable.getValueAt(selectedRow, 0).toString();
		if (megMap == null) {
			return;
		}

		List<JavaValue> rowList = megMap.get(megID);
		if (rowList == null || rowList.size() == 0) {
			return;
		}

		int col = 0;

		String name = rowList.get(col++).toString();
		// Enumerated columns go through fromInteger so the combos receive the same constants they
		// list; numeric fields are shown as the string form of the value.
		Dot1agCfmMDLevel level = Dot1agCfmMDLevel.fromInteger(rowList.get(col++).toInt());
		Dot1agCfmCcmInterval ccmInterval = Dot1agCfmCcmInterval.fromInteger(rowList.get(col++).toInt());
		IonSoamVlanType vlanType = IonSoamVlanType.fromInteger(rowList.get(col++).toInt());
		String primaryVid = rowList.get(col++).toString();
		IonSoamEnableType autoDection = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
		String timeout = rowList.get(col++).toString();
		IonSoamEnableType cciInterworking = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
		Dot1agCfmIdPermission permission = Dot1agCfmIdPermission.fromInteger(rowList.get(col++).toInt());
		String sVlanId = rowList.get(col++).toString();

		_megId.setText(megID);
		_name.setText(name);
		_level.setSelectedItem(level);
		_ccInterval.setSelectedItem(ccmInterval);
		_vlanType.setSelectedItem(vlanType);
		_primaryVlanId.setText(primaryVid);
		_autoDetection.setSelectedItem(autoDection);
		_timeout.setText(timeout);
		_ccInterworking.setSelectedItem(cciInterworking);
		_permission.setSelectedItem(permission);
		sVIDText.setText(sVlanId);

	}

	/**
	 * Edit may change only CC interval, auto detection, timeout, CC interworking and sender ID
	 * permission. Every other field is compared with the selected row; on a mismatch the field is
	 * restored to the stored value with an error, and only one field is handled per click. The
	 * shared checkValues runs last.
	 */
	private boolean checkValuesToEdit() {
		int selectedRow = megTable.getSelectedRow();
		if (selectedRow < 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);

			return false;
		}

		String megID = _megId.getText().trim();
		String oldMegID = megTable.getValueAt(selectedRow, 0).toString();
		// The field is trimmed before comparing, so " 5 " against a stored "5" passes.
		if (megID == null || !megID.equals(oldMegID)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG ID cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_megId.setText(oldMegID);
			return false;
		}

		if (megMap == null) {
			return false;
		}

		String snmpIndex = megID;
		List<JavaValue> rowList = megMap.get(snmpIndex);

		String newName = _name.getText().trim();
		String oldName = (rowList.get(0) == null) ? null : rowList.get(0).toString();
		if (newName == null || !newName.equals(oldName)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG name cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_name.setText(oldName);

			return false;
		}

		Dot1agCfmMDLevel newLevel = (Dot1agCfmMDLevel) _level.getSelectedItem();
		// The stored level is at list index 1 and is compared as an enum constant, not as text.
		Dot1agCfmMDLevel oldLevel = Dot1agCfmMDLevel.fromInteger(rowList.get(1).toInt());
		if (newLevel == null || !newLevel.equals(oldLevel)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG level cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);
			_level.setSelectedItem(oldLevel);

			return false;
		}

		IonSoamVlanType newVlanType = (IonSoamVlanType) _vlanType.getSelectedItem();
		// The VLAN type is at list index 3; the primary VID follows at 4 and the S-VID is at 9.
		IonSoamVlanType oldVlanType = IonSoamVlanType.fromInteger(rowList.get(3).toInt());
		if (newVlanType == null || !newVlanType.equals(oldVlanType)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG VLAN Type cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);

			_vlanType.setSelectedItem(oldVlanType);
			return false;
		}

		String newPrimaryVlanId = _primaryVlanId.getText().trim();
		String oldPrimaryVlanId = rowList.get(4).toString();
		// The comparison is textual: typing 0100 for a stored 100 is rejected even though the
		// numbers are equal.
		if (newPrimaryVlanId == null || !newPrimaryVlanId.equals(oldPrimaryVlanId)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MA primary VLAN ID cannot be changed.", "Error",
					JOptionPane.ERROR_MESSAGE);

			_primaryVlanId.setText(oldPrimaryVlanId);
			return false;
		}
		String newSVlan = sVIDText.getText().trim();
		String oldSVlan = (rowList.get(9) == null) ? null : rowList.get(9).toString();
		if (newSVlan == null || !newSVlan.equals(oldSVlan)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG S-VID cannot be changed.", "Error", JOptionPane.ERROR_MESSAGE);

			sVIDText.setText(oldSVlan);
			return false;
		}
		if (!checkValues()) {
			return false;
		}

		return true;
	}

	/**
	 * Sends only the columns whose selected value differs from the stored row, so unchanged
	 * settings are not rewritten. For example, if only the timeout changes from 4000 to 5000,
	 * tableColumns holds just the auto discovery timeout column and valueList holds just 5000.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void edit() {
		String megID = _megId.getText().trim();
		selectedMegID = String.valueOf(megID);
		List<JavaValue> rowList = megMap.get(megID);
		if (rowList == null || rowList.size() == 0) {
			return;
		}

		/*
		 * Only update the maintenance association settings: ccInterval, autoDetection, timeout, CCInterworking, IdPermission
		 * don't update Name, Level, VlanType, PrimaryVlanId, SVLanId
		 */
		List<MibDef> tableColumns = new ArrayList<MibDef>();
		List<Object> valueList = new ArrayList<Object>();
		SnmpExecuter snmpexe;
		String context = this.getSnmpContext();
		try {
			snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

			int ccInterval = ((Dot1agCfmCcmInterval) _ccInterval.getSelectedItem()).getValue();
			// Stored values are read by megMap index: interval 2, auto detection 5, timeout 6,
			// interworking 7, permission 8.
			if (ccInterval != rowList.get(2).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMegCcmInterval);
				valueList.add(ccInterval);
			}

			int autoDetection = ((IonSoamEnableType) _autoDetection.getSelectedItem()).getValue();
			if (autoDetection != rowList.get(5).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscovery);
				valueList.add(autoDetection);
			}

			// The timeout text is parsed without trimming, so surrounding spaces make
			// Integer.parseInt throw, and the generic catch below reports a failed edit.
			int timeout = Integer.parseInt(_timeout.getText());

			if (timeout != rowList.get(6).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscoveryTo);
				valueList.add(timeout);
			}

			int ccinterworking = ((IonSoamEnableType) _ccInterworking.getSelectedItem()).getValue();
			if (ccinterworking != rowList.get(7).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMegCCIInterworking);
				valueList.add(ccinterworking);
			}

			int permission = ((Dot1agCfmIdPermission) _permission.getSelectedItem()).getValue();
			if (permission != rowList.get(8).toInt()) {
				tableColumns.add(MibTableDef.ionSoamExtMegIdPermission);
				valueList.add(permission);
			}

			// tableColumns and valueList are filled in step, so each value lines up with its
			// column by position; the MEG ID is the row index.
			snmpexe.setTableRow(tableColumns, valueList, megID, context);
		} catch (SnmpCommandException e1) {
			// After an SNMP failure the superclass's error description is shown when there is one,
			// and the method still falls through to fetchValues. Any other exception returns
			// without refreshing.
			e1.printStackTrace();
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg != null) {
				JOptionPane.showMessageDialog(this, "Edit the entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(this, "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit the entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
	}

	/**
	 * Runs the shared checks, then rules that apply only to add: a name of 1 to 13 characters
	 * after trimming, the VLAN range when a VLAN type is set, and a MEG ID not already in megMap.
	 * The duplicate test uses the last fetched map, so a row created on the device since then is
	 * not seen here; add probes the device itself.
	 */
	private boolean checkValuesToAdd() {
		if (!checkValues()) {
			return false;
		}
		String megName = _name.getText().trim();
		if (megName.length() > 13 || megName.length() < 1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG name's length is out of range.", "Error", JOptionPane.ERROR_MESSAGE);
			UIHelper.textFieldRequestFocus(_name);
			return false;
		}
		if (megName.contains(" ")) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MEG name's value can't contain space.", "Error",
					JOptionPane.ERROR_MESSAGE);
			UIHelper.textFieldRequestFocus(_name);
			return false;
		}
		String megID = _megId.getText().trim();

		int vlanType = ((IonSoamVlanType) _vlanType.getSelectedItem()).getValue();
		// With VLAN type None, the primary VLAN is not range-checked and only has to be an integer
		// under checkValues. Otherwise a value such as 0 or 4096 is rejected.
		if (vlanType != IonSoamVlanType.None.getValue()) {
			if (!NumberUtil.isIntegerInRange(_primaryVlanId.getText(), 1, 4095, "Primary Vlan ID is out of range 1 to 4095."))
				return false;
		}

		if (megMap != null) {
			if (megMap.containsKey(megID)) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "A record with the same MEG Index already exists!", "Error",
						JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return true;
	}

	@LongTimeAction(timeoutSeconds = 30)
	protected void add() {
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = this.getSnmpContext();
		String megID = _megId.getText().trim();
		selectedMegID = String.valueOf(megID);
		// Starts as true so that, if the probe read below fails, the SNMP failure handler does not
		// destroy a row that may already exist.
		boolean rowExisted = true;
		try {
			List<MibDef> nameColumn = new ArrayList<MibDef>();
			nameColumn.add(MibTableDef.ionSoamExtMegName);
			// Reads only the name column to learn which indexes exist on the device at this
			// moment, independent of the cached megMap.
			Map<String, List<JavaValue>> currentRows = snmpexe.getTableRows(nameColumn, null, context);
			rowExisted = currentRows != null && currentRows.containsKey(megID);

			String name = _name.getText();

			int level = ((Dot1agCfmMDLevel) _level.getSelectedItem()).getValue();
			int ccInterval = ((Dot1agCfmCcmInterval) _ccInterval.getSelectedItem()).getValue();
			int ccinterworking = ((IonSoamEnableType) _ccInterworking.getSelectedItem()).getValue();
			int vlanType = ((IonSoamVlanType) _vlanType.getSelectedItem()).getValue();
			// The primary VLAN text is parsed untrimmed while the S-VID is trimmed. A parse
			// failure reaches the generic catch, which returns without refreshing.
			int primaryVlanId = Integer.parseInt(_primaryVlanId.getText());
			int sVID = Integer.parseInt(sVIDText.getText().trim());
			int autoDetection = ((IonSoamEnableType) _autoDetection.getSelectedItem()).getValue();
			int timeout = Integer.parseInt(_timeout.getText());
			int permission = ((Dot1agCfmIdPermission) _permission.getSelectedItem()).getValue();

			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMegName);
			tableColumns.add(MibTableDef.ionSoamExtMegLevel);
			tableColumns.add(MibTableDef.ionSoamExtMegCcmInterval);
			tableColumns.add(MibTableDef.ionSoamExtMegVlanType);
			tableColumns.add(MibTableDef.ionSoamExtMegPrimaryVid);
			tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscovery);
			tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscoveryTo);
			tableColumns.add(MibTableDef.ionSoamExtMegCCIInterworking);
			tableColumns.add(MibTableDef.ionSoamExtMegIdPermission);
			tableColumns.add(MibTableDef.ionSoamExtMegSVlanId);
			// The value list below must follow this column order exactly, with RowStatus last.
			tableColumns.add(MibTableDef.ionSoamExtMegRowStatus);

			List<Object> valueList = new ArrayList<Object>();
			valueList.add(name);
			valueList.add(level);
			valueList.add(ccInterval);
			valueList.add(vlanType);
			valueList.add(primaryVlanId);
			valueList.add(autoDetection);
			valueList.add(timeout);
			valueList.add(ccinterworking);
			valueList.add(permission);
			valueList.add(sVID);
			// RowStatus: active
			valueList.add(1);
			snmpexe.setTableRow(tableColumns, valueList, megID, context);
		} catch (SnmpCommandException e1) {
			e1.printStackTrace();
			String snmpErrMsg = super.getErrorDescription();
			try {
				// On an SNMP failure a row that was not already on the device is set to RowStatus 6
				// (destroy), so that a partly created row is not left on the device. A failure of
				// this cleanup is only logged.
				if (!rowExisted) {
					snmpexe.setTableCell(MibTableDef.ionSoamExtMegRowStatus, new JavaValue(6), megID, context);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (snmpErrMsg != null) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed: " + snmpErrMsg, "Error",
						JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		fetchValues();
	}

	/**
	 * Requires a selection and an explicit Yes; closing the dialog returns a value other than
	 * YES_OPTION and cancels.
	 */
	private boolean checkValuesToDelete() {
		int selectedRow = megTable.getSelectedRow();
		if (selectedRow == -1) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select an entry in the table.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
			return false;
		}
		int option = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), "Are you sure to delete the selected entry?", "Warning",
				JOptionPane.YES_NO_OPTION);
		if (option != JOptionPane.YES_OPTION) {
			return false;
		}
		return true;
	}

	@LongTimeAction(timeoutSeconds = 30)
	protected void delete() {
		// The selection is read again here because this runs after the confirmation; with no
		// selection the method does nothing.
		int selectedRow = megTable.getSelectedRow();
		if (selectedRow == -1) {
			return;
		}
		// The cast holds because updateUIValues stores the map key, a String, in column 0.
		String megID = (String) megTableModule.getValueAt(selectedRow, 0);
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = this.getSnmpContext();
		try {
			String snmpIndex = megID;
			// Uses the same RowStatus 6 as the cleanup in add. On failure the method returns
			// before clearing selectedMegID or refreshing.
			snmpexe.setTableCell(MibTableDef.ionSoamExtMegRowStatus, new JavaValue(6), snmpIndex, context);
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete the entry failed.",
					Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		selectedMegID = null;
		fetchValues();
	}

	private void clearEditValues() {
		// Resets the form to defaults: index 0 for most combos, SendIdNone and Disable for the two
		// with explicit defaults, timeout 4000, S-VID 0, and primary VLAN 0 rather than the 100
		// set at construction.
		_megId.setText("");
		_formateId.setSelectedIndex(0);
		_name.setText("");
		_level.setSelectedIndex(0);

		_ccInterval.setSelectedIndex(0);
		_vlanType.setSelectedIndex(0);

		_primaryVlanId.setText("0");
		_timeout.setText("4000");
		_autoDetection.setSelectedIndex(0);
		_permission.setSelectedItem(Dot1agCfmIdPermission.SendIdNone);
		sVIDText.setText("0");
		_ccInterworking.setSelectedItem(IonSoamEnableType.Disable);

	}

	protected boolean checkValues() {
		// Shared by add and edit. It requires a name without spaces, a MEG ID that passes
		// checkMegIDRange, and integer text in timeout, primary VLAN and S-VID, in that order. It
		// stops at the first failure, each with its own dialog.
		String name = _name.getText().trim();
		if (name.contains(" ")) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Name value can't contain space.",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			UIHelper.textFieldRequestFocus(_name);
			return false;
		}
		if (!checkMegIDRange(_megId)) {
			return false;
		}

		if (!checkIntegerTextField(_timeout, "RMEP Auto Detection Timeout")) {
			return false;
		}
		if (!checkIntegerTextField(_primaryVlanId, "Primary Vlan ID")) {
			return false;
		}
		if (!checkIntegerTextField(sVIDText, "S-VID")) {
			return false;
		}

		return true;
	}

	@Override
	protected void fetchValues() {
		// megMap is cleared before the read so that a failure leaves it null rather than stale;
		// updateUIValues then shows an empty table.
		megMap = null;
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = this.getSnmpContext();
		try {
			// This column order sets the index of every value in the megMap lists read by
			// resetMeg, checkValuesToEdit, edit and updateUIValues, from name at 0 to S-VID at 9.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMegName);
			tableColumns.add(MibTableDef.ionSoamExtMegLevel);
			tableColumns.add(MibTableDef.ionSoamExtMegCcmInterval);
			tableColumns.add(MibTableDef.ionSoamExtMegVlanType);
			tableColumns.add(MibTableDef.ionSoamExtMegPrimaryVid);
			tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscovery);
			tableColumns.add(MibTableDef.ionSoamExtMegAutoDiscoveryTo);
			tableColumns.add(MibTableDef.ionSoamExtMegCCIInterworking);
			tableColumns.add(MibTableDef.ionSoamExtMegIdPermission);
			tableColumns.add(MibTableDef.ionSoamExtMegSVlanId);
			megMap = snmpexe.getTableRows(tableColumns, null, context);

		} catch (Exception e) {
			megMap = null;
			e.printStackTrace();
		}
	}

	@Override
	public void updateUIValues() {
		// Rebuilds the table from megMap in the map's key iteration order, then reselects
		// selectedMegID if it is set.
		clearEditValues();
		// Removing row 0 until none remain empties the model.
		while (megTableModule.getRowCount() > 0) {
			megTableModule.removeRow(0);
		}

		if (megMap == null) {
			return;
		}

		for (String eachIndex : megMap.keySet()) {
			List<JavaValue> rowList = megMap.get(eachIndex);

			String megID = eachIndex;
			int col = 0;
			String name = rowList.get(col++).toString();
			Dot1agCfmMDLevel level = Dot1agCfmMDLevel.fromInteger(rowList.get(col++).toInt());
			Dot1agCfmCcmInterval ccmInterval = Dot1agCfmCcmInterval.fromInteger(rowList.get(col++).toInt());
			IonSoamVlanType vlanType = IonSoamVlanType.fromInteger(rowList.get(col++).toInt());
			// Numeric columns are stored in the table as Integer, whereas resetMeg shows them as
			// the JavaValue's string.
			Integer primaryVid = rowList.get(col++).toInt();
			IonSoamEnableType autoDection = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
			Integer timeout = rowList.get(col++).toInt();
			IonSoamEnableType cciInterworking = IonSoamEnableType.fromInteger(rowList.get(col++).toInt());
			Dot1agCfmIdPermission permission = Dot1agCfmIdPermission.fromInteger(rowList.get(col++).toInt());
			Integer sVlanId = rowList.get(col++).toInt();

			// The row vector follows columnNames, so the S-VID, taken from list index 9, goes in
			// sixth, right after the primary VLAN.
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(megID);
			rowVec.add(name);
			rowVec.add(level);
			rowVec.add(ccmInterval);
			rowVec.add(vlanType);
			rowVec.add(primaryVid);
			rowVec.add(sVlanId);
			rowVec.add(autoDection);
			rowVec.add(timeout);
			rowVec.add(cciInterworking);
			rowVec.add(permission);

			megTableModule.addRow(rowVec);
		}

		if (selectedMegID != null) {
			// Looks up selectedMegID in column 0 so that the row just added or edited stays
			// selected.
			selectTableRow(megTable, 0, selectedMegID);
		}
	}
}
