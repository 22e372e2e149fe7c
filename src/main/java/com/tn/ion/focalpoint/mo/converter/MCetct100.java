/*
 * Holds one row of a coaxial Ethernet card's SNMP table as a JPA entity derived from MCard. The
 * class-level @SNMP annotation names the table OID, each field carries its column number under it,
 * and @TNProductID ties the class to a product identifier. Setters fill the fields and getters
 * read them, and several getters override MCard so generic card code sees this card's values.
 * getFullModel and getLongModel combine model text with the two connector codes and the module
 * revision, so ConnA, ConnB and MRevision must be set before either is called.
 */
package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Model Object Class - Coaxial Ethernet
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.12.1", oidType = 1, desc = "cetct100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.12", description = "cetct100Id")
public class MCetct100 extends MCard {
	private static final Log log = LogFactory.getLog(MCetct100.class);

	/**
	 * Column numbers run from 1 to 16 in declaration order with no gaps, so a new column would
	 * take 17 to keep that pattern.
	 */
	@SNMP(oid = "1", desc = "cetct100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cetct100SlotIndex")
	private Integer SlotIndex;

	/**
	 * Groups is the only String column; every other column is a boxed Integer, so each one can
	 * stay null until its setter runs.
	 */
	@SNMP(oid = "3", desc = "cetct100Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "cetct100MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "cetct100CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cetct100SerialNumber")
	private Integer SerialNumber;

	@SNMP(oid = "7", desc = "cetct100ConfigMode")
	private Integer ConfigMode;

	@SNMP(oid = "8", desc = "cetct100FirmwareRevision")
	private Integer FirmwareRevision;

	@SNMP(oid = "9", desc = "cetct100TPLink")
	private Integer TPLink;

	@SNMP(oid = "10", desc = "cetct100Collision")
	private Integer Collision;

	@SNMP(oid = "11", desc = "cetct100CoaxActivity")
	private Integer CoaxActivity;

	@SNMP(oid = "12", desc = "cetct100TPActivity")
	private Integer TPActivity;

	@SNMP(oid = "13", desc = "cetct100CollisionsPerMinute")
	private Integer CollisionsPerMinute;

	@SNMP(oid = "14", desc = "cetct100CollisionsPerHour")
	private Integer CollisionsPerHour;
	
	@SNMP(oid = "15", desc = "cetct100ConnA")
	private Integer ConnA;
	
	@SNMP(oid = "16", desc = "cetct100ConnB")
	private Integer ConnB;

	/**
	 * The name is passed unchanged to MCard's constructor.
	 */
	public MCetct100(String name) {
		super(name);
	}

	/**
	 * JPA creates entities through a no-argument constructor, so this one has to stay even though
	 * it sets nothing.
	 */
	public MCetct100() {
	}

	/**
	 * Overrides MCard's accessor so that callers holding the base type read this card's Groups
	 * column.
	 */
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

	/**
	 *@return the BiaIndex
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	/**
	 *@param biaIndex the BiaIndex to set
	 */
	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	/**
	 *@return the SlotIndex
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	/**
	 *@param slotIndex the SlotIndex to set
	 */
	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}

	/**
	 *@return the FirmwareRevision
	 */
	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	/**
	 *@param firmwareRevision the FirmwareRevision to set
	 */
	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	/**
	 *@return the TPLink
	 */
	public Integer getTPLink() {
		return TPLink;
	}

	/**
	 *@param link the TPLink to set
	 */
	public void setTPLink(Integer link) {
		TPLink = link;
	}

	/**
	 *@return the Collision
	 */
	public Integer getCollision() {
		return Collision;
	}

	/**
	 *@param collision the Collision to set
	 */
	public void setCollision(Integer collision) {
		Collision = collision;
	}

	/**
	 *@return the CoaxActivity
	 */
	public Integer getCoaxActivity() {
		return CoaxActivity;
	}

	/**
	 *@param coaxActivity the CoaxActivity to set
	 */
	public void setCoaxActivity(Integer coaxActivity) {
		CoaxActivity = coaxActivity;
	}

	/**
	 *@return the TPActivity
	 */
	public Integer getTPActivity() {
		return TPActivity;
	}

	/**
	 *@param activity the TPActivity to set
	 */
	public void setTPActivity(Integer activity) {
		TPActivity = activity;
	}

	/**
	 *@return the CollisionsPerMinute
	 */
	public Integer getCollisionsPerMinute() {
		return CollisionsPerMinute;
	}

	/**
	 *@param collisionsPerMinute the CollisionsPerMinute to set
	 */
	public void setCollisionsPerMinute(Integer collisionsPerMinute) {
		CollisionsPerMinute = collisionsPerMinute;
	}

	/**
	 *@return the CollisionsPerHour
	 */
	public Integer getCollisionsPerHour() {
		return CollisionsPerHour;
	}

	/**
	 *@param collisionsPerHour the CollisionsPerHour to set
	 */
	public void setCollisionsPerHour(Integer collisionsPerHour) {
		CollisionsPerHour = collisionsPerHour;
	}

	/**
	 *@return the ConnA
	 */
	public Integer getConnA() {
		return ConnA;
	}

	/**
	 *@param connA the ConnA to set
	 */
	public void setConnA(Integer connA) {
		ConnA = connA;
	}

	/**
	 *@return the ConnB
	 */
	public Integer getConnB() {
		return ConnB;
	}

	/**
	 *@param connB the ConnB to set
	 */
	public void setConnB(Integer connB) {
		ConnB = connB;
	}

	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	/**
	 * Always reports the two-copper port style constant, whatever the connector columns hold.
	 */
	@Override
	public int getPortStyle() {
		return PORT_STYLE_2COPPERS;
	}
	
	/**
	 * Passes the model text, connector A's type, connector B's type and the revision to
	 * AppUtils.getDeviceModel, in that order. Each connector code is turned into text, looked up
	 * with CpsConnector.getConnectorType, and the result is turned back into text with
	 * String.valueOf. If ConnA, ConnB or MRevision is null, toString throws NullPointerException.
	 */
	@Override
	public String getFullModel() {		
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), getMRevision().toString());
	}
	
	/**
	 * Works the same way as getFullModel, except that the base string comes from getShortModel
	 * instead of getModel, so the two results differ only in that first argument.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), getMRevision().toString());
	}
}
