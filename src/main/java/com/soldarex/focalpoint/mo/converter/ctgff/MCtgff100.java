/*
 * Models one slot-indexed device as a JPA entity. Each scalar field is tagged with an SNMP column
 * number relative to the table OID declared on the class, so one field holds one column of the
 * device's row. Two child entities, for sides A and B, hang off it through one-to-one relations.
 * The children own those relations through their parent field, and persistence operations cascade
 * from this entity to both. The two model strings are built on demand from the stored model text,
 * both connector codes and the revision, so those three column values must be filled before either
 * model method is called.
 */
package com.soldarex.focalpoint.mo.converter.ctgff;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every relative oid on a field below is numbered under this class-level table OID. PCtgff100ADmi
 * declares the same table OID and uses columns 44–60 and 79. This class uses 1–43 and 78, so the
 * two classes do not overlap each other.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.37.1", oidType = 1, desc = "ctgff100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.37", description = "ctgff100Id")

public class MCtgff100 extends MCard {

    private static final Log LOG = LogFactory.getLog(MCtgff100.class);

    /**
     * Hands the name to the MCard constructor. Every column field and both children start null, so
     * the children must be attached separately.
     */
    public MCtgff100(String name){
        super(name);
    }

    /**
     * No-argument constructor that JPA needs to build the entity when loading rows. It leaves
     * every field null.
     */
    public MCtgff100(){

    }

    /**
     * This is the inverse side of the relation, because the foreign key lives in
     * PCtgff100ADmi.parent. Setting only dmiA here does not persist the link: the child's parent
     * must also point back to this object. CascadeType.ALL makes persist, merge, remove, refresh
     * and detach of this entity flow on to the child.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCtgff100ADmi dmiA;
    public PCtgff100ADmi getDmiA() { return this.dmiA; }
    public void setDmiA(PCtgff100ADmi dmi) { this.dmiA = dmi; }

    /**
     * Same rule as dmiA for side B. The B entity's field named parent holds the link, and
     * operations cascade from this entity to it.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCtgff100BDmi dmiB;
    public PCtgff100BDmi getDmiB() { return this.dmiB; }
    public void setDmiB(PCtgff100BDmi dmi) { this.dmiB = dmi; }

    @SNMP(oid = "1", desc = "ctgff100BiaIndex")
    private Integer BiaIndex;
    @Override
    public Integer getBiaIndex() { return BiaIndex; }
    public void setBiaIndex(Integer biaIndex) { BiaIndex = biaIndex; }

    @SNMP(oid = "2", desc = "ctgff100SlotIndex")
    private Integer SlotIndex;
    @Override
    public Integer getSlotIndex() { return SlotIndex; }
    public void setSlotIndex(Integer slotIndex) { SlotIndex = slotIndex; }

    /**
     * Groups is the only String column. It is also the only one whose setter is an override as
     * well as its getter.
     */
    @SNMP(oid = "3", desc = "ctgff100Groups")
    private String Groups;
    @Override
    public String getGroups(){ return this.Groups; }
    @Override
    public void setGroups(String groups){ this.Groups = groups; }

    /**
     * MRevision is passed as text to both model methods through toString(), so it must be non-null
     * before either is called.
     */
    @SNMP(oid = "4", desc = "ctgff100MRevision")
    private Integer MRevision;
    @Override
    public Integer getMRevision() { return MRevision; }
    public void setMRevision(Integer revision) { MRevision = revision; }

    @SNMP(oid = "5", desc = "ctgff100CfgMatch")
    private Integer CfgMatch;
    @Override
    public Integer getCfgMatch() { return CfgMatch; }
    public void setCfgMatch(Integer cfgMatch) { CfgMatch = cfgMatch; }

    /**
     * ConnA and ConnB are turned into text and mapped through CpsConnector.getConnectorType when a
     * model string is built. Both must be non-null at that point.
     */
    @SNMP(oid = "6", desc = "ctgff100ConnA")
    private Integer ConnA;
    public Integer getConnA() { return ConnA; }
    public void setConnA(Integer connA) { ConnA = connA; }

    @SNMP(oid = "7", desc = "ctgff100ConnB")
    private Integer ConnB;
    public Integer getConnB() { return ConnB; }
    public void setConnB(Integer connB) { ConnB = connB; }

