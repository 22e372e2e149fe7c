/*
 * Represents one card type as a JPA entity whose fields also carry @SNMP OID annotations, so the
 * same object is persisted and tied to SNMP identifiers. State lives in private fields with plain
 * getters and setters. Several getters override MCard, so code holding an MCard reference reads
 * this class's values. getFullModel and getLongModel combine a base model name, the connector
 * types derived from ConnA and ConnB, and MRevision, so those three fields must be set before
 * either method is called.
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

@Entity 
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.12.1", oidType=1, desc="cetct100Table") 
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.12", description="cetct100Id")
public class MCetct100 extends MCard {

	private static final Log log = LogFactory.getLog(MCetct100.class);
	
	/**
	 * Field oids run from 1 to 16 in declaration order with no gaps or repeats, so a new field
	 * needs an unused number.
	 */
	@SNMP(oid="1", desc="cetct100BiaIndex") 
	private Integer BiaIndex;
	
	@SNMP(oid="2", desc="cetct100SlotIndex") 
	private Integer SlotIndex;
	
	/**
	 * Groups is the only String field here; every other mapped field is an Integer.
	 */
	@SNMP(oid="3", desc="cetct100Groups")
	private String Groups;
	
	@SNMP(oid="4", desc="cetct100MRevision") 
	private Integer MRevision;
	
	@SNMP(oid="5", desc="cetct100CfgMatch") 
	private Integer CfgMatch;

	@SNMP(oid="6", desc="cetct100SerialNumber") 
	private Integer SerialNumber;
	
	@SNMP(oid="7", desc="cetct100ConfigMode") 
	private Integer ConfigMode;
	
	@SNMP(oid="8", desc="cetct100FirmwareRevision") 
	private Integer FirmwareRevision;
	
	@SNMP(oid="9", desc="cetct100TPLink") 
	private Integer TPLink;
	
	@SNMP(oid="10", desc="cetct100Collision") 
	private Integer Collision;

	@SNMP(oid="11", desc="cetct100CoaxActivity") 
	private Integer CoaxActivity;

	@SNMP(oid="12", desc="cetct100TPActivity") 
	private Integer TPActivity;

	@SNMP(oid="13", desc="cetct100CollisionsPerMinute") 
	private Integer CollisionsPerMinute;

	@SNMP(oid="14", desc="cetct100CollisionsPerHour") 
	private Integer CollisionsPerHour;

	/**
	 * ConnA and ConnB are turned into strings with toString() and passed to
	 * CpsConnector.getConnectorType when the model strings are built, so both must be non-null by
	 * then.
	 */
	@SNMP(oid="15", desc="cetct100ConnA")
	private Integer ConnA;
	
	@SNMP(oid="16", desc="cetct100ConnB")
	private Integer ConnB;

	public MCetct100(String modelName) {
		super(modelName);
	}

	public MCetct100() {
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

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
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
	public Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}
	
	public void setFirmwareRevision(Integer fwRevision) {
		this.FirmwareRevision = fwRevision;
	}

	public Integer getTPLink() {
		return TPLink;
	}

	public void setTPLink(Integer TPLink) {
		this.TPLink = TPLink;
	}

	public Integer getCollision() {
		return Collision;
	}

	public void setCollision(Integer collision) {
		this.Collision = collision;
	}

	public Integer getCoaxActivity() {
		return CoaxActivity;
	}

	public void setCoaxActivity(Integer coaxActivity) {
		this.CoaxActivity = coaxActivity;
	}

	public Integer getTPActivity() {
		return TPActivity;
	}

	public void setTPActivity(Integer TPActivity) {
		this.TPActivity = TPActivity;
	}

	public Integer getCollisionsPerMinute() {
		return CollisionsPerMinute;
	}

	public void setCollisionsPerMinute(Integer collisionsPerMinute) {
		this.CollisionsPerMinute = collisionsPerMinute;
	}

	public Integer getCollisionsPerHour() {
		return CollisionsPerHour;
	}

	public void setCollisionsPerHour(Integer collisionsPerHour) {
		this.CollisionsPerHour = collisionsPerHour;
	}

	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer connA) {
		ConnA = connA;
	}

	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer connB) {
		ConnB = connB;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	
	/**
	 * Always answers PORT_STYLE_2COPPERS, a constant visible through MCard, whatever the field
	 * values are.
	 */
	@Override
	public int getPortStyle() {
		return PORT_STYLE_2COPPERS;
	}
	
	/**
	 * Passes getModel(), then ConnA's connector type, then ConnB's, then MRevision as text to
	 * AppUtils.getDeviceModel. With ConnA 1, ConnB 2 and MRevision 3, the arguments are
	 * getModel(), String.valueOf(getConnectorType("1")), String.valueOf(getConnectorType("2")) and
	 * "3". A null ConnA, ConnB or MRevision throws NullPointerException at toString().
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				this.getMRevision().toString());
	}

	/**
	 * Same arguments in the same order as getFullModel, except that the first one comes from
	 * getShortModel(); keep the two methods in step.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				this.getMRevision().toString());
	}
	
}
