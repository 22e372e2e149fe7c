/*
 * Maps integer codes to AIS transmit intervals. Each constant holds its code and a readable label,
 * which toString returns.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum AISTransmitInterval {

    Interval1s(1, "1 Second"), Interval1min(2, "1 Minute"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Searches values() one by one: 1 gives Interval1s, 2 gives Interval1min, and any unmatched
     * code gives Unknown.
     */
    public static AISTransmitInterval fromInteger(int value) {
        for (AISTransmitInterval v : values()) {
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

    AISTransmitInterval(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
