/*
 * Maps one row of the ccscf100 SNMP table onto a JPA entity that extends MCard, with each field
 * tagged by its short column oid. Compared with the other card classes it adds copper-side state,
 * AIS, loopback, line buildout and E3/DS3 columns. It also exposes ConfigMode through an MCard
 * override. Because those columns come first, the connector columns move to 16 and 17. The model
 * methods combine both connector types and the revision through CpsConnector and AppUtils, so
 * ConnA, ConnB and MRevision must be set before either is called.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.13.1", oidType = 1, desc = "ccscf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.13", description = "ccscf100Id")
public class MCcscf100 extends MCard {
    private static final Log log = LogFactory.getLog(MCcscf100.class);

    /**
     * Hands the identifier to MCard. The empty constructor that follows is the one JPA uses when
     * it loads the entity.
     */
    public MCcscf100(String id) {
        super(id);
    }

    public  MCcscf100(){}

    /**
     * The first six columns (index, slot, groups, revision, config match, serial number) match the
     * layout the double-wide cards use. Only their oid prefixes differ.
     */
    @SNMP(oid = "1", desc = "ccscf100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid = "2", desc = "ccscf100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid = "3", desc = "ccscf100Groups")
    private String Groups;
    @SNMP(oid = "4", desc = "ccscf100MRevision")
    private Integer MRevision;
    @SNMP(oid = "5", desc = "ccscf100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid = "6", desc = "ccscf100SerialNumber")
    private Integer SerialNumber;
    /**
     * ConfigMode takes column 7, which shifts every later column one place compared with cards
     * that lack it.
     */
    @SNMP(oid = "7", desc = "ccscf100ConfigMode")
    private Integer ConfigMode;
    @SNMP(oid = "8", desc = "ccscf100FiberLink")
    private Integer FiberLink;
    @SNMP(oid = "9", desc = "ccscf100CopperLink")
    private Integer CopperLink;
    @SNMP(oid = "10", desc = "ccscf100AISFiber")
    private Integer AISFiber;
    @SNMP(oid = "11", desc = "ccscf100AISCopper")
    private Integer AISCopper;
    @SNMP(oid = "12", desc = "ccscf100DS3LineBuildout")
    private Integer DS3LineBuildout;
    @SNMP(oid = "13", desc = "ccscf100E3DS3")
    private Integer E3DS3;
    @SNMP(oid = "14", desc = "ccscf100CopperLoopback")
    private Integer CopperLoopback;
    @SNMP(oid = "15", desc = "ccscf100FiberLoopback")
    private Integer FiberLoopback;
    @SNMP(oid = "16", desc = "ccscf100ConnA")
    private Integer ConnA;
    @SNMP(oid = "17", desc = "ccscf100ConnB")
    private Integer ConnB;
    @SNMP(oid = "18", desc = "ccscf100CacheClean")
    private Integer CacheClean;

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

    /**
     * Overrides an MCard getter, so code that works with MCard can read the mode without knowing
     * this subclass.
     */
    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer fiberLink) {
        FiberLink = fiberLink;
    }

    public Integer getCopperLink() {
        return CopperLink;
    }

    public void setCopperLink(Integer copperLink) {
        CopperLink = copperLink;
    }

    public Integer getAISFiber() {
        return AISFiber;
    }

    public void setAISFiber(Integer fiber) {
        AISFiber = fiber;
    }

    public Integer getAISCopper() {
        return AISCopper;
    }

    public void setAISCopper(Integer copper) {
        AISCopper = copper;
    }

    public Integer getDS3LineBuildout() {
        return DS3LineBuildout;
    }

    public void setDS3LineBuildout(Integer lineBuildout) {
        DS3LineBuildout = lineBuildout;
    }

    public Integer getE3DS3() {
        return E3DS3;
    }

    public void setE3DS3(Integer e3ds3) {
        E3DS3 = e3ds3;
    }

    public Integer getCopperLoopback() {
        return CopperLoopback;
    }

    public void setCopperLoopback(Integer copperLoopback) {
        CopperLoopback = copperLoopback;
    }

    public Integer getFiberLoopback() {
        return FiberLoopback;
    }

    public void setFiberLoopback(Integer fiberLoopback) {
        FiberLoopback = fiberLoopback;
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

    /**
     * This class declares no isDoubleWide override, so MCard's own answer applies to this card.
     */
    public Integer getCacheClean() {
        return CacheClean;
    }

    public void setCacheClean(Integer cacheClean) {
        CacheClean = cacheClean;
    }

    /**
     * Resolves ConnB and ConnA to connector types through CpsConnector, in that order, turns each
     * to text with String.valueOf, and passes them with getModel() and the revision text to
     * AppUtils.getDeviceModel. A null ConnA, ConnB or MRevision makes toString throw
     * NullPointerException.
     */
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(getModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }
    /**
     * Identical to getFullModel apart from the first argument, which is getShortModel() rather
     * than getModel().
     */
    @Override
    public String getLongModel(){
        return AppUtils.getDeviceModel(getShortModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }
}
