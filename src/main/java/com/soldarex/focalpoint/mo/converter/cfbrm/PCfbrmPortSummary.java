/*
 * Maps seven columns of a cfbrm105Table row (speed, duplex, auto-negotiation, one DMI alarm, mode,
 * link and connector) onto a JPA entity linked one-to-one to its PCfbrmPort. Its Integer getters
 * and setters accept null.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Uses the same table annotation as PCfbrmPortStatic, so both entities address rows of
 * cfbrm105Table.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmPortSummary extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmPortSummary.class);

	/**
	 * Owning side: the join column holding the port's key lives in this entity's table, and
	 * setParent changes the value that is stored.
	 */
	@OneToOne
	@JoinColumn
	private PCfbrmPort parent;

	public PCfbrmPortSummary(PCfbrmPort parent) {
		this.parent = parent;
	}

	public PCfbrmPortSummary() {
		super();
	}

	@Override
	public PCfbrmPort getParent() {
		return parent;
	}

	public void setParent(PCfbrmPort parent) {
		this.parent = parent;
	}

	// oid: "1.3.6.1.4.1.868.2.4.1.2.2.30.1"
	@SNMP(oid = "49", desc = "cfbrm105SpeedPTbl")
	private Integer SpeedPTbl;
	@SNMP(oid = "50", desc = "cfbrm105DuplexPTbl")
	private Integer DuplexPTbl;
	@SNMP(oid = "51", desc = "cfbrm105AnegPTbl")
	private Integer AnegPTbl;
	/**
	 * Column 59 also appears in PCfbrmPortStatic; each entity keeps its own copy of that value.
	 */
	@SNMP(oid = "59", desc = "cfbrm105DmiRxPowerAlarmPTbl")
	private Integer DmiRxPowerAlarmPTbl;
	/**
	 * Column numbers jump from 59 to 75 and then to 93; no field here maps the columns in between.
	 */
	@SNMP(oid = "75", desc = "cfbrm105ModePTbl")
	private Integer ModePTbl;
	@SNMP(oid = "76", desc = "cfbrm105LinkPTbl")
	private Integer LinkPTbl;
	@SNMP(oid = "93", desc = "cfbrm105ConnectorPTbl")
	private Integer ConnectorPTbl;

	public Integer getSpeedPTbl() {
		return SpeedPTbl;
	}

	/**
	 * Setters assign without this. because the capitalised field and the lower-case parameter
	 * differ in case. Matching names would make the line assign the parameter to itself.
	 */
	public void setSpeedPTbl(Integer speedPTbl) {
		SpeedPTbl = speedPTbl;
	}

	public Integer getDuplexPTbl() {
		return DuplexPTbl;
	}

	public void setDuplexPTbl(Integer duplexPTbl) {
		DuplexPTbl = duplexPTbl;
	}

	public Integer getAnegPTbl() {
		return AnegPTbl;
	}

	public void setAnegPTbl(Integer anegPTbl) {
		AnegPTbl = anegPTbl;
	}

	public Integer getDmiRxPowerAlarmPTbl() {
		return DmiRxPowerAlarmPTbl;
	}

	public void setDmiRxPowerAlarmPTbl(Integer dmiRxPowerAlarmPTbl) {
		DmiRxPowerAlarmPTbl = dmiRxPowerAlarmPTbl;
	}

	public Integer getModePTbl() {
		return ModePTbl;
	}

	public void setModePTbl(Integer modePTbl) {
		ModePTbl = modePTbl;
	}

	public Integer getLinkPTbl() {
		return LinkPTbl;
	}

	public void setLinkPTbl(Integer linkPTbl) {
		LinkPTbl = linkPTbl;
	}

	/**
	 * Last accessor pair; like the rest, the getter returns null until a value is stored.
	 */
	public Integer getConnectorPTbl() {
		return ConnectorPTbl;
	}

	public void setConnectorPTbl(Integer connectorPTbl) {
		ConnectorPTbl = connectorPTbl;
	}

}
