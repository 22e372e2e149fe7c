/*
 * Maps integer hardware-class codes 1 to 12 to constants with display names. Unknown is a real
 * code (2) and also the fallback for unmatched codes, so a caller cannot tell an explicit 2 from
 * an out-of-range value.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum  PhysicalClass {
    Other (1, "Other"),
    Unknown (2, "Unknown"),
    Chassis (3, "Chassis"),
    Backplane (4, "Backplane"),
    Container (5, "Container"),
    PowerSupply (6, "PowerSupply"),
    Fan (7, "Fan"),
    Sensor (8, "Sensor"),
    Module (9, "Module"),
    Port (10, "Port"),
    Stack (11, "Stack"),
    Cpu (12, "Cpu");

    private int value;
    private String name;

    /**
     * Compares codes in declaration order; for example, 1 gives Other, while both 2 and 13 give
     * Unknown.
     */
    public static PhysicalClass fromInteger ( int _value ) {
        for (PhysicalClass i : PhysicalClass.values()) {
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

    PhysicalClass(int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
