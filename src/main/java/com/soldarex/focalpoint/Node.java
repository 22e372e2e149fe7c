/*
 * Holds one node's connection settings (name, get and set communities, port, retries, timeout),
 * its description and default flag. Use is tracked as a counter, so the node stays in use until
 * every marking call has been matched by a release.
 */
package com.soldarex.focalpoint;

class Node {

    public String _node;
    public String _getCommunity;
    public String _setCommunity;
    public int _port;
    public int _retries;
    public double _timeout;
    public String _description;
    public boolean _isDefault;
    private boolean _inUse;
    private int _inUseCount = 0;

    Node(String node, String getCommunity, String setCommunity, int port, int retries, double timeout, 
         String desc, boolean isDefault) {
        _node = node;
        _getCommunity = getCommunity;
        _setCommunity = setCommunity;
        _port = port;
        _retries = retries;
        _timeout = timeout;
        _description = desc;
        _isDefault = isDefault;
    }
    
    Node() { }

    public String getNode() { return _node; }
    public String getGetCommunity() { return _getCommunity; }
    public String getSetCommunity() { return _setCommunity; }
    public int getPort() { return _port; }
    public int getRetries() { return _retries; }
    public double getTimeout() { return _timeout; }
    public String getDescription() { return _description; }
    public boolean isNodeDefault() { return _isDefault; }
    public void setGetCommunity(String val) { _getCommunity = val; }
    public void setSetCommunity(String val) { _setCommunity = val; }
    public void setPort(int val) { _port = val; }
    public void setRetries(int val) { _retries = val; }
    public void setTimeout(double val) { _timeout = val; }
    public void setDescription(String desc) { _description = desc; }
    public void setNodeDefault(boolean b) { _isDefault = b; }
    /**
     * Each true call adds one and each false call subtracts one: after two true calls and one
     * false the count is 1, so isNodeInUse reports true; a count of zero or below reports false.
     */
    public void setNodeInUse(boolean inUse) {
		if (inUse ) {
			_inUseCount++;
		} else {
			_inUseCount--;
		}
	}
	
	public boolean isNodeInUse() {
		if (_inUseCount <= 0)
			return false;
		else
			return true;
	}
	
	/**
	 * Replaces the counter with the given count rather than adding to it.
	 */
	public void addNodeInUseCount(int count) {
		_inUseCount=count;
	}
	
	public int getNodeInUseCount() {
		return _inUseCount;
	}


}
