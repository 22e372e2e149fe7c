/*
 * Shows the MD table rows of a card, read over SNMP, in a Swing table, with edit fields and Add,
 * Edit and Delete buttons below it. fetchValues reads the name, level and permission columns into
 * mdmap, and updateUIValues rebuilds the table model from that map. Selecting a row fills the edit
 * fields from mdmap. Each button first validates on the event thread and then passes the name of
 * an annotated method to executeLongTimeAction; add, edit and delete write to the device and then
 * call fetchValues again. selectedMdID carries the ID of the row to select again after the table
 * is rebuilt.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmIdPermission;
import com.tn.ion.focalpoint.mo.tc.Dot1agCfmMDLevel;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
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

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel for the MD table of one card. The device address and SNMP context come from the superclass
 * through IP and getSnmpContext().
 */
public class IonCardC2x2xSoamMDUI extends IonCardSoamAbstractUI {
    private static final long serialVersionUID = 5643605799253063155L;

    final Log log = LogFactory.getLog(IonCardC2x2xSoamMDUI.class);

    // components
    private JPanel buttonPanel;

    // Edit
    private JTextField _mdId;
    private JTextField _name;
    private JComboBox _level;
    private JComboBox _permission;

    // displayed TABLE
    private final String[] columnNames = {"MD ID", "Name", "Level", "Permission",};
    /**
     * Model behind mdTable. Column 0 holds the map key string, so other methods can cast it back
     * to String and use it to look up mdmap.
     */
    private DefaultTableModel mdTableModule;
    private JTable mdTable;

    // buttons
    private JButton btnAdd;
    private JButton btnEdit;
    private JButton btnDele;

    // data
    private Map<String, List<JavaValue>> mdmap;
    /**
     * mdmap, declared just above, maps each MD ID string to the row values in fetch order: 0 is
     * the name, 1 the level and 2 the permission. It is null when the last fetch failed.
     * selectedMdID is the ID to select again after the table is rebuilt; delete() sets it back to
     * null.
     */
    private String selectedMdID;

    public IonCardC2x2xSoamMDUI(MOCard cardMO) {
        super(cardMO);
        // Builds the whole component tree at once; table data only arrives later, when the panel
        // is shown.
        initComponents();
    }

    private void initComponents() {
        add(getMainPanel());
    }

