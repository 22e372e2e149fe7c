/*
 * Maps integer codes to maintenance point directions: 1 for down and 2 for up.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmMpDirection {

    Down(1, "down"), Up(2, "up"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Scans the constants for a matching code. Any other value, such as 0 or 3, gives Unknown,
     * whose label is capitalised unlike the lowercase direction labels.
     */
    public static Dot1agCfmMpDirection fromInteger(int value) {
        for (Dot1agCfmMpDirection v : values()) {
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

    Dot1agCfmMpDirection(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
