/*
 * Swing panel that shows and edits a card's VLAN managed object, including a table of per-VLAN
 * forwarding and untagging rules held in a device-side cache. updateUIValues copies the object's
 * values into the widgets, and onEvent calls it whenever the object, its parent or one of its
 * entries changes; updateMOValues writes the global settings back. Rule edits, deletions and cache
 * load/release go straight to the managed object and switch the table to a wait message through
 * setCacheCmdStatus. Edits and deletions also schedule a cache reload on a Timer. The cache state
 * number (1 to 5) decides which table model is shown and which buttons are enabled, and read-only
 * mode then disables every editable control.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgVlan;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgVlanEntry;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.LabeledComboBoxPanel;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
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

/**
 * Builds its widget tree once in the constructor; after that, calls only change values,
 * enablement, the visible card and the table model.
 */
public class CardCmefg100VLANUI extends CardAbstractUI {

    private static final Log log = LogFactory.getLog(CardCmefg100VLANUI.class);

    /**
     * Names of the two CardLayout cards in vlanCardPanel; switchVLAN picks one from the
     * enable/disable control's value.
     */
    private static final String CARD_VLAN_CONTROL_ENABLE = "CARD_VLAN_CONTROL_ENABLE";
    private static final String CARD_VLAN_CONTROL_DISABLE = "CARD_VLAN_CONTROL_DISABLE";

    /**
     * Holds the full VLAN settings panel and an empty panel, so disabling VLAN hides all settings
     * without removing or resetting them.
     */
    private JPanel vlanCardPanel = new JPanel();

    private static final String CMEFG100_LABEL_MISTAG_ENABLE = Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_EN");
    private static final String CMEFG100_LABEL_MISTAG_DISABLE = Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_DIS");

    /**
     * These strings are both combo box items and the texts returned by the num2Desc methods, so
     * the table cells and the edit combos show the same wording.
     */
    private static final String CMEFG100_LABEL_FWD = Utils.getResourceString("GUI_CMEFG100_LABEL_FWD");
    private static final String CMEFG100_LABEL_DROP = Utils.getResourceString("GUI_CMEFG100_LABEL_DROP");
    private static final String CMEFG100_LABEL_LEARN = Utils.getResourceString("GUI_CMEFG100_LABEL_LEARN");
    private static final String CMEFG100_LABEL_FLOOD = Utils.getResourceString("GUI_CMEFG100_LABEL_FLOOD");

    private static final String CMEFG100_LABEL_UNTAG = Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG");
    private static final String CMEFG100_LABEL_ASIS = Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS");

    private static final String CMEFG100_LABEL_RMP = Utils.getResourceString("GUI_CMEFG100_LABEL_RMP");
    private static final String CMEFG100_LABEL_RMV = Utils.getResourceString("GUI_CMEFG100_LABEL_RMV");
    private static final String CMEFG100_LABEL_RMB = Utils.getResourceString("GUI_CMEFG100_LABEL_RMB");

