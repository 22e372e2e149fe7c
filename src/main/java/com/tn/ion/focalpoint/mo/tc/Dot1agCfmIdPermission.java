/*
 * Maps integer codes 1 to 5 to ID permission settings. Each setting has a readable label.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmIdPermission {

    SendIdNone(1, "None"), SendIdChassis(2, "Chassis ID"), SendIdManage(3, "Manage"), SendIdChassisManage(4,
            "Chassis ID And Manage"), SendIdDefer(5, "MD defer"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Looks up by code. For example, 4 gives SendIdChassisManage, labelled "Chassis ID And
     * Manage". 0 gives Unknown, because no constant uses 0.
     */
    public static Dot1agCfmIdPermission fromInteger(int value) {
        for (Dot1agCfmIdPermission v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return Unknown;
    }

    private int value;
    private String name;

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

    Dot1agCfmIdPermission(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
