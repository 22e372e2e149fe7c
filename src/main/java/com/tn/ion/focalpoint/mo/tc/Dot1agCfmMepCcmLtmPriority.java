package com.tn.ion.focalpoint.mo.tc;

/**
 *
 * This Type defines the CCM/LTM Priority of a Maintenance End Point.
 */
public enum Dot1agCfmMepCcmLtmPriority {

    /**
     * Priorities use the codes 0 to 7, matching their names. Unknown holds Integer.MIN_VALUE and
     * is also a member.
     */
    Priority0(0, "Priority 0"), Priority1(1, "Priority 1"), Priority2(2, "Priority 2"), Priority3(3, "Priority 3"),
    Priority4(4, "Priority 4"), Priority5(5, "Priority 5"), Priority6(6, "Priority 6"), Priority7(7, "Priority 7"),
    Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     *
     * This Method returns Dot1agCfmMepCcmLtmPriority enumerator with the specified value.
     *
     * @param value The specified value for searching Dot1agCfmMepCcmLtmPriority.
     * @return The Dot1agCfmMepCcmLtmPriority enumerator with the specified value or the Dot1agCfmMepCcmLtmPriority.Unknown if
     * not exist.
     */
    public static Dot1agCfmMepCcmLtmPriority fromInteger(int value) {
        // For example, 7 returns Priority7, while 8 or -1 return Unknown.
        for (Dot1agCfmMepCcmLtmPriority v : values()) {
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
        return getName();
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    Dot1agCfmMepCcmLtmPriority(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * This returns every constant, including Unknown, in declaration order. values() gives a new
     * array on each call, so changing the result does not affect the enum.
     */
    public static Dot1agCfmMepCcmLtmPriority[] listItems() {
        return values();
    }
}
