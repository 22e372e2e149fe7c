/*
 * Maps a unicast loopback result row onto a JPA entity tied one-to-one to a MionSoamExtObj, with
 * four annotated Integer columns, 2 to 5. Unlike the sibling entries, it has no SNMPGETNEXT mark,
 * no getSnmpContext override and no static field-name lists. Its accessors only read and write
 * fields.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oidType=1, oid="1.3.6.1.4.1.868.2.5.99.1.17.1", desc="ionSoamExtMepUcastLoopbackResultsEntry")

public class MionSoamExtMepUcastLoopbackResultsEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionSoamExtMepUcastLoopbackResultsEntry.class);

	/**
	 * This entity owns the one-to-one link, so the join column lives in this entity's table.
	 */
	@OneToOne 
	@JoinColumn
	private MionSoamExtObj parent;
	
	/**
	 * Holds SNMP column 2, described as ionSoamExtMepUcastLoopbackResultsDestMacAddress, and is
	 * reached through getSoamExtMepTestExtensionStatus and setSoamExtMepTestExtensionStatus.
	 */
	@SNMP(oid="2", desc="ionSoamExtMepUcastLoopbackResultsDestMacAddress")
	private Integer soamExtMepTestExtensionStatus;
	
	/**
	 * Holds column 3, described as the results status, and is reached through the DestIsMepId
	 * accessors.
	 */
	@SNMP(oid="3", desc="ionSoamExtMepUcastLoopbackResultsStatus")
	private Integer soamExtMepTestExtensionDestIsMepId;
	
	/**
	 * Holds column 4, described as LbmOut, and is reached through the PatternType accessors.
	 */
	@SNMP(oid="4", desc="ionSoamExtMepUcastLoopbackResultsLbmOut")
	private Integer soamExtMepTestExtensionPatternType;
	
	/**
	 * Holds column 5, described as LbrIn, and is reached through the PatternSize accessors.
	 */
	@SNMP(oid="5", desc="ionSoamExtMepUcastLoopbackResultsLbrIn")
	private Integer soamExtMepTestExtensionPatternSize;
	
	/**
	 * JPA needs this no-argument constructor, and the parent stays null until setParent is called.
	 */
	public MionSoamExtMepUcastLoopbackResultsEntry() {
		super();
	}
	
	public MionSoamExtMepUcastLoopbackResultsEntry(MionSoamExtObj parent) {
		this.parent = parent;
	}

	@Override
	public MionSoamExtObj getParent() {
		return parent;
	}

	public void setParent(MionSoamExtObj parent) {
		this.parent = parent;
	}
	
	public Integer getSoamExtMepTestExtensionDestIsMepId() {
		return soamExtMepTestExtensionDestIsMepId;
	}

	public void setSoamExtMepTestExtensionDestIsMepId(
			Integer soamExtMepTestExtensionDestIsMepId) {
		this.soamExtMepTestExtensionDestIsMepId = soamExtMepTestExtensionDestIsMepId;
	}

	public Integer getSoamExtMepTestExtensionPatternSize() {
		return soamExtMepTestExtensionPatternSize;
	}

	public void setSoamExtMepTestExtensionPatternSize(
			Integer soamExtMepTestExtensionPatternSize) {
		this.soamExtMepTestExtensionPatternSize = soamExtMepTestExtensionPatternSize;
	}

	public Integer getSoamExtMepTestExtensionPatternType() {
		return soamExtMepTestExtensionPatternType;
	}

	public void setSoamExtMepTestExtensionPatternType(
			Integer soamExtMepTestExtensionPatternType) {
		this.soamExtMepTestExtensionPatternType = soamExtMepTestExtensionPatternType;
	}

	public Integer getSoamExtMepTestExtensionStatus() {
		return soamExtMepTestExtensionStatus;
	}

	public void setSoamExtMepTestExtensionStatus(
			Integer soamExtMepTestExtensionStatus) {
		this.soamExtMepTestExtensionStatus = soamExtMepTestExtensionStatus;
	}

}
