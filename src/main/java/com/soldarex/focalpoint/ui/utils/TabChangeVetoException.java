package com.soldarex.focalpoint.ui.utils;

/**
 * @brief
 * This class represents a tab pane change veto event.
 *
 */
public class TabChangeVetoException extends Exception {
    protected TabChangeEvent event;

    public TabChangeVetoException(TabChangeEvent event) {
        // The message is null in this form.
        this(event,null);
    }

    public TabChangeVetoException(TabChangeEvent event, String message) {
        super(message);

        this.event = event;
    }
}
