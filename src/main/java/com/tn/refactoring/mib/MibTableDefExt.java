/*
 * Declares table-column MIB definitions as shared constants, each with Integer32 syntax, no
 * default value and not scalar. Because the constructor is private, these constants are the only
 * instances of this class.
 */
package com.tn.refactoring.mib;

import org.snmp4j.smi.Integer32;

public class MibTableDefExt extends MibTableDef {


    public static final MibDef ionPsAlOperMode = new MibTableDefExt("ionPsAlOperMode",
            "1.3.6.1.4.1.868.2.5.3.1.1.60.1.1.1", Integer32.class, null, false, false);
    
    public static final MibDef ionPsAlCfgOperMode = new MibTableDefExt("ionPsAlCfgOperMode",
            "1.3.6.1.4.1.868.2.5.3.1.1.60.1.1.2", Integer32.class, null, false, false);
    
    /**
     * This is the only constant here marked as a table index, which the other columns in its table
     * are keyed by.
     */
    public static final MibDef ionPsAlIndex = new MibTableDefExt("ionPsAlIndex",
            "1.3.6.1.4.1.868.2.5.3.1.1.60.2.1.1", Integer32.class, null, false, true);
    
    public static final MibDef ionPsAlFanSpeedCtlMode = new MibTableDefExt("ionPsAlFanSpeedCtlMode",
            "1.3.6.1.4.1.868.2.5.3.1.1.60.2.1.2", Integer32.class, null, false, false);
    
    public static final MibDef ionPsAlFanSpeedValue = new MibTableDefExt("ionPsAlFanSpeedValue",
            "1.3.6.1.4.1.868.2.5.3.1.1.60.2.1.3", Integer32.class, null, false, false);
    
    /**
     * Passes every argument straight to the parent constructor, which stores them unchanged.
     */
    private MibTableDefExt(String name, String oid,
            Class baseSyntax, Object defaultValue, boolean isScalar,
            boolean isIndex) {
        super(name, oid, baseSyntax, defaultValue, isScalar, isIndex);
    }

}
