/*
 * Maps one dot1qVlanCurrentEntry to a JPA entity that a Mdot1qVlan owns through this entity's
 * parent join column. Its five values have getters only. It links down to one
 * Mdot1dPortCapabilitiesEntry with cascade ALL, so operations on this entity reach that child too.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.2.1", oidType = 1, desc = "dot1qVlanCurrentEntry")
public class Mdot1qVlanCurrentEntry extends MObject {
    private final static Log log = LogFactory.getLog(Mdot1qVlanCurrentEntry.class);

    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    @SNMP(oid = "3", desc = "dot1qVlanFdbId")
    private Long VlanFdbId;

    /**
     * Port sets are kept as plain String values, exactly as stored, and this class does not parse
     * them.
     */
    @SNMP(oid = "4", desc = "dot1qVlanCurrentEgressPorts")
    private String VlanCurrentEgressPorts;

    @SNMP(oid = "5", desc = "dot1qVlanCurrentUntaggedPorts")
    private String VlanCurrentUntaggedPorts;

    @SNMP(oid = "6", desc = "dot1qVlanStatus")
    private Integer VlanStatus;

    @SNMP(oid = "7", desc = "dot1qVlanCreationTime")
    private Integer VlanCreationTime;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    public Mdot1qVlanCurrentEntry() {
    }

    /**
     * Sets the owning side. Mdot1qVlan.vlanCurrentEntry is mappedBy this field, so without it no
     * foreign key is written.
     */
    public Mdot1qVlanCurrentEntry(Mdot1qVlan parent) {
        this.parent = parent;
    }

    /**
     * Covariant override of the base accessor, so callers get a Mdot1qVlan without a cast.
     */
    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public Long getVlanFdbId() {
        return VlanFdbId;
    }

    public String getVlanCurrentEgressPorts() {
        return VlanCurrentEgressPorts;
    }

    public String getVlanCurrentUntaggedPorts() {
        return VlanCurrentUntaggedPorts;
    }

    public Integer getVlanStatus() {
        return VlanStatus;
    }

    public Integer getVlanCreationTime() {
        return VlanCreationTime;
    }

}
