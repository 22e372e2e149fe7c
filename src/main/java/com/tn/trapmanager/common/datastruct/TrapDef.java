/*
 * Registry of well-known trap definitions, each pairing a name, an OID string and a display
 * description. A static initializer finds the public fields of TrapDef by reflection and indexes
 * each definition in a list and in maps by OID and by name, which the static lookups read.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrapDef implements Serializable
{

    public static final TrapDef dot3OamThresholdEvent = new TrapDef("dot3OamThresholdEvent", "1.3.6.1.2.1.158.0.1", "");
    public static final TrapDef dot3OamNonThresholdEvent = new TrapDef("dot3OamNonThresholdEvent", "1.3.6.1.2.1.158.0.2", "");
    public static final TrapDef coldStart = new TrapDef("coldStart", "1.3.6.1.6.3.1.1.5.1", "Cold Start");
    public static final TrapDef warmStart = new TrapDef("warmStart", "1.3.6.1.6.3.1.1.5.2", "Warm Start");
    public static final TrapDef linkDown = new TrapDef("linkDown", "1.3.6.1.6.3.1.1.5.3", "Link Down");
    public static final TrapDef linkUp = new TrapDef("linkUp", "1.3.6.1.6.3.1.1.5.4", "Link Up");
    public static final TrapDef authenticationFailure = new TrapDef("authenticationFailure", "1.3.6.1.6.3.1.1.5.5", "Authentication Failure");
    

    /**
     * For a duplicate name or OID the maps keep the last definition, while the list holds every
     * one.
     */
    private static final Map<String, TrapDef> LABEL_MIB_MAP = new HashMap<String, TrapDef>();
    private static final Map<String, TrapDef> OID_MIB_MAP = new HashMap<String, TrapDef>();
    private static final List<TrapDef> ALL_TRAPS_LIST = new ArrayList<TrapDef>();

    /**
     * Must follow the constants, because static initializers run in text order and constants
     * declared below would still be null here and get skipped. Every public field must be a static
     * TrapDef; any other throws in get or the cast, the catch prints it, and the remaining fields
     * go unindexed.
     */
    static
    {
        try
        {
            Class mibdefclass = TrapDef.class;
            Field[] fields = mibdefclass.getFields();
            for (Field eachField : fields)
            {
                TrapDef def = (TrapDef) eachField.get(null);
                if(def != null)
                {
                    ALL_TRAPS_LIST.add(def);
                    OID_MIB_MAP.put(def.getOid(), def);
                    LABEL_MIB_MAP.put(def.getName(), def);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private String oid;
    private String name;
    private String description;

    protected TrapDef(String name, String oid, String desc)
    {
        this.name = name;
        this.oid = oid;
        this.description = desc;
    }

    public String getOid()
    {
        return oid;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Prefers the description, then the name, then the OID, skipping blank ones;
     * dot3OamThresholdEvent has an empty description, so it prints as its name.
     */
    public String toString()
    {
        if(description != null && description.trim().length() > 0)
            return description;
        else if(name != null && name.trim().length() > 0)
            return name;
        else if(oid != null && oid.trim().length() > 0)
            return oid;
        else
            return "";
    }

    /**
     * A trailing ".0" is dropped first, so "1.3.6.1.6.3.1.1.5.3.0" finds linkDown; an unknown OID
     * gives null and a null argument throws.
     */
    public static TrapDef getTrapDefByOID(String oidStr)
    {
        if(oidStr.endsWith(".0"))
            oidStr = oidStr.substring(0, oidStr.length() - 2);
        return OID_MIB_MAP.get(oidStr);
    }

    public static TrapDef getTrapDefByLabel(String label)
    {
        return LABEL_MIB_MAP.get(label);
    }

    public static List<TrapDef> getAllTrapsList()
    {
        return new ArrayList<TrapDef>(ALL_TRAPS_LIST);
    }
}
