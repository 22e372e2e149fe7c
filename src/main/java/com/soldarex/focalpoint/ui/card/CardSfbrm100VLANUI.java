/*
 * Shows and edits the VLAN table of an MSfbrm card: a fixed 50-row JTable lists a snapshot of the
 * card's VLAN entries, and choosing a row loads that entry into the ID field and combo boxes below
 * it. Saving goes through updateMOValues, which writes the flush choice to the switch entry and
 * then either updates the entry whose SNMP index matches the typed ID or adds a new one. Model
 * events from the card, its entries and the switch entry are queued onto the Swing event thread
 * and refresh the view, asking first when the user has unsaved edits. uiChanged is cleared after
 * each load and save, so that only user edits count as changes.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmVlanEntry;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.UIUtils;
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

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardSfbrm100VLANUI extends SAAbstractUI {
    private static final Log log = LogFactory.getLog(CardSfbrm100VLANUI.class);
    /**
     * Width, in text columns, of the VLAN ID field.
     */
    private static final int COLUMNS = 10;
    /**
     * Fixed row count of _vlanData. updateVLANTable writes one row per entry up to this count;
     * entries beyond it get no row.
     */
    private static final int MAX_VLAN = 50;
    /**
     * Matches the five column headings built in initComponents; each row of _vlanData holds the
     * ID, override text, priority, tag 1 text and tag 2 text in that order.
     */
    private static final int MAX_TABLE_COLUMNS = 5;

    private JTable _vlanTable = null;
    /**
     * The JTable built on this array reads it directly, so refreshes write into it in place
     * instead of replacing the table model.
     */
    private Object[][] _vlanData;

    private JTextField _vlanID;
    private FPComboBox _priOverrideCombo;
    private JComboBox _priorityCombo;
    private JComboBox _tag1Combo;
    private JComboBox _tag2Combo;
    private JComboBox _flushDBCombo;
    private JButton btnDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
    /**
     * Taken from card.getInfo(1) once in the constructor; it holds the flush-VLAN-database setting
     * and is listened to in addMOListeners.
     */
    private PSfbrmSwEntry swEntry;
    /**
     * Typed reference to the card given to the superclass, used for the VLAN-specific calls
     * getVlanTable, addVlanEntry, getInfo and getLongModel.
     */
    private MSfbrm card;

    /**
     * registerEditableComponents needs the editor fields that initComponents creates, so it must
     * run second.
     */
    public CardSfbrm100VLANUI(MSfbrm card) {
        super(card);
        this.card = card;
        this.swEntry = card.getInfo(1).getSwEntry();
        initComponents();
        registerEditableComponents();
    }

    private void initComponents() {
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new BoxLayout(panel0, BoxLayout.Y_AXIS));
        this.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        JPanel pan1 = new JPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        _vlanData = new Object[MAX_VLAN][MAX_TABLE_COLUMNS];

        String colHeads[] = new String[]{
                Utils.getResourceString("GUI_SFBRM100_VLAN_ID"),
                Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"),
                Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"),
                Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 1",
                Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 2",
        };

        _vlanTable = new JTable(_vlanData, colHeads);
        Dimension vps = _vlanTable.getPreferredScrollableViewportSize();
        // The viewport shows 16 rows, so with an example row height of 16 and a margin of 1 it is
        // (16 + 1) × 16 = 272 pixels tall.
        vps.height = (_vlanTable.getRowHeight() + _vlanTable.getRowMargin()) * 16;
        // 600 is the sum of the preferred column widths set below (75 + 100 + 75 + 175 + 175), so
        // with auto-resize off all five columns fit the viewport width.
        vps.width = 600;
        _vlanTable.setPreferredScrollableViewportSize(vps);

        _vlanTable.setEnabled(true);
        _vlanTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _vlanTable.getColumnModel().getColumn(0).setPreferredWidth(75);
        _vlanTable.getColumnModel().getColumn(1).setPreferredWidth(100);
        _vlanTable.getColumnModel().getColumn(2).setPreferredWidth(75);
        _vlanTable.getColumnModel().getColumn(3).setPreferredWidth(175);
        _vlanTable.getColumnModel().getColumn(4).setPreferredWidth(175);

        // Loads the selected entry into the editors. The combo index is the stored code minus one
        // for the override and both tags (tag code 3 selects index 2), while priority 0 to 7 maps
        // straight to index 0 to 7.
        _vlanTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (card != null) {
                    // Skips the intermediate events fired while a selection is still being
                    // dragged.
                    if (!e.getValueIsAdjusting()) {
                        int selIdx = _vlanTable.getSelectedRow();
                        if (selIdx < 0)
                            return;

                        // Rows past the snapshot are blank table rows; choosing one clears only
                        // the ID, and the combos keep the previous entry's values.
                        if (selIdx < vlanCopy.length) {
                            PSfbrmVlanEntry ve = vlanCopy[selIdx];
                            _vlanID.setText(ve.getVID().toString());
                            _priOverrideCombo.setSelectedIndex(ve.getVIDPriOverride() - 1);
                            _priorityCombo.setSelectedIndex(ve.getVIDPriority());
                            _tag1Combo.setSelectedIndex(ve.getMemTagPort1() - 1);
                            _tag2Combo.setSelectedIndex(ve.getMemTagPort2() - 1);
                        } else {
                            _vlanID.setText("");
                        }
                        // Reset so that values loaded from the model are not taken as user edits.
                        uiChanged = false;
                    }
                }
            }
        });

        JScrollPane CountersPane = new JScrollPane(_vlanTable);
        pan1.add(CountersPane);