    @SNMP(oid = "8", desc = "ctgff100SerialNumber")
    private Integer SerialNumber;
    @Override
    public Integer getSerialNumber() { return SerialNumber; }
    public void setSerialNumber(Integer serialNumber) { SerialNumber = serialNumber; }

    @SNMP(oid = "9", desc = "ctgff100Port1Link")
    private Integer Link1;
    public Integer getLink1() { return Link1; }
    public void setLink1(Integer link) { Link1 = link; }

    @SNMP(oid = "10", desc = "ctgff100Port2Link")
    private Integer Link2;
    public Integer getLink2() { return Link2; }
    public void setLink2(Integer link) { Link2 = link; }

    @SNMP(oid = "11", desc = "ctgff100Enabled")
    private Integer Enabled;
    public Integer getEnabled() { return Enabled; }
    public void setEnabled(Integer enabled) { Enabled = enabled; }

    @SNMP(oid = "12", desc = "ctgff100Port1LoopBack")
    private Integer Port1LoopBack;
    public Integer getPort1LoopBack() { return Port1LoopBack; }
    public void setPort1LoopBack(Integer port1LoopBack) { Port1LoopBack = port1LoopBack; }

    @SNMP(oid = "13", desc = "ctgff100Port2LoopBack")
    private Integer Port2LoopBack;
    public Integer getPort2LoopBack() { return Port2LoopBack; }
    public void setPort2LoopBack(Integer port2LoopBack) { Port2LoopBack = port2LoopBack; }

    /**
     * For the columns from 14 through 42 and for 78, only the getter sits beside the field. The
     * matching setters are grouped after getLongModel near the end of the class.
     */
    @SNMP(oid = "14", desc = "ctgff100Port1Fault")
    private Integer Port1Fault;
    public Integer getPort1Fault() {
        return Port1Fault;
    }

    @SNMP(oid = "15", desc = "ctgff100Port2Fault")
    private Integer Port2Fault;
    public Integer getPort2Fault() {
        return Port2Fault;
    }

    @SNMP(oid = "16", desc = "ctgff100ColdStart")
    private Integer ColdStart;
    public Integer getColdStart() { return ColdStart; }

    @SNMP(oid = "17", desc = "ctgff100ConfigMode")
    private Integer ConfigMode;
    @Override
    public Integer getConfigMode() { return ConfigMode; }
    public void setConfigMode(Integer configMode) { ConfigMode = configMode; }

    @SNMP(oid = "18", desc = "ctgff100LinkPassthrough")
    private Integer LinkPassthrough;
    public Integer getLinkPassthrough() { return LinkPassthrough; }
    public void setLinkPassthrough(Integer linkPassthrough) {LinkPassthrough = linkPassthrough;}

    @SNMP(oid = "19", desc = "ctgff100Port1Mode")
    private Integer Port1Mode;
    public Integer getPort1Mode() {
        return Port1Mode;
    }

    @SNMP(oid = "20", desc = "ctgff100Port2Mode")
    private Integer Port2Mode;
    public Integer getPort2Mode() {
        return Port2Mode;
    }

    @SNMP(oid = "21", desc = "ctgff100RxXGXSP1")
    private Integer RxXGXSP1;
    public Integer getRxXGXSP1() {
        return RxXGXSP1;
    }

    @SNMP(oid = "22", desc = "ctgff100Rx1GLnkP1")
    private Integer Rx1GLnkP1;
    public Integer getRx1GLnkP1() {
        return Rx1GLnkP1;
    }

    @SNMP(oid = "23", desc = "ctgff100RxPCSP1")
    private Integer RxPCSP1;
    public Integer getRxPCSP1() { return RxPCSP1; }

    @SNMP(oid = "24", desc = "ctgff100RxPMDP1")
    private Integer RxPMDP1;
    public Integer getRxPMDP1() {
        return RxPMDP1;
    }

    @SNMP(oid = "25", desc = "ctgff100RxMODP1")
    private Integer RxMODP1;
    public Integer getRxMODP1() {
        return RxMODP1;
    }

    @SNMP(oid = "26", desc = "ctgff100TxXGXSP1")
    private Integer TxXGXSP1;

