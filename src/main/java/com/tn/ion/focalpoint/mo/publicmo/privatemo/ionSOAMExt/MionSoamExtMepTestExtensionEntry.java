/*
 * Maps one row of an SNMP table of test-extension settings and results onto a JPA entity owned by
 * an IonMCard. Fourteen annotated fields each carry a column suffix and an SNMP name. The first
 * seven also carry setType=2, while columns 8 to 14 do not. Static helpers hand out field names as
 * plain strings: getEditFields gives six of those seven, and getMepTestStatus names the remaining
 * status column on its own. getSnmpContext reads the owning card's SNMP index, so a parent must be
 * set before the entity takes part in SNMP calls.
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

@Entity
@SNMPGETNEXT
@SNMP(oidType=1, oid="1.3.6.1.4.1.868.2.5.99.1.16.1", desc="ionSoamExtMepTestExtensionEntry")

public class MionSoamExtMepTestExtensionEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionSoamExtMepTestExtensionEntry.class);

	/**
	 * Many entries can point to one card through this join column, and that card also supplies the
	 * SNMP context.
	 */
	@ManyToOne 
	@JoinColumn
	private IonMCard parent;
	
	/**
	 * Column 1 is the only setType field left out of getEditFields. Its name is returned
	 * separately by getMepTestStatus.
	 */
	@SNMP(oid="1", desc="ionSoamExtMepTestExtensionStatus", setType=2)
	private Integer soamExtMepTestExtensionStatus;
	
	@SNMP(oid="2", desc="ionSoamExtMepTestExtensionDestMacAddress", setType=2)
	private String soamExtMepTestExtensionDestMacAddress;
	
	@SNMP(oid="3", desc="ionSoamExtMepTestExtensionDestMepId", setType=2)
	private Integer soamExtMepTestExtensionDestMepId;
	
	@SNMP(oid="4", desc="ionSoamExtMepTestExtensionDestIsMepId", setType=2)
	private Integer soamExtMepTestExtensionDestIsMepId;
	
	@SNMP(oid="5", desc="ionSoamExtMepTestExtensionPatternType", setType=2)
	private Integer soamExtMepTestExtensionPatternType;
	
	@SNMP(oid="6", desc="ionSoamExtMepTestExtensionPatternSize", setType=2)
	private Integer soamExtMepTestExtensionPatternSize;

    /**
     * Column 7 is the last field with setType=2 and the last name in getEditFields.
     */
    @SNMP(oid="7", desc="ionSoamExtMepTestExtensionPacketsToSend", setType=2)
    private Integer soamExtMepTestExtensionPacketsToSend;

	/**
	 * Columns 8 to 14 have no setType and appear in neither static name list. The sequence numbers
	 * (8 and 10) are Integer, while the counters (9 and 11 to 14) are Long, so null must be
	 * checked before unboxing.
	 */
	@SNMP(oid="8", desc="ionSoamExtMepTestExtensionLastSeqNumSent")
	private Integer soamExtMepTestExtensionLastSeqNumSent;
	
	@SNMP(oid="9", desc="ionSoamExtMepTestExtensionTestSent")
	private Long soamExtMepTestExtensionTestSent;
    
	@SNMP(oid="10", desc="ionSoamExtMepTestExtensionLastSeqNumReceived")
	private Integer soamExtMepTestExtensionLastSeqNumReceived;
	
	@SNMP(oid="11", desc="ionSoamExtMepTestExtensionMissedSeqNumbers")
	private Long soamExtMepTestExtensionMissedSeqNumbers;
	
	@SNMP(oid="12", desc="ionSoamExtMepTestExtensionValidTestReceived")
	private Long soamExtMepTestExtensionValidTestReceived;
	
	@SNMP(oid="13", desc="ionSoamExtMepTestExtensionInvalidTestReceived")
	private Long soamExtMepTestExtensionInvalidTestReceived;
	
	@SNMP(oid="14", desc="ionSoamExtMepTestExtensionDiscardedTest")
	private Long soamExtMepTestExtensionDiscardedTest;
	
	
	/**
	 * JPA needs this no-argument constructor to build instances when loading rows. The parent
	 * stays null until setParent is called.
	 */
	public MionSoamExtMepTestExtensionEntry() {
		super();
	}
	
	/**
	 * Binds the entry to its card at creation, and every column field stays null until it is set.
	 */
	public MionSoamExtMepTestExtensionEntry(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public Integer getSoamExtMepTestExtensionDestIsMepId() {
		return soamExtMepTestExtensionDestIsMepId;
	}

	public void setSoamExtMepTestExtensionDestIsMepId(
			Integer soamExtMepTestExtensionDestIsMepId) {
		this.soamExtMepTestExtensionDestIsMepId = soamExtMepTestExtensionDestIsMepId;
	}

	public String getSoamExtMepTestExtensionDestMacAddress() {
		return soamExtMepTestExtensionDestMacAddress;
	}

	public void setSoamExtMepTestExtensionDestMacAddress(
			String soamExtMepTestExtensionDestMacAddress) {
		this.soamExtMepTestExtensionDestMacAddress = soamExtMepTestExtensionDestMacAddress;
	}

	public Integer getSoamExtMepTestExtensionDestMepId() {
		return soamExtMepTestExtensionDestMepId;
	}

	public void setSoamExtMepTestExtensionDestMepId(
			Integer soamExtMepTestExtensionDestMepId) {
		this.soamExtMepTestExtensionDestMepId = soamExtMepTestExtensionDestMepId;
	}

	public Long getSoamExtMepTestExtensionDiscardedTest() {
		return soamExtMepTestExtensionDiscardedTest;
	}

	public void setSoamExtMepTestExtensionDiscardedTest(
			Long soamExtMepTestExtensionDiscardedTest) {
		this.soamExtMepTestExtensionDiscardedTest = soamExtMepTestExtensionDiscardedTest;
	}

	public Long getSoamExtMepTestExtensionInvalidTestReceived() {
		return soamExtMepTestExtensionInvalidTestReceived;
	}

	public void setSoamExtMepTestExtensionInvalidTestReceived(
			Long soamExtMepTestExtensionInvalidTestReceived) {
		this.soamExtMepTestExtensionInvalidTestReceived = soamExtMepTestExtensionInvalidTestReceived;
	}

	public Integer getSoamExtMepTestExtensionLastSeqNumReceived() {
		return soamExtMepTestExtensionLastSeqNumReceived;
	}

	public void setSoamExtMepTestExtensionLastSeqNumReceived(
			Integer soamExtMepTestExtensionLastSeqNumReceived) {
		this.soamExtMepTestExtensionLastSeqNumReceived = soamExtMepTestExtensionLastSeqNumReceived;
	}

	public Integer getSoamExtMepTestExtensionLastSeqNumSent() {
		return soamExtMepTestExtensionLastSeqNumSent;
	}

	public void setSoamExtMepTestExtensionLastSeqNumSent(
			Integer soamExtMepTestExtensionLastSeqNumSent) {
		this.soamExtMepTestExtensionLastSeqNumSent = soamExtMepTestExtensionLastSeqNumSent;
	}

	public Long getSoamExtMepTestExtensionMissedSeqNumbers() {
		return soamExtMepTestExtensionMissedSeqNumbers;
	}

	public void setSoamExtMepTestExtensionMissedSeqNumbers(
			Long soamExtMepTestExtensionMissedSeqNumbers) {
		this.soamExtMepTestExtensionMissedSeqNumbers = soamExtMepTestExtensionMissedSeqNumbers;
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

	public Long getSoamExtMepTestExtensionTestSent() {
		return soamExtMepTestExtensionTestSent;
	}

	public void setSoamExtMepTestExtensionTestSent(
			Long soamExtMepTestExtensionTestSent) {
		this.soamExtMepTestExtensionTestSent = soamExtMepTestExtensionTestSent;
	}

	public Long getSoamExtMepTestExtensionValidTestReceived() {
		return soamExtMepTestExtensionValidTestReceived;
	}

	public void setSoamExtMepTestExtensionValidTestReceived(
			Long soamExtMepTestExtensionValidTestReceived) {
		this.soamExtMepTestExtensionValidTestReceived = soamExtMepTestExtensionValidTestReceived;
	}

    public Integer getSoamExtMepTestExtensionPacketsToSend() {
        return soamExtMepTestExtensionPacketsToSend;
    }

    public void setSoamExtMepTestExtensionPacketsToSend(Integer soamExtMepTestExtensionPacketsToSend) {
        this.soamExtMepTestExtensionPacketsToSend = soamExtMepTestExtensionPacketsToSend;
    }

    /**
     * Builds a new array on each call, so callers may change it without affecting later calls.
     * Each string is the exact name of a field above, in column order 2 to 7, so renaming a field
     * means editing this list too.
     */
    public static String[] getEditFields() {
		return new String[] {
			"soamExtMepTestExtensionDestMacAddress",
			"soamExtMepTestExtensionDestMepId",
			"soamExtMepTestExtensionDestIsMepId",
			"soamExtMepTestExtensionPatternType",
			"soamExtMepTestExtensionPatternSize",
            "soamExtMepTestExtensionPacketsToSend"
		};
	}

	/**
	 * Returns the field name of column 1, the one setType field that getEditFields does not
	 * include.
	 */
	public static String getMepTestStatus() {
		return "soamExtMepTestExtensionStatus";
	}

	/**
	 * Uses the owning card's SNMP index as the context. Unlike the MIP classes, which return null
	 * when no card is set, this call throws NullPointerException when parent is null.
	 */
	@Override
	public String getSnmpContext()
	{
		return parent.getSnmpIndex();
		
	}
}
