/*
 * Shared SNMP constants and small lookups: RowStatus and TruthValue codes, version and transport
 * identifiers, SNMPv3 security levels, models and auth/priv protocol OIDs, display lists for
 * choosers, and result codes with their names. The validators return false rather than throwing.
 * The name lookups fall back to an "unknown" string, except getSNMPRespDesc, which returns null.
 * The validators and name lookups compare against these same numeric values, so a change to one
 * must be matched in the others.
 */
package com.tn.refactoring.snmp;

public class SnmpConstants
{
    // see RowStatus in SNMPv2-TC
    public static final byte ROWSTATUS_ACTIVE          = 1;
    public static final byte ROWSTATUS_NOT_IN_SERVICE  = 2;
    public static final byte ROWSTATUS_NOT_READY       = 3;
    public static final byte ROWSTATUS_CREATE_AND_GO   = 4;
    public static final byte ROWSTATUS_CREATE_AND_WAIT = 5;
    public static final byte ROWSTATUS_DESTROY         = 6;
    
    /**
     * TruthValue-style encoding: true is 1 and false is 2, so 0 is neither and must not be read as
     * false.
     */
    public static final int SNMP_FALSE 	      = 2;
    public static final int SNMP_TRUE 	      = 1;
    
    /**
     * SNMP_VERSION_2C is 1 and SNMP_VERSION_2 is 2, so numeric order does not follow name order;
     * compare against these constants rather than literals.
     */
    public static final int  SNMP_VERSION_1   = 0;
    public static final int  SNMP_VERSION_2C  = 1;
    public static final int  SNMP_VERSION_2   = 2;
    public static final int  SNMP_VERSION_3   = 3;
    
    /**
     * isLegalSNMPProtocol matches these names without regard to case, so "UDP" is accepted too.
     */
    public static final String SNMP_PROTOCOL_UDP = "udp";
    public static final String SNMP_PROTOCOL_TCP = "tcp";
    
    /**
     * Maps a version code to a short label, e.g. 1 gives "v2C" and 2 gives "v2"; any other code,
     * such as 4, gives "vUnknown".
     */
    public static String getSNMPVersionName(int version)
    {
        if (version==SNMP_VERSION_1)  return "v1";
        if (version==SNMP_VERSION_2)  return "v2";
        if (version==SNMP_VERSION_2C) return "v2C";
        if (version==SNMP_VERSION_3)  return "v3";
        return "vUnknown";
    }
    
    public static boolean isLegalSNMPProtocol(String snmpProtocol)
    {
        // Null is rejected first so that equalsIgnoreCase is never called on null.
        if (snmpProtocol==null) return false;
        if (!snmpProtocol.equalsIgnoreCase(SnmpConstants.SNMP_PROTOCOL_UDP) &&
            !snmpProtocol.equalsIgnoreCase(SnmpConstants.SNMP_PROTOCOL_TCP)) return false;
        return true;
    }
    
    public static boolean isLegalSNMPVersion(int snmpVersion)
    {
        // Only the four codes 0 to 3 pass; -1 or 4 fail.
        if (snmpVersion != SNMP_VERSION_1  &&
            snmpVersion != SNMP_VERSION_2  &&
            snmpVersion != SNMP_VERSION_2C &&
            snmpVersion != SNMP_VERSION_3) return false;
        return true;
    }
    
    // security levels: 1 = noAuth/noPriv, 2 = auth/noPriv, 3 = auth/priv
    public static boolean isLegalSNMPv3SecLevel(int secLevel)
    {
        // Accepts exactly 1, 2 or 3; 0 and every other value are rejected.
        if (secLevel != 1 &&
            secLevel != 2 &&
            secLevel != 3)  return false;
        return true;
    }
    
    public static String getSNMPV3SecurityLevelName(int seclevel)
    {
        // Uses the same numbering as isLegalSNMPv3SecLevel, so every level that passes that check
        // has a name here.
        if (seclevel==1) return "noAuth,noPriv";
        if (seclevel==2) return "auth,noPriv";
        if (seclevel==3) return "auth,priv";
        return "unknownSecurityLevel";
    }
    
