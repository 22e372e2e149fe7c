package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.agent.MCpsmm200;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class: AgentCpsmm200UI<br>
 * Description: UI to provide ICIF status for Card
 */

public class AgentCpsmm200UI extends DefaultCardUI {
	/**
	 * Logger for this class.
	 */
	private static final Log log = LogFactory.getLog(AgentCpsmm200UI.class);
	
    private MCpsmm200 card;

	private DeviceInfoPanel deviceInfoPanel;

	private JLabel lblICIFStatus = new JLabel();

    /**
     * The card is also handed to the superclass so that its shared config-mode, not-primary and
     * help handling work on the same MO.
     */
    public AgentCpsmm200UI(MCpsmm200 card) {
        // Must run first, because initComponents below reads panels and buttons the superclass
        // created.
        super(card);
        // Keeps the typed reference so ICIF and device details can be read without casting.
        this.card = card;

        // init the UI components
        initComponents();

        // update the UI component status
        updateUIValues();
    }

    /**
	 * Init components and add the main panel
	 */
	private void initComponents() {
		// BorderLayout lets the main panel fill the whole card area.
		setLayout(new BorderLayout());

		// Puts the main panel into the inherited field before it is added.
		this.mainPanel = getMainPanel();
		// Listeners are registered after the panel is built, so change events find the labels
		// already in place.
		add(mainPanel, BorderLayout.CENTER);

		// add MO Listeners
		this.addMOListeners();
	}

	/**
	 * Get the main panel
	 * 
	 * @return main panel
	 */
	private JPanel getMainPanel() {
		// create main panel
		JPanel mainPanel = new JPanel();
		// Stacks the info row, the not-primary notice, the glue and the buttons from top to
		// bottom.
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel infoPanel = null;
		JPanel borderedPanel = null;

		// A fixed-height row keeps the info panels from stretching when the card view grows
		// taller.
		infoPanel = Utils.createFixedHeightJPanel();
		infoPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(infoPanel);

		// agent info panel
		this.deviceInfoPanel = new DeviceInfoPanel(4);
		// The device panel is filled later by updateUIValues, not here.
		infoPanel.add(deviceInfoPanel);

		// add ICIF status to panel
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_ICIF_STATUS")); //$NON-NLS-1$
        // The resource keys belong to the CPSMM100 family and are shared with this card.
        this.lblICIFStatus.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_ICIF_STATUS"));                                                         //$NON-NLS-1$
        borderedPanel.add(this.lblICIFStatus);
		infoPanel.add(borderedPanel);

		// not PrimaryManagementModule label
		mainPanel.add(this.notPriMgmtModPanel);
		
		// spacing
		mainPanel.add(Box.createVerticalGlue());
		
		// add button panel
		this.buttonPanel = Utils.createFixedHeightJPanel();
		// Trailing alignment puts Refresh and Help at the right edge.
		this.buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		this.buttonPanel.add(this.btnRefresh);
		this.buttonPanel.add(this.btnHelp);
		mainPanel.add(this.buttonPanel);		

        return mainPanel;
    }

    /**
     * update the UI status w/ MO information
     */
    public void updateUIValues() {
        // With no card the labels keep their previous text.
        if (card != null) {
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();
        	
			// Index and serial values are shown as their decimal strings.
			deviceInfoPanel.updateDetails(biaIndex.toString(),
                                          slotIndex.toString(),
										  serialNumber.toString(),
										  card.getFullModel(),
										  card.getLongModel());

            // update ICIF panel
            Integer icif = card.getICIF();
            // Only a value of exactly 1 shows Yes. Any other value, including 0, shows No.
            if (icif.intValue() == 1) {
                lblICIFStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES")); //$NON-NLS-1$
            }
            else {
                lblICIFStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO")); //$NON-NLS-1$
	    	}
            // Called last so the superclass refreshes the config mode and the not-primary notice
            // in the same pass.
            super.updateUIValues();
	    }
	}
}
