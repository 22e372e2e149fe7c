/*
 * Holds one row of Ethernet OAM statistics counters for a PSfbrmPort as a JPA entity that also
 * carries SNMP mapping annotations, so the same object is both persisted and filled with values
 * tied to SNMP identifiers. The seventeen Long counters are reached only through plain getter and
 * setter pairs. The row is linked one-to-one to its port, and inheritSnmpIndexFromParent derives
 * this row's SNMP index from that port's index. For that call to change anything, the parent must
 * first be set, by constructor or setParent, and must already hold an index.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table OID and oidType=1 sit on the class, while each counter field below carries only a
 * column number from 1 to 17 plus its own description.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.111.1.4.1", oidType=1, desc="dot3OamStatsTable")
public class PSfbrmPortOamStats extends MObject{
	private static final Log log  =  LogFactory.getLog(PSfbrmPortOamStats.class);

	@OneToOne
	@JoinColumn
	private PSfbrmPort parent;

	/**
	 * Counters are boxed Long, so a value that was never set stays null rather than zero. Column
	 * numbers run 1 to 17 in declaration order, with no gaps.
	 */
	@SNMP(oid="1", desc="dot3OamInformationTx")
	private Long InformationTx;
	@SNMP(oid="2", desc="dot3OamInformationRx")
	private Long InformationRx;
	@SNMP(oid="3", desc="dot3OamUniqueEventNotificationTx")
	private Long UniqueEventNotificationTx;
	@SNMP(oid="4", desc="dot3OamUniqueEventNotificationRx")
	private Long UniqueEventNotificationRx;
	@SNMP(oid="5", desc="dot3OamDuplicateEventNotificationTx")
	private Long DuplicateEventNotificationTx;
	@SNMP(oid="6", desc="dot3OamDuplicateEventNotificationRx")
	private Long DuplicateEventNotificationRx;
	@SNMP(oid="7", desc="dot3OamLoopbackControlTx")
	private Long LoopbackControlTx;
	@SNMP(oid="8", desc="dot3OamLoopbackControlRx")
	private Long LoopbackControlRx;
	@SNMP(oid="9", desc="dot3OamVariableRequestTx")
	private Long VariableRequestTx;
	@SNMP(oid="10", desc="dot3OamVariableRequestRx")
	private Long VariableRequestRx;
	@SNMP(oid="11", desc="dot3OamVariableResponseTx")
	private Long VariableResponseTx;
	@SNMP(oid="12", desc="dot3OamVariableResponseRx")
	private Long VariableResponseRx;
	@SNMP(oid="13", desc="dot3OamOrgSpecificTx")
	private Long OrgSpecificTx;
	@SNMP(oid="14", desc="dot3OamOrgSpecificRx")
	private Long OrgSpecificRx;
	@SNMP(oid="15", desc="dot3OamUnsupportedCodesTx")
	private Long UnsupportedCodesTx;
	@SNMP(oid="16", desc="dot3OamUnsupportedCodesRx")
	private Long UnsupportedCodesRx;
	@SNMP(oid="17", desc="dot3OamFramesLostDueToOam")
	private Long FramesLostDueToOam;

    /**
     * Links the new row to its port at creation and stores the argument as is. A null port leaves
     * inheritSnmpIndexFromParent doing nothing until setParent supplies one.
     */
    public PSfbrmPortOamStats( PSfbrmPort devCmefg100 )
    {
    	super();
    	this.parent = devCmefg100;
    }

    //buat onetoone hibernate
	public PSfbrmPortOamStats() {
		// JPA uses this no-argument constructor to instantiate the entity on load, and fills
		// parent from the join column afterwards rather than here.
		super();
	}

	@Override
	public PSfbrmPort getParent() {
		return parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * Only the part before the first '.' is used. For example, a parent index of "3.7" gives
	 * substring "3", which parses to 3 and sets "4"; "3.9" would also give "4".
	 */
	@Override
	public void inheritSnmpIndexFromParent(){
		int i=0;
		// Without a parent, or with a parent that has no index, the method returns early and any
		// index already on this row is left unchanged.
		if(this.parent != null && this.parent.getSnmpIndex() != null){
			
			// index is the parent's first index component plus one
			String ind = this.parent.getSnmpIndex();
			// Precondition: the parent index must contain a '.'. Otherwise indexOf returns -1 and
			// substring(0, -1) throws StringIndexOutOfBoundsException, and a non-numeric leading
			// part makes parseInt throw NumberFormatException.
			i = Integer.parseInt(ind.substring(0, ind.indexOf('.')));
			
			this.setSnmpIndex(Integer.toString(i+1));
		}else{
			return;
		}
	}
	
	/**
	 * The accessors below do no conversion or validation, and every setter accepts null.
	 */
	public Long getInformationTx() {
		return InformationTx;
	}

	public void setInformationTx(Long informationTx) {
		this.InformationTx = informationTx;
	}

	public Long getInformationRx() {
		return InformationRx;
	}

	public void setInformationRx(Long informationRx) {
		this.InformationRx = informationRx;
	}

	public Long getUniqueEventNotificationTx() {
		return UniqueEventNotificationTx;
	}

	public void setUniqueEventNotificationTx(Long uniqueEventNotificationTx) {
		this.UniqueEventNotificationTx = uniqueEventNotificationTx;
	}

	public Long getUniqueEventNotificationRx() {
		return UniqueEventNotificationRx;
	}

	public void setUniqueEventNotificationRx(Long uniqueEventNotificationRx) {
		this.UniqueEventNotificationRx = uniqueEventNotificationRx;
	}

	public Long getDuplicateEventNotificationTx() {
		return DuplicateEventNotificationTx;
	}

	public void setDuplicateEventNotificationTx(Long duplicateEventNotificationTx) {
		this.DuplicateEventNotificationTx = duplicateEventNotificationTx;
	}

	public Long getDuplicateEventNotificationRx() {
		return DuplicateEventNotificationRx;
	}

	public void setDuplicateEventNotificationRx(Long duplicateEventNotificationRx) {
		this.DuplicateEventNotificationRx = duplicateEventNotificationRx;
	}

	public Long getLoopbackControlTx() {
		return LoopbackControlTx;
	}

	public void setLoopbackControlTx(Long loopbackControlTx) {
		this.LoopbackControlTx = loopbackControlTx;
	}

	public Long getLoopbackControlRx() {
		return LoopbackControlRx;
	}

	public void setLoopbackControlRx(Long loopbackControlRx) {
		this.LoopbackControlRx = loopbackControlRx;
	}

	public Long getVariableRequestTx() {
		return VariableRequestTx;
	}

	public void setVariableRequestTx(Long variableRequestTx) {
		this.VariableRequestTx = variableRequestTx;
	}

	public Long getVariableRequestRx() {
		return VariableRequestRx;
	}

	public void setVariableRequestRx(Long variableRequestRx) {
		this.VariableRequestRx = variableRequestRx;
	}

	public Long getVariableResponseTx() {
		return VariableResponseTx;
	}

	public void setVariableResponseTx(Long variableResponseTx) {
		this.VariableResponseTx = variableResponseTx;
	}

	public Long getVariableResponseRx() {
		return VariableResponseRx;
	}

	public void setVariableResponseRx(Long variableResponseRx) {
		this.VariableResponseRx = variableResponseRx;
	}

	public Long getOrgSpecificTx() {
		return OrgSpecificTx;
	}

	public void setOrgSpecificTx(Long orgSpecificTx) {
		this.OrgSpecificTx = orgSpecificTx;
	}

	public Long getOrgSpecificRx() {
		return OrgSpecificRx;
	}

	public void setOrgSpecificRx(Long orgSpecificRx) {
		this.OrgSpecificRx = orgSpecificRx;
	}

	public Long getUnsupportedCodesTx() {
		return UnsupportedCodesTx;
	}

	public void setUnsupportedCodesTx(Long unsupportedCodesTx) {
		this.UnsupportedCodesTx = unsupportedCodesTx;
	}

	public Long getUnsupportedCodesRx() {
		return UnsupportedCodesRx;
	}

	public void setUnsupportedCodesRx(Long unsupportedCodesRx) {
		this.UnsupportedCodesRx = unsupportedCodesRx;
	}

	/**
	 * FramesLostDueToOam is the one counter with no Tx/Rx partner, and it maps to the last column
	 * number, 17.
	 */
	public Long getFramesLostDueToOam() {
		return FramesLostDueToOam;
	}

	public void setFramesLostDueToOam(Long framesLostDueToOam) {
		this.FramesLostDueToOam = framesLostDueToOam;
	}
	
}
