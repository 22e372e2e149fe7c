/*
 * Persists the VLAN entry columns of one c4tef100 table row (valid flag, filter id and VLAN id) as
 * an entity linked many-to-one to its MC4tef100 device object, so one device can own several such
 * records.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType = 1, desc = "c4tef100Table")
public class PC4tef100Vlan extends MObject {

    private static final Log log = LogFactory.getLog(PC4tef100Vlan.class);

    /**
     * Many-to-one with the join column on this side, so each record points at a single MC4tef100
     * and several records may share it.
     */
    @ManyToOne
    @JoinColumn
    private MC4tef100 parent;

    /**
     * Column numbers 68 to 70 follow the VLAN columns held by PC4tef100PortTdmFbr under the same
     * table identifier.
     */
    @SNMP(oid = "68", desc = "c4tef100VlanTblValidTbl")
    private Integer ValidTbl;

    @SNMP(oid = "69", desc = "c4tef100VlanTblFilterIdTbl")
    private Integer FilterIdTbl;

    @SNMP(oid = "70", desc = "c4tef100VlanTblVlanIdTbl")
    private Integer VlanIdTbl;

    public PC4tef100Vlan(MC4tef100 parent) {
        this.parent = parent;
    }

    public PC4tef100Vlan() {
    }

    @Override
    public MC4tef100 getParent() {
        return parent;
    }

    public void setParent(MC4tef100 parent) {
        this.parent = parent;
    }

    public Integer getValidTbl() {
        return ValidTbl;
    }

    public void setValidTbl(Integer validTbl) {
        ValidTbl = validTbl;
    }

    public Integer getFilterIdTbl() {
        return FilterIdTbl;
    }

    public void setFilterIdTbl(Integer filterIdTbl) {
        FilterIdTbl = filterIdTbl;
    }

    public Integer getVlanIdTbl() {
        return VlanIdTbl;
    }

    public void setVlanIdTbl(Integer vlanIdTbl) {
        VlanIdTbl = vlanIdTbl;
    }


}
