/*
 * Stores the transparent bridging scalars of one IonMCard as a JPA entity: learned entry discards
 * and aging time. The class carries the group OID 1.3.6.1.2.1.17.4, and each field carries its
 * full scalar OID beneath it. getSnmpContext returns the card's SNMP index, or null with no card.
 * Only the aging time has a setter.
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
@SNMP(oid = "1.3.6.1.2.1.17.4", oidType = 1, desc = "dot1dTp")
public class MDot1dTp extends MObject {

	private static final Log log = LogFactory.getLog(MDot1dTp.class);

	@OneToOne
	@JoinColumn
	private IonMCard parent;

	/**
	 * Long is used because the discard count can pass Integer.MAX_VALUE (2147483647).
	 */
	@SNMP(oid = "1.3.6.1.2.1.17.4.1", oidType = 1, desc = "dot1dTpLearnedEntryDiscards")
	private Long TpLearnedEntryDiscards;

	@SNMP(oid = "1.3.6.1.2.1.17.4.2", oidType = 1, desc = "dot1dTpAgingTime")
	private Integer TpAgingTime;

	public MDot1dTp() {
		super();
	}

	public MDot1dTp(IonMCard parent) {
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

	public Long getTpLearnedEntryDiscards() {
		return TpLearnedEntryDiscards;
	}

	public Integer getTpAgingTime() {
		return TpAgingTime;
	}

	public void setTpAgingTime(Integer tpAgingTime) {
		TpAgingTime = tpAgingTime;
	}

	@Override
	public String getSnmpContext() {
		// A null parent fails instanceof, so the method returns null rather than dereferencing it.
		if (parent instanceof IonMCard)
			return parent.getSnmpIndex();
		return null;
	}

}
