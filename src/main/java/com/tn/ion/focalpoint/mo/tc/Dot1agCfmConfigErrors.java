/*
 * Maps integer codes to CFM configuration error kinds, numbered 0 to 3. Each has a short label
 * that toString returns.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmConfigErrors {

    CfmLeak(0, "CFMleak"), ConflictingVids(1, "ConflictingVids"), ExcessiveLevels(2, "Excessive"), OverlappedLevels(3,
            "Overlapped"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Searches by code. The codes start at 0, so 0 yields CfmLeak rather than Unknown, and 4 or
     * higher yields Unknown.
     */
    public static Dot1agCfmConfigErrors fromInteger(int value) {
        for (Dot1agCfmConfigErrors v : values()) {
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

    Dot1agCfmConfigErrors(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