    private EnableDisablePanel edpVLANControl = new EnableDisablePanel(
            Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"),
            Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));

    private FPComboBox cobMissVLANTagFiber = new FPComboBox(new String[]{CMEFG100_LABEL_DROP,
            CMEFG100_LABEL_FWD});
    private FPComboBox cobMissVLANTagTP = new FPComboBox(new String[]{CMEFG100_LABEL_DROP,
            CMEFG100_LABEL_FWD});

    private FPComboBox cobMissVLANTagTagging = new FPComboBox(new String[]{CMEFG100_LABEL_MISTAG_ENABLE,
            CMEFG100_LABEL_MISTAG_DISABLE});

    private FPComboBox cobIngrVioNoPort = new FPComboBox(new String[]{CMEFG100_LABEL_FWD,
            CMEFG100_LABEL_DROP, CMEFG100_LABEL_LEARN});
    private FPComboBox cobIngrVioNoVid = new FPComboBox(new String[]{CMEFG100_LABEL_FLOOD,
            CMEFG100_LABEL_DROP});

    private FPComboBox cobVLANTagged = new FPComboBox(new String[]{CMEFG100_LABEL_ASIS, CMEFG100_LABEL_RMP,
            CMEFG100_LABEL_RMV, CMEFG100_LABEL_RMB});

    /**
     * Label texts double as field names passed to UIUtils.checkInteger in checkValues and
     * checkVlanValues.
     */
    private JLabel lblDftVidFiber = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"));
    private JLabel lblDftVidTP = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"));
    private JLabel lblVlanId = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_VID"));

    private JTextField tfdDftVidFiber = Utils.createEditableJTextField(5);
    private JTextField tfdDftVidTP = Utils.createEditableJTextField(5);

    /**
     * Read-only entry count: vlan.getEntries() in cache states 1 and 5, "0" in states 2 and 4, and
     * blank while a command is pending.
     */
    private JTextField tfdNumofEntries = Utils.createNonEditJTextField(5);

    /**
     * One indicator per cache state 1 to 5; updateUIValues lights one of them (state "1") and
     * grays the others (state "2").
     */
    private LabeledStateBox lsbCacheReady;
    private LabeledStateBox lsbCacheEmpty;
    private LabeledStateBox lsbCacheXfer;
    private LabeledStateBox lsbCacheBusy;
    private LabeledStateBox lsbCacheStale;

    /**
     * Shown in place of vlanEntryTableModel while the cache is empty, busy or being transferred,
     * so the table area shows blank rows or a wait message instead of old entries.
     */
    private MessageTableModel messageTableModel = new MessageTableModel();

    /**
     * Installed on the table by updateUIValues only in cache states 1 and 5.
     */
    private VlanEntryTableModel vlanEntryTableModel;
    private JTable vlanEntryTable;

    /**
     * VLAN ID of the rule being edited; filled from the selected row, or from the command object's
     * edit VID on the first refresh and when the selection maps to no entry.
     */
    private JTextField tfdVlanId = Utils.createEditableJTextField(5);

    /**
     * Shows the failed or succeeded text depending on whether vlan.getSetFailed() is 1.
     */
    private JLabel lblCommandStatus = new JLabel();

    /**
     * The four rule combos are read by editVlanRule and filled from the selected table row;
     * registerEditableComponents does not include them.
     */
    private FPComboBox cobFwdFiber = new FPComboBox(new String[]{CMEFG100_LABEL_DROP, CMEFG100_LABEL_FWD},
            Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FWDFRUL"));
    private FPComboBox cobFwdTP = new FPComboBox(new String[]{CMEFG100_LABEL_DROP, CMEFG100_LABEL_FWD},
            Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FWDTRUL"));
    private FPComboBox cobUntagFiber = new FPComboBox(new String[]{CMEFG100_LABEL_UNTAG,
            CMEFG100_LABEL_ASIS}, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_UNTAGFRUL"));
    private FPComboBox cobUntagTP = new FPComboBox(new String[]{CMEFG100_LABEL_UNTAG, CMEFG100_LABEL_ASIS},
            Utils.getResourceString("GUI_CMEFG100_TOOLTIP_UNTAGTRUL"));

    private JButton btnVlanRuleEdit = new JButton(Utils.getResourceString("GUI_COMMON_BTN_INSERT_OVERWRITE"));
    private JButton btnVlanRuleDelete = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
    private JButton btnLoadCache = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_LOAD_CACHE"));
    private JButton btnReleaseCache = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_RELEASE_CACHE"));

    /**
     * Shared timer whose single background thread runs each LoadCacheTask; every edit or delete
     * queues one task, so quick repeated commands queue several reloads.
     */
    protected Timer timer = new Timer();
    /**
     * Delay in milliseconds before the reload after an edit or delete, i.e. 8 seconds.
     */
    private static final int DELAY_TIME = 8000;

    /**
     * VLAN managed object taken from the card in the constructor; most methods check it for null
     * before use.
     */
    private PMefgVlan vlan;

    /**
     * Cleared after the first refresh that finds a parent. The VLAN ID and default VID fields are
     * therefore filled from the object only once, and later refreshes keep whatever the user
     * typed.
     */
    private boolean first_time = true;

    /**
     * registerEditableComponents runs last because it needs the widgets that initComponents
     * creates and places.
     */
    public CardCmefg100VLANUI(MCmefg100 card) {
        super(card);
        vlan = card.getPmVlan();
        initComponents();
        registerEditableComponents();
    }

    /**
     * Lays out, top to bottom: the enable/disable control, then a CardLayout holding either the
     * VLAN settings or an empty card, then the button row. The settings card holds the ingress
     * actions, default VIDs, cache size, cache state lights, entry table and rule editor. Widgets
     * get only default selections here; real values arrive in updateUIValues.
     */
    private void initComponents() {

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // VLAN enable/disable
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));
        // Both control values (1 and 2) route to switchVLAN, so the visible card follows the
        // selection at once, before anything is saved.
        edpVLANControl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                switchVLAN();
            }
        }, 1);
        edpVLANControl.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                switchVLAN();
            }
        }, 2);

        borderedPanel.add(edpVLANControl);
        panel0.add(borderedPanel);
        add(panel0);

        // VLAN
        JPanel panelVLAN = Utils.createFixedHeightJPanel();
        panelVLAN.setLayout(new BoxLayout(panelVLAN, BoxLayout.Y_AXIS));

        // Action for Ingress Frame
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel panelAction4IngrFrm = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_FRMACT"));
        panelAction4IngrFrm.setLayout(new BoxLayout(panelAction4IngrFrm, BoxLayout.Y_AXIS));
        panel1.add(panelAction4IngrFrm);
        panelVLAN.add(panel1);

        // Missing VLAN tag
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_MISVT"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // Default selections shown until the first updateUIValues replaces them with the object's
        // values.
        cobMissVLANTagFiber.setSelectedItem(CMEFG100_LABEL_FWD);
        borderedPanel.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"),
                cobMissVLANTagFiber, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVTF")));
        cobMissVLANTagTP.setSelectedItem(CMEFG100_LABEL_FWD);
        borderedPanel.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"),
                cobMissVLANTagTP, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVTT")));
        cobMissVLANTagTagging.setSelectedItem(CMEFG100_LABEL_MISTAG_ENABLE);
        borderedPanel.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ACTTAG"),
                cobMissVLANTagTagging, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVED")));
        panelAction4IngrFrm.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_INGVIO"));
        borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        cobIngrVioNoPort.setSelectedItem(CMEFG100_LABEL_FWD);
        borderedPanel.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_PNVL"),
                cobIngrVioNoPort, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PNVL")));
        cobIngrVioNoVid.setSelectedItem(CMEFG100_LABEL_FLOOD);
        borderedPanel.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_NOVID"),
                cobIngrVioNoVid, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_NOVID")));

        panelAction4IngrFrm.add(borderedPanel);

        JPanel panelTagged_Dft = Utils.createFixedHeightJPanel();
        panelTagged_Dft.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        panelTagged_Dft.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        JPanel panelTagged = Utils.createFixedHeightJPanel();
        panelTagged.setLayout(new BoxLayout(panelTagged, BoxLayout.Y_AXIS));

        cobVLANTagged.setSelectedItem(CMEFG100_LABEL_ASIS);
        LabeledComboBoxPanel lcbVlanTagged = new LabeledComboBoxPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_VLTAG"),
                cobVLANTagged, Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLTAG"));
        lcbVlanTagged.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panelTagged.add(lcbVlanTagged);

        JLabel lblNote = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_GOTO_PRI_REMAP"));
        lblNote.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panelTagged.add(lblNote);

        panelTagged_Dft.add(panelTagged);

        JPanel panelDftVid = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTVLN"));
        panelDftVid.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        panelDftVid.add(new LabeledTextPanel(lblDftVidFiber, tfdDftVidFiber,
                Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNF")));

        panelDftVid.add(new LabeledTextPanel(lblDftVidTP, tfdDftVidTP,
                Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNT")));
        panelTagged_Dft.add(panelDftVid);
        panelAction4IngrFrm.add(panelTagged_Dft);

        JPanel panel2 = Utils.createFixedHeightJPanel();

        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        panel2.add(new LabeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACSIZ"), tfdNumofEntries,
                Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACSIZ")));
        panelVLAN.add(panel2);

        // stateofCache
        JPanel panel3 = Utils.createFixedHeightJPanel();

        panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_CACHE_ST"));
        // Zero rows with five columns puts all five state lights on one row.
        borderedPanel.setLayout(new GridLayout2(0, 5, 0, 0));

        // Each light has two states: 1 uses the colour set here and 2 is gray.
        lsbCacheReady = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_READY"));
        lsbCacheReady.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_READY_STATUS"));
        lsbCacheReady.setStateColor(1, Color.green);
        lsbCacheReady.setStateColor(2, Color.gray);

        lsbCacheEmpty = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY"));
        lsbCacheEmpty.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY_STATUS"));
        lsbCacheEmpty.setStateColor(1, Color.green);
        lsbCacheEmpty.setStateColor(2, Color.gray);

        lsbCacheXfer = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_XFER"));
        lsbCacheXfer.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_XFER_STATUS"));
        lsbCacheXfer.setStateColor(1, Color.yellow);
        lsbCacheXfer.setStateColor(2, Color.gray);

        lsbCacheBusy = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY"));
        lsbCacheBusy.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_BUSY_STATUS"));
        lsbCacheBusy.setStateColor(1, Color.yellow);
        lsbCacheBusy.setStateColor(2, Color.gray);

        lsbCacheStale = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_STALE"));
        lsbCacheStale.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_STALE_STATUS"));
        lsbCacheStale.setStateColor(1, Color.orange);
        lsbCacheStale.setStateColor(2, Color.gray);

        borderedPanel.add(lsbCacheReady);
        borderedPanel.add(lsbCacheEmpty);
        borderedPanel.add(lsbCacheXfer);
        borderedPanel.add(lsbCacheBusy);
        borderedPanel.add(lsbCacheStale);

        panel3.add(borderedPanel);
        panelVLAN.add(panel3);

        // VLAN Entry Table
        JPanel panel4 = Utils.createFixedHeightJPanel();
        panel4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_VTBL"));

        vlanEntryTableModel = new VlanEntryTableModel();

        // Starts on the entry model; setCacheCmdStatus and updateUIValues later swap between this
        // model and messageTableModel.
        vlanEntryTable = new JTable(vlanEntryTableModel);
        // Single-row selection with fixed columns keeps getSelectedRow a direct index into
        // vlanEntryTableModel's list.
        vlanEntryTable.getTableHeader().setReorderingAllowed(false);
        vlanEntryTable.setDragEnabled(false);
        vlanEntryTable.setFont(new Font("Courier New", Font.PLAIN, 12));
        vlanEntryTable.setForeground(Color.blue);
        vlanEntryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        vlanEntryTable.setRowSelectionAllowed(true);
        vlanEntryTable.setColumnSelectionAllowed(false);
        vlanEntryTable.clearSelection();
        vlanEntryTable.setPreferredScrollableViewportSize(new Dimension(543, 200));
        // Copies the selected entry into the rule editor so Insert/Overwrite and Delete act on it.
        vlanEntryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

                if (vlan != null) {
                    // Reacts only while the entry model is current (cache state 1 ready or 5
                    // stale); in other states the rows belong to messageTableModel and have no
                    // entries behind them.
                    String cacstat = vlan.getCacheState().toString();
                    // only when the cache is ready or stale
                    if (cacstat.equals("1")
                            || cacstat.equals("5")) {
                        // Ignores the intermediate events of a drag and reacts once to the final
                        // selection.
                        if (!e.getValueIsAdjusting()) {
                            int selIdx = vlanEntryTable.getSelectedRow();
                            // getVlanEntry returns null for -1 (no selection) and for rows past
                            // the list, because the model always reports 4096 rows. For example,
                            // clicking blank row 10 of a 3-entry list reaches the else branch.
                            PMefgVlanEntry vlanEntry = vlanEntryTableModel.getVlanEntry(selIdx);

                            if (vlanEntry != null) {
                                tfdVlanId.setText(vlanEntry.getVidTbl().toString());
                                cobFwdFiber.setSelectedValue(vlanEntry.getFwdFiberTbl());
                                cobFwdTP.setSelectedValue(vlanEntry.getFwdTpTbl());
                                cobUntagFiber.setSelectedValue(vlanEntry.getUntagFiberTbl());
                                cobUntagTP.setSelectedValue(vlanEntry.getUntagTpTbl());
                            } else {
                                // With no entry behind the row, the editor resets to the command's
                                // edit VID and the Forward/Untag defaults.
                                tfdVlanId.setText(vlan.getVlanCmd().getEditVid().toString());
                                cobFwdFiber.setSelectedItem(CMEFG100_LABEL_FWD);
                                cobFwdTP.setSelectedItem(CMEFG100_LABEL_FWD);
                                cobUntagFiber.setSelectedItem(CMEFG100_LABEL_UNTAG);
                                cobUntagTP.setSelectedItem(CMEFG100_LABEL_UNTAG);
                            }
                        }
                    }
                }

            }

        });

        // Widens the VLAN ID column. This must be repeated after every setModel, because JTable
        // rebuilds its columns from a new model.
        setColumnWidth();

        borderedPanel.add(new JScrollPane(vlanEntryTable));

        panel4.add(borderedPanel);
        panelVLAN.add(panel4);

        // VLAN Entry Edit Panel
        JPanel panel5 = Utils.createFixedHeightJPanel();
        panel5.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_MACTBL"));
        borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.Y_AXIS));

        JPanel panel50 = new JPanel();
        panel50.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        JPanel panel500 = new JPanel();
        panel500.setLayout(new GridLayout2(0, 1, 0, 0));

        JPanel panelVlanId = new JPanel();
        panelVlanId.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));

        lblVlanId.setHorizontalAlignment(JLabel.RIGHT);

        panelVlanId.add(lblVlanId);

        tfdVlanId.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VID"));
        panelVlanId.add(tfdVlanId);

        panel500.add(panelVlanId);

        JPanel panelCommandStatus = new BorderedPanel("Status of Command");
        lblCommandStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_SETFAIL_STATUS"));
        panelCommandStatus.add(lblCommandStatus);

        panel500.add(panelCommandStatus);

        panel50.add(panel500);

        JPanel panel501 = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_FWDRUL"));
        panel501.setLayout(new GridLayout2(0, 2, 0, 0));

        JLabel lblFwdRuleFiber = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"));
        lblFwdRuleFiber.setHorizontalAlignment(JLabel.RIGHT);
        panel501.add(lblFwdRuleFiber);
        cobFwdFiber.setSelectedItem(CMEFG100_LABEL_FWD);
        panel501.add(cobFwdFiber);

        JLabel lblFwdRuleTP = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"));
        lblFwdRuleTP.setHorizontalAlignment(JLabel.RIGHT);
        panel501.add(lblFwdRuleTP);
        cobFwdTP.setSelectedItem(CMEFG100_LABEL_FWD);
        panel501.add(cobFwdTP);

        panel50.add(panel501);

        JPanel panel502 = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAGRUL"));
        panel502.setLayout(new GridLayout2(0, 2, 0, 0));

        JLabel lblUntagRuleFiber = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER"));
        lblUntagRuleFiber.setHorizontalAlignment(JLabel.RIGHT);
        panel502.add(lblUntagRuleFiber);
        cobUntagFiber.setSelectedItem(CMEFG100_LABEL_UNTAG);
        panel502.add(cobUntagFiber);

        JLabel lblUntagRuleTP = new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP"));
        lblUntagRuleTP.setHorizontalAlignment(JLabel.RIGHT);
        panel502.add(lblUntagRuleTP);
        cobUntagTP.setSelectedItem(CMEFG100_LABEL_UNTAG);
        panel502.add(cobUntagTP);

        panel50.add(panel502);

        borderedPanel.add(panel50);

        JPanel panel51 = new JPanel();
        panel51.setLayout(new FlowLayout(FlowLayout.TRAILING, 8, 0));

        panel51.add(btnVlanRuleEdit);
        panel51.add(btnVlanRuleDelete);

        borderedPanel.add(panel51);

        btnVlanRuleEdit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                editVlanRule();
            }

        });

        btnVlanRuleDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteVlanRule();
            }

        });

        panel5.add(borderedPanel);
        panelVLAN.add(panel5);

        // Cards are shown by name, so the order in which they are added does not matter.
        vlanCardPanel.setLayout(new CardLayout());
        vlanCardPanel.add(panelVLAN, CARD_VLAN_CONTROL_ENABLE);
        vlanCardPanel.add(new JPanel(), CARD_VLAN_CONTROL_DISABLE);

        add(vlanCardPanel);

        // Vertical glue pushes the button row to the bottom of the panel.
        add(Box.createVerticalGlue());
        // buttonPanel, btnRefresh, btnSave and btnHelp are inherited; the two cache buttons sit
        // between refresh and save.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnLoadCache);
        buttonPanel.add(btnReleaseCache);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        add(buttonPanel);

        btnLoadCache.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                loadCache();
            }

        });
        btnReleaseCache.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                releaseCache();
            }

        });
    }

    /**
     * Sends one rule to the device. It validates the VLAN ID, builds a fresh entry from the editor
     * and swaps the table to a wait message. It then hands the entry to the managed object and
     * schedules a cache reload after DELAY_TIME. Example: VLAN ID 100 with Drop, Forward, Untag,
     * As-is yields an entry with VID 100 and those four combo values.
     */
    private void editVlanRule() {

        if (!checkVlanValues()) {
            return;
        }

        PMefgVlanEntry vlanEntry = new PMefgVlanEntry();

        // checkVlanValues has already accepted this text as an integer.
        vlanEntry.setVidTbl(new Integer(tfdVlanId.getText()));
        vlanEntry.setFwdFiberTbl(cobFwdFiber.getSelectedValue());
        vlanEntry.setFwdTpTbl(cobFwdTP.getSelectedValue());
        vlanEntry.setUntagFiberTbl(cobUntagFiber.getSelectedValue());
        vlanEntry.setUntagTpTbl(cobUntagTP.getSelectedValue());

        // The message model must be filled before setCacheCmdStatus shows it; otherwise the table
        // would show its previous contents.
        messageTableModel.setLoadMsg();
        setCacheCmdStatus();
        // With no managed object, only the wait display changes and no command or reload is
        // issued.
        if (vlan != null) {
            vlan.addModifyVlanEntryByGUI(vlanEntry);
            // The reload calls vlan.loadCache() on the timer thread 8000 ms after the command.
            timer.schedule(new LoadCacheTask(), DELAY_TIME);
        }

    }

    /**
     * Deletes the selected row's entry through the managed object, then does as editVlanRule does:
     * wait message, disabled buttons, delayed reload. Both no selection (-1) and a click on a
     * blank row lead to the same warning dialog.
     */
    private void deleteVlanRule() {

        int selIdx = vlanEntryTable.getSelectedRow();

        if (selIdx >= 0) {
            PMefgVlanEntry vlanEntry = vlanEntryTableModel.getVlanEntry(selIdx);
            if (vlanEntry != null) {

                messageTableModel.setLoadMsg();
                setCacheCmdStatus();
                if (vlan != null) {
                    vlan.removeVlanEntryByGUI(vlanEntry);
                    timer.schedule(new LoadCacheTask(), DELAY_TIME);
                }

            } else {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        Utils.getResourceString("GUI_COMMON_LABEL_SELECT_VLAN"),
                        Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    Utils.getResourceString("GUI_COMMON_LABEL_SELECT_VLAN"),
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        }

    }

    /**
     * Asks the device to fill the cache. It marks cache state 3 (transfer) between
     * beginModifyMoByGui and saveAll, then calls vlan.loadCache().
     */
    public void loadCache() {

        messageTableModel.setLoadMsg();
        setCacheCmdStatus();
        if (vlan != null) {
            // saveAll in the finally block runs even when setCacheState throws. The exception is
            // then logged and rethrown unchecked, so vlan.loadCache() is skipped.
            MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
            try {
                // State 3 makes the next updateUIValues disable the cache and edit buttons until
                // the object reports another state.
                vlan.setCacheState(3);
            } catch (Exception ex) {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            } finally {
                MOManager.getMainManager().saveAll();
            }

            vlan.loadCache();
        }

    }

    /**
     * Same sequence as loadCache, but with the release message and vlan.releaseCache().
     */
    public void releaseCache() {

        messageTableModel.setReleaseMsg();
        setCacheCmdStatus();
        if (vlan != null) {
            MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
            try {
                vlan.setCacheState(3);
            } catch (Exception ex) {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            } finally {
                MOManager.getMainManager().saveAll();
            }
            vlan.releaseCache();
        }

    }

    /**
     * Value 1 shows the settings card and 2 the empty one; any other value leaves the current card
     * showing.
     */
    private void switchVLAN() {

        CardLayout mgr = (CardLayout) vlanCardPanel.getLayout();

        if (edpVLANControl.getValue() == 1) {
            mgr.show(vlanCardPanel, CARD_VLAN_CONTROL_ENABLE);
        } else if (edpVLANControl.getValue() == 2) {
            mgr.show(vlanCardPanel, CARD_VLAN_CONTROL_DISABLE);
        }

    }

    /**
     * Refreshes every widget from the managed object in a fixed order. The order is: enable
     * control and card, cache lights and command status, buttons by cache state, global combos,
     * the one-time text fields, table contents, then read-only overrides. If vlan or its parent is
     * null, it only clears uiChanged.
     */
    @Override
    public void updateUIValues() {

        if ((vlan != null) && (vlan.getParent() != null)) {

            // switchVLAN is called directly so the shown card matches the value just read from the
            // parent.
            edpVLANControl.setValue(vlan.getParent().getVlanEnable());
            switchVLAN();

            // All five lights go gray first, so at most one is lit below; an unknown state number
            // leaves all of them gray.
            lsbCacheReady.setState("2");
            lsbCacheEmpty.setState("2");
            lsbCacheXfer.setState("2");
            lsbCacheBusy.setState("2");
            lsbCacheStale.setState("2");
            // Command Status
            if (vlan.getSetFailed().intValue() == 1) {
                lblCommandStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
            } else {
                lblCommandStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_SUCCEEDED"));
            }

            // cache state: 1 ready, 2 empty, 3 transfer, 4 busy, 5 stale
            String cacstat = vlan.getCacheState().toString();
            // Worked case: state 2 lights Empty, keeps the buttons enabled and clears the
            // selection. The listener ignores that clearing because the state is not 1 or 5.
            if (cacstat.equals("1")) {
                lsbCacheReady.setState("1");
                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
            } else if (cacstat.equals("2")) {
                lsbCacheEmpty.setState("1");
                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
                vlanEntryTable.clearSelection();
            } else if (cacstat.equals("3")) {
                // State 3 is the only state that disables the cache and edit buttons here.
                lsbCacheXfer.setState("1");
                setCacheBtnsEnable(false);
                setEditBtnsEnable(false);
            } else if (cacstat.equals("4")) {
                lsbCacheBusy.setState("1");
                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
            } else if (cacstat.equals("5")) {
                lsbCacheStale.setState("1");
                setCacheBtnsEnable(true);
                setEditBtnsEnable(true);
            }

            // These combos are overwritten on every call, so unsaved edits to them are replaced;
            // onEvent asks the user first when uiChanged is set.
            cobMissVLANTagFiber.setSelectedValue(vlan.getFiberInUntaggedDrop());
            cobMissVLANTagTP.setSelectedValue(vlan.getTpInUntaggedDrop());
            cobMissVLANTagTagging.setSelectedValue(vlan.getTagIn());

            cobIngrVioNoPort.setSelectedValue(vlan.getIngressVidHitNoMem());
            cobIngrVioNoVid.setSelectedValue(vlan.getIngressVidMiss());

            cobVLANTagged.setSelectedValue(vlan.getVidTagCtrl());

            // The text fields are filled only on the first call; see first_time.
            if (first_time) {
                tfdVlanId.setText(vlan.getVlanCmd().getEditVid().toString());
                tfdDftVidFiber.setText(vlan.getFiberDefaultVid().toString());
                tfdDftVidTP.setText(vlan.getTpDefaultVid().toString());

                first_time = false;
            }

            // Vlan entries
            if (cacstat.equals("1")
                    || cacstat.equals("5")) {

                // The entry count and list are read only in states 1 and 5. States 3 and unknown
                // states leave the table and count as they were.
                Integer entries = vlan.getEntries();

                tfdNumofEntries.setText(entries.toString());

                Collection<PMefgVlanEntry> vlanEntries = vlan.getVlanEntries();

                // setModel comes first and setColumnWidth follows it, because changing the model
                // rebuilds the columns.
                vlanEntryTable.setModel(vlanEntryTableModel);
                setColumnWidth();

                // Copies the collection into a new list, so the table model indexes its own
                // snapshot rather than the object's collection.
                vlanEntryTableModel.setVlanEntries(new ArrayList<PMefgVlanEntry>(vlanEntries));
                vlanEntryTableModel.fireTableDataChanged();

            } else if (cacstat.equals("2")
                    || cacstat.equals("4")) {
                // States 2 and 4 show an all-blank message table and zero entries.
                tfdNumofEntries.setText("0");
                messageTableModel.setEmptyMsg();
                vlanEntryTable.setModel(messageTableModel);
                messageTableModel.fireTableDataChanged();
                setColumnWidth();
            }

            // Read-only access overrides the cache-state button enabling done above, since this
            // block runs afterwards. In writable mode it re-enables every button, except that the
            // cache and edit buttons stay disabled in state 3.
            if (vlan.getParent().isReadOnly()) {
                // disable all UI components
                edpVLANControl.setEnabledAll(false);
                cobMissVLANTagFiber.setEnabled(false);
                cobMissVLANTagTP.setEnabled(false);
                cobMissVLANTagTagging.setEnabled(false);
                cobIngrVioNoPort.setEnabled(false);
                cobIngrVioNoVid.setEnabled(false);
                cobVLANTagged.setEnabled(false);
                tfdVlanId.setEnabled(false);
                tfdDftVidFiber.setEnabled(false);
                tfdDftVidTP.setEnabled(false);
                btnLoadCache.setEnabled(false);
                btnReleaseCache.setEnabled(false);
                btnSave.setEnabled(false);
                btnVlanRuleDelete.setEnabled(false);
                btnVlanRuleEdit.setEnabled(false);
            } else {
                edpVLANControl.setEnabledAll(true);
                cobMissVLANTagFiber.setEnabled(true);
                cobMissVLANTagTP.setEnabled(true);
                cobMissVLANTagTagging.setEnabled(true);
                cobIngrVioNoPort.setEnabled(true);
                cobIngrVioNoVid.setEnabled(true);
                cobVLANTagged.setEnabled(true);
                tfdVlanId.setEnabled(true);
                tfdDftVidFiber.setEnabled(true);
                tfdDftVidTP.setEnabled(true);
                btnLoadCache.setEnabled(!cacstat.equals("3"));
                btnReleaseCache.setEnabled(!cacstat.equals("3"));
                btnSave.setEnabled(true);
                btnVlanRuleDelete.setEnabled(!cacstat.equals("3"));
                btnVlanRuleEdit.setEnabled(!cacstat.equals("3"));
            }
        }

        // Clears the change flag once the widgets match the object, so onEvent refreshes without
        // asking until uiChanged is set again.
        uiChanged = false;

    }

    /**
     * Gives column 0 a preferred width of 150; both models have five columns, so index 0 exists
     * after either setModel.
     */
    private void setColumnWidth() {

        if (vlanEntryTable != null) {
            TableColumnModel colModel = vlanEntryTable.getColumnModel();
            colModel.getColumn(0).setPreferredWidth(150);
        }

    }

    private void setCacheBtnsEnable(boolean b) {

        btnLoadCache.setEnabled(b);
        btnReleaseCache.setEnabled(b);
    }

    private void setEditBtnsEnable(boolean b) {

        btnVlanRuleEdit.setEnabled(b);
        btnVlanRuleDelete.setEnabled(b);
    }

    /**
     * Puts the panel in its pending-command look: cache and edit buttons disabled,
     * messageTableModel shown, only Xfer lit and the entry count blank. Callers fill the message
     * model before calling this.
     */
    private void setCacheCmdStatus() {

        setCacheBtnsEnable(false);
        setEditBtnsEnable(false);

        vlanEntryTable.setModel(messageTableModel);
        messageTableModel.fireTableDataChanged();
        setColumnWidth();

        lsbCacheReady.setState("2");
        lsbCacheEmpty.setState("2");
        lsbCacheXfer.setState("1");
        lsbCacheBusy.setState("2");
        lsbCacheStale.setState("2");

        tfdNumofEntries.setText("");

    }

    /**
     * Checks the two default VID fields in order and focuses the first that fails. updateMOValues
     * parses both fields with Integer.valueOf.
     */
    @Override
    protected boolean checkValues() {

        if (!UIUtils.checkInteger(this, tfdDftVidFiber.getText(), lblDftVidFiber.getText())) {
            tfdDftVidFiber.requestFocusInWindow();
            return false;
        }

        if (!UIUtils.checkInteger(this, tfdDftVidTP.getText(), lblDftVidTP.getText())) {
            tfdDftVidTP.requestFocusInWindow();
            return false;
        }

        return true;

    }

    /**
     * Checks only the VLAN ID field for editVlanRule, so a rule edit does not depend on the
     * default VID fields being valid.
     */
    protected boolean checkVlanValues() {
        if (!UIUtils.checkInteger(this, tfdVlanId.getText(), lblVlanId.getText())) {
            tfdVlanId.requestFocusInWindow();
            return false;
        }

        return true;

    }

    /**
     * Registers only the global settings that updateMOValues writes; the VLAN ID field and the
     * rule combos are left out.
     */
    private void registerEditableComponents() {

        registerEditableComponent(edpVLANControl);
        registerEditableComponent(cobMissVLANTagFiber);
        registerEditableComponent(cobMissVLANTagTP);
        registerEditableComponent(cobMissVLANTagTagging);
        registerEditableComponent(cobIngrVioNoPort);
        registerEditableComponent(cobIngrVioNoVid);
        registerEditableComponent(cobVLANTagged);
        registerEditableComponent(tfdDftVidFiber);
        registerEditableComponent(tfdDftVidTP);

    }

    /**
     * Writes the enable value every time, and the other global settings only when enable is
     * selected. Disabling VLAN therefore leaves the stored ingress actions and default VIDs
     * unchanged. Table rules are not written here; they go through editVlanRule and
     * deleteVlanRule.
     */
    @Override
    public void updateMOValues() {

        if ((vlan != null) && (vlan.getParent() != null)) {
            vlan.getParent().setVlanEnable(edpVLANControl.getValue());

            if (edpVLANControl.isEnableSelected()) {
                vlan.setFiberInUntaggedDrop(cobMissVLANTagFiber.getSelectedValue());
                vlan.setTpInUntaggedDrop(cobMissVLANTagTP.getSelectedValue());
                vlan.setTagIn(cobMissVLANTagTagging.getSelectedValue());
                vlan.setIngressVidHitNoMem(cobIngrVioNoPort.getSelectedValue());
                vlan.setIngressVidMiss(cobIngrVioNoVid.getSelectedValue());
                vlan.setVidTagCtrl(cobVLANTagged.getSelectedValue());
                // Integer.valueOf throws NumberFormatException on non-numeric text; checkValues
                // tests these two fields.
                vlan.setFiberDefaultVid(Integer.valueOf(tfdDftVidFiber.getText()));
                vlan.setTpDefaultVid(Integer.valueOf(tfdDftVidTP.getText()));
            }
        }

        uiChanged = false;

    }

    /**
     * Listens to the parent card, the VLAN object and each entry present now, so changes to any of
     * them reach onEvent; onEvent picks up entries added later.
     */
    @Override
    public void addMOListeners() {
        if (vlan != null) {
            addMOListener(vlan.getParent());
            addMOListener(vlan);
            Collection<PMefgVlanEntry> vlans = vlan.getVlanEntries();
            if (vlans != null) {
                for (Iterator<PMefgVlanEntry> iter = vlans.iterator(); iter.hasNext();) {
                    // This local shadows the field vlan, but only inside the loop.
                    PMefgVlanEntry vlan = iter.next();
                    addMOListener(vlan);
                }
            }
        }
    }

    /**
     * Turns a forward rule number into table text: null gives null (an empty cell), 1 gives Drop,
     * 2 gives Forward, and any other number, e.g. 7, also gives Forward. fwdTPNum2Desc uses the
     * same mapping.
     */
    protected String fwdFiberNum2Desc(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return CMEFG100_LABEL_DROP;
            case 2:
                return CMEFG100_LABEL_FWD;
            default:
                return CMEFG100_LABEL_FWD;
        }
    }

    protected String fwdTPNum2Desc(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return CMEFG100_LABEL_DROP;
            case 2:
                return CMEFG100_LABEL_FWD;
            default:
                return CMEFG100_LABEL_FWD;
        }
    }

    /**
     * Same shape for untag rules: 1 gives Untag, 2 gives As-is, and any other number, e.g. 0,
     * falls back to Untag. untagTPNum2Desc matches it.
     */
    protected String untagFiberNum2Desc(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return CMEFG100_LABEL_UNTAG;
            case 2:
                return CMEFG100_LABEL_ASIS;
            default:
                return CMEFG100_LABEL_UNTAG;
        }
    }

    protected String untagTPNum2Desc(Integer num) {
        if (num == null) {
            return null;
        }
        switch (num) {
            case 1:
                return CMEFG100_LABEL_UNTAG;
            case 2:
                return CMEFG100_LABEL_ASIS;
            default:
                return CMEFG100_LABEL_UNTAG;
        }
    }

    /**
     * Reloads the cache when the timer fires; it runs on the Timer's thread, not the Swing event
     * thread.
     */
    protected class LoadCacheTask extends TimerTask {

        public void run() {
            if (vlan != null) {
                vlan.loadCache();
            }
        }

    }

    /**
     * Message Table Model.
     * 
     */
    protected class MessageTableModel extends AbstractTableModel {

        /**
         * Texts that setLoadMsg and setReleaseMsg put in column 0 of rows 3 and 5.
         */
        public final String MSG_WAIT = Utils.getResourceString("GUI_CMEFG100_LABEL_WAIT");
        public final String MSG_LOAD_CACHE = Utils.getResourceString("GUI_CMEFG100_LABEL_LOAD_CACHE");
        public final String MSG_RELEASE_CACHE = Utils.getResourceString("GUI_CMEFG100_LABEL_RELEASE_CACHE");

        /**
         * Fixed at 4096 rows, matching vlanEntryTableModel's count, so the table keeps the same
         * row count whichever model is shown.
         */
        private static final int MAX_ROW_COUNT = 4096;

        private String[] colunmNames = {Utils.getResourceString("GUI_CMEFG100_LABEL_VID"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_FWDFB"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_FWDTP"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNTFB"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNTTP")};

        /**
         * 4096 by 5 cells, all null apart from at most two; null cells render blank.
         */
        private String[][] messages = new String[MAX_ROW_COUNT][colunmNames.length];

        /**
         * MessageTableModel constructor.
         */
        public MessageTableModel() {
            super();
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName(int column) {
            // Out-of-range columns fall back to AbstractTableModel's default column names.
            if (column >= 0 && column < getColumnCount()) {
                return colunmNames[column];
            }
            return super.getColumnName(column);
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        public int getColumnCount() {
            return colunmNames.length;
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount() {
            return MAX_ROW_COUNT;
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Not bounds-checked; JTable asks only for rows and columns below getRowCount and
            // getColumnCount, and those match the array's sizes.
            return messages[rowIndex][columnIndex];
        }

        /**
         * Clears every cell first so an earlier release text cannot remain. Afterwards row 3 shows
         * the wait text, row 5 the load text, and every other row is blank.
         */
        public void setLoadMsg() {
            setEmptyMsg();
            messages[3][0] = MSG_WAIT;
            messages[5][0] = MSG_LOAD_CACHE;
        }

        public void setReleaseMsg() {
            setEmptyMsg();
            messages[3][0] = MSG_WAIT;
            messages[5][0] = MSG_RELEASE_CACHE;
        }

        /**
         * Nulls all 4096 × 5 cells; also used on its own to show the blank table in cache states 2
         * and 4.
         */
        public void setEmptyMsg() {

            for (int i = 0; i < messages.length; i++) {
                for (int j = 0; j < messages[i].length; j++) {
                    messages[i][j] = null;
                }
            }

        }

    }

    /**
     * Vlan Entry Table Model.
     * 
     */
    protected class VlanEntryTableModel extends AbstractTableModel {

        /**
         * Row count stays 4096 whatever the list size; rows past the list render blank because
         * getValueAt returns null for them.
         */
        private static final int MAX_ROW_COUNT = 4096;

        private String[] colunmNames = {Utils.getResourceString("GUI_CMEFG100_LABEL_VID"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_FWDFB"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_FWDTP"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNTFB"),
                Utils.getResourceString("GUI_CMEFG100_LABEL_UNTTP")};

        /**
         * Replaced wholesale by setVlanEntries; a list index equals a table row.
         */
        private List<PMefgVlanEntry> vlanEntries = new LinkedList<PMefgVlanEntry>();

        /**
         * VlanEntryTableModel constructor.
         */
        public VlanEntryTableModel() {

        }

        /**
         * VlanEntryTableModel constructor.
         * 
         * @param vlanEntries
         */
        public VlanEntryTableModel(List<PMefgVlanEntry> vlanEntries) {
            // A null argument keeps the empty list, so later calls do not see a null field from
            // this constructor.
            if (vlanEntries != null) {
                this.vlanEntries = vlanEntries;
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName(int column) {
            if (column >= 0 && column < getColumnCount()) {
                return colunmNames[column];
            }
            return super.getColumnName(column);
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        public int getColumnCount() {
            return colunmNames.length;
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount() {
            return MAX_ROW_COUNT;
        }

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Example: with 3 entries, rows 3 through 4095 return null and show as empty.
            if (rowIndex < 0 || rowIndex >= vlanEntries.size()) {
                return null;
            }
            PMefgVlanEntry vlanEntry = vlanEntries.get(rowIndex);
            if (vlanEntry != null) {
                // Column 0 shows the raw VID; columns 1 to 4 turn rule numbers into label text
                // through the outer class's num2Desc methods.
                switch (columnIndex) {
                    case 0:
                        return vlanEntry.getVidTbl();
                    case 1:
                        return fwdFiberNum2Desc(vlanEntry.getFwdFiberTbl());
                    case 2:
                        return fwdTPNum2Desc(vlanEntry.getFwdTpTbl());
                    case 3:
                        return untagFiberNum2Desc(vlanEntry.getUntagFiberTbl());
                    case 4:
                        return untagTPNum2Desc(vlanEntry.getUntagTpTbl());
                    default:
                        return null;
                }
            }
            return null;
        }

        /**
         * Returns the vlan entries.
         * 
         * @return
         */

        public List<PMefgVlanEntry> getVlanEntries() {
            return vlanEntries;
        }

        /**
         * Sets the vlan entries; null is ignored.
         * 
         * @param vlanEntries
         */

        public void setVlanEntries(List<PMefgVlanEntry> vlanEntries) {
            // A null argument keeps the current list, so this setter never makes the field null.
            if (vlanEntries != null) {
                this.vlanEntries = vlanEntries;
            }
        }

        /**
         * Returns vlanEntry at the specified row.
         * 
         * @param index
         *            The row number where the vlanEntry is located.
         * @return The vlanEntry.
         */
        public PMefgVlanEntry getVlanEntry(int index) {
            if (vlanEntries == null) {
                return null;
            }
            // Gives null for -1 from an empty selection and for the blank rows past the list.
            if (index < 0 || index >= vlanEntries.size()) {
                return null;
            }
            return vlanEntries.get(index);
        }

        /**
         * Returns the row number where the vlanEntry is located.
         * 
         * @param vlanEntry
         *            The interested vlanEntry.
         * @return The row number where the vlanEntry is located.
         */
        public int getVlanEntryRowNo(PMefgVlanEntry vlanEntry) {
            if (vlanEntries == null) {
                return -1;
            }
            // indexOf compares with the entry's equals and returns -1 when nothing matches.
            return vlanEntries.indexOf(vlanEntry);
        }

        /**
         * Adds a vlanEntry to the end of the vlanentry list.
         * 
         * @param vlanEntry
         *            The vlanEntry to be added.
         * @return True if the insertion is successful.
         */
        public boolean addVlanEntry(PMefgVlanEntry vlanEntry) {
            if (vlanEntries == null) {
                return false;
            }
            // Changes only the local list; nothing is sent to the managed object and no table
            // event fires.
            return vlanEntries.add(vlanEntry);
        }

        /**
         * Removes a vlanEntry from the vlanEntrylist.
         * 
         * @param vlanEntry
         *            The vlanEntry to be removed.
         * @return true if this vlanentry list contained the specified vlanEntry.
         */
        public boolean removeVlanEntry(PMefgVlanEntry vlanEntry) {
            if (vlanEntries == null) {
                return false;
            }
            // Local list only, like addVlanEntry; the device rule is untouched.
            return vlanEntries.remove(vlanEntry);
        }

        /**
         * Removes a vlanEntry from the vlanEntrylist.
         * 
         * @param rowNo
         *            The row number of vlanEntry in vlanEntrylist.
         * @return true if this vlanEntrylist contained the specified vlanEntry.
         */
        public boolean removeVlanEntry(int rowNo) {
            // Range-checks the row and then removes by object, so if the list holds equal entries
            // the first equal one is removed.
            if (vlanEntries == null || ((rowNo < 0) || (rowNo >= vlanEntries.size()))) {
                return false;
            }
            return removeVlanEntry(vlanEntries.get(rowNo));
        }
    }

    /**
     * Refreshes on an attribute change or a child add or remove. When the user has unsaved edits
     * it asks first, and keeps the edits on any answer other than yes. It then keeps listeners in
     * step with the children: a removed child stops being watched and an added one starts.
     */
    @Override
    public void onEvent(MOEvent event) {
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded
                || event.getId() == MOEvent.EventChildRemoved) {

            if (uiChanged) {
                if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
                    updateUIValues();
                }
            } else {
                updateUIValues();
            }

        }
        // add or remove this moListener from the added mobject
        if (event.getChild() instanceof MObject) {
            if (event.getId() == MOEvent.EventChildRemoved) {
                removeMOListener((MObject) event.getChild());
            }
            if (event.getId() == MOEvent.EventChildAdded) {
                addMOListener((MObject) event.getChild());
            }
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.soldarex.focalpoint.ui.card.CardAbstractUI#getDescription()
     */
    @Override
    public String getDescription() {
        // Joins the parent's long model name, the card label and the VLAN tab label with
        // DESC_CARD_SEPARATOR; unlike the other methods it does not check vlan or its parent for
        // null.
        return vlan.getParent().getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD")
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_VLAN");
    }

}
