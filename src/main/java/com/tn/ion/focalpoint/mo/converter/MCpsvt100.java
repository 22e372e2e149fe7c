/*
 * Holds one CPSVT100 card as a JPA entity whose fields each carry an SNMP annotation with a
 * relative oid under the cpsvt100Table oid given on the class. Plain getters and setters move each
 * column in and out, with local status fields and Rmt-prefixed remote fields kept side by side.
 * The overridden is* methods turn raw integer codes into the flags MCard callers ask for.
 * getFullModel and getLongModel build a model string from a model name, both connector codes and
 * the module revision. Those derived methods unbox their fields, so the columns they read must be
 * filled before they are called.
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
 * The persistent MO class of CPSVT100.
 * 
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.18.1", oidType = 1, desc = "cpsvt100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.18", description = "cpsvt100Id")
public class MCpsvt100 extends MCard {
	private static final Log log = LogFactory.getLog(MCpsvt100.class);

	/**
	 * Oids 1 to 6 are the columns this class shares with the other card classes, and most of their
	 * getters override MCard accessors. Each relative oid sits under the table oid on the class.
	 */
	@SNMP(oid = "1", desc = "cpsvt100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "cpsvt100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "cpsvt100Groups")
	private String Groups;
	/**
	 * MRevision feeds getFullModel and getLongModel through toString, so a null value there makes
	 * both throw NullPointerException.
	 */
	@SNMP(oid = "4", desc = "cpsvt100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "cpsvt100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "cpsvt100SerialNumber")
	private Integer SerialNumber;

	/**
	 * From oid 7 the columns are specific to this card, and their order differs from the CRS cards
	 * (FiberLink is 7 here, ConnA is 7 there), so oid numbers must follow this card's table and
	 * not be copied across classes.
	 */
	@SNMP(oid = "7", desc = "cpsvt100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "8", desc = "cpsvt100CopperLink")
	private Integer CopperLink;
	@SNMP(oid = "9", desc = "cpsvt100Fault")
	private Integer Fault;
	/**
	 * ConnA and ConnB are passed as strings to CpsConnector.getConnectorType when building model
	 * strings, B before A.
	 */
	@SNMP(oid = "10", desc = "cpsvt100ConnA")
	private Integer ConnA;
	@SNMP(oid = "11", desc = "cpsvt100ConnB")
	private Integer ConnB;
	/**
	 * A TermTiming value of 16 makes isReadOnly return true even when MCard reports the card as
	 * writable.
	 */
	@SNMP(oid = "12", desc = "cpsvt100TermTiming")
	private Integer TermTiming;
	@SNMP(oid = "13", desc = "cpsvt100LoopBack")
	private Integer LoopBack;
	@SNMP(oid = "14", desc = "cpsvt100CableMode")
	private Integer CableMode;
	@SNMP(oid = "15", desc = "cpsvt100DCE")
	private Integer DCE;
	@SNMP(oid = "16", desc = "cpsvt100InvertTX")
	private Integer InvertTX;
	@SNMP(oid = "17", desc = "cpsvt100InvertRX")
	private Integer InvertRX;
	/**
	 * ConfigMode is exposed through an MCard override, while RmtConfigMode below has only a plain
	 * getter and drives isRmtHardwareMode.
	 */
	@SNMP(oid = "18", desc = "cpsvt100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "19", desc = "cpsvt100FirmwareRev")
	private Integer FirmwareRev;
	/**
	 * Only the value 1 makes isRmtDetected return true.
	 */
	@SNMP(oid = "20", desc = "cpsvt100RmtDetected")
	private Integer RmtDetected;
	/**
	 * An RmtTermTiming value of 16 makes isRmtReadOnly return true.
	 */
	@SNMP(oid = "21", desc = "cpsvt100RmtTermTiming")
	private Integer RmtTermTiming;
	@SNMP(oid = "22", desc = "cpsvt100RmtLoopBack")
	private Integer RmtLoopBack;
	@SNMP(oid = "23", desc = "cpsvt100RmtCableMode")
	private Integer RmtCableMode;
	@SNMP(oid = "24", desc = "cpsvt100RmtDCE")
	private Integer RmtDCE;
	@SNMP(oid = "25", desc = "cpsvt100RmtInvertTX")
	private Integer RmtInvertTX;
	@SNMP(oid = "26", desc = "cpsvt100RmtInvertRX")
	private Integer RmtInvertRX;
	/**
	 * Only the value 2 makes isRmtHardwareMode return true.
	 */
	@SNMP(oid = "27", desc = "cpsvt100RmtConfigMode")
	private Integer RmtConfigMode;
	@SNMP(oid = "28", desc = "cpsvt100RmtFirmwareRev")
	private Integer RmtFirmwareRev;
	@SNMP(oid = "29", desc = "cpsvt100RmtCopperLink")
	private Integer RmtCopperLink;
	@SNMP(oid = "30", desc = "cpsvt100RmtFiberLink")
	private Integer RmtFiberLink;

	/**
	 * Passes the aid to MCard; the SNMP fields stay null until their setters run.
	 */
	public MCpsvt100(String aid) {
		super(aid);
	}

	/**
	 * JPA needs a no-argument constructor to create entities when loading them; all fields start
	 * null.
	 */
	public MCpsvt100() {
	}

	/**
	 * Overrides MCard so that callers working through the base type read this class's own column.
	 */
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
	 * Unlike the other setters this one overrides MCard, so writes made through the base type land
	 * in this field.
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

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	public Integer getCopperLink() {
		return CopperLink;
	}

	public void setCopperLink(Integer copperLink) {
		CopperLink = copperLink;
	}

	public Integer getFault() {
		return Fault;
	}

	public void setFault(Integer fault) {
		Fault = fault;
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

	public Integer getTermTiming() {
		return TermTiming;
	}

	public void setTermTiming(Integer termTiming) {
		TermTiming = termTiming;
	}

	public Integer getLoopBack() {
		return LoopBack;
	}

	public void setLoopBack(Integer loopBack) {
		LoopBack = loopBack;
	}

	public Integer getCableMode() {
		return CableMode;
	}

	public void setCableMode(Integer cableMode) {
		CableMode = cableMode;
	}

	public Integer getDCE() {
		return DCE;
	}

	public void setDCE(Integer dce) {
		DCE = dce;
	}

	public Integer getInvertTX() {
		return InvertTX;
	}

	public void setInvertTX(Integer invertTX) {
		InvertTX = invertTX;
	}

	public Integer getInvertRX() {
		return InvertRX;
	}

	public void setInvertRX(Integer invertRX) {
		InvertRX = invertRX;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}

	public Integer getFirmwareRev() {
		return FirmwareRev;
	}

	public void setFirmwareRev(Integer firmwareRev) {
		FirmwareRev = firmwareRev;
	}

	public Integer getRmtDetected() {
		return RmtDetected;
	}

	public void setRmtDetected(Integer rmtDetected) {
		RmtDetected = rmtDetected;
	}

	public Integer getRmtTermTiming() {
		return RmtTermTiming;
	}

	public void setRmtTermTiming(Integer rmtTermTiming) {
		RmtTermTiming = rmtTermTiming;
	}

	public Integer getRmtLoopBack() {
		return RmtLoopBack;
	}

	public void setRmtLoopBack(Integer rmtLoopBack) {
		RmtLoopBack = rmtLoopBack;
	}

	public Integer getRmtCableMode() {
		return RmtCableMode;
	}

	public void setRmtCableMode(Integer rmtCableMode) {
		RmtCableMode = rmtCableMode;
	}

	public Integer getRmtDCE() {
		return RmtDCE;
	}

	public void setRmtDCE(Integer rmtDCE) {
		RmtDCE = rmtDCE;
	}

	public Integer getRmtInvertTX() {
		return RmtInvertTX;
	}

	public void setRmtInvertTX(Integer rmtInvertTX) {
		RmtInvertTX = rmtInvertTX;
	}

	public Integer getRmtInvertRX() {
		return RmtInvertRX;
	}

	public void setRmtInvertRX(Integer rmtInvertRX) {
		RmtInvertRX = rmtInvertRX;
	}

	public Integer getRmtConfigMode() {
		return RmtConfigMode;
	}

	public void setRmtConfigMode(Integer rmtConfigMode) {
		RmtConfigMode = rmtConfigMode;
	}

	public Integer getRmtFirmwareRev() {
		return RmtFirmwareRev;
	}

	public void setRmtFirmwareRev(Integer rmtFirmwareRev) {
		RmtFirmwareRev = rmtFirmwareRev;
	}

	public Integer getRmtCopperLink() {
		return RmtCopperLink;
	}

	public void setRmtCopperLink(Integer rmtCopperLink) {
		RmtCopperLink = rmtCopperLink;
	}

	public Integer getRmtFiberLink() {
		return RmtFiberLink;
	}

	public void setRmtFiberLink(Integer rmtFiberLink) {
		RmtFiberLink = rmtFiberLink;
	}

	/**
	 * Returns true as a constant, whatever RmtDetected holds, so callers treat the remote columns
	 * as meaningful for this card type.
	 */
	@Override
	public boolean isRmtSupported() {
		return true;
	}

	/**
	 * Reads through the getter and compares the unboxed value with 1: 1 gives true, 0 or any other
	 * value gives false, and a null RmtDetected throws NullPointerException.
	 */
	@Override
	public boolean isRmtDetected() {
		return getRmtDetected().intValue() == 1;
	}

	/**
	 * Reads the field directly rather than through getRmtConfigMode; for example RmtConfigMode 2
	 * gives true and 1 gives false, and null throws NullPointerException.
	 */
	@Override
	public boolean isRmtHardwareMode() {
		return RmtConfigMode.intValue() == 2;
	}

	/**
	 * Ors MCard's read-only answer with TermTiming equal to 16. Because of short-circuiting,
	 * TermTiming is unboxed only when super returns false: super false with TermTiming 16 gives
	 * true, with 8 gives false.
	 */
	@Override
	public boolean isReadOnly() {
		return super.isReadOnly() || TermTiming.intValue() == 16;
	}

	/**
	 * Same rule as isReadOnly for the remote side: MCard's remote answer is checked first, and
	 * RmtTermTiming is unboxed only when that answer is false.
	 */
	@Override
	public boolean isRmtReadOnly() {
		return super.isRmtReadOnly() || RmtTermTiming.intValue() == 16;
	}

	/**
	 * Passes getModel(), the connector type for ConnB, the type for ConnA and the revision text,
	 * in that order. For ConnB 3, ConnA 5 and MRevision 2, the lookups receive "3" and "5" and the
	 * revision argument is "2". String.valueOf turns each lookup result into text.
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
	 * Builds the same string as getFullModel but starts from getShortModel(), so the two differ
	 * only in the model name passed first.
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
