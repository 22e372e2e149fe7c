/*
 * One row of the per-port rate-limiting table, holding the port type and the ingress and egress
 * rate values read over SNMP. Each instance belongs to an MRateLimitMgt, which keeps one of these
 * per switch port.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table entry oid sits on the class; each field below carries only its column number.
 */
@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.5.1.1", oidType=1, desc="switchPortRateLimitingEntry")
public class MRateLimitingEntry extends MObject {
	private static final Log log = LogFactory.getLog(MMirrorSource.class);
	
	/**
	 * Owning side of MRateLimitMgt.rateLimit; the join column lives in this entity's table.
	 */
	@ManyToOne
	@JoinColumn
	private MRateLimitMgt parent;
	
	@SNMP(oid="2", desc="swPortRateLimitingPortType")
	private Integer PortType;
	
	/**
	 * The rates are kept as the raw Integer read over SNMP; no unit conversion happens in this
	 * class.
	 */
	@SNMP(oid="3", desc="swPortRateLimitingIngressRate")
	private Integer IngressRate;
	
	@SNMP(oid="4", desc="swPortRateLimitingEgressRate")
	private Integer EgressRate;
	
	public MRateLimitingEntry(MRateLimitMgt dev){
		this.parent = dev;
	}
	public MRateLimitingEntry(){
	}

	@Override
	public MRateLimitMgt getParent() {
		return this.parent;
	}

	public void setParent(MRateLimitMgt parent) {
		this.parent = parent;
	}

	public Integer getPortType() {
		return PortType;
	}

	public void setPortType(Integer portType) {
		PortType = portType;
	}
	
	public Integer getIngressRate() {
		return IngressRate;
	}

	public void setIngressRate(Integer ingressRate) {
		IngressRate = ingressRate;
	}

	public Integer getEgressRate() {
		return EgressRate;
	}

	public void setEgressRate(Integer egressRate) {
		EgressRate = egressRate;
	}

}
