/*
 * Shows an MCmefg100 card as a tabbed view. The main tab is built here, and each further tab is a
 * sub-view kept in tabUIs, so tabUI maps tab index i to list entry i - 1. Saving, refreshing,
 * change checks and model-listener registration are each handed to the selected tab's sub-view, or
 * handled here when the main tab is selected. A tab-will-change listener removes the leaving tab's
 * listeners before it refreshes and registers the target, so only the shown tab listens.
 * Attribute-change events refresh the selected tab on the Swing event thread.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.CfgMgmt;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Detail view for an MCmefg100 card, local side (loc_rmt == 1) or remote side (2). The local view
 * has the tabs main, configuration management, OAM, VLAN and MAC; the remote view main and OAM.
 */
public class CardCmefg100UI extends CardAbstractUI implements DetailUI {

    private MCmefg100 card;
    /**
     * 1 selects the local layout and values; any other value takes the remote branches, which use
     * only the serial-number box and the remote detail record.
     */
    private int loc_rmt;

    private DeviceInfoPanel deviceInfoPanel;
    private JTextField _devSrNumText;
    private JTextField _fwRevText;
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;

    /**
     * The panels of the tabs after the main tab, in tab order: tab i holds tabUIs.get(i - 1).
     */
    private List<CardAbstractUI> tabUIs = new ArrayList<CardAbstractUI>();

    public CardCmefg100UI(MCmefg100 card, int loc_rmt) {
        super(card, loc_rmt);
        this.card = card;
        this.loc_rmt = loc_rmt;

        // Must run before updateUIValues, because the device info panel and text fields that the
        // refresh fills are created while the main tab is built.
        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // A local card gets four sub-tabs at indices 1 to 4. A remote side that is not detected
        // gets none and keeps only the main tab, so every sub-tab lookup then returns null.
        if (loc_rmt == 1) {
            addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"),
                    new CfgMgmt(card, card.getParentChassis().getParentStack().getCpsGroupCtrl(), 2));
            addTab(Utils.getResourceString("GUI_CMEFG100_TAB_OAM"), new CardCmefg100OAMUI(card, loc_rmt));
            addTab(Utils.getResourceString("GUI_CMEFG100_TAB_VLAN"), new CardCmefg100VLANUI(card));
            addTab(Utils.getResourceString("GUI_CMEFG100_TAB_MAC"), new CardCmefg100MacUI(card));
        } else if (card.isRmtDetected()) {
            addTab(Utils.getResourceString("GUI_CMEFG100_TAB_OAM"), new CardCmefg100OAMUI(card, loc_rmt));
        }

        // Unsaved edits on the tab being left are offered for saving, then its listeners move to
        // the target tab, which is refreshed before it starts listening.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
        });

        // Registers listeners for the tab selected at construction; after this, listeners move
        // only in the tab-change listener.
        addMOListeners();
    }

    private void addTab(String title, CardAbstractUI ui) {
        tabUIs.add(ui);
        tabbedPane.addTab(title, ui);
    }

    /**
     * The panel of tab index, or null for the main tab.
     */
    private CardAbstractUI tabUI(int index) {
        // Index 0 gives null, and so does any index past the sub-tabs, such as -1, or 5 with four
        // sub-tabs. With four sub-tabs, index 4 gives tabUIs.get(3), the MAC view.
        return (index >= 1 && index <= tabUIs.size()) ? tabUIs.get(index - 1) : null;
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // Only one of deviceInfoPanel and _devSrNumText is created, matching the branch that
        // updateUIValues takes, so the other stays null in this instance.
        if (loc_rmt == 1) {
            deviceInfoPanel = new DeviceInfoPanel(4);
            panel.add(deviceInfoPanel);
        } else {
            borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
            _devSrNumText = Utils.createNonEditJTextField(8);
            _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
            borderedPanel.add(_devSrNumText);
            panel.add(borderedPanel);
        }

        borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        borderedPanel.add(_fwRevText);
        panel.add(borderedPanel);

        mainPanel.add(panel);
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());

        // buttonPanel is an inherited field. The main tab gets refresh and help but no save
        // button, and saveAll and isChanged treat it as having nothing to save.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Checks the tab being left; declining the prompt keeps the edits and never vetoes the switch.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        // The main tab maps to null here, so leaving it never prompts.
        CardAbstractUI ui = tabUI(tabbedPane.getSelectedIndex());
        if (ui != null && ui.isUiChanged()) {
            if (UIUtils.showUIChangedMsg() == JOptionPane.OK_OPTION) {
                ui.save();
            }
        }
    }

    public void saveAll() {
        CardAbstractUI ui = tabUI(tabbedPane.getSelectedIndex());
        if (ui != null) {
            ui.save();
        }
    }

    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    public void updateUIValues(int index) {
        CardAbstractUI ui = tabUI(index);
        if (ui != null) {
            ui.updateUIValues();
        } else if (index == 0) {
            updateUIValues();
        }
    }

    public void updateUIValues() {
        if (loc_rmt == 1) {
            deviceInfoPanel.updateDetails(String.valueOf(card.getBiaIndex()), String.valueOf(card.getSlotIndex()),
                    String.valueOf(card.getSerialNumber()), card.getFullModel(), card.getLongModel());
            // A missing local detail leaves the firmware field with its previous text. The remote
            // branch likewise leaves both of its fields untouched until the remote detail exists.
            if (card.getPmLocDetail() != null) {
                _fwRevText.setText(UIUtils.num2Char(card.getPmLocDetail().getFirmwareRevision()));
            }
        } else if (card.getPmRmtDetail() != null) {
            _fwRevText.setText(UIUtils.num2Char(card.getPmRmtDetail().getFirmwareRevision()));
            _devSrNumText.setText(String.valueOf(card.getPmRmtDetail().getSerialNumber()));
        }
        super.updateUIValues();
    }

    public boolean isChanged() {
        CardAbstractUI ui = tabUI(tabbedPane.getSelectedIndex());
        return ui != null && ui.isUiChanged();
    }

    public void addMOListeners() {
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    public void addMOListeners(int index) {
        CardAbstractUI ui = tabUI(index);
        if (ui != null) {
            ui.addMOListeners();
        } else if (index == 0) {
            // The main tab listens to the card object itself, while each sub-tab registers its own
            // listeners.
            addMOListener(card);
        }
    }

    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    public void removeMOListeners(int index) {
        CardAbstractUI ui = tabUI(index);
        if (ui != null) {
            ui.removeMOListeners();
        } else if (index == 0) {
            super.removeMOListeners();
        }
    }

    @Override
    public void onEvent(MOEvent event) {
        // Event id 1 refreshes the selected tab on the Swing thread; unsaved edits are only
        // overwritten after the user agrees.
        if (event.getId() == MOEvent.EventAttributeChanged) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // The index is read when the task runs, not when the event arrived, so a tab
                    // switch in between refreshes the newly selected tab. The main tab holds no
                    // edits and refreshes without a prompt. Declining the prompt leaves the edited
                    // tab as it is.
                    int index = tabbedPane.getSelectedIndex();
                    CardAbstractUI ui = tabUI(index);
                    if (ui != null && ui.isUiChanged() && UIUtils.showMOChangedMsg() != JOptionPane.OK_OPTION) {
                        return;
                    }
                    updateUIValues(index);
                }
            });
        }
    }
}
