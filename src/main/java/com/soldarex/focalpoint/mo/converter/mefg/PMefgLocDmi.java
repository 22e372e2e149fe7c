/*
 * Holds one card's local-port DMI readings as a JPA entity tied one-to-one to its MCmefg100
 * through the Card_ID column. Each field carries an @SNMP column oid and descriptive name under
 * the same table oid that PMefgLocDetail declares. The class has only plain accessor pairs and no
 * method that sends anything, so outside callers fill and read the values; each one is a boxed
 * Integer and stays null until set.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shares its table oid with PMefgLocDetail but takes only oids 67 to 74 and 220 to 228, which that
 * class leaves unused, so the two entities never map the same column.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType=1, desc="cmefg100Table")
public class PMefgLocDmi extends MObject {
	private final static Log log = LogFactory.getLog(PMefgLocDmi.class);

	/**
	 * Owning side of the link: this entity's table holds the Card_ID foreign key, set through the
	 * constructor or setParent.
	 */
	@OneToOne
	@JoinColumn(name="Card_ID")
	private MCmefg100 parent;
	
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
	 * The oids jump here from 74 to 220 because the range between them belongs to the detail
	 * class.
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
	 * Attaches the DMI row to its card at creation, with all readings still null.
	 */
	public PMefgLocDmi(MCmefg100 devCmefg100) {
		this.parent = devCmefg100;
	}
	
	/**
	 * No-argument constructor required by JPA to build the entity on load; parent stays null until
	 * set.
	 */
	public PMefgLocDmi() {
		
	}

	/**
	 * Covariant override that returns the card type directly, so callers need no cast.
	 */
	@Override
	public MCmefg100 getParent() {
		return parent;
	}
	
	/**
	 * Moves the Card_ID link from this side only; persisting this entity is what stores the
	 * change.
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Integer getRxPower() {
		return RxPower;
	}

	public void setRxPower(Integer rxPower) {
		this.RxPower = rxPower;
	}

	public Integer getRxPowerAlarm() {
		return RxPowerAlarm;
	}

	public void setRxPowerAlarm(Integer rxPowerAlarm) {
		this.RxPowerAlarm = rxPowerAlarm;
	}

	public Integer getTemp() {
		return Temp;
	}

	public void setTemp(Integer temp) {
		this.Temp = temp;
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

	public void setWavelength(Integer wavelength) {
		this.Wavelength = wavelength;
	}

	public Integer getIdent() {
		return Ident;
	}

	public void setIdent(Integer ident) {
		this.Ident = ident;
	}
}
