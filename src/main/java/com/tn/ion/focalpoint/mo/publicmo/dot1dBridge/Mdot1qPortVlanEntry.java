/*
 * Represents one per-port VLAN settings row fetched through SNMP, persisted as a JPA entity that
 * hangs off an Mdot1qVlan. Numeric settings sit in boxed Integer and Long fields, so missing
 * values stay null, and the last PDU origin is kept as a string. The row owns the foreign key to
 * its parent and is the inverse side of a cascaded one-to-one with Mdot1dPortCapabilitiesEntry, so
 * saving or removing the row also saves or removes that entry.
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
 * Mdot1qPortVlanEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.5.1",oidType=1,desc="dot1qPortVlanEntry")
public class Mdot1qPortVlanEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qPortVlanEntry.class);

    /**
     * Owning side of the parent link; its join column is null until a parent is supplied.
     */
    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    @SNMP(oid="1",desc="dot1qPvid")
    private Long Pvid;

    @SNMP(oid="2",desc="dot1qPortAcceptableFrameTypes")
    private Integer PortAcceptableFrameType;

    @SNMP(oid="3",desc="dot1qPortIngressFiltering")
    private Integer PortIngressFiltering;

    @SNMP(oid="4",desc="dot1qPortGvrpStatus")
    private Integer PortGvrpStatus;

    /**
     * Long holds counter readings above Integer.MAX_VALUE (2147483647), such as 3000000000,
     * without wrapping to a negative number.
     */
    @SNMP(oid="5",desc="dot1qPortGvrpFailedRegistrations")
    private Long PortGvrpFailedRegistrations;

    @SNMP(oid="6",desc="dot1qPortGvrpLastPduOrigin")
    private String PortGvrpLastPduOrigin;

    /**
     * The foreign key sits in Mdot1dPortCapabilitiesEntry's parent field, and CascadeType.ALL
     * carries every entity operation on this row on to that entry.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * Empty constructor that JPA uses when loading rows; all fields begin null.
     */
    public Mdot1qPortVlanEntry() {
        super();
    }

    /**
     * Creates a row already bound to its VLAN parent, ready to be filled and persisted.
     */
    public Mdot1qPortVlanEntry(Mdot1qVlan parent) {
        super();
        this.parent = parent;
    }

    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public Long getPvid() {
        return Pvid;
    }

    public void setPvid(Long pvid) {
        Pvid = pvid;
    }

    public Integer getPortAcceptableFrameType() {
        return PortAcceptableFrameType;
    }

    public void setPortAcceptableFrameType(Integer portAcceptableFrameType) {
        PortAcceptableFrameType = portAcceptableFrameType;
    }

    public Integer getPortIngressFiltering() {
        return PortIngressFiltering;
    }

    public void setPortIngressFiltering(Integer portIngressFiltering) {
        PortIngressFiltering = portIngressFiltering;
    }

    public Integer getPortGvrpStatus() {
        return PortGvrpStatus;
    }

    public void setPortGvrpStatus(Integer portGvrpStatus) {
        PortGvrpStatus = portGvrpStatus;
    }

    public Long getPortGvrpFailedRegistrations() {
        return PortGvrpFailedRegistrations;
    }

    public String getPortGvrpLastPduOrigin() {
        return PortGvrpLastPduOrigin;
    }
}