//		General row
        JPanel pan2 = new JPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        JPanel idGrpBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_ID"));
        _vlanID = new JTextField(COLUMNS);
        _vlanID.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_ID_TOOLTIP"));
        idGrpBox.add(_vlanID);
        pan2.add(idGrpBox);

        JPanel priOverBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"));
        _priOverrideCombo = new FPComboBox();
        priOverBox.add(_priOverrideCombo);
        _priOverrideCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER_TOOLTIP"));
        _priOverrideCombo.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
        _priOverrideCombo.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
        _priOverrideCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _priOverrideCombo.setBackground(Color.white);
        pan2.add(priOverBox);

        JPanel priorityBox = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"));
        _priorityCombo = new JComboBox();
        priorityBox.add(_priorityCombo);
        _priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));
        // Eight items for priorities 0 to 7; the item index is the stored priority itself.
        for (int i = 0; i <= 7; i++) {
            _priorityCombo.addItem(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + i);
        }
        _priorityCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _priorityCombo.setBackground(Color.white);
        pan2.add(priorityBox);

        JPanel pan3 = new JPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        JPanel tag1Box = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 1");
        _tag1Combo = new JComboBox();
        tag1Box.add(_tag1Combo);
        _tag1Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        // Item order follows the stored tag codes 1 to 5, so the item index is the code minus one
        // in both directions.
        _tag1Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_UNMOD"));
        _tag1Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_UNTAG"));
        _tag1Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_TAG"));
        _tag1Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_NOT_MEMBER"));
        _tag1Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_NA"));
        _tag1Combo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _tag1Combo.setBackground(Color.white);
        pan3.add(tag1Box);

        JPanel tag2Box = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 2");
        _tag2Combo = new JComboBox();
        tag2Box.add(_tag2Combo);
        _tag2Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        _tag2Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_UNMOD"));
        _tag2Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_UNTAG"));
        _tag2Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_TAG"));
        _tag2Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_NOT_MEMBER"));
        _tag2Combo.addItem(Utils.getResourceString("GUI_SFBRM100_EGRESS_NA"));
        _tag2Combo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _tag2Combo.setBackground(Color.white);
        pan3.add(tag2Box);

        JPanel pan4 = new JPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JPanel flushBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_FLUSH_VLAN"));
        _flushDBCombo = new JComboBox();
        flushBox.add(_flushDBCombo);
        _flushDBCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        // Index 0 (flush) is stored as 1 and index 1 (do nothing) as 2.
        _flushDBCombo.addItem(Utils.getResourceString("GUI_SFBRM100_FLUSH"));
        _flushDBCombo.addItem(Utils.getResourceString("GUI_SFBRM100_ATU_FLUSH_DO_NOTHING"));
        _flushDBCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _flushDBCombo.setBackground(Color.white);
        pan4.add(flushBox);

        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnDelete);
        buttonPanel.add(btnHelp);

        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                deleteVlan();
            }
        });

        panel0.add(pan1);
        panel0.add(pan2);
        panel0.add(pan3);
        panel0.add(pan4);
        panel0.add(buttonPanel);
        this.add(panel0);
    }

    /**
     * Reloads the table, which reselects row 0 and so refreshes the editors, then shows the flush
     * setting with code 1 or 2 mapped to index 0 or 1.
     */
    @Override
    public void updateUIValues() {
        if (card != null && swEntry != null) {
            updateVLANTable();

            _flushDBCombo.setSelectedIndex(swEntry.getFlushVlandb() - 1);
        }
        this.uiChanged = false;
    }

    private void registerEditableComponents() {
        registerEditableComponent(_vlanID);
        registerEditableComponent(_priOverrideCombo);
        registerEditableComponent(_priorityCombo);
        registerEditableComponent(_tag1Combo);
        registerEditableComponent(_tag2Combo);
        registerEditableComponent(_flushDBCombo);
    }

    /**
     * Snapshot of the card's VLAN entries from the last table refresh. Table row i and the
     * selection index both refer to vlanCopy[i], so it must be rebuilt together with _vlanData.
     */
    private PSfbrmVlanEntry vlanCopy[] = new PSfbrmVlanEntry[0];

    private void updateVLANTable() {
        updateVLANTable(false);
    }

    /**
     * onlyTable true keeps the current selection, so an edited row stays selected; false reselects
     * row 0 and reloads the editors from it.
     */
    private void updateVLANTable(boolean onlyTable) {
        // Clears every row first, so rows left over from a longer earlier list show empty.
        for (int i = 0; i < MAX_VLAN; i++) {
            for (int j = 0; j < MAX_TABLE_COLUMNS; j++) {
                _vlanData[i][j] = null;
            }
        }

//		Display VLAN entries.
        int i = 0;
        // Collection.toArray fills the array it is given when that array is large enough, so an
        // unchanged size reuses the old array and any other size gets a new array of exactly that
        // size.
        if (vlanCopy.length == card.getVlanTable().size()) {
            vlanCopy = card.getVlanTable().toArray(vlanCopy);
        } else {
            vlanCopy = card.getVlanTable().toArray(new PSfbrmVlanEntry[card.getVlanTable().size()]);
        }

        for (PSfbrmVlanEntry ve : vlanCopy) {
            // Entries past MAX_VLAN stay in vlanCopy but get no row.
            if (i >= MAX_VLAN) {
                break;
            }
            _vlanData[i][0] = ve.getVID();

            int overRide = ve.getVIDPriOverride();
            // Override code 1 reads as enabled; any other value, including 2, reads as disabled.
            if (overRide == 1) {
                _vlanData[i][1] = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
            } else {
                _vlanData[i][1] = Utils.getResourceString("GUI_COMMON_CHKBOX_DISABLED");
            }

            _vlanData[i][2] = ve.getVIDPriority();

            // Codes 1 to 4 each pick a label; any other value, such as 5 or 0, shows the
            // not-applicable label.
            int tag1 = ve.getMemTagPort1();
            if (tag1 == 1) {
                _vlanData[i][3] = Utils.getResourceString("GUI_SFBRM100_EGRESS_UNMOD");
            } else if (tag1 == 2) {
                _vlanData[i][3] = Utils.getResourceString("GUI_SFBRM100_EGRESS_UNTAG");
            } else if (tag1 == 3) {
                _vlanData[i][3] = Utils.getResourceString("GUI_SFBRM100_EGRESS_TAG");
            } else if (tag1 == 4) {
                _vlanData[i][3] = Utils.getResourceString("GUI_SFBRM100_EGRESS_NOT_MEMBER");
            } else {
                _vlanData[i][3] = Utils.getResourceString("GUI_SFBRM100_EGRESS_NA");
            }

            int tag2 = ve.getMemTagPort2();
            if (tag2 == 1) {
                _vlanData[i][4] = Utils.getResourceString("GUI_SFBRM100_EGRESS_UNMOD");
            } else if (tag2 == 2) {
                _vlanData[i][4] = Utils.getResourceString("GUI_SFBRM100_EGRESS_UNTAG");
            } else if (tag2 == 3) {
                _vlanData[i][4] = Utils.getResourceString("GUI_SFBRM100_EGRESS_TAG");
            } else if (tag2 == 4) {
                _vlanData[i][4] = Utils.getResourceString("GUI_SFBRM100_EGRESS_NOT_MEMBER");
            } else {
                _vlanData[i][4] = Utils.getResourceString("GUI_SFBRM100_EGRESS_NA");
            }
            i++;
        }

        // Clearing and then selecting row 0 fires the selection listener even when row 0 was
        // already selected. That loads the first entry into the editors, or clears the ID when the
        // list is empty.
        if (_vlanTable != null) {
            if (!onlyTable) {
                _vlanTable.getSelectionModel().clearSelection();
                _vlanTable.getSelectionModel().setSelectionInterval(0, 0);
            }
            // Needed because _vlanData was changed in place, without table model events.
            _vlanTable.repaint();
        }

        this.uiChanged = false;
    }

    public MSfbrm getCard() {
        return card;
    }

    /**
     * Listens to the card, to each VLAN entry present now and to the switch entry; children added
     * or removed later are tracked in onEvent.
     */
    @Override
    public void addMOListeners() {
        if (card != null) {
            this.addMOListener(card);
            Collection<PSfbrmVlanEntry> vlans = card.getVlanTable();
            if (vlans != null) {
                for (PSfbrmVlanEntry vlan : vlans) {
                    addMOListener(vlan);
                }
            }
        }
        this.addMOListener(swEntry);
    }

    /**
     * Writes the flush choice, then the VLAN editors through modifyVlan. uiChanged is cleared even
     * when modifyVlan returns early on a non-numeric ID.
     */
    @Override
    public void updateMOValues() {
        if (card != null) {
            swEntry.setFlushVlandb(_flushDBCombo.getSelectedIndex() + 1);
        }
        modifyVlan();
        this.uiChanged = false;
    }

    /**
     * Deletes the entry whose SNMP index equals "0.0." plus the ID field text, so ID 10 matches
     * "0.0.10"; an ID that matches nothing deletes nothing. It then rebuilds the table from the
     * card and reselects row 0.
     */
    public void deleteVlan() {

        if (card != null) {
            Collection<PSfbrmVlanEntry> vlans = card.getVlanTable();
            if (vlans != null && !vlans.isEmpty()) {
                for (PSfbrmVlanEntry vlan : vlans) {
                    PSfbrmVlanEntry ad = vlan;
                    String id = "0.0." + _vlanID.getText();
                    if (ad.getSnmpIndex().equals(id)) {
                        ad.deleteSelf();
                    }
                }
            }

            updateVLANTable();
        }
    }


    /**
     * Matches entries with the same "0.0." plus ID rule as deleteVlan. It writes the editors back
     * as index + 1 for the override and both tags and as the raw index for priority, so tag item 2
     * is stored as 3.
     */
    public void modifyVlan() {
        boolean exist = false;

        if (card != null) {
            Collection<PSfbrmVlanEntry> vlans = card.getVlanTable();
            if (vlans != null) {
                for (PSfbrmVlanEntry vlan : vlans) {
                    PSfbrmVlanEntry ad = vlan;
                    String id = "0.0." + _vlanID.getText();
                    if (ad.getSnmpIndex().equals(id)) {
                        ad.setVIDPriOverride(_priOverrideCombo.getSelectedIndex() + 1);
                        ad.setVIDPriority(_priorityCombo.getSelectedIndex());
                        ad.setMemTagPort1(_tag1Combo.getSelectedIndex() + 1);
                        ad.setMemTagPort2(_tag2Combo.getSelectedIndex() + 1);
                        exist = true;
                    }
                }

                // An unknown ID creates a new entry and saves it later on the event queue.
                // Non-numeric ID text adds nothing.
                if (!exist) {
                    Integer vid;
                    try {
                        vid = Integer.valueOf(_vlanID.getText());
                    } catch (NumberFormatException ex) {
                        return;
                    }
                    card.addVlanEntry(vid);
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            save();
                        }
                    });
                } else {
                    updateVLANTable(true);
                }
            }
        }
    }

    @Override
    public void onEvent(MOEvent event) {
        // Any attribute change, or any child added or removed, on a listened object triggers a
        // refresh, which invokeLater runs on the Swing event thread.
        if (event.getId() == MOEvent.EventAttributeChanged ||
                event.getId() == MOEvent.EventChildAdded ||
                event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // With unsaved edits the user is asked first; declining keeps the edits and
                    // skips the refresh.
                    if (uiChanged) {
                        if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
                            updateUIValues();
                        }
                    } else {
                        updateUIValues();
                    }
                }
            });
        }

        // Keeps listener registration in step with the card's children, so a newly added child
        // reports its own changes and a removed one stops.
        if (event.getChild() instanceof MObject) {
            if (event.getId() == MOEvent.EventChildRemoved) {
                removeMOListener((MObject) event.getChild());
            }
            if (event.getId() == MOEvent.EventChildAdded) {
                addMOListener((MObject) event.getChild());
            }
        }
    }

    @Override
    public String getDescription() {
        // Builds the panel title from the card model, a standalone-group label and the VLAN label,
        // joined by DESC_CARD_SEPARATOR.
        return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_GROUP_STADNALONE") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_SFBRM100_VLAN");
    }
}
