/*
 * Lazily created singleton whose createSnmpExecuter picks the V1, V2 or V3 implementation from the
 * parameter's concrete type.
 */
package com.tn.refactoring.snmp;

public class SnmpExecuterFactory
{
    private static SnmpExecuterFactory instance = null;
    
    private SnmpExecuterFactory()
    {
    }
    
    public static synchronized SnmpExecuterFactory getInstance()
    {
        if (instance==null) instance = new SnmpExecuterFactory();
        return instance;
    }
    
    public SnmpExecuter createSnmpExecuter(SnmpConnParam connParam)
    {
        if ( connParam instanceof SnmpConnParamV1 ) {
            return new SnmpExecuterImplV1((SnmpConnParamV1)connParam);
            
        } else if ( connParam instanceof SnmpConnParamV2 ) {
            return new SnmpExecuterImplV2((SnmpConnParamV2)connParam);
            
        } else if ( connParam instanceof SnmpConnParamV3 ) {
            return new SnmpExecuterImplV3((SnmpConnParamV3)connParam);
        }
        // Any other SnmpConnParam type yields null, and so does null itself, since instanceof is
        // false for null.
        return null;
    }
    
}
