/*
 * Holds one dsx3FarEndTotalEntry row as a JPA entity tied to an MDsx3ConfigObject, with an Integer
 * index and four Long counters, each tagged by an @SNMP column oid and desc. A caller either
 * passes the parent to the constructor or uses the no-argument one and then setParent, and fills
 * the columns through the setters.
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
@SNMP(oid = "1.3.6.1.2.1.10.30.12.1", oidType = 1, desc = "dsx3FarEndTotalEntry")
public class MDsx3FarEndTotal extends MObject {
	private static final Log log = LogFactory.getLog(MDsx3FarEndTotal.class);
	
	@OneToOne
	@JoinColumn
    private MDsx3ConfigObject parent;
	
    @SNMP( oid="1", desc="dsx3FarEndTotalIndex")
    private Integer Index;

    @SNMP( oid="2", desc="dsx3FarEndTotalCESs")
    private Long ESs;
    
    @SNMP( oid="3", desc="dsx3FarEndTotalCSESs")
    private Long SESs;

    @SNMP( oid="4", desc="dsx3FarEndTotalCCVs")  
    private Long SEFSs;
    
    @SNMP( oid="5", desc="dsx3FarEndTotalUASs")  
    private Long UASs;

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows; the parent and
	 * every column start null.
	 */
	public MDsx3FarEndTotal() {
		super();
	}
	
	
	
	public MDsx3FarEndTotal(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	
	/**
	 * Narrows MObject's getParent to MDsx3ConfigObject so callers reach the config object without
	 * a cast; it returns null until a parent is set.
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

	public Long getESs() {
		return ESs;
	}

	public void setESs(Long ss) {
		ESs = ss;
	}

	public Long getSESs() {
		return SESs;
	}

	public void setSESs(Long ss) {
		SESs = ss;
	}

	public Long getSEFSs() {
		return SEFSs;
	}

	public void setSEFSs(Long ss) {
		SEFSs = ss;
	}

	public Long getUASs() {
		return UASs;
	}

	public void setUASs(Long ss) {
		UASs = ss;
	}
	
}
