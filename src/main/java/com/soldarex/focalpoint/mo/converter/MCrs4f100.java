/*
 * Maps one row of a third SNMP table to a persisted entity with twelve annotated columns and no
 * remote-side fields. Because of that, the remote checks its siblings override are not overridden
 * here, and remote behaviour comes from MCard. The two model methods combine inherited model text
 * with connector types for ConnB and ConnA and the module revision.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.26.1",
		oidType = 1,
		desc = "crs4f100Entry")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.26",	description = "crs4f100Id")
public class MCrs4f100 extends MCard {

	private static final Log log = LogFactory.getLog(MCrs4f100.class);

	/**
	 * Columns 1 to 12 follow declaration order; Groups is the only column held as text.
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
	 * ConnA and ConnB sit at columns 7 and 8, as in MCrs2f100. They matter beyond storage because
	 * both model methods pass them to CpsConnector.getConnectorType.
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
	 * Hands the SNMP identifier to MCard; the no-argument constructor below is the one JPA uses.
	 */
	public MCrs4f100(String snmpID) {
		super(snmpID);
	}
	public MCrs4f100() {}

	public Integer getBiaIndex() {
		return BiaIndex;
	}
	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}
	public Integer getSlotIndex() {
		return SlotIndex;
	}
	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}
	public String getGroups() {
		return Groups;
	}
	public void setGroups(String groups) {
		this.Groups = groups;
	}
	public Integer getMRevision() {
		return MRevision;
	}
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}
	public Integer getCfgMatch() {
		return CfgMatch;
	}
	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}
	public Integer getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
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
	public Integer getFiberLink() {
		return FiberLink;
	}
	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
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
		this.FirmwareRevision = firmwareRevision;
	}
	public Integer getCopperActivity() {
		return CopperActivity;
	}
	public void setCopperActivity(Integer copperActivity) {
		CopperActivity = copperActivity;
	}
	
	/** Gets the value of the full model attribute */
	public String getFullModel() {
		// ConnB's type is passed before ConnA's. For a ConnB of 3 the lookup sees the string "3",
		// and the returned type is converted back with String.valueOf. A null ConnA, ConnB or
		// MRevision throws NullPointerException.
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType	(getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), 
				getMRevision().toString());
	}

	/** Gets the value of the long model attribute */
	public String getLongModel() {
		// Same as getFullModel but starts from getShortModel, so only the leading model text
		// differs.
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), 
				getMRevision().toString());
	}
	
}
