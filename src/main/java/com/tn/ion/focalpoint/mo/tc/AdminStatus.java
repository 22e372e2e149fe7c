/*
 * Maps integer codes to the administrative states Up, Down and Testing, with Unknown as the
 * fallback.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum AdminStatus {

    Up(1, "Up"), Down(2, "Down"), Testing(3, "Testing"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Returns the first constant whose code equals the argument. For example, 3 gives Testing and
     * 4 gives Unknown.
     */
    public static AdminStatus fromInteger(int value) {
        for (AdminStatus v : values()) {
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

    AdminStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
