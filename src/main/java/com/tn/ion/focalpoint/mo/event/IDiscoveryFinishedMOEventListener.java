/*
 * Callback that receives each buffered MO event once discovery finishes.
 */
package com.tn.ion.focalpoint.mo.event;

public interface IDiscoveryFinishedMOEventListener {

	void onDiscoveryFinishedMOEvent(MOEvent event);
	
}
