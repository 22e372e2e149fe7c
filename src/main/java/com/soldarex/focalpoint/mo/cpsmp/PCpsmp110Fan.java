/*
 * Persists one fan entry of an MCpsmp110 card as column 19 of the card's table plus a many-to-one
 * link to that card. The card builds one per reported fan, numbers their indices "n.idForEntry"
 * from 1 and schedules their discovery.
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
public class PCpsmp110Fan extends MObject {
	
	private static final Log log = LogFactory.getLog(PCpsmp110Fan.class);
	
	/**
	 * This join column owns the link that the card's fans collection reads through mappedBy.
	 */
	@ManyToOne
	@JoinColumn
	private MCpsmp110 parent;
	
	@SNMP(oid="19", desc="cpsmp110FanStatusTbl")
	private Integer StatusTbl;

	public PCpsmp110Fan(MCpsmp110 parent) {
		this.parent = parent;
	}

	public PCpsmp110Fan() {
		super();
	}

	@Override
	public MCpsmp110 getParent() {
		return parent;
	}

	public void setParent(MCpsmp110 parent) {
		this.parent = parent;
	}
	
	public Integer getStatusTbl() {
		return StatusTbl;
	}

	public void setStatusTbl(java.lang.Integer statusTbl) {
		StatusTbl = statusTbl;
	}
	

}
