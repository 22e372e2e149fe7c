/*
 * Maps the qBridgeMIBObjects group to a JPA entity that, like MpBridgeMIBObjects, sits directly
 * under a Mdot1dBridge and holds no values itself. Its seven child links are mappedBy their parent
 * fields with cascade ALL. One of them is Mdot1qVlan, whose own children cascade in turn, so
 * removing this node removes the VLAN entities stored under it.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1", oidType = 1, desc = "qBridgeMIBObjects")
public class MqBridgeMIBObjects extends MObject {
    private final static Log log = LogFactory.getLog(MqBridgeMIBObjects.class);

    @OneToOne
    @JoinColumn
    private Mdot1dBridge parent;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qBase qBase;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qFdbEntry dot1qFdbEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qTpFdbEntry dot1qTpFdbEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qTpGroupEntry dot1qTpGroupEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qStaticUnicastEntry dot1qStaticUnicastEntry;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qStaticMulticastEntry dot1qStaticMulticastEntry;

    /**
     * Inverse end of Mdot1qVlan.parent. The VLAN group's row stores the key back to this entity.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1qVlan dot1qVlan;

    public MqBridgeMIBObjects() {
    }

    /**
     * Sets the bridge link at construction. The no-argument form above leaves it null for JPA to
     * fill when loading.
     */
    public MqBridgeMIBObjects(Mdot1dBridge parent) {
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
