/*
 * Holds back model-object events from one MObject and hands them on only when SNMP discovery or
 * polling ends. listenTo registers the proxy on the MObject as both an SNMP listener and an MO
 * listener, and unListen removes both registrations. Each MO event whose id shares a bit with the
 * chosen mask is buffered. Any SNMP event other than the two finished ids empties the buffer, and
 * a finished id replays the buffer to the wrapped listener in arrival order.
 */
package com.tn.ion.focalpoint.mo.event;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryFinishedMOEventProxy implements ISnmpEventListener,
		IMOEventListener {

	private static final Log log = LogFactory.getLog(DiscoveryFinishedMOEventProxy.class);
	
	private IDiscoveryFinishedMOEventListener listener;

	private MObject sourceMo;

	private int eventType;

	/**
	 * Buffered events. The buffer is cleared only by a non-finished SNMP event, so a second
	 * finished event with no begin event in between sends the same events again.
	 */
	private ArrayList<MOEvent> events = new ArrayList<MOEvent>();

	public DiscoveryFinishedMOEventProxy(IDiscoveryFinishedMOEventListener l) {
		listener = l;
	}

	/**
	 * eventType is a bitmask of MOEvent ids to keep, for example
	 * EventChildAdded|EventChildRemoved, which is 0x0C.
	 */
	public void listenTo(MObject mo, int eventType) {
		sourceMo = mo;
		this.eventType = eventType;
		sourceMo.addSnmpListener(this);
		sourceMo.addMoEventListener(this);
	}

	/**
	 * Must come after listenTo, because sourceMo is dereferenced. Resetting eventType to 0 makes
	 * onEvent drop every later event.
	 */
	public void unListen() {
		sourceMo.removeSnmpListener(this);
		sourceMo.removeMoEventListener(this);
		sourceMo = null;
		eventType = 0;
	}

	@Override
	public void onSnmpEvent(SnmpEvent event) {
		SnmpTransportable source = event.getSource();

		// Discovery and polling are handled alike. Only their finished ids trigger the replay, and
		// every other id is treated as a begin.
		if (event.getId() == SnmpEvent.EventDiscoveryFinished || event.getId() == SnmpEvent.EventPollingFinished) {
			log.debug(source + " onDiscoveryFinished");
			if (events.size() > 0) {
				for (MOEvent me : events) {
					log.debug(" send event: "+me);
					listener.onDiscoveryFinishedMOEvent(me);
				}
			}
		} else {
			log.debug(source + " onDiscoveryBegin");
			events.clear();
		}
	}

	@Override
	public void onEvent(MOEvent event) {
		// Mask test with mask 0x0C. An event with id 0x04 gives 0x04 & 0x0C = 4, so it is kept. An
		// event with id 0x01 gives 0, so it is ignored.
		if ((event.getId() & eventType) == 0) {
			return;
		}
		log.debug(" add event: "+event);
		events.add(event);
	}
}
