/*
 * Holds one row of per-port DMI readings as a persistable managed object. It is a JPA entity whose
 * class-level @SNMP annotation names sfbrm100DMITable, and its twenty Integer fields each carry
 * one column sub-OID, from 1 to 20. A row is tied to its PSfbrmPort through parent, which is set
 * either by the one-argument constructor or by setParent. getParent returns that port typed as
 * PSfbrmPort. The class adds no logic beyond plain field access, and since it does not override
 * inheritSnmpIndexFromParent, it keeps the index handling MObject provides.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class which represents SFBRM100 DMI port MO, which maps to sfbrm100DMITable SNMP table.
 * It is identified via <i>SNMPIndex</i>.  
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.3.1", desc = "sfbrm100DMITable", oidType = 1)
public class PSfbrmPortDmi extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortDmi.class);
	
	@OneToOne
	@JoinColumn
	private PSfbrmPort parent;
	
	/**
	 * The column sub-OIDs run from 1 to 20 in declaration order, with the two port indexes first.
	 * Each value is a boxed Integer that stays null until its setter runs, so an unread column can
	 * be told apart from a reading of zero.
	 */
	@SNMP(oid = "1", desc = "sfbrm100DMILocPortIndex")
	private Integer LocPortIndex;
	
	@SNMP(oid = "2", desc = "sfbrm100DMIRmtPortIndex")
	private Integer RmtPortIndex;
	
	@SNMP(oid="3", desc="sfbrm100DMIRxPwrLvlPreset")
	private Integer RxPwrLvlPreset;
	
	@SNMP(oid="4", desc="sfbrm100DMIConnType")
	private Integer ConnType;
	
	@SNMP(oid="5", desc="sfbrm100DMIBitRate")
	private Integer BitRate;
	
	@SNMP(oid="6", desc="sfbrm100DMILenFor9x125umKM")
	private Integer LenFor9x125umKM;
	
	@SNMP(oid="7", desc="sfbrm100DMILenFor9x125um100M")
	private Integer LenFor9x125um100M;
	
	@SNMP(oid="8", desc="sfbrm100DMILenFor50x125um10M")
	private Integer LenFor50x125um10M;
	
	@SNMP(oid="9", desc="sfbrm100DMILenFor625x125um10M")
	private Integer LenFor625x125um10M;
	
	@SNMP(oid="10", desc="sfbrm100DMILenForCopper")
	private Integer LenForCopper;
	
	/**
	 * Unlike its neighbours this field starts in lower case, so its setter has to qualify it with
	 * this to get past the parameter of the same name.
	 */
	@SNMP(oid="11", desc="sfbrm100DMIId")
	private Integer dmiId;
	
	@SNMP(oid="12", desc="sfbrm100DMILaserWavelength")
	private Integer LaserWavelength;
	
	@SNMP(oid="13", desc="sfbrm100DMITemperature")
	private Integer Temperature;
	
	@SNMP(oid="14", desc="sfbrm100DMITempAlarm")
	private Integer TempAlarm;
	
	@SNMP(oid="15", desc="sfbrm100DMITxBiasCurrent")
	private Integer TxBiasCurrent;

	@SNMP(oid="16", desc="sfbrm100DMITxBiasAlarm")
	private Integer TxBiasAlarm;
	
	@SNMP(oid="17", desc="sfbrm100DMITxPowerLevel")
	private Integer TxPowerLevel;
	
	@SNMP(oid="18", desc="sfbrm100DMITxPowerAlarm")
	private Integer TxPowerAlarm;
	
	@SNMP(oid="19", desc="sfbrm100DMIRxPowerLevel")
	private Integer RxPowerLevel;

	@SNMP(oid="20", desc="sfbrm100DMIRxPowerAlarm")
	private Integer RxPowerAlarm;
	
	/**
	 * Binds the new row to its port at creation; the argument is stored as given with no null
	 * check, so a null leaves the row unattached until setParent is called.
	 */
	public PSfbrmPortDmi(PSfbrmPort devCmefg100) {
		this.parent = devCmefg100;
	}

	/**
	 * No-argument constructor that JPA needs to instantiate the entity when loading it; parent and
	 * every column stay null until they are populated.
	 */
	public PSfbrmPortDmi() {}

	/**
	 * Narrows the inherited getParent to return PSfbrmPort, so callers holding this type need no
	 * cast.
	 */
	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	public Integer getLocPortIndex() {
		return LocPortIndex;
	}

	public void setLocPortIndex(Integer locPortIndex) {
		LocPortIndex = locPortIndex;
	}

	public Integer getRmtPortIndex() {
		return RmtPortIndex;
	}

	public void setRmtPortIndex(Integer rmtPortIndex) {
		RmtPortIndex = rmtPortIndex;
	}

	public Integer getRxPwrLvlPreset() {
		return RxPwrLvlPreset;
	}

	public void setRxPwrLvlPreset(Integer rxPwrLvlPreset) {
		RxPwrLvlPreset = rxPwrLvlPreset;
	}

	public Integer getConnType() {
		return ConnType;
	}

	public void setConnType(Integer connType) {
		ConnType = connType;
	}

	public Integer getBitRate() {
		return BitRate;
	}

	public void setBitRate(Integer bitRate) {
		BitRate = bitRate;
	}

	public Integer getLenFor9x125umKM() {
		return LenFor9x125umKM;
	}

	public void setLenFor9x125umKM(Integer lenFor9x125umKM) {
		LenFor9x125umKM = lenFor9x125umKM;
	}

	public Integer getLenFor9x125um100M() {
		return LenFor9x125um100M;
	}

	public void setLenFor9x125um100M(Integer lenFor9x125um100M) {
		LenFor9x125um100M = lenFor9x125um100M;
	}

	public Integer getLenFor50x125um10M() {
		return LenFor50x125um10M;
	}

	public void setLenFor50x125um10M(Integer lenFor50x125um10M) {
		LenFor50x125um10M = lenFor50x125um10M;
	}

	public Integer getLenFor625x125um10M() {
		return LenFor625x125um10M;
	}

	public void setLenFor625x125um10M(Integer lenFor625x125um10M) {
		LenFor625x125um10M = lenFor625x125um10M;
	}

	public Integer getLenForCopper() {
		return LenForCopper;
	}

	public void setLenForCopper(Integer lenForCopper) {
		LenForCopper = lenForCopper;
	}

	public Integer getDmiId() {
		return dmiId;
	}

	public void setDmiId(Integer dmiId) {
		this.dmiId = dmiId;
	}

	public Integer getLaserWavelength() {
		return LaserWavelength;
	}

	public void setLaserWavelength(Integer laserWavelength) {
		LaserWavelength = laserWavelength;
	}

	public Integer getTemperature() {
		return Temperature;
	}

	public void setTemperature(Integer temperature) {
		Temperature = temperature;
	}

	public Integer getTempAlarm() {
		return TempAlarm;
	}

	public void setTempAlarm(Integer tempAlarm) {
		TempAlarm = tempAlarm;
	}

	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	public void setTxBiasCurrent(Integer txBiasCurrent) {
		TxBiasCurrent = txBiasCurrent;
	}

	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}

	public void setTxBiasAlarm(Integer txBiasAlarm) {
		TxBiasAlarm = txBiasAlarm;
	}

	public Integer getTxPowerLevel() {
		return TxPowerLevel;
	}

	public void setTxPowerLevel(Integer txPowerLevel) {
		TxPowerLevel = txPowerLevel;
	}

	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	public void setTxPowerAlarm(Integer txPowerAlarm) {
		TxPowerAlarm = txPowerAlarm;
	}

	public Integer getRxPowerLevel() {
		return RxPowerLevel;
	}

	public void setRxPowerLevel(Integer rxPowerLevel) {
		RxPowerLevel = rxPowerLevel;
	}

	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		RxPowerAlarm = rxPowerAlarm;
	}

}
