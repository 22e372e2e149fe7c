/*
 * Defines a fixed catalogue of SNMP scalar objects as public static final MibDef constants. Each
 * constant pairs a name with a dotted OID string and one of three SNMP4J value classes:
 * OctetString, Integer32 or Gauge32. The private constructor only forwards its six arguments to
 * MibDef, so every instance lives in a field of this class and is built when the class is first
 * initialized, in the order the fields appear. Every entry passes null as the default value, true
 * as the scalar flag and false as the bIsInsig flag. The constants fall into standard MIB-2 and
 * SNMPv3 subtrees and two enterprise subtrees under 1.3.6.1.4.1.
 */
package com.tn.refactoring.mib;

import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

/**
 * Extends MibDef only to gain a constructor that callers cannot reach. The fields are declared
 * with the base type MibDef, so code that uses them depends on nothing specific to this subclass.
 * Adding a scalar means adding one more field here with a new name, OID and value class. Because
 * the constructor is private, no other class can create entries of this type.
 */
public class MibScalarDef extends MibDef{

    /**
     * Takes the display name, the object OID as dotted text, the SNMP4J class the value is held
     * in, a default value, the scalar flag and the bIsInsig flag. Nothing is checked here: a
     * malformed OID string or a null name reaches MibDef unchanged. Whatever MibDef does with them
     * happens during this class's static initialization, where an exception surfaces as an
     * ExceptionInInitializerError the first time any field is touched.
     */
    private MibScalarDef(String strMibName, String strOID, Class baseSyntaxClass, Object DefaultValue, boolean bIsScalar, boolean bIsInsig){
        // Argument order must match MibDef's constructor exactly. The two trailing booleans have
        // the same type, so swapping bIsScalar and bIsInsig in a new entry still compiles and goes
        // unnoticed. Java requires this super call to come first, so this class cannot adjust the
        // arguments before they are handed on.
        super(strMibName, strOID, baseSyntaxClass, DefaultValue, bIsScalar, bIsInsig);
    }
    
    /*************************************************************************************
     *****************************  RFC1213-MIB  *****************************************
     *************************************************************************************/
    
    public static final MibDef sysDescr 	= new MibScalarDef("sysDescr", "1.3.6.1.2.1.1.1", OctetString.class, null, true, false);
    /**
     * The RFC1213 system group lives under 1.3.6.1.2.1.1 with one arc per object, so sysDescr
     * above is .1.1 and this entry is .1.2. The OID strings stop at the object identifier: SNMP
     * reads a scalar's value at the object OID followed by .0, for example 1.3.6.1.2.1.1.5.0 for
     * sysName, and that suffix appears nowhere in this class.
     */
    public static final MibDef sysObjectID 	= new MibScalarDef("sysObjectID", "1.3.6.1.2.1.1.2", OctetString.class, null, true, false);
    /**
     * The value class recorded for each entry is one of three SNMP4J types. OctetString holds a
     * byte string. Integer32 holds a signed 32-bit int from -2147483648 to 2147483647. Gauge32
     * holds an unsigned 32-bit value from 0 to 4294967295, kept in a long.
     */
    public static final MibDef sysUpTime 	= new MibScalarDef("sysUpTime", "1.3.6.1.2.1.1.3", Gauge32.class, null, true, false);
    public static final MibDef sysContact 	= new MibScalarDef("sysContact", "1.3.6.1.2.1.1.4", OctetString.class, null, true, false);
    public static final MibDef sysName  	= new MibScalarDef("sysName", "1.3.6.1.2.1.1.5", OctetString.class, null, true, false);
    public static final MibDef sysLocation 	= new MibScalarDef("sysLocation", "1.3.6.1.2.1.1.6", OctetString.class, null, true, false);
    
    /**
     * No field is declared for arc .1.7 of the system group, so this entry follows sysLocation at
     * .1.6 directly. A lookup of 1.3.6.1.2.1.1.7 against these constants matches none of them.
     */
    public static final MibDef sysORLastChange          = new MibScalarDef("sysORLastChange", "1.3.6.1.2.1.1.8", Gauge32.class, null, true, false);
    
    /**
     * The interfaces group at 1.3.6.1.2.1.2 contributes only its count here. Its per-interface
     * data sits in a table, and every entry in this class is built with the scalar flag set.
     */
    public static final MibDef ifNumber                 = new MibScalarDef("ifNumber", "1.3.6.1.2.1.2.1", Integer32.class, null, true, false);
    
    /**
     * The ip group scalars run without a gap from 1.3.6.1.2.1.4.1 to .4.19. Three of them carry
     * settings or limits and are Integer32: ipForwarding, ipDefaultTTL and ipReasmTimeout. The
     * other sixteen are packet counters passed as Gauge32.
     */
    public static final MibDef ipForwarding             = new MibScalarDef("ipForwarding", "1.3.6.1.2.1.4.1", Integer32.class, null, true, false);
    public static final MibDef ipDefaultTTL             = new MibScalarDef("ipDefaultTTL", "1.3.6.1.2.1.4.2", Integer32.class, null, true, false);
    public static final MibDef ipInReceives             = new MibScalarDef("ipInReceives", "1.3.6.1.2.1.4.3", Gauge32.class, null, true, false);
    public static final MibDef ipInHdrErrors            = new MibScalarDef("ipInHdrErrors", "1.3.6.1.2.1.4.4", Gauge32.class, null, true, false);
    public static final MibDef ipInAddrErrors           = new MibScalarDef("ipInAddrErrors", "1.3.6.1.2.1.4.5", Gauge32.class, null, true, false);
    public static final MibDef ipForwDatagrams          = new MibScalarDef("ipForwDatagrams", "1.3.6.1.2.1.4.6", Gauge32.class, null, true, false);
    public static final MibDef ipInUnknownProtos        = new MibScalarDef("ipInUnknownProtos", "1.3.6.1.2.1.4.7", Gauge32.class, null, true, false);
    public static final MibDef ipInDiscards             = new MibScalarDef("ipInDiscards", "1.3.6.1.2.1.4.8", Gauge32.class, null, true, false);
    public static final MibDef ipInDelivers             = new MibScalarDef("ipInDelivers", "1.3.6.1.2.1.4.9", Gauge32.class, null, true, false);
    public static final MibDef ipOutRequests            = new MibScalarDef("ipOutRequests", "1.3.6.1.2.1.4.10", Gauge32.class, null, true, false);
    public static final MibDef ipOutDiscards            = new MibScalarDef("ipOutDiscards", "1.3.6.1.2.1.4.11", Gauge32.class, null, true, false);
    public static final MibDef ipOutNoRoutes            = new MibScalarDef("ipOutNoRoutes", "1.3.6.1.2.1.4.12", Gauge32.class, null, true, false);
    /**
     * Integer32 breaks the run of Gauge32 counters here. When copying a neighbouring line for a
     * new ip entry, check the class argument as well as the name and the arc.
     */
    public static final MibDef ipReasmTimeout           = new MibScalarDef("ipReasmTimeout", "1.3.6.1.2.1.4.13", Integer32.class, null, true, false);
    public static final MibDef ipReasmReqds             = new MibScalarDef("ipReasmReqds", "1.3.6.1.2.1.4.14", Gauge32.class, null, true, false);
    public static final MibDef ipReasmOKs               = new MibScalarDef("ipReasmOKs", "1.3.6.1.2.1.4.15", Gauge32.class, null, true, false);
    public static final MibDef ipReasmFails             = new MibScalarDef("ipReasmFails", "1.3.6.1.2.1.4.16", Gauge32.class, null, true, false);
    public static final MibDef ipFragOKs                = new MibScalarDef("ipFragOKs", "1.3.6.1.2.1.4.17", Gauge32.class, null, true, false);
    public static final MibDef ipFragFails              = new MibScalarDef("ipFragFails", "1.3.6.1.2.1.4.18", Gauge32.class, null, true, false);
    public static final MibDef ipFragCreates            = new MibScalarDef("ipFragCreates", "1.3.6.1.2.1.4.19", Gauge32.class, null, true, false);

