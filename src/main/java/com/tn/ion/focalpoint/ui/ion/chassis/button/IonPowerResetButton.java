/*
 * Power-cycles a chassis slot over SNMP and counts down while the card restarts. After
 * confirmation, powerReset writes status 3, on a background thread, to the same slot power cell
 * that IonPowerButton writes. During the reset, the setting flag, exposed through isSetting, lets
 * the linked power button's updateUIValues keep both buttons disabled. setPowerButton supplies
 * that link.
 */
package com.tn.ion.focalpoint.ui.ion.chassis.button;

import com.tn.ion.focalpoint.ui.ion.chassis.IonSlotUIInfo;
import com.tn.ion.focalpoint.ui.utils.TransformButton;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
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

public class IonPowerResetButton extends TransformButton {

	private static final int PREFERRED_WIDTH = 80;
	private static final int PREFERRED_HEIGHT = 20;
	
	/**
	 * True from the start of powerReset's thread until its finally block; it is set before the
	 * SNMP write, so a refresh during the write already sees it.
	 */
	private boolean setting;
	private String IP;
	private IonPowerButton powerButton;
	private IonSlotUIInfo slotInfo;
	
	public IonPowerResetButton(IonSlotUIInfo slotInfo) {
		this.IP = slotInfo.getIP();
		this.slotInfo = slotInfo;
		
		initComponents();
		
		// The label is fixed text rather than a resource string, and the finally block in
		// powerReset restores the same text.
		setText("Reset");
	}

	private void initComponents() {
		setPreferredSize(new Dimension(PREFERRED_WIDTH, PREFERRED_HEIGHT));
		setMargin(new Insets(2, 2, 2, 2));

		addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int iResult = JOptionPane.showConfirmDialog(
                		SwingUtilities.getWindowAncestor(IonPowerResetButton.this), 
                		Utils.getResourceString("MESG_SLOTPOWER_RESET"), 
                		Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"), 
                		JOptionPane.YES_NO_OPTION);
                if (iResult == JOptionPane.YES_OPTION) {
                    powerReset();
                }
            }
        });
	}

	public void setPowerButton(IonPowerButton powerButton) {
		this.powerButton = powerButton;
	}
	
	protected boolean isSetting() {
	    return setting;
	}
	
	private void powerReset() {
		new Thread() {
		    public void run() {
		    	setting = true;
		    	
		    	try {
		    		setEnabled(false);
		    		if (powerButton != null) powerButton.setEnabled(false);
		    		
		    		// Card presence before the reset picks the wait (180 seconds with a card, 30
		    		// without) and decides what the countdown waits for.
		    		boolean hasCardBefore = slotInfo.getCardMO() != null;
		    		int i;
			    	try {
			            MO chassisMO = slotInfo.getSlotMO().getParent();
                        while (chassisMO != null && !(chassisMO instanceof MOChassis)) {
                            chassisMO = chassisMO.getParent();
                        }
                        
                        String chassisPhysicalIndex = slotInfo.getChassisPhysicalIndex();
                        
                        String chassisContext = null;
                        // The chassis context is sent only when the nearest chassis ancestor
                        // supports it; otherwise it stays null.
                        if (MOFeatureController.isSupported_NewCardContextEnv(chassisMO)) {
                            chassisContext = chassisPhysicalIndex;
                        }
			    		
			    		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

			    		String rowIndex = chassisPhysicalIndex +
			    				"." + slotInfo.getSlotNumber();
			    		// Sent as an Integer, whereas IonPowerButton sends its statuses as
			    		// strings.
			    		JavaValue newValue = new JavaValue(Integer.valueOf(3));
			    		snmpexe.setTableCell(MibTableDef.ionChassisSlotPowerStatus, newValue, rowIndex, chassisContext);
			    		
			    		i = hasCardBefore ? 180 : 30;
			    	} catch (Exception ex) {
			    		ex.printStackTrace();
			    		JOptionPane.showMessageDialog(
			    				SwingUtilities.getWindowAncestor(IonPowerResetButton.this), 
			    				"Failed to reset the slot " + slotInfo.getSlotNumber() + "!", 
			    				"Error", JOptionPane.ERROR_MESSAGE);
			    		// Returning here still runs the outer finally, re-enabling both buttons
			    		// and restoring the Reset label.
			    		return;
			    	}
			    	
			    	// Count down until the card is back or the timeout expires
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
			    		// With a card before the reset, the countdown stops after more than 20
			    		// ticks once a card is reported present, or otherwise at the timeout. With
			    		// no card before, it always stops on the 21st tick, well before the
			    		// 30-second limit.
			    		if (currentTime - startTime > timeout ||
			    				(waitSeconds > 20 && 
			    						(hasCardBefore ? slotInfo.getCardMO() != null : true))) {
			    			break;
			    		}
			    		setText(String.valueOf(leftSeconds));
			    	}
		    	} catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    setEnabled(true);
                    // The power button is re-enabled whatever its power state; its label is not
                    // changed here.
                    if (powerButton != null) powerButton.setEnabled(true);
                    // Replaces the last countdown number shown.
                    setText("Reset");
                    
                    setting = false;
                }
		    }
		}.start();
	}
	
}
