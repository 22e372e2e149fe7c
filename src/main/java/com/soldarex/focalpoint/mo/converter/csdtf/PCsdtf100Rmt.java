/*
 * Holds the remote unit's polled columns as a JPA entity tied one-to-one to its MCsdtf100 parent.
 * It owns the association through its parent join column, so the parent must be set here, through
 * the constructor or setParent, for the link to be stored. Apart from its accessors it has no
 * logic of its own. MCsdtf100 reads its ConfigMode for hardware mode and its ConnA, ConnB and
 * MRevision for the remote model strings, and passes its event listeners on to it.
 */
package com.soldarex.focalpoint.mo.converter.csdtf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Same table OID as MCsdtf100 but with column suffixes 25 to 41, so these columns do not collide
 * with the card's 1 to 24; unlike MCsdtf100, it carries no product ID annotation.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.9.1", oidType=1, desc="csdtf100Table")
public class PCsdtf100Rmt extends MObject {
    
    private static final Log log = LogFactory.getLog(PCsdtf100Rmt.class);

    /**
     * Owning side of the link: this field's join column holds the foreign key, so if it is left
     * null the remote row is stored with no parent even when the card's csdtf100Rmt points here.
     */
    @OneToOne
    @JoinColumn
    private MCsdtf100 parent;

    /**
     * Must be non-null for MCsdtf100.getRemoteFullModel and getRemoteLongModel, which call
     * toString on it; the same holds for ConnA and ConnB below.
     */
    @SNMP(oid = "25", desc="csdtf100RmtMRevision")
    private Integer MRevision;
    @SNMP(oid = "26", desc="csdtf100RmtSerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "27", desc="csdtf100RmtConnA")
    private Integer ConnA;
    @SNMP(oid = "28", desc="csdtf100RmtConnB")
    private Integer ConnB;
    @SNMP(oid = "29", desc="csdtf100RmtCopperLink")
    private Integer CopperLink;
    @SNMP(oid = "30", desc="csdtf100RmtFiberLink")
    private Integer FiberLink;
    @SNMP(oid = "31", desc="csdtf100RmtFault")
    private Integer Fault;
    @SNMP(oid = "32", desc="csdtf100RmtTAOSFiber")
    private Integer TAOSFiber;
    @SNMP(oid = "33", desc="csdtf100RmtTAOSCopper")
    private Integer TAOSCopper;
    @SNMP(oid = "34", desc="csdtf100RmtAISFiber")
    private Integer AISFiber;
    @SNMP(oid = "35", desc="csdtf100RmtAISCopper")
    private Integer AISCopper;
    @SNMP(oid = "36", desc="csdtf100RmtCopperLoopback")
    private Integer CopperLoopback;
    @SNMP(oid = "37", desc="csdtf100RmtCopperLongHaul")
    private Integer CopperLongHaul;
    /**
     * MCsdtf100.isRmtHardwareMode compares this value with CONFIG_MODE_HARDWARE; the card's own
     * ConfigMode column plays no part in that check.
     */
    @SNMP(oid = "38", desc="csdtf100RmtConfigMode")
    private Integer ConfigMode;
    @SNMP(oid = "39", desc="csdtf100RmtTPCoax")
    private Integer TPCoax;
    @SNMP(oid = "40", desc="csdtf100RmtCopperLineBuildout")
    private Integer CopperLineBuildout;
    @SNMP(oid = "41", desc="csdtf100RmtFiberLoopback")
    private Integer FiberLoopback;

    /**
     * No-argument form that JPA needs; parent stays null until setParent is called.
     */
    public PCsdtf100Rmt() {}

    /**
     * Binds the owning side at construction, so persisting the card, whose cascade reaches this
     * entity, also stores the foreign key.
     */
    public PCsdtf100Rmt(MCsdtf100 cgfeb100) {
        this.parent = cgfeb100;
    }

    @Override
    public MCsdtf100 getParent() {
        // Returns the card held in the owning join column; it is null for an entity built with the
        // no-argument constructor and never given a parent.
        return parent;
    }

    public void setParent(MCsdtf100 parent) {
        // Should match the card's csdtf100Rmt, since only this side decides what the database
        // stores for the link.
        this.parent = parent;
    }

    public Integer getMRevision() {
        return MRevision;
    }

    public void setMRevision(Integer MRevision) {
        this.MRevision = MRevision;
    }

    public Integer getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(Integer SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public Integer getConnA() {
        return ConnA;
    }

    public void setConnA(Integer ConnA) {
        this.ConnA = ConnA;
    }

    public Integer getConnB() {
        return ConnB;
    }

    public void setConnB(Integer ConnB) {
        this.ConnB = ConnB;
    }

    public Integer getCopperLink() {
        return CopperLink;
    }

    public void setCopperLink(Integer CopperLink) {
        this.CopperLink = CopperLink;
    }

    public Integer getFiberLink() {
        return FiberLink;
    }

    public void setFiberLink(Integer FiberLink) {
        this.FiberLink = FiberLink;
    }

    public Integer getFault() {
        return Fault;
    }

    public void setFault(Integer Fault) {
        this.Fault = Fault;
    }

    public Integer getTAOSFiber() {
        return TAOSFiber;
    }

    public void setTAOSFiber(Integer TAOSFiber) {
        this.TAOSFiber = TAOSFiber;
    }

    public Integer getTAOSCopper() {
        return TAOSCopper;
    }

    public void setTAOSCopper(Integer TAOSCopper) {
        this.TAOSCopper = TAOSCopper;
    }

    public Integer getAISFiber() {
        return AISFiber;
    }

    public void setAISFiber(Integer AISFiber) {
        this.AISFiber = AISFiber;
    }

    public Integer getAISCopper() {
        return AISCopper;
    }

    public void setAISCopper(Integer AISCopper) {
        this.AISCopper = AISCopper;
    }

    public Integer getCopperLoopback() {
        return CopperLoopback;
    }

    public void setCopperLoopback(Integer CopperLoopback) {
        this.CopperLoopback = CopperLoopback;
    }

    public Integer getCopperLongHaul() {
        return CopperLongHaul;
    }

    public void setCopperLongHaul(Integer CopperLongHaul) {
        this.CopperLongHaul = CopperLongHaul;
    }

    public Integer getConfigMode() {
        return ConfigMode;
    }

    public void setConfigMode(Integer ConfigMode) {
        this.ConfigMode = ConfigMode;
    }

    public Integer getTPCoax() {
        return TPCoax;
    }

    public void setTPCoax(Integer TPCoax) {
        this.TPCoax = TPCoax;
    }

    public Integer getCopperLineBuildout() {
        return CopperLineBuildout;
    }

    public void setCopperLineBuildout(Integer CopperLineBuildout) {
        this.CopperLineBuildout = CopperLineBuildout;
    }

    public Integer getFiberLoopback() {
        return FiberLoopback;
    }

    public void setFiberLoopback(Integer FiberLoopback) {
        this.FiberLoopback = FiberLoopback;
    }
}