    /**
     * The icmp group holds 26 Gauge32 counters at 1.3.6.1.2.1.5.1 through .5.26. Thirteen In
     * counters come first, then thirteen Out counters in the same order, so each Out counter sits
     * 13 arcs after its In twin. For example, icmpInEchos is .5.8 and icmpOutEchos is .5.21, since
     * 8 + 13 = 21.
     */
    public static final MibDef icmpInMsgs               = new MibScalarDef("icmpInMsgs", "1.3.6.1.2.1.5.1", Gauge32.class, null, true, false);
    public static final MibDef icmpInErrors             = new MibScalarDef("icmpInErrors", "1.3.6.1.2.1.5.2", Gauge32.class, null, true, false);
    public static final MibDef icmpInDestUnreachs       = new MibScalarDef("icmpInDestUnreachs", "1.3.6.1.2.1.5.3", Gauge32.class, null, true, false);
    public static final MibDef icmpInTimeExcds          = new MibScalarDef("icmpInTimeExcds", "1.3.6.1.2.1.5.4", Gauge32.class, null, true, false);
    public static final MibDef icmpInParmProbs          = new MibScalarDef("icmpInParmProbs", "1.3.6.1.2.1.5.5", Gauge32.class, null, true, false);
    public static final MibDef icmpInSrcQuenchs         = new MibScalarDef("icmpInSrcQuenchs", "1.3.6.1.2.1.5.6", Gauge32.class, null, true, false);
    public static final MibDef icmpInRedirects           = new MibScalarDef("icmpInRedirects", "1.3.6.1.2.1.5.7", Gauge32.class, null, true, false);
    public static final MibDef icmpInEchos              = new MibScalarDef("icmpInEchos", "1.3.6.1.2.1.5.8", Gauge32.class, null, true, false);
    public static final MibDef icmpInEchoReps           = new MibScalarDef("icmpInEchoReps", "1.3.6.1.2.1.5.9", Gauge32.class, null, true, false);
    public static final MibDef icmpInTimestamps         = new MibScalarDef("icmpInTimestamps", "1.3.6.1.2.1.5.10", Gauge32.class, null, true, false);
    public static final MibDef icmpInTimestampReps      = new MibScalarDef("icmpInTimestampReps", "1.3.6.1.2.1.5.11", Gauge32.class, null, true, false);
    public static final MibDef icmpInAddrMasks          = new MibScalarDef("icmpInAddrMasks", "1.3.6.1.2.1.5.12", Gauge32.class, null, true, false);
    public static final MibDef icmpInAddrMaskReps       = new MibScalarDef("icmpInAddrMaskReps", "1.3.6.1.2.1.5.13", Gauge32.class, null, true, false);
    /**
     * Start of the Out half: icmpOutMsgs at .5.14 pairs with icmpInMsgs at .5.1, following the
     * same plus-13 offset.
     */
    public static final MibDef icmpOutMsgs              = new MibScalarDef("icmpOutMsgs", "1.3.6.1.2.1.5.14", Gauge32.class, null, true, false);
    public static final MibDef icmpOutErrors            = new MibScalarDef("icmpOutErrors", "1.3.6.1.2.1.5.15", Gauge32.class, null, true, false);
    public static final MibDef icmpOutDestUnreachs      = new MibScalarDef("icmpOutDestUnreachs", "1.3.6.1.2.1.5.16", Gauge32.class, null, true, false);
    public static final MibDef icmpOutTimeExcds         = new MibScalarDef("icmpOutTimeExcds", "1.3.6.1.2.1.5.17", Gauge32.class, null, true, false);
    public static final MibDef icmpOutParmProbs         = new MibScalarDef("icmpOutParmProbs", "1.3.6.1.2.1.5.18", Gauge32.class, null, true, false);
    public static final MibDef icmpOutSrcQuenchs        = new MibScalarDef("icmpOutSrcQuenchs", "1.3.6.1.2.1.5.19", Gauge32.class, null, true, false);
    public static final MibDef icmpOutRedirects         = new MibScalarDef("icmpOutRedirects", "1.3.6.1.2.1.5.20", Gauge32.class, null, true, false);
    public static final MibDef icmpOutEchos             = new MibScalarDef("icmpOutEchos", "1.3.6.1.2.1.5.21", Gauge32.class, null, true, false);
    public static final MibDef icmpOutEchoReps          = new MibScalarDef("icmpOutEchoReps", "1.3.6.1.2.1.5.22", Gauge32.class, null, true, false);
    public static final MibDef icmpOutTimestamps        = new MibScalarDef("icmpOutTimestamps", "1.3.6.1.2.1.5.23", Gauge32.class, null, true, false);
    public static final MibDef icmpOutTimestampReps     = new MibScalarDef("icmpOutTimestampReps", "1.3.6.1.2.1.5.24", Gauge32.class, null, true, false);
    public static final MibDef icmpOutAddrMasks         = new MibScalarDef("icmpOutAddrMasks", "1.3.6.1.2.1.5.25", Gauge32.class, null, true, false);
    public static final MibDef icmpOutAddrMaskReps      = new MibScalarDef("icmpOutAddrMaskReps", "1.3.6.1.2.1.5.26", Gauge32.class, null, true, false);

    /**
     * The tcp group starts with four Integer32 settings at .6.1 to .6.4, then Gauge32 counters
     * from .6.5. The counters run to .6.12 and resume at .6.14, because arc .6.13 of this group is
     * the connection table and has no scalar entry.
     */
    public static final MibDef tcpRtoAlgorithm          = new MibScalarDef("tcpRtoAlgorithm", "1.3.6.1.2.1.6.1", Integer32.class, null, true, false);
    public static final MibDef tcpRtoMin                = new MibScalarDef("tcpRtoMin", "1.3.6.1.2.1.6.2", Integer32.class, null, true, false);
    public static final MibDef tcpRtoMax                = new MibScalarDef("tcpRtoMax", "1.3.6.1.2.1.6.3", Integer32.class, null, true, false);
    public static final MibDef tcpMaxConn               = new MibScalarDef("tcpMaxConn", "1.3.6.1.2.1.6.4", Integer32.class, null, true, false);
    public static final MibDef tcpActiveOpens           = new MibScalarDef("tcpActiveOpens", "1.3.6.1.2.1.6.5", Gauge32.class, null, true, false);
    public static final MibDef tcpPassiveOpens          = new MibScalarDef("tcpPassiveOpens", "1.3.6.1.2.1.6.6", Gauge32.class, null, true, false);
    public static final MibDef tcpAttemptFails          = new MibScalarDef("tcpAttemptFails", "1.3.6.1.2.1.6.7", Gauge32.class, null, true, false);
    public static final MibDef tcpEstabResets           = new MibScalarDef("tcpEstabResets", "1.3.6.1.2.1.6.8", Gauge32.class, null, true, false);
    public static final MibDef tcpCurrEstab             = new MibScalarDef("tcpCurrEstab", "1.3.6.1.2.1.6.9", Gauge32.class, null, true, false);
    public static final MibDef tcpInSegs                = new MibScalarDef("tcpInSegs", "1.3.6.1.2.1.6.10", Gauge32.class, null, true, false);
    public static final MibDef tcpOutSegs               = new MibScalarDef("tcpOutSegs", "1.3.6.1.2.1.6.11", Gauge32.class, null, true, false);
    public static final MibDef tcpRetransSegs           = new MibScalarDef("tcpRetransSegs", "1.3.6.1.2.1.6.12", Gauge32.class, null, true, false);
    public static final MibDef tcpInErrs                = new MibScalarDef("tcpInErrs", "1.3.6.1.2.1.6.14", Gauge32.class, null, true, false);
    public static final MibDef tcpOutRsts               = new MibScalarDef("tcpOutRsts", "1.3.6.1.2.1.6.15", Integer32.class, null, true, false);

