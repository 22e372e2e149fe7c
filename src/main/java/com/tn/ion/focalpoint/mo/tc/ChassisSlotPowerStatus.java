/*
 * Maps integer codes to the chassis slot power states On, Off and Reset, with Unknown for codes
 * that match none of them.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum ChassisSlotPowerStatus {

    On(1, "On"), Off(2, "Off"), Reset(3, "Reset"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Compares the argument with each constant's code. Unknown's code is Integer.MIN_VALUE, so
     * that value resolves to Unknown by a direct match.
     */
    public static ChassisSlotPowerStatus fromInteger(int value) {
        for (ChassisSlotPowerStatus v : values()) {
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

    ChassisSlotPowerStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
