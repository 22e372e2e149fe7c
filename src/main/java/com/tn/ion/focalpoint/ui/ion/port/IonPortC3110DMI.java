/*
 * Provides the DMI tab for a C3110 card port. The constructor passes the port with isXcvr and
 * isDMI to IonAbstractDMIUI, stores portType and loc_rmt, then calls updateUIValues at once. Help
 * opens the C3110 DMI help page, and the description is always empty.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort3110;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DMI tab implementation for ports on C3110 card.
 * 
 */
public class IonPortC3110DMI extends IonAbstractDMIUI {
    private static final Log log = LogFactory.getLog(IonPortC3110DMI.class);
    private int portType;
    private int loc_rmt;

    public IonPortC3110DMI(IonMPort3110 port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
        super(port,isXcvr,isDMI);
        this.portType = portType;
        this.loc_rmt = loc_rmt;
        updateUIValues();
    }

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("C3110.html#PORT-DMI");
    }

    @Override
    public String getDescription() {
        return "";
    }
}
