/*
 * Receives discovery and polling begin or finish notices from an SNMP source.
 */
package com.soldarex.focalpoint.mo.event;

public interface ISnmpEventListener {

    public void onSnmpEvent(SnmpEvent event);
}
