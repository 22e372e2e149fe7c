/*
 * Models one port priority row as a JPA entity attached one-to-one to an MpBridgeMIBObjects. It
 * keeps the default user priority and the number of traffic classes as columns 1 and 2 under entry
 * OID 1.3.6.1.2.1.17.6.1.2.1.1. Both values can be read and written.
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
@SNMP(oid = "1.3.6.1.2.1.17.6.1.2.1.1", oidType = 1, desc = "dot1dPortPriorityEntry")
public class Mdot1dPortPriorityEntry extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dPortPriorityEntry.class);


	@OneToOne
	@JoinColumn
	private MpBridgeMIBObjects parent;
	
	@SNMP(oid = "1", desc = "dot1dPortDefaultUserPriority")
	private Integer PortDefaultUserPriority;

	@SNMP(oid = "2", desc = "dot1dPortNumTrafficClasses")
	private Integer PortNumTrafficClasses;

	/**
	 * JPA needs a no-argument constructor to build instances when loading rows; parent stays null
	 * until it is set.
	 */
	public Mdot1dPortPriorityEntry() {
		super();
	}
	
	public Mdot1dPortPriorityEntry(MpBridgeMIBObjects mpBridgeMIBObjects) {
		super();
		this.parent = mpBridgeMIBObjects;
	}


	@Override
	public MpBridgeMIBObjects getParent() {
		return parent;
	}

	public void setParent(MpBridgeMIBObjects parent) {
		this.parent = parent;
	}

	public Integer getPortDefaultUserPriority() {
		return PortDefaultUserPriority;
	}

	/**
	 * Stores the value unchecked: null clears it and no priority range is enforced here.
	 */
	public void setPortDefaultUserPriority(Integer portDefaultUserPriority) {
		PortDefaultUserPriority = portDefaultUserPriority;
	}

	public Integer getPortNumTrafficClasses() {
		return PortNumTrafficClasses;
	}

	/**
	 * Like the priority setter, this accepts any Integer, including null or zero, without
	 * validation.
	 */
	public void setPortNumTrafficClasses(Integer portNumTrafficClasses) {
		PortNumTrafficClasses = portNumTrafficClasses;
	}

}
