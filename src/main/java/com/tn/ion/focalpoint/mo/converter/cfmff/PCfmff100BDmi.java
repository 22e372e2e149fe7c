/*
 * Maps side B's diagnostic columns, 36 to 52 of the card's SNMP table, into a JPA entity tied
 * one-to-one to an MCfmff100. Field for field it matches PCfmff100ADmi, offset by 17 column
 * numbers: column k on side A is k plus 17 here, so Temp is 21 there and 38 here. The link is
 * owned here through parent. The card's bDmi field is the inverse and must also be set for the
 * in-memory graph to agree. Fields are nullable Integers with plain accessors.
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
public class PCfmff100BDmi extends MObject {
	
	private static final Log log = LogFactory.getLog(PCfmff100BDmi.class);
	
	/**
	 * This is the owning side, and only this field decides the stored join column. Leaving it null
	 * stores the row without a card, whatever the card's bDmi holds.
	 */
	@OneToOne
	@JoinColumn
	private MCfmff100 parent;

	/**
	 * Side B columns run from 36 to 52, straight after side A's 19 to 35. They must stay clear of
	 * both the card's 1 to 18 and side A's range.
	 */
	@SNMP(oid="36",desc="cfmff100BDmiRxPower")
	private Integer RxPower;
	
	@SNMP(oid="37",desc="cfmff100BDmiRxPowerAlarm")
	private Integer RxPowerAlarm;
	
	@SNMP(oid="38",desc="cfmff100BDmiTemp")
	private Integer Temp;
	
	@SNMP(oid="39",desc="cfmff100BDmiTempAlarm")
	private Integer TempAlarm;
	
	@SNMP(oid="40",desc="cfmff100BDmiTxBiasAlarm")
	private Integer TxBiasAlarm;
	
	@SNMP(oid="41",desc="cfmff100BDmiTxBiasCurrent")
	private Integer TxBiasCurrent;
	
	@SNMP(oid="42",desc="cfmff100BDmiTxPower")
	private Integer TxPower;
	
	@SNMP(oid="43",desc="cfmff100BDmiTxPowerAlarm")
	private Integer TxPowerAlarm;
	
	@SNMP(oid="44",desc="cfmff100BDmiRxPowerThreshold")
	private Integer RxPowerThreshold;
	
	@SNMP(oid="45",desc="cfmff100BDmiConnectorType")
	private Integer ConnectorType;
	
	@SNMP(oid="46",desc="cfmff100BDmiBitRate")
	private Integer BitRate;
	
	@SNMP(oid="47",desc="cfmff100BDmiLenSupp9125")
	private Integer LenSupp9125;
	
	@SNMP(oid="48",desc="cfmff100BDmiLenSupp50125")
	private Integer LenSupp50125;
	
	@SNMP(oid="49",desc="cfmff100BDmiLenSupp625125")
	private Integer LenSupp625125;
	
	@SNMP(oid="50",desc="cfmff100BDmiLenSuppCopper")
	private Integer LenSuppCopper;
	
	@SNMP(oid="51",desc="cfmff100BDmiWavelength")
	private Integer Wavelength;
	
	@SNMP(oid="52",desc="cfmff100BDmiIdent")
	private Integer Ident;
	
	/**
	 * JPA needs this constructor to create the entity on load.
	 */
	public PCfmff100BDmi() {
	}

	/**
	 * Links only this end. Call setBDmi on the card as well so both ends agree in memory.
	 */
	public PCfmff100BDmi(MCfmff100 cfmff100) {
		this.parent = cfmff100;
	}

	/**
	 * The covariant return of MCfmff100 lets callers use card accessors without a cast.
	 */
	@Override
	public MCfmff100 getParent() {
		return parent;
	}

	public void setParent(MCfmff100 parent) {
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

	/**
	 * The parameter shadows the field, so the this prefix is what makes the assignment reach the
	 * field. Without it, the parameter would be assigned to itself.
	 */
	public void setTemp(Integer Temp) {
		this.Temp = Temp;
	}

	public Integer getTempAlarm() {
		return TempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		this.TempAlarm = tempAlarm;
	}

	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}

	public void setTxBiasAlarm(Integer txBiasAlarm) {
		this.TxBiasAlarm = txBiasAlarm;
	}

	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	public void setTxBiasCurrent(Integer txBiasCurrent) {
		this.TxBiasCurrent = txBiasCurrent;
	}

	public Integer getTxPower() {
		return TxPower;
	}

	public void setTxPower(Integer txPower) {
		this.TxPower = txPower;
	}

	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	public void setTxPowerAlarm(Integer txPowerAlarm) {
		this.TxPowerAlarm = txPowerAlarm;
	}

	public Integer getRxPowerThreshold() {
		return RxPowerThreshold;
	}

	public void setRxPowerThreshold(Integer rxPowerThreshold) {
		this.RxPowerThreshold = rxPowerThreshold;
	}

	public Integer getConnectorType() {
		return ConnectorType;
	}

	public void setConnectorType(Integer connectorType) {
		this.ConnectorType = connectorType;
	}

	public Integer getBitRate() {
		return BitRate;
	}

	public void setBitRate(Integer bitRate) {
		this.BitRate = bitRate;
	}

	public Integer getLenSupp9125() {
		return LenSupp9125;
	}

	public void setLenSupp9125(Integer lenSupp9125) {
		this.LenSupp9125 = lenSupp9125;
	}

	public Integer getLenSupp50125() {
		return LenSupp50125;
	}

	public void setLenSupp50125(Integer lenSupp50125) {
		this.LenSupp50125 = lenSupp50125;
	}

	public Integer getLenSupp625125() {
		return LenSupp625125;
	}

	public void setLenSupp625125(Integer lenSupp625125) {
		this.LenSupp625125 = lenSupp625125;
	}

	public Integer getLenSuppCopper() {
		return LenSuppCopper;
	}

	public void setLenSuppCopper(Integer lenSuppCopper) {
		this.LenSuppCopper = lenSuppCopper;
	}

	public Integer getWavelength() {
		return Wavelength;
	}

	/**
	 * As in setTemp, this. is required because the parameter has the same name as the field.
	 */
	public void setWavelength(Integer Wavelength) {
		this.Wavelength = Wavelength;
	}

	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		this.Ident = ident;
	}

}
