/*
 * Maps rows of the table that the class annotation calls cbftf150Table onto a persisted entity
 * with seven Integer columns at oids 11 to 17, each linked many-to-one to an MCbftf150. Unlike
 * PCbftf130Port it has no counter child, so all of its columns sit in this one class.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.22.1", oidType = 1, desc = "cbftf150Table")
public class PCbftf150Port extends MObject {
	private static final Log log = LogFactory.getLog(PCbftf150Port.class);

	@ManyToOne
	@JoinColumn
	private MCbftf150 parent;

	@SNMP(oid = "11", desc = "cbftf150AutoNegotTbl")
	private Integer AutoNegotTbl;
	@SNMP(oid = "12", desc = "cbftf150FullDuplexTbl")
	private Integer FullDuplexTbl;
	/**
	 * Unlike the other fields, this one starts lower-case and keeps the table prefix, so its
	 * accessors are getCbftf150100MbpsTbl and setCbftf150100MbpsTbl.
	 */
	@SNMP(oid = "13", desc = "cbftf150100MbpsTbl")
	private Integer cbftf150100MbpsTbl;
	@SNMP(oid = "14", desc = "cbftf150CrossTbl")
	private Integer CrossTbl;
	@SNMP(oid = "15", desc = "cbftf150FarEndFaultTbl")
	private Integer FarEndFaultTbl;
	@SNMP(oid = "16", desc = "cbftf150ConnectorTbl")
	private Integer ConnectorTbl;
	@SNMP(oid = "17", desc = "cbftf150LinkTbl")
	private Integer LinkTbl;

	/******************************************/
	/****** Constructors **********************/
	/******************************************/
	public PCbftf150Port(MCbftf150 parent) {
		// This sets only the parent. All seven SNMP fields stay null.
		this.parent = parent;
	}

	/**
	 * JPA uses this no-argument constructor when it loads rows.
	 */
	public PCbftf150Port() {

	}

	/****************************************************************/	
	/********** Getters and Setters for all SNMP MO ********/

	@Override
	public MCbftf150 getParent() {
		// This narrows the return type of the overridden MObject method to MCbftf150.
		return parent;
	}

	public void setParent(MCbftf150 parent) {
		this.parent = parent;
	}

	public Integer getAutoNegotTbl() {
		return AutoNegotTbl;
	}

	public void setAutoNegotTbl(Integer autoNegotTbl) {
		AutoNegotTbl = autoNegotTbl;
	}

	public Integer getFullDuplexTbl() {
		return FullDuplexTbl;
	}

	public void setFullDuplexTbl(Integer fullDuplexTbl) {
		FullDuplexTbl = fullDuplexTbl;
	}

	public Integer getCbftf150100MbpsTbl() {
		return cbftf150100MbpsTbl;
	}

	public void setCbftf150100MbpsTbl(Integer cbftf150100MbpsTbl) {
		// The parameter and field share a name here, so this. is required. Without it the
		// parameter would be assigned to itself and the field would stay unchanged.
		this.cbftf150100MbpsTbl = cbftf150100MbpsTbl;
	}

	public Integer getCrossTbl() {
		return CrossTbl;
	}

	public void setCrossTbl(Integer crossTbl) {
		CrossTbl = crossTbl;
	}

	public Integer getFarEndFaultTbl() {
		return FarEndFaultTbl;
	}

	public void setFarEndFaultTbl(Integer farEndFaultTbl) {
		FarEndFaultTbl = farEndFaultTbl;
	}

	public Integer getConnectorTbl() {
		return ConnectorTbl;
	}

	public void setConnectorTbl(Integer connectorTbl) {
		ConnectorTbl = connectorTbl;
	}

	public Integer getLinkTbl() {
		return LinkTbl;
	}

	public void setLinkTbl(Integer linkTbl) {
		LinkTbl = linkTbl;
	}
}
