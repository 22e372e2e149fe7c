/*
 * Models one outbound access priority row as a JPA entity whose MpBridgeMIBObjects parent is held
 * as a one-to-one foreign key. Its only value is column 1 under entry OID 1.3.6.1.2.1.17.6.1.2.4.1
 * and can be read but not set from outside.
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
@SNMP(oid = "1.3.6.1.2.1.17.6.1.2.4.1", oidType = 1, desc = "dot1dPortOutboundAccessPriorityEntry")
public class Mdot1dPortOutboundAccessPriorityEntry extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dPortOutboundAccessPriorityEntry.class);

	@OneToOne
	@JoinColumn
	private MpBridgeMIBObjects parent;
	
	@SNMP(oid = "1", desc = "dot1dPortOutboundAccessPriority")
	private Integer PortOutboundAccessPriority;

	public Mdot1dPortOutboundAccessPriorityEntry() {
		super();
	}
	
	/**
	 * The parent can be given here or later through setParent; until then it is null.
	 */
	public Mdot1dPortOutboundAccessPriorityEntry(MpBridgeMIBObjects mpBridgeMIBObjects) {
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

	public Integer getPortOutboundAccessPriority() {
		return PortOutboundAccessPriority;
	}

	
}
