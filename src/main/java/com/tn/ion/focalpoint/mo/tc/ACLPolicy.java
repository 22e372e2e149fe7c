/*
 * Maps integer codes to ACL policy actions. Each constant holds its code and a display name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum ACLPolicy {

    Accept(1, "Accept"), Drop(2, "Drop"), Trap(3, "Trap"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Codes 1, 2 and 3 give Accept, Drop and Trap. Any other value, including 0, gives Unknown,
     * whose own code is Integer.MIN_VALUE.
     */
    public static ACLPolicy fromInteger(int value) {
        switch (value) {
        case 1:
            return Accept;
        case 2:
            return Drop;
        case 3:
            return Trap;
        default:
            return Unknown;
        }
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

    ACLPolicy(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
