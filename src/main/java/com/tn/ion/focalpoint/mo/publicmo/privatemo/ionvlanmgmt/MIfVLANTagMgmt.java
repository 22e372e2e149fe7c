/*
 * Keeps one port's VLAN tagging settings as a persisted entity linked one-to-one to its IonMPort.
 * The class @SNMP names the entry OID, and the three Integer fields name columns 1 to 3. Like
 * MIfVLAN, it is pure state with accessors and no SNMP context override.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.4.2.1", oidType = 1, desc = "ionIfVLANTagMgmtEntry" )
/**
 * 
 * MIfVLANTagMgmt configures ports tagging settings. Represents the Port Vlan Tagging Mgmt Table - Proprietary MIB
 * parent: MPort
 *
 */
public class MIfVLANTagMgmt extends MObject {
	
	private static final Log log = LogFactory
			.getLog(MIfVLANTagMgmt.class);
	
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP(oid = "1", desc = "ionIfFrameTagMode" )
	private Integer FrameTagMode;
	
	/**
	 * The setter stores any Integer, null included; no check is made here.
	 */
	@SNMP(oid = "2", desc = "ionIfProviderEtherType" )
	private Integer ProviderEtherType;
	
	@SNMP(oid = "3", desc = "ionIfNetworkModeTagging" )
	private Integer NetworkModeTagging;
	
	
	public MIfVLANTagMgmt(){}
	
	public MIfVLANTagMgmt(IonMPort parent) {
		this.parent=parent;
	}
	
	@Override
	public IonMPort getParent() {
		return parent;
	}

	/**
	 * Replacing the parent only changes this reference; the previous port object is not updated
	 * here.
	 */
	public void setParent(IonMPort parent) {
		this.parent=parent;
	}
	public Integer getFrameTagMode() {
		return FrameTagMode;
	}

	public void setFrameTagMode(Integer frameTagMode) {
		FrameTagMode = frameTagMode;
	}

	public Integer getProviderEtherType() {
		return ProviderEtherType;
	}

	public void setProviderEtherType(Integer providerEtherType) {
		ProviderEtherType = providerEtherType;
	}

	public Integer getNetworkModeTagging() {
		return NetworkModeTagging;
	}

	public void setNetworkModeTagging(Integer networkModeTagging) {
		NetworkModeTagging = networkModeTagging;
	}
	
	
	
	
}
