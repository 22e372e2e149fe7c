/*
 * Represents one row of a forwarding table that is read over SNMP and stored as a JPA entity owned
 * by an MSfbrm device. The @SNMP-annotated fields hold the row's columns. deleteSelf changes the
 * row's status on the device and then drops the entry from its parent.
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

/**
 *<p>
 * this is the array member managed object of sfbrmForwardTable
 *<p>
 */
@Entity
@Table
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.4.1.1", oidType = 1,desc="sfbrm100FwdDBTable")
public class PSfbrmForwardEntry extends MObject {
	private static final Log log = LogFactory.getLog(PSfbrmForwardEntry.class);
	/**
	 * Owning device. deleteSelf needs it, so an entry built with the no-argument constructor must
	 * get setParent before it is deleted.
	 */
	@ManyToOne
	@JoinColumn
	private MSfbrm parent;

	public PSfbrmForwardEntry(MSfbrm pare) {
		this.parent = pare;
	}

	public PSfbrmForwardEntry() {
	}

	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}

	/**
	 * Sets the status to 2, sends it with sendSnmpSetManually, and only then asks the parent to
	 * remove this entry, so the entry is still attached while the set is sent. With no parent set,
	 * removeMac throws after the send has already gone out. Any call that does not throw returns
	 * true.
	 */
	public boolean deleteSelf() {
		setEntryStatus(2);
		sendSnmpSetManually();
		parent.removeMac(this);
		return true;
	}

	private Integer LocPortIndex;
	private Integer DBNum;
	@SNMP(oid="3",desc="sfbrm100FwdMacAddress")
	private String MacAddress;
	@SNMP(oid="4",desc="sfbrm100FwdConnPort")
	private Integer ConnPort;
	@SNMP(oid="5",desc="sfbrm100FwdPriority")
	private Integer Priority;
	@SNMP(oid="6",desc="sfbrm100FwdEntryType")
	private Integer EntryType;
	@SNMP(oid="7",desc="sfbrm100FwdEntryStatus",setType=2)
	private Integer EntryStatus;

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
