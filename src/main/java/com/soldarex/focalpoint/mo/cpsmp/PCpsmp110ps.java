/*
 * Persists one row of the SNMP table named by the class annotation as a JPA entity: each Integer
 * field is tagged with its own SNMP oid and description, and the ManyToOne join links the row to
 * its owning MCpsmp110. The parent can be passed to the constructor or set later, and the
 * no-argument constructor lets JPA create instances.
 */
package com.soldarex.focalpoint.mo.cpsmp;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.10.1", oidType = 1, desc = "cpsmp110Table")
public class PCpsmp110ps extends MObject {

    private static final Log log = LogFactory.getLog(PCpsmp110ps.class);
    /**
     * Carries no SNMP annotation, so MoConsistencyChecker does not check it for null.
     */
    @ManyToOne
    @JoinColumn
    private MCpsmp110 parent;
    /**
     * This and the next three columns stay null until set. MoConsistencyChecker logs a warning for
     * any of them that is still null, because they are SNMP-annotated, not transient and not
     * MObject types.
     */
    @SNMP(oid = "13", desc = "cpsmp110PSSupplyTbl")
    private Integer SupplyTbl;
    @SNMP(oid = "14", desc = "cpsmp110PSRoleTbl")
    private Integer RoleTbl;
    @SNMP(oid = "15", desc = "cpsmp110PSReadyTbl")
    private Integer ReadyTbl;
    @SNMP(oid = "16", desc = "cpsmp110PSInUseTbl")
    private Integer InUseTbl;

    public PCpsmp110ps(MCpsmp110 parent) {
        this.parent = parent;
    }

    public PCpsmp110ps() {
    }

    public MCpsmp110 getParent() {
        return this.parent;
    }

    public void setParent(MCpsmp110 parent) {
        this.parent = parent;
    }

    public Integer getSupplyTbl() {
        return SupplyTbl;
    }

    public void setSupplyTbl(Integer SupplyTbl) {
        this.SupplyTbl = SupplyTbl;
    }

    public Integer getRoleTbl() {
        return RoleTbl;
    }

    public void setRoleTbl(Integer RoleTbl) {
        this.RoleTbl = RoleTbl;
    }

    public Integer getReadyTbl() {
        return ReadyTbl;
    }

    public void setReadyTbl(Integer ReadyTbl) {
        this.ReadyTbl = ReadyTbl;
    }

    public Integer getInUseTbl() {
        return InUseTbl;
    }

    public void setInUseTbl(Integer InUseTbl) {
        this.InUseTbl = InUseTbl;
    }
}
