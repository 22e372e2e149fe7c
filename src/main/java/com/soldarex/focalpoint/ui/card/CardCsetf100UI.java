/*
 * Builds and drives a Swing card panel for an MCsetf100 card. The constructor lays out device
 * info, connector descriptions, link and activity indicators, an auto-cross editor, a
 * speed-configuration combo box and two data-transfer indicators, then loads the card's values.
 * updateUIValues copies card state into these widgets and sets editability from the card's
 * read-only flag. updateMOValues writes back only auto-cross and speed configuration. Both methods
 * share the card field and clear the inherited uiChanged flag at their end.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCsetf100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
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
 * This class is Csetf100 MO panel.
 */
public class CardCsetf100UI extends DefaultCardUI
{
    private static final Log log = LogFactory.getLog(CardCsetf100UI.class);
    /**
     * The labels are resolved once, at class initialization, and their order in the combo box
     * array fixes the option order: auto, 10 Mbps, then 100 Mbps.
     */
    private static final String CSETF100_SPEED_AUTO = Utils.getResourceString("GUI_CSETF100_RADIO_AUTO");
    private static final String CSETF100_SPEED_10MBPS = Utils.getResourceString ("GUI_COMMON_LABEL_10MBPS");
    private static final String CSETF100_SPEED_100MBPS = Utils.getResourceString ("GUI_COMMON_LABEL_100MBPS");

    /**
     * Held with its concrete type for the Csetf100-specific accessors; it is assigned only in the
     * constructor body, after super returns.
     */
    private MCsetf100 card;

    // info panel
    private DeviceInfoPanel deviceInfoPanel;

    // config
    private EnableDisablePanel edpAutoCross = new EnableDisablePanel(Utils.getResourceString ("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"), Utils.getResourceString ("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE"));

    // connector
    private JTextField _copConnText;
    private JTextField _fiberConnText;


    // status
    private LabeledStateBox _tpLinkTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;
    /**
     * Both boxes are display-only; updateUIValues always puts one in state 1 and the other in
     * state 2.
     */
    private LabeledStateBox _dataTransferTBox1; // 100M
    private LabeledStateBox _dataTransferTBox2; // 10M

    /**
     * Built as a field initializer so it exists before getMainPanel and registerEditableComponents
     * run; its setSelectedValue and getSelectedValue carry the card's speed configuration in and
     * out.
     */
    private FPComboBox cobSpeedConfig = new FPComboBox(new String[] { CSETF100_SPEED_AUTO, CSETF100_SPEED_10MBPS, CSETF100_SPEED_100MBPS });

    /**
     * initComponents must run before updateUIValues, because the refresh dereferences widgets that
     * getMainPanel assigns.
     */
    public CardCsetf100UI(MCsetf100 card)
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
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString ("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString ("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        registerEditableComponents();

        addMOListeners();
    }

     /**
      * Only the auto-cross panel and the speed combo box are registered, matching the two settings
      * updateMOValues writes; the data-transfer boxes stay outside editing.
      */
     private void registerEditableComponents()
    {
        registerEditableComponent(edpAutoCross);
        registerEditableComponent(cobSpeedConfig);
    }

