/*
 * Receives each buffered MO event once discovery or polling has finished.
 */
package com.soldarex.focalpoint.mo.event;

public interface IDiscoveryFinishedMOEventListener {

    public void onDiscoveryFinishedMOEvent(MOEvent moe);
}