    /**
     * These two sit at .6.17 and .6.18. No field here uses arc .6.16, so the tcp entries do not
     * form a continuous range after tcpOutRsts at .6.15.
     */
    public static final MibDef tcpHCInSegs              = new MibScalarDef("tcpHCInSegs", "1.3.6.1.2.1.6.17", Gauge32.class, null, true, false);
    public static final MibDef tcpHCOutSegs             = new MibScalarDef("tcpHCOutSegs", "1.3.6.1.2.1.6.18", Gauge32.class, null, true, false);

    /**
     * The udp group scalars take .7.1 to .7.4, all Gauge32. The group's listener table follows at
     * .7.5 and is not a scalar.
     */
    public static final MibDef udpInDatagrams           = new MibScalarDef("udpInDatagrams", "1.3.6.1.2.1.7.1", Gauge32.class, null, true, false);
    public static final MibDef udpNoPorts               = new MibScalarDef("udpNoPorts", "1.3.6.1.2.1.7.2", Gauge32.class, null, true, false);
    public static final MibDef udpInErrors              = new MibScalarDef("udpInErrors", "1.3.6.1.2.1.7.3", Gauge32.class, null, true, false);
    public static final MibDef udpOutDatagrams          = new MibScalarDef("udpOutDatagrams", "1.3.6.1.2.1.7.4", Gauge32.class, null, true, false);

    /**
     * rs232Number sits deeper than the other MIB-2 entries because it lives under the transmission
     * subtree 1.3.6.1.2.1.10, at arc .33 and then .1.
     */
    public static final MibDef rs232Number              = new MibScalarDef("rs232Number",   "1.3.6.1.2.1.10.33.1", Integer32.class, null, true, false);
    
