package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Write-only command row (setType 2): the fields are filled and sent together to add, change or
 * delete a single VLAN on the device.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgVlanEdit extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlanEdit.class);
	/**
	 * Values for EditCmd: write covers both adding and changing, delete removes the VLAN by its
	 * Vid, and the third value leaves the table unchanged.
	 */
	public static final int CmdWrite = 1;
	public static final int CmdDelete = 2;
	public static final int CmdDoNothing = 3;

	/**
	 * Owning side of the one-to-one mapped by PMefgVlan.vlanCmd; the join column name is left to
	 * the provider's default.
	 */
	@OneToOne
	@JoinColumn
	private PMefgVlan parent;

	/**
	 * Read together with the Edit* fields in one manual SET, so set this last or first as long as
	 * everything is set before sending.
	 */
	@SNMP(oid = "191", desc = "cmefg100VlanEditCmd")
	private Integer EditCmd;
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
		super();
		this.parent = vlan;
	}

	public PMefgVlanEdit() {
	}

	/**
	 * @return the editCmd
	 */
	public Integer getEditCmd() {
		return EditCmd;
	}

	/**
	 * @param editCmd the editCmd to set
	 */
	public void setEditCmd(Integer editCmd) {
		EditCmd = editCmd;
	}

	/**
	 * @return the editFwdFiber
	 */
	public Integer getEditFwdFiber() {
		return EditFwdFiber;
	}

	/**
	 * @param editFwdFiber the editFwdFiber to set
	 */
	public void setEditFwdFiber(Integer editFwdFiber) {
		EditFwdFiber = editFwdFiber;
	}

	/**
	 * @return the editFwdTp
	 */
	public Integer getEditFwdTp() {
		return EditFwdTp;
	}

	/**
	 * @param editFwdTp the editFwdTp to set
	 */
	public void setEditFwdTp(Integer editFwdTp) {
		EditFwdTp = editFwdTp;
	}

	/**
	 * @return the editUntagFiber
	 */
	public Integer getEditUntagFiber() {
		return EditUntagFiber;
	}

	/**
	 * @param editUntagFiber the editUntagFiber to set
	 */
	public void setEditUntagFiber(Integer editUntagFiber) {
		EditUntagFiber = editUntagFiber;
	}

	/**
	 * @return the editUntagTp
	 */
	public Integer getEditUntagTp() {
		return EditUntagTp;
	}

	/**
	 * @param editUntagTp the editUntagTp to set
	 */
	public void setEditUntagTp(Integer editUntagTp) {
		EditUntagTp = editUntagTp;
	}

	/**
	 * @return the editVid
	 */
	public Integer getEditVid() {
		return EditVid;
	}

	/**
	 * @param editVid the editVid to set
	 */
	public void setEditVid(Integer editVid) {
		EditVid = editVid;
	}

}
