/*
 * Maps the pBridgeMIBObjects group to a JPA entity with no value columns of its own. It only joins
 * one Mdot1dBridge above to five child entities below. The bridge link is held here through a join
 * column. Each child link is mappedBy that child's parent field with cascade ALL, so saving or
 * removing this node also applies to those children.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.6.1", oidType = 1, desc = "pBridgeMIBObjects")
public class MpBridgeMIBObjects extends MObject {
    private final static Log log = LogFactory.getLog(MpBridgeMIBObjects.class);

    /**
     * Owning side of the bridge link. Building this entity with a bridge, or calling setParent, is
     * what writes the key.
     */
    @OneToOne
    @JoinColumn
    private Mdot1dBridge parent;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dExtBase extBase;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortPriorityEntry portPriorityEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dUserPriorityRegenEntry userPriorityRegenEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dTrafficClassEntry trafficClassEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortOutboundAccessPriorityEntry portOutboundAccessPriorityEntry;

    public MpBridgeMIBObjects() {
    }

    public MpBridgeMIBObjects(Mdot1dBridge parent) {
        this.parent = parent;
    }

    @Override
    public Mdot1dBridge getParent() {
        return parent;
    }

    public void setParent(Mdot1dBridge parent) {
        this.parent = parent;
    }

}
