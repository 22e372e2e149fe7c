/*
 * Holds one port's VLAN settings as a persisted entity, linked one-to-one to its IonMPort. The
 * class @SNMP gives the entry OID, and the five Integer fields map to columns 1 to 5 by their
 * suffixes. It adds no SNMP context of its own, and its setters store values with no range or
 * consistency check.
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
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.4.1.1", oidType = 1, desc = "ionIfVLANEntry" )
/**
 * 
 *MIfVLAN represents the Port Vlan Configuration Table - Proprietary MIB
 *parent: MPort 
 *
 */
public class MIfVLAN extends MObject{
	
	private static final Log log = LogFactory
		.getLog(MIfVLAN.class);

	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	
	/**
	 * Kept as the number read and not as a flag or enum, so its meaning lies with the MIB and not
	 * with this class.
	 */
	@SNMP(oid = "1", desc = "ionIfDot1qState")
	private Integer Dot1qState;
	
	@SNMP(oid = "2", desc = "ionIfDiscardTagged")
	private Integer DiscardTagged;
	
	@SNMP(oid = "3", desc = "ionIfDiscardUntagged")
	private Integer DiscardUntagged;
	
	/**
	 * Stored apart from ForceDefaultVlanId; nothing here ties the two together or checks the VLAN
	 * ID range.
	 */
	@SNMP(oid = "4", desc = "ionIfDefaultVlanId")
	private Integer DefaultVlanId;
	
	@SNMP(oid = "5", desc = "ionIfForceDefaultVlanId")
	private Integer ForceDefaultVlanId;

	
	public MIfVLAN(){}
	
	public MIfVLAN(IonMPort parent) {
		this.parent=parent;
	}
	
	

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getDot1qState() {
		return Dot1qState;
	}

	public void setDot1qState(Integer dot1qState) {
		Dot1qState = dot1qState;
	}

	public Integer getDiscardTagged() {
		return DiscardTagged;
	}

	public void setDiscardTagged(Integer discardTagged) {
		DiscardTagged = discardTagged;
	}

	public Integer getDiscardUntagged() {
		return DiscardUntagged;
	}

	public void setDiscardUntagged(Integer discardUntagged) {
		DiscardUntagged = discardUntagged;
	}

	public Integer getDefaultVlanId() {
		return DefaultVlanId;
	}

	public void setDefaultVlanId(Integer defaultVlanId) {
		DefaultVlanId = defaultVlanId;
	}

	public Integer getForceDefaultVlanId() {
		return ForceDefaultVlanId;
	}

	public void setForceDefaultVlanId(Integer forceDefaultVlanId) {
		ForceDefaultVlanId = forceDefaultVlanId;
	}
	
	
	
	
}
