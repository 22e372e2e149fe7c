/*
 * Maps one dot1qVlanStaticEntry to a JPA entity under a Mdot1qVlan. Unlike the current-entry
 * class, every value here has both a getter and a setter, so code can fill in a name, the port
 * sets and the row status before the entity is saved. The parent join column lives in this table,
 * and one Mdot1dPortCapabilitiesEntry hangs below it with cascade ALL.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.3.1", oidType = 1, desc = "dot1qVlanStaticEntry")
public class Mdot1qVlanStaticEntry extends MObject {
    private final static Log log = LogFactory.getLog(Mdot1qVlanStaticEntry.class);

    /**
     * Owning side of the one-to-one with Mdot1qVlan.vlanStaticEntry. Set it through the
     * constructor or setParent before saving.
     */
    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    @SNMP(oid = "1", desc = "dot1qVlanStaticName")
    private String VlanStaticName;

    @SNMP(oid = "2", desc = "dot1qVlanStaticEgressPorts")
    private String VlanStaticEgressPorts;

    @SNMP(oid = "3", desc = "dot1qVlanForbiddenEgressPorts")
    private String VlanForbiddenEgressPorts;

    @SNMP(oid = "4", desc = "dot1qVlanStaticUntaggedPorts")
    private String VlanStaticUntaggedPorts;

    /**
     * Row status is kept as an Integer and stays null when it is never set. The setters do no
     * range check on it.
     */
    @SNMP(oid = "5", desc = "dot1qVlanStaticRowStatus")
    private Integer VlanStaticRowStatus;

    /**
     * Cascade ALL is set without orphan removal. Deleting this entity deletes the child, but
     * setting this field to null leaves the child row in place.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * JPA uses this constructor when it loads rows, and parent stays null until it is set.
     */
    public Mdot1qVlanStaticEntry() {
    }

    public Mdot1qVlanStaticEntry(Mdot1qVlan parent) {
        this.parent = parent;
    }

    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public String getVlanStaticName() {
        return VlanStaticName;
    }

    public void setVlanStaticName(String vlanStaticName) {
        VlanStaticName = vlanStaticName;
    }

    public String getVlanStaticEgressPorts() {
        return VlanStaticEgressPorts;
    }

    public void setVlanStaticEgressPorts(String vlanStaticEgressPorts) {
        VlanStaticEgressPorts = vlanStaticEgressPorts;
    }

    public String getVlanForbiddenEgressPorts() {
        return VlanForbiddenEgressPorts;
    }

    public void setVlanForbiddenEgressPorts(String vlanForbiddenEgressPorts) {
        VlanForbiddenEgressPorts = vlanForbiddenEgressPorts;
    }

    public String getVlanStaticUntaggedPorts() {
        return VlanStaticUntaggedPorts;
    }

    public void setVlanStaticUntaggedPorts(String vlanStaticUntaggedPorts) {
        VlanStaticUntaggedPorts = vlanStaticUntaggedPorts;
    }


    public Integer getVlanStaticRowStatus() {
        return VlanStaticRowStatus;
    }

    public void setVlanStaticRowStatus(Integer vlanStaticRowStatus) {
        VlanStaticRowStatus = vlanStaticRowStatus;
    }
}
