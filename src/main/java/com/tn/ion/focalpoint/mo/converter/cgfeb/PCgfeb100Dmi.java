/*
 * Holds a set of Integer readings for one MCgfeb100 as a JPA entity. Each field is tagged with an
 * @SNMP column suffix under the table identifier given on the class. Values enter only through the
 * setters and leave through the getters unchanged, and nothing here checks, scales or derives
 * them. The link to MCgfeb100 is set by the one-argument constructor or setParent and is stored as
 * a one-to-one foreign key.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.23.1", oidType = 1, desc = "cgfeb100Table")
public class PCgfeb100Dmi extends MObject {

	private static final Log log = LogFactory.getLog(PCgfeb100Dmi.class);

	/**
	 * Each of the seventeen fields is a nullable Integer, declared in suffix order from 58 to 74
	 * with one suffix per field. A null is kept as it is, with no default put in its place.
	 */
	@SNMP(oid = "58", desc = "cgfeb100DmiRxPower")
	private Integer cgfeb100DmiRxPower;
	@SNMP(oid = "59", desc = "cgfeb100DmiRxPowerAlarm")
	private Integer cgfeb100DmiRxPowerAlarm;
	@SNMP(oid = "60", desc = "cgfeb100DmiTemp")
	private Integer cgfeb100DmiTemp;
	@SNMP(oid = "61", desc = "cgfeb100DmiTempAlarm")
	private Integer cgfeb100DmiTempAlarm;
	@SNMP(oid = "62", desc = "cgfeb100DmiTxBiasAlarm")
	private Integer cgfeb100DmiTxBiasAlarm;
	@SNMP(oid = "63", desc = "cgfeb100DmiTxBiasCurrent")
	private Integer cgfeb100DmiTxBiasCurrent;
	@SNMP(oid = "64", desc = "cgfeb100DmiTxPower")
	private Integer cgfeb100DmiTxPower;
	@SNMP(oid = "65", desc = "cgfeb100DmiTxPowerAlarm")
	private Integer cgfeb100DmiTxPowerAlarm;
	@SNMP(oid = "66", desc = "cgfeb100DmiRxPowerThreshold")
	private Integer cgfeb100DmiRxPowerThreshold;
	@SNMP(oid = "67", desc = "cgfeb100DmiConnectorType")
	private Integer cgfeb100DmiConnectorType;
	@SNMP(oid = "68", desc = "cgfeb100DmiBitRate")
	private Integer cgfeb100DmiBitRate;
	@SNMP(oid = "69", desc = "cgfeb100DmiLenSupp9125")
	private Integer cgfeb100DmiLenSupp9125;
	@SNMP(oid = "70", desc = "cgfeb100DmiLenSupp50125")
	private Integer cgfeb100DmiLenSupp50125;
	@SNMP(oid = "71", desc = "cgfeb100DmiLenSupp625125")
	private Integer cgfeb100DmiLenSupp625125;
	@SNMP(oid = "72", desc = "cgfeb100DmiLenSuppCopper")
	private Integer cgfeb100DmiLenSuppCopper;
	@SNMP(oid = "73", desc = "cgfeb100DmiWavelength")
	private Integer cgfeb100DmiWavelength;
	@SNMP(oid = "74", desc = "cgfeb100DmiIdent")
	private Integer cgfeb100DmiIdent;
	
	@OneToOne
	@JoinColumn
	private MCgfeb100 parent;
	
	/**
	 * JPA needs this no-argument constructor to build the entity when loading it. The parent stays
	 * null until setParent runs or the mapping fills it.
	 */
	public PCgfeb100Dmi() {
	}

	/**
	 * Sets only the parent, so every reading field stays null until its own setter runs.
	 */
	public PCgfeb100Dmi(MCgfeb100 cgfeb100) {
		this.parent = cgfeb100;
	}

	/**
	 * Each getter and setter pair passes the Integer through as is, with no range check or unit
	 * conversion, so a stored value equals the last one set.
	 */
	public Integer getCgfeb100DmiRxPower() {
		return cgfeb100DmiRxPower;
	}

	public void setCgfeb100DmiRxPower(Integer cgfeb100DmiRxPower) {
		this.cgfeb100DmiRxPower = cgfeb100DmiRxPower;
	}

	public Integer getCgfeb100DmiRxPowerAlarm() {
		return cgfeb100DmiRxPowerAlarm;
	}

	public void setCgfeb100DmiRxPowerAlarm(Integer cgfeb100DmiRxPowerAlarm) {
		this.cgfeb100DmiRxPowerAlarm = cgfeb100DmiRxPowerAlarm;
	}

	public Integer getCgfeb100DmiTemp() {
		return cgfeb100DmiTemp;
	}

	public void setCgfeb100DmiTemp(Integer cgfeb100DmiTemp) {
		this.cgfeb100DmiTemp = cgfeb100DmiTemp;
	}

	public Integer getCgfeb100DmiTempAlarm() {
		return cgfeb100DmiTempAlarm;
	}

	public void setCgfeb100DmiTempAlarm(Integer cgfeb100DmiTempAlarm) {
		this.cgfeb100DmiTempAlarm = cgfeb100DmiTempAlarm;
	}

	public Integer getCgfeb100DmiTxBiasAlarm() {
		return cgfeb100DmiTxBiasAlarm;
	}

	public void setCgfeb100DmiTxBiasAlarm(Integer cgfeb100DmiTxBiasAlarm) {
		this.cgfeb100DmiTxBiasAlarm = cgfeb100DmiTxBiasAlarm;
	}

	public Integer getCgfeb100DmiTxBiasCurrent() {
		return cgfeb100DmiTxBiasCurrent;
	}

	public void setCgfeb100DmiTxBiasCurrent(Integer cgfeb100DmiTxBiasCurrent) {
		this.cgfeb100DmiTxBiasCurrent = cgfeb100DmiTxBiasCurrent;
	}

	public Integer getCgfeb100DmiTxPower() {
		return cgfeb100DmiTxPower;
	}

	public void setCgfeb100DmiTxPower(Integer cgfeb100DmiTxPower) {
		this.cgfeb100DmiTxPower = cgfeb100DmiTxPower;
	}

	public Integer getCgfeb100DmiTxPowerAlarm() {
		return cgfeb100DmiTxPowerAlarm;
	}

	public void setCgfeb100DmiTxPowerAlarm(Integer cgfeb100DmiTxPowerAlarm) {
		this.cgfeb100DmiTxPowerAlarm = cgfeb100DmiTxPowerAlarm;
	}

	public Integer getCgfeb100DmiRxPowerThreshold() {
		return cgfeb100DmiRxPowerThreshold;
	}

	public void setCgfeb100DmiRxPowerThreshold(Integer cgfeb100DmiRxPowerThreshold) {
		this.cgfeb100DmiRxPowerThreshold = cgfeb100DmiRxPowerThreshold;
	}

	public Integer getCgfeb100DmiConnectorType() {
		return cgfeb100DmiConnectorType;
	}

	public void setCgfeb100DmiConnectorType(Integer cgfeb100DmiConnectorType) {
		this.cgfeb100DmiConnectorType = cgfeb100DmiConnectorType;
	}

	public Integer getCgfeb100DmiBitRate() {
		return cgfeb100DmiBitRate;
	}

	public void setCgfeb100DmiBitRate(Integer cgfeb100DmiBitRate) {
		this.cgfeb100DmiBitRate = cgfeb100DmiBitRate;
	}

	/**
	 * The four LenSupp fields are separate columns, and setting one leaves the other three as they
	 * were.
	 */
	public Integer getCgfeb100DmiLenSupp9125() {
		return cgfeb100DmiLenSupp9125;
	}

	public void setCgfeb100DmiLenSupp9125(Integer cgfeb100DmiLenSupp9125) {
		this.cgfeb100DmiLenSupp9125 = cgfeb100DmiLenSupp9125;
	}

	public Integer getCgfeb100DmiLenSupp50125() {
		return cgfeb100DmiLenSupp50125;
	}

	public void setCgfeb100DmiLenSupp50125(Integer cgfeb100DmiLenSupp50125) {
		this.cgfeb100DmiLenSupp50125 = cgfeb100DmiLenSupp50125;
	}

	public Integer getCgfeb100DmiLenSupp625125() {
		return cgfeb100DmiLenSupp625125;
	}

	public void setCgfeb100DmiLenSupp625125(Integer cgfeb100DmiLenSupp625125) {
		this.cgfeb100DmiLenSupp625125 = cgfeb100DmiLenSupp625125;
	}

	public Integer getCgfeb100DmiLenSuppCopper() {
		return cgfeb100DmiLenSuppCopper;
	}

	public void setCgfeb100DmiLenSuppCopper(Integer cgfeb100DmiLenSuppCopper) {
		this.cgfeb100DmiLenSuppCopper = cgfeb100DmiLenSuppCopper;
	}

	public Integer getCgfeb100DmiWavelength() {
		return cgfeb100DmiWavelength;
	}

	public void setCgfeb100DmiWavelength(Integer cgfeb100DmiWavelength) {
		this.cgfeb100DmiWavelength = cgfeb100DmiWavelength;
	}

	public Integer getCgfeb100DmiIdent() {
		return cgfeb100DmiIdent;
	}

	public void setCgfeb100DmiIdent(Integer cgfeb100DmiIdent) {
		this.cgfeb100DmiIdent = cgfeb100DmiIdent;
	}

	/**
	 * Overrides MObject's getParent with the narrower MCgfeb100 return type, so code holding this
	 * class gets the typed parent without a cast.
	 */
	@Override
	public MCgfeb100 getParent() {
		return parent;
	}
	/**
	 * Replaces the reference only, without updating the previous MCgfeb100. The change reaches the
	 * stored foreign key through the field's one-to-one mapping.
	 */
	public void setParent(MCgfeb100 parent) {
		this.parent = parent;
	}
	
}
