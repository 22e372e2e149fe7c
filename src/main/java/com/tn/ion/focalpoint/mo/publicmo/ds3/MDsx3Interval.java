/*
 * Stores one dsx3IntervalEntry row as a JPA entity owned by an MDsx3ConfigObject, with thirteen
 * @SNMP-tagged columns numbered 1 to 13. The first two and the last are Integer and the ten
 * between them are Long counters. An instance is created with or without its parent, filled column
 * by column through setters that store values unchecked, and linked back through getParent, which
 * overrides MObject's version with the concrete parent type.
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
@SNMP(oid = "1.3.6.1.2.1.10.30.7.1", oidType = 1, desc = "dsx3IntervalEntry")
public class MDsx3Interval extends MObject {
	private static final Log log = LogFactory.getLog(MDsx3Interval.class);

	@OneToOne
	@JoinColumn
    private MDsx3ConfigObject parent;
	
    /**
     * Integer like IntervalNumber below; the counters that follow switch to Long.
     */
    @SNMP( oid="1", desc="dsx1IntervalIndex")
    private Integer IntervalIndex;

    @SNMP( oid="2", desc="dsx1IntervalNumber")
    private Integer IntervalNumber;
    
    /**
     * Counters are boxed Long, so a value that was never set stays null and is told apart from a
     * count of zero.
     */
    @SNMP( oid="3", desc="dsx3IntervalPESs")  
    private Long IntervalPESs;
    
    @SNMP( oid="4", desc="dsx3IntervalPSESs")  
    private Long IntervalPSESs;
    
    @SNMP( oid="5", desc="dsx1IntervalSEFSs")
    private Long IntervalSEFSs;
    
    @SNMP( oid="6", desc="dsx1IntervalUASs")
    private Long IntervalUASs;
    
    @SNMP( oid="7", desc="dsx3IntervalLCVs")  
    private Long IntervalLCVs;
    
    @SNMP( oid="8", desc="dsx1IntervalPCVs")
    private Long IntervalPCVs;
    
    @SNMP( oid="9", desc="dsx1IntervalLESs")
    private Long IntervalLESs;
    
    @SNMP( oid="10", desc="dsx3IntervalCCVs")  
    private Long IntervalCCVs;
    
    @SNMP( oid="11", desc="dsx3IntervalCESs")
    private Long IntervalCESs;
    
    @SNMP( oid="12", desc="dsx3IntervalCSESs")  
    private Long IntervalCSESs;
    
    /**
     * Back to Integer after the ten Long counters at oids 3 to 12.
     */
    @SNMP( oid="13", desc="dsx1IntervalValidData") 
    private Integer IntervalValidData;

	/**
	 * Required by JPA to instantiate the entity when reading rows; no field is set here.
	 */
	public MDsx3Interval() {
		super();
	}
	
	
	
	/**
	 * Links the row to its config object at creation; every column stays null until its setter
	 * runs.
	 */
	public MDsx3Interval(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}



	/**
	 * Returns the typed parent so callers need no cast from MObject's return type.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}

	/**
	 * Swapping the parent on a managed entity moves the foreign key at the next flush; the
	 * counters are left as they are.
	 */
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}

	public Integer getIntervalIndex() {
		return IntervalIndex;
	}

	public void setIntervalIndex(Integer intervalIndex) {
		IntervalIndex = intervalIndex;
	}

	public Integer getIntervalNumber() {
		return IntervalNumber;
	}

	public void setIntervalNumber(Integer intervalNumber) {
		IntervalNumber = intervalNumber;
	}

	public Long getIntervalPESs() {
		return IntervalPESs;
	}

	public void setIntervalPESs(Long intervalPESs) {
		IntervalPESs = intervalPESs;
	}

	public Long getIntervalPSESs() {
		return IntervalPSESs;
	}

	public void setIntervalPSESs(Long intervalPSESs) {
		IntervalPSESs = intervalPSESs;
	}

	public Long getIntervalSEFSs() {
		return IntervalSEFSs;
	}

	public void setIntervalSEFSs(Long intervalSEFSs) {
		IntervalSEFSs = intervalSEFSs;
	}

	public Long getIntervalUASs() {
		return IntervalUASs;
	}

	public void setIntervalUASs(Long intervalUASs) {
		IntervalUASs = intervalUASs;
	}

	public Long getIntervalLCVs() {
		return IntervalLCVs;
	}

	public void setIntervalLCVs(Long intervalLCVs) {
		IntervalLCVs = intervalLCVs;
	}

	public Long getIntervalPCVs() {
		return IntervalPCVs;
	}

	public void setIntervalPCVs(Long intervalPCVs) {
		IntervalPCVs = intervalPCVs;
	}

	public Long getIntervalLESs() {
		return IntervalLESs;
	}

	public void setIntervalLESs(Long intervalLESs) {
		IntervalLESs = intervalLESs;
	}

	public Long getIntervalCCVs() {
		return IntervalCCVs;
	}

	public void setIntervalCCVs(Long intervalCCVs) {
		IntervalCCVs = intervalCCVs;
	}

	public Long getIntervalCESs() {
		return IntervalCESs;
	}

	public void setIntervalCESs(Long intervalCESs) {
		IntervalCESs = intervalCESs;
	}

	public Long getIntervalCSESs() {
		return IntervalCSESs;
	}

	public void setIntervalCSESs(Long intervalCSESs) {
		IntervalCSESs = intervalCSESs;
	}

	public Integer getIntervalValidData() {
		return IntervalValidData;
	}

	/**
	 * Stores the value as given, null included; like every setter in this class it makes no range
	 * check.
	 */
	public void setIntervalValidData(Integer intervalValidData) {
		IntervalValidData = intervalValidData;
	}
	
	
}
