/*
 * Maps one row of an SNMP table of per-port RSTP status onto a persistent entity with eight
 * Integer columns, under the same MRstpMgt parent as the configuration rows. Columns 1 to 5 match
 * the per-port configuration table in layout and type. Columns 6 to 8 then hold neighbor, state
 * and role, whereas the configuration table puts its non-STP flag at column 6. Rows link to their
 * parent through a many-to-one join, so one parent may own many rows. The class holds no logic
 * beyond its accessors.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Table: RSTP Per Port Information
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.3.2.8.1", oidType = 1, desc = "rstpPerPortInfoEntry")
public class MRstpPerPortInfo extends MObject {
    private static final Log log = LogFactory.getLog(MRstpPerPortInfo.class);
    /**
     * The join column is on this side, so each status row stores the key of its RSTP management
     * node, and that node can be shared with the configuration rows.
     */
    @ManyToOne
    @JoinColumn
    private MRstpMgt parent;

    @SNMP(oid = "1", desc = "rstpPerPortInfoPortNum")
    private Integer rstpPerPortInfoPortNum;
    @SNMP(oid = "2", desc = "rstpPerPortInfoPathCost")
    private Integer rstpPerPortInfoPathCost;
    @SNMP(oid = "3", desc = "rstpPerPortInfoPriority")
    private Integer rstpPerPortInfoPriority;
    @SNMP(oid = "4", desc = "rstpPerPortInfoAdminP2P")
    private Integer rstpPerPortInfoAdminP2P;
    @SNMP(oid = "5", desc = "rstpPerPortInfoAdminEdge")
    private Integer rstpPerPortInfoAdminEdge;
    /**
     * Column 6 here is the STP neighbor, not the non-STP flag that column 6 means in
     * MRstpPerPortCfg, so copying values between the two types by column number would mix them up.
     */
    @SNMP(oid = "6", desc = "rstpPerPortInfoStpNeighbor")
    private Integer rstpPerPortInfoStpNeighbor;
    /**
     * State and role are kept as the raw Integer codes that were read; no mapping to names happens
     * here.
     */
    @SNMP(oid = "7", desc = "rstpPerPortInfoState")
    private Integer rstpPerPortInfoState;
    @SNMP(oid = "8", desc = "rstpPerPortInfoRole")
    private Integer rstpPerPortInfoRole;

    public MRstpPerPortInfo() {
    }

    /**
     * Sets only the parent; every column stays null until it is set or filled by a read.
     */
    public MRstpPerPortInfo(MRstpMgt parent) {
        this.parent = parent;
    }

    @Override
    public MRstpMgt getParent() {
        return parent;
    }

    public void setParent(MRstpMgt parent) {
        this.parent = parent;
    }

    public Integer getRstpPerPortInfoPortNum() {
        return rstpPerPortInfoPortNum;
    }

    public void setRstpPerPortInfoPortNum(Integer rstpPerPortInfoPortNum) {
        this.rstpPerPortInfoPortNum = rstpPerPortInfoPortNum;
    }

    public Integer getRstpPerPortInfoPathCost() {
        return rstpPerPortInfoPathCost;
    }

    public void setRstpPerPortInfoPathCost(Integer rstpPerPortInfoPathCost) {
        this.rstpPerPortInfoPathCost = rstpPerPortInfoPathCost;
    }

    public Integer getRstpPerPortInfoPriority() {
        return rstpPerPortInfoPriority;
    }

    public void setRstpPerPortInfoPriority(Integer rstpPerPortInfoPriority) {
        this.rstpPerPortInfoPriority = rstpPerPortInfoPriority;
    }

    public Integer getRstpPerPortInfoAdminP2P() {
        return rstpPerPortInfoAdminP2P;
    }

    public void setRstpPerPortInfoAdminP2P(Integer rstpPerPortInfoAdminP2P) {
        this.rstpPerPortInfoAdminP2P = rstpPerPortInfoAdminP2P;
    }

    public Integer getRstpPerPortInfoAdminEdge() {
        return rstpPerPortInfoAdminEdge;
    }

    public void setRstpPerPortInfoAdminEdge(Integer rstpPerPortInfoAdminEdge) {
        this.rstpPerPortInfoAdminEdge = rstpPerPortInfoAdminEdge;
    }

    public Integer getRstpPerPortInfoStpNeighbor() {
        return rstpPerPortInfoStpNeighbor;
    }

    public void setRstpPerPortInfoStpNeighbor(Integer rstpPerPortInfoStpNeighbor) {
        this.rstpPerPortInfoStpNeighbor = rstpPerPortInfoStpNeighbor;
    }

    public Integer getRstpPerPortInfoState() {
        return rstpPerPortInfoState;
    }

    public void setRstpPerPortInfoState(Integer rstpPerPortInfoState) {
        this.rstpPerPortInfoState = rstpPerPortInfoState;
    }

    public Integer getRstpPerPortInfoRole() {
        return rstpPerPortInfoRole;
    }

    public void setRstpPerPortInfoRole(Integer rstpPerPortInfoRole) {
        this.rstpPerPortInfoRole = rstpPerPortInfoRole;
    }
}
