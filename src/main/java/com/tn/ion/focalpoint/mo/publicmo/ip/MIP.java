/*
 * Keeps the IP-group values of one PublicMO as a JPA entity, with every scalar field tagged by
 * @SNMP with its MIB-II object identifier under 1.3.6.1.2.1.4 and its object name. The MIP row
 * holds the join column to its PublicMO. The MIPAddr and MIPNetToMedia children each hold the join
 * column back to their MIP, as mappedBy="parent" declares, and cascade ALL carries persist, merge
 * and remove from an MIP to those two children. Every accessor stores or returns its value
 * unchanged and runs no checks, so any value may be null.
 */
package com.tn.ion.focalpoint.mo.publicmo.ip;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * IP managed object
 * 
 * 
 */
@Entity
public class MIP extends MObject {
	private static final Log log = LogFactory.getLog(MIP.class);
	
	/*
	 * parent object
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * ipForwarding
	 */
	@SNMP(oid="1.3.6.1.2.1.4.1", oidType=1, desc="ipForwarding")
	private Integer Forwarding;
	
	/**
	 * ipDefaultTTL
	 */
	@SNMP(oid="1.3.6.1.2.1.4.2", oidType=1, desc="ipDefaultTTL")
	private Integer DefaultTTL;
	
	/**
	 * ipInReceives
	 */
	@SNMP(oid="1.3.6.1.2.1.4.3", oidType=1, desc="ipInReceives")
	private Long InReceives;
	
	/**
	 * ipInHdrErrors
	 */
	@SNMP(oid="1.3.6.1.2.1.4.4", oidType=1, desc="ipInHdrErrors")
	private Long InHdrErrors;
	
	/**
	 * ipInAddrErrors
	 */
	@SNMP(oid="1.3.6.1.2.1.4.5", oidType=1, desc="ipInAddrErrors")
	private Long InAddrErrors;
	
	/**
	 * ipForwDatagrams
	 */
	@SNMP(oid="1.3.6.1.2.1.4.6", oidType=1, desc="ipForwDatagrams")
	private Long ForwDatagrams;
	
	/**
	 * ipInUnknownProtos
	 */
	@SNMP(oid="1.3.6.1.2.1.4.7", oidType=1, desc="ipInUnknownProtos")
	private Long InUnknownProtos;
	
	/**
	 * ipInDiscards
	 */
	@SNMP(oid="1.3.6.1.2.1.4.8", oidType=1, desc="ipInDiscards")
	private Long InDiscards;
	
	/**
	 * ipInDelivers
	 */
	@SNMP(oid="1.3.6.1.2.1.4.9", oidType=1, desc="ipInDelivers")
	private Long InDelivers;
	
	/**
	 * ipOutRequests
	 */
	@SNMP(oid="1.3.6.1.2.1.4.10", oidType=1, desc="ipOutRequests")
	private Long OutRequests;
	
	/**
	 * ipOutDiscards
	 */
	@SNMP(oid="1.3.6.1.2.1.4.11", oidType=1, desc="ipOutDiscards")
	private Long OutDiscards;
	
	/**
	 * ipOutNoRoutes
	 */
	@SNMP(oid="1.3.6.1.2.1.4.12", oidType=1, desc="ipOutNoRoutes")
	private Long OutNoRoutes;
	
	/**
	 * ipReasmTimeout
	 */
	@SNMP(oid="1.3.6.1.2.1.4.13", oidType=1, desc="ipReasmTimeout")
	private Integer ReasmTimeout;
	
	/**
	 * ipReasmReqds
	 */
	@SNMP(oid="1.3.6.1.2.1.4.14", oidType=1, desc="ipReasmReqds")
	private Long ReasmReqds;
	
	/**
	 * ipReasmOKs
	 */
	@SNMP(oid="1.3.6.1.2.1.4.15", oidType=1, desc="ipReasmOKs")
	private Long ReasmOKs;
	
	/**
	 * ipReasmFails
	 */
	@SNMP(oid="1.3.6.1.2.1.4.16", oidType=1, desc="ipReasmFails")
	private Long ReasmFails;
	
	/**
	 * ipFragOKs
	 */
	@SNMP(oid="1.3.6.1.2.1.4.17", oidType=1, desc="ipFragOKs")
	private Long FragOKs;
	
	/**
	 * ipFragFails
	 */
	@SNMP(oid="1.3.6.1.2.1.4.18", oidType=1, desc="ipFragFails")
	private Long FragFails;
	
	/**
	 * ipFragCreates
	 */
	@SNMP(oid="1.3.6.1.2.1.4.19", oidType=1, desc="ipFragCreates")
	private Long FragCreates;
	