    private JPanel getMainPanel() {
        // Sets the layout of this panel itself, not only of the returned panel, so the main panel
        // sits top-left.
        setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mdTableModule = new DefaultTableModel(columnNames, 0);
        mdTable = new JTable(mdTableModule);
        mdTable.getTableHeader().setReorderingAllowed(false);
        mdTable.setDragEnabled(false);
        // Single selection matters because edit and delete act only on getSelectedRow().
        mdTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mdTable.clearSelection();

        // The viewport is sized from the row height; for example, a row height of 16 gives 16 * 9
        // = 144 pixels of table before scrolling.
        Dimension vps = mdTable.getPreferredScrollableViewportSize();
        vps.height = mdTable.getRowHeight() * 9;//let the panel height show 9 rows when startup
        vps.width = 600;
        mdTable.setPreferredScrollableViewportSize(vps);
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane(mdTable);
        panTable.add(thePanel);

        // Runs on every selection change, including the clearing caused when updateUIValues
        // removes rows, so the edit fields always follow the current selection.
        mdTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                resetOdt1CfgMd();
            }
        });


        JPanel horzpanel = new JPanel();
        horzpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        horzpanel.add(panTable);
        mainPanel.add(horzpanel);

        // build edit panel
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel mdIdPanel = new BorderedPanel("MD ID");
        _mdId = new JTextField(10);
        mdIdPanel.add(_mdId);
        pan1.add(mdIdPanel);

        JPanel namePanel = new BorderedPanel("Name");
        _name = new JTextField(10);
        namePanel.add(_name);
        pan1.add(namePanel);

        JPanel levelPanel = new BorderedPanel("Level");
        _level = new JComboBox(Dot1agCfmMDLevel.values());
        // Unknown is taken out, so the user can only pick a real level.
        _level.removeItem(Dot1agCfmMDLevel.Unknown);
        levelPanel.add(_level);
        pan1.add(levelPanel);

        JPanel permissionPanel = new BorderedPanel("Permission");
        _permission = new JComboBox(Dot1agCfmIdPermission.values());
        // Both Unknown and SendIdDefer are left out of the choices offered for a new or edited
        // entry.
        _permission.removeItem(Dot1agCfmIdPermission.Unknown);
        _permission.removeItem(Dot1agCfmIdPermission.SendIdDefer);
        permissionPanel.add(_permission);
        pan1.add(permissionPanel);

        // build button panel
        buttonPanel = new TnButtonPanel();
        // btnRefresh and btnHelp come from the superclass; this panel only places them.
        buttonPanel.add(btnRefresh);

        btnAdd = new JButton("Add");
        btnAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Validation and its dialogs run before the long action starts, so a rejected
                // input never reaches the device.
                if (!checkValuesToAdd()) return;
                executeLongTimeAction("add");
            }
        });
        buttonPanel.add(btnAdd);
        btnEdit = new JButton("Edit");
        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkValuesToEdit()) return;
                executeLongTimeAction("edit");
            }
        });
        buttonPanel.add(btnEdit);
        btnDele = new JButton("Delete");
        btnDele.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkValuesToDelete()) return;
                executeLongTimeAction("delete");
            }
        });
        buttonPanel.add(btnDele);
        buttonPanel.add(btnHelp);

        mainPanel.add(pan1);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    public void setVisible(boolean visible) {
        // Reloads the data each time the panel becomes visible, so the table is not left stale
        // after the panel was hidden.
        super.setVisible(visible);
        if (visible) {
            refresh();
        }
    }

    // =========================================================================================================================
    private boolean checkValuesToDelete() {
        // check if a row is selected
        int selectedRow = mdTable.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected.
        if (selectedRow == -1) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Please select an entry in the table.",
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // ask for confirmation before deleting
        if (0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
                "Are you sure to delete the selected entry?",
                "Warning",
                JOptionPane.YES_NO_OPTION)) {
            return false;
        }
        // showConfirmDialog returns 0 only for Yes, so answering No or closing the dialog both
        // cancel the delete.
        return true;
    }

    /**
     * Runs later than its check, so it reads the selection again and quietly does nothing if the
     * selection is gone.
     */
    @LongTimeAction(timeoutSeconds = 30)
    protected void delete() {
        int selectedRow = mdTable.getSelectedRow();
        if (selectedRow == -1) return;
        String mdID = (String) mdTable.getValueAt(selectedRow, 0);

        //delete the entry (row status destroy)
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            // Sets RowStatus 6 on the row indexed by the MD ID string taken from column 0.
            snmpexe.setTableCell(MibTableDef.dot1agCfmMdRowStatus, new JavaValue(6), mdID, context);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Delete the entry failed.",
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        selectedMdID = null;//selected entry deleted and reset the ID field
        // On success the data is fetched again; on failure the method returns before this point
        // and the old data stays.
        fetchValues();
    }

    // =========================================================================================================================
    private boolean checkValuesToAdd() {
        // Format checks come first, so the duplicate check below only sees a valid ID.
        if (!checkValues()) return false;
        String mdID = _mdId.getText().trim();
        // The duplicate check uses the last fetched map, and the ID is trimmed, so " 3 " matches
        // the key "3". When mdmap is null there is nothing to check against and the add goes
        // ahead.
        if (mdmap != null && mdmap.containsKey(mdID)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "A record with the same MD Index already exists!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

	/**
	 * Creates the row in one SNMP set. The ID is also stored in selectedMdID, so the new row is
	 * selected once the table is rebuilt.
	 */
	@LongTimeAction(timeoutSeconds = 30)
    protected void add() {
        String mdID = _mdId.getText().trim();
        selectedMdID = String.valueOf(mdID);//added entry will be selected

        String name = _name.getText().trim();
        Dot1agCfmMDLevel level = (Dot1agCfmMDLevel) _level.getSelectedItem();

        Dot1agCfmIdPermission permission = (Dot1agCfmIdPermission) _permission.getSelectedItem();

        // Read the current rows so a row already on the device under this MD ID is not destroyed
        // by the cleanup below. If the read fails, the row is treated as already present.
        fetchValues();
        boolean existed = mdmap == null || mdmap.containsKey(mdID);

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            // The column list and value list are built in the same order, pairing column i with
            // value i: name, level, permission, then RowStatus.
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmMdName);
            tableColumns.add(MibTableDef.dot1agCfmMdMdLevel);
            tableColumns.add(MibTableDef.dot1agCfmMdMhfIdPermission);
            tableColumns.add(MibTableDef.dot1agCfmMdRowStatus);

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(name);
            valueList.add(level.getValue());
            valueList.add(permission.getValue());
            valueList.add(1);//active
            snmpexe.setTableRow(tableColumns, valueList, mdID, context);
        } catch (SnmpCommandException e) {
            e.printStackTrace();
            // The superclass error text is read right after the failure, before the cleanup set
            // below.
            String snmpErrMsg = super.getErrorDescription();
            // If setting the row fails and no row existed under this MD ID before the add, any row
            // the device may have created is destroyed (RowStatus 6). That way a retried Add does
            // not run into a half-built entry. Errors during this cleanup are only logged, so the
            // original failure is still reported.
            if (!existed) {
                try {
                    // destroy the entry
                    snmpexe.setTableCell(MibTableDef.dot1agCfmMdRowStatus, new JavaValue(6), mdID, context);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (snmpErrMsg != null) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "Add the new entry failed: " + snmpErrMsg,
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "Add the new entry failed!",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Add the new entry failed!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        fetchValues();
    }

    // =========================================================================================================================
    private boolean checkValuesToEdit() {

        // check if a row is selected
        int selectedRow = mdTable.getSelectedRow();
        if (selectedRow < 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Please select an entry in the table.",
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // check mdIndex
        String mdID = _mdId.getText().trim();
        // The old ID is read from the table row, not from mdmap, so it is the key string that
        // updateUIValues put in column 0.
        String oldMdID = mdTable.getValueAt(selectedRow, 0).toString();

        // The MD ID is the row index, so changing it would address a different row. The field is
        // put back to the old ID.
        if (mdID == null || !mdID.equals(oldMdID)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "MD index cannot be changed.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            _mdId.setText(oldMdID);
            return false;
        }

        // ID and name format checks run only after the ID is known to be unchanged.
        if (!checkValues()) return false;
        // check md name and md level cannot be changed
        String newName = _name.getText().trim();
        Dot1agCfmMDLevel newLevel = (Dot1agCfmMDLevel) _level.getSelectedItem();

        // The name and level stored in mdmap must match the fields. This leaves permission as the
        // only value Edit can change, which is why edit() sends only that column.
        List<JavaValue> rowList = mdmap.get(mdID);
        if (rowList != null) {
            String oldName = rowList.get(0) == null ? null : rowList.get(0).toString();
            if (!newName.equals(oldName)) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "MD name cannot be changed.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                _name.setText(oldName);
                return false;
            }
            // Level is compared as enum constants decoded from the stored integer in slot 1.
            Dot1agCfmMDLevel oldLevel = Dot1agCfmMDLevel.fromInteger(rowList.get(1).toInt());
            if (newLevel == null || !newLevel.equals(oldLevel)) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "MD level cannot be changed.",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                _level.setSelectedItem(oldLevel);
                return false;
            }
        }
        return true;
    }

	/**
	 * Sends only the values that differ from the fetched row.
	 */
	@LongTimeAction(timeoutSeconds = 30)
    protected void edit() {
        String mdID = _mdId.getText().trim();
        selectedMdID = String.valueOf(mdID);//edited entry will be selected

        Dot1agCfmIdPermission permission = (Dot1agCfmIdPermission) _permission.getSelectedItem();

        List<JavaValue> rowList = mdmap.get(mdID);
        List<MibDef> tableColumns = new ArrayList<MibDef>();
        List<Object> valueList = new ArrayList<Object>();
        // check what has been changed
        if (permission.getValue() != rowList.get(2).toInt()) {
            tableColumns.add(MibTableDef.dot1agCfmMdMhfIdPermission);
            valueList.add(permission.getValue());
        }
        // nothing to change
        if (tableColumns.size() == 0) return;

        // do editing
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            // On SnmpCommandException the error is shown and the method falls through to
            // fetchValues. Other exceptions return before that.
            snmpexe.setTableRow(tableColumns, valueList, mdID, context);
        } catch (SnmpCommandException e) {
            e.printStackTrace();
            String snmpErrMsg = super.getErrorDescription();
            if (snmpErrMsg != null) {
                JOptionPane.showMessageDialog(this,
                        "Edit the entry failed: " + snmpErrMsg,
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(this,
                        "Edit the entry failed!",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Edit the entry failed!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        fetchValues();
    }


    /**
     * Selects the first row whose column 0 equals the given ID; stops at the first match.
     */
    private void selectTableByMD(String mdID) {
        int len = mdTable.getRowCount();
        for (int i = 0; i < len; i++) {
            if (mdID.equals(mdTable.getValueAt(i, 0))) {
                mdTable.getSelectionModel().setSelectionInterval(i, i);
                break;
            }
        }
    }

    // fill the edit fields from the selected table row
    protected void resetOdt1CfgMd() {
        // Fields are cleared first, so they stay blank when there is no data, no selection, or no
        // matching key.
        clearEditValues();
        if (mdmap == null) {
            return;
        }

        int selectedRow = mdTable.getSelectedRow();
        if (selectedRow == -1) return;

        String mdID = (String) mdTable.getValueAt(selectedRow, 0);
        // Finds the key equal to the selected row's ID; only that entry fills the fields.
        for (final String eachIndex : mdmap.keySet()) {
            if (!eachIndex.equals(mdID)) continue;

            List<JavaValue> rowList = mdmap.get(eachIndex);
            _mdId.setText(mdID);
            _name.setText(rowList.get(0).toString());
            _level.setSelectedItem(Dot1agCfmMDLevel.fromInteger(rowList.get(1).toInt()));
            // Uses slots 1 and 2, the level and permission integers, decoded back into the enum
            // values shown in the combo boxes.
            _permission.setSelectedItem(Dot1agCfmIdPermission.fromInteger(rowList.get(2).toInt()));

            break;
        }
    }

    private void clearEditValues() {
        _mdId.setText("");
        // Index 0 is the first constant left after Unknown, and for permission SendIdDefer, were
        // removed in getMainPanel.
        _level.setSelectedIndex(0);
        _name.setText("");
        _permission.setSelectedIndex(0);
    }

    /**
     * Checks in a fixed order: ID numeric, ID range, name without spaces, name not empty. Only the
     * first failure is reported, and focus moves to the field at fault.
     */
    protected boolean checkValues() {
        String errorMessage = "";
        boolean pass = true;

        if (!UIUtils.isNumeric(_mdId.getText())) {
            pass = false;
            errorMessage = "MD ID: value isn't a number.";
        } else {
            BigDecimal mdIdValue = new BigDecimal(_mdId.getText());
            // 4294967295 is 2^32 - 1. For example, "4294967296" gives longValue 4294967296, which
            // is above the limit and is rejected; "-1" is rejected by the lower bound.
            if (mdIdValue.longValue() < 0 || mdIdValue.longValue() > 4294967295l) {
                pass = false;
                errorMessage = "MD ID: value is out of range 1-4294967295.";
            }
        }

        if (!pass) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    errorMessage,
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            UIHelper.textFieldRequestFocus(_mdId);
            return false;
        }

        String name = _name.getText().trim();
        // The name is trimmed first, so only spaces inside the name are caught here; leading and
        // trailing spaces are dropped.
        if (name.contains(" ")) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Name value can't contain space.",
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            UIHelper.textFieldRequestFocus(_name);
            return false;
        }

        // Runs after the space check, so a name of only spaces trims to "" and fails here.
        if (name.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Name value can't be empty.",
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            UIHelper.textFieldRequestFocus(_name);
            return false;
        }


        return true;
    }

    /**
     * Reads the three columns for all MD rows into mdmap, with the list order matching the column
     * order added here. It only fills the map; the table is rebuilt separately in updateUIValues.
     */
    protected void fetchValues() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        String context = getSnmpContext();
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.dot1agCfmMdName);
            tableColumns.add(MibTableDef.dot1agCfmMdMdLevel);
            tableColumns.add(MibTableDef.dot1agCfmMdMhfIdPermission);
            mdmap = snmpexe.getTableRows(tableColumns, null, context);
        } catch (Exception e) {
            // On any failure the map is set to null. updateUIValues then shows an empty table,
            // resetOdt1CfgMd fills nothing, and add() treats the ID as already present.
            mdmap = null;
            e.printStackTrace();
        }
    }

    public void updateUIValues() {
        // Clearing the fields first means they are blank until a row is selected again.
        clearEditValues();
        // Rows are removed from the top until none remain. Each removal can change the selection
        // and fire the listener.
        while (mdTableModule.getRowCount() > 0) {
            mdTableModule.removeRow(0);
        }

        if (mdmap == null) return;

        // Rows are added in the map's key order, with the key string itself in column 0 as the MD
        // ID.
        for (final String eachIndex : mdmap.keySet()) {
            List<JavaValue> rowList = mdmap.get(eachIndex);
            Vector<Object> rowVec = new Vector<Object>();
            rowVec.add(eachIndex);
            rowVec.add(rowList.get(0).toString());
            rowVec.add(Dot1agCfmMDLevel.fromInteger(rowList.get(1).toInt()));
            rowVec.add(Dot1agCfmIdPermission.fromInteger(rowList.get(2).toInt()));
            mdTableModule.addRow(rowVec);
        }

        if (selectedMdID != null) {
            // Passes column 0 and selectedMdID to selectTableRow, so the row just added or edited
            // can be selected again. selectedMdID stays null after a delete, so no row is
            // reselected then.
            selectTableRow(mdTable, 0, selectedMdID);
        }
    }
}
