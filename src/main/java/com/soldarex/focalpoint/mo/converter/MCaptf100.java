/*
 * Maps one row of the captf100 SNMP status table onto a JPA entity that extends MCard, with each
 * field tagged by an @SNMP oid number and the class tagged with the table oid and a product id.
 * The values are held as plain fields behind getters and setters. The getters marked @Override
 * answer MCard's own accessors, so code holding a plain MCard reads this card's values.
 * isDoubleWide derives the card width from MRevision. getFullModel and getLongModel pass a model
 * name, the connector types of ConnB and ConnA, and MRevision to AppUtils.getDeviceModel, so those
 * fields must be set before any of these three methods is called.
 */
package com.soldarex.focalpoint.mo.converter;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SNMP module, captf100, status data mapping object
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.20.1", oidType = 1, desc = "captf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.20", description = "captf100Id")
public class MCaptf100 extends MCard {

	private static final Log log = LogFactory.getLog(MCaptf100.class);
	
	/**
	 * Field oids run from 1 to 14 in declaration order, with no gaps or repeats.
	 */
	@SNMP(oid = "1", desc = "captf100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "captf100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "captf100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "captf100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "captf100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "captf100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "7", desc = "captf100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "8", desc = "captf100InUse")
	private Integer InUse;
	@SNMP(oid = "9", desc = "captf100Fault")
	private Integer Fault;    
	/**
	 * a board Connector Id
	 */
	@SNMP(oid = "10", desc = "captf100ConnA")
	private Integer ConnA;
	/**
	 * b board Connector Id
	 */
	@SNMP(oid = "11", desc = "captf100ConnB")
	private Integer ConnB;
	@SNMP(oid = "12", desc = "captf100FirmwareRev")
	private Integer FirmwareRev;
	@SNMP(oid = "13", desc = "captf100CacheClean")
	private Integer CacheClean;
	@SNMP(oid = "14", desc = "captf100Emulates")
	private Integer Emulates;
	
	/**
	 * Hands the name to MCard's constructor and sets no field here, so every status field stays
	 * null until its setter runs.
	 */
	public MCaptf100(String name) {
		super(name);
	}
	
	/**
	 * No-argument constructor, as JPA requires of an entity; it leaves every field null.
	 */
	public MCaptf100() {
	}
	
	/**
	 * Overrides MCard's accessor, so shared card code sees this table's BiaIndex; it returns null
	 * until setBiaIndex has run.
	 */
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
	public String getGroups() {
		return Groups;
	}
	
	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}
	
	@Override
	public Integer getMRevision() {
		return MRevision;
	}
	
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}
	
	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}
	
	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}
	
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}
	
	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}
	
	public Integer getFiberLink() {
		return FiberLink;
	}
	
	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
	}
	
	public Integer getInUse() {
		return InUse;
	}
	
	public void setInUse(Integer inUse) {
		this.InUse = inUse;
	}
	
	public Integer getFault() {
		return Fault;
	}
	
	public void setFault(Integer fault) {
		this.Fault = fault;
	}
	
	public Integer getConnA() {
		return ConnA;
	}
	
	public void setConnA(Integer connA) {
		this.ConnA = connA;
	}
	
	public Integer getConnB() {
		return ConnB;
	}
	
	public void setConnB(Integer connB) {
		this.ConnB = connB;
	}
	
	public Integer getFirmwareRev() {
		return FirmwareRev;
	}
	
	public void setFirmwareRev(Integer firmwareRev) {
		this.FirmwareRev = firmwareRev;
	}
	
	public Integer getCacheClean() {
		return CacheClean;
	}
	
	public void setCacheClean(Integer cacheClean) {
		this.CacheClean = cacheClean;
	}
	
	public Integer getEmulates() {
		return Emulates;
	}
	
	public void setEmulates(Integer emulates) {
		this.Emulates = emulates;
	}
	
	/**
	 * is double wide card
	 * 
	 */
	@Override
	public boolean isDoubleWide() {
		// Comparing with 105 unboxes MRevision, so a null revision throws NullPointerException.
		// For example, MRevision 105 gives false, and 104 or any other value gives true.
		if (MRevision == 105) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * FullModel
	 */
	@Override
	public String getFullModel() {
		// Arguments go in this order: getModel, ConnB's connector type, ConnA's connector type,
		// then the revision as text. String.valueOf turns whatever getConnectorType returns into
		// text. ConnA, ConnB and MRevision must be non-null, because toString is called on each.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
	
	/**
	 * LongModel
	 */
	@Override
	public String getLongModel() {
		// Same lookup as getFullModel, except that the first argument is getShortModel instead of
		// getModel.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
