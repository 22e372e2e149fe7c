/*
 * Holds sixteen SNMP-mapped Integer values for one port as a JPA entity tied one-to-one to a
 * PCgfeb105Port. Its parent field is the owning side of that link, so the foreign key to the port
 * is written from this row. The port's cascade saves or deletes this row together with the port.
 * Every value is a plain field with a getter and setter.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Carries the same class-level table OID and description as PCgfeb105Port, while its field oids 81
 * to 96 do not overlap the port's 22 to 38.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1, desc = "cgfeb105Table")
public class PCgfeb105PortCounter extends MObject {

	private static final Log log = LogFactory.getLog(PCgfeb105PortCounter.class);
	/**
	 * Owning side of the one-to-one that PCgfeb105Port names through mappedBy; the JoinColumn
	 * stores the port's key in this table, so setParent must be called for the link to reach the
	 * database.
	 */
	@OneToOne
	@JoinColumn
	private PCgfeb105Port parent;
	 /**
	  * Integer, not int, so a value stays null until it is set, and any value is held within the
	  * 32-bit signed range.
	  */
	 @SNMP(oid = "81", desc ="cgfeb105InOctetsGoodPTbl") private Integer InOctetsGoodPTbl;
	 @SNMP(oid = "82", desc ="cgfeb105InPacketsPTbl") private Integer InPacketsPTbl;
	 @SNMP(oid = "83", desc ="cgfeb105BroadcastsPTbl") private Integer BroadcastsPTbl;
	 @SNMP(oid = "84", desc ="cgfeb105MulticastsPTbl") private Integer MulticastsPTbl;
	 @SNMP(oid = "85", desc ="cgfeb105InFCSErrorsPTbl") private Integer InFCSErrorsPTbl;
	 @SNMP(oid = "86", desc ="cgfeb105InUndersizePTbl") private Integer InUndersizePTbl;
	 @SNMP(oid = "87", desc ="cgfeb105InOversizePTbl") private Integer InOversizePTbl;
	 @SNMP(oid = "88", desc ="cgfeb105InFragmentsPTbl") private Integer InFragmentsPTbl;
	 @SNMP(oid = "89", desc ="cgfeb105InJabbersPTbl") private Integer InJabbersPTbl;
	 @SNMP(oid = "90", desc ="cgfeb105CollisionsPTbl") private Integer CollisionsPTbl;
	 @SNMP(oid = "91", desc ="cgfeb105Pkts64BytePTbl") private Integer Pkts64BytePTbl;
	 @SNMP(oid = "92", desc ="cgfeb105Pkts65to127BytesPTbl") private Integer Pkts65to127BytesPTbl;
	 @SNMP(oid = "93", desc ="cgfeb105Pkts128to255BytesPTbl") private Integer Pkts128to255BytesPTbl;
	 @SNMP(oid = "94", desc ="cgfeb105Pkts256to511BytesPTbl") private Integer Pkts256to511BytesPTbl;
	 @SNMP(oid = "95", desc ="cgfeb105Pkts512to1023BytesPTbl") private Integer Pkts512to1023BytesPTbl;
	 @SNMP(oid = "96", desc ="cgfeb105Pkts1023toMaxBytesPTbl") private Integer Pkts1023toMaxBytesPTbl;
	
	/**
	 * Used when the counter is made for a known port, but cascade from that port saves it only if
	 * the port also refers to it through setCgfeb105PortCounter.
	 */
	public PCgfeb105PortCounter(PCgfeb105Port parent) {
		this.parent = parent;
	}
	
	/**
	 * JPA needs this no-argument constructor to build the entity from a row, with parent null
	 * until the relation is loaded or set.
	 */
	public PCgfeb105PortCounter() {
	}

	/**
	 * Narrows MObject's getParent return type to PCgfeb105Port, so callers can reach the port's
	 * own fields without a cast.
	 */
	@Override
	public PCgfeb105Port getParent() {
		return parent;
	}

	/**
	 * Changing the parent moves this row to another port on the next flush, and the old port's
	 * cgfeb105PortCounter field is not cleared here.
	 */
	public void setParent(PCgfeb105Port parent) {
		this.parent = parent;
	}
	
	
	/**
	 * Each getter and setter pair from here on copies one Integer in or out unchanged, with no
	 * range or null check.
	 */
	public Integer getInOctetsGoodPTbl() {
		return InOctetsGoodPTbl;
	}

	public void setInOctetsGoodPTbl(Integer inOctetsGoodPTbl) {
		InOctetsGoodPTbl = inOctetsGoodPTbl;
	}

	public Integer getInPacketsPTbl() {
		return InPacketsPTbl;
	}

	public void setInPacketsPTbl(Integer inPacketsPTbl) {
		InPacketsPTbl = inPacketsPTbl;
	}

	public Integer getBroadcastsPTbl() {
		return BroadcastsPTbl;
	}

	public void setBroadcastsPTbl(Integer broadcastsPTbl) {
		BroadcastsPTbl = broadcastsPTbl;
	}

	public Integer getMulticastsPTbl() {
		return MulticastsPTbl;
	}

	public void setMulticastsPTbl(Integer multicastsPTbl) {
		MulticastsPTbl = multicastsPTbl;
	}

	public Integer getInFCSErrorsPTbl() {
		return InFCSErrorsPTbl;
	}

	public void setInFCSErrorsPTbl(Integer inFCSErrorsPTbl) {
		InFCSErrorsPTbl = inFCSErrorsPTbl;
	}

	public Integer getInUndersizePTbl() {
		return InUndersizePTbl;
	}

	public void setInUndersizePTbl(Integer inUndersizePTbl) {
		InUndersizePTbl = inUndersizePTbl;
	}

	public Integer getInOversizePTbl() {
		return InOversizePTbl;
	}

	public void setInOversizePTbl(Integer inOversizePTbl) {
		InOversizePTbl = inOversizePTbl;
	}

	public Integer getInFragmentsPTbl() {
		return InFragmentsPTbl;
	}

	public void setInFragmentsPTbl(Integer inFragmentsPTbl) {
		InFragmentsPTbl = inFragmentsPTbl;
	}

	public Integer getInJabbersPTbl() {
		return InJabbersPTbl;
	}

	public void setInJabbersPTbl(Integer inJabbersPTbl) {
		InJabbersPTbl = inJabbersPTbl;
	}

	public Integer getCollisionsPTbl() {
		return CollisionsPTbl;
	}

	public void setCollisionsPTbl(Integer collisionsPTbl) {
		CollisionsPTbl = collisionsPTbl;
	}

	public Integer getPkts64BytePTbl() {
		return Pkts64BytePTbl;
	}

	public void setPkts64BytePTbl(Integer pkts64BytePTbl) {
		Pkts64BytePTbl = pkts64BytePTbl;
	}

	public Integer getPkts65to127BytesPTbl() {
		return Pkts65to127BytesPTbl;
	}

	public void setPkts65to127BytesPTbl(Integer pkts65to127BytesPTbl) {
		Pkts65to127BytesPTbl = pkts65to127BytesPTbl;
	}

	public Integer getPkts128to255BytesPTbl() {
		return Pkts128to255BytesPTbl;
	}

	public void setPkts128to255BytesPTbl(Integer pkts128to255BytesPTbl) {
		Pkts128to255BytesPTbl = pkts128to255BytesPTbl;
	}

	public Integer getPkts256to511BytesPTbl() {
		return Pkts256to511BytesPTbl;
	}

	public void setPkts256to511BytesPTbl(Integer pkts256to511BytesPTbl) {
		Pkts256to511BytesPTbl = pkts256to511BytesPTbl;
	}

	public Integer getPkts512to1023BytesPTbl() {
		return Pkts512to1023BytesPTbl;
	}

	public void setPkts512to1023BytesPTbl(Integer pkts512to1023BytesPTbl) {
		Pkts512to1023BytesPTbl = pkts512to1023BytesPTbl;
	}

	/**
	 * The last pair is bound to oid 96 and, like the rest, stores the given Integer, null
	 * included, without checks.
	 */
	public Integer getPkts1023toMaxBytesPTbl() {
		return Pkts1023toMaxBytesPTbl;
	}

	public void setPkts1023toMaxBytesPTbl(Integer pkts1023toMaxBytesPTbl) {
		Pkts1023toMaxBytesPTbl = pkts1023toMaxBytesPTbl;
	}
}
