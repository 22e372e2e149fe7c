/*
 * Holds one row of per-port diagnostic readings as a JPA entity tied one-to-one to an IonMPort.
 * Each Integer field carries an @SNMP oid suffix from 1 to 18 under the class-level table oid.
 * Values move only through plain getters and setters, with no conversion, range check or alarm
 * evaluation, so a field stays null until a setter or the persistence layer fills it. The parent
 * link is the only relation, and getParent exposes it typed as IonMPort.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.2.2.1",
		oidType=1,
		desc="ionDMIInfoEntry")
public class MDMInfo extends MObject {

	private static final Log log = LogFactory.getLog(MDMInfo.class);
	
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	/**
	 * The oid suffixes follow declaration order, one per field, from 1 here to 18 on
	 * RxPwrLvlPreset.
	 */
	@SNMP(oid="1",
		desc="ionDMIConnectorType")
	private Integer ConnectorType;
	
	@SNMP(oid="2",
		desc="ionDMIBitRate")
	private Integer BitRate;
	
	@SNMP(oid="3",
		desc="ionDMILenFor9x125umKM")
	private Integer LenFor9x125umKM;
	
	@SNMP(oid="4",
		desc="ionDMILenFor9x125um100M")
	private Integer LenFor9x125um100M;
	
	@SNMP(oid="5",
		desc="ionDMILenFor50x125um10M")
	private Integer LenFor50x125um10M;
	
	@SNMP(oid="6",
		desc="ionDMILenFor625x125um10M")
	private Integer LenFor625x125um10M;
	
	@SNMP(oid="7",
		desc="ionDMILenForCopper")
	private Integer LenForCopper;
	
	/**
	 * DMIId sits at oid 8 between the length fields and the wavelength, although its accessors
	 * come last in the class and its setter parameter is named id.
	 */
	@SNMP(oid="8",
		desc="ionDMIId")
	private Integer DMIId;
	
	@SNMP(oid="9",
		desc="ionDMILaserWavelength")
	private Integer LaserWavelength;
	
	@SNMP(oid="10",
		desc="ionDMITemperature")
	private Integer Temperature;
		
	@SNMP(oid="11",
		desc="ionDMITempAlarm")
	private Integer TempAlarm;

	@SNMP(oid="12",
		desc="ionDMITxBiasCurrent")
	private Integer TxBiasCurrent;
	
	@SNMP(oid="13",
		desc="ionDMITxBiasAlarm")
	private Integer TxBiasAlarm;

	@SNMP(oid="14",
		desc="ionDMITxPowerLevel")
	private Integer TxPowerLevel;
	
	@SNMP(oid="15",
		desc="ionDMITxPowerAlarm")
	private Integer TxPowerAlarm;

	@SNMP(oid="16",
		desc="ionDMIRxPowerLevel")
	private Integer RxPowerLevel;
	
	@SNMP(oid="17",
		desc="ionDMIRxPowerAlarm")
	private Integer RxPowerAlarm;

	@SNMP(oid="18",
		desc="ionDMIRxPwrLvlPreset")
	private Integer RxPwrLvlPreset;

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows; parent stays null
	 * until setParent or the loader fills it.
	 */
	public MDMInfo() {
		super();
	}	
	
	/**
	 * Sets the port link at creation, so no separate setParent call is needed.
	 */
	public MDMInfo(IonMPort parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Overrides MObject's parent accessor with IonMPort as the declared return type, so callers
	 * holding an MDMInfo get the port without a cast.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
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

	public Integer getRxPwrLvlPreset() {
		return RxPwrLvlPreset;
	}

	public void setRxPwrLvlPreset(Integer rxPwrLvlPreset) {
		RxPwrLvlPreset = rxPwrLvlPreset;
	}

	public Integer getDMIId() {
		return DMIId;
	}

	public void setDMIId(Integer id) {
		DMIId = id;
	}

}
