/*
 * Holds one port capabilities value as a JPA entity whose parent is an Mdot1dExtBase. The join
 * column sits on this entity's side of the link. The single field is column 1 under entry OID
 * 1.3.6.1.2.1.17.6.1.1.4.1, which by SNMP table layout places it at 1.3.6.1.2.1.17.6.1.1.4.1.1.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.6.1.1.4.1", oidType = 1, desc = "dot1dPortCapabilitiesEntry")
public class Mdot1dPortCapabilitiesEntry extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dPortCapabilitiesEntry.class);

	@OneToOne
	@JoinColumn
	private Mdot1dExtBase parent;
	
	@SNMP(oid = "1", desc = "dot1dPortCapabilitiesEntry")
	private Integer PortCapabilitiesEntry;

	public Mdot1dPortCapabilitiesEntry() {
		super();
	}
	
	/**
	 * Setting parent here fills the owning side that Mdot1dExtBase.portCapabilitiesTable reads
	 * through mappedBy.
	 */
	public Mdot1dPortCapabilitiesEntry(Mdot1dExtBase mdot1dExtBase) {
		super();
		this.parent = mdot1dExtBase;
	}


	@Override
	public Mdot1dExtBase getParent() {
		return parent;
	}

	public void setParent(Mdot1dExtBase parent) {
		this.parent = parent;
	}

	public Integer getPortCapabilitiesEntryt() {
		return PortCapabilitiesEntry;
	}

	
}
