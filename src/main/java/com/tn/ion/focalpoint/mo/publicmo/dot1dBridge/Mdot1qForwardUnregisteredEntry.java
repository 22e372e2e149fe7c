/*
 * Keeps one row of SNMP data on forwarding of unregistered traffic as a JPA entity, holding three
 * port-set columns as strings and a one-to-one link to an MqBridgeMIBObjects parent. The SNMP
 * annotations pair the class and each stored field with an OID and a MIB name, and shared
 * behaviour comes from MObject. Code that knows the parent uses the parent-taking constructor,
 * while the persistence provider uses the empty one and then fills the fields.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mdot1qForwardUnregisteredEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.2.5.1",oidType=1,desc="dot1qForwardUnregisteredEntry")
public class Mdot1qForwardUnregisteredEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qForwardUnregisteredEntry.class);

    /**
     * Owning side of the parent link: this entity's table holds the foreign-key column, which
     * stays null until a parent arrives through the constructor or setParent.
     */
    @OneToOne
    @JoinColumn
    private MqBridgeMIBObjects parent;

    @SNMP(oid="1",desc="dot1qForwardUnregisteredPorts")
    private String forwardUnregisteredPorts;

    @SNMP(oid="2",desc="dot1qForwardUnregisteredStaticPorts")
    private String forwardUnregisteredStaticPorts;

    @SNMP(oid="3",desc="dot1qForwardUnregisteredForbiddenPorts")
    private String forwardUnregisteredForbiddenPorts;

    /**
     * Binds the row to its parent at creation, while every column field starts as null.
     */
    public Mdot1qForwardUnregisteredEntry(MqBridgeMIBObjects parent) {
        super();
        this.parent = parent;
    }

    /**
     * No-argument constructor that JPA needs to instantiate the entity when loading it; the parent
     * and columns start as null.
     */
    public Mdot1qForwardUnregisteredEntry() {
        super();
    }

    /**
     * Narrows MObject's parent accessor to the concrete MqBridgeMIBObjects type, so callers need
     * no cast.
     */
    @Override
    public MqBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MqBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public String getForwardUnregisteredPorts() {
        return forwardUnregisteredPorts;
    }

    public String getForwardUnregisteredStaticPorts() {
        return forwardUnregisteredStaticPorts;
    }
    public void setForwardUnregisteredStaticPorts(
            String ForwardUnregisteredStaticPorts) {
        this.forwardUnregisteredStaticPorts = ForwardUnregisteredStaticPorts;
    }

    public String getForwardUnregisteredForbiddenPorts() {
        return forwardUnregisteredForbiddenPorts;
    }
    public void setForwardUnregisteredForbiddenPorts(
            String ForwardUnregisteredForbiddenPorts) {
        this.forwardUnregisteredForbiddenPorts = ForwardUnregisteredForbiddenPorts;
    }
}
