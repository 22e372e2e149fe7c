package com.soldarex.focalpoint.ui.utils;

import java.util.EventListener;

/**
 * @brief
 * This class represents a tab pane change event listener interface.
 * 
 */
public interface TabWillChangeListener extends EventListener {
    /**
     * Throwing the exception cancels the pending tab selection.
     */
    public void tabWillChange(TabChangeEvent tEvent) throws TabChangeVetoException;
}
