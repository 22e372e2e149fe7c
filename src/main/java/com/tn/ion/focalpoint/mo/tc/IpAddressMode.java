/*
 * Maps integer address-assignment codes to constants with display names, using NotApplicable for
 * code 0 and for any unmatched code.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IpAddressMode {

    NotApplicable (0, "NotApplicable"),
    DHCP (1, "DHCP"),
    STATIC (2, "Static"),
    BootP (3, "BootP");

    private int value;
    private String name;

    /**
     * Linear match on the code: 2 gives STATIC (displayed as "Static"), and 4 or -1 falls back to
     * NotApplicable.
     */
    public static IpAddressMode fromInteger ( int _value ) {
        for (IpAddressMode i : IpAddressMode.values()) {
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

    IpAddressMode (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
