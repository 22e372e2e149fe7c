/*
 * Builds the shared card panel: it keeps the card, a configuration-mode label inside a bordered
 * panel, and a local/remote selector. Each constructor stores the card, and optionally the
 * selector, before building that panel. updateUIValues then sets hardware or software text from
 * the matching mode flag and toggles the not-primary panel from the card's stack.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class: CardAbstractUI<br>
 * Description: abstract UI to provide card house keeping panel
 */

public abstract class CardAbstractUI extends AbstractUI {
    protected MCard card;
    protected JLabel lblConfigMode = new JLabel();    
    protected JPanel configModePanel;
    /**
     * Value 1 reads the card's local hardware-mode flag; 2, 3 or 4 read the remote flag; any other
     * value always shows software mode.
     */
    protected int loc_rmt = 1;
    
    public CardAbstractUI(MCard card) {
        this.card = card;
        
        initComponents();
    }
    
    public CardAbstractUI(MCard card, int loc_rmt) {
        this.card = card;
        this.loc_rmt = loc_rmt;
        
        initComponents();
    }
    
    private void initComponents() {
        // create config status panel        
        configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
                
        // create underlying bordered panel for status panel
        BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE")); //$NON-NLS-1$                
        // add config mode label
        borderedPanel.add(lblConfigMode);
        configModePanel.add(borderedPanel);        
    }    
        
    /**
     * Add MO listener to AbstractUI thread
     */
    public void addMOListeners() {
        // Only the card itself is registered here.
        this.addMOListener(card);
    }

    /**
     * Update UI values with MO values
     */
    public void updateUIValues() {
        // update configuration mode
        if ((loc_rmt == 1) && (card.isHardwareMode()) || 
    		           ((loc_rmt == 2 || loc_rmt == 3 || loc_rmt == 4) && (card.isRmtHardwareMode()))) { 
    		// && binds tighter than ||, so loc_rmt 1 with isHardwareMode true shows hardware,
    		// while loc_rmt 3 with isRmtHardwareMode false falls through to software.
    		lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));	//$NON-NLS-1$
    	}
        else {
    		lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));	//$NON-NLS-1$
    	}
        
        // The primary flag comes from the card's parent chassis's parent stack.
        if (!card.getParentChassis().getParentStack().isPrimary()) {
        	notPriMgmtModPanel.setVisible(true);
        }
            else {
        	notPriMgmtModPanel.setVisible(false);
    	}
	}
    
    /**
     * Return description
     * 
     * @return String 
     */
    public String getDescription() {
    	return card.getLongModel() + DESC_CARD_SEPARATOR +    
    	              Utils.getResourceString("GUI_COMMON_LABEL_CARD") + DESC_CARD_SEPARATOR +
    	              Utils.getResourceString("GUI_COMMON_TAB_MAIN");
    }
    
    /**
     * Start help viewer
     */
    protected void startHelpViewer(){
        // The help page is the model name lowercased plus ".html", so model "ABC" opens
        // "abc.html".
        Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
    }
}
