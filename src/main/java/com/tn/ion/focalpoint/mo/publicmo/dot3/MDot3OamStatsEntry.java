/*
 * Stores one persisted row of per-port OAM counters, joined one-to-one to the owning IonMPort.
 * Seventeen Long fields hold the counters, each tagged with an @SNMP column number from 1 to 17
 * under the entry oid on the class. Getters expose every counter read-only, and the parent link is
 * the only value with a setter. An entry is made either empty through the no-argument constructor
 * or already bound to its port through the second one.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.158.1.4.1", oidType=1, desc="dot3OamStatsEntry")
public class MDot3OamStatsEntry extends MObject {
	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(MDot3OamStatsEntry.class);
	
	/**
	 * Owning side of the port link, so the foreign key column is kept in the same row as these
	 * counters.
	 */
	@OneToOne @JoinColumn
	private IonMPort parent;
	
	/**
	 * Columns 1 to 16 come in pairs, with the odd number for the Tx counter and the even number
	 * for the matching Rx counter, for example 9 and 10 for variable requests; Long wrappers let a
	 * counter stay null when no value is held.
	 */
	@SNMP(oid="1", desc="dot3OamInformationTx")
	private Long OamInformationTx;
	
	@SNMP(oid="2", desc="dot3OamInformationRx")
	private Long OamInformationRx;
	
	@SNMP(oid="3", desc="dot3OamUniqueEventNotificationTx")
	private Long OamUniqueEventNotificationTx;
	
	@SNMP(oid="4", desc="dot3OamUniqueEventNotificationRx")
	private Long OamUniqueEventNotificationRx;
	
	@SNMP(oid="5", desc="dot3OamDuplicateEventNotificationTx")
	private Long OamDuplicateEventNotificationTx;
	
	@SNMP(oid="6", desc="OamDuplicateEventNotificationRx")
	private Long OamDuplicateEventNotificationRx;
	
	@SNMP(oid="7", desc="dot3OamLoopbackControlTx")
	private Long OamLoopbackControlTx;
	
	@SNMP(oid="8", desc="OamLoopbackControlRx")
	private Long OamLoopbackControlRx;
	
	@SNMP(oid="9", desc="dot3OamVariableRequestTx")
	private Long OamVariableRequestTx;
	
	@SNMP(oid="10", desc="dot3OamVariableRequestRx")
	private Long OamVariableRequestRx;
	
	@SNMP(oid="11", desc="dot3OamVariableResponseTx")
	private Long OamVariableResponseTx;
	
	@SNMP(oid="12", desc="dot3OamVariableResponseRx")
	private Long OamVariableResponseRx;
	
	@SNMP(oid="13", desc="dot3OamOrgSpecificTx")
	private Long OamOrgSpecificTx;
	
	@SNMP(oid="14", desc="dot3OamOrgSpecificRx")
	private Long OamOrgSpecificRx;
	
	@SNMP(oid="15", desc="dot3OamUnsupportedCodesTx")
	private Long OamUnsupportedCodesTx;
	
	@SNMP(oid="16", desc="dot3OamUnsupportedCodesRx")
	private Long OamUnsupportedCodesRx;
	
	/**
	 * Column 17 is the only counter here without a Tx/Rx partner.
	 */
	@SNMP(oid="17", desc="dot3OamFramesLostDueToOam")
	private Long OamFramesLostDueToOam;
	
	/**
	 * Covariant override of MObject's getParent, returning the port type directly.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA uses when it builds rows it loads.
	 */
	public MDot3OamStatsEntry(){}
	
	/**
	 * Binds the entry to its port; after this constructor every counter field is still null.
	 */
	public MDot3OamStatsEntry(IonMPort parent){
		this.parent = parent;
	}
	
	/**
	 * 获取OamInformationTx
	 * @return
	 */
	public Long getOamInformationTx() {
		return OamInformationTx;
	}
	
	/**
	 * 获取OamInformationRx
	 * @return
	 */
	public Long getdot3OamInformationRx() {
		return OamInformationRx;
	}
	
	/**
	 * 获取OamUniqueEventNotificationTx
	 * @return
	 */
	public Long getOamUniqueEventNotificationTx() {
		return OamUniqueEventNotificationTx;
	}
	
	/**
	 * 获取OamUniqueEventNotificationRx
	 * @return
	 */
	public Long getOamUniqueEventNotificationRx() {
		return OamUniqueEventNotificationRx;
	}
	
	/**
	 * 获取OamDuplicateEventNotificationTx
	 * @return
	 */
	public Long getOamDuplicateEventNotificationTx() {
		return OamDuplicateEventNotificationTx;
	}
	
	/**
	 * 获取OamDuplicateEventNotificationRx
	 * @return
	 */
	public Long getOamDuplicateEventNotificationRx() {
		return OamDuplicateEventNotificationRx;
	}
	
	/**
	 * 获取OamLoopbackControlTx
	 * @return
	 */
	public Long getOamLoopbackControlTx() {
		return OamLoopbackControlTx;
	}
	
	/**
	 * 获取OamLoopbackControlRx
	 * @return
	 */
	public Long getOamLoopbackControlRx() {
		return OamLoopbackControlRx;
	}
	
	/**
	 * 获取OamVariableRequestTx
	 * @return
	 */
	public Long getOamVariableRequestTx() {
		return OamVariableRequestTx;
	}
	
	/**
	 * 获取OamVariableRequestRx
	 * @return
	 */
	public Long getOamVariableRequestRx() {
		return OamVariableRequestRx;
	}
	
	/**
	 * 获取OamVariableResponseTx
	 * @return
	 */
	public Long getOamVariableResponseTx() {
		return OamVariableResponseTx;
	}
	
	/**
	 * 获取OamVariableResponseRx
	 * @return
	 */
	public Long getOamVariableResponseRx() {
		return OamVariableResponseRx;
	}
	
	/**
	 * 获取OamOrgSpecificTx
	 * @return
	 */
	public Long getOamOrgSpecificTx() {
		return OamOrgSpecificTx;
	}
	
	/**
	 * 获取OamOrgSpecificRx
	 * @return
	 */
	public Long getOamOrgSpecificRx() {
		return OamOrgSpecificRx;
	}
	
	/**
	 * 获取OamUnsupportedCodesTx
	 * @return
	 */
	public Long getOamUnsupportedCodesTx() {
		return OamUnsupportedCodesTx;
	}
	
	/**
	 * 获取OamUnsupportedCodesRx
	 * @return
	 */
	public Long getOamUnsupportedCodesRx() {
		return OamUnsupportedCodesRx;
	}
	
	/**
	 * 获取OamFramesLostDueToOam
	 * @return
	 */
	public Long getOamFramesLostDueToOam() {
		return OamFramesLostDueToOam;
	}
}
