/*
 * Builds and drives the detail view for one port of a CGETF100 card, laid out for a fibre port
 * (type 1) or a copper port (type 2). The constructor lays out the main tab and fills it from the
 * card MO. For fibre ports whose card reports DMI or transceiver data, it then appends a DMI tab.
 * updateUIValues copies MO values into the widgets and updateMOValues writes widget values back;
 * both clear the uiChanged flag that marks unsaved edits. Tab switches, isChanged, saveAll and MO
 * change events all dispatch on the selected tab index: 0 is the main tab and 1 is the DMI tab
 * held by dmiUI.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCgetf100;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Port UI for the CGETF100 card, with a main tab and an optional DMI tab.
 */
public class PortCgetf100UI extends PortAbstractUI implements DetailUI {
    private static final Log log = LogFactory.getLog(PortCgetf100UI.class);

    /**
     * Display texts of the pause type choices; the order they are listed in below fixes the item
     * order of cobPauseType.
     */
    private static final String PAUSETYPE_1 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_1");
    private static final String PAUSETYPE_2 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_2");
    private static final String PAUSETYPE_3 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_3");
    private static final String PAUSETYPE_4 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_4");
    private static final String PAUSETYPE_5 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_5");
    private static final String PAUSETYPE_6 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_6");
    private static final String PAUSETYPE_7 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_7");
    private static final String PAUSETYPE_8 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_8");
    private static final String PAUSETYPE_9 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_9");
    private static final String PAUSETYPE_10 = Utils
            .getResourceString("GUI_CGETF100_PAUSETYPE_10");

    /**
     * Shows the connector descriptor, taken from connector B for copper ports and from connector A
     * for fibre ports.
     */
    private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
    // Link status.
    private JLabel lblLinkStatus = new JLabel();

    /**
     * Filled on every copper refresh, even on the revisions where getMainPanel leaves it off the
     * screen.
     */
    private JTextField tfdTPLength = AppUtils.createConnectorDescrField();
    private JLabel lblClockMaster = new JLabel();

    private FPComboBox cobPauseType = new FPComboBox(new String[] { PAUSETYPE_1,
            PAUSETYPE_2, PAUSETYPE_3, PAUSETYPE_4, PAUSETYPE_5, PAUSETYPE_6,
            PAUSETYPE_7, PAUSETYPE_8, PAUSETYPE_9, PAUSETYPE_10 });

