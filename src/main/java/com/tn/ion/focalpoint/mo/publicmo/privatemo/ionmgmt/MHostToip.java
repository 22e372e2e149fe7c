/*
 * Persistent entity for one host-to-IP mapping: an index, address type, address, host name, alias
 * name and entry status. Unlike the port and card entities, its parent is a MgmtObject, linked
 * one-to-one through a join column, and getParent narrows the return type to that class. Every
 * field's @SNMP tag carries only an oid and a description, with no setType or valueType.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.10.7.1", oidType = 1, desc = "hostToIpEntry")
public class MHostToip extends MObject {
	private static final Log log = LogFactory.getLog(MHostToip.class);

	/**
	 * Typed as MgmtObject rather than a card or port class, so this row hangs off the management
	 * object itself.
	 */
	@OneToOne
	@JoinColumn
	private MgmtObject parent;

	@SNMP(oid = "1", desc = "hostToIpIndex")
	private Integer hostToIpIndex;
	@SNMP(oid = "2", desc = "hostIPAddrType")
	private Integer hostIPAddrType;
	@SNMP(oid = "3", desc = "hostIPAddr")
	private String hostIPAddr;
	@SNMP(oid = "4", desc = "hostName")
	private String hostName;
	@SNMP(oid = "5", desc = "aliasName")
	private String aliasName;

	@SNMP(oid = "6", desc = "entryStatus")
	private Integer entryStatus;

	public MHostToip() {
	}

	/**
	 * The only constructor besides the JPA default; it records the parent and leaves every mapped
	 * field null.
	 */
	public MHostToip(MgmtObject parent) {
		this.parent = parent;
	}

	@Override
	public MgmtObject getParent() {
		return parent;
	}

	public void setParent(MgmtObject parent) {
		this.parent = parent;
	}

	public Integer getHostToIpIndex() {
		return hostToIpIndex;
	}

	public void setHostToIpIndex(Integer hostToIpIndex) {
		this.hostToIpIndex = hostToIpIndex;
	}

	public Integer getHostIPAddrType() {
		return hostIPAddrType;
	}

	public void setHostIPAddrType(Integer hostIPAddrType) {
		this.hostIPAddrType = hostIPAddrType;
	}

	public String getHostIPAddr() {
		return hostIPAddr;
	}

	public void setHostIPAddr(String hostIPAddr) {
		this.hostIPAddr = hostIPAddr;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public void setEntryStatus(Integer entryStatus) {
		this.entryStatus = entryStatus;
	}

	public Integer getEntryStatus() {
		return entryStatus;
	}

}
