package com.soldarex.focalpoint.ui.utils.tooltip;

/**
 * Interface for object which owns panel tool tip.
 * PanelToolTipDialogManager has to call some methods
 * that implemented by the object which owns
 * the PanelToolTip
 */
public interface PanelToolTipOwner {
    
    /**
     * create a panel tool tip.
     * @return PanelToolTip
     */
    PanelToolTip createPanelToolTip();
    
    /**
     * Get the data to be shown in the tool tip
     * @return Object
     */
    Object getToolTipData();
    
}
