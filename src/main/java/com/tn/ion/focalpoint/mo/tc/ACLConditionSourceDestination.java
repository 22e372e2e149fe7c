/*
 * Maps integer codes to the source or destination side of an ACL condition. Each constant holds
 * its code and the display name that toString returns.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum ACLConditionSourceDestination {

    Source(1, "Source"), Destination(2, "Destination");

    /**
     * Only 1 maps to Source. Any other value, valid or not, yields Destination, so there is no
     * separate result for an unrecognised code.
     */
    public static ACLConditionSourceDestination fromInteger(int value) {
        switch (value) {
        case 1:
            return Source;
        default:
            return Destination;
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

    ACLConditionSourceDestination(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
