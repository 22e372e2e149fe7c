/*
 * Maps integer chassis-ID subtype codes 1 to 7 to constants. There is no display name, so toString
 * yields the constant identifier, and any unmatched code becomes Unknown.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum LldpChassisIdSubtype {
    ChassisComponent (1),
    InterfaceAlias (2),
    PortComponent (3),
    MacAddress (4),
    NetworkAddress (5),
    InterfaceName (6),
    Local (7),
    Unknown (Integer.MIN_VALUE);

    private int value;

    public final int getValue() {
        return value;
    }

    /**
     * Scans by code, so 4 gives MacAddress and 0 or 8 gives Unknown.
     */
    public static LldpChassisIdSubtype fromInteger(int _value) {
        for (LldpChassisIdSubtype i : LldpChassisIdSubtype.values()) {
            if (i.value == _value)
                return i;
        }
        return Unknown;
    }

    LldpChassisIdSubtype(int _value) {
        this.value = _value;
    }
}
