/*
 * Holds one CRS4F100 card as a JPA entity with twelve SNMP-tagged columns under the crs4f100Entry
 * oid, all exposed through plain getters and setters. It has no remote columns and no remote,
 * hardware-mode or read-only overrides, so those answers come from MCard. getFullModel and
 * getLongModel combine a model name with the connector types of B and A and the module revision,
 * so ConnA, ConnB and MRevision must be set before either is called.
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
 * The persistent MO class of CRS4F100.
 * 
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.26.1", oidType = 1, desc = "crs4f100Entry")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.26", description = "crs4f100Id")
public class MCrs4f100 extends MCard {
	private static final Log log = LogFactory.getLog(MCrs4f100.class);

	/**
	 * Oids 1 to 6 are the shared columns, read through MCard overrides as in the other card
	 * classes.
	 */
	@SNMP(oid = "1", desc = "crs4f100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "crs4f100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "crs4f100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "crs4f100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "crs4f100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "crs4f100SerialNumber")
	private Integer SerialNumber;

	/**
	 * The card-specific columns follow the same order as the first twelve CRS2F100 columns, except
	 * that CopperActivity takes oid 12 here.
	 */
	@SNMP(oid = "7", desc = "crs4f100ConnA")
	private Integer ConnA;
	@SNMP(oid = "8", desc = "crs4f100ConnB")
	private Integer ConnB;
	@SNMP(oid = "9", desc = "crs4f100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "10", desc = "crs4f100Fault")
	private Integer Fault;
	@SNMP(oid = "11", desc = "crs4f100FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "12", desc = "crs4f100CopperActivity")
	private Integer CopperActivity;

	/**
	 * Passes the aid to MCard; every column stays null until its setter runs.
	 */
	public MCrs4f100(String aid) {
		super(aid);
	}

	/**
	 * JPA relies on this no-argument constructor to create instances when loading rows.
	 */
	public MCrs4f100() {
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
	public String getGroups() {
		return Groups;
	}

	/**
	 * Overridden so that writes made through the MCard type reach this class's Groups column.
	 */
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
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

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	public Integer getFault() {
		return Fault;
	}

	public void setFault(Integer fault) {
		Fault = fault;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	public Integer getCopperActivity() {
		return CopperActivity;
	}

	public void setCopperActivity(Integer copperActivity) {
		CopperActivity = copperActivity;
	}

	/**
	 * Calls AppUtils.getDeviceModel with getModel(), the connector type for ConnB, the type for
	 * ConnA and the revision text, in that order. For example ConnB 2, ConnA 7 and MRevision 3
	 * pass "2" and "7" to the lookups and "3" as the revision.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(),
				String.valueOf(CpsConnector.getConnectorType(getConnB()
						.toString())), String.valueOf(CpsConnector
						.getConnectorType(getConnA().toString())),
				getMRevision().toString());
	}

	/**
	 * Differs from getFullModel only in starting from getShortModel(), and throws
	 * NullPointerException for the same null fields.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(),
				String.valueOf(CpsConnector.getConnectorType(getConnB()
						.toString())), String.valueOf(CpsConnector
						.getConnectorType(getConnA().toString())),
				getMRevision().toString());
	}

}
