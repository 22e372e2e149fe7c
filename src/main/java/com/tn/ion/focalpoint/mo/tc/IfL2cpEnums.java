/*
 * Turns integer codes 1 and 2 into Pass and Discard; every other code becomes notApplicable.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IfL2cpEnums {
    Pass (1, "Pass"),
    Discard (2, "Discard"),
    notApplicable (3, "NotApplicable");

    private int value;
    private String name;

    /**
     * Uses an explicit switch with no lookup table, so 3, 0, negatives and any larger code all
     * land in the default branch and give notApplicable.
     */
    public static IfL2cpEnums fromInteger (int _value ) {
        switch(_value) {
            case 1: return Pass;
            case 2: return Discard;
            default:
                return notApplicable;
        }
    }

    @Override
    public String toString () {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    IfL2cpEnums(int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
