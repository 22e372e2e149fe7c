/*
 * Shows a card's MAC forwarding database entries in a table and lets the user add, edit and delete
 * entries and start a database flush. Selecting a row copies that entry into the edit fields under
 * the table. The Add, Edit and Delete buttons read those fields, validate them, pass the change to
 * the card object and then rebuild the table from the card's current entries through
 * updateUIValues. Model events from the card, its entries and its flush object arrive in onEvent,
 * which queues the same refresh on the Swing event thread and keeps a listener on each entry as
 * entries are added and removed. The flush panel sends a flush request and shows the status and
 * failure reason that the flush object reports.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDb;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDbFlush;
import com.tn.ion.focalpoint.mo.tc.IonFIDDbEntryType;
import com.tn.ion.focalpoint.ui.commons.ChangedStatusJTextField;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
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
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OctetString;

/**
 * Uses buttonPanel, btnRefresh, btnHelp, uiChanged and the listener helpers inherited from
 * IonCardAbstractUI rather than declaring its own.
 */
public class IonCardC2x2xMacUI extends IonCardAbstractUI {

    private static final Log log = LogFactory.getLog(IonCardC2x2xMacUI.class);
    private JTable macTable;
    private MacTableModel macTableModule;
    private JTextField fdbId;
    /**
     * Remembers whether its text changed since the last resetChangedStatus call, and the Edit
     * check depends on that flag.
     */
    private ChangedStatusJTextField _macAddr;//MAC address
    private FPComboBox _connPort;
    private FPComboBox _priorityCombo;
    private JComboBox _entryStateCombo;
    /**
     * Width of the MAC text field in character columns, not the table's column count, which is
     * five.
     */
    private static final int COLUMNS = 10;


    private JButton btnDelete;
    private JButton btnAdd;
    private JButton btnEdit;

    /**
     * Kept as the concrete card type so the entry, port and flush accessors can be called without
     * casts.
     */
    private IonMCardFBRM card;

    public IonCardC2x2xMacUI(IonMCardFBRM card) {
        super(card);
        // The port list starts with two entries and getMainPanel may add a third. The priority
        // list index equals the priority value, 0 to 7.
        this._connPort = new FPComboBox(new String[] {"Port1", "Port2"});
        this._priorityCombo = new FPComboBox(new String[] {"0", "1", "2", "3", "4", "5", "6", "7"});
        this.card = card;
        // Must run after _connPort, _priorityCombo and card are set, because getMainPanel reads
        // all three. _flushOperation is already built by its field initializer at this point.
        initComponents();
    }

    private void initComponents() {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(getMainPanel());
        refresh();
    }

    /**
     * Subscribes to every current entry, the card and the flush object. removeMOListeners must
     * detach the same set, and onEvent keeps the entry part up to date afterwards.
     */
    public void addMOListeners() {
        for (MFidDb childMo : this.card.getFidDbs()) {
            addMOListener(childMo);
        }
        addMOListener(this.card);
        addMOListener(this.card.getFidDbFlush());
    }

