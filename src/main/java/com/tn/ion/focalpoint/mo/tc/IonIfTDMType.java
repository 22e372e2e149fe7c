/*
 * Maps integer interface-type codes to constants with display names; STS1 is displayed as "STS-1".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMType {

    Unknown (0, "Unknown"),
    T1 (1, "T1"),
    E1 (2, "E1"),
    J1 (3, "J1"),
    DS3 (4, "DS3"),
    E3 (5, "E3"),
    STS1 (6, "STS-1");

    private int value;
    private String name;

    /**
     * Returns the constant whose code matches the input; for example, 6 gives STS1, while 7 or any
     * negative value falls back to Unknown, as does 0.
     */
    public static IonIfTDMType fromInteger ( int _value ) {
        for (IonIfTDMType i : IonIfTDMType.values()) {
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

    IonIfTDMType (int _value, String _name) {
        value = _value;
        name = _name;
    }
}
