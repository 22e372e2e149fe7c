/*
 * Maps one dsx1FracEntry SNMP table entry to a JPA entity holding three Integer columns, linked
 * one-to-one to an MDsx1ConfigObject through parent; the accessors only store and return values.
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
@SNMP(oid="1.3.6.1.2.1.10.18.13.1", oidType=1,desc="dsx1FracEntry")
public class MDsx1Frac  extends MObject{
	private static final Log log = LogFactory.getLog(MDsx1Frac.class);
	/**
	 * The foreign key sits in this table, so this side owns the link; unlike the interval
	 * entities, the mapping is one-to-one.
	 */
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	@SNMP(oid="1",desc="dsx1FracIndex")
	private Integer Index;
	@SNMP(oid="2",desc="dsx1FracNumber")
	private Integer Number;
	@SNMP(oid="3",desc="dsx1FracIfIndex")
	private Integer IfIndex;
	
	/**
	 * Kept for JPA, which needs a no-argument constructor to load the entity.
	 */
	public MDsx1Frac(){
		
	}
	
	public MDsx1Frac(MDsx1ConfigObject parent){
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
	public Integer getIfIndex() {
		return IfIndex;
	}
	public void setIfIndex(Integer ifIndex) {
		IfIndex = ifIndex;
	}

	
}
