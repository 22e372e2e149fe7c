package com.tn.refactoring.mib;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

public class MibTableDef extends MibDef {

	/*
	 * CEMTF100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.19.1
	 */
	public final static MibDef cemtf100BiaIndex = new MibTableDef("cemtf100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.1",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100SlotIndex = new MibTableDef("cemtf100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.2",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100Groups = new MibTableDef("cemtf100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.3",
			OctetString.class, null, false, false);
	public final static MibDef cemtf100MRevision = new MibTableDef("cemtf100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.4",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100CfgMatch = new MibTableDef("cemtf100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.5",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100SerialNumber = new MibTableDef("cemtf100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.19.1.6", Integer32.class, null, false, false);
	public final static MibDef cemtf100FiberLink = new MibTableDef("cemtf100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.19.1.7", Integer32.class, null, false, false);
	public final static MibDef cemtf100OffHook = new MibTableDef("cemtf100OffHook", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.8",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100Fault = new MibTableDef("cemtf100Fault", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.9",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100ConnA = new MibTableDef("cemtf100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.10",
			Integer32.class, null, false, false);
	public final static MibDef cemtf100ConnB = new MibTableDef("cemtf100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.19.1.11",
			Integer32.class, null, false, false);

	/*
	 * CAPTF100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.20.1
	 */
	public final static MibDef captf100BiaIndex = new MibTableDef("captf100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.1",
			Integer32.class, null, false, false);
	public final static MibDef captf100SlotIndex = new MibTableDef("captf100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.2",
			Integer32.class, null, false, false);
	public final static MibDef captf100Groups = new MibTableDef("captf100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.3",
			OctetString.class, null, false, false);
	public final static MibDef captf100MRevision = new MibTableDef("captf100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.4",
			Integer32.class, null, false, false);
	public final static MibDef captf100CfgMatch = new MibTableDef("captf100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.5",
			Integer32.class, null, false, false);
	public final static MibDef captf100SerialNumber = new MibTableDef("captf100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.6", Integer32.class, null, false, false);
	public final static MibDef captf100FiberLink = new MibTableDef("captf100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.7", Integer32.class, null, false, false);
	public final static MibDef captf100InUse = new MibTableDef("captf100InUse", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.8",
			Integer32.class, null, false, false);
	public final static MibDef captf100Fault = new MibTableDef("captf100Fault", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.9",
			Integer32.class, null, false, false);
	public final static MibDef captf100ConnA = new MibTableDef("captf100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.10",
			Integer32.class, null, false, false);
	public final static MibDef captf100ConnB = new MibTableDef("captf100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.11",
			Integer32.class, null, false, false);
	public final static MibDef captf100FirmwareRev = new MibTableDef("captf100FirmwareRev",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.12", Integer32.class, null, false, false);
	public final static MibDef captf100CacheClean = new MibTableDef("captf100CacheClean",
			"1.3.6.1.4.1.868.2.4.1.2.2.20.1.13", Integer32.class, null, false, false);
	public final static MibDef captf100Emulates = new MibTableDef("captf100Emulates", "1.3.6.1.4.1.868.2.4.1.2.2.20.1.14",
			Integer32.class, null, false, false);

	/*
	 * cfetf205 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.21.1
	 */
	public final static MibDef cfetf205BiaIndex = new MibTableDef("cfetf205BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.1",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205SlotIndex = new MibTableDef("cfetf205SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.2",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205Groups = new MibTableDef("cfetf205Groups", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.3",
			OctetString.class, null, false, false);
	public final static MibDef cfetf205MRevision = new MibTableDef("cfetf205MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.4",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205CfgMatch = new MibTableDef("cfetf205CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.5",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205SerialNumber = new MibTableDef("cfetf205SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.6", Integer32.class, null, false, false);
	public final static MibDef cfetf205ConnA = new MibTableDef("cfetf205ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.7",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205ConnB = new MibTableDef("cfetf205ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.8",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205TPLink = new MibTableDef("cfetf205TPLink", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.9",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205FiberLink = new MibTableDef("cfetf205FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.10", Integer32.class, null, false, false);
	public final static MibDef cfetf205Fault = new MibTableDef("cfetf205Fault", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.11",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205FastLinkPulse = new MibTableDef("cfetf205FastLinkPulse",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.12", Integer32.class, null, false, false);
	public final static MibDef cfetf205Enabled = new MibTableDef("cfetf205Enabled", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.13",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205Pause = new MibTableDef("cfetf205Pause", "1.3.6.1.4.1.868.2.4.1.2.2.21.1.14",
			Integer32.class, null, false, false);
	public final static MibDef cfetf205LinkPassthrough = new MibTableDef("cfetf205LinkPassthrough",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.15", Integer32.class, null, false, false);
	public final static MibDef cfetf205AutoCross = new MibTableDef("cfetf205AutoCross",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.16", Integer32.class, null, false, false);
	public final static MibDef cfetf205TPActivity = new MibTableDef("cfetf205TPActivity",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.17", Integer32.class, null, false, false);
	public final static MibDef cfetf205FiberActivity = new MibTableDef("cfetf205FiberActivity",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.18", Integer32.class, null, false, false);
	public final static MibDef cfetf205ConfigMode = new MibTableDef("cfetf205ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.19", Integer32.class, null, false, false);
	public final static MibDef cfetf205FarEndFault = new MibTableDef("cfetf205FarEndFault",
			"1.3.6.1.4.1.868.2.4.1.2.2.21.1.20", Integer32.class, null, false, false);

	/*
	 * Cbftf150 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.22.1
	 */
	public final static MibDef cbftf150SubDeviceIndex = new MibTableDef("cbftf150SubDeviceIndex",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.1", Integer32.class, null, false, false);
	public final static MibDef cbftf150BiaIndex = new MibTableDef("cbftf150BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.2",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150SlotIndex = new MibTableDef("cbftf150SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.3",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150Groups = new MibTableDef("cbftf150Groups", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.4",
			OctetString.class, null, false, false);
	public final static MibDef cbftf150MRevision = new MibTableDef("cbftf150MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.5",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150CfgMatch = new MibTableDef("cbftf150CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.6",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150SerialNumber = new MibTableDef("cbftf150SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.7", Integer32.class, null, false, false);
	public final static MibDef cbftf150ConfigMode = new MibTableDef("cbftf150ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.8", Integer32.class, null, false, false);
	public final static MibDef cbftf150FirmwareRevision = new MibTableDef("cbftf150FirmwareRevision",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.9", Integer32.class, null, false, false);
	public final static MibDef cbftf150FormFactor = new MibTableDef("cbftf150FormFactor",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.10", Integer32.class, null, false, false);
	public final static MibDef cbftf150AutoNegotTbl = new MibTableDef("cbftf150AutoNegotTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.11", Integer32.class, null, false, false);
	public final static MibDef cbftf150FullDuplexTbl = new MibTableDef("cbftf150FullDuplexTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.12", Integer32.class, null, false, false);
	public final static MibDef cbftf150100MbpsTbl = new MibTableDef("cbftf150100MbpsTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.13", Integer32.class, null, false, false);
	public final static MibDef cbftf150CrossTbl = new MibTableDef("cbftf150CrossTbl", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.14",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150FarEndFaultTbl = new MibTableDef("cbftf150FarEndFaultTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.15", Integer32.class, null, false, false);
	public final static MibDef cbftf150ConnectorTbl = new MibTableDef("cbftf150ConnectorTbl",
			"1.3.6.1.4.1.868.2.4.1.2.2.22.1.16", Integer32.class, null, false, false);
	public final static MibDef cbftf150LinkTbl = new MibTableDef("cbftf150LinkTbl", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.17",
			Integer32.class, null, false, false);
	public final static MibDef cbftf150PortCount = new MibTableDef("cbftf150PortCount", "1.3.6.1.4.1.868.2.4.1.2.2.22.1.18",
			Integer32.class, null, false, false);

	/*
	 * Cgfeb100 table, entries under 1.3.6.1.4.1.868.2.4.1.2.2.23.1
	 */
	public final static MibDef cgfeb100BiaIndex = new MibTableDef("cgfeb100BiaIndex", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.1",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100SlotIndex = new MibTableDef("cgfeb100SlotIndex", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.2",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100Groups = new MibTableDef("cgfeb100Groups", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.3",
			OctetString.class, null, false, false);
	public final static MibDef cgfeb100MRevision = new MibTableDef("cgfeb100MRevision", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.4",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100CfgMatch = new MibTableDef("cgfeb100CfgMatch", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.5",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100SerialNumber = new MibTableDef("cgfeb100SerialNumber",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.6", Integer32.class, null, false, false);
	public final static MibDef cgfeb100ConfigMode = new MibTableDef("cgfeb100ConfigMode",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.7", Integer32.class, null, false, false);
	public final static MibDef cgfeb100FirmwareRevision = new MibTableDef("cgfeb100FirmwareRevision",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.8", Integer32.class, null, false, false);
	public final static MibDef cgfeb100SelfTestFailed = new MibTableDef("cgfeb100SelfTestFailed",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.9", Integer32.class, null, false, false);
	public final static MibDef cgfeb100MonitorType = new MibTableDef("cgfeb100MonitorType",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.10", Integer32.class, null, false, false);
	public final static MibDef cgfeb100LinkPassthrough = new MibTableDef("cgfeb100LinkPassthrough",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.11", Integer32.class, null, false, false);
	public final static MibDef cgfeb100QosEnabled = new MibTableDef("cgfeb100QosEnabled",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.12", Integer32.class, null, false, false);
	public final static MibDef cgfeb100QosHPThreshold = new MibTableDef("cgfeb100QosHPThreshold",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.13", Integer32.class, null, false, false);
	public final static MibDef cgfeb100QosLqWeight = new MibTableDef("cgfeb100QosLqWeight",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.14", Integer32.class, null, false, false);
	public final static MibDef cgfeb100QosHqWeight = new MibTableDef("cgfeb100QosHqWeight",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.15", Integer32.class, null, false, false);
	public final static MibDef cgfeb100ConnA = new MibTableDef("cgfeb100ConnA", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.16",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLink = new MibTableDef("cgfeb100TPLink", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.17",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPSpeedCfg = new MibTableDef("cgfeb100TPSpeedCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.18", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPSpeedStat = new MibTableDef("cgfeb100TPSpeedStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.19", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPFullDuplexCfg = new MibTableDef("cgfeb100TPFullDuplexCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.20", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPFullDuplexStat = new MibTableDef("cgfeb100TPFullDuplexStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.21", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPCrossCfg = new MibTableDef("cgfeb100TPCrossCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.22", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPCrossStat = new MibTableDef("cgfeb100TPCrossStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.23", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAutoNegot = new MibTableDef("cgfeb100TPAutoNegot",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.24", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv10HDX = new MibTableDef("cgfeb100TPAdv10HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.25", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv10FDX = new MibTableDef("cgfeb100TPAdv10FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.26", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv100HDX = new MibTableDef("cgfeb100TPAdv100HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.27", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv100FDX = new MibTableDef("cgfeb100TPAdv100FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.28", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv1000HDX = new MibTableDef("cgfeb100TPAdv1000HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.29", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdv1000FDX = new MibTableDef("cgfeb100TPAdv1000FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.30", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdvPause = new MibTableDef("cgfeb100TPLpAdvPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.31", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv10HDX = new MibTableDef("cgfeb100TPLpAdv10HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.32", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv10FDX = new MibTableDef("cgfeb100TPLpAdv10FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.33", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv100HDX = new MibTableDef("cgfeb100TPLpAdv100HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.34", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv100FDX = new MibTableDef("cgfeb100TPLpAdv100FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.35", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv1000HDX = new MibTableDef("cgfeb100TPLpAdv1000HDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.36", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPLpAdv1000FDX = new MibTableDef("cgfeb100TPLpAdv1000FDX",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.37", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPAdvPause = new MibTableDef("cgfeb100TPAdvPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.38", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPQosPause = new MibTableDef("cgfeb100TPQosPause",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.39", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPSacCfg = new MibTableDef("cgfeb100TPSacCfg",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.40", Integer32.class, null, false, false);
	public final static MibDef cgfeb100TPSacStat = new MibTableDef("cgfeb100TPSacStat",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.41", Integer32.class, null, false, false);
	public final static MibDef cgfeb100ConnB = new MibTableDef("cgfeb100ConnB", "1.3.6.1.4.1.868.2.4.1.2.2.23.1.42",
			Integer32.class, null, false, false);
	public final static MibDef cgfeb100FiberLink = new MibTableDef("cgfeb100FiberLink",
			"1.3.6.1.4.1.868.2.4.1.2.2.23.1.43", Integer32.class, null, false, false);
}
