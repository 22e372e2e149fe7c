/*
 * Shows a read-only table of SOAM configuration errors for a card, one row per VLAN and port with
 * the error type reported for that pair. fetchValues reads a single SNMP table column from the
 * card's device into errMap, and updateUIValues empties the table model and rebuilds it from that
 * map. The two methods share only errMap, so the table reflects whatever the last fetch stored. A
 * failed fetch, or no fetch at all, leaves errMap null and the table empty.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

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

public class IonCardC2x2xSoamConfigErrorListUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = -704199042036736248L;

	private JPanel mainPanel;

	private final String[] columnNames = new String[] { "VLAN", "Port",
            "Errors" };
    private DefaultTableModel configErrorTableModule;
    private JTable configTable; 
    
    private JPanel buttonPanel;
    
    /**
     * Keyed by the SNMP row index string; each list holds one value per requested column, in
     * request order.
     */
    private Map<String, List<JavaValue>> errMap;

	
	public IonCardC2x2xSoamConfigErrorListUI(MOCard cardMO) {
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
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // Starts with zero rows; updateUIValues fills it on every update.
        this.configErrorTableModule = new DefaultTableModel(columnNames, 0);
        this.configTable = new JTable(configErrorTableModule);
        configTable.getTableHeader().setReorderingAllowed(false);
        configTable.setDragEnabled(false);
        configTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        configTable.clearSelection();

        Dimension vps = configTable.getPreferredScrollableViewportSize();
        // Sizes the visible area to nine rows; more rows scroll.
        vps.height = configTable.getRowHeight() * 9;
        vps.width = 600;
        configTable.setPreferredScrollableViewportSize(vps);

        TableColumnModel columnModle = configTable.getColumnModel();
        columnModle.getColumn(0).setPreferredWidth(200);
        columnModle.getColumn(1).setPreferredWidth(200);
        columnModle.getColumn(2).setPreferredWidth(200);
        
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane(configTable);
        panTable.add(thePanel);

        JPanel horzpanel = new JPanel();
        horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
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
		// Cleared before the device is contacted, so if getSnmpExecuter throws, no rows from an
		// earlier fetch are shown again.
		errMap = null;
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

		try {
			// Only the error-type column is requested, so each row list has that value at position
			// 0.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmConfigErrorListErrorType);
			String context = getSnmpContext();
			errMap = snmpexe.getTableRows(tableColumns, null, context);
		}
		catch (Exception e) {
			errMap = null;
			e.printStackTrace();
		} 
	}
	
	@Override
	public void updateUIValues() {
		// Removing row 0 until none are left empties the model before the rebuild.
		while (configErrorTableModule.getRowCount() > 0) {
			configErrorTableModule.removeRow(0);
		}
		
		// A null map leaves the table empty rather than failing.
		if (errMap == null) return;
		
		// Row index has the form "<vlan>.<ifIndex>"
		for (String eachIndex : errMap.keySet()) {
			List<JavaValue> rowList = errMap.get(eachIndex);
      
			int dotPos = eachIndex.indexOf(".");
			// Indexes with no dot cannot be split into VLAN and port, so they are skipped.
			if (dotPos < 0) continue;
      
			// The split uses the first dot: "100.3" gives VLAN "100" and port "3", while "100.3.5"
			// would give port "3.5".
			String vid = eachIndex.substring(0, dotPos);
			String ifIndex = eachIndex.substring(dotPos+1);
			String errType = rowList.get(0).toString();
      
			Vector<Object> rowVec = new Vector<Object>();
			rowVec.add(vid);
			rowVec.add(ifIndex);
			rowVec.add(errType);
			
			configErrorTableModule.addRow(rowVec);
		}
	}	
}
