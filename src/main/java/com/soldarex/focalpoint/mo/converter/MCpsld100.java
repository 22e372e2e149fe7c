/*
 * Stores one row of an eight-column SNMP card table as a JPA entity that extends MCard: two
 * indexes, serial number, revision, and two Ps1/Ps2 value pairs. There are no groups, config-match
 * or connector columns, so the MCard methods for those return fixed values, and both model strings
 * are built from the model name and revision alone.
 */
package com.soldarex.focalpoint.mo.converter;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.16.1", oidType = 1, desc = "cpsld100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.16", description = "cpsld100Id")
public class MCpsld100 extends MCard {

	private static final Log log = LogFactory.getLog(MCpsld100.class);

	@SNMP(oid = "1", desc = "cpsld100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cpsld100SlotIndex")
	private Integer SlotIndex;

	/**
	 * In this table column 3 is the serial number and column 4 the revision, while in the other
	 * card tables here column 3 is Groups. The field oids follow this table's own layout.
	 */
	@SNMP(oid = "3", desc = "cpsld100SerialNumber")
	private Integer SerialNumber;

	@SNMP(oid = "4", desc = "cpsld100MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "cpsld100Ps1Power")
	private Integer Ps1Power;

	@SNMP(oid = "6", desc = "cpsld100Ps1InUse")
	private Integer Ps1InUse;

	@SNMP(oid = "7", desc = "cpsld100Ps2Power")
	private Integer Ps2Power;

	@SNMP(oid = "8", desc = "cpsld100Ps2InUse")
	private Integer Ps2InUse;

	/**
	 * Hands the key unchanged to MCard's constructor.
	 */
	public MCpsld100(String key) {
		super(key);
	}

	/**
	 * JPA needs a no-arg constructor to load the entity, and every column starts as null.
	 */
	public MCpsld100() {
	}

	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	public Integer getPs1Power() {
		return Ps1Power;
	}

	public void setPs1Power(Integer ps1Power) {
		Ps1Power = ps1Power;
	}

	public Integer getPs1InUse() {
		return Ps1InUse;
	}

	public void setPs1InUse(Integer ps1InUse) {
		Ps1InUse = ps1InUse;
	}

	public Integer getPs2Power() {
		return Ps2Power;
	}

	public void setPs2Power(Integer ps2Power) {
		Ps2Power = ps2Power;
	}

	public Integer getPs2InUse() {
		return Ps2InUse;
	}

	public void setPs2InUse(Integer ps2InUse) {
		Ps2InUse = ps2InUse;
	}

	/**
	 * There is no CfgMatch column here, so this always returns 0 and never null.
	 */
	@Override
	public Integer getCfgMatch() {
		return 0;
	}

	/**
	 * There is no Groups column here, so this always returns the empty string and never null.
	 */
	@Override
	public String getGroups() {
		return "";
	}

	/**
	 * Discards its argument, so setGroups("x") followed by getGroups() still returns "".
	 */
	@Override
	public void setGroups(String groups) {

	}

	/**
	 * Passes only the model and the revision text to AppUtils.getDeviceModel, with no connector
	 * codes. A null MRevision throws NullPointerException at toString.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(this.getModel(), this.getMRevision().toString());
	}

	/**
	 * Same as getFullModel, but starts from getShortModel().
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), this.getMRevision().toString());
	}

}
