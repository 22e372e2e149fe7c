/*
 * Holds one static multicast row read through SNMP as a JPA entity under an MpBridgeMIBObjects
 * parent. The static and forbidden egress port sets are kept as strings and the row status as a
 * nullable Integer. The row owns the foreign key to its parent and is the inverse side of a
 * cascaded one-to-one with Mdot1dPortCapabilitiesEntry.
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

/**
 * Mdot1qStaticMulticastEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.3.2.1",oidType=1,desc="dot1qStaticMulticastEntry")
public class Mdot1qStaticMulticastEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qStaticMulticastEntry.class);

    /**
     * Owning side of the parent link; the join column in this table stays null until a parent is
     * set.
     */
    @OneToOne
    @JoinColumn
    private MpBridgeMIBObjects parent;

    @SNMP(oid="3",desc="dot1qStaticMulticastStaticEgressPorts")
    private String StaticMulticastStaticEgressPorts; 
    @SNMP(oid="4",desc="dot1qStaticMulticastForbiddenEgressPorts")
    private String StaticMulticastForbiddenEgressPort;
    @SNMP(oid="5",desc="dot1qStaticMulticastStatus")
    private Integer StaticMulticastStatus;

    /**
     * The join column lives in Mdot1dPortCapabilitiesEntry's parent field, and CascadeType.ALL
     * makes persist, merge and remove on this row reach that entry.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * Creates the row already attached to its parent.
     */
    public Mdot1qStaticMulticastEntry(MpBridgeMIBObjects parent) {
        super();
        this.parent = parent;
    }

    /**
     * JPA needs this empty constructor to create instances when loading.
     */
    public Mdot1qStaticMulticastEntry() {
        super();
    }

    /**
     * Narrows the inherited parent accessor to MpBridgeMIBObjects.
     */
    @Override
    public MpBridgeMIBObjects getParent() {
        return parent;
    }

    public void setParent(MpBridgeMIBObjects parent) {
        this.parent = parent;
    }

    public String getStaticMulticastStaticEgressPorts() {
        return StaticMulticastStaticEgressPorts;
    }

    public void setStaticMulticastStaticEgressPorts(
            String StaticMulticastStaticEgressPorts) {
        this.StaticMulticastStaticEgressPorts = StaticMulticastStaticEgressPorts;
    }

    public String getStaticMulticastForbiddenEgressPort() {
        return StaticMulticastForbiddenEgressPort;
    }

    /**
     * The bean property is spelled staticMulticastForbiddenEgressPort (singular), matching the
     * field, so any access by property name must use that spelling.
     */
    public void setStaticMulticastForbiddenEgressPort(
            String StaticMulticastForbiddenEgressPorts) {
        this.StaticMulticastForbiddenEgressPort = StaticMulticastForbiddenEgressPorts;
    }

    public Integer getStaticMulticastStatus() {
        return StaticMulticastStatus;
    }
    /**
     * Accepts null, which leaves the status unset in the stored row.
     */
    public void setStaticMulticastStatus(
            Integer StaticMulticastStatus) {
        this.StaticMulticastStatus = StaticMulticastStatus;
    }
}
