/*
 * Stores the bridge base scalars of one IonMCard as a JPA entity: bridge address, port count and
 * bridge type, each tagged with its full scalar OID. The card is linked one-to-one through a
 * foreign key column. getSnmpContext returns the card's SNMP index, or null when no card is set.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MDot1dBase extends MObject {

	/**
	 * Being static, the logger is not mapped to a column, while every instance field below is.
	 */
	private static final Log log = LogFactory.getLog(MDot1dBase.class);

	@OneToOne
	@JoinColumn
	private IonMCard parent;

	@SNMP(oid = "1.3.6.1.2.1.17.1.1", oidType = 1 , desc = "dot1dBaseBridgeAddress")
	private String BaseBridgeAddress;

	@SNMP(oid = "1.3.6.1.2.1.17.1.2", oidType = 1 , desc = "dot1dBaseNumPorts")
	private Integer BaseNumPorts;

	@SNMP(oid = "1.3.6.1.2.1.17.1.3", oidType = 1 , desc = "dot1dBaseType")
	private Integer BaseType;

	public MDot1dBase() {
		super();
	}

	public MDot1dBase(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public String getBaseBridgeAddress() {
		return BaseBridgeAddress;
	}

	public Integer getBaseNumPorts() {
		return BaseNumPorts;
	}

	public Integer getBaseType() {
		return BaseType;
	}

	@Override
	public String getSnmpContext() {
		// instanceof is false for null, so a missing parent returns null instead of throwing a
		// NullPointerException.
		if (parent instanceof IonMCard)
			return parent.getSnmpIndex();
		return null;
	}

}
