package com.soldarex.focalpoint.ui.utils;

import java.util.EventObject;

/**
 * @brief
 * This class represents a tab pane change event that provides
 * getTargetIndex function to get the index of the target component.
 *
 */
public class TabChangeEvent extends EventObject {
    /**
     * The requested index; listeners see it before the selection changes.
     */
    protected int targetIndex;
 
    public TabChangeEvent(Object source, int targetIndex) {
        super(source);

        this.targetIndex = targetIndex;
    }

    public int getTargetIndex() {
        return targetIndex;
    }
}
