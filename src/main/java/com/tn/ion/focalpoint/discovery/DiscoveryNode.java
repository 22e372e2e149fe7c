package com.tn.ion.focalpoint.discovery;

/**
 * This is used to store properties of nodes discovers to populate the discovery tab.
 *
 *
 */

class DiscoveryNode
{
    private String _nodeIp;

    private String _nodeName;

    private String _nodeDescription;

    /**
     * The argument order is host name first, then IP, which differs from the field order.
     */
    public DiscoveryNode(String hostName, String ip, String desc)
    {
        _nodeIp = ip;
        _nodeName = hostName;
        _nodeDescription = desc;
    }

    public String getNodeIP()
    {
        return _nodeIp;
    }

    public String getNodeName()
    {
        return _nodeName;
    }

    public String getNodeDescription()
    {
        return _nodeDescription;
    }

}
