/*
 * Carries the fields of a single MAC table edit. PMefgMacAddrDB sets the command, MAC, port and
 * Vid here, then sends them in one SNMP set on columns 57 to 60.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType=2)
public class PMefgMacEdit extends MObject {
	private static final Log log = LogFactory.getLog(PMefgMacEdit.class);
	
	/**
	 * Command values for EditCmd: PMefgMacAddrDB writes CmdWrite to add or modify an entry and
	 * CmdDelete to remove one.
	 */
	public static final int CmdWrite = 1;
	public static final int CmdDelete = 2;
	public static final int CmdDoNothing = 3;

	@OneToOne
	@JoinColumn
	private PMefgMacAddrDB parent;

	/**
	 * Stays null until the table sets it; it is set before every send made through PMefgMacAddrDB.
	 */
	@SNMP(oid = "57", desc = "cmefg100LadEditCmd")
	private Integer EditCmd;

	@SNMP(oid = "58", desc = "cmefg100LadEditMac")
	private String EditMac;

	@SNMP(oid = "59", desc = "cmefg100LadEditPort")
	private Integer EditPort;

	@SNMP(oid = "60", desc = "cmefg100LadEditVid")
	private Integer EditVid;

	public PMefgMacEdit(PMefgMacAddrDB macDB) {
		this.parent = macDB;
	}

	public PMefgMacEdit() {
	}

	public Integer getEditCmd() {
		return EditCmd;
	}

	public void setEditCmd(Integer editCmd) {
		EditCmd = editCmd;
	}

	public String getEditMac() {
		return EditMac;
	}

	public void setEditMac(String editMac) {
		EditMac = editMac;
	}

	public Integer getEditPort() {
		return EditPort;
	}

	public void setEditPort(Integer editPort) {
		EditPort = editPort;
	}

	public Integer getEditVid() {
		return EditVid;
	}

	public void setEditVid(Integer editVid) {
		EditVid = editVid;
	}

}
