/*
 * Converts integer alarm-signal codes into Alarm or Normal, with Unknown returned for every other
 * code.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMAlarmIndicationSignal {
    Alarm (1, "Alarm"),
    Normal (2, "Normal"),
    /**
     * Integer.MIN_VALUE marks the sentinel so that it cannot collide with the real codes 1 and 2.
     */
    Unknown (Integer.MIN_VALUE, "Unknown");

    private int value;
    private String name;

    /**
     * Scans the constants by code; for example, 2 gives Normal, while 0 or 3 gives Unknown.
     */
    public static IonIfTDMAlarmIndicationSignal fromInteger ( int _value ) {
        for (IonIfTDMAlarmIndicationSignal i : IonIfTDMAlarmIndicationSignal.values()) {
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

    IonIfTDMAlarmIndicationSignal(int _value, String _name ) {
        this.value = _value;
        this.name = _name;
    }
}
