/*
 * Holds three integer values of one redundancy row from the SNMP table named in the class
 * annotation, stored as a JPA entity that points many-to-one at an MCgfeb105 parent. The values
 * move only through plain getter and setter pairs, and the parent is set either by the
 * one-argument constructor or later through setParent.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType=1,
    desc="cgfeb105Table")
public class PCgfeb105RedundEntry extends MObject {

    //major attributs
    private static final Log log = LogFactory.getLog(PCgfeb105RedundEntry.class);
    /**
     * Field oid values are short column numbers (107 to 109), while the full table OID sits on the
     * class annotation.
     */
    @SNMP(oid="107",desc="cgfeb105BlockingPorts2and3")
    private Integer BlockingPorts2and3;

    @SNMP(oid="108",desc="cgfeb105FiberRedundancyRevert")
    private Integer FiberRedundancyRevert;

    @SNMP(oid="109",desc="cgfeb105RedundantActivePort")
    private Integer RedundantActivePort;

    /**
     * Many entries may share one MCgfeb105, and the join column lives in this entity's table.
     */
    @ManyToOne
    @JoinColumn
    private MCgfeb105 parent;

    public PCgfeb105RedundEntry(){
    }

    public PCgfeb105RedundEntry(MCgfeb105 parent){
        this.parent = parent;
    }

    public Integer getBlockingPorts2and3() {
        return BlockingPorts2and3;
    }

    public void setBlockingPorts2and3(Integer BlockingPorts2and3) {
        this.BlockingPorts2and3 = BlockingPorts2and3;
    }

    public Integer getFiberRedundancyRevert() {
        return FiberRedundancyRevert;
    }

    public void setFiberRedundancyRevert(Integer FiberRedundancyRevert) {
          this.FiberRedundancyRevert = FiberRedundancyRevert;
    }

    public Integer getRedundantActivePort() {
        return RedundantActivePort;
    }

    public void setRedundantActivePort(Integer RedundantActivePort) {
        this.RedundantActivePort = RedundantActivePort;
    }

    @Override
    public MCgfeb105 getParent() {
        return parent;
    }

    public void setParent(MCgfeb105 parent) {
        this.parent = parent;
    }
}
