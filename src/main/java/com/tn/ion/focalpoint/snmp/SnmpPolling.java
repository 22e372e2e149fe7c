/*
 * Runs one background thread. Each pass reloads the wait from the main manager's polling rate and
 * waits on its own monitor. If polling is enabled, it then calls nodes.poll with itself as
 * listener, finishes the poll start and checks idle time. Completion events drop the source from
 * the sent list. The first getInstance call creates the thread.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.event.ISnmpEventListener;
import com.tn.ion.focalpoint.mo.event.SnmpEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Background loop polling all nodes every waitMilliSecond; the thread starts in the constructor.
 */
public class SnmpPolling implements Runnable, ISnmpEventListener {
	private final static Log log = LogFactory.getLog(SnmpPolling.class);
	private static SnmpPolling instance = null;

	public synchronized static SnmpPolling getInstance() {
		if(instance==null) instance = new SnmpPolling();
		return instance;
	}

	private Nodes nodes = Nodes.getInstance();
	private Thread thread = null;
	/**
	 * Checked only at the top of each pass, so after shutdown the loop may still finish its
	 * current wait and poll.
	 */
	private volatile boolean willExit;
	private int waitMilliSecond = 20000;
	private volatile boolean enablePolling = true;

	public boolean isEnablePolling() {
		return enablePolling;
	}

	public void setEnablePolling(boolean enablePolling) {
		this.enablePolling = enablePolling;
	}

	public int getWaitMilliSecond() {
		return waitMilliSecond;
	}

	public void setWaitMilliSecond(int waitMilliSecond) {
		this.waitMilliSecond = waitMilliSecond;
	}

	public void setWillExit(boolean willExit) {
		this.willExit = willExit;
	}

	private SnmpPolling() {
		willExit = false;
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public void run() {
		while (!willExit) {
			try {
				if (MOManager.getMainManager().getConfig() != null
						&& MOManager.getMainManager().getConfig()
								.getPollingrate() != null)
					setWaitMilliSecond(MOManager.getMainManager().getConfig()
							.getPollingrate());
			} catch (Exception e) {
				// The rate stays as it was; the wait below still comes, or the loop would spin.
				log.warn("unkown error: " + e );
			}
			try {
				synchronized (this) {
					// A rate of 0 makes this wait until notified instead of timing out.
					this.wait(waitMilliSecond);
				}
			} catch (Exception e) {
				log.warn("unkown error: " + e );
			}
			// With polling off, the thread still wakes and refreshes the rate but skips all three
			// node calls.
			if (!enablePolling) {
				continue;
			}
			nodes.poll(this);
			nodes.finishPollStart();
			nodes.checkIdleTime();
		}

	}

	@Override
	public void onSnmpEvent(SnmpEvent event) {
		SnmpTransportable source = event.getSource();
		// Events other than the begin events end a poll, so the source leaves the sent list and stops
		// notifying this listener.
		if(event.getId() != SnmpEvent.EventPollingBegin && event.getId() != SnmpEvent.EventDiscoveryBegin){
			// Only MObject sources are removed; other sources keep this listener registered.
			if(source instanceof MObject){
				nodes.removeFromPollingSent(source);
				source.removeSnmpListener(this);
			}else{
				log.warn(source+" is not a MObject, but entered SnmpPolling.onDiscoveryFinished");
			}
		}
	}

	public void reset() {
		
	}
	
	public void shutdown(){
		willExit = true;
		reset();
	}
}
