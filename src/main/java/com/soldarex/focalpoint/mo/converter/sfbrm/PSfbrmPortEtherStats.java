/*
 * Holds one row of RMON-style Ethernet statistics for a port as a persistable managed object. It
 * is a JPA entity whose class-level @SNMP annotation names etherStatsTable, with sixteen Long
 * counter fields mapped to column sub-OIDs 4 through 19. Its parent PSfbrmPort is set by the
 * constructor or by setParent. inheritSnmpIndexFromParent derives this row's own SNMP index from
 * the parent's index, so the parent and its index must be in place before that method is called.
 * Apart from that derivation, every method is a plain getter or setter.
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
 * Class which represents SFBRM100 port statistics MO, which maps to etherStatsTable SNMP table.
 * It is identified via <i>SNMPIndex</i>.  
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.2.1.16.1.1.1", desc = "etherStatsTable", oidType = 1)
public class PSfbrmPortEtherStats extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmPortEtherStats.class);
	
	/**
	 * One statistics row per port; the foreign key column sits in this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PSfbrmPort parent;
	
	/**
	 * Sub-OIDs start at 4, so columns 1 to 3 of the table are not mapped here. The counters are
	 * Long rather than Integer because SNMP Counter32 values are unsigned 32-bit numbers and can
	 * exceed Integer.MAX_VALUE.
	 */
	@SNMP(oid = "4", desc = "etherStatsOctets")
	private Long Octets;
	
	@SNMP(oid = "5", desc = "etherStatsPkts")
	private Long Pkts;
	
	@SNMP(oid = "6", desc = "etherStatsBroadcastPkts")
	private Long BroadcastPkts;
	
	@SNMP(oid="7", desc="etherStatsMulticastPkts")
	private Long MulticastPkts;
	
	@SNMP(oid="8", desc="etherStatsCRCAlignErrors")
	private Long CRCAlignErrors;
	
	@SNMP(oid="9", desc="etherStatsUndersizePkts")
	private Long UndersizePkts;
	
	@SNMP(oid="10", desc="etherStatsOversizePkts")
	private Long OversizePkts;
	
	@SNMP(oid="11", desc="etherStatsFragments")
	private Long Fragments;
	
	@SNMP(oid="12", desc="etherStatsJabbers")
	private Long Jabbers;
	
	@SNMP(oid="13", desc="etherStatsCollisions")
	private Long Collisions;
	
	@SNMP(oid="14", desc="etherStatsPkts64Octets")
	private Long Pkts64Octets;
	
	@SNMP(oid="15", desc="etherStatsPkts65to127Octets")
	private Long Pkts65to127Octets;
	
	@SNMP(oid="16", desc="etherStatsPkts128to255Octets")
	private Long Pkts128to255Octets;

	@SNMP(oid="17", desc="etherStatsPkts256to511Octets")
	private Long Pkts256to511Octets;
	
	@SNMP(oid="18", desc="etherStatsPkts512to1023Octets")
	private Long Pkts512to1023Octets;
	
	@SNMP(oid="19", desc="etherStatsPkts1024to1518Octets")
	private Long Pkts1024to1518Octets;

	
	/**
	 * Stores the given port as parent without checking it; the index is not derived here, so
	 * inheritSnmpIndexFromParent has to be called afterwards.
	 */
	public PSfbrmPortEtherStats(PSfbrmPort devCmefg100) {
		this.parent = devCmefg100;
	}

	public PSfbrmPortEtherStats() {}

	@Override
	public PSfbrmPort getParent() {
		return this.parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

	/**
	 * Takes the part of the parent index before the first dot, reads it as an int and adds one, so
	 * a parent index of "3.1" gives "4". A null parent or a null parent index leaves the current
	 * index as it is. The parent index must contain a dot and start with a number: with no dot,
	 * substring throws StringIndexOutOfBoundsException, and with an empty or non-numeric leading
	 * part, parseInt throws NumberFormatException. A leading part of Integer.MAX_VALUE wraps to a
	 * negative index.
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		if (parent != null && parent.getSnmpIndex() != null) {
			//take the part of the parent index before the first dot and add one
			int portStatIdx = Integer.parseInt(parent.getSnmpIndex().substring(0,parent.getSnmpIndex().indexOf('.')));
			this.setSnmpIndex(Integer.toString(portStatIdx + 1));
		}
	}

	public Long getOctets() {
		return Octets;
	}

	public void setOctets(Long octets) {
		Octets = octets;
	}

	public Long getPkts() {
		return Pkts;
	}

	public void setPkts(Long pkts) {
		Pkts = pkts;
	}

	public Long getBroadcastPkts() {
		return BroadcastPkts;
	}

	public void setBroadcastPkts(Long broadcastPkts) {
		BroadcastPkts = broadcastPkts;
	}

	public Long getMulticastPkts() {
		return MulticastPkts;
	}

	public void setMulticastPkts(Long multicastPkts) {
		MulticastPkts = multicastPkts;
	}

	public Long getCRCAlignErrors() {
		return CRCAlignErrors;
	}

	public void setCRCAlignErrors(Long cRCAlignErrors) {
		CRCAlignErrors = cRCAlignErrors;
	}

	public Long getUndersizePkts() {
		return UndersizePkts;
	}

	public void setUndersizePkts(Long undersizePkts) {
		UndersizePkts = undersizePkts;
	}

	public Long getOversizePkts() {
		return OversizePkts;
	}

	public void setOversizePkts(Long oversizePkts) {
		OversizePkts = oversizePkts;
	}

	public Long getFragments() {
		return Fragments;
	}

	public void setFragments(Long fragments) {
		Fragments = fragments;
	}

	public Long getJabbers() {
		return Jabbers;
	}

	public void setJabbers(Long jabbers) {
		Jabbers = jabbers;
	}

	public Long getCollisions() {
		return Collisions;
	}

	public void setCollisions(Long collisions) {
		Collisions = collisions;
	}

	public Long getPkts64Octets() {
		return Pkts64Octets;
	}

	public void setPkts64Octets(Long pkts64Octets) {
		Pkts64Octets = pkts64Octets;
	}

	public Long getPkts65to127Octets() {
		return Pkts65to127Octets;
	}

	public void setPkts65to127Octets(Long pkts65to127Octets) {
		Pkts65to127Octets = pkts65to127Octets;
	}

	public Long getPkts128to255Octets() {
		return Pkts128to255Octets;
	}

	public void setPkts128to255Octets(Long pkts128to255Octets) {
		Pkts128to255Octets = pkts128to255Octets;
	}

	public Long getPkts256to511Octets() {
		return Pkts256to511Octets;
	}

	public void setPkts256to511Octets(Long pkts256to511Octets) {
		Pkts256to511Octets = pkts256to511Octets;
	}

	public Long getPkts512to1023Octets() {
		return Pkts512to1023Octets;
	}

	public void setPkts512to1023Octets(Long pkts512to1023Octets) {
		Pkts512to1023Octets = pkts512to1023Octets;
	}

	public Long getPkts1024to1518Octets() {
		return Pkts1024to1518Octets;
	}

	public void setPkts1024to1518Octets(Long pkts1024to1518Octets) {
		Pkts1024to1518Octets = pkts1024to1518Octets;
	}
	
	
}
