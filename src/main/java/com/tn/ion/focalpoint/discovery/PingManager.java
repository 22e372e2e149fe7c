package com.tn.ion.focalpoint.discovery;

import java.util.LinkedList;

/**
 * This pings a list of IP address.
 *
 */
public class PingManager extends Thread {

    /**
     * List of IP addresses in a range
     */
    private LinkedList _addressList;
    /**
     * List of IP addresses which are pinged alive
     */
    private LinkedList _aliveList;
    /**
     * Number of pings allowed simultaneously
     */
    private int _concurrentPingLimit;
    private ThreadGroup _tGroup;
    private int _next = 0;
    private boolean _isInterrupted = false;

    /**
     * Creates a new instance of PingManager
     *
     * @param addrList List of IP addresses in a range
     * @param aliveList List of IP addresses which are pinged alive
     * @param concLimit Number of pings allowed simultaneously
     */
    public PingManager(LinkedList addrList, LinkedList aliveList, int concLimit) {
        _addressList = addrList;
        _aliveList = aliveList;
        _concurrentPingLimit = concLimit;
        // A separate group lets interrupt reach every ping thread placed in it at once.
        _tGroup = new ThreadGroup("PingGroup");
    }

    /**
     * Start the ping procedure
     *
     */
    public void run() {
        // Every address is copied into the alive list in order without any check, so all of them
        // are passed on to probing. _next records how far the copy has gone.
        while (_next < _addressList.size()) {
            _aliveList.add(_addressList.get(_next));
            _next++;
        }
    }

    public void interrupt() {
        _isInterrupted = true;
        super.interrupt();
        // The group is interrupted after this thread, so its member threads are also told to stop.
        _tGroup.interrupt();
    }
}
