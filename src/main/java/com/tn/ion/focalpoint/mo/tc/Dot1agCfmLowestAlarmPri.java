/*
 * Maps integer codes 1 to 6 to lowest-alarm priority settings. Each is labelled with its constant
 * name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmLowestAlarmPri {

    AllDef(1, "AllDef"), MacRemErrXcon(2, "MacRemErrXcon"), RemErrXcon(3, "RemErrXcon"), ErrXcon(4,
            "ErrXcon"), Xcon(5, "Xcon"), NoXcon(6, "NoXcon"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Returns the constant with an equal code by scanning values(). For example, 5 gives Xcon, and
     * 0 or 7 gives Unknown.
     */
    public static Dot1agCfmLowestAlarmPri fromInteger(int value) {
        for (Dot1agCfmLowestAlarmPri v : values()) {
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

    Dot1agCfmLowestAlarmPri(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
