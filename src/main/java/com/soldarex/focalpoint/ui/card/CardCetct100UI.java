/*
 * Builds the Swing view for an MCetct100 card and refreshes it from that card's values. The
 * constructor creates a main tab and a configuration tab, then fills the widgets once through
 * updateUIValues. That method copies indexes, serial number, models, firmware revision, two
 * connector descriptions, collision counts per minute and per hour, and four state indicators from
 * the card into the fields created by getMainPanel. The tab pane, configuration panel, mode panels
 * and buttons are inherited from DefaultCardUI and only placed here.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCetct100;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCetct100UI extends DefaultCardUI {
	private static final Log log = LogFactory.getLog(CardCetct100UI.class);
    private MCetct100 card;
    private DeviceInfoPanel deviceInfoPanel;
    private JTextField _fwRevText;
    private JTextField _coaxConnText;
    private JTextField _tpConnText;
    private JTextField _collPerMin;
    private JTextField _collPerHr;
    private LabeledStateBox _tpLinkBox;
    private LabeledStateBox _tpActivityBox;
    private LabeledStateBox _collisionBox;
    private LabeledStateBox _coaxActivityBox;

    /**
     * The card is stored before initComponents, and the widgets exist before updateUIValues reads
     * them. While super(card) runs, the card field is still null, so any updateUIValues call made
     * from there does nothing.
     */
    public CardCetct100UI(MCetct100 card) {
        super(card);
        this.card = card;

        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        // The inherited tab pane fills the card area, and the two tabs below go into it.
        add(tabbedPane, BorderLayout.CENTER);

        //  *********************** MAIN_PANEL  **********************
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        //  *********************** CONFIG_MANAGEMENT  **********************
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // Listeners are added only after both tabs are built.
        addMOListeners();
    }

    /**
     * Rows go top to bottom: device info with firmware, connectors with status boxes, collision
     * counts, the two inherited mode panels, glue, then the buttons.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // pan1
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel1.add(deviceInfoPanel);
        
        // FW revision
        borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        // This field is not editable and is 10 columns wide; updateUIValues is its only writer
        // here.
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        borderedPanel.add(_fwRevText);
        panel1.add(borderedPanel);

        mainPanel.add(panel1);
        
        // ************************* pan2 ************************
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        
        JPanel pan21a = Utils.createFixedHeightJPanel();
        // Two rows in one column put the coax connector above the twisted-pair connector, in the
        // order they are added.
        pan21a.setLayout(new GridLayout(2,1,0,0));
        pan21a.setAlignmentY(TOP_ALIGNMENT);
        
        JPanel coaxConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COAX_CONN"));
        _coaxConnText = AppUtils.createConnectorDescrField();
        // Both connector fields reuse the copper-connector tooltip key.
        _coaxConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        coaxConnPanel.add(_coaxConnText);
        
        JPanel tpConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_TP_CONN"));
        _tpConnText = AppUtils.createConnectorDescrField();
        _tpConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        tpConnPanel.add(_tpConnText);
        
        pan21a.add(coaxConnPanel);
        pan21a.add(tpConnPanel);
        
        JPanel pan21b = Utils.createFixedHeightJPanel();
        // Zero rows with one column makes the row count follow the components: four boxes give
        // four stacked rows.
        pan21b.setLayout(new GridLayout(0,1,0,0));
        // Top alignment keeps both columns lined up at the top inside the X_AXIS BoxLayout, even
        // when their heights differ.
        pan21b.setAlignmentY(TOP_ALIGNMENT);
        
        _tpLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
        _tpLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        
        _tpActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_TP_ACTIVITY"));
        _tpActivityBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_TP_ACTIVITY_STATUS"));
        
        _collisionBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_COLLISION"));
        _collisionBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISION_STATUS"));
        
        _coaxActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_CETCT100_LABEL_COAX_ACTIVITY"));
        _coaxActivityBox.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COAX_ACTIVITY_STATUS"));
        
        pan21b.add(_tpLinkBox);
        pan21b.add(_tpActivityBox);
        // The display order (link, TP activity, coax activity, collision) differs from the order
        // in which the boxes are created.
        pan21b.add(_coaxActivityBox);
        pan21b.add(_collisionBox);

        pan21.add(pan21a);
        pan21.add(pan21b);
        
        pan2.add(pan21);
        
        // ************************* pan3 ************************
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel collPMPanel = new GroupBox(Utils.getResourceString("GUI_CETCT100_GROUP_COLLISIONS_PER_MIN"));
        _collPerMin = Utils.createNonEditJTextField(10);
        _collPerMin.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISIONS_PER_MIN"));
        collPMPanel.add(_collPerMin);
        
        JPanel collPHPanel = new GroupBox(Utils.getResourceString("GUI_CETCT100_GROUP_COLLISIONS_PER_HOUR"));
        _collPerHr = Utils.createNonEditJTextField(10);
        _collPerHr.setToolTipText(Utils.getResourceString("GUI_CETCT100_TOOLTIP_COLLISIONS_PER_HOUR"));
        collPHPanel.add(_collPerHr);
        
        pan3.add(collPMPanel);
        pan3.add(collPHPanel);
        
        mainPanel.add(pan2);
        mainPanel.add(pan3);
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // The glue takes up the spare height, so the button row stays at the bottom.
        mainPanel.add(Box.createVerticalGlue());
        
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }

    @Override
    public void updateUIValues() {
        // With a null card nothing changes, and the inherited refresh is skipped too. Every getter
        // result is unboxed or has toString called on it, so a null Integer from the card, or a
        // null collision count, throws a NullPointerException.
        if ( card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer connB = card.getConnB();
            Integer connA = card.getConnA();
            Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
            
            // The firmware revision goes through UIUtils.num2Char before display rather than being
            // shown as a number.
            _fwRevText.setText(UIUtils.num2Char(card.getFirmwareRevision()));
            
            // connA fills the twisted-pair field and connB fills the coax field; CpsConnector maps
            // each code to its description.
            _tpConnText.setText(CpsConnector.getConnectorDescr(connA.intValue()));
            _coaxConnText.setText(CpsConnector.getConnectorDescr(connB.intValue()));
            
            // The collision counts are shown as the plain toString of the card's values, with no
            // formatting.
            _collPerMin.setText(card.getCollisionsPerMinute().toString());
            _collPerHr.setText(card.getCollisionsPerHour().toString());
            
            _tpLinkBox.setState(card.getTPLink().intValue());
            _tpActivityBox.setState(card.getTPActivity().intValue());
            _collisionBox.setState(card.getCollision().intValue());
            _coaxActivityBox.setState(card.getCoaxActivity().intValue());
            // The inherited widgets are refreshed after this card's own fields.
            super.updateUIValues();
        }
    }
}
