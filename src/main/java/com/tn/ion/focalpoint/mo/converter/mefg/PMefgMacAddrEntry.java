/*
 * One row of a card's MAC address table, created by PMefgMacAddrDB with a row index and filled
 * from SNMP columns 62 to 65. The row links back to its table through a many-to-one parent.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType=2)
public class PMefgMacAddrEntry extends MObject {
	private static final Log log = LogFactory.getLog(PMefgMacAddrEntry.class);

	@ManyToOne
	@JoinColumn
	private PMefgMacAddrDB parent;

	@SNMP(oid = "62", desc = "cmefg100LadMacTbl")
	private String MacTbl;

	@SNMP(oid = "63", desc = "cmefg100LadPortTbl")
	private Integer PortTbl;

	/**
	 * StaticTbl is read but is not copied when PMefgMacAddrDB builds an edit command, which takes
	 * only MacTbl, PortTbl and VidTbl.
	 */
	@SNMP(oid = "64", desc = "cmefg100LadStaticTbl")
	private Integer StaticTbl;

	@SNMP(oid = "65", desc = "cmefg100LadVidTbl")
	private Integer VidTbl;

	/**
	 * Only sets the parent; the table sets the SNMP index separately before the row is read.
	 */
	public PMefgMacAddrEntry(PMefgMacAddrDB macDB) {
		this.parent = macDB;
	}

	public PMefgMacAddrEntry() {
	}

	public PMefgMacAddrDB getParent() {
		return parent;
	}

	public void setParent(PMefgMacAddrDB parent) {
		this.parent = parent;
	}

	public String getMacTbl() {
		return MacTbl;
	}

	public void setMacTbl(String macTbl) {
		MacTbl = macTbl;
	}

	public Integer getPortTbl() {
		return PortTbl;
	}

	public void setPortTbl(Integer portTbl) {
		PortTbl = portTbl;
	}

	public Integer getStaticTbl() {
		return StaticTbl;
	}

	public void setStaticTbl(Integer staticTbl) {
		StaticTbl = staticTbl;
	}

	public Integer getVidTbl() {
		return VidTbl;
	}

	public void setVidTbl(Integer vidTbl) {
		VidTbl = vidTbl;
	}

}
