package com.soldarex.focalpoint;

/**
 * ****************************************************************************
 * <code>PollEventListener</code> : Defines structure for receiving polling event notifications
 * ****************************************************************************
 * 
 */
public interface PollEventListener
{
    /**
     * Takes no arguments; implementors read any new state themselves.
     */
    void receivedPollEvent();
}
