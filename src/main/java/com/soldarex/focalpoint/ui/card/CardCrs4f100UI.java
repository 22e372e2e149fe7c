/*
 * Builds and refreshes a Swing view of a CRS4F100 card that has a single local layout and no
 * remote variant. The constructor builds the widgets in initComponents and getMainPanel, then
 * calls updateUIValues. That method copies identity, connector, firmware and status values from
 * the card into the widgets and ends with the base class refresh. The class defines no
 * updateMOValues and registers no editable components, and its button panel carries only refresh
 * and help.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCrs4f100;
import com.soldarex.focalpoint.ui.utils.UIUtils;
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
 * Card view for a CRS4F100 card.
 */
public class CardCrs4f100UI extends DefaultCardUI {
	
    private static final Log log = LogFactory.getLog( CardCrs4f100UI.class );

	/**
	 * A null card makes updateUIValues leave every widget unchanged and skip the base refresh.
	 */
	private MCrs4f100 card;
	private DeviceInfoPanel deviceInfoPanel;

	/**
	 * _fiberConnText shows connector A and _tpConnText shows connector B.
	 */
	private JTextField _fiberConnText;
	private JTextField _tpConnText;
	private JTextField _devFirmware;
	private LabeledStateBox _fiberLinkBox;
	private LabeledStateBox _coppActivityBox;
	private LabeledStateBox _faultBox;

    /**
     * A panel for a CRS4F100 card
     * @param card
     */
	public CardCrs4f100UI(MCrs4f100 card) {
		super(card);
		this.card = card;

		// The widgets must exist before updateUIValues writes into them, so these two calls cannot
		// be swapped.
		initComponents();
		updateUIValues();
	}

	 
	private void initComponents() {
		
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();

		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		// The config management tab is always added, since this view has no remote variant that
		// would omit it.
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
 		
		addMOListeners();
	}
	
	
	/**
	 * Build a jpanel for the main tab.
	 * @return a jpanel containing the components for the main tab
	 */
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
    	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    	JPanel borderedPanel = null;

    	//The device info panel
    	JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout( new FlowLayout(FlowLayout.LEADING, 5, 0));

    	deviceInfoPanel = new DeviceInfoPanel(4);
    	panel1.add(deviceInfoPanel);
    	
    	borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
    	_devFirmware = Utils.createNonEditJTextField(10);
    	_devFirmware.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
    	borderedPanel.add(_devFirmware);
    	panel1.add(borderedPanel);
    	
    	mainPanel.add(panel1);
    	
    	//set up a panel for connectors and status boxes
    	JPanel pan2 = Utils.createFixedHeightJPanel();
    	// The default FlowLayout gaps of 5 pixels on both axes are used here, unlike the zero
    	// vertical gap in the other rows.
    	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    	
    	JPanel pan21 = new JPanel();
    	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
    	
		JPanel pan21a = Utils.createFixedHeightJPanel();
		// The two fixed rows hold the copper connector box first and the fiber connector box
		// second, in the order they are added below.
		pan21a.setLayout(new GridLayout(2, 1, 0, 0));		//num rows, num columns, horizontal gap, vertical gap
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
    	
    	JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText);
		
		JPanel tpConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_tpConnText = AppUtils.createConnectorDescrField();
		_tpConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		tpConnPanel.add(_tpConnText);

		pan21a.add(tpConnPanel);
		pan21a.add(fiberConnPanel);

		JPanel pan21b = Utils.createFixedHeightJPanel();
		// The three rows hold fiber link, copper activity and fault, in the order they are added.
		pan21b.setLayout(new GridLayout(3, 1, 0, 0));		//num rows, num columns, horizontal gap, vertical gap
    	pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
    	
		_fiberLinkBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		
		_coppActivityBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_COPPER_ACTIVITY"));
		_coppActivityBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPPER_ACTIVITY"));

		_faultBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		_faultBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
		
    	pan21b.add(_fiberLinkBox);
    	pan21b.add(_coppActivityBox);
    	pan21b.add(_faultBox);
		
		pan21.add(pan21a);
		pan21.add(pan21b);
		pan2.add(pan21);

    	mainPanel.add(pan2);

    	// This view adds no configModePanel, unlike the other two card views here.
    	mainPanel.add(notPriMgmtModPanel);
    	mainPanel.add(Box.createVerticalGlue());
    	
    	// Replaces the inherited buttonPanel with a new right-aligned panel that holds only
    	// refresh and help, so no save button appears.
    	buttonPanel = Utils.createFixedHeightJPanel();
    	buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));

       buttonPanel.add(btnRefresh);
       buttonPanel.add(btnHelp);
    	
    	mainPanel.add(buttonPanel);
    	
    	return mainPanel;
	}
	

	/**
	 * Update values in the view (from data object).
	 */
	public void updateUIValues(){
		if (card != null){

			// toString is called on these Integer objects, so the card must return non-null values
			// for them.
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();

			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), 
					serialNumber.toString(), card.getFullModel(), card.getLongModel());

			// Connector A maps to the fiber field and connector B to the copper field.
			_fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
			_tpConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
			_devFirmware.setText(UIUtils.num2Char(card.getFirmwareRevision()));
			_fiberLinkBox.setState(card.getFiberLink().intValue());
			_coppActivityBox.setState(card.getCopperActivity().intValue());
			_faultBox.setState(card.getFault().intValue());

	    	// The base refresh runs only when card is non-null.
	    	super.updateUIValues();
    	}
	}
}
