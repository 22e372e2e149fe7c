/*
 * Maps integer format codes to constants with display names; any unmatched code falls back to
 * NotApplicable.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMAISFormat {
    Allones  (1, "All Ones"),
    Blue (2,"Blue"),
    NotApplicable (3, "NotApplicable");

    private int value;
    private String name;

    /**
     * Linear scan over the three codes: 1 gives Allones ("All Ones"), 3 or any unrecognised code
     * such as 0 gives NotApplicable.
     */
    public static IonIfTDMAISFormat fromInteger ( int _value ) {
        for (IonIfTDMAISFormat i : IonIfTDMAISFormat.values()) {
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

    IonIfTDMAISFormat (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
