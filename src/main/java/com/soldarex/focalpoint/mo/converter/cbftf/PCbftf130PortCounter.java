/*
 * Holds the traffic and error counters for one port row of the same SNMP table that PCbftf130Port
 * maps, as a separate entity linked one-to-one to that port. Its fields cover columns 37 through
 * 53 under the shared class-level oid. Because the port cascades ALL to this entity, the counter
 * is saved and removed together with its port. Besides plain accessors, resetCounters pushes a
 * value to the device through the inherited manual SNMP set.
 */
package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Same table oid as PCbftf130Port; the two classes split the row's columns between them, and no
 * column number may appear in both.
 */
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.32.1", oidType = 1, desc = "cbftf130Table")
@Entity
@Table
public class PCbftf130PortCounter extends MObject {

	private static final Log log = LogFactory.getLog(PCbftf130PortCounter.class);

	/**
	 * Owning side of the one-to-one link. This field's join column stores the association, and
	 * PCbftf130Port.cbftf130PortCounter is mapped by it, so it must be set for the link to
	 * persist.
	 */
	@OneToOne
	@JoinColumn
	private PCbftf130Port parent;

	/**
	 * The only field in these files with a setType attribute. resetCounters assigns it and then
	 * sends it to the device.
	 */
	@SNMP(oid = "37", desc = "cbftf130CounterResetTbl", setType = 2)
	private Integer CounterResetTbl;

	/**
	 * The counter values are boxed Integers, so each may be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	@SNMP(oid = "38", desc = "cbftf130InOctetsTbl")
	private Integer InOctetsTbl;

	@SNMP(oid = "39", desc = "cbftf130InUnicastTbl")
	private Integer InUnicastTbl;

	@SNMP(oid = "40", desc = "cbftf130BroadcastsTbl")
	private Integer BroadcastsTbl;

	@SNMP(oid = "41", desc = "cbftf130MulticastsTbl")
	private Integer MulticastsTbl;

	@SNMP(oid = "42", desc = "cbftf130InFCSErrorsTbl")
	private Integer InFCSErrorsTbl;

	@SNMP(oid = "43", desc = "cbftf130InUndersizeTbl")
	private Integer InUndersizeTbl;

	@SNMP(oid = "44", desc = "cbftf130InOversizeTbl")
	private Integer InOversizeTbl;

	@SNMP(oid = "45", desc = "cbftf130InFragmentsTbl")
	private Integer InFragmentsTbl;

	@SNMP(oid = "46", desc = "cbftf130InJabbersTbl")
	private Integer InJabbersTbl;

	@SNMP(oid = "47", desc = "cbftf130CollisionsTbl")
	private Integer CollisionsTbl;

	/**
	 * The packet-size buckets take columns 48 through 53, one field per column, in ascending
	 * order.
	 */
	@SNMP(oid = "48", desc = "cbftf130Pkts64ByteTbl")
	private Integer Pkts64ByteTbl;

	@SNMP(oid = "49", desc = "cbftf130Pkts65to127BytesTbl")
	private Integer Pkts65to127BytesTbl;

	@SNMP(oid = "50", desc = "cbftf130Pkts128to255BytesTbl")
	private Integer Pkts128to255BytesTbl;

	@SNMP(oid = "51", desc = "cbftf130Pkts256to511BytesTbl")
	private Integer Pkts256to511BytesTbl;

	@SNMP(oid = "52", desc = "cbftf130Pkts512to1023BytesTbl")
	private Integer Pkts512to1023BytesTbl;

	@SNMP(oid = "53", desc = "cbftf130Pkts1023toMaxBytesTbl")
	private Integer Pkts1023toMaxBytesTbl;

	public Integer getCounterResetTbl() {
		return CounterResetTbl;
	}

	public void setCounterResetTbl(Integer counterResetTbl) {
		CounterResetTbl = counterResetTbl;
	}

	public Integer getInOctetsTbl() {
		return InOctetsTbl;
	}

	public void setInOctetsTbl(Integer inOctetsTbl) {
		InOctetsTbl = inOctetsTbl;
	}

