/*
 * Holds an in-memory list of Node entries and mirrors it to the NodeData.cfg file. Each entry has
 * a name, get and set community strings, port, retries, timeout, description and default flag.
 * load() reads the file line by line through addNodeData, which splits each line on semicolons and
 * passes the fields to addNode. save() writes the same format back, then calls nodeDataUpdated on
 * each registered NodeDataUser. Entry 0 is treated as a template that the getDefault and
 * setDefault methods read and write and that addNode copies from; lookups match names without
 * regard to case through getNodeIndex.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class NodeData {

	/**
	 * Node objects in file order; index 0 is the template entry.
	 */
	private LinkedList _nodeList;

	private File _dataFile;

	private static final String nodeDataFile = "NodeData.cfg";

	/**
	 * Name of the node flagged as default, or empty when none; it is set by addNodeData on a Yes
	 * flag and by setNodeDefault, and load() does not reset it.
	 */
	private String _defaultNode;

	/**
	 * Listeners registered through setNodeData; save() notifies each one after a successful write.
	 */
	LinkedList _nodeDataUser = null;
	
	/**
	 * _nodeList must exist before load() runs, since load clears and fills it.
	 */
	public NodeData() {
		_nodeList = new LinkedList();
		_defaultNode = "";

		_nodeDataUser = new LinkedList();

		load();
	}

	/**
	 * Registers a listener for save(); duplicates are not filtered, so an object added twice is
	 * notified twice.
	 */
	public void setNodeData(NodeDataUser user) {
		_nodeDataUser.add(user);
	}

	/**
	 * Returns the live list rather than a copy, so changes made through it affect this object.
	 */
	public LinkedList getNodeDataList() {
		return _nodeList;
	}

	public int load() {
		LinkedList oldList = null;

		String line = null;
		// Snapshot taken before the list is cleared, so in-use counts can be carried over to the
		// reloaded entries; on the first load the list is empty and no snapshot is made.
		if (_nodeList.size() > 0)
			oldList = new LinkedList(_nodeList);

		try {
			_dataFile = new File(Utils.getFilePath(nodeDataFile));
			_nodeList.clear();
		} catch (NullPointerException e) {
			System.err.println("ERROR: Invalid NodeData Filename "
					+ nodeDataFile);
			System.err.println("      " + e.getLocalizedMessage());
		}

		if (_dataFile.exists()) {
			try {
				FileReader cfgrdr = new FileReader(_dataFile);
				BufferedReader bufReader = new BufferedReader(cfgrdr);
				// Each line becomes one entry; a line whose name is already present, ignoring
				// case, is dropped by addNode.
				while ((line = bufReader.readLine()) != null) {
					addNodeData(line);
				}
			} catch (IOException ce) {
				System.out.println("Config File Read Failure: " + ce.toString());
			}
		} else { 
			// add dummy default element which serves as a template.
			addNode("<default>", "public", "private", 161, 3,
					8.0, "", false);
		}

		updateNodeInUseStatus(oldList);

		// Always returns 1; read failures are only printed.
		return 1;
	}

	/**
	 * Index 0 is skipped in both lists, so the template's count is not carried over. Each new
	 * entry receives the count of every old entry with the same name, ignoring case: an old r1
	 * with count 2 passes 2 to addNodeInUseCount on the reloaded r1.
	 */
	private void updateNodeInUseStatus(LinkedList oldList) {
		if (oldList == null)
			return;

		Node newNode = null;
		Node oldNode = null;

		for (int i=1; i < _nodeList.size(); i++) {
			newNode = (Node) _nodeList.get(i);

			for (int j=1; j < oldList.size(); j++) {
				oldNode = (Node) oldList.get(j);

				if (newNode.getNode().compareToIgnoreCase(oldNode.getNode()) == 0)
					newNode.addNodeInUseCount(oldNode.getNodeInUseCount());
			}
		}
	}

	/**
	 * Fields come in the order name, get community, set community, port, retries, timeout,
	 * description, default flag. Missing trailing fields keep the values set above, and a number
	 * that fails to parse keeps its default after the line is logged. Example: r1;pub;priv;1161
	 * gives port 1161, retries 3, timeout 8.0, an empty description and not default.
	 */
	private void addNodeData(String line) {
		String node = "<default>";
		String getCommunity = "public";
		String setCommunity = "private";
		int port = 161;
		int retries = 3;
		double timeout = 8.0;
		String desc = "";
		boolean isDefault = false;
		
		// StringTokenizer merges adjacent separators, so an empty field would shift the later
		// fields left; save writes a single space for an empty description to keep the positions.
		StringTokenizer st = new StringTokenizer(line, ";");

		if (st.hasMoreTokens())
			node = st.nextToken();

		if (st.hasMoreTokens())
			getCommunity = st.nextToken();

		if (st.hasMoreTokens())
			setCommunity = st.nextToken();

		Integer intVal;

		if (st.hasMoreTokens()) {
			try {
				intVal = new Integer(st.nextToken());
				port = intVal.intValue();
			} catch (NumberFormatException nfe) {
				Log.bottomMessage("Line : " + line);
				Log.topMessage(1,
						"Invalid value for Port Number in Node Configuration File");
			}
		}

		if (st.hasMoreTokens()) {
			try {
				intVal = new Integer(st.nextToken());
				retries = intVal.intValue();
			} catch (NumberFormatException nfe) {
				Log.bottomMessage("Line : " + line);
				Log.topMessage(1,
						"Invalid value for Retries in Node Configuration File");
			}
		}

		if (st.hasMoreTokens()) {
			try {
				Double doubleVal = new Double(st.nextToken());
				timeout = doubleVal.doubleValue();
			} catch (NumberFormatException nfe) {
				Log.bottomMessage("Line : " + line);
				Log.topMessage(1,
						"Invalid value for Timeout in Node Configuration File");
			}
		}

		if (st.hasMoreTokens()) {
			desc = st.nextToken();
			// Turns the space placeholder written by save back into an empty description.
			if (desc.equals(" ")) desc = "";
		}

		if (st.hasMoreTokens()) {
			String def = st.nextToken();
			// Any other value leaves the entry non-default; Yes matches in any case.
			if (def.compareToIgnoreCase("Yes") == 0) {
				isDefault = true;
				_defaultNode = node;
			}
		}

		addNode(node, getCommunity, setCommunity, port, retries, timeout, desc, isDefault);
	}

	/**
	 * Writes every entry, the template included, as name;get;set;port;retries;timeout;desc;Yes or
	 * No; plus a newline, for example r1;public;private;161;3;8.0; ;No;. Returns 0 on success; on
	 * a write error it returns -1 and no listener is notified.
	 */
	public int save(NodeDataUser listener) {
		int size = _nodeList.size();
		BufferedOutputStream bos;
		String desc;
		
		try {
			bos = new BufferedOutputStream(new FileOutputStream(Utils
					.getFilePath(nodeDataFile)));

			for (int i = 0; i < size; i++) {
				String node = getNode(i);
				String getCommunity = getGetCommunityString(node);
				String setCommunity = getSetCommunityString(node);
				int port = getPort(node);
				int retries = getRetries(node);
				double timeout = getTimeout(node);
				boolean isDefault = isNodeDefault(node);

				// getDescription returns a space for index 0, so the template line always carries
				// a space in the description field.
				desc = getDescription(node);
				if (desc.equals("")) desc = " ";
				
				String buf = node + ";" + getCommunity + ";" + setCommunity
						+ ";" + Integer.toString(port) + ";"
						+ Integer.toString(retries) + ";"
						+ Double.toString(timeout) + ";"
						+ desc + ";"
						+ (isDefault ? "Yes" : "No") + ";\n";
				// getBytes uses the platform default charset.
				byte[] bytes = buf.getBytes();
				bos.write(bytes, 0, bytes.length);
			}

			bos.close();
		} catch (IOException we) {
			System.err.println("Config File Write Failure");
			return -1;
		}

		if (_nodeDataUser != null) {
			for (int i = 0; i < _nodeDataUser.size(); i++) {
				NodeDataUser user = (NodeDataUser) _nodeDataUser.get(i);
				user.nodeDataUpdated();
			}
		}

		return 0;
	}

	String getDefaultNode() {
		return _defaultNode;
	}

	/**
	 * Moves the default flag to the named node. Only index 1 or above can become the default, so
	 * the template is never flagged. _defaultNode is updated when the new default is flagged.
	 */
	void setNodeDefault(String node) {
		if (_defaultNode.length() != 0) {
			// reset old default
			int index = getNodeIndex(_defaultNode);
			if (index >= 0)
				((Node) _nodeList.get(index)).setNodeDefault(false);
		}			
	
		try {
			int index = getNodeIndex(node);
			if (index >= 1) {
				((Node) _nodeList.get(index)).setNodeDefault(true);
				_defaultNode = node;
			}
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getGetCommunityString(): " + e.toString());
		}
	}

	/**
	 * The default getters and setters read entry 0, so on an empty list get(0) throws
	 * IndexOutOfBoundsException; only setDefaultTimeout catches it.
	 */
	String getDefaultGetCommunityString() {
		return ((Node) _nodeList.get(0)).getGetCommunity();
	}

	void setDefaultGetCommunityString(String newValue) {
		((Node) _nodeList.get(0)).setGetCommunity(newValue);
	}

	public String getDefaultSetCommunityString() {
		return ((Node) _nodeList.get(0)).getSetCommunity();
	}

	void setDefaultSetCommunityString(String newValue) {
		((Node) _nodeList.get(0)).setSetCommunity(newValue);
	}

	int getDefaultPort() {
		return ((Node) _nodeList.get(0)).getPort();
	}

	void setDefaultPort(int newValue) {
		((Node) _nodeList.get(0)).setPort(newValue);
	}

	int getDefaultRetries() {
		return ((Node) _nodeList.get(0)).getRetries();
	}

	void setDefaultRetries(int newValue) {
		((Node) _nodeList.get(0)).setRetries(newValue);
	}

	double getDefaultTimeout() {
		return ((Node) _nodeList.get(0)).getTimeout();
	}

	void setDefaultTimeout(double newValue) {
		try { 
			((Node) _nodeList.get(0)).setTimeout(newValue);
		} catch (IndexOutOfBoundsException e) {}
	}

	/**
	 * Copies every setting from the template at index 0, with an empty description and no default
	 * flag. Returns false for an empty name or a name already present, ignoring case.
	 */
	public boolean addNode(String node) {
		if (node.length() == 0)
			return false;

		boolean bVal = isNodeAdded(node);
		if (!bVal) {
			Node newNode = new Node(	node, 
										getDefaultGetCommunityString(),
										getDefaultSetCommunityString(),
										getDefaultPort(), 
										getDefaultRetries(),
										getDefaultTimeout(), 
										"",
										false);
			_nodeList.add(newNode);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Empty community strings are replaced by the template's. When load adds the template to an
	 * empty list, both strings are non-empty, so get(0) is never reached there.
	 */
	boolean addNode(String node, String getCommunity, String setCommunity,
			int port, int retries, double timeout, String description, boolean isDefault) {
		if (node.length() == 0)
			return false;

		boolean bVal = isNodeAdded(node);

		if (getCommunity.length() == 0) getCommunity = getDefaultGetCommunityString();
		if (setCommunity.length() == 0) setCommunity = getDefaultSetCommunityString();
		
		if (!bVal) {
			Node newNode = new Node(node, getCommunity, setCommunity, port,
					retries, timeout, description, isDefault);
			_nodeList.add(newNode);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * An unknown name gives index -1; remove(-1) then throws IndexOutOfBoundsException, which is
	 * caught and printed.
	 */
	void deleteNode(String node) {
		int index = getNodeIndex(node);
		try {
			_nodeList.remove(index);
		} catch (IndexOutOfBoundsException e) {
			System.out.println("Invalid node index: " + e.toString());
		}
	}

	/**
	 * Replaces the entry by removing it and inserting a new Node at the same position, so list
	 * order is kept; an index at or beyond the size is ignored.
	 */
	void setNodeAt(int index, String node, String getCommunity,
			String setCommunity, int port, int retries, double timeout, String description,
			boolean isDefault) {
		if (index < _nodeList.size()) {
			try {
				_nodeList.remove(index);
			} catch (IndexOutOfBoundsException e) {
				System.out.println("Invalid node index: " + e.toString());
			}

			// Do not allow users to change the Default node name
			if (index == 0) node = "<default>";
			
			Node newNode = new Node(node, getCommunity, setCommunity, port,
					retries, timeout, description, isDefault);
			_nodeList.add(index, newNode);
		}
	}

	int getNodeCount() {
		return _nodeList.size();
	}

	/**
	 * Returns the stored Node itself, or null when no name matches.
	 */
	public Node getNodeInfo(String nodeName) {
		int	index = getNodeIndex(nodeName);
		if (index == -1) return null;

		return (Node) _nodeList.get(index);
	}
	
	/**
	 * Returns an empty string when the index is out of range.
	 */
	String getNode(int index) {
		String node = "";
		try {
			node = ((Node) _nodeList.get(index)).getNode();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getNode(): " + e.toString());
		}
		return node;
	}

	/**
	 * For an unknown name getNodeIndex returns -1, get(-1) throws, and the empty fallback is
	 * returned; the getters below follow the same pattern with their own fallbacks.
	 */
	public String getGetCommunityString(String node) {
		int index = getNodeIndex(node);
		String community = "";
		try {
			community =  ((Node) _nodeList.get(index)).getGetCommunity();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getGetCommunityString(): " + e.toString());
		}
		return community;
	}

	String getSetCommunityString(String node) {
		int index = getNodeIndex(node);
		String community = "";
		try {
			community =  ((Node) _nodeList.get(index)).getSetCommunity();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getSetCommunityString(): " + e.toString());
		}
		return community;
	}

	public int getPort(String node) {
		int index = getNodeIndex(node);
		// Falls back to 161 without printing anything, unlike the neighbouring getters.
		int port = 161;
		try {
			port = ((Node) _nodeList.get(index)).getPort();
		} catch (IndexOutOfBoundsException e) { }
		return port;
	}

	public int getRetries(String node) {
		int index = getNodeIndex(node);
		int retries = 0;
		try {
			retries =  ((Node) _nodeList.get(index)).getRetries();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getRetries(): " + e.toString());
		}
		return retries;
	}

	String getDescription(String node) {
		int index = getNodeIndex(node);
		// The template reports a single space as its description.
		if (index == 0) return " ";
		try {
			return  ((Node) _nodeList.get(index)).getDescription();
		} catch (IndexOutOfBoundsException e) { }
		return "";
	}

	public double getTimeout(String node) {
		int index = getNodeIndex(node);
		double timeout = 0;
		try {
			timeout = ((Node) _nodeList.get(index)).getTimeout();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("getTimeout(): " + e.toString());
		}
		return timeout;
	}

	boolean isNodeDefault(String node) {
		int index = getNodeIndex(node);
		try {
			return ((Node) _nodeList.get(index)).isNodeDefault();
		} catch (IndexOutOfBoundsException e) {
			System.out.println("isNodeDefault(): " + e.toString());
			return false;
		}		
	}

	public boolean isNodeAdded(String node) {
		int index = getNodeIndex(node);
		if (index == -1)
			return false;
		return true;
	}

	/**
	 * Linear search that ignores case and returns the first match, or -1. A null name makes each
	 * comparison throw NullPointerException, which is printed once per entry, and the result is
	 * -1.
	 */
	private int getNodeIndex(String node) {
		int size = _nodeList.size();
		for (int i = 0; i < size; i++) {
			try {
				if (node.compareToIgnoreCase(((Node) (_nodeList.get(i))).getNode()) == 0)
					return i;
			} catch (NullPointerException e) {
				System.out.println("getNodeIndex():1 " + e.toString());
			}
		}
		return -1;
	}

	/**
	 * Unlike getNodeIndex, this sets the flag on every entry whose name matches, not just the
	 * first.
	 */
	public void setNodeInUse(String node, boolean inUse) {
		if (node == null) return;

		int size = _nodeList.size();
		for (int i = 0; i < size; i++) {
			try {
				if (node.compareToIgnoreCase(((Node) (_nodeList.get(i))).getNode()) == 0) {
					((Node) _nodeList.get(i)).setNodeInUse(inUse);
				}
			} catch (NullPointerException e) {
				System.out.println("getNodeIndex():2 " + e.toString());
			}
		}
	}

	/**
	 * Returns the first match's flag, or false when nothing matches; a null name prints one
	 * message per entry and gives false.
	 */
	public boolean isNodeInUse(String node) {
		int size = _nodeList.size();
		for (int i = 0; i < size; i++) {
			try {
				if (node.compareToIgnoreCase(((Node) (_nodeList.get(i))).getNode()) == 0) {
					return ((Node) _nodeList.get(i)).isNodeInUse();
				}
			} catch (NullPointerException e) {
				System.out.println("getNodeIndex():3 " + e.toString());
			}
		}

		return false;
	}
}
