/*
 * Signals that discovery or polling of an SNMP source has begun or finished. The id is one of four
 * single-bit flags, and the source is the object being queried. DiscoveryFinishedMOEventProxy
 * treats either finished id as a flush and every other id as a reset.
 */
package com.soldarex.focalpoint.mo.event;

import com.soldarex.focalpoint.snmp.SnmpTransportable;

public class SnmpEvent {
    public static final int EventDiscoveryBegin = 0x01;
    public static final int EventDiscoveryFinished = 0x02;
    public static final int EventPollingBegin = 0x04;
    public static final int EventPollingFinished = 0x08;
    private SnmpTransportable source;
    private int id;

    public SnmpEvent(int id, SnmpTransportable source) {
        this.source = source;
        this.id = id;
    }

    public SnmpTransportable getSource() {
        return source;
    }

    public void setSource(SnmpTransportable source) {
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Ids outside the four flags, including combined ones, fall through the switch to the default
     * text.
     */
    String idToString(int it){
        switch(it){
            case EventDiscoveryBegin:
                return "EventDiscoveryBegin";
            case EventDiscoveryFinished:
                return "EventDiscoveryFinished";
            case EventPollingBegin:
                return "EventPollingBegin";
            case EventPollingFinished:
                return "EventPollingFinished";
        }
        return "unknow event";
    }

    @Override
    public String toString() {
        return "Snmp Event @" + Integer.toHexString(hashCode()) + " " + idToString(id) + " source:" + source;
    }
}
