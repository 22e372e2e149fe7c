/*
 * Maps integer address-type codes to constants with display names, with Unknown as the fallback.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum InetAddressType {
    Unknown (0, "Unknown"),
    IPv4 (1, "IPv4"),
    IPv6 (2, "IPv6"),
    IPv4z (3, "IPv4z"),
    IPv6z (4, "IPv6z"),
    DNS (16, "DNS");

    private int value;
    private String name;

    /**
     * Compares each constant's code in turn; the codes have gaps (DNS is 16), so an input such as
     * 5 matches nothing and returns Unknown, the same result as an explicit 0.
     */
    public static InetAddressType fromInteger ( int _value) {
        for (InetAddressType i : InetAddressType.values()) {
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

    InetAddressType(int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
