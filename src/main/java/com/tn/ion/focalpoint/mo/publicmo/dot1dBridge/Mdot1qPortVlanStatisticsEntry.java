/*
 * Records one row of per-port VLAN frame and discard counters as a JPA entity under an Mdot1qVlan
 * parent. Each counter is a nullable Long, and the overflow columns are stored next to the counts
 * they pair with. The row owns its parent foreign key and cascades entity operations to an inverse
 * Mdot1dPortCapabilitiesEntry.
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
 * Mdot1qPortVlanStatisticsEntry
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.6.1",oidType=1,desc="dot1qPortVlanStatisticsEntry")
public class Mdot1qPortVlanStatisticsEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qPortVlanStatisticsEntry.class);

    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    /**
     * Long rather than Integer, so an unsigned 32-bit reading up to 4294967295 fits exactly, where
     * Integer would wrap past 2147483647.
     */
    @SNMP(oid="1",desc="dot1qTpVlanPortInFrames")
    private Long TpVlanPortInFrames;

    @SNMP(oid="2",desc="dot1qTpVlanPortOutFrames")
    private Long TpVlanPortOutFrames;

    @SNMP(oid="3",desc="dot1qTpVlanPortInDiscards")
    private Long TpVlanPortInDiscards;

    /**
     * The overflow columns are kept apart from the base counts; nothing here combines them, so any
     * total must be built by the caller.
     */
    @SNMP(oid="4",desc="dot1qTpVlanPortInOverflowFrames")
    private Long TpVlanPortInOverflowFrames;

    @SNMP(oid="5",desc="dot1qTpVlanPortOutOverflowFrames")
    private Long TpVlanPortOutOverflowFrames;

    @SNMP(oid="6",desc="dot1qTpVlanPortInOverflowDiscards")
    private Long TpVlanPortInOverflowDiscards;

    /**
     * Inverse side mapped by Mdot1dPortCapabilitiesEntry's parent field; persisting or removing
     * this row does the same to that entry.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * No-argument constructor required by JPA; all counters start null.
     */
    public Mdot1qPortVlanStatisticsEntry() {
        super();
    }

    public Mdot1qPortVlanStatisticsEntry(Mdot1qVlan parent) {
        super();
        this.parent = parent;
    }

    /**
     * Returns the parent typed as Mdot1qVlan, so callers need no cast from MObject's type.
     */
    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public Long getTpVlanPortInFrames() {
        return TpVlanPortInFrames;
    }
    public Long getTpVlanPortOutFrames() {
        return TpVlanPortOutFrames;
    }
    public Long getTpVlanPortInDiscards() {
        return TpVlanPortInDiscards;
    }
    public Long getTpVlanPortInOverflowFrames() {
        return TpVlanPortInOverflowFrames;
    }
    public Long getTpVlanPortOutOverflowFrames() {
        return TpVlanPortOutOverflowFrames;
    }
    public Long getTpVlanPortInOverflowDiscards() {
        return TpVlanPortInOverflowDiscards;
    }
}
