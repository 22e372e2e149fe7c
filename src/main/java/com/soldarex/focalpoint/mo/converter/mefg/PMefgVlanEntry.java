package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One row of the device VLAN table. Its snmpIndex is "n.<card index>", with n starting at 1, and
 * it is assigned by PMefgVlan when the count changes.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgVlanEntry extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlanEntry.class);
	/**
	 * Many-to-one owning side: this column is the only link to the parent VLAN object, since the
	 * parent collection is mappedBy here.
	 */
	@ManyToOne
	@JoinColumn
	//表示由子（many）端来管理其和父(one)端之间的relationship，父端需要添加「inverse="true"」或者「mappedBy="xxx"」来避免main table 重复引用其PK 作为FK
	private PMefgVlan parent;

	/**
	 * These five values are copied one-to-one into PMefgVlanEdit by changeVlanEntry; if a field is
	 * added here it must also be added there or it is never sent.
	 */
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
	 * The parent is fixed at creation so that the cascade from PMefgVlan persists the entry with
	 * its foreign key filled in.
	 */
	public PMefgVlanEntry(PMefgVlan vlan) {
		super();
		this.parent = vlan;
	}
	
	public PMefgVlanEntry() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public PMefgVlan getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(PMefgVlan parent) {
		this.parent = parent;
	}

	/**
	 * @return the fwdFiberTbl
	 */
	public Integer getFwdFiberTbl() {
		return FwdFiberTbl;
	}

	/**
	 * @param fwdFiberTbl the fwdFiberTbl to set
	 */
	public void setFwdFiberTbl(Integer fwdFiberTbl) {
		FwdFiberTbl = fwdFiberTbl;
	}

	/**
	 * @return the fwdTpTbl
	 */
	public Integer getFwdTpTbl() {
		return FwdTpTbl;
	}

	/**
	 * @param fwdTpTbl the fwdTpTbl to set
	 */
	public void setFwdTpTbl(Integer fwdTpTbl) {
		FwdTpTbl = fwdTpTbl;
	}

	/**
	 * @return the untagFiberTbl
	 */
	public Integer getUntagFiberTbl() {
		return UntagFiberTbl;
	}

	/**
	 * @param untagFiberTbl the untagFiberTbl to set
	 */
	public void setUntagFiberTbl(Integer untagFiberTbl) {
		UntagFiberTbl = untagFiberTbl;
	}

	/**
	 * @return the untagTpTbl
	 */
	public Integer getUntagTpTbl() {
		return UntagTpTbl;
	}

	/**
	 * @param untagTpTbl the untagTpTbl to set
	 */
	public void setUntagTpTbl(Integer untagTpTbl) {
		UntagTpTbl = untagTpTbl;
	}

	/**
	 * @return the vidTbl
	 */
	public Integer getVidTbl() {
		return VidTbl;
	}

	/**
	 * @param vidTbl the vidTbl to set
	 */
	public void setVidTbl(Integer vidTbl) {
		VidTbl = vidTbl;
	}

}
