/*
 * Persists one row of the SNMP RADIUS authentication server table for a card. A row holds the
 * server's index, its address type and address, the shared key, the client retry and timeout
 * values, and a row status. Unlike the iptable entities, it has no get-next marker and no setType
 * on any column. It also has no editable-field helper and no context override. Six constructors
 * accept different card types, but all of them store into one IonMMCard-typed parent.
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
@SNMP(desc = "radiusAuthServerEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.17.2.1", oidType = 1)
public class MRadiusAuthServer extends MObject {

	private static final Log log = LogFactory.getLog(MRadiusAuthServer.class);

	/**
	 * A card may own several server rows. Every constructor stores its argument here, so each
	 * accepted card type must be assignable to IonMMCard.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;
	
	/**
	 * Row index column, which has a getter but no setter in this class.
	 */
	@SNMP(desc = "radiusAuthServerIndex", oid = "1")
	private Integer radiusAuthServerIndex;

	/**
	 * The address type and the address are separate columns, with the address held as a String.
	 * Neither setter checks that the two agree.
	 */
	@SNMP(desc = "radiusAuthServerIPAddrType", oid = "2")
	private Integer radiusAuthServerIPAddrType;

	@SNMP(desc = "radiusAuthServerIPAddr", oid = "3")
	private String radiusAuthServerIPAddr;

	/**
	 * The key is held as an ordinary String property and passes through the same getter and setter
	 * pattern as every other column.
	 */
	@SNMP(desc = "radiusAuthServerGlobalKey", oid = "4")
	private String radiusAuthServerGlobalKey;

	/**
	 * Retries and timeouts are independent Integer columns and are stored exactly as given, with
	 * no range checks.
	 */
	@SNMP(desc = "radiusAuthClientRetries", oid = "5")
	private Integer radiusAuthClientRetries;

	@SNMP(desc = "radiusAuthClientTimeouts", oid = "6")
	private Integer radiusAuthClientTimeouts;
	
	@SNMP(desc = "radiusAuthServerStatus", oid = "7")
	private Integer radiusAuthServerStatus;	

	public MRadiusAuthServer() { /* Hibernate support. */
	}

	public MRadiusAuthServer(IonMMCard parent) {
		this.parent = parent;
	}

	public MRadiusAuthServer(IonMAgentCard parent) {
		this.parent = parent;
	}

	public MRadiusAuthServer(IonMCardFBRM parent) {
		this.parent = parent;
	}
	
	public MRadiusAuthServer(IonMCard323x parent) {
		this.parent = parent;
	}
	
	public MRadiusAuthServer(IonMCard3231 parent) {
		this.parent = parent;
	}
	
	public MRadiusAuthServer(IonMCard3221 parent) {
		this.parent = parent;
	}
	
	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getRadiusAuthServerIndex() {
		return radiusAuthServerIndex;
	}

	public Integer getRadiusAuthServerIPAddrType() {
		return radiusAuthServerIPAddrType;
	}

	public void setRadiusAuthServerIPAddrType(Integer radiusAuthServerIPAddrType) {
		this.radiusAuthServerIPAddrType = radiusAuthServerIPAddrType;
	}

	public String getRadiusAuthServerIPAddr() {
		return radiusAuthServerIPAddr;
	}

	public void setRadiusAuthServerIPAddr(String radiusAuthServerIPAddr) {
		this.radiusAuthServerIPAddr = radiusAuthServerIPAddr;
	}

	public String getRadiusAuthServerGlobalKey() {
		return radiusAuthServerGlobalKey;
	}

	public void setRadiusAuthServerGlobalKey(String radiusAuthServerGlobalKey) {
		this.radiusAuthServerGlobalKey = radiusAuthServerGlobalKey;
	}

	public Integer getRadiusAuthClientRetries() {
		return radiusAuthClientRetries;
	}

	public void setRadiusAuthClientRetries(Integer radiusAuthClientRetries) {
		this.radiusAuthClientRetries = radiusAuthClientRetries;
	}

	public Integer getRadiusAuthClientTimeouts() {
		return radiusAuthClientTimeouts;
	}

	public void setRadiusAuthClientTimeouts(Integer radiusAuthClientTimeouts) {
		this.radiusAuthClientTimeouts = radiusAuthClientTimeouts;
	}

	public Integer getRadiusAuthServerStatus() {
		return radiusAuthServerStatus;
	}

	public void setRadiusAuthServerStatus(Integer radiusAuthServerStatus) {
		this.radiusAuthServerStatus = radiusAuthServerStatus;
	}
}
