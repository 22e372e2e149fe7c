/*
 * Holds one reading of an SNMP agent's own protocol counters as a persistent entity linked
 * one-to-one to a PublicMO parent. Each value field carries an SNMP annotation that names the MIB
 * object and OID it is read from, so code reading those annotations can fill the field and the
 * persistence layer can store it. The parent is set through the second constructor or setParent,
 * and getParent returns it to callers working through MObject. Every other member is a plain
 * getter or setter with no checks or derived values.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Managed object holding the values of the MIB-2 snmp group read over SNMP.
 */
@Entity
public class MSnmp extends MObject {
	private static final Log log = LogFactory.getLog(MSnmp.class);
	
	/**
	 * This is the owning side of the one-to-one link. With default JoinColumn settings the foreign
	 * key to the parent is kept in this entity's table, and it stays null until a parent is
	 * supplied.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * Each annotated field below follows one pattern: desc is the MIB object name, oid is its
	 * identifier, and oidType is the same value on every field in this class. The boxed Long type
	 * lets a field hold null, which it does until its setter runs.
	 */
	@SNMP(desc="snmpInPkts", oid="1.3.6.1.2.1.11.1", oidType = 1) 
	private Long InPkts;
	@SNMP(desc="snmpOutPkts", oid="1.3.6.1.2.1.11.2", oidType = 1) 
	private Long OutPkts;
	@SNMP(desc="snmpInBadVersions", oid="1.3.6.1.2.1.11.3", oidType = 1) 
	private Long InBadVersions;
	@SNMP(desc="snmpInBadCommunityNames", oid="1.3.6.1.2.1.11.4", oidType = 1) 
	private Long InBadCommunityNames;
	@SNMP(desc="snmpInBadCommunityUses", oid="1.3.6.1.2.1.11.5", oidType = 1) 
	private Long InBadCommunityUses;
	@SNMP(desc="snmpInASNParseErrs", oid="1.3.6.1.2.1.11.6", oidType = 1) 
	private Long InASNParseErrs;
	
	@SNMP(desc="snmpInTooBigs", oid="1.3.6.1.2.1.11.8", oidType = 1) 
	private Long InTooBigs;
	@SNMP(desc="snmpInNoSuchNames", oid="1.3.6.1.2.1.11.9", oidType = 1) 
	private Long InNoSuchNames;
	@SNMP(desc="snmpInBadValues", oid="1.3.6.1.2.1.11.10", oidType = 1) 
	private Long InBadValues;
	@SNMP(desc="snmpInReadOnlys", oid="1.3.6.1.2.1.11.11", oidType = 1) 
	private Long InReadOnlys;
	@SNMP(desc="snmpInGenErrs", oid="1.3.6.1.2.1.11.12", oidType = 1) 
	private Long InGenErrs;
	@SNMP(desc="snmpInTotalReqVars", oid="1.3.6.1.2.1.11.13", oidType = 1) 
	private Long InTotalReqVars;
	@SNMP(desc="snmpInTotalSetVars", oid="1.3.6.1.2.1.11.14", oidType = 1) 
	private Long InTotalSetVars;
	@SNMP(desc="snmpInGetRequests", oid="1.3.6.1.2.1.11.15", oidType = 1) 
	private Long InGetRequests;
	@SNMP(desc="snmpInGetNexts", oid="1.3.6.1.2.1.11.16", oidType = 1) 
	private Long InGetNexts;
	@SNMP(desc="snmpInSetRequests", oid="1.3.6.1.2.1.11.17", oidType = 1) 
	private Long InSetRequests;
	/**
	 * The field is named InGetResponse while its desc reads snmpInGetResponses; the getter and
	 * setter follow the field name, giving getInGetResponse and setInGetResponse.
	 */
	@SNMP(desc="snmpInGetResponses", oid="1.3.6.1.2.1.11.18", oidType = 1) 
	private Long InGetResponse;
	@SNMP(desc="snmpInTraps", oid="1.3.6.1.2.1.11.19", oidType = 1) 
	private Long InTraps;
	
