/*
 * Represents one row of a port security MAC table: a port name, a MAC address and an Integer type.
 * Rows are persisted with a many-to-one link to the MPortSecurityMgt that lists them in allMACs
 * and schedules discovery of this class in onStartDiscover. The class-level SNMP annotation
 * carries the full entry oid and is marked SNMPGETNEXT, while each field gives only a short oid
 * suffix. The parent never creates these rows itself, but its clearMacTable drops the rows whose
 * type is 1.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMPGETNEXT
@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.2.3.1", oidType = 1, desc = "portSecurityAllMACEntry")
public class MPortSecurityAllMAC extends MObject {
	private static final Log log = LogFactory.getLog(MPortSecurityAllMAC.class);
	@ManyToOne
	@JoinColumn
	private MPortSecurityMgt parent;

	/**
	 * portSecurityAllMAC port name. String type.
	 */
	@SNMP(oid = "2", desc="portSecurityAllMACPortName")
	private String portSecurityAllMACPortName;

	/**
	 * portSecurityAllMAC mac address. String type.
	 */
	@SNMP(oid = "3", desc="portSecurityAllMACAddr")
	private String portSecurityAllMACAddr;

	/**
	 * portSecurityAllMAC type.
	 */
	@SNMP(oid = "4", desc="portSecurityAllMACType")
	private Integer portSecurityAllMACType;

	public MPortSecurityAllMAC() {
		super();
	}

	/**
	 * MPortSecurityMgt.onStartDiscover uses this constructor to build an object with its parent
	 * already set before it schedules discovery.
	 */
	public MPortSecurityAllMAC(MPortSecurityMgt parent) {
		super();
		this.parent = parent;
	}

	@Override
	public MPortSecurityMgt getParent() {
		return parent;
	}

	public void setParent(MPortSecurityMgt parent) {
		this.parent = parent;
	}

	public String getPortSecurityAllMACPortName() {
		return portSecurityAllMACPortName;
	}

	public void setPortSecurityAllMACPortName(String portSecurityAllMACPortName) {
		this.portSecurityAllMACPortName = portSecurityAllMACPortName;
	}

	public String getPortSecurityAllMACAddr() {
		return portSecurityAllMACAddr;
	}

	public void setPortSecurityAllMACAddr(String portSecurityAllMACAddr) {
		this.portSecurityAllMACAddr = portSecurityAllMACAddr;
	}

	public Integer getPortSecurityAllMACType() {
		return portSecurityAllMACType;
	}

	public void setPortSecurityAllMACType(Integer portSecurityAllMACType) {
		this.portSecurityAllMACType = portSecurityAllMACType;
	}
}
