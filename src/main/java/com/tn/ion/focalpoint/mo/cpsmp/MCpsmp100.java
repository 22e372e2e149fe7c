/*
 * Holds one persisted row of SNMP-readable power-card attributes. Each private field is tagged
 * with an @SNMP oid and description, and its getter and setter do nothing but read or write that
 * field. Getters marked @Override, and setGroups, replace methods declared by MPowerCard, so code
 * typed against that superclass reads the index, slot, groups, revision, config-match, serial and
 * config-mode values from these fields. @Entity and @Table map the class to a JPA table, and JPA
 * builds instances through the no-argument constructor before filling the fields.
 */
package com.tn.ion.focalpoint.mo.cpsmp;

import com.tn.ion.focalpoint.mo.MPowerCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Field oids in this class are the short strings '1' to '16', in declaration order, set against
 * the full table oid on the class itself; the TNProductID annotation holds a second, different oid
 * string.
 */
@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.6.1",
    oidType = 1,
    desc="cpsmp100Table"
)
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.6", description="cpsmp100Id")
public class MCpsmp100 extends MPowerCard {
    private static final Log log = LogFactory
            .getLog(MCpsmp100.class);

    /**
     * Passes the name on to MPowerCard's constructor; every field declared here starts null.
     */
    public MCpsmp100(String name) {
        super(name);
    }

    public MCpsmp100() {
    }

    /**
     * Like every Integer field here, BiaIndex is null until set, and a caller that unboxes a
     * getter result to int gets a NullPointerException in that case.
     */
    @SNMP(oid="1", desc="cpsmp100BiaIndex")
    private Integer BiaIndex;

    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer biaIndex) {
        BiaIndex = biaIndex;
    }

    @SNMP(oid="2", desc="cpsmp100SlotIndex")
    private Integer SlotIndex;

    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    public void setSlotIndex(Integer slotIndex) {
        SlotIndex = slotIndex;
    }

    @SNMP(oid="3", desc="cpsmp100Groups")
    private String Groups;

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String groups) {
        Groups = groups;
    }

    @SNMP(oid="4", desc="cpsmp100MRevision")
    private Integer MRevision;

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        MRevision = revision;
    }

    @SNMP(oid="5", desc="cpsmp100CfgMatch")
    private Integer CfgMatch;

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer cfgMatch) {
        CfgMatch = cfgMatch;
    }

    @SNMP(oid="6", desc="cpsmp100SerialNumber")
    private Integer SerialNumber;

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    @SNMP(oid="7", desc="cpsmp100Mode")
    private Integer Mode;

    public Integer getMode() {
        return Mode;
    }

    public void setMode(Integer mode) {
        Mode = mode;
    }

    @SNMP(oid="8", desc="cpsmp100ConfigMode")
    private Integer ConfigMode;
    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    @SNMP(oid="9", desc="cpsmp100RemoteFan")
    private Integer RemoteFan;

    public Integer getRemoteFan() {
        return RemoteFan;
    }

    public void setRemoteFan(Integer remoteFan) {
        RemoteFan = remoteFan;
    }

    @SNMP(oid="10", desc="cpsmp100PowerOK")
    private Integer PowerOK;

    public Integer getPowerOK() {
        return PowerOK;
    }

    public void setPowerOK(Integer powerOK) {
        PowerOK = powerOK;
    }

    @SNMP(oid="11", desc="cpsmp100InUse")
    private Integer InUse;

    public Integer getInUse() {
        return InUse;
    }

    public void setInUse(Integer inUse) {
        InUse = inUse;
    }

    @SNMP(oid="12", desc="cpsmp100ChassisPower")
    private Integer ChassisPower;

    public Integer getChassisPower() {
        return ChassisPower;
    }

    public void setChassisPower(Integer chassisPower) {
        ChassisPower = chassisPower;
    }

    @SNMP(oid="13", desc="cpsmp100ChassisTemp")
    private Integer ChassisTemp;
    
    public Integer getChassisTemp() {
        return ChassisTemp;
    }

    public void setChassisTemp(Integer chassisTemp) {
        ChassisTemp = chassisTemp;
    }

    @SNMP(oid="14", desc="cpsmp100RFanFault")
    private Integer RFanFault;

    public Integer getRFanFault() {
        return RFanFault;
    }

    public void setRFanFault(Integer fanFault) {
        RFanFault = fanFault;
    }

    @SNMP(oid="15", desc="cpsmp100LFanFault")
    private Integer LFanFault;

    public Integer getLFanFault() {
        return LFanFault;
    }

    public void setLFanFault(Integer fanFault) {
        LFanFault = fanFault;
    }

    @SNMP(oid="16", desc="cpsmp100SupplyType")
    private Integer SupplyType;

    public Integer getSupplyType() {
        return SupplyType;
    }

    public void setSupplyType(Integer supplyType) {
        SupplyType = supplyType;
    }
}
