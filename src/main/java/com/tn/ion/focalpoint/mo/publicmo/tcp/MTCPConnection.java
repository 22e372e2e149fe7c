/*
 * Maps one row of the TCP connection table to a JPA entity holding the local and remote address
 * type, address and port, the connection state and the owning process. Each field is tagged with
 * its column OID under the entry OID on the class. Its parent field owns the one-to-one link to
 * MTCP, which MTCP's tcpConnection reaches through mappedBy.
 */
package com.tn.ion.focalpoint.mo.publicmo.tcp;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
// 1Sequence
@SNMP(oid = "1.3.6.1.2.1.6.19.1",oidType=1, desc = "tcpConnectionEntry")
public class MTCPConnection extends MObject {
	
	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTCPConnection.class);
	
	/**
	 * The foreign key to MTCP sits in this table, so this field must be set, by the constructor or
	 * setParent, before the row is saved for MTCP's cascade to leave it attached.
	 */
	@OneToOne
	@JoinColumn
	private MTCP parent;
	
	@SNMP(oid = "1", desc = "tcpConnectionLocalAddressType")
	private Integer LocalAddressType;
	@SNMP(oid = "2", desc = "tcpConnectionLocalAddress")
	private String LocalAddress;
	/**
	 * Ports are stored as Long, which holds the 0 to 65535 range easily and also covers the
	 * unsigned 32-bit process identifier below, up to 4294967295.
	 */
	@SNMP(oid = "3", desc = "tcpConnectionLocalPort")
	private Long LocalPort;
	@SNMP(oid = "4", desc = "tcpConnectionRemAddressType")
	private Integer RemAddressType;
	@SNMP(oid = "5", desc = "tcpConnectionRemAddress")
	private String RemAddress;
	@SNMP(oid = "6", desc = "tcpConnectionRemPort")
	private Long RemPort;
	@SNMP(oid = "7", desc = "tcpConnectionState")
	private Integer State;
	@SNMP(oid = "8", desc = "tcpConnectionProcess")
	private Long Process;
	
	
	/**
	 * No-argument constructor for JPA; parent stays null.
	 */
	public MTCPConnection() {
		super();
	}

	public MTCPConnection(MTCP parent) {
		super();
		this.parent=parent;
	}

	@Override
	public MTCP getParent() {
		return parent;
	}


	public void setParent(MTCP parent) {
		this.parent = parent;
	}

	public Integer getLocalAddressType() {
		return LocalAddressType;
	}

	public void setLocalAddressType(Integer localAddressType) {
		LocalAddressType = localAddressType;
	}

	public String getLocalAddress() {
		return LocalAddress;
	}

	public void setLocalAddress(String localAddress) {
		LocalAddress = localAddress;
	}

	public Long getLocalPort() {
		return LocalPort;
	}

	public void setLocalPort(Long localPort) {
		LocalPort = localPort;
	}

	public Integer getRemAddressType() {
		return RemAddressType;
	}

	public void setRemAddressType(Integer remAddressType) {
		RemAddressType = remAddressType;
	}

	public String getRemAddress() {
		return RemAddress;
	}

	public void setRemAddress(String remAddress) {
		RemAddress = remAddress;
	}

	public Long getRemPort() {
		return RemPort;
	}

	public void setRemPort(Long remPort) {
		RemPort = remPort;
	}

	public Integer getState() {
		return State;
	}

	public void setState(Integer state) {
		State = state;
	}

	public Long getProcess() {
		return Process;
	}

	public void setProcess(Long process) {
		Process = process;
	}


}
