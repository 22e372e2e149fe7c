/*
 * Marks components that supply their own panel tooltip through createPanelToolTip.
 */
package com.tn.ion.focalpoint.ui.utils.tooltip;

public interface PanelToolTipOwner {
    PanelToolTip createPanelToolTip();

    Object getToolTipData();
}
