/*
 * Shows one port of an MCgfeb105 card as a tabbed view: the main tab built here at index 0, the
 * counters view at 1 and, when the module reports DMI or transceiver data, the DMI view at 2.
 * updateUIValues reads link, connector and four settings from the port object into the main tab,
 * and updateMOValues writes the four settings back. The uiChanged flag and the refresh, save and
 * help buttons come from the superclasses. Each forwarding method switches on the tab index, and
 * the tab-will-change listener moves model listeners from the leaving tab to the target.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105Port;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105PortDmi;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Detail view for one port of an MCgfeb105 card: the main tab (link, connector, admin state,
 * auto-negotiation, pause, far-end fault), the counters tab and, when the module reports
 * transceiver or DMI data, the DMI tab.
 */
public class PortCgfeb105UI extends PortAbstractUI implements DetailUI {

    private MCgfeb105 card;
    /** 1-based port number, as the counters and DMI views take it. */
    private int portIdx;
    /**
     * The code treats this as possibly null: every read and write of the port is guarded, leaving
     * the main tab's fields unset.
     */
    private PCgfeb105Port port;

    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private PortCgfeb105CountersUI countersUI;
    private PortCgfeb105DMIUI dmiUI;

    private JTextField tfdLink = Utils.createNonEditJTextField(8);
    private JTextField tfdConnector = Utils.createNonEditJTextField(12);
    private EnableDisablePanel edpAdmin = new EnableDisablePanel();
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    private EnableDisablePanel edpPause = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
    private EnableDisablePanel edpFarEndFault = new EnableDisablePanel();

