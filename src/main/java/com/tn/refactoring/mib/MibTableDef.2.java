package com.tn.refactoring.mib;

public class MibTableDef extends MibDef {

	// below follows the rows definitions 
	public static final MibDef sfbrm100SwIEEEPriRemap5 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap5", "1.3.6.1.4.1.868.2.3.1.2.1.1.14",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwIEEEPriRemap6 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap6", "1.3.6.1.4.1.868.2.3.1.2.1.1.15",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwIEEEPriRemap7 = new MibTableDef(
			"sfbrm100SwIEEEPriRemap7", "1.3.6.1.4.1.868.2.3.1.2.1.1.16",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwFlushFdb = new MibTableDef(
			"sfbrm100SwFlushFdb", "1.3.6.1.4.1.868.2.3.1.2.1.1.17",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwFlushVlandb = new MibTableDef(
			"sfbrm100SwFlushVlandb", "1.3.6.1.4.1.868.2.3.1.2.1.1.18",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwUseDoubleTagData = new MibTableDef(
			"sfbrm100SwUseDoubleTagData", "1.3.6.1.4.1.868.2.3.1.2.1.1.19",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwFiberRedundancy = new MibTableDef(
			"sfbrm100SwFiberRedundancy", "1.3.6.1.4.1.868.2.3.1.2.1.1.20",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwFiberRedundRevert = new MibTableDef(
			"sfbrm100SwFiberRedundRevert", "1.3.6.1.4.1.868.2.3.1.2.1.1.21",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwFbrRedundActivePort = new MibTableDef(
			"sfbrm100SwFbrRedundActivePort", "1.3.6.1.4.1.868.2.3.1.2.1.1.22",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwSuppressVlanViolations = new MibTableDef(
			"sfbrm100SwSuppressVlanViolations", "1.3.6.1.4.1.868.2.3.1.2.1.1.23",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwSuppressMACViolations = new MibTableDef(
			"sfbrm100SwSuppressMACViolations", "1.3.6.1.4.1.868.2.3.1.2.1.1.24",
			org.snmp4j.smi.Integer32.class, null, false, false);

	public static final MibDef sfbrm100SwIPPrioPortIndex = new MibTableDef(
			"sfbrm100SwIPPrioPortIndex", "1.3.6.1.4.1.868.2.3.1.2.2.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwIPPrioIndex = new MibTableDef(
			"sfbrm100SwIPPrioIndex", "1.3.6.1.4.1.868.2.3.1.2.2.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwIPPrioTC = new MibTableDef(
			"sfbrm100SwIPPrioTC", "1.3.6.1.4.1.868.2.3.1.2.2.1.3",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100SwIPPrioRemap = new MibTableDef(
			"sfbrm100SwIPPrioRemap", "1.3.6.1.4.1.868.2.3.1.2.2.1.4",
			org.snmp4j.smi.Integer32.class, null, false, false);

	public static final MibDef sfbrm100PortLocIndex = new MibTableDef(
			"sfbrm100PortLocIndex", "1.3.6.1.4.1.868.2.3.1.3.1.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortRmtIndex = new MibTableDef(
			"sfbrm100PortRmtIndex", "1.3.6.1.4.1.868.2.3.1.3.1.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortGrpString = new MibTableDef(
			"sfbrm100PortGrpString", "1.3.6.1.4.1.868.2.3.1.3.1.1.3",
			org.snmp4j.smi.OctetString.class, null, false, false);
	public static final MibDef sfbrm100PortConnType = new MibTableDef(
			"sfbrm100PortConnType", "1.3.6.1.4.1.868.2.3.1.3.1.1.4",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortOAMState = new MibTableDef(
			"sfbrm100PortOAMState", "1.3.6.1.4.1.868.2.3.1.3.1.1.5",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortOAMModeCtrl = new MibTableDef(
			"sfbrm100PortOAMModeCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.6",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortRmtLoopback = new MibTableDef(
			"sfbrm100PortRmtLoopback", "1.3.6.1.4.1.868.2.3.1.3.1.1.7",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIgnoreLoopback = new MibTableDef(
			"sfbrm100PortIgnoreLoopback", "1.3.6.1.4.1.868.2.3.1.3.1.1.8",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdvPause = new MibTableDef(
			"sfbrm100PortAdvPause", "1.3.6.1.4.1.868.2.3.1.3.1.1.9",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv1000FDX = new MibTableDef(
			"sfbrm100PortAdv1000FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.10",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv1000HDX = new MibTableDef(
			"sfbrm100PortAdv1000HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.11",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv100FDX = new MibTableDef(
			"sfbrm100PortAdv100FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.12",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv100HDX = new MibTableDef(
			"sfbrm100PortAdv100HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.13",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv10FDX = new MibTableDef(
			"sfbrm100PortAdv10FDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.14",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdv10HDX = new MibTableDef(
			"sfbrm100PortAdv10HDX", "1.3.6.1.4.1.868.2.3.1.3.1.1.15",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAutoneg = new MibTableDef(
			"sfbrm100PortAutoneg", "1.3.6.1.4.1.868.2.3.1.3.1.1.16",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortFDuplex = new MibTableDef(
			"sfbrm100PortFDuplex", "1.3.6.1.4.1.868.2.3.1.3.1.1.17",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortFSpeed = new MibTableDef(
			"sfbrm100PortFSpeed", "1.3.6.1.4.1.868.2.3.1.3.1.1.18",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortLpPauseAbility = new MibTableDef(
			"sfbrm100PortLpPauseAbility", "1.3.6.1.4.1.868.2.3.1.3.1.1.19",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortLpAutonegAbility = new MibTableDef(
			"sfbrm100PortLpAutonegAbility", "1.3.6.1.4.1.868.2.3.1.3.1.1.20",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortLinkState = new MibTableDef(
			"sfbrm100PortLinkState", "1.3.6.1.4.1.868.2.3.1.3.1.1.21",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAutonegState = new MibTableDef(
			"sfbrm100PortAutonegState", "1.3.6.1.4.1.868.2.3.1.3.1.1.22",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDuplex = new MibTableDef(
			"sfbrm100PortDuplex", "1.3.6.1.4.1.868.2.3.1.3.1.1.23",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortSpeed = new MibTableDef(
			"sfbrm100PortSpeed", "1.3.6.1.4.1.868.2.3.1.3.1.1.24",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortFEFI = new MibTableDef(
			"sfbrm100PortFEFI", "1.3.6.1.4.1.868.2.3.1.3.1.1.25",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAutocross = new MibTableDef(
			"sfbrm100PortAutocross", "1.3.6.1.4.1.868.2.3.1.3.1.1.26",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortLock = new MibTableDef(
			"sfbrm100PortLock", "1.3.6.1.4.1.868.2.3.1.3.1.1.27",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIgnoreWrongData = new MibTableDef(
			"sfbrm100PortIgnoreWrongData", "1.3.6.1.4.1.868.2.3.1.3.1.1.28",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIGMPSnoop = new MibTableDef(
			"sfbrm100PortIGMPSnoop", "1.3.6.1.4.1.868.2.3.1.3.1.1.29",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDoubleTagging = new MibTableDef(
			"sfbrm100PortDoubleTagging", "1.3.6.1.4.1.868.2.3.1.3.1.1.30",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortUseIPTC = new MibTableDef(
			"sfbrm100PortUseIPTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.31",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortUseTagTC = new MibTableDef(
			"sfbrm100PortUseTagTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.32",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortUseBothTC = new MibTableDef(
			"sfbrm100PortUseBothTC", "1.3.6.1.4.1.868.2.3.1.3.1.1.33",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVLANTunnel = new MibTableDef(
			"sfbrm100PortVLANTunnel", "1.3.6.1.4.1.868.2.3.1.3.1.1.34",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortFwdUnknown = new MibTableDef(
			"sfbrm100PortFwdUnknown", "1.3.6.1.4.1.868.2.3.1.3.1.1.35",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDefForward = new MibTableDef(
			"sfbrm100PortDefForward", "1.3.6.1.4.1.868.2.3.1.3.1.1.36",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortAdminState = new MibTableDef(
			"sfbrm100PortAdminState", "1.3.6.1.4.1.868.2.3.1.3.1.1.37",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVTUPriOverride = new MibTableDef(
			"sfbrm100PortVTUPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.38",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortSAPriOverride = new MibTableDef(
			"sfbrm100PortSAPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.39",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDAPriOverride = new MibTableDef(
			"sfbrm100PortDAPriOverride", "1.3.6.1.4.1.868.2.3.1.3.1.1.40",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVLANStatus = new MibTableDef(
			"sfbrm100PortVLANStatus", "1.3.6.1.4.1.868.2.3.1.3.1.1.41",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDiscardTagged = new MibTableDef(
			"sfbrm100PortDiscardTagged", "1.3.6.1.4.1.868.2.3.1.3.1.1.42",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDiscardUntagged = new MibTableDef(
			"sfbrm100PortDiscardUntagged", "1.3.6.1.4.1.868.2.3.1.3.1.1.43",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortEgressMonitor = new MibTableDef(
			"sfbrm100PortEgressMonitor", "1.3.6.1.4.1.868.2.3.1.3.1.1.44",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIngressMonitor = new MibTableDef(
			"sfbrm100PortIngressMonitor", "1.3.6.1.4.1.868.2.3.1.3.1.1.45",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortPri3IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri3IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.46",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortPri2IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri2IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.47",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortPri1IngressRateCtrl = new MibTableDef(
			"sfbrm100PortPri1IngressRateCtrl", "1.3.6.1.4.1.868.2.3.1.3.1.1.48",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortPri0IngressRate = new MibTableDef(
			"sfbrm100PortPri0IngressRate", "1.3.6.1.4.1.868.2.3.1.3.1.1.49",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIngressLimitMode = new MibTableDef(
			"sfbrm100PortIngressLimitMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.50",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortEgressRate = new MibTableDef(
			"sfbrm100PortEgressRate", "1.3.6.1.4.1.868.2.3.1.3.1.1.51",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDefaultPriority = new MibTableDef(
			"sfbrm100PortDefaultPriority", "1.3.6.1.4.1.868.2.3.1.3.1.1.52",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortForceDefVLANId = new MibTableDef(
			"sfbrm100PortForceDefVLANId", "1.3.6.1.4.1.868.2.3.1.3.1.1.53",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortDefaultVLANId = new MibTableDef(
			"sfbrm100PortDefaultVLANId", "1.3.6.1.4.1.868.2.3.1.3.1.1.54",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortBasedVLANTbl = new MibTableDef(
			"sfbrm100PortBasedVLANTbl", "1.3.6.1.4.1.868.2.3.1.3.1.1.55",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap0 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap0", "1.3.6.1.4.1.868.2.3.1.3.1.1.56",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap1 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap1", "1.3.6.1.4.1.868.2.3.1.3.1.1.57",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap2 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap2", "1.3.6.1.4.1.868.2.3.1.3.1.1.58",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap3 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap3", "1.3.6.1.4.1.868.2.3.1.3.1.1.59",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap4 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap4", "1.3.6.1.4.1.868.2.3.1.3.1.1.60",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap5 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap5", "1.3.6.1.4.1.868.2.3.1.3.1.1.61",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap6 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap6", "1.3.6.1.4.1.868.2.3.1.3.1.1.62",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIEEEPriRemap7 = new MibTableDef(
			"sfbrm100PortIEEEPriRemap7", "1.3.6.1.4.1.868.2.3.1.3.1.1.63",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVCTest = new MibTableDef(
			"sfbrm100PortVCTest", "1.3.6.1.4.1.868.2.3.1.3.1.1.64",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVCTxMDI0Status = new MibTableDef(
			"sfbrm100PortVCTxMDI0Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.65",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortTxMDI0Dist = new MibTableDef(
			"sfbrm100PortTxMDI0Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.66",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVCRxMDI1Status = new MibTableDef(
			"sfbrm100PortVCRxMDI1Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.67",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortRxMDI1Dist = new MibTableDef(
			"sfbrm100PortRxMDI1Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.68",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVCMDI2Status = new MibTableDef(
			"sfbrm100PortVCMDI2Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.69",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortMDI2Dist = new MibTableDef(
			"sfbrm100PortMDI2Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.70",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortVCMDI3Status = new MibTableDef(
			"sfbrm100PortVCMDI3Status", "1.3.6.1.4.1.868.2.3.1.3.1.1.71",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortMDI3Dist = new MibTableDef(
			"sfbrm100PortMDI3Dist", "1.3.6.1.4.1.868.2.3.1.3.1.1.72",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortResetCounters = new MibTableDef(
			"sfbrm100PortResetCounters", "1.3.6.1.4.1.868.2.3.1.3.1.1.73",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIPTrafficAccess = new MibTableDef(
			"sfbrm100PortIPTrafficAccess", "1.3.6.1.4.1.868.2.3.1.3.1.1.74",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortResetOAMCounters = new MibTableDef(
			"sfbrm100PortResetOAMCounters", "1.3.6.1.4.1.868.2.3.1.3.1.1.75",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortForceAutoUpgrade = new MibTableDef(
			"sfbrm100PortForceAutoUpgrade", "1.3.6.1.4.1.868.2.3.1.3.1.1.76",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortModeType = new MibTableDef(
			"sfbrm100PortModeType", "1.3.6.1.4.1.868.2.3.1.3.1.1.77",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortOAMMode = new MibTableDef(
			"sfbrm100PortOAMMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.78",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortIngressRateLimit2 = new MibTableDef(
			"sfbrm100PortIngressRateLimit2", "1.3.6.1.4.1.868.2.3.1.3.1.1.80",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortEggressRateLimit2 = new MibTableDef(
			"sfbrm100PortEggressRateLimit2", "1.3.6.1.4.1.868.2.3.1.3.1.1.81",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortTripleSpeedSFPMode = new MibTableDef(
			"sfbrm100PortTripleSpeedSFPMode", "1.3.6.1.4.1.868.2.3.1.3.1.1.82",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortProviderEtherType = new MibTableDef(
			"sfbrm100PortProviderEtherType", "1.3.6.1.4.1.868.2.3.1.3.1.1.83",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortLocStatsIndex = new MibTableDef(
			"sfbrm100PortLocStatsIndex", "1.3.6.1.4.1.868.2.3.1.3.2.1.1",
			org.snmp4j.smi.Integer32.class, null, false, false);
	public static final MibDef sfbrm100PortRmtStatsIndex = new MibTableDef(
			"sfbrm100PortRmtStatsIndex", "1.3.6.1.4.1.868.2.3.1.3.2.1.2",
			org.snmp4j.smi.Integer32.class, null, false, false);

}
