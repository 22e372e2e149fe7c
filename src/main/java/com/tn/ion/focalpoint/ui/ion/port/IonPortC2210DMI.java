/*
 * DMI panel for a 2210 port: the abstract DMI base does the display work, while this subclass
 * stores portType and loc_rmt and then refreshes values.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPort2210;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2210DMI  extends IonAbstractDMIUI {
	private static final Log log = LogFactory.getLog(IonPortC2210DMI.class);
	private int portType, loc_rmt;

	/**
	 * Constructor with the port as the parameter.
	 * 
	 * @param port -
	 *            the port object which user selected in the ion tree.
	 */
	public IonPortC2210DMI(IonMPort2210 port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		// The fields are assigned after the base constructor returns, so anything that constructor
		// calls sees them unset, and updateUIValues runs last, once they hold their values.
		super(port, isXcvr, isDMI);
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		updateUIValues();
	}

	public IonPortC2210DMI(IonMPort port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(port, isXcvr, isDMI);
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		updateUIValues();
	}

	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("C2210.html#PORT-DMI");
	}

	@Override
	public String getDescription() {
		// Always returns an empty string.
		return "";
	}
}
