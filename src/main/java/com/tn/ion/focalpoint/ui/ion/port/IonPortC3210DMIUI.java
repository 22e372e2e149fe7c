/*
 * DMI panel for an IonMPort3210: the port and the isXcvr and isDMI flags go to the shared DMI base
 * panel. The given portType and loc_rmt values are kept in fields. updateUIValues() runs once the
 * constructor has set everything, and the help button opens the C3210 port-DMI page.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort3210;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC3210DMIUI extends IonAbstractDMIUI {

    private static final Log log = LogFactory
            .getLog(IonPortC2x2xDMI.class);

    private int portType;
    private int loc_rmt;

    public IonPortC3210DMIUI(IonMPort3210 mo, int portType, int loc_rmt,
            boolean isXcvr, boolean isDMI) {
        super(mo, isXcvr, isDMI);
        this.portType = portType;
        this.loc_rmt = loc_rmt;

        this.updateUIValues();
    }

    protected void startHelpViewer() {
        Utils.startHelpViewer("C3210.html#PORT-DMI");
    }

    public String getDescription() {
        return "";
    }

}
