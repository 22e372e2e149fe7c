/*
 * Maps integer name-format codes to constants displayed as "ICC" or "ASCII String", with Unknown
 * as the fallback.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonSoamMegNameFormat {
    BasedICCFormat (1, "ICC"),
    AsciString (2, "ASCII String"),
    Unknown (Integer.MIN_VALUE, "Unknown");

    private int value;
    private String name;

    /**
     * Compares codes one by one; only 1 and 2 resolve to real formats. Every other value,
     * including Integer.MIN_VALUE (the sentinel's own code), returns Unknown.
     */
    public static IonSoamMegNameFormat fromInteger ( int _value ) {
        for (IonSoamMegNameFormat i : IonSoamMegNameFormat.values()) {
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

    IonSoamMegNameFormat (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
