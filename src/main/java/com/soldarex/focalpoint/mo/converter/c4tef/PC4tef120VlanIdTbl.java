package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * One of the 16 VLAN id rows of a c4tef120 module, read from the c4tef120Table at index
 * "row.entry" as the c4tef100 VLAN rows are.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120VlanIdTbl extends MObject {

    /**
     * Many-to-one, since one module owns all 16 VLAN id rows; the SNMP index tells the rows apart.
     */
    @ManyToOne
    @JoinColumn
    private MC4tef120 parent;

    @SNMP(oid = "95", desc = "c4tef120VlanTblVlanIdTbl")
    private Integer TblVlanIdTbl;

    public PC4tef120VlanIdTbl(MC4tef120 parent) {
        this.parent = parent;
    }

    public PC4tef120VlanIdTbl() {
    }

    @Override
    public MC4tef120 getParent() {
        return parent;
    }

    public Integer getTblVlanIdTbl() {
        return TblVlanIdTbl;
    }

    /**
     * This setter takes Integer, unlike the port entities, so null is accepted.
     */
    public void setTblVlanIdTbl(Integer tblVlanIdTbl) {
        this.TblVlanIdTbl = tblVlanIdTbl;
    }
}
