/*
 * Tracks one SNMP node's request queues, its polling work and whether it still answers. Tasks
 * enter through addTask into a SET or GET queue, nextTask hands them out with SETs first and at
 * most 10 outstanding, and removeSentTask retires them and feeds checkConnection, which counts
 * consecutive timeouts and fires connection lost or restored events through MOManager. Objects
 * registered with addPollingMo are sent by poll, filtered by the tree selection shared by all
 * instances, and retired by removeFromPollingSent, which frees the node once none remain. Each of
 * these calls refreshes lastActiveTime, which checkIdleNode compares with MaxIdleTime to reset a
 * quiet node.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDb;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NodeStatus {

	private static final Log log = LogFactory.getLog(NodeStatus.class);
	public static final int StatusError = -1;
	public static final int StatusFree = 0;
	public static final int StatusStartDiscover = 1;
	public static final int StatusStartPoll = 2;
	public static final int StatusDiscovering = 3;
	public static final int StatusPolling = 4;

	private int status;
	private boolean provisionDone = false;
	private boolean restoreDone = false;
	private MObject node;
	private Nodes nodes = Nodes.getInstance();
	/**
	 * Static, so one selection is shared by every node; getFilteredPollingMOs reads it to narrow
	 * what poll sends.
	 */
	private static Object curSelectedItemAtTree = null;

	public synchronized int getStatus() {
		return status;
	}

	public synchronized void setStatus(int status) {
		this.status = status;
	}

	public static Object getCurSelectedItemAtTree() {
		return curSelectedItemAtTree;
	}

	public static void setCurSelectedItemAtTree(Object mo) {
		curSelectedItemAtTree = mo;
	}

	/**
	 * Returns true once no activity has been recorded for more than MaxIdleTime (40000 ms). For
	 * example, with lastActiveTime at t, a call at t+40001 sets the flag and resets a node that is
	 * not free. The flag is cleared only by nextTask and removeSentTask, so addTask refreshes the
	 * time but leaves a set flag in place.
	 */
	public boolean checkIdleNode() {
		// The first call on a fresh node starts the clock; once the flag is set the clock is not
		// restarted here.
		if (!idleTooLong && lastActiveTime == 0) {
			lastActiveTime = System.currentTimeMillis();
		}
		if (System.currentTimeMillis() - lastActiveTime > MaxIdleTime) {
			idleTooLong = true;
			log.debug(" idle too long, current:" + System.currentTimeMillis()
					+ " lastActiveTime:" + lastActiveTime);
		}
		if (idleTooLong && status != StatusFree) {
			resetStatus();
		}
		return idleTooLong;
	}

	public boolean isProvisionDone() {
		return provisionDone;
	}

	public void setProvisionDone(boolean provisionDone) {
		this.provisionDone = provisionDone;
	}

	public boolean isRestoreDone() {
		return restoreDone;
	}

	public void setRestoreDone(boolean restoreDone) {
		this.restoreDone = restoreDone;
	}

	/**
	 * Drops every queued and in-flight task and marks each object still awaiting a poll reply as
	 * DiscoveryFinished; toSendPoll is kept, so the registered polling list survives the reset.
	 */
	private void resetStatus() {
		this.status = StatusFree;
		waitingGet.clear();
		waitingSet.clear();
		sentTasks.clear();
		// Iterates a snapshot array, so the loop is not disturbed if sentPoll changes during the
		// callbacks.
		for (MObject mo : sentPoll.toArray(new MObject[0])) {
			mo.setDiscoveryStatus(SnmpTransportable.DiscoveryFinished);
		}
		sentPoll.clear();
	}

	public String getIP() {
		return IP;
	}

	/**
	 * The live queues are returned, so changes by callers act on this node directly.
	 */
	public LinkedList<SnmpTask> getWaitingGet() {
		return waitingGet;
	}

	public LinkedList<SnmpTask> getWaitingSet() {
		return waitingSet;
	}

	public List<SnmpTask> getSentTasks() {
		return sentTasks;
	}

	public NodeStatus(String IP) {
		this.IP = IP;
	}

	private String IP;
	private LinkedList<SnmpTask> waitingGet = new LinkedList<SnmpTask>();
	private LinkedList<SnmpTask> waitingSet = new LinkedList<SnmpTask>();
	private List<SnmpTask> sentTasks = new ArrayList<SnmpTask>();

	private int timeoutTimes = 0;
	public static final int MaxIdleTime = 40000;
	private long lastActiveTime = 0;

	private boolean idleTooLong = false;

	/**
	 * The first task fixes node, the object later passed to connection events.
	 */
	public void addTask(SnmpTask st) {
		log.debug("Add one task " + st.getTargetMo());
		lastActiveTime = System.currentTimeMillis();
		if (node == null) {
			node = (MObject) SnmpUtils.searchNode(st.getTargetMo());
		}
		// a SET request goes to the set queue
		if (st.getTaskType() == SnmpConstants.PDUSET) {
			waitingSet.offer(st);
		} else {
			waitingGet.offer(st);
		}
	}

	/**
	 * Called when a sent task completes; activity is recorded and the connection check runs even
	 * if the task was not found in sentTasks.
	 */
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

	/**
	 * timeoutTimes counts consecutive timeouts. On the fourth in a row the count goes from 3 to 4
	 * and one disconnect event fires; later timeouts return early, so it does not repeat. Any
	 * other result while the count is above 3 fires one reconnect event, then the count returns to
	 * 0.
	 */
	private void checkConnection(SnmpTask st) {
		if (st.getResult() == SnmpConstants.SNMP_RESP_TIMEOUT) {
			log.debug("checkConnection, timeoutTimes: " + timeoutTimes);
			SnmpTransportable targetMO = st.getTargetMo();
			log.debug("snmp target MO is: " + targetMO.toString());
			if (timeoutTimes > 3) {
				return;
			}
			if (++timeoutTimes > 3) {
				log.info(node + " out of connection");
				if (node == null) {
					// The node lookup is skipped when the target is an MFidDb.
					if (!(targetMO instanceof MFidDb)) {
						node = (MObject) SnmpUtils.searchNode(targetMO);
					}
					log.debug("Now node is: " + node);
				}
				MOManager.getMainManager()
						.fireNodeConnectionEvent(node, false);
			}
		} else {
			if (timeoutTimes > 3) {
				log.info(node + " get connection, response result:"
						+ st.getResult());
				if (node == null) {
					node = (MObject) SnmpUtils.searchNode(st.getTargetMo());
				}
				if (node != null) {
					MOManager.getMainManager().fireNodeConnectionEvent(node,
							true);
				}
			}
			timeoutTimes = 0;
		}
	}

	/**
	 * Returns null when 10 tasks are already outstanding or both queues are empty. The returned
	 * task is moved into sentTasks and holds one of the 10 slots until removeSentTask takes it
	 * out.
	 */
	public SnmpTask nextTask() {
		// at most 10 outstanding requests per node
		if (sentTasks.size() >= 10) {
			return null;
		}
		SnmpTask st = null;
		if (waitingSet.size() > 0) {
			st = waitingSet.poll();
		} else if (waitingGet.size() > 0) {
			st = waitingGet.poll();
		} else {
			return null;
		}
		sentTasks.add(st);
		lastActiveTime = System.currentTimeMillis();
		idleTooLong = false;
		return st;
	}

	/**
	 * toSendPoll holds the objects registered for polling and sentPoll those whose refresh has
	 * been sent but not answered. The two strings cache status text; null means stale, and the
	 * getters rebuild them lazily.
	 */
	private List<MObject> toSendPoll = new ArrayList<MObject>();
	private List<MObject> sentPoll = new ArrayList<MObject>();
	private String sentStatus = null;
	private String toSendStatus = null;

	/**
	 * With two objects A and B in sentPoll this yields "2 ; A; B".
	 */
	private void generateSentStatus() {
		StringBuffer sb = new StringBuffer();
		sb.append(sentPoll.size()).append(" ");
		for (MObject mo : sentPoll.toArray(new MObject[0])) {
			sb.append("; " + mo);
		}
		sentStatus = sb.toString();
	}

	public String getSentStatus() {
		if (sentStatus == null) {
			generateSentStatus();
		}
		return sentStatus;
	}

	private void generateToSendStatus() {

		StringBuffer sb = new StringBuffer();
		List<MObject> filteredPollingMO = getFilteredPollingMOs();
		sb.append(filteredPollingMO.size()).append(" ");
		for (MObject mo : filteredPollingMO.toArray(new MObject[0])) {
			sb.append("; " + mo);
		}
		toSendStatus = sb.toString();
	}

	public String getToSendStatus() {
		if (toSendStatus == null) {
			generateToSendStatus();
		}
		return toSendStatus;
	}

	public int getPollingSize() {
		return toSendPoll.size();
	}

	/**
	 * Duplicates are ignored; the cached to-send text is marked stale.
	 */
	public void addPollingMo(MObject mo) {
		if (toSendPoll.contains(mo)) {
			return;
		}
		if (node == null) {
			node = (MObject) SnmpUtils.searchNode(mo);
		}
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

	/**
	 * When the last outstanding poll reply arrives, the node returns to StatusFree and the queue
	 * is asked to run any discovery that was waiting.
	 */
	public void removeFromPollingSent(SnmpTransportable source) {
		if (!sentPoll.contains(source)) {
			log.warn(source + " is NOT in busyMoes now, " +
					"but entered NodeStatus.removeFromPollingSent");
			return;
		}
		log.debug(" removeFromPollingSent for  " + source);
		sentPoll.remove(source);
		if (sentPoll.isEmpty()) {
			status = StatusFree;
			log.debug(IP + " polling ended");
			SnmpMoQueue.getInstance().checkPendingDiscovery();
		}
		sentStatus = null;
	}

	/**
	 * A selected chassis or stack keeps only chassis and stack objects. A selected card keeps that
	 * card plus anything that is neither card nor port. A selected port keeps that port, cards
	 * whose parent equals it, and anything else that is neither card nor port.
	 */
	private List<MObject> getFilteredPollingMOs() {
		List<MObject> result = new ArrayList<MObject>();

		if (curSelectedItemAtTree != null) {
			if (curSelectedItemAtTree instanceof IonMChassis
					|| curSelectedItemAtTree instanceof IonMStack) {
				for (MObject mo : toSendPoll.toArray(new MObject[0])) {
					if (mo instanceof IonMChassis || mo instanceof IonMStack) {
						result.add(mo);
						continue;
					}
				}
			} else if (curSelectedItemAtTree instanceof IonMCard) {
				for (MObject mo : toSendPoll.toArray(new MObject[0])) {
					if (mo instanceof IonMCard) {
						if (!mo.equals(curSelectedItemAtTree)) {
							continue;
						}
						result.add(mo);
						continue;
					} else if (mo instanceof IonMPort) {
						continue;
					}
					result.add(mo);
				}
			} else if (curSelectedItemAtTree instanceof IonMPort) {
				for (MObject mo : toSendPoll.toArray(new MObject[0])) {
					if (mo instanceof IonMPort) {
						if (!mo.equals(curSelectedItemAtTree)) {
							continue;
						}
						result.add(mo);
						continue;
					} else if (mo instanceof IonMCard) {
						if (!mo.getParent().equals(curSelectedItemAtTree)) {
							continue;
						}
						result.add(mo);
						continue;
					}
					result.add(mo);
				}
			}
		}
		// With no selection, another selected type, or no match, the full toSendPoll list itself
		// is returned rather than a copy.
		if (result.isEmpty())
			return toSendPoll;
		else
			return result;
	}

	/**
	 * Each filtered object first claims its node through Nodes: Free moves to StartPoll, StartPoll
	 * proceeds, and any other state, such as discovery, skips the object this round. Claimed
	 * objects get the listener, join sentPoll, are refreshed, and both cached status strings are
	 * marked stale.
	 */
	public void poll(SnmpPolling sp) {
		log.debug("---------------------------------Polling Started---------------------------------");

		List<MObject> filteredPollingMOs = getFilteredPollingMOs();

		for (MObject mo : filteredPollingMOs.toArray(new MObject[0])) {
			log.debug("--------------Now polling MO: " + mo + "---------------------");

			// Discovery and polling are not compatible
			if (nodes.getStatus(mo.getIP()) == NodeStatus.StatusFree) {
				nodes.setStatus(mo.getIP(), NodeStatus.StatusStartPoll);
			} else if (nodes.getStatus(mo.getIP()) != NodeStatus.StatusStartPoll) {
				log.debug(mo + " skip this polling as snmp status is "
						+ nodes.getStatus(mo.getIP()));
				continue;
			}
			// An object already present is only logged and is then added again, so sentPoll can
			// hold it twice.
			if (sentPoll.contains(mo)) {
				log.debug(" sentPoll already has " + mo);
			}
			mo.addSnmpListener(sp);
			sentPoll.add(mo);
			mo.refresh();
			toSendStatus = null;
			sentStatus = null;
		}
	}

}
