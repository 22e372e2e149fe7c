/*
 * Maps integer codes to egress queue scheduling modes: 1 for weighted round robin and 2 for
 * strict.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum EgressQueueMode {

    WRR(1, "Weighted Round Robin"), Strict(2, "Strict");

    /**
     * There is no Unknown constant, so any unmatched code falls back to WRR. For example, 0 or 3
     * gives WRR.
     */
    public static EgressQueueMode fromInteger(int value) {
        for (EgressQueueMode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return WRR;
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

    EgressQueueMode(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
