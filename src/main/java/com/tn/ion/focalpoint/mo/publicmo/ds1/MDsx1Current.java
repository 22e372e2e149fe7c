/*
 * JPA entity holding one row of dsx1CurrentEntry values: an Integer index plus ten Long values,
 * each tagged with its column number under the class-level oid. It owns its one-to-one link to
 * MDsx1ConfigObject, whose current field maps back here with cascading.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MO class.
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.10.18.7.1", oidType = 1, desc = "dsx1CurrentEntry")
public class MDsx1Current extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx1Current.class);
	
	/**
	 * Unlike the other child entities, this parent field is package-private, so code in this
	 * package can reach it without getParent; it still forms the owning side of the link.
	 */
	@OneToOne
	@JoinColumn
	MDsx1ConfigObject parent;
	
	@SNMP(oid = "1", desc = "dsx1CurrentIndex")
	private Integer CurrentIndex ; 
	/**
	 * Long fields can hold values above Integer.MAX_VALUE; a value that has never been set reads
	 * back as null, not zero.
	 */
	@SNMP(oid = "2", desc = "dsx1CurrentESs")
	private Long CurrentESs ; 
	@SNMP(oid = "3", desc = "dsx1CurrentSESs")
	private Long CurrentSESs ;
	@SNMP(oid = "4", desc = "dsx1CurrentSEFSs")
	private Long CurrentSEFSs ; 
	@SNMP(oid = "5", desc = "dsx1CurrentUASs")
	private Long CurrentUASs ;
	@SNMP(oid = "6", desc = "dsx1CurrentCSSs")
	private Long CurrentCSSs ;
	@SNMP(oid = "7", desc = "dsx1CurrentPCVs")
	private Long CurrentPCVs ;
	@SNMP(oid = "8", desc = "dsx1CurrentLESs")
	private Long CurrentLESs ;
	@SNMP(oid = "9", desc = "dsx1CurrentBESs")
	private Long CurrentBESs ;
	@SNMP(oid = "10", desc = "dsx1CurrentDMs")
	private Long CurrentDMs ;
	@SNMP(oid = "11", desc = "dsx1CurrentLCVs")
	private Long CurrentLCVs;
	
	 /**
	  * Required by JPA to create the entity when it is read back.
	  */
	 public MDsx1Current() {
		 
	}
	
	public MDsx1Current(MDsx1ConfigObject parent) {
		 this.parent = parent;
	}
	
	
	/**
	 * Overrides MObject's getParent with the MDsx1ConfigObject type, so callers get the typed
	 * parent without a cast.
	 */
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
		this.parent = parent;
	}

	/**
	 * The index is the only Integer here; its getter and setter pass the value through unchanged.
	 */
	public Integer getCurrentIndex() {
		return CurrentIndex;
	}

	public void setCurrentIndex(Integer currentIndex) {
		CurrentIndex = currentIndex;
	}

	public Long getCurrentESs() {
		return CurrentESs;
	}

	public void setCurrentESs(Long currentESs) {
		CurrentESs = currentESs;
	}

	public Long getCurrentSESs() {
		return CurrentSESs;
	}

	public void setCurrentSESs(Long currentSESs) {
		CurrentSESs = currentSESs;
	}

	public Long getCurrentSEFSs() {
		return CurrentSEFSs;
	}

	public void setCurrentSEFSs(Long currentSEFSs) {
		CurrentSEFSs = currentSEFSs;
	}

	public Long getCurrentUASs() {
		return CurrentUASs;
	}

	public void setCurrentUASs(Long currentUASs) {
		CurrentUASs = currentUASs;
	}

	public Long getCurrentCSSs() {
		return CurrentCSSs;
	}

	public void setCurrentCSSs(Long currentCSSs) {
		CurrentCSSs = currentCSSs;
	}

	public Long getCurrentPCVs() {
		return CurrentPCVs;
	}

	public void setCurrentPCVs(Long currentPCVs) {
		CurrentPCVs = currentPCVs;
	}

	public Long getCurrentLESs() {
		return CurrentLESs;
	}

	public void setCurrentLESs(Long currentLESs) {
		CurrentLESs = currentLESs;
	}

	public Long getCurrentBESs() {
		return CurrentBESs;
	}

	public void setCurrentBESs(Long currentBESs) {
		CurrentBESs = currentBESs;
	}

	public Long getCurrentDMs() {
		return CurrentDMs;
	}

	public void setCurrentDMs(Long currentDMs) {
		CurrentDMs = currentDMs;
	}

	public Long getCurrentLCVs() {
		return CurrentLCVs;
	}

	public void setCurrentLCVs(Long currentLCVs) {
		CurrentLCVs = currentLCVs;
	}


}
