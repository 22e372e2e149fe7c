/*
 * Holds one of a card's eight MAC-table entries as a persisted child. Its four fields are columns
 * 71 to 74 of the card's SNMP table. Its row index is "n.id", set by the parent card.
 */
package com.tn.ion.focalpoint.mo.converter.c4tef;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType=1 , desc="c4tef100Table")
public class PC4tef100Mac extends MObject {

	private static final Log log = LogFactory.getLog(PC4tef100Mac.class);

	/**
	 * Points back to the owning card. The card's c4tef100Macs collection is mapped by this field.
	 */
	@ManyToOne
	@JoinColumn
	private MC4tef100 parent;

	public PC4tef100Mac(MC4tef100 parent) {
		this.parent = parent;
	}

	public PC4tef100Mac() {
	}

	@Override
	public MC4tef100 getParent() {
		return parent;
	}

	public void setParent(MC4tef100 parent) {
		this.parent = parent;
	}

	/**
	 * Read as column 71 of the class-level table, at the row given by this entry's SNMP index.
	 */
	@SNMP(oid = "71" , desc="c4tef100SMacValidTbl")
	private Integer ValidTbl;

	@SNMP(oid = "72" , desc="c4tef100SMacFilterIdTbl")
	private Integer FilterIdTbl;

	@SNMP(oid = "73" , desc="c4tef100SMacFwdTbl")
	private Integer FwdTbl;

	@SNMP(oid = "74" , desc="c4tef100SMacAddrTbl")
	private String AddrTbl;


	public Integer getValidTbl() {
		return ValidTbl;
	}

	public void setValidTbl(Integer validTbl) {
		ValidTbl = validTbl;
	}

	public Integer getFilterIdTbl() {
		return FilterIdTbl;
	}

	public void setFilterIdTbl(Integer filterIdTbl) {
		FilterIdTbl = filterIdTbl;
	}

	public Integer getFwdTbl() {
		return FwdTbl;
	}

	public void setFwdTbl(Integer fwdTbl) {
		FwdTbl = fwdTbl;
	}

	public String getAddrTbl() {
		return AddrTbl;
	}

	public void setAddrTbl(String addrTbl) {
		AddrTbl = addrTbl;
	}

}
