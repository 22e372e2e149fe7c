/*
 * Holds the request and polling state of one SNMP address inside the Nodes registry. Tasks enter
 * through addTask, with set requests kept in their own queue so that nextTask hands them out
 * first. nextTask also caps tasks in flight at the address's concurrent-command limit.
 * removeSentTask closes each task and counts timeouts to raise connection events for the owning
 * stack or stand-alone node. Polling MOs are listed by addPollingMo and sent by poll; when the
 * last one is removed, the node is freed and pending discoveries are woken.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.SnmpAddr;

import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class NodeStatus {
	static final Log log = LogFactory.getLog(NodeStatus.class);

	/**
	 * Free becomes StartPoll in poll, then Polling in Nodes.finishPollStart, and returns to Free
	 * when the last polled MO finishes. Free becomes StartDiscover in
	 * SnmpMoQueue.checkPendingDiscovery, then Discovering in Nodes.finishDiscoveryStart, and
	 * returns to Free in Nodes.changeDiscoveryStatusToFree.
	 */
	public static final int StatusError = -1;
	public static final int StatusFree = 0;
	public static final int StatusStartDiscover = 1;
	public static final int StatusStartPoll = 2;
	public static final int StatusDiscovering = 3;
	public static final int StatusPolling = 4;
	int status;
	Nodes nodes = Nodes.getInstance();
	// 1 minutes
	public static final int MaxIdleTime = 60 * 1000;

	public int getStatus() {
		return status;
	}

	public void setStatus(int s) {
		status = s;
	}

	long lastActiveTime = 0;
	boolean idleTooLong = false;

	// check last active time, mark the node idle if too long and reset its
	// status
	public boolean checkIdleNode() {
		// A node that was never active starts its idle clock here instead of counting as idle at
		// once. For example, last activity at 1000 ms and now 62001 ms gives 61001 > 60000, so the
		// node is idle.
		if (!idleTooLong && lastActiveTime == 0) {
			lastActiveTime = System.currentTimeMillis();
		}
		if (System.currentTimeMillis() - lastActiveTime > MaxIdleTime) {
			idleTooLong = true;
			log.debug(" idle too long, current:" + System.currentTimeMillis() + " lastActiveTime:" + lastActiveTime);
		}
		// The reset drops queued and in-flight tasks, so a node that stopped answering returns to
		// Free and can be polled or discovered again.
		if (idleTooLong && status != StatusFree) {
			resetStatus();
		}

		return idleTooLong;
	}

	// timeout reset status to be free
	private void resetStatus() {
		status = StatusFree;
		log.info("Node status reset, node:" + node + " waitingGet:" + waitingGet + " waitingSet+" + waitingSet
				+ " sentTasks:" + sentTasks + " sentPoll:" + sentPoll);
		waitingGet.clear();
		waitingSet.clear();
		sentTasks.clear();

		for (MObject mo : sentPoll) {
			// reset their DiscoveryStatus here
			mo.setDiscoveryStatus(SnmpTransportable.DiscoveryFinished);
		}

		sentPoll.clear();
	}

	private LinkedList<SnmpTask> waitingGet = new LinkedList<SnmpTask>();
	private LinkedList<SnmpTask> waitingSet = new LinkedList<SnmpTask>();
	private ArrayList<SnmpTask> sentTasks = new ArrayList<SnmpTask>();
	private SnmpAddr snmpAddr;

	public SnmpAddr getSnmpAddr() {
		return snmpAddr;
	}

	public LinkedList<SnmpTask> getWaitingGet() {
		return waitingGet;
	}

	public LinkedList<SnmpTask> getWaitingSet() {
		return waitingSet;
	}

	public ArrayList<SnmpTask> getSentTasks() {
		return sentTasks;
	}

	public NodeStatus(SnmpAddr snmpAddr) {
		this.snmpAddr = snmpAddr;
	}

	public void addTask(SnmpTask st) {
		log.debug("Add one task " + st.getTargetMo());
		lastActiveTime = System.currentTimeMillis();

		// The owning node is looked up from the first task's MO and then reused for all connection
		// events.
		if (node == null)
			searchNode(st.getTargetMo());

		// set requests go before get requests
		if (st.getTaskType() == SnmpTask.PDUSET) {
			waitingSet.offer(st);
		} else {
			waitingGet.offer(st);
		}
	}

	public void removeSentTask(SnmpTask st) {
		log.debug("Remove one sent task " + st);
		if (sentTasks.contains(st)) {
			sentTasks.remove(st);
		} else {
			log.warn(" but not in " + this);
		}
		lastActiveTime = System.currentTimeMillis();
		idleTooLong = false;
		checkConnection(st);
		log.debug("after remove,size=" + sentTasks.size() + " : " + sentTasks);
	}

	int timeoutTimes = 0;
	private MObject node = null;

	private void checkConnection(SnmpTask st) {
		// Only timeouts count here. Exactly the fourth consecutive one fires a single
		// disconnect event; later ones are ignored until a reply arrives.
		if (st.getResult() == SnmpTask.SNMP_RESP_TIMEOUT) {
			if (timeoutTimes > 3) {
				return;
			}
			timeoutTimes++;

			if (timeoutTimes > 3) {
				log.info(node + " out of connection");
				if (node != null) {
					MOManager.getMainManager().fireNodeConnectionEvent(node, false);
				}
			}
		} else {
			// A non-timeout reply after a disconnect event fires the matching reconnect event. Any
			// non-timeout reply clears the count, so only consecutive timeouts add up.
			if (timeoutTimes > 3) {
				log.info(node + " get connection, response result:" + st.getResult());
				if (node != null) {
					MOManager.getMainManager().fireNodeConnectionEvent(node, true);
				}
			}
			timeoutTimes = 0;
		}
	}

	private void searchNode(SnmpTransportable mo) {
		SnmpTransportable res = mo;
		// Walks up the SNMP parents to the first MStandAlone or MStack; node stays null if none is
		// found.
		while (res != null) {
			if (res instanceof MStandAlone || res instanceof MStack) {
				node = (MObject) res;
				return;
			}
			res = res.getSnmpParent();
		}
	}

	public SnmpTask nextTask() {
		// With a limit of 1, as set for MSfbrm, no task is handed out while one is still in
		// flight.
		if (sentTasks.size() >= snmpAddr.getConcurentCmd()) {
			return null;
		}

		SnmpTask st = null;
		if (waitingSet.size() > 0) {
			st = waitingSet.poll();
		} else if (waitingGet.size() <= 0) {
			return null;
		} else {
			st = waitingGet.poll();
		}

		sentTasks.add(st);

		lastActiveTime = System.currentTimeMillis();
		idleTooLong = false;
		return st;
	}

	private ArrayList<MObject> toSendPoll = new ArrayList<MObject>();
	private ArrayList<MObject> sentPoll = new ArrayList<MObject>();
	private String sentStatus = null;

	/**
	 * Builds the cached text as a count followed by "; " and each MO; poll and removeFromSent
	 * clear the cache so it is rebuilt.
	 */
	private void generateSentStatus() {
		StringBuffer sb = new StringBuffer();
		sb.append(sentPoll.size()).append(" ");
		for (MObject mo : sentPoll) {
			sb.append("; " + mo.toString());
		}
		sentStatus = sb.toString();
	}

	public String getSentStatus() {
		if (sentStatus == null) {
			generateSentStatus();
		}
		return sentStatus;
	}

	private String toSendStatus = null;

	private void generateToSendStatus() {
		StringBuffer sb = new StringBuffer();
		sb.append(toSendPoll.size()).append(" ");
		for (MObject mo : toSendPoll) {
			sb.append("; " + mo.toString());
		}
		toSendStatus = sb.toString();
	}

	public String getToSendStatus() {
		if (toSendStatus == null) {
			generateToSendStatus();
		}
		return toSendStatus;
	}

	public void addPollingMo(MObject mo) {
		if (toSendPoll.contains(mo)) {
			return;
		}

		if (node == null)
			searchNode(mo);

		toSendPoll.add(mo);
		toSendStatus = null;
	}

	public void removePollingMo(MObject mo) {
		if (!toSendPoll.contains(mo)) {
			return;
		}

		toSendPoll.remove(mo);
		toSendStatus = null;
	}

	private void removeFromSent(MObject mo) {
		log.debug(" removeFromSent for  " + mo);
		sentPoll.remove(mo);
		// When the last polled MO finishes, the node goes Free, which lets SnmpMoQueue start
		// discoveries that were waiting for it.
		if (sentPoll.size() == 0) {
			setStatus(StatusFree);
			log.debug(snmpAddr.getIpAddress() + " polling ended");
			SnmpMoQueue.getInstance().checkPendingDiscovery();
		}
		sentStatus = null;
	}

	public void poll(SnmpPolling sp) {
		for (MObject mo : toSendPoll) {
			// A Free node is claimed for polling, and one already in StartPoll still takes more
			// MOs, so several MOs of one address go out together. Any other status skips the MO
			// until the next poll.
			if (nodes.getStatus(mo.searchSnmpAddr()) == StatusFree) {
				nodes.setStatus(mo.searchSnmpAddr(), StatusStartPoll);
			} else if (nodes.getStatus(mo.searchSnmpAddr()) != StatusStartPoll) {
				log.debug(mo.toString() + " skip this polling as snmp status is "
						+ nodes.getStatus(mo.searchSnmpAddr()));
				continue;
			}

			if (sentPoll.contains(mo)) {
				log.debug(" sent alread has " + mo);
			}

			mo.addSnmpListener(sp);
			sentPoll.add(mo);
			log.debug(" added discovery listener for  " + mo);

			// The MO stays in toSendPoll, so every later poll call sends it again.
			mo.refresh();

			toSendStatus = null;
			sentStatus = null;
		}
	}

	public void removeFromPollingSent(SnmpTransportable source) {
		if (!sentPoll.contains(source)) {
			log.warn(source + " is NOT in busyMoes now, but entered SnmpPolling.onDiscoveryFinished");
			return;
		}

		removeFromSent((MObject) source);
	}

	public int getPollingSize() {
		return toSendPoll.size();
	}
}
