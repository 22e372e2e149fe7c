package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent per-port row of the SNMP table at the class oid, with oidType=1. Each annotated field
 * takes its column from the relative oid on it, so the oid strings, not the field names, tie a
 * value to the device.
 */
@Entity @Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.3.1", oidType=1, desc="sfbrm100DMITable")
public class PSfbrmPortDmi extends MObject {
	/**
	 * Declared but never written to in this class.
	 */
	private static final Log log = LogFactory.getLog(PSfbrmPortDmi.class);
	/**
	 * One row per port: the join column holds the owning port, and getParent returns it.
	 */
	@OneToOne @JoinColumn private PSfbrmPort parent;
	/**
	 * Column oids 1 to 20 must stay unique within this table. Reusing or renumbering one makes two
	 * fields read the same column, or a field read another column.
	 */
	@SNMP(oid = "1", desc = "sfbrm100DMILocPortIndex") private Integer LocPortIndex;
	@SNMP(oid = "2", desc = "sfbrm100DMIRmtPortIndex") private Integer RmtPortIndex;
	@SNMP(oid = "3", desc = "sfbrm100DMIRxPwrLvlPreset") private Integer RxPwrLvlPreset;
	@SNMP(oid = "4", desc = "sfbrm100DMIConnType") private Integer ConnType;
	@SNMP(oid = "5", desc = "sfbrm100DMIBitRate") private Integer BitRate;
	@SNMP(oid = "6", desc = "sfbrm100DMILenFor9x125umKM") private Integer LenFor9x125umKM;
	@SNMP(oid = "7", desc = "sfbrm100DMILenFor9x125um100M") private Integer LenFor9x125um100M;
	@SNMP(oid = "8", desc = "sfbrm100DMILenFor50x125um10M") private Integer LenFor50x125um10M;
	@SNMP(oid = "9", desc = "sfbrm100DMILenFor625x125um10M") private Integer LenFor625x125um10M;
	@SNMP(oid = "10", desc = "sfbrm100DMILenForCopper") private Integer LenForCopper;
	/**
	 * Field is named dmiId rather than Id, unlike the other fields. The column oid 11 still binds
	 * it; the name only shapes the accessor names.
	 */
	@SNMP(oid = "11", desc = "sfbrm100DMIId") private Integer dmiId;
	@SNMP(oid = "12", desc = "sfbrm100DMILaserWavelength") private Integer LaserWavelength;
	@SNMP(oid = "13", desc = "sfbrm100DMITemperature") private Integer Temperature;
	@SNMP(oid = "14", desc = "sfbrm100DMITempAlarm") private Integer TempAlarm;
	@SNMP(oid = "15", desc = "sfbrm100DMITxBiasCurrent") private Integer TxBiasCurrent;
	@SNMP(oid = "16", desc = "sfbrm100DMITxBiasAlarm") private Integer TxBiasAlarm;
	@SNMP(oid = "17", desc = "sfbrm100DMITxPowerLevel") private Integer TxPowerLevel;
	@SNMP(oid = "18", desc = "sfbrm100DMITxPowerAlarm") private Integer TxPowerAlarm;
	@SNMP(oid = "19", desc = "sfbrm100DMIRxPowerLevel") private Integer RxPowerLevel;
	@SNMP(oid = "20", desc = "sfbrm100DMIRxPowerAlarm") private Integer RxPowerAlarm;

	/**
	 * Binds the row to its port at creation. The port reference is stored as given, and null is
	 * not checked here.
	 */
	public PSfbrmPortDmi(PSfbrmPort p) {
		this.parent = p;
	}
	

	/**
	 * No-argument constructor for the persistence provider. Parent and every column stay null
	 * until set.
	 */
	public PSfbrmPortDmi() {
		
	}


