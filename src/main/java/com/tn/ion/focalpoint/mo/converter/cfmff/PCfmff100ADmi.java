/*
 * Holds the side A diagnostic columns, numbers 19 to 35, of the same SNMP table the card maps, as
 * a JPA entity linked one-to-one with one MCfmff100. This class owns the join column through
 * parent, and the card's aDmi field only mirrors it, so both ends must be set before the pair is
 * persisted. Each column is kept as a nullable Integer with a plain getter and setter, with no
 * checks or conversion.
 */
package com.tn.ion.focalpoint.mo.converter.cfmff;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.5.1", oidType=1, desc="cfmff100Table")
public class PCfmff100ADmi extends MObject {
	
	private static final Log log = LogFactory.getLog(PCfmff100ADmi.class);
	
	/**
	 * This is the owning side of the relation, and the join column is written from this field. An
	 * instance saved with a null parent is stored unattached, even if the card refers to it.
	 */
	@OneToOne
	@JoinColumn
	private MCfmff100 parent;

	/**
	 * Column numbers 19 to 35 follow on from the card's 1 to 18. They must not overlap side B's 36
	 * to 52, since all three classes share one table OID.
	 */
	@SNMP(oid="19",desc="cfmff100ADmiRxPower")
	private Integer RxPower;
	
	@SNMP(oid="20",desc="cfmff100ADmiRxPowerAlarm")
	private Integer RxPowerAlarm;
	
	@SNMP(oid="21",desc="cfmff100ADmiTemp")
	private Integer Temp;
	
	@SNMP(oid="22",desc="cfmff100ADmiTempAlarm")
	private Integer TempAlarm;
	
	@SNMP(oid="23",desc="cfmff100ADmiTxBiasAlarm")
	private Integer TxBiasAlarm;
	
	@SNMP(oid="24",desc="cfmff100ADmiTxBiasCurrent")
	private Integer TxBiasCurrent;
	
	@SNMP(oid="25",desc="cfmff100ADmiTxPower")
	private Integer TxPower;
	
	@SNMP(oid="26",desc="cfmff100ADmiTxPowerAlarm")
	private Integer TxPowerAlarm;
	
	@SNMP(oid="27",desc="cfmff100ADmiRxPowerThreshold")
	private Integer RxPowerThreshold;
	
	@SNMP(oid="28",desc="cfmff100ADmiConnectorType")
	private Integer ConnectorType;
	
	@SNMP(oid="29",desc="cfmff100ADmiBitRate")
	private Integer BitRate;
	
	@SNMP(oid="30",desc="cfmff100ADmiLenSupp9125")
	private Integer LenSupp9125;
	
	@SNMP(oid="31",desc="cfmff100ADmiLenSupp50125")
	private Integer LenSupp50125;
	
	@SNMP(oid="32",desc="cfmff100ADmiLenSupp625125")
	private Integer LenSupp625125;
	
	@SNMP(oid="33",desc="cfmff100ADmiLenSuppCopper")
	private Integer LenSuppCopper;
	
	@SNMP(oid="34",desc="cfmff100ADmiWavelength")
	private Integer Wavelength;
	
	@SNMP(oid="35",desc="cfmff100ADmiIdent")
	private Integer Ident;
	
	/**
	 * JPA needs this no-argument constructor when it loads a row; parent is then filled from the
	 * join column.
	 */
	public PCfmff100ADmi() {
	}

	/**
	 * Sets only this end of the link. The card's setADmi must still be called for the card in
	 * memory to see this object.
	 */
	public PCfmff100ADmi(MCfmff100 cgfeb100) {
		this.parent = cgfeb100;
	}

	/**
	 * Narrows the return type to MCfmff100, so callers can reach card fields such as getConnA
	 * without a cast.
	 */
	@Override
	public MCfmff100 getParent() {
		return parent;
	}

	public void setParent(MCfmff100 parent) {
		this.parent = parent;
	}

	/**
	 * Values are stored as polled, with no unit conversion or alarm evaluation in this class.
	 */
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

	public Integer getConnectorType() {
		return ConnectorType;
	}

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
	
}
