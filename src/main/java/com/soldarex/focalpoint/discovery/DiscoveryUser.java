/*
 * Callback a discovery run uses to report that it has finished.
 */
package com.soldarex.focalpoint.discovery;

public interface DiscoveryUser {
	public void discoveryCompleted();
}
