/*
 * A detail panel for one MStack: it shows the stack's name and group-controller text in editable
 * fields and lists the member chassis in a table. updateUIValues copies values from the stack into
 * the widgets and sets their enabled states, updateMOValues copies the two text fields back, and
 * both clear the inherited uiChanged flag that isChanged reports. Double-clicking a table row
 * passes that chassis to PanelManager.treePanelSelNodeByMO, and the Telnet button opens a session
 * to the stack's IP. The refresh, save and help buttons, the button panel and the panel shown for
 * non-primary stacks are inherited.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;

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

public class StackUI
    extends AbstractUI implements DetailUI
{
    //log
    private static final Log log = LogFactory.getLog(StackUI.class);

    //name
    private JTextField tfdName;

    //Group Controller
    private JTextField tfdGroupCtrl;

    //chassis table
    private BorderedPanel chasTablePanel;
    private ChassisTableModel chassisTableModel;
    private JTable            chassisTable;

    //button
    private JButton btnTelnet;

    /**
     * The shared PanelManager instance, fetched once when the panel is constructed.
     */
    private PanelManager panelManager = PanelManager.getInstance();

    private MStack stack;

    /**
     * The widgets are created before initComponents because it adds them to panels and wires their
     * listeners; updateUIValues runs last so the fields start filled from the stack.
     */
    public StackUI(MStack stack)
    {
        this.tfdName = Utils.createEditableJTextField(10);
        this.tfdGroupCtrl = Utils.createEditableJTextField(15);
        this.btnTelnet = new JButton(Utils.getResourceString("GUI_CABDLG_BTN_TELNET"));

        this.stack = stack;
        initComponents();

        registerEditableComponents();

        updateUIValues();
    }

    /**
     * register as editable
     */
    private void registerEditableComponents()
    {
        registerEditableComponent(tfdName);
        registerEditableComponent(tfdGroupCtrl);
    }

    private void initComponents()
    {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        //name panel
        JPanel borderedPanel = null;
        JPanel namePanel = Utils.createFixedHeightJPanel();
        namePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
        borderedPanel.add(tfdName);
        namePanel.add(borderedPanel);

        //group ctrl panel
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_FPAPP_LABEL_GROUP_CTRL"));
        borderedPanel.add(tfdGroupCtrl);
        namePanel.add(borderedPanel);

        add(namePanel);

        //chassis panel
        JPanel chassisPanel = Utils.createFixedHeightJPanel();
        chassisPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        chasTablePanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS") + ":");
        chassisTableModel = new ChassisTableModel();
        chassisTable = new JTable(chassisTableModel);
        chassisTable.getTableHeader().setReorderingAllowed(false);
        Font defaultFont = new Font("Courier New", Font.PLAIN, 12);
        chassisTable.setFont(defaultFont);
        chassisTable.setForeground(Color.blue);
        chassisTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The preferred viewport is 500 by 200 pixels; the scroll pane covers the rest of the
        // fixed 4096 rows.
        chassisTable.setPreferredScrollableViewportSize(new Dimension(500, 200));
        chassisTable.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e) //双击
                {
                    // A double-click with any button counts. The row is taken from the table
                    // selection rather than the click position, and blank rows past the list give
                    // a null chassis and are ignored.
                    if (e.getClickCount() == 2) //double click
                    {
                        int selectedRow = chassisTable.getSelectedRow();
                        if(selectedRow >= 0)
                        {
                            MObject mo = chassisTableModel.getChassis(selectedRow);
                            if (mo != null)
                            {
                                panelManager.treePanelSelNodeByMO(mo);
                            }
                        }
                    }
                }
            });
        chasTablePanel.add(new JScrollPane(chassisTable));
        chassisPanel.add(chasTablePanel);
        add(chassisPanel);

        // The inherited panel that updateUIValues shows only for a stack that is not primary.
        add(notPriMgmtModPanel);

        add(Box.createVerticalGlue());
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnTelnet);
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        add(buttonPanel);

        //telnet action listener
        btnTelnet.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The IP is read at click time, so an updated stack address is used without
                    // rebuilding the panel.
                    Utils.startTelnetSession(stack.getIP());
                }
            });

        addMOListeners();
    }

    protected void startHelpViewer()
    {
        Utils.startHelpViewer("stack.html");
    }

    public void saveAll()
    {
        save();
    }

    public void updateUIValuesAll()
    {
        updateUIValues();
    }

    public void updateUIValues()
    {
        // When stack is null the widgets are left as they are, but uiChanged is still cleared
        // below.
        if(stack != null)
        {
            tfdName.setText(stack.getName());
            tfdGroupCtrl.setText(stack.getCpsGroupCtrl());

            Collection<MChassis> chassis = stack.getSubChassis();
            // A null collection leaves the table showing its previous list. Otherwise the members
            // are copied into a new LinkedList, so the model does not hold the stack's own
            // collection.
            if(chassis != null)
            {
                chassisTableModel.setChassises(new LinkedList<MChassis>(chassis));
                //update table
                chassisTableModel.fireTableDataChanged();
                ((TitledBorder)chasTablePanel.getBorder()).setTitle(Utils.getResourceString("GUI_COMMON_LABEL_STACK_MEMBERS")
                                                                    + ": " + chassis.size() + " " + Utils.getResourceString("GUI_COMMON_LABEL_CHASSIS"));
            }

            // Read-only stacks disable both fields and Save; the else branch enables them again,
            // so the panel recovers when the stack is no longer read-only.
            if (stack.isReadOnly())
            {
                tfdName.setEnabled(false);
                tfdGroupCtrl.setEnabled(false);
                btnSave.setEnabled(false);
            }
            else
            {
                tfdName.setEnabled(true);
                tfdGroupCtrl.setEnabled(true);
                btnSave.setEnabled(true);
            }

            if (!stack.isPrimary())
            {
                notPriMgmtModPanel.setVisible(true);
            }
            else
            {
                notPriMgmtModPanel.setVisible(false);
            }
        }

        // Cleared after the setText calls, so freshly loaded values count as unchanged.
        uiChanged = false;
    }

    public void updateMOValues()
    {
        if(stack != null)
        {
            // Both fields are written back without checks; an empty field is stored as an empty
            // string.
            stack.setName(tfdName.getText());
            stack.setCpsGroupCtrl(tfdGroupCtrl.getText());
        }

        uiChanged = false;
    }

    protected class ChassisTableModel
        extends AbstractTableModel
    {
        /**
         * getRowCount always returns this number, so the table has 4096 rows whatever the list
         * size; rows past the list render blank because getValueAt returns null for them.
         */
        private static final int ROW_COUNT = 4096;

        private String[] colunmNames =
        {
            Utils.getResourceString("GUI_COMMON_LABEL_NAME"),
            Utils.getResourceString("GUI_COMMON_LABEL_TYPE"),
        };

        private List<MChassis> chassises;

        public ChassisTableModel()
        {
            chassises = new LinkedList<MChassis>();
        }

        /**
         * A null argument leaves the empty list; otherwise the given list is kept by reference,
         * not copied.
         */
        public ChassisTableModel(List<MChassis> chassises)
        {
            this.chassises = new LinkedList<MChassis>();

            if(chassises != null)
            {
                this.chassises = chassises;
            }
        }

        public String getColumnName(int column)
        {
            if(column >= 0 && column < getColumnCount())
            {
                return colunmNames[column];
            }
            else
            {
                // Out-of-range columns fall back to AbstractTableModel's spreadsheet-style letter
                // names.
                return super.getColumnName(column);
            }
        }

        public int getColumnCount()
        {
            return colunmNames.length;
        }

        public int getRowCount()
        {
            return ROW_COUNT;
        }

        public Object getValueAt(int rowIndex, int columnIndex)
        {
            if(rowIndex < 0 || rowIndex >= chassises.size())
            {
                return null;
            }

            MChassis chassis = chassises.get(rowIndex);
            if(chassis == null)
            {
                return null;
            }

            switch(columnIndex)
            {
                case 0:     //name
                    // Prefers the cabinet's description when it is non-empty; if the cabinet or
                    // its description is null or empty, the chassis name is shown.
                    return (chassis.getCabinet() != null && chassis.getCabinet().getDescription() != null && chassis.getCabinet().getDescription().length() > 0)
                                    ? chassis.getCabinet().getDescription() : chassis.getName();
                case 1:     //type
                    // Every member row shows the same chassis type text.
                    return Utils.getResourceString("GUI_COMMON_LABEL_CHASSIS");
                case 2:
                    return "";
                default:
                    return null;
            }
        }

        public List<MChassis> getChassises()
        {
            return chassises;
        }

        public void setChassises(List<MChassis> chassises)
        {
            // null is ignored and the previous list is kept. Callers still have to fire a
            // table-change event, as updateUIValues does.
            if(chassises != null)
            {
                this.chassises = chassises;
            }
        }

        public MChassis getChassis(int index)
        {
            if(chassises == null)
            {
                return null;
            }

            // Out-of-range indices, including the blank rows up to ROW_COUNT, return null.
            if(index >= 0 && index < chassises.size())
            {
                return chassises.get(index);
            }
            else
            {
                return null;
            }
        }
    }

    public void addMOListeners()
    {
        if(stack != null)
        {
            // Registers the stack through the inherited addMOListener; initComponents calls this
            // once.
            addMOListener(stack);
        }
    }

    public boolean isChanged()
    {
        return uiChanged;
    }

    ///////////////////////////////////////////////////////////////////////
    //DetailUI implement
    ///////////////////////////////////////////////////////////////////////
    public String getDSURL()
    {
        return Utils.getResourceString("URL_DEV_DEFAULT_DS");
    }

    public String getPMURL()
    {
        return Utils.getResourceString("URL_DEV_DEFAULT_PM");
    }

    public String getDescription()
    {
        // Reads the stack name directly, so stack must be non-null when this is called.
        return Utils.getResourceString("GUI_COMMON_LABEL_STACK") + DESC_DEFAULT_SEPARATOR + stack.getName();
    }

}
