/*
 * Holds the SNMP settings for one node: address, get and set community strings, port, retries,
 * timeout, description and a default flag. It also keeps a use counter. setNodeInUse raises or
 * lowers the counter by one, and isNodeInUse reports it as a boolean.
 */
package com.tn.ion.focalpoint;

class Node
{
  public String _node ;    // IP Address of the node
  public String _getCommunity ;    // SNMP GetCommunity string of the node
  public String _setCommunity ;    // SNMP SetCommunity string of the node
  public int	_port ;		
  public int	_retries ;		
  public double	_timeout ;
  public String	_description;
  public boolean _isDefault;
  
  private boolean _inUse ;         //If it is in use
  private int _inUseCount = 0;

  Node(String node, String getCommunity, String setCommunity, int port,
		  int retries, double timeout, String desc, boolean isDefault)
  {
	  _node = node ;            
	  _getCommunity = getCommunity ;  
	  _setCommunity = setCommunity ;  
	  _port = port ;
	  _retries = retries ;
	  _timeout = timeout ;
	  _description = desc;
	  _isDefault = isDefault;
  }
  Node()
  {}

  public String getNode(){  return _node;}
  public String getGetCommunity(){ return _getCommunity;}
  public String getSetCommunity(){ return _setCommunity;}
  public int	getPort(){ return _port;}
  public int	getRetries(){ return _retries;}
  public double	getTimeout(){ return _timeout;}
  public String	getDescription(){return _description;}

  public boolean isNodeDefault() { return _isDefault;}

  public void setGetCommunity(String val) { _getCommunity = val;}
  public void setSetCommunity(String val) { _setCommunity = val;} 
  public void setPort(int val) { _port = val;}
  public void setRetries(int val) { _retries = val;}
  public void setTimeout(double val) { _timeout = val;}
  public void setDescription(String desc) { _description = desc;}
  public void setNodeDefault(boolean b) { _isDefault = b;}
  
  /**
   * There is no floor at zero, so calls must be paired: two true calls and one false leave 1, and
   * an extra false drives the count negative.
   */
  public void setNodeInUse(boolean inUse) {
	  if(inUse)
		  _inUseCount++;
	  else
		  _inUseCount --;
  } 

  /**
   * Only a positive count counts as in use; after a count of -1, two true calls are needed before
   * this returns true.
   */
  public boolean isNodeInUse() { 
	    if(_inUseCount <= 0) 
	    	return false;
	    else
	    	return true;
  }
  
  /**
   * Replaces the counter with count rather than adding to it.
   */
  public void addNodeInUseCount(int count) {_inUseCount = count;}
  public int getNodeInUseCount() {return _inUseCount;}
}
