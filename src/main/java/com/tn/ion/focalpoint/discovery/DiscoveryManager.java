package com.tn.ion.focalpoint.discovery;

import java.awt.Cursor;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.JFrame;

/**
 * This manages the discovery process.
 *
 */
public class DiscoveryManager extends Thread implements DiscoveryUser {

    /**
     * List of IP addresses in a range to be discovered
     */
    private LinkedList _addressList;
    /**
     * List of IP addresses which are pingable
     */
    private LinkedList _aliveList;
    /**
     * List of IP addresses that are agentful
     */
    private LinkedList _agentList;
    /**
     * List of IP addresses that are agentful and runs FP
     */
    private LinkedList _fpList;
    /**
     * Who called me.
     */
    private JFrame _dlg;
    /**
     * Maximum of simultaneous pings allowed
     */
    private int _concurrentPingLimit = 5;
    /**
     * Maximum of simultaneous Probes allowed
     */
    private int _concurrentProbeLimit = 100;

    private PingManager _pm = null;
    private ProbeManager _prm = null;
    /** variable to refresh the table from probemanager(ProbeThread._tableData)*/
    private DiscoveryNodeTableData _tableData;

    private boolean _isInterrupted = false;
    private DiscoveryUser _dmUser;

    /**
     *
     *
     * @param addrList LinkedList of IP addresses to scan
     * @param aliveList LinkedList of IP addresses that are pingable
     * @param agentList LinkedList of IP addresses that are agentable
     * @param fpList LinkedList of IP addresses that run FocalPoint agent
     */
    public DiscoveryManager(LinkedList addrList, LinkedList aliveList,
            LinkedList agentList, LinkedList fpList) {
        _addressList = addrList;
        _aliveList = aliveList;
        _agentList = agentList;
        _fpList = fpList;
    }

  /*
     * @param addrList LinkedList of IP addresses to scan
     * @param nodeTable discovered list populated in this , used to refresh the table.
     * @param dmUser Caller to this object; must be a JFrame
      */
    public DiscoveryManager(LinkedList addrList, DiscoveryNodeTableData nodeTable,
            DiscoveryUser dmUser) {
        _addressList = addrList;
        
        // dmUser must be a JFrame, or this cast throws ClassCastException. The same object is used
        // both for cursor changes and for the completion callback.
        _dlg = (JFrame) dmUser;
        _dmUser = dmUser;
       	_aliveList = new LinkedList();
        _agentList = new LinkedList();
        _fpList = new LinkedList();
        _tableData = nodeTable;
    }

    /**
     * Runs the show
     */
    public void run() {

        new Date();

        // The busy cursor is set here and reset either when polling ends or in interrupt.
        if (_dlg != null) {
            _dlg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }

        //first thread 'PingManager' is run
        _pm = new PingManager(_addressList, _aliveList, _concurrentPingLimit);
        _pm.start();

        //once its Alive, ProbeManager is run to start Probing the alive ip addresses
        _prm = new ProbeManager(_aliveList, _agentList, _fpList,_concurrentProbeLimit, _tableData);
        // Probing starts right after pinging starts, without waiting for it. setPingDone is called
        // only once the ping thread has finished, so the probe side sees the complete alive list.
        _prm.start();
        PingManager pm = _pm;
        ProbeManager prm = _prm;
        try {
            if (pm != null) {
                pm.join();
            }
        } catch (InterruptedException ie) {
        }
        if (prm != null) {
            prm.setPingDone();
        }

        //poll until the probe thread finishes
        while (_prm != null && _prm.isAlive()) {
            try {
                sleep(100);
            } catch (InterruptedException ie) {
            }
        }

        // Only the second constructor sets _dmUser. The list-based constructor leaves _dlg null as
        // well, so run cannot reach the cursor calls safely for such an instance.
        if (_dmUser != null) {
            _dlg.setCursor(Cursor.getDefaultCursor());
            _dmUser.discoveryCompleted();
        }

        new Date();
    }

    public void interrupt() {
        _isInterrupted = true;
        _dlg.setCursor(Cursor.getDefaultCursor());

        // Child threads are interrupted only while they are alive, and their references are then
        // dropped so polling in run ends.
        if (_pm != null && _pm.isAlive()) {
            _pm.interrupt();
            _pm = null;
        }

        if (_prm != null && _prm.isAlive()) {
            _prm.interrupt();
            _prm = null;
        }
        super.interrupt();
    }

    /**
     * The manager itself ignores completion and reports only to _dmUser.
     */
    public void discoveryCompleted(){
	        
    }
    // ----------------------------------------------------------------------------------
      /**
     * main
     *
     * @param args The command line arguments
     */

    public static void main(String[] args) {

        //List of ipaddresses
        LinkedList addrList = new LinkedList();

        LinkedList aliveList = new LinkedList();
        LinkedList agentList = new LinkedList();
        LinkedList fpList = new LinkedList();

        for (int i = 1; i < 255; i++) {
            addrList.add("203.0.113." + i);
        }

        DiscoveryManager dm = new DiscoveryManager(addrList, aliveList, agentList, fpList);
        dm.start();
    }
}