	/**
	 * These outbound counters pair by name with the inbound ones above, for example OutTooBigs
	 * with InTooBigs, and are stored the same way.
	 */
	@SNMP(desc="snmpOutTooBigs", oid="1.3.6.1.2.1.11.20", oidType = 1) 
	private Long OutTooBigs;
	@SNMP(desc="snmpOutNoSuchNames", oid="1.3.6.1.2.1.11.21", oidType = 1) 
	private Long OutNoSuchNames;
	@SNMP(desc="snmpOutBadValues", oid="1.3.6.1.2.1.11.22", oidType = 1) 
	private Long OutBadValues;
	@SNMP(desc="snmpOutGenErrs", oid="1.3.6.1.2.1.11.24", oidType = 1) 
	private Long OutGenErrs;
	@SNMP(desc="snmpOutGetRequests", oid="1.3.6.1.2.1.11.25", oidType = 1) 
	private Long OutGetRequests;
	@SNMP(desc="snmpOutGetNexts", oid="1.3.6.1.2.1.11.26", oidType = 1) 
	private Long OutGetNexts;
	@SNMP(desc="snmpOutSetRequests", oid="1.3.6.1.2.1.11.27", oidType = 1) 
	private Long OutSetRequests;
	@SNMP(desc="snmpOutGetResponses", oid="1.3.6.1.2.1.11.28", oidType = 1) 
	private Long OutGetResponses;
	@SNMP(desc="snmpOutTraps", oid="1.3.6.1.2.1.11.29", oidType = 1) 
	private Long OutTraps;
	/**
	 * This is the only field held as Integer instead of Long, so getEnableAuthenTraps and
	 * setEnableAuthenTraps take and return Integer.
	 */
	@SNMP(desc="snmpEnableAuthenTraps", oid="1.3.6.1.2.1.11.30", oidType = 1) 
	private Integer EnableAuthenTraps;
	
	@SNMP(desc="snmpSilentDrops", oid="1.3.6.1.2.1.11.31", oidType = 1) 
	private Long SilentDrops;
	@SNMP(desc="snmpProxyDrops", oid="1.3.6.1.2.1.11.32", oidType = 1) 
	private Long ProxyDrops;

	/**
	 * The persistence provider needs this no-argument constructor to build instances when loading
	 * rows; parent stays null until setParent is called.
	 */
	public MSnmp(){
		super();
	}
	/**
	 * Builds an instance already linked to its parent, so getParent returns it at once, while
	 * every counter is still null.
	 */
	public MSnmp(PublicMO parent){
		super();
		this.parent = parent;
	}

	/**
	 * Overrides the MObject accessor so generic code can move from this object to its PublicMO
	 * without knowing the concrete type.
	 */
	@Override
	public PublicMO getParent() {
		return parent;
	}
	/**
	 * On a managed instance, replacing the parent changes the foreign key written at the next
	 * flush.
	 */
	public void setParent(PublicMO parent) {
		this.parent = parent;
	}
	
