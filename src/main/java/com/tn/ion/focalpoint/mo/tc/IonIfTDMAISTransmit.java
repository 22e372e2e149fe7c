/*
 * Translates integer transmit-setting codes into constants whose display names are "Enabled",
 * "Disabled" or "notApplicable".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMAISTransmit {
    Enable  (1, "Enabled"),
    Disable (2,"Disabled"),
    NotApplicable (3, "notApplicable");

    private int value;
    private String name;

    /**
     * Returns the constant whose code equals the input; codes other than 1, 2 and 3 fall back to
     * NotApplicable, so 0 and 3 give the same result.
     */
    public static IonIfTDMAISTransmit fromInteger ( int _value ) {
        for (IonIfTDMAISTransmit i : IonIfTDMAISTransmit.values()) {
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

    IonIfTDMAISTransmit (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
