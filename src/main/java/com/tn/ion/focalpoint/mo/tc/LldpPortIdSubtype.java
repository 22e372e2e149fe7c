/*
 * Maps integer port-ID subtype codes 1 to 7 to constants, falling back to Unknown. The numbering
 * differs from the chassis subtypes, for example MacAddress is 3 here but 4 there.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum LldpPortIdSubtype {
    InterfaceAlias (1),
    PortComponent (2),
    MacAddress (3),
    NetworkAddress (4),
    InterfaceName (5),
    AgentCircuitId (6),
    Local (7),
    Unknown (Integer.MIN_VALUE);

    private int value;

    /**
     * Returns the matching constant by code; 6 gives AgentCircuitId, and any value outside 1 to 7
     * gives Unknown.
     */
    public static LldpPortIdSubtype fromInteger(int _value) {
        for (LldpPortIdSubtype i : LldpPortIdSubtype.values()) {
            if (i.value == _value)
                return i;
        }
        return Unknown;
    }
    public int getValue () { return value; }

    LldpPortIdSubtype(int _value) {
        this.value = _value;
    }
}
