/*
 * Persists one dsx3FracEntry row as a JPA entity linked to an MDsx3ConfigObject, carrying three
 * Integer columns (index, number and ifIndex), each tagged with an @SNMP column oid. The parent
 * comes from the constructor or setParent, the columns arrive through plain setters, and getParent
 * exposes the link under MObject's contract.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.10.30.13.1", oidType = 1, desc = "dsx3FracEntry")
public class MDsx3Frac extends MObject {
	private static final Log log = LogFactory.getLog(MDsx3Frac.class);
	
	/**
	 * The foreign key to the config object lives in this table, so the link is written when this
	 * entity is saved.
	 */
	@OneToOne
	@JoinColumn
    private MDsx3ConfigObject parent;
	
    @SNMP( oid="1", desc="dsx3FracIndex")
    private Integer Index;

    @SNMP( oid="2", desc="dsx3FracNumber")
    private Integer Number;
    
    @SNMP( oid="3", desc="dsx3FracIfIndex")
    private Integer IfIndex;

	public MDsx3Frac() {
		super();
	}
	
	
	/**
	 * Sets only the link; Index, Number and IfIndex stay null until their setters run.
	 */
	public MDsx3Frac(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	
	/**
	 * Covariant override, so code holding an MDsx3Frac gets the typed parent directly.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}

	public Integer getIndex() {
		return Index;
	}
	
	public void setIndex(Integer index) {
		Index = index;
	}
	
	public Integer getNumber() {
		return Number;
	}
	
	public void setNumber(Integer number) {
		Number = number;
	}
	
	public Integer getIfIndex() {
		return IfIndex;
	}
	
	public void setIfIndex(Integer ifIndex) {
		IfIndex = ifIndex;
	}
    
}
