/*
 * Maps one row of the captf100 SNMP table onto a JPA entity that extends MCard. Each field carries
 * the short column oid its value belongs to. The getters marked @Override answer MCard's questions
 * about index, groups, revision, config match and serial number. The two model methods read ConnA,
 * ConnB and MRevision and combine them through CpsConnector and AppUtils into a model string.
 */
package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.20.1", oidType = 1, desc = "captf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.20", description = "captf100Id")
public class MCaptf100 extends MCard {
    private static final Log log = LogFactory.getLog(MCaptf100.class);

    /**
     * Hands the identifier to MCard. The no-argument constructor below is the one JPA needs to
     * instantiate the entity when loading it.
     */
    public MCaptf100(String id) {
        super(id);
    }

    public  MCaptf100(){}

    /**
     * Groups is the only String column. Every other column is a nullable Integer, so a column that
     * was never set reads as null, not 0.
     */
    @SNMP(oid = "1", desc = "captf100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid = "2", desc = "captf100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid = "3", desc = "captf100Groups")
    private String Groups;
    @SNMP(oid = "4", desc = "captf100MRevision")
    private Integer MRevision;
    @SNMP(oid = "5", desc = "captf100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid = "6", desc = "captf100SerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "7", desc = "captf100FiberLink")
    private Integer FiberLink;
    @SNMP(oid = "8", desc = "captf100InUse")
    private Integer InUse;
    @SNMP(oid = "9", desc = "captf100Fault")
    private Integer Fault;
    @SNMP(oid = "10", desc = "captf100ConnA")
    private Integer ConnA;
    @SNMP(oid = "11", desc = "captf100ConnB")
    private Integer ConnB;
    @SNMP(oid = "12", desc = "captf100FirmwareRev")
    private Integer FirmwareRev;
    @SNMP(oid = "13", desc = "captf100CacheClean")
    private Integer CacheClean;
    @SNMP(oid = "14", desc = "captf100Emulates")
    private Integer Emulates;


    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    public void setBiaIndex(Integer biaIndex) {
        BiaIndex = biaIndex;
    }

    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    public void setSlotIndex(Integer slotIndex) {
        SlotIndex = slotIndex;
    }

    @Override
    public String getGroups() {
        return Groups;
    }

    @Override
    public void setGroups(String groups) {
        Groups = groups;
    }

    @Override
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        MRevision = revision;
    }

    @Override
    public Integer getCfgMatch() {
        return CfgMatch;
    }

    public void setCfgMatch(Integer cfgMatch) {
        CfgMatch = cfgMatch;
    }

    @Override
    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer fiberLink) {
        FiberLink = fiberLink;
    }

    public Integer getInUse() {
        return InUse;
    }

    public void setInUse(Integer inUse) {
        InUse = inUse;
    }

    public Integer getFault() {
        return Fault;
    }

    public void setFault(Integer fault) {
        Fault = fault;
    }

    public Integer getConnA() {
        return ConnA;
    }

    public void setConnA(Integer connA) {
        ConnA = connA;
    }

    public Integer getConnB() {
        return ConnB;
    }

    public void setConnB(Integer connB) {
        ConnB = connB;
    }

    public Integer getFirmwareRev() {
        return FirmwareRev;
    }

    public void setFirmwareRev(Integer firmwareRev) {
        FirmwareRev = firmwareRev;
    }

    public Integer getCacheClean() {
        return CacheClean;
    }

    public void setCacheClean(Integer cacheClean) {
        CacheClean = cacheClean;
    }

    public Integer getEmulates() {
        return Emulates;
    }

    public void setEmulates(Integer emulates) {
        Emulates = emulates;
    }

    /**
     * Returns true unconditionally, replacing MCard's answer for this card type.
     */
    @Override
    public boolean isDoubleWide(){
        return true;
    }

    /**
     * Passes getModel(), then the connector type looked up for ConnB, then the one for ConnA, then
     * MRevision as text to AppUtils.getDeviceModel. B therefore comes before A in the argument
     * order. With MRevision 3 the last argument is "3". ConnB, ConnA and MRevision must all be
     * non-null, because calling toString on a null Integer throws NullPointerException.
     */
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(getModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }
    /**
     * Builds the same string as getFullModel, except that getShortModel() replaces getModel() as
     * the first argument. The two results differ only in the base model name.
     */
    @Override
    public String getLongModel(){
        return AppUtils.getDeviceModel(getShortModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }
}
