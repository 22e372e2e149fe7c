package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent row for one entry of dsx3FarEndIntervalTable, at 1.3.6.1.2.1.10.30.11.1. Its field
 * names have no table prefix, so getIndex and getNumber refer to this table's columns.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.30.11.1",oidType=1,desc="dsx3FarEndIntervalEntry")
public class MDsx3FarEndInterval extends MObject {
	private static final Log log = LogFactory.getLog(MDsx3FarEndInterval.class);
	
	/**
	 * One-to-one with the parent, so each MDsx3ConfigObject keeps only one interval row.
	 */
	@OneToOne
	@JoinColumn
	private MDsx3ConfigObject parent;
	
	@SNMP(oid="1",desc = "dsx3FarEndIntervalIndex")
	private Integer Index;
	/**
	 * The desc says dsx1, but the column is still read at oid 1.3.6.1.2.1.10.30.11.1.2, because
	 * lookup uses the relative oid.
	 */
	@SNMP(oid="2",desc = "dsx1FarEndIntervalNumber")
	private Integer Number;
	@SNMP(oid="3",desc = "dsx3FarEndIntervalCESs")
	private Long CESs;
	@SNMP(oid="4",desc = "dsx3FarEndIntervalCSESs")
	private Long CSESs;
	@SNMP(oid="5",desc = "dsx3FarEndIntervalCCVs")
	private Long CCVs;
	@SNMP(oid="6",desc = "dsx3FarEndIntervalUASs")
	private Long UASs;
	@SNMP(oid="7",desc = "dsx3FarEndIntervalValidData")
	private Integer ValidData;
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MDsx3FarEndInterval() {
		super();
	}
	/**
	 * Sets only this side of the link; the parent's farendinterval field is not updated here.
	 */
	public MDsx3FarEndInterval(MDsx3ConfigObject parent) {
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
	 * @return the index
	 */
	public Integer getIndex() {
		return Index;
	}
	/**
	 * @param index the index to set
	 */
	public void setIndex(Integer index) {
		Index = index;
	}
	/**
	 * @return the number
	 */
	public Integer getNumber() {
		return Number;
	}
	/**
	 * @param number the number to set
	 */
	public void setNumber(Integer number) {
		Number = number;
	}
	/**
	 * @return the cESs
	 */
	public Long getCESs() {
		return CESs;
	}
	/**
	 * @param cESs the cESs to set
	 */
	public void setCESs(Long cESs) {
		CESs = cESs;
	}
	/**
	 * @return the cSESs
	 */
	public Long getCSESs() {
		return CSESs;
	}
	/**
	 * @param cSESs the cSESs to set
	 */
	public void setCSESs(Long cSESs) {
		CSESs = cSESs;
	}
	/**
	 * @return the cCVs
	 */
	public Long getCCVs() {
		return CCVs;
	}
	/**
	 * @param cCVs the cCVs to set
	 */
	public void setCCVs(Long cCVs) {
		CCVs = cCVs;
	}
	/**
	 * @return the uASs
	 */
	public Long getUASs() {
		return UASs;
	}
	/**
	 * @param uASs the uASs to set
	 */
	public void setUASs(Long uASs) {
		UASs = uASs;
	}
	/**
	 * @return the validData
	 */
	public Integer getValidData() {
		return ValidData;
	}
	/**
	 * @param validData the validData to set
	 */
	public void setValidData(Integer validData) {
		ValidData = validData;
	}
	
}