    // SNMPv3 requires the USM security model (3)
    public static boolean isLegalSNMPv3SecurityModel(int snmpversion, int secModel)
    {
        // Only version 3 is constrained: any model passes for the other versions, e.g. (1, 0) is
        // legal and (3, 0) is not.
        if (snmpversion==SNMP_VERSION_3 && 
            secModel!=3) return false;
        return true;
    }
    
    public static String getSNMPV3SecurityModelName(int seclevel)
    {
        // Maps model numbers 0 to 3 although the parameter is called seclevel; 3 gives "usm", the
        // only model that isLegalSNMPv3SecurityModel allows with version 3.
        if (seclevel==0) return "any";
        if (seclevel==1) return "snmpV1";
        if (seclevel==2) return "snmpV2c";
        if (seclevel==3) return "usm";
        return "unknownSecurityModel";
    }
    
    public static final String SNMP_PROTOCOL_ITEMS[]              = { "udp", "tcp"  };
    /**
     * Each label shows its code in parentheses; there is no entry for SNMP_VERSION_2, so a list
     * position is not the version code (index 2 is code 3).
     */
    public static final String SNMP_VERSION_ITEMS[]               = { "version 1(0)", "version 2c(1)", "version 3(3)" };
    public static final String SNMP_SECURITY_LEVEL_ITEMS[]        = { "No Auth, No Priv", "Auth, No Priv" , "Auth, Priv" };
    public static final String SNMP_SECURITY_MODEL_ITEMS[]        = { "Any", "SNMP v1", "SNMP v2C", "USM" };
    public static final String SNMP_AUTH_PROTOCOL_ITEMS[]         = { "No Authentication", "HMAC MD5", "HMAC SHA" };
    public static final String SNMP_PRIV_PROTOCOL_ITEMS[]         = { "No Privacy", "DES", "AES128" };
    
    /**
     * Protocol identifiers are kept as dotted strings with a leading dot, not as OID objects.
     */
    public static final String SNMP_V3_AUTH_PROTOCOL_NO_AUTH = ".1.3.6.1.6.3.10.1.1.1";
    public static final String SNMP_V3_AUTH_PROTOCOL_MD5     = ".1.3.6.1.6.3.10.1.1.2";
    public static final String SNMP_V3_AUTH_PROTOCOL_SHA     = ".1.3.6.1.6.3.10.1.1.3";
    
    public static final String SNMP_V3_PRIV_PROTOCOL_NO_PRIV = ".1.3.6.1.6.3.10.1.2.1";
    public static final String SNMP_V3_PRIV_PROTOCOL_DES     = ".1.3.6.1.6.3.10.1.2.2";
    public static final String SNMP_V3_PRIV_PROTOCOL_AES128  = ".1.3.6.1.6.3.10.1.2.4";
    
    /**
     * Negative, so these two cannot clash with the non-negative error-status codes below.
     */
    public static final int SNMP_RESP_NEXT_MISMATCH   = -2;
    public static final int SNMP_RESP_TIMEOUT         = -1;
    
