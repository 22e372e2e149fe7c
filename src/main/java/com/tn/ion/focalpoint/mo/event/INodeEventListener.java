package com.tn.ion.focalpoint.mo.event;

import com.tn.ion.focalpoint.mo.MObject;

/**
 * Callback for node connection changes and SNMP-SET responses.
 */
public interface INodeEventListener {

	/**
	 * While a node become connected or disconneted, this method will be called
	 * with the node and its connection status.
	 */
	void onNodeConnected(MObject node, boolean isConnected);

	/**
	 * While a node response a SNMP-SET request, this method will be called with
	 * the response type.
	 * 
	 * @param node
	 *            The node send such response.
	 * @param responseType
	 *            The response type.
	 */
	void onNodeSnmpSetResponse(MObject node, int responseType);
}
