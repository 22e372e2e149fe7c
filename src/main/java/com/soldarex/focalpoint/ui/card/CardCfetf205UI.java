package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf205;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implemented for Card CFE-TF-205
 */
public class CardCfetf205UI extends DefaultCardUI {

    /**
     * Logger kept for this card view; no statement in the class writes to it.
     */
    private static final Log log = LogFactory.getLog(CardCfetf205UI.class);

    /**
     * Typed reference to the same object passed to the superclass, used for the CFE-TF-205 getters
     * and setters.
     */
    private MCfetf205 card;

    // Main Panel, Ports Status group
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private LabeledStateBox _tpLinkTBox;
    private LabeledStateBox _fiberLinkTBox;
    /**
     * Fault indicator that the 105 card view does not have; it is added last, in the fifth grid
     * row of column 2.
     */
    private LabeledStateBox _faultTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;

    // Main Panel, DeviceInfoPanel Group
    private DeviceInfoPanel deviceInfoPanel;

    // Main Panel, Card Status, Link Pass Thru, Far End Fault Status
    private EnableDisablePanel edpCardStatus = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
    /**
     * Field initializers run before the constructor body, so these panels exist when
     * initComponents registers and places them.
     */
    private EnableDisablePanel edpTLinkPassThrough = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    private EnableDisablePanel edpFarEndFault = new EnableDisablePanel(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"), Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));

    // Main Panel, FastLink Pulse, PauseAdv, AutoCross
    private EnableDisablePanel edpFastLinkPulse = new EnableDisablePanel(Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_ENABLE"), Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_DISABLE"));
    private EnableDisablePanel edpPauseAdv = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
    private EnableDisablePanel edpAutoCross = new EnableDisablePanel(Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_ENABLE"), Utils.getResourceString("GUI_CFETF100_TOOLTIP_AUTOCROSS_DISABLE"));

    /**
     * initComponents must come first, because updateUIValues uses every widget it creates.
     */
    public CardCfetf205UI(MCfetf205 card) {
        super(card);
        this.card = card;

        initComponents();
        updateUIValues();
    }

    /**
     * Initialize the contents of the custom panel
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        // Assigned before addTab so that the Main tab holds the built panel rather than null.
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // The six toggle panels are registered before the listeners are attached.
        registerEditableComponents();
        addMOListeners();
    }

    /**
     * Register all editable components to a list
     */
    private void registerEditableComponents() {
        // Main Panel
        // Card Status, Link Pass Thru, Far End Fault Status
        registerEditableComponent(edpCardStatus);
        // All six toggles are registered as editable; the state boxes and connector text fields
        // stay read-only.
        registerEditableComponent(edpTLinkPassThrough);
        registerEditableComponent(edpFarEndFault);
        // FastLink Pulse, PauseAdv, AutoCross
        registerEditableComponent(edpFastLinkPulse);
        registerEditableComponent(edpPauseAdv);
        registerEditableComponent(edpAutoCross);
    }

    /**
     * Compose the panel that contain the following groups:
     * - Device information
     * - Port status group
     * - Card status and Pass thru, Far End Fault Status
     * - FastLink Pulse, PauseAdv, AutoCross
     *
     * @return JPanel
     */
    private JPanel getMainPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        // Group Row 1 -- Device info
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // The device info block is sized with 2 * 2, which is 4.
        deviceInfoPanel = new DeviceInfoPanel(2 * 2);
        pan1.add(deviceInfoPanel);
        panel.add(pan1);

        // Group 2 Row 2
        // connectors and states
        JPanel pan2 = Utils.createFixedHeightJPanel();
        // This row uses FlowLayout's default gaps; the other rows set a horizontal gap of 5 and a
        // vertical gap of 0.
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // col 1 : connectors: tp and fiber
        JPanel pan2Row = new JPanel();
        pan2Row.setLayout(new BoxLayout(pan2Row, BoxLayout.X_AXIS));

        // Single-column grid, so the copper and fiber connector boxes share one width and stack
        // vertically.
        JPanel col1 = Utils.createFixedHeightJPanel();
        col1.setLayout(new GridLayout(0, 1, 0, 0));
        col1.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel col2 = new JPanel();
        // Five fixed rows with the column count computed, matching the five state boxes added
        // below.
        col2.setLayout(new GridLayout(5, 0, 0, 0));
        col2.setAlignmentY(Component.TOP_ALIGNMENT);

        // Copper Conn
        JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        // Fiber Conn
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        col1.add(copConnPanel);
        col1.add(fiberConnPanel);

        // col 2 : states : tp and fiber
        _tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
        _tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // State 1 of the fault box is drawn in yellow; any other state keeps the box's own colour.
        _faultTBox.setStateColor(1, Color.yellow);

        // activity states : tp and fiber
        _fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
        _tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

        col2.add(_tpLinkTBox);
        col2.add(_tpActivityTBox);
        col2.add(_fiberLinkTBox);
        col2.add(_fiberActivityTBox);
        // Added last, so the fault box fills the fifth row of the grid.
        col2.add(_faultTBox);

        pan2Row.add(col1);
        pan2Row.add(col2);
        pan2.add(pan2Row);

        panel.add(pan2);

        // Group 3 Row 3
        // card status and states
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // Card status panel
        BorderedPanel bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DEVICE_STATUS"));
        bPan.add(edpCardStatus);
        pan3.add(bPan);

        // Link Pass Thru
        bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
        bPan.add(edpTLinkPassThrough);
        pan3.add(bPan);

        // Far End Fault panel
        bPan = new BorderedPanel(Utils.getResourceString("GUI_CFETF100_FARENDFAULT_ACTIVITY"));
        bPan.add(edpFarEndFault);
        pan3.add(bPan);

        panel.add(pan3);

        // Group 4 Row 4
        // FastLink Pulse, PauseAdv, AutoCross
        JPanel pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // FastLink Pulse Activity
        bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FASTLINK_PULSE"));
        bPan.add(edpFastLinkPulse);
        pan4.add(bPan);

        // Pause Advertising
        bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PAUSE_ADVERTISING"));
        bPan.add(edpPauseAdv);
        pan4.add(bPan);

        //Auto-Crossover
        bPan = new BorderedPanel(Utils.getResourceString("GUI_CFETF100_AUTOCROSS"));
        bPan.add(edpAutoCross);
        pan4.add(bPan);

        panel.add(pan4);

        // The shared configuration panels and the button panel sit below the card-specific rows,
        // and the glue keeps the buttons at the bottom.
        panel.add(configModePanel);
        panel.add(notPriMgmtModPanel);
        panel.add(Box.createVerticalGlue());
        panel.add(buttonPanel);

        return panel;
    }

