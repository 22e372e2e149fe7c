/*
 * Maps one row of an SNMP table of per-port RSTP settings onto a persistent entity. Its six
 * Integer columns are read and written only through plain getters and setters. The class-level
 * annotation carries the entry's full OID, while each field carries only a column number from 1 to
 * 6. Many rows can hang off one MRstpMgt through the many-to-one parent link, and codes such as
 * the admin flags are stored as raw Integers, with no meaning given to them here.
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
 * Table: RSTP Per Port Configuration
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.3.2.7.1", oidType = 1, desc = "rstpPerPortCfgEntry")
public class MRstpPerPortCfg extends MObject {
    private static final Log log = LogFactory.getLog(MRstpPerPortCfg.class);
    /**
     * Many-to-one with the join column on this side, so each port row holds its own key to the
     * RSTP management node, and several ports share one parent.
     */
    @ManyToOne
    @JoinColumn
    private MRstpMgt parent;

    /**
     * The port number is an ordinary column; no code here ties it to the row's SNMP index.
     */
    @SNMP(oid = "1", desc = "rstpPerPortCfgPortNum")
    private Integer rstpPerPortCfgPortNum;
    @SNMP(oid = "2", desc = "rstpPerPortCfgPathCost")
    private Integer rstpPerPortCfgPathCost;
    @SNMP(oid = "3", desc = "rstpPerPortCfgPriority")
    private Integer rstpPerPortCfgPriority;
    @SNMP(oid = "4", desc = "rstpPerPortCfgAdminP2P")
    private Integer rstpPerPortCfgAdminP2P;
    @SNMP(oid = "5", desc = "rstpPerPortCfgAdminEdge")
    private Integer rstpPerPortCfgAdminEdge;
    @SNMP(oid = "6", desc = "rstpPerPortCfgAdminNonStp")
    private Integer rstpPerPortCfgAdminNonStp;

    public MRstpPerPortCfg() {
    }

    /**
     * Builds a row under a known parent; the no-argument constructor above leaves parent null
     * until setParent is called.
     */
    public MRstpPerPortCfg(MRstpMgt parent) {
        this.parent = parent;
    }

    /**
     * Declares MRstpMgt as the return type, so callers walking up the tree get the RSTP node
     * without a cast.
     */
    @Override
    public MRstpMgt getParent() {
        return parent;
    }

    public void setParent(MRstpMgt parent) {
        this.parent = parent;
    }

    public Integer getRstpPerPortCfgPortNum() {
        return rstpPerPortCfgPortNum;
    }

    public void setRstpPerPortCfgPortNum(Integer rstpPerPortCfgPortNum) {
        this.rstpPerPortCfgPortNum = rstpPerPortCfgPortNum;
    }

    public Integer getRstpPerPortCfgPathCost() {
        return rstpPerPortCfgPathCost;
    }

    public void setRstpPerPortCfgPathCost(Integer rstpPerPortCfgPathCost) {
        this.rstpPerPortCfgPathCost = rstpPerPortCfgPathCost;
    }

    public Integer getRstpPerPortCfgPriority() {
        return rstpPerPortCfgPriority;
    }

    public void setRstpPerPortCfgPriority(Integer rstpPerPortCfgPriority) {
        this.rstpPerPortCfgPriority = rstpPerPortCfgPriority;
    }

    public Integer getRstpPerPortCfgAdminP2P() {
        return rstpPerPortCfgAdminP2P;
    }

    public void setRstpPerPortCfgAdminP2P(Integer rstpPerPortCfgAdminP2P) {
        this.rstpPerPortCfgAdminP2P = rstpPerPortCfgAdminP2P;
    }

    public Integer getRstpPerPortCfgAdminEdge() {
        return rstpPerPortCfgAdminEdge;
    }

    public void setRstpPerPortCfgAdminEdge(Integer rstpPerPortCfgAdminEdge) {
        this.rstpPerPortCfgAdminEdge = rstpPerPortCfgAdminEdge;
    }

    public Integer getRstpPerPortCfgAdminNonStp() {
        return rstpPerPortCfgAdminNonStp;
    }

    public void setRstpPerPortCfgAdminNonStp(Integer rstpPerPortCfgAdminNonStp) {
        this.rstpPerPortCfgAdminNonStp = rstpPerPortCfgAdminNonStp;
    }
}
