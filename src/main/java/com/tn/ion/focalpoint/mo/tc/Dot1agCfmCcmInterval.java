/*
 * Maps integer codes to CFM continuity-check intervals, from code 0 (Invalid) through 7 (10
 * minutes). Each constant carries a readable label.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum Dot1agCfmCcmInterval {

    IntervalInvalid(0, "Invalid"), Interval300Hz(1, "300Hz"), Interval10ms(2, "10 milliseconds"), Interval100ms(3,
            "100 milliseconds"), Interval1s(4, "1 second"), Interval10s(5, "10 seconds"), Interval1min(6,
                    "1 minute"), Interval10min(7, "10 minutes"), Unknown(Integer.MIN_VALUE, "Unknown");

    /**
     * Looks up by exact code. 0 yields IntervalInvalid, which is a real constant distinct from
     * Unknown. Unmatched codes such as 8 or -1 yield Unknown.
     */
    public static Dot1agCfmCcmInterval fromInteger(int value) {
        for (Dot1agCfmCcmInterval v : values()) {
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

    Dot1agCfmCcmInterval(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
