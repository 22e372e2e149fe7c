/*
 * Holds the remote-unit columns of a csdtf100 card, oids 25 through 41 of the same SNMP table as
 * MCsdtf100, as a separate persisted entity. It owns the one-to-one link through its parent field.
 * MCsdtf100 reads its ConfigMode to decide whether the remote unit is in hardware mode.
 */
package com.tn.ion.focalpoint.mo.converter.csdtf;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.9.1", oidType = 1, desc = "csdtf100Table")
public class PCsdtf100Rmt extends MObject {

    private static final Log log = LogFactory.getLog(PCsdtf100Rmt.class);

    /**
     * This is the owning side of the one-to-one: the join column stored with this entity records
     * the link, so the card's csdtf100Rmt field alone does not persist it.
     */
    @OneToOne
    @JoinColumn
    private MCsdtf100 parent;

    /**
     * These fields mirror 17 of the card's columns. There are no remote counterparts of BiaIndex,
     * SlotIndex, Groups, CfgMatch, T1E1, RmtSupported or RmtDetected.
     */
    @SNMP(oid = "25", desc = "csdtf100RmtMRevision")
    private Integer MRevision;

    @SNMP(oid = "26", desc = "csdtf100RmtSerialNumber")
    private Integer SerialNumber;

    @SNMP(oid = "27", desc = "csdtf100RmtConnA")
    private Integer ConnA;

    @SNMP(oid = "28", desc = "csdtf100RmtConnB")
    private Integer ConnB;

    @SNMP(oid = "29", desc = "csdtf100RmtCopperLink")
    private Integer CopperLink;

    @SNMP(oid = "30", desc = "csdtf100RmtFiberLink")
    private Integer FiberLink;

    @SNMP(oid = "31", desc = "csdtf100RmtFault")
    private Integer Fault;

    @SNMP(oid = "32", desc = "csdtf100RmtTAOSFiber")
    private Integer TAOSFiber;

    @SNMP(oid = "33", desc = "csdtf100RmtTAOSCopper")
    private Integer TAOSCopper;

    @SNMP(oid = "34", desc = "csdtf100RmtAISFiber")
    private Integer AISFiber;

    @SNMP(oid = "35", desc = "csdtf100RmtAISCopper")
    private Integer AISCopper;

    @SNMP(oid = "36", desc = "csdtf100RmtCopperLoopback")
    private Integer CopperLoopback;

    @SNMP(oid = "37", desc = "csdtf100RmtCopperLongHaul")
    private Integer CopperLongHaul;

    /**
     * Read by MCsdtf100.isRmtHardwareMode, which compares it with the hardware-mode constant.
     */
    @SNMP(oid = "38", desc = "csdtf100RmtConfigMode")
    private Integer ConfigMode;

    @SNMP(oid = "39", desc = "csdtf100RmtTPCoax")
    private Integer TPCoax;

    @SNMP(oid = "40", desc = "csdtf100RmtCopperLineBuildout")
    private Integer CopperLineBuildout;

    @SNMP(oid = "41", desc = "csdtf100RmtFiberLoopback")
    private Integer FiberLoopback;

    /**
     * JPA uses this no-argument constructor. It leaves parent null until setParent is called.
     */
    public PCsdtf100Rmt() {
    }

    /**
     * Sets only this owning side and does not update the card's csdtf100Rmt field. Callers that
     * navigate from the card in memory must set that field too.
     */
    public PCsdtf100Rmt(MCsdtf100 cgfeb100) {
        this.parent = cgfeb100;
    }

    /**
     * Returns the card this remote unit belongs to, or null before a parent is assigned.
     */
    @Override
    public MCsdtf100 getParent() {
        return parent;
    }

    /**
     * Replacing the parent moves the stored join column to the new card when the entity is next
     * written.
     */
    public void setParent(MCsdtf100 parent) {
        this.parent = parent;
    }

    /**
     * This is the remote revision; the card's model strings use the card's own MRevision, not this
     * value.
     */
    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer revision) {
        MRevision = revision;
    }

    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * The card's model strings read the card's ConnA and ConnB, so these remote connector values
     * do not feed them.
     */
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

    public Integer getCopperLink() {
        return CopperLink;
    }

    public void setCopperLink(Integer copperLink) {
        CopperLink = copperLink;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer fiberLink) {
        FiberLink = fiberLink;
    }

    public Integer getFault() {
        return Fault;
    }

    public void setFault(Integer fault) {
        Fault = fault;
    }

    public Integer getTAOSFiber() {
        return TAOSFiber;
    }

    public void setTAOSFiber(Integer fiber) {
        TAOSFiber = fiber;
    }

    public Integer getTAOSCopper() {
        return TAOSCopper;
    }

    public void setTAOSCopper(Integer copper) {
        TAOSCopper = copper;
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

    public Integer getCopperLoopback() {
        return CopperLoopback;
    }

    public void setCopperLoopback(Integer copperLoopback) {
        CopperLoopback = copperLoopback;
    }

    public Integer getCopperLongHaul() {
        return CopperLongHaul;
    }

    public void setCopperLongHaul(Integer copperLongHaul) {
        CopperLongHaul = copperLongHaul;
    }

    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    public Integer getTPCoax() {
        return TPCoax;
    }

    public void setTPCoax(Integer coax) {
        TPCoax = coax;
    }

    public Integer getCopperLineBuildout() {
        return CopperLineBuildout;
    }

    public void setCopperLineBuildout(Integer copperLineBuildout) {
        CopperLineBuildout = copperLineBuildout;
    }

    public Integer getFiberLoopback() {
        return FiberLoopback;
    }

    public void setFiberLoopback(Integer fiberLoopback) {
        FiberLoopback = fiberLoopback;
    }

}
