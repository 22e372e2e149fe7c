/*
 * Child entity holding columns 23 and 24 of the same SNMP switch table as PSfbrmSwEntry. It is
 * discovered through that parent's onStartDiscover only when the form factor is 7, 8 or 9. Its
 * parent field owns the join column referenced by the parent's swEntry3 mapping.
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
 * Tertiary SFBRM switch settings
 * 
 *
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.2.1.1", oidType=1, desc="sfbrm100SwTable")
public class PSfbrmSwEntry3 extends MObject {

	/**
	 * The logger category is that of PSfbrmSwEntry, not this class.
	 */
	private static final Log log = LogFactory.getLog(PSfbrmSwEntry.class);
	
	/**
	 * Owning side of the link. Without it set, the parent's swEntry3 association is not stored.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmSwEntry parent;
	
	@SNMP(oid="23", desc="sfbrm100SwSuppressVlanViolations")	private Integer suppressVlanViolations;
	@SNMP(oid="24", desc="sfbrm100SwSuppressMACViolations")	private Integer suppressMACViolations;
	
	//-----------------------------------------------------------------------------
	public PSfbrmSwEntry3(PSfbrmSwEntry dev) { parent = dev; }
	public PSfbrmSwEntry3() {}
	
	// --------------------------------------------------------------------------------
	@Override
	public PSfbrmSwEntry getParent() {					return parent; 	}
	public void setParent(PSfbrmSwEntry parent) { 		this.parent = parent;	}
	public Integer getSuppressVlanViolations() {						return suppressVlanViolations; 	}
	public void setSuppressVlanViolations(Integer viol) { 		suppressVlanViolations = viol;	}
	public Integer getSuppressMACViolations() {						return suppressMACViolations; 	}
	public void setSuppressMACViolations(Integer viol) { 		suppressMACViolations = viol;	}

	
}
