/*
 * Presents per-port MAC learning as an input component whose value is a one-byte array, so a form
 * can read and write it like any other widget. setInputValue clears every box before applying
 * bits, while getInputValue rebuilds the byte from scratch each call. Ports past the third get a
 * box but no bit in either direction. The hint and validity methods return fixed values, and their
 * setters do nothing.
 */
package com.tn.ion.focalpoint.ui.ion.card.advanced;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.trapmanager.common.ui.TnInputComponent;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Per-port MAC address learning check boxes; the first three ports map to
 * bits 0x80, 0x40 and 0x20 of a one-byte value.
 */
public class PortMacLearningSettingPanel extends JPanel implements TnInputComponent {

	private static final long serialVersionUID = -1148105190363473098L;
    private JCheckBox[] chkMacLearningPorts;
    private int portCount;
    
    
	public PortMacLearningSettingPanel(int portCount){
		this.portCount = portCount;
		
		// portCount sets the number of check boxes and the bounds checks in both value methods.
		chkMacLearningPorts = new JCheckBox[portCount];
		JPanel borderPanel = new BorderedPanel("MAC Address Learning");
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		JPanel configPanel = Utils.createFixedHeightJPanel();
		// Three check boxes per row; rows grow with the port count.
		configPanel.setLayout(new GridLayout2(0, 3));
		borderPanel.add(configPanel);
		
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(borderPanel);
		 
		for(int i = 0, len = chkMacLearningPorts.length; i< len; i +=1){
			chkMacLearningPorts[i] = new JCheckBox("Port " + (i+1));
			configPanel.add(chkMacLearningPorts[i]);
		}
	}

	@Override
	public String getFunctionHint() {
		return "";
	}

	@Override
	public String getInputLimitationHint() {
		return "";
	}

	@Override
	public boolean isInputEmptyAllowed() {
		// Validation never rejects this component: empty input is allowed and any check box state
		// is valid.
		return true;
	}

	@Override
	public boolean isInputValid() {
		return true;
	}

	@Override
	public void setFunctionHint(String hint) {
		
	}

	@Override
	public void setInputEmptyAllowed(boolean allowed) {
		
	}

	@Override
	public void setInputLimitationHint(String hint) {
		
	}

	@Override
	public Object getInputValue() {
		int memberPortValue = 0;
    	if(portCount >0 && chkMacLearningPorts[0].isSelected()){
    		memberPortValue |= 0x80;
    	}
    	if(portCount >1 && chkMacLearningPorts[1].isSelected()){
    		memberPortValue |= 0x40;
    	}
    	if(portCount > 2 && chkMacLearningPorts[2].isSelected()){
    		memberPortValue |= 0x20;
    	}
    	
    	// Padding and keeping the last two hex digits always yields two digits. With boxes 1 and 3
    	// checked the value is 0xA0, then "00a0", then "a0", parsed as 160 and stored as byte -96.
    	String hexStr = "00" + Integer.toHexString(memberPortValue);
    	hexStr = hexStr.substring(hexStr.length() - 2);
    	
    	byte[] value = new byte[1];
    	value[0] = (byte)Integer.parseInt(hexStr, 16);
    	
		return value;
	}

	@Override
	public void setInputValue(Object inputValue) {
		try {
			if(chkMacLearningPorts == null){
				return;
			}
			
			//Clear the memberPort checkboxes first.
			for(JCheckBox each: chkMacLearningPorts){
				each.setSelected(false);
			}
			
			if(inputValue == null){
				return;
			}
			
			if(!(inputValue instanceof byte[])){
				return;
			}
			
			byte[] portBytes =  (byte[]) inputValue;
			// The byte is sign-extended, so -96 becomes 0xFFFFFFA0. The masks test only bits 0x80
			// to 0x20, so boxes 1 and 3 are set.
			int memberPort = portBytes[0];
			
			if((memberPort & 0x80) != 0 && portCount > 0){
	    		chkMacLearningPorts[0].setSelected(true);
	    	}
	    	if((memberPort & 0x40) != 0 && portCount > 1){
	    		chkMacLearningPorts[1].setSelected(true);
	    	}
	    	if((memberPort & 0x20) != 0 && portCount > 2){
	    		chkMacLearningPorts[2].setSelected(true);
	    	}
	    	
		} catch (Exception e) {
			// Any exception, such as an empty array failing at index 0, is printed and leaves all
			// boxes cleared.
			e.printStackTrace();
		}
	}
}