    // fiber auto negotiate
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(
            Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBNEGOT_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBNEGOT_DISABLE"));

    /**
     * Registered as editable only for fibre ports; its value is written back to the MO only while
     * the MO loopback is below 3.
     */
    private EnableDisablePanel edpLoopback = new EnableDisablePanel();

    /**
     * Created only for fibre ports and null otherwise, so each use of it sits behind a portType ==
     * 1 check.
     */
    private JPanel localLoopBackPanel; // Shown only when the loopback value is 1 or 2.

    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;
    /**
     * Null whenever the DMI tab is absent; updateDMI keeps this field in step with the presence of
     * tab index 1, which lets every index-1 case dereference it.
     */
    private PortCgetf100DMIUI dmiUI;

    private MCgetf100 card; // Card MO
    private int portType; // 1 - fibre, 2 - copper

    /**
     * Order matters: the widgets must be in the main tab before updateUIValues fills them, and
     * updateDMI runs last so that any DMI tab lands after the main tab at index 1.
     */
    public PortCgetf100UI(MCgetf100 card, int portType) {
        super(card);
        this.card = card;
        this.portType = portType;
        initComponents();
        updateUIValues();
        updateDMI();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        // Main panel
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        // Runs before the switch takes place, so checkSwitchTab still sees the tab being left as
        // selected; the target tab is then reloaded from the MO.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                checkSwitchTab(e);
                updateUIValues(e.getTargetIndex());
            }
        });

        // Register editable components
        registerEditableComponents();

        // Add MO Listeners
        addMOListeners();

    }

    /**
     * Offers to save unsaved edits on the tab being left. Answer 0 saves them; any other answer
     * lets the switch go ahead without saving.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        int selectedIdx = tabbedPane.getSelectedIndex();
        int result = -1;
        switch (selectedIdx) {
        case 0:
            if (uiChanged) {
                result = UIUtils.showUIChangedMsg();
                if (result == 0) {
                    save();
                }
            }
            break;
        case 1:
            if (dmiUI.isUiChanged()) {
                result = UIUtils.showUIChangedMsg();
                if (result == 0) {
                    dmiUI.save();
                }
            }
            break;

        default:
            break;
        }
    }

    /**
     * Stacks fixed-height rows vertically: row one holds media connector and link status, the next
     * rows hold the port-type fields, then the inherited config mode, management mode and button
     * panels follow, with glue pushing the buttons to the bottom.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel panel, borderedPanel = null;

        panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // Media connector
        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
        tfdMediaConn.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
        borderedPanel.add(tfdMediaConn);
        panel.add(borderedPanel);

        // link status
        borderedPanel = new BorderedPanel(Utils
                .getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        lblLinkStatus.setToolTipText(Utils
                .getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
        borderedPanel.add(lblLinkStatus);
        panel.add(borderedPanel);

        mainPanel.add(panel);

        // This row is added to the stack while still empty; the port-type branches below put their
        // fields into it.
        panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        mainPanel.add(panel);

        if (portType == 2) {
            borderedPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_COMMON_GROUP_TP_LENGTH"));
            tfdTPLength.setToolTipText(Utils
                    .getResourceString("GUI_COMMON_TOOLTIP_TP_LENGTH"));
            borderedPanel.add(tfdTPLength);
            // The TP length field is not shown for revisions 110 to 113.
            String mRv = card.getMRevision().toString();
            if (!mRv.equals("110") && !mRv.equals("111") && !mRv.equals("112")
                    && !mRv.equals("113")) {
                panel.add(borderedPanel);
            }

            borderedPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_CGETF100_LABEL_CLOCK_MASTER"));
            lblClockMaster.setToolTipText(Utils
                    .getResourceString("GUI_CGETF100_TOOLTIP_CLOCK_MASTER"));
            borderedPanel.add(lblClockMaster);
            panel.add(borderedPanel);

            // Copper ports get a third row that holds only the pause type choice.
            panel = Utils.createFixedHeightJPanel();
            panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            mainPanel.add(panel);

            // Pause Type
            borderedPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE"));
            cobPauseType.setToolTipText(Utils
                    .getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
            borderedPanel.add(cobPauseType);
            panel.add(borderedPanel);

        } else if (portType == 1) {

            // The auto-negotiation group wraps an inner bordered panel that holds the
            // enable/disable control.
            JPanel panelAutoNego = new BorderedPanel(Utils
                    .getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING"));
            panel.add(panelAutoNego);

            borderedPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_CGETF100_LABEL_FIBER_AUTO_NEGOT"));
            borderedPanel.add(edpAutoNego);
            panelAutoNego.add(borderedPanel);

            // put for just the fibre port
            localLoopBackPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_COMMON_LABEL_LOCAL_LOOPBACK"));
            localLoopBackPanel.add(edpLoopback);
            panel.add(localLoopBackPanel);
        }

        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);

        // FILL UP THE REST
        mainPanel.add(Box.createVerticalGlue());

        // BUTTONS
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Fibre ports register the auto-negotiation and loopback controls; every other port type
     * registers the pause type choice, matching what updateMOValues writes back.
     */
    private void registerEditableComponents() {
        if (portType == 1) {
            registerEditableComponent(edpAutoNego);
            registerEditableComponent(edpLoopback);
        } else {
            registerEditableComponent(cobPauseType);
        }
    }

    /**
     * Refreshes only the selected tab; the other tab is reloaded when the user switches to it.
     */
    @Override
    public void updateUIValuesAll() {
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    /**
     * Update UI values from MO for the pane with given index. It's also called
     * if the user selects the given pane.
     * 
     * @param index
     *            Index of the tabbed pane.
     */
    public void updateUIValues(int index) {
        // Indices other than 0 and 1 are ignored, and index 1 can only be selected while dmiUI is
        // set.
        switch (index) {
        case 0:
            updateUIValues();
            break;
        case 1:
            dmiUI.updateUIValues();
            break;

        default:
            break;
        }
    }

    @Override
    public void updateUIValues() {
        // With a null card no widget is filled, yet uiChanged is still cleared at the end.
        if (card != null) {
            if (portType == 2) {

                // Media connector
                tfdMediaConn.setText(CpsConnector.getConnectorDescr(card.getConnB()
                        .intValue()));

                // Link status
                int tpLink = card.getTPLink();
                // Any link value other than 1, such as 0 or 2, is shown as down.
                if (tpLink == 1) {
                    lblLinkStatus.setText(Utils
                            .getResourceString("GUI_COMMON_LABEL_UP"));
                } else {
                    lblLinkStatus.setText(Utils
                            .getResourceString("GUI_COMMON_LABEL_DOWN"));
                }

                tfdTPLength.setText(AppUtils.getTwistedPairLengthDescr(card
                        .getTPLength().toString()));

                int clockMaster = card.getClockMaster();
                // Any clock master value other than 1 is shown as remote.
                if (clockMaster == 1) {
                    lblClockMaster.setText(Utils
                            .getResourceString("GUI_CGETF100_LABEL_CLOCK_MASTER_LOCAL"));
                } else {
                    lblClockMaster.setText(Utils
                            .getResourceString("GUI_CGETF100_LABEL_CLOCK_MASTER_REMOTE"));
                }

                // Pause type
                cobPauseType.setSelectedValue(card.getPauseType());

            } else if (portType == 1) {

                // Media connector
                tfdMediaConn.setText(CpsConnector.getConnectorDescr(card.getConnA()
                        .intValue()));

                // Link status
                int fiberLink = card.getFiberLink();
                if (fiberLink == 1) {
                    lblLinkStatus.setText(Utils
                            .getResourceString("GUI_COMMON_LABEL_UP"));
                } else {
                    lblLinkStatus.setText(Utils
                            .getResourceString("GUI_COMMON_LABEL_DOWN"));
                }

                edpAutoNego.setValue(card.getFiberAutoNegot());
                edpLoopback.setValue(card.getFiberLoopback());

            }

            // Read only
            if (card.isReadOnly()) {
                // A read-only card disables the port's editable controls and the save button;
                // otherwise they are re-enabled, so a later refresh restores editing once the card
                // becomes writable.
                if (portType == 1) {
                    edpAutoNego.setEnabledAll(false);
                    edpLoopback.setEnabledAll(false);

                } else {
                    cobPauseType.setEnabled(false);
                }
                btnSave.setEnabled(false);

            } else {
                if (portType == 1) {
                    edpAutoNego.setEnabledAll(true);
                    edpLoopback.setEnabledAll(true);

                } else {
                    cobPauseType.setEnabled(true);
                }
                btnSave.setEnabled(true);
            }

            // display Loopback properly
            if (portType == 1) {
                // Any other loopback value hides the group. At 3, for example, it is hidden, and
                // updateMOValues also stops writing loopback back.
                if (card.getFiberLoopback().intValue() == 1
                        || card.getFiberLoopback().intValue() == 2) {
                    localLoopBackPanel.setVisible(true);
                } else {
                    localLoopBackPanel.setVisible(false);
                }
            }

            // Inherited panels are refreshed after the port-specific fields, and only when a card
            // is present.
            super.updateUIValues();
        }
        // Cleared after loading so that the MO values just shown do not count as unsaved edits.
        uiChanged = false;
    }

    /**
     * Decides whether a fibre port should have a DMI tab, then adds, updates or removes it; copper
     * ports and a null card return at once.
     */
    private void updateDMI() {
        if (portType != 1 || card == null) {
            return;
        }

        boolean isDMI = false;
        Integer rxPwrAlarm = card.getDmiRxPowerAlarm();
        // DMI counts as present unless the Rx power alarm is missing or equals 2. The transceiver
        // part counts as present when a bit rate is reported and is not 0. Example: alarm 2 with
        // bit rate 0 removes the tab, while alarm 2 with bit rate 1250 keeps it with isXcvr true
        // and isDMI false.
        if ((rxPwrAlarm != null) && (rxPwrAlarm.intValue() != 2)) {
            isDMI = true;
        }

        boolean isXcvr = false;
        Integer bitRate = card.getDmiBitRate();
        if ((bitRate != null) && (bitRate.intValue() != 0)) {
            isXcvr = true;
        }

        if (!isDMI && !isXcvr) { // No DMI, remove the tab.
            if (dmiUI != null) {
                // Removes the last tab, which is the DMI tab because that tab is only ever
                // appended after the main tab.
                tabbedPane.removeTabAt(tabbedPane.getTabCount() - 1);
                dmiUI = null;
            }
        } else {
            if (dmiUI != null) {
                // An existing DMI tab is updated in place with the new flags instead of being
                // rebuilt.
                dmiUI.updateStatus(isXcvr, isDMI);
            } else {
                dmiUI = new PortCgetf100DMIUI(card, portType, isXcvr, isDMI);
                tabbedPane.addTab(Utils
                        .getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
            }
        }
    }

    /**
     * For fibre ports, auto-negotiation is always written. Loopback is written only while the MO
     * loopback is below 3: with an MO value of 3, the MO keeps its value whatever the hidden
     * control holds. All other port types write only the pause type.
     */
    @Override
    public void updateMOValues() {
        if (card != null) {
            if (portType == 1) {
                card.setFiberAutoNegot(edpAutoNego.getValue());
                if (card.getFiberLoopback().intValue() < 3) {
                    card.setFiberLoopback(edpLoopback.getValue());
                }
            } else {
                card.setPauseType(cobPauseType.getSelectedValue());
            }
        }
        uiChanged = false;
    }

    /**
     * Adds the MO listeners.
     */
    @Override
    public void addMOListeners() {
        addMOListener(card);
    }

    /**
     * Reports unsaved edits for the selected tab only, using uiChanged for the main tab and the
     * DMI view's own flag for index 1.
     */
    @Override
    public boolean isChanged() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
        case 0:
            return uiChanged;
        case 1:
            return dmiUI.isUiChanged();
        default:
            return false;
        }
    }

    /**
     * Saves only the selected tab, either through the inherited save or through dmiUI.save.
     */
    @Override
    public void saveAll() {
        int index = tabbedPane.getSelectedIndex();
        switch (index) {
        case 0:
            save();
            break;
        case 1:
            dmiUI.save();
            break;
        default:
            break;
        }
    }

    /**
     * Refreshes the selected tab and the DMI tab when the MO is updated.
     * 
     * @param event
     *            MO update event: {@link MOEvent}
     */
    @Override
    public void onEvent(MOEvent event) {

        // Only attribute-change events are handled; the refresh is queued with invokeLater so that
        // Swing widgets are touched on the event dispatch thread.
        if (event.getId() == MOEvent.EventAttributeChanged) {

            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {

                    int index = tabbedPane.getSelectedIndex();
                    switch (index) {
                    case 0:
                        // With unsaved edits the reload waits for the user: answer 0 discards the
                        // edits and reloads, while any other answer keeps the edits and leaves the
                        // MO change unshown.
                        if (uiChanged) {
                            if (UIUtils.showMOChangedMsg() == 0) {
                                updateUIValues();
                            }
                        } else {
                            updateUIValues();
                        }
                        break;
                    case 1:
                        if (dmiUI.isUiChanged()) {
                            if (UIUtils.showMOChangedMsg() == 0) {
                                dmiUI.updateUIValues();
                            }
                        } else {
                            dmiUI.updateUIValues();
                        }
                        break;

                    default:
                        break;
                    }

                    // Runs whichever tab is selected and whatever the user answered, so the DMI
                    // tab can appear, change or vanish as the card's DMI data changes.
                    updateDMI();
                }
            });
        }

    }
}
