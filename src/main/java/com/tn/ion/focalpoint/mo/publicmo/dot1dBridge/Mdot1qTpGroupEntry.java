/*
 * Keeps one group-address row from SNMP as a JPA entity linked one-to-one to an MqBridgeMIBObjects
 * parent. The address, its egress port set and its learnt port set are all kept as strings and
 * exposed only through getters. The entity owns the parent foreign key and has no cascaded child.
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
 * Mdot1qTpGroupEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.2.3.1",oidType=1,desc="dot1qTpGroupEntry")
public class Mdot1qTpGroupEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qFdbEntry.class);

    /**
     * Holds the join column to the parent, null until set through the constructor or setParent.
     */
    @OneToOne
    @JoinColumn
    private MqBridgeMIBObjects parent;

    /**
     * All three columns are Strings, so their raw SNMP values are stored without being converted
     * into another type.
     */
    @SNMP(oid="1",desc="dot1qTpGroupAddress")
    private String TpGroupAddress;

    @SNMP(oid="2",desc="dot1qTpGroupEgressPorts")
    private String TpGroupEgressPorts;

    @SNMP(oid="3",desc="dot1qTpGroupLearnt")
    private String TpGroupLearnt;


    /**
     * Used by JPA to create the entity before filling its fields.
     */
    public Mdot1qTpGroupEntry() {
        super();
    }

    /**
     * Creates a row already bound to its parent.
     */
    public Mdot1qTpGroupEntry(MqBridgeMIBObjects parent) {
        super();
        this.parent = parent;
    }

    /**
     * Returns the parent typed as MqBridgeMIBObjects in place of MObject's type.
     */
    @Override
    public MqBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MqBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public String getTpGroupAddress() {
        return TpGroupAddress;
    }
    public String getTpGroupEgressPorts() {
        return TpGroupEgressPorts;
    }
    public String getTpGroupLearnt() {
        return TpGroupLearnt;
    }
}
