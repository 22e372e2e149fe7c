package com.tn.refactoring.mib;

import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

// MIB table definitions as public constants, each built from its object identifier, syntax type and flags.
public class MibTableDef extends MibDef {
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

}
