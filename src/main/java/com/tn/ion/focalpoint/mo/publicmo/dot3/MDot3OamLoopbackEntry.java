/*
 * Persists one dot3OamLoopbackEntry row per IonMPort with the loopback status and ignore-Rx
 * values, each bound to its column number by @SNMP. Both values have a getter and a setter that
 * store the Integer as given, null included.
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
@SNMP(oid = "1.3.6.1.2.1.158.1.3.1",oidType = 1,desc = "dot3OamLoopbackEntry")
public class MDot3OamLoopbackEntry extends MObject{
	private static final Log log = LogFactory.getLog(MDot3OamLoopbackEntry.class);
	/**
	 * OneToOne with a join column on this entity's table, so each loopback entry points to its own
	 * port.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP( oid = "1",desc = "dot3OamLoopbackStatus")
	private Integer oamLoopbackStatus;
	
	@SNMP( oid = "2",desc = "dot3OamLoopbackIgnoreRx")
	private Integer oamLoopbackIgnoreRx;
	
	public MDot3OamLoopbackEntry() {
	}
	
	/**
	 * Sets only the parent, so both loopback values start as null.
	 */
	public MDot3OamLoopbackEntry(IonMPort parent) {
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
	
	
	public Integer getOamLoopbackStatus() {
		return oamLoopbackStatus;
	}

	public void setOamLoopbackStatus(Integer OamLoopbackStatus) {
		this.oamLoopbackStatus = OamLoopbackStatus;
	}

	public Integer getOamLoopbackIgnoreRx() {
		return oamLoopbackIgnoreRx;
	}

	public void setOamLoopbackIgnoreRx(Integer OamLoopbackIgnoreRx) {
		this.oamLoopbackIgnoreRx = OamLoopbackIgnoreRx;
	}

}
