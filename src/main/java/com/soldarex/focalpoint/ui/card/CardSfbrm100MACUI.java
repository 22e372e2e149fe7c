/*
 * Shows a card's MAC forwarding table in a one-column Swing table and lets the user edit, add or
 * delete entries and pick an address-table flush mode. Selecting a row copies that entry's values
 * from the fwdCopy snapshot into the edit fields. updateUIValues rebuilds the snapshot and the
 * table from card.getFwdTable(), and updateMOValues writes the fields back, matching an entry by
 * the SNMP index "0.0." plus the converted MAC. MO events from the card, its entries and its
 * switch entry trigger a refresh on the event thread, and the user is asked first if edits are
 * pending.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmForwardEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.mo.util.MoUtility;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is a component for providing the MAC forwarding entry functionality.
 */
public class CardSfbrm100MACUI extends SAAbstractUI {

    private final static Log log = LogFactory.getLog(CardSfbrm100MACUI.class);

    /**
     * Width in columns of the MAC text field; COLUMNS2 is the width of the port field.
     */
    private static final int COLUMNS = 10;
    private static final int COLUMNS2 = 5;
    /**
     * Upper limit on table rows; entries beyond the first 200 of the snapshot are never shown.
     */
    private static final int MAX_MAC = 200;
    private static final int MAX_TABLE_COLUMNS = 1;

    private JTable _macTable = null;
    /**
     * The JTable built from this array reads it directly, so updateMAC rewrites the cells and then
     * repaints instead of replacing the model.
     */
    private Object[][] _macData;

    private JTextField _macAddr;
    private JTextField _connPort;
    private JComboBox _priorityCombo;
    private JComboBox _entryStateCombo;
    private JComboBox _flushATUCombo;

