/*
 * Persists two further per-port Integer values, at oids 82 and 83, as another JPA entity tied
 * one-to-one to PSfbrmPort and carrying the same class-level @SNMP values as PSfbrmPortDetail.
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
public class PSfbrmPortDetail3 extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);

	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;


	@SNMP(oid = "82", desc = "sfbrm100PortTripleSpeedSFPMode")
	private Integer PortTripleSpeedSFPMode;
	
	
	/**
	 * The field is named EtherType while its desc ends in ProviderEtherType; getEtherType and
	 * setEtherType follow the field name.
	 */
	@SNMP(oid = "83", desc = "sfbrm100PortProviderEtherType")
	private Integer EtherType;


	public PSfbrmPortDetail3(PSfbrmPort pairedDevice) {
		this.parent = pairedDevice;
	}

	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called or the entity
	 * is loaded.
	 */
	public PSfbrmPortDetail3() {
	}


	@Override
	public PSfbrmPort getParent() {
		return parent;
	}


	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}


	public Integer getPortTripleSpeedSFPMode() {
		return PortTripleSpeedSFPMode;
	}


	public void setPortTripleSpeedSFPMode(Integer portTripleSpeedSFPMode) {
		PortTripleSpeedSFPMode = portTripleSpeedSFPMode;
	}


	public Integer getEtherType() {
		return EtherType;
	}


	public void setEtherType(Integer etherType) {
		EtherType = etherType;
	}
	
	
}
