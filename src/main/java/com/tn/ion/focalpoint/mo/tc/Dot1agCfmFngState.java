/*
 * Maps integer codes 1 to 5 to FNG states, with Unknown as the fallback. Each label matches its
 * constant name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmFngState {

    Reset(1, "Reset"), Defect(2, "Defect"), ReportDefect(3, "ReportDefect"), DefectReported(4,
            "DefectReported"), DefectClearing(5, "DefectClearing"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Returns the constant whose code matches. For example, 4 gives DefectReported, and 0 or 6
     * gives Unknown.
     */
    public static Dot1agCfmFngState fromInteger(int value) {
        for (Dot1agCfmFngState v : values()) {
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

    Dot1agCfmFngState(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
