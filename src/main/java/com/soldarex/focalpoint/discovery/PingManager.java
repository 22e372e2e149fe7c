/*
 * Passes each address in the list to the alive list in order, starting at index _next, and then
 * ends. interrupt sets the flag, interrupts this thread and interrupts its thread group.
 */
package com.soldarex.focalpoint.discovery;

import java.util.LinkedList;

public class PingManager extends Thread {

	private ThreadGroup _tGroup;

	private LinkedList _addressList;
	private LinkedList _aliveList;
	private int _concurrentPingLimit;
	
	/**
	 * Index of the next address to copy.
	 */
	private int _next = 0;
	private boolean _isInterrupted = false;

	public PingManager(LinkedList addrList, 
		LinkedList aliveList,
		int concLimit)
	{
		_addressList = addrList;
		_aliveList = aliveList;
		_concurrentPingLimit = concLimit;

		_tGroup = new ThreadGroup("PingGroup");
	}

	public void run() {

		// Every address is passed on as alive; no ping is sent.
		while (_next < _addressList.size()) {

			_aliveList.add(_addressList.get(_next));
			_next++;
		}
	}	

	@Override
	public void interrupt() {		
		_isInterrupted = true;
		super.interrupt();
		_tGroup.interrupt();
	}

	
}
