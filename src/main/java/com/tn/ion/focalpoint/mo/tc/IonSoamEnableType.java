/*
 * Turns integer enable-state codes into constants displayed as "Enabled" or "Disabled", with
 * Unknown for any other code.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonSoamEnableType {
    Enable (1, "Enabled"),
    Disable (2, "Disabled"),
    /**
     * Integer.MIN_VALUE keeps the sentinel's code apart from the real codes 1 and 2.
     */
    Unknown (Integer.MIN_VALUE, "Unknown");

    private int value;
    private String name;

    /**
     * A scan by code, so 1 gives Enable and 0 or 3 gives Unknown.
     */
    public static IonSoamEnableType fromInteger ( int _value ) {
        for (IonSoamEnableType i : IonSoamEnableType.values()) {
            if (i.value == _value)
                return i;
        }
        return Unknown;
    }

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

    IonSoamEnableType (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
