/*
 * One row of a static MAC table, holding a port name, a MAC address and a status, persisted with a
 * many-to-one link to MPortSecurityMgt. The parent gives each new row an index, marks it valid (1)
 * and sends it in addStaticMac; in deleteStaticMac it sends status 4 before removing the row. The
 * class-level annotation carries the full entry oid, while each field gives only a suffix.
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
@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.2.1.1", oidType = 1, desc = "portSecurityStaticMACEntry", setType = 2)
public class MPortSecurityStaticMAC extends MObject {
	private static final Log log = LogFactory.getLog(MPortSecurityStaticMAC.class);
	@ManyToOne
	@JoinColumn
	private MPortSecurityMgt parent;

	/**
	 * portSecurityStaticMAC port name. String type.
	 */
	@SNMP(oid = "2", desc="portSecurityStaticMACPortName")
	private String portSecurityStaticMACPortName;

	/**
	 * portSecurityStaticMAC address. String type.
	 */
	@SNMP(oid = "3", desc="portSecurityStaticMACAddr", valueType = 3)
	private String portSecurityStaticMACAddr;

	/**
	 * portSecurityStaticMAC status. The value can be:
	 * 1. valid
	 * 4. invalid
	 */
	@SNMP(oid = "4", desc="portSecurityStaticMACStatus")
	private Integer portSecurityStaticMACStatus;

	public MPortSecurityStaticMAC() {
		super();
	}

	/**
	 * Used both by onStartDiscover to schedule discovery and by callers that build a new entry for
	 * addStaticMac.
	 */
	public MPortSecurityStaticMAC(MPortSecurityMgt parent) {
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

	public String getPortSecurityStaticMACPortName() {
		return portSecurityStaticMACPortName;
	}

	public void setPortSecurityStaticMACPortName(String portSecurityStaticMACPortName) {
		this.portSecurityStaticMACPortName = portSecurityStaticMACPortName;
	}

	public String getPortSecurityStaticMACAddr() {
		return portSecurityStaticMACAddr;
	}

	public void setPortSecurityStaticMACAddr(String portSecurityStaticMACAddr) {
		this.portSecurityStaticMACAddr = portSecurityStaticMACAddr;
	}

	public Integer getPortSecurityStaticMACStatus() {
		return portSecurityStaticMACStatus;
	}

	/**
	 * MPortSecurityMgt sets 1 when adding an entry and 4 when deleting one; this setter does not
	 * check the value.
	 */
	public void setPortSecurityStaticMACStatus(Integer portSecurityStaticMACStatus) {
		this.portSecurityStaticMACStatus = portSecurityStaticMACStatus;
	}
	
	/**
	 * The returned string must match the status field's name, since updateStaticMacStatus passes
	 * it to sendSnmpSetManually to pick the field that is sent.
	 */
	public static String getStatusFieldName(){
		return "portSecurityStaticMACStatus";
	}
}
