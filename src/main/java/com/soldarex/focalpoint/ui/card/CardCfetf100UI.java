package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCfetf100;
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

public class CardCfetf100UI extends DefaultCardUI
{
	private static final Log log = LogFactory.getLog(CardCfetf100UI.class);

	/**
	 * Card held with its concrete type so the pause and fast-link-pulse accessors are reachable;
	 * when it is null, both update methods do nothing but clear uiChanged.
	 */
	private MCfetf100 card;
    private DeviceInfoPanel deviceInfoPanel;

	private EnableDisablePanel edpCardStatus = new EnableDisablePanel(
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"),
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE")
	); 
	private EnableDisablePanel edpTLinkPassThrough = new EnableDisablePanel( 
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE")
	); 
	private EnableDisablePanel edpAutoCross = new EnableDisablePanel( 
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"),
	        Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_DISABLE")
	); 
	/**
	 * The pause and fast-link-pulse toggles follow the same path as the other three: they are
	 * registered as editable, shown in row 4, filled from the card, written back, and disabled for
	 * read-only cards.
	 */
	private EnableDisablePanel edpPause = new EnableDisablePanel( 
            Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"),
            Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE")
    ); 
    private EnableDisablePanel edpFastLinkPulse = new EnableDisablePanel( 
            Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_ENABLE"),
            Utils.getResourceString("GUI_CFETF100_TOOLTIP_FASTLINK_ACTIVITY_DISABLE")
    ); 
	
    /**
     * Display-only widgets created in getMainPanel and refreshed by updateUIValues; none is
     * registered as editable or copied to the card.
     */
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private LabeledStateBox _tpLinkTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;


	public CardCfetf100UI(MCfetf100 card)
	{
		super(card);
		this.card = card;
		
		// Must come before updateUIValues, because that method dereferences deviceInfoPanel, the
		// text fields and the state boxes; calling it on an unbuilt panel would throw
		// NullPointerException.
		initComponents();
		updateUIValues();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout());
		// tabbedPane, cfgMgmt and mainPanel are inherited fields; since the main tab is added
		// first, a JTabbedPane selects it initially.
		add(tabbedPane, BorderLayout.CENTER);

        mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

