/*
 * Converts integer VLAN-tagging codes 1 to 4 into constants with short display names such as
 * "Ctag"; other codes map to Unknown.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonSoamVlanType {
    None (1, "None"),
    Ctagged (2, "Ctag"),
    Stagged (3, "Stag"),
    Doubletagged (4, "Doubletag"),
    Unknown (Integer.MIN_VALUE, "Unknown");

    private int value;
    private String name;

    /**
     * Returns the constant whose code matches; for example, 4 gives Doubletagged ("Doubletag"),
     * while 0 or 5 gives Unknown.
     */
    public static IonSoamVlanType fromInteger ( int _value ) {
        for (IonSoamVlanType i : IonSoamVlanType.values()) {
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

    IonSoamVlanType (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
