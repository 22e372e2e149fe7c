/*
 * Persists one port of a PCfbrm105Switch as a JPA entity; a switch can have many ports. Each port
 * holds three one-to-one child entities (summary, detail and static), and each child points back
 * to the port through its own parent field. Cascade ALL on each link means that persisting,
 * merging or removing a port applies to whichever children are attached.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPort extends MObject {

    private static final Log log = LogFactory.getLog(PCfbrmPort.class);

    @ManyToOne
    @JoinColumn
    private PCfbrm105Switch parent;

    /**
     * mappedBy = "parent" makes the child's parent field the owner of each link. Setting summary,
     * detail or pStatic here without also setting the child's parent will not write the join
     * column.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCfbrmPortSummary summary;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCfbrmPortDetail detail;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCfbrmPortStatic pStatic;

    /**
     * Sets only the parent switch; the three children stay null until they are set or loaded. The
     * no-argument constructor below is the one JPA uses to build instances.
     */
    public PCfbrmPort(PCfbrm105Switch devCmefg100) {
        parent = devCmefg100;
    }

    public PCfbrmPort() {
    }

    @Override
    public PCfbrm105Switch getParent() {
        return parent;
    }

    public void setParent(PCfbrm105Switch parent) {
        this.parent = parent;
    }

    public PCfbrmPortSummary getSummary() {
        return summary;
    }

    public void setSummary(PCfbrmPortSummary summary) {
        this.summary = summary;
    }

    public PCfbrmPortDetail getDetail() {
        return detail;
    }

    public void setDetail(PCfbrmPortDetail detail) {
        this.detail = detail;
    }

    public PCfbrmPortStatic getPStatic() {
        return pStatic;
    }

    public void setPStatic(PCfbrmPortStatic pStatic) {
        this.pStatic = pStatic;
    }
}
