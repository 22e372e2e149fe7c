/*
 * Maps integer codes to the two ACL condition operations. Each constant carries its code and a
 * display name, and toString returns that name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum ACLConditionOperation {

    Equal(1, "Equal"), NotEqual(2, "NotEqual");

    /**
     * Code 1 gives Equal. Every other value falls back to NotEqual, including 2, 0 and negatives.
     */
    public static ACLConditionOperation fromInteger(int value) {
        switch (value) {
        case 1:
            return Equal;
        default:
            return NotEqual;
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

    ACLConditionOperation(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
