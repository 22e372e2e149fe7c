/*
 * Maps a row of the table at 1.3.6.1.2.1.47.1.3.1.1 to a JPA entity linked one-to-one to an
 * MEntityObject through a foreign key in this entity's table, with entLPPhysicalIndex as its only
 * mapped column.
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
@SNMP(oid = "1.3.6.1.2.1.47.1.3.1.1", oidType = 1, desc = "entLogicalEntry")
public class MEntLPMappingEntry extends MObject {
	private static final Log log = LogFactory.getLog(MEntLPMappingEntry.class);
	@OneToOne
	@JoinColumn
	private MEntityObject parent;

	/**
	 * Column 1 of the row; it can only be read, through getIndex, since no setter is declared.
	 */
	@SNMP(oid = "1", desc = "entLPPhysicalIndex")
	private Integer Index;

	public MEntLPMappingEntry() {
	}

	public MEntLPMappingEntry(MEntityObject parent) {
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

}
