/*
 * Maps one row of the IGMP entries table to a persisted entity: the class-level SNMP annotation
 * gives the full entry OID, and each field carries a short column suffix (2, 3 and 4, with no
 * column 1 mapped). Unlike the QoS row classes, it is also marked @SNMPGETNEXT. Rows hang off an
 * MIgmpMgt through the parent field, and MIgmpMgt's entry collection is mapped by that field.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.5.3.1", oidType=1, desc="igmpEntriesEntry")
@SNMPGETNEXT
@SuppressWarnings({ "serial" })
public class MIgmpEntries extends MObject {
	private static final Log log = LogFactory.getLog(MIgmpEntries.class);

	// Owning side of the relation: MIgmpMgt's collection is mappedBy this field, so the stored
	// link for a row comes from here, not from that collection.
	@ManyToOne @JoinColumn() private MIgmpMgt parent;

	@SNMP (oid="2", valueType = 2, desc="igmpEntriesEntryIPAddr") private String igmpEntriesEntryIPAddr;
	@SNMP (oid="3", desc="igmpEntriesEntryVID") private Integer igmpEntriesEntryVID;
	@SNMP (oid="4", desc="igmpEntriesEntryMembers") private String igmpEntriesEntryMembers;

	public MIgmpEntries() {
		super();
	}
	
	public MIgmpEntries(MIgmpMgt parent) {
		super();
		this.parent = parent;
	}

	@Override
	public MIgmpMgt getParent() {
		return parent;
	}

	public void setParent(MIgmpMgt parent) {
		this.parent = parent;
	}

	public String getIgmpEntriesEntryIPAddr() {
		return igmpEntriesEntryIPAddr;
	}

	public void setIgmpEntriesEntryIPAddr(String igmpEntriesEntryIPAddr) {
		this.igmpEntriesEntryIPAddr = igmpEntriesEntryIPAddr;
	}

	public Integer getIgmpEntriesEntryVID() {
		return igmpEntriesEntryVID;
	}

	public void setIgmpEntriesEntryVID(Integer igmpEntriesEntryVID) {
		this.igmpEntriesEntryVID = igmpEntriesEntryVID;
	}

	public String getIgmpEntriesEntryMembers() {
		return igmpEntriesEntryMembers;
	}

	public void setIgmpEntriesEntryMembers(String igmpEntriesEntryMembers) {
		this.igmpEntriesEntryMembers = igmpEntriesEntryMembers;
	}
}
