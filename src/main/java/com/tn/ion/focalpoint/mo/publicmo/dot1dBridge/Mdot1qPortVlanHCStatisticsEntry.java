/*
 * Keeps one row of per-port VLAN high-capacity traffic counters as a JPA entity under an
 * Mdot1qVlan parent. The counters are BigDecimal, so 64-bit unsigned readings fit without
 * overflow. The row owns the parent foreign key and cascades every entity operation to its inverse
 * Mdot1dPortCapabilitiesEntry.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Mdot1qPortVlanHCStatisticsEntry
 *
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.17.7.1.4.7.1",oidType=1,desc="dot1qPortVlanHCStatisticsEntry")
public class Mdot1qPortVlanHCStatisticsEntry extends MObject
{
    private static final Log log = LogFactory.getLog(Mdot1qPortVlanHCStatisticsEntry.class);

    @OneToOne
    @JoinColumn
    private Mdot1qVlan parent;

    /**
     * BigDecimal is used because an unsigned 64-bit counter can reach 18446744073709551615, above
     * Long.MAX_VALUE (9223372036854775807), so a Long would overflow.
     */
    @SNMP(oid="1",desc="dot1qTpVlanPortHCInFrames")
    private BigDecimal TpVlanPortHCInFrames;

    @SNMP(oid="2",desc="dot1qTpVlanPortHCOutFrames")
    private BigDecimal TpVlanPortHCOutFrames;

    @SNMP(oid="3",desc="dot1qTpVlanPortHCInDiscards")
    private BigDecimal TpVlanPortHCInDiscards;

    /**
     * Inverse one-to-one whose join column belongs to Mdot1dPortCapabilitiesEntry's parent field;
     * CascadeType.ALL propagates persist, merge and remove to it.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
    private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

    /**
     * Needed by JPA to build the entity on load; counters stay null until filled.
     */
    public Mdot1qPortVlanHCStatisticsEntry() {
        super();
    }

    public Mdot1qPortVlanHCStatisticsEntry(Mdot1qVlan parent) {
        super();
        this.parent = parent;
    }

    /**
     * Covariant override that exposes the parent as Mdot1qVlan.
     */
    @Override
    public Mdot1qVlan getParent() {
        return parent;
    }

    public void setParent(Mdot1qVlan parent) {
        this.parent = parent;
    }

    public BigDecimal getTpVlanPortHCInFrames() {
        return TpVlanPortHCInFrames;
    }
    public BigDecimal getTpVlanPortHCOutFrames() {
        return TpVlanPortHCOutFrames;
    }
    public BigDecimal getTpVlanPortHCInDiscards() {
         return TpVlanPortHCInDiscards;
    }

}
