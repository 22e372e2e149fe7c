/*
 * Maps the RSTP root bridge information entry onto a persistent entity that exists at most once
 * under each MRstpMgt, as its one-to-one parent link implies. Its seven mapped columns are
 * numbered 2 to 8. They mix String values (the bridge ID and root port) with Integer values
 * (priority, path cost and the three timers). The only behavior is the SNMP index override, which
 * pins the row index to a constant instead of deriving it from the parent, so the single row is
 * always addressed the same way. Everything else is plain getters and setters.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Table: RSTP Root Bridge Information
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.3.2.6.1", oidType = 1, desc = "rstpRootBridgeInformationEntry")
public class MRstpRootBridgeInformation extends MObject {
    private static final Log log = LogFactory.getLog(MRstpRootBridgeInformation.class);
    /**
     * One-to-one with the join column on this side, so this entity's table holds the key to its
     * MRstpMgt and each parent pairs with a single instance.
     */
    @OneToOne
    @JoinColumn
    private MRstpMgt parent;

    @SNMP(oid = "2", desc = "rstpRootBridgeInformationBridgeID")
    private String rstpRootBridgeInformationBridgeID;
    /**
     * Priority and path cost are Integers, while the bridge ID and root port are Strings. The
     * setters take the same types, so any parsing or formatting is left to the caller.
     */
    @SNMP(oid = "3", desc = "rstpRootBridgeInformationRootPriority")
    private Integer rstpRootBridgeInformationRootPriority;
    @SNMP(oid = "4", desc = "rstpRootBridgeInformationRootPort")
    private String rstpRootBridgeInformationRootPort;
    @SNMP(oid = "5", desc = "rstpRootBridgeInformationRootPathCost")
    private Integer rstpRootBridgeInformationRootPathCost;
    /**
     * Max age, hello time and forward delay are stored as the raw Integers that were read, with no
     * unit conversion in this class.
     */
    @SNMP(oid = "6", desc = "rstpRootBridgeInformationMaxAge")
    private Integer rstpRootBridgeInformationMaxAge;
    @SNMP(oid = "7", desc = "rstpRootBridgeInformationHelloTime")
    private Integer rstpRootBridgeInformationHelloTime;
    @SNMP(oid = "8", desc = "rstpRootBridgeInformationForwardDelay")
    private Integer rstpRootBridgeInformationForwardDelay;

    public MRstpRootBridgeInformation() {
    }

    /**
     * Sets only the parent; the index is not taken from it, because the override below fixes the
     * index to a constant.
     */
    public MRstpRootBridgeInformation(MRstpMgt parent) {
        this.parent = parent;
    }

    /**
     * Ignores the parent's index entirely: a parent whose index is "3" still gets a child whose
     * index is "1", on every call. The per-port row types do not override this method, so their
     * index handling differs from this one.
     */
    @Override
    public void inheritSnmpIndexFromParent() {
        // hard code for only one row under parent
        setSnmpIndex("1");
    }

    @Override
    public MRstpMgt getParent() {
        return parent;
    }

    public void setParent(MRstpMgt parent) {
        this.parent = parent;
    }

    public String getRstpRootBridgeInformationBridgeID() {
        return rstpRootBridgeInformationBridgeID;
    }

    public void setRstpRootBridgeInformationBridgeID(String rstpRootBridgeInformationBridgeID) {
        this.rstpRootBridgeInformationBridgeID = rstpRootBridgeInformationBridgeID;
    }

    public Integer getRstpRootBridgeInformationRootPriority() {
        return rstpRootBridgeInformationRootPriority;
    }

    public void setRstpRootBridgeInformationRootPriority(Integer rstpRootBridgeInformationRootPriority) {
        this.rstpRootBridgeInformationRootPriority = rstpRootBridgeInformationRootPriority;
    }

    public String getRstpRootBridgeInformationRootPort() {
        return rstpRootBridgeInformationRootPort;
    }

    public void setRstpRootBridgeInformationRootPort(String rstpRootBridgeInformationRootPort) {
        this.rstpRootBridgeInformationRootPort = rstpRootBridgeInformationRootPort;
    }

    public Integer getRstpRootBridgeInformationRootPathCost() {
        return rstpRootBridgeInformationRootPathCost;
    }

    public void setRstpRootBridgeInformationRootPathCost(Integer rstpRootBridgeInformationRootPathCost) {
        this.rstpRootBridgeInformationRootPathCost = rstpRootBridgeInformationRootPathCost;
    }

    public Integer getRstpRootBridgeInformationMaxAge() {
        return rstpRootBridgeInformationMaxAge;
    }

    public void setRstpRootBridgeInformationMaxAge(Integer rstpRootBridgeInformationMaxAge) {
        this.rstpRootBridgeInformationMaxAge = rstpRootBridgeInformationMaxAge;
    }

    public Integer getRstpRootBridgeInformationHelloTime() {
        return rstpRootBridgeInformationHelloTime;
    }

    public void setRstpRootBridgeInformationHelloTime(Integer rstpRootBridgeInformationHelloTime) {
        this.rstpRootBridgeInformationHelloTime = rstpRootBridgeInformationHelloTime;
    }

    public Integer getRstpRootBridgeInformationForwardDelay() {
        return rstpRootBridgeInformationForwardDelay;
    }

    public void setRstpRootBridgeInformationForwardDelay(Integer rstpRootBridgeInformationForwardDelay) {
        this.rstpRootBridgeInformationForwardDelay = rstpRootBridgeInformationForwardDelay;
    }

}
