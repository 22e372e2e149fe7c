package com.soldarex.focalpoint.snmp;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Singleton that owns the snmp4j session and one thread that sends queued tasks whenever it is
 * woken.
 */
public class SnmpTransport implements Runnable {
	
	private static final Log log = LogFactory.getLog(SnmpTransport.class);

	private volatile static SnmpTransport instance = null;
	public static synchronized SnmpTransport getInstance() {
		if(instance == null)
			instance = new SnmpTransport();
		return instance;
	}

		
	private Nodes nodes;
	private Thread thread;
	private volatile boolean willExit;

	public void setWillExit(boolean willExit) {
		this.willExit = willExit;
	}

	/**
	 * notifyAll wakes the sender thread blocked in run(), which then sends the tasks in nodes.
	 */
	public synchronized void addTask(SnmpTask st) {
		nodes.addTask(st);
		notifyAll();
	}
	
	public synchronized void removeSentTask(SnmpTask st) {
		nodes.removeSentTask(st);
		notifyAll();
	}

	private SnmpTransport() {
		nodes = Nodes.getInstance();
		thread = null;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		// If listen fails the error is only logged and the session is still built on this
		// transport.
		TransportMapping transport = null;
		try {
			// Setup transport mapping
			//TO DO Bind to specific IP, if more than one physical card
			transport = new DefaultUdpTransportMapping();
			transport.listen(); // Start listening for response PDU
		} catch (IOException e1) {
			log.error("sendPdu: can not listen for the return value");
		}
		Snmp snmp = new Snmp(transport);
		// Each pass sends the pending tasks, then waits until addTask or removeSentTask calls
		// notify; both happen under this lock, so no notify falls between them. shutdown sets
		// the flag and notifies under the same lock, so the loop ends without a further task.
		while(!willExit) {
			try {
				synchronized (this) {
					nodes.sendTasks(snmp);
					if(!willExit)
						wait();
				}
			} catch (InterruptedException e) {
			}
		}
		try {
			snmp.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Blocks the caller until the sender thread ends.
	 */
	public void oneTimeRun() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void reset() {
		if(nodes != null)
			nodes.reset();
	}

	public void shutdown() {
		synchronized (this) {
			willExit = true;
			notifyAll();
		}
		reset();
	}
	
}
