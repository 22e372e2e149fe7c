/*
 * Passes connection results from the polling threads to every registered listener through one
 * shared instance.
 */
package com.tn.refactoring.connection;

import java.util.Vector;

public class ConnectionObservable {
	
	/**
	 * Listeners are called in the order they were added; a listener added twice is called twice,
	 * and remove drops only the first copy.
	 */
	private final Vector<ConnectionListener> connListenerList = new Vector<ConnectionListener>();
	private static ConnectionObservable instance = null;

	private ConnectionObservable() {		
	}
	
	public static synchronized ConnectionObservable getInstance() {
		if (instance == null) {
			instance = new ConnectionObservable();
		}
		
		return instance;
	}

	public synchronized void addConnectionListener(ConnectionListener listener) {
		connListenerList.add(listener);
	}

	public synchronized void removeConnectionListener(ConnectionListener listener) {
		connListenerList.remove(listener);
	}

	/**
	 * Synchronized, so add and remove wait until a broadcast ends; listeners run on the polling
	 * thread that fired the event.
	 */
	public synchronized void fireNodeConnected(String IP) {
		for (ConnectionListener each : connListenerList) {
			each.onNodeConnected(IP);
		}
	}

	public synchronized void fireNodeDisconnected(String IP) {
		for (ConnectionListener each : connListenerList) {
			each.onNodeDisconnected(IP);
		}
	}

}
