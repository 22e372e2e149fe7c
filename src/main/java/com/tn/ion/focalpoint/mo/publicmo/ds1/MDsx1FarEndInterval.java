/*
 * Maps one entry of an SNMP interval table to a JPA entity, using the same annotation scheme,
 * boxed fields and plain accessors as the other ds1 entities. Unlike the current and total
 * entities, the link to MDsx1ConfigObject is many-to-one, so many of these rows can point at the
 * same config object.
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
@SNMP(oid="1.3.6.1.2.1.10.18.11.1", oidType=1,desc="dsx1FarEndIntervalEntry")
public class MDsx1FarEndInterval  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1FarEndInterval.class);
	
	@ManyToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	@SNMP(oid="1",desc="dsx1FarEndIntervalIndex")
	private Integer Index;
	@SNMP(oid="2",desc="dsx1FarEndIntervalNumber")
	private Integer Number;
	@SNMP(oid="3",desc="dsx1FarEndIntervalESs")
	private Long ESs;
	@SNMP(oid="4",desc="dsx1FarEndIntervalSESs")
	private Long SESs;
	@SNMP(oid="5",desc="dsx1FarEndIntervalSEFSs")
	private Long SEFSs;
	@SNMP(oid="6",desc="dsx1FarEndIntervalUASs")
	private Long UASs;
	@SNMP(oid="7",desc="dsx1FarEndIntervalCSSs")
	private Long CSSs;
	/**
	 * Here LESs is column 8 and PCVs column 9, the reverse of MDsx1Interval, so copying between
	 * the classes must follow the oid values, not the field order.
	 */
	@SNMP(oid="8",desc="dsx1FarEndIntervalLESs")
	private Long LESs;
	@SNMP(oid="9",desc="dsx1FarEndIntervalPCVs")
	private Long PCVs;
	@SNMP(oid="10",desc="dsx1FarEndIntervalBESs")
	private Long BESs;
	@SNMP(oid="11",desc="dsx1FarEndIntervalDMs")
	private Long DMs;
	/**
	 * ValidData is column 12 here, since this table has no LCVs column as MDsx1Interval does.
	 */
	@SNMP(oid="12",desc="dsx1FarEndIntervalValidData")
	private Integer ValidData;
	
	public MDsx1FarEndInterval(){
		
	}
	/**
	 * Sets the many-to-one link at creation; the column fields stay null until their setters run.
	 */
	public MDsx1FarEndInterval(MDsx1ConfigObject parent){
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
	public Integer getNumber() {
		return Number;
	}
	public void setNumber(Integer number) {
		Number = number;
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
	public Integer getValidData() {
		return ValidData;
	}

	public void setValidData(Integer validData) {
		ValidData = validData;
	}

	
}
