/*
 * Maps one row of an SNMP table onto a persistent JPA entity for a power card, pairing each
 * annotated field with a column oid and a name beside the table oid and product id on the class.
 * Values come in through the setters and go out through the getters. Several getters override
 * MPowerCard, so code written for any power card can read them without knowing this model. No
 * child entries are built, and the SNMP index handling inherited from MPowerCard is used
 * unchanged.
 */
package com.soldarex.focalpoint.mo.cpsmp;

import com.soldarex.focalpoint.mo.MPowerCard;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table oid and the product id are literal strings on the class, while each field below
 * carries only a short column oid, 1 through 16 here, so changing the class-level strings
 * re-points every field at once.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.6.1", oidType=1, desc="cpsmp100Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.6", description="cpsmp100Id")
public class MCpsmp100 extends MPowerCard{
	
	private static final Log log = LogFactory.getLog(MCpsmp100.class);
	
	/**
	 * Column 1 is the BIA index; unlike MCpsmp110 there is no sub-device column ahead of it. Every
	 * field is an Integer or String wrapper that stays null until its setter runs, so readers must
	 * allow null.
	 */
	@SNMP(oid="1", desc="cpsmp100BiaIndex")
    private java.lang.Integer BiaIndex;

	@SNMP(oid="2", desc="cpsmp100SlotIndex")
    private java.lang.Integer SlotIndex;

	@SNMP(oid="3", desc="cpsmp100Groups")
    private String Groups;

	@SNMP(oid="4", desc="cpsmp100MRevision")
    private java.lang.Integer MRevision;

	@SNMP(oid="5", desc="cpsmp100CfgMatch")
    private java.lang.Integer CfgMatch;

	@SNMP(oid="6", desc="cpsmp100SerialNumber")
    private java.lang.Integer SerialNumber;

	/**
	 * Mode and every field from RemoteFan to SupplyType have plain accessors with no MPowerCard
	 * override, so only code that knows this class can reach them.
	 */
	@SNMP(oid="7", desc="cpsmp100Mode")
    private java.lang.Integer Mode;

	@SNMP(oid="8", desc="cpsmp100ConfigMode")
    private java.lang.Integer ConfigMode;

	@SNMP(oid="9", desc="cpsmp100RemoteFan")
    private java.lang.Integer RemoteFan;

	@SNMP(oid="10", desc="cpsmp100PowerOK")
    private java.lang.Integer PowerOK;

	@SNMP(oid="11", desc="cpsmp100InUse")
    private java.lang.Integer InUse;

	@SNMP(oid="12", desc="cpsmp100ChassisPower")
    private java.lang.Integer ChassisPower;

	@SNMP(oid="13", desc="cpsmp100ChassisTemp")
    private java.lang.Integer ChassisTemp;

	@SNMP(oid="14", desc="cpsmp100RFanFault")
    private java.lang.Integer RFanFault;

	@SNMP(oid="15", desc="cpsmp100LFanFault")
    private java.lang.Integer LFanFault;

	@SNMP(oid="16", desc="cpsmp100SupplyType")
    private java.lang.Integer SupplyType;


	/**
	 * Hands the name to MPowerCard and leaves every mapped field null.
	 */
	public MCpsmp100(String name) {
		super(name);
	}

	/**
	 * No-argument form, which JPA requires to build entities when loading them.
	 */
	public MCpsmp100(){
		super();
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getBiaIndex()
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}
	
	/**
	 * The setters check nothing: any value, null included, is stored as given.
	 */
	public void setBiaIndex(java.lang.Integer biaIndex) {
		BiaIndex = biaIndex;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getSlotIndex()
	 */
	@Override
	public java.lang.Integer getSlotIndex() {
		return SlotIndex;
	}
	
	public void setSlotIndex(java.lang.Integer slotIndex) {
		SlotIndex = slotIndex;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getGroups()
	 */
	@Override
	public String getGroups() {
		return Groups;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#setGroups(java.lang.String)
	 */
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getMRevision()
	 */
	@Override
	public java.lang.Integer getMRevision() {
		return MRevision;
	}
	
	/**
	 * The parameter is called revision but fills MRevision, column 4.
	 */
	public void setMRevision(java.lang.Integer revision) {
		MRevision = revision;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getCfgMatch()
	 */
	@Override
	public java.lang.Integer getCfgMatch() {
		return CfgMatch;
	}
	
	public void setCfgMatch(java.lang.Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getSerialNumber()
	 */
	@Override
	public java.lang.Integer getSerialNumber() {
		return SerialNumber;
	}
	
	public void setSerialNumber(java.lang.Integer serialNumber) {
		SerialNumber = serialNumber;
	}
	
	public java.lang.Integer getMode() {
		return Mode;
	}
	
	public void setMode(java.lang.Integer mode) {
		Mode = mode;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getConfigMode()
	 */
	@Override
	public java.lang.Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(java.lang.Integer configMode) {
		ConfigMode = configMode;
	}
	
	public java.lang.Integer getRemoteFan() {
		return RemoteFan;
	}
	
	public void setRemoteFan(java.lang.Integer remoteFan) {
		RemoteFan = remoteFan;
	}
	
	public java.lang.Integer getPowerOK() {
		return PowerOK;
	}
	
	public void setPowerOK(java.lang.Integer powerOK) {
		PowerOK = powerOK;
	}
	
	public java.lang.Integer getInUse() {
		return InUse;
	}
	
	public void setInUse(java.lang.Integer inUse) {
		InUse = inUse;
	}
	
	public java.lang.Integer getChassisPower() {
		return ChassisPower;
	}
	
	public void setChassisPower(java.lang.Integer chassisPower) {
		ChassisPower = chassisPower;
	}
	
	public java.lang.Integer getChassisTemp() {
		return ChassisTemp;
	}
	
	public void setChassisTemp(java.lang.Integer chassisTemp) {
		ChassisTemp = chassisTemp;
	}
	
	public java.lang.Integer getRFanFault() {
		return RFanFault;
	}
	
	public void setRFanFault(java.lang.Integer fanFault) {
		RFanFault = fanFault;
	}
	
	public java.lang.Integer getLFanFault() {
		return LFanFault;
	}
	
	public void setLFanFault(java.lang.Integer fanFault) {
		LFanFault = fanFault;
	}
	
	public java.lang.Integer getSupplyType() {
		return SupplyType;
	}
	
	/**
	 * SupplyType is column 16, the last one mapped; adding a column means a new field with its own
	 * oid and a matching getter and setter.
	 */
	public void setSupplyType(java.lang.Integer supplyType) {
		SupplyType = supplyType;
	}
	
}
