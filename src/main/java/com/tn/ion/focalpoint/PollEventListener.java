package com.tn.ion.focalpoint;

/**
 * Interface implemented by objects registering for poll event
 * notification.
 */

public interface PollEventListener {
	/**
	 * Informs about the Polling event that triggers method for received event.
	 */
	void receivedPollEvent();
}
