/*
 * Maps one row of the TCP listener table to a JPA entity holding the local address type, address
 * and port and the listening process, with column OIDs 1 to 4 under the entry OID on the class. It
 * also holds the owning side of a one-to-one link to MTCP.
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
// 1 Sequence
@SNMP(oid = "1.3.6.1.2.1.6.20.1",oidType=1, desc = "tcpListenerEntry")
public class MTCPListener extends MObject {
	
	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTCPListener.class);
	
	/**
	 * MTCP's tcpListener is mappedBy this field, so the link is stored and changed only through
	 * it; set it before saving.
	 */
	@OneToOne
	@JoinColumn
	private MTCP parent;
	
	@SNMP(oid = "1", desc = "tcpListenerLocalAddressType")
	private Integer LocalAddressType;
	@SNMP(oid = "2", desc = "tcpListenerLocalAddress")
	private String LocalAddress;
	/**
	 * Long holds the port, 0 to 65535, and the process identifier, an unsigned 32-bit value up to
	 * 4294967295 that would overflow Integer.
	 */
	@SNMP(oid = "3", desc = "tcpListenerLocalPort")
	private Long LocalPort;
	@SNMP(oid = "4", desc = "tcpListenerProcess")
	private Long Process;

	
	public MTCPListener() {
		super();
	}

	public MTCPListener(MTCP parent) {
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

	public Long getProcess() {
		return Process;
	}

	public void setProcess(Long process) {
		Process = process;
	}

	
}
