/*
 * Persistent entity for one row of a separate SNMP table, the switch IP priority table, with four
 * annotated Integer columns. Unlike the switch settings entry, it is linked many-to-one to
 * PSfbrmInfo, so one info record can own any number of these rows. It adds no discovery logic or
 * index handling of its own, only the parent link and plain accessors.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Switch IP Priority table 
 * 
 *
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.2.2.1", oidType=1, desc="sfbrm100SwIPPrioTable")
public class PSfbrmSwIPPrioEntry extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmSwIPPrioEntry.class);
	
	/**
	 * Many-to-one owning side: each row stores its PSfbrmInfo in the join column, and many rows
	 * may share the same parent.
	 */
	@ManyToOne
	@JoinColumn   
	private PSfbrmInfo parent;
	
	@SNMP(oid="1", desc="sfbrm100SwIPPrioPortIndex")	private Integer PortIndex;
	@SNMP(oid="2", desc="sfbrm100SwIPPrioIndex")	private Integer Index;
	@SNMP(oid="3", desc="sfbrm100SwIPPrioTC")	private Integer TC;
	@SNMP(oid="4", desc="sfbrm100SwIPPrioRemap")	private Integer Remap;
	
	
	//-----------------------------------------------------------------------------
	public PSfbrmSwIPPrioEntry(PSfbrmInfo devCmefg100) { parent = devCmefg100; }
	/**
	 * No-argument constructor required by JPA to instantiate rows when loading them.
	 */
	public PSfbrmSwIPPrioEntry() {}
		
	// --------------------------------------------------------------------------------
	@Override public PSfbrmInfo getParent() {			return parent; 	}
	public void setParent(PSfbrmInfo parent) { 		this.parent = parent;	}
	
	public Integer getPortIndex() {						return PortIndex;	}
	public void setPortIndex(Integer portIndex) { 		this.PortIndex = portIndex; }
	public Integer getIndex() {						return Index;	}
	public void setIndex(Integer index) { 		this.Index = index; }
	public Integer getTC() {						return TC;	}
	public void setTC(Integer tc) { 		this.TC = tc; }
	public Integer getRemap() {						return Remap;	}
	public void setRemap(Integer remap) { 		this.Remap = remap; }
	
}
