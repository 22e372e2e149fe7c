/*
 * Represents one c4tef120 port row, persisted under its MC4tef120 device and owning up to four
 * one-to-one child records chosen by the port's type. After the first SNMP get round,
 * onPreSnmpGetFinished reads PortTypeTbl. When the matching child is still absent, it creates a
 * fiber, Ethernet or T1E1 child, plus a PC4tef120Vlan for fiber and Ethernet ports. Each new child
 * takes this port's SNMP index, is marked for saving and is scheduled for its own discovery. Each
 * relation is mapped by the child's parent field, and JPA cascades operations from the port to its
 * children.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120Port extends MObject {

    /**
     * These are the PortTypeTbl values tested in onPreSnmpGetFinished; any other value creates no
     * child.
     */
    public static int FIBER = 1;
    public static int ETH = 2;
    public static int T1E1 = 3;

    @ManyToOne
    @JoinColumn
    private MC4tef120 parent;

    /**
     * With mappedBy, the child's parent field holds the join column, and CascadeType.ALL passes
     * persist, merge and remove from the port to the child.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120PortFiber fiber;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120PortEthTp ethTp;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120PortT1E1 t1e1;

    /**
     * Despite the field name, this holds a PC4tef120Vlan, the record created alongside fiber and
     * Ethernet children.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef120Vlan c4tef100Vlan;

    @SNMP(oid = "15", desc = "c4tef120PortTypeTbl")
    private Integer PortTypeTbl;

    @SNMP(oid = "16", desc = "c4tef120PortLocationTbl")
    private Integer LocationTbl;

    @SNMP(oid = "17", desc = "c4tef120PortConnectorTbl")
    private Integer ConnectorTbl;

    @SNMP(oid = "18", desc = "c4tef120PortNumberTbl")
    private Integer NumberTbl;

    @SNMP(oid = "19", desc = "c4tef120LinkTbl")
    private Integer LinkTbl;

    public PC4tef120Port(MC4tef120 parent) {
        this.parent = parent;
    }

    public PC4tef120Port() {
    }

    @Override
    public MC4tef120 getParent() {
        return parent;
    }

    public void setParent(MC4tef120 parent) {
        this.parent = parent;
    }


    /**
     * Reads PortTypeTbl. The accessor pair is named getTypeTbl and setTypeTbl rather than after
     * the field.
     */
    public Integer getTypeTbl() {
        return PortTypeTbl;
    }

    public void setTypeTbl(Integer portTypeTbl) {
        PortTypeTbl = portTypeTbl;
    }

    public Integer getLocationTbl() {
        return LocationTbl;
    }

    public void setLocationTbl(Integer portLocationTbl) {
        LocationTbl = portLocationTbl;
    }

    public Integer getConnectorTbl() {
        return ConnectorTbl;
    }

    public void setConnectorTbl(Integer portConnectorTbl) {
        ConnectorTbl = portConnectorTbl;
    }

    public Integer getNumberTbl() {
        return NumberTbl;
    }

    public void setNumberTbl(Integer portNumberTbl) {
        NumberTbl = portNumberTbl;
    }

    public Integer getLinkTbl() {
        return LinkTbl;
    }

    public void setLinkTbl(Integer linkTbl) {
        LinkTbl = linkTbl;
    }

    public PC4tef120PortFiber getFiber() {
        return fiber;
    }

    public void setFiber(PC4tef120PortFiber fiber) {
        this.fiber = fiber;
    }

    public PC4tef120PortEthTp getEthTp() {
        return ethTp;
    }

    public void setEthTp(PC4tef120PortEthTp ethTp) {
        this.ethTp = ethTp;
    }

    public PC4tef120PortT1E1 getT1e1() {
        return t1e1;
    }

    public void setT1e1(PC4tef120PortT1E1 t1e1) {
        this.t1e1 = t1e1;
    }

    public PC4tef120Vlan getC4tef100Vlan() {
        return c4tef100Vlan;
    }

    public void setC4tef100Vlan(PC4tef120Vlan c4tef100Vlans) {
        this.c4tef100Vlan = c4tef100Vlans;
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask task, int round) {
        // Only round 0 does any work; every later round returns false without creating anything.
        if (round != 0) {
            return false;
        }
        SnmpTransportable m = null;
        PC4tef120Vlan pC4tef100Vlan = null;
        // The null check comes first because comparing a null Integer with an int constant would
        // throw during unboxing. For example, a PortTypeTbl of 2 with ethTp null creates an
        // Ethernet child and a VLAN record.
        if (PortTypeTbl != null) {
            if (PortTypeTbl == FIBER && fiber == null) {
                m = new PC4tef120PortFiber(this);
                pC4tef100Vlan = new PC4tef120Vlan(this);

            } else if (PortTypeTbl == ETH && ethTp == null) {
                m = new PC4tef120PortEthTp(this);
                pC4tef100Vlan = new PC4tef120Vlan(this);

            } else if (PortTypeTbl == T1E1 && t1e1 == null) {
                // T1E1 ports get no VLAN record, so pC4tef100Vlan stays null and the second block
                // is skipped.
                m = new PC4tef120PortT1E1(this);
            }
        }
        if (m != null) {
            // The child shares this port's SNMP index, and its class carries the same table
            // identifier. DB_Status_ToDB marks it for saving, and discovery is scheduled only
            // after these fields are set.
            m.setSnmpIndex(this.getSnmpIndex());
            m.setDbStatus(DB_Status_ToDB);
            m.setParentHoldPos(null);
            m.scheduleDiscovery();
        }
        // The VLAN record gets the same index, status and discovery setup as the port child.
        if (pC4tef100Vlan != null) {
            pC4tef100Vlan.setSnmpIndex(this.getSnmpIndex());
            pC4tef100Vlan.setDbStatus(DB_Status_ToDB);
            pC4tef100Vlan.setParentHoldPos(null);
            pC4tef100Vlan.scheduleDiscovery();
        }
        // Round 0 returns true whether or not a child was created, including when PortTypeTbl is
        // null.
        return true;
    }

}