    /**
     * Rows from the top: device info, connectors beside the status column, the auto-cross,
     * speed-config and CDT/SI groups, then the inherited panels and buttons.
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
            // TOP_ALIGNMENT keeps the connector column and the status column aligned at their tops
            // inside pan21's X-axis BoxLayout.
            pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
            {
                JPanel pan21b = Utils.createFixedHeightJPanel();
                // One column with unlimited rows stacks the four state boxes in insertion order:
                // TP link, TP activity, fiber link, fiber activity.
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
            	        _fiberActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY"));
            	        _fiberActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY"));
            	        _tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
            	        _tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

                        pan21b.add(_tpLinkTBox);
                        pan21b.add(_tpActivityTBox);
                        pan21b.add(_fiberLinkTBox);
                        pan21b.add(_fiberActivityTBox);
                    }
                    pan21.add(pan21a);
                    pan21.add(pan21b);
                    pan21.add(pan21c);
                }
            }
            pan2.add(pan21);
        }

        // common config panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"));
        borderedPanel.add(edpAutoCross);
        pan3.add(borderedPanel);

        // Speed config
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CSETF100_GROUPBOX_SPEED_CONFIG"));
        borderedPanel.add(cobSpeedConfig);
        pan3.add(borderedPanel);

        // CDT/SI
        {
        	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_CDTSI"));
        	// GridLayout(1, 0) gives one row with a column per component, placing the 100 Mbps and
        	// 10 Mbps indicators side by side.
        	JPanel speedPanel = new JPanel(new GridLayout(1, 0));
        	_dataTransferTBox1 = new LabeledStateBox(Utils.getResourceString ("GUI_COMMON_LABEL_100MBPS"));
        	_dataTransferTBox1.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_100MBPS"));
        	_dataTransferTBox2 = new LabeledStateBox(Utils.getResourceString ("GUI_COMMON_LABEL_10MBPS"));
        	_dataTransferTBox2.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CDTSI_10MBPS"));
        	speedPanel.add(_dataTransferTBox1);
        	speedPanel.add(_dataTransferTBox2);
        	borderedPanel.add(speedPanel);
        	pan3.add(borderedPanel);
    	}

        // add to tab
        mainPanel.add(pan2);
        mainPanel.add(pan3);

        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // The glue absorbs spare vertical space so buttonPanel sits below the content rows.
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    /**
     * Update UI display details.
     */
    public void updateUIValues()
    {
        // With a null card nothing is displayed, but uiChanged is still cleared.
        if(card != null)
        {
           Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
           Integer serialNumber = card.getSerialNumber();

            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());

            // connA feeds the fiber field and connB the copper field.
            _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
            _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));

            _tpLinkTBox.setState(card.getTPLink().intValue());
           _fiberLinkTBox.setState(card.getFiberLink().intValue());

           // A TP activity value of 3 hides the box; any other value makes it visible again,
           // undoing an earlier hide, and sets its state.
           if(card.getTPActivity().intValue() == 3)
            {
            	_tpActivityTBox.setVisible(false);
            }
            else
            {
            	_tpActivityTBox.setVisible(true);
            	_tpActivityTBox.setState(card.getTPActivity().intValue());
            }

            // Fiber activity follows the same rule: 3 hides, anything else shows and sets the
            // state.
            if(card.getFiberActivity().intValue() == 3)
            {
            	_fiberActivityTBox.setVisible(false);
            }
            else
            {
            	_fiberActivityTBox.setVisible(true);
            	_fiberActivityTBox.setState(card.getFiberActivity().intValue());
            }

            // Auto Cross
            edpAutoCross.setValue(card.getAutoCross());
            // The combo box reflects getSpeedConfig, while the data-transfer boxes below are
            // driven by a different getter, getSpeed100Mbps.
            cobSpeedConfig.setSelectedValue(card.getSpeedConfig());

                // state 1 = on, 2 = off
                if ( card.getSpeed100Mbps().intValue() == 1)
                {
                	// Reached only when getSpeed100Mbps is exactly 1. Any other value, such as 2
                	// or 0, takes the else branch, which puts the 10 Mbps box in state 1 and the
                	// 100 Mbps box in state 2.
                	_dataTransferTBox1.setState(1);
                	_dataTransferTBox2.setState(2);
                }
                else
                {
                	_dataTransferTBox1.setState(2);
                	_dataTransferTBox2.setState(1);
                }

            // Only the two editors and btnSave follow the read-only flag; both branches set them
            // explicitly so a change of flag between refreshes is always reflected.
            if (card.isReadOnly())
            {
            	edpAutoCross.setEnabledAll(false);
            	cobSpeedConfig.setEnabled(false);
            	btnSave.setEnabled(false);
            }
            else
            {
            	edpAutoCross.setEnabledAll(true);
            	cobSpeedConfig.setEnabled(true);
            	btnSave.setEnabled(true);
            }

            // The superclass refresh runs last, after the card-specific widgets, inside the null
            // guard.
            super.updateUIValues();
        }
        uiChanged = false;
    }

    /*****************************************************************
     * The following updates (sets) the configuration MO
     * properties according to the GUI values.
    ******************************************************************/
    public void updateMOValues() {

    	// Writes only auto-cross and speed configuration; indicators and connector fields are
    	// never written back, and nothing is written when card is null.
    	if(card != null)
        {
            // Auto Cross
    		card.setAutoCross(edpAutoCross.getValue());
    		// The combo's selected value is passed unchanged to setSpeedConfig, as the counterpart
    		// of the setSelectedValue call in updateUIValues.
    		card.setSpeedConfig(cobSpeedConfig.getSelectedValue());
        }
        // Reset even when card is null.
        uiChanged = false;
    }
}
