/*
 * Maps integer codes 0 to 7 to CFM interface status values. Unlike the other fallback constants in
 * these files, Unknown here is an ordinary code (4), not Integer.MIN_VALUE.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmInterfaceStatus {

    NoInterfaceStatusTLV(0, "No Interface Status"), Up(1, "Up"), Down(2, "Down"), Testing(3, "Testing"), Unknown(4,
            "Unknown"), Dormant(5, "Dormant"), NotPresent(6, "Not Present"), LowerLayerDown(7, "Lower Layer Down");

    /**
     * Unmatched codes such as 8 or -1 return Unknown, the same constant that code 4 returns. The
     * two cases therefore cannot be told apart from the result.
     */
    public static Dot1agCfmInterfaceStatus fromInteger(int value) {
        for (Dot1agCfmInterfaceStatus v : values()) {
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

    Dot1agCfmInterfaceStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
