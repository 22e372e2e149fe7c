/*
 * Binds a smaller agent module table, five index, serial and revision columns, to a persisted
 * entity with its own product identifier. Accessors for those columns store and return the fields,
 * while the base-class group and config-match accessors have no column here and give fixed
 * results.
 */
package com.tn.ion.focalpoint.mo.agent;

import com.tn.ion.focalpoint.mo.MAgent;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 *	SMM M200 module
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.2.1", oidType = 1, desc = "cpsmm200Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.2", description = "cpsmM200Id")
public class MCpsmm200 extends MAgent {
	
	@SNMP(oid = "1", desc = "cpsmm200BiaIndex")
	private Integer BiaIndex;
	
	@SNMP(oid = "2", desc = "cpsmm200SlotIndex")
	private Integer SlotIndex;
	
	@SNMP(oid = "3", desc = "cpsmm200SerialNumber")
	private Integer SerialNumber;
	
	@SNMP(oid = "4", desc = "cpsmm200ICIF")
	private Integer ICIF;
	
	@SNMP(oid = "5", desc = "cpsmm200MRevision")
	private Integer MRevision;
	
	/**
	 * No-argument constructor, which JPA needs to load rows.
	 */
	public MCpsmm200() {
		super();
	}
	
	public MCpsmm200(String name) {
		super(name);
	}
	
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}
	
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	public Integer getICIF() {
		return ICIF;
	}

	public void setICIF(Integer icif) {
		ICIF = icif;
	}
	
	@Override
	public Integer getMRevision() {
		return MRevision;
	}
	
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}
	/**
	 * Always 0, whatever the device holds, since no column backs it.
	 */
	@Override
	public Integer getCfgMatch() {
		return 0;
	}

	@Override
	public String getGroups() {
		return null;
	}
	
	/**
	 * Discards the argument, so getGroups still returns null after any call.
	 */
	@Override
	public void setGroups(String group) {
		return;
	}
}
