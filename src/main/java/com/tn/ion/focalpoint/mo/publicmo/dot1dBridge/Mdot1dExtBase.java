/*
 * Models the extended bridge base group as a JPA entity under an MpBridgeMIBObjects parent. Device
 * capabilities, enabled traffic classes and GMRP status are columns 1 to 3 under the class OID
 * 1.3.6.1.2.1.17.6.1.1. It also owns an Mdot1dPortCapabilitiesEntry child, which points back
 * through its own parent field. Traffic classes and GMRP status have setters; device capabilities
 * is read-only.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.6.1.1", oidType = 1, desc = "dot1dExtBase")
public class Mdot1dExtBase extends MObject {

	private static final Log log = LogFactory.getLog(Mdot1dExtBase.class);

	@OneToOne
	@JoinColumn
	private MpBridgeMIBObjects parent;
	
	@SNMP(oid = "1", desc = "dot1dDeviceCapabilities")
	private Integer DeviceCapabilities;
	
	@SNMP(oid = "2", desc = "dot1dTrafficClassesEnabled")
	private Integer TrafficClassesEnabled;
	
	@SNMP(oid = "3", desc = "dot1dGmrpStatus")
	private Integer GmrpStatus;
	
	/**
	 * This is the inverse side: the foreign key lives in Mdot1dPortCapabilitiesEntry.parent.
	 * Cascading ALL means persisting, merging or removing this object does the same to that child.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private Mdot1dPortCapabilitiesEntry portCapabilitiesTable;

	
	public Mdot1dExtBase() {
		super();
	}
	
	/**
	 * Sets the owning link to the parent group; the no-argument constructor leaves it null.
	 */
	public Mdot1dExtBase(MpBridgeMIBObjects mpBridgeMIBObjects) {
		super();
		this.parent = mpBridgeMIBObjects;
	}

	@Override
	public MpBridgeMIBObjects getParent() {
		return parent;
	}

	public void setParent(MpBridgeMIBObjects parent) {
		this.parent = parent;
	}

	public Integer getDeviceCapabilities() {
		return DeviceCapabilities;
	}

	public Integer getTrafficClassesEnabled() {
		return TrafficClassesEnabled;
	}

	public void setTrafficClassesEnabled(Integer trafficClassesEnabled) {
		TrafficClassesEnabled = trafficClassesEnabled;
	}

	public Integer getGmrpStatus() {
		return GmrpStatus;
	}

	public void setGmrpStatus(Integer gmrpStatus) {
		GmrpStatus = gmrpStatus;
	}

}
