/*
 * Holds one CRS2F100 card as a JPA entity whose fields map to SNMP columns 1 to 20 under the
 * crs2f100Table oid, each read and written through plain accessors. Local status comes first, then
 * Rmt-prefixed remote copies of loopback, DCE, copper activity and config mode. The MCard
 * overrides report that remote data is supported, derive remote detection from RmtDetected, and
 * build the full and long model strings from connector codes B and A and the module revision. This
 * class has no hardware-mode or read-only overrides, so those answers come from MCard.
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
 * The persistent MO class of CRS2F100.
 * 
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.25.1", oidType = 1, desc = "crs2f100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.25", description = "crs2f100Id")
public class MCrs2f100 extends MCard {
	private static final Log log = LogFactory.getLog(MCrs2f100.class);

	/**
	 * Oids 1 to 6 match the shared columns of the other card classes and are read through MCard
	 * overrides.
	 */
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
	 * In this table the connector columns come right after the shared ones (oids 7 and 8), ahead
	 * of FiberLink, which differs from the CPSVT100 layout.
	 */
	@SNMP(oid = "7", desc = "crs2f100ConnA")
	private Integer ConnA;
	@SNMP(oid = "8", desc = "crs2f100ConnB")
	private Integer ConnB;
	@SNMP(oid = "9", desc = "crs2f100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "10", desc = "crs2f100Fault")
	private Integer Fault;
	/**
	 * The getter for this column is named getFirmwareRevision and does not override anything in
	 * MCard.
	 */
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
	 * Only the value 1 makes isRmtDetected return true.
	 */
	@SNMP(oid = "16", desc = "crs2f100RmtDetected")
	private Integer RmtDetected;
	@SNMP(oid = "17", desc = "crs2f100RmtLoopback")
	private Integer RmtLoopback;
	@SNMP(oid = "18", desc = "crs2f100RmtDCE")
	private Integer RmtDCE;
	@SNMP(oid = "19", desc = "crs2f100RmtCopperActivity")
	private Integer RmtCopperActivity;
	/**
	 * RmtConfigMode is stored and exposed, but no method in this class reads it.
	 */
	@SNMP(oid = "20", desc = "crs2f100RmtConfigMode")
	private Integer RmtConfigMode;

	/**
	 * Passes the aid to MCard; every column stays null until set.
	 */
	public MCrs2f100(String aid) {
		super(aid);
	}

	/**
	 * No-argument constructor that JPA uses when loading rows; all fields start null.
	 */
	public MCrs2f100() {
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
	 * Overridden so that group writes made through the MCard type are stored in this field.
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
		DCE = dce;
	}

	public Integer getCopperActivity() {
		return CopperActivity;
	}

	public void setCopperActivity(Integer copperActivity) {
		CopperActivity = copperActivity;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}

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

	/**
	 * Returns true as a constant, independent of RmtDetected.
	 */
	@Override
	public boolean isRmtSupported() {
		return true;
	}

	/**
	 * Unboxes RmtDetected through the getter: 1 gives true, other values false, and null throws
	 * NullPointerException.
	 */
	@Override
	public boolean isRmtDetected() {
		return getRmtDetected().intValue() == 1;
	}

	/**
	 * Passes getModel(), the connector type for ConnB, then the type for ConnA, then the revision
	 * text. With ConnB 4, ConnA 6 and MRevision 1, the lookups get "4" and "6" and the last
	 * argument is "1". A null ConnA, ConnB or MRevision throws NullPointerException.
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
	 * Same arguments as getFullModel except that getShortModel() supplies the model name.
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
