/*
 * Maps a second set of columns from the same cmefg100Table as another JPA entity, tied to the
 * MCmefg100 card through Card_ID. Every column is a boxed Integer read and written through a
 * getter and setter that only assign or return it. Its column oids, 67-74 and 220-228, do not
 * overlap those in PMefgLocDetail, so the two classes cover different parts of one SNMP row.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid and oidType match PMefgLocDetail exactly, and only the field oids differ
 * between them.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgLocDmi extends MObject {
	private static final Log log = LogFactory.getLog(PMefgLocDmi.class);
	/**
	 * Same Card_ID foreign key as PMefgLocDetail, so a card's detail row and this row both point
	 * at one MCmefg100 and share its lifetime in the database.
	 */
	@OneToOne
	@JoinColumn(name="Card_ID")
	private MCmefg100	parent;
	/**
	 * Values are kept as the raw Integers the columns carry. No unit scaling or range check
	 * happens here, so callers apply any conversion themselves, and null means the column was
	 * never filled.
	 */
	@SNMP(oid="67", desc="cmefg100LocDmiRxPower")
	private Integer RxPower;
	@SNMP(oid="68", desc="cmefg100LocDmiRxPowerAlarm")
	private Integer RxPowerAlarm;
	@SNMP(oid="69", desc="cmefg100LocDmiTemp")
	private Integer Temp;
	@SNMP(oid="70", desc="cmefg100LocDmiTempAlarm")
	private Integer TempAlarm;
	@SNMP(oid="71", desc="cmefg100LocDmiTxBiasAlarm")
	private Integer TxBiasAlarm;
	@SNMP(oid="72", desc="cmefg100LocDmiTxBiasCurrent")
	private Integer TxBiasCurrent;
	@SNMP(oid="73", desc="cmefg100LocDmiTxPower")
	private Integer TxPower;
	@SNMP(oid="74", desc="cmefg100LocDmiTxPowerAlarm")
	private Integer TxPowerAlarm;
	/**
	 * Oids restart at 220 after 74, continuing directly after PMefgLocDetail's 219.
	 */
	@SNMP(oid="220", desc="cmefg100LocDmiRxPowerThreshold")
	private Integer RxPowerThreshold;
	@SNMP(oid="221", desc="cmefg100LocDmiConnectorType")
	private Integer ConnectorType;
	@SNMP(oid="222", desc="cmefg100LocDmiBitRate")
	private Integer BitRate;
	@SNMP(oid="223", desc="cmefg100LocDmiLenSupp9125")
	private Integer LenSupp9125;
	@SNMP(oid="224", desc="cmefg100LocDmiLenSupp50125")
	private Integer LenSupp50125;
	@SNMP(oid="225", desc="cmefg100LocDmiLenSupp625125")
	private Integer LenSupp625125;
	@SNMP(oid="226", desc="cmefg100LocDmiLenSuppCopper")
	private Integer LenSuppCopper;
	@SNMP(oid="227", desc="cmefg100LocDmiWavelength")
	private Integer Wavelength;
	@SNMP(oid="228", desc="cmefg100LocDmiIdent")
	private Integer Ident;
	
	/**
	 * Binds the row to its card at construction; the same result as the no-arg constructor
	 * followed by setParent.
	 */
	public PMefgLocDmi(MCmefg100 devCmefg100) {
		parent = devCmefg100;
	}
	
	/**
	 * Leaves parent null until setParent is called; JPA needs this constructor to instantiate the
	 * entity when loading.
	 */
	public PMefgLocDmi() {		
	}

	/**
	 * Returns the bound card, or null when the no-arg constructor was used and no parent has been
	 * set.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}
	
	public void setParent(MCmefg100 parent) {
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

	/**
	 * Ident is stored as a plain Integer like every other column. Nothing here checks it against
	 * ConnectorType or any other field.
	 */
	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		Ident = ident;
	}
}
