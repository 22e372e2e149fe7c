/*
 * A record of one SNMP lifecycle notification: begin or finish of discovery or polling, with the
 * transport that raised it. The ids are single bits, like those of MOEvent. The readable form is
 * used for logging.
 */
package com.tn.ion.focalpoint.mo.event;

import com.tn.ion.focalpoint.snmp.SnmpTransportable;

public class SnmpEvent
{
    /**
     * Begin and finished ids are distinct bits. Receivers test equality against them, for example
     * DiscoveryFinishedMOEventProxy checks the two finished ids.
     */
    public final static int EventDiscoveryBegin    = 0x00000001;
    public final static int EventDiscoveryFinished = 0x00000002;
    public final static int EventPollingBegin      = 0x00000004;
    public final static int EventPollingFinished   = 0x00000008;

    private SnmpTransportable source;

    private int id;

    public SnmpEvent(int id, SnmpTransportable source)
    {
        this.source = source;
        this.id = id;
    }

    public SnmpTransportable getSource()
    {
        return source;
    }

    public void setSource(SnmpTransportable source)
    {
        this.source = source;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Package-private, unlike the MOEvent version. Any id that is not exactly one of the four
     * constants returns the fallback text.
     */
    String idToString(int it)
    {
        switch (it)
        {
        case EventDiscoveryBegin:
            return "EventDiscoveryBegin";
        case EventDiscoveryFinished:
            return "EventDiscoveryFinished";
        case EventPollingBegin:
            return "EventPollingBegin";
        case EventPollingFinished:
            return "EventPollingFinished";
        default :
            return "unknow event";
        }
    }

    /**
     * The identity hash in hex distinguishes events that carry the same id and source.
     */
    public String toString()
    {
        return "Snmp Event @" + Integer.toHexString(hashCode()) + " " + idToString(id) + " source:"
            + source;
    }
}
