/*
 * Holds one discovered node's host name, IP address text and description, set once in the
 * constructor and read by the table model and by saving.
 */
package com.soldarex.focalpoint.discovery;

class DiscoveryNode {
	private String _nodeIp;
	private String _nodeName;
	private String _nodeDescription;

	/**
	 * The argument order is host name, then IP, then description.
	 */
	public DiscoveryNode(String hostName, String ip, String desc) {
		_nodeIp = ip;
		_nodeName = hostName;
		_nodeDescription = desc;
	}

	public String getNodeIP() {
		return _nodeIp;
	}

	public String getNodeName() {
		return _nodeName;
	}

	public String getNodeDescription() {
		return _nodeDescription;
	}
}
