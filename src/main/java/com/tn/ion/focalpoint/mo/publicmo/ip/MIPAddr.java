/*
 * Holds the columns of one ipAddrEntry row of a device's IP address table as a JPA entity owned by
 * an MIP. The field OIDs "1" to "5" are column numbers under the class's entry OID, so
 * ipAdEntAddr's full MIB-II identifier is 1.3.6.1.2.1.4.20.1.1. This entity holds the join column
 * to its MIP, and the one-to-one mapping allows only one row per MIP.
 */
package com.tn.ion.focalpoint.mo.publicmo.ip;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ipAddr Object
 * 
 * 
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.4.20.1", oidType=1, desc="ipAddrEntry")
public class MIPAddr extends MObject {
	private static final Log log = LogFactory.getLog(MIPAddr.class);
	
	/*
	 * parent object
	 */
	@OneToOne
	@JoinColumn
	private MIP parent;
	
	/**
	 * ipAdEntAddr
	 */
	@SNMP(oid="1", desc="ipAdEntAddr", valueType=2)
	private String AdEntAddr;
	
	/**
	 * ipAdEntIfIndex
	 */
	@SNMP(oid="2", desc="ipAdEntIfIndex")
	private Integer AdEntIfIndex;
	
	/**
	 * ipAdEntNetMask
	 */
	@SNMP(oid="3", desc="ipAdEntNetMask", valueType=2)
	private String AdEntNetMask;
	
	/**
	 * ipAdEntBcastAddr
	 */
	@SNMP(oid="4", desc="ipAdEntBcastAddr")
	private Integer AdEntBcastAddr;
	
	/**
	 * ipAdEntReasmMaxSize
	 */
	@SNMP(oid="5", desc="ipAdEntReasmMaxSize")
	private Integer AdEntReasmMaxSize;

	
	public MIPAddr() {
		super();
	}
	
	/**
	 * Sets only the owning MIP; the MIP's ipAddr field is not updated here.
	 */
	public MIPAddr(MIP ip) {
		super();
		this.parent = ip;
	}
	
	@Override
	public MIP getParent() {
		return parent;
	}

	public void setParent(MIP parent) {
		this.parent = parent;
	}

	/**
	 * The address is kept as a String and, like the net mask, is tagged with valueType=2.
	 */
	public String getAdEntAddr() {
		return AdEntAddr;
	}

	public void setAdEntAddr(String adEntAddr) {
		AdEntAddr = adEntAddr;
	}

	public Integer getAdEntIfIndex() {
		return AdEntIfIndex;
	}

	public void setAdEntIfIndex(Integer adEntIfIndex) {
		AdEntIfIndex = adEntIfIndex;
	}

	public String getAdEntNetMask() {
		return AdEntNetMask;
	}

	public void setAdEntNetMask(String adEntNetMask) {
		AdEntNetMask = adEntNetMask;
	}

	/**
	 * Kept as an Integer, unlike the address and the mask, which are Strings.
	 */
	public Integer getAdEntBcastAddr() {
		return AdEntBcastAddr;
	}

	public void setAdEntBcastAddr(Integer adEntBcastAddr) {
		AdEntBcastAddr = adEntBcastAddr;
	}

	public Integer getAdEntReasmMaxSize() {
		return AdEntReasmMaxSize;
	}

	/**
	 * Stores the value as given, and null is allowed.
	 */
	public void setAdEntReasmMaxSize(Integer adEntReasmMaxSize) {
		AdEntReasmMaxSize = adEntReasmMaxSize;
	}

}
