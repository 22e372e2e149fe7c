/*
 * Maps one entry of the dsx1IntervalEntry SNMP table to a JPA entity, pairing each field with a
 * column through its oid. Many of these rows can point at the same MDsx1ConfigObject, since parent
 * is many-to-one. The accessors only store and return values, so nulls pass through unchanged.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.18.8.1", oidType=1,desc="dsx1IntervalEntry")
public class MDsx1Interval  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1Interval.class);
	
	/**
	 * The foreign key column sits in this table under the JPA default name, so setParent on each
	 * row is what moves it to another config object.
	 */
	@ManyToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	@SNMP(oid="1",desc="dsx1IntervalIndex")
	private Integer IntervalIndex;
	/**
	 * Index and number are Integer, unlike the counts from column 3 on, which are Long so they can
	 * exceed 2147483647, e.g. an unsigned 32-bit value of 4294967295.
	 */
	@SNMP(oid="2",desc="dsx1IntervalNumber")
	private Integer IntervalNumber;
	@SNMP(oid="3",desc="dsx1IntervalESs")
	private Long IntervalESs;
	@SNMP(oid="4",desc="dsx1IntervalSESs")
	private Long IntervalSESs;
	@SNMP(oid="5",desc="dsx1IntervalSEFSs")
	private Long IntervalSEFSs;
	@SNMP(oid="6",desc="dsx1IntervalUASs")
	private Long IntervalUASs;
	@SNMP(oid="7",desc="dsx1IntervalCSSs")
	private Long IntervalCSSs;
	/**
	 * PCVs is column 8 and LESs column 9 here, the reverse of MDsx1FarEndInterval, so keep each
	 * field paired with its oid when editing.
	 */
	@SNMP(oid="8",desc="dsx1IntervalPCVs")
	private Long IntervalPCVs;
	@SNMP(oid="9",desc="dsx1IntervalLESs")
	private Long IntervalLESs;
	@SNMP(oid="10",desc="dsx1IntervalBESs")
	private Long IntervalBESs;
	@SNMP(oid="11",desc="dsx1IntervalDMs")
	private Long IntervalDMs;
	/**
	 * LCVs has no counterpart in MDsx1FarEndInterval, which is why ValidData is column 13 here but
	 * 12 there.
	 */
	@SNMP(oid="12",desc="dsx1IntervalLCVs")
	private Long IntervalLCVs;
	@SNMP(oid="13",desc="dsx1IntervalValidData")
	private Integer IntervalValidData;
	
	/**
	 * JPA needs this constructor to load rows; all fields start as null.
	 */
	public MDsx1Interval(){
		
	}
	public MDsx1Interval(MDsx1ConfigObject parent){
		this.parent=parent;
	}

	/**
	 * Returns the many-to-one parent as MDsx1ConfigObject, narrowing MObject's return type; it is
	 * null until a parent is set.
	 */
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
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
	public Long getIntervalESs() {
		return IntervalESs;
	}
	public void setIntervalESs(Long intervalESs) {
		IntervalESs = intervalESs;
	}
	public Long getIntervalSESs() {
		return IntervalSESs;
	}
	public void setIntervalSESs(Long intervalSESs) {
		IntervalSESs = intervalSESs;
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
	public Long getIntervalCSSs() {
		return IntervalCSSs;
	}
	public void setIntervalCSSs(Long intervalCSSs) {
		IntervalCSSs = intervalCSSs;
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
	public Long getIntervalBESs() {
		return IntervalBESs;
	}
	public void setIntervalBESs(Long intervalBESs) {
		IntervalBESs = intervalBESs;
	}
	public Long getIntervalDMs() {
		return IntervalDMs;
	}
	public void setIntervalDMs(Long intervalDMs) {
		IntervalDMs = intervalDMs;
	}
	public Long getIntervalLCVs() {
		return IntervalLCVs;
	}
	public void setIntervalLCVs(Long intervalLCVs) {
		IntervalLCVs = intervalLCVs;
	}
	public Integer getIntervalValidData() {
		return IntervalValidData;
	}
	public void setIntervalValidData(Integer intervalValidData) {
		IntervalValidData = intervalValidData;
	}
	
}
