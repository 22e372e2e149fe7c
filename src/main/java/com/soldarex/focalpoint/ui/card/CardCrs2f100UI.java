/*
 * Builds and refreshes a Swing view of one CRS2F100 card: loc_rmt equal to 1 selects the local
 * device, and any other value selects the remote one. The constructor builds the widgets through
 * initComponents and getMainPanel, then fills them from the card in updateUIValues. That order
 * matters because the refresh writes into fields that only the build creates. Many widgets exist
 * only in the local view, and each branch of updateUIValues touches only the widgets that the same
 * branch of the layout created. updateMOValues copies the one editable setting, loopback, back
 * into the card, and both update directions clear the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCrs2f100;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card view for a CRS2F100 card, shown either for the local (1) or the remote (2) device.
 */
public class CardCrs2f100UI extends DefaultCardUI {
	
    private static final Log log = LogFactory.getLog( CardCrs2f100UI.class );

	/**
	 * Card model read by updateUIValues and written by updateMOValues; when it is null, both
	 * methods skip the card and only reset uiChanged.
	 */
	private MCrs2f100 card;
	/**
	 * 1 means local; every other value takes the remote path in the layout and in both update
	 * methods.
	 */
	private int loc_rmt;
	/**
	 * Created only in the local layout, so it stays null whenever loc_rmt is not 1.
	 */
	private DeviceInfoPanel deviceInfoPanel;

