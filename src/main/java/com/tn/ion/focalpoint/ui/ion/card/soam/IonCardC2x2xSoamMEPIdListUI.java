/*
 * Lists the MEP IDs configured under each MA or MEG of the card and lets the user add or delete
 * one. fetchValues reads three SNMP tables (MA names, MEG names and the MEP list row status) into
 * parentItemList and mepItemSet. updateUIValues rebuilds the combo box and the table from those
 * collections and keeps rowMepItems parallel to the table rows. The Add and Delete buttons
 * validate on the event thread, then pass "add" or "delete" to executeLongTimeAction; each of
 * those methods writes the row status and fetches again. selectedMepIndex carries a newly added
 * entry's index across that fetch so its row can be selected again.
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
import java.util.TreeSet;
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
import javax.swing.table.DefaultTableModel;

/**
 * The MEP ID list of the MAs and MEGs (dot1agCfmMaMepListTable): a MEP ID has to be listed here
 * before a MEP with that ID can be configured.
 */
public class IonCardC2x2xSoamMEPIdListUI extends IonCardSoamAbstractUI {
    
    private static final long serialVersionUID = 1L;
    
    private JPanel mainPanel;
    
    //***** Add MEP ID related items *****//
    private JTextField _mepID;
    
    private JPanel buttonPanel;
    private JButton btnAdd;
    private JButton btnDele;
    
    /**
     * Column 0 holds the MEP ID and column 1 its parent MA or MEG; updateUIValues builds each row
     * in that order.
     */
    private final String[] columnNames = new String[] {"MEP ID", "MA/MEG"};
    private DefaultTableModel mepIdTableModule;
    private JTable mepIdTable;
    private JComboBox parentComboBox;
    
    /**
     * A TreeSet, so the rows appear in MepItem's natural order and entries that compare equal are
     * kept once. The duplicate test in checkValuesToAdd relies on contains using that same
     * comparison.
     */
    private final TreeSet<MepItem> mepItemSet = new TreeSet<MepItem>();
    /** the MEP of each table row, in row order */
    private final List<MepItem> rowMepItems = new ArrayList<MepItem>();
    /**
     * MAs first, then MEGs, each in the order the SNMP maps return their keys. The combo box lists
     * them in this order.
     */
    private final List<SoamItem> parentItemList = new ArrayList<SoamItem>();
    /**
     * SNMP index of the entry just added, or null after a delete. updateUIValues reads it to
     * restore the selection.
     */
    private String selectedMepIndex;
    
    public IonCardC2x2xSoamMEPIdListUI(MOCard cardMO) {
        super(cardMO);
        
        initComponents();
    }
    
    private void initComponents() {
        setLayout(new FlowLayout(FlowLayout.LEADING));
        
        mainPanel = getMainPanel();
        add(mainPanel);
        
        // This runs before any fetch, so both collections are still empty and the table and combo
        // start empty until values are fetched.
        updateUIValues();
    }
    
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
       
        //***** Table initialization *****//
        mepIdTableModule = new DefaultTableModel(this.columnNames, 0);
        mepIdTable = new UneditableTable(mepIdTableModule);
        mepIdTable.getTableHeader().setReorderingAllowed(false);
        mepIdTable.setDragEnabled(false);
        // Single selection, because delete acts on the one row returned by getSelectedRow.
        mepIdTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mepIdTable.clearSelection();
        
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane(mepIdTable);
        panTable.add(thePanel);
        
        JPanel horzpanel = Utils.createFixedHeightJPanel();
        horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        horzpanel.add(panTable);
        mainPanel.add(horzpanel);
       
        //***** Input fields initialization *****//
        JPanel shapePanel = Utils.createFixedHeightJPanel();
        shapePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel parentPanel = new BorderedPanel("MA/MEG");
        parentComboBox = new JComboBox();
        parentPanel.add(parentComboBox);
        
        JPanel mepPanelID = new BorderedPanel("MEP ID");
        _mepID = new JTextField(10);
        mepPanelID.add(_mepID);
        
        shapePanel.add(parentPanel);
        shapePanel.add(mepPanelID);
       
