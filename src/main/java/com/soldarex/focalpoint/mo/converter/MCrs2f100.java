/*
 * Maps one row of another SNMP table to a persisted entity in the same way. Each field's SNMP
 * annotation names its column sub-identifier under the class-level table OID, and the getters and
 * setters move raw values in and out. Remote support is reported as always on, and isRmtDetected
 * checks RmtDetected against 1. The two model methods build a model string from inherited model
 * text, connector types for ConnB and ConnA, and the module revision.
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
 * The table OID ends in 25.1 and the product ID in 25; every field oid below is a column under
 * that table OID.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.25.1",
		oidType = 1,
		desc = "crs2f100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.25",	description = "crs2f100Id")
public class MCrs2f100 extends MCard {

	private static final Log log = LogFactory.getLog(MCrs2f100.class);

	@SNMP(oid = "1", desc = "crs2f100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "crs2f100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "crs2f100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "crs2f100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "crs2f100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "crs2f100SerialNumber")
	private Integer SerialNumber;
	/**
	 * Here ConnA and ConnB sit at columns 7 and 8, ahead of FiberLink, unlike MCpsvt100. Keep the
	 * sub-identifiers as declared rather than copying them from a sibling class.
	 */
	@SNMP(oid = "7", desc = "crs2f100ConnA")
	private Integer ConnA;
	@SNMP(oid = "8", desc = "crs2f100ConnB")
	private Integer ConnB;
	@SNMP(oid = "9", desc = "crs2f100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "10", desc = "crs2f100Fault")
	private Integer Fault;
	@SNMP(oid = "11", desc = "crs2f100FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "12", desc = "crs2f100Loopback")
	private Integer Loopback;
	@SNMP(oid = "13", desc = "crs2f100DCE")
	private Integer DCE;
	@SNMP(oid = "14", desc = "crs2f100CopperActivity")
	private Integer CopperActivity;
	@SNMP(oid = "15", desc = "crs2f100ConfigMode")
	private Integer ConfigMode;
	/**
	 * Columns 16 to 20 hold the remote-side values. RmtDetected equal to 1 makes isRmtDetected
	 * true; a null value makes that call throw NullPointerException because it unboxes.
	 */
	@SNMP(oid = "16", desc = "crs2f100RmtDetected")
	private Integer RmtDetected;
	@SNMP(oid = "17", desc = "crs2f100RmtLoopback")
	private Integer RmtLoopback;
	@SNMP(oid = "18", desc = "crs2f100RmtDCE")
	private Integer RmtDCE;
	@SNMP(oid = "19", desc = "crs2f100RmtCopperActivity")
	private Integer RmtCopperActivity;
	@SNMP(oid = "20", desc = "crs2f100RmtConfigMode")
	private Integer RmtConfigMode;


	/**
	 * Passes the SNMP identifier to MCard; the empty constructor that follows is the one JPA uses
	 * to instantiate the entity.
	 */
	public MCrs2f100(String snmpID) {
		super(snmpID);
	}
	public MCrs2f100() {}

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
	public Integer getLoopback() {
		return Loopback;
	}
	public void setLoopback(Integer loopback) {
		Loopback = loopback;
	}
	public Integer getDCE() {
		return DCE;
	}
	public void setDCE(Integer dce) {
		this.DCE = dce;
	}
	public Integer getCopperActivity() {
		return CopperActivity;
	}
	public void setCopperActivity(Integer copperActivity) {
		CopperActivity = copperActivity;
	}
	public Integer getConfigMode() {
		return ConfigMode;
	}
	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}
	/**
	 * Returns the raw value; the boolean isRmtDetected below derives from it and cannot handle
	 * null.
	 */
	public Integer getRmtDetected() {
		return RmtDetected;
	}
	public void setRmtDetected(Integer rmtDetected) {
		RmtDetected = rmtDetected;
	}
	public Integer getRmtLoopback() {
		return RmtLoopback;
	}
	public void setRmtLoopback(Integer rmtLoopback) {
		RmtLoopback = rmtLoopback;
	}
	public Integer getRmtDCE() {
		return RmtDCE;
	}
	public void setRmtDCE(Integer rmtDCE) {
		RmtDCE = rmtDCE;
	}
	public Integer getRmtCopperActivity() {
		return RmtCopperActivity;
	}
	public void setRmtCopperActivity(Integer rmtCopperActivity) {
		RmtCopperActivity = rmtCopperActivity;
	}
	public Integer getRmtConfigMode() {
		return RmtConfigMode;
	}
	public void setRmtConfigMode(Integer rmtConfigMode) {
		RmtConfigMode = rmtConfigMode;
	}
	
	/** Is remote mode supported */
	public boolean isRmtSupported() {return true;}
	/** Is remote card detected */
	public boolean isRmtDetected() {return getRmtDetected().intValue() == 1;}
	
	/** Gets the value of the full model attribute */
	public String getFullModel() {
		// Arguments go in the order model, ConnB type, ConnA type, revision. Each Integer is
		// turned into a string, mapped through CpsConnector.getConnectorType, and converted back
		// to text, so a null ConnA, ConnB or MRevision throws NullPointerException.
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType	(getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), 
				getMRevision().toString());
	}

	/** Gets the value of the long model attribute */
	public String getLongModel() {
		// Identical to getFullModel except that it starts from getShortModel instead of getModel.
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), 
				getMRevision().toString());
	}
	
}
