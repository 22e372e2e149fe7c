/*
 * Persists the current-sensor part of an MCpsmp110 row as its own JPA entity, reading columns 18
 * and 21 of the card's table and linking back to the card through a many-to-one parent. The card
 * creates one per reported sensor with the parent constructor and then gives it the index
 * "n.idForEntry", with n counting from 1.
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
public class PCpsmp110Current extends MObject {
	
	private static final Log log = LogFactory.getLog(PCpsmp110Current.class);
	
	/**
	 * Owning side of the link the card maps with mappedBy="parent"; this join column ties the row
	 * to its card.
	 */
	@ManyToOne
	@JoinColumn
	private MCpsmp110 parent;
	
	@SNMP(oid="18", desc="cpsmp110CurrentTbl")
	private Integer CurrentTbl;
	
	@SNMP(oid="21", desc="cpsmp110CurrFaultTbl")
	private Integer CurrFaultTbl;

	/**
	 * Sets only the back reference; the card assigns the SNMP index afterwards.
	 */
	public PCpsmp110Current(MCpsmp110 parent) {
		this.parent = parent;
	}

	public PCpsmp110Current() {
		super();
	}

	@Override
	public MCpsmp110 getParent() {
		return parent;
	}

	public void setParent(MCpsmp110 parent) {
		this.parent = parent;
	}
	
	public Integer getCurrentTbl() {
		return CurrentTbl;
	}

	public void setCurrentTbl(java.lang.Integer currentTbl) {
		CurrentTbl = currentTbl;
	}

	public Integer getCurrFaultTbl() {
		return CurrFaultTbl;
	}

	public void setCurrFaultTbl(java.lang.Integer faultTbl) {
		CurrFaultTbl = faultTbl;
	}
}