        //***** button panel initialization *****//
        buttonPanel = new TnButtonPanel();
        
        buttonPanel.add(btnRefresh);
        
        btnAdd = new JButton("Add");
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if(!checkValuesToAdd()) {
                    return;
                }
                
                // The check runs first, so an invalid entry never reaches the SNMP write.
                executeLongTimeAction("add");
            }
        });
        buttonPanel.add(btnAdd);
        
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
        // checkInteger is tested first so that parseInt is reached only for integer text. Values
        // such as "0" or "8192" then fail the range 1-8191 and show the same message as
        // non-numbers.
        if(!UIUtils.checkInteger(_mepID.getText().trim()) || 
                !UIUtils.isInRange( Integer.parseInt(_mepID.getText().trim()) , 1, 8191)){
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "MEP ID: value is out of range 1-8191.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    @Override
    protected void fetchValues() {
        // Both collections are cleared up front, and each table is read in its own try. A failed
        // read therefore leaves only that part empty, while the other tables are still read.
        mepItemSet.clear();
        parentItemList.clear();
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        
        // MAs, indexed <MD Index>.<MA Index>
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmMaNetName);
            Map<String, List<JavaValue>> maMap = snmpexe.getTableRows(tableColumns, null, context);
            if (maMap != null) {
                for (String each : maMap.keySet()) {
                    // Each key is split into IDs, and a key that yields fewer than two is skipped.
                    // For example, key "1.2" becomes MD 1, MA 2.
                    int[] ids = divideSnmpIndexIntoIDs(each);
                    if (ids.length < 2)
                        continue;
                    parentItemList.add(new MAItem(ids[0], ids[1]));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        // MEGs, indexed <MEG Index>
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionSoamExtMegName);
            Map<String, List<JavaValue>> megMap = snmpexe.getTableRows(tableColumns, null, context);
            if (megMap != null) {
                for (String each : megMap.keySet()) {
                    // A MEG key is used whole as its index, without splitting.
                    parentItemList.add(new MegItem(each));
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        // MEP IDs, indexed <MD Index>.<MA Index>.<MEP ID>, or 0.<MEG Index>.<MEP ID> for a MEG
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmMaMepListRowStatus);
            Map<String, List<JavaValue>> mepListMap = snmpexe.getTableRows(tableColumns, null, context);
            if (mepListMap != null) {
                for (String each : mepListMap.keySet()) {
                    int[] ids = divideSnmpIndexIntoIDs(each);
                    // A key that yields fewer than three IDs is skipped.
                    if (ids.length < 3)
                        continue;
                    // the row status 'notExist(6)' can not occur, so just for assurance
                    if (mepListMap.get(each).get(0).toInt() == 6)
                        continue;
                    // A leading "0." marks a MEG parent. So "0.5.10" gives MEG 5 with MEP 10,
                    // while "1.2.10" gives MD 1, MA 2 with MEP 10.
                    if (each.startsWith("0.")) {
                        mepItemSet.add(new MepItem(ids[1], ids[2]));
                    }
                    else {
                        mepItemSet.add(new MepItem(ids[0], ids[1], ids[2]));
                    }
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
        
        // Rows are removed from the top until none remain. rowMepItems is cleared alongside so
        // that table row i and rowMepItems.get(i) always refer to the same MEP.
        while (mepIdTableModule.getRowCount() > 0) {
            mepIdTableModule.removeRow(0);
        }
        rowMepItems.clear();
        parentComboBox.removeAllItems();
        
        for (SoamItem eachItem : parentItemList) {
            parentComboBox.addItem(eachItem);
        }
        
        for (MepItem eachMep : mepItemSet) {
            Vector<Object> rowVec = new Vector<Object>();
            rowVec.add(eachMep.getMepID());
            // The parent cell is built from the MEP's own IDs rather than looked up in
            // parentItemList, so a MEP still shows its parent even when the parent tables failed
            // to read.
            rowVec.add(eachMep.isParentMA() ? new MAItem(eachMep.getMdID(), eachMep.getMaID()) : new MegItem(eachMep.getMegID()));
            rowMepItems.add(eachMep);
            mepIdTableModule.addRow(rowVec);
        }
        
        // Reselects the row of the MEP ID that was added last; after a delete nothing is selected.
        if (selectedMepIndex != null) {
            for (int i = 0; i < rowMepItems.size(); i++) {
                if (selectedMepIndex.equals(rowMepItems.get(i).getSnmpIndex())) {
                    mepIdTable.setRowSelectionInterval(i, i);
                    break;
                }
            }
        }
    }
    
    private void clearEditValues() {
        _mepID.setText("");
    }
    
    /**
     * Builds the MEP from the chosen parent and the typed ID, and returns null when the selection
     * is neither an MAItem nor a MegItem. It parses the text, so it is only called after
     * checkValues has passed.
     */
    private MepItem getMepItemToAdd() {
        Object parent = parentComboBox.getSelectedItem();
        int mepId = Integer.parseInt(_mepID.getText().trim());
        if (parent instanceof MAItem) {
            return new MepItem(((MAItem) parent).getMdID(), ((MAItem) parent).getMaID(), mepId);
        }
        if (parent instanceof MegItem) {
            return new MepItem(((MegItem) parent).getMegID(), mepId);
        }
        return null;
    }
    
    private boolean checkValuesToAdd() {
        // An empty combo means no MA or MEG was read, so there is nothing to add under.
        if (parentComboBox.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please create an MA or a MEG first.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        if(!checkValues()) {
            return false;
        }
        
        // Duplicates are caught locally against the last fetch, using the TreeSet's comparison.
        if (mepItemSet.contains(getMepItemToAdd())) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "A record with the same MEP ID already exists!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        return true;
    }
    
    @LongTimeAction(timeoutSeconds = 30)
    private void add() {
        MepItem mepItem = getMepItemToAdd();
        if (mepItem == null)
            return;
        
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        String snmpIndex = mepItem.getSnmpIndex();
        // Set before the write so that the later reselect can find the new row. An
        // SnmpCommandException only shows a message and still fetches again. Any other exception
        // shows a plain message and returns without fetching.
        selectedMepIndex = snmpIndex;
        
        try {
            // createAndGo: the row has no other column to fill in
            snmpexe.setTableCell(MibTableDef.dot1agCfmMaMepListRowStatus, new JavaValue(Integer.valueOf(4)), snmpIndex, context);
        }
        catch (SnmpCommandException e) {
            e.printStackTrace();
            // The base class's error description gives the device's error text when there is one.
            // Otherwise the plain message is shown.
            String snmpErrMsg = super.getErrorDescription();
            if (snmpErrMsg != null)
                JOptionPane.showMessageDialog(this, "Add the new entry failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(this, "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch(Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        fetchValues();
    }
    
    private boolean checkValuesToDelete(){
        int selectedRow = mepIdTable.getSelectedRow();
        if(selectedRow == -1) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), 
                    "Please select an entry in the table.", 
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"), 
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        
        // 0 is JOptionPane.YES_OPTION. Answering No or closing the dialog cancels the delete.
        if(0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), "Are you sure to delete the selected entry?", "Warning",JOptionPane.YES_NO_OPTION)){
            return false;
        }
        
        return true;
    }
    
    @LongTimeAction(timeoutSeconds = 30)
    protected void delete() {
        // The selection is read again here because this runs later as a long action. If nothing is
        // selected, there is nothing to do.
        int selectedRow = mepIdTable.getSelectedRow();
        if(selectedRow == -1) {
            return;
        }
        
        // rowMepItems maps the selected row to its MEP, whose SNMP index names the row to destroy.
        String snmpIndex = rowMepItems.get(selectedRow).getSnmpIndex();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            // destroy
            snmpexe.setTableCell(MibTableDef.dot1agCfmMaMepListRowStatus, Integer.valueOf(6), snmpIndex, context);
        }
        catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete the entry failed.", Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Cleared so no row is reselected after the fetch, since the deleted row is gone. A failed
        // write returns above, so this and the fetch are skipped.
        selectedMepIndex = null;
        fetchValues();
    }
}
