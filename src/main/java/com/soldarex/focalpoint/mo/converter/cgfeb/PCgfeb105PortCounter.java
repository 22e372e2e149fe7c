/*
 * Holds the traffic statistics of one cgfeb105 port as a separate JPA entity with sixteen Integer
 * fields, tagged with @SNMP oids 81 through 96. They cover received octets and packets, broadcast
 * and multicast counts, several error classes, collisions and a set of packet-size buckets. This
 * entity owns the one-to-one link to PCgfeb105Port through its own join column. That is the field
 * the port's mappedBy refers to, so the counter row carries the foreign key.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1
        , desc = "cgfeb105Table")
public class PCgfeb105PortCounter extends MObject {

    private static final Log log = LogFactory.getLog(PCgfeb105PortCounter.class);

    /**
     * Setting this field is what makes the pairing persist. PCgfeb105Port.setCgfeb105PortCounter
     * alone writes no key, and cascade from the port reaches this entity only while the port
     * references it.
     */
    @OneToOne
    @JoinColumn
    private PCgfeb105Port parent;
    
    /*
    CGFEB traffic statistics (port)
    */
    @SNMP(oid = "81", desc = "cgfeb105InOctetsGoodPTbl")
    private Integer InOctetsGoodPTbl;
    @SNMP(oid = "82", desc = "cgfeb105InPacketsPTbl")
    private Integer InPacketsPTbl;
    @SNMP(oid = "83", desc = "cgfeb105BroadcastsPTbl")
    private Integer BroadcastsPTbl;
    @SNMP(oid = "84", desc = "cgfeb105MulticastsPTbl")
    private Integer MulticastsPTbl;
    @SNMP(oid = "85", desc = "cgfeb105InFCSErrorsPTbl")
    private Integer InFCSErrorsPTbl;
    @SNMP(oid = "86", desc = "cgfeb105InUndersizePTbl")
    private Integer InUndersizePTbl;
    @SNMP(oid = "87", desc = "cgfeb105InOversizePTbl")
    private Integer InOversizePTbl;
    @SNMP(oid = "88", desc = "cgfeb105InFragmentsPTbl")
    private Integer InFragmentsPTbl;
    @SNMP(oid = "89", desc = "cgfeb105InJabbersPTbl")
    private Integer InJabbersPTbl;
    @SNMP(oid = "90", desc = "cgfeb105CollisionsPTbl")
    private Integer CollisionsPTbl;

    /**
     * The size-bucket counters use oids 91 to 96, one field per bucket, in ascending order of the
     * sizes in their names.
     */
    @SNMP(oid = "91", desc = "cgfeb105Pkts64BytePTbl")
    private Integer Pkts64BytePTbl;
    @SNMP(oid = "92", desc = "cgfeb105Pkts65to127BytesPTbl")
    private Integer Pkts65to127BytesPTbl;
    @SNMP(oid = "93", desc = "cgfeb105Pkts128to255BytesPTbl")
    private Integer Pkts128to255BytesPTbl;
    @SNMP(oid = "94", desc = "cgfeb105Pkts256to511BytesPTbl")
    private Integer Pkts256to511BytesPTbl;
    @SNMP(oid = "95", desc = "cgfeb105Pkts512to1023BytesPTbl")
    private Integer Pkts512to1023BytesPTbl;
    @SNMP(oid = "96", desc = "cgfeb105Pkts1023toMaxBytesPTbl")
    private Integer Pkts1023toMaxBytesPTbl;
    /*
    Constructors
     */

    public PCgfeb105PortCounter(PCgfeb105Port parent) {
        // Links to the owning port only. The port's counter field must still be set so that
        // navigating from the port finds this counter before the data is reloaded.
        this.parent = parent;
    }

    /**
     * No-argument constructor for JPA; parent stays null until setParent is called.
     */
    public PCgfeb105PortCounter() {
        super();
    }

    
    /*
    Getters & Setters
    */
    @Override
    public PCgfeb105Port getParent() {
        // Overrides the MObject accessor, returning the owning port rather than the device.
        return parent;
    }

    public void setParent(PCgfeb105Port parent) {
        this.parent = parent;
    }
    

    /**
     * Each counter getter returns the value last set, or null if none was set, so a null is
     * distinct from a zero count.
     */
    public Integer getInOctetsGoodPTbl() {
        return InOctetsGoodPTbl;
    }

    public void setInOctetsGoodPTbl(Integer InOctetsGoodPTbl) {
        this.InOctetsGoodPTbl = InOctetsGoodPTbl;
    }

    public Integer getInPacketsPTbl() {
        return InPacketsPTbl;
    }

    public void setInPacketsPTbl(Integer InPacketsPTbl) {
        this.InPacketsPTbl = InPacketsPTbl;
    }

    public Integer getBroadcastsPTbl() {
        return BroadcastsPTbl;
    }

    public void setBroadcastsPTbl(Integer BroadcastsPTbl) {
        this.BroadcastsPTbl = BroadcastsPTbl;
    }

    public Integer getMulticastsPTbl() {
        return MulticastsPTbl;
    }

    public void setMulticastsPTbl(Integer MulticastsPTbl) {
        this.MulticastsPTbl = MulticastsPTbl;
    }

    public Integer getInFCSErrorsPTbl() {
        return InFCSErrorsPTbl;
    }

    public void setInFCSErrorsPTbl(Integer InFCSErrorsPTbl) {
        this.InFCSErrorsPTbl = InFCSErrorsPTbl;
    }

    public Integer getInUndersizePTbl() {
        return InUndersizePTbl;
    }

    public void setInUndersizePTbl(Integer InUndersizePTbl) {
        this.InUndersizePTbl = InUndersizePTbl;
    }

    public Integer getInOversizePTbl() {
        return InOversizePTbl;
    }

    public void setInOversizePTbl(Integer InOversizePTbl) {
        this.InOversizePTbl = InOversizePTbl;
    }

    public Integer getInFragmentsPTbl() {
        return InFragmentsPTbl;
    }

    public void setInFragmentsPTbl(Integer InFragmentsPTbl) {
        this.InFragmentsPTbl = InFragmentsPTbl;
    }

    public Integer getInJabbersPTbl() {
        return InJabbersPTbl;
    }

    public void setInJabbersPTbl(Integer InJabbersPTbl) {
        this.InJabbersPTbl = InJabbersPTbl;
    }

    public Integer getCollisionsPTbl() {
        return CollisionsPTbl;
    }

    public void setCollisionsPTbl(Integer CollisionsPTbl) {
        this.CollisionsPTbl = CollisionsPTbl;
    }

    public Integer getPkts64BytePTbl() {
        return Pkts64BytePTbl;
    }

    public void setPkts64BytePTbl(Integer Pkts64BytePTbl) {
        this.Pkts64BytePTbl = Pkts64BytePTbl;
    }

    public Integer getPkts65to127BytesPTbl() {
        return Pkts65to127BytesPTbl;
    }

    public void setPkts65to127BytesPTbl(Integer Pkts65to127BytesPTbl) {
        this.Pkts65to127BytesPTbl = Pkts65to127BytesPTbl;
    }

    public Integer getPkts128to255BytesPTbl() {
        return Pkts128to255BytesPTbl;
    }

    public void setPkts128to255BytesPTbl(Integer Pkts128to255BytesPTbl) {
        this.Pkts128to255BytesPTbl = Pkts128to255BytesPTbl;
    }

    public Integer getPkts256to511BytesPTbl() {
        return Pkts256to511BytesPTbl;
    }

    public void setPkts256to511BytesPTbl(Integer Pkts256to511BytesPTbl) {
        this.Pkts256to511BytesPTbl = Pkts256to511BytesPTbl;
    }

    public Integer getPkts512to1023BytesPTbl() {
        return Pkts512to1023BytesPTbl;
    }

    public void setPkts512to1023BytesPTbl(Integer Pkts512to1023BytesPTbl) {
        this.Pkts512to1023BytesPTbl = Pkts512to1023BytesPTbl;
    }

    public Integer getPkts1023toMaxBytesPTbl() {
        return Pkts1023toMaxBytesPTbl;
    }

    /**
     * Every counter setter stores the boxed value as passed, with no range check or arithmetic, so
     * the entity keeps exactly what the caller supplied.
     */
    public void setPkts1023toMaxBytesPTbl(Integer Pkts1023toMaxBytesPTbl) {
        this.Pkts1023toMaxBytesPTbl = Pkts1023toMaxBytesPTbl;
    }
}
