package com.tn.ion.focalpoint.discovery;

/**
 * It is needed to know if the discovery process started by the Discoverymanager is completed,
 * this interface gets implemented by the dialog that initiated the DiscoveryManager
 *
 * @see DiscoveryManager
 *
 */
public interface DiscoveryUser {

    /**
     * Called when the discovery process is completed.
     *
     */
    public void discoveryCompleted();
}
