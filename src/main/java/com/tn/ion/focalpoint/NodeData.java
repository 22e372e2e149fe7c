/*
 * Holds an in-memory list of per-node settings (get and set community strings, port, retries,
 * timeout, description and a default flag). These settings are loaded from and saved to a config
 * file of semicolon-separated lines, one node per line. The constructor calls load, which rebuilds
 * the list from the file, or seeds one "<default>" entry when the file is missing, then carries
 * in-use counts over from the previous list. Entry 0 acts as the template: the getDefault and
 * setDefault accessors read and write it, and addNode(String) copies its values. Lookups by name
 * use a case-insensitive linear search, and save writes every entry back, then notifies the
 * registered NodeDataUser listeners.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class NodeData  {

   /**
    * Node entries in file order; every getDefault and setDefault accessor reads or writes index 0,
    * so that entry must exist before they run.
    */
   private  LinkedList     _nodeList;

   /**
    * Set by load to the resolved config path; load checks that it exists before reading.
    */
   private  File        _dataFile;
   private  static final String  nodeDataFile = "NodeData.cfg";

   /**
    * Name of the node marked as default, or empty when none has been marked; set by addNodeData
    * and setNodeDefault.
    */
   private  String      _defaultNode;
   /**
    * Listeners added through setNodeData and notified at the end of a successful save.
    */
   LinkedList	_nodeDataUser = null;

   public NodeData()
   {
	super();

	_nodeList = new LinkedList();
	_defaultNode = "";
	_nodeDataUser = new LinkedList();

	// Fills the list at once, so a new instance already holds the file's rows, or the single
	// "<default>" entry when no file exists.
	load();
   }

   /**
    * The same listener object can be added twice and is then notified twice.
    */
   public void setNodeData(NodeDataUser NodeDataUser)
   {
	_nodeDataUser.add(NodeDataUser);
   }

   public LinkedList getNodeDataList()
   {
	return _nodeList;
   }

   public int load() 
   {
	LinkedList oldList = null;

	// save the current contents of _nodeList.  We'll use this later on to carry-over the "inUse" status
	// for the nodes.
	if (_nodeList.size() > 0)
		oldList = new LinkedList(_nodeList);

	try
	{
	    // Resolving the path and clearing the list share one try block, so if path resolution
	    // throws NullPointerException the old entries stay in the list.
	    _dataFile = new File(Utils.getFilePath(nodeDataFile)); 

	    // we're reloading, so get rid of old nodes in the list
	    _nodeList.clear();
	}
	catch (NullPointerException e)
	{
	    System.err.println("ERROR: Invalid NodeData Filename " + nodeDataFile);
	    System.err.println("      " + e.getLocalizedMessage());
	}

	if (_dataFile.exists())
	{
	    try
	    {
		String line;
		FileReader cfgrdr = new FileReader(_dataFile);
		BufferedReader bufReader = new BufferedReader(cfgrdr);

		// each line of the file describes one node
		while ((line = bufReader.readLine()) != null)
		{
		    addNodeData(line);
		}
	    }
	    catch (IOException ce)
	    {
		System.out.println("Config File Read Failure: " + ce.toString());
	    }
	}
	else
	{
	    // if the config file does not yet exist, create a default entry in the LinkedList so the default settings are available
	   addNode("<default>", "public", "private", 161, 3, 8.0, "", false);
	}

	// Runs after the new list is built, because it matches the new entries against the snapshot
	// taken before the clear.
	updateNodeInUseStatus(oldList);

	// Returns 1 whether or not reading succeeded; a read error only prints, keeping whatever lines
	// were parsed before it.
	return 1;
   }


    // if a node of the new list was also in the old list, then copy the old node's "inUse" count into
    // the new entry.
    private void updateNodeInUseStatus(LinkedList oldList)
    {
	if (oldList == null) return;  // nothing to do

	Node newNode = null;
	Node oldNode = null;

	// start at index 1 since we don't care about the default node
	for (int i = 1; i < _nodeList.size(); i++)
	{
		newNode = (Node)_nodeList.get(i);
		// Both loops skip index 0. Every old entry whose name matches case-insensitively adds its
		// count, so duplicate names in the old list sum into the one new entry.
		for (int j = 1; j < oldList.size(); j++)
		{
			oldNode = (Node)oldList.get(j);
			if (newNode.getNode().compareToIgnoreCase(oldNode.getNode()) == 0) 
			{
				newNode.addNodeInUseCount(oldNode.getNodeInUseCount());
			}
		}
	}
    }

    /**
     * Parses one line into a node and appends it through addNode. Fields are, in order: name, get
     * community, set community, port, retries, timeout, description, default flag. Missing fields
     * keep the initial values below, and an unparsable number keeps its initial value after the
     * line is logged. Example: "r1;pub;priv;1161;2;5.0; ;Yes;" gives port 1161, retries 2, timeout
     * 5.0 and an empty description, and makes r1 the default. A blank line yields no tokens, so
     * the name stays "<default>".
     */
    private void addNodeData(String line)
    {
	String node = "<default>";
	String getCommunity = "public";
	String setCommunity = "private";
	int port = 161;
	int retries = 3;
	double timeout = 8;
	String desc = "";
	boolean isDefault = false;
	Integer intVal;
	
	// StringTokenizer skips empty tokens, so an empty field such as ";;" shifts every later value
	// one slot to the left; this is why save writes a single space for an empty description.
	StringTokenizer st = new StringTokenizer(line, ";");
	if (st.hasMoreTokens()) node = st.nextToken();
	if (st.hasMoreTokens()) getCommunity= st.nextToken();
	if (st.hasMoreTokens()) setCommunity = st.nextToken();
	if (st.hasMoreTokens()) 
	{
	    try
	    {
		intVal = new Integer(st.nextToken());
		port = intVal.intValue();
	    }
	    catch (NumberFormatException nfe)
	    {
		Log.bottomMessage("Line : " + line);
		Log.topMessage(1, "Invalid value for Port Number in Node Configuration File");
	    }
	}

	if (st.hasMoreTokens()) 
	{
	    try
	    {
		intVal = new Integer(st.nextToken());
		retries = intVal.intValue();
	    }
	    catch (NumberFormatException nfe)
	    {
		Log.bottomMessage("Line : " + line);
		Log.topMessage(1, "Invalid value for Retries in Node Configuration File");
	    }
	}
	if (st.hasMoreTokens()) 
	{
	    try
	    {
		Double f = new Double(st.nextToken());
		timeout = f.doubleValue();
	    }
	    catch (NumberFormatException nfe)
	    {
		Log.bottomMessage("Line : " + line);
		Log.topMessage(1, "Invalid value for Timeout in Node Configuration File");
	    }
	}
	if (st.hasMoreTokens()) 
	{
	    desc = st.nextToken();
	    if (desc.equals(" "))
		desc = "";
	}
	if (st.hasMoreTokens())
	{
	    String def = st.nextToken();

	    // Only "Yes", in any letter case, marks the node as default; a later "Yes" line replaces
	    // _defaultNode.
	    if (def.compareToIgnoreCase("Yes") == 0)
	    {
		isDefault = true;
		_defaultNode = node;
	    }
	}
	addNode(node, getCommunity, setCommunity, port, retries, timeout, desc, isDefault);
    }

   /**
    * Writes every entry in list order as one semicolon-terminated line, with the fields in the
    * order addNodeData reads them, e.g. "r1;pub;priv;1161;2;5.0; ;Yes;". On IOException it returns
    * -1 and notifies no one; otherwise it notifies each registered listener and returns 0.
    */
   public int save(NodeDataUser nodeDataUser)
   {
	int size = _nodeList.size();
	int i;
	String buf;
       
	try
	{
	    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(Utils.getFilePath(nodeDataFile)));
	    for (i = 0; i < size; i++)
	    {
		// First, gather this node's settings
		String node = getNode(i);
		String getCommunity = getGetCommunityString(node);
		String setCommunity = getSetCommunityString(node);
		int port = getPort(node);
		int retries = getRetries(node);
		double timeout = getTimeout(node);
		boolean isDefault = isNodeDefault(node);
		String desc = getDescription(node);

		// An empty description becomes one space so that the tokenizer in addNodeData keeps its
		// slot; getDescription already returns " " for entry 0.
		if (desc.equals(""))
		    desc = " ";

	        // write out the node's line
		buf = node + ";" + getCommunity + ";" + setCommunity + ";" + Integer.toString(port) + ";"
		      + Integer.toString(retries) + ";" + Double.toString(timeout) + ";" + desc + ";" 
		      + ((isDefault == true) ? "Yes" : "No") + ";\n";	

		// getBytes encodes with the platform default charset.
		byte[] bytes = buf.getBytes();
	        bos.write(bytes, 0, bytes.length);
	    }
	     bos.close();
	}
	catch (IOException we)
	{
	    System.err.println("Config File Write Failure");
	    return -1;
	}

