/*
 * Maps one entry of an SNMP table to a JPA entity. The class annotation carries the entry OID, and
 * each field's annotation carries a short oid naming one column, with the column name in desc.
 * Values only pass in through the setters and out through the getters, with no checks or
 * computation. Each row links to one MDsx1ConfigObject through parent.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.18.10.1", oidType=1,desc="dsx1FarEndCurrentEntry")
public class MDsx1FarEndCurrent  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1FarEndCurrent.class);
	
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	/**
	 * Every column is boxed, so a value stays null until it is set, and an unread column can be
	 * told apart from a zero.
	 */
	@SNMP(oid="1",desc="dsx1FarEndCurrentIndex")
	private Integer FarEndCurrentIndex;
	@SNMP(oid="2",desc="dsx1FarEndTimeElapsed")
	private Integer FarEndTimeElapsed;
	@SNMP(oid="3",desc="dsx1FarEndValidIntervals")
	private Integer FarEndValidIntervals;
	/**
	 * Columns 4 to 12 are Long, which has room above 2147483647, e.g. an unsigned 32-bit value of
	 * 4294967295 that an Integer would overflow.
	 */
	@SNMP(oid="4",desc="dsx1FarEndCurrentESs")
	private Long FarEndCurrentESs;
	@SNMP(oid="5",desc="dsx1FarEndCurrentSESs")
	private Long FarEndCurrentSESs;
	@SNMP(oid="6",desc="dsx1FarEndCurrentSEFSs")
	private Long FarEndCurrentSEFSs;
	@SNMP(oid="7",desc="dsx1FarEndCurrentUASs")
	private Long FarEndCurrentUASs;
	@SNMP(oid="8",desc="dsx1FarEndCurrentCSSs")
	private Long FarEndCurrentCSSs;
	@SNMP(oid="9",desc="dsx1FarEndCurrentLESs")
	private Long FarEndCurrentLESs;
	@SNMP(oid="10",desc="dsx1FarEndCurrentPCVs")
	private Long FarEndCurrentPCVs;
	@SNMP(oid="11",desc="dsx1FarEndCurrentBESs")
	private Long FarEndCurrentBESs;
	@SNMP(oid="12",desc="dsx1FarEndCurrentDMs")
	private Long FarEndCurrentDMs;
	/**
	 * The last column is an Integer like columns 2 and 3, not a Long like the counts before it.
	 */
	@SNMP(oid="13",desc="dsx1FarEndInvalidIntervals")
	private Integer FarEndInvalidIntervals;
	
	/**
	 * JPA needs this no-argument constructor to build the entity when loading; parent and every
	 * column start as null.
	 */
	public MDsx1FarEndCurrent(){
		
	}
	public MDsx1FarEndCurrent(MDsx1ConfigObject parent){
		this.parent=parent;
	}

	/**
	 * Narrows MObject's getParent to MDsx1ConfigObject so callers need no cast; it returns null
	 * for a row made with the no-argument constructor and never given a parent.
	 */
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
		this.parent = parent;
	}
	public Integer getFarEndCurrentIndex() {
		return FarEndCurrentIndex;
	}
	public void setFarEndCurrentIndex(Integer farEndCurrentIndex) {
		FarEndCurrentIndex = farEndCurrentIndex;
	}
	public Integer getFarEndTimeElapsed() {
		return FarEndTimeElapsed;
	}
	public void setFarEndTimeElapsed(Integer farEndTimeElapsed) {
		FarEndTimeElapsed = farEndTimeElapsed;
	}
	public Integer getFarEndValidIntervals() {
		return FarEndValidIntervals;
	}
	public void setFarEndValidIntervals(Integer farEndValidIntervals) {
		FarEndValidIntervals = farEndValidIntervals;
	}
	public Long getFarEndCurrentESs() {
		return FarEndCurrentESs;
	}
	public void setFarEndCurrentESs(Long farEndCurrentESs) {
		FarEndCurrentESs = farEndCurrentESs;
	}
	public Long getFarEndCurrentSESs() {
		return FarEndCurrentSESs;
	}
	public void setFarEndCurrentSESs(Long farEndCurrentSESs) {
		FarEndCurrentSESs = farEndCurrentSESs;
	}
	public Long getFarEndCurrentSEFSs() {
		return FarEndCurrentSEFSs;
	}
	public void setFarEndCurrentSEFSs(Long farEndCurrentSEFSs) {
		FarEndCurrentSEFSs = farEndCurrentSEFSs;
	}
	public Long getFarEndCurrentUASs() {
		return FarEndCurrentUASs;
	}
	public void setFarEndCurrentUASs(Long farEndCurrentUASs) {
		FarEndCurrentUASs = farEndCurrentUASs;
	}
	public Long getFarEndCurrentCSSs() {
		return FarEndCurrentCSSs;
	}
	public void setFarEndCurrentCSSs(Long farEndCurrentCSSs) {
		FarEndCurrentCSSs = farEndCurrentCSSs;
	}
	public Long getFarEndCurrentLESs() {
		return FarEndCurrentLESs;
	}
	public void setFarEndCurrentLESs(Long farEndCurrentLESs) {
		FarEndCurrentLESs = farEndCurrentLESs;
	}
	public Long getFarEndCurrentPCVs() {
		return FarEndCurrentPCVs;
	}
	public void setFarEndCurrentPCVs(Long farEndCurrentPCVs) {
		FarEndCurrentPCVs = farEndCurrentPCVs;
	}
	public Long getFarEndCurrentBESs() {
		return FarEndCurrentBESs;
	}
	public void setFarEndCurrentBESs(Long farEndCurrentBESs) {
		FarEndCurrentBESs = farEndCurrentBESs;
	}
	public Long getFarEndCurrentDMs() {
		return FarEndCurrentDMs;
	}
	public void setFarEndCurrentDMs(Long farEndCurrentDMs) {
		FarEndCurrentDMs = farEndCurrentDMs;
	}
	public Integer getFarEndInvalidIntervals() {
		return FarEndInvalidIntervals;
	}

	public void setFarEndInvalidIntervals(Integer farEndInvalidIntervals) {
		FarEndInvalidIntervals = farEndInvalidIntervals;
	}
}
