/*
 * Persists one temperature-sensor entry of an MCpsmp110 card, pairing columns 17 and 20 of the
 * card's table with a many-to-one link back to the card. The card builds one per reported sensor,
 * gives each the index "n.idForEntry" with n from 1, and finds it again through getTemperature by
 * prefix and slot suffix.
 */
package com.soldarex.focalpoint.mo.cpsmp;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.10.1", oidType=1, desc="cpsmp110Table")
public class PCpsmp110Temperature extends MObject {
	
	private static final Log log = LogFactory.getLog(PCpsmp110Temperature.class);
	
	/**
	 * Owning side of the relation; the card's temperatures collection is mapped from this field.
	 */
	@ManyToOne
	@JoinColumn
	private MCpsmp110 parent;
	
	@SNMP(oid="17", desc="cpsmp110TemperatureTbl")
	private Integer TemperatureTbl;
	
	@SNMP(oid="20", desc="cpsmp110TempFaultTbl")
	private Integer TempFaultTbl;

	/**
	 * Sets only the parent; the index and both values stay unset until the card and the SNMP get
	 * fill them.
	 */
	public PCpsmp110Temperature(MCpsmp110 parent) {
		this.parent = parent;
	}

	public PCpsmp110Temperature() {
		super();
	}

	@Override
	public MCpsmp110 getParent() {
		return parent;
	}

	public void setParent(MCpsmp110 parent) {
		this.parent = parent;
	}
	
	public Integer getTemperatureTbl() {
		return TemperatureTbl;
	}

	public void setTemperatureTbl(java.lang.Integer temperatureTbl) {
		TemperatureTbl = temperatureTbl;
	}

	public Integer getTempFaultTbl() {
		return TempFaultTbl;
	}
	
	public void setTempFaultTbl(java.lang.Integer faultTbl) {
		TempFaultTbl = faultTbl;
	}
}