    public Integer getTxXGXSP1() {
        return TxXGXSP1;
    }

    @SNMP(oid = "27", desc = "ctgff100TxPCSP1")
    private Integer TxPCSP1;
    public Integer getTxPCSP1() {
        return TxPCSP1;
    }

    @SNMP(oid = "28", desc = "ctgff100TxPMDP1")
    private Integer TxPMDP1;
    public Integer getTxPMDP1() {
        return TxPMDP1;
    }

    @SNMP(oid = "29", desc = "ctgff100TxOPTP1")
    private Integer TxOPTP1;
    public Integer getTxOPTP1() {
        return TxOPTP1;
    }

    @SNMP(oid = "30", desc = "ctgff100RxXGXSP2")
    private Integer RxXGXSP2;
    public Integer getRxXGXSP2() {
        return RxXGXSP2;
    }

    @SNMP(oid = "31", desc = "ctgff100Rx1GLnkP2")
    private Integer Rx1GLnkP2;
    public Integer getRx1GLnkP2() {
        return Rx1GLnkP2;
    }

    @SNMP(oid = "32", desc = "ctgff100RxPCSP2")
    private Integer RxPCSP2;
    public Integer getRxPCSP2() {
        return RxPCSP2;
    }

    @SNMP(oid = "33", desc = "ctgff100RxPMDP2")
    private Integer RxPMDP2;
    public Integer getRxPMDP2() {
        return RxPMDP2;
    }

    @SNMP(oid = "34", desc = "ctgff100RxMODP2")
    private Integer RxMODP2;
    public Integer getRxMODP2() {
        return RxMODP2;
    }

    @SNMP(oid = "35", desc = "ctgff100TxXGXSP2")
    private Integer TxXGXSP2;
    public Integer getTxXGXSP2() {
        return TxXGXSP2;
    }

    @SNMP(oid = "36", desc = "ctgff100TxPCSP2")
    private Integer TxPCSP2;
    public Integer getTxPCSP2() {
        return TxPCSP2;
    }

    @SNMP(oid = "37", desc = "ctgff100TxPMDP2")
    private Integer TxPMDP2;
    public Integer getTxPMDP2() {
        return TxPMDP2;
    }

    @SNMP(oid = "38", desc = "ctgff100TxOPTP2")
    private Integer TxOPTP2;
    public Integer getTxOPTP2() {
        return TxOPTP2;
    }

    @SNMP(oid = "39", desc = "ctgff100EEPROMp1")
    private Integer EEPROMp1;
    public Integer getEEPROMp1() {
        return EEPROMp1;
    }

    @SNMP(oid = "40", desc = "ctgff100EEPROMp2")
    private Integer EEPROMp2;
    public Integer getEEPROMp2() {
        return EEPROMp2;
    }

    @SNMP(oid = "41", desc = "ctgff100DMIp1")
    private Integer DMIp1;
    public Integer getDMIp1() {
        return DMIp1;
    }

    @SNMP(oid = "42", desc = "ctgff100DMIp2")
    private Integer DMIp2;
    public Integer getDMIp2() {
        return DMIp2;
    }

    /**
     * CacheClean is the last of the contiguous columns 1–43. Numbering then jumps to 78 for
     * FirmwareRev, because 44–60 and 79 are taken by the A-side child.
     */
    @SNMP(oid = "43", desc = "ctgff100CacheClean")
    private Integer CacheClean;
    public Integer getCacheClean() {
        return CacheClean;
    }
    public void setCacheClean(Integer cacheClean) {
        CacheClean = cacheClean;
    }

    /**
     * Column 78 is out of sequence with the others in this class. When adding a column, check both
     * this class and PCtgff100ADmi for numbers already in use.
     */
    @SNMP(oid = "78", desc = "ctgff100FirmwareRev")
    private Integer FirmwareRev;
    public Integer getFirmwareRev() {
        return FirmwareRev;
    }

    /**
     * Both overrides return fixed answers that depend on no column value. Width and port style
     * therefore never change with what is stored in this entity.
     */
    @Override
    public boolean isDoubleWide() { return true; }

    @Override
    public int getPortStyle() { return PORT_STYLE_MULTIPLE; }

