/*
 * Persists one RMON Ethernet statistics row for a network interface as a JPA entity. Each column
 * field carries an @SNMP annotation whose oid is a short column number, read under the full oid on
 * the class. The row hangs off an MIfObjMO through a one-to-one foreign key kept in this entity's
 * own table. Only the index, data source, owner, status and parent have setters; the traffic
 * counters can only be read through this class's methods.
 */
package com.tn.ion.focalpoint.mo.publicmo.rmon;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MIfObjMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid is the entry prefix, and the field oids "1" to "21" are column numbers under
 * it, declared here in ascending order.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.16.1.1.1",oidType=1,desc="etherStatsEntry")
public class MRmonEtherStats extends MObject{
	private static final Log log = LogFactory.getLog(MRmonEtherStats.class);
    @OneToOne
    @JoinColumn
    private MIfObjMO parent;
    /**
     * Nullable Integer, so it stays null until setStatsIndex assigns a value; its accessors sit at
     * the end of the class.
     */
    @SNMP(oid="1",desc="etherStatsIndex")
    private Integer StatsIndex;
    /**
     * JPA needs this no-argument constructor to build instances when loading them; the second
     * constructor fixes the parent when the row is first created.
     */
    public MRmonEtherStats(){}
    public MRmonEtherStats(MIfObjMO parent){this.parent = parent;}
	public MIfObjMO getParent() {
		return parent;
	}
	public void setParent(MIfObjMO parent) {
		this.parent = parent;
	}
	@SNMP(oid="2",desc="etherStatsDataSource")
	private String DataSource;
	public String getDataSource() {
		return DataSource;
	}
	public void setDataSource(String dataSource) {
		DataSource = dataSource;
	}
	/**
	 * From here to oid 19 every column is a Long with no setter. Long leaves room for readings
	 * such as 3000000000, which would not fit in an Integer capped at 2147483647.
	 */
	@SNMP(oid="3",desc="etherStatsDropEvents")
	private Long DropEvents;
	public Long getDropEvents() {
		return DropEvents;
	}
	@SNMP(oid="4",desc="etherStatsOctets")
	private Long Octets;
	public Long getOctets() {
		return Octets;
	}
	@SNMP(oid="5",desc="etherStatsPkts")
	private Long Pkts;

	public Long getPkts() {
		return Pkts;
	}
	@SNMP(oid="6",desc="etherStatsBroadcastPkts")
	private Long BroadcastPkts;
	public Long getBroadcastPkts() {
		return BroadcastPkts;
	}
	@SNMP(oid="7",desc="etherStatsMulticastPkts")
	private Long MulticastPkts;
	public Long getMulticastPkts() {
		return MulticastPkts;
	}
	@SNMP(oid="8",desc="etherStatsCRCAlignErrors")
	private Long CRCAlign;
	public Long getCRCAlign() {
		return CRCAlign;
	}
	@SNMP(oid="9",desc="etherStatsUndersizePkts")
	private Long UndersizePkts;
	public Long getUndersizePkts() {
		return UndersizePkts;
	}
	@SNMP(oid="10",desc="etherStatsOversizePkts")
	private Long OversizePkts;
	public Long getOversizePkts() {
		return OversizePkts;
	}
	@SNMP(oid="11",desc="etherStatsFragments")
	private Long Fragments;
	
	public Long getFragments() {
		return Fragments;
	}
    @SNMP(oid="12",desc="etherStatsJabbers")
	private Long Jabbers;
	public Long getJabbers() {
		return Jabbers;
	}
	 @SNMP(oid="13",desc="etherStatsCollisions")
	private Long Collisions;
	public Long getCollisions() {
		return Collisions;
	}
   /**
    * Oids 14 to 19 are the size-bucket counters, one field for each length range named in its desc
    * string.
    */
   @SNMP(oid="14",desc="etherStatsPkts64Octets")
	private Long Pkts64Octets;
	public Long getPkts64Octets() {
		return Pkts64Octets;
	}
	  @SNMP(oid="15",desc="etherStatsPkts65to127Octets")
	private Long Pkts65to127Octets;
	public Long getPkts65to127Octets() {
		return Pkts65to127Octets;
	}
	 @SNMP(oid="16",desc="etherStatsPkts128to255Octets")
	private Long Pkts128to255Octets;
	public Long getPkts128to255Octets() {
		return Pkts128to255Octets;
	}
	 @SNMP(oid="17",desc="etherStatsPkts256to511Octets")
	private Long Pkts256to511Octets;
	public Long getPkts256to511Octets() {
		return Pkts256to511Octets;
	}
	 @SNMP(oid="18",desc="etherStatsPkts512to1023Octets")
	private Long Pkts512to1023Octets;
	public Long getPkts512to1023Octets() {
		return Pkts512to1023Octets;
	}
	 @SNMP(oid="19",desc="etherStatsPkts1024to1518Octets")
	private Long Pkts1024to1518Octets;
	public Long getPkts1024to1518Octets() {
		return Pkts1024to1518Octets;
	}
	 /**
	  * Owner and Status (oids 20 and 21) return to writable fields with setters. Status is a plain
	  * Integer, and this class applies no range check to it.
	  */
	 @SNMP(oid="20",desc="etherStatsOwner")
	private String Owner;
	public String getOwner() {
		return Owner;
	}
	public void setOwner(String owner) {
		Owner = owner;
	}
	 @SNMP(oid="21",desc="etherStatsStatus")
	private Integer Status;
	public Integer getStatus() {
		return Status;
	}
	public void setStatus(Integer status) {
		Status = status;
	}
	public Integer getStatsIndex() {
		return StatsIndex;
	}
	public void setStatsIndex(Integer statsIndex) {
		StatsIndex = statsIndex;
	}
}
