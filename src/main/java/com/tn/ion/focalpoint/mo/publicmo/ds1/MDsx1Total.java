/*
 * Maps one entry of the dsx1TotalEntry SNMP table to a JPA entity: an Integer index and ten Long
 * counts, each tied to a column by its oid. It links one-to-one to an MDsx1ConfigObject, and its
 * accessors only store and return values.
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
@SNMP(oid="1.3.6.1.2.1.10.18.9.1", oidType=1,desc="dsx1TotalEntry")
public class MDsx1Total  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1Total.class);
	
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	@SNMP(oid="1",desc="dsx1TotalIndex")
	private Integer TotalIndex;
	@SNMP(oid="2",desc="dsx1TotalESs")
	private Long TotalESs;
	@SNMP(oid="3",desc="dsx1TotalSESs")
	private Long TotalSESs;
	@SNMP(oid="4",desc="dsx1TotalSEFSs")
	private Long TotalSEFSs;
	@SNMP(oid="5",desc="dsx1TotalUASs")
	private Long TotalUASs;
	@SNMP(oid="6",desc="dsx1TotalCSSs")
	private Long TotalCSSs;
	/**
	 * PCVs is column 7 and LESs column 8, the reverse of MDsx1FarEndTotal.
	 */
	@SNMP(oid="7",desc="dsx1TotalPCVs")
	private Long TotalPCVs;
	@SNMP(oid="8",desc="dsx1TotalLESs")
	private Long TotalLESs;
	@SNMP(oid="9",desc="dsx1TotalBESs")
	private Long TotalBESs;
	@SNMP(oid="10",desc="dsx1TotalDMs")
	private Long TotalDMs;
	/**
	 * LCVs, column 11, has no field in MDsx1FarEndTotal, which stops at column 10.
	 */
	@SNMP(oid="11",desc="dsx1TotalLCVs")
	private Long TotalLCVs;
	
	
	
	/**
	 * JPA needs this no-argument constructor; all fields start as null until set.
	 */
	public MDsx1Total(){
		
	}
	public MDsx1Total(MDsx1ConfigObject parent){
		this.parent=parent;
	}

	/**
	 * Narrows MObject's getParent to MDsx1ConfigObject; it returns null for a row that was never
	 * given a parent.
	 */
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
		this.parent = parent;
	}

	
	public Integer getTotalIndex() {
		return TotalIndex;
	}
	public void setTotalIndex(Integer totalIndex) {
		TotalIndex = totalIndex;
	}
	public Long getTotalESs() {
		return TotalESs;
	}
	public void setTotalESs(Long totalESs) {
		TotalESs = totalESs;
	}
	public Long getTotalSESs() {
		return TotalSESs;
	}
	public void setTotalSESs(Long totalSESs) {
		TotalSESs = totalSESs;
	}
	public Long getTotalSEFSs() {
		return TotalSEFSs;
	}
	public void setTotalSEFSs(Long totalSEFSs) {
		TotalSEFSs = totalSEFSs;
	}
	public Long getTotalUASs() {
		return TotalUASs;
	}
	public void setTotalUASs(Long totalUASs) {
		TotalUASs = totalUASs;
	}
	public Long getTotalCSSs() {
		return TotalCSSs;
	}
	public void setTotalCSSs(Long totalCSSs) {
		TotalCSSs = totalCSSs;
	}
	public Long getTotalPCVs() {
		return TotalPCVs;
	}
	public void setTotalPCVs(Long totalPCVs) {
		TotalPCVs = totalPCVs;
	}
	public Long getTotalLESs() {
		return TotalLESs;
	}
	public void setTotalLESs(Long totalLESs) {
		TotalLESs = totalLESs;
	}
	public Long getTotalBESs() {
		return TotalBESs;
	}
	public void setTotalBESs(Long totalBESs) {
		TotalBESs = totalBESs;
	}
	public Long getTotalDMs() {
		return TotalDMs;
	}
	public void setTotalDMs(Long totalDMs) {
		TotalDMs = totalDMs;
	}
	public Long getTotalLCVs() {
		return TotalLCVs;
	}
	/**
	 * Like the other setters, it stores the value as given, null included.
	 */
	public void setTotalLCVs(Long totalLCVs) {
		TotalLCVs = totalLCVs;
	}

	
	
	
}
