/*
 * Shows and edits one MStack: its name and group-control text, a table of its member chassis, and
 * buttons for telnet, refresh, save and help. The constructor builds the components, registers the
 * two text fields as editable, then copies the stack's values into them with updateUIValues;
 * updateMOValues copies the text back into the stack. Double-clicking a filled table row asks
 * PanelManager to select that chassis in the tree. Both update methods clear uiChanged, which
 * isChanged reports.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StackUI extends AbstractUI implements DetailUI {

    private static final Log log = LogFactory.getLog(StackUI.class);

    private JTextField tfdName = Utils.createEditableJTextField(10);
    private JTextField tfdGroupCtrl = Utils.createEditableJTextField(15);

    /**
     * Its title is rewritten by updateUIValues through a cast of its border to TitledBorder, so it
     * holds the member count after the first update.
     */
    private BorderedPanel chasTablePanel;
    private ChassisTableModel chassisTableModel;
    private JTable chassisTable;

    private JButton btnTelnet = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TELNET"));

    private PanelManager panelManager = PanelManager.getInstance();

    private MStack stack;

    /**
     * The order matters: updateUIValues uses chassisTableModel and chasTablePanel, which exist
     * only after initComponents, so swapping these calls would throw a NullPointerException.
     */
    public StackUI(MStack stack) {
        this.stack = stack;
        initComponents();
        registerEditableComponents();
        updateUIValues();
    }

    private void registerEditableComponents() {
        registerEditableComponent(tfdName);
        registerEditableComponent(tfdGroupCtrl);
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Reused for each titled field; once added to panel0 a panel stays there, so reassigning
        // the variable loses nothing.
        JPanel borderedPanel = null;

        // Panel 0
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
        borderedPanel.add(tfdName);
        panel0.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_FPAPP_LABEL_GROUP_CTRL"));
        borderedPanel.add(tfdGroupCtrl);
        panel0.add(borderedPanel);

        add(panel0);

        // Panel 1
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // This first title has no count; it lasts until updateUIValues sees a non-null chassis
        // collection.
        chasTablePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS") + ":");
        chassisTableModel = new ChassisTableModel();
        chassisTable = new JTable(chassisTableModel);
        chassisTable.getTableHeader().setReorderingAllowed(false);
        chassisTable.setDragEnabled(false);
        chassisTable.setFont(new Font("Courier New", Font.PLAIN, 12));
        chassisTable.setForeground(Color.blue);
        // Single selection lets the double-click handler treat getSelectedRow as the one chassis
        // to open.
        chassisTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        chassisTable.setRowSelectionAllowed(true);
        chassisTable.setColumnSelectionAllowed(false);
        chassisTable.clearSelection();

        // The model always reports 4096 rows, so this 500x200 viewport inside the scroll pane is
        // what bounds the table on screen.
        chassisTable.setPreferredScrollableViewportSize(new java.awt.Dimension(500, 200));

        chassisTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // Uses the selected row rather than the clicked point; it is -1 when nothing
                    // is selected, which the next check rejects.
                    int selectedRow = chassisTable.getSelectedRow();
                    if (selectedRow >= 0) {
                        MObject mo = chassisTableModel.getChassis(selectedRow);
                        // Filler rows past the member list give null from getChassis, so
                        // double-clicking an empty row does nothing.
                        if (mo != null) {
                            panelManager.treePanelSelNodeByMO(mo);
                        }
                    }
                }
            }
        });

        chasTablePanel.add(new JScrollPane(chassisTable));

        panel1.add(chasTablePanel);

        add(panel1);

        // Inherited panel; updateUIValues shows it only when the stack is not primary.
        add(notPriMgmtModPanel);

        // Vertical glue takes the spare height so the button panel sits at the bottom.
        add(Box.createVerticalGlue());

        // Button panel
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnTelnet);
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        add(buttonPanel);

        btnTelnet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The address is read at click time, so the session uses the stack's current SNMP
                // address; a null stack here would throw.
                Utils.startTelnetSession(stack.getSnmpAddr().getIpAddress());
            }
        });

        addMOListeners();
    }

    protected void startHelpViewer() {
        Utils.startHelpViewer("stack.html");
    }

    public void saveAll() {
        save();
    }

    public void updateUIValuesAll() {
        updateUIValues();
    }

    /**
     * The chassis collection is copied into a new LinkedList, so the table keeps its own list and
     * sees later changes to the stack only on the next call. With three members the title becomes
     * the members label, ": 3 ", then the chassis label. A null collection leaves the table and
     * title as they were. Read-only stacks get both fields and Save disabled.
     */
    public void updateUIValues() {
        if (stack != null) {
            tfdName.setText(stack.getName());
            tfdGroupCtrl.setText(stack.getCpsGroupCtrl());

            Collection<MChassis> chassis = stack.getSubChassis();
            if (chassis != null) {
                chassisTableModel.setChassises(new LinkedList<MChassis>(chassis));

                ((TitledBorder) chasTablePanel.getBorder()).setTitle(Utils.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS") + ": " + chassis.size() +
                        " " + Utils.getResourceString("GUI_COMMON_LABEL_CHASSIS"));
            }

            if (stack.isReadOnly()) {
                tfdName.setEnabled(false);
                tfdGroupCtrl.setEnabled(false);
                btnSave.setEnabled(false);
            }
            else {
                tfdName.setEnabled(true);
                tfdGroupCtrl.setEnabled(true);
                btnSave.setEnabled(true);
            }

            if(stack.isPrimary() == false) {
                notPriMgmtModPanel.setVisible(true);
            }
            else {
                notPriMgmtModPanel.setVisible(false);
            }
        }

        // Cleared even when stack is null, so a fresh load never counts as an unsaved edit.
        uiChanged = false;
    }

    /**
     * Writes the field text back as is, with no check, so an empty field sets an empty name.
     */
    public void updateMOValues() {
        if (stack != null) {
            stack.setName(tfdName.getText());
            stack.setCpsGroupCtrl(tfdGroupCtrl.getText());
        }

        uiChanged = false;
    }

    /**
     * Two columns, name and type, over a list that is replaced as a whole by setChassises.
     */
    protected class ChassisTableModel extends AbstractTableModel {
        /**
         * Reported as the row count whatever the list size, so the table always shows 4096 rows
         * and the ones past the members are blank.
         */
        private static final int ROW_COUNT = 4096;
        private String[] colunmNames = {
                Utils.getResourceString("GUI_COMMON_LABEL_NAME"),
                Utils.getResourceString("GUI_COMMON_LABEL_TYPE")
        };
        private List<MChassis> chassises;

        public ChassisTableModel() {
            chassises = new LinkedList<MChassis>();
        }

        /**
         * A null list keeps the empty list set by this().
         */
        public ChassisTableModel(List<MChassis> chassises) {
            this();
            if (chassises != null) {
                this.chassises = chassises;
            }
        }

        public String getColumnName(int column) {
            if (column >= 0 && column < getColumnCount()) {
                return colunmNames[column];
            }

            // Out-of-range columns fall back to AbstractTableModel's default spreadsheet-style
            // names.
            return super.getColumnName(column);
        }

        public int getColumnCount() {
            return colunmNames.length;
        }

        // Fixed row count; rows past the member list render empty
        public int getRowCount() {
            return ROW_COUNT;
        }

        /**
         * Column 0 prefers a non-empty cabinet description and otherwise the chassis name; column
         * 1 is always the localized chassis label. With three members, row 5 is past the list and
         * returns null, which shows as an empty cell.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex >= 0 && rowIndex < chassises.size()) {
                MChassis chassis = chassises.get(rowIndex);

                if (chassis != null) {
                    switch (columnIndex) {
                    case 0:
                        if (chassis.getCabinet() != null && chassis.getCabinet().getDescription() != null && chassis.getCabinet().getDescription().length() > 0) {
                            return chassis.getCabinet().getDescription();
                        }
                        else {
                            return chassis.getName();
                        }
                    case 1:
                        return Utils.getResourceString("GUI_COMMON_LABEL_CHASSIS");

                    case 2:
                        return "";
                    }
                }
            }

            return null;
        }

        /**
         * Returns the held list itself, so changes made through it change the table without an
         * event.
         */
        public List<MChassis> getChassises() {
            return chassises;
        }

        /**
         * A null list is ignored and the previous contents are kept. A fireTableDataChanged is
         * sent for a new list, so the view shows the new rows at once.
         */
        public void setChassises(List<MChassis> chassises) {
            if (chassises != null) {
                this.chassises = chassises;
                fireTableDataChanged();
            }
        }

        /**
         * Bounds-checked lookup used by the double-click handler; null for filler rows or a
         * negative index.
         */
        public MChassis getChassis(int index) {
            if (chassises == null) {
                return null;
            }

            if (index >= 0 && index < chassises.size()) {
                return chassises.get(index);
            }
            else {
                return null;
            }
        }
    }

    public void addMOListeners() {
        if (stack != null)
            addMOListener(stack);
    }

    public boolean isChanged() {
        return uiChanged;
    }

    /**
     * Joins the stack label, the separator and the stack name; the stack must not be null here.
     */
    public String getDescription() {
        return Utils.getResourceString("GUI_COMMON_LABEL_STACK") + AbstractUI.DESC_DEFAULT_SEPARATOR +
            stack.getName();
    }
}
