/*
 * Holds one dot3HCStatsEntry row as a persisted entity. Its parent is an MDot3Object rather than a
 * port. Six error counters are each bound to their column number and object name by @SNMP. The
 * class offers only getters for the counters and no setters.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.10.7.11.1", oidType = 1,desc = "dot3HCStatsEntry")
public class MDot3HCStatsEntry extends  MObject {
	private static final Log log = LogFactory.getLog(MDot3HCStatsEntry.class);
	
	/**
	 * The join column stores the parent MDot3Object's key on this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private MDot3Object parent;

	/**
	 * The counters are BigDecimal rather than Long, so values above Long.MAX_VALUE are kept
	 * without overflow.
	 */
	@SNMP(oid = "1",desc = "dot3HCStatsAlignmentErrors")
	private BigDecimal Alignment;
	@SNMP(oid = "2",desc = "dot3HCStatsFCSErrors")
	private BigDecimal FCS;
	@SNMP(oid = "3",desc = "dot3HCStatsInternalMacTransmitErrors")
	private BigDecimal MacTransmit;
	@SNMP(oid = "4",desc = "dot3HCStatsFrameTooLongs")
	private BigDecimal TooLong;
	@SNMP(oid = "5",desc = "dot3HCStatsInternalMacReceiveErrors")
	private BigDecimal MacReceive;
	@SNMP(oid = "6",desc = "dot3HCStatsSymbolErrors")
	private BigDecimal Symbol;

	public MDot3HCStatsEntry() {
	}

	public MDot3HCStatsEntry(MDot3Object parent) {
		this.parent = parent;
	}

	/**
	 * Covariant override of MObject.getParent that narrows the return type to MDot3Object.
	 */
	@Override
	public MDot3Object getParent() {
		return parent;
	}

	public void setParent(MDot3Object parent) {
		this.parent = parent;
	}
	
	
	public BigDecimal getAlignment() {
		return Alignment;
	}
	
	
	public BigDecimal getFCS() {
		return FCS;
	}
	
	
	public BigDecimal getMacTransmit() {
		return MacTransmit;
	}
	
	
	public BigDecimal getTooLong() {
		return TooLong;
	}
	
	
	public BigDecimal getMacReceive() {
		return MacReceive;
	}
	
	
	public BigDecimal getSymbol() {
		return Symbol;
	}
	
	
}
