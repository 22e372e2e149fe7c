/*
 * Holds two more columns, 80 and 81, of the same sfbrm100PortTable row as a separate JPA entity
 * tied one-to-one to a PSfbrmPort. It has only plain getters and setters and sends no SNMP sets
 * itself.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.3.1.1",oidType = 1,desc = "sfbrm100PortTable")
public class PSfbrmPortDetail2 extends MObject{

	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);
	
	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;

	@SNMP(oid = "80",desc = "sfbrm100PortIngressRateLimit2")
	private Integer IngressRateLimit2;

	/**
	 * The accessors are named after the field, EgressRateLimit2, not after the desc string.
	 */
	@SNMP(oid = "81",desc = "sfbrm100PortEggressRateLimit2")
	private Integer EgressRateLimit2;

	public PSfbrmPortDetail2(PSfbrmPort dev) {
		super();
		this.parent = dev;
	}

	/**
	 * This is the no-argument form that JPA uses when it loads rows; parent stays null until
	 * setParent is called.
	 */
	public PSfbrmPortDetail2() {
	}

	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
		
	}

	public Integer getIngressRateLimit2() {
		return IngressRateLimit2;
	}

	public void setIngressRateLimit2(Integer rate) {
		IngressRateLimit2 = rate;
	}

	public Integer getEgressRateLimit2() {
		return EgressRateLimit2;
	}

	public void setEgressRateLimit2(Integer rate) {
		EgressRateLimit2 = rate;
	}
}
