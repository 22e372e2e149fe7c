/*
 * Keeps the network topology in memory and on disk: element groups by ID, SNMP connection settings
 * by IP, each IP's group, and each IP's managed objects keyed by physical index. All protected
 * methods synchronize on the instance, so callers see each add, move, remove or update as a single
 * step across the four maps. Group removal also drops the IP-to-group entries that point at
 * removed groups. Changes reach disk only when saveToFile writes all four maps as one array.
 * loadFromFile reads that array back in the same order and recomputes the next free group ID.
 */
package com.tn.refactoring.topology;

import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.snmp.SnmpConnParam;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serializable, but persistence goes through saveToFile and loadFromFile, which write only the
 * four maps.
 */
public class TopologyInfo implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * One shared root instance for every TopologyInfo; loadFromFile may overwrite its name.
	 */
	protected static final NEGroup rootGroup = NEGroup.ROOT_GROUP;

	private static final String saveFilePath = "../db/topology.sav";

	/**
	 * Group ID to group; a TreeMap, so values come out in ascending ID order.
	 */
	private final Map<Integer, NEGroup> id_grp_map = new TreeMap<Integer, NEGroup>();

	/**
	 * Keyed by each parameter object's own getIP(), so adding a second one for the same IP
	 * replaces the first.
	 */
	private final Map<String, SnmpConnParam> ip_conn_map = new TreeMap<String, SnmpConnParam>();

	// IP => Group ID mapping
	private final Map<String, Integer> ip_grpid_map = new TreeMap<String, Integer>();

	// IP => physical index => MO mapping
	private final Map<String, HashMap<String, MO>> ip_mo_map = new TreeMap<String, HashMap<String, MO>>();

	/**
	 * Next ID handed out by addGroup. Transient, so it is not restored by deserialization;
	 * loadFromFile recomputes it from the loaded keys.
	 */
	private transient int newIDCursor = rootGroup.getID() + 1;

	protected TopologyInfo() {

	}

	protected synchronized Collection<NEGroup> getNEGroupList() {

		// Returns a new list, so callers may iterate it while groups are being removed; the group
		// objects themselves are shared.
		return new ArrayList<NEGroup>(id_grp_map.values());
	}

	/**
	 * Takes the cursor value and then increments it, so IDs grow by one per call; a null parent
	 * attaches the new group to the root.
	 */
	protected synchronized NEGroup addGroup(NEGroup parentGroup, String name) {

		NEGroup newGroup = new NEGroup(newIDCursor ++, name);

		id_grp_map.put(newGroup.getID(), newGroup);

		if (parentGroup == null) {

			newGroup.setParentGroup(rootGroup);
		} else {

			newGroup.setParentGroup(parentGroup);
		}

		return newGroup;
	}

	protected synchronized void removeGroup(NEGroup rmGroup) {

		if (rmGroup.equals(rootGroup)) {

			throw new IllegalArgumentException("Can not remove the root group.");
		}

		// Collects the group and every registered group it reports as parent of, so the whole
		// subtree goes at once.
		HashSet<Integer> rmIdSet = new HashSet<Integer>();

		rmIdSet.add(rmGroup.getID());

		for (NEGroup each : id_grp_map.values()) {

			if (rmGroup.isParentOf(each)) {

				rmIdSet.add(each.getID());
			}
		}

		id_grp_map.keySet().removeAll(rmIdSet);

		// Equipment mapped to a removed group loses only its group entry here; its connection
		// settings and objects stay.
		HashSet<String> rmIPSet = new HashSet<String>();

		for (String eachIP : ip_grpid_map.keySet()) {

			Integer eachGroupID = ip_grpid_map.get(eachIP);

			if (rmIdSet.contains(eachGroupID)) {

				rmIPSet.add(eachIP);
			}
		}

		ip_grpid_map.keySet().removeAll(rmIPSet);
	}

	protected synchronized void addSnmpConnParam(SnmpConnParam connParam) {

		ip_conn_map.put(connParam.getIP(), connParam);
	}

	protected synchronized SnmpConnParam getSnmpConnParam(String IP) {

		return ip_conn_map.get(IP);
	}

	/**
	 * Drops the IP's group entry only while that group is still registered; objects and connection
	 * settings are removed in every case.
	 */
	protected synchronized void removeEquipment(String IP) {

		Integer groupID = ip_grpid_map.get(IP);

		if (groupID != null) {

			NEGroup group = id_grp_map.get(groupID);

			if (group != null) {

				ip_grpid_map.remove(IP);
			}
		}

		ip_mo_map.remove(IP);

		ip_conn_map.remove(IP);
	}

	protected synchronized NEGroup getRootGroup() {

		return rootGroup;
	}

	protected synchronized NEGroup getNEGroup(int groupID) {

		return id_grp_map.get(groupID);
	}

	protected synchronized NEGroup getNEGroup(String neIP) {

		Integer groupID = ip_grpid_map.get(neIP);

		if (groupID == null) {

			return null;
		}

		return id_grp_map.get(groupID);
	}

	protected synchronized void addToDefaultNEGroup(String IP) {

		// Overwrites any group the IP already had.
		ip_grpid_map.put(IP, NEGroup.ROOT_GROUP.getID());
	}

	/**
	 * Does nothing when the target ID is not registered; otherwise reparents each registered group
	 * equal to from onto the passed target.
	 */
	protected synchronized void moveGroup(NEGroup from, NEGroup to) {

		NEGroup destGroup = id_grp_map.get(to.getID());

		if (destGroup == null) {

			return;
		}

		for (NEGroup eachGroup : id_grp_map.values()) {

			if (eachGroup.equals(from)) {

				eachGroup.setParentGroup(to);
			}
		}
	}

	/**
	 * Both the stack's current group and the target must be registered, or nothing changes.
	 */
	protected synchronized void moveGroup(MOStack from, NEGroup to) {

		NEGroup fromGroup = id_grp_map.get(from.getGroup().getID());

		if (fromGroup == null) {

			return;
		}

		NEGroup destGroup = id_grp_map.get(to.getID());

		if (destGroup == null) {

			return;
		}

		Integer groupID = ip_grpid_map.get(from.getIP());

		NEGroup group = id_grp_map.get(groupID);

		// Reassigns the IP before touching the objects, so the IP moves even if it has no object
		// map.
		ip_grpid_map.put(from.getIP(), destGroup.getID());

		HashMap<String, MO> moMap = ip_mo_map.get(from.getIP());

		if (moMap == null) {

			return;
		}

		for (MO eachMO : moMap.values()) {

			if (eachMO instanceof MOStack) {

				MOStack stack = (MOStack) eachMO;

				if (stack.equals(from)) {

					stack.setGroup(destGroup);
				}
			}
		}
	}

	/**
	 * When the IP has a stack object, the stack-aware overload also updates that object's group;
	 * otherwise only the IP mapping changes, and only when both groups are registered.
	 */
	protected synchronized void moveGroup(String IP, NEGroup to) {

		MOStack from = getMOStack(IP);

		if (from != null) {

			moveGroup(from, to);

			return;
		}

		Integer fromGroupID = ip_grpid_map.get(IP);

		NEGroup fromGroup = id_grp_map.get(fromGroupID);

		if (fromGroup == null) {

			return;
		}

		NEGroup destGroup = id_grp_map.get(to.getID());

		if (destGroup == null) {

			return;
		}

		ip_grpid_map.put(IP, destGroup.getID());
	}

	protected synchronized void clearTopology() {

		ip_conn_map.clear();

		ip_mo_map.clear();

		ip_grpid_map.clear();

		id_grp_map.clear();

		// Re-adds the root so group lookups by its ID still resolve after clearing.
		id_grp_map.put(NEGroup.ROOT_GROUP.getID(), NEGroup.ROOT_GROUP);
	}

	protected synchronized Collection<String> getIPList() {

		return new ArrayList<String>(ip_grpid_map.keySet());
	}

	protected synchronized MO getMO(String IP, String physicalIndex) {

		HashMap<String, MO> mo_map = ip_mo_map.get(IP);

		return mo_map == null ? null : mo_map.get(physicalIndex);
	}

	/**
	 * Returns the first stack object found whose own IP equals the key; HashMap order decides
	 * which one when there are several.
	 */
	protected synchronized MOStack getMOStack(String IP) {

		HashMap<String, MO> mo_map = ip_mo_map.get(IP);

		if (mo_map == null) {

			return null;
		}

		for (MO each : mo_map.values()) {

			if (each instanceof MOStack) {

				MOStack stack = (MOStack) each;

				if (stack.getIP().equals(IP)) {

					return stack;
				}
			}
		}

		return null;
	}

	protected synchronized void putMO(String IP, MO mo) {

		HashMap<String, MO> mo_map = ip_mo_map.get(IP);

		if (mo_map == null) {

			mo_map = new HashMap<String, MO>();

			ip_mo_map.put(IP, mo_map);
		}

		mo_map.put(mo.getPhysicalIndex(), mo);
	}

	/**
	 * Replaces the IP's object set: merges by physical index, then drops indexes missing from the
	 * list. Example: stored {1,2,3}, list {2,4} gives {2,4}; an empty list leaves an empty map.
	 */
	protected synchronized void updateMOs(String IP, Collection<MO> moList) {

		HashMap<String, MO> mo_map = ip_mo_map.get(IP);

		if (mo_map == null) {

			mo_map = new HashMap<String, MO>();

			ip_mo_map.put(IP, mo_map);
		}

		HashSet<String> indexSet = new HashSet<String>();

		for (MO each : moList) {

			indexSet.add(each.getPhysicalIndex());

			mo_map.put(each.getPhysicalIndex(), each);

			// Each stack in the list resets the IP's group to the stack's group; with several, the
			// last one wins.
			if (each instanceof MOStack) {

				ip_grpid_map.put(IP, ((MOStack) each).getGroup().getID());
			}
		}

		mo_map.keySet().retainAll(indexSet);
	}

	protected synchronized void loadFromDB() throws Exception {

	}

	protected synchronized void saveToDB() throws Exception {

	}

	/**
	 * The path is relative, so the resolved file depends on the process working directory.
	 */
	protected synchronized void loadFromFile() throws Exception {

		File saveFile = new File(saveFilePath).getCanonicalFile();

		loadFromFile(saveFile);
	}

	private synchronized void loadFromFile(File saveFile) throws Exception {

		// A missing path or a path that is not a regular file resets the maps instead of failing.
		if (!saveFile.exists() || !saveFile.isFile()) {

			initData();

			return;
		}

		FileInputStream fis = null;
		BufferedInputStream bis = null;
		ObjectInputStream ois = null;

		try {

			fis = new FileInputStream(saveFile);
			bis = new BufferedInputStream(fis);
			ois = new ObjectInputStream(bis);

			// Expects an Object[] of four maps in the order saveToFile writes them: groups, IP to
			// group ID, connections, objects.
			Object[] data = (Object[]) ois.readObject();

			// Clears only after a successful read, so a read failure leaves the current maps
			// unchanged.
			id_grp_map.clear();
			ip_grpid_map.clear();
			ip_mo_map.clear();
			ip_conn_map.clear();

			id_grp_map.putAll((Map<Integer, NEGroup>) data[0]);
			ip_grpid_map.putAll((Map<String, Integer>) data[1]);
			ip_conn_map.putAll((Map<String, SnmpConnParam>) data[2]);
			ip_mo_map.putAll((Map<String, HashMap<String, MO>>) data[3]);

			// The map keeps the deserialized root object; the shared root only takes over its
			// name.
			NEGroup rootGroupFromFile = id_grp_map.get(rootGroup.getID());

			if (rootGroupFromFile == null) {

				id_grp_map.put(rootGroup.getID(), rootGroup);
			} else {

				rootGroup.setName(rootGroupFromFile.getName());
			}

			// Example: loaded IDs 1, 3 and 7 give a cursor of 8, so new groups never reuse a
			// stored ID.
			int maxID = 0;

			for (Integer eachID : id_grp_map.keySet()) {

				if (eachID >= maxID) {

					maxID = eachID;
				}
			}

			newIDCursor = maxID + 1;
		} catch (Exception e) {

			e.printStackTrace();

			throw e;
		} finally {

			if (fis != null) {

				try {

					fis.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			if (bis != null) {

				try {

					bis.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			if (ois != null) {

				try {

					ois.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}
	}

	protected synchronized void saveToFile() throws Exception {

		File saveFile = new File(saveFilePath).getCanonicalFile();

		// A directory at the save path aborts the save with only a message; no exception reaches
		// the caller.
		if (saveFile.exists() && !saveFile.isFile()) {

			System.err.println("The file name to save the topology is of a directory.");

			return;
		}

		File tmpFile = new File(saveFile.getPath() + ".tmp");

		// Tries to delete the old temporary file up to three times, waiting one second between
		// attempts, before giving up.
		int tryTime = 0;

		while (tryTime < 3) {

			tmpFile.delete();

			if (!tmpFile.exists()) {

				tmpFile.createNewFile();

				break;
			}

			Thread.sleep(1000);

			tryTime ++;
		}

		if (!tmpFile.exists()) {

			System.err.println("Can not create the file \"" + tmpFile.getAbsolutePath() + "\" to save the topology.");

			return;
		}

		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		ObjectOutputStream oos = null;

		try {

			fos = new FileOutputStream(tmpFile);
			bos = new BufferedOutputStream(fos);
			oos = new ObjectOutputStream(fos);

			// Array order must match the indexes loadFromFile reads back.
			Object[] data = {id_grp_map, ip_grpid_map, ip_conn_map, ip_mo_map};

			oos.writeObject(data);
			oos.flush();
		} catch (Exception e) {

			e.printStackTrace();

			throw e;
		} finally {

			if (fos != null) {

				try {

					fos.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			if (bos != null) {

				try {

					bos.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			if (oos != null) {

				try {

					oos.close();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}

		// The old file is deleted before the rename; if renaming fails, the data remains only in
		// the temporary file.
		saveFile.delete();

		if (!tmpFile.renameTo(saveFile)) {

			System.err.println("Can not replace the file \"" + saveFile.getAbsolutePath() + "\" to save the topology.");
		}
	}

	/**
	 * Resets to a topology holding only the root group, then applies the rows of dataGrp in two
	 * passes: first create every group, then link parents.
	 */
	private void initData() {

		id_grp_map.clear();
		ip_grpid_map.clear();
		ip_conn_map.clear();
		ip_mo_map.clear();

		Collection<NEGroup> groupList = new ArrayList<NEGroup>();

		id_grp_map.put(rootGroup.getID(), rootGroup);

		// Rows of { group ID, group name, parent group ID }
		String[][] dataGrp = new String[0][];

		NEGroup eachGrp;

		for (int i = 0, len = dataGrp.length; i < len; i ++) {

			int grpID = Integer.parseInt(dataGrp[i][0]);

			if (grpID == 100) {

				id_grp_map.put(grpID, rootGroup);
			} else {

				String grpName = dataGrp[i][1];

				eachGrp = new NEGroup(grpID, grpName);

				groupList.add(eachGrp);

				id_grp_map.put(grpID, eachGrp);
			}
		}

		// Linking runs after all groups exist so a row may name a parent defined later; negative
		// parent IDs and unknown IDs are skipped.
		for (int i = 0, len = dataGrp.length; i < len; i ++) {

			int parentID = Integer.parseInt(dataGrp[i][2]);

			if (parentID >= 0) {

				int grpID = Integer.parseInt(dataGrp[i][0]);

				NEGroup group = id_grp_map.get(grpID);

				NEGroup parentGroup = id_grp_map.get(parentID);

				if (group == null || parentGroup == null) {

					continue;
				}

				group.setParentGroup(parentGroup);
			}
		}
	}

	/**
	 * Loads a fixed save file and prints the objects of one fixed equipment whose physical index
	 * starts with "16".
	 */
	public static void main(String[] args) throws Exception {

		TopologyInfo topology = new TopologyInfo();

		topology.loadFromFile(new File("D:\\backup\\topology.sav"));

		for (String each : topology.ip_mo_map.keySet()) {

			if (!"192.168.0.61".equals(each)) {

				continue;
			}

			HashMap<String, MO> moMap = topology.ip_mo_map.get(each);

			if (moMap == null) {

				continue;
			}

			for (String eachIndex : moMap.keySet()) {

				if (!eachIndex.startsWith("16")) {

					continue;
				}

				MO mo = moMap.get(eachIndex);

				new ArrayList<MO>(mo.getChildren());

				System.out.println(eachIndex + ":" + moMap.get(eachIndex));
			}
		}

		System.out.println();
	}
}
