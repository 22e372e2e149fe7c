/*
 * Counters view for a 2210 port: all counter behaviour comes from the RMON counters base class,
 * and only the help page opened here is port-specific.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPort2210;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2210CountersUI extends IONAbstractRMONCountersUI {
	private static final Log log = LogFactory.getLog(IonPortC2x2xCountersUI.class);

	public IonPortC2210CountersUI(IonMPort2210 port) {
		super(port);
	}
	
	/**
	 * Also accepts a plain IonMPort, so the view is not limited to the 2210 type.
	 */
	public IonPortC2210CountersUI(IonMPort port) {
		super(port);
	}

	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("C2210.html#PORT-COUNTERS");
	}
}
