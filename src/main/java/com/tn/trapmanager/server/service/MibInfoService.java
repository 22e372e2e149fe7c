/*
 * Loads MIB definitions from a fixed list of XML mapping files into named MibInfoSet objects and
 * answers lookups between OIDs, names and enumeration labels across them. startService first
 * clears everything through stopService and then reloads each path, so the map holds only the sets
 * from the latest start. Lookups search the sets in load order, and the first hit wins.
 * listAllTraps groups every trap from all sets into a "Generic" bucket or a bucket per set, sorted
 * for display. Every public instance method is synchronized on the single instance, so a lookup
 * never sees a map that is half rebuilt.
 */
package com.tn.trapmanager.server.service;

import com.tn.refactoring.mibparser.MibEntity;
import com.tn.refactoring.mibparser.MibEnum;
import com.tn.refactoring.mibparser.MibInfoSet;
import com.tn.refactoring.mibparser.MibScalar;
import com.tn.refactoring.mibparser.MibTableColumn;
import com.tn.refactoring.mibparser.MibTrap;
import com.tn.trapmanager.common.datastruct.TrapItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MibInfoService {

    /**
     * Becomes false only after startService has tried every path, and goes back to true in
     * stopService.
     */
    private boolean serviceStopped = true;
    private static MibInfoService instance = null;
    /**
     * These paths are relative to the process working directory; startService turns each into a
     * canonical file before checking that it exists.
     */
    private String[] mibMappingPaths = {
            "../mibs/mib_mapping_tn_ion.xml",
            "../mibs/mib_mapping_tn_psys.xml",
            "../mibs/mib_mapping_external.xml"
    };
    /**
     * Keyed by the name each MibInfoSet reports after loading. Insertion order decides which set a
     * lookup searches first. A second file reporting the same name replaces the earlier set but
     * keeps the earlier key's position.
     */
    private Map<String, MibInfoSet> mibInfoMap =
            new LinkedHashMap<String, MibInfoSet>();

    private MibInfoService() {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first callers share
     * one object.
     */
    public static synchronized MibInfoService getInstance() {
        if (instance == null) {
            instance = new MibInfoService();
        }
        return instance;
    }

    /**
     * A missing file, or one that throws while loading, is reported on standard error and skipped.
     * The service therefore starts with whatever sets did load, and it is marked started even when
     * none loaded.
     */
    public synchronized void startService() throws Exception {
        stopService();
        for (String eachPath : mibMappingPaths) {
            try {
                File xmlFile = new File(eachPath).getCanonicalFile();
                if (xmlFile.exists() && xmlFile.isFile()) {
                    loadMibInfo(xmlFile);
                } else {
                    System.err.println("MIB Information File \"" +
                                       xmlFile.getAbsolutePath() +
                                       "\" is not found.");
                }
            } catch (Exception e) {
                System.err.println(
                        "Failed to load MIB Information from the file path\"" +
                        eachPath + "\". Exception=" + e);
            }
        }
        serviceStopped = false;
    }

    /**
     * Can also be called after start to add another set; a set whose name is already present
     * replaces the old one.
     */
    public synchronized void loadMibInfo(File xmlFile) throws Exception {
        MibInfoSet tnMibSet = new MibInfoSet();
        tnMibSet.loadFromXml(xmlFile);
        mibInfoMap.put(tnMibSet.getName(), tnMibSet);
    }

    public synchronized void stopService() {
        serviceStopped = true;
        mibInfoMap.clear();
    }

    /**
     * Return the name of a MIB object whose OID is specified.
     * 
     * @param oidStr
     *            the object ID.
     * @return the name of the object whose OID is specified, or null if not
     *         found.
     */
    public synchronized String getNameByOid(String oidStr) {
        for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
            MibEntity mibEntity = eachInfoSet.getEntityByOid(oidStr);
            if (mibEntity != null) {
                return mibEntity.getName();
            }
        }
        return null;
    }

    /**
     * Walks the OID backwards and tries each prefix that ends just before a dot, longest first,
     * returning the first name found in any set. For example, "1.3.6.1.2.1.2.2.1.8.5" tries
     * "1.3.6.1.2.1.2.2.1.8", then "1.3.6.1.2.1.2.2.1", and so on. The full OID itself is never
     * tried, a string with no dot returns null, and a null argument throws NullPointerException.
     */
    public synchronized String getClosestNameByOid(String oidStr) {
        for (int i = oidStr.length() - 1; i >= 0; i--) {
            char c = oidStr.charAt(i);
            if (c == '.') {
                String oidSeg = oidStr.substring(0, i);
                for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
                    MibEntity mibEntity = eachInfoSet.getEntityByOid(oidSeg);
                    if (mibEntity != null) {
                        return mibEntity.getName();
                    }
                }
            }
        }
        return null;
    }

    public synchronized String getOidByName(String name) {
        for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
            MibEntity mibEntity = eachInfoSet.getEntityByName(name);
            if (mibEntity != null) {
                return mibEntity.getOid();
            }
        }
        return null;
    }

    /**
     * Only the first set that knows the OID is consulted. Once an entity is found, the method
     * returns its enum name or null without looking in later sets. Entities that are neither
     * scalars nor table columns yield null.
     */
    public synchronized String getEnumNameByValue(String oidStr, String enumValue) {
        for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
            MibEntity mibEntity = eachInfoSet.getEntityByOid(oidStr);
            if (mibEntity == null) {
                continue;
            }
            if (mibEntity instanceof MibScalar) {
                MibEnum mibEnum =
                    ((MibScalar)mibEntity).getEnumByValue(enumValue);
                if (mibEnum != null) {
                    return mibEnum.getName();
                }
            } else if (mibEntity instanceof MibTableColumn) {
                MibEnum mibEnum =
                    ((MibTableColumn)mibEntity).getEnumByValue(enumValue);
                if (mibEnum != null) {
                    return mibEnum.getName();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The first argument is passed to getEntityByName, so it is looked up as an entity name. As in
     * getEnumNameByValue, the first set holding that name decides the result.
     */
    public synchronized String getEnumValueByName(String oidStr, String enumName) {
        for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
            MibEntity mibEntity = eachInfoSet.getEntityByName(oidStr);
            if (mibEntity == null) {
                continue;
            }
            if (mibEntity instanceof MibScalar) {
                MibEnum mibEnum = 
                    ((MibScalar)mibEntity).getEnumByName(enumName);
                if (mibEnum != null) {
                    return mibEnum.getValue();
                }
            } else if (mibEntity instanceof MibTableColumn) {
                MibEnum mibEnum = 
                    ((MibTableColumn)mibEntity).getEnumByName(enumName);
                if (mibEnum != null) {
                    return mibEnum.getValue();
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Buckets are kept in a TreeMap, so they come out alphabetically by name. Traps inside a
     * bucket are keyed by TrapItem.toString(), so they are sorted by that string, and two traps
     * with the same string in one bucket collapse to the last one seen. The Generic bucket is
     * present even when it is empty.
     */
    public synchronized Map<String, List<TrapItem>> listAllTraps() {
        Map<String, TreeMap<String, TrapItem>> trapsMap = 
            new TreeMap<String, TreeMap<String, TrapItem>>();
        TreeMap<String, TrapItem> genericTrapsMap = 
            new TreeMap<String, TrapItem>();
        trapsMap.put("Generic", genericTrapsMap);
        for (MibInfoSet eachInfoSet : mibInfoMap.values()) {
            String setName = eachInfoSet.getName();
            List<MibTrap> trapsList = eachInfoSet.listTraps();
            for (MibTrap each : trapsList) {
                String trapName = each.getName();
                String oidStr = each.getOid();
                String enterpriseStr = each.getEnterprise();
                TrapItem item = new TrapItem(trapName, each.getOid());
                // A trap goes to its MIB set's bucket, created on first use, when it has a
                // non-blank enterprise or its OID starts with "1.3.6.1.4.1.". Otherwise it is
                // generic. For example, an OID under 1.3.6.1.2.1 with an empty enterprise lands in
                // Generic.
                if (((enterpriseStr != null) &&
                     (enterpriseStr.trim().length() > 0)) ||
                    oidStr.startsWith("1.3.6.1.4.1.")) {
                    TreeMap<String, TrapItem> tnTrapsMap = 
                        trapsMap.get(setName);
                    if (tnTrapsMap == null) {
                        tnTrapsMap = new TreeMap<String, TrapItem>();
                        trapsMap.put(setName, tnTrapsMap);
                    }
                    item.setGeneric(false);
                    tnTrapsMap.put(item.toString(), item);
                } else {
                    item.setGeneric(true);
                    genericTrapsMap.put(item.toString(), item);
                }
            }
        }
        // Copies the sorted buckets into a LinkedHashMap of plain lists, so callers keep the
        // TreeMap's key order and each list keeps its sorted trap order.
        Map<String, List<TrapItem>> setname_traps_map = 
            new LinkedHashMap<String, List<TrapItem>>();
        for (String eachSetName : trapsMap.keySet()) {
            TreeMap<String, TrapItem> display_trap_map = 
                trapsMap.get(eachSetName);
            setname_traps_map.put(eachSetName,
                                  new ArrayList<TrapItem>(display_trap_map.values()));
        }
        return setname_traps_map;
    }

}
