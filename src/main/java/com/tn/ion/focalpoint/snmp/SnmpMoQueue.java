/*
 * Gates discovery of managed objects. addDiscovery starts a discovery when the node for the
 * object's IP has status 0 and otherwise parks the object in a pending list. The queue listens to
 * each started object, and a finished event removes it. Once no discovery remains, it frees the
 * node discovery state and retries pending objects through checkPendingDiscovery. All queue access
 * locks the shared Nodes singleton, so status checks and queue changes happen together.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.event.ISnmpEventListener;
import com.tn.ion.focalpoint.mo.event.SnmpEvent;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SnmpMoQueue implements ISnmpEventListener {
	private final static Log log = LogFactory.getLog(SnmpMoQueue.class);
	private static SnmpMoQueue instance;
	
	public synchronized static SnmpMoQueue getInstance(){
		if(instance==null)instance = new SnmpMoQueue();
		return instance;
	}
	
	private List<SnmpTransportable> discoveryQueue = new LinkedList<SnmpTransportable>();
	private List<SnmpTransportable> pendingQueue = new LinkedList<SnmpTransportable>();
	private Nodes nodes =Nodes.getInstance();
	
	private SnmpMoQueue(){
		
	}
	
	/**
	 * Returns false for null or for an object that is already discovering. Otherwise returns true,
	 * whether discovery started now or the object went to pending.
	 */
	public boolean addDiscovery(SnmpTransportable mo){
		synchronized (nodes) {
			log.debug("addDiscovery " + mo);
			if(mo ==null) return false;
			if(discoveryQueue.contains(mo)){
				log.warn(mo + " still in discovery, ignore...");
				return false;
			}
			// Status is set to 3 before scheduling, so a later add for the same IP goes to
			// pending.
			if(nodes.getStatus(mo.getIP()) == 0){
				nodes.setStatus(mo.getIP(), 3);
				discoveryQueue.add(mo);
				mo.addSnmpListener(this);
				mo.scheduleDiscovery();
				log.debug("scheduleDiscovery " + mo);
			}else{
				if(!pendingQueue.contains(mo)) pendingQueue.add(mo);
				log.warn(mo + " can not discovery now, pending...");
			}
			return true;
		}
	}

	@Override
	public void onSnmpEvent(SnmpEvent event) {
		synchronized (nodes) {
			SnmpTransportable source = event.getSource();
			// Both finished events end a discovery and free its slot.
			if(event.getId() == SnmpEvent.EventDiscoveryFinished || event.getId() == SnmpEvent.EventPollingFinished ){
				log.debug(source+ " finished discovery");
				discoveryQueue.remove(source);
				if(discoveryQueue.isEmpty()){
					nodes.changeDiscoveryStatusToFree();
					checkPendingDiscovery();
					if(discoveryQueue.isEmpty())
						log.debug("Finished all discovery...");
				}
			}
		}
	}

	public String getDiscoveryQueueStatus() {
		synchronized (nodes) {
			StringBuffer sb = new StringBuffer(" Discoverying: ");
			for (SnmpTransportable mod : discoveryQueue.toArray(new SnmpTransportable[0])) {
				sb.append(mod.toString()+", ");
			}
			return sb.toString();
		}
	}

	public void checkPendingDiscovery() {
		synchronized (nodes) {
			if(pendingQueue.isEmpty()) return;
			// Iterates a copy because entries are removed from pendingQueue inside the loop.
			// Example: pending A has status 0, B has 1 and C has 2. A is set to 1 and started, B
			// is started, and C stays pending.
			for (SnmpTransportable mo: pendingQueue.toArray(new SnmpTransportable[0])) {
				if(nodes.getStatus(mo.getIP()) == 0){
					nodes.setStatus(mo.getIP(), 1);
				}else if(nodes.getStatus(mo.getIP()) != 1){
					log.debug(mo.toString()+" delay this discovery as snmp status is "+ nodes.getStatus(mo.getIP()));
					continue;
				}
				log.debug(mo + " can discovery from pending now");
				pendingQueue.remove(mo);
				discoveryQueue.add(mo);
				mo.addSnmpListener(this);
				mo.scheduleDiscovery(SnmpTransportable.Discovering);
			}
			// Runs after every pass that had pending entries, even when none of them could start.
			nodes.finishDiscoveryStart();
		}
	}

	public void reset() {
		synchronized (nodes) {
			discoveryQueue.clear();
			pendingQueue.clear();
		}
	}

}
