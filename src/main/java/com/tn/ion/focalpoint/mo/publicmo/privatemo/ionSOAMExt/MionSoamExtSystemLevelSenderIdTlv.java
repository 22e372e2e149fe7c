/*
 * Holds one card's system-level sender-ID TLV values as a single persisted entity, linked
 * one-to-one to its IonMCard. Unlike the table entries beside it, the class has no class-level OID
 * and each field carries a full scalar OID. The four values are therefore read as standalone
 * objects rather than as table columns. getSnmpContext returns the card's SNMP index as the
 * context for those reads whenever a card is attached.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MionSoamExtSystemLevelSenderIdTlv extends MObject{
	static final private Log log = LogFactory.getLog(MionSoamExtSystemLevelSenderIdTlv.class);
	/**
	 * One-to-one with the card, joined through a column on this side, so each card has at most one
	 * of these objects.
	 */
	@OneToOne
	@JoinColumn
	private IonMCard parent;
	
    /**
     * Each of the four fields uses a full OID with no suffix, so moving one to another OID means
     * changing the whole string here.
     */
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.18.1.1", oidType = 1, desc="ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype")
	private Integer SoamExtSystemLevelSenderIdTlvChassisIdSubtype;
    
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.18.1.2", oidType = 1, desc="ionSoamExtSystemLevelSenderIdTlvChassisId")
	private String SoamExtSystemLevelSenderIdTlvChassisId;
    
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.18.1.3", oidType = 1, desc="ionSoamExtSystemLevelSenderIdTlvManAddressDomain")
	private String SoamExtSystemLevelSenderIdTlvManAddressDomain;
	
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.99.1.18.1.4", oidType = 1, desc="ionSoamExtSystemLevelSenderIdTlvManAddress")
    private String SoamExtSystemLevelSenderIdTlvManAddress;

	public MionSoamExtSystemLevelSenderIdTlv() {
	}

	public MionSoamExtSystemLevelSenderIdTlv(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public String getSoamExtSystemLevelSenderIdTlvChassisId() {
		return SoamExtSystemLevelSenderIdTlvChassisId;
	}

	public void setSoamExtSystemLevelSenderIdTlvChassisId(
			String soamExtSystemLevelSenderIdTlvChassisId) {
		// The parameter starts with a lower-case letter and the field with an upper-case one, so
		// the bare name on the left is the field.
		SoamExtSystemLevelSenderIdTlvChassisId = soamExtSystemLevelSenderIdTlvChassisId;
	}

	public Integer getSoamExtSystemLevelSenderIdTlvChassisIdSubtype() {
		return SoamExtSystemLevelSenderIdTlvChassisIdSubtype;
	}

	public void setSoamExtSystemLevelSenderIdTlvChassisIdSubtype(
			Integer soamExtSystemLevelSenderIdTlvChassisIdSubtype) {
		SoamExtSystemLevelSenderIdTlvChassisIdSubtype = soamExtSystemLevelSenderIdTlvChassisIdSubtype;
	}

	public String getSoamExtSystemLevelSenderIdTlvManAddress() {
		return SoamExtSystemLevelSenderIdTlvManAddress;
	}

	public void setSoamExtSystemLevelSenderIdTlvManAddress(
			String soamExtSystemLevelSenderIdTlvManAddress) {
		SoamExtSystemLevelSenderIdTlvManAddress = soamExtSystemLevelSenderIdTlvManAddress;
	}

	public String getSoamExtSystemLevelSenderIdTlvManAddressDomain() {
		return SoamExtSystemLevelSenderIdTlvManAddressDomain;
	}

	public void setSoamExtSystemLevelSenderIdTlvManAddressDomain(
			String soamExtSystemLevelSenderIdTlvManAddressDomain) {
		SoamExtSystemLevelSenderIdTlvManAddressDomain = soamExtSystemLevelSenderIdTlvManAddressDomain;
	}

	@Override
	public String getSnmpContext(){
		// Every IonMCard passes this check, so it only rules out a null parent, which yields null.
		if(this.parent instanceof IonMCard) {
			return parent.getSnmpIndex();
		}  else return null;
	}
	
}
