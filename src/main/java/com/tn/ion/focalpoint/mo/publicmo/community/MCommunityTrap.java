/*
 * Entity under a PublicMO that holds the scalar trap address and trap community values. Each value
 * is annotated with its full OID rather than a column number under an entry OID on the class. Its
 * own join columns point at one community entry and one target-address extension, and cascade ALL
 * passes persistence operations on to them.
 */
package com.tn.ion.focalpoint.mo.publicmo.community;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
public class MCommunityTrap extends MObject {
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	@SNMP(oid = "1.3.6.1.6.3.18.1.3", oidType=1, desc="snmpTrapAddress", valueType = 2)
	private String TrapAddress;
	
	@SNMP(oid = "1.3.6.1.6.3.18.1.4", oidType=1, desc="snmpTrapCommunity")
	private String TrapCommunity;	
	
	/**
	 * This side owns both links: the parent fields of MCommunity and MTargetAddrExt are typed
	 * MCommunityObject, not this class.
	 */
	@OneToOne(cascade = CascadeType.ALL)
	@AutoDiscover
	private MCommunity community;	
	
	@OneToOne(cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetAddrExt targetaddrext;	
}
