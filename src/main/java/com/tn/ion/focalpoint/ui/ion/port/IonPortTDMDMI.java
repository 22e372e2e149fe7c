/*
 * Shows a TDM port's DMI view through IonAbstractDMIUI. After each base refresh, it disables the
 * input widgets when the parent device's configuration mode is 2.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.utils.Utils;

public class IonPortTDMDMI extends IonAbstractDMIUI{
	
	private int portType;
	private int loc_rmt;
	private IonMPort port;
	
	public IonPortTDMDMI(IonMPortTDM port, int portType,  int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(port, isXcvr, isDMI);
		// The fields are stored before updateUIValues runs, because that method reads port.
		this.port = port;
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		updateUIValues();
	}
	
	protected void startHelpViewer() {
		Utils.startHelpViewer("");
	}
	
	public String getDescription(){
		return null;
	}
	
	public void updateUIValues(){
		super.updateUIValues();
		try{
			if (port != null && port.getParent() != null && port.getParent().getDevSysCfg() != null){
				MDevSysCfg devSysCfg = port.getParent().getDevSysCfg();
				// Comparing string forms matches mode 2 whether the mode is a number or text; a
				// null mode becomes "null" and does not match.
				if (String.valueOf("2").equals(String.valueOf(devSysCfg.getConfigurationMode()))) {
					disableInputComponents();
				}
			}
		} catch(Exception e){
			// Any exception from the lookup is printed and swallowed, so the base refresh's values
			// stay on screen.
			e.printStackTrace();
		}
	}
}