// we notify all registered NodeDataUser objects that something has changed
	if (_nodeDataUser != null)
	{
		for (i = 0; i < _nodeDataUser.size(); i++)
		{
	    		NodeDataUser user = (NodeDataUser)_nodeDataUser.get(i);
			user.nodeDataUpdated();
		}
	}

	return 0;
  }

   String getDefaultNode()
   {
	return _defaultNode;
   }

   /**
    * Clears the flag on the previous default before setting it on the new node. Index 0 is never
    * marked. _defaultNode is updated when the new node is marked.
    */
   void setNodeDefault(String node)
   {
        int index;
	if (_defaultNode.length() != 0)
	{
	        // If _defaultNode no longer matches any node, index is -1 and nothing is cleared.
	        index = getNodeIndex(_defaultNode);
		if (index >= 0)
			(((Node)_nodeList.get(index))).setNodeDefault(false);
	}

	try
    	{
    	    index = getNodeIndex(node);
	    if (index >= 1)
	    {
	    	(((Node)_nodeList.get(index))).setNodeDefault(true);
	    	_defaultNode = node;
	    }
    	}
    	catch (IndexOutOfBoundsException e)
    	{
    	    System.out.println("getGetCommunityString(): " + e.toString());
    	}
   }

   /**
    * The default accessors below all act on entry 0 and throw IndexOutOfBoundsException on an
    * empty list; only setDefaultTimeout catches it.
    */
   String getDefaultGetCommunityString()
   {
	return (((Node)_nodeList.get(0))).getGetCommunity();
   }

   void setDefaultGetCommunityString(String newValue)
   {
	(((Node)_nodeList.get(0))).setGetCommunity(newValue);
   }
  
   public String getDefaultSetCommunityString()
   {
	return (((Node)_nodeList.get(0))).getSetCommunity();
   }

   void setDefaultSetCommunityString(String newValue)
   {
	(((Node)_nodeList.get(0))).setSetCommunity(newValue);
   }

   int getDefaultPort()
   {
	return (((Node)_nodeList.get(0))).getPort();
   }

   void setDefaultPort(int newValue)
   {
	(((Node)_nodeList.get(0))).setPort(newValue);
   }

   int getDefaultRetries()
   {
	return (((Node)_nodeList.get(0))).getRetries();
   }

   void setDefaultRetries(int newValue)
   {
	(((Node)_nodeList.get(0))).setRetries(newValue);
   }
  
   double getDefaultTimeout()
   {
	return (((Node)_nodeList.get(0))).getTimeout();
   }

   void setDefaultTimeout(double newValue)
   {
	try
	{
	    (((Node)_nodeList.get(0))).setTimeout(newValue);
	}
	catch (IndexOutOfBoundsException e)
	{
	    // This exception should never happen since 0-element
	    // should always be valid.
	}
   }

   /**
    * Adds a node by name with entry 0's settings and no description. Returns false for an empty
    * name or one already present in any letter case, e.g. adding "ROUTER1" when "router1" exists.
    */
   public boolean addNode(String node)
   {

	if (node.length() == 0)
	    return false;

	boolean alreadyAdded = isNodeAdded(node);

	if (alreadyAdded == false)
	{
	    Node newNode = new Node(node, getDefaultGetCommunityString(), getDefaultSetCommunityString(), 
		              getDefaultPort(), getDefaultRetries(), getDefaultTimeout(), "", false);
	    _nodeList.add(newNode);

	    return true;
	}
	return false;
   }

   /**
    * Makes the same checks as addNode(String) but takes the settings explicitly; an empty
    * community string falls back to entry 0's value, which needs a non-empty list.
    */
   boolean addNode(String node, String getCommunity, String setCommunity,
	           int port, int retries, double timeout, String description, 
			boolean isDefault)
   {
	if (node.length() == 0)
	    return false;

	boolean alreadyAdded = isNodeAdded(node);

	if (getCommunity.length() == 0)
	    getCommunity = getDefaultGetCommunityString();
	if (setCommunity.length() == 0)
	    setCommunity = getDefaultSetCommunityString();

	if (alreadyAdded == false)
	{
	    Node newNode = new Node(node, getCommunity, setCommunity, 
		              port, retries, timeout, description, isDefault);
	    _nodeList.add(newNode);
	    return true;
	}
	return false;
   }

  
   /**
    * Removes the first case-insensitive match. For an unknown name the index is -1, so remove
    * throws and the catch only prints it, leaving the list unchanged.
    */
   void deleteNode(String node)
   {
	int index = getNodeIndex(node);

	try
	{
	    _nodeList.remove(index);
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("Invalid node index: " + e.toString());
	}
   }

   /**
    * Replaces the entry by removing it and inserting the new one at the same position, so the
    * other entries keep their indexes. An index at or past the end does nothing.
    */
   void setNodeAt(int index, String node, String getCommunity, String setCommunity, 
		  int port, int retries, double timeout, String description, boolean isDefault)
   {
        if (index < _nodeList.size())
	{
	    try
	    {
	    	_nodeList.remove(index);
	    }
	    catch (IndexOutOfBoundsException e)
	    {
	    	System.out.println("Invalid node index: " + e.toString());
	    }

	    if (index == 0)
	    {
		// first node in the LinkedList is always the default
		node = "<default>";
	    }
	    Node newNode = new Node(node, getCommunity, setCommunity, 
		              port, retries, timeout, description, isDefault);
	    _nodeList.add(index, newNode);
	}
   }

   int getNodeCount()
   {
	return _nodeList.size();
   }

   /**
    * Returns the stored Node of the first case-insensitive match, or null when no name matches.
    */
   public Node getNodeInfo(String nodeName)
   {
	int index = getNodeIndex(nodeName);

	if (index == -1) return null;

	return (Node)_nodeList.get(index); 
   }

   /**
    * Returns an empty string when the index is out of range.
    */
   String getNode(int index)
   {
	String node = "";

	try
	{
	    node = (((Node)_nodeList.get(index))).getNode();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("getNode(): " + e.toString());
	}

	return node;
   }

   /**
    * The per-field getters follow one pattern. Each looks up the index by name and reads that
    * Node. An unknown name gives -1, so get throws, and the getter returns a fallback: an empty
    * string for communities, 161 for port, 0 for retries and timeout, and false for the default
    * flag.
    */
   public String getGetCommunityString (String node)
   {
	int index = getNodeIndex(node);
	String community = "";

	try
	{
	    community = (((Node)_nodeList.get(index))).getGetCommunity();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("getGetCommunityString(): " + e.toString());
	}

	return community;
   }

   String getSetCommunityString(String node)
   {
	int index = getNodeIndex(node);
	String community = "";

	try
	{
	    community = (((Node)_nodeList.get(index))).getSetCommunity();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("getSetCommunityString(): " + e.toString());
	}

	return community;
   }

   public int getPort(String node)
   {
	int index = getNodeIndex(node);
	int port = 161;

	try
	{
	    port = (((Node)_nodeList.get(index))).getPort();
	}
	catch (IndexOutOfBoundsException e)
	{
	}
	return port;
   }

   public int getRetries(String node)
   {
	int index = getNodeIndex(node);
	int retries = 0;

	try
	{
	    retries = (((Node)_nodeList.get(index))).getRetries();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("getRetries(): " + e.toString());
	}

	return retries;
   }

   /**
    * Entry 0's description is reported as one space, the placeholder save writes for empty
    * descriptions; an unknown name gives an empty string.
    */
   String getDescription(String node)
   {
	int index = getNodeIndex(node);

	if (index == 0)
	    return " ";
	else
	{
		try
		{
	    		return (((Node)_nodeList.get(index))).getDescription();
		}
		catch (IndexOutOfBoundsException e)
		{
	    		return "";
		}
	}
   }

   public double getTimeout(String node)
   {
	int index = getNodeIndex(node);
	double timeout = 0;

	try
	{
	    timeout = (((Node)_nodeList.get(index))).getTimeout();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("getTimeout(): " + e.toString());
	}
	return timeout;
   }

   boolean isNodeDefault(String node)
   {
	boolean isDefault;
	int index = getNodeIndex(node);

	try
	{
	    isDefault = (((Node)_nodeList.get(index))).isNodeDefault();
	}
	catch (IndexOutOfBoundsException e)
	{
	    System.out.println("isNodeDefault(): " + e.toString());
	    return false;
	}
	return isDefault;
   }

   public boolean isNodeAdded(String node)
   {
	int index = getNodeIndex(node);

	if (index == -1) return false;

	return true;
   }

   /**
    * Returns the first case-insensitive match, or -1. With a null argument every comparison throws
    * and is printed, so the result is -1.
    */
   private int getNodeIndex(String node)
   {
	int size = _nodeList.size();
	int i;

	for (i = 0; i < size; i++)
	{
	    try
	    {
		if (node.compareToIgnoreCase((((Node)_nodeList.get(i))).getNode()) == 0)
			return i;
	    }
	    catch (NullPointerException e)
	    {
		System.out.println("getNodeIndex():1 " + e.toString());
	    }
	}
	return -1;
   }

   /**
    * Unlike getNodeIndex, this sets the flag on every matching entry, not just the first; a null
    * name is ignored.
    */
   public void setNodeInUse(String node, boolean inUse)
   {
	if (node == null) return;

	int size = _nodeList.size();
	int i;

	for (i = 0; i < size; i++)
	{
	    try
	    {
		if (node.compareToIgnoreCase((((Node)_nodeList.get(i))).getNode()) == 0)
			(((Node)_nodeList.get(i))).setNodeInUse(inUse);
	    }
	    catch (NullPointerException e)
	    {
		System.out.println("getNodeIndex():2 " + e.toString());
	    }
	}
   }

   /**
    * Returns the flag of the first matching entry, or false when no name matches.
    */
   public boolean isNodeInUse(String node)
   {
	int size = _nodeList.size();
	int i;

	for (i = 0; i < size; i++)
	{
	    try
	    {
		if (node.compareToIgnoreCase((((Node)_nodeList.get(i))).getNode()) == 0)
			return (((Node)_nodeList.get(i))).isNodeInUse();
	    }
	    catch (NullPointerException e)
	    {
		System.out.println("getNodeIndex():3 " + e.toString());
	    }
	}
	return false;
   }

}
