package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCvidf130;
import com.soldarex.focalpoint.ui.utils.UIUtils;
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
 * Card UI Panel for Cvidf130 Card showing details of a container selected in the CTM Inventory Tree. The details
 * are:<br>
 * - Slot Number<br>
 * - Card Type<br>
 * - Card Full Model<br>
 * - Card Firmware Rev.<br>
 * - Connector details for Fiber and Copper - Line is represented by Fiber, and Equipment is represented by Copper<br>
 * - Fiber Link Status<br>
 * - Temperature Fault<br>
 * - Nominal Gain<br>
 * - Term<br>
 */

public class CardCvidf130UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCvidf130UI.class);

    /**
     * Mo Associated with this panel
     */
    private MCvidf130 card;

    /**
     * Panel for Device Information
     */
    private DeviceInfoPanel deviceInfoPanel;

    /**
     * Text box for the Copper connector
     */
    private JTextField _copConnText;
    /**
     * Text box for the Fiber connector
     */
    private JTextField _fiberConnText;

    /**
     * Text box for Firmware Revision information
     */
    private JTextField _fwRevText;

    /**
     * Text box for the Terminator status
     */
    private JTextField _termText;
    /**
     * Text box for the nominal Gain
     */
    private JTextField _gainText;

    /**
     * LabeledStateBox for the Fiber Link status
     */
    private LabeledStateBox _fiberLinkTBox;
    /**
     * LabeledStateBox for the Temperature Fault
     */
    private LabeledStateBox _faultTBox;


    // -------------------------------------------------------------------------

    /**
     * Creates new CardCvidf130UI
     */
    public CardCvidf130UI(MCvidf130 card) {

        // The card must be stored before initComponents and updateUIValues, both of which read it.
        super(card);
        this.card = card;

        // The widgets must exist before updateUIValues writes into them.
        initComponents();
        updateUIValues();
    }

    private void initComponents() {

        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // (Re)Create the tab panels

        mainPanel = getMainPanel();

        // Add tabbedPane content
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // Setup the Model Object listeners
        addMOListeners();
    }

    // -------------------------------------------------------------------------

    /**
     * Returns the main panel for this UI
     *
     * @return
     *         Panel holding the UI elements
     */
    private JPanel getMainPanel() {

        // Create a top level panel with a vertical BoxLayout
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // Row 1 - General Device info
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // Create Device Info Panel
        deviceInfoPanel = new DeviceInfoPanel(4);

        panel1.add(deviceInfoPanel);

        // Firmware Rev.
        borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));

        borderedPanel.add(_fwRevText);
        panel1.add(borderedPanel);

        mainPanel.add(panel1);

        // Row Connection & Link & Fault Panel ------------------------------------------------
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Panel for 'Connection' & 'Link' & 'Fault'
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        // (B-1) Panels for Device's Connection
        JPanel pan21a = Utils.createFixedHeightJPanel();
        // Two rows hold the copper connector above the fiber connector.
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

        // Panel for Line Link Status and Fault
        JPanel pan21c = new JPanel(new GridLayout(2, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);


        // Panel for 'Term' & 'Gain'
        JPanel pan2b = new JPanel(new GridLayout(2, 1, 0, 0));
        pan2b.setAlignmentY(Component.TOP_ALIGNMENT);

        // Copper Connector (always present)
        JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);

        // Fiber Connector (always present)
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);

        pan21a.add(copConnPanel);
        pan21a.add(fiberConnPanel);


        // "Line" Link Status
        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        pan21c.add(_fiberLinkTBox);

        // Temperature Fault (always present)
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // Set yellow for warning state
        _faultTBox.setStateColor(1, Color.yellow);
        pan21c.add(_faultTBox);

        // (B-3, A-2) Term
        JPanel termBox = new GroupBox(Utils.getResourceString("GUI_CVIDF130_TERM"));
        _termText = Utils.createNonEditJTextField(10);
        _termText.setToolTipText(Utils.getResourceString("GUI_CVIDF130_TERM_TOOLTIP"));
        termBox.add(_termText);

        // (B-4, A-2) Nominal Gain
        JPanel gainBox = new GroupBox(Utils.getResourceString("GUI_CVIDF130_GAIN"));
        _gainText = Utils.createNonEditJTextField(10);
        _gainText.setToolTipText(Utils.getResourceString("GUI_CVIDF130_GAIN_TOOLTIP"));
        gainBox.add(_gainText);

        // Term & Gain panel (Row 3)
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        pan21.add(pan21a);  // Connection panel
        pan21.add(pan21c);  // Link and Fault panel
        pan2.add(pan21);

        // Panels for term & gain
        pan2b.add(termBox);
        pan2b.add(gainBox);
        pan3.add(pan2b);

        // The connection/link/fault row is added first, so term and gain appear beneath it.
        mainPanel.add(pan2);    // Connection, Link and Fault panels
        mainPanel.add(pan3);

        // Panel with msg that informs user that MO cannot be modified used only when
        // Primary Management Module is present
        mainPanel.add(notPriMgmtModPanel);


        /* Some Glue on the bottom */
        mainPanel.add(Box.createVerticalGlue());

        /* Buttons */
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Updates the UI. This method is called everytime a modelobject property is
     * changed, if getting asynchronous notifies, some kind of lock should be used to
     * prevetn the user to change the states while we are updating.
     */
    @Override
    public void updateUIValues() {
        // Nothing is refreshed, not even the superclass part, while no card is attached.
        if (card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            // Calling toString on these boxed Integers throws a NullPointerException if any of
            // them is null.
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());

            // Connector A is shown as fiber and connector B as copper.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));

            _fiberLinkTBox.setState(card.getFiberLink());
            _faultTBox.setState(card.getFault());

            _fwRevText.setText(UIUtils.num2Char(card.getFirmwareRev()));

            // The term code is compared as text: "1" means terminated, "2" means terminator
            // absent, and anything else leaves the field blank. A null term would throw on
            // toString.
            String term = card.getTerm().toString();
            if (term.equals("1")) {    // List element "terminated" selected
                _termText.setText(Utils.getResourceString("GUI_CVIDF130_TERM_TERMINATED"));
            } else if (term.equals("2")) { // List element "terminator absent" selected
                _termText.setText(Utils.getResourceString("GUI_CVIDF130_TERM_ABSENT"));
            } else { // List element "unknown" selected
                _termText.setText("");
            }

            // The gain code is compared as text: "1" is shown with the normal resource string, "2"
            // to "4" become +3dB, +6dB and +9dB, and anything else leaves the field blank.
            String gain = card.getGain().toString();
            if (gain.equals("1")) {    // List element "normal" selected
                _gainText.setText(Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL"));
            } else if (gain.equals("2")) { // List element "+3dB" selected
                _gainText.setText("+3dB");
            } else if (gain.equals("3")) { // List element "+6dB" selected
                _gainText.setText("+6dB");
            } else if (gain.equals("4")) { // List element "+9dB" selected
                _gainText.setText("+9dB");
            } else {  // List element "unknown" selected
                _gainText.setText("");
            }

            // The superclass update runs after the card-specific fields are filled.
            super.updateUIValues();
        }
    }

}
