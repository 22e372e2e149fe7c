/*
 * Persistent row of the SNMP community table, with each column mapped through an @SNMP annotation
 * whose desc names it, from snmpCommunityIndex to snmpCommunityStatus. Each row belongs to one
 * MCommunityObject through its own join column. That object maps back with mappedBy, so the link
 * is stored only when setParent has been called on this side. The accessors are plain field reads
 * and writes with no checks.
 */
package com.tn.ion.focalpoint.mo.publicmo.community;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.6.3.18.1.1.1", oidType=1, desc="snmpCommunityEntry")
public class MCommunity extends MObject {
	private static final Log log = LogFactory.getLog(MCommunity.class);
	
	/**
	 * Owning side of the one-to-one: the foreign key sits in this entity's table, and
	 * MCommunityObject.community is filled from it.
	 */
	@OneToOne
	@JoinColumn
	private MCommunityObject parent;
	
	@SNMP(oid = "1", desc="snmpCommunityIndex")
	private String Index;
	
	@SNMP(oid = "2", desc="snmpCommunityName")
	private String Name;	
	
	@SNMP(oid = "3", desc="snmpCommunitySecurityName")
	private String SecurityName;

	@SNMP(oid = "4", desc="snmpCommunityContextEngineID")
	private String ContextEngineID;
		
	@SNMP(oid = "5", desc="snmpCommunityContextName")
	private String ContextName;		
	
	@SNMP(oid = "6", desc="snmpCommunityTransportTag")
	private String TransportTag;	
	
	/**
	 * Boxed Integer, so a column that was never read stays null instead of defaulting to 0; the
	 * same holds for Status.
	 */
	@SNMP(oid = "7", desc="snmpCommunityStorageType")
	private Integer StorageType;	
	
	@SNMP(oid = "8", desc="snmpCommunityStatus")
	private Integer Status;		
	
	public MCommunity() {
		super();
	}

	public String getIndex() {
		return Index;
	}

	public void setIndex(String index) {
		Index = index;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getSecurityName() {
		return SecurityName;
	}

	public void setSecurityName(String securityName) {
		SecurityName = securityName;
	}

	public String getContextEngineID() {
		return ContextEngineID;
	}

	public void setContextEngineID(String contextEngineID) {
		ContextEngineID = contextEngineID;
	}

	public String getContextName() {
		return ContextName;
	}

	public void setContextName(String contextName) {
		ContextName = contextName;
	}

	public String getTransportTag() {
		return TransportTag;
	}

	public void setTransportTag(String transportTag) {
		TransportTag = transportTag;
	}

	public Integer getStorageType() {
		return StorageType;
	}

	public void setStorageType(Integer storageType) {
		StorageType = storageType;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer status) {
		Status = status;
	}

	/**
	 * The covariant return type gives callers the typed MCommunityObject without a cast.
	 */
	@Override
	public MCommunityObject getParent() {
		return parent;
	}

	public void setParent(MCommunityObject parent) {
		this.parent = parent;
	}
}
