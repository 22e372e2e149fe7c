/*
 * Shows a read-only table of a card's upgrade results read over SNMP, one row per result entry.
 * The constructor builds the Swing table, then binds a TableForm to its model with five result
 * columns read in the card's SNMP context. fetchValues and updateUIValues hand off to that form,
 * which passes each SNMP row to the row builder below. The builder turns the raw module and status
 * numbers into readable text, and it makes one more SNMP read per row to look up the module's
 * model name.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class IonCardUpgradeResultUI extends IonCardUpgradeAbstractUI {
	private static final long serialVersionUID = -7507520164944593893L;

	private static final int CONDS = 8;
	/**
	 * Column positions in the table model; they must match the order of the header names and the
	 * order in which the row builder adds values.
	 */
	private static final int INDEX = 0, MODULE = 1, STATUS = 2, REASON = 3, TIMESTARTED = 4, TIMECOMPLETED = 5;

	private JTable resultTable;
	private DefaultTableModel tableModel;
	private TableForm upgradeResultTableForm;

	public IonCardUpgradeResultUI(MOCard cardMO) {
		super(cardMO);
		initComponents();
		// initForms must follow initComponents because it binds the form to tableModel, which
		// getMainPanel creates.
		initForms();
	}
	
	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));

		add(getMainPanel());
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Overriding isCellEditable stops users from editing the displayed results.
		tableModel = new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		resultTable = new JTable(tableModel);

		String[] colunmNames = { "Index", "Module", "Status", "Reason", "Time Started", "Time Completed" };

		tableModel.setColumnIdentifiers(colunmNames);
		resultTable.getTableHeader().setReorderingAllowed(false);
		resultTable.setDragEnabled(false);
		resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		resultTable.clearSelection();

		// Sizes the scroll viewport to show eight rows at 800 pixels wide.
		Dimension vp = resultTable.getPreferredScrollableViewportSize();
		vp.height = resultTable.getRowHeight() * 8;
		vp.width = 800;
		resultTable.setPreferredScrollableViewportSize(vp);

		TableColumnModel colModel = resultTable.getColumnModel();
		colModel.getColumn(INDEX).setPreferredWidth(50);
		colModel.getColumn(MODULE).setPreferredWidth(150);
		colModel.getColumn(STATUS).setPreferredWidth(150);
		colModel.getColumn(REASON).setPreferredWidth(150);
		colModel.getColumn(TIMESTARTED).setPreferredWidth(150);
		colModel.getColumn(TIMECOMPLETED).setPreferredWidth(150);

		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Result of Upgrade"));
		panel.add(new JScrollPane(resultTable));
		mainPanel.add(panel);

		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	@Override
	protected void fetchValues() {
		upgradeResultTableForm.fetch();
	}

	@Override
	public void updateUIValues() {
		upgradeResultTableForm.updateUI();
	}

	protected void initForms() {
		final String context = getSnmpContext();

		upgradeResultTableForm = new TableForm(IP, tableModel);
		upgradeResultTableForm.bindColumn(MibTableDef.upgradeResultModule, context);
		upgradeResultTableForm.bindColumn(MibTableDef.upgradeResultStatus, context);
		upgradeResultTableForm.bindColumn(MibTableDef.upgradeResultReason, context);
		upgradeResultTableForm.bindColumn(MibTableDef.upgradeResultTimeStarted, context);
		upgradeResultTableForm.bindColumn(MibTableDef.upgradeResultTimeCompleted, context);

		upgradeResultTableForm.setTabelRowBuilder(new TabelRowBuilder() {
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
				Vector<Object> rowVec = new Vector<Object>();

				JavaValue jvEntryResultModule = rowCacheMap.get(MibTableDef.upgradeResultModule);
				JavaValue jvEntryResultStatus = rowCacheMap.get(MibTableDef.upgradeResultStatus);
				JavaValue jvEntryResultReason = rowCacheMap.get(MibTableDef.upgradeResultReason);
				JavaValue jvEntryTimeStarted = rowCacheMap.get(MibTableDef.upgradeResultTimeStarted);
				JavaValue jvEntryTimeCompleted = rowCacheMap.get(MibTableDef.upgradeResultTimeCompleted);
				
				// Keeps only the last dot-separated part of the row index, so an index of 5.3
				// shows as 3.
				rowVec.add(snmpRowIndex.substring(snmpRowIndex.lastIndexOf(".") + 1));
				// Module and status are converted to text; reason and both times go into the row
				// as the raw JavaValue objects.
				rowVec.add(getResultModleName(jvEntryResultModule.toInt()));
				rowVec.add(getResultStatus(jvEntryResultStatus.toInt()));
				rowVec.add(jvEntryResultReason);
				rowVec.add(jvEntryTimeStarted);
				rowVec.add(jvEntryTimeCompleted);
				
				return rowVec;
			}
		});
	}

	/**
	 * Builds a label from a physical index by parsing its slot and level and reading the entity
	 * model name over SNMP; a model name of AGENT is shown as IONMM. Slot 0 gives Chassis(name). A
	 * level above 1 gives, for slot 3 at level 2, [3:L2]REM:name, and otherwise the label is
	 * [3]name. A null or zero index, or any failure in the SNMP read, gives an empty string.
	 */
	private String getResultModleName(Integer upgradeResultModule) {
		if (upgradeResultModule != null && upgradeResultModule != 0) {
			IonPhysicalIndexParser parser = new IonPhysicalIndexParser(upgradeResultModule.toString());
			int slot = parser.getSlotId();
			int level = parser.getLevel();
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			
			String strModelName = "";
			try {
				JavaValue modelName = snmpexe.getTableCell(MibTableDef.entPhysicalModelName, upgradeResultModule.toString());
				strModelName = modelName.toString();
				
				if(strModelName.equalsIgnoreCase("AGENT")) {
					strModelName = "IONMM";
				}

				if (slot == 0) {
					return "Chassis(" + strModelName + ")";
				} else {
					if (level > 1) {
						return ("[" + slot + ":L" + level + "]REM:" + strModelName);
					}else{
						return ("[" + slot + "]" + strModelName);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Maps status codes 1 to 4 onto none, inProgress, failure and success; null or any other code
	 * returns null, which the default renderer shows as an empty cell.
	 */
	private String getResultStatus(Integer upgradeResultStatus) {
		if (upgradeResultStatus != null) {
			switch (upgradeResultStatus) {
			case 1:
				return "none";
			case 2:
				return "inProgress";
			case 3:
				return "failure";
			case 4:
				return "success";
			}
		}
		return null;
	}
}
