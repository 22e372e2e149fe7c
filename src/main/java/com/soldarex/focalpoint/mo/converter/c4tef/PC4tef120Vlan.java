/*
 * Maps four VLAN columns (63, 77, 81 and 82) of a c4tef120Table row onto a JPA entity linked
 * one-to-one to its port. Each column has a boxed getter and an int setter.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * VLAN settings of a c4tef120 fiber or Ethernet port; it reads the port's row.
 * Column numbers sit in the c4tef120Table's free columns.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120Vlan extends MObject {

    /**
     * Owning side: the foreign key to the port is stored in this entity's table, and no setter
     * changes it after construction.
     */
    @OneToOne
    @JoinColumn
    private PC4tef120Port parent;

    @SNMP(oid = "63", desc = "c4tef120VlanPVidTbl")
    private Integer PVidTbl;

    @SNMP(oid = "77", desc = "c4tef120VlanLeakyTbl")
    private Integer LeakyTbl;

    @SNMP(oid = "81", desc = "c4tef120VlanInsEgressTagTbl")
    private Integer InsEgressTagTbl;

    @SNMP(oid = "82", desc = "c4tef120VlanRemEgressTagTbl")
    private Integer RemEgressTagTbl;

    public PC4tef120Vlan(PC4tef120Port parent) {
        this.parent = parent;
    }

    /**
     * JPA instantiates entities through this no-argument constructor.
     */
    public PC4tef120Vlan() {
    }

    @Override
    public PC4tef120Port getParent() {
        return parent;
    }

    public Integer getPVidTbl() {
        return PVidTbl;
    }

    /**
     * Setters take int, so they cannot write null, but getters still return null for a column that
     * was never set.
     */
    public void setPVidTbl(int pVidTbl) {
        this.PVidTbl = pVidTbl;
    }

    public Integer getLeakyTbl() {
        return LeakyTbl;
    }

    public void setLeakyTbl(int leakyTbl) {
        this.LeakyTbl = leakyTbl;
    }

    public Integer getInsEgressTagTbl() {
        return InsEgressTagTbl;
    }

    public void setInsEgressTagTbl(int insEgressTagTbl) {
        this.InsEgressTagTbl = insEgressTagTbl;
    }

    public Integer getRemEgressTagTbl() {
        return RemEgressTagTbl;
    }

    public void setRemEgressTagTbl(int remEgressTagTbl) {
        this.RemEgressTagTbl = remEgressTagTbl;
    }
}
