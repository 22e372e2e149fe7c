/*
 * Maps one row of the SNMP target address table to a JPA entity whose columns are the
 * @SNMP-annotated fields, numbered 1 to 9 under the entry OID declared on the class. The row is
 * tied to an MTargetObject through the parent field, and the constructor that takes a parent is
 * the usual way to set that link before the row is saved.
 */
package com.tn.ion.focalpoint.mo.publicmo.target;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
// SEQUENCE
@SNMP(oid = "1.3.6.1.6.3.12.1.2.1",oidType=1, desc = "snmpTargetAddrEntry")
public class MTargetAddr extends MObject {

	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTargetAddr.class);
	
	/**
	 * Owning side of the one-to-one; this join column is what the mappedBy "parent" on
	 * MTargetObject refers to.
	 */
	@OneToOne
	@JoinColumn
	private MTargetObject parent;
	
	/**
	 * Each field's OID is a single arc equal to its column number under the class-level entry OID,
	 * running 1 through 9, so keep that numbering if fields are added or reordered.
	 */
	@SNMP(oid = "1", desc = "snmpTargetAddrName")
	private String AddrName;
	@SNMP(oid = "2", desc = "snmpTargetAddrTDomain")
	private String AddrTDomain;
	@SNMP(oid = "3", desc = "snmpTargetAddrTAddress")
	private String AddrTAddress;
	@SNMP(oid = "4", desc = "snmpTargetAddrTimeout")
	private Integer AddrTimeout;
	@SNMP(oid = "5", desc = "snmpTargetAddrRetryCount")
	private Integer AddrRetryCount;
	@SNMP(oid = "6", desc = "snmpTargetAddrTagList")
	private String AddrTagList;
	@SNMP(oid = "7", desc = "snmpTargetAddrParams")
	private String AddrParams;
	@SNMP(oid = "8", desc = "snmpTargetAddrStorageType")
	private Integer AddrStorageType;
	@SNMP(oid = "9", desc = "snmpTargetAddrRowStatus")
	private Integer AddrRowStatus;
	
	/**
	 * No-argument constructor, which JPA needs in order to instantiate loaded rows; it leaves
	 * parent null.
	 */
	public MTargetAddr(){
		
	}

	/**
	 * Setting parent here matters: a cascade from MTargetObject persists this row, but the foreign
	 * key comes only from this field, so a row saved with a null parent ends up unattached.
	 */
	public MTargetAddr(MTargetObject parent) {
		super();
		this.parent=parent;
	}

	public String getAddrName() {
		return AddrName;
	}

	public void setAddrName(String addrName) {
		AddrName = addrName;
	}

	public String getAddrTDomain() {
		return AddrTDomain;
	}

	public void setAddrTDomain(String addrTDomain) {
		AddrTDomain = addrTDomain;
	}

	public String getAddrTAddress() {
		return AddrTAddress;
	}

	public void setAddrTAddress(String addrTAddress) {
		AddrTAddress = addrTAddress;
	}

	public Integer getAddrTimeout() {
		return AddrTimeout;
	}

	public void setAddrTimeout(Integer addrTimeout) {
		AddrTimeout = addrTimeout;
	}

	public Integer getAddrRetryCount() {
		return AddrRetryCount;
	}

	public void setAddrRetryCount(Integer addrRetryCount) {
		AddrRetryCount = addrRetryCount;
	}

	public String getAddrTagList() {
		return AddrTagList;
	}

	public void setAddrTagList(String addrTagList) {
		AddrTagList = addrTagList;
	}

	public String getAddrParams() {
		return AddrParams;
	}

	public void setAddrParams(String addrParams) {
		AddrParams = addrParams;
	}

	public Integer getAddrStorageType() {
		return AddrStorageType;
	}

	public void setAddrStorageType(Integer addrStorageType) {
		AddrStorageType = addrStorageType;
	}

	public Integer getAddrRowStatus() {
		return AddrRowStatus;
	}

	public void setAddrRowStatus(Integer addrRowStatus) {
		AddrRowStatus = addrRowStatus;
	}

	@Override
	public MTargetObject getParent() {
		return parent;
	}

	public void setParent(MTargetObject parent) {
		this.parent = parent;
	}

	
}