		registerEditableComponents();
		addMOListeners();
	}

	private void registerEditableComponents()
	{
		// Five toggles are registered here, two more than the card options in row 3 alone, since
		// row 4 adds pause and fast link pulse.
		registerEditableComponent(edpCardStatus);
		registerEditableComponent(edpTLinkPassThrough);
		registerEditableComponent(edpAutoCross);
	    registerEditableComponent(edpPause);
	    registerEditableComponent(edpFastLinkPulse);
	}

	private JPanel getMainPanel()
	{
		// This local shadows the inherited mainPanel field, which initComponents fills with the
		// returned panel; the Y-axis BoxLayout stacks rows from top to bottom.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel borderedPanel = null;

        // Row 1: Device info
        JPanel panel1 = Utils.createFixedHeightJPanel(); 
	    panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel1.add(deviceInfoPanel);
        mainPanel.add(panel1);

        // Row 2: Connector Info / LED status
        JPanel pan2 = Utils.createFixedHeightJPanel(); 
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		
        JPanel pan21 = new JPanel();
		// Lays out pan21a, pan21b and pan21c left to right, and TOP_ALIGNMENT on each one keeps
		// their top edges level when their heights differ.
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel pan21a = new JPanel();
		pan21a.setLayout(new BoxLayout(pan21a, BoxLayout.Y_AXIS));
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel pan21b = Utils.createFixedHeightJPanel();
		// With zero rows and one column, the grid adds a row for each component, so the five state
		// boxes stack vertically in the order they are added.
		pan21b.setLayout(new GridLayout(0, 1, 0, 0));
		pan21b.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel pan21c = new JPanel();
		pan21c.setLayout(new BoxLayout(pan21c, BoxLayout.Y_AXIS));
		pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_copConnText = AppUtils.createConnectorDescrField();
        _copConnText.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN") ); 
        copConnPanel.add(_copConnText);
        
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN") ); 
        fiberConnPanel.add(_fiberConnText);

        pan21a.add(copConnPanel);
		pan21a.add(fiberConnPanel);

        _tpLinkTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK") );
        _tpLinkTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS") ); 
        
        _fiberLinkTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK") );
        _fiberLinkTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS") ); 
        
        _faultTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_LABEL_FAULT") );
        _faultTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS") ); 
        // Fault state 1 is given yellow; any other colouring comes from LabeledStateBox itself.
        _faultTBox.setStateColor(1, Color.yellow);

        _fiberActivityTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY") );
        _fiberActivityTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY") ); 

        _tpActivityTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_TP_ACTIVITY") );
        _tpActivityTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY") ); 
        
        // This add order sets the display order: TP link, TP activity, fiber link, fiber activity,
        // then fault.
        pan21b.add(_tpLinkTBox);
        pan21b.add(_tpActivityTBox);
        pan21b.add(_fiberLinkTBox);
        pan21b.add(_fiberActivityTBox);
        pan21b.add(_faultTBox);

        pan21.add(pan21a);
        pan21.add(pan21b);
        pan21.add(pan21c);

        pan2.add(pan21);
        
        // Row 3: Card options
        JPanel pan3 = Utils.createFixedHeightJPanel(); 
 		pan3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // The single borderedPanel variable is reused, and each new group is added to its row
        // before the variable is reassigned.
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DEVICE_STATUS"));     
        borderedPanel.add(edpCardStatus);
        pan3.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"));     
        borderedPanel.add(edpAutoCross);
        pan3.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));     
        borderedPanel.add(edpTLinkPassThrough);
        pan3.add(borderedPanel);

        // Row 4: Pause / fast link pulse
        JPanel pan4 = Utils.createFixedHeightJPanel(); 
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_PAUSE"));     
        borderedPanel.add(edpPause);
        pan4.add(borderedPanel);
        // Row 4 holds the pause and fast-link-pulse toggles, each in its own bordered group,
        // separate from the three row 3 options.
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FASTLINK_PULSE"));     
        borderedPanel.add(edpFastLinkPulse);
        pan4.add(borderedPanel);
        
        // Rows follow the device-info row in this order: connectors and states, then card options,
        // then pause and fast link pulse.
        mainPanel.add(pan2);
        mainPanel.add(pan3);
        mainPanel.add(pan4);
        
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // The glue soaks up spare height, which keeps the inherited buttonPanel at the bottom and
        // packs the rows above it at the top.
        mainPanel.add(Box.createVerticalGlue());

		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	/**
	 * Updates UI from managed object variables. Counterpart of updateMOValues().
	 */
	public void updateUIValues()
	{
		if (card != null)
		{
            // These Integers are turned into text with toString, so the card has to return
            // non-null index, slot and serial values.
            Integer biaIndex = card.getBiaIndex();
	        Integer slotIndex = card.getSlotIndex();
	        Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails( biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), 
                    card.getFullModel(), card.getLongModel() );
            
            // Connectors
	        _fiberConnText.setText( CpsConnector.getConnectorDescr(card.getConnA().intValue()) );
	        // Copper text comes from connector B, while fiber text (set just above) comes from
	        // connector A; CpsConnector.getConnectorDescr converts each code to its description.
	        _copConnText.setText( CpsConnector.getConnectorDescr(card.getConnB().intValue()) );
	        
	        // Port states
	        _tpLinkTBox.setState( card.getTPLink().intValue() );	
	        // Link and fault codes are passed through unchanged, and LabeledStateBox decides how
	        // each code is drawn.
	        _fiberLinkTBox.setState( card.getFiberLink().intValue() );	
	        _faultTBox.setState( card.getFault().intValue() );
	        
	        // TP and fiber activity; the box is hidden for activity state 3
	        if (card.getTPActivity() == 3) {
	            // The Integer is unboxed before the comparison. For example, activity 3 hides the
	            // box and leaves its previous state in place, while activity 2 shows it with state
	            // 2.
	            _tpActivityTBox.setVisible(false);
	        }else {
	            _tpActivityTBox.setVisible(true);
	            _tpActivityTBox.setState( card.getTPActivity().intValue() );    
	        }
	        if (card.getFiberActivity() == 3) {
	            // Same rule as for TP activity: only the value 3 hides the fiber box.
	            _fiberActivityTBox.setVisible(false);
	        }else {
	            _fiberActivityTBox.setVisible(true);
	            _fiberActivityTBox.setState( card.getFiberActivity().intValue() );
	        }

	        // Every refresh overwrites all five toggles with the card's values, so any edits not
	        // yet saved are lost.
	        edpCardStatus.setValue( card.getEnabled() );
	        edpTLinkPassThrough.setValue( card.getLinkPassthrough() );
	        edpAutoCross.setValue( card.getAutoCross() );
	        edpPause.setValue( card.getPause() );
	        edpFastLinkPulse.setValue( card.getFastLinkPulse() );
	        
	        // Both branches set all five toggles and the save button, so a card that stops being
	        // read-only gets its controls back on the next refresh.
	        if (card.isReadOnly())
	        {
	            edpCardStatus.setEnabledAll(false);
	            edpTLinkPassThrough.setEnabledAll(false);
	            edpAutoCross.setEnabledAll(false);
	            edpPause.setEnabledAll(false);
	            edpFastLinkPulse.setEnabledAll(false);
	            btnSave.setEnabled(false);
	        } else {
	            edpCardStatus.setEnabledAll(true);
	            edpTLinkPassThrough.setEnabledAll(true);
	            edpAutoCross.setEnabledAll(true);
	            edpPause.setEnabledAll(true);
	            edpFastLinkPulse.setEnabledAll(true);
	            btnSave.setEnabled(true);
	        }
	        // The superclass refresh runs last, and only when there is a card.
	        super.updateUIValues();
		}
		// This is cleared even when card is null, so a refresh always leaves the panel marked
		// unchanged.
		uiChanged = false;
	}

	/**
	 * Updates managed object from UI. Counterpart of updateUIValues().
	 */
	public void updateMOValues()
	{
		if (card != null)
		{
			// Only the five toggles are written to the card; connector text and state boxes stay
			// display-only.
			card.setEnabled( edpCardStatus.getValue() );
	        card.setLinkPassthrough( edpTLinkPassThrough.getValue() );
	        card.setAutoCross( edpAutoCross.getValue() );
	        card.setPause( edpPause.getValue() );
	        card.setFastLinkPulse( edpFastLinkPulse.getValue() );
		}
		// Cleared after the write-back so the panel counts as matching the card it just updated.
		uiChanged = false;
	}

}
