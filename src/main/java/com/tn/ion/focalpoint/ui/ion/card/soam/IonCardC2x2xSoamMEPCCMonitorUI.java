/*
 * Shows a card's remote MEP continuity-check database, read over SNMP, in a single-selection Swing
 * table. fetchValues fills ccMonitorMap with one value list per SNMP index from seven columns.
 * updateUIValues then empties the table model and rebuilds it from that map, so fetchValues must
 * run first, and a failed fetch leaves the table empty. Each index is split into four IDs that
 * fill the local MEP, parent MA/MEG and remote MEP columns. The Refresh and Help buttons are
 * inherited fields placed under the table.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmInterfaceStatus;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmPortStatus;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmRemoteMepState;
import com.tn.ion.focalpoint.mo.tc.TruthValue;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class IonCardC2x2xSoamMEPCCMonitorUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = -5060164352702859392L;
	private JPanel mainPanel;
	/**
	 * The order here must match the order values are added to rowVec in updateUIValues and the
	 * positions used when setting column widths.
	 */
	final String[] columnNames = { "Local MEP ID", "Parent MA/MEG",
			"Remote MEP ID", "State", "Time Stamp", "MAC Address", "RDI Bit",
			"Port Status", "Interface Status", "Auto added" };
	private DefaultTableModel mepCCMoTableModule;
	private JTable mepCCMoTable;
	private JPanel buttonPanel;
	/**
	 * Keyed by SNMP row index; each list holds values in the order of tableColumns in fetchValues,
	 * which updateUIValues reads by position 0 to 6.
	 */
	private Map<String, List<JavaValue>> ccMonitorMap;

	public IonCardC2x2xSoamMEPCCMonitorUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel = getMainPanel();
		add(mainPanel);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();

		// Set the layout manager for the panel
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// The model starts with zero rows; rows are added only by updateUIValues.
		mepCCMoTableModule = new DefaultTableModel(columnNames, 0);
		mepCCMoTable = new JTable(mepCCMoTableModule);
		mepCCMoTable.getTableHeader().setReorderingAllowed(false);
		mepCCMoTable.setDragEnabled(false);
		mepCCMoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		mepCCMoTable.clearSelection();

		// set the number of rows visible at a time
		Dimension vps = mepCCMoTable.getPreferredScrollableViewportSize();
		// The viewport is sized to nine rows at the current row height, and its 900 pixel width
		// leaves room for the preferred widths below, which add up to 870.
		vps.height = mepCCMoTable.getRowHeight() * 9;
		vps.width = 900;
		mepCCMoTable.setPreferredScrollableViewportSize(vps);

		// set the prefer size of the columns
		TableColumnModel columnModle = mepCCMoTable.getColumnModel();
		// Column indexes follow the positions in columnNames.
		columnModle.getColumn(0).setPreferredWidth(100);
		columnModle.getColumn(1).setPreferredWidth(100);
		columnModle.getColumn(2).setPreferredWidth(80);
		columnModle.getColumn(3).setPreferredWidth(50);
		columnModle.getColumn(4).setPreferredWidth(90);
		columnModle.getColumn(5).setPreferredWidth(110);
		columnModle.getColumn(6).setPreferredWidth(60);
		columnModle.getColumn(7).setPreferredWidth(100);
		columnModle.getColumn(8).setPreferredWidth(100);
		columnModle.getColumn(9).setPreferredWidth(80);

		final JPanel panTable = new JPanel();
		final JScrollPane thePanel = new JScrollPane(mepCCMoTable);
		panTable.add(thePanel);
		final JPanel horzpanel = new JPanel();
		horzpanel.add(panTable);

		mainPanel.add(horzpanel);

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	@Override
	protected void fetchValues() {
		// The map is reset before the executer is obtained outside the try block, so an exception
		// there still leaves no stale rows for updateUIValues.
		ccMonitorMap = null;

		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
				IP);
		String context = getSnmpContext();
		try {
			// The order of this list fixes the position of each value in the returned rows.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmMepDbRMepState);
			tableColumns.add(MibTableDef.dot1agCfmMepDbRMepFailedOkTime);
			tableColumns.add(MibTableDef.dot1agCfmMepDbMacAddress);
			tableColumns.add(MibTableDef.dot1agCfmMepDbRdi);
			tableColumns.add(MibTableDef.dot1agCfmMepDbPortStatusTlv);
			tableColumns.add(MibTableDef.dot1agCfmMepDbInterfaceStatusTlv);
			tableColumns
					.add(MibTableDef.ionSoamExtMepDbExtensionRMepAutoAdded);

			ccMonitorMap = snmpexe.getTableRows(tableColumns, null, context);
		} catch (Exception e) {
			ccMonitorMap = null;
			e.printStackTrace();
		}
	}

	@Override
	public void updateUIValues() {
		// Removing row 0 until none remain empties the model, so a refresh replaces rows instead
		// of appending to them.
		while (mepCCMoTableModule.getRowCount() > 0) {
			mepCCMoTableModule.removeRow(0);
		}

		if (ccMonitorMap == null) {
			return;
		}
		// Rows appear in the map's key iteration order.
		for (String eachIndex : ccMonitorMap.keySet()) {
			List<JavaValue> rowList = ccMonitorMap.get(eachIndex);
			int[] ids = divideSnmpIndexIntoIDs(eachIndex);
			// Indexes that don't split into exactly four IDs are skipped without a row; for
			// example, IDs {3, 1, 5, 7} give domain 3, MA/MEG 1, local MEP 5 and remote MEP 7.
			if (ids != null && ids.length == 4) {
				int mdID = ids[0];
				int mamegID = ids[1];
				int mepID = ids[2];
				int mepRmID = ids[3];

				Dot1agCfmRemoteMepState mepState = Dot1agCfmRemoteMepState
						.fromInteger(rowList.get(0).toInt());
				String failedOkTime = rowList.get(1).toString();
				// Upper-cased with dashes, so a value such as "0a:1b" is shown as "0A-1B".
				String macAddress = rowList.get(2).toString().toUpperCase()
						.replace(':', '-');
				TruthValue dbRdi = TruthValue.fromInteger(rowList.get(3)
						.toInt());
				Dot1agCfmPortStatus portStatus = Dot1agCfmPortStatus
						.fromInteger(rowList.get(4).toInt());
				Dot1agCfmInterfaceStatus interfaceStatus = Dot1agCfmInterfaceStatus
						.fromInteger(rowList.get(5).toInt());
				TruthValue autoAdded = TruthValue.fromInteger(rowList.get(6)
						.toInt());

				Vector<Object> rowVec = new Vector<Object>();
				rowVec.add(mepID);
				// A domain ID of zero yields a MegItem built from the second ID alone; any other
				// domain yields an MAItem from both IDs.
				rowVec.add(mdID == 0 ? new MegItem(mamegID) : new MAItem(mdID,
						mamegID));
				rowVec.add(mepRmID);
				rowVec.add(mepState);
				rowVec.add(failedOkTime);
				rowVec.add(macAddress);
				rowVec.add(dbRdi);
				rowVec.add(portStatus);
				rowVec.add(interfaceStatus);
				rowVec.add(autoAdded);
				// The vector's element order matches columnNames.
				mepCCMoTableModule.addRow(rowVec);
			}
		}
	}
}
