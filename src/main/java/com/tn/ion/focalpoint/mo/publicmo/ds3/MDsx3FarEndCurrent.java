package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent row for one entry of dsx3FarEndCurrentTable, at 1.3.6.1.2.1.10.30.10.1. The counters
 * are Long, while the elapsed time and the interval counts are Integer.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.30.10.1",oidType=1,desc="dsx3FarEndCurrentEntry")
public class MDsx3FarEndCurrent extends MObject {
	
	private static final Log log = LogFactory.getLog(MDsx3FarEndCurrent.class);
	
	/**
	 * Owning side of MDsx3ConfigObject.farendcurrent.
	 */
	@OneToOne
	@JoinColumn
	private MDsx3ConfigObject parent;
	
	@SNMP(oid="1",desc = "dsx3FarEndCurrentIndex")
	private Integer FarEndCurrentIndex;
	/**
	 * Held as an Integer here, unlike MDsx3Config.TimeElapsed, which is a String, so code that
	 * copies between the two must convert.
	 */
	@SNMP(oid="2",desc = "dsx3FarEndTimeElapsed")
	private Integer FarEndTimeElapsed;
	@SNMP(oid="3",desc = "dsx3FarEndValidIntervals")
	private Integer FarEndValidIntervals;
	@SNMP(oid="4",desc = "dsx3FarEndCurrentCESs")
	private Long FarEndCurrentCESs;
	@SNMP(oid="5",desc = "dsx3FarEndCurrentCSESs")
	private Long FarEndCurrentCSESs;
	@SNMP(oid="6",desc = "dsx3FarEndCurrentCCVs")
	private Long FarEndCurrentCCVs;
	@SNMP(oid="7",desc = "dsx3FarEndCurrentUASs")
	private Long FarEndCurrentUASs;
	/**
	 * Oid 8 is declared last, but the column is found by its oid, so field order does not affect
	 * the mapping.
	 */
	@SNMP(oid="8",desc = "dsx3FarEndInvalidIntervals")
	private Integer FarEndInvalidIntervals;
	
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MDsx3FarEndCurrent() {
		super();
	}
	/**
	 * Sets only this side of the link; MDsx3ConfigObject.farendcurrent is not updated.
	 */
	public MDsx3FarEndCurrent(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	/**
	 * Returns the owning MDsx3ConfigObject, narrowing the MObject parent type.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}
	/**
	 * @return the farEndCurrentIndex
	 */
	public Integer getFarEndCurrentIndex() {
		return FarEndCurrentIndex;
	}
	/**
	 * @param farEndCurrentIndex the farEndCurrentIndex to set
	 */
	public void setFarEndCurrentIndex(Integer farEndCurrentIndex) {
		FarEndCurrentIndex = farEndCurrentIndex;
	}
	/**
	 * @return the farEndTimeElapsed
	 */
	public Integer getFarEndTimeElapsed() {
		return FarEndTimeElapsed;
	}
	/**
	 * @param farEndTimeElapsed the farEndTimeElapsed to set
	 */
	public void setFarEndTimeElapsed(Integer farEndTimeElapsed) {
		FarEndTimeElapsed = farEndTimeElapsed;
	}
	/**
	 * @return the farEndValidIntervals
	 */
	public Integer getFarEndValidIntervals() {
		return FarEndValidIntervals;
	}
	/**
	 * @param farEndValidIntervals the farEndValidIntervals to set
	 */
	public void setFarEndValidIntervals(Integer farEndValidIntervals) {
		FarEndValidIntervals = farEndValidIntervals;
	}
	/**
	 * @return the farEndCurrentCESs
	 */
	public Long getFarEndCurrentCESs() {
		return FarEndCurrentCESs;
	}
	/**
	 * @param farEndCurrentCESs the farEndCurrentCESs to set
	 */
	public void setFarEndCurrentCESs(Long farEndCurrentCESs) {
		FarEndCurrentCESs = farEndCurrentCESs;
	}
	/**
	 * @return the farEndCurrentCSESs
	 */
	public Long getFarEndCurrentCSESs() {
		return FarEndCurrentCSESs;
	}
	/**
	 * @param farEndCurrentCSESs the farEndCurrentCSESs to set
	 */
	public void setFarEndCurrentCSESs(Long farEndCurrentCSESs) {
		FarEndCurrentCSESs = farEndCurrentCSESs;
	}
	/**
	 * @return the farEndCurrentCCVs
	 */
	public Long getFarEndCurrentCCVs() {
		return FarEndCurrentCCVs;
	}
	/**
	 * @param farEndCurrentCCVs the farEndCurrentCCVs to set
	 */
	public void setFarEndCurrentCCVs(Long farEndCurrentCCVs) {
		FarEndCurrentCCVs = farEndCurrentCCVs;
	}
	/**
	 * @return the farEndCurrentUASs
	 */
	public Long getFarEndCurrentUASs() {
		return FarEndCurrentUASs;
	}
	/**
	 * @param farEndCurrentUASs the farEndCurrentUASs to set
	 */
	public void setFarEndCurrentUASs(Long farEndCurrentUASs) {
		FarEndCurrentUASs = farEndCurrentUASs;
	}
	/**
	 * @return the farEndInvalidIntervals
	 */
	public Integer getFarEndInvalidIntervals() {
		return FarEndInvalidIntervals;
	}
	/**
	 * @param farEndInvalidIntervals the farEndInvalidIntervals to set
	 */
	public void setFarEndInvalidIntervals(Integer farEndInvalidIntervals) {
		FarEndInvalidIntervals = farEndInvalidIntervals;
	}
	
}
