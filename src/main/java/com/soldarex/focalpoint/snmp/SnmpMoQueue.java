/*
 * Runs at most one discovery round per SNMP address. An MO whose node is Free is marked
 * Discovering and scheduled at once; others wait in a pending list. When the discovery list
 * empties, it frees every Discovering node and starts pending MOs; NodeStatus also triggers this
 * when polling of a node ends. All list access except reset locks the shared Nodes instance.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.event.ISnmpEventListener;
import com.soldarex.focalpoint.mo.event.SnmpEvent;

import java.util.LinkedList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SnmpMoQueue implements ISnmpEventListener {
	private static final Log log = LogFactory.getLog(SnmpMoQueue.class);

	private SnmpMoQueue() {
	}

	private static SnmpMoQueue instance = null;

	public static synchronized SnmpMoQueue getInstance() {
		if (instance == null) {
			instance = new SnmpMoQueue();
		}
		return instance;
	}

	private Nodes nodes = Nodes.getInstance();

	private LinkedList<SnmpTransportable> discoveryQueue = new LinkedList<SnmpTransportable>();
	private LinkedList<SnmpTransportable> pendingQueue = new LinkedList<SnmpTransportable>();

	public boolean addDiscovery(SnmpTransportable mo) {
		synchronized (nodes) {
			log.debug("addDiscovery " + mo);
			if (mo == null) {
				return false;
			}

			if (discoveryQueue.contains(mo)) {
				log.warn(mo + " still in discovery, ignore...");
				return false;
			}

			// A busy node, for example one in Polling, parks the MO in pendingQueue once. The call
			// still returns true; false means only a null MO or one already in discovery.
			if (nodes.getStatus(mo.searchSnmpAddr()) == NodeStatus.StatusFree) {
				nodes.setStatus(mo.searchSnmpAddr(), NodeStatus.StatusDiscovering);

				discoveryQueue.add(mo);
				mo.addSnmpListener(this);
				mo.scheduleDiscovery();

				log.debug("scheduleDiscovery " + mo);
			} else {
				if (!pendingQueue.contains(mo)) {
					pendingQueue.add(mo);
				}
				log.warn(mo + " can not discover now, pending...");
			}

			return true;
		}
	}

	@Override
	public void onSnmpEvent(SnmpEvent event) {

		SnmpTransportable source = event.getSource();

		// Both finished events end discovery for the source.
		if (event.getId() == SnmpEvent.EventDiscoveryFinished || event.getId() == SnmpEvent.EventPollingFinished) {
			log.debug(source + " finished discovery");
			synchronized (nodes) {
				discoveryQueue.remove(source);

				// Statuses are reset only when no discovery is left, since
				// changeDiscoveryStatusToFree frees every Discovering node, not just the source's
				// node.
				if (discoveryQueue.size() < 1) {
					nodes.changeDiscoveryStatusToFree();
					checkPendingDiscovery();
					if (discoveryQueue.size() < 1)
						log.debug("Finished all discovery...");
				}
			}
		}
	}

	public String getDiscoveryQueueStatus() {
		synchronized (nodes) {
			StringBuffer sb = new StringBuffer();
			sb.append(" Discoverying: ");
			for (SnmpTransportable mod : discoveryQueue) {
				sb.append(mod.toString() + ", ");
			}

			return sb.toString();
		}
	}

	public void checkPendingDiscovery() {
		// schedule the pending discoveries whose node is free now
		synchronized (nodes) {
			if (pendingQueue.size() < 1) {
				return;
			}

			// Iterates over a copy because matched MOs are removed from pendingQueue inside the
			// loop.
			for (SnmpTransportable mo : pendingQueue.toArray(new SnmpTransportable[] {})) {
				if (nodes.getStatus(mo.searchSnmpAddr()) == NodeStatus.StatusFree) {
					nodes.setStatus(mo.searchSnmpAddr(), NodeStatus.StatusStartDiscover);
				} else if (nodes.getStatus(mo.searchSnmpAddr()) != NodeStatus.StatusStartDiscover) {
					log.debug(mo.toString() + " delay this discovery as snmp status is "
							+ nodes.getStatus(mo.searchSnmpAddr()));
					continue;
				}
				nodes.setStatus(mo.searchSnmpAddr(), NodeStatus.StatusStartDiscover);
				log.debug(mo + " can discovery from pending now");
				pendingQueue.remove(mo);
				discoveryQueue.add(mo);

				mo.addSnmpListener(this);
				mo.scheduleDiscovery(SnmpTransportable.Discovering);
			}
			// Moves every StartDiscover node to Discovering, so later passes treat it as busy.
			nodes.finishDiscoveryStart();
		}
	}

	public void reset() {
		discoveryQueue.clear();
		pendingQueue.clear();
	}
}
