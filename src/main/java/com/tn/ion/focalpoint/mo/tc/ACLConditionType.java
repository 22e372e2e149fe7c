/*
 * Lists ACL condition kinds, each with an integer code, a display name and a level. fromInteger
 * finds a constant by its code. The level is mutable state held on each shared constant.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum ACLConditionType {

    Source_MAC_Address(1, "Source MAC Address", 1), IPv4_Address(2, "IPv4 Address", 2), IPv4_Adress_Range(3,
            "IPv4 Adress Range", 2), IPv4_Network(4, "IPv4 Network", 2), TCP_Port(5, "TCP Port", 3), TCP_Port_Range(6,
                    "TCP Port Range", 3), UDP_Port(7, "UDP Port", 3), UDP_Port_Range(8, "UDP Port Range",
                            3), ICMP_Type(9, "ICMP Type", 3), Unknown(Integer.MIN_VALUE, "Unknown", 0);

    /**
     * Scans values() in declaration order and returns the first constant whose code matches. For
     * example, 5 gives TCP_Port, while 10 gives Unknown.
     */
    public static ACLConditionType fromInteger(int value) {
        for (ACLConditionType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return Unknown;
    }

    private int value;
    private String name;
    /**
     * The declared levels are 1 for the MAC address kind, 2 for the IPv4 kinds, 3 for the port and
     * ICMP kinds, and 0 for Unknown.
     */
    private int level;

    @Override
    public String toString() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Each enum constant is a single shared instance. A call here therefore changes the level seen
     * by every user of that constant for the rest of the run.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    ACLConditionType(int value, String name, int level) {
        this.value = value;
        this.name = name;
        this.level = level;
    }
}