    /**
     * Codes 0 to 18 follow the numeric order of SNMP PDU error-status values.
     */
    public static final int SNMP_RESP_OK                    = 0;
    public static final int SNMP_RESP_PDU_Too_BIG          = 1; 
    public static final int SNMP_RESP_No_SUCH_NAME         = 2; 
    public static final int SNMP_RESP_BAD_VALUE            = 3; 
    public static final int SNMP_RESP_READONLY             = 4;
    public static final int SNMP_RESP_BINDING_ERROR        = 5; 
    public static final int SNMP_RESP_NO_ACCESS            = 6; 
    public static final int SNMP_RESP_WRONG_TYPE           = 7; 
    public static final int SNMP_RESP_LENGTH_INCORRECT     = 8; 
    public static final int SNMP_RESP_WRONG_ENCODING       = 9; 
    public static final int SNMP_RESP_WRONG_VALUE          = 10; 
    public static final int SNMP_RESP_NO_CREATE            = 11; 
    public static final int SNMP_RESP_INCONSISTENT         = 12; 
    public static final int SNMP_RESP_UNAVAILABLE          = 13; 
    public static final int SNMP_RESP_COMMIT_FAIL          = 14; 
    public static final int SNMP_RESP_UNDO_FAIL            = 15; 
    public static final int SNMP_RESP_AUTHORIZATION_ERROR  = 16; 
    public static final int SNMP_RESP_NO_WRITE             = 17; 
    public static final int SNMP_RESP_WRONG_NAME           = 18;

    /**
     * Returns the constant's own name for each code from -2 to 18, e.g. -1 gives
     * "SNMP_RESP_TIMEOUT". Any other code, such as 19, gives null rather than a placeholder, so
     * callers that print the result should check for null.
     */
    public static String getSNMPRespDesc(int result)
    {
        switch (result)
        {
        case SnmpConstants.SNMP_RESP_NEXT_MISMATCH:
            return "SNMP_RESP_NEXT_MISMATCH";
        case SnmpConstants.SNMP_RESP_TIMEOUT:
            return "SNMP_RESP_TIMEOUT";
            
        case SnmpConstants.SNMP_RESP_OK:
            return "SNMP_RESP_OK";
        case SnmpConstants.SNMP_RESP_PDU_Too_BIG:
            return "SNMP_RESP_PDU_Too_BIG";
        case SnmpConstants.SNMP_RESP_No_SUCH_NAME:
            return "SNMP_RESP_No_SUCH_NAME";
        case SnmpConstants.SNMP_RESP_BAD_VALUE:
            return "SNMP_RESP_BAD_VALUE";
        case SnmpConstants.SNMP_RESP_READONLY:
            return "SNMP_RESP_READONLY";
        case SnmpConstants.SNMP_RESP_BINDING_ERROR:
            return "SNMP_RESP_BINDING_ERROR";
        case SnmpConstants.SNMP_RESP_NO_ACCESS:
            return "SNMP_RESP_NO_ACCESS";
        case SnmpConstants.SNMP_RESP_WRONG_TYPE:
            return "SNMP_RESP_WRONG_TYPE";
        case SnmpConstants.SNMP_RESP_LENGTH_INCORRECT:
            return "SNMP_RESP_LENGTH_INCORRECT";
        case SnmpConstants.SNMP_RESP_WRONG_ENCODING:
            return "SNMP_RESP_WRONG_ENCODING";
        case SnmpConstants.SNMP_RESP_WRONG_VALUE:
            return "SNMP_RESP_WRONG_VALUE";
        case SnmpConstants.SNMP_RESP_NO_CREATE:
            return "SNMP_RESP_NO_CREATE";
        case SnmpConstants.SNMP_RESP_INCONSISTENT:
            return "SNMP_RESP_INCONSISTENT";
        case SnmpConstants.SNMP_RESP_UNAVAILABLE:
            return "SNMP_RESP_UNAVAILABLE";
        case SnmpConstants.SNMP_RESP_COMMIT_FAIL:
            return "SNMP_RESP_COMMIT_FAIL";
        case SnmpConstants.SNMP_RESP_UNDO_FAIL:
            return "SNMP_RESP_UNDO_FAIL";
        case SnmpConstants.SNMP_RESP_AUTHORIZATION_ERROR:
            return "SNMP_RESP_AUTHORIZATION_ERROR";
        case SnmpConstants.SNMP_RESP_NO_WRITE:
            return "SNMP_RESP_NO_WRITE";
        case SnmpConstants.SNMP_RESP_WRONG_NAME:
            return "SNMP_RESP_WRONG_NAME";
            
        default: return null;
        }
    }
}
