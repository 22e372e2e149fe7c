/*
 * Maps one row of another card's SNMP table onto a JPA entity, in the same way as the other
 * converters. The class @SNMP holds the table OID, each field's @SNMP holds its column number, and
 * @TNProductID holds the product identifier OID. Besides the link, fault, pause and duplex
 * columns, it carries a block of Dmi-prefixed columns such as DmiRxPower and DmiTemp, each with an
 * Alarm companion. Accessors are plain field reads and writes. The ones marked @Override let
 * MCard-level code read the indices, groups, revision, config match, serial and config mode. The
 * two model methods combine model text, both connector types and the revision.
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

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.8.1",oidType=1,desc="cpsvt100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.8",description="cgetf100Id")
public class MCgetf100 extends MCard {
	private static final Log log = LogFactory.getLog(MCgetf100.class);
	/**
	 * Each column is stored as a boxed Integer, except Groups, which is text. Any column not yet
	 * set stays null instead of 0, and callers that unbox these values must allow for that.
	 */
	@SNMP(oid="1",desc="cgetf100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid="2",desc="cgetf100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid="3",desc="cgetf100Groups")
	private String Groups;
	@SNMP(oid="4",desc="cgetf100MRevision")
	private Integer MRevision;
	@SNMP(oid="5",desc="cgetf100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid="6",desc="cgetf100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid="7",desc="cgetf100ConnA")
	private Integer ConnA;
	@SNMP(oid="8",desc="cgetf100ConnB")
	private Integer ConnB;
	@SNMP(oid="9",desc="cgetf100TPLink")
	private Integer TPLink;
	@SNMP(oid="10",desc="cgetf100FiberLink")
	private Integer FiberLink;
	@SNMP(oid="11",desc="cgetf100Fault")
	private Integer Fault;
	@SNMP(oid="12",desc="cgetf100Enabled")
	private Integer Enabled;
	@SNMP(oid="13",desc="cgetf100Pause")
	private Integer Pause;
	@SNMP(oid="14",desc="cgetf100LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid="15",desc="cgetf100FullDuplex")
	private Integer FullDuplex;
	@SNMP(oid="16",desc="cgetf100ClockMaster")
	private Integer ClockMaster;
	@SNMP(oid="17",desc="cgetf100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid="18",desc="cgetf100TPLength")
	private Integer TPLength;
	/**
	 * Column 19 is followed directly by column 21, and no field carries column 20. Read column
	 * numbers from the annotations rather than counting fields in declaration order.
	 */
	@SNMP(oid="19",desc="cgetf100FiberAutoNegot")
	private Integer FiberAutoNegot;	
	@SNMP(oid="21",desc="cgetf100PauseType")
	private Integer PauseType;
	@SNMP(oid="22",desc="cgetf100FiberLoopback")
	private Integer FiberLoopback;
	/**
	 * Each Dmi value and its Alarm partner are separate raw Integers. This class applies no
	 * scaling, unit change or range check, so callers get the column value exactly as stored.
	 */
	@SNMP(oid="23",desc="cgetf100DmiRxPower")
	private Integer DmiRxPower;
	@SNMP(oid="24",desc="cgetf100DmiRxPowerAlarm")
	private Integer DmiRxPowerAlarm;
	@SNMP(oid="25",desc="cgetf100DmiTemp")
	private Integer DmiTemp;
	@SNMP(oid="26",desc="cgetf100DmiTempAlarm")
	private Integer DmiTempAlarm;
	@SNMP(oid="27",desc="cgetf100DmiTxBiasAlarm")
	private Integer DmiTxBiasAlarm;
	@SNMP(oid="28",desc="cgetf100DmiTxBiasCurrent")
	private Integer DmiTxBiasCurrent;
	@SNMP(oid="29",desc="cgetf100DmiTxPower")
	private Integer DmiTxPower;
	@SNMP(oid="30",desc="cgetf100DmiTxPowerAlarm")
	private Integer DmiTxPowerAlarm;
	/**
	 * DmiConnectorType is separate from ConnA and ConnB. getFullModel and getLongModel read only
	 * ConnA and ConnB, so this column has no effect on either model string.
	 */
	@SNMP(oid="31",desc="cgetf100DmiConnectorType")
	private Integer DmiConnectorType;
	@SNMP(oid="32",desc="cgetf100DmiBitRate")
	private Integer DmiBitRate;
	@SNMP(oid="33",desc="cgetf100DmiLenSupp9125")
	private Integer DmiLenSupp9125;
	@SNMP(oid="34",desc="cgetf100DmiLenSupp50125")
	private Integer DmiLenSupp50125;
	@SNMP(oid="35",desc="cgetf100DmiLenSupp625125")
	private Integer DmiLenSupp625125;
	@SNMP(oid="36",desc="cgetf100DmiLenSuppCopper")
	private Integer DmiLenSuppCopper;
	@SNMP(oid="37",desc="cgetf100DmiWavelength")
	private Integer DmiWavelength;
	@SNMP(oid="38",desc="cgetf100DmiIdent")
	private Integer DmiIdent;
	@SNMP(oid="39",desc="cgetf100DmiRxPowerThreshold")
	private Integer DmiRxPowerThreshold;
	/**
	 * RmtFaultDetect, at column 40, is the highest column mapped for this table.
	 */
	@SNMP(oid="40",desc="cgetf100RmtFaultDetect")
	private Integer RmtFaultDetect;	
	
	/**
	 * Hands instance_ to MCard unchanged. The no-argument constructor below is the form JPA uses
	 * when it creates entities while loading.
	 */
	public MCgetf100(String instance_) {
		super(instance_);
	}
	public MCgetf100() {
		super();
	}
	
	/**
	 * getGroups and setGroups both override MCard. Every other setter in this class is declared
	 * here only, so MCard-level code cannot write those values.
	 */
	@Override
	public String getGroups() {
		return Groups;
	}
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}
	@Override
	public Integer getMRevision() {
		return MRevision;
	}
	public void setMRevision(Integer mRevision) {
		MRevision = mRevision;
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
	public Integer getTPLink() {
		return TPLink;
	}
	public void setTPLink(Integer tPLink) {
		TPLink = tPLink;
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
	public Integer getEnabled() {
		return Enabled;
	}
	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}
	public Integer getPause() {
		return Pause;
	}
	public void setPause(Integer pause) {
		Pause = pause;
	}
	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}
	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}
	public Integer getFullDuplex() {
		return FullDuplex;
	}
	public void setFullDuplex(Integer fullDuplex) {
		FullDuplex = fullDuplex;
	}
	public Integer getClockMaster() {
		return ClockMaster;
	}
	public void setClockMaster(Integer clockMaster) {
		ClockMaster = clockMaster;
	}
	
	/**
	 * getConfigMode overrides MCard, so shared code can read the mode without a cast. The
	 * neighbouring TPLength, FiberAutoNegot and similar values are reachable only through this
	 * type.
	 */
	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}
	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}
	public Integer getTPLength() {
		return TPLength;
	}
	public void setTPLength(Integer tPLength) {
		TPLength = tPLength;
	}
	public Integer getFiberAutoNegot() {
		return FiberAutoNegot;
	}
	public void setFiberAutoNegot(Integer fiberAutoNegot) {
		FiberAutoNegot = fiberAutoNegot;
	}
	public Integer getPauseType() {
		return PauseType;
	}
	public void setPauseType(Integer pauseType) {
		PauseType = pauseType;
	}
	public Integer getFiberLoopback() {
		return FiberLoopback;
	}
	public void setFiberLoopback(Integer fiberLoopback) {
		FiberLoopback = fiberLoopback;
	}
	public Integer getDmiRxPower() {
		return DmiRxPower;
	}
	public void setDmiRxPower(Integer dmiRxPower) {
		DmiRxPower = dmiRxPower;
	}
	public Integer getDmiRxPowerAlarm() {
		return DmiRxPowerAlarm;
	}
	public void setDmiRxPowerAlarm(Integer dmiRxPowerAlarm) {
		DmiRxPowerAlarm = dmiRxPowerAlarm;
	}
	public Integer getDmiTemp() {
		return DmiTemp;
	}
	public void setDmiTemp(Integer dmiTemp) {
		DmiTemp = dmiTemp;
	}
	public Integer getDmiTempAlarm() {
		return DmiTempAlarm;
	}
	public void setDmiTempAlarm(Integer dmiTempAlarm) {
		DmiTempAlarm = dmiTempAlarm;
	}
	public Integer getDmiTxBiasAlarm() {
		return DmiTxBiasAlarm;
	}
	public void setDmiTxBiasAlarm(Integer dmiTxBiasAlarm) {
		DmiTxBiasAlarm = dmiTxBiasAlarm;
	}
	public Integer getDmiTxBiasCurrent() {
		return DmiTxBiasCurrent;
	}
	public void setDmiTxBiasCurrent(Integer dmiTxBiasCurrent) {
		DmiTxBiasCurrent = dmiTxBiasCurrent;
	}
	public Integer getDmiTxPower() {
		return DmiTxPower;
	}
	public void setDmiTxPower(Integer dmiTxPower) {
		DmiTxPower = dmiTxPower;
	}
	public Integer getDmiTxPowerAlarm() {
		return DmiTxPowerAlarm;
	}
	public void setDmiTxPowerAlarm(Integer dmiTxPowerAlarm) {
		DmiTxPowerAlarm = dmiTxPowerAlarm;
	}
	public Integer getDmiConnectorType() {
		return DmiConnectorType;
	}
	public void setDmiConnectorType(Integer dmiConnectorType) {
		DmiConnectorType = dmiConnectorType;
	}
	public Integer getDmiBitRate() {
		return DmiBitRate;
	}
	public void setDmiBitRate(Integer dmiBitRate) {
		DmiBitRate = dmiBitRate;
	}
	public Integer getDmiLenSupp9125() {
		return DmiLenSupp9125;
	}
	public void setDmiLenSupp9125(Integer dmiLenSupp9125) {
		DmiLenSupp9125 = dmiLenSupp9125;
	}
	public Integer getDmiLenSupp50125() {
		return DmiLenSupp50125;
	}
	public void setDmiLenSupp50125(Integer dmiLenSupp50125) {
		DmiLenSupp50125 = dmiLenSupp50125;
	}
	public Integer getDmiLenSupp625125() {
		return DmiLenSupp625125;
	}
	public void setDmiLenSupp625125(Integer dmiLenSupp625125) {
		DmiLenSupp625125 = dmiLenSupp625125;
	}
	public Integer getDmiLenSuppCopper() {
		return DmiLenSuppCopper;
	}
	public void setDmiLenSuppCopper(Integer dmiLenSuppCopper) {
		DmiLenSuppCopper = dmiLenSuppCopper;
	}
	public Integer getDmiWavelength() {
		return DmiWavelength;
	}
	public void setDmiWavelength(Integer dmiWavelength) {
		DmiWavelength = dmiWavelength;
	}
	public Integer getDmiIdent() {
		return DmiIdent;
	}
	public void setDmiIdent(Integer dmiIdent) {
		DmiIdent = dmiIdent;
	}
	public Integer getDmiRxPowerThreshold() {
		return DmiRxPowerThreshold;
	}
	public void setDmiRxPowerThreshold(Integer dmiRxPowerThreshold) {
		DmiRxPowerThreshold = dmiRxPowerThreshold;
	}
	public Integer getRmtFaultDetect() {
		return RmtFaultDetect;
	}
	public void setRmtFaultDetect(Integer rmtFaultDetect) {
		RmtFaultDetect = rmtFaultDetect;
	}
	/**
	 * getBiaIndex and getSlotIndex override MCard. Their values come from columns 1 and 2, as set
	 * by the field annotations; their position in the file does not matter.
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
	
	/**
	 * Example: with MRevision 3, the arguments are getModel(), the ConnB connector type as text,
	 * the ConnA connector type as text, and then "3". ConnB always comes before ConnA. A null
	 * ConnA, ConnB or MRevision throws NullPointerException at its toString call.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(this.getModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),this.getMRevision().toString());			
	}

	/**
	 * Differs from getFullModel only in starting from getShortModel instead of getModel. The same
	 * order of connector arguments and the same non-null rule apply.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(),String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),this.getMRevision().toString());		
	}

}