    /**
     * Updates UI values from underlying MO
     */
    @Override
    public void updateUIValues() {
        if (card != null) {
            // These values are unboxed through toString and intValue without null checks; a
            // missing value from the card throws.
            Integer biaIdx = card.getBiaIndex();
            Integer slotIdx = card.getSlotIndex();
            Integer connB = card.getConnB();
            Integer connA = card.getConnA();
            Integer serialNum = card.getSerialNumber();

            // <DeviceInfo>
            deviceInfoPanel.updateDetails(biaIdx.toString(), slotIdx.toString(), serialNum.toString(), card.getFullModel(), card.getLongModel());
            // <Ports Status> -- Connector and status
            _fiberConnText.setText(CpsConnector.getConnectorDescr(connA.intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(connB.intValue()));
            // set state boxes
            _tpLinkTBox.setState(card.getTPLink().intValue());
            _fiberLinkTBox.setState(card.getFiberLink().intValue());
            _faultTBox.setState(card.getFault().intValue());

            // Auto-unboxing here also throws if the card returns null. A value of 3 hides the box;
            // any other value shows it with that state.
            int tpActivity = card.getTPActivity();
            if (tpActivity == 3) {
                _tpActivityTBox.setVisible(false);
            } else {
                _tpActivityTBox.setVisible(true);
                _tpActivityTBox.setState(tpActivity);
            }

            int fiberActivity = card.getFiberActivity();
            if (fiberActivity == 3) {
                _fiberActivityTBox.setVisible(false);
            } else {
                _fiberActivityTBox.setVisible(true);
                _fiberActivityTBox.setState(fiberActivity);
            }

            // Main Panel, Card Status, Link Pass Thru, Far End Fault Status
            edpCardStatus.setValue(card.getEnabled());
            edpTLinkPassThrough.setValue(card.getLinkPassthrough());
            edpFarEndFault.setValue(card.getFarEndFault());

            // Main Panel, FastLink Pulse, PauseAdv, AutoCross
            edpFastLinkPulse.setValue(card.getFastLinkPulse());
            edpPauseAdv.setValue(card.getPause());
            edpAutoCross.setValue(card.getAutoCross());

            // The read-only flag disables or re-enables all six toggles and the Save button
            // together, so the state is recalculated on every refresh.
            if (card.isReadOnly()) {
                // Main Panel, Card Status, Link Pass Thru, Far End Fault Status
                edpCardStatus.setEnabledAll(false);
                edpTLinkPassThrough.setEnabledAll(false);
                edpFarEndFault.setEnabledAll(false);
                // Main Panel, FastLink Pulse, PauseAdv, AutoCross
                edpFastLinkPulse.setEnabledAll(false);
                edpPauseAdv.setEnabledAll(false);
                edpAutoCross.setEnabledAll(false);
                btnSave.setEnabled(false);
            } else {
                // Main Panel, Card Status, Link Pass Thru, Far End Fault Status
                edpCardStatus.setEnabledAll(true);
                edpTLinkPassThrough.setEnabledAll(true);
                edpFarEndFault.setEnabledAll(true);
                // Main Panel, FastLink Pulse, PauseAdv, AutoCross
                edpFastLinkPulse.setEnabledAll(true);
                edpPauseAdv.setEnabledAll(true);
                edpAutoCross.setEnabledAll(true);
                btnSave.setEnabled(true);
            }

            // The superclass refresh runs last and only when a card is present.
            super.updateUIValues();
        } // end if
        // Reset even when card is null, so the view reads as unchanged after a refresh.
        uiChanged = false;
    }

    /**
     * Update all UI values to underlying MO.
     */
    @Override
    public void updateMOValues() {
        // Only the six toggles are written back to the card; link, activity, fault and connector
        // values are display-only.
        if (card != null) {
            // Device enabled/disabled
            card.setEnabled(edpCardStatus.getValue());

            // Link Passthru Enabled/Disabled
            card.setLinkPassthrough(edpTLinkPassThrough.getValue());

            // Far End Fault
            card.setFarEndFault(edpFarEndFault.getValue());

            // Fast Link Pulse
            card.setFastLinkPulse(edpFastLinkPulse.getValue());

            // Pause ability
            card.setPause(edpPauseAdv.getValue());

            // Auto Cross
            card.setAutoCross(edpAutoCross.getValue());
        } // end if
        // Once the edits have been pushed to the card, the view is marked as having no pending
        // changes.
        uiChanged = false;
    }

} // end class
