/*
 * Registry of NodeStatus objects keyed by SnmpAddr, shared as one instance by task sending,
 * polling and discovery. Every public instance method synchronizes on this instance, and
 * SnmpMoQueue locks the same object, so node status and queues change under one monitor. addTask,
 * setStatus and addPollingMo create entries on demand. checkIdleTime moves idle entries into a
 * backup map, from which a later lookup takes the same NodeStatus back.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.SnmpAddr;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.Snmp;

/**
 * keeps the task queues and status of every snmp node
 * 
 */
public class Nodes {
	private static final Log log = LogFactory.getLog(Nodes.class);

	private static Nodes instance = null;

	public static synchronized Nodes getInstance() {
		if (instance == null) {
			instance = new Nodes();
		}
		return instance;
	}

	private HashMap<SnmpAddr, NodeStatus> nodes = new HashMap<SnmpAddr, NodeStatus>();
	/**
	 * Holds nodes moved out by checkIdleTime; reusing one keeps the same object with its timeout
	 * count and found node.
	 */
	private HashMap<SnmpAddr, NodeStatus> nodesBak = new HashMap<SnmpAddr, NodeStatus>();

	public synchronized void addTask(SnmpTask st) {
		if (st == null || st.getSnmpAddr() == null) {
			return;
		}
		// An address moved to backup gets its old NodeStatus back; otherwise a new one is made.
		NodeStatus que = nodes.get(st.getSnmpAddr());
		if (que == null) {
			que = nodesBak.get(st.getSnmpAddr());
			if (que == null) {
				que = new NodeStatus(st.getSnmpAddr());
			} else {
				log.debug(st.getSnmpAddr().getIpAddress() + " node was reused");
			}
			nodes.put(st.getSnmpAddr(), que);
		}
		que.addTask(st);
	}

	public synchronized void removeSentTask(SnmpTask st) {
		if (st == null || st.getSnmpAddr() == null) {
			return;
		}
		// attention, use st's address, or will not find the queue
		NodeStatus que = nodes.get(st.getSnmpAddr());
		if (que == null) {
			log.warn(st + " is not in the queues, address is: " + st.getSnmpAddr().getIpAddress());
			return;
		}
		que.removeSentTask(st);
	}

	// get status of a node
	public synchronized int getStatus(SnmpAddr sa) {
		// An address without an entry reads as Free without creating one, and a null address reads
		// as Error.
		if (sa == null)
			return NodeStatus.StatusError;
		NodeStatus que = nodes.get(sa);
		if (que != null)
			return que.getStatus();
		else
			return NodeStatus.StatusFree;
	}

	// set status of a node
	public synchronized void setStatus(SnmpAddr sa, int status) {
		// Unlike getStatus, setting a status creates the entry if needed.
		NodeStatus que = getNode(sa);
		que.setStatus(status);
	}

	private NodeStatus getNode(SnmpAddr sa) {
		NodeStatus que = nodes.get(sa);
		if (que == null) {
			que = nodesBak.get(sa);
			if (que == null) {
				que = new NodeStatus(sa);
			} else {
				log.debug(sa.getIpAddress() + " node was reused");
			}
			nodes.put(sa, que);
		}
		return que;
	}

	public synchronized void finishPollStart() {
		for (NodeStatus tq : nodes.values()) {
			if (tq.getStatus() == NodeStatus.StatusStartPoll) {
				tq.setStatus(NodeStatus.StatusPolling);
			}
		}
	}

	public synchronized void finishDiscoveryStart() {
		for (NodeStatus tq : nodes.values()) {
			if (tq.getStatus() == NodeStatus.StatusStartDiscover) {
				tq.setStatus(NodeStatus.StatusDiscovering);
			}
		}
	}

	public synchronized void changeDiscoveryStatusToFree() {
		for (NodeStatus tq : nodes.values()) {
			if (tq.getStatus() == NodeStatus.StatusDiscovering) {
				tq.setStatus(NodeStatus.StatusFree);
			}
		}
	}

	public synchronized boolean isIdleTooLong(SnmpAddr sa) {
		NodeStatus que = nodes.get(sa);
		if (que != null)
			return que.checkIdleNode();
		else
			return false;
	}

	private Nodes() {
	}

	public synchronized String getTaskSize() {
		int i = 0;
		StringBuilder sb = new StringBuilder();
		for (NodeStatus tq : nodes.values()) {
			// Entries are separated by five spaces, each shown as the address followed by, for
			// example, " Wait Set: 0 Wait Get: 2 Sent: 1".
			if (i > 0) {
				sb.append("     ");
			}
			sb.append(tq.getSnmpAddr().getIpAddress()).append(": ");
			sb.append(" Wait Set: ").append(tq.getWaitingSet().size());
			sb.append(" Wait Get: ").append(tq.getWaitingGet().size());
			sb.append(" Sent: ").append(tq.getSentTasks().size());
			i++;
		}

		return sb.toString();
	}

	public synchronized void reset() {
		// Only the active map is cleared; backup entries stay and can still be reused.
		nodes.clear();
	}

	public synchronized void sendTasks(Snmp snmp) {
		SnmpTask st;
		for (NodeStatus tq : nodes.values()) {
			// nextTask returns null once the concurrency limit is reached or both queues are
			// empty, so the loop stops at either.
			while ((st = tq.nextTask()) != null) {
				log.debug("Take one task:" + st.getTargetMo());
				st.sendPdu(snmp);
			}
		}
	}

	// one SnmpTransportable has finished its discovery or polling
	public synchronized void removeFromPollingSent(SnmpTransportable source) {
		NodeStatus ns = nodes.get(source.searchSnmpAddr());
		if (ns != null) {
			ns.removeFromPollingSent(source);
		}
	}

	public synchronized void polling(SnmpPolling sp) {
		for (NodeStatus tq : nodes.values()) {
			tq.poll(sp);
		}
	}

	public synchronized String getToSendStatus() {
		StringBuilder sb = new StringBuilder();
		for (NodeStatus tq : nodes.values()) {
			if (tq.getToSendStatus() != null) {
				sb.append(tq.getToSendStatus());
			}
		}

		return sb.toString();
	}

	public synchronized String getSentStatus() {
		StringBuilder sb = new StringBuilder();
		for (NodeStatus tq : nodes.values()) {
			if (tq.getSentStatus() != null) {
				sb.append(tq.getSentStatus());
			}
		}

		return sb.toString();
	}

	public synchronized void addPollingMo(MObject mo) {
		getNode(mo.searchSnmpAddr()).addPollingMo(mo);
	}

	public synchronized void removePollingMo(MObject mo) {
		NodeStatus que = nodes.get(mo.searchSnmpAddr());
		if (que != null)
			que.removePollingMo(mo);
	}

	// check all idle node, move them to backup queues
	public synchronized void checkIdleTime() {
		ArrayList<SnmpAddr> sas = new ArrayList<SnmpAddr>();
		for (SnmpAddr sa : nodes.keySet()) {
			// if idle too long and no MO have polling request, remove it
			if (nodes.get(sa).checkIdleNode()) {
				if (nodes.get(sa).getPollingSize() < 1) {
					sas.add(sa);
				}
			}
		}

		if (sas.size() < 1) {
			return;
		}

		// Removal runs after the key loop, since removing from nodes while iterating its keySet
		// would throw ConcurrentModificationException.
		for (SnmpAddr sa : sas) {
			log.debug(sa.getIpAddress() + " idle too long, move to back queue");
			nodesBak.put(sa, nodes.get(sa));
			nodes.remove(sa);
		}
	}
}
