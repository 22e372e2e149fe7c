/*
 * Persists one row of a c4tef100 MAC table as a JPA entity whose four @SNMP fields hold the
 * ValidTbl, FilterIdTbl, FwdTbl and AddrTbl columns of the class-level table. A many-to-one
 * `parent` reference ties each row to its owning MC4tef100 card.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType = 1, desc = "c4tef100Table")
public class PC4tef100Mac extends MObject {

	private static final Log log = LogFactory.getLog(PC4tef100Mac.class);

	/**
	 * Sets the owning card at construction so that a row made from the card side already carries
	 * its back-reference.
	 */
	public PC4tef100Mac(MC4tef100 parent) {
		this.parent = parent;
	}

	/**
	 * No-argument constructor that JPA needs to instantiate rows when loading them.
	 */
	public PC4tef100Mac() {
	}

	/**
	 * This side holds the join column, so the foreign key to the card lives in this row's table.
	 */
	@ManyToOne
	@JoinColumn
	private MC4tef100 parent;

	@Override
	public MC4tef100 getParent() {
		return parent;
	}

	public void setParent(MC4tef100 parent) {
		this.parent = parent;
	}

	@SNMP(oid = "71", desc = "c4tef100SMacValidTbl")
	private Integer ValidTbl;

	@SNMP(oid = "72", desc = "c4tef100SMacFilterIdTbl")
	private Integer FilterIdTbl;

	@SNMP(oid = "73", desc = "c4tef100SMacFwdTbl")
	private Integer FwdTbl;

	/**
	 * AddrTbl is the only String column; the other three are Integer.
	 */
	@SNMP(oid = "74", desc = "c4tef100SMacAddrTbl")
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
