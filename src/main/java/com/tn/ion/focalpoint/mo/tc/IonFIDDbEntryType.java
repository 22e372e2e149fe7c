/*
 * Converts integer entry-type codes into constants with display names and falls back to Unknown
 * for any code outside 1 to 4.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonFIDDbEntryType {

    Static (1, "Static"),
    StaticNRL (2, "StaticNRL"),
    StaticPA (3, "StaticPA"),
    Dynamic (4, "Dynamic"),
    /**
     * Integer.MIN_VALUE keeps this sentinel's code clear of the real codes 1 to 4; its display
     * text is "Wrong State" rather than its constant name.
     */
    Unknown (Integer.MIN_VALUE, "Wrong State");

    private int value;
    private String name;

    /**
     * A code of 0 or 5 returns Unknown. Integer.MIN_VALUE also returns Unknown, but by matching
     * the sentinel directly.
     */
    public static IonFIDDbEntryType fromInteger ( int _value ) {
        for (IonFIDDbEntryType i : IonFIDDbEntryType.values()) {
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

    IonFIDDbEntryType (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
