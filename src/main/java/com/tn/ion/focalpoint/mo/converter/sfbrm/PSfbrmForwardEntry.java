/*
 * Maps one row of an SNMP forwarding-database table to a persistent entity owned by an MSfbrm. The
 * row holds a MAC address with its port, priority, type and status columns. The class annotation
 * gives the table OID and marks it for get-next walking, and each annotated field carries a short
 * column oid under it. deleteSelf is the one method with behaviour: it writes a new status to the
 * device and then hands the row to its parent for removal.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.3.1.4.1.1", desc="sfbrm100FwdDBTable", oidType=1)

public class PSfbrmForwardEntry extends MObject {
	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(PSfbrmForwardEntry.class);

	/**
	 * The owning MSfbrm. deleteSelf dereferences it, so an entry built with the no-argument
	 * constructor needs setParent before it can be deleted.
	 */
	@ManyToOne
	@JoinColumn
	private MSfbrm parent;
	
	// sfbrm100FwdLocPortIndex. : not-accessible
	private Integer LocPortIndex;
	// sfbrm100FwdDBNum. : not-accessible
	private Integer DBNum;
	
	@SNMP(oid = "3", desc = "sfbrm100FwdMacAddress")
	private String  MacAddress;

	@SNMP(oid = "4", desc = "sfbrm100FwdConnPort")
	private Integer ConnPort;
	
	@SNMP(oid = "5", desc = "sfbrm100FwdPriority")
	private Integer Priority;
	
	@SNMP(oid = "6", desc = "sfbrm100FwdEntryType")
	private Integer  EntryType;
	
	/**
	 * This is the only column here that carries a setType, and it is the value deleteSelf changes
	 * before pushing it to the device.
	 */
	@SNMP(oid = "7", desc = "sfbrm100FwdEntryStatus", setType = 2)
	private Integer  EntryStatus;
	
	public PSfbrmForwardEntry(final MSfbrm parent) {
		super();
		this.parent = parent;
	}

	public PSfbrmForwardEntry() {
		super();
	}

	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}

	/**
	 * Order matters here. The status is set to 2 first so the value is in place before
	 * sendSnmpSetManually runs, and only after that is the entry passed to parent.removeMac. The
	 * method always returns true; a failure in these calls can only surface as an exception.
	 */
	public boolean deleteSelf() {
		this.setEntryStatus(2);
		sendSnmpSetManually();
		parent.removeMac(this);
		return true;
	}

	public String getMacAddress() {
		return MacAddress;
	}

	public void setMacAddress(String macAddress) {
		MacAddress = macAddress;
	}

	public Integer getConnPort() {
		return ConnPort;
	}

	public void setConnPort(Integer connPort) {
		ConnPort = connPort;
	}

	public Integer getPriority() {
		return Priority;
	}

	public void setPriority(Integer priority) {
		Priority = priority;
	}

	public Integer getEntryType() {
		return EntryType;
	}

	public void setEntryType(Integer entryType) {
		EntryType = entryType;
	}

	public Integer getEntryStatus() {
		return EntryStatus;
	}

	public void setEntryStatus(Integer entryStatus) {
		EntryStatus = entryStatus;
	}
	
}
