/*
 * Persists two more per-port Integer values as a separate JPA entity with its own one-to-one link
 * to PSfbrmPort, using the same class-level @SNMP values as PSfbrmPortDetail and continuing the
 * field oids at 80 and 81.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1", oidType = 1, desc = "sfbrm100PortTable")
public class PSfbrmPortDetail2 extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);

	/**
	 * Owning side of the link, holding the join column; it is null after the no-argument
	 * constructor until setParent is called or the entity is loaded.
	 */
	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;

	@SNMP(oid = "80", desc = "sfbrm100PortIngressRateLimit2")
	private Integer IngressRateLimit2;
	
	@SNMP(oid = "81", desc = "sfbrm100PortEggressRateLimit2")
	private Integer EgressRateLimit2;
	
	
	public PSfbrmPortDetail2(PSfbrmPort pairedDevice) {
		this.parent = pairedDevice;
	}


	/**
	 * No-argument constructor needed by JPA to instantiate the entity when loading.
	 */
	public PSfbrmPortDetail2() {
	}


	@Override
	public PSfbrmPort getParent() {
		return parent;
	}


	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}


	public Integer getIngressRateLimit2() {
		return IngressRateLimit2;
	}


	public void setIngressRateLimit2(Integer ingressRateLimit2) {
		IngressRateLimit2 = ingressRateLimit2;
	}


	public Integer getEgressRateLimit2() {
		return EgressRateLimit2;
	}


	public void setEgressRateLimit2(Integer egressRateLimit2) {
		EgressRateLimit2 = egressRateLimit2;
	}

}
