/*
 * Maps one row of an SNMP SNTP-server table to a persisted entity owned by a management card. The
 * class-level @SNMP annotation gives the table entry OID, and each field's annotation gives its
 * column number under that entry, so index, address type, address and status are columns 1 to 4.
 * Many rows may point at the same card through the parent join column, which the constructors fill
 * and getParent returns.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.11.2.1", oidType = 1, desc = "sntpServerEntry")
public class MSntpServer extends MObject {
	private static final Log log = LogFactory.getLog(MSntpServer.class);

	/**
	 * Many-to-one: a card can own several SNTP server rows, and each row keeps a join column to
	 * it.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;
	
	@SNMP(oid = "1", desc = "sntpServerIndex")
	private Integer sntpServerIndex;
	
	@SNMP(oid = "2", desc = "sntpServerIPAddrType")
	private Integer sntpServerIPAddrType;
	
	/**
	 * Held as text, unlike the integer columns; this is the only field here that sets valueType
	 * (to 2).
	 */
	@SNMP(oid = "3", desc = "sntpServerIPAddr", valueType = 2)
	private String sntpServerIPAddr;
	
	@SNMP(oid = "4", desc = "sntpServerStatus")
	private Integer sntpServerStatus;
	
	public MSntpServer() {
		super();
	}
	
	/**
	 * Each overload stores the given card as parent. Every accepted card type is assignable to
	 * IonMMCard, so the overloads differ only in the argument's static type.
	 */
	public MSntpServer(IonMMCard parent) {
		super();
		this.parent = parent;
	}	
	
	public MSntpServer(IonMAgentCard parent) {
		super();
		this.parent = parent;
	}	
	
	public MSntpServer(IonMCardFBRM parent) {
		super();
		this.parent = parent;
	}
	
	public MSntpServer(IonMCard323x parent) {
		super();
		this.parent = parent;
	}

	public MSntpServer(IonMCard3231 parent) {
		super();
		this.parent = parent;
	}
	public MSntpServer(IonMCard3221 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getSntpServerIndex() {
		return sntpServerIndex;
	}

	public void setSntpServerIndex(Integer sntpServerIndex) {
		this.sntpServerIndex = sntpServerIndex;
	}

	public Integer getSntpServerIPAddrType() {
		return sntpServerIPAddrType;
	}

	public void setSntpServerIPAddrType(Integer sntpServerIPAddrType) {
		this.sntpServerIPAddrType = sntpServerIPAddrType;
	}

	public String getSntpServerIPAddr() {
		return sntpServerIPAddr;
	}

	public void setSntpServerIPAddr(String sntpServerIPAddr) {
		this.sntpServerIPAddr = sntpServerIPAddr;
	}

	public Integer getSntpServerStatus() {
		return sntpServerStatus;
	}

	public void setSntpServerStatus(Integer sntpServerStatus) {
		this.sntpServerStatus = sntpServerStatus;
	}
}
