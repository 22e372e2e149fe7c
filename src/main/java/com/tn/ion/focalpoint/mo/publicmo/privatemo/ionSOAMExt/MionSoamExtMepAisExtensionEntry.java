/*
 * Holds one row of an SNMP table as a JPA entity attached to an IonMCard. The class-level @SNMP
 * annotation carries the row's full OID, and each field annotation carries only a column number, 1
 * through 11 in declaration order. An instance gets its card from the one-argument constructor, or
 * from the no-argument constructor followed by setParent. The card then serves both as the
 * many-to-one owner in persistence and, through getSnmpContext, as the source of the SNMP context
 * string. getEditFields names the five Integer columns; every Long column is left out of that
 * list.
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
  * Entity Definition for table "ionSoamExtMepAisExtensionEntry".
  * <p/>
  * 
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.4.1", oidType=1, desc = "ionSoamExtMepAisExtensionEntry")
public class MionSoamExtMepAisExtensionEntry extends MObject {

	private static final Log logger = LogFactory.getLog(MionSoamExtMepAisExtensionEntry.class);

	/**
	 * Owning card: many entries may point at one card, and the join column name is left to the JPA
	 * default. getSnmpContext reads this field, so it must be set before that call.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	/**
	 * Integer and Long wrappers are used throughout, so each column stays null until it is read or
	 * assigned, and callers must not unbox it blindly.
	 */
	@SNMP(oid="1", desc="ionSoamExtMepAisExtensionAisNotify")
	private Integer SoamExtMepAisExtensionAisNotify;

	@SNMP(oid="2", desc="ionSoamExtMepAisExtensionAisProcess")
	private Integer SoamExtMepAisExtensionAisProcess;

	/**
	 * Columns 3 and 4 are the only ones with a getter but no setter in this class, and neither
	 * appears in getEditFields.
	 */
	@SNMP(oid="3", desc="ionSoamExtMepAisExtensionTxAis")
	private Long SoamExtMepAisExtensionTxAis;

	@SNMP(oid="4", desc="ionSoamExtMepAisExtensionRxAis")
	private Long SoamExtMepAisExtensionRxAis;

	@SNMP(oid="5", desc="ionSoamExtMepAisExtensionAisInterval")
	private Integer SoamExtMepAisExtensionAisInterval;

	@SNMP(oid="6", desc="ionSoamExtMepAisExtensionAisTransmit")
	private Integer SoamExtMepAisExtensionAisTransmit;

	@SNMP(oid="7", desc="ionSoamExtMepAisExtensionAisPriority")
	private Integer SoamExtMepAisExtensionAisPriority;

	/**
	 * Columns 8 to 11 are Long values with setters, but they are not in getEditFields, so the edit
	 * list stops at the Integer columns.
	 */
	@SNMP(oid="8", desc="ionSoamExtMepAisExtensionAisTrueUpNotifSent")
	private Long SoamExtMepAisExtensionAisTrueUpNotifSent;

	@SNMP(oid="9", desc="ionSoamExtMepAisExtensionAisFalseUpNotifSent")
	private Long SoamExtMepAisExtensionAisFalseUpNotifSent;

	@SNMP(oid="10", desc="ionSoamExtMepAisExtensionAisTrueUpNotifReceived")
	private Long SoamExtMepAisExtensionAisTrueUpNotifReceived;

	@SNMP(oid="11", desc="ionSoamExtMepAisExtensionAisFalseUpNotifReceived")
	private Long SoamExtMepAisExtensionAisFalseUpNotifReceived;
	
	/** 
	 * Default constructor. Required by Hibernate. 
	 */
	public MionSoamExtMepAisExtensionEntry() {
	}

	/**
	 * Binds the owning card at construction, so getSnmpContext works without a later setParent
	 * call.
	 */
	public MionSoamExtMepAisExtensionEntry(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return this.parent;
	}

	/**
	 * Replaces the owner; the new card's SNMP index then becomes this entry's context.
	 */
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}


	public Integer getSoamExtMepAisExtensionAisNotify() {
		return this.SoamExtMepAisExtensionAisNotify;
	}

	/** 
	 * Set the Ais Notify.
	 * @param SoamExtMepAisExtensionAisNotify 
	 */
	public void setSoamExtMepAisExtensionAisNotify(Integer SoamExtMepAisExtensionAisNotify) {
		this.SoamExtMepAisExtensionAisNotify = SoamExtMepAisExtensionAisNotify;
	}

	public Integer getSoamExtMepAisExtensionAisProcess() {
		return this.SoamExtMepAisExtensionAisProcess;
	}

	/** 
	 * Set the Ais Process.
	 * @param SoamExtMepAisExtensionAisProcess 
	 */
	public void setSoamExtMepAisExtensionAisProcess(Integer SoamExtMepAisExtensionAisProcess) {
		this.SoamExtMepAisExtensionAisProcess = SoamExtMepAisExtensionAisProcess;
	}

	public Long getSoamExtMepAisExtensionTxAis() {
		return this.SoamExtMepAisExtensionTxAis;
	}

	public Long getSoamExtMepAisExtensionRxAis() {
		return this.SoamExtMepAisExtensionRxAis;
	}

	public Integer getSoamExtMepAisExtensionAisInterval() {
		return this.SoamExtMepAisExtensionAisInterval;
	}

	/** 
	 * Set the Ais Interval.
	 * @param SoamExtMepAisExtensionAisInterval 
	 */
	public void setSoamExtMepAisExtensionAisInterval(Integer SoamExtMepAisExtensionAisInterval) {
		this.SoamExtMepAisExtensionAisInterval = SoamExtMepAisExtensionAisInterval;
	}

	public Integer getSoamExtMepAisExtensionAisTransmit() {
		return this.SoamExtMepAisExtensionAisTransmit;
	}

	/** 
	 * Set the Ais Transmit.
	 * @param SoamExtMepAisExtensionAisTransmit 
	 */
	public void setSoamExtMepAisExtensionAisTransmit(Integer SoamExtMepAisExtensionAisTransmit) {
		this.SoamExtMepAisExtensionAisTransmit = SoamExtMepAisExtensionAisTransmit;
	}

	public Integer getSoamExtMepAisExtensionAisPriority() {
		return this.SoamExtMepAisExtensionAisPriority;
	}

	/** 
	 * Set the Ais Priority.
	 * @param SoamExtMepAisExtensionAisPriority 
	 */
	public void setSoamExtMepAisExtensionAisPriority(Integer SoamExtMepAisExtensionAisPriority) {
		this.SoamExtMepAisExtensionAisPriority = SoamExtMepAisExtensionAisPriority;
	}

	public Long getSoamExtMepAisExtensionAisTrueUpNotifSent() {
		return this.SoamExtMepAisExtensionAisTrueUpNotifSent;
	}

	/** 
	 * Set the Ais True Up Notify Sent.
	 * @param SoamExtMepAisExtensionAisTrueUpNotifSent 
	 */
	public void setSoamExtMepAisExtensionAisTrueUpNotifSent(Long SoamExtMepAisExtensionAisTrueUpNotifSent) {
		this.SoamExtMepAisExtensionAisTrueUpNotifSent = SoamExtMepAisExtensionAisTrueUpNotifSent;
	}

	public Long getSoamExtMepAisExtensionAisFalseUpNotifSent() {
		return this.SoamExtMepAisExtensionAisFalseUpNotifSent;
	}

	/** 
	 * Set the Ais False Up Notify Sent.
	 * @param SoamExtMepAisExtensionAisFalseUpNotifSent 
	 */
	public void setSoamExtMepAisExtensionAisFalseUpNotifSent(Long SoamExtMepAisExtensionAisFalseUpNotifSent) {
		this.SoamExtMepAisExtensionAisFalseUpNotifSent = SoamExtMepAisExtensionAisFalseUpNotifSent;
	}

	public Long getSoamExtMepAisExtensionAisTrueUpNotifReceived() {
		return this.SoamExtMepAisExtensionAisTrueUpNotifReceived;
	}

	/** 
	 * Set the Ais True Up Notify Received.
	 * @param SoamExtMepAisExtensionAisTrueUpNotifReceived 
	 */
	public void setSoamExtMepAisExtensionAisTrueUpNotifReceived(
			Long SoamExtMepAisExtensionAisTrueUpNotifReceived) {
		this.SoamExtMepAisExtensionAisTrueUpNotifReceived = SoamExtMepAisExtensionAisTrueUpNotifReceived;
	}

	public Long getSoamExtMepAisExtensionAisFalseUpNotifReceived() {
		return this.SoamExtMepAisExtensionAisFalseUpNotifReceived;
	}

	/** 
	 * Set the Ais False Up Notify Received.
	 * @param SoamExtMepAisExtensionAisFalseUpNotifReceived 
	 */
	public void setSoamExtMepAisExtensionAisFalseUpNotifReceived(
			Long SoamExtMepAisExtensionAisFalseUpNotifReceived) {
		this.SoamExtMepAisExtensionAisFalseUpNotifReceived = SoamExtMepAisExtensionAisFalseUpNotifReceived;
	}
	/**
	 * Builds a new array on every call, so a caller may change it without affecting later calls.
	 * The strings spell the field names exactly as declared, with the leading capital S; renaming
	 * a field without updating this list leaves the two out of step.
	 */
	public static String[] getEditFields() {
		return new String[] { "SoamExtMepAisExtensionAisNotify", "SoamExtMepAisExtensionAisProcess",  "SoamExtMepAisExtensionAisInterval",  "SoamExtMepAisExtensionAisTransmit",  "SoamExtMepAisExtensionAisPriority"};
	}
	@Override
	public String getSnmpContext() {
		// Calls the card's index with no null check, so a null parent throws NullPointerException
		// here. Compare the guarded form in the other two entities.
		return parent.getSnmpIndex();
	}
}
