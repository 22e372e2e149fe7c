/*
 * Persistent entity for one DNS server row of a card: its index, address type, address and status.
 * Unlike the neighbouring per-card entities, the parent link is many-to-one, so one card can own
 * several of these rows, told apart by Index. The six constructors accept different card classes
 * and store the argument in the one IonMMCard field, so each of those classes is an IonMMCard
 * subtype. No field carries setType or valueType, so IPAddr lacks the valueType = 2 tag that the
 * management address fields have.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.10.2.1", oidType = 1, desc = "dnsServerEntry")
public class MDnsServer extends MObject {
	private static final Log log = LogFactory.getLog(MDnsServer.class);

	/**
	 * Many-to-one, so the same card may appear in the join column of several rows.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(oid = "1", desc = "dnsServerIndex")
	private Integer Index;
	@SNMP(oid = "2", desc = "dnsServerIPAddrType")
	private Integer IPAddrType;
	@SNMP(oid = "3", desc = "dnsServerIPAddr")
	private String IPAddr;
	@SNMP(oid = "4", desc = "dnsServerStatus")
	private Integer Status;

	public MDnsServer() {
	}

	public MDnsServer(IonMMCard parent) {
		this.parent = parent;
	}

	public MDnsServer(IonMAgentCard parent) {
		this.parent = parent;
	}

	public MDnsServer(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public MDnsServer(IonMCard323x parent) {
		this.parent = parent;
	}

	public MDnsServer(IonMCard3231 parent) {
		this.parent = parent;
	}

	public MDnsServer(IonMCard3221 parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getIndex() {
		return Index;
	}

	public void setIndex(Integer index) {
		Index = index;
	}

	public Integer getIPAddrType() {
		return IPAddrType;
	}

	public void setIPAddrType(Integer addrType) {
		IPAddrType = addrType;
	}

	public String getIPAddr() {
		return IPAddr;
	}

	public void setIPAddr(String addr) {
		IPAddr = addr;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer status) {
		Status = status;
	}
}
