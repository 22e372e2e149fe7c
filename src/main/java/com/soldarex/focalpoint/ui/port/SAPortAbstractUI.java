/*
 * Base class for stand-alone port panels. It keeps the MStandAlone it is given and builds the
 * default description from its long model plus the port and main-tab labels. It also opens the
 * help viewer on "sfbrm.html".
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.utils.Utils;

public abstract class SAPortAbstractUI extends AbstractUI {
    private MStandAlone standAlone;

    public SAPortAbstractUI(MStandAlone standAlone) {
        this.standAlone = standAlone;
    }

    @Override
    public String getDescription() {
        return standAlone.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_TAB_MAIN");
    }

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("sfbrm.html");
    }
}
