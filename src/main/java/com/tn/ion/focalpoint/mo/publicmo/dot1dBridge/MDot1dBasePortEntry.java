/*
 * Models one bridge port table row as a JPA entity linked one-to-one to an MDot1dBase. The
 * class-level @SNMP gives the entry OID and each field gives only its column number. By SNMP table
 * layout, dot1dBasePortIfIndex is column 2 under 1.3.6.1.2.1.17.1.4.1. Values can only be read
 * from outside, and the parent can be set at construction or later.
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
@SNMP(oid = "1.3.6.1.2.1.17.1.4.1", oidType = 1, desc = "dot1dBasePortEntry")
public class MDot1dBasePortEntry extends MObject {

	private static final Log log = LogFactory.getLog(MDot1dBase.class);

	@OneToOne
	@JoinColumn
	private MDot1dBase parent;

	@SNMP(oid = "1", desc = "dot1dBasePort")
	private Integer BasePort;

	@SNMP(oid = "2", desc = "dot1dBasePortIfIndex")
	private Integer BasePortIfIndex;

	@SNMP(oid = "3", desc = "dot1dBasePortCircuit")
	private String BasePortCircuit;

	/**
	 * Long holds counter values above Integer.MAX_VALUE (2147483647), which an unsigned 32-bit
	 * counter can reach.
	 */
	@SNMP(oid = "4", desc = "dot1dBasePortDelayExceededDiscards")
	private Long DelayExceededDiscards;

	@SNMP(oid = "5", desc = "dot1dBasePortMtuExceededDiscards")
	private Long MtuExceededDiscards;

	public MDot1dBasePortEntry() {
		super();
	}

	/**
	 * Links the row to its base object at creation; the no-argument form leaves parent null until
	 * setParent is called.
	 */
	public MDot1dBasePortEntry(MDot1dBase parent) {
		super();
		this.parent = parent;
	}

	@Override
	public MDot1dBase getParent() {
		return parent;
	}

	public void setParent(MDot1dBase parent) {
		this.parent = parent;
	}

	public Integer getBasePort() {
		return BasePort;
	}

	public Integer getBasePortIfIndex() {
		return BasePortIfIndex;
	}

	public String getBasePortCircuit() {
		return BasePortCircuit;
	}

	public Long getDelayExceededDiscards() {
		return DelayExceededDiscards;
	}

	public Long getMtuExceededDiscards() {
		return MtuExceededDiscards;
	}

}
