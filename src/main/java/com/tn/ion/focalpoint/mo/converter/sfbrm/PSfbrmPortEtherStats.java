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
 * Per-port row of the table at the class oid. The field oids 4 to 19 are column numbers relative
 * to it. Columns 1 to 3 have no field here, so they are never stored.
 */
@Entity @Table @SNMP(oid = "1.3.6.1.2.1.16.1.1.1" ,oidType=1,desc="etherStatsTable")
public class PSfbrmPortEtherStats extends MObject {
	/**
	 * Declared but never written to in this class.
	 */
	private static final Log log = LogFactory.getLog(PSfbrmPortEtherStats.class);
	public PSfbrmPortEtherStats(PSfbrmPort sfbrmPort) {
		this.parent=sfbrmPort;
	}
	
	public PSfbrmPortEtherStats() {
		
	}
	/**
	 * One statistics row per port, joined to the owning port.
	 */
	@OneToOne @JoinColumn private PSfbrmPort parent;
	/**
	 * Counters are Long rather than Integer. A 32-bit unsigned counter above 2147483647 would not
	 * fit in an Integer.
	 */
	@SNMP(oid = "4",desc="etherStatsOctets") private Long Octets;
	@SNMP(oid = "5",desc="etherStatsPkts") private Long Pkts;
	@SNMP(oid = "6",desc="etherStatsBroadcastPkts") private Long BroadcastPkts;
	@SNMP(oid = "7",desc="etherStatsMulticastPkts") private Long MulticastPkts;
	@SNMP(oid = "8",desc="etherStatsCRCAlignErrors") private Long CRCAlignErrors;
	@SNMP(oid = "9",desc="etherStatsUndersizePkts") private Long UndersizePkts;
	@SNMP(oid = "10",desc="etherStatsOversizePkts") private Long OversizePkts;
	@SNMP(oid = "11",desc="etherStatsFragments") private Long Fragments;
	@SNMP(oid = "12",desc="etherStatsJabbers") private Long Jabbers;
	@SNMP(oid = "13",desc="etherStatsCollisions") private Long Collisions;
	@SNMP(oid = "14",desc="etherStatsPkts64Octets") private Long Pkts64Octets;
	@SNMP(oid = "15",desc="etherStatsPkts65to127Octets") private Long Pkts65to127Octets;
	@SNMP(oid = "16",desc="etherStatsPkts128to255Octets") private Long Pkts128to255Octets;
	@SNMP(oid = "17",desc="etherStatsPkts256to511Octets") private Long Pkts256to511Octets;
	@SNMP(oid = "18",desc="etherStatsPkts512to1023Octets") private Long Pkts512to1023Octets;	
	@SNMP(oid = "19",desc="etherStatsPkts1024to1518Octets") private Long Pkts1024to1518Octets;
	@Override
	public PSfbrmPort getParent() {
		return parent;
	}
	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}
	
    /**
     * Takes the text before the first '.' of the port's index, parses it and adds one. For
     * example, port index "3.1" gives "4".
     */
    @Override
    public void inheritSnmpIndexFromParent() {
        // With no parent or no parent index, nothing is changed and any earlier index is kept.
        if( parent !=null && parent.getSnmpIndex()!=null ){
            // An index with no '.' makes indexOf return -1, and substring then throws. Text before
            // the dot that is not a number makes parseInt throw NumberFormatException.
            int x = Integer.parseInt(parent.getSnmpIndex().substring(0, parent.getSnmpIndex().indexOf('.')));
            this.setSnmpIndex(Integer.toString(++x));
        }
    }

	/**
	 * @return the octets
	 */
	public Long getOctets() {
		return Octets;
	}
	/**
	 * @param octets the octets to set
	 */
	public void setOctets(Long octets) {
		Octets = octets;
	}
	/**
	 * @return the pkts
	 */
	public Long getPkts() {
		return Pkts;
	}
	/**
	 * @param pkts the pkts to set
	 */
	public void setPkts(Long pkts) {
		Pkts = pkts;
	}
	/**
	 * @return the broadcastPkts
	 */
	public Long getBroadcastPkts() {
		return BroadcastPkts;
	}
	/**
	 * @param broadcastPkts the broadcastPkts to set
	 */
	public void setBroadcastPkts(Long broadcastPkts) {
		BroadcastPkts = broadcastPkts;
	}
	/**
	 * @return the multicastPkts
	 */
	public Long getMulticastPkts() {
		return MulticastPkts;
	}
	/**
	 * @param multicastPkts the multicastPkts to set
	 */
	public void setMulticastPkts(Long multicastPkts) {
		MulticastPkts = multicastPkts;
	}
	/**
	 * @return the cRCAlignErrors
	 */
	public Long getCRCAlignErrors() {
		return CRCAlignErrors;
	}
	/**
	 * @param cRCAlignErrors the cRCAlignErrors to set
	 */
	public void setCRCAlignErrors(Long cRCAlignErrors) {
		CRCAlignErrors = cRCAlignErrors;
	}
	/**
	 * @return the undersizePkts
	 */
	public Long getUndersizePkts() {
		return UndersizePkts;
	}
	/**
	 * @param undersizePkts the undersizePkts to set
	 */
	public void setUndersizePkts(Long undersizePkts) {
		UndersizePkts = undersizePkts;
	}
	/**
	 * @return the oversizePkts
	 */
	public Long getOversizePkts() {
		return OversizePkts;
	}
	/**
	 * @param oversizePkts the oversizePkts to set
	 */
	public void setOversizePkts(Long oversizePkts) {
		OversizePkts = oversizePkts;
	}
	/**
	 * @return the fragments
	 */
	public Long getFragments() {
		return Fragments;
	}
	/**
	 * @param fragments the fragments to set
	 */
	public void setFragments(Long fragments) {
		Fragments = fragments;
	}
	/**
	 * @return the jabbers
	 */
	public Long getJabbers() {
		return Jabbers;
	}
	/**
	 * @param jabbers the jabbers to set
	 */
	public void setJabbers(Long jabbers) {
		Jabbers = jabbers;
	}
	/**
	 * @return the collisions
	 */
	public Long getCollisions() {
		return Collisions;
	}
	/**
	 * @param collisions the collisions to set
	 */
	public void setCollisions(Long collisions) {
		Collisions = collisions;
	}
	/**
	 * @return the pkts64Octets
	 */
	public Long getPkts64Octets() {
		return Pkts64Octets;
	}
	/**
	 * @param pkts64Octets the pkts64Octets to set
	 */
	public void setPkts64Octets(Long pkts64Octets) {
		Pkts64Octets = pkts64Octets;
	}
	/**
	 * @return the pkts65to127Octets
	 */
	public Long getPkts65to127Octets() {
		return Pkts65to127Octets;
	}
	/**
	 * @param pkts65to127Octets the pkts65to127Octets to set
	 */
	public void setPkts65to127Octets(Long pkts65to127Octets) {
		Pkts65to127Octets = pkts65to127Octets;
	}
	/**
	 * @return the pkts128to255Octets
	 */
	public Long getPkts128to255Octets() {
		return Pkts128to255Octets;
	}
	/**
	 * @param pkts128to255Octets the pkts128to255Octets to set
	 */
	public void setPkts128to255Octets(Long pkts128to255Octets) {
		Pkts128to255Octets = pkts128to255Octets;
	}
	/**
	 * @return the pkts256to511Octets
	 */
	public Long getPkts256to511Octets() {
		return Pkts256to511Octets;
	}
	/**
	 * @param pkts256to511Octets the pkts256to511Octets to set
	 */
	public void setPkts256to511Octets(Long pkts256to511Octets) {
		Pkts256to511Octets = pkts256to511Octets;
	}
	/**
	 * @return the pkts512to1023Octets
	 */
	public Long getPkts512to1023Octets() {
		return Pkts512to1023Octets;
	}
	/**
	 * @param pkts512to1023Octets the pkts512to1023Octets to set
	 */
	public void setPkts512to1023Octets(Long pkts512to1023Octets) {
		Pkts512to1023Octets = pkts512to1023Octets;
	}
	/**
	 * @return the pkts1024to1518Octets
	 */
	public Long getPkts1024to1518Octets() {
		return Pkts1024to1518Octets;
	}
	/**
	 * @param pkts1024to1518Octets the pkts1024to1518Octets to set
	 */
	public void setPkts1024to1518Octets(Long pkts1024to1518Octets) {
		Pkts1024to1518Octets = pkts1024to1518Octets;
	}

}