    private JButton btnDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));

    /**
     * Taken from card.getInfo(1) and may be null, which is why the flush setting and the UI
     * refresh check it before use.
     */
    private PSfbrmInfo info;
    private MSfbrm card;

    /**
     * The card is stored before initComponents runs, because the listeners built there read it.
     * Editable components are registered afterwards because the fields are still null until
     * initComponents creates them.
     */
    public CardSfbrm100MACUI(MSfbrm card) {
        super(card);
        this.card = card;
        info = card.getInfo(1);
        initComponents();
        registerEditableComponents();
    }

    private void initComponents() {
        JPanel mainPanel = Utils.createFixedHeightJPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        String[] colHeads = new String[]{
                Utils.getResourceString("GUI_SFBRM100_MAC_ADDR")
        };

        _macData = new Object[MAX_MAC][MAX_TABLE_COLUMNS];

        _macTable = new JTable(_macData, colHeads);
        Dimension viewportSize = _macTable.getPreferredScrollableViewportSize();
        // Sizes the viewport to 16 rows; for example, a row height of 16 and a margin of 1 give 17
        // * 16 = 272 pixels.
        viewportSize.height = (_macTable.getRowHeight() + _macTable.getRowMargin()) * 16;
        viewportSize.width = 400;
        _macTable.setPreferredScrollableViewportSize(viewportSize);
        _macTable.setEnabled(true);

        _macTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (card == null)
                    return;

                // Intermediate events fired while a selection is still changing are skipped, so
                // the fields load once per final selection.
                if (!e.getValueIsAdjusting()) {
                    int selIdx = _macTable.getSelectedRow();
                    if (selIdx < 0)
                        return;

                    // Rows past the snapshot are blank. Selecting one clears only the MAC field so
                    // a new address can be typed, and the port, priority and type keep their
                    // previous values.
                    if (selIdx < fwdCopy.length) {
                        PSfbrmForwardEntry ve = fwdCopy[selIdx];
                        _macAddr.setText(ve.getMacAddress().toUpperCase());
                        _connPort.setText(ve.getConnPort().toString());
                        // The combo holds Priority0 to Priority7, so the index equals the priority
                        // value.
                        _priorityCombo.setSelectedIndex(ve.getPriority());
                        // Entry types are 1-based: type 1 selects index 0 (static) and type 4
                        // selects index 3 (dynamic).
                        _entryStateCombo.setSelectedIndex(ve.getEntryType() - 1);
                    } else {
                        _macAddr.setText(""); // new values to enter
                    }
                    // The fields were filled by code rather than by the user, so they do not count
                    // as unsaved edits.
                    uiChanged = false;
                }
            }
        });


        JPanel tableBox = new JPanel();

        JScrollPane macTabPanl = new JScrollPane(_macTable);
        tableBox.add(macTabPanl);
        JPanel fieldsPanel = new JPanel(new GridLayout2(1, 4, 1, 1));

        // MAC address
        JPanel idGrpBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR"));
        _macAddr = new JTextField("00:00:00:00:00:00", COLUMNS);
        _macAddr.setToolTipText(Utils.getResourceString("GUI_SFBRM100_MAC_ADDR_TOOLTIP"));
        idGrpBox.add(_macAddr);
        fieldsPanel.add(idGrpBox);

        // Connection port
        JPanel connPortBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_CONN_PORT"));
        _connPort = new JTextField("1", COLUMNS2);
        _connPort.setToolTipText(Utils.getResourceString("GUI_SFBRM100_CONN_PORT_TOOLTIP"));
        connPortBox.add(_connPort);
        fieldsPanel.add(connPortBox);

        // Priority
        JPanel priorityBox = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"));
        _priorityCombo = new JComboBox();

        priorityBox.add(_priorityCombo);
        _priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));
        // Eight items whose index matches the stored priority 0 to 7.
        for (int i = 0; i <= 7; i++)
            _priorityCombo.addItem("Priority" + i);
        _priorityCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _priorityCombo.setBackground(Color.white);
        fieldsPanel.add(priorityBox);

        // Entry state
        JPanel entryStateBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_ENTRY"));
        _entryStateCombo = new JComboBox();
        entryStateBox.add(_entryStateCombo);
        _entryStateCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_ENTRY_TOOLTIP"));
        // Item order matters: modifyMac writes the selected index plus 1 as the entry type.
        _entryStateCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ENTRY_STATIC"));
        _entryStateCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ENTRY_STATIC_NRL"));
        _entryStateCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ENTRY_STATIC_PA"));
        _entryStateCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ENTRY_DYNAMIC"));
        _entryStateCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _entryStateCombo.setBackground(Color.white);
        fieldsPanel.add(entryStateBox);

        // Flush ATU Database
        JPanel flushATUBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_FLUSH_ATU_DB_LBL"));
        _flushATUCombo = new JComboBox();
        flushATUBox.add(_flushATUCombo);
        _flushATUCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_FLUSH_ATU_DB_TOOLTIP"));
        // The stored flush value is the index plus 1, so the third item writes 3.
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_ALL"));
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_NONSTAT"));
        _flushATUCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_DO_NOTHING"));
        _flushATUCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _flushATUCombo.setBackground(Color.white);

        JPanel flushPanel = new JPanel();
        flushPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        flushPanel.add(flushATUBox);
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnDelete);
        buttonPanel.add(btnHelp);

        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes the MAC converted by MoUtility.hextodecMAC; deleteMac adds the "0.0."
                // prefix to form the SNMP index.
                deleteMac(MoUtility.hextodecMAC(_macAddr.getText()));
            }
        });

        mainPanel.add(tableBox);
        mainPanel.add(fieldsPanel);
        mainPanel.add(flushPanel);
        mainPanel.add((buttonPanel));
        add(mainPanel);
    }

    /**
     * Updates every live entry whose SNMP index matches the typed MAC, or adds a new entry when
     * none matches. A port that is not a number makes Integer.valueOf throw NumberFormatException
     * before any change is recorded.
     */
    public void modifyMac() {
        if (card == null)
            return;

        PSfbrmForwardEntry ad;
        boolean exist = false;

        Collection<PSfbrmForwardEntry> macs = card.getFwdTable();
        if (macs == null)
            return;

        for (Iterator<PSfbrmForwardEntry> iterator = macs.iterator(); iterator.hasNext();) {
            ad = iterator.next();
            String addr = "0.0." + MoUtility.hextodecMAC(_macAddr.getText());
            if (ad.getSnmpIndex().equals(addr)) {
                ad.setConnPort(Integer.valueOf(_connPort.getText()));
                ad.setPriority(_priorityCombo.getSelectedIndex());
                ad.setEntryType(_entryStateCombo.getSelectedIndex() + 1);
                exist = true;

            }
        }
        if (!exist) {
            // The new entry is added with the MAC text exactly as typed. save() is then queued on
            // the event thread instead of being called inline.
            card.addForwardEntry(_macAddr.getText());
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    save();
                }
            });
        } else {
            // An existing entry was changed, so only the table is redrawn and the current
            // selection is kept.
            updateMAC(true);
        }
    }

    /**
     * Saves the user entered values to MO.
     */
    @Override
    public void updateMOValues() {
        if (info != null) {
            // The flush combo index is 0-based and the stored value is 1-based.
            info.getSwEntry().setFlushFdb(_flushATUCombo.getSelectedIndex() + 1);
        }
        modifyMac();

        uiChanged = false;
    }

    private void registerEditableComponents() {
        registerEditableComponent(_macAddr);
        registerEditableComponent(_connPort);
        registerEditableComponent(_priorityCombo);
        registerEditableComponent(_entryStateCombo);
        registerEditableComponent(_flushATUCombo);
    }

    /**
     * Snapshot of the forwarding table: row i of the table shows fwdCopy[i]. It starts empty so
     * the selection listener finds no entries before the first refresh.
     */
    private PSfbrmForwardEntry[] fwdCopy = new PSfbrmForwardEntry[0];

    private void updateMAC() {
        updateMAC(false);
    }

    private void updateMAC(boolean onlyTable) {

        // Clears all 200 rows first so entries removed since the last refresh do not stay on
        // screen.
        for (int i = 0; i < MAX_MAC; i++) {
            _macData[i][0] = null;
        }
        int i = 0;

        // Collection.toArray fills the passed array when it is large enough, so an array of the
        // same size is reused; otherwise a new array of the exact size is allocated.
        if (fwdCopy.length == card.getFwdTable().size())
            fwdCopy = card.getFwdTable().toArray(fwdCopy);
        else
            fwdCopy = card.getFwdTable().toArray(new PSfbrmForwardEntry[card.getFwdTable().size()]);

        for (PSfbrmForwardEntry ve : fwdCopy) {
            if (i >= MAX_MAC)
                break;
            _macData[i++][0] = ve.getMacAddress().toUpperCase();
        }
        if (_macTable != null) {
            // A full refresh selects row 0, which fires the selection listener and loads the first
            // entry into the fields. With an empty table, row 0 falls past the snapshot, so the
            // MAC field is cleared.
            if (!onlyTable) {
                _macTable.getSelectionModel().clearSelection();
                _macTable.getSelectionModel().setSelectionInterval(0, 0);
            }

            _macTable.repaint();
        }

        uiChanged = false;
    }

    public void deleteMac(String macAddr) {
        // Deleting works on the snapshot, so nothing can be deleted before the first refresh has
        // filled it.
        if (fwdCopy == null || fwdCopy.length == 0)
            return;

        for (PSfbrmForwardEntry mac : fwdCopy) {
            PSfbrmForwardEntry ad = mac;
            String id = "0.0." + macAddr;
            // Every snapshot entry whose index matches calls deleteSelf.
            if (ad.getSnmpIndex().equals(id)) {
                ad.deleteSelf();
            }
        }
    }

    /**
     * Updates UI from MO values.
     */
    @Override
    public void updateUIValues() {
        if (info != null) {
            updateMAC();
            // The 1-based stored flush value becomes a 0-based index; for example, 2 selects the
            // second item.
            _flushATUCombo.setSelectedIndex(info.getSwEntry().getFlushFdb() - 1);
        }
        uiChanged = false;
    }

    public MSfbrm getCard() {
        return card;
    }

    /**
     * Listens to the card, each current forwarding entry and the switch entry, so a change to any
     * of them reaches onEvent.
     */
    public void addMOListeners() {
        if (card != null) {
            addMOListener(card);
            Collection<PSfbrmForwardEntry> macs = card.getFwdTable();
            if (macs != null) {
                for (PSfbrmForwardEntry mac : macs) {
                    addMOListener(mac);
                }
            }
        }
        if (info != null) {
            addMOListener(info.getSwEntry());
        }
    }

    public void onEvent(final MOEvent event) {
        // Attribute changes and child additions or removals all trigger a full UI refresh.
        if ((event.getId() == MOEvent.EventAttributeChanged)
                || (event.getId() == MOEvent.EventChildAdded)
                || (event.getId() == MOEvent.EventChildRemoved)
                ) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // With unsaved edits, the UI refreshes only when the MO-changed dialog returns
                    // 0; otherwise the user's edits stay in the fields.
                    if (uiChanged) {
                        if (UIUtils.showMOChangedMsg() == 0)
                            updateUIValues();
                    } else {
                        updateUIValues();
                    }
                }
            });
        }
        // Keeps the listener set in step with the table's children, so entries added later also
        // report their attribute changes.
        if (event.getChild() instanceof MObject) {
            if (event.getId() == MOEvent.EventChildRemoved)
                removeMOListener((MObject) event.getChild());
            if (event.getId() == MOEvent.EventChildAdded)
                addMOListener((MObject) event.getChild());
        }
    }

    /**
     * @return a description for the card managed by this UI.
     */
    public String getDescription() {
        // Joins the card model, the standalone group label and the MAC tab label with
        // DESC_CARD_SEPARATOR.
        return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_MAC");
    }
}
