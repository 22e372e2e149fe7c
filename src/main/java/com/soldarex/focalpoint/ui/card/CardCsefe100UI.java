/*
 * Builds and drives a Swing card panel for an MCsefe100 card. The constructor lays out a main tab
 * with device info, firmware revision, connector descriptions, link, activity and fault
 * indicators, and editors for speed, link pass-through and auto-cross, and adds it beside the
 * inherited cfgMgmt tab. It then loads the card's values. updateUIValues copies card state into
 * the widgets and sets editability from the card's read-only flag, and updateMOValues writes the
 * three settings back to the card. Both methods work on the shared card field and clear the
 * inherited uiChanged flag at their end.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCsefe100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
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
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is Csefe100 MO panel.
 */
public class CardCsefe100UI extends DefaultCardUI
{
    private static final Log log = LogFactory.getLog(CardCsefe100UI.class);

    /**
     * Held with its concrete type so the Csefe100-specific getters and setters are reachable; it
     * is still null while super runs and is assigned only in the constructor body.
     */
    private MCsefe100 card;
    // info panel
    private DeviceInfoPanel deviceInfoPanel;
    /**
     * Non-editable field created in getMainPanel and filled in updateUIValues from the card's
     * firmware revision, passed through UIUtils.num2Char.
     */
    private JTextField _FirmwareRevision;
    // connector
    private JTextField _copConnText;
    /**
     * The fiber field is filled from connA and the copper field above from connB, both as
     * descriptions looked up through CpsConnector.
     */
    private JTextField _fiberConnText;
    // status
    private LabeledStateBox _tpLinkTBox;
    /**
     * The status boxes are created in getMainPanel and set only from card values in
     * updateUIValues; they are not registered as editable.
     */
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;