	/** a loopback panel */ 
	private EnableDisablePanel edpLoopback = 
		new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_ENABLE"),
				Utils.getResourceString("GUI_COMMON_TOOLTIP_LOOPBACK_DISABLE"));;
				
	/**
	 * Starts with the DCE text; updateUIValues swaps both its text and its tooltip to match the
	 * card on every refresh.
	 */
	private JLabel lblDceDteLabel;
	/**
	 * Built only for the local view; the remote branch of updateUIValues never reads it.
	 */
	private LabeledStateBox _remDevDetected;
	
	/**
	 * The firmware, copper connector and fiber connector fields are created only in the local
	 * layout, matching the local branch of updateUIValues that fills them.
	 */
	private JTextField _fwRevText;
	private JTextField _copConnText;
	private JTextField _fiberConnText;
	/**
	 * The fiber link and fault boxes are always created but are added to the panel only in the
	 * local view.
	 */
	private LabeledStateBox _fiberLinkTBox;
	private LabeledStateBox _faultTBox;
	/**
	 * The only status box shown in both views; the local view feeds it copper activity and the
	 * remote view feeds it remote copper activity.
	 */
	private LabeledStateBox _tpActivityTBox;


    /**
     * A panel for a 2F100 or 2F100W card
     * @param card
     * @param loc_rmt
     */
	public CardCrs2f100UI(MCrs2f100 card, int loc_rmt) {
		super(card, loc_rmt);
		this.card = card;
		this.loc_rmt = loc_rmt;

		// Must run before updateUIValues, which writes into the widgets built here; swapping the
		// two calls would dereference fields that are still null.
		initComponents();
		updateUIValues();
	}

	/**
	 * portType is accepted but ignored; construction is delegated to the two-argument constructor.
	 */
	public CardCrs2f100UI(MCrs2f100 card, int portType, int loc_rmt) {
		this(card, loc_rmt);
	}
	
	 
	private void initComponents() {
		
		setLayout(new BorderLayout());
		// tabbedPane is inherited; the main tab is always first, and the configuration tab follows
		// only in the local view.
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        if(loc_rmt == 1){
		    tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }
 		
        // Loopback is the only control registered as editable, which matches updateMOValues
        // writing back only loopback.
        registerEditableComponents();
		addMOListeners();
	}

	
	/**
	 * Registers the editable components of this view.
	 */
	private void registerEditableComponents(){
		registerEditableComponent(edpLoopback);
	}

	
	/**
	 * Build a jpanel for the main tab.
	 * @return a jpanel containing the components for the main tab
	 */
	private JPanel getMainPanel(){
		
		// Rows are stacked top to bottom: device info and firmware in the local view only, then
		// connectors and status boxes, then the DCE, remote and loopback groups, then the
		// inherited panels, glue and buttons.
		JPanel mainPanel = new JPanel();
    	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    	// One variable is reused for each group box; each box is added to its row before the
    	// variable is replaced.
    	JPanel borderedPanel = null;

    	//The device info panel
    	if(loc_rmt == 1){
	    	JPanel panel0 = Utils.createFixedHeightJPanel();
	    	panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	    	
	    	deviceInfoPanel = new DeviceInfoPanel(4);
	    	panel0.add(deviceInfoPanel);

            borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
	    	_fwRevText = Utils.createNonEditJTextField(10);
	    	_fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
	    	borderedPanel.add(_fwRevText);
	    	panel0.add(borderedPanel);
	
	    	mainPanel.add(panel0);
    	}

    	
    	//set up a panel for connectors and status boxes
    	JPanel pan2 = Utils.createFixedHeightJPanel();
    	pan2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
    	
    	// pan21 lays pan21a (connector descriptions, local only) beside pan21b (status boxes);
    	// both are top-aligned so that columns of different heights start at the same top edge.
    	JPanel pan21 = new JPanel();
    	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
    	
		JPanel pan21a = new JPanel();
		pan21a.setLayout(new BoxLayout(pan21a, BoxLayout.Y_AXIS));
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
    	
    	JPanel pan21b = Utils.createFixedHeightJPanel();
		// Zero rows with one column lets the grid grow to fit however many boxes are added: three
		// in the local view (fiber link, activity, fault) and one in the remote view.
		pan21b.setLayout(new GridLayout(0, 1, 0, 0));
		pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
    	
    	//Connectors
    	if(loc_rmt == 1){
			JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
			_copConnText = AppUtils.createConnectorDescrField();
			_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
			copConnPanel.add(_copConnText);
			
			JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
			_fiberConnText = AppUtils.createConnectorDescrField();
			_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
			fiberConnPanel.add(_fiberConnText);

			pan21a.add(copConnPanel);
			pan21a.add(fiberConnPanel);
    	}
    	
		//Fiber link status
		_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
			
		//Fault triple box
		_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		_faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
		_faultTBox.setStateColor(1, Color.yellow);	//set color for failed = 1

		//Twisted copper pair activity triple box
		_tpActivityTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_TP_ACTIVITY"));
		_tpActivityTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_ACTIVITY"));

    	if(loc_rmt == 1){
        	pan21b.add(_fiberLinkTBox);
    	}
		pan21b.add(_tpActivityTBox);
    	if(loc_rmt == 1){
        	pan21b.add(_faultTBox);
        	// pan21a is added only here, so the remote view, where pan21a would be empty, shows
        	// just the status column.
        	pan21.add(pan21a);
    	}
    	pan21.add(pan21b);
    	
    	pan2.add(pan21);

    	mainPanel.add(pan2);
		

    	//set up a panel for the DCE modes
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRS2F100_GROUP_DCE"));
			
		// The initial text is DCE; updateUIValues replaces it on every refresh.
		lblDceDteLabel = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
		lblDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE"));
		
        borderedPanel.add(lblDceDteLabel);
        pan3.add(borderedPanel);
			
		// Group remote mgmt status
		if(loc_rmt == 1){
	        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRS2F_GROUP_REMOTE_MGMT"));
			_remDevDetected = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
			_remDevDetected.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_REMOTE_DEV_DETECTED"));
	    	borderedPanel.add(_remDevDetected);
	    	pan3.add(borderedPanel);
		}

		//panel for loopback
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRS2F100_GROUP_LOOPBACK"));
		borderedPanel.add(edpLoopback);
		pan3.add(borderedPanel);

		mainPanel.add(pan3);

    	// configModePanel, notPriMgmtModPanel and buttonPanel are inherited; the glue takes up
    	// spare height so that the buttons sit at the bottom.
    	mainPanel.add(configModePanel);
    	mainPanel.add(notPriMgmtModPanel);
    	mainPanel.add(Box.createVerticalGlue());
    	// The inherited buttonPanel is added as it stands, whereas the other two card views here
    	// build their own panel with only refresh and help.
    	mainPanel.add(buttonPanel);

    	return mainPanel;
	}
	

	/**
	 * Update values in the view (from data object).
	 */
	public void updateUIValues(){
		// A null card skips all widget updates and the base refresh, yet uiChanged is still
		// cleared below.
		if (card != null){
	    	if(loc_rmt == 1){

				// toString is called on these Integer objects, so the card must return non-null
				// values for them.
				Integer biaIndex = card.getBiaIndex();
				Integer slotIndex = card.getSlotIndex();
				Integer serialNumber = card.getSerialNumber();

				deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), 
						serialNumber.toString(), card.getFullModel(), card.getLongModel());

				_fwRevText.setText(UIUtils.num2Char(card.getFirmwareRevision()));
				// ConnA feeds the fiber field and ConnB feeds the copper field; CardCrs4f100UI
				// uses the same mapping.
				_fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
				_copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
				_fiberLinkTBox.setState(card.getFiberLink().intValue());
				_tpActivityTBox.setState(card.getCopperActivity().intValue());
				_faultTBox.setState(card.getFault().intValue());
				_remDevDetected.setState(card.getRmtDetected().intValue());
				
				// A value of 1 selects the DCE text and tooltip; any other value, for example 0 or
				// 2, selects DTE.
				int dce_dte = card.getDCE();
				if(dce_dte == 1)	//DCE mode
				{
					lblDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
					lblDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE"));
				}
				else
				{
					lblDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DTE_ENABLED"));
					lblDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DTE"));
				}
				
				edpLoopback.setValue(card.getLoopback());
                // A read-only card greys out the loopback control; in the local view this method
                // does not touch the save button.
                if( card.isReadOnly() ){
                   edpLoopback.setEnabledAll(false);
                }else{
                   edpLoopback.setEnabledAll(true);
                }
	    	}
	    	else
	    	{
				// The remote branch reads only the Rmt getters; the connector, firmware, fault and
				// remote-detection widgets were never created for this view, so they are not
				// referenced here.
				_tpActivityTBox.setState(card.getRmtCopperActivity().intValue());

				int dce_dte = card.getRmtDCE();
				if(dce_dte == 1)	//DCE mode
				{
					lblDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DCE_ENABLED"));
					lblDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DCE"));
				}
				else
				{
					lblDceDteLabel.setText(Utils.getResourceString("GUI_COMMON_LABEL_DTE_ENABLED"));
					lblDceDteLabel.setToolTipText(Utils.getResourceString("GUI_CRS2F100_TOOLTIP_DTE"));
				}
				
				edpLoopback.setValue(card.getRmtLoopback());
                // Remote read-only state also toggles btnSave, so saving is blocked together with
                // loopback editing.
                if( card.isRmtReadOnly() ){
                   edpLoopback.setEnabledAll(false);
                   btnSave.setEnabled(false);
                }else{
                   edpLoopback.setEnabledAll(true);
                   btnSave.setEnabled(true);
                }
	    	}

	    	// The base refresh runs after this view's own widgets are filled, and still inside the
	    	// null check.
	    	super.updateUIValues();
    	}
		// Clearing the inherited flag marks the freshly loaded values as unchanged.
		uiChanged = false;
	}

	
	/**
	 * Updates the data objects values from the view .
	 */
	public void updateMOValues(){

		// Only loopback is written back; every other widget in this view is a read-only display.
		if (card !=null){
	    	// The local view writes through setLoopback and any other loc_rmt value writes through
	    	// setRmtLoopback, mirroring the getters used in updateUIValues.
	    	if(loc_rmt == 1)
	    	{
				card.setLoopback(edpLoopback.getValue());
	    	}
	    	else
	    	{
				card.setRmtLoopback(edpLoopback.getValue());
	    	}
		}
		
		// Reset even when card is null, so the view reports no pending change afterwards even
		// though nothing was written.
		uiChanged = false;
	}
}
