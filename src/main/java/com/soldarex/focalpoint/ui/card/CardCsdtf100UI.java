/*
 * Builds and refreshes a Swing view of a CSDTF100 card for the local device (loc_rmt 1) or the
 * remote device (loc_rmt 2). The constructor builds the widgets, then updateUIValues fills the
 * device info and the fault label. For the local view these values come from the card, and for the
 * remote view they come from the card's PCsdtf100Rmt part; remote-management status is shown only
 * in the local view. addMOListeners(int) chooses which models to listen to by group index, adding
 * the remote part for the remote view. Nothing in this class writes values back to the card.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.mo.converter.csdtf.PCsdtf100Rmt;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Card view for a CSDTF100 card, shown either for the local (1) or the remote (2) device.
 */
public class CardCsdtf100UI extends DefaultCardUI {
	
    private static final Log log = LogFactory.getLog( CardCsdtf100UI.class );

	private MCsdtf100 card;
	/**
	 * updateUIValues checks explicitly for 1 and for 2, so any other value refreshes only the base
	 * class widgets, while the layout treats every value other than 1 as remote.
	 */
	private int loc_rmt;
	private DeviceInfoPanel deviceInfoPanel;

	/**
	 * A plain text label rather than a state box; updateUIValues sets it to the failed text or the
	 * passed text.
	 */
	private JLabel lblFault = new JLabel();
	/**
	 * Both remote-management boxes are built only for the local view and stay null otherwise.
	 */
	private LabeledStateBox _remMgmtSupported;
	private LabeledStateBox _remDevDetected;
	

    /**
     * A panel for a Csdtf100 card
     * @param card
     * @param loc_rmt
     */
	public CardCsdtf100UI(MCsdtf100 card, int loc_rmt) {
		super(card, loc_rmt);
		this.card = card;
		this.loc_rmt = loc_rmt;
		
		initComponents();
		// Must follow initComponents, since it writes into the widgets built there.
		updateUIValues();
	}
	
	 
	private void initComponents() {
		
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();

		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        // The config management tab is added only for the local view.
        if(loc_rmt == 1){
		    tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }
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
    	JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout( new FlowLayout(FlowLayout.LEADING, 5, 0));

    	deviceInfoPanel = new DeviceInfoPanel(5);
    	panel0.add(deviceInfoPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		lblFault.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
	    borderedPanel.add(lblFault);
	    panel0.add(borderedPanel);

    	mainPanel.add(panel0);
    	
    	
    	JPanel panel2 = Utils.createFixedHeightJPanel();
    	panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
    	// panel2 is added even when it stays empty; in the remote view it holds nothing.
    	mainPanel.add(panel2);
    	
    	//The remote management panel
		if(loc_rmt == 1)
		{	
	        JPanel panelRmt = new GroupBox(Utils.getResourceString("GUI_CSDTF100_GROUP_REMOTE_MGMT"));
	        // A one-column grid stacks the supported and detected boxes vertically.
	        panelRmt.setLayout(new GridLayout(0,1,0,0));
	        
	        _remMgmtSupported = new LabeledStateBox(Utils.getResourceString("GUI_CSDTF100_LABEL_REMOTE_MGMT_SUPPORTED"));
	        _remMgmtSupported.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_REMOTE_MGMT_SUPPORTED"));
	        
	        _remDevDetected = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
	        _remDevDetected.setToolTipText(Utils.getResourceString("GUI_CSDTF100_TOOLTIP_REMOTE_DEV_DETECTED"));
	        
	        panelRmt.add(_remMgmtSupported);
	        panelRmt.add(_remDevDetected);
	
	        panel2.add(panelRmt);
        
    	}

    	mainPanel.add(configModePanel);
    	mainPanel.add(notPriMgmtModPanel);
    	mainPanel.add(Box.createVerticalGlue());
    	
    	// Replaces the inherited buttonPanel with one that holds only refresh and help, so no save
    	// button appears.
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
			if(loc_rmt == 1)
			{
				Integer biaIndex = card.getBiaIndex();
				Integer slotIndex = card.getSlotIndex();
				Integer serialNumber = card.getSerialNumber();
				
				// The extra last argument is the T1/E1 mode description, built from the card's
				// T1E1 value converted to text.
				deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), 
						serialNumber.toString(), card.getFullModel(), card.getLongModel(), 
						AppUtils.getT1E1ModeDescr(card.getT1E1().toString()));
				
				
				int fault = card.getFault();
				// A fault value of 1 shows the failed text; any other value, for example 0, shows
				// the passed text.
				if(fault == 1)	//true
					lblFault.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
				else
					lblFault.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
				
				_remMgmtSupported.setState(card.getRmtSupported().intValue());
				_remDevDetected.setState(card.getRmtDetected().intValue());
			}
			
			// The remote refresh needs the remote part; when getCsdtf100Rmt returns null, only the
			// base refresh below runs.
			if(loc_rmt == 2 && card.getCsdtf100Rmt() != null)
			{
			    PCsdtf100Rmt rmt = card.getCsdtf100Rmt();
				
				// BIA and slot index come from the card, serial number and fault come from the
				// remote part, the models come from the card's remote getters, and the T1/E1 mode
				// is still read from the card.
				Integer biaIndex = card.getBiaIndex();
				Integer slotIndex = card.getSlotIndex();
				Integer serialNumber = rmt.getSerialNumber();
                                  
				deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), 
						serialNumber.toString(), card.getRemoteFullModel(), card.getRemoteLongModel(), 
						AppUtils.getT1E1ModeDescr(card.getT1E1().toString()));
				
				int fault = rmt.getFault();
				if(fault == 1)	//true
					lblFault.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
				else
					lblFault.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
			}
			
	    	super.updateUIValues();
    	}
	}

	
	   /**
     * Add the MO listeners for the MO's of the given group in this view.
     * @param index
     */
    public void addMOListeners(int index){
    	// Index 0 registers the card itself and, in the remote view, also its remote part, so that
    	// changes to either reach this view; index 1 delegates to the config management pane; any
    	// other index registers nothing.
    	switch(index){
    		case(0):// the card MO's
    			addMOListener(card);
    			if(loc_rmt == 2)
    			{
    				addMOListener(card.getCsdtf100Rmt());
    			}
    			break;

    		// Runs for both views, even though the configuration tab is added only when loc_rmt is
    		// 1.
    		case(1):// only for config mgmt mib objects
    			cfgMgmt.addMOListeners();
    			break;

    		default:
    			break;
    	}
    }
}