    /**
     * The snmp group under 1.3.6.1.2.1.11 skips two arcs that RFC1213 leaves unused. Arc .11.7
     * falls between snmpInASNParseErrs at .11.6 and snmpInTooBigs at .11.8. Arc .11.23 falls
     * between snmpOutBadValues at .11.22 and snmpOutGenErrs at .11.24. Renumbering these entries
     * to close the gaps would give them OIDs that name no object in that group.
     */
    public static final MibDef snmpInPkts               = new MibScalarDef("snmpInPkts", "1.3.6.1.2.1.11.1", Gauge32.class, null, true, false);
    public static final MibDef snmpOutPkts              = new MibScalarDef("snmpOutPkts", "1.3.6.1.2.1.11.2", Gauge32.class, null, true, false);
    public static final MibDef snmpInBadVersions        = new MibScalarDef("snmpInBadVersions", "1.3.6.1.2.1.11.3", Gauge32.class, null, true, false);
    public static final MibDef snmpInBadCommunityNames  = new MibScalarDef("snmpInBadCommunityNames", "1.3.6.1.2.1.11.4", Gauge32.class, null, true, false);
    public static final MibDef snmpInBadCommunityUses   = new MibScalarDef("snmpInBadCommunityUses", "1.3.6.1.2.1.11.5", Gauge32.class, null, true, false);
    public static final MibDef snmpInASNParseErrs       = new MibScalarDef("snmpInASNParseErrs", "1.3.6.1.2.1.11.6", Gauge32.class, null, true, false);
    public static final MibDef snmpInTooBigs            = new MibScalarDef("snmpInTooBigs", "1.3.6.1.2.1.11.8", Gauge32.class, null, true, false);
    public static final MibDef snmpInNoSuchNames        = new MibScalarDef("snmpInNoSuchNames", "1.3.6.1.2.1.11.9", Gauge32.class, null, true, false);
    public static final MibDef snmpInBadValues          = new MibScalarDef("snmpInBadValues", "1.3.6.1.2.1.11.10", Gauge32.class, null, true, false);
    public static final MibDef snmpInReadOnlys          = new MibScalarDef("snmpInReadOnlys", "1.3.6.1.2.1.11.11", Gauge32.class, null, true, false);
    public static final MibDef snmpInGenErrs            = new MibScalarDef("snmpInGenErrs", "1.3.6.1.2.1.11.12", Gauge32.class, null, true, false);
    public static final MibDef snmpInTotalReqVars       = new MibScalarDef("snmpInTotalReqVars", "1.3.6.1.2.1.11.13", Gauge32.class, null, true, false);
    public static final MibDef snmpInTotalSetVars       = new MibScalarDef("snmpInTotalSetVars", "1.3.6.1.2.1.11.14", Gauge32.class, null, true, false);
    public static final MibDef snmpInGetRequests        = new MibScalarDef("snmpInGetRequests", "1.3.6.1.2.1.11.15", Gauge32.class, null, true, false);
    public static final MibDef snmpInGetNexts           = new MibScalarDef("snmpInGetNexts", "1.3.6.1.2.1.11.16", Gauge32.class, null, true, false);
    public static final MibDef snmpInSetRequests        = new MibScalarDef("snmpInSetRequests", "1.3.6.1.2.1.11.17", Gauge32.class, null, true, false);
    public static final MibDef snmpInGetResponses       = new MibScalarDef("snmpInGetResponses", "1.3.6.1.2.1.11.18", Gauge32.class, null, true, false);
    public static final MibDef snmpInTraps              = new MibScalarDef("snmpInTraps", "1.3.6.1.2.1.11.19", Gauge32.class, null, true, false);
    public static final MibDef snmpOutTooBigs           = new MibScalarDef("snmpOutTooBigs", "1.3.6.1.2.1.11.20", Gauge32.class, null, true, false);
    public static final MibDef snmpOutNoSuchNames       = new MibScalarDef("snmpOutNoSuchNames", "1.3.6.1.2.1.11.21", Gauge32.class, null, true, false);
    public static final MibDef snmpOutBadValues         = new MibScalarDef("snmpOutBadValues", "1.3.6.1.2.1.11.22", Gauge32.class, null, true, false);
    public static final MibDef snmpOutGenErrs           = new MibScalarDef("snmpOutGenErrs", "1.3.6.1.2.1.11.24", Gauge32.class, null, true, false);
    public static final MibDef snmpOutGetRequests       = new MibScalarDef("snmpOutGetRequests", "1.3.6.1.2.1.11.25", Gauge32.class, null, true, false);
    public static final MibDef snmpOutGetNexts          = new MibScalarDef("snmpOutGetNexts", "1.3.6.1.2.1.11.26", Gauge32.class, null, true, false);
    public static final MibDef snmpOutSetRequests       = new MibScalarDef("snmpOutSetRequests", "1.3.6.1.2.1.11.27", Gauge32.class, null, true, false);
    public static final MibDef snmpOutGetResponses      = new MibScalarDef("snmpOutGetResponses", "1.3.6.1.2.1.11.28", Gauge32.class, null, true, false);
    public static final MibDef snmpOutTraps             = new MibScalarDef("snmpOutTraps", "1.3.6.1.2.1.11.29", Gauge32.class, null, true, false);
    /**
     * snmpEnableAuthenTraps is the only Integer32 entry in this snmp block; every other object
     * from snmpInPkts to snmpProxyDrops is passed Gauge32.
     */
    public static final MibDef snmpEnableAuthenTraps    = new MibScalarDef("snmpEnableAuthenTraps", "1.3.6.1.2.1.11.30", Integer32.class, null, true, false);
    /**
     * snmpSilentDrops and snmpProxyDrops continue the same arc at .11.31 and .11.32, right after
     * snmpEnableAuthenTraps at .11.30.
     */
    public static final MibDef snmpSilentDrops          = new MibScalarDef("snmpSilentDrops", "1.3.6.1.2.1.11.31", Gauge32.class, null, true, false);
    public static final MibDef snmpProxyDrops           = new MibScalarDef("snmpProxyDrops", "1.3.6.1.2.1.11.32", Gauge32.class, null, true, false);
    
    
     /*************************************************************************************
     *****************************  BRIDGE-MIB  ******************************************
     *************************************************************************************/
    public static final MibDef dot1dBaseBridgeAddress       = new MibScalarDef("dot1dBaseBridgeAddress", "1.3.6.1.2.1.17.1.1", OctetString.class, null, true, false);
    /**
     * The BRIDGE-MIB base scalars take 1.3.6.1.2.1.17.1.1 to .1.3. dot1dBaseBridgeAddress above is
     * an OctetString because a bridge address is six raw MAC bytes. The port count and bridge type
     * are Integer32.
     */
    public static final MibDef dot1dBaseNumPorts            = new MibScalarDef("dot1dBaseNumPorts", "1.3.6.1.2.1.17.1.2", Integer32.class, null, true, false);
    public static final MibDef dot1dBaseType                = new MibScalarDef("dot1dBaseType", "1.3.6.1.2.1.17.1.3", Integer32.class, null, true, false);
    /**
     * The transparent-bridging scalars jump to subtree .17.4, and nothing from arcs .17.2 or .17.3
     * appears in this class. This discard counter is Gauge32 at .17.4.1.
     */
    public static final MibDef dot1dTpLearnedEntryDiscards  = new MibScalarDef("dot1dTpLearnedEntryDiscards", "1.3.6.1.2.1.17.4.1", Gauge32.class, null, true, false);
    /**
     * The aging time is a setting rather than a count, so it is passed Integer32 at .17.4.2,
     * beside the Gauge32 counter before it.
     */
    public static final MibDef dot1dTpAgingTime             = new MibScalarDef("dot1dTpAgingTime", "1.3.6.1.2.1.17.4.2", Integer32.class, null, true, false);
    
    
    /*************************************************************************************
     *****************************  IF-MIB  **********************************************
     *************************************************************************************/
    public static final MibDef ifTableLastChange        = new MibScalarDef("ifTableLastChange", "1.3.6.1.2.1.31.1.5", Gauge32.class, null, true, false);
    
    
    /*************************************************************************************
     *****************************  RADIUS-AUTH-SERVER-MIB  ******************************
     *************************************************************************************/
    public static final MibDef radiusAuthServIdent                          = new MibScalarDef("radiusAuthServIdent", "1.3.6.1.2.1.67.1.1.1.1.1", OctetString.class, null, true, false);
    /**
     * The RADIUS authentication server scalars occupy 1.3.6.1.2.1.67.1.1.1.1.1 through .1.14 with
     * no gap. radiusAuthServIdent above is text, and the two time values are Gauge32. From .1.5
     * on, every entry is a Gauge32 counter.
     */
    public static final MibDef radiusAuthServUpTime                         = new MibScalarDef("radiusAuthServUpTime", "1.3.6.1.2.1.67.1.1.1.1.2", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServResetTime                      = new MibScalarDef("radiusAuthServResetTime", "1.3.6.1.2.1.67.1.1.1.1.3", Gauge32.class, null, true, false);
    /**
     * ConfigReset is the one Integer32 in this group. The Gauge32 counters that follow begin at
     * .1.5.
     */
    public static final MibDef radiusAuthServConfigReset                    = new MibScalarDef("radiusAuthServConfigReset", "1.3.6.1.2.1.67.1.1.1.1.4", Integer32.class, null, true, false);
    public static final MibDef radiusAuthServTotalAccessRequests            = new MibScalarDef("radiusAuthServTotalAccessRequests", "1.3.6.1.2.1.67.1.1.1.1.5", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalInvalidRequests           = new MibScalarDef("radiusAuthServTotalInvalidRequests", "1.3.6.1.2.1.67.1.1.1.1.6", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalDupAccessRequests         = new MibScalarDef("radiusAuthServTotalDupAccessRequests", "1.3.6.1.2.1.67.1.1.1.1.7", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalAccessAccepts             = new MibScalarDef("radiusAuthServTotalAccessAccepts", "1.3.6.1.2.1.67.1.1.1.1.8", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalAccessRejects             = new MibScalarDef("radiusAuthServTotalAccessRejects", "1.3.6.1.2.1.67.1.1.1.1.9", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalAccessChallenges          = new MibScalarDef("radiusAuthServTotalAccessChallenges", "1.3.6.1.2.1.67.1.1.1.1.10", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalMalformedAccessRequests   = new MibScalarDef("radiusAuthServTotalMalformedAccessRequests", "1.3.6.1.2.1.67.1.1.1.1.11", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalBadAuthenticators         = new MibScalarDef("radiusAuthServTotalBadAuthenticators", "1.3.6.1.2.1.67.1.1.1.1.12", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalPacketsDropped            = new MibScalarDef("radiusAuthServTotalPacketsDropped", "1.3.6.1.2.1.67.1.1.1.1.13", Gauge32.class, null, true, false);
    public static final MibDef radiusAuthServTotalUnknownTypes              = new MibScalarDef("radiusAuthServTotalUnknownTypes", "1.3.6.1.2.1.67.1.1.1.1.14", Gauge32.class, null, true, false);
    
    
    /**
     * Entries from here to restartAction share the enterprise prefix 1.3.6.1.4.1.835.2.10 and are
     * grouped by the arcs after it. These eight take .1.4.1 to .1.4.8. The two status values and
     * the authentication flag are Integer32; the two addresses, the sender, the account and the
     * password are OctetString.
     */
    public static final MibDef swSyslogStatus                   			= new MibScalarDef("swSyslogStatus","1.3.6.1.4.1.835.2.10.1.4.1", Integer32.class, null, true, false);
    public static final MibDef swSyslogServerAddr               			= new MibScalarDef("swSyslogServerAddr","1.3.6.1.4.1.835.2.10.1.4.2", OctetString.class, null, true, false);
    public static final MibDef swSyslogEmailAlertStatus         			= new MibScalarDef("swSyslogEmailAlertStatus","1.3.6.1.4.1.835.2.10.1.4.3", Integer32.class, null, true, false);
    public static final MibDef swSyslogEmailAlertAddr           			= new MibScalarDef("swSyslogEmailAlertAddr","1.3.6.1.4.1.835.2.10.1.4.4", OctetString.class, null, true, false);
    public static final MibDef swSyslogEmailAlertSender         			= new MibScalarDef("swSyslogEmailAlertSender","1.3.6.1.4.1.835.2.10.1.4.5", OctetString.class, null, true, false);
    public static final MibDef swSyslogEmailAlertAuthentication 			= new MibScalarDef("swSyslogEmailAlertAuthentication","1.3.6.1.4.1.835.2.10.1.4.6", Integer32.class, null, true, false);
    public static final MibDef swSyslogEmailAlertAccount        			= new MibScalarDef("swSyslogEmailAlertAccount","1.3.6.1.4.1.835.2.10.1.4.7", OctetString.class, null, true, false);
    public static final MibDef swSyslogEmailAlertPassword       			= new MibScalarDef("swSyslogEmailAlertPassword","1.3.6.1.4.1.835.2.10.1.4.8", OctetString.class, null, true, false);
    
    /**
     * The manager ID and password pair sits in its own subgroup at .1.5.1 and .1.5.2, both
     * OctetString.
     */
    public static final MibDef swSecurityManagerID               			= new MibScalarDef("swSecurityManagerID","1.3.6.1.4.1.835.2.10.1.5.1", OctetString.class, null, true, false);   
    public static final MibDef swSecurityManagerPassword         			= new MibScalarDef("swSecurityManagerPassword","1.3.6.1.4.1.835.2.10.1.5.2", OctetString.class, null, true, false);
    
    
    /**
     * The port subgroup starts at .2 under the same prefix. It has one trunk entry at .2.3.1 and
     * the mirror transmit and receive destinations at .2.4.1 and .2.4.2, all Integer32.
     */
    public static final MibDef swPortTrunkSysPri                                = new MibScalarDef("swPortTrunkSysPri","1.3.6.1.4.1.835.2.10.2.3.1", Integer32.class, null, true, false); 
    public static final MibDef swPortMirrorDestinationPortTX                    = new MibScalarDef("swPortMirrorDestinationPortTX","1.3.6.1.4.1.835.2.10.2.4.1", Integer32.class, null, true, false);
    public static final MibDef swPortMirrorDestinationPortRX                    = new MibScalarDef("swPortMirrorDestinationPortRX","1.3.6.1.4.1.835.2.10.2.4.2", Integer32.class, null, true, false); 
    
    /**
     * Subtree .3 holds one subgroup per feature, each numbered from 1: VLAN at .3.1, RSTP at .3.2,
     * QoS at .3.3, SNTP at .3.4, IGMP at .3.5 and xRing at .3.6. A new entry in a subgroup takes
     * the next free arc after that subgroup's last one, not after the previous line in the file.
     */
    public static final MibDef vlanOperationMode                                = new MibScalarDef("vlanOperationMode","1.3.6.1.4.1.835.2.10.3.1.1", Integer32.class, null, true, false);
    public static final MibDef vlanGVRP                                         = new MibScalarDef("vlanGVRP","1.3.6.1.4.1.835.2.10.3.1.2", Integer32.class, null, true, false);
    /**
     * vlanMgtVID at .3.1.3 is the last of the three Integer32 VLAN entries.
     */
    public static final MibDef vlanMgtVID                                       = new MibScalarDef("vlanMgtVID","1.3.6.1.4.1.835.2.10.3.1.3", Integer32.class, null, true, false);
    
    /**
     * The five RSTP values are all Integer32, at .3.2.1 to .3.2.5 in file order.
     */
    public static final MibDef rstpStatus                                       = new MibScalarDef("rstpStatus","1.3.6.1.4.1.835.2.10.3.2.1", Integer32.class, null, true, false);
    public static final MibDef rstpPriority                                     = new MibScalarDef("rstpPriority","1.3.6.1.4.1.835.2.10.3.2.2", Integer32.class, null, true, false);
    public static final MibDef rstpMaxAge                                       = new MibScalarDef("rstpMaxAge","1.3.6.1.4.1.835.2.10.3.2.3", Integer32.class, null, true, false); 
    public static final MibDef rstpHelloTime                                    = new MibScalarDef("rstpHelloTime","1.3.6.1.4.1.835.2.10.3.2.4", Integer32.class, null, true, false);
    public static final MibDef rstpForwardDelayTime                             = new MibScalarDef("rstpForwardDelayTime","1.3.6.1.4.1.835.2.10.3.2.5", Integer32.class, null, true, false);
    
    /**
     * QoS has two Integer32 entries, .3.3.1 for the policy and .3.3.2 for the priority type.
     */
    public static final MibDef qosPolicy                                        = new MibScalarDef("qosPolicy","1.3.6.1.4.1.835.2.10.3.3.1", Integer32.class, null, true, false);
    public static final MibDef qosPriorityType                                  = new MibScalarDef("qosPriorityType","1.3.6.1.4.1.835.2.10.3.3.2", Integer32.class, null, true, false); 
    
    /**
     * SNTP entries take .3.4.1 to .3.4.8. The server address, the timer and the two
     * daylight-saving period bounds are OctetString. The status, daylight-saving flag, timezone
     * and offset are Integer32.
     */
    public static final MibDef sntpClientStatus                                 = new MibScalarDef("sntpClientStatus","1.3.6.1.4.1.835.2.10.3.4.1", Integer32.class, null, true, false);
    public static final MibDef sntpDaylightSavingTime                           = new MibScalarDef("sntpDaylightSavingTime","1.3.6.1.4.1.835.2.10.3.4.2", Integer32.class, null, true, false);
    public static final MibDef sntpUTCTimezone                                  = new MibScalarDef("sntpUTCTimezone","1.3.6.1.4.1.835.2.10.3.4.3", Integer32.class, null, true, false);
    public static final MibDef sntpServerIP                                     = new MibScalarDef("sntpServerIP","1.3.6.1.4.1.835.2.10.3.4.4", OctetString.class, null, true, false); 
    public static final MibDef sntpSwitchTimer                                  = new MibScalarDef("sntpSwitchTimer","1.3.6.1.4.1.835.2.10.3.4.5", OctetString.class, null, true, false); 
    public static final MibDef sntpDaylightSavingPeriodStart                    = new MibScalarDef("sntpDaylightSavingPeriodStart","1.3.6.1.4.1.835.2.10.3.4.6", OctetString.class, null, true, false);
    public static final MibDef sntpDaylightSavingPeriodEnd                      = new MibScalarDef("sntpDaylightSavingPeriodEnd","1.3.6.1.4.1.835.2.10.3.4.7", OctetString.class, null, true, false);    
    public static final MibDef sntpDaylightSavingOffset                         = new MibScalarDef("sntpDaylightSavingOffset","1.3.6.1.4.1.835.2.10.3.4.8", Integer32.class, null, true, false);
    
    
    /**
     * IGMP contributes two Integer32 entries, .3.5.1 and .3.5.2.
     */
    public static final MibDef igmpStatus                                       = new MibScalarDef("igmpStatus","1.3.6.1.4.1.835.2.10.3.5.1", Integer32.class, null, true, false);
    public static final MibDef igmpQuery                                        = new MibScalarDef("igmpQuery","1.3.6.1.4.1.835.2.10.3.5.2", Integer32.class, null, true, false);
    
    // xRing
    public static final MibDef xRingStatus              = new MibScalarDef("xRingStatus","1.3.6.1.4.1.835.2.10.3.6.1", Integer32.class, null, true, false);
    /**
     * The fourteen xRing entries at .3.6.1 to .3.6.14 come in three blocks, and every one is
     * Integer32. The ring itself takes arcs 1 to 6, coupling takes 7 to 11 and dual homing takes
     * 12 to 14.
     */
    public static final MibDef xRingRingMasterStatus    = new MibScalarDef("xRingRingMasterStatus","1.3.6.1.4.1.835.2.10.3.6.2", Integer32.class, null, true, false);
    /**
     * Each port entry pairs with a state entry two arcs later. xRingRingPort1 at .3.6.3 pairs with
     * xRingRingPort1State at .3.6.5, and port 2 at .3.6.4 pairs with its state at .3.6.6.
     */
    public static final MibDef xRingRingPort1           = new MibScalarDef("xRingRingPort1","1.3.6.1.4.1.835.2.10.3.6.3", Integer32.class, null, true, false);
    public static final MibDef xRingRingPort2           = new MibScalarDef("xRingRingPort2","1.3.6.1.4.1.835.2.10.3.6.4", Integer32.class, null, true, false); 
    public static final MibDef xRingRingPort1State      = new MibScalarDef("xRingRingPort1State","1.3.6.1.4.1.835.2.10.3.6.5", Integer32.class, null, true, false);
    public static final MibDef xRingRingPort2State      = new MibScalarDef("xRingRingPort2State","1.3.6.1.4.1.835.2.10.3.6.6", Integer32.class, null, true, false); 
    
    public static final MibDef xRingCoupleRingStatus    = new MibScalarDef("xRingCoupleRingStatus","1.3.6.1.4.1.835.2.10.3.6.7", Integer32.class, null, true, false);
    /**
     * Coupling follows the same port-then-state pattern. xRingCouplingPort is .3.6.8 with its
     * state at .3.6.10, and xRingControlPort is .3.6.9 with its state at .3.6.11.
     */
    public static final MibDef xRingCouplingPort        = new MibScalarDef("xRingCouplingPort","1.3.6.1.4.1.835.2.10.3.6.8", Integer32.class, null, true, false);
    public static final MibDef xRingControlPort         = new MibScalarDef("xRingControlPort","1.3.6.1.4.1.835.2.10.3.6.9", Integer32.class, null, true, false); 
    public static final MibDef xRingCouplingPortState   = new MibScalarDef("xRingCouplingPortState","1.3.6.1.4.1.835.2.10.3.6.10", Integer32.class, null, true, false);
    public static final MibDef xRingControlPortState    = new MibScalarDef("xRingControlPortState","1.3.6.1.4.1.835.2.10.3.6.11", Integer32.class, null, true, false); 
    
    public static final MibDef xRingDualHomingStatus    = new MibScalarDef("xRingDualHomingStatus","1.3.6.1.4.1.835.2.10.3.6.12", Integer32.class, null, true, false);
    /**
     * Dual homing has one port at .3.6.13, with its state directly after at .3.6.14.
     */
    public static final MibDef xRingDualHomingPort      = new MibScalarDef("xRingDualHomingPort","1.3.6.1.4.1.835.2.10.3.6.13", Integer32.class, null, true, false);
    public static final MibDef xRingDualHomingPortState = new MibScalarDef("xRingDualHomingPortState","1.3.6.1.4.1.835.2.10.3.6.14", Integer32.class, null, true, false); 
    
    // 10.4.1
    public static final MibDef radius8021xProtocolStatus            = new MibScalarDef("radius8021xProtocolStatus","1.3.6.1.4.1.835.2.10.4.1.1", Integer32.class, null, true, false);
    /**
     * Subgroup .4.1 holds twelve entries at .4.1.1 to .4.1.12. The server address, shared key and
     * NAS identifier are OctetString. The rest, including both port numbers and all timers, are
     * Integer32.
     */
    public static final MibDef radiusServerIP                       = new MibScalarDef("radiusServerIP","1.3.6.1.4.1.835.2.10.4.1.2", OctetString.class, null, true, false);
    /**
     * The authentication and accounting ports sit next to each other at .4.1.3 and .4.1.4, held as
     * Integer32 rather than text.
     */
    public static final MibDef radiusServerPort                     = new MibScalarDef("radiusServerPort","1.3.6.1.4.1.835.2.10.4.1.3", Integer32.class, null, true, false);
    public static final MibDef radiusAccountingPort                 = new MibScalarDef("radiusAccountingPort","1.3.6.1.4.1.835.2.10.4.1.4", Integer32.class, null, true, false);
    public static final MibDef radiusSharedKey                      = new MibScalarDef("radiusSharedKey","1.3.6.1.4.1.835.2.10.4.1.5", OctetString.class, null, true, false); 
    public static final MibDef radiusNASIdentifier                  = new MibScalarDef("radiusNASIdentifier","1.3.6.1.4.1.835.2.10.4.1.6", OctetString.class, null, true, false);
    /**
     * The six radiusMisc timing and retry values run consecutively from .4.1.7 to .4.1.12.
     */
    public static final MibDef radiusMiscQuietPeriod                = new MibScalarDef("radiusMiscQuietPeriod","1.3.6.1.4.1.835.2.10.4.1.7", Integer32.class, null, true, false); 
    public static final MibDef radiusMiscTxPeriod                   = new MibScalarDef("radiusMiscTxPeriod","1.3.6.1.4.1.835.2.10.4.1.8", Integer32.class, null, true, false);
    public static final MibDef radiusMiscSupplicantTimeout          = new MibScalarDef("radiusMiscSupplicantTimeout","1.3.6.1.4.1.835.2.10.4.1.9", Integer32.class, null, true, false);
    public static final MibDef radiusMiscServerTimeout              = new MibScalarDef("radiusMiscServerTimeout","1.3.6.1.4.1.835.2.10.4.1.10", Integer32.class, null, true, false); 
    public static final MibDef radiusMiscReAuthMax                  = new MibScalarDef("radiusMiscReAuthMax","1.3.6.1.4.1.835.2.10.4.1.11", Integer32.class, null, true, false);
    public static final MibDef radiusMiscReauthPeriod               = new MibScalarDef("radiusMiscReauthPeriod","1.3.6.1.4.1.835.2.10.4.1.12", Integer32.class, null, true, false);
    
    // 10.4.2
    public static final MibDef portSecurityClearMACTable                        = new MibScalarDef("portSecurityClearMACTable","1.3.6.1.4.1.835.2.10.4.2.4", Integer32.class, null, true, false);

    // 10.4.3
    public static final MibDef ipSecurityStatus                 = new MibScalarDef("ipSecurityStatus","1.3.6.1.4.1.835.2.10.4.3.1", Integer32.class, null, true, false); 
    /**
     * IP security starts with three Integer32 switches at .4.3.1 to .4.3.3, with the address list
     * following directly after.
     */
    public static final MibDef ipSecurityHTTPServerStatus       = new MibScalarDef("ipSecurityHTTPServerStatus","1.3.6.1.4.1.835.2.10.4.3.2", Integer32.class, null, true, false);
    public static final MibDef ipSecurityTelnetServerStatus     = new MibScalarDef("ipSecurityTelnetServerStatus","1.3.6.1.4.1.835.2.10.4.3.3", Integer32.class, null, true, false); 
    
    /**
     * The ten security addresses are OctetString, and each ipSecuritySecurityIPn sits at arc n +
     * 3. So IP1 is .4.3.4 and IP10 is .4.3.13.
     */
    public static final MibDef ipSecuritySecurityIP1            = new MibScalarDef("ipSecuritySecurityIP1","1.3.6.1.4.1.835.2.10.4.3.4", OctetString.class, null, true, false);
    public static final MibDef ipSecuritySecurityIP2            = new MibScalarDef("ipSecuritySecurityIP2","1.3.6.1.4.1.835.2.10.4.3.5", OctetString.class, null, true, false);
    public static final MibDef ipSecuritySecurityIP3            = new MibScalarDef("ipSecuritySecurityIP3","1.3.6.1.4.1.835.2.10.4.3.6", OctetString.class, null, true, false); 
    public static final MibDef ipSecuritySecurityIP4            = new MibScalarDef("ipSecuritySecurityIP4","1.3.6.1.4.1.835.2.10.4.3.7", OctetString.class, null, true, false);
    public static final MibDef ipSecuritySecurityIP5            = new MibScalarDef("ipSecuritySecurityIP5","1.3.6.1.4.1.835.2.10.4.3.8", OctetString.class, null, true, false); 
    public static final MibDef ipSecuritySecurityIP6            = new MibScalarDef("ipSecuritySecurityIP6","1.3.6.1.4.1.835.2.10.4.3.9", OctetString.class, null, true, false);
    public static final MibDef ipSecuritySecurityIP7            = new MibScalarDef("ipSecuritySecurityIP7","1.3.6.1.4.1.835.2.10.4.3.10", OctetString.class, null, true, false); 
    public static final MibDef ipSecuritySecurityIP8            = new MibScalarDef("ipSecuritySecurityIP8","1.3.6.1.4.1.835.2.10.4.3.11", OctetString.class, null, true, false);
    public static final MibDef ipSecuritySecurityIP9            = new MibScalarDef("ipSecuritySecurityIP9","1.3.6.1.4.1.835.2.10.4.3.12", OctetString.class, null, true, false); 
    public static final MibDef ipSecuritySecurityIP10           = new MibScalarDef("ipSecuritySecurityIP10","1.3.6.1.4.1.835.2.10.4.3.13", OctetString.class, null, true, false);
    
    //10.5
    public static final MibDef tftpDownloadServerIP						= new MibScalarDef("tftpDownloadServerIP","1.3.6.1.4.1.835.2.10.5.1", OctetString.class, null, true, false);
    /**
     * The TFTP entries take .5.1 to .5.4 directly under the prefix, with no deeper subgroup. The
     * server address and file name are OctetString; the download function and status are
     * Integer32.
     */
    public static final MibDef tftpDownloadAgentBoardFwFileName				= new MibScalarDef("tftpDownloadAgentBoardFwFileName","1.3.6.1.4.1.835.2.10.5.2", OctetString.class, null, true, false);
    public static final MibDef tftpDownloadAgentBoardFwDownloadFunction                 = new MibScalarDef("tftpDownloadAgentBoardFwDownloadFunction","1.3.6.1.4.1.835.2.10.5.3", Integer32.class, null, true, false);
    public static final MibDef tftpDownloadStatus 	                                    = new MibScalarDef("tftpDownloadStatus","1.3.6.1.4.1.835.2.10.5.4", Integer32.class, null, true, false);
 
    // 10.6
    public static final MibDef keepCurrentIPSetting 			= new MibScalarDef("keepCurrentIPSetting","1.3.6.1.4.1.835.2.10.6.1", Integer32.class, null, true, false);
    /**
     * The factory-default trio takes .6.1 to .6.3, all Integer32, directly under the prefix like
     * the TFTP entries.
     */
    public static final MibDef keepCurrentUsernamePassword                      = new MibScalarDef("keepCurrentUsernamePassword","1.3.6.1.4.1.835.2.10.6.2", Integer32.class, null, true, false);
    public static final MibDef loadFactoryDefaultAction 			= new MibScalarDef("loadFactoryDefaultAction","1.3.6.1.4.1.835.2.10.6.3",Integer32.class, null, true, false);
    
    // 10.7
    public static final MibDef saveCfgMgtAction             = new MibScalarDef("saveCfgMgtAction","1.3.6.1.4.1.835.2.10.7.1",Integer32.class, null, true, false);   
    
    // 10.8
    public static final MibDef restartAction        = new MibScalarDef("restartAction","1.3.6.1.4.1.835.2.10.8.1",Integer32.class, null, true, false);
    
    
    
    /**
     * Entries from here use the second enterprise prefix 1.3.6.1.4.1.868. These eight differ only
     * in the last arc, 1 to 8. The first entry has no suffix, and cmefg100VlanPriMapTbl_n sits at
     * .206.n for n from 2 to 8, so _5 is .206.5.
     */
    public static final MibDef cmefg100VlanPriMapTbl    = new MibScalarDef("cmefg100VlanPriMapTbl", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.1", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_2  = new MibScalarDef("cmefg100VlanPriMapTbl_2", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.2", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_3  = new MibScalarDef("cmefg100VlanPriMapTbl_3", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.3", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_4  = new MibScalarDef("cmefg100VlanPriMapTbl_4", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.4", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_5  = new MibScalarDef("cmefg100VlanPriMapTbl_5", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.5", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_6  = new MibScalarDef("cmefg100VlanPriMapTbl_6", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.6", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_7  = new MibScalarDef("cmefg100VlanPriMapTbl_7", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.7", Integer32.class, null, true, false);
    public static final MibDef cmefg100VlanPriMapTbl_8  = new MibScalarDef("cmefg100VlanPriMapTbl_8", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.206.8", Integer32.class, null, true, false);
        
    
    /**
     * The cfbrm105 entries all sit at ...2.2.30.1.K.1 and end in .1. K runs from 1 to 7 and then
     * jumps to 11 for the serial number, so nothing here uses K = 8, 9 or 10.
     */
    public static final MibDef cfbrm105SubDeviceIndex = new MibScalarDef("cfbrm105SubDeviceIndex", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.1.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105BiaIndex       = new MibScalarDef("cfbrm105BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.2.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105SlotIndex      = new MibScalarDef("cfbrm105SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.3.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105Groups         = new MibScalarDef("cfbrm105Groups", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.4.1", OctetString.class, null, true, false);
    public static final MibDef cfbrm105CfgMatch       = new MibScalarDef("cfbrm105CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.5.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105NumSwitches    = new MibScalarDef("cfbrm105NumSwitches", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.6.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105MrevisionSTbl_2     = new MibScalarDef("cfbrm105MrevisionSTbl_2", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.7.1", Integer32.class, null, true, false);
    public static final MibDef cfbrm105SerialNumberSTbl_2  = new MibScalarDef("cfbrm105SerialNumberSTbl_2", "1.3.6.1.4.1.868.2.4.1.2.2.30.1.11.1", Integer32.class, null, true, false);
   
    
    /**
     * The six slotPwrStat entries share the prefix 1.3.6.1.4.1.868.2.4.2.2.2 and the whole tail
     * after one varying arc. Only that arc differs, taking 1, 2, 3, 4, 6 and 7 in file order. The
     * numeral in each name does not follow that arc: slotPwrStat18 uses 1 and slotPwrStat2 uses 3.
     */
    public static final MibDef slotPwrStat18    = new MibScalarDef("slotPwrStat18", "1.3.6.1.4.1.868.2.4.2.2.2.1.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    public static final MibDef slotPwrStat13    = new MibScalarDef("slotPwrStat13", "1.3.6.1.4.1.868.2.4.2.2.2.2.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    public static final MibDef slotPwrStat2    = new MibScalarDef("slotPwrStat2", "1.3.6.1.4.1.868.2.4.2.2.2.3.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    public static final MibDef slotPwrStat19    = new MibScalarDef("slotPwrStat19", "1.3.6.1.4.1.868.2.4.2.2.2.4.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    public static final MibDef slotPwrStat8    = new MibScalarDef("slotPwrStat8", "1.3.6.1.4.1.868.2.4.2.2.2.6.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    /**
     * slotPwrStat19_2 uses arc 7 while slotPwrStat19 uses 4. The suffix keeps the two field names
     * and name strings apart.
     */
    public static final MibDef slotPwrStat19_2    = new MibScalarDef("slotPwrStat19_2", "1.3.6.1.4.1.868.2.4.2.2.2.7.1.1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", Integer32.class, null, true, false);
    /**
     * cpsGroupCtrl and cpsIsPrimary sit one level up, at .2.4.2.2.3.1 and .2.4.2.2.3.3, with no
     * entry between them. The control value is OctetString and the primary flag is Integer32.
     */
    public static final MibDef cpsGroupCtrl    = new MibScalarDef("cpsGroupCtrl", "1.3.6.1.4.1.868.2.4.2.2.3.1", OctetString.class, null, true, false);
    public static final MibDef cpsIsPrimary    = new MibScalarDef("cpsIsPrimary", "1.3.6.1.4.1.868.2.4.2.2.3.3", Integer32.class, null, true, false);
    
    /**
     * The ionVlanService settings take .5.4.1.5.1 to .5.4.1.5.4, all Integer32.
     */
    public static final MibDef ionVlanServiceConnType              = new MibScalarDef("ionVlanServiceConnType", "1.3.6.1.4.1.868.2.5.4.1.5.1", Integer32.class, null, true, false);
    public static final MibDef ionVlanServiceVIDForTag             = new MibScalarDef("ionVlanServiceVIDForTag", "1.3.6.1.4.1.868.2.5.4.1.5.2", Integer32.class, null, true, false);
    public static final MibDef ionVlanServiceEtherTypeForTag       = new MibScalarDef("ionVlanServiceEtherTypeForTag", "1.3.6.1.4.1.868.2.5.4.1.5.3", Integer32.class, null, true, false);
    public static final MibDef ionVlanServiceTranslation           = new MibScalarDef("ionVlanServiceTranslation", "1.3.6.1.4.1.868.2.5.4.1.5.4", Integer32.class, null, true, false);
    /**
     * Each flush subgroup has an operation, its status and a failure reason. The VLAN flush takes
     * .6.2.1 to .6.2.3, and only the reason text is OctetString.
     */
    public static final MibDef ionVLANDbFlushOperation             = new MibScalarDef("ionVLANDbFlushOperation", "1.3.6.1.4.1.868.2.5.4.1.6.2.1", Integer32.class, null, true, false);
    public static final MibDef ionVLANDbFlushOperationStatus       = new MibScalarDef("ionVLANDbFlushOperationStatus", "1.3.6.1.4.1.868.2.5.4.1.6.2.2", Integer32.class, null, true, false);
    public static final MibDef ionVLANDbFlushOperationFailureReason= new MibScalarDef("ionVLANDbFlushOperationFailureReason", "1.3.6.1.4.1.868.2.5.4.1.6.2.3", OctetString.class, null, true, false);
    /**
     * The FID flush puts the FID to flush at .7.2.1, ahead of the same operation, status and
     * reason pattern. That pattern therefore shifts one arc, to .7.2.2 through .7.2.4.
     */
    public static final MibDef ionFIDDbFlushFID                    = new MibScalarDef("ionFIDDbFlushFID", "1.3.6.1.4.1.868.2.5.4.1.7.2.1", Integer32.class, null, true, false);
    public static final MibDef ionFIDDbFlushOperation              = new MibScalarDef("ionFIDDbFlushOperation", "1.3.6.1.4.1.868.2.5.4.1.7.2.2", Integer32.class, null, true, false);
    public static final MibDef ionFIDDbFlushOperationStatus        = new MibScalarDef("ionFIDDbFlushOperationStatus", "1.3.6.1.4.1.868.2.5.4.1.7.2.3", Integer32.class, null, true, false);
    public static final MibDef ionFIDDbFlushOperationFailureReason = new MibScalarDef("ionFIDDbFlushOperationFailureReason", "1.3.6.1.4.1.868.2.5.4.1.7.2.4", OctetString.class, null, true, false);

    
    public static final MibDef ionEntSensorThreshNotifGlobalEnable = new MibScalarDef("ionEntSensorThreshNotifGlobalEnable", "1.3.6.1.4.1.868.2.5.6.1.3.1", Integer32.class, null, true, false);
    
    /**
     * The SOAM system-level entries under .5.99.1.18 take .18.1.1 to .18.1.4 plus .18.3.1. Only
     * the chassis ID subtype is Integer32; the rest are OctetString.
     */
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype", "1.3.6.1.4.1.868.2.5.99.1.18.1.1", Integer32.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvChassisId        = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvChassisId", "1.3.6.1.4.1.868.2.5.99.1.18.1.2", OctetString.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvManAddressDomain = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvManAddressDomain", "1.3.6.1.4.1.868.2.5.99.1.18.1.3", OctetString.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvManAddress       = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvManAddress", "1.3.6.1.4.1.868.2.5.99.1.18.1.4", OctetString.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelLastErrorDescription        = new MibScalarDef("ionSoamExtSystemLevelLastErrorDescription", "1.3.6.1.4.1.868.2.5.99.1.18.3.1", OctetString.class, null, true, false);
    /**
     * The _2 entries reuse the names above for a separate arc, .5.99.1.22.1.1 to .22.1.5, and are
     * all passed Gauge32. The suffix is what keeps each field name and name string distinct from
     * its .18 counterpart. ionSoamExtSystemLevelSenderIdTlvStatus at .22.1.5 has no .18 twin.
     */
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype_2 = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype_2", "1.3.6.1.4.1.868.2.5.99.1.22.1.1", Gauge32.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvChassisId_2        = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvChassisId_2", "1.3.6.1.4.1.868.2.5.99.1.22.1.2", Gauge32.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvManAddressDomain_2 = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvManAddressDomain_2", "1.3.6.1.4.1.868.2.5.99.1.22.1.3", Gauge32.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvManAddress_2       = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvManAddress_2", "1.3.6.1.4.1.868.2.5.99.1.22.1.4", Gauge32.class, null, true, false);
    public static final MibDef ionSoamExtSystemLevelSenderIdTlvStatus             = new MibScalarDef("ionSoamExtSystemLevelSenderIdTlvStatus", "1.3.6.1.4.1.868.2.5.99.1.22.1.5", Gauge32.class, null, true, false);

    
    
    /**
     * These return to the standard SNMPv3 module subtree 1.3.6.1.6.3. The three entries here take
     * .11.2.1.1 to .11.2.1.3 and are passed OctetString.
     */
    public static final MibDef snmpUnknownSecurityModels 	= new MibScalarDef("snmpUnknownSecurityModels", "1.3.6.1.6.3.11.2.1.1", OctetString.class, null, true, false);
    public static final MibDef snmpInvalidMsgs           	= new MibScalarDef("snmpInvalidMsgs", "1.3.6.1.6.3.11.2.1.2", OctetString.class, null, true, false);
    public static final MibDef snmpUnknownPDUHandlers    	= new MibScalarDef("snmpUnknownPDUHandlers", "1.3.6.1.6.3.11.2.1.3", OctetString.class, null, true, false);
    
    /**
     * The .12.1 entries skip arcs 2 and 3, which in that module are tables rather than scalars. So
     * snmpTargetSpinLock at .12.1.1 is followed by .12.1.4.
     */
    public static final MibDef snmpTargetSpinLock 		= new MibScalarDef("snmpTargetSpinLock", "1.3.6.1.6.3.12.1.1", Integer32.class, null, true, false);
    /**
     * The two context counters at .12.1.4 and .12.1.5 are passed Gauge32, unlike the Integer32
     * spin lock above them.
     */
    public static final MibDef snmpUnavailableContexts          = new MibScalarDef("snmpUnavailableContexts", "1.3.6.1.6.3.12.1.4", Gauge32.class, null, true, false);
    public static final MibDef snmpUnknownContexts 		= new MibScalarDef("snmpUnknownContexts", "1.3.6.1.6.3.12.1.5", Gauge32.class, null, true, false);

    /**
     * Two OctetString entries sit under .18.1, at .18.1.3 and .18.1.4.
     */
    public static final MibDef snmpTrapAddress   		= new MibScalarDef("snmpTrapAddress", "1.3.6.1.6.3.18.1.3", OctetString.class, null, true, false);
    public static final MibDef snmpTrapCommunity 		= new MibScalarDef("snmpTrapCommunity", "1.3.6.1.6.3.18.1.4", OctetString.class, null, true, false);

    
    /*************************************************************************************
     *****************************  SNMP-USER-BASED-SM-MIB  ****************************************
     *************************************************************************************/
    public static final MibDef usmUserSpinLock = new MibScalarDef("usmUserSpinLock", "1.3.6.1.6.3.15.1.2.1", Integer32.class, null, true, false);
    
    /**
     * After usmUserSpinLock at 1.3.6.1.6.3.15.1.2.1, the list returns to the 1.3.6.1.4.1.868
     * prefix. The file is not in OID order; a field's position decides only the order in which
     * class initialization constructs it. tacplusClientStatus takes .20.1.1 under ...5.3.1.1, and
     * radiusClientStatus takes .17.1.1.
     */
    public static final MibDef tacplusClientStatus = new MibScalarDef("tacplusClientStatus", "1.3.6.1.4.1.868.2.5.3.1.1.20.1.1", Integer32.class, null, true, false);
    public static final MibDef radiusClientStatus = new MibScalarDef("radiusClientStatus", "1.3.6.1.4.1.868.2.5.3.1.1.17.1.1", Integer32.class, null, true, false);

    
    /**
     * Two more entries sit under the same ...5.3.1.1 branch: the local engine ID as OctetString at
     * .14.3.1, and the login method as Integer32 at .19.2.1.
     */
    public static final MibDef ionDevSysSnmpLocalEngineID = new MibScalarDef("ionDevSysSnmpLocalEngineID", "1.3.6.1.4.1.868.2.5.3.1.1.14.3.1", OctetString.class, null, true, false);
    public static final MibDef ionDevSysUserLoginMethod = new MibScalarDef("ionDevSysUserLoginMethod", "1.3.6.1.4.1.868.2.5.3.1.1.19.2.1", Integer32.class, null, true, false);

}
