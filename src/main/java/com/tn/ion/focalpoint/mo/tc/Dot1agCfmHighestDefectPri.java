/*
 * Maps integer codes 0 to 5 to highest-defect priority values, with None at 0 and Unknown for
 * anything else.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmHighestDefectPri {

    None(0, "None"), RDICCM(1, "RDICCM"), MACstatus(2, "MACstatus"), RemoteCCM(3, "RemoteCCM"), ErrorCCM(4,
            "ErrorCCM"), XconCCM(5, "XconCCM"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Searches values() for an equal code. 0 resolves to None, which is a real value, so callers
     * must not treat 0 as missing. 6 resolves to Unknown.
     */
    public static Dot1agCfmHighestDefectPri fromInteger(int value) {
        for (Dot1agCfmHighestDefectPri v : values()) {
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

    Dot1agCfmHighestDefectPri(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
