/*
 * Buffers MO events from one managed object and passes them to a listener only when discovery or
 * polling of that object finishes. listenTo registers the proxy with the object as both SNMP and
 * MO listener. onEvent keeps each event whose id shares a bit with the mask. Any other SNMP event
 * empties the buffer, and a finished event replays the buffer in arrival order.
 */
package com.soldarex.focalpoint.mo.event;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTransportable;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryFinishedMOEventProxy implements ISnmpEventListener, IMOEventListener {

    private static final Log log = LogFactory.getLog(DiscoveryFinishedMOEventProxy.class);
    private IDiscoveryFinishedMOEventListener listener;
    private MObject sourceMo;
    private int eventType;
    private ArrayList<MOEvent> events = new ArrayList<MOEvent>();

    public DiscoveryFinishedMOEventProxy(IDiscoveryFinishedMOEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only the latest object is remembered for removal, so call unListen before listening to
     * another object.
     */
    public void listenTo(MObject mo, int eventType) {
        this.sourceMo = mo;
        this.eventType = eventType;
        this.sourceMo.addSnmpListener(this);
        this.sourceMo.addMoEventListener(this);
    }

    public void unListen() {
        this.sourceMo.removeSnmpListener(this);
        this.sourceMo.removeMoEventListener(this);
        this.sourceMo = null;
        this.eventType = 0;
    }

    public void onSnmpEvent(SnmpEvent event) {
        SnmpTransportable source = event.getSource();
        if (event.getId() == SnmpEvent.EventDiscoveryFinished || event.getId() == SnmpEvent.EventPollingFinished) {
            log.debug(source + " onDiscoveryFinished");
            if (events.size() > 0) {
                for (MOEvent me : events) {
                    log.debug(" send event: " + me);
                    listener.onDiscoveryFinishedMOEvent(me);
                }

            }
        } else {
            log.debug(source + " onDiscoveryBegin");
            // The buffer is emptied only here, so a second finished event with no begin in between
            // delivers the same events again.
            events.clear();
        }
    }

    public void onEvent(MOEvent event) {
        // Example: with a mask of EventChildAdded|EventChildRemoved (0x0C), an attribute change
        // (0x01) gives 0 and is dropped, while a child add (0x04) gives 4 and is kept.
        if ((event.getId() & eventType) == 0) {
            return;
        }
        log.debug(" add event: " + event);
        events.add(event);
    }
}
