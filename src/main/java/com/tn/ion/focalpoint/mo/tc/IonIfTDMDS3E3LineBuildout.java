/*
 * Maps integer line-buildout codes to constants whose display names are lowercase words, with
 * Unknown as both code 0 and the fallback.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMDS3E3LineBuildout {
    Unknown (0, "unknown"),
    Boost (1, "boost"),
    Normal (2, "normal");

    private int value;
    private String name;

    /**
     * Returns the constant with the matching code; inputs outside 0 to 2 produce Unknown, the same
     * result as an explicit 0.
     */
    public static IonIfTDMDS3E3LineBuildout fromInteger ( int _value ) {
        for (IonIfTDMDS3E3LineBuildout i : IonIfTDMDS3E3LineBuildout.values()) {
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

    IonIfTDMDS3E3LineBuildout (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
