/*
 * A JPA entity that stands for one row of the SNMP table given by the class-level OID. It carries
 * four Integer columns, each tagged with a sub-OID from 13 to 16, and a many-to-one link to its
 * owning MCpsmp110. Values move in and out only through the plain getters and setters.
 */
package com.tn.ion.focalpoint.mo.cpsmp;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.10.1", oidType = 1, desc = "cpsmp110Table")
public class PCpsmp110ps extends MObject {

	private static final Log log = LogFactory.getLog(PCpsmp110ps.class);

	/**
	 * The owning MCpsmp110 row. Stored as a join column so that many rows can point at one parent.
	 */
	@ManyToOne
	@JoinColumn
	private MCpsmp110 parent;

	/**
	 * Sets the parent at construction, so the row is linked before it is filled or persisted.
	 */
	public PCpsmp110ps(MCpsmp110 parent) {
		this.parent = parent;
	}

	/**
	 * No-argument constructor for JPA. It leaves parent null until setParent is called.
	 */
	public PCpsmp110ps() {
	}

	/**
	 * Overrides the MObject accessor with the narrower MCpsmp110 return type.
	 */
	@Override
	public MCpsmp110 getParent() {
		return parent;
	}

	public void setParent(MCpsmp110 parent) {
		this.parent = parent;
	}

	/**
	 * The four columns below map one-to-one to sub-OIDs 13, 14, 15 and 16. A value stays null
	 * until something sets it.
	 */
	@SNMP(oid = "13", desc = "cpsmp110PSSupplyTbl")
	private Integer SupplyTbl;
	@SNMP(oid = "14", desc = "cpsmp110PSRoleTbl")
	private Integer RoleTbl;
	@SNMP(oid = "15", desc = "cpsmp110PSReadyTbl")
	private Integer ReadyTbl;
	@SNMP(oid = "16", desc = "cpsmp110PSInUseTbl")
	private Integer InUseTbl;

	public Integer getSupplyTbl() {
		return SupplyTbl;
	}

	public void setSupplyTbl(Integer supplyTbl) {
		SupplyTbl = supplyTbl;
	}

	public Integer getRoleTbl() {
		return RoleTbl;
	}

	public void setRoleTbl(Integer roleTbl) {
		RoleTbl = roleTbl;
	}

	public Integer getReadyTbl() {
		return ReadyTbl;
	}

	public void setReadyTbl(Integer readyTbl) {
		ReadyTbl = readyTbl;
	}

	public Integer getInUseTbl() {
		return InUseTbl;
	}

	public void setInUseTbl(Integer inUseTbl) {
		InUseTbl = inUseTbl;
	}

}
