package com.tn.refactoring.connection;

/**
 * Receives the per-IP results that ConnectionObservable broadcasts on each poll.
 */
public interface ConnectionListener {

	public void onNodeConnected(String IP);
	public void onNodeDisconnected(String IP);
}
