/*
 * Holds columns 82 and 83 of the sfbrm100PortTable row as a third JPA entity joined one-to-one to
 * a PSfbrmPort. Values pass through plain getters and setters, and nothing here sends SNMP
 * traffic.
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
public class PSfbrmPortDetail3 extends MObject{

	private static final Log log = LogFactory.getLog(PSfbrmPortDetail.class);
	
	@OneToOne
    @JoinColumn
	private PSfbrmPort parent;

	@SNMP(oid = "82",desc = "sfbrm100PortTripleSpeedSFPMode")
	private Integer PortTripleSpeedSFPMode;

	/**
	 * The field EtherType maps the ProviderEtherType column, and its getter and setter use the
	 * shorter field name.
	 */
	@SNMP(oid = "83",desc = "sfbrm100PortProviderEtherType")
	private Integer EtherType;

	public PSfbrmPortDetail3(PSfbrmPort dev) {
		super();
		this.parent = dev;
	}

	/**
	 * JPA uses this no-argument form when it loads rows; parent stays null until setParent is
	 * called.
	 */
	public PSfbrmPortDetail3() {
	}

	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
		
	}

	public Integer getPortTripleSpeedSFPMode() {
		return PortTripleSpeedSFPMode;
	}

	public void setPortTripleSpeedSFPMode(Integer mode) {
		PortTripleSpeedSFPMode = mode;
	}

	public Integer getEtherType() {
		return EtherType;
	}

	public void setEtherType(Integer type) {
		EtherType = type;
	}
}