    // config
    private EnableDisablePanel edpTLinkPassThrough = new EnableDisablePanel(Utils.getResourceString ("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"), Utils.getResourceString ("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    /**
     * Editors are built in field initializers, which Java runs after super returns but before the
     * constructor body, so they already exist when getMainPanel and registerEditableComponents use
     * them.
     */
    private EnableDisablePanel edpAutoCross = new EnableDisablePanel(Utils.getResourceString ("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"), Utils.getResourceString ("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));
    /**
     * Both radio buttons join one ButtonGroup in getMainPanel, and updateUIValues selects exactly
     * one of them on every refresh.
     */
    private JRadioButton rdbSpeed100M = new JRadioButton(Utils.getResourceString ("GUI_COMMON_LABEL_100MBPS"));
    private JRadioButton rdbSpeed10M = new JRadioButton(Utils.getResourceString ("GUI_COMMON_LABEL_10MBPS"));

    /**
     * Order matters: initComponents creates the widgets that updateUIValues dereferences, so
     * refreshing first would throw a NullPointerException.
     */
    public CardCsefe100UI(MCsefe100 card)
    {
        super(card);
        this.card = card;
        initComponents();
        updateUIValues();
    }

    private void initComponents()
    {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        // Assigns the inherited mainPanel field; the local of the same name inside getMainPanel is
        // what gets returned here.
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString ("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString ("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        registerEditableComponents();

        addMOListeners();
    }

     /**
      * Registers the four user-editable widgets, namely the two radio buttons and the two
      * enable/disable panels; the status boxes and text fields stay out, matching what
      * updateMOValues writes back.
      */
     private void registerEditableComponents()
    {
        registerEditableComponent(rdbSpeed100M);
        registerEditableComponent(rdbSpeed10M);
        registerEditableComponent(edpTLinkPassThrough);
        registerEditableComponent(edpAutoCross);
    }

    /**
     * Stacks rows top to bottom: device info with firmware revision, connectors beside the status
     * column, the three setting groups, then the inherited panels and buttons.
     */
    private JPanel getMainPanel()
    {
        JPanel mainPanel = new JPanel();
        // Y-axis
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel borderedPanel = null;

        JPanel panel1 = Utils.createFixedHeightJPanel();
        // LEFT aligned
        panel1.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        // Device Property
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel1.add(deviceInfoPanel);

		borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_FirmwareRevision = Utils.createNonEditJTextField(10);
		_FirmwareRevision.setToolTipText(Utils.getResourceString ("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		borderedPanel.add(_FirmwareRevision);

		panel1.add(borderedPanel);

        mainPanel.add(panel1);

        // second panel connector
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        {
            //Field
            JPanel pan21a = new JPanel();
            pan21a.setLayout(new BoxLayout(pan21a, BoxLayout.Y_AXIS));
            // TOP_ALIGNMENT on the children of pan21's X-axis BoxLayout keeps the connector column
            // and the status column lined up at their top edges.
            pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
            {
                JPanel pan21b = Utils.createFixedHeightJPanel();
                // Zero rows with one column makes GridLayout add a row per component, so the five
                // state boxes stack in the order they are added below.
                pan21b.setLayout(new GridLayout(0, 1 /* column */, 0, 0));
                pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
                {
                    JPanel pan21c = new JPanel();
                    pan21c.setLayout(new BoxLayout(pan21c, BoxLayout.Y_AXIS));
                    pan21c.setAlignmentY(Component.TOP_ALIGNMENT);
                    {
                    	//Connector
                    	JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
                        _copConnText = AppUtils.createConnectorDescrField();
                        _copConnText.setToolTipText(Utils.getResourceString ("GUI_COMMON_TOOLTIP_COPP_CONN"));
                        copConnPanel.add(_copConnText);

                        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
                        _fiberConnText = AppUtils.createConnectorDescrField();
                        _fiberConnText.setToolTipText(Utils.getResourceString ("GUI_COMMON_TOOLTIP_FIBER_CONN"));
                        fiberConnPanel.add(_fiberConnText);

                        pan21a.add(copConnPanel);
                        pan21a.add(fiberConnPanel);

                    	// Status
                        _tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
            			_tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));

                        _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
            	        _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));

                        _faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
            	        _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
            	        // Only the fault box remaps state 1 to yellow; the other boxes keep
            	        // whatever colours LabeledStateBox uses by default.
            	        _faultTBox.setStateColor(1, Color.yellow);

            	        _fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
            	        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
            	        _tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
            	        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

                        // Rows appear as TP link, TP activity, fiber link, fiber activity, then
                        // fault.
                        pan21b.add(_tpLinkTBox);
                        pan21b.add(_tpActivityTBox);
                        pan21b.add(_fiberLinkTBox);
                        pan21b.add(_fiberActivityTBox);
                        pan21b.add(_faultTBox);
                    }
                    // pan21 places the connector boxes in pan21a and the status column in pan21b
                    // side by side along the X axis.
                    pan21.add(pan21a);
                    pan21.add(pan21b);
                    pan21.add(pan21c);
                }
            }
            pan2.add(pan21);

        }
//      common config panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"));
        borderedPanel.add(edpAutoCross);
        pan3.add(borderedPanel);
        {
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
            borderedPanel.add(edpTLinkPassThrough);
            pan3.add(borderedPanel);
        }

        // CDT/SI
        {
        	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CSEFE100_GROUP_CDTSI"));
        	// The ButtonGroup makes the 100 Mbps and 10 Mbps buttons mutually exclusive but does
        	// not pick one itself; the initial selection comes from updateUIValues.
        	ButtonGroup btnGrp = new ButtonGroup();
        	btnGrp.add(rdbSpeed100M);
        	btnGrp.add(rdbSpeed10M);
        	rdbSpeed100M.setToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_100MBPS"));
        	borderedPanel.add(rdbSpeed100M);
        	rdbSpeed10M.setToolTipText(Utils.getResourceString("GUI_CSETF100_TOOLTIP_RADIO_10MBPS"));
        	borderedPanel.add(rdbSpeed10M);
        	pan3.add(borderedPanel);
    	}
        // add to tab
        mainPanel.add(pan2);
        mainPanel.add(pan3);

        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // The vertical glue takes spare height in the Y-axis box, so buttonPanel ends up below all
        // the content rows.
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    /**
     * Update UI display details.
     */
    public void updateUIValues()
    {
        // The whole refresh is skipped when card is null, though uiChanged is still cleared at the
        // end.
        if(card != null)
        {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();

            // The three Integer indexes are turned into strings with toString, so each getter must
            // return a non-null value here.
            deviceInfoPanel.updateDetails(biaIndex.toString(),
                                          slotIndex.toString(),
                                          serialNumber.toString(),
                                          card.getFullModel(),
                                          card.getLongModel());

            _FirmwareRevision.setText(UIUtils.num2Char(card.getFirmwareRevision()));
            // connA feeds the fiber field and connB the copper field; swapping them would mislabel
            // the two connectors.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));

            _tpLinkTBox.setState(card.getTpLink().intValue());
            _fiberLinkTBox.setState(card.getFiberLink().intValue());
            _faultTBox.setState(card.getFault().intValue());

            // An activity value of 3 hides the indicator instead of giving it a state. Any other
            // value re-shows it, which is needed because a box hidden by an earlier refresh would
            // otherwise stay hidden: 3 and then 1 on the next refresh makes the box visible again
            // with state 1.
            if(card.getTpActivity().intValue() == 3)
            {
            	_tpActivityTBox.setVisible(false);
            }
            else
            {
            	_tpActivityTBox.setVisible(true);
            	_tpActivityTBox.setState(card.getTpActivity().intValue());
            }

            // Same rule as for TP activity: 3 hides the box, and any other value shows it and sets
            // its state.
            if(card.getFiberActivity().intValue() == 3)
            {
            	_fiberActivityTBox.setVisible(false);
            }
            else
            {
            	_fiberActivityTBox.setVisible(true);
            	_fiberActivityTBox.setState(card.getFiberActivity().intValue());
            }

            edpTLinkPassThrough.setValue(card.getLinkPassThrough());
            edpAutoCross.setValue(card.getAutoCross());
            // Only exactly 1 selects 100 Mbps. Every other value, such as 2 or 0, selects 10 Mbps,
            // and updateMOValues would then write 2 back.
            if ( card.getCsefe100100Mbps().intValue() == 1)
            {
            	rdbSpeed100M.setSelected(true);
            }
            else
            {
            	rdbSpeed10M.setSelected(true);
            }
            // Both branches set every editor and btnSave explicitly, so a card that switches
            // between read-only and writable across refreshes leaves no widget in a stale state.
            if (card.isReadOnly())
            {
            	rdbSpeed100M.setEnabled(false);
            	rdbSpeed10M.setEnabled(false);
            	edpTLinkPassThrough.setEnabledAll(false);
            	edpAutoCross.setEnabledAll(false);
            	btnSave.setEnabled(false);
            }
            else
            {
            	rdbSpeed100M.setEnabled(true);
            	rdbSpeed10M.setEnabled(true);
            	edpTLinkPassThrough.setEnabledAll(true);
            	edpAutoCross.setEnabledAll(true);
            	btnSave.setEnabled(true);
            }

            // The superclass refresh runs after the card-specific widgets are filled, and only
            // while card is non-null.
            super.updateUIValues();
        }

        uiChanged = false;
    }

    /*****************************************************************
     * The following updates (sets) the configuration MO
     * properties according to the GUI values.
     ******************************************************************/
    public void updateMOValues() {

    	// Only the speed, link pass-through and auto-cross settings are written; connector and
    	// status values are display-only, and nothing is written when card is null.
    	if(card != null)
        {
    		// CDT/SI: 1 = 100 Mbps, 2 = 10 Mbps
    		if (rdbSpeed100M.isSelected())
    		{
    			// Mirrors updateUIValues: 1 when 100 Mbps is selected, otherwise 2. A card read as
    			// 1 therefore writes 1 back, and any other value read comes back as 2.
    			card.setCsefe100100Mbps(1);
    		}
    		else
    		{
        		card.setCsefe100100Mbps(2);
        	}

    		// Link ptc thru
            card.setLinkPassThrough(edpTLinkPassThrough.getValue());

            // Auto CRoss
    		card.setAutoCross(edpAutoCross.getValue());
        }
        // Cleared whether or not card was null.
        uiChanged = false;
    }

}
