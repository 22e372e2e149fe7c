/*
 * Switches a chassis slot's power on or off over SNMP and shows a countdown while the card comes
 * up or goes down. The button's label also serves as its state: updateUIValues sets it from the
 * reported power state, and save reads it to decide which status to write. A paired
 * IonPowerResetButton, linked through setResetButton, is shown, hidden, enabled or disabled from
 * here. Its isSetting flag keeps this button disabled while a reset runs. The setting flag marks a
 * power change in progress so that refreshes do not overwrite the countdown text.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPowerButton extends TransformButton {

    private static final Log log = LogFactory.getLog(IonPowerButton.class );
	private static final String PWR_ON_LABEL = Utils.getResourceString("GUI_POWER_BTN_POWER_ON");
	private static final String PWR_OFF_LABEL = Utils.getResourceString("GUI_POWER_BTN_POWER_OFF");
    private static final String PWR_ON_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_ON");
    private static final String PWR_OFF_TOOLTIP = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_OFF");
	
	protected static final int PREFERRED_WIDTH = 80;
	protected static final int PREFERRED_HEIGHT = 20;
	
	/**
	 * True from just before the SNMP write until the countdown thread finishes; updateUIValues
	 * reads it to skip relabelling.
	 */
	private boolean setting;
	private String IP;
	private IonSlotUIInfo slotInfo;
	private IonPowerResetButton resetButton;
	
	public IonPowerButton(IonSlotUIInfo slotInfo) {
		this.IP = slotInfo.getIP();
		this.slotInfo = slotInfo;
		
		initComponents();
		
		// Starts in the powered-off presentation, so the first label offers to power on until a
		// refresh reports otherwise.
		updateUIValues(false);
	}

	private void initComponents() {
		setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
		setMargin(new Insets(2, 2, 2, 2));

		addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int iResult = JOptionPane.showConfirmDialog(
                		SwingUtilities.getWindowAncestor(IonPowerButton.this), 
                		Utils.getResourceString("MESG_SLOTPOWER_QUERY"), 
                		Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"), 
                		JOptionPane.YES_NO_OPTION);
                if (iResult == JOptionPane.YES_OPTION) {
                    save();
                }
            }
        });
	}
	
	/**
	 * Hides both buttons for agent cards even while a change runs. Unless a change is running, it
	 * then labels the button with the opposite of powerOn. When on, the reset button is enabled
	 * only if neither button is busy; when off, reset is always disabled.
	 */
	public void updateUIValues(boolean powerOn) {
	    MOCard cardMO = slotInfo.getCardMO();
	    boolean isAgentCard = cardMO != null && CardTypeEnum.AGENTCARD.equals(cardMO.getTypeEnum());
	    setVisible(!isAgentCard);
	    if (resetButton != null) {
            resetButton.setVisible(!isAgentCard);
        }
	    
	    if (setting) {
	        return;
	    }
	    
	    if (powerOn) {
			setText(PWR_OFF_LABEL);
			setToolTipText(PWR_OFF_TOOLTIP);
			if (resetButton != null) {
				resetButton.setEnabled(!setting && !resetButton.isSetting() );
			    setEnabled(!setting && !resetButton.isSetting());
			} else {
                setEnabled(!setting);
			}
		} else {
			setText(PWR_ON_LABEL);
			setToolTipText(PWR_ON_TOOLTIP);
			setEnabled(!setting);
			if (resetButton != null) {
				resetButton.setEnabled(false);
			    setEnabled(!setting && !resetButton.isSetting());
			} else {
                setEnabled(!setting);
            }
		}
	}
	
	/**
	 * Until this is called, updateUIValues and save update only this button and never consult a
	 * reset button.
	 */
	public void setResetButton(IonPowerResetButton resetButton) {
		this.resetButton = resetButton;
	}
	
	/**
	 * Runs on its own thread so the confirm dialog's handler returns while the write and up to 180
	 * seconds of polling go on.
	 */
	private void save() {
		new Thread() {
		    public void run() {
		    	String newStatus = null;
		    	// The label shows the action a click performs: the power-on label writes status 1
		    	// and the power-off label writes 2. Any other text, such as a countdown number,
		    	// does nothing and leaves setting untouched.
		    	if (PWR_ON_LABEL.equals(IonPowerButton.this.getText())) {
		    		newStatus = "1";
		    	} else if (PWR_OFF_LABEL.equals(IonPowerButton.this.getText())) {
		    		newStatus = "2";
		    	}
		        if (newStatus == null) {
                    return;
                }
		        
		        boolean setToPowerOn = newStatus.equals("1");
		        
		        setting = true;
		        
		        try {
                    setEnabled(false);
                    if (resetButton != null) resetButton.setEnabled(false);
    			    
                    int i;
			    	try {
			    		// Walks up from the slot to the nearest chassis ancestor, which may be
			    		// null, to ask whether SNMP requests need a chassis context.
			    		MO chassisMO = slotInfo.getSlotMO().getParent();
			    		while (chassisMO != null && !(chassisMO instanceof MOChassis)) {
			    		    chassisMO = chassisMO.getParent();
			    		}
			    		
			    		String chassisPhysicalIndex = slotInfo.getChassisPhysicalIndex();
			    		
			    		String chassisContext = null;
			    		if (MOFeatureController.isSupported_NewCardContextEnv(chassisMO)) {
			    		    chassisContext = chassisPhysicalIndex;
			    		}
				
			    		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

			    		// The row index is the chassis index, a dot, then the slot number; for
			    		// example, chassis 1 slot 4 gives 1.4.
			    		String rowIndex = chassisPhysicalIndex +
			    		"." + slotInfo.getSlotNumber();
			    		JavaValue newValue = new JavaValue(newStatus);
			    		snmpexe.setTableCell(MibTableDef.ionChassisSlotPowerStatus, newValue, rowIndex, chassisContext);
			    		
			    		// Seconds to wait: 180 after a power-on write, 30 after a power-off write.
			    		i = setToPowerOn ? 180 : 30;
			    	} catch (Exception ex) {
			    		ex.printStackTrace();
			    		JOptionPane.showMessageDialog(
			    				SwingUtilities.getWindowAncestor(IonPowerButton.this), 
			    				"Failed to set the power " + (setToPowerOn ? "ON" : "OFF") + " to slot " + slotInfo.getSlotNumber() + "!", 
			    				"Error", JOptionPane.ERROR_MESSAGE);
			    		// Returning here still runs the outer finally, so both buttons are
			    		// re-enabled after a failed write.
			    		return;
			    	}
			    	
			    	// Count down until the card state changes or the timeout expires
			    	int leftSeconds = i;
			    	long startTime = System.currentTimeMillis();
			    	long timeout = leftSeconds * 1000L;
			    	long currentTime = startTime;
			    	int waitSeconds = 0;
			    	setText(String.valueOf(leftSeconds));
			    	while (true) {
			    		sleep(1000L);
			    		waitSeconds++;
			    		leftSeconds--;
			    		
			    		currentTime = System.currentTimeMillis();
			    		// Ends when the elapsed time passes the limit, or after more than 20 ticks
			    		// once the card is present (power on) or gone (power off). For example,
			    		// powering on a card that is reported at once shows 180 down to 160, then
			    		// stops on the 21st tick.
			    		if (currentTime - startTime > timeout ||
			    				(waitSeconds > 20 && 
			    						(setToPowerOn ? slotInfo.getCardMO() != null : slotInfo.getCardMO() == null))) {
			    			// Flips the label to the opposite action right away, without waiting
			    			// for the next updateUIValues call.
			    			setText(setToPowerOn ? PWR_OFF_LABEL : PWR_ON_LABEL);
			    			return;
			    		}
			    		setText(String.valueOf(leftSeconds));
			    	}
		        } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    setEnabled(true);
                    if (resetButton != null)
                        resetButton.setEnabled(setToPowerOn);
                    setting = false;
                }
		    }
		}.start();
	}
	
}
