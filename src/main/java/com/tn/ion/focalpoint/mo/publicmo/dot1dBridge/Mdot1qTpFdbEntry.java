/*
 * Stores one forwarding-database row, a port number and a status, as a JPA entity linked
 * one-to-one to an MqBridgeMIBObjects parent. Both values are nullable Integers read through
 * getters, and the row has no child link.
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
 * Mdot1qTpFdbEntry
 *
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.2.2.1",oidType=1,desc="dot1qTpFdbEntry")
public class Mdot1qTpFdbEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qTpFdbEntry.class);

    /**
     * Owning side; the foreign key to the parent stays null until supplied.
     */
    @OneToOne
    @JoinColumn
    private MqBridgeMIBObjects parent;

    /**
     * Boxed Integer, so an unknown port stays null rather than being read as 0.
     */
    @SNMP(oid="2",desc="dot1qTpFdbPort")
    private Integer TpFdbPort;

    @SNMP(oid="3",desc="dot1qTpFdbStatus")
    private Integer TpFdbStatus;

    /**
     * Builds the row already attached to its parent.
     */
    public Mdot1qTpFdbEntry(MqBridgeMIBObjects parent) {
        super();
        this.parent = parent;
    }

    /**
     * No-argument constructor that JPA requires.
     */
    public Mdot1qTpFdbEntry() {
        super();
    }

    /**
     * Narrows the parent type to MqBridgeMIBObjects.
     */
    @Override
    public MqBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MqBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public Integer getTpFdbPort() {
        return TpFdbPort;
    }

    public Integer getTpFdbStatus() {
        return TpFdbStatus;
    }
}
