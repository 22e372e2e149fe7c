/*
 * Starts one DiscoveryTask per address in list order, pausing 400 ms between launches, and appends
 * each task to a synchronized list that DiscoveryMonitor polls and prunes. The loop ends when the
 * addresses run out, when setStop(true) is called, or when the thread is interrupted, and done is
 * set last in every case.
 */
package com.soldarex.focalpoint.ui.discovery;

import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.snmp.DiscoveryTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Discovery Worker
 */
public class DiscoveryWorker extends Thread {
	private static final Log log = LogFactory.getLog(DiscoveryWorker.class);
	private static final int INTERVAL = 400;
	
	private List<SnmpAddr> snmpAddrs = new ArrayList<SnmpAddr>();
	private volatile List<DiscoveryTask> disTasks
			= Collections.synchronizedList(new LinkedList<DiscoveryTask>());
	private volatile boolean stop;
	private volatile boolean done;
	
	/**
	 * Constructor
	 * 
	 * @param snmpAddrs List<SnmpAddr>
	 */
	public DiscoveryWorker(List<SnmpAddr> snmpAddrs) {
		// A null list keeps the empty default, so run only sets done.
		if(snmpAddrs != null)
			this.snmpAddrs = snmpAddrs;
	}

	public void run () {
		Iterator<SnmpAddr> it = snmpAddrs.iterator();
		while(!stop && it.hasNext()) {
			SnmpAddr addr = it.next();
			DiscoveryTask dt = new DiscoveryTask();
			dt.startDiscover(addr);
			disTasks.add(dt);
			log.debug("Discovery IP: " + addr.getIpAddress());			
			
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException ie) {
				stop = true;
				break;
			}
		}
		
		done = true;
	}

	public boolean isStop() {
		return stop;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public boolean isDone() {
		return done;
	}
	
	public List<DiscoveryTask> getDisTasks() {
		return disTasks;
	}

	/**
	 * Return total number of discovery tasks
	 * @return int
	 */
	public int getDisTaskCount() {
		// Counts addresses, not the tasks launched so far.
		return snmpAddrs.size();
	}
	

}
