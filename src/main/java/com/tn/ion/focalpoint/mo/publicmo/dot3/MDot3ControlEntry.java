/*
 * Maps one SNMP dot3ControlEntry row to a persisted entity tied to a single IonMPort. The only
 * value it holds is the count read for dot3ControlInUnknownOpcodes, and getOpCodes exposes it
 * read-only.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.10.7.9.1", oidType = 1,desc = "dot3ControlEntry")
public class MDot3ControlEntry  extends MObject{
	private static final Log log = LogFactory.getLog(MDot3ControlEntry.class);
	
	/**
	 * The join column puts the port's key on this entity's table, and OneToOne models one control
	 * entry per port.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP(oid = "2",desc = "dot3ControlInUnknownOpcodes")
	private Long OpCodes;
	
	public MDot3ControlEntry() {
	}
	
	public MDot3ControlEntry(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * Covariant override of MObject.getParent that narrows the return type to IonMPort.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}
	
	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	public Long getOpCodes() {
		return OpCodes;
	}
	
	
}
