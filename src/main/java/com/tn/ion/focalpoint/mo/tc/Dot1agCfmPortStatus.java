/*
 * Maps integer codes 0 to 2 to CFM port status values. Code 0 is labelled "No Port State".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmPortStatus {

    psNoPortStateTLV(0, "No Port State"), psBlocked(1, "Blocked"), psUp(2, "Up"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Looks up by exact code. 1 gives psBlocked, 2 gives psUp, and unmatched codes such as 3 give
     * Unknown.
     */
    public static Dot1agCfmPortStatus fromInteger(int value) {
        for (Dot1agCfmPortStatus v : values()) {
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

    Dot1agCfmPortStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