    public PortCgfeb105UI(MCgfeb105 card, int portIdx) {
        // The superclass constructor builds configModePanel before getMainPanel adds it. This
        // one-argument form keeps its loc_rmt at 1, so the configuration-mode label follows
        // card.isHardwareMode().
        super(card);
        this.card = card;
        this.portIdx = portIdx;
        // portIdx is 1-based while getPort is 0-based, so port 1 reads getPort(0).
        this.port = card.getPort(portIdx - 1);
        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), getMainPanel());
        countersUI = new PortCgfeb105CountersUI(card, portIdx);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_COUNTERS"), countersUI);
        // Called only here, so the DMI tab is decided once, from the data present at construction;
        // DMI data that arrives later adds no tab to this view.
        updateDMI();

        // Unsaved edits on the tab being left are offered for saving, then its listeners move to
        // the target tab, which is refreshed before it starts listening.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                // Only the main and DMI tabs can hold edits, and leaving the counters tab never
                // prompts. Declining the prompt keeps the edits and does not veto the switch.
                if (tabbedPane.getSelectedIndex() == 0 && uiChanged
                        && UIUtils.showUIChangedMsg() == JOptionPane.OK_OPTION) {
                    save();
                } else if (tabbedPane.getSelectedIndex() == 2 && dmiUI.isUiChanged()
                        && UIUtils.showUIChangedMsg() == JOptionPane.OK_OPTION) {
                    dmiUI.save();
                }
                // The leaving tab's listeners are removed before the target is refreshed and
                // registered, so only one tab's views listen at a time.
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
        });

        registerEditableComponent(edpAdmin);
        registerEditableComponent(edpAutoNego);
        registerEditableComponent(edpPause);
        registerEditableComponent(edpFarEndFault);
        // Registers for the tab selected at construction; after this, listeners move only in the
        // tab-change listener.
        addMOListeners();
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_LINK"));
        tfdLink.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        borderedPanel.add(tfdLink);
        panel.add(borderedPanel);
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONNECTOR"));
        borderedPanel.add(tfdConnector);
        panel.add(borderedPanel);
        mainPanel.add(panel);

        panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_ADMIN_STATUS"));
        borderedPanel.add(edpAdmin);
        panel.add(borderedPanel);
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
        borderedPanel.add(edpAutoNego);
        panel.add(borderedPanel);
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PAUSE"));
        borderedPanel.add(edpPause);
        panel.add(borderedPanel);
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_FAR_END_FAULT"));
        borderedPanel.add(edpFarEndFault);
        panel.add(borderedPanel);
        mainPanel.add(panel);

        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());

        // buttonPanel is an inherited field. Unlike the card view's main tab, this one has a save
        // button, since its four settings are editable.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    /**
     * Adds the DMI tab (always the last one, index 2) when the module reports a transceiver (a
     * non-zero bit rate) or DMI (an RX power alarm other than 2, unsupported).
     */
    private void updateDMI() {
        // Goes on only when the port has a DMI record and no DMI view exists yet, so the tab is
        // added at most once.
        PCgfeb105PortDmi dmi = port == null ? null : port.getCgfeb105PortDmi();
        if (dmi == null || dmiUI != null) {
            return;
        }
        // A null reading counts as absent. For example, alarm 2 with bit rate 0 adds no tab. Alarm
        // 1 with bit rate 0 gives a DMI view without transceiver data. Alarm 2 with any non-zero
        // bit rate gives a transceiver-only view.
        boolean isDMI = dmi.getRxPowerAlarmPTbl() != null && dmi.getRxPowerAlarmPTbl().intValue() != 2;
        boolean isXcvr = dmi.getBitRatePTbl() != null && dmi.getBitRatePTbl().intValue() != 0;
        if (isDMI || isXcvr) {
            dmiUI = new PortCgfeb105DMIUI(card, portIdx, isXcvr, isDMI);
            tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
        }
    }

    public void updateUIValues() {
        if (port != null) {
            // Only link value 1 shows up; any other value, or none, shows down. A missing
            // connector value leaves the previous text.
            tfdLink.setText(Utils.getResourceString(port.getLinkPTbl() != null && port.getLinkPTbl().intValue() == 1
                    ? "GUI_COMMON_LABEL_UP" : "GUI_COMMON_LABEL_DOWN"));
            if (port.getConnectorPTbl() != null) {
                tfdConnector.setText(CpsConnector.getConnectorDescr(port.getConnectorPTbl().intValue()));
            }
            // AdminDown 1 means the port is held down, so it shows as disabled.
            edpAdmin.setValue(port.getAdminDownPTbl() != null && port.getAdminDownPTbl().intValue() == 1
                    ? EnableDisablePanel.DISABLE : EnableDisablePanel.ENABLE);
            // A null attribute leaves the panel at its previous value instead of clearing it.
            setValue(edpAutoNego, port.getAnegPTbl());
            setValue(edpPause, port.getPausePTbl());
            setValue(edpFarEndFault, port.getFarEndFaultPTbl());
            // A read-only card disables all four panels and the save button, but their values are
            // still refreshed.
            boolean editable = !card.isReadOnly();
            edpAdmin.setEnabledAll(editable);
            edpAutoNego.setEnabledAll(editable);
            edpPause.setEnabledAll(editable);
            edpFarEndFault.setEnabledAll(editable);
            btnSave.setEnabled(editable);
            // The superclass sets the configuration-mode label and shows the not-primary notice
            // when the parent stack is not primary.
            super.updateUIValues();
        }
        // Cleared even when the port is null, so every refresh discards the main tab's
        // pending-change state; onEvent prompts before calling this.
        uiChanged = false;
    }

    private static void setValue(EnableDisablePanel edp, Integer value) {
        if (value != null) {
            edp.setValue(value.intValue());
        }
    }

    public void updateMOValues() {
        if (port != null) {
            // Admin is written as the inverse of the panel: DISABLE writes 1, which holds the port
            // down, and anything else writes 2. The other three settings are written as the
            // panel's value, the same numbers setValue reads in.
            port.setAdminDownPTbl(edpAdmin.getValue() == EnableDisablePanel.DISABLE ? 1 : 2);
            port.setAnegPTbl(edpAutoNego.getValue());
            port.setPausePTbl(edpPause.getValue());
            port.setFarEndFaultPTbl(edpFarEndFault.getValue());
        }
    }

    public void updateUIValues(int index) {
        switch (index) {
            case 0:
                updateUIValues();
                break;
            case 1:
                countersUI.updateUIValues();
                break;
            case 2:
                // Index 2 exists only when updateDMI created dmiUI.
                dmiUI.updateUIValues();
                break;
            default:
                break;
        }
    }

    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    public boolean isChanged() {
        // The counters tab holds no edits, so it never reports a change, and saveAll does nothing
        // for it.
        switch (tabbedPane.getSelectedIndex()) {
            case 0:
                return uiChanged;
            case 2:
                return dmiUI.isUiChanged();
            default:
                return false;
        }
    }

    public void saveAll() {
        switch (tabbedPane.getSelectedIndex()) {
            case 0:
                save();
                break;
            case 2:
                dmiUI.save();
                break;
            default:
                break;
        }
    }

    public void addMOListeners() {
        addMOListeners(tabbedPane.getSelectedIndex());
    }

    public void addMOListeners(int index) {
        switch (index) {
            case 0:
                // The main tab listens to the port object, while the counters and DMI views
                // register their own listeners.
                addMOListener(port);
                break;
            case 1:
                countersUI.addMOListeners();
                break;
            case 2:
                dmiUI.addMOListeners();
                break;
            default:
                break;
        }
    }

    public void removeMOListeners() {
        removeMOListeners(tabbedPane.getSelectedIndex());
    }

    public void removeMOListeners(int index) {
        switch (index) {
            case 0:
                super.removeMOListeners();
                break;
            case 1:
                countersUI.removeMOListeners();
                break;
            case 2:
                dmiUI.removeMOListeners();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(MOEvent event) {
        // Event id 1 refreshes the main tab on the Swing thread; unsaved edits are only
        // overwritten after the user agrees.
        if (event.getId() == MOEvent.EventAttributeChanged && tabbedPane.getSelectedIndex() == 0) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    // The main-tab check is made when the event arrives, but uiChanged is read on
                    // the Swing thread when the task runs. A task queued just before a tab switch
                    // therefore still refreshes the main tab's fields.
                    if (!uiChanged || UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
                        updateUIValues();
                    }
                }
            });
        }
    }

    public String getDescription() {
        // For port 3 this gives the long model, the separator, the port label and " #3".
        return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + " #" + portIdx;
    }
}
