/*
 * Holds columns 20 to 22 of the same switch table row as PSfbrmSwEntry, stored as a child entity
 * joined one-to-one to it. PSfbrmSwEntry discovers it only for some port form factors and cascades
 * persistence operations to it.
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

public class PSfbrmSwEntry2 extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);	
	
	/**
	 * This is the owning side of the link. PSfbrmSwEntry.swEntry2 is mapped by this field, so the
	 * join column is in this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmSwEntry parent;	
	
	@SNMP(oid = "20", desc = "sfbrm100SwFiberRedundancy")
	private Integer FiberRedundancy;	
	
	@SNMP(oid = "21", desc = "sfbrm100SwFiberRedundRevert")
	private Integer FiberRedundRevert;
	
	@SNMP(oid = "22", desc = "sfbrm100SwFbrRedundActivePort")
	private Integer FbrRedundActivePort;
	
	public PSfbrmSwEntry2(PSfbrmSwEntry dev) {
		this.parent = dev;
	}
	public PSfbrmSwEntry2() {
		super();
	}
	/**
	 * GETTER
	 */
	@Override
	public PSfbrmSwEntry getParent() {
		return parent;
	}
	/**
	 * The accessor names do not match the field names: Redundant, Revert and Port read and write
	 * FiberRedundancy, FiberRedundRevert and FbrRedundActivePort.
	 */
	public Integer getRedundant() {	return FiberRedundancy; }
	public Integer getRevert() { return FiberRedundRevert; }
	public Integer getPort() {	return FbrRedundActivePort; }
	
	
	
	/**
	 * SETTER
	 */	
	public void setParent(PSfbrmSwEntry parent) { this.parent = parent; }
	public void setRedundant(Integer redundant) { FiberRedundancy = redundant; }
	public void setRevert(Integer revert) {	FiberRedundRevert = revert; }
	public void setPort(Integer port) { FbrRedundActivePort = port; }	
	
}
