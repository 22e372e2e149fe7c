package com.tn.refactoring.mib;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

public class MibTableDef extends MibDef {
	
	public final static MibDef vlanPortBasedMembers                   	= new MibTableDef("vlanPortBasedMembers", "1.3.6.1.4.1.835.2.10.3.1.4.1.4", OctetString.class, null, false, false);
	public final static MibDef vlanPortBasedStatus                   	= new MibTableDef("vlanPortBasedStatus", "1.3.6.1.4.1.835.2.10.3.1.4.1.5", Integer32.class, null, false, false);
	
	public final static MibDef vlanIEEE8021QPortName             		= new MibTableDef("vlanIEEE8021QPortName", "1.3.6.1.4.1.835.2.10.3.1.5.1.2", OctetString.class, null, false, false);
	public final static MibDef vlanIEEE8021QLinkType              		= new MibTableDef("vlanIEEE8021QLinkType", "1.3.6.1.4.1.835.2.10.3.1.5.1.3", Integer32.class, null, false, false);
	public final static MibDef vlanIEEE8021QUntaggedVid           		= new MibTableDef("vlanIEEE8021QUntaggedVid", "1.3.6.1.4.1.835.2.10.3.1.5.1.4", Integer32.class, null, false, false);
	public final static MibDef vlanIEEE8021QTaggedVids             		= new MibTableDef("vlanIEEE8021QTaggedVids", "1.3.6.1.4.1.835.2.10.3.1.5.1.5", OctetString.class, null, false, false);

	public final static MibDef vlanIEEE8021QGroupVid              		= new MibTableDef("vlanIEEE8021QGroupVid", "1.3.6.1.4.1.835.2.10.3.1.6.1.1", Integer32.class, null, false, false);
	public final static MibDef vlanIEEE8021QGroupName             		= new MibTableDef("vlanIEEE8021QGroupName", "1.3.6.1.4.1.835.2.10.3.1.6.1.2", OctetString.class, null, false, false);
	public final static MibDef vlanIEEE8021QGroupStatus           		= new MibTableDef("vlanIEEE8021QGroupStatus", "1.3.6.1.4.1.835.2.10.3.1.6.1.3", Integer32.class, null, false, false);

	public final static MibDef rstpRootBridgeInformationBridgeID		= new MibTableDef("rstpRootBridgeInformationBridgeID", "1.3.6.1.4.1.835.2.10.3.2.6.1.2", OctetString.class, null, false, false);
	public final static MibDef rstpRootBridgeInformationRootPriority		= new MibTableDef("rstpRootBridgeInformationRootPriority", "1.3.6.1.4.1.835.2.10.3.2.6.1.3", Integer32.class, null, false, false);

	public final static MibDef rstpRootBridgeInformationRootPort		= new MibTableDef("rstpRootBridgeInformationRootPort", "1.3.6.1.4.1.835.2.10.3.2.6.1.4", OctetString.class, null, false, false);
	public final static MibDef rstpRootBridgeInformationRootPathCost	= new MibTableDef("rstpRootBridgeInformationRootPathCost", "1.3.6.1.4.1.835.2.10.3.2.6.1.5", Integer32.class, null, false, false);
	
