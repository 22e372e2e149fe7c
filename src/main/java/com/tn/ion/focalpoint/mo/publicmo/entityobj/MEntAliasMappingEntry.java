/*
 * Maps a row of the ENTITY-MIB alias mapping table to a JPA entity linked one-to-one to an
 * MEntityObject, holding only the entAliasMappingIdentifier column.
 */
package com.tn.ion.focalpoint.mo.publicmo.entityobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Entry of the alias mapping table; column "2" below resolves to 1.3.6.1.2.1.47.1.3.2.1.2.
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.47.1.3.2.1", oidType = 1, desc = "entAliasMappingEntry")
public class MEntAliasMappingEntry extends MObject {
	private static final Log log = LogFactory.getLog(MEntAliasMappingEntry.class);
	@OneToOne
	@JoinColumn
	private MEntityObject parent;

	@SNMP(oid = "2", desc = "entAliasMappingIdentifier")
	private Integer entAliasMappingIdentifier;

	/**
	 * No-argument constructor that JPA needs to instantiate the entity when loading it.
	 */
	public MEntAliasMappingEntry() {
	}

	public MEntAliasMappingEntry(MEntityObject parent) {
		this.parent = parent;
	}

	@Override
	public MEntityObject getParent() {
		return parent;
	}

	public void setParent(MEntityObject parent) {
		this.parent = parent;
	}

	public Integer getEntAliasMappingIdentifierx() {
		return entAliasMappingIdentifier;
	}
}
