/*
 * Represents one spanning tree port row as a JPA entity whose parent, an Mdot1dStp, is stored as a
 * one-to-one foreign key. Ten column fields sit under the entry OID on the class. Port number,
 * priority, enable flag and path cost have setters. State, designated root, cost, bridge, port and
 * forward transitions are read-only. All values are boxed, so an unfilled column reads as null
 * rather than zero.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.2.15.1", oidType = 1, desc = "dot1dStpPortEntry")
public class MDot1dStpPortEntry extends MObject {

	private static final Log log = LogFactory.getLog(MDot1dStpPortEntry.class);

	@OneToOne
	@JoinColumn
	private Mdot1dStp parent;

	/**
	 * Column numbers run 1 to 10 in field order. With entry OID 1.3.6.1.2.1.17.2.15.1,
	 * StpPortPathCost (column 5) is 1.3.6.1.2.1.17.2.15.1.5 in SNMP table layout.
	 */
	@SNMP(oid = "1", desc = "dot1dStpPort")
	private Integer StpPort;

	@SNMP(oid = "2", desc = "dot1dStpPortPriority")
	private Integer StpPortPriority;

	@SNMP(oid = "3", desc = "dot1dStpPortState")
	private Integer StpPortState;

	@SNMP(oid = "4", desc = "dot1dStpPortEnable")
	private Integer StpPortEnable;

	@SNMP(oid = "5", desc = "dot1dStpPortPathCost")
	private Integer StpPortPathCost;

	/**
	 * The designated root, bridge and port columns (6, 8 and 9) are Strings, while the designated
	 * cost between them (7) is an Integer.
	 */
	@SNMP(oid = "6", desc = "dot1dStpPortDesignatedRoot")
	private String StpPortDesignatedRoot;

	@SNMP(oid = "7", desc = "dot1dStpPortDesignatedCost")
	private Integer StpPortDesignatedCost;

	@SNMP(oid = "8", desc = "dot1dStpPortDesignatedBridge")
	private String StpPortDesignatedBridge;

	@SNMP(oid = "9", desc = "dot1dStpPortDesignatedPort")
	private String StpPortDesignatedPort;

	/**
	 * Long leaves room for transition counts beyond Integer.MAX_VALUE (2147483647).
	 */
	@SNMP(oid = "10", desc = "dot1dStpPortForwardTransitions")
	private Long StpPortForwardTransitions;

	public MDot1dStpPortEntry() {
		super();
	}

	public MDot1dStpPortEntry(Mdot1dStp parent) {
		super();
		this.parent = parent;
	}

	@Override
	public Mdot1dStp getParent() {
		return parent;
	}

	public void setParent(Mdot1dStp parent) {
		this.parent = parent;
	}

	public Integer getStpPort() {
		return StpPort;
	}

	/**
	 * Setters assign directly with no range or null check, so passing null clears the stored
	 * value.
	 */
	public void setStpPort(Integer stpPort) {
		StpPort = stpPort;
	}

	public Integer getStpPortPriority() {
		return StpPortPriority;
	}

	public void setStpPortPriority(Integer stpPortPriority) {
		StpPortPriority = stpPortPriority;
	}

	public Integer getStpPortState() {
		return StpPortState;
	}

	public Integer getStpPortEnable() {
		return StpPortEnable;
	}

	public void setStpPortEnable(Integer stpPortEnable) {
		StpPortEnable = stpPortEnable;
	}

	public Integer getStpPortPathCost() {
		return StpPortPathCost;
	}

	public void setStpPortPathCost(Integer stpPortPathCost) {
		StpPortPathCost = stpPortPathCost;
	}

	public String getStpPortDesignatedRoot() {
		return StpPortDesignatedRoot;
	}

	public Integer getStpPortDesignatedCost() {
		return StpPortDesignatedCost;
	}

	public String getStpPortDesignatedBridge() {
		return StpPortDesignatedBridge;
	}

	public String getStpPortDesignatedPort() {
		return StpPortDesignatedPort;
	}

	public Long getStpPortForwardTransitions() {
		return StpPortForwardTransitions;
	}

}
