/*
 * A persistent entity that stores the seventeen OAM statistics counters of one PSfbrmPort. It is
 * described for SNMP by @SNMP annotations: the table OID sits on the class, and the column numbers
 * sit on the fields. A single parent port is linked through a one-to-one join column. The row's
 * SNMP index is not read on its own but computed from that parent by inheritSnmpIndexFromParent,
 * so the parent must be assigned first. Every counter has a matching getter and setter that store
 * and return the value unchanged.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Describes an OAM Port status
 * 
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.2.1.158.1.4.1", oidType = 1, desc = "dot3OamStatsTable")
public class PSfbrmPortOamStats2 extends MObject {
	private static final Log log = LogFactory.getLog(PSfbrmPortOamStats2.class);

	/**
	 * Join column held in this table pointing at the owning port; it is the only source the index
	 * calculation uses.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmPort parent;

	/**
	 * Each counter is a nullable Long keyed by its column number under the class-level table OID;
	 * a column with no value set stays null.
	 */
	@SNMP(oid = "1", desc = "dot3OamInformationTx")
	private Long InformationTx;

	@SNMP(oid = "2", desc = "dot3OamInformationRx")
	private Long InformationRx;

	@SNMP(oid = "3", desc = "dot3OamUniqueEventNotificationTx")
	private Long UniqueEventNotificationTx;

	@SNMP(oid = "4", desc = "dot3OamUniqueEventNotificationRx")
	private Long UniqueEventNotificationRx;

	@SNMP(oid = "5", desc = "dot3OamDuplicateEventNotificationTx")
	private Long DuplicateEventNotificationTx;

	@SNMP(oid = "6", desc = "dot3OamDuplicateEventNotificationRx")
	private Long DuplicateEventNotificationRx;

	@SNMP(oid = "7", desc = "dot3OamLoopbackControlTx")
	private Long LoopbackControlTx;

	@SNMP(oid = "8", desc = "dot3OamLoopbackControlRx")
	private Long LoopbackControlRx;

	@SNMP(oid = "9", desc = "dot3OamVariableRequestTx")
	private Long VariableRequestTx;

	@SNMP(oid = "10", desc = "dot3OamVariableRequestRx")
	private Long VariableRequestRx;

	@SNMP(oid = "11", desc = "dot3OamVariableResponseTx")
	private Long VariableResponseTx;

	@SNMP(oid = "12", desc = "dot3OamVariableResponseRx")
	private Long VariableResponseRx;

	@SNMP(oid = "13", desc = "dot3OamOrgSpecificTx")
	private Long OrgSpecificTx;

	@SNMP(oid = "14", desc = "dot3OamOrgSpecificRx")
	private Long OrgSpecificRx;

	@SNMP(oid = "15", desc = "dot3OamUnsupportedCodesTx")
	private Long UnsupportedCodesTx;
	
	@SNMP(oid = "16", desc = "dot3OamUnsupportedCodesRx")
	private Long UnsupportedCodesRx;
	
	@SNMP(oid = "17", desc = "dot3OamFramesLostDueToOam")
	private Long FramesLostDueToOam;


	
	/**
	 * Sets the parent immediately, so a later inheritSnmpIndexFromParent call can work without
	 * setParent.
	 */
	public PSfbrmPortOamStats2(PSfbrmPort devCmefg100) {
		super();
		this.parent = devCmefg100;
	}

	/**
	 * Empty constructor for JPA, which creates the instance before filling its fields; the parent
	 * link is absent until assigned.
	 */
	public PSfbrmPortOamStats2() {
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
	 * A no-op when there is no parent or the parent has no index. Otherwise it keeps the parent's
	 * index only up to the first dot, reads that as an integer and sets this row's index to the
	 * next integer.
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		if (parent != null && parent.getSnmpIndex() != null) {
			
			// Requires a dot in the parent index, preceded by decimal digits, or substring or
			// parseInt throws; with "7.2.5" the prefix read is "7".
			int i = Integer.parseInt(parent.getSnmpIndex().substring(0, parent.getSnmpIndex().indexOf('.'))); 
			// From that example, 7 + 1 becomes "8". Everything after the first dot in the parent
			// index plays no part in the result.
			setSnmpIndex(Integer.toString(i + 1));
		}
		else{
			return;
		}
	}

	public Long getInformationTx() {
		return InformationTx;
	}

	public void setInformationTx(Long informationTx) {
		InformationTx = informationTx;
	}

	public Long getInformationRx() {
		return InformationRx;
	}

	public void setInformationRx(Long informationRx) {
		InformationRx = informationRx;
	}

	public Long getUniqueEventNotificationTx() {
		return UniqueEventNotificationTx;
	}

	public void setUniqueEventNotificationTx(Long uniqueEventNotificationTx) {
		UniqueEventNotificationTx = uniqueEventNotificationTx;
	}

	public Long getUniqueEventNotificationRx() {
		return UniqueEventNotificationRx;
	}

	public void setUniqueEventNotificationRx(Long uniqueEventNotificationRx) {
		UniqueEventNotificationRx = uniqueEventNotificationRx;
	}

	public Long getDuplicateEventNotificationTx() {
		return DuplicateEventNotificationTx;
	}

	public void setDuplicateEventNotificationTx(Long duplicateEventNotificationTx) {
		DuplicateEventNotificationTx = duplicateEventNotificationTx;
	}

	public Long getDuplicateEventNotificationRx() {
		return DuplicateEventNotificationRx;
	}

	public void setDuplicateEventNotificationRx(Long duplicateEventNotificationRx) {
		DuplicateEventNotificationRx = duplicateEventNotificationRx;
	}

	public Long getLoopbackControlTx() {
		return LoopbackControlTx;
	}

	public void setLoopbackControlTx(Long loopbackControlTx) {
		LoopbackControlTx = loopbackControlTx;
	}

	public Long getLoopbackControlRx() {
		return LoopbackControlRx;
	}

	public void setLoopbackControlRx(Long loopbackControlRx) {
		LoopbackControlRx = loopbackControlRx;
	}

	public Long getVariableRequestTx() {
		return VariableRequestTx;
	}

	public void setVariableRequestTx(Long variableRequestTx) {
		VariableRequestTx = variableRequestTx;
	}

	public Long getVariableRequestRx() {
		return VariableRequestRx;
	}

	public void setVariableRequestRx(Long variableRequestRx) {
		VariableRequestRx = variableRequestRx;
	}

	public Long getVariableResponseTx() {
		return VariableResponseTx;
	}

	public void setVariableResponseTx(Long variableResponseTx) {
		VariableResponseTx = variableResponseTx;
	}

	public Long getVariableResponseRx() {
		return VariableResponseRx;
	}

	public void setVariableResponseRx(Long variableResponseRx) {
		VariableResponseRx = variableResponseRx;
	}

	public Long getOrgSpecificTx() {
		return OrgSpecificTx;
	}

	public void setOrgSpecificTx(Long orgSpecificTx) {
		OrgSpecificTx = orgSpecificTx;
	}

	public Long getOrgSpecificRx() {
		return OrgSpecificRx;
	}

	public void setOrgSpecificRx(Long orgSpecificRx) {
		OrgSpecificRx = orgSpecificRx;
	}

	public Long getUnsupportedCodesTx() {
		return UnsupportedCodesTx;
	}

	public void setUnsupportedCodesTx(Long unsupportedCodesTx) {
		UnsupportedCodesTx = unsupportedCodesTx;
	}

	public Long getUnsupportedCodesRx() {
		return UnsupportedCodesRx;
	}

	public void setUnsupportedCodesRx(Long unsupportedCodesRx) {
		UnsupportedCodesRx = unsupportedCodesRx;
	}

	/**
	 * The frame-loss counter at column 17 has no Tx/Rx twin and is passed through as stored, like
	 * the rest.
	 */
	public Long getFramesLostDueToOam() {
		return FramesLostDueToOam;
	}

	public void setFramesLostDueToOam(Long framesLostDueToOam) {
		FramesLostDueToOam = framesLostDueToOam;
	}

}
