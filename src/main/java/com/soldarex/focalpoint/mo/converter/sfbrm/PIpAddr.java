/*
 * Stores each row of the standard IP address table as a persisted entity read by a get-next walk,
 * with each row linked many-to-one to its MSfbrm device. The five columns take the sub-OIDs 1 to 5
 * under the table OID, and MSfbrm.onStartDiscover schedules the walk through a PIpAddr built with
 * the device as parent.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.2.1.4.20.1", oidType=1, desc="ipAddrTable")
public class PIpAddr extends MObject {
	private static final Log log = LogFactory.getLog(PIpAddr.class); 	

	/**
	 * Many-to-one link that fills the device's sfbrmIpAddrs collection, which is mapped by this
	 * field.
	 */
	@ManyToOne @JoinColumn private MSfbrm parent;

	/**
	 * Each column's sub-OID is added under the table OID; the address and mask are held as strings
	 * and the other three columns as Integer.
	 */
	@SNMP(oid="1", desc="ipAdEntAddr") private String ipAdEntAddr;
	@SNMP(oid="2", desc="ipAdEntIfIndex ") private Integer ipAdEntIfIndex;
	@SNMP(oid="3", desc="ipAdEntNetMask ") private String ipAdEntNetMask;
	@SNMP(oid="4", desc="ipAdEntBcastAddr") private Integer ipAdEntBcastAddr;
	@SNMP(oid="5", desc="ipAdEntReasmMaxSize ") private Integer ipAdEntReasmMaxSize;
	
	/**
	 * Builds the row with its parent set, as done when discovery is scheduled.
	 */
	public PIpAddr(MSfbrm parent) {
		super();
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA needs to load stored rows.
	 */
	public PIpAddr() {
	}

	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}

	public String getIpAdEntAddr() {
		return ipAdEntAddr;
	}

	public void setIpAdEntAddr(String ipAdEntAddr) {
		this.ipAdEntAddr = ipAdEntAddr;
	}

	public Integer getIpAdEntIfIndex() {
		return ipAdEntIfIndex;
	}

	public void setIpAdEntIfIndex(Integer ipAdEntIfIndex) {
		this.ipAdEntIfIndex = ipAdEntIfIndex;
	}

	public String getIpAdEntNetMask() {
		return ipAdEntNetMask;
	}

	public void setIpAdEntNetMask(String ipAdEntNetMask) {
		this.ipAdEntNetMask = ipAdEntNetMask;
	}

	public Integer getIpAdEntBcastAddr() {
		return ipAdEntBcastAddr;
	}

	public void setIpAdEntBcastAddr(Integer ipAdEntBcastAddr) {
		this.ipAdEntBcastAddr = ipAdEntBcastAddr;
	}

	public Integer getIpAdEntReasmMaxSize() {
		return ipAdEntReasmMaxSize;
	}

	public void setIpAdEntReasmMaxSize(Integer ipAdEntReasmMaxSize) {
		this.ipAdEntReasmMaxSize = ipAdEntReasmMaxSize;
	}
	
}
