/*
 * Maps one entry of an SNMP totals table to a JPA entity, holding an Integer index and nine Long
 * counts, each tied to its column by the field's oid. Like the current entity, it links one-to-one
 * to an MDsx1ConfigObject, and its accessors only store and return values.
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
@SNMP(oid="1.3.6.1.2.1.10.18.12.1", oidType=1,desc="dsx1FarEndTotalEntry")
public class MDsx1FarEndTotal  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1FarEndTotal.class);
	
	/**
	 * The foreign key column sits in this table, so the link is set or changed only through
	 * setParent or the parent constructor.
	 */
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	@SNMP(oid="1",desc="dsx1FarEndTotalIndex")
	private Integer Index;
	@SNMP(oid="2",desc="dsx1FarEndTotalESs")
	private Long ESs;
	@SNMP(oid="3",desc="dsx1FarEndTotalSESs")
	private Long SESs;
	@SNMP(oid="4",desc="dsx1FarEndTotalSEFSs")
	private Long SEFSs;
	@SNMP(oid="5",desc="dsx1FarEndTotalUASs")
	private Long UASs;
	@SNMP(oid="6",desc="dsx1FarEndTotalCSSs")
	private Long CSSs;
	/**
	 * LESs precedes PCVs here (columns 7 and 8), while MDsx1Total has them the other way round, so
	 * match fields to columns by oid.
	 */
	@SNMP(oid="7",desc="dsx1FarEndTotalLESs")
	private Long LESs;
	@SNMP(oid="8",desc="dsx1FarEndTotalPCVs")
	private Long PCVs;
	@SNMP(oid="9",desc="dsx1FarEndTotalBESs")
	private Long BESs;
	@SNMP(oid="10",desc="dsx1FarEndTotalDMs")
	private Long DMs;
	
	/**
	 * No-argument constructor for JPA to use when loading rows; every field starts as null.
	 */
	public MDsx1FarEndTotal(){
		
	}
	public MDsx1FarEndTotal(MDsx1ConfigObject parent){
		this.parent=parent;
	}

	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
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
	public void setESs(Long ess) {
		ESs = ess;
	}
	public Long getSESs() {
		return SESs;
	}
	public void setSESs(Long sess) {
		SESs = sess;
	}
	public Long getSEFSs() {
		return SEFSs;
	}
	public void setSEFSs(Long sefss) {
		SEFSs = sefss;
	}
	public Long getUASs() {
		return UASs;
	}
	public void setUASs(Long uass) {
		UASs = uass;
	}
	public Long getCSSs() {
		return CSSs;
	}
	public void setCSSs(Long css) {
		CSSs = css;
	}
	public Long getLESs() {
		return LESs;
	}
	public void setLESs(Long less) {
		LESs = less;
	}
	public Long getPCVs() {
		return PCVs;
	}
	public void setPCVs(Long pcv) {
		PCVs = pcv;
	}
	public Long getBESs() {
		return BESs;
	}
	public void setBESs(Long bess) {
		BESs = bess;
	}
	public Long getDMs() {
		return DMs;
	}
	public void setDMs(Long dm) {
		DMs = dm;
	}
}
