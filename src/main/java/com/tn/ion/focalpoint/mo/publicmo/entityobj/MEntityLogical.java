/*
 * Maps an ENTITY-MIB logical entity row at 1.3.6.1.2.1.47.1.2.1.1 to a JPA entity, with eight
 * annotated fields holding columns 1 through 8 and a getter and setter for each. Each row belongs
 * to one MEntityObject, which reaches it through its entityLogical field.
 */
package com.tn.ion.focalpoint.mo.publicmo.entityobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.47.1.2.1.1", oidType = 1, desc = "entLogicalEntry")
public class MEntityLogical extends MObject {
	private static final Log log = LogFactory.getLog(MEntityLogical.class);
	/**
	 * Owning side of the MEntityObject.entityLogical link, which names this field in mappedBy; JPA
	 * writes the relationship from this foreign key only, so the parent must be set here for the
	 * link to be stored.
	 */
	@OneToOne
	@JoinColumn
	private MEntityObject parent;

	/**
	 * Column numbers are relative to the row OID above, so "1" here names
	 * 1.3.6.1.2.1.47.1.2.1.1.1.
	 */
	@SNMP(oid = "1", desc = "entLogicalIndex")
	private Integer Index;
	@SNMP(oid = "2", desc = "entLogicalDescr")
	private String Descr;
	@SNMP(oid = "3", desc = "entLogicalType")
	private String Type;
	@SNMP(oid = "4", desc = "entLogicalCommunity")
	private String Community;
	@SNMP(oid = "5", desc = "entLogicalTAddress")
	private String TAddress;
	@SNMP(oid = "6", desc = "entLogicalTDomain")
	private String TDomain;
	@SNMP(oid = "7", desc = "entLogicalContextEngineID")
	private String ContextEngineID;
	@SNMP(oid = "8", desc = "entLogicalContextName")
	private String ContextName;

	/**
	 * No-argument constructor JPA needs; the parent stays null until setParent is called.
	 */
	public MEntityLogical() {
	}

	public MEntityLogical(MEntityObject parent) {
		this.parent = parent;
	}
	

	@Override
	public MEntityObject getParent() {
		return parent;
	}

	public void setParent(MEntityObject parent) {
		this.parent = parent;
	}

	
	public Integer getIndex() {
		return Index;
	}

	public void setIndex(Integer index) {
		Index = index;
	}

	public String getDescr() {
		return Descr;
	}

	public void setDescr(String descr) {
		Descr = descr;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getCommunity() {
		return Community;
	}

	public void setCommunity(String community) {
		Community = community;
	}

	public String getTAddress() {
		return TAddress;
	}

	public void setTAddress(String address) {
		TAddress = address;
	}

	public String getTDomain() {
		return TDomain;
	}

	public void setTDomain(String domain) {
		TDomain = domain;
	}

	public String getContextEngineID() {
		return ContextEngineID;
	}

	public void setContextEngineID(String contextEngineID) {
		ContextEngineID = contextEngineID;
	}

	public String getContextName() {
		return ContextName;
	}

	public void setContextName(String contextName) {
		ContextName = contextName;
	}

}