	public Integer getInUnicastTbl() {
		return InUnicastTbl;
	}

	public void setInUnicastTbl(Integer inUnicastTbl) {
		InUnicastTbl = inUnicastTbl;
	}

	public Integer getBroadcastsTbl() {
		return BroadcastsTbl;
	}

	public void setBroadcastsTbl(Integer broadcastsTbl) {
		BroadcastsTbl = broadcastsTbl;
	}

	public Integer getMulticastsTbl() {
		return MulticastsTbl;
	}

	public void setMulticastsTbl(Integer multicastsTbl) {
		MulticastsTbl = multicastsTbl;
	}

	public Integer getInFCSErrorsTbl() {
		return InFCSErrorsTbl;
	}

	public void setInFCSErrorsTbl(Integer inFCSErrorsTbl) {
		InFCSErrorsTbl = inFCSErrorsTbl;
	}

	public Integer getInUndersizeTbl() {
		return InUndersizeTbl;
	}

	public void setInUndersizeTbl(Integer inUndersizeTbl) {
		InUndersizeTbl = inUndersizeTbl;
	}

	public Integer getInOversizeTbl() {
		return InOversizeTbl;
	}

	public void setInOversizeTbl(Integer inOversizeTbl) {
		InOversizeTbl = inOversizeTbl;
	}

	public Integer getInFragmentsTbl() {
		return InFragmentsTbl;
	}

	public void setInFragmentsTbl(Integer inFragmentsTbl) {
		InFragmentsTbl = inFragmentsTbl;
	}

	public Integer getInJabbersTbl() {
		return InJabbersTbl;
	}

	public void setInJabbersTbl(Integer inJabbersTbl) {
		InJabbersTbl = inJabbersTbl;
	}

	public Integer getCollisionsTbl() {
		return CollisionsTbl;
	}

	public void setCollisionsTbl(Integer collisionsTbl) {
		CollisionsTbl = collisionsTbl;
	}

	public Integer getPkts64ByteTbl() {
		return Pkts64ByteTbl;
	}

	public void setPkts64ByteTbl(Integer pkts64ByteTbl) {
		Pkts64ByteTbl = pkts64ByteTbl;
	}

	public Integer getPkts65to127BytesTbl() {
		return Pkts65to127BytesTbl;
	}

	public void setPkts65to127BytesTbl(Integer pkts65to127BytesTbl) {
		Pkts65to127BytesTbl = pkts65to127BytesTbl;
	}

	public Integer getPkts128to255BytesTbl() {
		return Pkts128to255BytesTbl;
	}

	public void setPkts128to255BytesTbl(Integer pkts128to255BytesTbl) {
		Pkts128to255BytesTbl = pkts128to255BytesTbl;
	}

	public Integer getPkts256to511BytesTbl() {
		return Pkts256to511BytesTbl;
	}

	public void setPkts256to511BytesTbl(Integer pkts256to511BytesTbl) {
		Pkts256to511BytesTbl = pkts256to511BytesTbl;
	}

	public Integer getPkts512to1023BytesTbl() {
		return Pkts512to1023BytesTbl;
	}

	public void setPkts512to1023BytesTbl(Integer pkts512to1023BytesTbl) {
		Pkts512to1023BytesTbl = pkts512to1023BytesTbl;
	}

	public Integer getPkts1023toMaxBytesTbl() {
		return Pkts1023toMaxBytesTbl;
	}

	public void setPkts1023toMaxBytesTbl(Integer pkts1023toMaxBytesTbl) {
		Pkts1023toMaxBytesTbl = pkts1023toMaxBytesTbl;
	}

	/**
	 * The field is set to 1 before the call because sendSnmpSetManually receives only a field
	 * name, not a value, so the value must already be in the field. The string is the field's
	 * exact name, capital C included, so any rename of CounterResetTbl must be repeated here. The
	 * field keeps the value 1 afterward, since nothing here clears it.
	 */
	public void resetCounters() {
		CounterResetTbl = 1;
		sendSnmpSetManually("CounterResetTbl");
	}
}
