/*
 * Holds one row of Ethernet OAM status for a port as a persistable managed object. It has the same
 * six Integer columns at sub-OIDs 1 to 6, the same parent link and the same index derivation as
 * PSfbrmPortOam. The two classes differ only in the table OID on the class-level @SNMP annotation,
 * here 1.3.6.1.2.1.158.1.1.1. A change to the columns or the index rule of one class therefore has
 * to be made in the other as well to keep them alike.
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
 * Class which represents SFBRM100 port OAM status MO, which maps to dot3OamTable SNMP table.
 * It is identified via <i>SNMPIndex</i>.  
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.2.1.158.1.1.1", oidType = 1, desc = "dot3OamTable")
public class PSfbrmPortOam2 extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortOam.class);
	
	//relation with domain object
	@OneToOne
	@JoinColumn
	private PSfbrmPort parent;
	
	@SNMP(oid="1", desc="dot3OamAdminState")
	private Integer AdminState;
	
	@SNMP(oid="2", desc="dot3OamOperStatus")
	private Integer OperStatus;
	
	@SNMP(oid="3", desc="dot3OamMode")
	private Integer Mode;
	
	@SNMP(oid="4", desc="dot3OamMaxOamPduSize")
	private Integer MaxOamPduSize;
	
	@SNMP(oid="5", desc="dot3OamConfigRevision")
	private Integer ConfigRevision;
	
	@SNMP(oid="6", desc="dot3OamFunctionsSupported")
	private Integer FunctionsSupported;

	
	/**
	 * Stores the given port as parent without a null check.
	 */
	public PSfbrmPortOam2(PSfbrmPort devCmefg100) {
		this.parent = devCmefg100;
	}

	public PSfbrmPortOam2() {}

	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * Derives the index from the parent's as PSfbrmPortOam does, so a parent index of "12.1" gives
	 * "13". Nothing changes when the parent or its index is null, and an index with no dot or a
	 * non-numeric leading part makes the call throw.
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		if (parent != null && parent.getSnmpIndex() != null) {
			//take the part of the parent index before the first dot and add one
			int portOamIdx = Integer.parseInt(parent.getSnmpIndex().substring(0,parent.getSnmpIndex().indexOf('.')));
			this.setSnmpIndex(Integer.toString(portOamIdx + 1));
		}
	}
	
	public Integer getAdminState() {
		return AdminState;
	}

	public void setAdminState(Integer adminState) {
		AdminState = adminState;
	}

	public Integer getOperStatus() {
		return OperStatus;
	}

	public void setOperStatus(Integer operStatus) {
		OperStatus = operStatus;
	}

	public Integer getMode() {
		return Mode;
	}

	public void setMode(Integer mode) {
		Mode = mode;
	}

	public Integer getMaxOamPduSize() {
		return MaxOamPduSize;
	}

	public void setMaxOamPduSize(Integer maxOamPduSize) {
		MaxOamPduSize = maxOamPduSize;
	}

	public Integer getConfigRevision() {
		return ConfigRevision;
	}

	public void setConfigRevision(Integer configRevision) {
		ConfigRevision = configRevision;
	}

	public Integer getFunctionsSupported() {
		return FunctionsSupported;
	}

	public void setFunctionsSupported(Integer functionsSupported) {
		FunctionsSupported = functionsSupported;
	}

}
