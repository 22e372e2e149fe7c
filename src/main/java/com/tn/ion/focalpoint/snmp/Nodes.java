/*
 * Singleton registry mapping each IP to its NodeStatus, with every operation that touches the maps
 * synchronized on the one instance so that per-node state is reached under one lock. Nodes are
 * created on demand by getNodeStatus, and checkIdleTime parks those that are idle and have no
 * polling objects in idleNodes, from which getNodeStatus revives them with their state. sendTasks
 * drains each node's queues into an SNMP4J session, and the finish and change methods move every
 * node in one phase to the next.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.Snmp;

public class Nodes {
	private static final Log log = LogFactory.getLog(Nodes.class);
	private static Nodes instance = null;

	private Nodes() {
	}

	public static synchronized Nodes getInstance() {
		if (instance == null) {
			instance = new Nodes();
		}
		return instance;
	}

	private Map<String, NodeStatus> nodes = new HashMap<String, NodeStatus>();
	/**
	 * Parked nodes are kept with their flags and queues; reset does not clear this map.
	 */
	private Map<String, NodeStatus> idleNodes = new HashMap<String, NodeStatus>();

	/**
	 * Tasks without an address are dropped silently; a node is created on demand.
	 */
	public synchronized void addTask(SnmpTask st) {
		if (st == null || st.getSnmpAddr() == null)
			return;
		NodeStatus status = getNodeStatus(st.getSnmpAddr());
		status.addTask(st);
	}

	/**
	 * Never creates a node; an unknown address is only logged.
	 */
	public synchronized void removeSentTask(SnmpTask st) {
		if (st == null || st.getSnmpAddr() == null)
			return;
		NodeStatus status = nodes.get(st.getSnmpAddr());
		if (status == null) {
			log.warn(st + " is not in the queues, address is: " + st.getSnmpAddr());
			return;
		}
		status.removeSentTask(st);
	}

	/**
	 * A null IP gives StatusError; an unknown IP gives StatusFree without adding an entry.
	 */
	public synchronized int getStatus(String IP) {
		if (IP == null)
			return NodeStatus.StatusError;
		NodeStatus status = nodes.get(IP);
		if (status != null)
			return status.getStatus();
		return NodeStatus.StatusFree;
	}

	public synchronized void setStatus(String IP, int status) {
		getNodeStatus(IP).setStatus(status);
	}

	/**
	 * Looks in the active map, then the idle map, else makes a new node. A revived node is put
	 * back into nodes but also stays in idleNodes.
	 */
	private synchronized NodeStatus getNodeStatus(String IP) {
		NodeStatus status = nodes.get(IP);
		if (status == null) {
			status = idleNodes.get(IP);
			if (status == null) {
				status = new NodeStatus(IP);
			} else {
				log.debug(IP + " node was reused");
			}
			nodes.put(IP, status);
		}
		return status;
	}

	/**
	 * Changes every active node that is in fromStatus; nodes in other states are left alone.
	 */
	private synchronized void changeNodeStatus(int fromStatus, int toStatus) {
		for (NodeStatus status : nodes.values()) {
			if (status.getStatus() == fromStatus) {
				status.setStatus(toStatus);
			}
		}
	}

	public void finishPollStart() {
		changeNodeStatus(NodeStatus.StatusStartPoll,
				NodeStatus.StatusPolling);
	}

	public void finishDiscoveryStart() {
		changeNodeStatus(NodeStatus.StatusStartDiscover,
				NodeStatus.StatusDiscovering);
	}

	public void changeDiscoveryStatusToFree() {
		changeNodeStatus(NodeStatus.StatusDiscovering,
				NodeStatus.StatusFree);
	}

	/**
	 * Only active nodes are checked; an unknown IP reports false.
	 */
	public synchronized boolean isIdleTooLong(String IP) {
		NodeStatus status = nodes.get(IP);
		if (status != null)
			return status.checkIdleNode();
		return false;
	}

	/**
	 * One entry per active node, entries separated by five spaces.
	 */
	public synchronized String getTaskSize() {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (NodeStatus status : nodes.values()) {
			if (i > 0) {
				sb.append("     ");
			}
			sb.append(status.getIP()).append(": ");
			sb.append(" Wait Set: ").append(status.getWaitingSet().size());
			sb.append(" Wait Get: ").append(status.getWaitingGet().size());
			sb.append(" Sent: ").append(status.getSentTasks().size());
			i++;
		}
		return sb.toString();
	}

	/**
	 * Only the active map is cleared, so a later getNodeStatus can revive a parked node.
	 */
	public synchronized void reset() {
		nodes.clear();
	}

	/**
	 * For each node, sending continues until nextTask returns null, that is, when 10 tasks are
	 * outstanding or both queues are empty.
	 */
	public synchronized void sendTasks(Snmp snmp) {
		for (NodeStatus status : nodes.values()) {
			SnmpTask st;
			while ((st = status.nextTask()) != null) {
				log.debug("Take one task:" + st.getTargetMo());
				st.sendPdu(snmp);
			}
		}
	}

	public synchronized void removeFromPollingSent(SnmpTransportable source) {
		NodeStatus ns = nodes.get(source.getIP());
		if (ns != null) {
			ns.removeFromPollingSent(source);
		}
	}

	public synchronized void poll(SnmpPolling sp) {
		for (NodeStatus status : nodes.values()) {
			status.poll(sp);
		}
	}

	/**
	 * Each node's text is appended with no separator between nodes.
	 */
	public synchronized String getToSendStatus() {
		StringBuilder sb = new StringBuilder();
		for (NodeStatus tq : nodes.values()) {
			if (tq.getToSendStatus() != null)
				sb.append(tq.getToSendStatus());
		}
		return sb.toString();
	}

	public synchronized String getSentStatus() {
		StringBuilder sb = new StringBuilder();
		for (NodeStatus tq : nodes.values()) {
			if (tq.getSentStatus() != null)
				sb.append(tq.getSentStatus());
		}
		return sb.toString();
	}

	public synchronized void addPollingMo(MObject mo) {
		getNodeStatus(mo.getIP()).addPollingMo(mo);
	}

	public synchronized void removePollingMo(MObject mo) {
		NodeStatus status = nodes.get(mo.getIP());
		if (status != null) {
			status.removePollingMo(mo);
		}
	}

	/**
	 * A node not in the active map counts as done.
	 */
	public synchronized boolean isNodeProvisionDone(String IP) {
		NodeStatus ns = nodes.get(IP);
		return (ns == null || ns.isProvisionDone()) ? true : false;
	}

	public synchronized boolean isNodeRestoreDone(String IP) {
		NodeStatus ns = nodes.get(IP);
		return (ns == null || ns.isRestoreDone()) ? true : false;
	}

	/**
	 * No effect for an unknown IP, so the flag is not stored for a node created later.
	 */
	public synchronized void setNodeProvisionDone(String IP, boolean provisionDone) {
		NodeStatus ns = nodes.get(IP);
		if (ns != null) {
			ns.setProvisionDone(provisionDone);
		}
	}

	public synchronized void setNodeRestoreDone(String IP, boolean restoreDone) {
		NodeStatus ns = nodes.get(IP);
		if (ns != null) {
			ns.setRestoreDone(restoreDone);
		}
	}

	/**
	 * Collects first and moves afterwards, because removing from a HashMap while iterating its key
	 * set would break the iteration. A node moves only if checkIdleNode reports it idle, which may
	 * also reset its state, and it has no registered polling objects.
	 */
	public synchronized void checkIdleTime() {
		String eachIP;
		ArrayList<String> sas = new ArrayList<String>();
		for (Iterator<String> it = nodes.keySet().iterator(); it.hasNext();) {
			eachIP = it.next();
			if (nodes.get(eachIP).checkIdleNode()
					&& nodes.get(eachIP).getPollingSize() < 1) {
				sas.add(eachIP);
			}
		}
		for (Iterator<String> sai = sas.iterator(); sai.hasNext();) {
			eachIP = sai.next();
			log.debug(eachIP + " idle too long, move to idleNodes");
			idleNodes.put(eachIP, nodes.get(eachIP));
			nodes.remove(eachIP);
		}
	}
}
