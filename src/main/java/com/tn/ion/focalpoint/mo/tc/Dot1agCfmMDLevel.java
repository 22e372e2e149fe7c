package com.tn.ion.focalpoint.mo.tc;

/**
 *
 * This Type defines the CFM Maintenance Domain Level.
 */
public enum Dot1agCfmMDLevel {

    /**
     * Levels use the codes 0 to 7, matching their names. Unknown holds Integer.MIN_VALUE.
     */
    Level0(0, "Level 0"), Level1(1, "Level 1"), Level2(2, "Level 2"), Level3(3, "Level 3"), Level4(4, "Level 4"), Level5(
            5, "Level 5"), Level6(6, "Level 6"), Level7(7, "Level 7"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     *
     * This Method returns Dot1agCfmMDLevel enumerator with the specified value.
     *
     * @param value The specified value for searching Dot1agCfmMDLevel enumerator to return.
     * @return The Dot1agCfmMDLevel enumerator with the specified value or the Dot1agCfmMDLevel.Unknown if
     * not exist.
     */
    public static Dot1agCfmMDLevel fromInteger(int value) {
        // This is a linear search. For example, 3 returns Level3 and 8 returns Unknown.
        for (Dot1agCfmMDLevel v : values()) {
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
        // This goes through getName(), so an override of getName() would also change the text
        // shown here.
        return getName();
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    Dot1agCfmMDLevel(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