	public final static MibDef rstpRootBridgeInformationMaxAge			= new MibTableDef("rstpRootBridgeInformationMaxAge", "1.3.6.1.4.1.835.2.10.3.2.6.1.6", Integer32.class, null, false, false);
	public final static MibDef rstpRootBridgeInformationHelloTime		= new MibTableDef("rstpRootBridgeInformationHelloTime", "1.3.6.1.4.1.835.2.10.3.2.6.1.7", Integer32.class, null, false, false);
	public final static MibDef rstpRootBridgeInformationForwardDelay	= new MibTableDef("rstpRootBridgeInformationForwardDelay", "1.3.6.1.4.1.835.2.10.3.2.6.1.8", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortCfgPortNum						= new MibTableDef("rstpPerPortCfgPortNum", "1.3.6.1.4.1.835.2.10.3.2.7.1.1", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortCfgPathCost					= new MibTableDef("rstpPerPortCfgPathCost", "1.3.6.1.4.1.835.2.10.3.2.7.1.2", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortCfgPriority					=new MibTableDef("rstpPerPortCfgPriority", "1.3.6.1.4.1.835.2.10.3.2.7.1.3", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortCfgAdminP2P					= new MibTableDef("rstpPerPortCfgAdminP2P", "1.3.6.1.4.1.835.2.10.3.2.7.1.4", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortCfgAdminEdge					= new MibTableDef("rstpPerPortCfgAdminEdge", "1.3.6.1.4.1.835.2.10.3.2.7.1.5", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortCfgAdminNonStp					=new MibTableDef("rstpPerPortCfgAdminNonStp", "1.3.6.1.4.1.835.2.10.3.2.7.1.6", Integer32.class, null, false, false);
	
	public final static MibDef rstpPerPortInfoPortNum					= new MibTableDef("rstpPerPortInfoPortNum", "1.3.6.1.4.1.835.2.10.3.2.8.1.1", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortInfoPathCost					= new MibTableDef("rstpPerPortInfoPathCost", "1.3.6.1.4.1.835.2.10.3.2.8.1.2", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortInfoPriority					= new MibTableDef("rstpPerPortInfoPriority", "1.3.6.1.4.1.835.2.10.3.2.8.1.3", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortInfoAdminP2P					= new MibTableDef("rstpPerPortInfoAdminP2P", "1.3.6.1.4.1.835.2.10.3.2.8.1.4", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortInfoAdminEdge					= new MibTableDef("rstpPerPortInfoAdminEdge", "1.3.6.1.4.1.835.2.10.3.2.8.1.5", Integer32.class, null, false, false);

	public final static MibDef rstpPerPortInfoStpNeighbor				= new MibTableDef("rstpPerPortInfoStpNeighbor", "1.3.6.1.4.1.835.2.10.3.2.8.1.6", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortInfoState						= new MibTableDef("rstpPerPortInfoState", "1.3.6.1.4.1.835.2.10.3.2.8.1.7", Integer32.class, null, false, false);
	public final static MibDef rstpPerPortInfoRole						= new MibTableDef("rstpPerPortInfoRole", "1.3.6.1.4.1.835.2.10.3.2.8.1.8", Integer32.class, null, false, false);
	
	public final static MibDef qosPortBasedPriorityPortNum				= new MibTableDef("qosPortBasedPriorityPortNum", "1.3.6.1.4.1.835.2.10.3.3.3.1.1", Integer32.class, null, false, false);
	public final static MibDef qosPortBasedPriority						= new MibTableDef("qosPortBasedPriority", "1.3.6.1.4.1.835.2.10.3.3.3.1.2", Integer32.class, null, false, false);
	
	public final static MibDef qosCOSPriority							= new MibTableDef("qosCOSPriority", "1.3.6.1.4.1.835.2.10.3.3.4.1.1", Integer32.class, null, false, false);
	public final static MibDef qosCOS									= new MibTableDef("qosCOS", "1.3.6.1.4.1.835.2.10.3.3.4.1.2", Integer32.class, null, false, false);

	public final static MibDef qosTOSPriority							= new MibTableDef("qosTOSPriority", "1.3.6.1.4.1.835.2.10.3.3.5.1.1", Integer32.class, null, false, false);
	public final static MibDef qosTOS									= new MibTableDef("qosTOS", "1.3.6.1.4.1.835.2.10.3.3.5.1.2", Integer32.class, null, false, false);
	
	public final static MibDef igmpEntriesEntryIPAddr						= new MibTableDef("igmpEntriesEntryIPAddr", "1.3.6.1.4.1.835.2.10.3.5.3.1.2", OctetString.class, null, false, false);
	public final static MibDef igmpEntriesEntryVID						= new MibTableDef("igmpEntriesEntryVID", "1.3.6.1.4.1.835.2.10.3.5.3.1.3", Integer32.class, null, false, false);
	public final static MibDef igmpEntriesEntryMembers					= new MibTableDef("igmpEntriesEntryMembers", "1.3.6.1.4.1.835.2.10.3.5.3.1.4", OctetString.class, null, false, false);

	public final static MibDef radiusPerPortCfgPortName					= new MibTableDef("radiusPerPortCfgPortName", "1.3.6.1.4.1.835.2.10.4.1.13.1.2", OctetString.class, null, false, false);
	public final static MibDef radiusPerPortCfgState						= new MibTableDef("radiusPerPortCfgState", "1.3.6.1.4.1.835.2.10.4.1.13.1.3", Integer32.class, null, false, false);
	
	public final static MibDef portSecurityStaticMACPortName		= new MibTableDef("portSecurityStaticMACPortName", "1.3.6.1.4.1.835.2.10.4.2.1.1.2", OctetString.class, null, false, false);
	public final static MibDef portSecurityStaticMACAddr			= new MibTableDef("portSecurityStaticMACAddr", "1.3.6.1.4.1.835.2.10.4.2.1.1.3", OctetString.class, null, false, false);
	public final static MibDef portSecurityStaticMACStatus		= new MibTableDef("portSecurityStaticMACStatus", "1.3.6.1.4.1.835.2.10.4.2.1.1.4", Integer32.class, null, false, false);

	public final static MibDef portSecurityMACFilteringAddr			= new MibTableDef("portSecurityMACFilteringAddr", "1.3.6.1.4.1.835.2.10.4.2.2.1.2", OctetString.class, null, false, false);
	public final static MibDef portSecurityMACFilteringStatus		= new MibTableDef("portSecurityMACFilteringStatus", "1.3.6.1.4.1.835.2.10.4.2.2.1.3", Integer32.class, null, false, false);

	public final static MibDef portSecurityAllMACPortName		= new MibTableDef("portSecurityAllMACPortName", "1.3.6.1.4.1.835.2.10.4.2.3.1.2", OctetString.class, null, false, false);
	public final static MibDef portSecurityAllMACAddr			= new MibTableDef("portSecurityAllMACAddr", "1.3.6.1.4.1.835.2.10.4.2.3.1.3", OctetString.class, null, false, false);
	public final static MibDef portSecurityAllMACType			= new MibTableDef("portSecurityAllMACType", "1.3.6.1.4.1.835.2.10.4.2.3.1.4", Integer32.class, null, false, false);

	public final static MibDef sfbrm100SysLocPortIndex			= new MibTableDef("sfbrm100SysLocPortIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.1", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysSecIndex				= new MibTableDef("sfbrm100SysSecIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.2", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysGrpString				= new MibTableDef("sfbrm100SysGrpString", "1.3.6.1.4.1.868.2.3.1.1.1.1.3", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysMRevision				= new MibTableDef("sfbrm100SysMRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.4", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysCfgMatch				= new MibTableDef("sfbrm100SysCfgMatch", "1.3.6.1.4.1.868.2.3.1.1.1.1.5", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysBootLoaderRevision	= new MibTableDef("sfbrm100SysBootLoaderRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.6", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysFirmwareRevision		= new MibTableDef("sfbrm100SysFirmwareRevision", "1.3.6.1.4.1.868.2.3.1.1.1.1.7", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysSerialNumber			= new MibTableDef("sfbrm100SysSerialNumber", "1.3.6.1.4.1.868.2.3.1.1.1.1.8", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysBIAddress				= new MibTableDef("sfbrm100SysBIAddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.9", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysSlotIndex				= new MibTableDef("sfbrm100SysSlotIndex", "1.3.6.1.4.1.868.2.3.1.1.1.1.10", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysNumPorts				= new MibTableDef("sfbrm100SysNumPorts", "1.3.6.1.4.1.868.2.3.1.1.1.1.11", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysMACAddress			= new MibTableDef("sfbrm100SysMACAddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.12", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SystemReset				= new MibTableDef("sfbrm100SystemReset", "1.3.6.1.4.1.868.2.3.1.1.1.1.13", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysIPaddress				= new MibTableDef("sfbrm100SysIPaddress", "1.3.6.1.4.1.868.2.3.1.1.1.1.14", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysSubnetMask			= new MibTableDef("sfbrm100SysSubnetMask", "1.3.6.1.4.1.868.2.3.1.1.1.1.15", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysDefGateway			= new MibTableDef("sfbrm100SysDefGateway", "1.3.6.1.4.1.868.2.3.1.1.1.1.16", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysSNMPTrapMgr			= new MibTableDef("sfbrm100SysSNMPTrapMgr", "1.3.6.1.4.1.868.2.3.1.1.1.1.17", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysRadiusAuth			= new MibTableDef("sfbrm100SysRadiusAuth", "1.3.6.1.4.1.868.2.3.1.1.1.1.18", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysRadiusServerAddr		= new MibTableDef("sfbrm100SysRadiusServerAddr", "1.3.6.1.4.1.868.2.3.1.1.1.1.19", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysRadiusSecret			= new MibTableDef("sfbrm100SysRadiusSecret", "1.3.6.1.4.1.868.2.3.1.1.1.1.20", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysRadiusRetry			= new MibTableDef("sfbrm100SysRadiusRetry", "1.3.6.1.4.1.868.2.3.1.1.1.1.21", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysRadiusTimeout			= new MibTableDef("sfbrm100SysRadiusTimeout", "1.3.6.1.4.1.868.2.3.1.1.1.1.22", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysDHCPEnable			= new MibTableDef("sfbrm100SysDHCPEnable", "1.3.6.1.4.1.868.2.3.1.1.1.1.23", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysSerialAccess			= new MibTableDef("sfbrm100SysSerialAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.24", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysTLPT					= new MibTableDef("sfbrm100SysTLPT", "1.3.6.1.4.1.868.2.3.1.1.1.1.25", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysTFTPServerAddr		= new MibTableDef("sfbrm100SysTFTPServerAddr", "1.3.6.1.4.1.868.2.3.1.1.1.1.26", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysTFTPfilename			= new MibTableDef("sfbrm100SysTFTPfilename", "1.3.6.1.4.1.868.2.3.1.1.1.1.27", OctetString.class, null, false, false);
	public final static MibDef sfbrm100SysTFTPCmd				= new MibTableDef("sfbrm100SysTFTPCmd", "1.3.6.1.4.1.868.2.3.1.1.1.1.28", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysTFTPServerIgnore		= new MibTableDef("sfbrm100SysTFTPServerIgnore", "1.3.6.1.4.1.868.2.3.1.1.1.1.29", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysMgmtVlanId			= new MibTableDef("sfbrm100SysMgmtVlanId", "1.3.6.1.4.1.868.2.3.1.1.1.1.30", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysSNMPAccess			= new MibTableDef("sfbrm100SysSNMPAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.31", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysIPAccess				= new MibTableDef("sfbrm100SysIPAccess", "1.3.6.1.4.1.868.2.3.1.1.1.1.32", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysLastGaspPdu			= new MibTableDef("sfbrm100SysLastGaspPdu", "1.3.6.1.4.1.868.2.3.1.1.1.1.33", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysLastGaspPort			= new MibTableDef("sfbrm100SysLastGaspPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.34", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysLocalLPT				= new MibTableDef("sfbrm100SysLocalLPT", "1.3.6.1.4.1.868.2.3.1.1.1.1.35", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysLPTPort				= new MibTableDef("sfbrm100SysLPTPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.36", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysAutoUpgrade			= new MibTableDef("sfbrm100SysAutoUpgrade", "1.3.6.1.4.1.868.2.3.1.1.1.1.37", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysFormFactorSlot		= new MibTableDef("sfbrm100SysFormFactorSlot", "1.3.6.1.4.1.868.2.3.1.1.1.1.38", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SysFormFactorPort		= new MibTableDef("sfbrm100SysFormFactorPort", "1.3.6.1.4.1.868.2.3.1.1.1.1.39", Integer32.class, null, false, false);
	
	public final static MibDef sfbrm100SwPortIndex			= new MibTableDef("sfbrm100SwPortIndex", "1.3.6.1.4.1.868.2.3.1.2.1.1.1", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwSecIndex			= new MibTableDef("sfbrm100SwSecIndex", "1.3.6.1.4.1.868.2.3.1.2.1.1.2", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwATUAgeTimeout		= new MibTableDef("sfbrm100SwATUAgeTimeout", "1.3.6.1.4.1.868.2.3.1.2.1.1.3", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIngressMonPort		= new MibTableDef("sfbrm100SwIngressMonPort", "1.3.6.1.4.1.868.2.3.1.2.1.1.4", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwEgressMonPort		= new MibTableDef("sfbrm100SwEgressMonPort", "1.3.6.1.4.1.868.2.3.1.2.1.1.5", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwFactoryDefaults	= new MibTableDef("sfbrm100SwFactoryDefaults", "1.3.6.1.4.1.868.2.3.1.2.1.1.6", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwResetCounters		= new MibTableDef("sfbrm100SwResetCounters", "1.3.6.1.4.1.868.2.3.1.2.1.1.7", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwHistMode			= new MibTableDef("sfbrm100SwHistMode", "1.3.6.1.4.1.868.2.3.1.2.1.1.8", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIEEEPriRemap0		= new MibTableDef("sfbrm100SwIEEEPriRemap0", "1.3.6.1.4.1.868.2.3.1.2.1.1.9", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIEEEPriRemap1		= new MibTableDef("sfbrm100SwIEEEPriRemap1", "1.3.6.1.4.1.868.2.3.1.2.1.1.10", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIEEEPriRemap2		= new MibTableDef("sfbrm100SwIEEEPriRemap2", "1.3.6.1.4.1.868.2.3.1.2.1.1.11", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIEEEPriRemap3		= new MibTableDef("sfbrm100SwIEEEPriRemap3", "1.3.6.1.4.1.868.2.3.1.2.1.1.12", Integer32.class, null, false, false);
	public final static MibDef sfbrm100SwIEEEPriRemap4		= new MibTableDef("sfbrm100SwIEEEPriRemap4", "1.3.6.1.4.1.868.2.3.1.2.1.1.13", Integer32.class, null, false, false);
	
}