    public void removeMOListeners() {
        for (MFidDb childMo : this.card.getFidDbs()) {
            removeMOListener(childMo);
        }
        removeMOListener(this.card);
        removeMOListener(this.card.getFidDbFlush());
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        macTableModule = new MacTableModel();
        macTable = new JTable(macTableModule);
        macTable.getTableHeader().setReorderingAllowed(false);
        macTable.setDragEnabled(false);
        // Single selection keeps exactly one entry, or none, loaded into the edit fields.
        macTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        macTable.clearSelection();
        macTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {


            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Acts only once the selection settles. When the selection is cleared,
                // getSelectedRow gives -1, getFidDb returns null and resetEditValues just restores
                // the defaults.
                if (!e.getValueIsAdjusting()) {
                    resetEditValues(macTableModule.getFidDb(macTable.getSelectedRow()));
                }
            }
        });

        Dimension vps = macTable.getPreferredScrollableViewportSize();
        // Sizes the visible area to nine rows high and 600 pixels wide.
        vps.height = macTable.getRowHeight() * 9;
        vps.width = 600;
        macTable.setPreferredScrollableViewportSize(vps);

        // Initiation of Columns
        TableColumnModel columnModle = macTable.getColumnModel();
        // Widths follow the order of MacTableModel.columnNames.
        columnModle.getColumn(0).setPreferredWidth(60);
        columnModle.getColumn(1).setPreferredWidth(90);
        columnModle.getColumn(2).setPreferredWidth(100);
        columnModle.getColumn(3).setPreferredWidth(70);
        columnModle.getColumn(4).setPreferredWidth(70);

        JPanel pan1 = new JPanel();
        final JScrollPane thePanel = new JScrollPane(macTable);
        pan1.add(thePanel);
        mainPanel.add(pan1);

        JPanel editPanel = Utils.createFixedHeightJPanel();
        editPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        fdbId = Utils.createNonEditJTextField(5);
        // Same placeholder that clearEditValues restores when no entry is loaded.
        fdbId.setText("0");
        editPanel.add(UIHelper.renderWidgitTitle(fdbId, "FDB ID"));

        //Mac address text box.
        _macAddr = new ChangedStatusJTextField("00-00-00-00-00-00", COLUMNS);
        _macAddr.setToolTipText(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_TOOLTIP"));
        editPanel.add(UIHelper.renderWidgitTitle(this._macAddr, Utils.getResourceString("GUI_SFBRM100_MAC_ADDR")));

        //Connected Port combo.
        _connPort.setToolTipText(Utils.getResourceString("GUI_SFBRM100_CONN_PORT_TOOLTIP"));
        editPanel.add(UIHelper.renderWidgitTitle(this._connPort, Utils.getResourceString("GUI_SFBRM100_CONN_PORT")));
        // Port3 is offered only when the card reports exactly three ports. Port numbers are later
        // derived as list index + 1.
        if (card.getIonPorts().size() == 3){
        	_connPort.addItem("Port3");
        }
        log.debug("Current card has "+ card.getIonPorts().size() +" ports.");


        // Priority property.
        _priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));
        editPanel.add(UIHelper.renderWidgitTitle(this._priorityCombo, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY")));

        // Entry property.
        _entryStateCombo = new JComboBox(IonFIDDbEntryType.values());
        // Unknown cannot be chosen, so index 0 in clearEditValues selects the first remaining
        // constant.
        _entryStateCombo.removeItem(IonFIDDbEntryType.Unknown);
        _entryStateCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_ENTRY_TOOLTIP"));
        _entryStateCombo.getComponent(1).setFocusable(false);

        editPanel.add(UIHelper.renderWidgitTitle(_entryStateCombo, Utils.getResourceString("GUI_SFBRM100_TYPE")));

        mainPanel.add(editPanel);
        mainPanel.add(Box.createVerticalGlue());

        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        buttonPanel.add(btnRefresh);

        btnAdd = new JButton("Add");
        buttonPanel.add(btnAdd);
        btnAdd.addActionListener(new ActionListener() {
            @SuppressWarnings("static-access")
            @Override
            public void actionPerformed(ActionEvent e) {
                addMacValue();
            }
        });

        btnEdit = new JButton("Edit");
        btnEdit.addActionListener(new ActionListener() {
            @SuppressWarnings("static-access")
            @Override
            public void actionPerformed(ActionEvent e) {
                editMacValue();
            }
        });
        buttonPanel.add(btnEdit);

        btnDelete = new JButton("Delete");
        buttonPanel.add(btnDelete);
        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                deleteMac();
            }
        });
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        mainPanel.setBorder(BorderFactory.createTitledBorder("MACs"));

        JPanel wholePanel = new JPanel();
        wholePanel.setLayout(new BoxLayout(wholePanel, BoxLayout.Y_AXIS));
        wholePanel.add(mainPanel);
        wholePanel.add(getFlushPanel());

        return wholePanel;
    }

    /**
     * The order of these entries matters: doFlushOperation turns index 0 into request code 2 and
     * index 1 into 3.
     */
    private FPComboBox _flushOperation = new FPComboBox(new String[] {"Flush All", "Flush All Dynamic"});
    private JTextField flushStatus;
    private JTextField failedReason;
    private JButton btnFlush;

    private JPanel getFlushPanel() {
        JPanel panFlushFdbs = new JPanel();
        panFlushFdbs.setLayout(new BoxLayout(panFlushFdbs, BoxLayout.Y_AXIS));
        panFlushFdbs.setBorder(BorderFactory.createTitledBorder("Flush FDBs"));

        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        _flushOperation.setToolTipText("Flush operations.");
        panel.add(UIHelper.renderWidgitTitle(_flushOperation, "Flush Operation"));

        flushStatus = Utils.createNonEditJTextField(10);
        panel.add(UIHelper.renderWidgitTitle(flushStatus, "Flush Status"));

        failedReason = Utils.createNonEditJTextField(10);
        panel.add(UIHelper.renderWidgitTitle(failedReason, "Failure Reason"));

        panFlushFdbs.add(panel);

        btnFlush = new JButton("Flush");
        JPanel panButton = Utils.createFixedHeightJPanel();
        panButton.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        panButton.add(btnFlush);
        btnFlush.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doFlushOperation();
            }
        });

        panFlushFdbs.add(panButton);

        return panFlushFdbs;

    }

    /**
     * Wraps the change in beginModifyMoByGui and saveAll. Because saveAll sits in finally, it also
     * runs when a check returns early. After the refresh, the new entry's ID is looked up in the
     * table model. Selecting its row fires the selection listener, which loads the entry back into
     * the edit fields.
     */
    protected void addMacValue() {
        MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
        MFidDb fid = new MFidDb();
        try {
            if (!checkMACAddressValues()) return;
            if (!assembleMac(fid)) return;
            card.addFidDb(fid, _macAddr.getText().trim().toUpperCase());
        } catch (Exception ex) {
            log.error("update MO values Error", ex);
            // Logged, then rethrown unchecked after the finally block has saved.
            throw new RuntimeException(ex);
        } finally {
            MOManager.getMainManager().saveAll();
        }

        updateUIValues();

        int index = macTableModule.getIndexByVid(fid.getFIDDbID());
        if (index >= 0) {
            macTable.getSelectionModel().setSelectionInterval(index, index);
        }
    }


    /**
     * Shows an error dialog and returns false on failure. Focus goes back to the MAC field only
     * when the format is wrong, not when the address is a duplicate.
     */
    private boolean checkMACAddressValues() {
        String macAddress = _macAddr.getText().trim();
        if (!UIUtils.isValidMacAddr(macAddress)) {
            String prompting = "The value must be a MAC address like 'XX-XX-XX-XX-XX-XX' (separated by '-').";
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    prompting, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            UIHelper.textFieldRequestFocus(_macAddr);
            return false;
        }
        // Rejects a MAC already present on the card. Both sides are compared without separators
        // and ignoring case.
        for (MFidDb macDb : card.getFidDbs().toArray(new MFidDb[0])) {
            if (normalizeMac(macDb.getFIDDbMacAddress()).equals(normalizeMac(macAddress))) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "A record with the same MAC Address already exists!", "Error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        return true;
    }

    /**
     * Removes dashes, colons and dots and upper-cases the rest, so "0a.1b" becomes "0A1B".
     */
    private static String normalizeMac(String mac) {
        return mac.replaceAll("[-:.]", "").toUpperCase();
    }

    @SuppressWarnings("static-access")
    protected void startHelpViewer() {
        // Chooses a help page from the first substring that matches the card name, tested in this
        // order. S-prefixed names open the page of the matching C name, and a name that matches
        // none opens nothing.
        if (card.getName().contains("C3220")) {
            Utils.startHelpViewer("C3220.html#CARD-MAC");
        } else if (card.getName().contains("C2220")) {
            Utils.startHelpViewer("C2220.html#CARD-MAC");
        } else if (card.getName().contains("C3221")) {
            Utils.startHelpViewer("C3221.html#CARD-MAC");
        }else if (card.getName().contains("C3231")) {
            Utils.startHelpViewer("C3231.html#CARD-MAC");
        }else if (card.getName().contains("S3220")) {
            Utils.startHelpViewer("C3220.html#CARD-MAC");
        } else if (card.getName().contains("S2220")) {
            Utils.startHelpViewer("C2220.html#CARD-MAC");
        }else if (card.getName().contains("C3230")) {
            Utils.startHelpViewer("C3230.html#CARD-MAC");
        }else if (card.getName().contains("S3230")) {
            Utils.startHelpViewer("C3230.html#CARD-MAC");
        }
    }


    @SuppressWarnings("static-access")
    protected void editMacValue() {
        // Edits the selected entry in place. With no selection, getSelectedRow is -1, the lookup
        // returns null and a warning is shown instead.
        MFidDb fidDb = macTableModule.getFidDb(macTable.getSelectedRow());
        if (fidDb != null) {
            if (!checkMACAddressEdited()) return;
            assembleMac(fidDb);
            card.editMac(fidDb);
            updateUIValues();
        } else {
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this), Utils
                    .getResourceString("GUI_MAC_SELECT_ERROR"), Utils
                    .getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        }
    }


    /**
     * The MAC address identifies an existing entry, so any change the field has recorded since the
     * entry was loaded blocks the edit. resetEditValues clears the flag after it fills the field,
     * so loading an entry does not count as a change.
     */
    private boolean checkMACAddressEdited() {
        if (_macAddr.isDocumentChanged()) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "MAC address cannot be changed on an existing record!", "Warning", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Copies the edit fields into the given entry only after both checks pass. On failure it shows
     * a warning, returns false and leaves the entry as it was.
     */
    private boolean assembleMac(MFidDb fidDb) {
        if (fidDb == null)
            return false;
        // check for dynamic saveAsEntry.
        if(((IonFIDDbEntryType)_entryStateCombo.getSelectedItem()).getValue() == IonFIDDbEntryType.Dynamic.getValue()){
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this),
                    "Dynamic cann't be edited or added.",
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        // check for Multi Cast address
        StringTokenizer st = new StringTokenizer(_macAddr.getText().trim(),
                "-:.", false);
        if(Integer.parseInt(st.nextToken(), 16) != 1 &&
           ((IonFIDDbEntryType)_entryStateCombo.getSelectedItem()).getValue() == IonFIDDbEntryType.StaticNRL.getValue()){
             JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                "Static Non Rate Limit entry must have a multiple cast MAC address!",
                Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                JOptionPane.WARNING_MESSAGE);
            return false;
       }
        // The stored MAC keeps the separators as typed, trimmed and upper-cased.
        fidDb.setFIDDbMacAddress(_macAddr.getText().trim().toUpperCase());
        // Converts the port list index to a port number, so "Port1" at index 0 is stored as 1. The
        // priority index is stored directly as the priority.
        fidDb.setFIDDbConnPort(_connPort.getSelectedIndex() + 1);
        fidDb.setFIDDbPriority(_priorityCombo.getSelectedIndex());

        fidDb.setFIDDbEntryType(((IonFIDDbEntryType) _entryStateCombo.getSelectedItem()).getValue());

        return true;
    }

    /**
     * Resets every field first, so a null entry leaves the defaults in place.
     */
    private void resetEditValues(MFidDb fidDb) {
        clearEditValues();
        if (fidDb == null)
            return;
        // init _macAddr with suitable format.
        fdbId.setText(fidDb.getFIDDbID().toString());
        _macAddr.setText(fidDb.getFIDDbMacAddress().toUpperCase());
        OctetString.fromHexString(
                fidDb.getFIDDbMacAddress().toUpperCase(), ':')
                .toHexString('-');
        // Clears the change flag after the programmatic setText, so only edits the user makes
        // afterwards count.
        _macAddr.resetChangedStatus();
        if (fidDb.getFIDDbConnPort() != null) {
            _connPort.setSelectedValue(fidDb.getFIDDbConnPort());
        }
        _entryStateCombo.setSelectedItem(IonFIDDbEntryType
                .fromInteger(fidDb.getFIDDbEntryType()));
        _priorityCombo.setSelectedIndex(fidDb.getFIDDbPriority());
    }

    /**
     * Uses the same begin and saveAll pairing as addMacValue. The edit fields are cleared
     * afterwards because they still hold the deleted entry.
     */
    private void deleteMac() {
        MFidDb fidDb = macTableModule.getMacTableModel(macTable
                .getSelectedRow());
        if (fidDb != null) {
            MOManager.getMainManager()
            .beginModifyMoByGui(
                    " set varibles from GUI for " + this);
            try {
                card.deleteMac(fidDb);
            } catch (Exception ex) {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            } finally {
                MOManager.getMainManager().saveAll();
            }
            updateUIValues();
            clearEditValues();
        } else {

            // Shown when no row is selected or the selected row is past the end of the list.
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this), Utils
                    .getResourceString("GUI_SM8002TG_MAC_SELECT_VLAN"), Utils
                    .getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);

        }

    }

    private void clearEditValues() {
        fdbId.setText("0");
        _macAddr.setText("00-00-00-00-00-00");
        _macAddr.resetChangedStatus();
        _connPort.setSelectedIndex(0);
        _entryStateCombo.setSelectedIndex(0);
        _priorityCombo.setSelectedIndex(0);
    }

    /**
     * Turns the chosen menu entry into a request code, sets it on the flush object, sends the SNMP
     * set and schedules discovery. An index other than 0 or 1 returns without sending, but the
     * finally block still runs saveAll.
     */
    private void doFlushOperation() {
        MFidDbFlush fidDbFlush = card.getFidDbFlush();
        try {
            int flushOperation;
            int selectedIndex = _flushOperation.getSelectedIndex();
            // Index 0 ("Flush All") gives 2, index 1 ("Flush All Dynamic") gives 3, and anything
            // else gives -1.
            flushOperation = (selectedIndex == 0) ? 2 : (selectedIndex == 1) ? 3 : -1;
            if (flushOperation == -1) {
                return;
            }
            fidDbFlush.setFlushOperation(flushOperation);
            fidDbFlush.sendSnmpSetManually();
            fidDbFlush.scheduleDiscovery();
        } catch (Exception ex) {
            log.error("update MO values Error", ex);
            throw new RuntimeException(ex);
        } finally {
            MOManager.getMainManager().saveAll();
        }
        // Shows the flush status and failure reason the flush object currently holds. Values that
        // change later arrive through onEvent.
        updateUIValues();
    }

    /**
     * Event handler for MO Event
     *
     * @param event
     */
    public void onEvent(final MOEvent event) {
        // Only attribute changes and entry additions or removals refresh the view. The refresh is
        // queued with invokeLater so the Swing components are updated on the event thread. Both
        // branches refresh the same way whether or not a row is selected.
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    int selectedRow = macTable.getSelectedRow();
                    if (selectedRow >= 0) {
                        updateUIValues();
                    } else
                    {
                        updateUIValues();
                        if(event.getChild() instanceof MFidDb) {
                        }
                    }
                }
            });
        }
        // Listener bookkeeping runs at once on the calling thread and does not wait for the queued
        // refresh. This way a newly added entry's later attribute changes also reach onEvent.
        if(event.getChild() instanceof  MFidDb) {
            if(event.getId() == MOEvent.EventChildRemoved) {
                this.removeMOListener((MFidDb)event.getChild());
            }
            if(event.getId() == MOEvent.EventChildAdded) {
                this.addMOListener((MFidDb)event.getChild());
            }
        }
    }


    /**
     * Gives the table model a new LinkedList copy of the card's entries, so the model does not
     * share the card's collection. The table is then told that every row changed. The flush fields
     * are blanked first, so a missing flush object or a null status leaves them empty.
     */
    public void updateUIValues() {
        if (this.macTableModule != null && this.card.getFidDbs() != null) {
            Collection<MFidDb> fidDb = this.card.getFidDbs();
            if (fidDb != null) {
                macTableModule.setFidDbs(new LinkedList<MFidDb>(fidDb));
                macTableModule.fireTableDataChanged();
            }
        }
        MFidDbFlush fidDbFlush = card.getFidDbFlush();

        flushStatus.setText("");
        failedReason.setText("");
        if (fidDbFlush != null) {
            Integer flushOperationStatus = fidDbFlush.getFlushOperationStatus();

            if (flushOperationStatus != null) {
                // Status 2 shows "Success", 3 shows "Failure", 4 shows "In Progress", and any
                // other non-null value shows "Unknown".
                flushStatus
                        .setText((flushOperationStatus == 2) ? "Success" :
                            (flushOperationStatus == 3) ? "Failure" :
                                (flushOperationStatus == 4) ? "In Progress" : "Unknown");
            }
            String failureReason = fidDbFlush.getFlushOperationFailureReason();
            failedReason.setText((failureReason == null) ? "" : failureReason);
        }
        // Resets the inherited change flag once the view matches the model.
        uiChanged = false;
    }


    // table model class
    protected class MacTableModel extends AbstractTableModel {

        /**
         * getRowCount always reports this many rows, whatever the number of entries. Rows past the
         * end of the list get null from getValueAt and show as empty. Selecting such a row makes
         * getFidDb return null.
         */
        private static final int ROW_COUNT = 200;
        /**
         * The order here must match the cases in getValueAt and the column widths set in
         * getMainPanel.
         */
        final String[] columnNames = {"FDB ID", "MAC Address", "Connected Port", "Priority", "Entry Type"}; // use
        // for
        // display
        // in
        // table
        private List<MFidDb> fidDbs = new LinkedList<MFidDb>();

        public MacTableModel() {
            for (MFidDb fiddb : fidDbs) {
                fidDbs.add(fiddb);
            }
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return ROW_COUNT;
        }

        public String getColumnName(int column) {
            if (column < 0 || column >= getColumnCount())
                return super.getColumnName(column);
            return columnNames[column];
        }

        /**
         * Returns the entry at the given row, or null for any index outside the list, including -1
         * when no row is selected.
         */
        public MFidDb getMacTableModel(int index) {
            if (fidDbs == null)
                return null;
            if (index >= 0 && index < fidDbs.size())
                return fidDbs.get(index);
            return null;

        }

        /**
         * Linear scan that returns the position of the first entry whose ID equals vid, or -1 if
         * none matches. addMacValue uses it to find the row to select.
         */
        public int getIndexByVid(int vid) {
            if (fidDbs == null)
                return -1;
            int index = 0;
            for (MFidDb fidDb : fidDbs) {
                if (fidDb.getFIDDbID() == vid)
                    return index;
                index++;
            }
            return -1;
        }


        /**
         * Column 1 turns the colon-separated hex address into a dash-separated upper-case form:
         * "0a:1b:2c:3d:4e:5f" becomes "0A-1B-2C-3D-4E-5F". Column 4 maps the stored integer to its
         * IonFIDDbEntryType. Any column outside 0 to 4 yields null.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex < 0 || rowIndex >= fidDbs.size())
                return null;
            Object result = null;
            MFidDb value = fidDbs.get(rowIndex);
            if (value == null)
                return null;

            switch (columnIndex) {
            case 0:
                result = value.getFIDDbID();
                break;
            case 1:
                if (value.getFIDDbMacAddress() != null) {
                    result = OctetString.fromHexString(
                            value.getFIDDbMacAddress(), ':')
                            .toHexString('-').toUpperCase();
                } else {
                    result = "";
                }
                break;
            case 2:
                result = value.getFIDDbConnPort();
                break;
            case 3:
                result = value.getFIDDbPriority();
                break;
            case 4:
                IonFIDDbEntryType entryType = IonFIDDbEntryType
                .fromInteger(value.getFIDDbEntryType());
                result = entryType;
                break;
            }
            return result;
        }

        /**
         * Same bounds handling as getMacTableModel. The selection listener and the Edit button
         * read the selected entry through this method.
         */
        public MFidDb getFidDb(Integer rowIndex) {
            if (fidDbs == null)
                return null;
            if (rowIndex >= 0 && rowIndex < fidDbs.size())
                return fidDbs.get(rowIndex);
            return null;

        }

        /**
         * Replaces the list by reference and fires no event of its own, so the caller must fire
         * one afterwards, as updateUIValues does.
         */
        public void setFidDbs(List<MFidDb> fidDb) {
            this.fidDbs = fidDb;
        }

    }
}
