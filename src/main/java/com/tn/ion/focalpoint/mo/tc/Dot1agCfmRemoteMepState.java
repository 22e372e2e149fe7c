/*
 * Maps integer codes 1 to 4 to remote MEP states. Each state has a short label that toString
 * returns.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmRemoteMepState {

    rMepIdle(1, "Idle"), rMepStart(2, "Start"), rMepFailed(3, "Failed"), rMepOk(4, "Ok"), Unknown(Integer.MIN_VALUE,
            "Unknown");

    /**
     * Searches by code. For example, 3 gives rMepFailed, labelled "Failed". 0 or 5 gives Unknown,
     * whose code is Integer.MIN_VALUE.
     */
    public static Dot1agCfmRemoteMepState fromInteger(int value) {
        for (Dot1agCfmRemoteMepState v : values()) {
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

    Dot1agCfmRemoteMepState(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
