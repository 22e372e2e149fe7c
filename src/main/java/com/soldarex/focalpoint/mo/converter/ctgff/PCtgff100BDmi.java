/*
 * Holds one row of SNMP-read optical module values for an MCtgff100 card: receive and transmit
 * power, temperature and bias current with their alarm fields, a receive power threshold, and
 * module details such as connector type, bit rate, wavelength, identifier and supported link
 * lengths. Each field is a nullable Integer tied by its @SNMP annotation to a column number, and
 * is read and written through a plain getter and setter. The only logic is in getConnectorType,
 * which rewrites a stored 127 to 49 when read. The parent link is set by either the one-argument
 * constructor or setParent.
 */
package com.soldarex.focalpoint.mo.converter.ctgff;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Entity and Table take their defaults, so the table name comes from the class name.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.37.1", oidType = 1, desc = "ctgff100Table")
public class PCtgff100BDmi  extends MObject{
	private static final Log log = LogFactory.getLog(PCtgff100BDmi.class);

	/**
	 * This side holds the join column, under a default name, so setting parent here is what links
	 * the row to its card in the database.
	 */
	@OneToOne
	@JoinColumn
	private MCtgff100 parent;

	/**
	 * Every value field is an Integer rather than an int, so a column that has not been read stays
	 * null instead of 0.
	 */
	@SNMP(oid = "61", desc = "ctgff100BDmiRxPower")
	private Integer RxPower;

	@SNMP(oid = "62", desc = "ctgff100BDmiRxPowerAlarm")
	private Integer RxPowerAlarm;

	@SNMP(oid = "63", desc = "ctgff100BDmiTemp")
	private Integer Temp;

	@SNMP(oid = "64", desc = "ctgff100BDmiTempAlarm")
	private Integer TempAlarm;

	@SNMP(oid = "65", desc = "ctgff100BDmiTxBiasAlarm")
	private Integer TxBiasAlarm;

	@SNMP(oid = "66", desc = "ctgff100BDmiTxBiasCurrent")
	private Integer TxBiasCurrent;

	@SNMP(oid = "67", desc = "ctgff100BDmiTxPower")
	private Integer TxPower;

	@SNMP(oid = "68", desc = "ctgff100BDmiTxPowerAlarm")
	private Integer TxPowerAlarm;

	@SNMP(oid = "69", desc = "ctgff100BDmiRxPowerThreshold")
	private Integer RxPowerThreshold;

	@SNMP(oid = "70", desc = "ctgff100BDmiConnectorType")
	private Integer ConnectorType;

	@SNMP(oid = "71", desc = "ctgff100BDmiBitRate")
	private Integer BitRate;

	@SNMP(oid = "72", desc = "ctgff100BDmiLenSupp9125")
	private Integer LenSupp9125;

	@SNMP(oid = "73", desc = "ctgff100BDmiLenSupp50125")
	private Integer LenSupp50125;

	@SNMP(oid = "74", desc = "ctgff100BDmiLenSupp625125")
	private Integer LenSupp625125;

	@SNMP(oid = "75", desc = "ctgff100BDmiLenSuppCopper")
	private Integer LenSuppCopper;

	@SNMP(oid = "76", desc = "ctgff100BDmiWavelength")
	private Integer Wavelength;

	@SNMP(oid = "77", desc = "ctgff100BDmiIdent")
	private Integer Ident;

	/**
	 * Column 80 is kept apart from LenSupp50125 (column 73) and has its own accessor pair.
	 */
	@SNMP(oid = "80", desc = "ctgff100BDmiLenSuppE50125")
	private Integer LenSuppE50125;

	/**
	 * No-argument constructor needed by JPA to build instances when loading rows; parent stays
	 * null until setParent is called.
	 */
	public PCtgff100BDmi() {
		super();
	}

	/**
	 * Sets the parent at once, so a new object is linked to its card before it is persisted.
	 */
	public PCtgff100BDmi(MCtgff100 sic) {
		super();

		parent = sic;
	}

	@SuppressWarnings("unchecked")
	public MCtgff100 getParent() {
		return parent;
	}

	public void setParent(MCtgff100 parent) {
		this.parent = parent;
	}


	public Integer getRxPower() {
		return RxPower;
	}

	public void setRxPower(Integer rxPower) {
		RxPower = rxPower;
	}

	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		RxPowerAlarm = rxPowerAlarm;
	}

	public Integer getTemp() {
		return Temp;
	}

	public void setTemp(Integer temp) {
		Temp = temp;
	}

	public Integer getTempAlarm() {
		return TempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		TempAlarm = tempAlarm;
	}

	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}

	public void setTxBiasAlarm(Integer txBiasAlarm) {
		TxBiasAlarm = txBiasAlarm;
	}

	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	public void setTxBiasCurrent(Integer txBiasCurrent) {
		TxBiasCurrent = txBiasCurrent;
	}

	public Integer getTxPower() {
		return TxPower;
	}

	public void setTxPower(Integer txPower) {
		TxPower = txPower;
	}

	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	public void setTxPowerAlarm(Integer txPowerAlarm) {
		TxPowerAlarm = txPowerAlarm;
	}

	public Integer getRxPowerThreshold() {
		return RxPowerThreshold;
	}

	public void setRxPowerThreshold(Integer rxPowerThreshold) {
		RxPowerThreshold = rxPowerThreshold;
	}

	/**
	 * A null field is returned as null. Because 49 is written back into ConnectorType rather than
	 * only returned, the first read changes the stored value, and later reads and any save see 49.
	 * For example, a stored 127 reads as 49, while a stored 5 reads as 5.
	 */
	public Integer getConnectorType() {
		// A reported connector type of 127 is replaced by 49
		if(ConnectorType != null && ConnectorType.intValue() == 127){
			ConnectorType = 49;
		}
		return ConnectorType;
	}

	/**
	 * Values are stored as given, so a 127 set here stays 127 until getConnectorType is next
	 * called.
	 */
	public void setConnectorType(Integer connectorType) {
		ConnectorType = connectorType;
	}

	public Integer getBitRate() {
		return BitRate;
	}

	public void setBitRate(Integer bitRate) {
		BitRate = bitRate;
	}

	public Integer getLenSupp9125() {
		return LenSupp9125;
	}

	public void setLenSupp9125(Integer lenSupp9125) {
		LenSupp9125 = lenSupp9125;
	}

	public Integer getLenSupp50125() {
		return LenSupp50125;
	}

	public void setLenSupp50125(Integer lenSupp50125) {
		LenSupp50125 = lenSupp50125;
	}

	public Integer getLenSupp625125() {
		return LenSupp625125;
	}

	public void setLenSupp625125(Integer lenSupp625125) {
		LenSupp625125 = lenSupp625125;
	}

	public Integer getLenSuppCopper() {
		return LenSuppCopper;
	}

	public void setLenSuppCopper(Integer lenSuppCopper) {
		LenSuppCopper = lenSuppCopper;
	}

	public Integer getWavelength() {
		return Wavelength;
	}

	public void setWavelength(Integer wavelength) {
		Wavelength = wavelength;
	}

	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		Ident = ident;
	}

	public Integer getLenSuppE50125() {
		return LenSuppE50125;
	}

	/**
	 * Writes LenSuppE50125 (column 80) even though the parameter is named lenSupp50125;
	 * LenSupp50125 is left untouched.
	 */
	public void setLenSuppE50125(Integer lenSupp50125) {
		LenSuppE50125 = lenSupp50125;
	}

}