	/**
	 * Narrows the inherited parent type to PSfbrmPort. This is the same reference set by the
	 * constructor or by setParent.
	 */
	@Override
	public PSfbrmPort getParent() {
		return parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * @return the locPortIndex
	 */
	public Integer getLocPortIndex() {
		return LocPortIndex;
	}

	/**
	 * @param locPortIndex the locPortIndex to set
	 */
	public void setLocPortIndex(Integer locPortIndex) {
		LocPortIndex = locPortIndex;
	}

	/**
	 * @return the rmtPortIndex
	 */
	public Integer getRmtPortIndex() {
		return RmtPortIndex;
	}

	/**
	 * @param rmtPortIndex the rmtPortIndex to set
	 */
	public void setRmtPortIndex(Integer rmtPortIndex) {
		RmtPortIndex = rmtPortIndex;
	}

	/**
	 * @return the rxPwrLvlPreset
	 */
	public Integer getRxPwrLvlPreset() {
		return RxPwrLvlPreset;
	}

	/**
	 * @param rxPwrLvlPreset the rxPwrLvlPreset to set
	 */
	public void setRxPwrLvlPreset(Integer rxPwrLvlPreset) {
		RxPwrLvlPreset = rxPwrLvlPreset;
	}

	/**
	 * @return the connType
	 */
	public Integer getConnType() {
		return ConnType;
	}

	/**
	 * @param connType the connType to set
	 */
	public void setConnType(Integer connType) {
		ConnType = connType;
	}

	/**
	 * @return the bitRate
	 */
	public Integer getBitRate() {
		return BitRate;
	}

	/**
	 * @param bitRate the bitRate to set
	 */
	public void setBitRate(Integer bitRate) {
		BitRate = bitRate;
	}

	/**
	 * @return the lenFor9x125umKM
	 */
	public Integer getLenFor9x125umKM() {
		return LenFor9x125umKM;
	}

	/**
	 * @param lenFor9x125umKM the lenFor9x125umKM to set
	 */
	public void setLenFor9x125umKM(Integer lenFor9x125umKM) {
		LenFor9x125umKM = lenFor9x125umKM;
	}

	/**
	 * @return the lenFor9x125um100M
	 */
	public Integer getLenFor9x125um100M() {
		return LenFor9x125um100M;
	}

	/**
	 * @param lenFor9x125um100m the lenFor9x125um100M to set
	 */
	public void setLenFor9x125um100M(Integer lenFor9x125um100m) {
		LenFor9x125um100M = lenFor9x125um100m;
	}

	/**
	 * @return the lenFor50x125um10M
	 */
	public Integer getLenFor50x125um10M() {
		return LenFor50x125um10M;
	}

	/**
	 * @param lenFor50x125um10m the lenFor50x125um10M to set
	 */
	public void setLenFor50x125um10M(Integer lenFor50x125um10m) {
		LenFor50x125um10M = lenFor50x125um10m;
	}

	/**
	 * @return the lenFor625x125um10M
	 */
	public Integer getLenFor625x125um10M() {
		return LenFor625x125um10M;
	}

	/**
	 * @param lenFor625x125um10m the lenFor625x125um10M to set
	 */
	public void setLenFor625x125um10M(Integer lenFor625x125um10m) {
		LenFor625x125um10M = lenFor625x125um10m;
	}

	/**
	 * @return the lenForCopper
	 */
	public Integer getLenForCopper() {
		return LenForCopper;
	}

	/**
	 * @param lenForCopper the lenForCopper to set
	 */
	public void setLenForCopper(Integer lenForCopper) {
		LenForCopper = lenForCopper;
	}

	/**
	 * @return the dmiId
	 */
	public Integer getDmiId() {
		return dmiId;
	}

	/**
	 * @param dmiId the dmiId to set
	 */
	public void setDmiId(Integer dmiId) {
		this.dmiId = dmiId;
	}

	/**
	 * @return the laserWavelength
	 */
	public Integer getLaserWavelength() {
		return LaserWavelength;
	}

	/**
	 * @param laserWavelength the laserWavelength to set
	 */
	public void setLaserWavelength(Integer laserWavelength) {
		LaserWavelength = laserWavelength;
	}

	/**
	 * @return the temperature
	 */
	public Integer getTemperature() {
		return Temperature;
	}

	/**
	 * @param temperature the temperature to set
	 */
	public void setTemperature(Integer temperature) {
		Temperature = temperature;
	}

	/**
	 * @return the tempAlarm
	 */
	public Integer getTempAlarm() {
		return TempAlarm;
	}

	/**
	 * @param tempAlarm the tempAlarm to set
	 */
	public void setTempAlarm(Integer tempAlarm) {
		TempAlarm = tempAlarm;
	}

	/**
	 * @return the txBiasCurrent
	 */
	public Integer getTxBiasCurrent() {
		return TxBiasCurrent;
	}

	/**
	 * @param txBiasCurrent the txBiasCurrent to set
	 */
	public void setTxBiasCurrent(Integer txBiasCurrent) {
		TxBiasCurrent = txBiasCurrent;
	}


	/**
	 * @return the txBiasAlarm
	 */
	public Integer getTxBiasAlarm() {
		return TxBiasAlarm;
	}


	/**
	 * @param txBiasAlarm the txBiasAlarm to set
	 */
	public void setTxBiasAlarm(Integer txBiasAlarm) {
		TxBiasAlarm = txBiasAlarm;
	}


	/**
	 * @return the txPowerLevel
	 */
	public Integer getTxPowerLevel() {
		return TxPowerLevel;
	}

	/**
	 * @param txPowerLevel the txPowerLevel to set
	 */
	public void setTxPowerLevel(Integer txPowerLevel) {
		TxPowerLevel = txPowerLevel;
	}

	/**
	 * @return the txPowerAlarm
	 */
	public Integer getTxPowerAlarm() {
		return TxPowerAlarm;
	}

	/**
	 * @param txPowerAlarm the txPowerAlarm to set
	 */
	public void setTxPowerAlarm(Integer txPowerAlarm) {
		TxPowerAlarm = txPowerAlarm;
	}

	/**
	 * @return the rxPowerLevel
	 */
	public Integer getRxPowerLevel() {
		return RxPowerLevel;
	}

	/**
	 * @param rxPowerLevel the rxPowerLevel to set
	 */
	public void setRxPowerLevel(Integer rxPowerLevel) {
		RxPowerLevel = rxPowerLevel;
	}

	/**
	 * @return the rxPowerAlarm
	 */
	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	/**
	 * @param rxPowerAlarm the rxPowerAlarm to set
	 */
	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		RxPowerAlarm = rxPowerAlarm;
	}

}
