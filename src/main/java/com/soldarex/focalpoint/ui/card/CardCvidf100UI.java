package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCvidf100;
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
 * Card UI Panel for Cvidf100 Card showing details of a container selected in the CTM Inventory Tree. The details
 * are:<br>
 * - Slot Number<br>
 * - Card Type<br>
 * - Card Full Model<br>
 * - Card Firmware Rev.<br>
 * - Connector details for Fiber and Copper - Line is represented by Fiber, and Equipment is represented by Copper<br>
 * - Fiber Link Status<br>
 * - Temperature Fault<br>
 * - Haul Status<br>
 */

public class CardCvidf100UI extends DefaultCardUI {

    private static final Log log = LogFactory.getLog(CardCvidf100UI.class);

    /**
     * Mo Associated with this panel
     */
    private MCvidf100 card;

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
     * Text box for the second Copper connector (only for CVIDF155)
     */
    private JTextField _copConnText2;
    /**
     * Text box for the second Fiber connector (only for CVIDF155)
     */
    private JTextField _fiberConnText2;

    /**
     * Text box for Firmware Revision information
     */
    private JTextField _fwRevText;

    /**
     * Text box for the Haul
     */
    private JTextField _haulText1;
    /**
     * Text box for the Haul of a second fiber connection (only for CVIDF155)
     */
    private JTextField _haulText2;


    /**
     * LabeledStateBox for the Fiber Link status
     */
    private LabeledStateBox _fiberLinkTBox;
    /**
     * LabeledStateBox for the Fiber Link status of a second fiber connection (only for CVIDF155)
     */
    private LabeledStateBox _fiberLinkTBox2;
    /**
     * LabeledStateBox for the Temperature Fault
     */
    private LabeledStateBox _faultTBox;


    // -------------------------------------------------------------------------

    /**
     * Creates new CardCvidf100UI
     */
    public CardCvidf100UI(MCvidf100 card) {

        // The card field must be set before initComponents, because getMainPanel reads
        // card.getMRevision() to decide which widgets to build.
        super(card);
        this.card = card;
        // initComponents must run before updateUIValues, which writes into the text fields and
        // state boxes created in getMainPanel. Reversing the order would dereference null fields.
        initComponents();
        updateUIValues();
    }

    private void initComponents() {

        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // (Re)Create the tab panels

        mainPanel = getMainPanel();

        // Add tabbed Pane content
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
        // The vertical BoxLayout stacks the rows top to bottom. The glue added near the end
        // absorbs spare height so the button panel stays at the bottom.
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


        // Row Connection & Link & Haul Panel ------------------------------------------------
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Panel for 'Connection' & 'Link' & 'Haul' & Fault
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        // (B-1) Panels for Device's Connection
        JPanel pan21a = Utils.createFixedHeightJPanel();
        // Four rows fit both copper/fiber pairs of a revision 155 card. Other revisions fill only
        // the first two rows.
        pan21a.setLayout(new GridLayout(4, 1, 0, 0));
        pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

        // Panel for Line Link Status, Haul, Fault

        JPanel pan21c = new JPanel(new GridLayout(5, 1, 0, 0));
        pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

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
        if (card.getMRevision() != 155) {
            _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
            _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
            pan21c.add(_fiberLinkTBox);

            // (B-3, A-2) Haul Measurement
            JPanel haulPanel1 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL"));
            _haulText1 = Utils.createNonEditJTextField(8);
            _haulText1.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel1.add(_haulText1);
            pan21c.add(haulPanel1);
        }


        // CVIDF155 -----------------------------------------------------------------------------
        if (card.getMRevision() == 155) {
            // Device's Connections
            // Copper Connector (always present)
            JPanel copConnPanel2 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
            _copConnText2 = AppUtils.createConnectorDescrField();
            _copConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
            copConnPanel2.add(_copConnText2);

            // Fiber Connector (always present)
            JPanel fiberConnPanel2 = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
            _fiberConnText2 = AppUtils.createConnectorDescrField();
            _fiberConnText2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
            fiberConnPanel2.add(_fiberConnText2);

            pan21a.add(copConnPanel2);
            pan21a.add(fiberConnPanel2);

            // "Line" Link Status
            _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK1"));
            _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
            pan21c.add(_fiberLinkTBox);

            // (B-3, A-2) Haul Measurement
            JPanel haulPanel1 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL1"));
            _haulText1 = Utils.createNonEditJTextField(8);
            _haulText1.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel1.add(_haulText1);
            pan21c.add(haulPanel1);


            // Second Fiber Connection ------------------------------------------------------------------------------
            // "Equipment" Link Status
            _fiberLinkTBox2 = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK2"));
            _fiberLinkTBox2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
            pan21c.add(_fiberLinkTBox2);

            // (B-3, A-2) Haul Measurement
            JPanel haulPanel2 = new GroupBox(Utils.getResourceString("GUI_CVIDF100_LABEL_HAUL2"));
            _haulText2 = Utils.createNonEditJTextField(8);
            _haulText2.setToolTipText(Utils.getResourceString("GUI_CVIDF100_TOOLTIP_HAUL_STATUS"));
            haulPanel2.add(_haulText2);
            pan21c.add(haulPanel2);
        }

        // Temperature Fault (always present)
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // Set yellow for warninig state
        _faultTBox.setStateColor(1, Color.yellow);
        // The fault box is added after the revision-specific rows, so it is always the last row of
        // pan21c.
        pan21c.add(_faultTBox);

        pan21.add(pan21a);    // Connection panel
        pan21.add(pan21c);    // Link and Haul panel

        pan2.add(pan21);
        mainPanel.add(pan2);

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
            // Calling toString on these boxed Integers throws a NullPointerException if the card
            // has not yet supplied a BIA index, slot index or serial number.
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());

            // Connector A is shown as the fiber connector and connector B as the copper connector.
            // Connectors C and D below follow the same pairing for the second connection.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));

            _haulText1.setText(getHualString(card.getExtended1()));

            _fiberLinkTBox.setState(card.getFiberLink1());
            _faultTBox.setState(card.getFault());

            // This must use the same revision test as getMainPanel. The second-connection fields
            // exist only when the revision was 155 at the time the panel was built.
            if (card.getMRevision() == 155) {
                _fiberConnText2.setText(CpsConnector.getConnectorDescr(card.getConnC().intValue()));
                _copConnText2.setText(CpsConnector.getConnectorDescr(card.getConnD().intValue()));
                // Second fiber connection
                _fiberLinkTBox2.setState(card.getFiberLink2());
                _haulText2.setText(getHualString(card.getExtended2()));
            }

            _fwRevText.setText(UIUtils.num2Char(card.getFirmwareRevision()));

            // The superclass update runs last, after the card-specific fields are filled.
            super.updateUIValues();
        }
    }


    /**
     * Maps a haul code to display text: 1 gives the normal text, 2 gives the extended text, and
     * any other value, such as 0 or 3, gives the unknown text.
     */
    private String getHualString(int haul) {
        String hualStr = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

        if (haul == 1) { // Normal
            hualStr = Utils.getResourceString("DEVICE_SUM_COMMON_NORMAL");
        } else if (haul == 2) { // Extended
            hualStr = Utils.getResourceString("DEVICE_SUM_COMMON_EXTENDED");
        }

        return hualStr;
    }

}
