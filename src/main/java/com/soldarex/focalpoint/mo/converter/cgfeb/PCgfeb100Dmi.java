/*
 * Holds one row's monitoring columns from the cgfeb100Table SNMP table as a JPA entity. Each
 * Integer field is tied by an @SNMP annotation to a column number and its MIB name. Values go in
 * through the setters and come out through the getters, with no check or conversion in between.
 * The row belongs to one MCgfeb100 through the parent field: the default constructor leaves it
 * unset, and the other constructor fills it.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.23.1", oidType=1, desc="cgfeb100Table")
public class PCgfeb100Dmi extends MObject { /** cgfeb100Table DMI columns */
	private static final Log log = LogFactory.getLog(PCgfeb100Dmi.class);
	
	/**
	 * Every field is a boxed Integer, so null marks a column that was never filled; unboxing a
	 * null getter result, as in int p = getCgfeb100DmiRxPower(), throws NullPointerException.
	 * Column numbers run from 58 to 74 in declaration order, one per field.
	 */
	@SNMP(oid="58", desc="cgfeb100DmiRxPower")
	private Integer cgfeb100DmiRxPower;

	@SNMP(oid="59", desc="cgfeb100DmiRxPowerAlarm")
	private Integer cgfeb100DmiRxPowerAlarm;

	@SNMP(oid="60", desc="cgfeb100DmiTemp")
	private Integer cgfeb100DmiTemp;

	@SNMP(oid="61", desc="cgfeb100DmiTempAlarm")
	private Integer cgfeb100DmiTempAlarm;

	@SNMP(oid="62", desc="cgfeb100DmiTxBiasAlarm")
	private Integer cgfeb100DmiTxBiasAlarm;

	@SNMP(oid="63", desc="cgfeb100DmiTxBiasCurrent")
	private Integer cgfeb100DmiTxBiasCurrent;

	@SNMP(oid="64", desc="cgfeb100DmiTxPower")
	private Integer cgfeb100DmiTxPower;

	@SNMP(oid="65", desc="cgfeb100DmiTxPowerAlarm")
	private Integer cgfeb100DmiTxPowerAlarm;

	/**
	 * Kept as a plain column next to the measured values and alarms; nothing in this class
	 * compares RxPower against it.
	 */
	@SNMP(oid="66", desc="cgfeb100DmiRxPowerThreshold")
	private Integer cgfeb100DmiRxPowerThreshold;

	@SNMP(oid="67", desc="cgfeb100DmiConnectorType")
	private Integer cgfeb100DmiConnectorType;

	@SNMP(oid="68", desc="cgfeb100DmiBitRate")
	private Integer cgfeb100DmiBitRate;

	@SNMP(oid="69", desc="cgfeb100DmiLenSupp9125")
	private Integer cgfeb100DmiLenSupp9125;

	@SNMP(oid="70", desc="cgfeb100DmiLenSupp50125")
	private Integer cgfeb100DmiLenSupp50125;

	@SNMP(oid="71", desc="cgfeb100DmiLenSupp625125")
	private Integer cgfeb100DmiLenSupp625125;

	@SNMP(oid="72", desc="cgfeb100DmiLenSuppCopper")
	private Integer cgfeb100DmiLenSuppCopper;

	@SNMP(oid="73", desc="cgfeb100DmiWavelength")
	private Integer cgfeb100DmiWavelength;

	@SNMP(oid="74", desc="cgfeb100DmiIdent")
	private Integer cgfeb100DmiIdent;

	/* getters and setters */	
	public Integer getCgfeb100DmiRxPower() { return cgfeb100DmiRxPower; }
	/**
	 * Setters store the argument as is, null included, with no range check; the this. prefix is
	 * required because each parameter has exactly the field's name.
	 */
	public void setCgfeb100DmiRxPower(Integer cgfeb100DmiRxPower) { this.cgfeb100DmiRxPower = cgfeb100DmiRxPower; }
	public Integer getCgfeb100DmiRxPowerAlarm() { return cgfeb100DmiRxPowerAlarm; }
	public void setCgfeb100DmiRxPowerAlarm(Integer cgfeb100DmiRxPowerAlarm) { this.cgfeb100DmiRxPowerAlarm = cgfeb100DmiRxPowerAlarm; }
	public Integer getCgfeb100DmiTemp() { return cgfeb100DmiTemp; }
	public void setCgfeb100DmiTemp(Integer cgfeb100DmiTemp) { this.cgfeb100DmiTemp = cgfeb100DmiTemp; }
	public Integer getCgfeb100DmiTempAlarm() { return cgfeb100DmiTempAlarm; }
	public void setCgfeb100DmiTempAlarm(Integer cgfeb100DmiTempAlarm) { this.cgfeb100DmiTempAlarm = cgfeb100DmiTempAlarm; }
	public Integer getCgfeb100DmiTxBiasAlarm() { return cgfeb100DmiTxBiasAlarm; }
	public void setCgfeb100DmiTxBiasAlarm(Integer cgfeb100DmiTxBiasAlarm) { this.cgfeb100DmiTxBiasAlarm = cgfeb100DmiTxBiasAlarm; }
	public Integer getCgfeb100DmiTxBiasCurrent() { return cgfeb100DmiTxBiasCurrent; }
	public void setCgfeb100DmiTxBiasCurrent(Integer cgfeb100DmiTxBiasCurrent) { this.cgfeb100DmiTxBiasCurrent = cgfeb100DmiTxBiasCurrent; }
	public Integer getCgfeb100DmiTxPower() { return cgfeb100DmiTxPower; }
	public void setCgfeb100DmiTxPower(Integer cgfeb100DmiTxPower) { this.cgfeb100DmiTxPower = cgfeb100DmiTxPower; }
	public Integer getCgfeb100DmiTxPowerAlarm() { return cgfeb100DmiTxPowerAlarm; }
	public void setCgfeb100DmiTxPowerAlarm(Integer cgfeb100DmiTxPowerAlarm) { this.cgfeb100DmiTxPowerAlarm = cgfeb100DmiTxPowerAlarm; }
	public Integer getCgfeb100DmiRxPowerThreshold() { return cgfeb100DmiRxPowerThreshold; }
	public void setCgfeb100DmiRxPowerThreshold(Integer cgfeb100DmiRxPowerThreshold) { this.cgfeb100DmiRxPowerThreshold = cgfeb100DmiRxPowerThreshold; }
	public Integer getCgfeb100DmiConnectorType() { return cgfeb100DmiConnectorType; }
	public void setCgfeb100DmiConnectorType(Integer cgfeb100DmiConnectorType) { this.cgfeb100DmiConnectorType = cgfeb100DmiConnectorType; }
	public Integer getCgfeb100DmiBitRate() { return cgfeb100DmiBitRate; }
	public void setCgfeb100DmiBitRate(Integer cgfeb100DmiBitRate) { this.cgfeb100DmiBitRate = cgfeb100DmiBitRate; }
	public Integer getCgfeb100DmiLenSupp9125() { return cgfeb100DmiLenSupp9125; }
	public void setCgfeb100DmiLenSupp9125(Integer cgfeb100DmiLenSupp9125) { this.cgfeb100DmiLenSupp9125 = cgfeb100DmiLenSupp9125; }
	public Integer getCgfeb100DmiLenSupp50125() { return cgfeb100DmiLenSupp50125; }
	public void setCgfeb100DmiLenSupp50125(Integer cgfeb100DmiLenSupp50125) { this.cgfeb100DmiLenSupp50125 = cgfeb100DmiLenSupp50125; }
	public Integer getCgfeb100DmiLenSupp625125() { return cgfeb100DmiLenSupp625125; }
	public void setCgfeb100DmiLenSupp625125(Integer cgfeb100DmiLenSupp625125) { this.cgfeb100DmiLenSupp625125 = cgfeb100DmiLenSupp625125; }
	public Integer getCgfeb100DmiLenSuppCopper() { return cgfeb100DmiLenSuppCopper; }
	public void setCgfeb100DmiLenSuppCopper(Integer cgfeb100DmiLenSuppCopper) { this.cgfeb100DmiLenSuppCopper = cgfeb100DmiLenSuppCopper; }
	public Integer getCgfeb100DmiWavelength() { return cgfeb100DmiWavelength; }
	public void setCgfeb100DmiWavelength(Integer cgfeb100DmiWavelength) { this.cgfeb100DmiWavelength = cgfeb100DmiWavelength; }
	public Integer getCgfeb100DmiIdent() { return cgfeb100DmiIdent; }
	public void setCgfeb100DmiIdent(Integer cgfeb100DmiIdent) { this.cgfeb100DmiIdent = cgfeb100DmiIdent; }
	/**
	 * Overrides the MObject parent accessor with the narrower return type MCgfeb100, so callers
	 * get the device object without a cast.
	 */
	@Override
	public MCgfeb100 getParent() { return parent; }
	public void setParent(MCgfeb100 parent) { this.parent = parent; }

	@OneToOne
	@JoinColumn
	private MCgfeb100 parent;
	/** default constructor */
	public PCgfeb100Dmi() {
		// JPA needs this no-argument constructor to build the entity when loading a row; parent
		// stays null until setParent runs or the link is loaded.
		super();
	} /* end default constructor */
	/** constructor with parent */
	public PCgfeb100Dmi(MCgfeb100 m) {
		// Only this side of the link is set: nothing is written back to m, and a null m leaves the
		// row without a parent.
		super();
			parent = m;
	} /* end constructor with parent */

} /* end PCgfeb100Dmi Class */
