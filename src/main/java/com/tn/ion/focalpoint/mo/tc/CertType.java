/*
 * Maps integer codes to certificate kinds, each with a code and a display label.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum CertType {

    SelfCertificated(1, "Self Certificated"), Authorized(2, "Authorized");

    /**
     * Only 2 maps to Authorized. Every other value, including unrecognised codes, falls back to
     * SelfCertificated.
     */
    public static CertType fromInteger(int value) {
        switch (value) {
        case 2:
            return Authorized;
        default:
            return SelfCertificated;
        }
    }

    private int v_int;
    private String name;

    @Override
    public String toString() {
        return name;
    }

    public int getValue() {
        return v_int;
    }

    public String getName() {
        return name;
    }

    CertType(int value, String name) {
        this.v_int = value;
        this.name = name;
    }
}
