/*
 * Callback for SNMP discovery and polling begin/finish notifications.
 */
package com.tn.ion.focalpoint.mo.event;

public interface ISnmpEventListener
{
    void onSnmpEvent(SnmpEvent evt);
}
