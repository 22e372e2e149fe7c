/*
 * Builds and refreshes a Swing panel for one MCfetf100 card, laid out as a tabbed pane holding a
 * main tab and the inherited configuration-management panel. The constructor builds the widgets
 * through initComponents and getMainPanel, then fills them from the card with updateUIValues.
 * Later refreshes reuse that same method, and updateMOValues writes the five editable toggles back
 * to the card. The widget fields are shared by these methods, so they must exist before either
 * update runs. Both update methods clear the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCettf100;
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

public class CardCettf100UI extends DefaultCardUI
{
	private static final Log log = LogFactory.getLog(CardCettf100UI.class);

	/**
	 * Card kept with its concrete type so the card-specific getters and setters can be called;
	 * when it is null, both update methods skip to clearing uiChanged.
	 */
	private MCettf100 card;
    private DeviceInfoPanel deviceInfoPanel;

	/**
	 * The editable toggles: each is registered with registerEditableComponent, read back in
	 * updateMOValues, and disabled while the card is read-only.
	 */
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
     * Display-only widgets created in getMainPanel and filled by updateUIValues; none is
     * registered as editable or read in updateMOValues.
     */
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    private LabeledStateBox _tpLinkTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;
    private LabeledStateBox _tpActivityTBox;
    private LabeledStateBox _fiberActivityTBox;

	public CardCettf100UI(MCettf100 card)
	{
		super(card);
		this.card = card;
		// Has to run before updateUIValues, which dereferences deviceInfoPanel and the state
		// boxes; reversing the order would throw NullPointerException.
		initComponents();
		updateUIValues();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout());
		// tabbedPane, cfgMgmt and mainPanel are inherited fields; because the main tab is added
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
		registerEditableComponent(edpCardStatus);
		registerEditableComponent(edpTLinkPassThrough);
		registerEditableComponent(edpAutoCross);
	}

	private JPanel getMainPanel()
	{
		// This local shadows the inherited mainPanel field, which initComponents fills with the
		// result; the Y-axis BoxLayout stacks rows from top to bottom.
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
		// Places pan21a, pan21b and pan21c left to right, and TOP_ALIGNMENT on each keeps their
		// top edges level when their heights differ.
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        JPanel pan21a = new JPanel();
		pan21a.setLayout(new BoxLayout(pan21a, BoxLayout.Y_AXIS));
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

        JPanel pan21b = Utils.createFixedHeightJPanel();
		// Zero rows with one column makes the grid add a row per component, so the five state
		// boxes stack in the order they are added below: TP link, TP activity, fiber link, fiber
		// activity, fault.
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
        // Fault state 1 is given yellow; any other colouring is left to LabeledStateBox.
        _faultTBox.setStateColor(1, Color.yellow);

        _fiberActivityTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_FIBER_ACTIVITY") );
        _fiberActivityTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_ACTIVITY") ); 

        _tpActivityTBox = new LabeledStateBox( Utils.getResourceString("GUI_COMMON_TP_ACTIVITY") );
        _tpActivityTBox.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY") ); 
        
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

        // One borderedPanel variable is reused, and each new group is added to pan3 before the
        // variable is reassigned.
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DEVICE_STATUS"));     
        borderedPanel.add(edpCardStatus);
        pan3.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_AUTOCROSS"));     
        borderedPanel.add(edpAutoCross);
        pan3.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));     
        borderedPanel.add(edpTLinkPassThrough);
        pan3.add(borderedPanel);

        // Added after the device-info row, so the tab reads device info, then connectors and
        // states, then card options.
        mainPanel.add(pan2);
        mainPanel.add(pan3);
        
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        // The glue takes any spare height, which keeps the inherited buttonPanel at the bottom and
        // the rows above packed at the top.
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
            // These Integers are converted with toString, so the card must return non-null index,
            // slot and serial values.
            Integer biaIndex = card.getBiaIndex();
	        Integer slotIndex = card.getSlotIndex();
	        Integer serialNumber = card.getSerialNumber();
            deviceInfoPanel.updateDetails( biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), 
                    card.getFullModel(), card.getLongModel() );
            
            // Connectors
	        _fiberConnText.setText( CpsConnector.getConnectorDescr(card.getConnA().intValue()) );
	        // Fiber text comes from connector A and copper text from connector B;
	        // CpsConnector.getConnectorDescr turns each code into its description.
	        _copConnText.setText( CpsConnector.getConnectorDescr(card.getConnB().intValue()) );
	        
	        // Port states
	        _tpLinkTBox.setState( card.getTPLink().intValue() );	
	        // Link and fault codes are passed straight through, and LabeledStateBox decides how
	        // each one is drawn.
	        _fiberLinkTBox.setState( card.getFiberLink().intValue() );	
	        _faultTBox.setState( card.getFault().intValue() );
	        
	        // TP and fiber activity; the box is hidden for activity state 3
	        if (card.getTPActivity() == 3) {
	            // The Integer is unboxed before comparing. For example, activity 3 hides the box
	            // and leaves its previous state as it was, while activity 1 shows it with state 1.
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

	        // Every refresh resets the toggles from the card, which throws away any unsaved edits
	        // in them.
	        edpCardStatus.setValue( card.getEnabled() );
	        edpTLinkPassThrough.setValue( card.getLinkPassthrough() );
	        edpAutoCross.setValue( card.getAutoCross() );
	        
	        // Both branches set all three toggles and the save button, so a card that stops being
	        // read-only gets its controls back on the next refresh.
	        if (card.isReadOnly())
	        {
	            edpCardStatus.setEnabledAll(false);
	            edpTLinkPassThrough.setEnabledAll(false);
	            edpAutoCross.setEnabledAll(false);
	            btnSave.setEnabled(false);
	        } else {
	            edpCardStatus.setEnabledAll(true);
	            edpTLinkPassThrough.setEnabledAll(true);
	            edpAutoCross.setEnabledAll(true);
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
			// Only the three toggles are written back; connector text and state boxes are never
			// copied to the card.
			card.setEnabled( edpCardStatus.getValue() );
	        card.setLinkPassthrough( edpTLinkPassThrough.getValue() );
	        card.setAutoCross( edpAutoCross.getValue() );
		}
		// Cleared after the write so the panel counts as matching the card it just updated.
		uiChanged = false;
	}

}
