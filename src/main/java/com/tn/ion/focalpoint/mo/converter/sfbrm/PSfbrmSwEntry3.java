/*
 * Holds columns 23 and 24 of the same switch table row as PSfbrmSwEntry, stored as a child entity
 * joined one-to-one to it. PSfbrmSwEntry discovers it when the port form factor is 7, 8 or 9 and
 * cascades persistence operations to it.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.2.1.1", oidType = 1, desc = "sfbrm100SwTable")

public class PSfbrmSwEntry3 extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);	
	
	/**
	 * This is the owning side of the link. PSfbrmSwEntry.swEntry3 is mapped by this field, so the
	 * join column is in this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmSwEntry parent;	
	
	/**
	 * These fields start in lowercase, unlike the sibling entities, and the accessors follow the
	 * field names.
	 */
	@SNMP(oid = "23", desc = "sfbrm100SwSuppressVlanViolations")
	private Integer suppressVlanViolations;	
	
	@SNMP(oid = "24", desc = "sfbrm100SwSuppressMACViolations")
	private Integer suppressMACViolations;
	
	public PSfbrmSwEntry3(PSfbrmSwEntry dev) {
		this.parent = dev;
	}
	public PSfbrmSwEntry3() {
		super();
	}
	/**
	 * GETTER
	 */
	@Override
	public PSfbrmSwEntry getParent() {
		return parent;
	}
	public Integer getSuppressVlanViolations() { return suppressVlanViolations; }
	public Integer getSuppressMACViolations() {	return suppressMACViolations; }
	
	
	
	
	/**
	 * SETTER
	 */	
	public void setParent(PSfbrmSwEntry parent) { this.parent = parent; }
	public void setSuppressVlanViolations(Integer viol) { suppressVlanViolations = viol; }
	public void setSuppressMACViolations(Integer viol) { suppressMACViolations = viol; }
	
	
}
