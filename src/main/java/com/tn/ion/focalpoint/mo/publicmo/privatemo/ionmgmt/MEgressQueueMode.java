/*
 * Persistent entity storing one port's egress queue mode, linked one-to-one to its IonMPort
 * through a join column. Its single @SNMP field uses oid 2, and no field is mapped to oid 1.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.5.1.1.1", oidType = 1, desc = "ionEgressQueueModeEntry")
public class MEgressQueueMode extends MObject {

	@OneToOne
	@JoinColumn
	private IonMPort parent;

	// dot 1 is portnum , but some board does not has it

	@SNMP(oid = "2", desc = "ionEgressQueueMode")
	private Integer ionEgressQueueMode;

	public MEgressQueueMode() {

	}

	/**
	 * Sets only the parent; the mode stays null until setIonEgressQueueMode is called.
	 */
	public MEgressQueueMode(IonMPort parent) {
		this.parent = parent;

	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getIonEgressQueueMode() {
		return ionEgressQueueMode;
	}

	public void setIonEgressQueueMode(Integer ionEgressQueueMode) {
		this.ionEgressQueueMode = ionEgressQueueMode;
	}

}
