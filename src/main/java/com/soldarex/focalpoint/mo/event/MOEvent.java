/*
 * Describes a change to a managed object: the id says what happened, the source is the object
 * concerned, and the child is the added or removed item when there is one. Ids are single-bit
 * flags, so a listener such as DiscoveryFinishedMOEventProxy can filter them with a bit mask.
 */
package com.soldarex.focalpoint.mo.event;

import com.soldarex.focalpoint.mo.MObject;

public class MOEvent {
    public static final int EventAttributeChanged = 0x01;
    public static final int EventSelfRemoved = 0x02;
    public static final int EventChildAdded = 0x04;
    public static final int EventChildRemoved = 0x08;
    private MObject source;
    private Object child;
    private int id;

    public MOEvent(int id, MObject source, Object child) {
        this.source = source;
        this.child = child;
        this.id = id;
    }

    public MObject getSource() {
        return source;
    }

    public void setSource(MObject source) {
        this.source = source;
    }

    public Object getChild() {
        return child;
    }

    public void setChild(Object child) {
        this.child = child;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only single-flag ids have names; a combined id such as 0x05 falls through to the default
     * text.
     */
    String idToString(int it) {
        switch (it) {
            case EventAttributeChanged:
                return "EventAttributeChanged";
            case EventSelfRemoved:
                return "EventSelfRemoved";
            case EventChildAdded:
                return "EventChildAdded";
            case EventChildRemoved:
                return "EventChildRemoved";
            default:
                return "unknow event";
        }
    }

    @Override
    public String toString() {
        // The hash code in hex tells apart events that would otherwise print the same.
        return "MO Event @" + Integer.toHexString(hashCode()) + " " + idToString(id) + " source:" + source + " child:" + child;
    }
}
