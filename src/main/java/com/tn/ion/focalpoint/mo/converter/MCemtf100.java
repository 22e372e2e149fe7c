/*
 * Maps one row of the cemtf100 SNMP table onto a JPA entity that extends MCard, with eleven
 * fields, each tagged by its short column oid. Its layout follows the double-wide cards, with
 * OffHook in place of InUse, and it has no firmware or cache columns. The class reports itself as
 * double-wide, and it builds model strings from ConnB, ConnA and MRevision through CpsConnector
 * and AppUtils.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.19.1", oidType = 1, desc = "cemtf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.19", description = "cemtf100Id")
public class MCemtf100 extends MCard {
    private static final Log log = LogFactory.getLog(MCemtf100.class);

    /**
     * Hands the identifier to MCard. The empty constructor below is the one JPA requires to create
     * the entity when reading it back.
     */
    public MCemtf100(String id) {
        super(id);
    }

    public  MCemtf100(){}

    @SNMP(oid = "1", desc = "cemtf100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid = "2", desc = "cemtf100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid = "3", desc = "cemtf100Groups")
    private String Groups;
    @SNMP(oid = "4", desc = "cemtf100MRevision")
    private Integer MRevision;
    @SNMP(oid = "5", desc = "cemtf100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid = "6", desc = "cemtf100SerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "7", desc = "cemtf100FiberLink")
    private Integer FiberLink;
    /**
     * OffHook and Fault, columns 8 and 9, come before the connector columns, so ConnA and ConnB
     * sit at 10 and 11.
     */
    @SNMP(oid = "8", desc = "cemtf100OffHook")
    private Integer OffHook;
    @SNMP(oid = "9", desc = "cemtf100Fault")
    private Integer Fault;
    @SNMP(oid = "10", desc = "cemtf100ConnA")
    private Integer ConnA;
    @SNMP(oid = "11", desc = "cemtf100ConnB")
    private Integer ConnB;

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

    public Integer getOffHook() {
        return OffHook;
    }

    public void setOffHook(Integer offHook) {
        OffHook = offHook;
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

    /**
     * Always returns true, overriding MCard's answer for this card.
     */
    @Override
    public boolean isDoubleWide(){
        return true;
    }

    /**
     * Passes getModel(), the CpsConnector type for ConnB, then for ConnA, and the revision text to
     * AppUtils.getDeviceModel, with B ahead of A. Each of ConnB, ConnA and MRevision must be
     * non-null, since toString on a null Integer throws NullPointerException.
     */
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(getModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }
    /**
     * Same arguments as getFullModel, except that getShortModel() is the first.
     */
    @Override
    public String getLongModel(){
        return AppUtils.getDeviceModel(getShortModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
                String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
    }

}
