/*
 * Maps one row of an SNMP table to a persisted JPA entity. The class-level SNMP annotation gives
 * the table OID, and each field's SNMP annotation gives a column sub-identifier under it, so field
 * N is paired with column N. Plain getters and setters carry the raw column values. A few derived
 * methods read them back: isRmtDetected, isRmtHardwareMode and the two read-only checks compare
 * single columns to fixed codes, while getFullModel and getLongModel combine inherited model text
 * with connector types looked up from ConnB and ConnA and the module revision. The derived methods
 * unbox their fields, so call them only after those columns are filled.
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
 * The table OID ends in 18.1 and the TNProductID in 18; every field oid below is a column under
 * that table OID.
 */
@Entity
@Table
@SNMP(
	oid = "1.3.6.1.4.1.868.2.4.1.2.2.18.1",
	oidType = 1,
	desc = "cpsvt100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.18",	description = "cpsvt100Id")
public class MCpsvt100 extends MCard {

	private static final Log log = LogFactory.getLog(MCpsvt100.class);

	/**
	 * Sub-identifiers run 1 to 30 in declaration order. Groups is the only column held as text;
	 * the rest are Integer, so a column never set stays null.
	 */
	@SNMP(oid = "1", desc = "cpsvt100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "cpsvt100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "cpsvt100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "cpsvt100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "cpsvt100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "cpsvt100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "7", desc = "cpsvt100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "8", desc = "cpsvt100CopperLink")
	private Integer CopperLink;
	@SNMP(oid = "9", desc = "cpsvt100Fault")
	private Integer Fault;
	/**
	 * ConnA and ConnB matter beyond storage: both model methods pass them to
	 * CpsConnector.getConnectorType, with ConnB first.
	 */
	@SNMP(oid = "10", desc = "cpsvt100ConnA")
	private Integer ConnA;
	@SNMP(oid = "11", desc = "cpsvt100ConnB")
	private Integer ConnB;
	/**
	 * isReadOnly reports true when the inherited check does or when this column equals 16.
	 * RmtTermTiming at column 21 drives isRmtReadOnly the same way, and a null in either field
	 * throws NullPointerException on unboxing.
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
	@SNMP(oid = "18", desc = "cpsvt100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "19", desc = "cpsvt100FirmwareRev")
	private Integer FirmwareRev;
	/**
	 * Columns 20 to 30 repeat local column names with an Rmt prefix for the remote card.
	 * isRmtDetected is true only when this value is 1.
	 */
	@SNMP(oid = "20", desc = "cpsvt100RmtDetected")
	private Integer RmtDetected;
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
	 * isRmtHardwareMode is true only when this value is 2; it reads the field directly and unboxes
	 * it, so null throws NullPointerException.
	 */
	@SNMP(oid = "27", desc = "cpsvt100RmtConfigMode")
	private Integer RmtConfigMode;
	@SNMP(oid = "28", desc = "cpsvt100RmtFirmwareRev")
	private Integer RmtFirmwareRev;
	@SNMP(oid = "29", desc = "cpsvt100RmtCopperLink")
	private Integer RmtCopperLink;
	@SNMP(oid = "30", desc = "cpsvt100RmtFiberLink")
	private Integer RmtFiberLink;


	public MCpsvt100(String snmpID) {
		super(snmpID);
	}
	/**
	 * JPA needs a no-argument constructor to instantiate entities; the other constructor passes
	 * the SNMP identifier to MCard.
	 */
	public MCpsvt100() {}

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
	public Integer getFiberLink() {
		return FiberLink;
	}
	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
	}
	public Integer getCopperLink() {
		return CopperLink;
	}
	public void setCopperLink(Integer copperLink) {
		this.CopperLink = copperLink;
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
	/**
	 * Returns the raw value, which may be null. The boolean isRmtDetected calls this and unboxes
	 * the result, so a null here makes that call throw NullPointerException.
	 */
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
	
	/** Is remote mode supported */
	public boolean isRmtSupported() {return true;}
	/** Is remote card detected */
	public boolean isRmtDetected() {return getRmtDetected().intValue() == 1;}
	/** Specifies if remote card in hardware mode */
	public boolean isRmtHardwareMode() {return RmtConfigMode.intValue() == 2;}
	/** Checks if card has read-only status */
	public boolean isReadOnly() {return super.isReadOnly() || TermTiming.intValue() == 16;}
	/** Checks if remote card has read-only status */
	public boolean isRmtReadOnly() {return super.isRmtReadOnly() || RmtTermTiming.intValue() == 16;}
	
	/** Gets the value of the full model attribute */
	public String getFullModel() {
		// Arguments go in the order getModel, ConnB type, ConnA type, revision. For example, a
		// ConnB of 3 becomes the string "3", is mapped by CpsConnector.getConnectorType, and the
		// result is turned back into text with String.valueOf. ConnA, ConnB and MRevision must be
		// non-null, or toString throws NullPointerException.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(
				CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector
				.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/** Gets the value of the long model attribute */
	public String getLongModel() {
		// Takes the same arguments as getFullModel except that getShortModel replaces getModel, so
		// the two results differ only in the inherited model text.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(
				CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector
				.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
	
}
