/*
 * Holds four sensor-extension columns for one port: relay installed, relay enabled, module type
 * and operating mode. It is a persisted entity linked one-to-one to its IonMPort, with column OIDs
 * given as suffixes of the class entry OID.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.6.1.1.1.1", oidType = 1, desc="ionEntSensorExtEntry")
public class MionEntSensorExtEntry extends MObject {
	/**
	 * One-to-one, so each port has at most one such entry.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
    @SNMP(oid = "1", desc="ionEntSensorExtRelayInstalled")
	private Integer RelayInstalled;
	
    @SNMP(oid = "2", desc="ionEntSensorExtRelayEnabled")
	private Integer RelayEnabled;
	
    @SNMP(oid = "3", desc="ionEntSensorExtModuleType")
	private Integer ModuleType;
	
    @SNMP(oid = "4", desc="ionEntSensorExtOperMode")
	private Integer OperMode;

	
	public MionEntSensorExtEntry() {
	}

	public MionEntSensorExtEntry(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getRelayInstalled() {
		return RelayInstalled;
	}

	/**
	 * RelayEnabled is the only one of the four columns with a setter; the others are exposed
	 * through getters alone.
	 */
	public Integer getRelayEnabled() {
		return RelayEnabled;
	}

	public void setRelayEnabled(Integer relayEnabled) {
		RelayEnabled = relayEnabled;
	}

	public Integer getModuleType() {
		return ModuleType;
	}

	public Integer getOperMode() {
		return OperMode;
	}
}
