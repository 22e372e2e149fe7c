/*
 * Maps integer codes to enabled or disabled states, each with a display label.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum EnabledStatus {

    Enable(1, "Enabled"), Disable(2, "Disabled");

    /**
     * Only 1 maps to Enable. Every other value, including 0 and 2, gives Disable.
     */
    public static EnabledStatus fromInteger(int value) {
        switch (value) {
        case 1:
            return Enable;
        default:
            return Disable;
        }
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

    EnabledStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
