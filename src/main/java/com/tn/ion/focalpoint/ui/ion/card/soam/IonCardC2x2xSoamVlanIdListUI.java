/*
 * A Swing panel that lists, adds and deletes rows mapping a VLAN ID to a primary VLAN ID in the
 * dot1agCfmVlan table of a card over SNMP. fetchValues reads three tables into three sorted maps:
 * MA primary VLANs, MEG primary VLANs, and the existing VLAN-to-primary mappings. updateUIValues
 * rebuilds the table from the mapping map, and the combo box from the MA and MEG maps. Add and
 * Delete validate on the button's event handler, then run add or delete by name through
 * executeLongTimeAction, and each reloads the maps with fetchValues afterwards. selectedVlanID
 * carries the row to reselect across a rebuild.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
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

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class IonCardC2x2xSoamVlanIdListUI extends IonCardSoamAbstractUI {
    
    private static final long serialVersionUID = -6748014681401731152L;
    
    private JPanel mainPanel;
    
    //***** AddvlanID Related items *****//
    private JTextField _vlanID;
    
    private JPanel buttonPanel;
    private JButton btnAdd;
    private JButton btnDele;
    
    private final String[] columnNames = new String[] {"VLAN ID", "Primary VLAN ID"};
    private DefaultTableModel maVlanTableModule;
    private JTable maVlanTable;
    private JComboBox primaryVlanIDComboBox;
    
    /**
     * Keyed by primary VLAN ID, with one list per key because several MAs can report the same
     * primary VID; the TreeMap makes the combo box list them in ascending primary VID order.
     */
    private final Map<Integer, List<MAPrimaryVlanItem>> primary_maitem_map = new TreeMap<Integer, List<MAPrimaryVlanItem>>();
    /**
     * Same layout as the MA map, but each item is identified by its whole MEG table index instead
     * of an MD/MA pair.
     */
    private final Map<Integer, List<MEGPrimaryVlanItem>> primary_megitem_map = new TreeMap<Integer, List<MEGPrimaryVlanItem>>();
    /**
     * VLAN ID to primary VLAN ID from the device's VLAN table; it feeds the table rows in
     * ascending VLAN order and the duplicate check in checkValuesToAdd.
     */
    private final Map<Integer, Integer> vlan_primary_map = new TreeMap<Integer, Integer>();
    /**
     * Set by add to the VLAN just written and cleared by delete, so the next updateUIValues
     * reselects the new row or selects nothing.
     */
    private String selectedVlanID;
    
    public IonCardC2x2xSoamVlanIdListUI(MOCard cardMO) {
        super(cardMO);
        
        initComponents();
    }
    
    private void initComponents() {
        setLayout(new FlowLayout(FlowLayout.LEADING));
        
        mainPanel = getMainPanel();
        add(mainPanel);
        
        // Must run after getMainPanel, because updateUIValues clears the text field, table model
        // and combo box created there.
        updateUIValues();
    }
    
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
       
        //***** Table initialization *****//
        maVlanTableModule = new DefaultTableModel(this.columnNames, 0);
        maVlanTable = new JTable(maVlanTableModule);
        maVlanTable.getTableHeader().setReorderingAllowed(false);
        maVlanTable.setDragEnabled(false);
        maVlanTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        maVlanTable.clearSelection();
        
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane(maVlanTable);
        panTable.add(thePanel);
        maVlanTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
            }
        });
        
        JPanel horzpanel = Utils.createFixedHeightJPanel();
        horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        horzpanel.add(panTable);
        mainPanel.add(horzpanel);
       
        //***** Text fields initialization *****//
        JPanel shapePanel = Utils.createFixedHeightJPanel();
        shapePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel vlanPanelID = new BorderedPanel("VLAN ID");
        _vlanID = new JTextField(10);
        vlanPanelID.add(_vlanID);
        
        JPanel privlanPanelID = new BorderedPanel("Primary VLAN ID");
        primaryVlanIDComboBox = new JComboBox();
        privlanPanelID.add(primaryVlanIDComboBox);
        
        // The primary VLAN chooser is added before the VLAN ID field, so it appears first in the
        // leading-aligned row.
        shapePanel.add( privlanPanelID);
        shapePanel.add(vlanPanelID);
       
        //***** button panel initialization *****//
        buttonPanel = new TnButtonPanel();
        
        //***** Add Refresh button *****//
        buttonPanel.add(btnRefresh);
        
        //***** Add Add button *****//
        btnAdd = new JButton("Add");
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Validation and its error dialogs run here on the event thread, and the
                // long-running action starts only when they pass.
                if(!checkValuesToAdd()) {
                    return;
                }
                
                // The argument matches the name of the annotated add method below; keep the two in
                // step when renaming.
                executeLongTimeAction("add");
            }
        });
        buttonPanel.add(btnAdd);
        
        //***** Add Delete button *****//
        btnDele = new JButton("Delete");
        btnDele.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(!checkValuesToDelete()) {
                    return;
                }   
                
                executeLongTimeAction("delete");
            }
        });
        buttonPanel.add(btnDele);
        
        buttonPanel.add(btnHelp);
        
        mainPanel.add(shapePanel);
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }
    
    protected boolean checkValues() {
        // The || short-circuits, so parseInt only runs once checkInteger has accepted the text;
        // for example "0" and "4096" fail the 1-4095 range, while "4095" passes.
        if(!UIUtils.checkInteger(_vlanID.getText()) || 
                !UIUtils.isInRange( Integer.parseInt(_vlanID.getText()) , 1,4095)){
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "VLAN ID: value is out of range 1-4095.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    @Override
    protected void fetchValues() {
        // All three maps are emptied first, so a table that fails to read shows as empty instead
        // of keeping stale rows.
        primary_maitem_map.clear();
        primary_megitem_map.clear();
        vlan_primary_map.clear();
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        
        // Each of the three reads has its own try block, so one failing table does not stop the
        // other two from loading.
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmMaCompPrimaryVlanId);
            Map<String, List<JavaValue>> maCompMap = snmpexe.getTableRows(tableColumns, null, context);
            if (maCompMap != null) {
                for (String each : maCompMap.keySet()) {
                    // format: <Component>.<MD Index>.<MA Index>
                    int dot1Pos = each.indexOf(".");
                    int dot2Pos = each.lastIndexOf(".");
                    if (dot1Pos <= 0 || dot1Pos >= dot2Pos)
                        continue;
                    
                    List<JavaValue> rowList = maCompMap.get(each);
                    // Only one column was requested, so the value sits at position 0 of each row.
                    int primaryVlanId = rowList.get(0).toInt();
                    // A zero or negative primary VID means the MA has none, so it is not offered
                    // as a choice.
                    if (primaryVlanId <= 0)
                        continue;
                    String mdId = each.substring(dot1Pos+1, dot2Pos);
                    String maId = each.substring(dot2Pos+1);
                    MAPrimaryVlanItem item = new MAPrimaryVlanItem(mdId, maId, primaryVlanId);
                    List<MAPrimaryVlanItem> itemlist = primary_maitem_map.get(primaryVlanId);
                    if (itemlist == null) {
                        itemlist = new ArrayList<MAPrimaryVlanItem>();
                        primary_maitem_map.put(primaryVlanId, itemlist);
                    }
                    itemlist.add(item);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionSoamExtMegPrimaryVid);
            Map<String, List<JavaValue>> megCompMap = snmpexe.getTableRows(tableColumns, null, context);
            if (megCompMap != null) {
                for (String each : megCompMap.keySet()) {
                    List<JavaValue> rowList = megCompMap.get(each);
                    int primaryVlanId = rowList.get(0).toInt();
                    if (primaryVlanId <= 0)
                        continue;
                    // The whole row index is kept as the MEG identifier without being split.
                    MEGPrimaryVlanItem item = new MEGPrimaryVlanItem(each, primaryVlanId);
                    List<MEGPrimaryVlanItem> itemlist = primary_megitem_map.get(primaryVlanId);
                    if (itemlist == null) {
                        itemlist = new ArrayList<MEGPrimaryVlanItem>();
                        primary_megitem_map.put(primaryVlanId, itemlist);
                    }
                    itemlist.add(item);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmVlanPrimaryVid);
            Map<String, List<JavaValue>> vlanMap = snmpexe.getTableRows(tableColumns, null, context);
            if (vlanMap != null) {
                for (String each : vlanMap.keySet()) {
                    // Keys have the form "<component>.<vlan>", so "1.100" gives VLAN 100; keys
                    // with no dot are skipped.
                    int dotPos = each.indexOf(".");
                    if (dotPos < 0)
                        continue;
                    List<JavaValue> rowList = vlanMap.get(each);
                    int primaryVlanId = rowList.get(0).toInt();
                    if (primaryVlanId <= 0)
                        continue;
                    // A non-numeric suffix throws NumberFormatException here, which ends the rest
                    // of this loop through the catch below.
                    int vlanId = Integer.parseInt(each.substring(dotPos+1));
                    // If two components list the same VLAN, the later key in iteration order
                    // overwrites the earlier mapping.
                    vlan_primary_map.put(vlanId, primaryVlanId);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void updateUIValues() {
        clearEditValues();
        
        // Rows are removed from the top until the model is empty, before being re-added in sorted
        // order.
        while (maVlanTableModule.getRowCount() > 0) {
            maVlanTableModule.removeRow(0);
        }
        primaryVlanIDComboBox.removeAllItems();
        
        // MA items go in first and MEG items after, each group in ascending primary VID; the combo
        // box holds the item objects and shows their toString text.
        for (Integer eachPrimaryId : primary_maitem_map.keySet()) {
            List<MAPrimaryVlanItem> list = primary_maitem_map.get(eachPrimaryId);
            for (MAPrimaryVlanItem eachItem : list)
                primaryVlanIDComboBox.addItem(eachItem);
        }
        for (Integer eachPrimaryId : primary_megitem_map.keySet()) {
            List<MEGPrimaryVlanItem> list = primary_megitem_map.get(eachPrimaryId);
            for (MEGPrimaryVlanItem eachItem : list)
                primaryVlanIDComboBox.addItem(eachItem);
        }
        
        for (Integer eachVlan : vlan_primary_map.keySet()) {
            int primaryVlan = vlan_primary_map.get(eachVlan);
            Vector<Object> rowVec = new Vector<Object>();
            rowVec.add(eachVlan);
            rowVec.add(primaryVlan);
            maVlanTableModule.addRow(rowVec);
        }
        
        if (selectedVlanID != null) {
            // Reselects the row whose column 0 matches the VLAN ID string, keeping the added entry
            // highlighted after the rebuild.
            selectTableRow(maVlanTable, 0, selectedVlanID);
        }
    }
    
    private void clearEditValues() {
        _vlanID.setText("");
    }
    
    private boolean checkValuesToAdd() {
        if(!checkValues()) {
            return false;
        }
        
        // checkValues has already confirmed this is an integer in range, so the parse cannot fail
        // here.
        int vlanId = Integer.parseInt(_vlanID.getText().trim());
        // The duplicate check runs against the map from the last fetch, not against a live read
        // from the device.
        if (vlan_primary_map != null && vlan_primary_map.containsKey(vlanId)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "A record with the same VLAN Index already exists!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    @LongTimeAction(timeoutSeconds = 30)
    private void add() {
        // Stays 0 when the combo box has no selection, so the method returns below without sending
        // any SNMP request.
        int primaryVlanID = 0;
        Object value = primaryVlanIDComboBox.getSelectedItem();
        if (value instanceof MAPrimaryVlanItem) {
            primaryVlanID = ((MAPrimaryVlanItem) value).primaryVlan;
        }
        else if (value instanceof MEGPrimaryVlanItem) {
            primaryVlanID = ((MEGPrimaryVlanItem) value).primaryVlan;
        }
        if (primaryVlanID <= 0)
            return;
        
        SnmpExecuter snmpexe =SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        int vlanID = Integer.parseInt(_vlanID.getText().trim());
        selectedVlanID = String.valueOf(vlanID);
        // Index is component 1 followed by the VLAN ID, matching the "<component>.<vlan>" keys
        // parsed in fetchValues; VLAN 100 gives "1.100".
        String snmpIndex = "1." + vlanID;
        
        try {
            List<MibDef> tableColumns= new ArrayList<MibDef>();
            List<Object> valueList = new ArrayList<Object>();

            // create row for this vlan (createAndWait)
            tableColumns.add(MibTableDef.dot1agCfmVlanRowStatus);
            // RowStatus 5 is createAndWait: the row is created but stays inactive until the
            // primary VID is set.
            valueList.add(Integer.valueOf(5));
            snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
            
            // active this row
            tableColumns.clear();
            valueList.clear();
            tableColumns.add(MibTableDef.dot1agCfmVlanPrimaryVid);
            // The primary VID and RowStatus 1 (active) are sent in a single request, so the row
            // becomes active with its primary VID already set.
            tableColumns.add(MibTableDef.dot1agCfmVlanRowStatus);
            valueList.add(primaryVlanID);
            valueList.add(Integer.valueOf(1));
            snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
        }
        catch (SnmpCommandException e) {
            e.printStackTrace();
            // Holds the device's error text so it can be shown once the cleanup below has been
            // attempted.
            String snmpErrMsg = super.getErrorDescription();
            try {
                // destroy the partially created row
                snmpexe.setTableCell(MibTableDef.dot1agCfmVlanRowStatus, new JavaValue(Integer.valueOf(6)), snmpIndex, context);
            }
            catch (Exception e1) {
                e1.printStackTrace();
            }
            if (snmpErrMsg != null)
                JOptionPane.showMessageDialog(this, "Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(this, "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(Exception e) {
            // Unlike the SNMP error path above, this path returns before fetchValues, so the maps
            // keep their previous contents.
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Reloads the maps so the new mapping reaches vlan_primary_map and the duplicate check.
        fetchValues();
    }
    
    private boolean checkValuesToDelete(){
        // getSelectedRow returns -1 when no row is selected.
        int selectedRow = maVlanTable.getSelectedRow();
        if(selectedRow == -1) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), 
                    "Please select an entry in the table.", 
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"), 
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        
        // Only a result of 0 (YES_OPTION) goes ahead; choosing No or closing the dialog cancels
        // the delete.
        if(0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), "Are you sure to delete the selected entry?", "Warning",JOptionPane.YES_NO_OPTION)){
            return false;
        }
        
        return true;
    }
    
    @LongTimeAction(timeoutSeconds = 30)
    protected void delete() {
        // The selection is checked again here because this runs later as a long-running action,
        // after the confirmation.
        int selectedRow = maVlanTable.getSelectedRow();
        if(selectedRow == -1) {
            return;
        }
        
        // Column 0 holds the VLAN ID that updateUIValues added as an Integer, so its string form
        // parses back to the same number.
        String vlanIDStr = maVlanTable.getValueAt(selectedRow, 0).toString();
        int vlanID = Integer.parseInt(vlanIDStr);
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            // Uses the same "1.<vlan>" index as add; RowStatus 6 destroys the row in one request.
            String snmpIndex = "1." + vlanID;
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            snmpexe.setTableCell(MibTableDef.dot1agCfmVlanRowStatus, Integer.valueOf(6), snmpIndex, context);
        }
        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete the entry failed.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // The deleted row no longer exists, so nothing should be reselected after the rebuild.
        selectedVlanID = null;
        fetchValues();
    }
    
    /**
     * Combo box entry for an MA's primary VID; add reads primaryVlan back out of the selected
     * entry.
     */
    private class MAPrimaryVlanItem {
        private String mdID;
        private String maID;
        private int primaryVlan;
        private MAPrimaryVlanItem(String mdID, String maID, int primaryVlan) {
            this.mdID = mdID;
            this.maID = maID;
            this.primaryVlan = primaryVlan;
        }
        
        @Override
        public String toString() {
            // Gives the combo box label; MD "3", MA "2" and primary VID 10 show as "PVID:10 (MD
            // ID=3, MA ID=2)".
            return "PVID:" + primaryVlan + " (MD ID=" + mdID + ", MA ID=" + maID + ")";
        }
    }
    
    /**
     * Combo box entry for a MEG's primary VID, identified by its raw table index.
     */
    private class MEGPrimaryVlanItem {
        private String megID;
        private int primaryVlan;
        private MEGPrimaryVlanItem(String megID, int primaryVlan) {
            this.megID = megID;
            this.primaryVlan = primaryVlan;
        }
        
        @Override
        public String toString() {
            // Gives the combo box label, with the MEG index shown exactly as it came back from the
            // table read.
            return "PVID:" + primaryVlan + " (MEG ID=" + megID + ")";
        }
    }
}
