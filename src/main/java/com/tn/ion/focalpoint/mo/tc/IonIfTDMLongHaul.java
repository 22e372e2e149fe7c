/*
 * Translates integer yes/no codes into constants with display names, treating anything
 * unrecognised as NotApplicable.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMLongHaul {

    Yes (1, "Yes"),
    No (2, "No"),
    NotApplicable (3, "NotApplicable");

    private int value;
    private String name;

    /**
     * Linear search by code: 1 gives Yes, 2 gives No, and 3 or any other value gives
     * NotApplicable.
     */
    public static IonIfTDMLongHaul fromInteger ( int _value ) {
        for (IonIfTDMLongHaul i : IonIfTDMLongHaul.values()) {
            if (i.value == _value)
                return i;
        }
        return NotApplicable;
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

    IonIfTDMLongHaul (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
