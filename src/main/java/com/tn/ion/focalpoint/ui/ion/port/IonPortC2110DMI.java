/*
 * Specialises IonAbstractDMIUI for C2110 ports. Both constructors have the same body: they pass
 * the port and the two flags up to the parent, store portType and loc_rmt, then call
 * updateUIValues, so both fields are set before that refresh. Help opens the C2110 DMI page, and
 * the description is empty.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPort2110;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2110DMI extends IonAbstractDMIUI {
    private final static Log log = LogFactory.getLog( IonPortC2110DMI.class );
    private int portType;
    private int loc_rmt;
	public IonPortC2110DMI(final IonMPort2110 port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(port, isXcvr, isDMI);
		this.portType = portType;
		this.loc_rmt = loc_rmt;
        updateUIValues();
	}
	
	public IonPortC2110DMI(final IonMPort port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(port, isXcvr, isDMI);
		this.portType = portType;
		this.loc_rmt = loc_rmt;
        updateUIValues();
	}	
	
	@Override
    protected void startHelpViewer() {
        Utils.startHelpViewer( "C2110.html#PORT-DMI" );
	}
	
	@Override
	public String getDescription() {
		return "";
	}
}
