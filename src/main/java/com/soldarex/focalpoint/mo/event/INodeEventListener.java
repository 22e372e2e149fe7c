/*
 * Callbacks for a node's connection state and its SNMP set response code.
 */
package com.soldarex.focalpoint.mo.event;

import com.soldarex.focalpoint.mo.MObject;

public interface INodeEventListener {

    public void onNodeConnected(MObject source, boolean connected);

    public void onNodeSnmpSetResponse(MObject source, int response);
}
