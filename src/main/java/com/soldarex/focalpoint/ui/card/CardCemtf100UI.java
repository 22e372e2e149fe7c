/*
 * Builds the Swing view for an MCemtf100 card and refreshes it from that card's values. The
 * constructor lays out a main tab and a configuration tab, then fills the widgets once through
 * updateUIValues, which copies indexes, serial number, models, two connector descriptions and
 * three state indicators from the card. The tab pane, configuration panel, mode panel and buttons
 * are inherited from DefaultCardUI and only placed here.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCemtf100;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCemtf100UI extends DefaultCardUI {
    private static final Log log = LogFactory.getLog(CardCemtf100UI.class);
    private MCemtf100 card;
    private DeviceInfoPanel deviceInfoPanel;
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private LabeledStateBox _offHookTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;

    /**
     * The order of steps matters: card is stored before the widgets are built, and the widgets
     * exist before updateUIValues reads them. While super(card) runs, the card field is still
     * null, so any updateUIValues call made from there returns without touching widgets.
     */
    public CardCemtf100UI(MCemtf100 card) {
        super(card);
        this.card = card;
        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        // The inherited tab pane fills the whole card area; each tab is added to it below.
        add(tabbedPane, BorderLayout.CENTER);

        //  *********************** MAIN_PANEL  **********************
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        //  *********************** CONFIG_MANAGEMENT  **********************
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // Model-object listeners are registered only after both tabs are in place.
        addMOListeners();
    }

    /**
     * Stacks the rows top to bottom: device info, connectors with status boxes, the inherited mode
     * panel, glue, then the buttons.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // pan1
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // The widget fields are assigned here, so getMainPanel must run before updateUIValues.
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel1.add(deviceInfoPanel);

        mainPanel.add(panel1);
        
        // ************************* pan2 ************************
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        
        JPanel pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(TOP_ALIGNMENT);
        // With 4 rows and 0 columns, GridLayout works out the column count from the component
        // count: three boxes give (3 + 4 - 1) / 4 = 1 column, so the fourth row stays empty.
        JPanel pan21b = new JPanel(new GridLayout(4,0,0,0));
        pan21b.setAlignmentY(TOP_ALIGNMENT);
        
        JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
        _copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
        copConnPanel.add(_copConnText);
        
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
        fiberConnPanel.add(_fiberConnText);
        
        // Copper sits above fiber because they go into the NORTH and SOUTH slots of one
        // BorderLayout.
        pan21a.add(copConnPanel, BorderLayout.NORTH);
        pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
        
        _offHookTBox = new LabeledStateBox(Utils.getResourceString("GUI_CEMTF100_LABEL_OFFHOOK"));
        _offHookTBox.setToolTipText(Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LABEL_OFFHOOK"));
        
        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        
        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        // Only the fault box gets a custom colour, yellow for state value 1; the other boxes keep
        // their defaults.
        _faultTBox.setStateColor(1, Color.yellow);
        
        pan21b.add(_offHookTBox);
        pan21b.add(_fiberLinkTBox);
        pan21b.add(_faultTBox);

        pan21.add(pan21a);
        pan21.add(pan21b);
        
        pan2.add(pan21);
        
        mainPanel.add(pan2);
        mainPanel.add(notPriMgmtModPanel);
        // The glue takes up the spare height, so the button row stays at the bottom of the tab.
        mainPanel.add(Box.createVerticalGlue());
        
        // button panel
        buttonPanel = Utils.createFixedHeightJPanel();
        // TRAILING alignment puts Refresh and Help at the trailing edge, 10 pixels apart
        // horizontally.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }

    @Override
    public void updateUIValues() {
        // With a null card nothing is updated, and the inherited refresh is skipped as well. Each
        // getter result is unboxed by toString or intValue, so any null Integer from the card
        // throws a NullPointerException.
        if ( card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
            
            // connA fills the fiber field and connB fills the copper field; CpsConnector turns
            // each numeric code into its display text.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
            
            _offHookTBox.setState(card.getOffHook().intValue());
            _fiberLinkTBox.setState(card.getFiberLink().intValue());
            _faultTBox.setState(card.getFault().intValue());
            // The inherited widgets are refreshed last, after this card's own fields.
            super.updateUIValues();
        }
    }
}