    /**
     * Passes four values to AppUtils.getDeviceModel in this order: MCard's getModel(), the
     * connector type for ConnB, the connector type for ConnA, and the revision text. Each
     * connector type comes from CpsConnector.getConnectorType applied to the Integer's decimal
     * string, then is wrapped in String.valueOf. For example, with ConnA=3, ConnB=5 and
     * MRevision=2, the lookups run on "5" then "3", and "2" is passed last. A null in ConnB, ConnA
     * or MRevision throws NullPointerException.
     */
    @Override
    public String getFullModel()
    {
        return AppUtils.getDeviceModel(getModel(),
                String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }

    /**
     * Uses the same assembly and argument order as getFullModel but starts from getShortModel().
     * The two strings differ only in their base model text, and the same three non-null
     * preconditions apply.
     */
    @Override
    public String getLongModel()
    {
        return AppUtils.getDeviceModel(getShortModel(),
                String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
                getMRevision().toString());
    }

    /**
     * The setters from here to the end fill the columns whose getters appear earlier. Each simply
     * assigns the given value, null included, with no range check.
     */
    public void setTxXGXSP1(Integer txXGTSP1) {
        this.TxXGXSP1 = txXGTSP1;
    }

    public void setTxXGXSP2(Integer txXGTSP2) {
        this.TxXGXSP2 = txXGTSP2;
    }

    public void setPort1Fault(Integer port1Fault) {
        Port1Fault = port1Fault;
    }

    public void setPort2Fault(Integer port2Fault) {
        Port2Fault = port2Fault;
    }

    public void setColdStart(Integer coldStart) {
        ColdStart = coldStart;
    }

    public void setPort1Mode(Integer port1Mode) {
        Port1Mode = port1Mode;
    }

    public void setPort2Mode(Integer port2Mode) {
        Port2Mode = port2Mode;
    }

    public void setRxXGXSP1(Integer rxXGXSP1) {
        RxXGXSP1 = rxXGXSP1;
    }

    public void setRx1GLnkP1(Integer rx1gLnkP1) {
        Rx1GLnkP1 = rx1gLnkP1;
    }

    public void setRxPCSP1(Integer rxPCSP1) {
        RxPCSP1 = rxPCSP1;
    }

    public void setRxPMDP1(Integer rxPMDP1) {
        RxPMDP1 = rxPMDP1;
    }

    public void setRxMODP1(Integer rxMODP1) {
        RxMODP1 = rxMODP1;
    }

    public void setTxPCSP1(Integer txPCSP1) {
        TxPCSP1 = txPCSP1;
    }

    public void setTxPMDP1(Integer txPMDP1) {
        TxPMDP1 = txPMDP1;
    }

    public void setTxOPTP1(Integer txOPTP1) {
        TxOPTP1 = txOPTP1;
    }

    public void setRxXGXSP2(Integer rxXGXSP2) {
        RxXGXSP2 = rxXGXSP2;
    }

    public void setRx1GLnkP2(Integer rx1gLnkP2) {
        Rx1GLnkP2 = rx1gLnkP2;
    }

    public void setRxPCSP2(Integer rxPCSP2) { RxPCSP2 = rxPCSP2; }

    public void setRxPMDP2(Integer rxPMDP2) {
        RxPMDP2 = rxPMDP2;
    }

    public void setRxMODP2(Integer rxMODP2) {
        RxMODP2 = rxMODP2;
    }

    public void setTxPCSP2(Integer txPCSP2) {
        TxPCSP2 = txPCSP2;
    }

    public void setTxPMDP2(Integer txPMDP2) {
        TxPMDP2 = txPMDP2;
    }

    public void setTxOPTP2(Integer txOPTP2) {
        TxOPTP2 = txOPTP2;
    }

    public void setEEPROMp1(Integer eEPROMp1) {
        EEPROMp1 = eEPROMp1;
    }

    public void setEEPROMp2(Integer eEPROMp2) {
        EEPROMp2 = eEPROMp2;
    }

    public void setDMIp1(Integer dMIp1) {
        DMIp1 = dMIp1;
    }

    public void setDMIp2(Integer dMIp2) {
        DMIp2 = dMIp2;
    }

    public void setFirmwareRev(Integer firmwareRev) {
        FirmwareRev = firmwareRev;
    }

}
