/*
 * Represents one static forwarding table row as a JPA entity tied one-to-one to a PublicMO. It
 * stores the address, receive port, allowed-to-go-to value and status as columns 1 to 4 under
 * entry OID 1.3.6.1.2.1.17.5.1.1. Every value has both a getter and a setter.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.5.1.1", oidType = 1, desc = "dot1dStaticEntry")
public class Mdot1dStaticEntry extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dStaticEntry.class);

	@OneToOne
	@JoinColumn
	private PublicMO parent;

	/**
	 * Address and allowed-to-go-to are Strings, while receive port and status are Integers. All
	 * are boxed, so an unset column reads as null rather than zero.
	 */
	@SNMP(oid = "1", desc = "dot1dStaticAddress")
	private String StaticAddress;
	@SNMP(oid = "2", desc = "dot1dStaticReceivePort")
	private Integer StaticReceivePort;
	@SNMP(oid = "3", desc = "dot1dStaticAllowedToGoTo")
	private String StaticAllowedToGoTo;
	@SNMP(oid = "4", desc = "dot1dStaticStatus")
	private Integer StaticStatus;

	
	public Mdot1dStaticEntry() {
		super();
	}
	
	public Mdot1dStaticEntry(PublicMO parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Returns the parent as a PublicMO, the same parent type Mdot1dBridge uses, rather than an
	 * intermediate MIB group class.
	 */
	@Override
	public PublicMO getParent() {
		return parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	public String getStaticAddress() {
		return StaticAddress;
	}

	/**
	 * Setters here assign directly with no format or null check, so any string, including null, is
	 * stored as given.
	 */
	public void setStaticAddress(String staticAddress) {
		StaticAddress = staticAddress;
	}

	public Integer getStaticReceivePort() {
		return StaticReceivePort;
	}

	public void setStaticReceivePort(Integer staticReceivePort) {
		StaticReceivePort = staticReceivePort;
	}

	public String getStaticAllowedToGoTo() {
		return StaticAllowedToGoTo;
	}

	public void setStaticAllowedToGoTo(String staticAllowedToGoTo) {
		StaticAllowedToGoTo = staticAllowedToGoTo;
	}

	public Integer getStaticStatus() {
		return StaticStatus;
	}

	public void setStaticStatus(Integer staticStatus) {
		StaticStatus = staticStatus;
	}

}
