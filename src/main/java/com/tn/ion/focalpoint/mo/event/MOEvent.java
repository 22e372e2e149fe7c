/*
 * An immutable-looking but fully settable event record. It holds an id, the MObject that raised it
 * and an optional child object. The ids are single bits, so listeners can filter them with a mask.
 * idToString and toString turn the id into a readable name for logging.
 */
package com.tn.ion.focalpoint.mo.event;

import com.tn.ion.focalpoint.mo.MObject;

public class MOEvent
{
    /**
     * Each id is a distinct bit, so several can be OR-ed together into a listener mask.
     */
    public final static int EventAttributeChanged = 0x00000001;
    public final static int EventSelfRemoved      = 0x00000002;
    public final static int EventChildAdded       = 0x00000004;
    public final static int EventChildRemoved     = 0x00000008;
    private MObject source;
    /**
     * Typed as Object, so any child value, or null, can be carried.
     */
    private Object child;
    private int id;

    public MOEvent(int id, MObject source, Object child)
    {
        this.source = source;
        this.child = child;
        this.id = id;
    }

    public MObject getSource()
    {
        return source;
    }

    public void setSource(MObject source)
    {
        this.source = source;
    }

    public Object getChild()
    {
        return child;
    }

    public void setChild(Object child)
    {
        this.child = child;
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
     * Matches only exact single-bit ids. A combined value such as 0x05 returns "unknown event".
     */
    public static String idToString(int it)
    {
        switch (it)
        {
        case EventAttributeChanged:
            return "EventAttributeChanged";
        case EventSelfRemoved:
            return "EventSelfRemoved";
        case EventChildAdded:
            return "EventChildAdded";
        case EventChildRemoved:
            return "EventChildRemoved";
        default :
            return "unknown event";
        }
    }

    /**
     * Includes the identity hash in hex so that separate events with the same content can be told
     * apart in logs.
     */
    public String toString()
    {
        return "MO Event @" + Integer.toHexString(hashCode()) + " " + idToString(id) + " source:"
            + source + " child:" + child;
    }
}
