/*
 * Maps one row of a second SNMP table to a JPA entity owned by an IonMCard, with six Long columns
 * numbered 1 to 6 by their @SNMP annotations. The card comes from the constructor or setParent and
 * is read again by getSnmpContext to supply the SNMP context. Every column has both a getter and a
 * setter, and, unlike MionSoamExtMepAisExtensionEntry, this class declares no getEditFields list.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
  * Entity Definition for table "ionSoamExtMepCcExtension".
  * <p/>
  * 
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.11.1", oidType=1, desc = "ionSoamExtMepCcExtensionEntry")
public class MionSoamExtMepCcExtension extends MObject {

	private static final Log logger = LogFactory.getLog(MionSoamExtMepCcExtension.class);

	/**
	 * Owning card in a many-to-one link. A null value is tolerated by getSnmpContext, which then
	 * returns null.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	/**
	 * Fields are declared in column order 1 to 6, but the accessors below follow a different
	 * order, so pair them by name, not by position.
	 */
	@SNMP(oid="1", desc="ionSoamExtMepCcExtensionCcmRdiSent")
	private Long SoamExtMepCcExtensionCcmRdiSent;

	@SNMP(oid="2", desc="ionSoamExtMepCcExtensionCcmReceived ")
	private Long SoamExtMepCcExtensionCcmReceived;

	@SNMP(oid="3", desc="ionSoamExtMepCcExtensionCcmInvalidSenderId")
	private Long SoamExtMepCcExtensionCcmInvalidSenderId;

	@SNMP(oid="4", desc="ionSoamExtMepCcExtensionCcmInvalidPortStatus")
	private Long SoamExtMepCcExtensionCcmInvalidPortStatus;

	@SNMP(oid="5", desc="ionSoamExtMepCcExtensionCcmInvalidIfStatus")
	private Long SoamExtMepCcExtensionCcmInvalidIfStatus;

	@SNMP(oid="6", desc="ionSoamExtMepCcExtensionCcmRdiReceived")
	private Long SoamExtMepCcExtensionCcmRdiReceived;
	
	/** 
	 * Default constructor. Required by Hibernate. 
	 */
	public MionSoamExtMepCcExtension() {
	}

	/**
	 * Sets the owner at construction; the no-argument constructor leaves it null until setParent
	 * runs.
	 */
	public MionSoamExtMepCcExtension(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return this.parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}


	public Long getSoamExtMepCcExtensionCcmInvalidIfStatus() {
		return this.SoamExtMepCcExtensionCcmInvalidIfStatus;
	}

	/** 
	 * Set the Ccm Invalid If Status.
	 * @param SoamExtMepCcExtensionCcmInvalidIfStatus 
	 */
	public void setSoamExtMepCcExtensionCcmInvalidIfStatus(
			Long SoamExtMepCcExtensionCcmInvalidIfStatus) {
		this.SoamExtMepCcExtensionCcmInvalidIfStatus = SoamExtMepCcExtensionCcmInvalidIfStatus;
	}

	public Long getSoamExtMepCcExtensionCcmInvalidPortStatus() {
		return this.SoamExtMepCcExtensionCcmInvalidPortStatus;
	}

	/** 
	 * Set the Ccm Invalid Port Status.
	 * @param SoamExtMepCcExtensionCcmInvalidPortStatus 
	 */
	public void setSoamExtMepCcExtensionCcmInvalidPortStatus(
			Long SoamExtMepCcExtensionCcmInvalidPortStatus) {
		this.SoamExtMepCcExtensionCcmInvalidPortStatus = SoamExtMepCcExtensionCcmInvalidPortStatus;
	}

	public Long getSoamExtMepCcExtensionCcmInvalidSenderId() {
		return this.SoamExtMepCcExtensionCcmInvalidSenderId;
	}

	/** 
	 * Set the Ccm Invalid SenderId.
	 * @param SoamExtMepCcExtensionCcmInvalidSenderId 
	 */
	public void setSoamExtMepCcExtensionCcmInvalidSenderId(
			Long SoamExtMepCcExtensionCcmInvalidSenderId) {
		this.SoamExtMepCcExtensionCcmInvalidSenderId = SoamExtMepCcExtensionCcmInvalidSenderId;
	}

	public Long getSoamExtMepCcExtensionCcmRdiReceived() {
		return this.SoamExtMepCcExtensionCcmRdiReceived;
	}

	/** 
	 * Set the Ccm Rdi Received.
	 * @param SoamExtMepCcExtensionCcmRdiReceived 
	 */
	public void setSoamExtMepCcExtensionCcmRdiReceived(
			Long SoamExtMepCcExtensionCcmRdiReceived) {
		this.SoamExtMepCcExtensionCcmRdiReceived = SoamExtMepCcExtensionCcmRdiReceived;
	}

	public Long getSoamExtMepCcExtensionCcmRdiSent() {
		return this.SoamExtMepCcExtensionCcmRdiSent;
	}

	/** 
	 * Set the Ccm Rdi Sent.
	 * @param SoamExtMepCcExtensionCcmRdiSent 
	 */
	public void setSoamExtMepCcExtensionCcmRdiSent(Long SoamExtMepCcExtensionCcmRdiSent) {
		this.SoamExtMepCcExtensionCcmRdiSent = SoamExtMepCcExtensionCcmRdiSent;
	}

	public Long getSoamExtMepCcExtensionCcmReceived() {
		return this.SoamExtMepCcExtensionCcmReceived;
	}

	/** 
	 * Set the Ccm Received.
	 * @param SoamExtMepCcExtensionCcmReceived 
	 */
	public void setSoamExtMepCcExtensionCcmReceived(Long SoamExtMepCcExtensionCcmReceived) {
		this.SoamExtMepCcExtensionCcmReceived = SoamExtMepCcExtensionCcmReceived;
	}
	@Override
	public String getSnmpContext() {
		// For a null parent, instanceof yields false, so an entry without a card returns null
		// instead of throwing. Any non-null value passes, because the field is declared as
		// IonMCard.
		if(parent instanceof IonMCard){
			return parent.getSnmpIndex();
		} else {
			return null;
		}
	}	

}
