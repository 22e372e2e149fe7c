/*
 * Builds the Swing panel for one card model, showing its device details, connector types, link and
 * activity states, and three on/off settings: auto-negotiation, autocross and link pass-through.
 * The constructor lays out the widgets once, then updateUIValues copies the managed object's
 * values into them and locks or unlocks the toggles and Save button according to its read-only
 * flag. updateMOValues goes the other way, writing only the three toggles back to the object. Both
 * methods clear the inherited uiChanged flag, and the shared tabbed pane, button panel and config
 * panels come from DefaultCardUI.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf105;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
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
 * Implemented for Card CFE-TF-105
 */
public class CardCfetf105UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCfetf105UI.class);

    /**
     * Typed reference to the same object passed to super, so the model-specific getters and
     * setters need no cast; when it is null, both update methods do nothing except clear
     * uiChanged.
     */
    private MCfetf105 card;

    // Main Panel
    private DeviceInfoPanel deviceInfoPanel;
    // Main Panel, Auto-Negotiation, Autocross, Link Pass Thru
    private EnableDisablePanel edpAutoNego = new EnableDisablePanel(Utils.getResourceString("GUI_CFETF105_TOOLTIP_ENABLE_NEGOT"), Utils.getResourceString("GUI_CFETF105_TOOLTIP_DISABLE_NEGOT"));
    private EnableDisablePanel edpTLinkPassThrough = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    private EnableDisablePanel edpAutoCross = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));

    // The main panel's components that are not part of the main MO synch post action
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private LabeledStateBox _tpLinkTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;

    public CardCfetf105UI(MCfetf105 card) {
        // Field initializers such as the three toggle panels run only after super returns, and
        // card stays null until the next line.
        super(card);
        this.card = card;

        // The widgets must exist before updateUIValues runs, because it dereferences them without
        // null checks; swapping these two calls would throw.
        initComponents();
        updateUIValues();
    }

    /**
     * Initialize the contents of the custom panel
     */
    private void initComponents() {
        // Filling the whole card area with the inherited tabbed pane means every page of this card
        // is reached through its tabs.
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        // Assigns the inherited mainPanel field so the base class can reach the finished page; it
        // is built before the tabs are added.
        mainPanel = getMainPanel();

        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // Only the three toggles are registered; the connector fields and state boxes are
        // display-only and are never edited by the user.
        registerEditableComponents();
        addMOListeners();
    }

    /**
     * Register all editable components to a list
     */
    private void registerEditableComponents() {
        registerEditableComponent(edpAutoNego);
        registerEditableComponent(edpTLinkPassThrough);
        registerEditableComponent(edpAutoCross);
    }

    /**
     * Compose the panel that contain the following groups: - Device information
     * - Port status group - Auto-negotiation, autocross and link pass thru group
     *
     * @return JPanel
     */
    private JPanel getMainPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        // Group Row 1
        JPanel row = Utils.createFixedHeightJPanel();
        row.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(2 * 2);
        row.add(deviceInfoPanel);
        panel.add(row);

        // Group 2 Row 2
        // connectors and states
        JPanel row2 = Utils.createFixedHeightJPanel();
        row2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // col 1 : connectors : tp and fiber
        JPanel row2b = new JPanel();
        row2b.setLayout(new BoxLayout(row2b, BoxLayout.X_AXIS));

        JPanel col1 = new JPanel();
        col1.setLayout(new BoxLayout(col1, BoxLayout.Y_AXIS));
        col1.setAlignmentY(Component.TOP_ALIGNMENT);

        // A GridLayout with zero rows and one column stacks every added box in a single column,
        // one row per box, so the four state boxes below form four equal rows.
        JPanel col2 = Utils.createFixedHeightJPanel();
        col2.setLayout(new GridLayout(0, 1, 0, 0));
        col2.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel col3 = new JPanel();
        col3.setLayout(new BoxLayout(col3, BoxLayout.Y_AXIS));
        col3.setAlignmentY(Component.TOP_ALIGNMENT);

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

        // activity states : tp and fiber
        _fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
        _tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

        // Top-to-bottom order: TP link, TP activity, fiber link, fiber activity.
        col2.add(_tpLinkTBox);
        col2.add(_tpActivityTBox);
        col2.add(_fiberLinkTBox);
        col2.add(_fiberActivityTBox);

        row2b.add(col1);
        row2b.add(col2);
        row2b.add(col3);

        row2.add(row2b);

        // Group 3 Row 3
        // special configurations
        JPanel row3 = Utils.createFixedHeightJPanel();
        row3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        BorderedPanel bPan = new BorderedPanel(Utils.getResourceString("GUI_CFETF105_GROUP_AUTO_NEGOT"));
        bPan.add(edpAutoNego);
        row3.add(bPan);

        bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"));
        bPan.add(edpAutoCross);
        row3.add(bPan);

        bPan = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
        bPan.add(edpTLinkPassThrough);
        row3.add(bPan);

        // The final vertical order is device info, ports, the three toggles, the inherited
        // config-mode and non-primary panels, then glue that takes the spare height so the button
        // panel sits at the bottom.
        panel.add(row2);
        panel.add(row3);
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
            // These Integers are turned into strings with toString below, so each getter must
            // return non-null here.
            Integer biaIdx = card.getBiaIndex();
            Integer slotIdx = card.getSlotIndex();
            Integer serialNum = card.getSerialNumber();
            // <DeviceInfo>
            deviceInfoPanel.updateDetails(biaIdx.toString(), slotIdx.toString(), serialNum.toString(), card.getFullModel(), card.getLongModel());
            // <Ports Status> -- Connector and status
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
            // set state boxes
            _tpLinkTBox.setState(card.getTPLink().intValue());
            _fiberLinkTBox.setState(card.getFiberLink().intValue());

            // A value of 3 hides the box instead of showing it as a state, and setState is skipped
            // then, so the box keeps its previous state while hidden. Example: TP activity 3 hides
            // the box; a later refresh with 1 makes it visible again and sets state 1.
            if (card.getTPActivity().intValue() == 3) {
                _tpActivityTBox.setVisible(false);
            } else {
                _tpActivityTBox.setVisible(true);
                _tpActivityTBox.setState(card.getTPActivity().intValue());
            }

            if (card.getFiberActivity().intValue() == 3) {
                _fiberActivityTBox.setVisible(false);
            } else {
                _fiberActivityTBox.setVisible(true);
                _fiberActivityTBox.setState(card.getFiberActivity().intValue());
            }

            edpAutoNego.setValue(card.getAutoNegot());
            edpTLinkPassThrough.setValue(card.getLinkPassthrough());
            edpAutoCross.setValue(card.getAutoCross());

            // Both branches set every toggle and the Save button explicitly, so a card that turns
            // read-only or writable between refreshes is shown correctly either way.
            if (card.isReadOnly()) {
                edpAutoNego.setEnabledAll(false);
                edpTLinkPassThrough.setEnabledAll(false);
                edpAutoCross.setEnabledAll(false);

                btnSave.setEnabled(false);
            } else {
                edpAutoNego.setEnabledAll(true);
                edpTLinkPassThrough.setEnabledAll(true);
                edpAutoCross.setEnabledAll(true);

                btnSave.setEnabled(true);
            }

            // The base class refreshes its own parts only after the card-specific fields, and only
            // when card is non-null.
            super.updateUIValues();
        }
        // Cleared even when card is null, so a just-loaded view counts as unedited.
        uiChanged = false;
    }

    /**
     * Update all UI values to underlying MO.
     */
    @Override
    public void updateMOValues() {
        // Only the three toggles go back to the object; connectors, link and activity states are
        // read from it but never written.
        if (card != null) {
            // Auto negotiation
            card.setAutoNegot(edpAutoNego.getValue());
            // Link Passthru Enabled/Disabled
            card.setLinkPassthrough(edpTLinkPassThrough.getValue());
            // Auto Cross
            card.setAutoCross(edpAutoCross.getValue());
        }
        // Clearing uiChanged after the write marks the view as in step with the object.
        uiChanged = false;
    }

} // end class
