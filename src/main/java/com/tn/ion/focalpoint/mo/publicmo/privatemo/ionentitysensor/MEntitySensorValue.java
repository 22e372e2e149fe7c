/*
 * Maps columns 1 to 8 of one standard ENTITY-SENSOR-MIB entPhySensorEntry row to a persisted
 * entity linked one-to-one to its IonMPort. The reading sits in Value as a raw integer. Type,
 * Scale and Precision are read alongside it and tell what it measures and how to scale it.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(oid = "1.3.6.1.2.1.99.1.1.1", oidType = 1, desc="entPhySensorEntry")
public class MEntitySensorValue extends MObject  {
	/**
	 * One-to-one, so each port has at most one sensor-value row.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP(oid = "1", desc="entPhySensorType")
	private Integer Type;
	
	@SNMP(oid = "2", desc="entPhySensorScale")
	private Integer Scale;
	
	@SNMP(oid = "3", desc="entPhySensorPrecision")
	private Integer Precision;
	
	/**
	 * A raw integer. Precision gives the number of decimal places, so 2534 with Precision 2 reads
	 * as 25.34.
	 */
	@SNMP(oid = "4", desc="entPhySensorValue")
	private Integer Value;
	
	@SNMP(oid = "5", desc="entPhySensorOperStatus")
	private Integer Status;
	
	@SNMP(oid = "6", desc="entPhySensorUnitsDisplay")
	private String UnitsDisplay;
	
	/**
	 * An embedded time-ticks value; the override stores its timeTicks property in a column named
	 * TimeStamp.
	 */
	@SNMP(oid = "7", desc="entPhySensorValueTimeStamp")
	@AttributeOverride( name="timeTicks", column=@Column(name="TimeStamp") )
	private JTimeTicks TimeStamp;
	
	@SNMP(oid = "8", desc="entSensorValueUpdateRate")
	private Integer ValueUpdateRate;

	public MEntitySensorValue() {
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public MEntitySensorValue(IonMPort parent) {
		this.parent = parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getType() {
		return Type;
	}

	public void setType(Integer type) {
		Type = type;
	}

	public Integer getScale() {
		return Scale;
	}

	public void setScale(Integer scale) {
		Scale = scale;
	}

	public Integer getPrecision() {
		return Precision;
	}

	public void setPrecision(Integer precision) {
		Precision = precision;
	}

	public Integer getValue() {
		return Value;
	}

	public void setValue(Integer value) {
		Value = value;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer status) {
		Status = status;
	}

	public JTimeTicks getTimeStamp() {
		return null;
	}

	public void setTimeStamp(JTimeTicks timeStamp) {
	}

	public Integer getValueUpdateRate() {
		return ValueUpdateRate;
	}

	public void setValueUpdateRate(Integer valueUpdateRate) {
		ValueUpdateRate = valueUpdateRate;
	}

	public String getUnitsDisplay() {
		return UnitsDisplay;
	}

	public void setUnitsDisplay(String unitsDisplay) {
		UnitsDisplay = unitsDisplay;
	}
	

}
