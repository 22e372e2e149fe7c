/*
 * Persistent entity holding one port's bandwidth allocation: the allocation type plus the ingress
 * and egress rate limits, linked one-to-one to its IonMPort through a join column. The three
 * Integer fields map to @SNMP oids 1 to 3 with no setType, and the class defines no edit-field
 * list.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.2.3.1", oidType = 1, desc = "ionIfBWAllocEntry")
public class MIfBWAlloc extends MObject {
	private static final Log log = LogFactory.getLog(MIfBWAlloc.class);

	@OneToOne
	@JoinColumn
	private IonMPort parent;

	@SNMP(oid = "1", desc = "ionIfBWAllocType")
	private Integer BWAllocType;
	@SNMP(oid = "2", desc = "ionIfIngressRateLimit")
	private Integer IngressRateLimit;
	@SNMP(oid = "3", desc = "ionIfEgressRateLimit")
	private Integer EgressRateLimit;

	public MIfBWAlloc() {
	}

	/**
	 * Records the parent only; the type and both limits stay null until their setters run.
	 */
	public MIfBWAlloc(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getBWAllocType() {
		return BWAllocType;
	}

	public void setBWAllocType(Integer allocType) {
		BWAllocType = allocType;
	}

	public Integer getIngressRateLimit() {
		return IngressRateLimit;
	}

	public void setIngressRateLimit(Integer ingressRateLimit) {
		IngressRateLimit = ingressRateLimit;
	}

	public Integer getEgressRateLimit() {
		return EgressRateLimit;
	}

	public void setEgressRateLimit(Integer egressRateLimit) {
		EgressRateLimit = egressRateLimit;
	}

}
