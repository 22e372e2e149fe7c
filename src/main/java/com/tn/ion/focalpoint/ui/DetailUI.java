package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.utils.Utils;

/**
 * Common interface of the detail UIs.
 *
 */
public interface DetailUI {
    // ENABLE state for check box, radio button, etc
    public static final int ENABLE = 1;
    
    // DISABLE state for check box, radio button, etc
    public static final int DISABLE = 2;
    
    // Not supported state for check box, radio button, etc
    public static final int NOT_SUPPORTED = 3;
    
    // string "Enable" corresponding to ENABLE state
    public static final String STR_ENABLE = Utils.getResourceString("GUI_COMMON_LABEL_ENABLE");
    
    // string "Disable" corresponding to DISABLE state
    public static final String STR_DISABLE = Utils.getResourceString("GUI_COMMON_LABEL_DISABLE");
    
    /**
     * Check if the data on UI has changed (the data information includes GUI items state and values)
     * 
     * @return true if the data on UI has changed, otherwise false
     */
    public boolean isChanged();
    
    /**
     * Add listeners to the MO(s) whose state/values this UI is showing,
     * the listeners will get notified each time when there are update for the MO(s)
     */
    public void addMOListeners();
    
    /**
     * Remove the MO(s) listeners 
     */
    public void removeMOListeners();
    
    /**
     * Refresh the data(GUI values and items state) for all MO(s) managed in this UI 
     */
	public void updateUIValuesAll();
    
    /**
     * Send all data(values and items state) of this UI to the remote device
     */
    public void saveAll();
    
    /**
     * Get PM URL string for this UI
     * 
     * @return PM URL string for this UI 
     */
    public String getPMURL();
    
    /**
     * Get DS URL string for this UI
     * 
     * @return DS URL string for this UI 
     */
    public String getDSURL();
    
}
