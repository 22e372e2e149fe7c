/*
 * Maps 32 columns of one cfbrm105Table row onto a JPA entity linked one-to-one to its PCfbrmPort:
 * sixteen octet and packet counters (columns 77 to 92) and sixteen DMI columns (58 to 74). Each
 * field's annotation gives its column number. Every field has a plain Integer getter and a setter
 * that accepts null, and the parent can be replaced through setParent.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level annotation names cfbrm105Table, and the fields below add column numbers within
 * it. PCfbrmPortSummary uses the same table for its own subset of columns.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPortStatic extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmPortStatic.class);

	/**
	 * Owning side of the one-to-one link; the join column holding the port's key is in this
	 * entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PCfbrmPort parent;

	/**
	 * Ties the new entity to its port at construction; setParent can change the port later.
	 */
	public PCfbrmPortStatic(PCfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * No-argument constructor for JPA. Parent stays null until it is assigned.
	 */
	public PCfbrmPortStatic() {
		super();
	}

	/**
	 * Narrows MObject's return type to PCfbrmPort, so callers need no cast.
	 */
	@Override
	public PCfbrmPort getParent() {
		return parent;
	}

	/**
	 * Replaces the port link. Because this side owns the join column, this change is what gets
	 * persisted.
	 */
	public void setParent(PCfbrmPort parent) {
		this.parent = parent;
	}

	//oid: 1.3.6.1.4.1.868.2.4.1.2.2.30.1
	@SNMP(oid = "77", desc = "cfbrm105InOctetsGoodPTbl")
	private Integer InOctetsGoodPTbl;
	/**
	 * Columns 77 through 92 are mapped in order, one field per column.
	 */
	@SNMP(oid = "78", desc = "cfbrm105InPacketsPTbl")
	private Integer InPacketsPTbl;
	@SNMP(oid = "79", desc = "cfbrm105BroadcastsPTbl")
	private Integer BroadcastsPTbl;
	@SNMP(oid = "80", desc = "cfbrm105MulticastsPTbl")
	private Integer MulticastsPTbl;
	@SNMP(oid = "81", desc = "cfbrm105InFCSErrorsPTbl")
	private Integer InFCSErrorsPTbl;
	@SNMP(oid = "82", desc = "cfbrm105InUndersizePTbl")
	private Integer InUndersizePTbl;
	@SNMP(oid = "83", desc = "cfbrm105InOversizePTbl")
	private Integer InOversizePTbl;
	@SNMP(oid = "84", desc = "cfbrm105InFragmentsPTbl")
	private Integer InFragmentsPTbl;
	@SNMP(oid = "85", desc = "cfbrm105InJabbersPTbl")
	private Integer InJabbersPTbl;
	@SNMP(oid = "86", desc = "cfbrm105CollisionsPTbl")
	private Integer CollisionsPTbl;
	@SNMP(oid = "87", desc = "cfbrm105Pkts64BytePTbl")
	private Integer Pkts64BytePTbl;
	@SNMP(oid = "88", desc = "cfbrm105Pkts65to127BytesPTbl")
	private Integer Pkts65to127BytesPTbl;
	@SNMP(oid = "89", desc = "cfbrm105Pkts128to255BytesPTbl")
	private Integer Pkts128to255BytesPTbl;
	@SNMP(oid = "90", desc = "cfbrm105Pkts256to511BytesPTbl")
	private Integer Pkts256to511BytesPTbl;
	@SNMP(oid = "91", desc = "cfbrm105Pkts512to1023BytesPTbl")
	private Integer Pkts512to1023BytesPTbl;
	@SNMP(oid = "92", desc = "cfbrm105Pkts1023toMaxBytesPTbl")
	private Integer Pkts1023toMaxBytesPTbl;
	/**
	 * From here the DMI columns 58 to 74 follow; column 67 has no field.
	 */
	@SNMP(oid = "58", desc = "cfbrm105DmiRxPowerPTbl")
	private Integer DmiRxPowerPTbl;
	/**
	 * Column 59 is also mapped by PCfbrmPortSummary's DmiRxPowerAlarmPTbl, so the same row value
	 * is held in both entities.
	 */
	@SNMP(oid = "59", desc = "cfbrm105DmiRxPowerAlarmPTbl")
	private Integer DmiRxPowerAlarmPTbl;
	@SNMP(oid = "60", desc = "cfbrm105DmiTempPTbl")
	private Integer DmiTempPTbl;
	@SNMP(oid = "61", desc = "cfbrm105DmiTempAlarmPTbl")
	private Integer DmiTempAlarmPTbl;
	@SNMP(oid = "62", desc = "cfbrm105DmiTxBiasAlarmPTbl")
	private Integer DmiTxBiasAlarmPTbl;
	@SNMP(oid = "63", desc = "cfbrm105DmiTxBiasCurrentPTbl")
	private Integer DmiTxBiasCurrentPTbl;
	@SNMP(oid = "64", desc = "cfbrm105DmiTxPowerPTbl")
	private Integer DmiTxPowerPTbl;
	@SNMP(oid = "65", desc = "cfbrm105DmiTxPowerAlarmPTbl")
	private Integer DmiTxPowerAlarmPTbl;
	@SNMP(oid = "66", desc = "cfbrm105DmiRxPowerThresholdPTbl")
	private Integer DmiRxPowerThresholdPTbl;
	/**
	 * Column 68 picks up the run right after the unmapped column 67.
	 */
	@SNMP(oid = "68", desc = "cfbrm105DmiBitRatePTbl")
	private Integer DmiBitRatePTbl;
	@SNMP(oid = "69", desc = "cfbrm105DmiLenSupp9125PTbl")
	private Integer DmiLenSupp9125PTbl;
	@SNMP(oid = "70", desc = "cfbrm105DmiLenSupp50125PTbl")
	private Integer DmiLenSupp50125PTbl;
	@SNMP(oid = "71", desc = "cfbrm105DmiLenSupp625125PTbl")
	private Integer DmiLenSupp625125PTbl;
	@SNMP(oid = "72", desc = "cfbrm105DmiLenSuppCopperPTbl")
	private Integer DmiLenSuppCopperPTbl;
	@SNMP(oid = "73", desc = "cfbrm105DmiWaveLengthPTbl")
	private Integer DmiWaveLengthPTbl;
	@SNMP(oid = "74", desc = "cfbrm105DmiIdentPTbl")
	private Integer DmiIdentPTbl;

	/**
	 * Getters return the boxed value, which is null for a column never stored; unboxing that null
	 * into an int throws NullPointerException.
	 */
	public Integer getInOctetsGoodPTbl() {
		return InOctetsGoodPTbl;
	}

	/**
	 * Setters assign without this. because field names start upper-case and parameters lower-case.
	 * Giving the parameter the field's exact name would turn the line into a self-assignment that
	 * leaves the field unchanged.
	 */
	public void setInOctetsGoodPTbl(Integer inOctetsGoodPTbl) {
		InOctetsGoodPTbl = inOctetsGoodPTbl;
	}

	public Integer getInPacketsPTbl() {
		return InPacketsPTbl;
	}

	/**
	 * Each setter accepts null, so a column can be cleared back to no value.
	 */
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

	/**
	 * The six packet-size counters, columns 87 to 92, use the same getter and setter pattern as
	 * the counters above.
	 */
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

	public Integer getPkts1023toMaxBytesPTbl() {
		return Pkts1023toMaxBytesPTbl;
	}

	public void setPkts1023toMaxBytesPTbl(Integer pkts1023toMaxBytesPTbl) {
		Pkts1023toMaxBytesPTbl = pkts1023toMaxBytesPTbl;
	}

	/**
	 * The DMI accessors start here and handle the same nullable boxed values as the counter
	 * accessors.
	 */
	public Integer getDmiRxPowerPTbl() {
		return DmiRxPowerPTbl;
	}

	public void setDmiRxPowerPTbl(Integer dmiRxPowerPTbl) {
		DmiRxPowerPTbl = dmiRxPowerPTbl;
	}

	public Integer getDmiRxPowerAlarmPTbl() {
		return DmiRxPowerAlarmPTbl;
	}

	public void setDmiRxPowerAlarmPTbl(Integer dmiRxPowerAlarmPTbl) {
		DmiRxPowerAlarmPTbl = dmiRxPowerAlarmPTbl;
	}

	public Integer getDmiTempPTbl() {
		return DmiTempPTbl;
	}

	public void setDmiTempPTbl(Integer dmiTempPTbl) {
		DmiTempPTbl = dmiTempPTbl;
	}

	public Integer getDmiTempAlarmPTbl() {
		return DmiTempAlarmPTbl;
	}

	public void setDmiTempAlarmPTbl(Integer dmiTempAlarmPTbl) {
		DmiTempAlarmPTbl = dmiTempAlarmPTbl;
	}

	public Integer getDmiTxBiasAlarmPTbl() {
		return DmiTxBiasAlarmPTbl;
	}

	public void setDmiTxBiasAlarmPTbl(Integer dmiTxBiasAlarmPTbl) {
		DmiTxBiasAlarmPTbl = dmiTxBiasAlarmPTbl;
	}

	public Integer getDmiTxBiasCurrentPTbl() {
		return DmiTxBiasCurrentPTbl;
	}

	public void setDmiTxBiasCurrentPTbl(Integer dmiTxBiasCurrentPTbl) {
		DmiTxBiasCurrentPTbl = dmiTxBiasCurrentPTbl;
	}

	public Integer getDmiTxPowerPTbl() {
		return DmiTxPowerPTbl;
	}

	public void setDmiTxPowerPTbl(Integer dmiTxPowerPTbl) {
		DmiTxPowerPTbl = dmiTxPowerPTbl;
	}

	public Integer getDmiTxPowerAlarmPTbl() {
		return DmiTxPowerAlarmPTbl;
	}

	public void setDmiTxPowerAlarmPTbl(Integer dmiTxPowerAlarmPTbl) {
		DmiTxPowerAlarmPTbl = dmiTxPowerAlarmPTbl;
	}

	/**
	 * Every field in this class has both a getter and a setter, unlike the c4tef120 entities,
	 * where some columns are read-only.
	 */
	public Integer getDmiRxPowerThresholdPTbl() {
		return DmiRxPowerThresholdPTbl;
	}

	public void setDmiRxPowerThresholdPTbl(Integer dmiRxPowerThresholdPTbl) {
		DmiRxPowerThresholdPTbl = dmiRxPowerThresholdPTbl;
	}

	public Integer getDmiBitRatePTbl() {
		return DmiBitRatePTbl;
	}

	public void setDmiBitRatePTbl(Integer dmiBitRatePTbl) {
		DmiBitRatePTbl = dmiBitRatePTbl;
	}

	/**
	 * DmiLenSupp9125PTbl, DmiLenSupp50125PTbl, DmiLenSupp625125PTbl and DmiLenSuppCopperPTbl map
	 * the consecutive columns 69 to 72.
	 */
	public Integer getDmiLenSupp9125PTbl() {
		return DmiLenSupp9125PTbl;
	}

	public void setDmiLenSupp9125PTbl(Integer dmiLenSupp9125PTbl) {
		DmiLenSupp9125PTbl = dmiLenSupp9125PTbl;
	}

	public Integer getDmiLenSupp50125PTbl() {
		return DmiLenSupp50125PTbl;
	}

	public void setDmiLenSupp50125PTbl(Integer dmiLenSupp50125PTbl) {
		DmiLenSupp50125PTbl = dmiLenSupp50125PTbl;
	}

	public Integer getDmiLenSupp625125PTbl() {
		return DmiLenSupp625125PTbl;
	}

	public void setDmiLenSupp625125PTbl(Integer dmiLenSupp625125PTbl) {
		DmiLenSupp625125PTbl = dmiLenSupp625125PTbl;
	}

	public Integer getDmiLenSuppCopperPTbl() {
		return DmiLenSuppCopperPTbl;
	}

	public void setDmiLenSuppCopperPTbl(Integer dmiLenSuppCopperPTbl) {
		DmiLenSuppCopperPTbl = dmiLenSuppCopperPTbl;
	}

	public Integer getDmiWaveLengthPTbl() {
		return DmiWaveLengthPTbl;
	}

	public void setDmiWaveLengthPTbl(Integer dmiWaveLengthPTbl) {
		DmiWaveLengthPTbl = dmiWaveLengthPTbl;
	}

	public Integer getDmiIdentPTbl() {
		return DmiIdentPTbl;
	}

	/**
	 * Last accessor pair; DmiIdentPTbl maps column 74, the highest DMI column mapped here.
	 */
	public void setDmiIdentPTbl(Integer dmiIdentPTbl) {
		DmiIdentPTbl = dmiIdentPTbl;
	}

}
