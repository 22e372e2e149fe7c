/*
 * Runs a background polling loop as a lazily created singleton: the first getInstance call starts
 * a thread that, until the exit flag is set, refreshes the interval from the main manager's
 * configured polling rate and waits that long on this object's monitor. When polling is enabled,
 * it then asks the shared Nodes instance to poll, finish poll starts and check idle times. The
 * instance passes itself to Nodes.polling as the listener, and onSnmpEvent takes a node out of the
 * sent set and unregisters itself once a non-begin event arrives.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.event.ISnmpEventListener;
import com.soldarex.focalpoint.mo.event.SnmpEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SnmpPolling implements Runnable, ISnmpEventListener {

	private static final Log log = LogFactory.getLog(SnmpPolling.class);

	private volatile static SnmpPolling instance = null;
	public static synchronized SnmpPolling getInstance() {
		if (instance == null)
			instance = new SnmpPolling();
		return instance;
	}

	private Nodes nodes;
	private Thread thread;
	private volatile boolean willExit;

	/**
	 * Polling interval (30 seconds by default, refreshed from the configured
	 * polling rate) and the switch to turn polling on or off.
	 */
	private int waitMilliSecond = 30000;
	private volatile boolean enablePolling = true;

	public boolean isEnablePolling() {
		return enablePolling;
	}

	public void setEnablePolling(boolean enableDisovery) {
		this.enablePolling = enableDisovery;
	}

	public int getWaitMilliSecond() {
		return waitMilliSecond;
	}

	public void setWaitMilliSecond(int milliSecond) {
		this.waitMilliSecond = milliSecond;
	}

	public void setWillExit(boolean willExit) {
		this.willExit = willExit;
	}

	/**
	 * The thread starts inside the constructor, so the loop can begin before getInstance has
	 * returned the instance.
	 */
	private SnmpPolling() {
		nodes = Nodes.getInstance();
		thread = null;
		willExit = false;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		int checkAndFix = 6;
		while (!willExit) {
			try {
				if (MOManager.getMainManager().getConfig() != null
						&& MOManager.getMainManager().getConfig()
								.getPollingrate() != null) {
					setWaitMilliSecond(MOManager.getMainManager().getConfig()
							.getPollingrate());
				}
				synchronized (this) {
					// Returns after waitMilliSecond ms or on a notify; a configured rate of 0
					// would make Object.wait block until notified.
					wait(waitMilliSecond);

				}
			} catch (Exception e) {
				// Any exception, interruption included, is only logged, and the loop still goes on
				// to the polling step.
				log.warn("unkown error: " + e);
			}

			if (!enablePolling)
				continue;

			nodes.polling(this);
			nodes.finishPollStart();
			nodes.checkIdleTime();
		} // end of while
	}

	@Override
	public void onSnmpEvent(SnmpEvent snmpE) {
		SnmpTransportable event = snmpE.getSource();

		// Begin events are ignored; every other id ends this node's poll, taking it out
		// of the sent set and dropping this listener.
		switch (snmpE.getId()) {
		case SnmpEvent.EventPollingBegin:
		case SnmpEvent.EventDiscoveryBegin:
			break;
		default:
			if (!(event instanceof MObject)) {
				log.warn(event
						+ " is not a MObject, but entered SnmpPolling.onDiscoveryFinished");
				return;
			}
			MObject mo = (MObject) event;
			nodes.removeFromPollingSent(event);
			mo.removeSnmpListener(this);
		}
	}

	public void reset() {

	}

	/**
	 * The loop only sees the flag after its current wait ends, so stopping can take up to one
	 * interval.
	 */
	public void shutdown() {
		willExit = true;
		reset();
	}

}
