/*
 * Maps one row of a card SNMP table that has Ps1 and Ps2 Power/InUse columns onto a JPA entity.
 * The class @SNMP gives the table OID and the field @SNMP values give column numbers. The table
 * has no connector, group or config-match columns, so the MCard accessors for those return fixed
 * values. Its model strings are built from model text and revision only.
 */
package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.16.1",oidType=1,desc="cpsld100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.16",description="cpsld100Id")
public class MCpsld100 extends MCard {
	private static final Log log = LogFactory.getLog(MCpsld100.class);
	@SNMP(oid="1",desc="cpsld100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid="2",desc="cpsld100SlotIndex")
	private Integer SlotIndex;
	/**
	 * Here the serial number is column 3, not column 6 as in the connector card tables. Column
	 * numbers belong to each class and must not be copied across classes.
	 */
	@SNMP(oid="3",desc="cpsld100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid="4",desc="cpsld100MRevision")
	private Integer MRevision;
	@SNMP(oid="5",desc="cpsld100Ps1Power")
	private Integer Ps1Power;
	@SNMP(oid="6",desc="cpsld100Ps1InUse")
	private Integer Ps1InUse;
	@SNMP(oid="7",desc="cpsld100Ps2Power")
	private Integer Ps2Power;
	@SNMP(oid="8",desc="cpsld100Ps2InUse")
	private Integer Ps2InUse;	
	
	public MCpsld100(String instance_) {
		super(instance_);
	}
	public MCpsld100() {
		super();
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
	public void setMRevision(Integer mRevision) {
		MRevision = mRevision;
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
	 * No config-match column exists, so this always reports 0.
	 */
	@Override
	public Integer getCfgMatch() {
		return 0;
	}
	
	/**
	 * Always returns an empty string. setGroups below ignores its argument, so a value written
	 * through MCard is not kept.
	 */
	@Override
	public String getGroups() {
		return "";
	}
	
	@Override
	public void setGroups(String groups) {
		
	}
	
	/**
	 * Uses the two-argument getDeviceModel form, passing model text plus MRevision as text, with
	 * no connector parts. MRevision must be non-null, or toString throws NullPointerException.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(this.getModel(),this.getMRevision().toString());			
	}

	/**
	 * Works like getFullModel but starts from getShortModel.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(),this.getMRevision().toString());			
	}
}
