/*
 * One row of a MAC filtering table, holding a MAC address and a status, persisted as an entity
 * whose many-to-one parent is MPortSecurityMgt. The parent creates rows in addMacFiltering,
 * changes their status in updateMacFilteringStatus and removes them in deleteMacFiltering. Each of
 * these sends the change to the device before the local collection changes.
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
@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.2.2.1", oidType = 1, desc = "portSecurityMACFilteringEntry", setType = 2)
public class MPortSecurityMACFiltering extends MObject {
	private static final Log log = LogFactory.getLog(MPortSecurityMACFiltering.class);
	@ManyToOne
	@JoinColumn
	private MPortSecurityMgt parent;

	/**
	 * portSecurityMACFiltering mac address. String type.
	 */
	@SNMP(oid = "2", desc="portSecurityMACFilteringAddr", valueType = 3)
	private String portSecurityMACFilteringAddr;

	/**
	 * portSecurityMACFiltering status. The value can be:
	 * 1. valid
	 * 4. invalid
	 */
	@SNMP(oid = "3", desc="portSecurityMACFilteringStatus")
	private Integer portSecurityMACFilteringStatus;

	public MPortSecurityMACFiltering() {
		super();
	}

	public MPortSecurityMACFiltering(MPortSecurityMgt parent) {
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

	public String getPortSecurityMACFilteringAddr() {
		return portSecurityMACFilteringAddr;
	}

	public void setPortSecurityMACFilteringAddr(String portSecurityMACFilteringAddr) {
		this.portSecurityMACFilteringAddr = portSecurityMACFilteringAddr;
	}

	public Integer getPortSecurityMACFilteringStatus() {
		return portSecurityMACFilteringStatus;
	}

	public void setPortSecurityMACFilteringStatus(Integer portSecurityMACFilteringStatus) {
		this.portSecurityMACFilteringStatus = portSecurityMACFilteringStatus;
	}
	
	/**
	 * Gives the status field's name as a string so that MPortSecurityMgt.updateMacFilteringStatus
	 * can pass it to sendSnmpSetManually. The string must match the field name exactly, so
	 * renaming the field means changing this string as well.
	 */
	public static String getStatusFieldName(){
		return "portSecurityMACFilteringStatus";
	}
}
