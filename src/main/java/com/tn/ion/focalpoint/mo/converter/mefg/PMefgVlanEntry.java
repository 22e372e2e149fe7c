/*
 * Holds one row of a card's VLAN table: forwarding, untagged and VID values. PMefgVlan creates one
 * per row, with an index made of the row number followed by the part of its own index after the
 * first dot, and keeps them in its vlanEntries collection. It reads these values back when an
 * entry is written or removed.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgVlanEntry extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlanEntry.class);

	/**
	 * Many rows share one PMefgVlan; PMefgVlan's vlanEntries collection is mapped by this field.
	 */
	@ManyToOne
	@JoinColumn
	private PMefgVlan parent;

	@SNMP(oid = "202", desc = "cmefg100VlanFwdFiberTbl")
	private Integer FwdFiberTbl;

	@SNMP(oid = "203", desc = "cmefg100VlanFwdTpTbl")
	private Integer FwdTpTbl;

	@SNMP(oid = "213", desc = "cmefg100VlanUntagFiberTbl")
	private Integer UntagFiberTbl;

	@SNMP(oid = "214", desc = "cmefg100VlanUntagTpTbl")
	private Integer UntagTpTbl;

	@SNMP(oid = "216", desc = "cmefg100VlanVidTbl")
	private Integer VidTbl;

	/**
	 * Used by PMefgVlan while building rows; the caller sets the SNMP index afterwards.
	 */
	public PMefgVlanEntry(PMefgVlan vlan) {
		parent = vlan;
	}

	public PMefgVlanEntry() {
		super();
	}

	@Override
	public PMefgVlan getParent() {
		return parent;
	}

	public void setParent(PMefgVlan parent) {
		this.parent = parent;
	}

	/**
	 * These getters feed PMefgVlan.changeVlanEntry, which copies each value into the matching edit
	 * field.
	 */
	public Integer getFwdFiberTbl() {
		return FwdFiberTbl;
	}

	public void setFwdFiberTbl(Integer fwdFiberTbl) {
		FwdFiberTbl = fwdFiberTbl;
	}

	public Integer getFwdTpTbl() {
		return FwdTpTbl;
	}

	public void setFwdTpTbl(Integer fwdTpTbl) {
		FwdTpTbl = fwdTpTbl;
	}

	public Integer getUntagFiberTbl() {
		return UntagFiberTbl;
	}

	public void setUntagFiberTbl(Integer untagFiberTbl) {
		UntagFiberTbl = untagFiberTbl;
	}

	public Integer getUntagTpTbl() {
		return UntagTpTbl;
	}

	public void setUntagTpTbl(Integer untagTpTbl) {
		UntagTpTbl = untagTpTbl;
	}

	public Integer getVidTbl() {
		return VidTbl;
	}

	public void setVidTbl(Integer vidTbl) {
		VidTbl = vidTbl;
	}


}
