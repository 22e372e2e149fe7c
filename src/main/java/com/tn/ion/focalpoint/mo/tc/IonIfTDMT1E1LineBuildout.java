/*
 * Maps integer buildout codes 1 to 12 to constants whose display strings differ in form from the
 * constant names. Code 0 and any unmatched code resolve to Unknown. toString and getName return
 * that display string, and getValue returns the integer code.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IonIfTDMT1E1LineBuildout {
    Unknown (0, "unknown"),
    /**
     * In these identifiers an underscore stands for a hyphen or dot in the display string, and "m"
     * in the T1LH names appears as "m" there too. For example, E12_37V75ohm prints as
     * "e12-37V75ohm" and T1LH_m7_5dB prints as "t1LH-m7-5dB".
     */
    E13_0V120ohm (1, "e13-0V120ohm"),
    E12_37V75ohm (2, "e12-37V75ohm"),
    T1SH_DSX_0_133ANSIT1403 (3, "t1SH-DSX-0-133ANSIT1403"),
    T1SH_DSX_133_266 (4, "t1SH-DSX-133-266"),
    T1SH_DSX_266_399 (5, "t1SH-DSX-266-399"),
    T1SH_DSX_399_533 (6, "t1SH-DSX-399-533"),
    T1SH_DSX_533_655 (7, "t1SH-DSX-533-655"),
    T1SH_DSX_6V (8,"t1SH-DSX-6V"),
    T1LH_0dB (9, "t1LH-0dB"),
    T1LH_m7_5dB (10, "t1LH-m7-5dB"),
    T1LH_m15dB (11, "t1LH-m15dB"),
    T1LH_m22_5dB (12, "t1LH-m22-5dB");

    private int value;
    private String name;

    /**
     * Walks the constants in order and returns the one whose code equals the input; for example, 9
     * gives T1LH_0dB, and 13 or a negative value gives Unknown.
     */
    public static IonIfTDMT1E1LineBuildout fromInteger ( int _value ) {
        for (IonIfTDMT1E1LineBuildout i : IonIfTDMT1E1LineBuildout.values()) {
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

    IonIfTDMT1E1LineBuildout (int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