	/**
	 * Each getter returns the field as stored and each setter assigns without range checks, so a
	 * null, negative or decreasing value passes through unchanged.
	 */
	public Long getInPkts() {
		return InPkts;
	}
	public void setInPkts(Long inPkts) {
		InPkts = inPkts;
	}
	public Long getOutPkts() {
		return OutPkts;
	}
	public void setOutPkts(Long outPkts) {
		OutPkts = outPkts;
	}
	public Long getInBadVersions() {
		return InBadVersions;
	}
	public void setInBadVersions(Long inBadVersions) {
		InBadVersions = inBadVersions;
	}
	public Long getInBadCommunityNames() {
		return InBadCommunityNames;
	}
	public void setInBadCommunityNames(Long inBadCommunityNames) {
		InBadCommunityNames = inBadCommunityNames;
	}
	public Long getInBadCommunityUses() {
		return InBadCommunityUses;
	}
	public void setInBadCommunityUses(Long inBadCommunityUses) {
		InBadCommunityUses = inBadCommunityUses;
	}
	public Long getInASNParseErrs() {
		return InASNParseErrs;
	}
	public void setInASNParseErrs(Long inASNParseErrs) {
		InASNParseErrs = inASNParseErrs;
	}
	public Long getInTooBigs() {
		return InTooBigs;
	}
	public void setInTooBigs(Long inTooBigs) {
		InTooBigs = inTooBigs;
	}
	public Long getInNoSuchNames() {
		return InNoSuchNames;
	}
	public void setInNoSuchNames(Long inNoSuchNames) {
		InNoSuchNames = inNoSuchNames;
	}
	public Long getInBadValues() {
		return InBadValues;
	}
	public void setInBadValues(Long inBadValues) {
		InBadValues = inBadValues;
	}
	public Long getInReadOnlys() {
		return InReadOnlys;
	}
	public void setInReadOnlys(Long inReadOnlys) {
		InReadOnlys = inReadOnlys;
	}
	public Long getInGenErrs() {
		return InGenErrs;
	}
	public void setInGenErrs(Long inGenErrs) {
		InGenErrs = inGenErrs;
	}
	public Long getInTotalReqVars() {
		return InTotalReqVars;
	}
	public void setInTotalReqVars(Long inTotalReqVars) {
		InTotalReqVars = inTotalReqVars;
	}
	public Long getInTotalSetVars() {
		return InTotalSetVars;
	}
	public void setInTotalSetVars(Long inTotalSetVars) {
		InTotalSetVars = inTotalSetVars;
	}
	public Long getInGetRequests() {
		return InGetRequests;
	}
	public void setInGetRequests(Long inGetRequests) {
		InGetRequests = inGetRequests;
	}
	public Long getInGetNexts() {
		return InGetNexts;
	}
	public void setInGetNexts(Long inGetNexts) {
		InGetNexts = inGetNexts;
	}
	public Long getInSetRequests() {
		return InSetRequests;
	}
	public void setInSetRequests(Long inSetRequests) {
		InSetRequests = inSetRequests;
	}
	public Long getInGetResponse() {
		return InGetResponse;
	}
	public void setInGetResponse(Long inGetResponse) {
		InGetResponse = inGetResponse;
	}
	public Long getInTraps() {
		return InTraps;
	}
	public void setInTraps(Long inTraps) {
		InTraps = inTraps;
	}
	public Long getOutTooBigs() {
		return OutTooBigs;
	}
	public void setOutTooBigs(Long outTooBigs) {
		OutTooBigs = outTooBigs;
	}
	public Long getOutNoSuchNames() {
		return OutNoSuchNames;
	}
	public void setOutNoSuchNames(Long outNoSuchNames) {
		OutNoSuchNames = outNoSuchNames;
	}
	public Long getOutBadValues() {
		return OutBadValues;
	}
	public void setOutBadValues(Long outBadValues) {
		OutBadValues = outBadValues;
	}
	public Long getOutGenErrs() {
		return OutGenErrs;
	}
	public void setOutGenErrs(Long outGenErrs) {
		OutGenErrs = outGenErrs;
	}
	public Long getOutGetRequests() {
		return OutGetRequests;
	}
	public void setOutGetRequests(Long outGetRequests) {
		OutGetRequests = outGetRequests;
	}
	public Long getOutGetNexts() {
		return OutGetNexts;
	}
	public void setOutGetNexts(Long outGetNexts) {
		OutGetNexts = outGetNexts;
	}
	public Long getOutSetRequests() {
		return OutSetRequests;
	}
	public void setOutSetRequests(Long outSetRequests) {
		OutSetRequests = outSetRequests;
	}
	public Long getOutGetResponses() {
		return OutGetResponses;
	}
	public void setOutGetResponses(Long outGetResponses) {
		OutGetResponses = outGetResponses;
	}
	public Long getOutTraps() {
		return OutTraps;
	}
	public void setOutTraps(Long outTraps) {
		OutTraps = outTraps;
	}
	public Integer getEnableAuthenTraps() {
		return EnableAuthenTraps;
	}
	public void setEnableAuthenTraps(Integer enableAuthenTraps) {
		EnableAuthenTraps = enableAuthenTraps;
	}
	public Long getSilentDrops() {
		return SilentDrops;
	}
	public void setSilentDrops(Long silentDrops) {
		SilentDrops = silentDrops;
	}
	/**
	 * Like the other pairs, this one keeps no history: each set overwrites the previous reading.
	 */
	public Long getProxyDrops() {
		return ProxyDrops;
	}
	public void setProxyDrops(Long proxyDrops) {
		ProxyDrops = proxyDrops;
	}
	
	
}