	/**
	 * ipAddr managed Object
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	@AutoDiscover
	private MIPAddr ipAddr;
	
	/**
	 * ipNetToMedia managed Object
	 */
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
	@AutoDiscover
	private MIPNetToMedia ipNetToMedia;

	/**
	 * No-argument constructor, which JPA needs in order to create the entity when loading it; the
	 * parent, every SNMP value and both children stay null.
	 */
	public MIP() {
		super();
	}
	
	/**
	 * Links the new MIP to its PublicMO and nothing else: every value stays null until its setter
	 * runs, and neither MIPAddr nor MIPNetToMedia is created here.
	 */
	public MIP(PublicMO parent) {
		this.parent = parent;
	}

	
	/**
	 * Returns the PublicMO that this MIP's join column points to, or null if the no-argument
	 * constructor was used and setParent was never called.
	 */
	@Override
	public PublicMO getParent() {
		return parent;
	}

	/**
	 * Changes only this side of the link, the PublicMO object itself is not touched.
	 */
	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	/**
	 * Forwarding, DefaultTTL and ReasmTimeout are kept as Integer, while the counters such as
	 * InReceives use Long.
	 */
	public Integer getForwarding() {
		return Forwarding;
	}

	/**
	 * Stores the value as given, and passing null clears it.
	 */
	public void setForwarding(Integer forwarding) {
		Forwarding = forwarding;
	}

	public Integer getDefaultTTL() {
		return DefaultTTL;
	}

	public void setDefaultTTL(Integer defaultTTL) {
		DefaultTTL = defaultTTL;
	}

	/**
	 * The ip counters are unsigned 32-bit values that can reach 4294967295, beyond Integer's limit
	 * of 2147483647, so they are kept as Long to hold the full range.
	 */
	public Long getInReceives() {
		return InReceives;
	}

	public void setInReceives(Long inReceives) {
		InReceives = inReceives;
	}

	public Long getInHdrErrors() {
		return InHdrErrors;
	}

	public void setInHdrErrors(Long inHdrErrors) {
		InHdrErrors = inHdrErrors;
	}

	public Long getInAddrErrors() {
		return InAddrErrors;
	}

	public void setInAddrErrors(Long inAddrErrors) {
		InAddrErrors = inAddrErrors;
	}

	public Long getForwDatagrams() {
		return ForwDatagrams;
	}

	public void setForwDatagrams(Long forwDatagrams) {
		ForwDatagrams = forwDatagrams;
	}

	public Long getInUnknownProtos() {
		return InUnknownProtos;
	}

	public void setInUnknownProtos(Long inUnknownProtos) {
		InUnknownProtos = inUnknownProtos;
	}
	
	public Long getInDiscards() {
		return InDiscards;
	}

	public void setInDiscards(Long inDiscards) {
		InDiscards = inDiscards;
	}

	public Long getInDelivers() {
		return InDelivers;
	}

	public void setInDelivers(Long inDelivers) {
		InDelivers = inDelivers;
	}

	public Long getOutRequests() {
		return OutRequests;
	}

	public void setOutRequests(Long outRequests) {
		OutRequests = outRequests;
	}

	public Long getOutDiscards() {
		return OutDiscards;
	}

	public void setOutDiscards(Long outDiscards) {
		OutDiscards = outDiscards;
	}

	public Long getOutNoRoutes() {
		return OutNoRoutes;
	}

	public void setOutNoRoutes(Long outNoRoutes) {
		OutNoRoutes = outNoRoutes;
	}

	/**
	 * One of the three Integer-typed values, like Forwarding and DefaultTTL.
	 */
	public Integer getReasmTimeout() {
		return ReasmTimeout;
	}

	public void setReasmTimeout(Integer reasmTimeout) {
		ReasmTimeout = reasmTimeout;
	}

	public Long getReasmReqds() {
		return ReasmReqds;
	}

	public void setReasmReqds(Long reasmReqds) {
		ReasmReqds = reasmReqds;
	}

	public Long getReasmOKs() {
		return ReasmOKs;
	}

	public void setReasmOKs(Long reasmOKs) {
		ReasmOKs = reasmOKs;
	}

	public Long getReasmFails() {
		return ReasmFails;
	}

	public void setReasmFails(Long reasmFails) {
		ReasmFails = reasmFails;
	}

	public Long getFragOKs() {
		return FragOKs;
	}

	public void setFragOKs(Long fragOKs) {
		FragOKs = fragOKs;
	}

	public Long getFragFails() {
		return FragFails;
	}

	public void setFragFails(Long fragFails) {
		FragFails = fragFails;
	}

	public Long getFragCreates() {
		return FragCreates;
	}

	/**
	 * Like every setter here it assigns without a range check, so a negative or out-of-range count
	 * is stored as given.
	 */
	public void setFragCreates(Long fragCreates) {
		FragCreates = fragCreates;
	}

}
