/*
 * Carries the values of one VLAN table edit for a PMefgVlan: a command plus the forwarding,
 * untagged and VID values of a row. PMefgVlan fills these fields from a PMefgVlanEntry and sends
 * them in one manual SNMP set, and each edit overwrites the last, so the object holds only the
 * most recent one.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgVlanEdit extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlanEdit.class);
	
	/**
	 * Values for EditCmd; PMefgVlan writes the literals 1 and 2 rather than these names, so the
	 * numbers must stay in step.
	 */
	public static final int CmdWrite = 1;
	public static final int CmdDelete = 2;
	public static final int CmdDoNothing = 3;

	/**
	 * Owning side of the link that PMefgVlan.vlanCmd maps by this field's name.
	 */
	@OneToOne
	@JoinColumn
	private PMefgVlan parent;

	@SNMP(oid = "191", desc = "cmefg100VlanEditCmd")
	private Integer EditCmd; // 1 = Write; 2 = Delete; 3 = Do Nothing
	
	@SNMP(oid = "192", desc = "cmefg100VlanEditFwdFiber")
	private Integer EditFwdFiber;

	@SNMP(oid = "193", desc = "cmefg100VlanEditFwdTp")
	private Integer EditFwdTp;

	@SNMP(oid = "194", desc = "cmefg100VlanEditUntagFiber")
	private Integer EditUntagFiber;

	@SNMP(oid = "195", desc = "cmefg100VlanEditUntagTp")
	private Integer EditUntagTp;

	@SNMP(oid = "196", desc = "cmefg100VlanEditVid")
	private Integer EditVid;


	public PMefgVlanEdit(PMefgVlan vlan) {
		parent = vlan;
	}

	/**
	 * No-argument form for JPA; leaves parent null.
	 */
	public PMefgVlanEdit() {
	}

	public Integer getEditCmd() {
		return EditCmd;
	}

	public void setEditCmd(Integer editCmd) {
		EditCmd = editCmd;
	}

	public Integer getEditFwdFiber() {
		return EditFwdFiber;
	}

	public void setEditFwdFiber(Integer editFwdFiber) {
		EditFwdFiber = editFwdFiber;
	}

	public Integer getEditFwdTp() {
		return EditFwdTp;
	}

	public void setEditFwdTp(Integer editFwdTp) {
		EditFwdTp = editFwdTp;
	}

	public Integer getEditUntagFiber() {
		return EditUntagFiber;
	}

	public void setEditUntagFiber(Integer editUntagFiber) {
		EditUntagFiber = editUntagFiber;
	}

	public Integer getEditUntagTp() {
		return EditUntagTp;
	}

	public void setEditUntagTp(Integer editUntagTp) {
		EditUntagTp = editUntagTp;
	}

	public Integer getEditVid() {
		return EditVid;
	}

	public void setEditVid(Integer editVid) {
		EditVid = editVid;
	}


}
