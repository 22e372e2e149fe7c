/*
 * Child entity holding columns 20 to 22 of the same SNMP switch table as PSfbrmSwEntry. It is
 * discovered only through that parent's onStartDiscover, when the form factor is 5 or 8. Its
 * parent field owns the join column that the parent's swEntry2 mapping refers to.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Secondary SFBRM switch settings 
 * 
 *
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.2.1.1", oidType=1, desc="sfbrm100SwTable")
public class PSfbrmSwEntry2 extends MObject {

	/**
	 * The logger is created with PSfbrmSwEntry.class, so any output goes to that class's log
	 * category.
	 */
	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);
	
	/**
	 * Owning side of the link. It must be set, e.g. through the constructor below, for the
	 * parent's swEntry2 association to persist.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmSwEntry parent;
	
	@SNMP(oid="20", desc="sfbrm100SwFiberRedundancy")	private Integer FiberRedundancy;
	@SNMP(oid="21", desc="sfbrm100SwFiberRedundRevert")	private Integer FiberRedundRevert;
	@SNMP(oid="22", desc="sfbrm100SwFbrRedundActivePort")	private Integer FbrRedundActivePort;
	
	//-----------------------------------------------------------------------------
	public PSfbrmSwEntry2(PSfbrmSwEntry dev) { parent = dev; }
	public PSfbrmSwEntry2() {}
	
	// --------------------------------------------------------------------------------
	@Override
	public PSfbrmSwEntry getParent() {					return parent; 	}
	public void setParent(PSfbrmSwEntry parent) { 		this.parent = parent;	}
	/**
	 * The accessors are named Redundant, Revert and Port, not after the fields, so a search for
	 * FiberRedundancy or FbrRedundActivePort finds only the field declarations.
	 */
	public Integer getRedundant() {						return FiberRedundancy; 	}
	public void setRedundant(Integer redundant) { 		FiberRedundancy = redundant;	}
	public Integer getRevert() {						return FiberRedundRevert; 	}
	public void setRevert(Integer revert) { 			FiberRedundRevert = revert;	}
	public Integer getPort() {							return FbrRedundActivePort; 	}
	public void setPort(Integer port) { 				FbrRedundActivePort = port;	}

	
}
