package com.tn.ion.focalpoint.snmp;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.Snmp;
import org.snmp4j.TransportMapping;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Single sending thread for all SNMP tasks; it sends pending node tasks, then waits until addTask
 * or removeSentTask wakes it.
 */
public class SnmpTransport implements Runnable {
	private static final Log log = LogFactory.getLog(SnmpTransport.class);

	private static SnmpTransport instance;

	private Snmp snmp; // SNMP session over the UDP transport mapping
	private Nodes nodes = Nodes.getInstance();

	private Thread thread;
	private volatile boolean willExit = false;
	private boolean pending = false; // guarded by this; set when a wakeup arrives

	public static synchronized SnmpTransport getInstance() {
		if (instance == null) {
			instance = new SnmpTransport();
		}
		return instance;
	}
	
	public Snmp getSnmp() {
		return snmp;
	}

	public void setWillExit(boolean willExit) {
		this.willExit = willExit;
	}

	public synchronized void addTask(SnmpTask st) {
		nodes.addTask(st);
		// Wakes the run loop so the new task is sent without waiting for another event.
		pending = true;
		notifyAll();
	}

	public synchronized void removeSentTask(SnmpTask st) {
		nodes.removeSentTask(st);
		pending = true;
		notifyAll();
	}

	private SnmpTransport() {
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		TransportMapping transport = null;
		try {
			transport = new DefaultUdpTransportMapping();
			// If listening fails, the Snmp session is still built on this transport and later
			// sends may fail.
			transport.listen();
		} catch (IOException e) {
			log.error("sendPdu: can not listen for the return value");
		}

		// here is the Snmp class to send out and receive resp PDU
		snmp = new Snmp(transport);

		// willExit is checked after each wakeup; shutdown issues its own notify.
		while (true && !willExit) {
			// send out available transport tasks for nodes
			nodes.sendTasks(snmp);

			// waiting for more incoming tasks
			try {
				synchronized (this) {
					while (!pending && !willExit) {
						wait();
					}
					pending = false;
				}
			} catch (InterruptedException e) {
			}

		}
		
		try {
			snmp.close();
		} catch (Exception e) {
		}
	}

	private void oneTimeRun() {
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void reset() {
		if (nodes != null) {
			nodes.reset();
		}
	}
	
	public void shutdown() {
		willExit = true;
		synchronized (this) {
			notifyAll();
		}
		log.debug("SnmpTransport.shutdown()");
		reset();
	}
}
