/*
 * Defines the SNMP table columns the program works with: each is a public static final MibDef made
 * by passing a name, a dotted object identifier, an SNMP4J syntax class, a null default and two
 * boolean flags to the constructor at the end. Nothing here runs per request. Java creates the
 * constants once, in the order they are written, when the class is first initialized, and callers
 * then use them through the MibDef type. Every constant passes false as the fifth argument. The
 * sixth is true only for sntpServerIndex, gRuleIndex, gConditionIndex, ip6tablesGRuleIndex and
 * ip6tablesGConditionIndex.
 */
package com.tn.refactoring.mib;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;

// MIB table definitions as public constants, each built from its object identifier, syntax type and flags.
@SuppressWarnings("rawtypes")
public class MibTableDef extends MibDef {
	
	/**
	 * The first column of an entry whose columns share the prefix 1.3.6.1.4.1.835.2.10.3.1.4.1;
	 * the last arc, 4, is the column number. Under SNMP a single cell is named by adding the row
	 * index to the column, so row 12 of this column is 1.3.6.1.4.1.835.2.10.3.1.4.1.4.12.
	 * OctetString is SNMP4J's byte-string type, so the value stays raw bytes (the SMI allows up to
	 * 65535), and any text or bit layout is up to the code that reads it.
	 */
	public final static MibDef vlanPortBasedMembers                   	= new MibTableDef("vlanPortBasedMembers", "1.3.6.1.4.1.835.2.10.3.1.4.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5 of the same entry as the line above. Integer32 holds -2147483648 to 2147483647.
	 * Because both columns share one entry prefix, one row is read from both by adding the same
	 * index to each, for example .4.3 and .5.3 for row 3.
	 */
	public final static MibDef vlanPortBasedStatus                   	= new MibTableDef("vlanPortBasedStatus", "1.3.6.1.4.1.835.2.10.3.1.4.1.5", Integer32.class, null, false, false);
	
	/**
	 * Starts a second entry, prefix 1.3.6.1.4.1.835.2.10.3.1.5.1, which differs from the entry
	 * above only in the arc before the final .1 (5 against 4). SNMP lets each table choose its own
	 * index, so a row number from one entry cannot be carried over to the other without knowing
	 * both indexes.
	 */
	public final static MibDef vlanIEEE8021QPortName             		= new MibTableDef("vlanIEEE8021QPortName", "1.3.6.1.4.1.835.2.10.3.1.5.1.2", OctetString.class, null, false, false);
	/**
	 * Only the final arc tells these constants apart. To add a column by copying a line, change
	 * both the name string and that arc; the compiler checks neither, and two constants with the
	 * same OID would compile without complaint.
	 */
	public final static MibDef vlanIEEE8021QLinkType              		= new MibTableDef("vlanIEEE8021QLinkType", "1.3.6.1.4.1.835.2.10.3.1.5.1.3", Integer32.class, null, false, false);
	/**
	 * Integer32 for the single untagged value, while the next line uses OctetString for the tagged
	 * set. The syntax class is the only place in this file that records the difference. An SNMP
	 * agent answers a set whose value type does not match the column's syntax with a wrongType
	 * error.
	 */
	public final static MibDef vlanIEEE8021QUntaggedVid           		= new MibTableDef("vlanIEEE8021QUntaggedVid", "1.3.6.1.4.1.835.2.10.3.1.5.1.4", Integer32.class, null, false, false);
	/**
	 * The last column of this entry here. Like any OctetString, an empty value of length 0 is
	 * still a valid value, and it is not the same as the agent reporting that the cell does not
	 * exist (noSuchInstance).
	 */
	public final static MibDef vlanIEEE8021QTaggedVids             		= new MibTableDef("vlanIEEE8021QTaggedVids", "1.3.6.1.4.1.835.2.10.3.1.5.1.5", OctetString.class, null, false, false);

	/**
	 * A third entry, prefix 1.3.6.1.4.1.835.2.10.3.1.6.1, starting at column 1. Its sixth
	 * constructor argument is false, the same as the two columns after it.
	 */
	public final static MibDef vlanIEEE8021QGroupVid              		= new MibTableDef("vlanIEEE8021QGroupVid", "1.3.6.1.4.1.835.2.10.3.1.6.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, an OctetString beside two Integer32 columns. A caller reading the whole row gets
	 * one byte-string value and two integers, and has to convert each according to its constant's
	 * syntax class.
	 */
	public final static MibDef vlanIEEE8021QGroupName             		= new MibTableDef("vlanIEEE8021QGroupName", "1.3.6.1.4.1.835.2.10.3.1.6.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3 closes this entry. Any write to it goes to this column OID plus the row index, so a
	 * row with index 100 is set through ...6.1.3.100.
	 */
	public final static MibDef vlanIEEE8021QGroupStatus           		= new MibTableDef("vlanIEEE8021QGroupStatus", "1.3.6.1.4.1.835.2.10.3.1.6.1.3", Integer32.class, null, false, false);

	/**
	 * Begins an entry at prefix 1.3.6.1.4.1.835.2.10.3.2.6.1 (the arc after 10.3 moves from 1 to
	 * 2) whose columns run from 2 to 8 across the next few blank-separated pairs. BridgeID is kept
	 * as OctetString bytes rather than a number.
	 */
	public final static MibDef rstpRootBridgeInformationBridgeID		= new MibTableDef("rstpRootBridgeInformationBridgeID", "1.3.6.1.4.1.835.2.10.3.2.6.1.2", OctetString.class, null, false, false);
	/**
	 * Integer32 column 3 of the same entry. A priority read here comes back as a signed 32-bit
	 * value, even though only the low range is likely to be used.
	 */
	public final static MibDef rstpRootBridgeInformationRootPriority		= new MibTableDef("rstpRootBridgeInformationRootPriority", "1.3.6.1.4.1.835.2.10.3.2.6.1.3", Integer32.class, null, false, false);

	/**
	 * Column 4 is OctetString while column 5 on the next line is Integer32. Code that walks these
	 * columns in a loop cannot convert every value the same way and must check each constant's
	 * syntax.
	 */
	public final static MibDef rstpRootBridgeInformationRootPort		= new MibTableDef("rstpRootBridgeInformationRootPort", "1.3.6.1.4.1.835.2.10.3.2.6.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32. In a GETNEXT walk of this entry, columns come back in numeric arc
	 * order, so column 5 follows column 4 for every row before column 6 starts.
	 */
	public final static MibDef rstpRootBridgeInformationRootPathCost	= new MibTableDef("rstpRootBridgeInformationRootPathCost", "1.3.6.1.4.1.835.2.10.3.2.6.1.5", Integer32.class, null, false, false);
	
	/**
	 * Columns 6 to 8 of the root-bridge entry, all Integer32. This file does not state their
	 * units; it records only the OID and the syntax.
	 */
	public final static MibDef rstpRootBridgeInformationMaxAge			= new MibTableDef("rstpRootBridgeInformationMaxAge", "1.3.6.1.4.1.835.2.10.3.2.6.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7. When OID strings are sorted the way SNMP orders them, arcs compare as numbers, so
	 * .6.1.7 comes before .6.1.10 even though a plain string sort would put "10" first.
	 */
	public final static MibDef rstpRootBridgeInformationHelloTime		= new MibTableDef("rstpRootBridgeInformationHelloTime", "1.3.6.1.4.1.835.2.10.3.2.6.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, the last of the root-bridge entry here. A GETNEXT past it for the last row leaves
	 * the entry, so a walk has to stop when the returned OID no longer starts with ...2.6.1.
	 */
	public final static MibDef rstpRootBridgeInformationForwardDelay	= new MibTableDef("rstpRootBridgeInformationForwardDelay", "1.3.6.1.4.1.835.2.10.3.2.6.1.8", Integer32.class, null, false, false);

	/**
	 * A per-port configuration entry under prefix 1.3.6.1.4.1.835.2.10.3.2.7.1, columns 1 to 6,
	 * all Integer32. Column 1 passes false as the sixth argument, the same as the rest of the
	 * entry.
	 */
	public final static MibDef rstpPerPortCfgPortNum						= new MibTableDef("rstpPerPortCfgPortNum", "1.3.6.1.4.1.835.2.10.3.2.7.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2. Every constant in this entry has the same shape, so the syntax class alone cannot
	 * show which column a value came from. The OID is what tells them apart.
	 */
	public final static MibDef rstpPerPortCfgPathCost					= new MibTableDef("rstpPerPortCfgPathCost", "1.3.6.1.4.1.835.2.10.3.2.7.1.2", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortCfgPriority					=new MibTableDef("rstpPerPortCfgPriority", "1.3.6.1.4.1.835.2.10.3.2.7.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5, Integer32. Enumerated SNMP values are carried as Integer32, so these
	 * constants carry no list of allowed codes; an out-of-range write is left for the agent to
	 * reject.
	 */
	public final static MibDef rstpPerPortCfgAdminP2P					= new MibTableDef("rstpPerPortCfgAdminP2P", "1.3.6.1.4.1.835.2.10.3.2.7.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5 of the configuration entry. The read-side entry below uses the same column number
	 * for a name with the same ending, which lets a screen pair the two by column number up to
	 * this point.
	 */
	public final static MibDef rstpPerPortCfgAdminEdge					= new MibTableDef("rstpPerPortCfgAdminEdge", "1.3.6.1.4.1.835.2.10.3.2.7.1.5", Integer32.class, null, false, false);

	/**
	 * Column 6 closes the configuration entry. The read-side entry below puts a different name at
	 * column 6, so pairing by column number stops after column 5.
	 */
	public final static MibDef rstpPerPortCfgAdminNonStp					=new MibTableDef("rstpPerPortCfgAdminNonStp", "1.3.6.1.4.1.835.2.10.3.2.7.1.6", Integer32.class, null, false, false);
	
	/**
	 * The read-side partner of the entry above, prefix 1.3.6.1.4.1.835.2.10.3.2.8.1. Columns 1 to
	 * 5 repeat the configuration names, so PathCost is .7.1.2 there and .8.1.2 here; only the arc
	 * before the entry's .1 differs.
	 */
	public final static MibDef rstpPerPortInfoPortNum					= new MibTableDef("rstpPerPortInfoPortNum", "1.3.6.1.4.1.835.2.10.3.2.8.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, paired by number with rstpPerPortCfgPathCost. For the same port, a read of this
	 * column returns the value in effect, while the .7.1 column is where a write goes.
	 */
	public final static MibDef rstpPerPortInfoPathCost					= new MibTableDef("rstpPerPortInfoPathCost", "1.3.6.1.4.1.835.2.10.3.2.8.1.2", Integer32.class, null, false, false);

	/**
	 * Column 3, Integer32. As with all these columns, the cell for port 4 is this OID with .4
	 * added: 1.3.6.1.4.1.835.2.10.3.2.8.1.3.4.
	 */
	public final static MibDef rstpPerPortInfoPriority					= new MibTableDef("rstpPerPortInfoPriority", "1.3.6.1.4.1.835.2.10.3.2.8.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 mirror the configuration entry's AdminP2P and AdminEdge at the same column
	 * numbers.
	 */
	public final static MibDef rstpPerPortInfoAdminP2P					= new MibTableDef("rstpPerPortInfoAdminP2P", "1.3.6.1.4.1.835.2.10.3.2.8.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5 is the last column number the two per-port entries share with the same meaning.
	 */
	public final static MibDef rstpPerPortInfoAdminEdge					= new MibTableDef("rstpPerPortInfoAdminEdge", "1.3.6.1.4.1.835.2.10.3.2.8.1.5", Integer32.class, null, false, false);

	/**
	 * Columns 6 to 8 exist only on the read side. Column 6 here is StpNeighbor, while column 6 of
	 * the configuration entry is AdminNonStp, so code must not copy values across by column number
	 * past 5.
	 */
	public final static MibDef rstpPerPortInfoStpNeighbor				= new MibTableDef("rstpPerPortInfoStpNeighbor", "1.3.6.1.4.1.835.2.10.3.2.8.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32. SNMP carries enumerated states as integers; turning a number into a
	 * label is left to the reader.
	 */
	public final static MibDef rstpPerPortInfoState						= new MibTableDef("rstpPerPortInfoState", "1.3.6.1.4.1.835.2.10.3.2.8.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8 ends the read-side per-port entry.
	 */
	public final static MibDef rstpPerPortInfoRole						= new MibTableDef("rstpPerPortInfoRole", "1.3.6.1.4.1.835.2.10.3.2.8.1.8", Integer32.class, null, false, false);
	
	/**
	 * A two-column entry under 1.3.6.1.4.1.835.2.10.3.3.3.1. Column 1 holds a port number but
	 * passes false as the sixth argument.
	 */
	public final static MibDef qosPortBasedPriorityPortNum				= new MibTableDef("qosPortBasedPriorityPortNum", "1.3.6.1.4.1.835.2.10.3.3.3.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2. Reading row 7 reads ...3.3.1.2.7, and writing it sends an Integer32 to that same
	 * instance OID.
	 */
	public final static MibDef qosPortBasedPriority						= new MibTableDef("qosPortBasedPriority", "1.3.6.1.4.1.835.2.10.3.3.3.1.2", Integer32.class, null, false, false);
	
	/**
	 * A priority-to-COS table at 1.3.6.1.4.1.835.2.10.3.3.4.1, columns 1 and 2, both Integer32.
	 */
	public final static MibDef qosCOSPriority							= new MibTableDef("qosCOSPriority", "1.3.6.1.4.1.835.2.10.3.3.4.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2 of the COS entry. Its final arc is the same as qosPortBasedPriority; only the arc
	 * before the entry (.4 against .3) keeps the two apart.
	 */
	public final static MibDef qosCOS									= new MibTableDef("qosCOS", "1.3.6.1.4.1.835.2.10.3.3.4.1.2", Integer32.class, null, false, false);

	/**
	 * The TOS counterpart at 1.3.6.1.4.1.835.2.10.3.3.5.1, with the same two-column layout as the
	 * COS entry above.
	 */
	public final static MibDef qosTOSPriority							= new MibTableDef("qosTOSPriority", "1.3.6.1.4.1.835.2.10.3.3.5.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2 of the TOS entry, Integer32 like its COS partner.
	 */
	public final static MibDef qosTOS									= new MibTableDef("qosTOS", "1.3.6.1.4.1.835.2.10.3.3.5.1.2", Integer32.class, null, false, false);
	
	/**
	 * An entry at 1.3.6.1.4.1.835.2.10.3.5.3.1, columns 2 to 4. The address column uses
	 * OctetString, not SNMP4J's IpAddress class, so the syntax recorded is a plain byte string,
	 * and an IPv4 address read this way needs formatting by the caller.
	 */
	public final static MibDef igmpEntriesEntryIPAddr						= new MibTableDef("igmpEntriesEntryIPAddr", "1.3.6.1.4.1.835.2.10.3.5.3.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, Integer32. VLAN identifiers are 12-bit in 802.1Q, but Integer32 does not enforce
	 * that range.
	 */
	public final static MibDef igmpEntriesEntryVID						= new MibTableDef("igmpEntriesEntryVID", "1.3.6.1.4.1.835.2.10.3.5.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString like column 2. Members are kept as raw bytes, and their layout is not
	 * described here.
	 */
	public final static MibDef igmpEntriesEntryMembers					= new MibTableDef("igmpEntriesEntryMembers", "1.3.6.1.4.1.835.2.10.3.5.3.1.4", OctetString.class, null, false, false);

	public final static MibDef radiusPerPortCfgPortName					= new MibTableDef("radiusPerPortCfgPortName", "1.3.6.1.4.1.835.2.10.4.1.13.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3 of the RADIUS per-port entry. SNMP sends enumerated states as integers, so this
	 * Integer32 carries no list of allowed values.
	 */
	public final static MibDef radiusPerPortCfgState						= new MibTableDef("radiusPerPortCfgState", "1.3.6.1.4.1.835.2.10.4.1.13.1.3", Integer32.class, null, false, false);
	
	/**
	 * Three entries under 1.3.6.1.4.1.835.2.10.4.2 follow, at .1.1, .2.1 and .3.1. This one has
	 * columns 2 to 4: name and address as OctetString, status as Integer32.
	 */
	public final static MibDef portSecurityStaticMACPortName		= new MibTableDef("portSecurityStaticMACPortName", "1.3.6.1.4.1.835.2.10.4.2.1.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, the MAC address as OctetString bytes. Displaying it in colon-separated hex is up
	 * to the caller.
	 */
	public final static MibDef portSecurityStaticMACAddr			= new MibTableDef("portSecurityStaticMACAddr", "1.3.6.1.4.1.835.2.10.4.2.1.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32. It is the only non-OctetString column of this static MAC entry.
	 */
	public final static MibDef portSecurityStaticMACStatus		= new MibTableDef("portSecurityStaticMACStatus", "1.3.6.1.4.1.835.2.10.4.2.1.1.4", Integer32.class, null, false, false);

	/**
	 * The filtering entry at ...4.2.2.1 has no name column, so its address sits at column 2, one
	 * below the static entry's address at column 3.
	 */
	public final static MibDef portSecurityMACFilteringAddr			= new MibTableDef("portSecurityMACFilteringAddr", "1.3.6.1.4.1.835.2.10.4.2.2.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, status as Integer32.
	 */
	public final static MibDef portSecurityMACFilteringStatus		= new MibTableDef("portSecurityMACFilteringStatus", "1.3.6.1.4.1.835.2.10.4.2.2.1.3", Integer32.class, null, false, false);

	/**
	 * The third port-security entry at ...4.2.3.1 has the same column positions as the static
	 * entry, name at 2 and address at 3, but ends with a type at column 4 where the static entry
	 * has a status.
	 */
	public final static MibDef portSecurityAllMACPortName		= new MibTableDef("portSecurityAllMACPortName", "1.3.6.1.4.1.835.2.10.4.2.3.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, OctetString MAC bytes.
	 */
	public final static MibDef portSecurityAllMACAddr			= new MibTableDef("portSecurityAllMACAddr", "1.3.6.1.4.1.835.2.10.4.2.3.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32 type code.
	 */
	public final static MibDef portSecurityAllMACType			= new MibTableDef("portSecurityAllMACType", "1.3.6.1.4.1.835.2.10.4.2.3.1.4", Integer32.class, null, false, false);

	/**
	 * Switches to a second enterprise prefix, 1.3.6.1.4.1.868, with a system entry at
	 * 868.2.3.1.1.1.1 whose columns 1 to 39 follow in order. Columns 1 and 2 have index-like names
	 * but pass false as the sixth argument.
	 */
	public final static MibDef sfbrm100SysLocPortIndex			= new MibTableDef("sfbrm100SysLocPortIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2. In SNMP the index values are usually also the suffix of every instance OID, so a
	 * row with port 1 and sec 2 would be addressed as ...1.1.1.x.1.2 if these two columns form the
	 * index.
	 */
	public final static MibDef sfbrm100SysSecIndex				= new MibTableDef("sfbrm100SysSecIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, the first OctetString in the system entry. Most columns of this entry are
	 * Integer32; the byte-string ones are 3, 6, 7, 12, 14 to 17, 19, 20, 26 and 27.
	 */
	public final static MibDef sfbrm100SysGrpString				= new MibTableDef("sfbrm100SysGrpString", "1.3.6.1.4.1.868.2.3.1.1.1.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4 holds a revision as Integer32, while the boot loader and firmware revisions at
	 * columns 6 and 7 are OctetString. Code that shows revisions must convert each according to
	 * its constant.
	 */
	public final static MibDef sfbrm100SysMRevision				= new MibTableDef("sfbrm100SysMRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef sfbrm100SysCfgMatch				= new MibTableDef("sfbrm100SysCfgMatch", "1.3.6.1.4.1.868.2.3.1.1.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, OctetString. The bytes are kept as the agent sends them, with no character set
	 * applied in this file.
	 */
	public final static MibDef sfbrm100SysBootLoaderRevision	= new MibTableDef("sfbrm100SysBootLoaderRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, OctetString, like column 6.
	 */
	public final static MibDef sfbrm100SysFirmwareRevision		= new MibTableDef("sfbrm100SysFirmwareRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8 keeps the serial number as an Integer32, so any value above 2147483647 cannot be
	 * held in this syntax.
	 */
	public final static MibDef sfbrm100SysSerialNumber			= new MibTableDef("sfbrm100SysSerialNumber", "1.3.6.1.4.1.868.2.3.1.1.1.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef sfbrm100SysBIAddress				= new MibTableDef("sfbrm100SysBIAddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.9", Integer32.class, null, false, false);
	/**
	 * Columns 10 and 11, Integer32.
	 */
	public final static MibDef sfbrm100SysSlotIndex				= new MibTableDef("sfbrm100SysSlotIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11. If a caller sizes a loop from this value, a zero or negative reply means no
	 * iterations.
	 */
	public final static MibDef sfbrm100SysNumPorts				= new MibTableDef("sfbrm100SysNumPorts", "1.3.6.1.4.1.868.2.3.1.1.1.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, OctetString MAC bytes.
	 */
	public final static MibDef sfbrm100SysMACAddress			= new MibTableDef("sfbrm100SysMACAddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.12", OctetString.class, null, false, false);
	/**
	 * Column 13, Integer32. Writing to it is an SNMP set of an Integer32 to this column plus the
	 * row index.
	 */
	public final static MibDef sfbrm100SystemReset				= new MibTableDef("sfbrm100SystemReset", "1.3.6.1.4.1.868.2.3.1.1.1.1.13", Integer32.class, null, false, false);
	/**
	 * Columns 14 to 17 hold addresses as OctetString rather than IpAddress. A four-byte IPv4 value
	 * needs converting to dotted form before display.
	 */
	public final static MibDef sfbrm100SysIPaddress				= new MibTableDef("sfbrm100SysIPaddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.14", OctetString.class, null, false, false);
	/**
	 * Column 15, OctetString, same handling as column 14.
	 */
	public final static MibDef sfbrm100SysSubnetMask			= new MibTableDef("sfbrm100SysSubnetMask", "1.3.6.1.4.1.868.2.3.1.1.1.1.15", OctetString.class, null, false, false);
	/**
	 * Column 16, OctetString.
	 */
	public final static MibDef sfbrm100SysDefGateway			= new MibTableDef("sfbrm100SysDefGateway", "1.3.6.1.4.1.868.2.3.1.1.1.1.16", OctetString.class, null, false, false);
	/**
	 * Column 17, OctetString.
	 */
	public final static MibDef sfbrm100SysSNMPTrapMgr			= new MibTableDef("sfbrm100SysSNMPTrapMgr", "1.3.6.1.4.1.868.2.3.1.1.1.1.17", OctetString.class, null, false, false);
	/**
	 * Columns 18 to 22 form a RADIUS group inside the system entry. The flag at 18 is Integer32,
	 * the server address and secret at 19 and 20 are OctetString, and retry and timeout at 21 and
	 * 22 are Integer32.
	 */
	public final static MibDef sfbrm100SysRadiusAuth			= new MibTableDef("sfbrm100SysRadiusAuth", "1.3.6.1.4.1.868.2.3.1.1.1.1.18", Integer32.class, null, false, false);
	/**
	 * Column 19, OctetString.
	 */
	public final static MibDef sfbrm100SysRadiusServerAddr		= new MibTableDef("sfbrm100SysRadiusServerAddr", "1.3.6.1.4.1.868.2.3.1.1.1.1.19", OctetString.class, null, false, false);
	/**
	 * Column 20, OctetString. The bytes pass through unchanged in both directions.
	 */
	public final static MibDef sfbrm100SysRadiusSecret			= new MibTableDef("sfbrm100SysRadiusSecret", "1.3.6.1.4.1.868.2.3.1.1.1.1.20", OctetString.class, null, false, false);
	/**
	 * Column 21, Integer32.
	 */
	public final static MibDef sfbrm100SysRadiusRetry			= new MibTableDef("sfbrm100SysRadiusRetry", "1.3.6.1.4.1.868.2.3.1.1.1.1.21", Integer32.class, null, false, false);
	/**
	 * Column 22, Integer32. This file does not record a time unit for it.
	 */
	public final static MibDef sfbrm100SysRadiusTimeout			= new MibTableDef("sfbrm100SysRadiusTimeout", "1.3.6.1.4.1.868.2.3.1.1.1.1.22", Integer32.class, null, false, false);
	/**
	 * Columns 23 to 25, Integer32 switches.
	 */
	public final static MibDef sfbrm100SysDHCPEnable			= new MibTableDef("sfbrm100SysDHCPEnable", "1.3.6.1.4.1.868.2.3.1.1.1.1.23", Integer32.class, null, false, false);
	/**
	 * Column 24, Integer32.
	 */
	public final static MibDef sfbrm100SysSerialAccess			= new MibTableDef("sfbrm100SysSerialAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.24", Integer32.class, null, false, false);
	/**
	 * Column 25, Integer32.
	 */
	public final static MibDef sfbrm100SysTLPT					= new MibTableDef("sfbrm100SysTLPT", "1.3.6.1.4.1.868.2.3.1.1.1.1.25", Integer32.class, null, false, false);
	/**
	 * Columns 26 to 29 form a TFTP group: server address and file name as OctetString, then
	 * command and ignore flag as Integer32.
	 */
	public final static MibDef sfbrm100SysTFTPServerAddr		= new MibTableDef("sfbrm100SysTFTPServerAddr", "1.3.6.1.4.1.868.2.3.1.1.1.1.26", OctetString.class, null, false, false);
	/**
	 * Column 27, OctetString.
	 */
	public final static MibDef sfbrm100SysTFTPfilename			= new MibTableDef("sfbrm100SysTFTPfilename", "1.3.6.1.4.1.868.2.3.1.1.1.1.27", OctetString.class, null, false, false);
	/**
	 * Column 28, Integer32. A command column is written rather than only read; the write goes to
	 * this column plus the row index.
	 */
	public final static MibDef sfbrm100SysTFTPCmd				= new MibTableDef("sfbrm100SysTFTPCmd", "1.3.6.1.4.1.868.2.3.1.1.1.1.28", Integer32.class, null, false, false);
	/**
	 * Column 29, Integer32.
	 */
	public final static MibDef sfbrm100SysTFTPServerIgnore		= new MibTableDef("sfbrm100SysTFTPServerIgnore", "1.3.6.1.4.1.868.2.3.1.1.1.1.29", Integer32.class, null, false, false);
	/**
	 * Column 30. Under 802.1Q a VLAN ID is 12 bits, but Integer32 itself accepts any signed 32-bit
	 * value.
	 */
	public final static MibDef sfbrm100SysMgmtVlanId			= new MibTableDef("sfbrm100SysMgmtVlanId", "1.3.6.1.4.1.868.2.3.1.1.1.1.30", Integer32.class, null, false, false);
	/**
	 * Columns 31 and 32, Integer32 access switches.
	 */
	public final static MibDef sfbrm100SysSNMPAccess			= new MibTableDef("sfbrm100SysSNMPAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.31", Integer32.class, null, false, false);
	/**
	 * Column 32, Integer32.
	 */
	public final static MibDef sfbrm100SysIPAccess				= new MibTableDef("sfbrm100SysIPAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.32", Integer32.class, null, false, false);
	/**
	 * Columns 33 and 34, Integer32.
	 */
	public final static MibDef sfbrm100SysLastGaspPdu			= new MibTableDef("sfbrm100SysLastGaspPdu", "1.3.6.1.4.1.868.2.3.1.1.1.1.33", Integer32.class, null, false, false);
	/**
	 * Column 34, Integer32.
	 */
	public final static MibDef sfbrm100SysLastGaspPort			= new MibTableDef("sfbrm100SysLastGaspPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.34", Integer32.class, null, false, false);
	/**
	 * Columns 35 and 36, Integer32.
	 */
	public final static MibDef sfbrm100SysLocalLPT				= new MibTableDef("sfbrm100SysLocalLPT", "1.3.6.1.4.1.868.2.3.1.1.1.1.35", Integer32.class, null, false, false);
	/**
	 * Column 36, Integer32.
	 */
	public final static MibDef sfbrm100SysLPTPort				= new MibTableDef("sfbrm100SysLPTPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.36", Integer32.class, null, false, false);
	/**
	 * Column 37, Integer32.
	 */
	public final static MibDef sfbrm100SysAutoUpgrade			= new MibTableDef("sfbrm100SysAutoUpgrade", "1.3.6.1.4.1.868.2.3.1.1.1.1.37", Integer32.class, null, false, false);
	/**
	 * Columns 38 and 39 end the system entry.
	 */
	public final static MibDef sfbrm100SysFormFactorSlot		= new MibTableDef("sfbrm100SysFormFactorSlot", "1.3.6.1.4.1.868.2.3.1.1.1.1.38", Integer32.class, null, false, false);
	/**
	 * Column 39 is the last system column. A GETNEXT from it for the last row moves outside
	 * 868.2.3.1.1.1.1.
	 */
	public final static MibDef sfbrm100SysFormFactorPort		= new MibTableDef("sfbrm100SysFormFactorPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.39", Integer32.class, null, false, false);
	
	/**
	 * A switch entry at 868.2.3.1.2.1.1, columns 1 to 24, all Integer32. Columns 1 and 2 have
	 * index-like names but pass false as the sixth argument.
	 */
	public final static MibDef sfbrm100SwPortIndex			= new MibTableDef("sfbrm100SwPortIndex", "1.3.6.1.4.1.868.2.3.1.2.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef sfbrm100SwSecIndex			= new MibTableDef("sfbrm100SwSecIndex", "1.3.6.1.4.1.868.2.3.1.2.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32. This file does not record a time unit for it.
	 */
	public final static MibDef sfbrm100SwATUAgeTimeout		= new MibTableDef("sfbrm100SwATUAgeTimeout", "1.3.6.1.4.1.868.2.3.1.2.1.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5, Integer32, one for ingress and one for egress.
	 */
	public final static MibDef sfbrm100SwIngressMonPort		= new MibTableDef("sfbrm100SwIngressMonPort", "1.3.6.1.4.1.868.2.3.1.2.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef sfbrm100SwEgressMonPort		= new MibTableDef("sfbrm100SwEgressMonPort", "1.3.6.1.4.1.868.2.3.1.2.1.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 and 7 are action columns, set with an Integer32 like the rest.
	 */
	public final static MibDef sfbrm100SwFactoryDefaults	= new MibTableDef("sfbrm100SwFactoryDefaults", "1.3.6.1.4.1.868.2.3.1.2.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef sfbrm100SwResetCounters		= new MibTableDef("sfbrm100SwResetCounters", "1.3.6.1.4.1.868.2.3.1.2.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef sfbrm100SwHistMode			= new MibTableDef("sfbrm100SwHistMode", "1.3.6.1.4.1.868.2.3.1.2.1.1.8", Integer32.class, null, false, false);
	/**
	 * Eight remap columns start here. RemapN is column N+9, so Remap0 is 9, Remap4 is 13 and
	 * Remap7 is 16, as the lines below confirm.
	 */
	public final static MibDef sfbrm100SwIEEEPriRemap0		= new MibTableDef("sfbrm100SwIEEEPriRemap0", "1.3.6.1.4.1.868.2.3.1.2.1.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, which is Remap1 under the N+9 rule.
	 */
	public final static MibDef sfbrm100SwIEEEPriRemap1		= new MibTableDef("sfbrm100SwIEEEPriRemap1", "1.3.6.1.4.1.868.2.3.1.2.1.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, Remap2.
	 */
	public final static MibDef sfbrm100SwIEEEPriRemap2		= new MibTableDef("sfbrm100SwIEEEPriRemap2", "1.3.6.1.4.1.868.2.3.1.2.1.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, Remap3.
	 */
	public final static MibDef sfbrm100SwIEEEPriRemap3		= new MibTableDef("sfbrm100SwIEEEPriRemap3", "1.3.6.1.4.1.868.2.3.1.2.1.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Remap4. Remap5 to Remap7 continue below in a different layout that uses fully
	 * qualified syntax classes.
	 */
	public final static MibDef sfbrm100SwIEEEPriRemap4		= new MibTableDef("sfbrm100SwIEEEPriRemap4", "1.3.6.1.4.1.868.2.3.1.2.1.1.13", Integer32.class, null, false, false);
	

	// below follows the rows definitions 
	public static final MibDef sfbrm100SwIEEEPriRemap5 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap5", "1.3.6.1.4.1.868.2.3.1.2.1.1.14",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 15, Remap6 under the N+9 rule. org.snmp4j.smi.Integer32 is the same class as the
	 * imported Integer32, so the long form changes nothing at runtime.
	 */
	public static final MibDef sfbrm100SwIEEEPriRemap6 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap6", "1.3.6.1.4.1.868.2.3.1.2.1.1.15",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 16, Remap7, the last remap column of the switch entry.
	 */
	public static final MibDef sfbrm100SwIEEEPriRemap7 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap7", "1.3.6.1.4.1.868.2.3.1.2.1.1.16",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 17 and 18 are flush actions, set as Integer32.
	 */
	public static final MibDef sfbrm100SwFlushFdb = new MibTableDef(
			"sfbrm100SwFlushFdb", "1.3.6.1.4.1.868.2.3.1.2.1.1.17",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 18, Integer32.
	 */
	public static final MibDef sfbrm100SwFlushVlandb = new MibTableDef(
			"sfbrm100SwFlushVlandb", "1.3.6.1.4.1.868.2.3.1.2.1.1.18",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 19, Integer32.
	 */
	public static final MibDef sfbrm100SwUseDoubleTagData = new MibTableDef(
			"sfbrm100SwUseDoubleTagData", "1.3.6.1.4.1.868.2.3.1.2.1.1.19",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 20 to 22 form a fiber redundancy group, all Integer32.
	 */
	public static final MibDef sfbrm100SwFiberRedundancy = new MibTableDef(
			"sfbrm100SwFiberRedundancy", "1.3.6.1.4.1.868.2.3.1.2.1.1.20",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 21, Integer32.
	 */
	public static final MibDef sfbrm100SwFiberRedundRevert = new MibTableDef(
			"sfbrm100SwFiberRedundRevert", "1.3.6.1.4.1.868.2.3.1.2.1.1.21",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 22, Integer32.
	 */
	public static final MibDef sfbrm100SwFbrRedundActivePort = new MibTableDef(
			"sfbrm100SwFbrRedundActivePort", "1.3.6.1.4.1.868.2.3.1.2.1.1.22",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 23 and 24 close the switch entry, both Integer32.
	 */
	public static final MibDef sfbrm100SwSuppressVlanViolations = new MibTableDef(
			"sfbrm100SwSuppressVlanViolations", "1.3.6.1.4.1.868.2.3.1.2.1.1.23",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 24, the last switch column.
	 */
	public static final MibDef sfbrm100SwSuppressMACViolations = new MibTableDef(
			"sfbrm100SwSuppressMACViolations", "1.3.6.1.4.1.868.2.3.1.2.1.1.24",
			org.snmp4j.smi.Integer32.class, null, false, false);

	/**
	 * An IP priority entry at 868.2.3.1.2.2.1, columns 1 to 4, all Integer32. Columns 1 and 2 have
	 * index-like names but pass false as the sixth argument.
	 */
	public static final MibDef sfbrm100SwIPPrioPortIndex = new MibTableDef(
			"sfbrm100SwIPPrioPortIndex", "1.3.6.1.4.1.868.2.3.1.2.2.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public static final MibDef sfbrm100SwIPPrioIndex = new MibTableDef(
			"sfbrm100SwIPPrioIndex", "1.3.6.1.4.1.868.2.3.1.2.2.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public static final MibDef sfbrm100SwIPPrioTC = new MibTableDef(
			"sfbrm100SwIPPrioTC", "1.3.6.1.4.1.868.2.3.1.2.2.1.3",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 4, the last of the IP priority entry.
	 */
	public static final MibDef sfbrm100SwIPPrioRemap = new MibTableDef(
			"sfbrm100SwIPPrioRemap", "1.3.6.1.4.1.868.2.3.1.2.2.1.4",
			org.snmp4j.smi.Integer32.class, null, false, false);

	/**
	 * A port entry at 868.2.3.1.3.1.1 that runs past column 80. Columns 1 and 2 have index-like
	 * names and pass false as the sixth argument.
	 */
	public static final MibDef sfbrm100PortLocIndex = new MibTableDef(
			"sfbrm100PortLocIndex", "1.3.6.1.4.1.868.2.3.1.3.1.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public static final MibDef sfbrm100PortRmtIndex = new MibTableDef(
			"sfbrm100PortRmtIndex", "1.3.6.1.4.1.868.2.3.1.3.1.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 3, the only OctetString column in this port entry; every other column below is
	 * Integer32.
	 */
	public static final MibDef sfbrm100PortGrpString = new MibTableDef(
			"sfbrm100PortGrpString", "1.3.6.1.4.1.868.2.3.1.3.1.1.3",
			org.snmp4j.smi.OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public static final MibDef sfbrm100PortConnType = new MibTableDef(
			"sfbrm100PortConnType", "1.3.6.1.4.1.868.2.3.1.3.1.1.4",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 5 and 6 form an OAM pair, both Integer32.
	 */
	public static final MibDef sfbrm100PortOAMState = new MibTableDef(
			"sfbrm100PortOAMState", "1.3.6.1.4.1.868.2.3.1.3.1.1.5",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public static final MibDef sfbrm100PortOAMModeCtrl = new MibTableDef(
			"sfbrm100PortOAMModeCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.6",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 7 and 8 form a loopback pair, both Integer32.
	 */
	public static final MibDef sfbrm100PortRmtLoopback = new MibTableDef(
			"sfbrm100PortRmtLoopback", "1.3.6.1.4.1.868.2.3.1.3.1.1.7",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public static final MibDef sfbrm100PortIgnoreLoopback = new MibTableDef(
			"sfbrm100PortIgnoreLoopback", "1.3.6.1.4.1.868.2.3.1.3.1.1.8",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 9 to 15 hold advertisement flags: pause first, then 1000, 100 and 10 in full- and
	 * half-duplex pairs, each Integer32.
	 */
	public static final MibDef sfbrm100PortAdvPause = new MibTableDef(
			"sfbrm100PortAdvPause", "1.3.6.1.4.1.868.2.3.1.3.1.1.9",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 10, full duplex at 1000.
	 */
	public static final MibDef sfbrm100PortAdv1000FDX = new MibTableDef(
			"sfbrm100PortAdv1000FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.10",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 11, half duplex at 1000.
	 */
	public static final MibDef sfbrm100PortAdv1000HDX = new MibTableDef(
			"sfbrm100PortAdv1000HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.11",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 12, full duplex at 100.
	 */
	public static final MibDef sfbrm100PortAdv100FDX = new MibTableDef(
			"sfbrm100PortAdv100FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.12",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 13, half duplex at 100.
	 */
	public static final MibDef sfbrm100PortAdv100HDX = new MibTableDef(
			"sfbrm100PortAdv100HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.13",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 14, full duplex at 10.
	 */
	public static final MibDef sfbrm100PortAdv10FDX = new MibTableDef(
			"sfbrm100PortAdv10FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.14",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 15, half duplex at 10, the last advertisement column.
	 */
	public static final MibDef sfbrm100PortAdv10HDX = new MibTableDef(
			"sfbrm100PortAdv10HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.15",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 16 to 18 are forced settings: autonegotiation, duplex and speed.
	 */
	public static final MibDef sfbrm100PortAutoneg = new MibTableDef(
			"sfbrm100PortAutoneg", "1.3.6.1.4.1.868.2.3.1.3.1.1.16",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 17, Integer32.
	 */
	public static final MibDef sfbrm100PortFDuplex = new MibTableDef(
			"sfbrm100PortFDuplex", "1.3.6.1.4.1.868.2.3.1.3.1.1.17",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 18, Integer32.
	 */
	public static final MibDef sfbrm100PortFSpeed = new MibTableDef(
			"sfbrm100PortFSpeed", "1.3.6.1.4.1.868.2.3.1.3.1.1.18",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 19 and 20 report link partner abilities, both Integer32.
	 */
	public static final MibDef sfbrm100PortLpPauseAbility = new MibTableDef(
			"sfbrm100PortLpPauseAbility", "1.3.6.1.4.1.868.2.3.1.3.1.1.19",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 20, Integer32.
	 */
	public static final MibDef sfbrm100PortLpAutonegAbility = new MibTableDef(
			"sfbrm100PortLpAutonegAbility", "1.3.6.1.4.1.868.2.3.1.3.1.1.20",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 21 to 24 report the resulting state: link, autonegotiation, duplex and speed. Their
	 * positions follow the forced-settings columns above them.
	 */
	public static final MibDef sfbrm100PortLinkState = new MibTableDef(
			"sfbrm100PortLinkState", "1.3.6.1.4.1.868.2.3.1.3.1.1.21",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 22, Integer32.
	 */
	public static final MibDef sfbrm100PortAutonegState = new MibTableDef(
			"sfbrm100PortAutonegState", "1.3.6.1.4.1.868.2.3.1.3.1.1.22",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 23 reports duplex, while column 17 sets it. Reading column 17 returns the configured
	 * value, not the one in use.
	 */
	public static final MibDef sfbrm100PortDuplex = new MibTableDef(
			"sfbrm100PortDuplex", "1.3.6.1.4.1.868.2.3.1.3.1.1.23",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 24 reports speed, the read counterpart of column 18.
	 */
	public static final MibDef sfbrm100PortSpeed = new MibTableDef(
			"sfbrm100PortSpeed", "1.3.6.1.4.1.868.2.3.1.3.1.1.24",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 25 to 30, Integer32 port switches.
	 */
	public static final MibDef sfbrm100PortFEFI = new MibTableDef(
			"sfbrm100PortFEFI", "1.3.6.1.4.1.868.2.3.1.3.1.1.25",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 26, Integer32.
	 */
	public static final MibDef sfbrm100PortAutocross = new MibTableDef(
			"sfbrm100PortAutocross", "1.3.6.1.4.1.868.2.3.1.3.1.1.26",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 27, Integer32.
	 */
	public static final MibDef sfbrm100PortLock = new MibTableDef(
			"sfbrm100PortLock", "1.3.6.1.4.1.868.2.3.1.3.1.1.27",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 28, Integer32.
	 */
	public static final MibDef sfbrm100PortIgnoreWrongData = new MibTableDef(
			"sfbrm100PortIgnoreWrongData", "1.3.6.1.4.1.868.2.3.1.3.1.1.28",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 29, Integer32.
	 */
	public static final MibDef sfbrm100PortIGMPSnoop = new MibTableDef(
			"sfbrm100PortIGMPSnoop", "1.3.6.1.4.1.868.2.3.1.3.1.1.29",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 30, Integer32.
	 */
	public static final MibDef sfbrm100PortDoubleTagging = new MibTableDef(
			"sfbrm100PortDoubleTagging", "1.3.6.1.4.1.868.2.3.1.3.1.1.30",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 31 to 33 form a traffic-class selection group: IP, tag, or both.
	 */
	public static final MibDef sfbrm100PortUseIPTC = new MibTableDef(
			"sfbrm100PortUseIPTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.31",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 32, Integer32.
	 */
	public static final MibDef sfbrm100PortUseTagTC = new MibTableDef(
			"sfbrm100PortUseTagTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.32",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 33, Integer32.
	 */
	public static final MibDef sfbrm100PortUseBothTC = new MibTableDef(
			"sfbrm100PortUseBothTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.33",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 34 to 36, Integer32 forwarding switches.
	 */
	public static final MibDef sfbrm100PortVLANTunnel = new MibTableDef(
			"sfbrm100PortVLANTunnel", "1.3.6.1.4.1.868.2.3.1.3.1.1.34",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 35, Integer32.
	 */
	public static final MibDef sfbrm100PortFwdUnknown = new MibTableDef(
			"sfbrm100PortFwdUnknown", "1.3.6.1.4.1.868.2.3.1.3.1.1.35",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 36, Integer32.
	 */
	public static final MibDef sfbrm100PortDefForward = new MibTableDef(
			"sfbrm100PortDefForward", "1.3.6.1.4.1.868.2.3.1.3.1.1.36",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 37, Integer32.
	 */
	public static final MibDef sfbrm100PortAdminState = new MibTableDef(
			"sfbrm100PortAdminState", "1.3.6.1.4.1.868.2.3.1.3.1.1.37",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 38 to 40 form a priority-override group, VTU, SA and DA, all Integer32.
	 */
	public static final MibDef sfbrm100PortVTUPriOverride = new MibTableDef(
			"sfbrm100PortVTUPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.38",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 39, Integer32.
	 */
	public static final MibDef sfbrm100PortSAPriOverride = new MibTableDef(
			"sfbrm100PortSAPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.39",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 40, Integer32.
	 */
	public static final MibDef sfbrm100PortDAPriOverride = new MibTableDef(
			"sfbrm100PortDAPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.40",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 41 to 43 hold VLAN status and the discard-tagged and discard-untagged switches.
	 */
	public static final MibDef sfbrm100PortVLANStatus = new MibTableDef(
			"sfbrm100PortVLANStatus", "1.3.6.1.4.1.868.2.3.1.3.1.1.41",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 42, Integer32.
	 */
	public static final MibDef sfbrm100PortDiscardTagged = new MibTableDef(
			"sfbrm100PortDiscardTagged", "1.3.6.1.4.1.868.2.3.1.3.1.1.42",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 43, Integer32.
	 */
	public static final MibDef sfbrm100PortDiscardUntagged = new MibTableDef(
			"sfbrm100PortDiscardUntagged", "1.3.6.1.4.1.868.2.3.1.3.1.1.43",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 44 and 45 form a monitor pair, egress first, which reverses the order used by the
	 * switch entry's columns 4 and 5.
	 */
	public static final MibDef sfbrm100PortEgressMonitor = new MibTableDef(
			"sfbrm100PortEgressMonitor", "1.3.6.1.4.1.868.2.3.1.3.1.1.44",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 45, Integer32.
	 */
	public static final MibDef sfbrm100PortIngressMonitor = new MibTableDef(
			"sfbrm100PortIngressMonitor", "1.3.6.1.4.1.868.2.3.1.3.1.1.45",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Four ingress rate columns in reverse priority order. PriN is column 49−N, so Pri3 is 46 and
	 * Pri0 is 49.
	 */
	public static final MibDef sfbrm100PortPri3IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri3IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.46",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 47, Pri2 under the 49−N rule.
	 */
	public static final MibDef sfbrm100PortPri2IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri2IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.47",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 48, Pri1.
	 */
	public static final MibDef sfbrm100PortPri1IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri1IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.48",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 49, Pri0. Its name lacks the Ctrl ending its three neighbours have, so a name pattern
	 * cannot be used to generate all four.
	 */
	public static final MibDef sfbrm100PortPri0IngressRate = new MibTableDef(
			"sfbrm100PortPri0IngressRate", "1.3.6.1.4.1.868.2.3.1.3.1.1.49",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 50, Integer32.
	 */
	public static final MibDef sfbrm100PortIngressLimitMode = new MibTableDef(
			"sfbrm100PortIngressLimitMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.50",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 51, Integer32.
	 */
	public static final MibDef sfbrm100PortEgressRate = new MibTableDef(
			"sfbrm100PortEgressRate", "1.3.6.1.4.1.868.2.3.1.3.1.1.51",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 52 to 55 hold per-port defaults and the VLAN table value, all Integer32.
	 */
	public static final MibDef sfbrm100PortDefaultPriority = new MibTableDef(
			"sfbrm100PortDefaultPriority", "1.3.6.1.4.1.868.2.3.1.3.1.1.52",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 53, Integer32.
	 */
	public static final MibDef sfbrm100PortForceDefVLANId = new MibTableDef(
			"sfbrm100PortForceDefVLANId", "1.3.6.1.4.1.868.2.3.1.3.1.1.53",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 54, Integer32. Under 802.1Q usable VLAN IDs run from 1 to 4094, but Integer32 does
	 * not enforce that.
	 */
	public static final MibDef sfbrm100PortDefaultVLANId = new MibTableDef(
			"sfbrm100PortDefaultVLANId", "1.3.6.1.4.1.868.2.3.1.3.1.1.54",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 55, Integer32.
	 */
	public static final MibDef sfbrm100PortBasedVLANTbl = new MibTableDef(
			"sfbrm100PortBasedVLANTbl", "1.3.6.1.4.1.868.2.3.1.3.1.1.55",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Eight per-port remap columns. PortIEEEPriRemapN is column 56+N, so Remap0 is 56 and Remap7
	 * is 63; the switch-wide remaps above use N+9.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap0 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap0", "1.3.6.1.4.1.868.2.3.1.3.1.1.56",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 57, Remap1.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap1 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap1", "1.3.6.1.4.1.868.2.3.1.3.1.1.57",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 58, Remap2.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap2 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap2", "1.3.6.1.4.1.868.2.3.1.3.1.1.58",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 59, Remap3.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap3 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap3", "1.3.6.1.4.1.868.2.3.1.3.1.1.59",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 60, Remap4.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap4 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap4", "1.3.6.1.4.1.868.2.3.1.3.1.1.60",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 61, Remap5.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap5 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap5", "1.3.6.1.4.1.868.2.3.1.3.1.1.61",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 62, Remap6.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap6 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap6", "1.3.6.1.4.1.868.2.3.1.3.1.1.62",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 63, Remap7, the last per-port remap.
	 */
	public static final MibDef sfbrm100PortIEEEPriRemap7 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap7", "1.3.6.1.4.1.868.2.3.1.3.1.1.63",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 64 starts a cable-test group. Columns 65 to 72 follow as status and distance pairs,
	 * one pair for each MDI pair 0 to 3.
	 */
	public static final MibDef sfbrm100PortVCTest = new MibTableDef(
			"sfbrm100PortVCTest", "1.3.6.1.4.1.868.2.3.1.3.1.1.64",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 65, the status for pair 0. Its distance is the next column, 66.
	 */
	public static final MibDef sfbrm100PortVCTxMDI0Status = new MibTableDef(
			"sfbrm100PortVCTxMDI0Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.65",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 66, the distance for pair 0. This file does not record a unit.
	 */
	public static final MibDef sfbrm100PortTxMDI0Dist = new MibTableDef(
			"sfbrm100PortTxMDI0Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.66",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 67, the status for pair 1.
	 */
	public static final MibDef sfbrm100PortVCRxMDI1Status = new MibTableDef(
			"sfbrm100PortVCRxMDI1Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.67",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 68, the distance for pair 1.
	 */
	public static final MibDef sfbrm100PortRxMDI1Dist = new MibTableDef(
			"sfbrm100PortRxMDI1Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.68",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 69, the status for pair 2.
	 */
	public static final MibDef sfbrm100PortVCMDI2Status = new MibTableDef(
			"sfbrm100PortVCMDI2Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.69",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 70, the distance for pair 2.
	 */
	public static final MibDef sfbrm100PortMDI2Dist = new MibTableDef(
			"sfbrm100PortMDI2Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.70",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 71, the status for pair 3.
	 */
	public static final MibDef sfbrm100PortVCMDI3Status = new MibTableDef(
			"sfbrm100PortVCMDI3Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.71",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 72, the distance for pair 3. The status column for pair P is 65+2P, and the distance
	 * column is one more.
	 */
	public static final MibDef sfbrm100PortMDI3Dist = new MibTableDef(
			"sfbrm100PortMDI3Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.72",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 73 to 76, action and access columns, all Integer32.
	 */
	public static final MibDef sfbrm100PortResetCounters = new MibTableDef(
			"sfbrm100PortResetCounters", "1.3.6.1.4.1.868.2.3.1.3.1.1.73",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 74, Integer32.
	 */
	public static final MibDef sfbrm100PortIPTrafficAccess = new MibTableDef(
			"sfbrm100PortIPTrafficAccess", "1.3.6.1.4.1.868.2.3.1.3.1.1.74",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 75, Integer32.
	 */
	public static final MibDef sfbrm100PortResetOAMCounters = new MibTableDef(
			"sfbrm100PortResetOAMCounters", "1.3.6.1.4.1.868.2.3.1.3.1.1.75",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 76, Integer32.
	 */
	public static final MibDef sfbrm100PortForceAutoUpgrade = new MibTableDef(
			"sfbrm100PortForceAutoUpgrade", "1.3.6.1.4.1.868.2.3.1.3.1.1.76",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 77 and 78, Integer32.
	 */
	public static final MibDef sfbrm100PortModeType = new MibTableDef(
			"sfbrm100PortModeType", "1.3.6.1.4.1.868.2.3.1.3.1.1.77",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 78, Integer32.
	 */
	public static final MibDef sfbrm100PortOAMMode = new MibTableDef(
			"sfbrm100PortOAMMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.78",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Columns 80 and 81 form a second pair of rate limits, both Integer32.
	 */
	public static final MibDef sfbrm100PortIngressRateLimit2 = new MibTableDef(
			"sfbrm100PortIngressRateLimit2", "1.3.6.1.4.1.868.2.3.1.3.1.1.80",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 81. The name string repeats the field's spelling exactly, so anything that looks this
	 * column up by name must use the same spelling.
	 */
	public static final MibDef sfbrm100PortEggressRateLimit2 = new MibTableDef(
			"sfbrm100PortEggressRateLimit2", "1.3.6.1.4.1.868.2.3.1.3.1.1.81",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 82, Integer32.
	 */
	public static final MibDef sfbrm100PortTripleSpeedSFPMode = new MibTableDef(
			"sfbrm100PortTripleSpeedSFPMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.82",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 83 is the last port column. A value written here is sent as Integer32 even though
	 * EtherType values are usually shown in hex.
	 */
	public static final MibDef sfbrm100PortProviderEtherType = new MibTableDef(
			"sfbrm100PortProviderEtherType", "1.3.6.1.4.1.868.2.3.1.3.1.1.83",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * A statistics entry at 868.2.3.1.3.2.1. Only its two index-named columns are declared here,
	 * and both pass false as the sixth argument.
	 */
	public static final MibDef sfbrm100PortLocStatsIndex = new MibTableDef(
			"sfbrm100PortLocStatsIndex", "1.3.6.1.4.1.868.2.3.1.3.2.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	/**
	 * Column 2 of the statistics entry, Integer32.
	 */
	public static final MibDef sfbrm100PortRmtStatsIndex = new MibTableDef(
			"sfbrm100PortRmtStatsIndex", "1.3.6.1.4.1.868.2.3.1.3.2.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);


	/*
	 * CEMTF100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.19.1
	 */
	public final static MibDef cemtf100BiaIndex = new MibTableDef("cemtf100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.1",
			Integer32.class, null, false, false);
	/**
	 * Column 2. Columns 1 to 7 of this entry use the same names at the same positions as the
	 * captf100 entry below, so BiaIndex is column 1 in both.
	 */
	public final static MibDef cemtf100SlotIndex = new MibTableDef("cemtf100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.2",
			Integer32.class, null, false, false);
	/**
	 * Column 3 is the entry's only OctetString column. The same Groups column is also column 3 in
	 * captf100 and cfetf205.
	 */
	public final static MibDef cemtf100Groups = new MibTableDef("cemtf100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.3",
			OctetString.class, null, false, false);
	/**
	 * Columns 4 and 5, Integer32.
	 */
	public final static MibDef cemtf100MRevision = new MibTableDef("cemtf100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.4",
			Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef cemtf100CfgMatch = new MibTableDef("cemtf100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.5",
			Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32 serial number, the same position as in captf100 and cfetf205.
	 */
	public final static MibDef cemtf100SerialNumber = new MibTableDef("cemtf100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.19.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, where the layout shared with captf100 ends. cfetf205 puts ConnA at 7 instead.
	 */
	public final static MibDef cemtf100FiberLink = new MibTableDef("cemtf100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.19.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8 is the first column unique to this entry; captf100 puts InUse at 8.
	 */
	public final static MibDef cemtf100OffHook = new MibTableDef("cemtf100OffHook", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.8",
			Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32, the same position as in captf100.
	 */
	public final static MibDef cemtf100Fault = new MibTableDef("cemtf100Fault", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.9",
			Integer32.class, null, false, false);
	/**
	 * Columns 10 and 11 form a connector pair, also at 10 and 11 in captf100.
	 */
	public final static MibDef cemtf100ConnA = new MibTableDef("cemtf100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.10",
			Integer32.class, null, false, false);
	/**
	 * Column 11 is the last column of this entry.
	 */
	public final static MibDef cemtf100ConnB = new MibTableDef("cemtf100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.11",
			Integer32.class, null, false, false);

	/*
	 * CAPTF100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.20.1
	 */
	public final static MibDef captf100BiaIndex = new MibTableDef("captf100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.1",
			Integer32.class, null, false, false);
	/**
	 * Column 2. This entry repeats cemtf100's columns 1 to 7, then adds InUse at 8 and keeps Fault
	 * and the two connectors at 9 to 11.
	 */
	public final static MibDef captf100SlotIndex = new MibTableDef("captf100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.2",
			Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString, the only byte-string column here.
	 */
	public final static MibDef captf100Groups = new MibTableDef("captf100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.3",
			OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef captf100MRevision = new MibTableDef("captf100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.4",
			Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef captf100CfgMatch = new MibTableDef("captf100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.5",
			Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef captf100SerialNumber = new MibTableDef("captf100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef captf100FiberLink = new MibTableDef("captf100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8 is the one column where this entry and cemtf100 differ in name.
	 */
	public final static MibDef captf100InUse = new MibTableDef("captf100InUse", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.8",
			Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef captf100Fault = new MibTableDef("captf100Fault", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.9",
			Integer32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef captf100ConnA = new MibTableDef("captf100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.10",
			Integer32.class, null, false, false);
	/**
	 * Column 11, Integer32.
	 */
	public final static MibDef captf100ConnB = new MibTableDef("captf100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.11",
			Integer32.class, null, false, false);
	/**
	 * Columns 12 to 14 go beyond cemtf100's eleven columns. The firmware revision is Integer32
	 * here, while sfbrm100 keeps its firmware revision as OctetString.
	 */
	public final static MibDef captf100FirmwareRev = new MibTableDef("captf100FirmwareRev",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef captf100CacheClean = new MibTableDef("captf100CacheClean",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14 is the last column of this entry.
	 */
	public final static MibDef captf100Emulates = new MibTableDef("captf100Emulates", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.14",
			Integer32.class, null, false, false);

	/*
	 * cfetf205 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.21.1
	 */
	public final static MibDef cfetf205BiaIndex = new MibTableDef("cfetf205BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.1",
			Integer32.class, null, false, false);
	/**
	 * Column 2. This entry keeps the shared layout only up to column 6, SerialNumber, then puts
	 * ConnA and ConnB at 7 and 8, while cemtf100 and captf100 put them at 10 and 11.
	 */
	public final static MibDef cfetf205SlotIndex = new MibTableDef("cfetf205SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.2",
			Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString, the same as the other card entries.
	 */
	public final static MibDef cfetf205Groups = new MibTableDef("cfetf205Groups", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.3",
			OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef cfetf205MRevision = new MibTableDef("cfetf205MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.4",
			Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef cfetf205CfgMatch = new MibTableDef("cfetf205CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.5",
			Integer32.class, null, false, false);
	/**
	 * Column 6 is the last column shared by position with cemtf100 and captf100.
	 */
	public final static MibDef cfetf205SerialNumber = new MibTableDef("cfetf205SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7. Code that looks up a connector column from another card's layout would get a
	 * different column here.
	 */
	public final static MibDef cfetf205ConnA = new MibTableDef("cfetf205ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.7",
			Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef cfetf205ConnB = new MibTableDef("cfetf205ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.8",
			Integer32.class, null, false, false);
	/**
	 * Columns 9 and 10 form a link pair, TP then fiber.
	 */
	public final static MibDef cfetf205TPLink = new MibTableDef("cfetf205TPLink", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.9",
			Integer32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef cfetf205FiberLink = new MibTableDef("cfetf205FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, Integer32.
	 */
	public final static MibDef cfetf205Fault = new MibTableDef("cfetf205Fault", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.11",
			Integer32.class, null, false, false);
	/**
	 * Columns 12 to 16, Integer32 switches.
	 */
	public final static MibDef cfetf205FastLinkPulse = new MibTableDef("cfetf205FastLinkPulse",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef cfetf205Enabled = new MibTableDef("cfetf205Enabled", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.13",
			Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32.
	 */
	public final static MibDef cfetf205Pause = new MibTableDef("cfetf205Pause", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.14",
			Integer32.class, null, false, false);
	/**
	 * Column 15, Integer32.
	 */
	public final static MibDef cfetf205LinkPassthrough = new MibTableDef("cfetf205LinkPassthrough",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16, Integer32.
	 */
	public final static MibDef cfetf205AutoCross = new MibTableDef("cfetf205AutoCross",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.16", Integer32.class, null, false, false);
	/**
	 * Columns 17 and 18 form an activity pair, TP then fiber.
	 */
	public final static MibDef cfetf205TPActivity = new MibTableDef("cfetf205TPActivity",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.17", Integer32.class, null, false, false);
	/**
	 * Column 18, Integer32.
	 */
	public final static MibDef cfetf205FiberActivity = new MibTableDef("cfetf205FiberActivity",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.18", Integer32.class, null, false, false);
	/**
	 * Column 19, Integer32.
	 */
	public final static MibDef cfetf205ConfigMode = new MibTableDef("cfetf205ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.19", Integer32.class, null, false, false);
	/**
	 * Column 20 is the last column of this entry.
	 */
	public final static MibDef cfetf205FarEndFault = new MibTableDef("cfetf205FarEndFault",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.20", Integer32.class, null, false, false);

	/*
	 * Cbftf150 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.22.1
	 */
	public final static MibDef cbftf150SubDeviceIndex = new MibTableDef("cbftf150SubDeviceIndex",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2. Because column 1 here is SubDeviceIndex, each shared column sits one position
	 * later than in cemtf100: BiaIndex is 2, Groups 4, SerialNumber 7.
	 */
	public final static MibDef cbftf150BiaIndex = new MibTableDef("cbftf150BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.2",
			Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef cbftf150SlotIndex = new MibTableDef("cbftf150SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.3",
			Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString, one position after the Groups column in the other card entries.
	 */
	public final static MibDef cbftf150Groups = new MibTableDef("cbftf150Groups", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.4",
			OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef cbftf150MRevision = new MibTableDef("cbftf150MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.5",
			Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef cbftf150CfgMatch = new MibTableDef("cbftf150CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.6",
			Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32, one position after cemtf100's serial number at 6.
	 */
	public final static MibDef cbftf150SerialNumber = new MibTableDef("cbftf150SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.7", Integer32.class, null, false, false);
	/**
	 * Columns 8 to 10, Integer32.
	 */
	public final static MibDef cbftf150ConfigMode = new MibTableDef("cbftf150ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9 keeps the firmware revision as Integer32, the same as captf100.
	 */
	public final static MibDef cbftf150FirmwareRevision = new MibTableDef("cbftf150FirmwareRevision",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef cbftf150FormFactor = new MibTableDef("cbftf150FormFactor",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.10", Integer32.class, null, false, false);
	/**
	 * Columns 11 to 17 all end in Tbl. Each is declared as a single Integer32 column, so a
	 * multi-port value would have to fit in one integer.
	 */
	public final static MibDef cbftf150AutoNegotTbl = new MibTableDef("cbftf150AutoNegotTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, Integer32.
	 */
	public final static MibDef cbftf150FullDuplexTbl = new MibTableDef("cbftf150FullDuplexTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13. The name begins with the entry prefix followed by 100, so the digits run
	 * together.
	 */
	public final static MibDef cbftf150100MbpsTbl = new MibTableDef("cbftf150100MbpsTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32.
	 */
	public final static MibDef cbftf150CrossTbl = new MibTableDef("cbftf150CrossTbl", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.14",
			Integer32.class, null, false, false);
	/**
	 * Column 15, Integer32.
	 */
	public final static MibDef cbftf150FarEndFaultTbl = new MibTableDef("cbftf150FarEndFaultTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16, Integer32.
	 */
	public final static MibDef cbftf150ConnectorTbl = new MibTableDef("cbftf150ConnectorTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.16", Integer32.class, null, false, false);
	/**
	 * Column 17, Integer32.
	 */
	public final static MibDef cbftf150LinkTbl = new MibTableDef("cbftf150LinkTbl", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.17",
			Integer32.class, null, false, false);
	/**
	 * Column 18 is the last column of this entry.
	 */
	public final static MibDef cbftf150PortCount = new MibTableDef("cbftf150PortCount", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.18",
			Integer32.class, null, false, false);

	/*
	 * Cgfeb100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.23.1
	 */
	public final static MibDef cgfeb100BiaIndex = new MibTableDef("cgfeb100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.1",
			Integer32.class, null, false, false);
	/**
	 * Column 2. This entry has no sub-device column, so it uses the shared layout at columns 1 to
	 * 6, like cemtf100.
	 */
	public final static MibDef cgfeb100SlotIndex = new MibTableDef("cgfeb100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.2",
			Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString, the only byte-string column in this entry.
	 */
	public final static MibDef cgfeb100Groups = new MibTableDef("cgfeb100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.3",
			OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef cgfeb100MRevision = new MibTableDef("cgfeb100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.4",
			Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef cgfeb100CfgMatch = new MibTableDef("cgfeb100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.5",
			Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef cgfeb100SerialNumber = new MibTableDef("cgfeb100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef cgfeb100ConfigMode = new MibTableDef("cgfeb100ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef cgfeb100FirmwareRevision = new MibTableDef("cgfeb100FirmwareRevision",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef cgfeb100SelfTestFailed = new MibTableDef("cgfeb100SelfTestFailed",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef cgfeb100MonitorType = new MibTableDef("cgfeb100MonitorType",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, Integer32.
	 */
	public final static MibDef cgfeb100LinkPassthrough = new MibTableDef("cgfeb100LinkPassthrough",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.11", Integer32.class, null, false, false);
	/**
	 * Columns 12 to 15 form a QoS group: an enable flag, a threshold and two weights.
	 */
	public final static MibDef cgfeb100QosEnabled = new MibTableDef("cgfeb100QosEnabled",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef cgfeb100QosHPThreshold = new MibTableDef("cgfeb100QosHPThreshold",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14 holds the low-queue weight and column 15 the high-queue weight. The order is low
	 * then high here, and the reverse in the cmefg100 entry, which uses 136 for high and 137 for
	 * low.
	 */
	public final static MibDef cgfeb100QosLqWeight = new MibTableDef("cgfeb100QosLqWeight",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.14", Integer32.class, null, false, false);
	/**
	 * Column 15, Integer32.
	 */
	public final static MibDef cgfeb100QosHqWeight = new MibTableDef("cgfeb100QosHqWeight",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16 is ConnA. ConnB does not follow it but sits at column 42, after the TP group.
	 */
	public final static MibDef cgfeb100ConnA = new MibTableDef("cgfeb100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.16",
			Integer32.class, null, false, false);
	/**
	 * Columns 17 to 41 form the TP group, each Integer32.
	 */
	public final static MibDef cgfeb100TPLink = new MibTableDef("cgfeb100TPLink", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.17",
			Integer32.class, null, false, false);
	/**
	 * Columns 18 to 23 come in configured and status pairs: speed, full duplex, cross. Each
	 * configured column is the even one and its status follows.
	 */
	public final static MibDef cgfeb100TPSpeedCfg = new MibTableDef("cgfeb100TPSpeedCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.18", Integer32.class, null, false, false);
	/**
	 * Column 19, the status for speed.
	 */
	public final static MibDef cgfeb100TPSpeedStat = new MibTableDef("cgfeb100TPSpeedStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.19", Integer32.class, null, false, false);
	/**
	 * Column 20, the configured full duplex.
	 */
	public final static MibDef cgfeb100TPFullDuplexCfg = new MibTableDef("cgfeb100TPFullDuplexCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.20", Integer32.class, null, false, false);
	/**
	 * Column 21, its status.
	 */
	public final static MibDef cgfeb100TPFullDuplexStat = new MibTableDef("cgfeb100TPFullDuplexStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.21", Integer32.class, null, false, false);
	/**
	 * Column 22, the configured cross.
	 */
	public final static MibDef cgfeb100TPCrossCfg = new MibTableDef("cgfeb100TPCrossCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.22", Integer32.class, null, false, false);
	/**
	 * Column 23, its status.
	 */
	public final static MibDef cgfeb100TPCrossStat = new MibTableDef("cgfeb100TPCrossStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.23", Integer32.class, null, false, false);
	/**
	 * Column 24, Integer32.
	 */
	public final static MibDef cgfeb100TPAutoNegot = new MibTableDef("cgfeb100TPAutoNegot",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.24", Integer32.class, null, false, false);
	/**
	 * Columns 25 to 30 are local advertisement flags, ordered 10, 100, 1000 with half duplex
	 * before full. That is the reverse of the sfbrm100 port entry, which starts at 1000 full
	 * duplex.
	 */
	public final static MibDef cgfeb100TPAdv10HDX = new MibTableDef("cgfeb100TPAdv10HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.25", Integer32.class, null, false, false);
	/**
	 * Column 26, full duplex at 10.
	 */
	public final static MibDef cgfeb100TPAdv10FDX = new MibTableDef("cgfeb100TPAdv10FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.26", Integer32.class, null, false, false);
	/**
	 * Column 27, half duplex at 100.
	 */
	public final static MibDef cgfeb100TPAdv100HDX = new MibTableDef("cgfeb100TPAdv100HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.27", Integer32.class, null, false, false);
	/**
	 * Column 28, full duplex at 100.
	 */
	public final static MibDef cgfeb100TPAdv100FDX = new MibTableDef("cgfeb100TPAdv100FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.28", Integer32.class, null, false, false);
	/**
	 * Column 29, half duplex at 1000.
	 */
	public final static MibDef cgfeb100TPAdv1000HDX = new MibTableDef("cgfeb100TPAdv1000HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.29", Integer32.class, null, false, false);
	/**
	 * Column 30, full duplex at 1000.
	 */
	public final static MibDef cgfeb100TPAdv1000FDX = new MibTableDef("cgfeb100TPAdv1000FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.30", Integer32.class, null, false, false);
	/**
	 * Columns 31 to 37 are link-partner flags: pause first, then the same six speed and duplex
	 * flags in the same order as columns 25 to 30.
	 */
	public final static MibDef cgfeb100TPLpAdvPause = new MibTableDef("cgfeb100TPLpAdvPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.31", Integer32.class, null, false, false);
	/**
	 * Column 32, partner half duplex at 10, six positions after the local column 26 of the
	 * opposite duplex. Partner flags sit at local column + 7.
	 */
	public final static MibDef cgfeb100TPLpAdv10HDX = new MibTableDef("cgfeb100TPLpAdv10HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.32", Integer32.class, null, false, false);
	/**
	 * Column 33, partner full duplex at 10, paired with local column 26.
	 */
	public final static MibDef cgfeb100TPLpAdv10FDX = new MibTableDef("cgfeb100TPLpAdv10FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.33", Integer32.class, null, false, false);
	/**
	 * Column 34, partner half duplex at 100.
	 */
	public final static MibDef cgfeb100TPLpAdv100HDX = new MibTableDef("cgfeb100TPLpAdv100HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.34", Integer32.class, null, false, false);
	/**
	 * Column 35, partner full duplex at 100.
	 */
	public final static MibDef cgfeb100TPLpAdv100FDX = new MibTableDef("cgfeb100TPLpAdv100FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.35", Integer32.class, null, false, false);
	/**
	 * Column 36, partner half duplex at 1000.
	 */
	public final static MibDef cgfeb100TPLpAdv1000HDX = new MibTableDef("cgfeb100TPLpAdv1000HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.36", Integer32.class, null, false, false);
	/**
	 * Column 37, partner full duplex at 1000.
	 */
	public final static MibDef cgfeb100TPLpAdv1000FDX = new MibTableDef("cgfeb100TPLpAdv1000FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.37", Integer32.class, null, false, false);
	/**
	 * Column 38, local pause. Partner pause is at 31, so the +7 rule used for the speed flags does
	 * not apply to pause.
	 */
	public final static MibDef cgfeb100TPAdvPause = new MibTableDef("cgfeb100TPAdvPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.38", Integer32.class, null, false, false);
	/**
	 * Column 39, Integer32.
	 */
	public final static MibDef cgfeb100TPQosPause = new MibTableDef("cgfeb100TPQosPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.39", Integer32.class, null, false, false);
	/**
	 * Columns 40 and 41 form a configured and status pair.
	 */
	public final static MibDef cgfeb100TPSacCfg = new MibTableDef("cgfeb100TPSacCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.40", Integer32.class, null, false, false);
	/**
	 * Column 41, the last column of the TP group.
	 */
	public final static MibDef cgfeb100TPSacStat = new MibTableDef("cgfeb100TPSacStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.41", Integer32.class, null, false, false);
	/**
	 * Column 42, ConnB, well after ConnA at column 16.
	 */
	public final static MibDef cgfeb100ConnB = new MibTableDef("cgfeb100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.42",
			Integer32.class, null, false, false);
	/**
	 * Column 43 is the last column of this entry.
	 */
	public final static MibDef cgfeb100FiberLink = new MibTableDef("cgfeb100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.43", Integer32.class, null, false, false);

   /**
    * Columns of the entry at 868.2.4.1.2.2.27.1 begin here at column 89 and run to 185 without a
    * break. Most are Integer32; the exceptions are OctetString at 104, 163, 167 and 168, and
    * Gauge32 at 135.
    */
   public static final MibDef cmefg100LocOamActiveMode = new MibTableDef("cmefg100LocOamActiveMode", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.89", Integer32.class , null  , false , false );
   /**
    * Column 90, Integer32.
    */
   public static final MibDef cmefg100LocOamAdminControl = new MibTableDef("cmefg100LocOamAdminControl", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.90", Integer32.class , null  , false , false );
   /**
    * Column 91, Integer32.
    */
   public static final MibDef cmefg100LocOamConfigRevision = new MibTableDef("cmefg100LocOamConfigRevision", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.91", Integer32.class , null  , false , false );
   /**
    * Column 92. Its name suggests a count, but it is declared Integer32, not Counter32, so the
    * syntax class records no wrap behaviour.
    */
   public static final MibDef cmefg100LocOamControlInUnknownOpcodes = new MibTableDef("cmefg100LocOamControlInUnknownOpcodes", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.92", Integer32.class , null  , false , false );
   /**
    * Column 93, Integer32.
    */
   public static final MibDef cmefg100LocOamCriticalEvent = new MibTableDef("cmefg100LocOamCriticalEvent", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.93", Integer32.class , null  , false , false );
   /**
    * Column 94, Integer32.
    */
   public static final MibDef cmefg100LocOamDuplicateEventNotificationRx = new MibTableDef("cmefg100LocOamDuplicateEventNotificationRx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.94", Integer32.class , null  , false , false );
   /**
    * Column 95, Integer32.
    */
   public static final MibDef cmefg100LocOamFramesLostDueToOamError = new MibTableDef("cmefg100LocOamFramesLostDueToOamError", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.95", Integer32.class , null  , false , false );
   /**
    * Columns 96 and 97 form an Rx and Tx pair, both Integer32.
    */
   public static final MibDef cmefg100LocOamInformationRx = new MibTableDef("cmefg100LocOamInformationRx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.96", Integer32.class , null  , false , false );
   /**
    * Column 97, Integer32.
    */
   public static final MibDef cmefg100LocOamInformationTx = new MibTableDef("cmefg100LocOamInformationTx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.97", Integer32.class , null  , false , false );
   /**
    * Column 98, Integer32.
    */
   public static final MibDef cmefg100LocOamLastGasp = new MibTableDef("cmefg100LocOamLastGasp", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.98", Integer32.class , null  , false , false );
   /**
    * Column 99, Integer32.
    */
   public static final MibDef cmefg100LocOamLinkEvents = new MibTableDef("cmefg100LocOamLinkEvents", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.99", Integer32.class , null  , false , false );
   /**
    * Column 100. Sorted as SNMP orders OIDs it comes after 99, although a plain string sort would
    * put ".100" before ".99".
    */
   public static final MibDef cmefg100LocOamLinkFault = new MibTableDef("cmefg100LocOamLinkFault", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.100", Integer32.class , null  , false , false );
   /**
    * Column 101, Integer32.
    */
   public static final MibDef cmefg100LocOamLocDteDisc = new MibTableDef("cmefg100LocOamLocDteDisc", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.101", Integer32.class , null  , false , false );
   /**
    * Columns 102 and 103 form an Rx and Tx pair.
    */
   public static final MibDef cmefg100LocOamLoopbackControlRx = new MibTableDef("cmefg100LocOamLoopbackControlRx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.102", Integer32.class , null  , false , false );
   /**
    * Column 103, Integer32.
    */
   public static final MibDef cmefg100LocOamLoopbackControlTx = new MibTableDef("cmefg100LocOamLoopbackControlTx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.103", Integer32.class , null  , false , false );
   /**
    * Column 104, OctetString MAC bytes, the first byte-string column in this entry.
    */
   public static final MibDef cmefg100LocOamMacAddress = new MibTableDef("cmefg100LocOamMacAddress", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.104", OctetString.class , null  , false , false );
   /**
    * Column 105, Integer32.
    */
   public static final MibDef cmefg100LocOamMaxOamPduSize = new MibTableDef("cmefg100LocOamMaxOamPduSize", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.105", Integer32.class , null  , false , false );
   /**
    * Column 106, Integer32.
    */
   public static final MibDef cmefg100LocOamMultiplexorState = new MibTableDef("cmefg100LocOamMultiplexorState", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.106", Integer32.class , null  , false , false );
   /**
    * Column 107, Integer32.
    */
   public static final MibDef cmefg100LocOamOperStatus = new MibTableDef("cmefg100LocOamOperStatus", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.107", Integer32.class , null  , false , false );
   /**
    * Columns 108 and 109 form an Rx and Tx pair.
    */
   public static final MibDef cmefg100LocOamOrgSpecificRx = new MibTableDef("cmefg100LocOamOrgSpecificRx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.108", Integer32.class , null  , false , false );
   /**
    * Column 109, Integer32.
    */
   public static final MibDef cmefg100LocOamOrgSpecificTx = new MibTableDef("cmefg100LocOamOrgSpecificTx", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.109", Integer32.class , null  , false , false );
   /**
    * Column 110, Integer32.
    */
   public static final MibDef cmefg100LocOamParserState = new MibTableDef("cmefg100LocOamParserState", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.110", Integer32.class , null  , false , false );
   /**
    * Column 111, Integer32.
    */
   public static final MibDef cmefg100LocOamRmtDteDisc = new MibTableDef("cmefg100LocOamRmtDteDisc", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.111", Integer32.class , null  , false , false );
   /**
    * Column 112, Integer32.
    */
   public static final MibDef cmefg100LocOamRmtLoopback = new MibTableDef("cmefg100LocOamRmtLoopback", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.112", Integer32.class , null  , false , false );
   /**
    * Column 113, Integer32.
    */
   public static final MibDef cmefg100LocOamUnidirectional = new MibTableDef("cmefg100LocOamUnidirectional", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.113", Integer32.class , null  , false , false );
   /**
    * Column 114, Integer32.
    */
   public static final MibDef cmefg100LocOamVarRetrieval = new MibTableDef("cmefg100LocOamVarRetrieval", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.114", Integer32.class , null  , false , false );
   /**
    * Column 115, Integer32.
    */
   public static final MibDef cmefg100LocSelfTestFailed = new MibTableDef("cmefg100LocSelfTestFailed", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.115", Integer32.class , null  , false , false );
   /**
    * Column 116, Integer32 serial number, the same syntax as the other card entries' serial
    * columns.
    */
   public static final MibDef cmefg100LocSerialNumber = new MibTableDef("cmefg100LocSerialNumber", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.116", Integer32.class , null  , false , false );
   /**
    * Columns 117 to 122 are local advertisement flags, starting at 1000 full duplex and going
    * down.
    */
   public static final MibDef cmefg100LocTpAdv1000FDX = new MibTableDef("cmefg100LocTpAdv1000FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.117", Integer32.class , null  , false , false );
   /**
    * Column 118, half duplex at 1000.
    */
   public static final MibDef cmefg100LocTpAdv1000HDX = new MibTableDef("cmefg100LocTpAdv1000HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.118", Integer32.class , null  , false , false );
   /**
    * Column 119, full duplex at 100.
    */
   public static final MibDef cmefg100LocTpAdv100FDX = new MibTableDef("cmefg100LocTpAdv100FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.119", Integer32.class , null  , false , false );
   /**
    * Column 120, half duplex at 100.
    */
   public static final MibDef cmefg100LocTpAdv100HDX = new MibTableDef("cmefg100LocTpAdv100HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.120", Integer32.class , null  , false , false );
   /**
    * Column 121, full duplex at 10.
    */
   public static final MibDef cmefg100LocTpAdv10FDX = new MibTableDef("cmefg100LocTpAdv10FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.121", Integer32.class , null  , false , false );
   /**
    * Column 122, half duplex at 10.
    */
   public static final MibDef cmefg100LocTpAdv10HDX = new MibTableDef("cmefg100LocTpAdv10HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.122", Integer32.class , null  , false , false );
   /**
    * Column 123, Integer32.
    */
   public static final MibDef cmefg100LocTpAutoNegot = new MibTableDef("cmefg100LocTpAutoNegot", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.123", Integer32.class , null  , false , false );
   /**
    * Columns 124 to 127 and 132 use the prefix cmefg without 100, for both the field and the name
    * string. A lookup by name has to use this spelling.
    */
   public static final MibDef cmefgLocTpConnB = new MibTableDef("cmefgLocTpConnB", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.124", Integer32.class , null  , false , false );
   /**
    * Column 125, Integer32.
    */
   public static final MibDef cmefgLocTpCross = new MibTableDef("cmefgLocTpCross", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.125", Integer32.class , null  , false , false );
   /**
    * Column 126, Integer32.
    */
   public static final MibDef cmefgLocTpDuplex = new MibTableDef("cmefgLocTpDuplex", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.126", Integer32.class , null  , false , false );
   /**
    * Column 127, Integer32.
    */
   public static final MibDef cmefgLocTpLink = new MibTableDef("cmefgLocTpLink", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.127", Integer32.class , null  , false , false );
   /**
    * Column 128 returns to the cmefg100 prefix.
    */
   public static final MibDef cmefg100LocTpPause = new MibTableDef("cmefg100LocTpPause", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.128", Integer32.class , null  , false , false );
   /**
    * Column 129, Integer32.
    */
   public static final MibDef cmefg100LocTpQosPause = new MibTableDef("cmefg100LocTpQosPause", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.129", Integer32.class , null  , false , false );
   /**
    * Columns 130 and 131 form an enable and status pair.
    */
   public static final MibDef cmefg100LocTpSacEnable = new MibTableDef("cmefg100LocTpSacEnable", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.130", Integer32.class , null  , false , false );
   /**
    * Column 131, Integer32.
    */
   public static final MibDef cmefg100LocTpSacStatus = new MibTableDef("cmefg100LocTpSacStatus", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.131", Integer32.class , null  , false , false );
   /**
    * Column 132, with the shorter cmefg prefix again.
    */
   public static final MibDef cmefgLocTpSpeed = new MibTableDef("cmefgLocTpSpeed", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.132", Integer32.class , null  , false , false );
   /**
    * Columns 133 and 134 give one bandwidth value in two units, Kb and Mb.
    */
   public static final MibDef cmefg100LocTxFxBwaKb = new MibTableDef("cmefg100LocTxFxBwaKb", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.133", Integer32.class , null  , false , false );
   /**
    * Column 134, Integer32.
    */
   public static final MibDef cmefg100LocTxFxBwaMb = new MibTableDef("cmefg100LocTxFxBwaMb", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.134", Integer32.class , null  , false , false );
   /**
    * Column 135 is Gauge32, not TimeTicks. Under the SMI, Gauge32 runs from 0 to 4294967295 and
    * stays at the maximum instead of wrapping.
    */
   public static final MibDef cmefg100LocUptime = new MibTableDef("cmefg100LocUptime", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.135", Gauge32.class , null  , false , false );
   /**
    * Column 136 holds the high-queue weight before the low-queue weight at 137.
    */
   public static final MibDef cmefg100QosHqWeight = new MibTableDef("cmefg100QosHqWeight", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.136", Integer32.class , null  , false , false );
   /**
    * Column 137, Integer32.
    */
   public static final MibDef cmefg100QosLqWeight = new MibTableDef("cmefg100QosLqWeight", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.137", Integer32.class , null  , false , false );
   /**
    * Column 138, Integer32.
    */
   public static final MibDef cmefg100QosPriority = new MibTableDef("cmefg100QosPriority", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.138", Integer32.class , null  , false , false );
   /**
    * Columns 139 onward describe the remote side; many repeat local column names under the Rmt
    * prefix.
    */
   public static final MibDef cmefg100RmtColdStart = new MibTableDef("cmefg100RmtColdStart", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.139", Integer32.class , null  , false , false );
   /**
    * Column 140, Integer32.
    */
   public static final MibDef cmefg100RmtDetected = new MibTableDef("cmefg100RmtDetected", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.140", Integer32.class , null  , false , false );
   /**
    * Columns 141 to 148 form a DMI group: four readings, each followed by its alarm column, except
    * that the bias current's alarm comes first.
    */
   public static final MibDef cmefg100RmtDmiRxPower = new MibTableDef("cmefg100RmtDmiRxPower", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.141", Integer32.class , null  , false , false );
   /**
    * Column 142, the alarm for RxPower.
    */
   public static final MibDef cmefg100RmtDmiRxPowerAlarm = new MibTableDef("cmefg100RmtDmiRxPowerAlarm", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.142", Integer32.class , null  , false , false );
   /**
    * Column 143, Integer32.
    */
   public static final MibDef cmefg100RmtDmiTemp = new MibTableDef("cmefg100RmtDmiTemp", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.143", Integer32.class , null  , false , false );
   /**
    * Column 144, the alarm for Temp.
    */
   public static final MibDef cmefg100RmtDmiTempAlarm = new MibTableDef("cmefg100RmtDmiTempAlarm", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.144", Integer32.class , null  , false , false );
   /**
    * Column 145. In this pair the alarm comes before the current value at 146, the reverse of the
    * other three pairs.
    */
   public static final MibDef cmefg100RmtDmiTxBiasAlarm = new MibTableDef("cmefg100RmtDmiTxBiasAlarm", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.145", Integer32.class , null  , false , false );
   /**
    * Column 146, Integer32.
    */
   public static final MibDef cmefg100RmtDmiTxBiasCurrent = new MibTableDef("cmefg100RmtDmiTxBiasCurrent", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.146", Integer32.class , null  , false , false );
   /**
    * Column 147, Integer32.
    */
   public static final MibDef cmefg100RmtDmiTxPower = new MibTableDef("cmefg100RmtDmiTxPower", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.147", Integer32.class , null  , false , false );
   /**
    * Column 148, the alarm for TxPower.
    */
   public static final MibDef cmefg100RmtDmiTxPowerAlarm = new MibTableDef("cmefg100RmtDmiTxPowerAlarm", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.148", Integer32.class , null  , false , false );
   /**
    * Column 149, Integer32.
    */
   public static final MibDef cmefg100RmtFactoryReset = new MibTableDef("cmefg100RmtFactoryReset", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.149", Integer32.class , null  , false , false );
   /**
    * Columns 150 to 153 form a remote fiber group, all Integer32.
    */
   public static final MibDef cmefg100RmtFiberAutoNegot = new MibTableDef("cmefg100RmtFiberAutoNegot", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.150", Integer32.class , null  , false , false );
   /**
    * Column 151, Integer32.
    */
   public static final MibDef cmefg100RmtFiberLink = new MibTableDef("cmefg100RmtFiberLink", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.151", Integer32.class , null  , false , false );
   /**
    * Column 152, Integer32.
    */
   public static final MibDef cmefg100RmtFiberPause = new MibTableDef("cmefg100RmtFiberPause", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.152", Integer32.class , null  , false , false );
   /**
    * Column 153, Integer32.
    */
   public static final MibDef cmefg100RmtFiberQosPause = new MibTableDef("cmefg100RmtFiberQosPause", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.153", Integer32.class , null  , false , false );
   /**
    * Column 154, Integer32.
    */
   public static final MibDef cmefg100RmtFirmwareRevision = new MibTableDef("cmefg100RmtFirmwareRevision", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.154", Integer32.class , null  , false , false );
   /**
    * Column 155, Integer32.
    */
   public static final MibDef cmefg100RmtFpgaRev = new MibTableDef("cmefg100RmtFpgaRev", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.155", Integer32.class , null  , false , false );
   /**
    * Columns 156 to 172 form the remote OAM group.
    */
   public static final MibDef cmefg100RmtOamActiveMode = new MibTableDef("cmefg100RmtOamActiveMode", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.156", Integer32.class , null  , false , false );
   /**
    * Column 157, Integer32.
    */
   public static final MibDef cmefg100RmtOamCriticalEvent = new MibTableDef("cmefg100RmtOamCriticalEvent", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.157", Integer32.class , null  , false , false );
   /**
    * Column 158, Integer32.
    */
   public static final MibDef cmefg100RmtOamLastGasp = new MibTableDef("cmefg100RmtOamLastGasp", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.158", Integer32.class , null  , false , false );
   /**
    * Column 159, Integer32.
    */
   public static final MibDef cmefg100RmtOamLinkEvents = new MibTableDef("cmefg100RmtOamLinkEvents", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.159", Integer32.class , null  , false , false );
   /**
    * Column 160, Integer32.
    */
   public static final MibDef cmefg100RmtOamLinkFault = new MibTableDef("cmefg100RmtOamLinkFault", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.160", Integer32.class , null  , false , false );
   /**
    * Column 161, Integer32.
    */
   public static final MibDef cmefg100RmtOamLocDteDisc = new MibTableDef("cmefg100RmtOamLocDteDisc", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.161", Integer32.class , null  , false , false );
   /**
    * Column 162, Integer32.
    */
   public static final MibDef cmefg100RmtOamPeerConfigRevision = new MibTableDef("cmefg100RmtOamPeerConfigRevision", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.162", Integer32.class , null  , false , false );
   /**
    * Column 163, OctetString MAC bytes, the remote counterpart of column 104.
    */
   public static final MibDef cmefg100RmtOamPeerMacAddress = new MibTableDef("cmefg100RmtOamPeerMacAddress", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.163", OctetString.class , null  , false , false );
   /**
    * Column 164, Integer32.
    */
   public static final MibDef cmefg100RmtOamPeerMaxOamPduSize = new MibTableDef("cmefg100RmtOamPeerMaxOamPduSize", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.164", Integer32.class , null  , false , false );
   /**
    * Column 165, Integer32.
    */
   public static final MibDef cmefg100RmtOamPeerMultiplexorState = new MibTableDef("cmefg100RmtOamPeerMultiplexorState", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.165", Integer32.class , null  , false , false );
   /**
    * Column 166, Integer32.
    */
   public static final MibDef cmefg100RmtOamPeerParserState = new MibTableDef("cmefg100RmtOamPeerParserState", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.166", Integer32.class , null  , false , false );
   /**
    * Columns 167 and 168 are OctetString. In the standard peer entry further down, VendorInfo is
    * Gauge32, so the same name is given different syntaxes in the two places.
    */
   public static final MibDef cmefg100RmtOamPeerVendorInfo = new MibTableDef("cmefg100RmtOamPeerVendorInfo", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.167", OctetString.class , null  , false , false );
   /**
    * Column 168, OctetString.
    */
   public static final MibDef cmefg100RmtOamPeerVendorOui = new MibTableDef("cmefg100RmtOamPeerVendorOui", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.168", OctetString.class , null  , false , false );
   /**
    * Column 169, Integer32.
    */
   public static final MibDef cmefg100RmtOamRmtDteDisc = new MibTableDef("cmefg100RmtOamRmtDteDisc", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.169", Integer32.class , null  , false , false );
   /**
    * Column 170, Integer32.
    */
   public static final MibDef cmefg100RmtOamRmtLoopback = new MibTableDef("cmefg100RmtOamRmtLoopback", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.170", Integer32.class , null  , false , false );
   /**
    * Column 171, Integer32.
    */
   public static final MibDef cmefg100RmtOamUnidirectional = new MibTableDef("cmefg100RmtOamUnidirectional", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.171", Integer32.class , null  , false , false );
   /**
    * Column 172, Integer32.
    */
   public static final MibDef cmefg100RmtOamVarRetrieval = new MibTableDef("cmefg100RmtOamVarRetrieval", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.172", Integer32.class , null  , false , false );
   /**
    * Column 173, Integer32.
    */
   public static final MibDef cmefg100RmtSelfTestFailed = new MibTableDef("cmefg100RmtSelfTestFailed", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.173", Integer32.class , null  , false , false );
   /**
    * Column 174, Integer32.
    */
   public static final MibDef cmefg100RmtSerialNumber = new MibTableDef("cmefg100RmtSerialNumber", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.174", Integer32.class , null  , false , false );
   /**
    * Columns 175 to 180 are remote advertisement flags in the same order as the local ones at 117
    * to 122, so each remote column is local + 58.
    */
   public static final MibDef cmefg100RmtTpAdv1000FDX = new MibTableDef("cmefg100RmtTpAdv1000FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.175", Integer32.class , null  , false , false );
   /**
    * Column 176, half duplex at 1000.
    */
   public static final MibDef cmefg100RmtTpAdv1000HDX = new MibTableDef("cmefg100RmtTpAdv1000HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.176", Integer32.class , null  , false , false );
   /**
    * Column 177, full duplex at 100.
    */
   public static final MibDef cmefg100RmtTpAdv100FDX = new MibTableDef("cmefg100RmtTpAdv100FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.177", Integer32.class , null  , false , false );
   /**
    * Column 178, half duplex at 100.
    */
   public static final MibDef cmefg100RmtTpAdv100HDX = new MibTableDef("cmefg100RmtTpAdv100HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.178", Integer32.class , null  , false , false );
   /**
    * Column 179, full duplex at 10.
    */
   public static final MibDef cmefg100RmtTpAdv10FDX = new MibTableDef("cmefg100RmtTpAdv10FDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.179", Integer32.class , null  , false , false );
   /**
    * Column 180, half duplex at 10.
    */
   public static final MibDef cmefg100RmtTpAdv10HDX = new MibTableDef("cmefg100RmtTpAdv10HDX", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.180", Integer32.class , null  , false , false );
   /**
    * Column 181, Integer32.
    */
   public static final MibDef cmefg100RmtTpAutoNegot = new MibTableDef("cmefg100RmtTpAutoNegot", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.181", Integer32.class , null  , false , false );
   /**
    * Column 182, Integer32.
    */
   public static final MibDef cmefg100RmtTpCross = new MibTableDef("cmefg100RmtTpCross", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.182", Integer32.class , null  , false , false );
   /**
    * Column 183, Integer32.
    */
   public static final MibDef cmefg100RmtTpDuplex = new MibTableDef("cmefg100RmtTpDuplex", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.183", Integer32.class , null  , false , false );
   /**
    * Column 184, Integer32.
    */
   public static final MibDef cmefg100RmtTpLink = new MibTableDef("cmefg100RmtTpLink", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.184", Integer32.class , null  , false , false );
   /**
    * Column 185 is the last column of this entry.
    */
   public static final MibDef cmefg100RmtTpPause = new MibTableDef("cmefg100RmtTpPause", "1.3.6.1.4.1.868.2.4.1.2.2.27.1.185", Integer32.class , null  , false , false );
    /**
     * One declaration statement defines every constant down to the semicolon, separated by commas,
     * so they all share public static final and the MibDef type, and Java still creates them in
     * the order written. It covers cbftf130 columns 34 to 57 under ...2.32.1 and cgfeb105 columns
     * 1 to 74 under ...2.33.1. The counter-named Tbl columns are declared Integer32, and cgfeb105
     * column 1 is a sub-device index, so its shared columns sit one position later, as in
     * cbftf150.
     */
    public static final MibDef

    cbftf130VlanUntagTbl = new MibTableDef(
            "cbftf130VlanUntagTbl",
            "1.3.6.1.4.1.868.2.4.1.2.2.32.1.34",
            Integer32.class, null, false, false),

    cbftf130ModeTbl = new MibTableDef(
            "cbftf130ModeTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.35",
            Integer32.class, null, false, false),

    cbftf130ConnectorTbl = new MibTableDef(
            "cbftf130ConnectorTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.36",
            Integer32.class, null, false, false),

    cbftf130CounterResetTbl = new MibTableDef(
            "cbftf130CounterResetTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.37",
            Integer32.class, null, false, false),

    cbftf130InOctetsTbl = new MibTableDef(
            "cbftf130InOctetsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.38",
            Integer32.class, null, false, false),

    cbftf130InUnicastTbl = new MibTableDef(
            "cbftf130InUnicastTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.39",
            Integer32.class, null, false, false),

    cbftf130BroadcastsTbl = new MibTableDef(
            "cbftf130BroadcastsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.40",
            Integer32.class, null, false, false),

    cbftf130MulticastsTbl = new MibTableDef(
            "cbftf130MulticastsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.41",
            Integer32.class, null, false, false),

    cbftf130InFCSErrorsTbl = new MibTableDef(
            "cbftf130InFCSErrorsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.42",
            Integer32.class, null, false, false),

    cbftf130InUndersizeTbl = new MibTableDef(
            "cbftf130InUndersizeTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.43",
            Integer32.class, null, false, false),

    cbftf130InOversizeTbl = new MibTableDef(
            "cbftf130InOversizeTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.44",
            Integer32.class, null, false, false),

    cbftf130InFragmentsTbl = new MibTableDef(
            "cbftf130InFragmentsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.45",
            Integer32.class, null, false, false),

    cbftf130InJabbersTbl = new MibTableDef(
            "cbftf130InJabbersTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.46",
            Integer32.class, null, false, false),

    cbftf130CollisionsTbl = new MibTableDef(
            "cbftf130CollisionsTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.47",
            Integer32.class, null, false, false),

    cbftf130Pkts64ByteTbl = new MibTableDef(
            "cbftf130Pkts64ByteTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.48",
            Integer32.class, null, false, false),

    cbftf130Pkts65to127BytesTbl = new MibTableDef(
            "cbftf130Pkts65to127BytesTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.49",
            Integer32.class, null, false, false),

    cbftf130Pkts128to255BytesTbl = new MibTableDef(
            "cbftf130Pkts128to255BytesTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.50",
            Integer32.class, null, false, false),

    cbftf130Pkts256to511BytesTbl = new MibTableDef(
            "cbftf130Pkts256to511BytesTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.51",
            Integer32.class, null, false, false),

    cbftf130Pkts512to1023BytesTbl = new MibTableDef(
            "cbftf130Pkts512to1023BytesTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.52",
            Integer32.class, null, false, false),

    cbftf130Pkts1023toMaxBytesTbl = new MibTableDef(
            "cbftf130Pkts1023toMaxBytesTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.53",
            Integer32.class, null, false, false),

    cbftf130LinkTbl = new MibTableDef(
            "cbftf130LinkTbl", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.54",
            Integer32.class, null, false, false),

    cbftf130RedundantPath = new MibTableDef(
            "cbftf130RedundantPath", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.55",
            Integer32.class, null, false, false),

    cbftf130CacheClean = new MibTableDef(
            "cbftf130CacheClean", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.56",
            Integer32.class, null, false, false),

    cbftf130PathStatus = new MibTableDef(
            "cbftf130PathStatus", "1.3.6.1.4.1.868.2.4.1.2.2.32.1.57",
            Integer32.class, null, false, false),


    cgfeb105SubDeviceIndex = new MibTableDef(
            "cgfeb105SubDeviceIndex", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.1",
            Integer32.class, null, false, false),

    cgfeb105BiaIndex = new MibTableDef(
            "cgfeb105BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.2",
            Integer32.class, null, false, false),

    cgfeb105SlotIndex = new MibTableDef(
            "cgfeb105SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.3",
            Integer32.class, null, false, false),

    cgfeb105Groups = new MibTableDef(
            "cgfeb105Groups", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.4",
            OctetString.class, null, false, false),

    cgfeb105CfgMatch = new MibTableDef(
            "cgfeb105CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.5",
            Integer32.class, null, false, false),

    cgfeb105ConfigMode = new MibTableDef(
            "cgfeb105ConfigMode", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.6",
            Integer32.class, null, false, false),

    cgfeb105Mrevision = new MibTableDef(
            "cgfeb105Mrevision", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.7",
            Integer32.class, null, false, false),

    cgfeb105NumPorts = new MibTableDef(
            "cgfeb105NumPorts", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.8",
            Integer32.class, null, false, false),

    cgfeb105SerialNumber = new MibTableDef(
            "cgfeb105SerialNumber", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.9",
            Integer32.class, null, false, false),

    cgfeb105FirmwareRev = new MibTableDef(
            "cgfeb105FirmwareRev", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.10",
            Integer32.class, null, false, false),

    cgfeb105LinkPassthrough = new MibTableDef(
            "cgfeb105LinkPassthrough", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.11",
            Integer32.class, null, false, false),

    cgfeb105VlanPort1To2 = new MibTableDef(
            "cgfeb105VlanPort1To2", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.12",
            Integer32.class, null, false, false),

    cgfeb105VlanPort2To1 = new MibTableDef(
            "cgfeb105VlanPort2To1", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.13",
            Integer32.class, null, false, false),

    cgfeb105FactoryReset = new MibTableDef(
            "cgfeb105FactoryReset", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.14",
            Integer32.class, null, false, false),

    cgfeb105AgeTime = new MibTableDef(
            "cgfeb105AgeTime", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.15",
            Integer32.class, null, false, false),

    cgfeb105CounterReset = new MibTableDef(
            "cgfeb105CounterReset", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.16",
            Integer32.class, null, false, false),

    cgfeb105Reset = new MibTableDef(
            "cgfeb105Reset", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.17",
            Integer32.class, null, false, false),

    cgfeb105SwitchFail = new MibTableDef(
            "cgfeb105SwitchFail", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.18",
            Integer32.class, null, false, false),

    cgfeb105FormFactorSlots = new MibTableDef(
            "cgfeb105FormFactorSlots", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.19",
            Integer32.class, null, false, false),

    cgfeb105FormFactorPorts = new MibTableDef(
            "cgfeb105FormFactorPorts", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.20",
            Integer32.class, null, false, false),

    cgfeb105Redundancy = new MibTableDef(
            "cgfeb105Redundancy", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.21",
            Integer32.class, null, false, false),

    cgfeb105LinkPTbl = new MibTableDef(
            "cgfeb105LinkPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.22",
            Integer32.class, null, false, false),

    cgfeb105ModePTbl = new MibTableDef(
            "cgfeb105ModePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.23",
            Integer32.class, null, false, false),

    cgfeb105ConnectorPTbl = new MibTableDef(
            "cgfeb105ConnectorPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.24",
            Integer32.class, null, false, false),

    cgfeb105AdminDownPTbl = new MibTableDef(
            "cgfeb105AdminDownPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.25",
            Integer32.class, null, false, false),

    cgfeb105PortModePTbl = new MibTableDef(
            "cgfeb105PortModePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.26",
            Integer32.class, null, false, false),

    cgfeb105AnegPTbl = new MibTableDef(
            "cgfeb105AnegPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.27",
            Integer32.class, null, false, false),

    cgfeb105Adv1000FDXPTbl = new MibTableDef(
            "cgfeb105Adv1000FDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.28",
            Integer32.class, null, false, false),

    cgfeb105Adv1000HDXPTbl = new MibTableDef(
            "cgfeb105Adv1000HDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.29",
            Integer32.class, null, false, false),

    cgfeb105Adv100FDXPTbl = new MibTableDef(
            "cgfeb105Adv100FDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.30",
            Integer32.class, null, false, false),

    cgfeb105Adv100HDXPTbl = new MibTableDef(
            "cgfeb105Adv100HDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.31",
            Integer32.class, null, false, false),

    cgfeb105Adv10FDXPTbl = new MibTableDef(
            "cgfeb105Adv10FDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.32",
            Integer32.class, null, false, false),

    cgfeb105Adv10HDXPTbl = new MibTableDef(
            "cgfeb105Adv10HDXPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.33",
            Integer32.class, null, false, false),

    cgfeb105PausePTbl = new MibTableDef(
            "cgfeb105PausePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.34",
            Integer32.class, null, false, false),

    cgfeb105CrossPTbl = new MibTableDef(
            "cgfeb105CrossPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.35",
            Integer32.class, null, false, false),

    cgfeb105SpeedPTbl = new MibTableDef(
            "cgfeb105SpeedPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.36",
            Integer32.class, null, false, false),

    cgfeb105DuplexPTbl = new MibTableDef(
            "cgfeb105DuplexPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.37",
            Integer32.class, null, false, false),

    cgfeb105FarEndFaultPTbl = new MibTableDef(
            "cgfeb105FarEndFaultPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.38",
            Integer32.class, null, false, false),

    cgfeb105EgressRatePTbl = new MibTableDef(
            "cgfeb105EgressRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.39",
            Integer32.class, null, false, false),

    cgfeb105Pri0InRatePTbl = new MibTableDef(
            "cgfeb105Pri0InRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.40",
            Integer32.class, null, false, false),

    cgfeb105Pri1InRatePTbl = new MibTableDef(
            "cgfeb105Pri1InRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.41",
            Integer32.class, null, false, false),

    cgfeb105Pri2InRatePTbl = new MibTableDef(
            "cgfeb105Pri2InRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.42",
            Integer32.class, null, false, false),

    cgfeb105Pri3InRatePTbl = new MibTableDef(
            "cgfeb105Pri3InRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.43",
            Integer32.class, null, false, false),

    cgfeb105RateModePTbl = new MibTableDef(
            "cgfeb105RateModePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.44",
            Integer32.class, null, false, false),

    cgfeb105DefFwrdPTbl = new MibTableDef(
            "cgfeb105DefFwrdPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.45",
            Integer32.class, null, false, false),

    cgfeb105VLANTaggingPTbl = new MibTableDef(
            "cgfeb105VLANTaggingPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.46",
            Integer32.class, null, false, false),

    cgfeb105FwrdUPTbl = new MibTableDef(
            "cgfeb105FwrdUPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.47",
            Integer32.class, null, false, false),

    cgfeb105DisTagdPTbl = new MibTableDef(
            "cgfeb105DisTagdPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.48",
            Integer32.class, null, false, false),

    cgfeb105DisUtagdPTbl = new MibTableDef(
            "cgfeb105DisUtagdPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.49",
            Integer32.class, null, false, false),

    cgfeb105UseIPPTbl = new MibTableDef(
            "cgfeb105UseIPPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.50",
            Integer32.class, null, false, false),

    cgfeb105UseTagPTbl = new MibTableDef(
            "cgfeb105UseTagPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.51",
            Integer32.class, null, false, false),

    cgfeb105TagIfBPTbl = new MibTableDef(
            "cgfeb105TagIfBPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.52",
            Integer32.class, null, false, false),

    cgfeb105DefaultPriPTbl = new MibTableDef(
            "cgfeb105DefaultPriPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.53",
            Integer32.class, null, false, false),

    cgfeb105DefaultVIDPTbl = new MibTableDef(
            "cgfeb105DefaultVIDPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.54",
            Integer32.class, null, false, false),

    cgfeb105Tag0RemapPTbl = new MibTableDef(
            "cgfeb105Tag0RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.55",
            Integer32.class, null, false, false),

    cgfeb105Tag1RemapPTbl = new MibTableDef(
            "cgfeb105Tag1RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.56",
            Integer32.class, null, false, false),

    cgfeb105Tag2RemapPTbl = new MibTableDef(
            "cgfeb105Tag2RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.57",
            Integer32.class, null, false, false),

    cgfeb105Tag3RemapPTbl = new MibTableDef(
            "cgfeb105Tag3RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.58",
            Integer32.class, null, false, false),

    cgfeb105Tag4RemapPTbl = new MibTableDef(
            "cgfeb105Tag4RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.59",
            Integer32.class, null, false, false),

    cgfeb105Tag5RemapPTbl = new MibTableDef(
            "cgfeb105Tag5RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.60",
            Integer32.class, null, false, false),

    cgfeb105Tag6RemapPTbl = new MibTableDef(
            "cgfeb105Tag6RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.61",
            Integer32.class, null, false, false),

    cgfeb105Tag7RemapPTbl = new MibTableDef(
            "cgfeb105Tag7RemapPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.62",
            Integer32.class, null, false, false),

    cgfeb105CounterResetPTbl = new MibTableDef(
            "cgfeb105CounterResetPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.63",
            Integer32.class, null, false, false),

    cgfeb105DmiRxPowerPTbl = new MibTableDef(
            "cgfeb105DmiRxPowerPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.64",
            Integer32.class, null, false, false),

    cgfeb105DmiRxPowerAlarmPTbl = new MibTableDef(
            "cgfeb105DmiRxPowerAlarmPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.65",
            Integer32.class, null, false, false),

    cgfeb105DmiTempPTbl = new MibTableDef(
            "cgfeb105DmiTempPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.66",
            Integer32.class, null, false, false),

    cgfeb105DmiTempAlarmPTbl = new MibTableDef(
            "cgfeb105DmiTempAlarmPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.67",
            Integer32.class, null, false, false),

    cgfeb105DmiTxBiasAlarmPTbl = new MibTableDef(
            "cgfeb105DmiTxBiasAlarmPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.68",
            Integer32.class, null, false, false),

    cgfeb105DmiTxBiasCurrentPTbl = new MibTableDef(
            "cgfeb105DmiTxBiasCurrentPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.69",
            Integer32.class, null, false, false),

    cgfeb105DmiTxPowerPTbl = new MibTableDef(
            "cgfeb105DmiTxPowerPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.70",
            Integer32.class, null, false, false),

    cgfeb105DmiTxPowerAlarmPTbl = new MibTableDef(
            "cgfeb105DmiTxPowerAlarmPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.71",
            Integer32.class, null, false, false),

    cgfeb105DmiRxPowerThresholdPTbl = new MibTableDef(
            "cgfeb105DmiRxPowerThresholdPTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.72",
            Integer32.class, null, false, false),

    cgfeb105DmiConnectorTypePTbl = new MibTableDef(
            "cgfeb105DmiConnectorTypePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.73",
            Integer32.class, null, false, false),

    cgfeb105DmiBitRatePTbl = new MibTableDef(
            "cgfeb105DmiBitRatePTbl", "1.3.6.1.4.1.868.2.4.1.2.2.33.1.74",
            Integer32.class, null, false, false);

	/*
	 * IF-MIB ifEntry, entries under 1.3.6.1.2.1.2.2.1
	 */
	public final static MibDef ifDescr				= new MibTableDef("ifDescr", "1.3.6.1.2.1.2.2.1.2", OctetString.class, null, false, false);
	/**
	 * Column 6 of the IF-MIB entry, OctetString. The SMI allows any length, including zero for an
	 * interface without an address.
	 */
	public final static MibDef ifPhysAddress		= new MibTableDef("ifPhysAddress", "1.3.6.1.2.1.2.2.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7. Its enumeration is up(1), down(2), testing(3), sent as Integer32.
	 */
	public final static MibDef ifAdminStatus		= new MibTableDef("ifAdminStatus", "1.3.6.1.2.1.2.2.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, where values run from up(1) to lowerLayerDown(7). A status screen must show
	 * unknown(4) and notPresent(6) as well as up and down.
	 */
	public final static MibDef ifOperStatus			= new MibTableDef("ifOperStatus", "1.3.6.1.2.1.2.2.1.8", Integer32.class, null, false, false);
	/**
	 * Counter32 wraps to 0 after 4294967295, so only the difference between two reads means
	 * anything. At a steady 125000000 bytes per second this column wraps in about 34 seconds. A
	 * delta across a wrap, from 4294967290 to 10, is 16.
	 */
	public final static MibDef ifInOctets			= new MibTableDef("ifInOctets", "1.3.6.1.2.1.2.2.1.10", Counter32.class, null, false, false);
	/**
	 * Counter32, column 11. Before subtracting two reads, check for a wrap: when the new value is
	 * lower, the delta is new + 4294967296 − old.
	 */
	public final static MibDef ifInUcastPkts		= new MibTableDef("ifInUcastPkts", "1.3.6.1.2.1.2.2.1.11", Counter32.class, null, false, false);
	/**
	 * Counter32, column 13.
	 */
	public final static MibDef ifInDiscards			= new MibTableDef("ifInDiscards", "1.3.6.1.2.1.2.2.1.13", Counter32.class, null, false, false);
	/**
	 * Counter32, column 14.
	 */
	public final static MibDef ifInErrors			= new MibTableDef("ifInErrors", "1.3.6.1.2.1.2.2.1.14", Counter32.class, null, false, false);
	/**
	 * Counter32, column 16. The Out columns are the In columns plus 6: 10 and 16, 11 and 17, 13
	 * and 19, 14 and 20.
	 */
	public final static MibDef ifOutOctets			= new MibTableDef("ifOutOctets", "1.3.6.1.2.1.2.2.1.16", Counter32.class, null, false, false);
	/**
	 * Counter32, column 17.
	 */
	public final static MibDef ifOutUcastPkts		= new MibTableDef("ifOutUcastPkts", "1.3.6.1.2.1.2.2.1.17", Counter32.class, null, false, false);
	/**
	 * Counter32, column 19.
	 */
	public final static MibDef ifOutDiscards		= new MibTableDef("ifOutDiscards", "1.3.6.1.2.1.2.2.1.19", Counter32.class, null, false, false);
	/**
	 * Counter32, column 20, the last ifEntry column declared here.
	 */
	public final static MibDef ifOutErrors			= new MibTableDef("ifOutErrors", "1.3.6.1.2.1.2.2.1.20", Counter32.class, null, false, false);

	/*
	 * EtherLike-MIB dot3StatsEntry, entries under 1.3.6.1.2.1.10.7.2.1
	 */
	public final static MibDef dot3StatsAlignmentErrors					= new MibTableDef("dot3StatsAlignmentErrors", "1.3.6.1.2.1.10.7.2.1.2", Counter32.class, null, false, false);
	/**
	 * Counter32, column 3. All columns of this entry are Counter32 except the last three, 19 to
	 * 21, which are Integer32 enumerations.
	 */
	public final static MibDef dot3StatsFCSErrors						= new MibTableDef("dot3StatsFCSErrors", "1.3.6.1.2.1.10.7.2.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef dot3StatsSingleCollisionFrames			= new MibTableDef("dot3StatsSingleCollisionFrames", "1.3.6.1.2.1.10.7.2.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef dot3StatsMultipleCollisionFrames			= new MibTableDef("dot3StatsMultipleCollisionFrames", "1.3.6.1.2.1.10.7.2.1.5", Counter32.class, null, false, false);
	/**
	 * Column 6, Counter32.
	 */
	public final static MibDef dot3StatsSQETestErrors					= new MibTableDef("dot3StatsSQETestErrors", "1.3.6.1.2.1.10.7.2.1.6", Counter32.class, null, false, false);
	/**
	 * Column 7, Counter32.
	 */
	public final static MibDef dot3StatsDeferredTransmissions			= new MibTableDef("dot3StatsDeferredTransmissions", "1.3.6.1.2.1.10.7.2.1.7", Counter32.class, null, false, false);
	/**
	 * Column 8, Counter32.
	 */
	public final static MibDef dot3StatsLateCollisions					= new MibTableDef("dot3StatsLateCollisions", "1.3.6.1.2.1.10.7.2.1.8", Counter32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef dot3StatsExcessiveCollisions				= new MibTableDef("dot3StatsExcessiveCollisions", "1.3.6.1.2.1.10.7.2.1.9", Counter32.class, null, false, false);
	/**
	 * Column 10, Counter32.
	 */
	public final static MibDef dot3StatsInternalMacTransmitErrors		= new MibTableDef("dot3StatsInternalMacTransmitErrors", "1.3.6.1.2.1.10.7.2.1.10", Counter32.class, null, false, false);
	/**
	 * Column 11, Counter32.
	 */
	public final static MibDef dot3StatsCarrierSenseErrors				= new MibTableDef("dot3StatsCarrierSenseErrors", "1.3.6.1.2.1.10.7.2.1.11", Counter32.class, null, false, false);
	/**
	 * Column 13, Counter32.
	 */
	public final static MibDef dot3StatsFrameTooLongs					= new MibTableDef("dot3StatsFrameTooLongs", "1.3.6.1.2.1.10.7.2.1.13", Counter32.class, null, false, false);
	/**
	 * Column 16, Counter32.
	 */
	public final static MibDef dot3StatsInternalMacReceiveErrors		= new MibTableDef("dot3StatsInternalMacReceiveErrors", "1.3.6.1.2.1.10.7.2.1.16", Counter32.class, null, false, false);
	/**
	 * Column 18, Counter32.
	 */
	public final static MibDef dot3StatsSymbolErrors					= new MibTableDef("dot3StatsSymbolErrors", "1.3.6.1.2.1.10.7.2.1.18", Counter32.class, null, false, false);
	/**
	 * Column 19 gives unknown(1), halfDuplex(2) or fullDuplex(3) as an Integer32.
	 */
	public final static MibDef dot3StatsDuplexStatus					= new MibTableDef("dot3StatsDuplexStatus", "1.3.6.1.2.1.10.7.2.1.19", Integer32.class, null, false, false);
	/**
	 * Column 20, Integer32.
	 */
	public final static MibDef dot3StatsRateControlAbility				= new MibTableDef("dot3StatsRateControlAbility", "1.3.6.1.2.1.10.7.2.1.20", Integer32.class, null, false, false);
	/**
	 * Column 21, Integer32.
	 */
	public final static MibDef dot3StatsRateControlStatus				= new MibTableDef("dot3StatsRateControlStatus", "1.3.6.1.2.1.10.7.2.1.21", Integer32.class, null, false, false);

	/*
	 * EtherLike-MIB dot3ControlEntry, entries under 1.3.6.1.2.1.10.7.9.1
	 */
	public final static MibDef dot3ControlInUnknownOpcodes		= new MibTableDef("dot3ControlInUnknownOpcodes", "1.3.6.1.2.1.10.7.9.1.2", Counter32.class, null, false, false);

	/*
	 * EtherLike-MIB dot3PauseEntry, entries under 1.3.6.1.2.1.10.7.10.1
	 */
	public final static MibDef dot3PauseAdminMode		= new MibTableDef("dot3PauseAdminMode", "1.3.6.1.2.1.10.7.10.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, the mode in effect, beside the admin column 1. Both use disabled(1),
	 * enabledXmit(2), enabledRcv(3) and enabledXmitAndRcv(4).
	 */
	public final static MibDef dot3PauseOperMode		= new MibTableDef("dot3PauseOperMode", "1.3.6.1.2.1.10.7.10.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Counter32. Pause frame counts wrap like any Counter32.
	 */
	public final static MibDef dot3InPauseFrames		= new MibTableDef("dot3InPauseFrames", "1.3.6.1.2.1.10.7.10.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef dot3OutPauseFrames		= new MibTableDef("dot3OutPauseFrames", "1.3.6.1.2.1.10.7.10.1.4", Counter32.class, null, false, false);

	/*
	 * RMON-MIB etherStatsEntry, entries under 1.3.6.1.2.1.16.1.1.1
	 */
	public final static MibDef etherStatsDropEvents					= new MibTableDef("etherStatsDropEvents", "1.3.6.1.2.1.16.1.1.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32 bytes. In a per-second rate, a wrap between samples has to be added back
	 * as 4294967296.
	 */
	public final static MibDef etherStatsOctets						= new MibTableDef("etherStatsOctets", "1.3.6.1.2.1.16.1.1.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef etherStatsPkts						= new MibTableDef("etherStatsPkts", "1.3.6.1.2.1.16.1.1.1.5", Counter32.class, null, false, false);
	/**
	 * Column 6, Counter32.
	 */
	public final static MibDef etherStatsBroadcastPkts				= new MibTableDef("etherStatsBroadcastPkts", "1.3.6.1.2.1.16.1.1.1.6", Counter32.class, null, false, false);
	/**
	 * Column 7, Counter32.
	 */
	public final static MibDef etherStatsMulticastPkts				= new MibTableDef("etherStatsMulticastPkts", "1.3.6.1.2.1.16.1.1.1.7", Counter32.class, null, false, false);
	/**
	 * Column 8, Counter32.
	 */
	public final static MibDef etherStatsCRCAlignErrors				= new MibTableDef("etherStatsCRCAlignErrors", "1.3.6.1.2.1.16.1.1.1.8", Counter32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef etherStatsUndersizePkts				= new MibTableDef("etherStatsUndersizePkts", "1.3.6.1.2.1.16.1.1.1.9", Counter32.class, null, false, false);
	/**
	 * Column 10, Counter32.
	 */
	public final static MibDef etherStatsOversizePkts				= new MibTableDef("etherStatsOversizePkts", "1.3.6.1.2.1.16.1.1.1.10", Counter32.class, null, false, false);
	/**
	 * Column 11, Counter32.
	 */
	public final static MibDef etherStatsFragments					= new MibTableDef("etherStatsFragments", "1.3.6.1.2.1.16.1.1.1.11", Counter32.class, null, false, false);
	/**
	 * Column 12, Counter32.
	 */
	public final static MibDef etherStatsJabbers					= new MibTableDef("etherStatsJabbers", "1.3.6.1.2.1.16.1.1.1.12", Counter32.class, null, false, false);
	/**
	 * Column 13, Counter32.
	 */
	public final static MibDef etherStatsCollisions					= new MibTableDef("etherStatsCollisions", "1.3.6.1.2.1.16.1.1.1.13", Counter32.class, null, false, false);
	/**
	 * Columns 14 to 19 count packets by size bucket. The buckets do not overlap, so their sum over
	 * one interval should not be more than the change in etherStatsPkts.
	 */
	public final static MibDef etherStatsPkts64Octets				= new MibTableDef("etherStatsPkts64Octets", "1.3.6.1.2.1.16.1.1.1.14", Counter32.class, null, false, false);
	/**
	 * Column 15, the 65 to 127 byte bucket.
	 */
	public final static MibDef etherStatsPkts65to127Octets			= new MibTableDef("etherStatsPkts65to127Octets", "1.3.6.1.2.1.16.1.1.1.15", Counter32.class, null, false, false);
	/**
	 * Column 16, the 128 to 255 byte bucket.
	 */
	public final static MibDef etherStatsPkts128to255Octets			= new MibTableDef("etherStatsPkts128to255Octets", "1.3.6.1.2.1.16.1.1.1.16", Counter32.class, null, false, false);
	/**
	 * Column 17, the 256 to 511 byte bucket.
	 */
	public final static MibDef etherStatsPkts256to511Octets			= new MibTableDef("etherStatsPkts256to511Octets", "1.3.6.1.2.1.16.1.1.1.17", Counter32.class, null, false, false);
	/**
	 * Column 18, the 512 to 1023 byte bucket.
	 */
	public final static MibDef etherStatsPkts512to1023Octets		= new MibTableDef("etherStatsPkts512to1023Octets", "1.3.6.1.2.1.16.1.1.1.18", Counter32.class, null, false, false);
	/**
	 * Column 19, the 1024 to 1518 byte bucket, the last one declared here.
	 */
	public final static MibDef etherStatsPkts1024to1518Octets		= new MibTableDef("etherStatsPkts1024to1518Octets", "1.3.6.1.2.1.16.1.1.1.19", Counter32.class, null, false, false);

	/*
	 * MAU-MIB ifMauAutoNegEntry, entries under 1.3.6.1.2.1.26.5.1.1
	 */
	public final static MibDef ifMauAutoNegAdminStatus				= new MibTableDef("ifMauAutoNegAdminStatus", "1.3.6.1.2.1.26.5.1.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 9 to 11 are SNMP BITS values carried as OctetString. Bit n is in byte n/8 with mask
	 * 0x80 >> (n % 8), so bit 9 is byte 1, mask 0x40. A shorter string means the missing bits are
	 * 0.
	 */
	public final static MibDef ifMauAutoNegCapabilityBits			= new MibTableDef("ifMauAutoNegCapabilityBits", "1.3.6.1.2.1.26.5.1.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, BITS in OctetString, decoded the same way as column 9.
	 */
	public final static MibDef ifMauAutoNegCapAdvertisedBits		= new MibTableDef("ifMauAutoNegCapAdvertisedBits", "1.3.6.1.2.1.26.5.1.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, BITS in OctetString, decoded the same way as column 9.
	 */
	public final static MibDef ifMauAutoNegCapReceivedBits			= new MibTableDef("ifMauAutoNegCapReceivedBits", "1.3.6.1.2.1.26.5.1.1.11", OctetString.class, null, false, false);

	/*
	 * IF-MIB ifXEntry, entries under 1.3.6.1.2.1.31.1.1.1
	 */
	public final static MibDef ifInMulticastPkts		= new MibTableDef("ifInMulticastPkts", "1.3.6.1.2.1.31.1.1.1.2", Counter32.class, null, false, false);
	/**
	 * Counter32, column 3, like column 2.
	 */
	public final static MibDef ifInBroadcastPkts		= new MibTableDef("ifInBroadcastPkts", "1.3.6.1.2.1.31.1.1.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef ifOutMulticastPkts		= new MibTableDef("ifOutMulticastPkts", "1.3.6.1.2.1.31.1.1.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef ifOutBroadcastPkts		= new MibTableDef("ifOutBroadcastPkts", "1.3.6.1.2.1.31.1.1.1.5", Counter32.class, null, false, false);
	/**
	 * Column 18, OctetString, writable text in the IF-MIB. An empty value means no alias is set.
	 */
	public final static MibDef ifAlias					= new MibTableDef("ifAlias", "1.3.6.1.2.1.31.1.1.1.18", OctetString.class, null, false, false);

	/*
	 * ENTITY-MIB entPhysicalEntry, entries under 1.3.6.1.2.1.47.1.1.1.1
	 */
	public final static MibDef entPhysicalContainedIn		= new MibTableDef("entPhysicalContainedIn", "1.3.6.1.2.1.47.1.1.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5. Values include chassis(3), container(5), module(9), port(10) and sensor(8), as
	 * Integer32.
	 */
	public final static MibDef entPhysicalClass				= new MibTableDef("entPhysicalClass", "1.3.6.1.2.1.47.1.1.1.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 7 to 13 are OctetString text. A zero-length value means the agent has nothing to
	 * report.
	 */
	public final static MibDef entPhysicalName				= new MibTableDef("entPhysicalName", "1.3.6.1.2.1.47.1.1.1.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, OctetString.
	 */
	public final static MibDef entPhysicalHardwareRev		= new MibTableDef("entPhysicalHardwareRev", "1.3.6.1.2.1.47.1.1.1.1.8", OctetString.class, null, false, false);
	/**
	 * Column 9, OctetString.
	 */
	public final static MibDef entPhysicalFirmwareRev		= new MibTableDef("entPhysicalFirmwareRev", "1.3.6.1.2.1.47.1.1.1.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, OctetString.
	 */
	public final static MibDef entPhysicalSoftwareRev		= new MibTableDef("entPhysicalSoftwareRev", "1.3.6.1.2.1.47.1.1.1.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, OctetString. Unlike the Integer32 serial columns in the card entries, this one is
	 * text.
	 */
	public final static MibDef entPhysicalSerialNum			= new MibTableDef("entPhysicalSerialNum", "1.3.6.1.2.1.47.1.1.1.1.11", OctetString.class, null, false, false);
	/**
	 * Column 13, OctetString.
	 */
	public final static MibDef entPhysicalModelName			= new MibTableDef("entPhysicalModelName", "1.3.6.1.2.1.47.1.1.1.1.13", OctetString.class, null, false, false);

	/*
	 * ENTITY-SENSOR-MIB entPhySensorEntry, entries under 1.3.6.1.2.1.99.1.1.1
	 */
	public final static MibDef entPhySensorType					= new MibTableDef("entPhySensorType", "1.3.6.1.2.1.99.1.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, the scale as Integer32, where units(9) means the value is not scaled.
	 */
	public final static MibDef entPhySensorScale				= new MibTableDef("entPhySensorScale", "1.3.6.1.2.1.99.1.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3 gives the number of decimal places in the value. A value of 2534 with precision 2
	 * reads as 25.34.
	 */
	public final static MibDef entPhySensorPrecision			= new MibTableDef("entPhySensorPrecision", "1.3.6.1.2.1.99.1.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, the raw integer that scale and precision apply to.
	 */
	public final static MibDef entPhySensorValue				= new MibTableDef("entPhySensorValue", "1.3.6.1.2.1.99.1.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, with ok(1), unavailable(2) and nonoperational(3). A value should be trusted only
	 * when this column reads ok(1).
	 */
	public final static MibDef entPhySensorOperStatus			= new MibTableDef("entPhySensorOperStatus", "1.3.6.1.2.1.99.1.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, OctetString unit text.
	 */
	public final static MibDef entPhySensorUnitsDisplay			= new MibTableDef("entPhySensorUnitsDisplay", "1.3.6.1.2.1.99.1.1.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7 is TimeTicks, in hundredths of a second of agent uptime. 360000 is one hour.
	 */
	public final static MibDef entPhySensorValueTimeStamp		= new MibTableDef("entPhySensorValueTimeStamp", "1.3.6.1.2.1.99.1.1.1.7", TimeTicks.class, null, false, false);
	/**
	 * Column 8 is Gauge32, so it holds 0 to 4294967295.
	 */
	public final static MibDef entSensorValueUpdateRate			= new MibTableDef("entSensorValueUpdateRate", "1.3.6.1.2.1.99.1.1.1.8", Gauge32.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamEntry, entries under 1.3.6.1.2.1.158.1.1.1
	 */
	public final static MibDef dot3OamAdminState				= new MibTableDef("dot3OamAdminState", "1.3.6.1.2.1.158.1.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32. Column 1 above holds the admin state, enabled(1) or disabled(2).
	 */
	public final static MibDef dot3OamOperStatus				= new MibTableDef("dot3OamOperStatus", "1.3.6.1.2.1.158.1.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3 is passive(1) or active(2).
	 */
	public final static MibDef dot3OamMode						= new MibTableDef("dot3OamMode", "1.3.6.1.2.1.158.1.1.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 are Gauge32, unsigned up to 4294967295.
	 */
	public final static MibDef dot3OamMaxOamPduSize				= new MibTableDef("dot3OamMaxOamPduSize", "1.3.6.1.2.1.158.1.1.1.4", Gauge32.class, null, false, false);
	/**
	 * Column 5, Gauge32.
	 */
	public final static MibDef dot3OamConfigRevision			= new MibTableDef("dot3OamConfigRevision", "1.3.6.1.2.1.158.1.1.1.5", Gauge32.class, null, false, false);
	/**
	 * Column 6, a BITS value in OctetString, decoded bit 0 first as with the MAU columns.
	 */
	public final static MibDef dot3OamFunctionsSupported		= new MibTableDef("dot3OamFunctionsSupported", "1.3.6.1.2.1.158.1.1.1.6", OctetString.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamPeerEntry, entries under 1.3.6.1.2.1.158.1.2.1
	 */
	public final static MibDef dot3OamPeerMacAddress				= new MibTableDef("dot3OamPeerMacAddress", "1.3.6.1.2.1.158.1.2.1.1", OctetString.class, null, false, false);
	/**
	 * Column 2, OctetString. Column 1 above holds the peer MAC as OctetString.
	 */
	public final static MibDef dot3OamPeerVendorOui					= new MibTableDef("dot3OamPeerVendorOui", "1.3.6.1.2.1.158.1.2.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3 is Gauge32 here, while the cmefg100 entry declares a column of the same name as
	 * OctetString.
	 */
	public final static MibDef dot3OamPeerVendorInfo				= new MibTableDef("dot3OamPeerVendorInfo", "1.3.6.1.2.1.158.1.2.1.3", Gauge32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef dot3OamPeerMode						= new MibTableDef("dot3OamPeerMode", "1.3.6.1.2.1.158.1.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Gauge32.
	 */
	public final static MibDef dot3OamPeerMaxOamPduSize				= new MibTableDef("dot3OamPeerMaxOamPduSize", "1.3.6.1.2.1.158.1.2.1.5", Gauge32.class, null, false, false);
	/**
	 * Column 6, Gauge32.
	 */
	public final static MibDef dot3OamPeerConfigRevision			= new MibTableDef("dot3OamPeerConfigRevision", "1.3.6.1.2.1.158.1.2.1.6", Gauge32.class, null, false, false);
	/**
	 * Column 7, BITS in OctetString.
	 */
	public final static MibDef dot3OamPeerFunctionsSupported		= new MibTableDef("dot3OamPeerFunctionsSupported", "1.3.6.1.2.1.158.1.2.1.7", OctetString.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamLoopbackEntry, entries under 1.3.6.1.2.1.158.1.3.1
	 */
	public final static MibDef dot3OamLoopbackIgnoreRx		= new MibTableDef("dot3OamLoopbackIgnoreRx", "1.3.6.1.2.1.158.1.3.1.2", Integer32.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamStatsEntry, entries under 1.3.6.1.2.1.158.1.4.1
	 */
	public final static MibDef dot3OamInformationTx						= new MibTableDef("dot3OamInformationTx", "1.3.6.1.2.1.158.1.4.1.1", Counter32.class, null, false, false);
	/**
	 * Counter32, column 2. Columns 1 to 16 of this entry alternate Tx and Rx, so each Rx column is
	 * its Tx column + 1.
	 */
	public final static MibDef dot3OamInformationRx						= new MibTableDef("dot3OamInformationRx", "1.3.6.1.2.1.158.1.4.1.2", Counter32.class, null, false, false);
	/**
	 * Column 3, Counter32.
	 */
	public final static MibDef dot3OamUniqueEventNotificationTx			= new MibTableDef("dot3OamUniqueEventNotificationTx", "1.3.6.1.2.1.158.1.4.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef dot3OamUniqueEventNotificationRx			= new MibTableDef("dot3OamUniqueEventNotificationRx", "1.3.6.1.2.1.158.1.4.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef dot3OamDuplicateEventNotificationTx		= new MibTableDef("dot3OamDuplicateEventNotificationTx", "1.3.6.1.2.1.158.1.4.1.5", Counter32.class, null, false, false);
	/**
	 * Column 6. This field and its name string have no dot3 prefix, unlike the columns around it,
	 * so a search by the full prefix will not find it.
	 */
	public final static MibDef OamDuplicateEventNotificationRx			= new MibTableDef("OamDuplicateEventNotificationRx", "1.3.6.1.2.1.158.1.4.1.6", Counter32.class, null, false, false);
	/**
	 * Column 7, Counter32.
	 */
	public final static MibDef dot3OamLoopbackControlTx					= new MibTableDef("dot3OamLoopbackControlTx", "1.3.6.1.2.1.158.1.4.1.7", Counter32.class, null, false, false);
	/**
	 * Column 8, also without the dot3 prefix in both the field and the name string.
	 */
	public final static MibDef OamLoopbackControlRx						= new MibTableDef("OamLoopbackControlRx", "1.3.6.1.2.1.158.1.4.1.8", Counter32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef dot3OamVariableRequestTx					= new MibTableDef("dot3OamVariableRequestTx", "1.3.6.1.2.1.158.1.4.1.9", Counter32.class, null, false, false);
	/**
	 * Column 10, Counter32.
	 */
	public final static MibDef dot3OamVariableRequestRx					= new MibTableDef("dot3OamVariableRequestRx", "1.3.6.1.2.1.158.1.4.1.10", Counter32.class, null, false, false);
	/**
	 * Column 11, Counter32.
	 */
	public final static MibDef dot3OamVariableResponseTx				= new MibTableDef("dot3OamVariableResponseTx", "1.3.6.1.2.1.158.1.4.1.11", Counter32.class, null, false, false);
	/**
	 * Column 12, Counter32.
	 */
	public final static MibDef dot3OamVariableResponseRx				= new MibTableDef("dot3OamVariableResponseRx", "1.3.6.1.2.1.158.1.4.1.12", Counter32.class, null, false, false);
	/**
	 * Column 13, Counter32.
	 */
	public final static MibDef dot3OamOrgSpecificTx						= new MibTableDef("dot3OamOrgSpecificTx", "1.3.6.1.2.1.158.1.4.1.13", Counter32.class, null, false, false);
	/**
	 * Column 14, Counter32.
	 */
	public final static MibDef dot3OamOrgSpecificRx						= new MibTableDef("dot3OamOrgSpecificRx", "1.3.6.1.2.1.158.1.4.1.14", Counter32.class, null, false, false);
	/**
	 * Column 15, Counter32.
	 */
	public final static MibDef dot3OamUnsupportedCodesTx				= new MibTableDef("dot3OamUnsupportedCodesTx", "1.3.6.1.2.1.158.1.4.1.15", Counter32.class, null, false, false);
	/**
	 * Column 16, Counter32.
	 */
	public final static MibDef dot3OamUnsupportedCodesRx				= new MibTableDef("dot3OamUnsupportedCodesRx", "1.3.6.1.2.1.158.1.4.1.16", Counter32.class, null, false, false);
	/**
	 * Column 17, Counter32, the last stats column.
	 */
	public final static MibDef dot3OamFramesLostDueToOam				= new MibTableDef("dot3OamFramesLostDueToOam", "1.3.6.1.2.1.158.1.4.1.17", Counter32.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamEventConfigEntry, entries under 1.3.6.1.2.1.158.1.5.1
	 */
	public final static MibDef dot3OamErrSymPeriodWindowHi				= new MibTableDef("dot3OamErrSymPeriodWindowHi", "1.3.6.1.2.1.158.1.5.1.1", Gauge32.class, null, false, false);
	/**
	 * Hi and Lo columns split one 64-bit value into two Gauge32 halves: value = Hi × 4294967296 +
	 * Lo, so Hi 1 with Lo 5 is 4294967301. Both halves must be read or written together.
	 */
	public final static MibDef dot3OamErrSymPeriodWindowLo				= new MibTableDef("dot3OamErrSymPeriodWindowLo", "1.3.6.1.2.1.158.1.5.1.2", Gauge32.class, null, false, false);
	/**
	 * Column 3, the high half of the threshold, paired with Lo at column 4.
	 */
	public final static MibDef dot3OamErrSymPeriodThresholdHi			= new MibTableDef("dot3OamErrSymPeriodThresholdHi", "1.3.6.1.2.1.158.1.5.1.3", Gauge32.class, null, false, false);
	/**
	 * Column 4, the low half of the threshold.
	 */
	public final static MibDef dot3OamErrSymPeriodThresholdLo			= new MibTableDef("dot3OamErrSymPeriodThresholdLo", "1.3.6.1.2.1.158.1.5.1.4", Gauge32.class, null, false, false);
	/**
	 * Column 5, Integer32. An enable flag for each event type follows its window and threshold
	 * columns.
	 */
	public final static MibDef dot3OamErrSymPeriodEvNotifEnable			= new MibTableDef("dot3OamErrSymPeriodEvNotifEnable", "1.3.6.1.2.1.158.1.5.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 and 7 are single Gauge32 values, with no Hi and Lo split.
	 */
	public final static MibDef dot3OamErrFramePeriodWindow				= new MibTableDef("dot3OamErrFramePeriodWindow", "1.3.6.1.2.1.158.1.5.1.6", Gauge32.class, null, false, false);
	/**
	 * Column 7, Gauge32.
	 */
	public final static MibDef dot3OamErrFramePeriodThreshold			= new MibTableDef("dot3OamErrFramePeriodThreshold", "1.3.6.1.2.1.158.1.5.1.7", Gauge32.class, null, false, false);
	/**
	 * Column 8, Integer32 enable.
	 */
	public final static MibDef dot3OamErrFramePeriodEvNotifEnable		= new MibTableDef("dot3OamErrFramePeriodEvNotifEnable", "1.3.6.1.2.1.158.1.5.1.8", Integer32.class, null, false, false);
	/**
	 * Columns 9 and 10, Gauge32.
	 */
	public final static MibDef dot3OamErrFrameWindow					= new MibTableDef("dot3OamErrFrameWindow", "1.3.6.1.2.1.158.1.5.1.9", Gauge32.class, null, false, false);
	/**
	 * Column 10, Gauge32.
	 */
	public final static MibDef dot3OamErrFrameThreshold					= new MibTableDef("dot3OamErrFrameThreshold", "1.3.6.1.2.1.158.1.5.1.10", Gauge32.class, null, false, false);
	/**
	 * Column 11, Integer32 enable.
	 */
	public final static MibDef dot3OamErrFrameEvNotifEnable				= new MibTableDef("dot3OamErrFrameEvNotifEnable", "1.3.6.1.2.1.158.1.5.1.11", Integer32.class, null, false, false);
	/**
	 * Columns 12 and 13 are Integer32, not Gauge32 like the other windows and thresholds.
	 */
	public final static MibDef dot3OamErrFrameSecsSummaryWindow			= new MibTableDef("dot3OamErrFrameSecsSummaryWindow", "1.3.6.1.2.1.158.1.5.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef dot3OamErrFrameSecsSummaryThreshold		= new MibTableDef("dot3OamErrFrameSecsSummaryThreshold", "1.3.6.1.2.1.158.1.5.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32 enable.
	 */
	public final static MibDef dot3OamErrFrameSecsEvNotifEnable			= new MibTableDef("dot3OamErrFrameSecsEvNotifEnable", "1.3.6.1.2.1.158.1.5.1.14", Integer32.class, null, false, false);
	/**
	 * Column 15, Integer32.
	 */
	public final static MibDef dot3OamDyingGaspEnable					= new MibTableDef("dot3OamDyingGaspEnable", "1.3.6.1.2.1.158.1.5.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16, the last event-config column.
	 */
	public final static MibDef dot3OamCriticalEventEnable				= new MibTableDef("dot3OamCriticalEventEnable", "1.3.6.1.2.1.158.1.5.1.16", Integer32.class, null, false, false);

	/*
	 * DOT3-OAM-MIB dot3OamEventLogEntry, entries under 1.3.6.1.2.1.158.1.6.1
	 */
	public final static MibDef dot3OamEventLogTimestamp			= new MibTableDef("dot3OamEventLogTimestamp", "1.3.6.1.2.1.158.1.6.1.2", TimeTicks.class, null, false, false);
	/**
	 * Column 3, OctetString.
	 */
	public final static MibDef dot3OamEventLogOui				= new MibTableDef("dot3OamEventLogOui", "1.3.6.1.2.1.158.1.6.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Gauge32.
	 */
	public final static MibDef dot3OamEventLogType				= new MibTableDef("dot3OamEventLogType", "1.3.6.1.2.1.158.1.6.1.4", Gauge32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef dot3OamEventLogLocation			= new MibTableDef("dot3OamEventLogLocation", "1.3.6.1.2.1.158.1.6.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 to 9 form two Hi and Lo Gauge32 pairs, combined as Hi × 4294967296 + Lo.
	 */
	public final static MibDef dot3OamEventLogWindowHi			= new MibTableDef("dot3OamEventLogWindowHi", "1.3.6.1.2.1.158.1.6.1.6", Gauge32.class, null, false, false);
	/**
	 * Column 7, the low half of the window.
	 */
	public final static MibDef dot3OamEventLogWindowLo			= new MibTableDef("dot3OamEventLogWindowLo", "1.3.6.1.2.1.158.1.6.1.7", Gauge32.class, null, false, false);
	/**
	 * Column 8, the high half of the threshold.
	 */
	public final static MibDef dot3OamEventLogThresholdHi		= new MibTableDef("dot3OamEventLogThresholdHi", "1.3.6.1.2.1.158.1.6.1.8", Gauge32.class, null, false, false);
	/**
	 * Column 9, the low half of the threshold.
	 */
	public final static MibDef dot3OamEventLogThresholdLo		= new MibTableDef("dot3OamEventLogThresholdLo", "1.3.6.1.2.1.158.1.6.1.9", Gauge32.class, null, false, false);
	/**
	 * Columns 10 and 11 are Counter64, which wraps only after 18446744073709551615. This is the
	 * file's only 64-bit syntax.
	 */
	public final static MibDef dot3OamEventLogValue				= new MibTableDef("dot3OamEventLogValue", "1.3.6.1.2.1.158.1.6.1.10", Counter64.class, null, false, false);
	/**
	 * Column 11, Counter64.
	 */
	public final static MibDef dot3OamEventLogRunningTotal		= new MibTableDef("dot3OamEventLogRunningTotal", "1.3.6.1.2.1.158.1.6.1.11", Counter64.class, null, false, false);
	/**
	 * Column 12 is Gauge32, a count that stays at its maximum instead of wrapping.
	 */
	public final static MibDef dot3OamEventLogEventTotal		= new MibTableDef("dot3OamEventLogEventTotal", "1.3.6.1.2.1.158.1.6.1.12", Gauge32.class, null, false, false);

	/*
	 * ionChassisSlotEntry, entries under 1.3.6.1.4.1.868.2.5.2.1.1.1
	 */
	public final static MibDef ionChassisSlotPowerStatus		= new MibTableDef("ionChassisSlotPowerStatus", "1.3.6.1.4.1.868.2.5.2.1.1.1.3", Integer32.class, null, false, false);

	/*
	 * ionDevSysCfgEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.1.1.1
	 */
	public final static MibDef ionDevSysName					= new MibTableDef("ionDevSysName", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.1", OctetString.class, null, false, false);
	/**
	 * Column 2 is TimeTicks. 8640000 is one day, and the value wraps after 4294967295 ticks, about
	 * 497 days.
	 */
	public final static MibDef ionDevSysUptime					= new MibTableDef("ionDevSysUptime", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.2", TimeTicks.class, null, false, false);
	/**
	 * Columns 3 and 4 are Integer32 action columns.
	 */
	public final static MibDef ionDevSysUptimeReset				= new MibTableDef("ionDevSysUptimeReset", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionDevSysReset					= new MibTableDef("ionDevSysReset", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionDevNumOfPorts					= new MibTableDef("ionDevNumOfPorts", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionDevClearCounters				= new MibTableDef("ionDevClearCounters", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionDevResetToFactoryConfig		= new MibTableDef("ionDevResetToFactoryConfig", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionDevConfigurationMode			= new MibTableDef("ionDevConfigurationMode", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, the last column of this entry.
	 */
	public final static MibDef ionDevConsoleAccess				= new MibTableDef("ionDevConsoleAccess", "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.9", Integer32.class, null, false, false);

	/*
	 * ionDevSysLPTEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.2.1.1
	 */
	public final static MibDef ionSysLinkPassThro			= new MibTableDef("ionSysLinkPassThro", "1.3.6.1.4.1.868.2.5.3.1.1.2.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSysTransparentLPT			= new MibTableDef("ionSysTransparentLPT", "1.3.6.1.4.1.868.2.5.3.1.1.2.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSysSelectiveLPT			= new MibTableDef("ionSysSelectiveLPT", "1.3.6.1.4.1.868.2.5.3.1.1.2.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionSysLPTMonitorPort			= new MibTableDef("ionSysLPTMonitorPort", "1.3.6.1.4.1.868.2.5.3.1.1.2.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSysRemoteFaultDetect		= new MibTableDef("ionSysRemoteFaultDetect", "1.3.6.1.4.1.868.2.5.3.1.1.2.1.1.5", Integer32.class, null, false, false);

	/*
	 * ionDevSysMacLearningEntity, entries under 1.3.6.1.4.1.868.2.5.3.1.1.4.1.1
	 */
	public final static MibDef ionSysPortMacLearningState		= new MibTableDef("ionSysPortMacLearningState", "1.3.6.1.4.1.868.2.5.3.1.1.4.1.1.1", OctetString.class, null, false, false);

	/*
	 * ipMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.10.1.1
	 */
	public final static MibDef ipAddrType				= new MibTableDef("ipAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString. Whether it holds four IPv4 bytes or sixteen IPv6 bytes depends on the
	 * type read from column 3.
	 */
	public final static MibDef ipAddr					= new MibTableDef("ipAddr", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, OctetString.
	 */
	public final static MibDef subnetMask				= new MibTableDef("subnetMask", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, OctetString.
	 */
	public final static MibDef defaultGateway			= new MibTableDef("defaultGateway", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.6", OctetString.class, null, false, false);
	// Assumed OIDs from here (not in the tree or a standard; listed in the README).
	public final static MibDef ipAddressMode			= new MibTableDef("ipAddressMode", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ipv6status				= new MibTableDef("ipv6status", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef ipv6Method				= new MibTableDef("ipv6Method", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, OctetString.
	 */
	public final static MibDef ipv6AddressLinklocal		= new MibTableDef("ipv6AddressLinklocal", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, OctetString.
	 */
	public final static MibDef ipv6Addr					= new MibTableDef("ipv6Addr", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.11", OctetString.class, null, false, false);
	/**
	 * Column 12, an Integer32 prefix length; IPv6 allows 0 to 128.
	 */
	public final static MibDef ipv6prefix				= new MibTableDef("ipv6prefix", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef ipv6DupAddrDetected		= new MibTableDef("ipv6DupAddrDetected", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32.
	 */
	public final static MibDef ipv6GwMethod				= new MibTableDef("ipv6GwMethod", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.14", Integer32.class, null, false, false);
	/**
	 * Column 15, OctetString.
	 */
	public final static MibDef ipv6defaultGW			= new MibTableDef("ipv6defaultGW", "1.3.6.1.4.1.868.2.5.3.1.1.10.1.1.15", OctetString.class, null, false, false);

	/*
	 * dnsServerEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.10.2.1
	 */
	public final static MibDef dnsServerIPAddrType		= new MibTableDef("dnsServerIPAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.10.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString. Its length depends on the type in column 2.
	 */
	public final static MibDef dnsServerIPAddr			= new MibTableDef("dnsServerIPAddr", "1.3.6.1.4.1.868.2.5.3.1.1.10.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef dnsServerStatus			= new MibTableDef("dnsServerStatus", "1.3.6.1.4.1.868.2.5.3.1.1.10.2.1.4", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.10.3.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ipv6DynRouteDest			= new MibTableDef("ipv6DynRouteDest", "1.3.6.1.4.1.868.2.5.3.1.1.10.3.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, an Integer32 prefix length.
	 */
	public final static MibDef ipv6DynRoutePfxLen		= new MibTableDef("ipv6DynRoutePfxLen", "1.3.6.1.4.1.868.2.5.3.1.1.10.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef ipv6DynRouteNextHop		= new MibTableDef("ipv6DynRouteNextHop", "1.3.6.1.4.1.868.2.5.3.1.1.10.3.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ipv6DynRouteAge			= new MibTableDef("ipv6DynRouteAge", "1.3.6.1.4.1.868.2.5.3.1.1.10.3.1.5", Integer32.class, null, false, false);

	/*
	 * sntpClientMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.11.1.1
	 */
	public final static MibDef sntpClientStatusPrivate					= new MibTableDef("sntpClientStatusPrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 1 to 7 are all named Private, both in the field and in the name string.
	 */
	public final static MibDef sntpDaylightSavingTimePrivate			= new MibTableDef("sntpDaylightSavingTimePrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef sntpUTCTimezonePrivate					= new MibTableDef("sntpUTCTimezonePrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef sntpDeviceTimerPrivate					= new MibTableDef("sntpDeviceTimerPrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.4", OctetString.class, null, false, false);
	/**
	 * Columns 5 and 6 give a period as two OctetString values, start and end.
	 */
	public final static MibDef sntpDaylightSavingPeriodStartPrivate		= new MibTableDef("sntpDaylightSavingPeriodStartPrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, OctetString.
	 */
	public final static MibDef sntpDaylightSavingPeriodEndPrivate		= new MibTableDef("sntpDaylightSavingPeriodEndPrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef sntpDaylightSavingOffsetPrivate			= new MibTableDef("sntpDaylightSavingOffsetPrivate", "1.3.6.1.4.1.868.2.5.3.1.1.11.1.1.7", Integer32.class, null, false, false);

	/*
	 * sntpServerEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.11.2.1
	 */
	public final static MibDef sntpServerIndex			= new MibTableDef("sntpServerIndex", "1.3.6.1.4.1.868.2.5.3.1.1.11.2.1.1", Integer32.class, null, false, true);
	/**
	 * Column 2, with the sixth argument false. Only column 1 above passes true in this entry.
	 */
	public final static MibDef sntpServerIPAddrType		= new MibTableDef("sntpServerIPAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.11.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString. Its length depends on the type in column 2.
	 */
	public final static MibDef sntpServerIPAddr			= new MibTableDef("sntpServerIPAddr", "1.3.6.1.4.1.868.2.5.3.1.1.11.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef sntpServerStatus			= new MibTableDef("sntpServerStatus", "1.3.6.1.4.1.868.2.5.3.1.1.11.2.1.4", Integer32.class, null, false, false);

	/*
	 * httpsMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.12.1.1
	 */
	public final static MibDef httpsState			= new MibTableDef("httpsState", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32. TCP ports run from 0 to 65535, but Integer32 does not enforce that.
	 */
	public final static MibDef httpsPort			= new MibTableDef("httpsPort", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef getCertMethod		= new MibTableDef("getCertMethod", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef certType				= new MibTableDef("certType", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.4", Integer32.class, null, false, false);
	/**
	 * Columns 5 to 7 are OctetString.
	 */
	public final static MibDef certFileName			= new MibTableDef("certFileName", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, OctetString.
	 */
	public final static MibDef privKeyFileName		= new MibTableDef("privKeyFileName", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, OctetString. The bytes pass through unchanged.
	 */
	public final static MibDef privKeyFilePass		= new MibTableDef("privKeyFilePass", "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1.7", OctetString.class, null, false, false);

	/*
	 * sshMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.13.1.1
	 */
	public final static MibDef sshServerStatus				= new MibTableDef("sshServerStatus", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 2 and 3 form a version pair, major then minor.
	 */
	public final static MibDef sshServerMajorVersion		= new MibTableDef("sshServerMajorVersion", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef sshServerMinorVersion		= new MibTableDef("sshServerMinorVersion", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef sshTimeout					= new MibTableDef("sshTimeout", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef sshAuthRetries				= new MibTableDef("sshAuthRetries", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.5", Integer32.class, null, false, false);
	/**
	 * Host keys are split across twelve OctetString columns per algorithm. RsaHostKeyN is column
	 * N+5 (6 to 17), and the whole key is the pieces joined in order N = 1 to 12.
	 */
	public final static MibDef sshRsaHostKey1				= new MibTableDef("sshRsaHostKey1", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, RSA piece 2.
	 */
	public final static MibDef sshRsaHostKey2				= new MibTableDef("sshRsaHostKey2", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, RSA piece 3.
	 */
	public final static MibDef sshRsaHostKey3				= new MibTableDef("sshRsaHostKey3", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.8", OctetString.class, null, false, false);
	/**
	 * Column 9, RSA piece 4.
	 */
	public final static MibDef sshRsaHostKey4				= new MibTableDef("sshRsaHostKey4", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, RSA piece 5.
	 */
	public final static MibDef sshRsaHostKey5				= new MibTableDef("sshRsaHostKey5", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, RSA piece 6.
	 */
	public final static MibDef sshRsaHostKey6				= new MibTableDef("sshRsaHostKey6", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.11", OctetString.class, null, false, false);
	/**
	 * Column 12, RSA piece 7.
	 */
	public final static MibDef sshRsaHostKey7				= new MibTableDef("sshRsaHostKey7", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.12", OctetString.class, null, false, false);
	/**
	 * Column 13, RSA piece 8.
	 */
	public final static MibDef sshRsaHostKey8				= new MibTableDef("sshRsaHostKey8", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.13", OctetString.class, null, false, false);
	/**
	 * Column 14, RSA piece 9.
	 */
	public final static MibDef sshRsaHostKey9				= new MibTableDef("sshRsaHostKey9", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.14", OctetString.class, null, false, false);
	/**
	 * Column 15, RSA piece 10.
	 */
	public final static MibDef sshRsaHostKey10				= new MibTableDef("sshRsaHostKey10", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.15", OctetString.class, null, false, false);
	/**
	 * Column 16, RSA piece 11.
	 */
	public final static MibDef sshRsaHostKey11				= new MibTableDef("sshRsaHostKey11", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.16", OctetString.class, null, false, false);
	/**
	 * Column 17, the last RSA piece.
	 */
	public final static MibDef sshRsaHostKey12				= new MibTableDef("sshRsaHostKey12", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.17", OctetString.class, null, false, false);
	/**
	 * DsaHostKeyN is column N+17, so pieces 1 to 12 are columns 18 to 29.
	 */
	public final static MibDef sshDsaHostKey1				= new MibTableDef("sshDsaHostKey1", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.18", OctetString.class, null, false, false);
	/**
	 * Column 19, DSA piece 2.
	 */
	public final static MibDef sshDsaHostKey2				= new MibTableDef("sshDsaHostKey2", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.19", OctetString.class, null, false, false);
	/**
	 * Column 20, DSA piece 3.
	 */
	public final static MibDef sshDsaHostKey3				= new MibTableDef("sshDsaHostKey3", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.20", OctetString.class, null, false, false);
	/**
	 * Column 21, DSA piece 4.
	 */
	public final static MibDef sshDsaHostKey4				= new MibTableDef("sshDsaHostKey4", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.21", OctetString.class, null, false, false);
	/**
	 * Column 22, DSA piece 5.
	 */
	public final static MibDef sshDsaHostKey5				= new MibTableDef("sshDsaHostKey5", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.22", OctetString.class, null, false, false);
	/**
	 * Column 23, DSA piece 6.
	 */
	public final static MibDef sshDsaHostKey6				= new MibTableDef("sshDsaHostKey6", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.23", OctetString.class, null, false, false);
	/**
	 * Column 24, DSA piece 7.
	 */
	public final static MibDef sshDsaHostKey7				= new MibTableDef("sshDsaHostKey7", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.24", OctetString.class, null, false, false);
	/**
	 * Column 25, DSA piece 8.
	 */
	public final static MibDef sshDsaHostKey8				= new MibTableDef("sshDsaHostKey8", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.25", OctetString.class, null, false, false);
	/**
	 * Column 26, DSA piece 9.
	 */
	public final static MibDef sshDsaHostKey9				= new MibTableDef("sshDsaHostKey9", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.26", OctetString.class, null, false, false);
	/**
	 * Column 27, DSA piece 10.
	 */
	public final static MibDef sshDsaHostKey10				= new MibTableDef("sshDsaHostKey10", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.27", OctetString.class, null, false, false);
	/**
	 * Column 28, DSA piece 11.
	 */
	public final static MibDef sshDsaHostKey11				= new MibTableDef("sshDsaHostKey11", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.28", OctetString.class, null, false, false);
	/**
	 * Column 29, the last DSA piece.
	 */
	public final static MibDef sshDsaHostKey12				= new MibTableDef("sshDsaHostKey12", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.29", OctetString.class, null, false, false);
	/**
	 * Columns 30 and 31 form an action and status pair.
	 */
	public final static MibDef sshHostKeyGenAction			= new MibTableDef("sshHostKeyGenAction", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.30", Integer32.class, null, false, false);
	/**
	 * Column 31, Integer32.
	 */
	public final static MibDef sshHostKeyGenStatus			= new MibTableDef("sshHostKeyGenStatus", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.31", Integer32.class, null, false, false);
	/**
	 * Column 32, Integer32.
	 */
	public final static MibDef sshHostKeySaveAction			= new MibTableDef("sshHostKeySaveAction", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.32", Integer32.class, null, false, false);
	/**
	 * Column 34, Integer32. The previous constant ends in .32.
	 */
	public final static MibDef sshHostKeyDelAction			= new MibTableDef("sshHostKeyDelAction", "1.3.6.1.4.1.868.2.5.3.1.1.13.1.1.34", Integer32.class, null, false, false);

	/*
	 * sshUserEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.13.2.1
	 */
	public final static MibDef sshUserRsaKey1			= new MibTableDef("sshUserRsaKey1", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.2", OctetString.class, null, false, false);
	/**
	 * User keys use the same twelve-piece split. SshUserRsaKeyN is column N+1 (2 to 13).
	 */
	public final static MibDef sshUserRsaKey2			= new MibTableDef("sshUserRsaKey2", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, RSA piece 3.
	 */
	public final static MibDef sshUserRsaKey3			= new MibTableDef("sshUserRsaKey3", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, RSA piece 4.
	 */
	public final static MibDef sshUserRsaKey4			= new MibTableDef("sshUserRsaKey4", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, RSA piece 5.
	 */
	public final static MibDef sshUserRsaKey5			= new MibTableDef("sshUserRsaKey5", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, RSA piece 6.
	 */
	public final static MibDef sshUserRsaKey6			= new MibTableDef("sshUserRsaKey6", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, RSA piece 7.
	 */
	public final static MibDef sshUserRsaKey7			= new MibTableDef("sshUserRsaKey7", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.8", OctetString.class, null, false, false);
	/**
	 * Column 9, RSA piece 8.
	 */
	public final static MibDef sshUserRsaKey8			= new MibTableDef("sshUserRsaKey8", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, RSA piece 9.
	 */
	public final static MibDef sshUserRsaKey9			= new MibTableDef("sshUserRsaKey9", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, RSA piece 10.
	 */
	public final static MibDef sshUserRsaKey10			= new MibTableDef("sshUserRsaKey10", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.11", OctetString.class, null, false, false);
	/**
	 * Column 12, RSA piece 11.
	 */
	public final static MibDef sshUserRsaKey11			= new MibTableDef("sshUserRsaKey11", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.12", OctetString.class, null, false, false);
	/**
	 * Column 13, the last user RSA piece.
	 */
	public final static MibDef sshUserRsaKey12			= new MibTableDef("sshUserRsaKey12", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.13", OctetString.class, null, false, false);
	/**
	 * SshUserDsaKeyN is column N+13 (14 to 25).
	 */
	public final static MibDef sshUserDsaKey1			= new MibTableDef("sshUserDsaKey1", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.14", OctetString.class, null, false, false);
	/**
	 * Column 15, DSA piece 2.
	 */
	public final static MibDef sshUserDsaKey2			= new MibTableDef("sshUserDsaKey2", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.15", OctetString.class, null, false, false);
	/**
	 * Column 16, DSA piece 3.
	 */
	public final static MibDef sshUserDsaKey3			= new MibTableDef("sshUserDsaKey3", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.16", OctetString.class, null, false, false);
	/**
	 * Column 17, DSA piece 4.
	 */
	public final static MibDef sshUserDsaKey4			= new MibTableDef("sshUserDsaKey4", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.17", OctetString.class, null, false, false);
	/**
	 * Column 18, DSA piece 5.
	 */
	public final static MibDef sshUserDsaKey5			= new MibTableDef("sshUserDsaKey5", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.18", OctetString.class, null, false, false);
	/**
	 * Column 19, DSA piece 6.
	 */
	public final static MibDef sshUserDsaKey6			= new MibTableDef("sshUserDsaKey6", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.19", OctetString.class, null, false, false);
	/**
	 * Column 20, DSA piece 7.
	 */
	public final static MibDef sshUserDsaKey7			= new MibTableDef("sshUserDsaKey7", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.20", OctetString.class, null, false, false);
	/**
	 * Column 21, DSA piece 8.
	 */
	public final static MibDef sshUserDsaKey8			= new MibTableDef("sshUserDsaKey8", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.21", OctetString.class, null, false, false);
	/**
	 * Column 22, DSA piece 9.
	 */
	public final static MibDef sshUserDsaKey9			= new MibTableDef("sshUserDsaKey9", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.22", OctetString.class, null, false, false);
	/**
	 * Column 23, DSA piece 10.
	 */
	public final static MibDef sshUserDsaKey10			= new MibTableDef("sshUserDsaKey10", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.23", OctetString.class, null, false, false);
	/**
	 * Column 24, DSA piece 11.
	 */
	public final static MibDef sshUserDsaKey11			= new MibTableDef("sshUserDsaKey11", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.24", OctetString.class, null, false, false);
	/**
	 * Column 25, the last user DSA piece.
	 */
	public final static MibDef sshUserDsaKey12			= new MibTableDef("sshUserDsaKey12", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.25", OctetString.class, null, false, false);
	/**
	 * Column 26, Integer32.
	 */
	public final static MibDef sshUserKeyDelAction		= new MibTableDef("sshUserKeyDelAction", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.26", Integer32.class, null, false, false);
	/**
	 * Column 27, with a lower-case "get" in the middle of the name. The name string uses the same
	 * spelling.
	 */
	public final static MibDef sshUsergetKeyMethod		= new MibTableDef("sshUsergetKeyMethod", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.27", Integer32.class, null, false, false);
	/**
	 * Column 28, Integer32.
	 */
	public final static MibDef sshUserkeyType			= new MibTableDef("sshUserkeyType", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.28", Integer32.class, null, false, false);
	/**
	 * Column 29, OctetString.
	 */
	public final static MibDef sshUserkeyFileName		= new MibTableDef("sshUserkeyFileName", "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1.29", OctetString.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.14.4.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ionDevSysSnmpTrapManagerAddrTDomain		= new MibTableDef("ionDevSysSnmpTrapManagerAddrTDomain", "1.3.6.1.4.1.868.2.5.3.1.1.14.4.1.2", OID.class, null, false, false);
	/**
	 * Column 3, OctetString. For a UDP domain the value is four address bytes followed by a
	 * two-byte port, high byte first, so port 162 ends with 0x00 0xA2.
	 */
	public final static MibDef ionDevSysSnmpTrapManagerAddrTAddress		= new MibTableDef("ionDevSysSnmpTrapManagerAddrTAddress", "1.3.6.1.4.1.868.2.5.3.1.1.14.4.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef ionDevSysSnmpTrapManagerEngineID			= new MibTableDef("ionDevSysSnmpTrapManagerEngineID", "1.3.6.1.4.1.868.2.5.3.1.1.14.4.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionDevSysSnmpTrapManagerStatus			= new MibTableDef("ionDevSysSnmpTrapManagerStatus", "1.3.6.1.4.1.868.2.5.3.1.1.14.4.1.5", Integer32.class, null, false, false);

	/*
	 * tftpMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.15.1.1
	 */
	public final static MibDef tftpRemoteIPAddrType		= new MibTableDef("tftpRemoteIPAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, OctetString. Its length depends on the type in column 1.
	 */
	public final static MibDef tftpRemoteIPAddr			= new MibTableDef("tftpRemoteIPAddr", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef tftpOperationType		= new MibTableDef("tftpOperationType", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 name the remote and local files as OctetString.
	 */
	public final static MibDef tftpRemoteFilename		= new MibTableDef("tftpRemoteFilename", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, OctetString.
	 */
	public final static MibDef tftpLocalFilename		= new MibTableDef("tftpLocalFilename", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef tftpCommand				= new MibTableDef("tftpCommand", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef tftpOperationStatus		= new MibTableDef("tftpOperationStatus", "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1.7", Integer32.class, null, false, false);

	/*
	 * aclMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.1.1
	 */
	public final static MibDef aclState		= new MibTableDef("aclState", "1.3.6.1.4.1.868.2.5.3.1.1.16.1.1.1", Integer32.class, null, false, false);

	/*
	 * iptableChainsEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.2.1
	 */
	public final static MibDef chainNameC		= new MibTableDef("chainNameC", "1.3.6.1.4.1.868.2.5.3.1.1.16.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef chainPolicyC		= new MibTableDef("chainPolicyC", "1.3.6.1.4.1.868.2.5.3.1.1.16.2.1.4", Integer32.class, null, false, false);

	/*
	 * iptableRulesEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.3.1
	 */
	public final static MibDef gRuleIndex		= new MibTableDef("gRuleIndex", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.1", Integer32.class, null, false, true);
	/**
	 * Column 2, false like the columns after it. Only column 1 above passes true.
	 */
	public final static MibDef ruleIndexR		= new MibTableDef("ruleIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef chainIndexR		= new MibTableDef("chainIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef tableIndexR		= new MibTableDef("tableIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef trapRate			= new MibTableDef("trapRate", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef policy			= new MibTableDef("policy", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ruleStatus		= new MibTableDef("ruleStatus", "1.3.6.1.4.1.868.2.5.3.1.1.16.3.1.7", Integer32.class, null, false, false);

	/*
	 * iptableConditionsEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.4.1
	 */
	public final static MibDef gConditionIndex		= new MibTableDef("gConditionIndex", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.1", Integer32.class, null, false, true);
	/**
	 * Column 2, false as the sixth argument. Only column 1 above passes true.
	 */
	public final static MibDef gRuleIndexC			= new MibTableDef("gRuleIndexC", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef conditionType		= new MibTableDef("conditionType", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef srcDst				= new MibTableDef("srcDst", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef operation			= new MibTableDef("operation", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, OctetString, the only byte-string column of the conditions entry.
	 */
	public final static MibDef conditionValue		= new MibTableDef("conditionValue", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef conditionStatus		= new MibTableDef("conditionStatus", "1.3.6.1.4.1.868.2.5.3.1.1.16.4.1.7", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.5.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ipv6AclState		= new MibTableDef("ipv6AclState", "1.3.6.1.4.1.868.2.5.3.1.1.16.5.1.1", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.6.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ip6tablesChainNameC			= new MibTableDef("ip6tablesChainNameC", "1.3.6.1.4.1.868.2.5.3.1.1.16.6.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4. The ip6tables entries repeat the IPv4 entries' columns one-to-one, so chainPolicyC
	 * at ...16.2.1.4 matches this at ...16.6.1.4.
	 */
	public final static MibDef ip6tablesChainPolicyC		= new MibTableDef("ip6tablesChainPolicyC", "1.3.6.1.4.1.868.2.5.3.1.1.16.6.1.4", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.7.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ip6tablesGRuleIndex		= new MibTableDef("ip6tablesGRuleIndex", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.1", Integer32.class, null, false, true);
	/**
	 * Column 2, matching ruleIndexR at ...16.3.1.2.
	 */
	public final static MibDef ip6tablesRuleIndexR		= new MibTableDef("ip6tablesRuleIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ip6tablesChainIndexR		= new MibTableDef("ip6tablesChainIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ip6tablesTableIndexR		= new MibTableDef("ip6tablesTableIndexR", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ip6tablesTrapRate		= new MibTableDef("ip6tablesTrapRate", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ip6tablesPolicy			= new MibTableDef("ip6tablesPolicy", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ip6tablesRuleStatus		= new MibTableDef("ip6tablesRuleStatus", "1.3.6.1.4.1.868.2.5.3.1.1.16.7.1.7", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.16.8.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ip6tablesGConditionIndex		= new MibTableDef("ip6tablesGConditionIndex", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.1", Integer32.class, null, false, true);
	/**
	 * Column 2, matching gRuleIndexC at ...16.4.1.2.
	 */
	public final static MibDef ip6tablesGRuleIndexC			= new MibTableDef("ip6tablesGRuleIndexC", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ip6tablesConditionType		= new MibTableDef("ip6tablesConditionType", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ip6tablesSrcDst				= new MibTableDef("ip6tablesSrcDst", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ip6tablesOperation			= new MibTableDef("ip6tablesOperation", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, OctetString, like conditionValue.
	 */
	public final static MibDef ip6tablesConditionValue		= new MibTableDef("ip6tablesConditionValue", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ip6tablesConditionStatus		= new MibTableDef("ip6tablesConditionStatus", "1.3.6.1.4.1.868.2.5.3.1.1.16.8.1.7", Integer32.class, null, false, false);

	/*
	 * radiusAuthServerEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.17.2.1
	 */
	public final static MibDef radiusAuthServerIPAddrType		= new MibTableDef("radiusAuthServerIPAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString. Its length depends on the type in column 2.
	 */
	public final static MibDef radiusAuthServerIPAddr			= new MibTableDef("radiusAuthServerIPAddr", "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, OctetString. The bytes pass through unchanged.
	 */
	public final static MibDef radiusAuthServerGlobalKey		= new MibTableDef("radiusAuthServerGlobalKey", "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.4", OctetString.class, null, false, false);
	/**
	 * Columns 5 and 6, Integer32.
	 */
	public final static MibDef radiusAuthClientRetries			= new MibTableDef("radiusAuthClientRetries", "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef radiusAuthClientTimeouts			= new MibTableDef("radiusAuthClientTimeouts", "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1.6", Integer32.class, null, false, false);

	/*
	 * ionSyslogMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.18.1.1
	 */
	public final static MibDef syslogServerAddrType		= new MibTableDef("syslogServerAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, OctetString. Its length depends on the type in column 1.
	 */
	public final static MibDef syslogServerAddr			= new MibTableDef("syslogServerAddr", "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef syslogServerPort			= new MibTableDef("syslogServerPort", "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef syslogLevel				= new MibTableDef("syslogLevel", "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef syslogMode				= new MibTableDef("syslogMode", "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1.5", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.1.20.2.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef tacplusAuthServerIPAddrType		= new MibTableDef("tacplusAuthServerIPAddrType", "1.3.6.1.4.1.868.2.5.3.1.1.20.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3. This entry repeats radiusAuthServerEntry's columns 2 to 6 one-to-one, type through
	 * timeouts.
	 */
	public final static MibDef tacplusAuthServerIPAddr			= new MibTableDef("tacplusAuthServerIPAddr", "1.3.6.1.4.1.868.2.5.3.1.1.20.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, OctetString, matching radiusAuthServerGlobalKey.
	 */
	public final static MibDef tacplusAuthServerSecret			= new MibTableDef("tacplusAuthServerSecret", "1.3.6.1.4.1.868.2.5.3.1.1.20.2.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef tacplusAuthClientRetries			= new MibTableDef("tacplusAuthClientRetries", "1.3.6.1.4.1.868.2.5.3.1.1.20.2.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef tacplusAuthClientTimeouts		= new MibTableDef("tacplusAuthClientTimeouts", "1.3.6.1.4.1.868.2.5.3.1.1.20.2.1.6", Integer32.class, null, false, false);

	/*
	 * ionUpgradeOpEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.30.1.1.1
	 */
	public final static MibDef upgradeOpCommand		= new MibTableDef("upgradeOpCommand", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.1.1.1", Integer32.class, null, false, false);

	/*
	 * ionUpgradeResultEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1
	 */
	public final static MibDef upgradeResultModule				= new MibTableDef("upgradeResultModule", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef upgradeResultStatus				= new MibTableDef("upgradeResultStatus", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString text.
	 */
	public final static MibDef upgradeResultReason				= new MibTableDef("upgradeResultReason", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1.4", OctetString.class, null, false, false);
	/**
	 * Columns 5 and 6 are TimeTicks. The elapsed time is completed minus started, so 12000 and
	 * 18500 give 6500 ticks, or 65 seconds.
	 */
	public final static MibDef upgradeResultTimeStarted			= new MibTableDef("upgradeResultTimeStarted", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1.5", TimeTicks.class, null, false, false);
	/**
	 * Column 6, TimeTicks.
	 */
	public final static MibDef upgradeResultTimeCompleted		= new MibTableDef("upgradeResultTimeCompleted", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.2.1.6", TimeTicks.class, null, false, false);

	/*
	 * ionUpgradeTargetEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.30.1.3.1
	 */
	public final static MibDef upgradeTargetModule		= new MibTableDef("upgradeTargetModule", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.3.1.2", Integer32.class, null, false, false);

	/*
	 * ionUpgradeFirmwareEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.30.1.5.1
	 */
	public final static MibDef upgradeFirmwareCardType		= new MibTableDef("upgradeFirmwareCardType", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.5.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, OctetString.
	 */
	public final static MibDef upgradeFirmwareRevision		= new MibTableDef("upgradeFirmwareRevision", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.5.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef upgradeFirmwareFileName		= new MibTableDef("upgradeFirmwareFileName", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.5.1.4", OctetString.class, null, false, false);

	/*
	 * ionUpgradeFirmwareDBEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1
	 */
	public final static MibDef upgradeFirmwareDBFileName			= new MibTableDef("upgradeFirmwareDBFileName", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1.1", OctetString.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef upgradeFirmwareDBOpCommand			= new MibTableDef("upgradeFirmwareDBOpCommand", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef upgradeFirmwareDBOpResult			= new MibTableDef("upgradeFirmwareDBOpResult", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString text.
	 */
	public final static MibDef upgradeFirmwareDBResultReason		= new MibTableDef("upgradeFirmwareDBResultReason", "1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1.4", OctetString.class, null, false, false);

	/*
	 * ionDevSysProvEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.1.40.1.1
	 */
	public final static MibDef ionProvCardPhyIndex		= new MibTableDef("ionProvCardPhyIndex", "1.3.6.1.4.1.868.2.5.3.1.1.40.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionProvAction			= new MibTableDef("ionProvAction", "1.3.6.1.4.1.868.2.5.3.1.1.40.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef ionProvConfigFile		= new MibTableDef("ionProvConfigFile", "1.3.6.1.4.1.868.2.5.3.1.1.40.1.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionProvResult			= new MibTableDef("ionProvResult", "1.3.6.1.4.1.868.2.5.3.1.1.40.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionProvEntryStatus		= new MibTableDef("ionProvEntryStatus", "1.3.6.1.4.1.868.2.5.3.1.1.40.1.1.6", Integer32.class, null, false, false);

	/*
	 * ionEthInterfaceEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.1.1
	 */
	public final static MibDef ionEthInterfaceSpeed			= new MibTableDef("ionEthInterfaceSpeed", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionEthInterfaceDuplex		= new MibTableDef("ionEthInterfaceDuplex", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 and 4 form a capability and mode pair.
	 */
	public final static MibDef ionEthAutoCrossCap			= new MibTableDef("ionEthAutoCrossCap", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionEthAutoCrossMode			= new MibTableDef("ionEthAutoCrossMode", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32. The previous constant ends in .4.
	 */
	public final static MibDef ionEthFarEndFaultMode		= new MibTableDef("ionEthFarEndFaultMode", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.6", Integer32.class, null, false, false);
	/**
	 * Columns 7 to 9, Integer32.
	 */
	public final static MibDef ionEthPhyModeChangeCap		= new MibTableDef("ionEthPhyModeChangeCap", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionEthPhyOperMode			= new MibTableDef("ionEthPhyOperMode", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef ionEthPhyMode				= new MibTableDef("ionEthPhyMode", "1.3.6.1.4.1.868.2.5.3.1.2.1.1.9", Integer32.class, null, false, false);

	/*
	 * ionDMIInfoEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.2.1
	 */
	public final static MibDef ionDMIConnectorType			= new MibTableDef("ionDMIConnectorType", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionDMIBitRate				= new MibTableDef("ionDMIBitRate", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 to 7 give lengths, each Integer32, with the unit coded into the name.
	 */
	public final static MibDef ionDMILenFor9x125umKM		= new MibTableDef("ionDMILenFor9x125umKM", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionDMILenFor9x125um100M		= new MibTableDef("ionDMILenFor9x125um100M", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionDMILenFor50x125um10M		= new MibTableDef("ionDMILenFor50x125um10M", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionDMILenFor625x125um10M		= new MibTableDef("ionDMILenFor625x125um10M", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionDMILenForCopper			= new MibTableDef("ionDMILenForCopper", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionDMIId						= new MibTableDef("ionDMIId", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef ionDMILaserWavelength		= new MibTableDef("ionDMILaserWavelength", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.9", Integer32.class, null, false, false);
	/**
	 * Columns 10 to 17 come in reading and alarm pairs: temperature, bias, Tx power, Rx power.
	 */
	public final static MibDef ionDMITemperature			= new MibTableDef("ionDMITemperature", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, the alarm for temperature.
	 */
	public final static MibDef ionDMITempAlarm				= new MibTableDef("ionDMITempAlarm", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, Integer32.
	 */
	public final static MibDef ionDMITxBiasCurrent			= new MibTableDef("ionDMITxBiasCurrent", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, the alarm for bias.
	 */
	public final static MibDef ionDMITxBiasAlarm			= new MibTableDef("ionDMITxBiasAlarm", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32.
	 */
	public final static MibDef ionDMITxPowerLevel			= new MibTableDef("ionDMITxPowerLevel", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.14", Integer32.class, null, false, false);
	/**
	 * Column 15, the alarm for Tx power.
	 */
	public final static MibDef ionDMITxPowerAlarm			= new MibTableDef("ionDMITxPowerAlarm", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16, Integer32.
	 */
	public final static MibDef ionDMIRxPowerLevel			= new MibTableDef("ionDMIRxPowerLevel", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.16", Integer32.class, null, false, false);
	/**
	 * Column 17, the alarm for Rx power.
	 */
	public final static MibDef ionDMIRxPowerAlarm			= new MibTableDef("ionDMIRxPowerAlarm", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.17", Integer32.class, null, false, false);
	/**
	 * Column 18, Integer32.
	 */
	public final static MibDef ionDMIRxPwrLvlPreset			= new MibTableDef("ionDMIRxPwrLvlPreset", "1.3.6.1.4.1.868.2.5.3.1.2.2.1.18", Integer32.class, null, false, false);

	/*
	 * ionIfBWAllocEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.3.1
	 */
	public final static MibDef ionIfBWAllocType				= new MibTableDef("ionIfBWAllocType", "1.3.6.1.4.1.868.2.5.3.1.2.3.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfIngressRateLimit		= new MibTableDef("ionIfIngressRateLimit", "1.3.6.1.4.1.868.2.5.3.1.2.3.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfEgressRateLimit			= new MibTableDef("ionIfEgressRateLimit", "1.3.6.1.4.1.868.2.5.3.1.2.3.1.3", Integer32.class, null, false, false);

	/*
	 * ionIfRedundancyEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.4.1
	 */
	public final static MibDef ionIfRedundancy				= new MibTableDef("ionIfRedundancy", "1.3.6.1.4.1.868.2.5.3.1.2.4.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfRedundRevert			= new MibTableDef("ionIfRedundRevert", "1.3.6.1.4.1.868.2.5.3.1.2.4.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 and 4 form a primary and secondary port pair.
	 */
	public final static MibDef ionIfPrimaryPort				= new MibTableDef("ionIfPrimaryPort", "1.3.6.1.4.1.868.2.5.3.1.2.4.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfSecondaryPort			= new MibTableDef("ionIfSecondaryPort", "1.3.6.1.4.1.868.2.5.3.1.2.4.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfRedundActivePort		= new MibTableDef("ionIfRedundActivePort", "1.3.6.1.4.1.868.2.5.3.1.2.4.1.5", Integer32.class, null, false, false);

	/*
	 * ionIfFwdPortListEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.5.1
	 */
	public final static MibDef ionIfPortifIndextoPortNum		= new MibTableDef("ionIfPortifIndextoPortNum", "1.3.6.1.4.1.868.2.5.3.1.2.5.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, OctetString. The port list stays as raw bytes.
	 */
	public final static MibDef ionIfFwdPortList					= new MibTableDef("ionIfFwdPortList", "1.3.6.1.4.1.868.2.5.3.1.2.5.1.2", OctetString.class, null, false, false);

	/*
	 * ionIfTDMEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.6.1
	 */
	public final static MibDef ionIfTDMAISTransmit					= new MibTableDef("ionIfTDMAISTransmit", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfTDMAISFormat					= new MibTableDef("ionIfTDMAISFormat", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfTDMAlarmIndicationSignal		= new MibTableDef("ionIfTDMAlarmIndicationSignal", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfTDMLongHaul						= new MibTableDef("ionIfTDMLongHaul", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfTDMType							= new MibTableDef("ionIfTDMType", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 and 7 give two line build-out settings, both Integer32.
	 */
	public final static MibDef ionIfTDMT1E1LineBuildout				= new MibTableDef("ionIfTDMT1E1LineBuildout", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionIfTDMDS3E3LineBuildout			= new MibTableDef("ionIfTDMDS3E3LineBuildout", "1.3.6.1.4.1.868.2.5.3.1.2.6.1.7", Integer32.class, null, false, false);

	/*
	 * ionIfL2CPEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.2.7.1
	 */
	public final static MibDef ionIfL2CPSTPProtocolsFwd					= new MibTableDef("ionIfL2CPSTPProtocolsFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 1 to 8 are all Integer32 forwarding switches.
	 */
	public final static MibDef ionIfL2CPSlowProtocolsFwd				= new MibTableDef("ionIfL2CPSlowProtocolsFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfL2CPPortAuthProtocolFwd				= new MibTableDef("ionIfL2CPPortAuthProtocolFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfL2CPELMIProtocolFwd					= new MibTableDef("ionIfL2CPELMIProtocolFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfL2CPLLDPProtocolFwd					= new MibTableDef("ionIfL2CPLLDPProtocolFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionIfL2CPBridgeMgmtProtocolsFwd			= new MibTableDef("ionIfL2CPBridgeMgmtProtocolsFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionIfL2CPGARPBlockProtocolsFwd			= new MibTableDef("ionIfL2CPGARPBlockProtocolsFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionIfL2CPBridgeBlkOtherMulticastsFwd		= new MibTableDef("ionIfL2CPBridgeBlkOtherMulticastsFwd", "1.3.6.1.4.1.868.2.5.3.1.2.7.1.8", Integer32.class, null, false, false);

	/*
	 * ionIfTNDPEntity, entries under 1.3.6.1.4.1.868.2.5.3.1.2.8.1
	 */
	public final static MibDef ionIfTNDPTxState		= new MibTableDef("ionIfTNDPTxState", "1.3.6.1.4.1.868.2.5.3.1.2.8.1.1", Gauge32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.2.9.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ionIfTDM2FiberLineNum					= new MibTableDef("ionIfTDM2FiberLineNum", "1.3.6.1.4.1.868.2.5.3.1.2.9.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfTDM2FiberActiveLine					= new MibTableDef("ionIfTDM2FiberActiveLine", "1.3.6.1.4.1.868.2.5.3.1.2.9.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfTDM2FiberRevertive					= new MibTableDef("ionIfTDM2FiberRevertive", "1.3.6.1.4.1.868.2.5.3.1.2.9.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 form a primary and secondary status pair.
	 */
	public final static MibDef ionIfTDM2FiberPrimaryLinkStatus			= new MibTableDef("ionIfTDM2FiberPrimaryLinkStatus", "1.3.6.1.4.1.868.2.5.3.1.2.9.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfTDM2FiberSecondaryLinkStatus		= new MibTableDef("ionIfTDM2FiberSecondaryLinkStatus", "1.3.6.1.4.1.868.2.5.3.1.2.9.1.5", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.2.10.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ionIfTDM2InBandLPEnable				= new MibTableDef("ionIfTDM2InBandLPEnable", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 2 and 3 hold start and stop patterns as OctetString.
	 */
	public final static MibDef ionIfTDM2InBandLPStartPatten			= new MibTableDef("ionIfTDM2InBandLPStartPatten", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, OctetString.
	 */
	public final static MibDef ionIfTDM2InBandLPStopPatten			= new MibTableDef("ionIfTDM2InBandLPStopPatten", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.3", OctetString.class, null, false, false);
	/**
	 * Columns 4 to 6 are the PEER copy of columns 1 to 3: enable, start and stop.
	 */
	public final static MibDef ionIfTDM2InBandPEERLPEnable			= new MibTableDef("ionIfTDM2InBandPEERLPEnable", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, OctetString.
	 */
	public final static MibDef ionIfTDM2InBandPEERLPStartPatten		= new MibTableDef("ionIfTDM2InBandPEERLPStartPatten", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.5", OctetString.class, null, false, false);
	/**
	 * Column 6, OctetString.
	 */
	public final static MibDef ionIfTDM2InBandPEERLPStopPatten		= new MibTableDef("ionIfTDM2InBandPEERLPStopPatten", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionIfTDM2InBandLPTimeoutEnable		= new MibTableDef("ionIfTDM2InBandLPTimeoutEnable", "1.3.6.1.4.1.868.2.5.3.1.2.10.1.7", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.3.1.2.11.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ionIfTDMExtAlarmIndicationSingnal		= new MibTableDef("ionIfTDMExtAlarmIndicationSingnal", "1.3.6.1.4.1.868.2.5.3.1.2.11.1.2", Integer32.class, null, false, false);

	/*
	 * ionIfTDRTestEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.3.1.1
	 */
	public final static MibDef ionIfTDRTestAction		= new MibTableDef("ionIfTDRTestAction", "1.3.6.1.4.1.868.2.5.3.1.3.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32, the status for the action in column 1.
	 */
	public final static MibDef ionIfTDRTestStatus		= new MibTableDef("ionIfTDRTestStatus", "1.3.6.1.4.1.868.2.5.3.1.3.1.1.2", Integer32.class, null, false, false);

	/*
	 * ionIfTDRResultEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.3.2.1
	 */
	public final static MibDef ionIfTDRResultPairDistToFault		= new MibTableDef("ionIfTDRResultPairDistToFault", "1.3.6.1.4.1.868.2.5.3.1.3.2.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfTDRResultPairLengthUnit			= new MibTableDef("ionIfTDRResultPairLengthUnit", "1.3.6.1.4.1.868.2.5.3.1.3.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfTDRResultPairStatus				= new MibTableDef("ionIfTDRResultPairStatus", "1.3.6.1.4.1.868.2.5.3.1.3.2.1.5", Integer32.class, null, false, false);

	/*
	 * ionIfLoopbackEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.3.3.1
	 */
	public final static MibDef ionIfLoopbackInit		= new MibTableDef("ionIfLoopbackInit", "1.3.6.1.4.1.868.2.5.3.1.3.3.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfLoopbackStatus		= new MibTableDef("ionIfLoopbackStatus", "1.3.6.1.4.1.868.2.5.3.1.3.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfClearCounters		= new MibTableDef("ionIfClearCounters", "1.3.6.1.4.1.868.2.5.3.1.3.3.1.4", Integer32.class, null, false, false);

	/*
	 * ionIfMACSecurityEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.4.3.1
	 */
	public final static MibDef ionIfSourceAddrLock				= new MibTableDef("ionIfSourceAddrLock", "1.3.6.1.4.1.868.2.5.3.1.4.3.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfSourceAddrLockAction		= new MibTableDef("ionIfSourceAddrLockAction", "1.3.6.1.4.1.868.2.5.3.1.4.3.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 and 4 form a unicast and multicast pair.
	 */
	public final static MibDef ionIfFilterUnknownUnicast		= new MibTableDef("ionIfFilterUnknownUnicast", "1.3.6.1.4.1.868.2.5.3.1.4.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfFilterUnknownMulticast		= new MibTableDef("ionIfFilterUnknownMulticast", "1.3.6.1.4.1.868.2.5.3.1.4.3.1.4", Integer32.class, null, false, false);

	/*
	 * ionEgressQueueModeEntry, entries under 1.3.6.1.4.1.868.2.5.3.1.5.1.1.1
	 */
	public final static MibDef ionEgressQueueMode		= new MibTableDef("ionEgressQueueMode", "1.3.6.1.4.1.868.2.5.3.1.5.1.1.1.2", Integer32.class, null, false, false);

	/*
	 * ionSysManagmentVLANEntry, entries under 1.3.6.1.4.1.868.2.5.4.1.1.1.1
	 */
	public final static MibDef ionSysMgmtVLANStatus			= new MibTableDef("ionSysMgmtVLANStatus", "1.3.6.1.4.1.868.2.5.4.1.1.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32. Under 802.1Q usable IDs run from 1 to 4094.
	 */
	public final static MibDef ionSysMgmtVLANId				= new MibTableDef("ionSysMgmtVLANId", "1.3.6.1.4.1.868.2.5.4.1.1.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString. The member set stays as raw bytes.
	 */
	public final static MibDef ionSysMgmtMemberPorts		= new MibTableDef("ionSysMgmtMemberPorts", "1.3.6.1.4.1.868.2.5.4.1.1.1.1.3", OctetString.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.2.1.1
	 */
	public final static MibDef ionSwIPPrioRemap		= new MibTableDef("ionSwIPPrioRemap", "1.3.6.1.4.1.868.2.5.4.1.2.1.1.3", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.2.2.1
	 */
	public final static MibDef ionSwIEEEPriorityRemap		= new MibTableDef("ionSwIEEEPriorityRemap", "1.3.6.1.4.1.868.2.5.4.1.2.2.1.2", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.3.1.1
	 */
	public final static MibDef ionIfDefaultPriority			= new MibTableDef("ionIfDefaultPriority", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 2 to 4 choose the priority source, all Integer32.
	 */
	public final static MibDef ionIfUseIEEEPriority			= new MibTableDef("ionIfUseIEEEPriority", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfUseIPPriority			= new MibTableDef("ionIfUseIPPriority", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfUseIPOrIEEEPriority		= new MibTableDef("ionIfUseIPOrIEEEPriority", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.4", Integer32.class, null, false, false);
	/**
	 * Columns 5 to 7 are remap switches, all Integer32.
	 */
	public final static MibDef ionIfSrcMACPriorityRemap		= new MibTableDef("ionIfSrcMACPriorityRemap", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionIfDstMACPriorityRemap		= new MibTableDef("ionIfDstMACPriorityRemap", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionIfVIDPriorityRemap		= new MibTableDef("ionIfVIDPriorityRemap", "1.3.6.1.4.1.868.2.5.4.1.3.1.1.7", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.3.2.1
	 */
	public final static MibDef ionIfRemappedPriority		= new MibTableDef("ionIfRemappedPriority", "1.3.6.1.4.1.868.2.5.4.1.3.2.1.2", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.4.1.1
	 */
	public final static MibDef ionIfDot1qState				= new MibTableDef("ionIfDot1qState", "1.3.6.1.4.1.868.2.5.4.1.4.1.1.1", Integer32.class, null, false, false);
	/**
	 * Columns 2 and 3 form a discard pair.
	 */
	public final static MibDef ionIfDiscardTagged			= new MibTableDef("ionIfDiscardTagged", "1.3.6.1.4.1.868.2.5.4.1.4.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfDiscardUntagged			= new MibTableDef("ionIfDiscardUntagged", "1.3.6.1.4.1.868.2.5.4.1.4.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionIfDefaultVlanId			= new MibTableDef("ionIfDefaultVlanId", "1.3.6.1.4.1.868.2.5.4.1.4.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionIfForceDefaultVlanId		= new MibTableDef("ionIfForceDefaultVlanId", "1.3.6.1.4.1.868.2.5.4.1.4.1.1.5", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.4.2.1
	 */
	public final static MibDef ionIfFrameTagMode			= new MibTableDef("ionIfFrameTagMode", "1.3.6.1.4.1.868.2.5.4.1.4.2.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionIfProviderEtherType		= new MibTableDef("ionIfProviderEtherType", "1.3.6.1.4.1.868.2.5.4.1.4.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionIfNetworkModeTagging		= new MibTableDef("ionIfNetworkModeTagging", "1.3.6.1.4.1.868.2.5.4.1.4.2.1.3", Integer32.class, null, false, false);

	/*
	 * ionVLANDbEntry, entries under 1.3.6.1.4.1.868.2.5.4.1.6.1.1
	 */
	public final static MibDef ionVlanDbFID					= new MibTableDef("ionVlanDbFID", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 and 4 form a priority override and value pair.
	 */
	public final static MibDef ionVlanDbVIDPriOverride		= new MibTableDef("ionVlanDbVIDPriOverride", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionVlanDbVIDPriority			= new MibTableDef("ionVlanDbVIDPriority", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.4", Integer32.class, null, false, false);
	/**
	 * Columns 5 to 7 are per-port tag members. PortN is column N+4.
	 */
	public final static MibDef ionVlanDbMemTagPort1			= new MibTableDef("ionVlanDbMemTagPort1", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, port 2.
	 */
	public final static MibDef ionVlanDbMemTagPort2			= new MibTableDef("ionVlanDbMemTagPort2", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, port 3.
	 */
	public final static MibDef ionVlanDbMemTagPort3			= new MibTableDef("ionVlanDbMemTagPort3", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 15, RowStatus: active(1), notInService(2), notReady(3), createAndGo(4),
	 * createAndWait(5), destroy(6). A read returns only 1 to 3; 4 to 6 are for writes.
	 */
	public final static MibDef ionVlanDbRowStatus			= new MibTableDef("ionVlanDbRowStatus", "1.3.6.1.4.1.868.2.5.4.1.6.1.1.15", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.4.1.7.1.1
	 */
	public final static MibDef ionFIDDbConnPort			= new MibTableDef("ionFIDDbConnPort", "1.3.6.1.4.1.868.2.5.4.1.7.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionFIDDbPriority			= new MibTableDef("ionFIDDbPriority", "1.3.6.1.4.1.868.2.5.4.1.7.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionFIDDbEntryType		= new MibTableDef("ionFIDDbEntryType", "1.3.6.1.4.1.868.2.5.4.1.7.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionFIDDbEntryStatus		= new MibTableDef("ionFIDDbEntryStatus", "1.3.6.1.4.1.868.2.5.4.1.7.1.1.7", Integer32.class, null, false, false);

	/*
	 * ionEntSensorExtEntry, entries under 1.3.6.1.4.1.868.2.5.6.1.1.1.1
	 */
	public final static MibDef ionEntSensorExtRelayInstalled		= new MibTableDef("ionEntSensorExtRelayInstalled", "1.3.6.1.4.1.868.2.5.6.1.1.1.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionEntSensorExtRelayEnabled			= new MibTableDef("ionEntSensorExtRelayEnabled", "1.3.6.1.4.1.868.2.5.6.1.1.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionEntSensorExtModuleType			= new MibTableDef("ionEntSensorExtModuleType", "1.3.6.1.4.1.868.2.5.6.1.1.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionEntSensorExtOperMode				= new MibTableDef("ionEntSensorExtOperMode", "1.3.6.1.4.1.868.2.5.6.1.1.1.1.4", Integer32.class, null, false, false);

	/*
	 * ionEntSensorThresholdEntry, entries under 1.3.6.1.4.1.868.2.5.6.1.2.1.1
	 */
	public final static MibDef ionEntSensorThresholdSeverity				= new MibTableDef("ionEntSensorThresholdSeverity", "1.3.6.1.4.1.868.2.5.6.1.2.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionEntSensorThresholdRelation				= new MibTableDef("ionEntSensorThresholdRelation", "1.3.6.1.4.1.868.2.5.6.1.2.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionEntSensorThresholdValue					= new MibTableDef("ionEntSensorThresholdValue", "1.3.6.1.4.1.868.2.5.6.1.2.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionEntSensorThresholdEvaluation				= new MibTableDef("ionEntSensorThresholdEvaluation", "1.3.6.1.4.1.868.2.5.6.1.2.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionEntSensorThresholdNotificationEnable		= new MibTableDef("ionEntSensorThresholdNotificationEnable", "1.3.6.1.4.1.868.2.5.6.1.2.1.1.6", Integer32.class, null, false, false);

	/*
	 * ionLOAMIfMgmtEntry, entries under 1.3.6.1.4.1.868.2.5.7.1.1.1.1
	 */
	public final static MibDef ionLOAMIfClearStats		= new MibTableDef("ionLOAMIfClearStats", "1.3.6.1.4.1.868.2.5.7.1.1.1.1.2", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMegEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.1.1
	 */
	public final static MibDef ionSoamExtMegName				= new MibTableDef("ionSoamExtMegName", "1.3.6.1.4.1.868.2.5.99.1.1.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32. CFM levels run from 0 to 7.
	 */
	public final static MibDef ionSoamExtMegLevel				= new MibTableDef("ionSoamExtMegLevel", "1.3.6.1.4.1.868.2.5.99.1.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMegCcmInterval			= new MibTableDef("ionSoamExtMegCcmInterval", "1.3.6.1.4.1.868.2.5.99.1.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionSoamExtMegVlanType			= new MibTableDef("ionSoamExtMegVlanType", "1.3.6.1.4.1.868.2.5.99.1.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionSoamExtMegPrimaryVid			= new MibTableDef("ionSoamExtMegPrimaryVid", "1.3.6.1.4.1.868.2.5.99.1.1.1.7", Integer32.class, null, false, false);
	/**
	 * Columns 8 and 9, Integer32.
	 */
	public final static MibDef ionSoamExtMegAutoDiscovery		= new MibTableDef("ionSoamExtMegAutoDiscovery", "1.3.6.1.4.1.868.2.5.99.1.1.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef ionSoamExtMegAutoDiscoveryTo		= new MibTableDef("ionSoamExtMegAutoDiscoveryTo", "1.3.6.1.4.1.868.2.5.99.1.1.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef ionSoamExtMegCCIInterworking		= new MibTableDef("ionSoamExtMegCCIInterworking", "1.3.6.1.4.1.868.2.5.99.1.1.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, Integer32.
	 */
	public final static MibDef ionSoamExtMegIdPermission		= new MibTableDef("ionSoamExtMegIdPermission", "1.3.6.1.4.1.868.2.5.99.1.1.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, RowStatus; createAndGo(4) builds a row in one set and destroy(6) removes it.
	 */
	public final static MibDef ionSoamExtMegRowStatus			= new MibTableDef("ionSoamExtMegRowStatus", "1.3.6.1.4.1.868.2.5.99.1.1.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef ionSoamExtMegSVlanId				= new MibTableDef("ionSoamExtMegSVlanId", "1.3.6.1.4.1.868.2.5.99.1.1.1.13", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMipEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.2.1
	 */
	public final static MibDef ionSoamExtMipType					= new MibTableDef("ionSoamExtMipType", "1.3.6.1.4.1.868.2.5.99.1.2.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 to 5 are Gauge32, unsigned up to 4294967295.
	 */
	public final static MibDef ionSoamExtMegOrMdId					= new MibTableDef("ionSoamExtMegOrMdId", "1.3.6.1.4.1.868.2.5.99.1.2.1.3", Gauge32.class, null, false, false);
	/**
	 * Column 4, Gauge32.
	 */
	public final static MibDef ionSoamExtMipInterfaceIndex			= new MibTableDef("ionSoamExtMipInterfaceIndex", "1.3.6.1.4.1.868.2.5.99.1.2.1.4", Gauge32.class, null, false, false);
	/**
	 * Column 5 is Gauge32 here, while other admin-state columns in this file are Integer32.
	 */
	public final static MibDef ionSoamExtMipAdminState				= new MibTableDef("ionSoamExtMipAdminState", "1.3.6.1.4.1.868.2.5.99.1.2.1.5", Gauge32.class, null, false, false);
	/**
	 * Column 7, Integer32. The previous constant ends in .5.
	 */
	public final static MibDef ionSoamExtMipAisTransmitInterval		= new MibTableDef("ionSoamExtMipAisTransmitInterval", "1.3.6.1.4.1.868.2.5.99.1.2.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionSoamExtMipAisTransmitEnabled		= new MibTableDef("ionSoamExtMipAisTransmitEnabled", "1.3.6.1.4.1.868.2.5.99.1.2.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Integer32.
	 */
	public final static MibDef ionSoamExtMipAisFramePriority		= new MibTableDef("ionSoamExtMipAisFramePriority", "1.3.6.1.4.1.868.2.5.99.1.2.1.9", Integer32.class, null, false, false);
	/**
	 * Column 10, RowStatus.
	 */
	public final static MibDef ionSoamExtMipRowStatus				= new MibTableDef("ionSoamExtMipRowStatus", "1.3.6.1.4.1.868.2.5.99.1.2.1.10", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMipStatisticsEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.3.1
	 */
	public final static MibDef ionSoamExtMipStatisticsLbmIn							= new MibTableDef("ionSoamExtMipStatisticsLbmIn", "1.3.6.1.4.1.868.2.5.99.1.3.1.1", Counter32.class, null, false, false);
	/**
	 * Column 2, Counter32. All eight columns of this entry are counters, so use deltas between
	 * reads.
	 */
	public final static MibDef ionSoamExtMipStatisticsLbrOut						= new MibTableDef("ionSoamExtMipStatisticsLbrOut", "1.3.6.1.4.1.868.2.5.99.1.3.1.2", Counter32.class, null, false, false);
	/**
	 * Column 3, Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsLtmIn							= new MibTableDef("ionSoamExtMipStatisticsLtmIn", "1.3.6.1.4.1.868.2.5.99.1.3.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsLtmOut						= new MibTableDef("ionSoamExtMipStatisticsLtmOut", "1.3.6.1.4.1.868.2.5.99.1.3.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsLtrOut						= new MibTableDef("ionSoamExtMipStatisticsLtrOut", "1.3.6.1.4.1.868.2.5.99.1.3.1.5", Counter32.class, null, false, false);
	/**
	 * Column 6, Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsAisGenerated					= new MibTableDef("ionSoamExtMipStatisticsAisGenerated", "1.3.6.1.4.1.868.2.5.99.1.3.1.6", Counter32.class, null, false, false);
	/**
	 * Columns 7 and 8 form a true and false pair of Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsAisTrueUpNotifReceived		= new MibTableDef("ionSoamExtMipStatisticsAisTrueUpNotifReceived", "1.3.6.1.4.1.868.2.5.99.1.3.1.7", Counter32.class, null, false, false);
	/**
	 * Column 8, Counter32.
	 */
	public final static MibDef ionSoamExtMipStatisticsAisFalseUpNotifReceived		= new MibTableDef("ionSoamExtMipStatisticsAisFalseUpNotifReceived", "1.3.6.1.4.1.868.2.5.99.1.3.1.8", Counter32.class, null, false, false);

	/*
	 * ionSoamExtMepAisExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.4.1
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisNotify					= new MibTableDef("ionSoamExtMepAisExtensionAisNotify", "1.3.6.1.4.1.868.2.5.99.1.4.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisProcess					= new MibTableDef("ionSoamExtMepAisExtensionAisProcess", "1.3.6.1.4.1.868.2.5.99.1.4.1.2", Integer32.class, null, false, false);
	/**
	 * Columns 3 and 4 are Counter32 among Integer32 settings, so a screen must handle wrap for
	 * these two only.
	 */
	public final static MibDef ionSoamExtMepAisExtensionTxAis						= new MibTableDef("ionSoamExtMepAisExtensionTxAis", "1.3.6.1.4.1.868.2.5.99.1.4.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionRxAis						= new MibTableDef("ionSoamExtMepAisExtensionRxAis", "1.3.6.1.4.1.868.2.5.99.1.4.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisInterval					= new MibTableDef("ionSoamExtMepAisExtensionAisInterval", "1.3.6.1.4.1.868.2.5.99.1.4.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisTransmit					= new MibTableDef("ionSoamExtMepAisExtensionAisTransmit", "1.3.6.1.4.1.868.2.5.99.1.4.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisPriority					= new MibTableDef("ionSoamExtMepAisExtensionAisPriority", "1.3.6.1.4.1.868.2.5.99.1.4.1.7", Integer32.class, null, false, false);
	/**
	 * Columns 8 to 11 are sent and received counters, each Counter32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisTrueUpNotifSent			= new MibTableDef("ionSoamExtMepAisExtensionAisTrueUpNotifSent", "1.3.6.1.4.1.868.2.5.99.1.4.1.8", Counter32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisFalseUpNotifSent			= new MibTableDef("ionSoamExtMepAisExtensionAisFalseUpNotifSent", "1.3.6.1.4.1.868.2.5.99.1.4.1.9", Counter32.class, null, false, false);
	/**
	 * Column 10, Counter32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisTrueUpNotifReceived		= new MibTableDef("ionSoamExtMepAisExtensionAisTrueUpNotifReceived", "1.3.6.1.4.1.868.2.5.99.1.4.1.10", Counter32.class, null, false, false);
	/**
	 * Column 11, Counter32.
	 */
	public final static MibDef ionSoamExtMepAisExtensionAisFalseUpNotifReceived		= new MibTableDef("ionSoamExtMepAisExtensionAisFalseUpNotifReceived", "1.3.6.1.4.1.868.2.5.99.1.4.1.11", Counter32.class, null, false, false);

	/*
	 * ionSoamExtMepAisClientEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.5.1
	 */
	public final static MibDef ionSoamExtAisClientTableRowStatus		= new MibTableDef("ionSoamExtAisClientTableRowStatus", "1.3.6.1.4.1.868.2.5.99.1.5.1.6", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepFlmExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.6.1
	 */
	public final static MibDef ionSoamExtMepFlmExtensionFarEndMepId					= new MibTableDef("ionSoamExtMepFlmExtensionFarEndMepId", "1.3.6.1.4.1.868.2.5.99.1.6.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionProcess						= new MibTableDef("ionSoamExtMepFlmExtensionProcess", "1.3.6.1.4.1.868.2.5.99.1.6.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionValidResult					= new MibTableDef("ionSoamExtMepFlmExtensionValidResult", "1.3.6.1.4.1.868.2.5.99.1.6.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 pair a Counter32 loss count with an Integer32 ratio. Only the count wraps.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionFarEndFrameLoss				= new MibTableDef("ionSoamExtMepFlmExtensionFarEndFrameLoss", "1.3.6.1.4.1.868.2.5.99.1.6.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionFarEndFrameLossRatio		= new MibTableDef("ionSoamExtMepFlmExtensionFarEndFrameLossRatio", "1.3.6.1.4.1.868.2.5.99.1.6.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 and 7 are the near-end copy of columns 4 and 5.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionNearEndFrameLoss			= new MibTableDef("ionSoamExtMepFlmExtensionNearEndFrameLoss", "1.3.6.1.4.1.868.2.5.99.1.6.1.6", Counter32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionNearEndFrameLossRatio		= new MibTableDef("ionSoamExtMepFlmExtensionNearEndFrameLossRatio", "1.3.6.1.4.1.868.2.5.99.1.6.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionSoamExtMepFlmExtensionClearStatistics				= new MibTableDef("ionSoamExtMepFlmExtensionClearStatistics", "1.3.6.1.4.1.868.2.5.99.1.6.1.8", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepDmExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.7.1
	 */
	public final static MibDef ionSoamExtMepDmExtensionDestMacAddress					= new MibTableDef("ionSoamExtMepDmExtensionDestMacAddress", "1.3.6.1.4.1.868.2.5.99.1.7.1.1", OctetString.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionDestMepId						= new MibTableDef("ionSoamExtMepDmExtensionDestMepId", "1.3.6.1.4.1.868.2.5.99.1.7.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionDestIsMepId						= new MibTableDef("ionSoamExtMepDmExtensionDestIsMepId", "1.3.6.1.4.1.868.2.5.99.1.7.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionDmPeriod							= new MibTableDef("ionSoamExtMepDmExtensionDmPeriod", "1.3.6.1.4.1.868.2.5.99.1.7.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionDmResponsePeriod					= new MibTableDef("ionSoamExtMepDmExtensionDmResponsePeriod", "1.3.6.1.4.1.868.2.5.99.1.7.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionNumberPeriods					= new MibTableDef("ionSoamExtMepDmExtensionNumberPeriods", "1.3.6.1.4.1.868.2.5.99.1.7.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionStatus							= new MibTableDef("ionSoamExtMepDmExtensionStatus", "1.3.6.1.4.1.868.2.5.99.1.7.1.7", Integer32.class, null, false, false);
	/**
	 * Columns 8 and 9 are Counter32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionExecutedPeriods					= new MibTableDef("ionSoamExtMepDmExtensionExecutedPeriods", "1.3.6.1.4.1.868.2.5.99.1.7.1.8", Counter32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionResponsesReceived				= new MibTableDef("ionSoamExtMepDmExtensionResponsesReceived", "1.3.6.1.4.1.868.2.5.99.1.7.1.9", Counter32.class, null, false, false);
	/**
	 * Columns 10 to 15 give delay and variation as average, max and min, each Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionAvgRoundTripDelay				= new MibTableDef("ionSoamExtMepDmExtensionAvgRoundTripDelay", "1.3.6.1.4.1.868.2.5.99.1.7.1.10", Integer32.class, null, false, false);
	/**
	 * Column 11, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionMaxRoundTripDelay				= new MibTableDef("ionSoamExtMepDmExtensionMaxRoundTripDelay", "1.3.6.1.4.1.868.2.5.99.1.7.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionMinRoundTripDelay				= new MibTableDef("ionSoamExtMepDmExtensionMinRoundTripDelay", "1.3.6.1.4.1.868.2.5.99.1.7.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionAvgRoundTripDelayVariation		= new MibTableDef("ionSoamExtMepDmExtensionAvgRoundTripDelayVariation", "1.3.6.1.4.1.868.2.5.99.1.7.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionMaxRoundTripDelayVariation		= new MibTableDef("ionSoamExtMepDmExtensionMaxRoundTripDelayVariation", "1.3.6.1.4.1.868.2.5.99.1.7.1.14", Integer32.class, null, false, false);
	/**
	 * Column 15, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionMinRoundTripDelayVariation		= new MibTableDef("ionSoamExtMepDmExtensionMinRoundTripDelayVariation", "1.3.6.1.4.1.868.2.5.99.1.7.1.15", Integer32.class, null, false, false);
	/**
	 * Column 16, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionProcessingDelayReported			= new MibTableDef("ionSoamExtMepDmExtensionProcessingDelayReported", "1.3.6.1.4.1.868.2.5.99.1.7.1.16", Integer32.class, null, false, false);
	/**
	 * Column 17, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionAvgRoundTripProcessingDelay		= new MibTableDef("ionSoamExtMepDmExtensionAvgRoundTripProcessingDelay", "1.3.6.1.4.1.868.2.5.99.1.7.1.17", Integer32.class, null, false, false);
	/**
	 * Column 18, Integer32.
	 */
	public final static MibDef ionSoamExtMepDmExtensionMaxRoundTripProcessingDelay		= new MibTableDef("ionSoamExtMepDmExtensionMaxRoundTripProcessingDelay", "1.3.6.1.4.1.868.2.5.99.1.7.1.18", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepMcastLoopbackSessionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.8.1
	 */
	public final static MibDef ionSoamExtMepMcastLoopbackSessionStatus		= new MibTableDef("ionSoamExtMepMcastLoopbackSessionStatus", "1.3.6.1.4.1.868.2.5.99.1.8.1.1", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepMcastLoopbackResultsEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.9.1
	 */
	public final static MibDef ionSoamExtMepMcastLoopbackResultsMacAddress		= new MibTableDef("ionSoamExtMepMcastLoopbackResultsMacAddress", "1.3.6.1.4.1.868.2.5.99.1.9.1.2", OctetString.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.99.1.10.1
	 */
	public final static MibDef ionSoamExtMaAutoDiscovery		= new MibTableDef("ionSoamExtMaAutoDiscovery", "1.3.6.1.4.1.868.2.5.99.1.10.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSoamExtMaAutoDiscoveryTo		= new MibTableDef("ionSoamExtMaAutoDiscoveryTo", "1.3.6.1.4.1.868.2.5.99.1.10.1.2", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepCcExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.11.1
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmRdiSent				= new MibTableDef("ionSoamExtMepCcExtensionCcmRdiSent", "1.3.6.1.4.1.868.2.5.99.1.11.1.1", Counter32.class, null, false, false);
	/**
	 * Column 2, Counter32. All six columns of this entry are counters.
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmReceived				= new MibTableDef("ionSoamExtMepCcExtensionCcmReceived", "1.3.6.1.4.1.868.2.5.99.1.11.1.2", Counter32.class, null, false, false);
	/**
	 * Column 3, Counter32.
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmInvalidSenderId		= new MibTableDef("ionSoamExtMepCcExtensionCcmInvalidSenderId", "1.3.6.1.4.1.868.2.5.99.1.11.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmInvalidPortStatus		= new MibTableDef("ionSoamExtMepCcExtensionCcmInvalidPortStatus", "1.3.6.1.4.1.868.2.5.99.1.11.1.4", Counter32.class, null, false, false);
	/**
	 * Column 5, Counter32.
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmInvalidIfStatus		= new MibTableDef("ionSoamExtMepCcExtensionCcmInvalidIfStatus", "1.3.6.1.4.1.868.2.5.99.1.11.1.5", Counter32.class, null, false, false);
	/**
	 * Column 6, Counter32.
	 */
	public final static MibDef ionSoamExtMepCcExtensionCcmRdiReceived			= new MibTableDef("ionSoamExtMepCcExtensionCcmRdiReceived", "1.3.6.1.4.1.868.2.5.99.1.11.1.6", Counter32.class, null, false, false);

	/*
	 * ionSoamExtMepLtExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.12.1
	 */
	public final static MibDef ionSoamExtMepLtExtensionLtmReceived					= new MibTableDef("ionSoamExtMepLtExtensionLtmReceived", "1.3.6.1.4.1.868.2.5.99.1.12.1.1", Counter32.class, null, false, false);
	/**
	 * Column 2, Counter32.
	 */
	public final static MibDef ionSoamExtMepLtExtensionLtrReceived					= new MibTableDef("ionSoamExtMepLtExtensionLtrReceived", "1.3.6.1.4.1.868.2.5.99.1.12.1.2", Counter32.class, null, false, false);
	/**
	 * Column 3, Counter32.
	 */
	public final static MibDef ionSoamExtMepLtExtensionLtrSent						= new MibTableDef("ionSoamExtMepLtExtensionLtrSent", "1.3.6.1.4.1.868.2.5.99.1.12.1.3", Counter32.class, null, false, false);
	/**
	 * Column 4, Counter32.
	 */
	public final static MibDef ionSoamExtMepLtExtensionLtrBadDestMacReceived		= new MibTableDef("ionSoamExtMepLtExtensionLtrBadDestMacReceived", "1.3.6.1.4.1.868.2.5.99.1.12.1.4", Counter32.class, null, false, false);

	/*
	 * ionSoamExtMepLtrExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.13.1
	 */
	public final static MibDef ionSoamExtMepLtrExtensionSenderMacAddr		= new MibTableDef("ionSoamExtMepLtrExtensionSenderMacAddr", "1.3.6.1.4.1.868.2.5.99.1.13.1.1", OctetString.class, null, false, false);

	/*
	 * ionSoamExtMepDbExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.14.1
	 */
	public final static MibDef ionSoamExtMepDbExtensionRMepAutoAdded		= new MibTableDef("ionSoamExtMepDbExtensionRMepAutoAdded", "1.3.6.1.4.1.868.2.5.99.1.14.1.1", Integer32.class, null, false, false);

	/*
	 * ionSoamExtMepMccExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.15.1
	 */
	public final static MibDef ionSoamExtMepMccExtensionMccSent				= new MibTableDef("ionSoamExtMepMccExtensionMccSent", "1.3.6.1.4.1.868.2.5.99.1.15.1.1", Counter32.class, null, false, false);
	/**
	 * Column 2, Counter32.
	 */
	public final static MibDef ionSoamExtMepMccExtensionMccReceived			= new MibTableDef("ionSoamExtMepMccExtensionMccReceived", "1.3.6.1.4.1.868.2.5.99.1.15.1.2", Counter32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSoamExtMepMccExtensionMccStatus			= new MibTableDef("ionSoamExtMepMccExtensionMccStatus", "1.3.6.1.4.1.868.2.5.99.1.15.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString MAC bytes.
	 */
	public final static MibDef ionSoamExtMepMccExtensionDestMacAddress		= new MibTableDef("ionSoamExtMepMccExtensionDestMacAddress", "1.3.6.1.4.1.868.2.5.99.1.15.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepMccExtensionDestMepId			= new MibTableDef("ionSoamExtMepMccExtensionDestMepId", "1.3.6.1.4.1.868.2.5.99.1.15.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionSoamExtMepMccExtensionDestIsMepId			= new MibTableDef("ionSoamExtMepMccExtensionDestIsMepId", "1.3.6.1.4.1.868.2.5.99.1.15.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, OctetString.
	 */
	public final static MibDef ionSoamExtMepMccExtensionData				= new MibTableDef("ionSoamExtMepMccExtensionData", "1.3.6.1.4.1.868.2.5.99.1.15.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, OctetString.
	 */
	public final static MibDef ionSoamExtMepMccExtensionOui					= new MibTableDef("ionSoamExtMepMccExtensionOui", "1.3.6.1.4.1.868.2.5.99.1.15.1.8", OctetString.class, null, false, false);

	/*
	 * ionSoamExtMepTestExtensionEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.16.1
	 */
	public final static MibDef ionSoamExtMepTestExtensionStatus						= new MibTableDef("ionSoamExtMepTestExtensionStatus", "1.3.6.1.4.1.868.2.5.99.1.16.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, OctetString MAC bytes.
	 */
	public final static MibDef ionSoamExtMepTestExtensionDestMacAddress				= new MibTableDef("ionSoamExtMepTestExtensionDestMacAddress", "1.3.6.1.4.1.868.2.5.99.1.16.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionDestMepId					= new MibTableDef("ionSoamExtMepTestExtensionDestMepId", "1.3.6.1.4.1.868.2.5.99.1.16.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionDestIsMepId				= new MibTableDef("ionSoamExtMepTestExtensionDestIsMepId", "1.3.6.1.4.1.868.2.5.99.1.16.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionPatternType				= new MibTableDef("ionSoamExtMepTestExtensionPatternType", "1.3.6.1.4.1.868.2.5.99.1.16.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionPatternSize				= new MibTableDef("ionSoamExtMepTestExtensionPatternSize", "1.3.6.1.4.1.868.2.5.99.1.16.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionPacketsToSend				= new MibTableDef("ionSoamExtMepTestExtensionPacketsToSend", "1.3.6.1.4.1.868.2.5.99.1.16.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionLastSeqNumSent				= new MibTableDef("ionSoamExtMepTestExtensionLastSeqNumSent", "1.3.6.1.4.1.868.2.5.99.1.16.1.8", Integer32.class, null, false, false);
	/**
	 * Column 9, Counter32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionTestSent					= new MibTableDef("ionSoamExtMepTestExtensionTestSent", "1.3.6.1.4.1.868.2.5.99.1.16.1.9", Counter32.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionLastSeqNumReceived			= new MibTableDef("ionSoamExtMepTestExtensionLastSeqNumReceived", "1.3.6.1.4.1.868.2.5.99.1.16.1.10", Integer32.class, null, false, false);
	/**
	 * Columns 11 to 14 are Counter32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionMissedSeqNumbers			= new MibTableDef("ionSoamExtMepTestExtensionMissedSeqNumbers", "1.3.6.1.4.1.868.2.5.99.1.16.1.11", Counter32.class, null, false, false);
	/**
	 * Column 12, Counter32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionValidTestReceived			= new MibTableDef("ionSoamExtMepTestExtensionValidTestReceived", "1.3.6.1.4.1.868.2.5.99.1.16.1.12", Counter32.class, null, false, false);
	/**
	 * Column 13, Counter32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionInvalidTestReceived		= new MibTableDef("ionSoamExtMepTestExtensionInvalidTestReceived", "1.3.6.1.4.1.868.2.5.99.1.16.1.13", Counter32.class, null, false, false);
	/**
	 * Column 14, Counter32.
	 */
	public final static MibDef ionSoamExtMepTestExtensionDiscardedTest				= new MibTableDef("ionSoamExtMepTestExtensionDiscardedTest", "1.3.6.1.4.1.868.2.5.99.1.16.1.14", Counter32.class, null, false, false);

	/*
	 * ionSoamExtMepUcastLoopbackResultsEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.17.1
	 */
	public final static MibDef ionSoamExtMepUcastLoopbackResultsDestMacAddress		= new MibTableDef("ionSoamExtMepUcastLoopbackResultsDestMacAddress", "1.3.6.1.4.1.868.2.5.99.1.17.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef ionSoamExtMepUcastLoopbackResultsStatus				= new MibTableDef("ionSoamExtMepUcastLoopbackResultsStatus", "1.3.6.1.4.1.868.2.5.99.1.17.1.3", Integer32.class, null, false, false);
	/**
	 * Columns 4 and 5 are Integer32, not Counter32.
	 */
	public final static MibDef ionSoamExtMepUcastLoopbackResultsLbmOut				= new MibTableDef("ionSoamExtMepUcastLoopbackResultsLbmOut", "1.3.6.1.4.1.868.2.5.99.1.17.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef ionSoamExtMepUcastLoopbackResultsLbrIn				= new MibTableDef("ionSoamExtMepUcastLoopbackResultsLbrIn", "1.3.6.1.4.1.868.2.5.99.1.17.1.5", Integer32.class, null, false, false);

	/*
	 * ionSoamExtPortIdTlvEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.18.2.1.1
	 */
	public final static MibDef ionSoamExtPortIdTlvPortSubtype		= new MibTableDef("ionSoamExtPortIdTlvPortSubtype", "1.3.6.1.4.1.868.2.5.99.1.18.2.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, OctetString.
	 */
	public final static MibDef ionSoamExtPortIdTlvPortId			= new MibTableDef("ionSoamExtPortIdTlvPortId", "1.3.6.1.4.1.868.2.5.99.1.18.2.1.1.3", OctetString.class, null, false, false);

	/*
	 * ionSoamExtMaNetEntry, entries under 1.3.6.1.4.1.868.2.5.99.1.19.1
	 */
	public final static MibDef ionSoamExtMaNetVlanType		= new MibTableDef("ionSoamExtMaNetVlanType", "1.3.6.1.4.1.868.2.5.99.1.19.1.1", Integer32.class, null, false, false);
	/**
	 * Column 2, Integer32.
	 */
	public final static MibDef ionSoamExtMaNetSVlanId		= new MibTableDef("ionSoamExtMaNetSVlanId", "1.3.6.1.4.1.868.2.5.99.1.19.1.2", Integer32.class, null, false, false);

	/*
	 * Entries under 1.3.6.1.4.1.868.2.5.99.1.20.1
	 * No MIB in the tree or standard gives these OIDs: they are assumed, placed beside
	 * the table the same screen reads, and listed in the README.
	 */
	public final static MibDef ionSoamExtMepUcastLoopbackExtensionTransmissionRate		= new MibTableDef("ionSoamExtMepUcastLoopbackExtensionTransmissionRate", "1.3.6.1.4.1.868.2.5.99.1.20.1.1", Integer32.class, null, false, false);

	/*
	 * SNMP-TARGET-MIB snmpTargetAddrEntry, entries under 1.3.6.1.6.3.12.1.2.1
	 */
	public final static MibDef snmpTargetAddrTDomain		= new MibTableDef("snmpTargetAddrTDomain", "1.3.6.1.6.3.12.1.2.1.2", OID.class, null, false, false);
	/**
	 * Column 3, OctetString. For the UDP domain it holds four address bytes and a two-byte port,
	 * so port 162 ends with 0x00 0xA2.
	 */
	public final static MibDef snmpTargetAddrTAddress		= new MibTableDef("snmpTargetAddrTAddress", "1.3.6.1.6.3.12.1.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4 is a TimeInterval in hundredths of a second, so the standard default of 1500 means
	 * 15 seconds.
	 */
	public final static MibDef snmpTargetAddrTimeout		= new MibTableDef("snmpTargetAddrTimeout", "1.3.6.1.6.3.12.1.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef snmpTargetAddrRetryCount		= new MibTableDef("snmpTargetAddrRetryCount", "1.3.6.1.6.3.12.1.2.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, OctetString. The tag list is space-separated text.
	 */
	public final static MibDef snmpTargetAddrTagList		= new MibTableDef("snmpTargetAddrTagList", "1.3.6.1.6.3.12.1.2.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, OctetString, which names a row of snmpTargetParamsEntry.
	 */
	public final static MibDef snmpTargetAddrParams			= new MibTableDef("snmpTargetAddrParams", "1.3.6.1.6.3.12.1.2.1.7", OctetString.class, null, false, false);
	/**
	 * Column 9, RowStatus. Code can create a row in one set with createAndGo(4) and remove it with
	 * destroy(6).
	 */
	public final static MibDef snmpTargetAddrRowStatus		= new MibTableDef("snmpTargetAddrRowStatus", "1.3.6.1.6.3.12.1.2.1.9", Integer32.class, null, false, false);

	/*
	 * SNMP-TARGET-MIB snmpTargetParamsEntry, entries under 1.3.6.1.6.3.12.1.3.1
	 */
	public final static MibDef snmpTargetParamsMPModel				= new MibTableDef("snmpTargetParamsMPModel", "1.3.6.1.6.3.12.1.3.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3, Integer32.
	 */
	public final static MibDef snmpTargetParamsSecurityModel		= new MibTableDef("snmpTargetParamsSecurityModel", "1.3.6.1.6.3.12.1.3.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, OctetString.
	 */
	public final static MibDef snmpTargetParamsSecurityName			= new MibTableDef("snmpTargetParamsSecurityName", "1.3.6.1.6.3.12.1.3.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5: noAuthNoPriv(1), authNoPriv(2), authPriv(3).
	 */
	public final static MibDef snmpTargetParamsSecurityLevel		= new MibTableDef("snmpTargetParamsSecurityLevel", "1.3.6.1.6.3.12.1.3.1.5", Integer32.class, null, false, false);
	/**
	 * Column 7, RowStatus.
	 */
	public final static MibDef snmpTargetParamsRowStatus			= new MibTableDef("snmpTargetParamsRowStatus", "1.3.6.1.6.3.12.1.3.1.7", Integer32.class, null, false, false);

	/*
	 * SNMP-NOTIFICATION-MIB snmpNotifyEntry, entries under 1.3.6.1.6.3.13.1.1.1
	 */
	public final static MibDef snmpNotifyTag			= new MibTableDef("snmpNotifyTag", "1.3.6.1.6.3.13.1.1.1.2", OctetString.class, null, false, false);
	/**
	 * Column 3 is trap(1) or inform(2).
	 */
	public final static MibDef snmpNotifyType			= new MibTableDef("snmpNotifyType", "1.3.6.1.6.3.13.1.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 5, RowStatus.
	 */
	public final static MibDef snmpNotifyRowStatus		= new MibTableDef("snmpNotifyRowStatus", "1.3.6.1.6.3.13.1.1.1.5", Integer32.class, null, false, false);

	/*
	 * SNMP-USER-BASED-SM-MIB usmUserEntry, entries under 1.3.6.1.6.3.15.1.2.2.1
	 */
	public final static MibDef usmUserSecurityName			= new MibTableDef("usmUserSecurityName", "1.3.6.1.6.3.15.1.2.2.1.3", OctetString.class, null, false, false);
	/**
	 * Columns 4, 5 and 8 are OID syntax: their values are object identifiers themselves, not
	 * numbers or text.
	 */
	public final static MibDef usmUserCloneFrom				= new MibTableDef("usmUserCloneFrom", "1.3.6.1.6.3.15.1.2.2.1.4", OID.class, null, false, false);
	/**
	 * Column 5, OID. For example, usmHMACSHAAuthProtocol is 1.3.6.1.6.3.10.1.1.3.
	 */
	public final static MibDef usmUserAuthProtocol			= new MibTableDef("usmUserAuthProtocol", "1.3.6.1.6.3.15.1.2.2.1.5", OID.class, null, false, false);
	/**
	 * Column 6, OctetString.
	 */
	public final static MibDef usmUserAuthKeyChange			= new MibTableDef("usmUserAuthKeyChange", "1.3.6.1.6.3.15.1.2.2.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, OctetString.
	 */
	public final static MibDef usmUserOwnAuthKeyChange		= new MibTableDef("usmUserOwnAuthKeyChange", "1.3.6.1.6.3.15.1.2.2.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, OID.
	 */
	public final static MibDef usmUserPrivProtocol			= new MibTableDef("usmUserPrivProtocol", "1.3.6.1.6.3.15.1.2.2.1.8", OID.class, null, false, false);
	/**
	 * Column 9, OctetString.
	 */
	public final static MibDef usmUserPrivKeyChange			= new MibTableDef("usmUserPrivKeyChange", "1.3.6.1.6.3.15.1.2.2.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, OctetString.
	 */
	public final static MibDef usmUserOwnPrivKeyChange		= new MibTableDef("usmUserOwnPrivKeyChange", "1.3.6.1.6.3.15.1.2.2.1.10", OctetString.class, null, false, false);
	/**
	 * Column 11, OctetString.
	 */
	public final static MibDef usmUserPublic				= new MibTableDef("usmUserPublic", "1.3.6.1.6.3.15.1.2.2.1.11", OctetString.class, null, false, false);
	/**
	 * Column 12: other(1), volatile(2), nonVolatile(3), permanent(4), readOnly(5).
	 */
	public final static MibDef usmUserStorageType			= new MibTableDef("usmUserStorageType", "1.3.6.1.6.3.15.1.2.2.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, RowStatus.
	 */
	public final static MibDef usmUserStatus				= new MibTableDef("usmUserStatus", "1.3.6.1.6.3.15.1.2.2.1.13", Integer32.class, null, false, false);

	/*
	 * SNMP-VIEW-BASED-ACM-MIB vacmSecurityToGroupEntry, entries under 1.3.6.1.6.3.16.1.2.1
	 */
	public final static MibDef vacmGroupName						= new MibTableDef("vacmGroupName", "1.3.6.1.6.3.16.1.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, StorageType coding as usmUserStorageType.
	 */
	public final static MibDef vacmSecurityToGroupStorageType		= new MibTableDef("vacmSecurityToGroupStorageType", "1.3.6.1.6.3.16.1.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, RowStatus.
	 */
	public final static MibDef vacmSecurityToGroupStatus			= new MibTableDef("vacmSecurityToGroupStatus", "1.3.6.1.6.3.16.1.2.1.5", Integer32.class, null, false, false);

	/*
	 * SNMP-VIEW-BASED-ACM-MIB vacmAccessEntry, entries under 1.3.6.1.6.3.16.1.4.1
	 */
	public final static MibDef vacmAccessReadViewName		= new MibTableDef("vacmAccessReadViewName", "1.3.6.1.6.3.16.1.4.1.5", OctetString.class, null, false, false);

	/*
	 * SNMP-VIEW-BASED-ACM-MIB vacmViewTreeFamilyEntry, entries under 1.3.6.1.6.3.16.1.5.2.1
	 */
	public final static MibDef vacmViewTreeFamilyType				= new MibTableDef("vacmViewTreeFamilyType", "1.3.6.1.6.3.16.1.5.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, StorageType.
	 */
	public final static MibDef vacmViewTreeFamilyStorageType		= new MibTableDef("vacmViewTreeFamilyStorageType", "1.3.6.1.6.3.16.1.5.2.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, RowStatus.
	 */
	public final static MibDef vacmViewTreeFamilyStatus				= new MibTableDef("vacmViewTreeFamilyStatus", "1.3.6.1.6.3.16.1.5.2.1.6", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmVlanEntry, entries under 1.3.111.2.802.1.1.8.1.3.1.1
	 */
	public final static MibDef dot1agCfmVlanPrimaryVid		= new MibTableDef("dot1agCfmVlanPrimaryVid", "1.3.111.2.802.1.1.8.1.3.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4, RowStatus.
	 */
	public final static MibDef dot1agCfmVlanRowStatus		= new MibTableDef("dot1agCfmVlanRowStatus", "1.3.111.2.802.1.1.8.1.3.1.1.4", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmConfigErrorListEntry, entries under 1.3.111.2.802.1.1.8.1.4.1.1
	 */
	public final static MibDef dot1agCfmConfigErrorListErrorType		= new MibTableDef("dot1agCfmConfigErrorListErrorType", "1.3.111.2.802.1.1.8.1.4.1.1.3", OctetString.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMdEntry, entries under 1.3.111.2.802.1.1.8.1.5.2.1
	 */
	public final static MibDef dot1agCfmMdName					= new MibTableDef("dot1agCfmMdName", "1.3.111.2.802.1.1.8.1.5.2.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32 level from 0 to 7.
	 */
	public final static MibDef dot1agCfmMdMdLevel				= new MibTableDef("dot1agCfmMdMdLevel", "1.3.111.2.802.1.1.8.1.5.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef dot1agCfmMdMhfIdPermission		= new MibTableDef("dot1agCfmMdMhfIdPermission", "1.3.111.2.802.1.1.8.1.5.2.1.6", Integer32.class, null, false, false);
	/**
	 * Column 8, RowStatus.
	 */
	public final static MibDef dot1agCfmMdRowStatus				= new MibTableDef("dot1agCfmMdRowStatus", "1.3.111.2.802.1.1.8.1.5.2.1.8", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMaNetEntry, entries under 1.3.111.2.802.1.1.8.1.6.1.1
	 */
	public final static MibDef dot1agCfmMaNetName				= new MibTableDef("dot1agCfmMaNetName", "1.3.111.2.802.1.1.8.1.6.1.1.3", OctetString.class, null, false, false);
	/**
	 * Column 4, Integer32 enumeration of intervals.
	 */
	public final static MibDef dot1agCfmMaNetCcmInterval		= new MibTableDef("dot1agCfmMaNetCcmInterval", "1.3.111.2.802.1.1.8.1.6.1.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, RowStatus.
	 */
	public final static MibDef dot1agCfmMaNetRowStatus			= new MibTableDef("dot1agCfmMaNetRowStatus", "1.3.111.2.802.1.1.8.1.6.1.1.5", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMaCompEntry, entries under 1.3.111.2.802.1.1.8.1.6.2.1
	 */
	public final static MibDef dot1agCfmMaCompPrimaryVlanId		= new MibTableDef("dot1agCfmMaCompPrimaryVlanId", "1.3.111.2.802.1.1.8.1.6.2.1.2", Integer32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef dot1agCfmMaCompIdPermission		= new MibTableDef("dot1agCfmMaCompIdPermission", "1.3.111.2.802.1.1.8.1.6.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 6, RowStatus.
	 */
	public final static MibDef dot1agCfmMaCompRowStatus			= new MibTableDef("dot1agCfmMaCompRowStatus", "1.3.111.2.802.1.1.8.1.6.2.1.6", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMaMepListEntry, entries under 1.3.111.2.802.1.1.8.1.6.3.1
	 */
	public final static MibDef dot1agCfmMaMepListRowStatus		= new MibTableDef("dot1agCfmMaMepListRowStatus", "1.3.111.2.802.1.1.8.1.6.3.1.2", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMepEntry, entries under 1.3.111.2.802.1.1.8.1.7.1.1
	 */
	public final static MibDef dot1agCfmMepIfIndex							= new MibTableDef("dot1agCfmMepIfIndex", "1.3.111.2.802.1.1.8.1.7.1.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3 is down(1) or up(2).
	 */
	public final static MibDef dot1agCfmMepDirection						= new MibTableDef("dot1agCfmMepDirection", "1.3.111.2.802.1.1.8.1.7.1.1.3", Integer32.class, null, false, false);
	/**
	 * Column 4 is Gauge32 here, while the other primary VID columns in this file are Integer32.
	 */
	public final static MibDef dot1agCfmMepPrimaryVid						= new MibTableDef("dot1agCfmMepPrimaryVid", "1.3.111.2.802.1.1.8.1.7.1.1.4", Gauge32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef dot1agCfmMepActive							= new MibTableDef("dot1agCfmMepActive", "1.3.111.2.802.1.1.8.1.7.1.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef dot1agCfmMepFngState							= new MibTableDef("dot1agCfmMepFngState", "1.3.111.2.802.1.1.8.1.7.1.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef dot1agCfmMepCciEnabled						= new MibTableDef("dot1agCfmMepCciEnabled", "1.3.111.2.802.1.1.8.1.7.1.1.7", Integer32.class, null, false, false);
	/**
	 * Column 8, Gauge32.
	 */
	public final static MibDef dot1agCfmMepCcmLtmPriority					= new MibTableDef("dot1agCfmMepCcmLtmPriority", "1.3.111.2.802.1.1.8.1.7.1.1.8", Gauge32.class, null, false, false);
	/**
	 * Column 9, OctetString MAC bytes.
	 */
	public final static MibDef dot1agCfmMepMacAddress						= new MibTableDef("dot1agCfmMepMacAddress", "1.3.111.2.802.1.1.8.1.7.1.1.9", OctetString.class, null, false, false);
	/**
	 * Column 10, Integer32.
	 */
	public final static MibDef dot1agCfmMepLowPrDef							= new MibTableDef("dot1agCfmMepLowPrDef", "1.3.111.2.802.1.1.8.1.7.1.1.10", Integer32.class, null, false, false);
	/**
	 * Columns 11 and 12 are Integer32 times.
	 */
	public final static MibDef dot1agCfmMepFngAlarmTime						= new MibTableDef("dot1agCfmMepFngAlarmTime", "1.3.111.2.802.1.1.8.1.7.1.1.11", Integer32.class, null, false, false);
	/**
	 * Column 12, Integer32.
	 */
	public final static MibDef dot1agCfmMepFngResetTime						= new MibTableDef("dot1agCfmMepFngResetTime", "1.3.111.2.802.1.1.8.1.7.1.1.12", Integer32.class, null, false, false);
	/**
	 * Column 13, Integer32.
	 */
	public final static MibDef dot1agCfmMepHighestPrDefect					= new MibTableDef("dot1agCfmMepHighestPrDefect", "1.3.111.2.802.1.1.8.1.7.1.1.13", Integer32.class, null, false, false);
	/**
	 * Column 14, BITS in OctetString. Bit n is in byte n/8 with mask 0x80 >> (n % 8).
	 */
	public final static MibDef dot1agCfmMepDefects							= new MibTableDef("dot1agCfmMepDefects", "1.3.111.2.802.1.1.8.1.7.1.1.14", OctetString.class, null, false, false);
	/**
	 * Column 17, Counter32.
	 */
	public final static MibDef dot1agCfmMepCcmSequenceErrors				= new MibTableDef("dot1agCfmMepCcmSequenceErrors", "1.3.111.2.802.1.1.8.1.7.1.1.17", Counter32.class, null, false, false);
	/**
	 * Column 18, Counter32.
	 */
	public final static MibDef dot1agCfmMepCciSentCcms						= new MibTableDef("dot1agCfmMepCciSentCcms", "1.3.111.2.802.1.1.8.1.7.1.1.18", Counter32.class, null, false, false);
	/**
	 * Columns 20 to 22 are Counter32.
	 */
	public final static MibDef dot1agCfmMepLbrIn							= new MibTableDef("dot1agCfmMepLbrIn", "1.3.111.2.802.1.1.8.1.7.1.1.20", Counter32.class, null, false, false);
	/**
	 * Column 21, Counter32.
	 */
	public final static MibDef dot1agCfmMepLbrInOutOfOrder					= new MibTableDef("dot1agCfmMepLbrInOutOfOrder", "1.3.111.2.802.1.1.8.1.7.1.1.21", Counter32.class, null, false, false);
	/**
	 * Column 22, Counter32.
	 */
	public final static MibDef dot1agCfmMepLbrBadMsdu						= new MibTableDef("dot1agCfmMepLbrBadMsdu", "1.3.111.2.802.1.1.8.1.7.1.1.22", Counter32.class, null, false, false);
	/**
	 * Column 25, Counter32.
	 */
	public final static MibDef dot1agCfmMepLbrOut							= new MibTableDef("dot1agCfmMepLbrOut", "1.3.111.2.802.1.1.8.1.7.1.1.25", Counter32.class, null, false, false);
	/**
	 * Columns 27 to 33 set up a loopback send: destination MAC or MEP id, count, data and VLAN
	 * options.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmDestMacAddress		= new MibTableDef("dot1agCfmMepTransmitLbmDestMacAddress", "1.3.111.2.802.1.1.8.1.7.1.1.27", OctetString.class, null, false, false);
	/**
	 * Column 28, Gauge32.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmDestMepId				= new MibTableDef("dot1agCfmMepTransmitLbmDestMepId", "1.3.111.2.802.1.1.8.1.7.1.1.28", Gauge32.class, null, false, false);
	/**
	 * Column 29 chooses whether column 28 or column 27 names the destination.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmDestIsMepId			= new MibTableDef("dot1agCfmMepTransmitLbmDestIsMepId", "1.3.111.2.802.1.1.8.1.7.1.1.29", Integer32.class, null, false, false);
	/**
	 * Column 30, Integer32.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmMessages				= new MibTableDef("dot1agCfmMepTransmitLbmMessages", "1.3.111.2.802.1.1.8.1.7.1.1.30", Integer32.class, null, false, false);
	/**
	 * Column 31, OctetString.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmDataTlv				= new MibTableDef("dot1agCfmMepTransmitLbmDataTlv", "1.3.111.2.802.1.1.8.1.7.1.1.31", OctetString.class, null, false, false);
	/**
	 * Column 32, Integer32.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmVlanPriority			= new MibTableDef("dot1agCfmMepTransmitLbmVlanPriority", "1.3.111.2.802.1.1.8.1.7.1.1.32", Integer32.class, null, false, false);
	/**
	 * Column 33, Integer32.
	 */
	public final static MibDef dot1agCfmMepTransmitLbmVlanDropEnable		= new MibTableDef("dot1agCfmMepTransmitLbmVlanDropEnable", "1.3.111.2.802.1.1.8.1.7.1.1.33", Integer32.class, null, false, false);
	/**
	 * Column 37, BITS in OctetString.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmFlags					= new MibTableDef("dot1agCfmMepTransmitLtmFlags", "1.3.111.2.802.1.1.8.1.7.1.1.37", OctetString.class, null, false, false);
	/**
	 * Column 38, OctetString MAC bytes.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmTargetMacAddress		= new MibTableDef("dot1agCfmMepTransmitLtmTargetMacAddress", "1.3.111.2.802.1.1.8.1.7.1.1.38", OctetString.class, null, false, false);
	/**
	 * Column 39, Gauge32.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmTargetMepId			= new MibTableDef("dot1agCfmMepTransmitLtmTargetMepId", "1.3.111.2.802.1.1.8.1.7.1.1.39", Gauge32.class, null, false, false);
	/**
	 * Column 40 chooses between columns 38 and 39.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmTargetIsMepId			= new MibTableDef("dot1agCfmMepTransmitLtmTargetIsMepId", "1.3.111.2.802.1.1.8.1.7.1.1.40", Integer32.class, null, false, false);
	/**
	 * Column 41, Gauge32.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmTtl					= new MibTableDef("dot1agCfmMepTransmitLtmTtl", "1.3.111.2.802.1.1.8.1.7.1.1.41", Gauge32.class, null, false, false);
	/**
	 * Column 42, Integer32.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmResult				= new MibTableDef("dot1agCfmMepTransmitLtmResult", "1.3.111.2.802.1.1.8.1.7.1.1.42", Integer32.class, null, false, false);
	/**
	 * Column 43, Gauge32.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmSeqNumber				= new MibTableDef("dot1agCfmMepTransmitLtmSeqNumber", "1.3.111.2.802.1.1.8.1.7.1.1.43", Gauge32.class, null, false, false);
	/**
	 * Column 44, OctetString.
	 */
	public final static MibDef dot1agCfmMepTransmitLtmEgressIdentifier		= new MibTableDef("dot1agCfmMepTransmitLtmEgressIdentifier", "1.3.111.2.802.1.1.8.1.7.1.1.44", OctetString.class, null, false, false);
	/**
	 * Column 45, RowStatus.
	 */
	public final static MibDef dot1agCfmMepRowStatus						= new MibTableDef("dot1agCfmMepRowStatus", "1.3.111.2.802.1.1.8.1.7.1.1.45", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmLtrEntry, entries under 1.3.111.2.802.1.1.8.1.7.2.1
	 */
	public final static MibDef dot1agCfmLtrTtl						= new MibTableDef("dot1agCfmLtrTtl", "1.3.111.2.802.1.1.8.1.7.2.1.3", Gauge32.class, null, false, false);
	/**
	 * Column 4, Integer32.
	 */
	public final static MibDef dot1agCfmLtrForwarded				= new MibTableDef("dot1agCfmLtrForwarded", "1.3.111.2.802.1.1.8.1.7.2.1.4", Integer32.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef dot1agCfmLtrTerminalMep				= new MibTableDef("dot1agCfmLtrTerminalMep", "1.3.111.2.802.1.1.8.1.7.2.1.5", Integer32.class, null, false, false);
	/**
	 * Columns 6 and 7 form a last and next identifier pair in OctetString.
	 */
	public final static MibDef dot1agCfmLtrLastEgressIdentifier		= new MibTableDef("dot1agCfmLtrLastEgressIdentifier", "1.3.111.2.802.1.1.8.1.7.2.1.6", OctetString.class, null, false, false);
	/**
	 * Column 7, OctetString.
	 */
	public final static MibDef dot1agCfmLtrNextEgressIdentifier		= new MibTableDef("dot1agCfmLtrNextEgressIdentifier", "1.3.111.2.802.1.1.8.1.7.2.1.7", OctetString.class, null, false, false);
	/**
	 * Column 8, Integer32.
	 */
	public final static MibDef dot1agCfmLtrRelay					= new MibTableDef("dot1agCfmLtrRelay", "1.3.111.2.802.1.1.8.1.7.2.1.8", Integer32.class, null, false, false);

	/*
	 * IEEE8021-CFM-MIB dot1agCfmMepDbEntry, entries under 1.3.111.2.802.1.1.8.1.7.3.1
	 */
	public final static MibDef dot1agCfmMepDbRMepState				= new MibTableDef("dot1agCfmMepDbRMepState", "1.3.111.2.802.1.1.8.1.7.3.1.2", Integer32.class, null, false, false);
	/**
	 * Column 3 is TimeTicks, in hundredths of a second.
	 */
	public final static MibDef dot1agCfmMepDbRMepFailedOkTime		= new MibTableDef("dot1agCfmMepDbRMepFailedOkTime", "1.3.111.2.802.1.1.8.1.7.3.1.3", TimeTicks.class, null, false, false);
	/**
	 * Column 4, OctetString MAC bytes.
	 */
	public final static MibDef dot1agCfmMepDbMacAddress				= new MibTableDef("dot1agCfmMepDbMacAddress", "1.3.111.2.802.1.1.8.1.7.3.1.4", OctetString.class, null, false, false);
	/**
	 * Column 5, Integer32.
	 */
	public final static MibDef dot1agCfmMepDbRdi					= new MibTableDef("dot1agCfmMepDbRdi", "1.3.111.2.802.1.1.8.1.7.3.1.5", Integer32.class, null, false, false);
	/**
	 * Column 6, Integer32.
	 */
	public final static MibDef dot1agCfmMepDbPortStatusTlv			= new MibTableDef("dot1agCfmMepDbPortStatusTlv", "1.3.111.2.802.1.1.8.1.7.3.1.6", Integer32.class, null, false, false);
	/**
	 * Column 7, Integer32.
	 */
	public final static MibDef dot1agCfmMepDbInterfaceStatusTlv		= new MibTableDef("dot1agCfmMepDbInterfaceStatusTlv", "1.3.111.2.802.1.1.8.1.7.3.1.7", Integer32.class, null, false, false);

	/**
	 * Hands the definition on to MibDef; the constants above and MibTableDefExt are its only callers.
	 */
	protected MibTableDef(String name, String oid, Class baseSyntax, Object defaultValue, boolean isScalar, boolean isIndex) {
		// Passes all six arguments to MibDef unchanged and in the same order. Because the
		// parameter is a raw Class, the class-level @SuppressWarnings("rawtypes") silences that
		// warning. Being protected, the constructor can be called only from this package or from
		// subclasses.
		super(name, oid, baseSyntax, defaultValue, isScalar, isIndex);
	}

}
