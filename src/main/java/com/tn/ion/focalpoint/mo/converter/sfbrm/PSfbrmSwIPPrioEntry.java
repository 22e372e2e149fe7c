/*
 * Maps one row of a separate IP priority table, under its own table OID, onto an entity linked to
 * PSfbrmInfo. Unlike PSfbrmSwEntry, the link is many-to-one, so one PSfbrmInfo can hold many of
 * these rows, each with its own port and entry index columns.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.2.2.1", oidType = 1, desc = "sfbrm100SwIPPrioTable")
public class PSfbrmSwIPPrioEntry extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmSwIPPrioEntry.class);	
	
	/**
	 * The join column sits in this table, and many rows may share one parent. This class overrides
	 * neither discovery nor index inheritance.
	 */
	@ManyToOne
	@JoinColumn
	private PSfbrmInfo parent;			
	
	@SNMP(oid = "1", desc = "sfbrm100SwIPPrioPortIndex")
	private Integer PortIndex;	

	@SNMP(oid = "2", desc = "sfbrm100SwIPPrioIndex")
	private Integer Index;

	@SNMP(oid = "3", desc = "sfbrm100SwIPPrioTC")
	private Integer TC;

	@SNMP(oid = "4", desc = "sfbrm100SwIPPrioRemap")
	private Integer Remap;

	/**
	 * Only the parent is stored. The four column fields stay null until discovery or the setters
	 * fill them.
	 */
	public PSfbrmSwIPPrioEntry(PSfbrmInfo devCmefg100) {
		this.parent = devCmefg100;
	}
	/**
	 * JPA needs a no-argument constructor to load rows, and the parent stays null until setParent
	 * is called.
	 */
	public PSfbrmSwIPPrioEntry() {		
	}	
	/**
	 * GETTER
	 */
	@Override
	public PSfbrmInfo getParent() {
		return parent;
	}
	public Integer getPortIndex() {
		return PortIndex;
	}
	public Integer getIndex() {
		return Index;
	}
	public Integer getTC() {
		return TC;
	}
	public Integer getRemap() {
		return Remap;
	}
	
	
	
	/**
	 * SETTER
	 */
	public void setParent(PSfbrmInfo parent) {
		this.parent = parent;
	}
	public void setPortIndex(Integer portIndex) {
		PortIndex = portIndex;
	}
	public void setIndex(Integer index) {
		Index = index;
	}
	public void setTC(Integer tc) {
		TC = tc;
	}
	public void setRemap(Integer remap) {
		Remap = remap;
	}
	
}
