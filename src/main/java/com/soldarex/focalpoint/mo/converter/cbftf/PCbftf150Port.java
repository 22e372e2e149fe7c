/*
 * Maps one row of a second SNMP table to a persisted port record under an MCbftf150 parent. It has
 * seven nullable Integer columns, numbered 11 through 17 under the class-level table oid. Unlike
 * the 130 port it has no companion counter entity, so every column it maps sits in this one class.
 */
package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.22.1", oidType = 1, desc = "cbftf150Table")
@Entity
@Table
public class PCbftf150Port extends MObject {

	private static final Log log = LogFactory.getLog(PCbftf150Port.class);

	/**
	 * This side holds the join column for the many-to-one link to MCbftf150, so the foreign key is
	 * written from this field.
	 */
	@ManyToOne
	@JoinColumn
	private MCbftf150 parent;

	@SNMP(oid = "11", desc = "cbftf150AutoNegotTbl")
	private Integer AutoNegotTbl;

	@SNMP(oid = "12", desc = "cbftf150FullDuplexTbl")
	private Integer FullDuplexTbl;

	/**
	 * The only field here that starts lowercase and keeps the table prefix. As a result its
	 * accessors are getCbftf150100MbpsTbl and setCbftf150100MbpsTbl, and its setter needs this. to
	 * tell the field apart from the parameter.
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

	public PCbftf150Port(MCbftf150 parent) {
		super();
		this.parent = parent;
	}

	/**
	 * JPA needs this no-argument constructor to create the entity when loading it. The parent is
	 * then filled from the join column.
	 */
	public PCbftf150Port() {
		super();
	}

	/**
	 * Narrows the inherited getParent return type to MCbftf150, so callers need no cast.
	 */
	@Override
	public MCbftf150 getParent() {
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
