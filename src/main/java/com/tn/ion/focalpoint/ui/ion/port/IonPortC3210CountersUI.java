/*
 * Port counters panel for an IonMPort3210: it hands the port to the shared RMON counters base
 * panel and opens the C3210 port-counters help page when help is requested.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort3210;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC3210CountersUI extends IONAbstractRMONCountersUI {

    @SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(IonPortC2x2xCountersUI.class);

    public IonPortC3210CountersUI(IonMPort3210 mo) {
        super(mo);
    }

    protected void startHelpViewer() {
        Utils.startHelpViewer("C3210.html#PORT-COUNTERS");
    }

}
