/*
 * Represents one VLAN row of a device as a persisted entity; many such rows belong to one MSfbrm
 * parent. Each private field is tied by an @SNMP annotation to a column number under the table oid
 * on the class, and the accessors only move values in and out. deleteSelf is the only method that
 * does more than touch a field: it changes the row status, pushes the row to the device, then
 * calls the parent's removeVlan with this entry.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(oid = "1.3.6.1.4.1.868.2.3.1.4.2.1", oidType = 1, desc="sfbrm100VlanTable")
@SNMPGETNEXT
@Entity
@Table
public class PSfbrmVlanEntry extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmVlanEntry.class);

	/**
	 * Many-to-one: several VLAN entries share one MSfbrm, and the join column sits in this
	 * entity's table.
	 */
	@ManyToOne
	@JoinColumn
	private MSfbrm parent ;
	
	/**
	 * Binds the owning MSfbrm; deleteSelf calls removeVlan on it, so it must be non-null by then.
	 */
	public PSfbrmVlanEntry(MSfbrm pare){
		super();
		parent =pare;
	}

	/**
	 * JPA needs this no-argument constructor; parent stays null until setParent is called, so
	 * deleteSelf must not run before that.
	 */
	public PSfbrmVlanEntry(){
		super();
	}
	
	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}
	
	/**
	 * The status is set and sent before the parent's removeVlan is called, so if the send throws,
	 * the entry is never removed locally. Unlike the named-field sends in PSfbrmSystemInfo, the
	 * no-argument send is used here. The method returns true whenever it completes.
	 */
	public boolean deleteSelf(){
		// 2 marks the VLAN entry for removal on the device
		setEntryStatus(2);
		sendSnmpSetManually();
		parent.removeVlan(this);
		return true;
	}	
	
	@SNMP(oid = "1", desc = "sfbrm100VlanLocPortIndex")
	private Integer LocPortIndex;

	@SNMP(oid = "2", desc = "sfbrm100VlanDBNum")
	private Integer DBNum;

	@SNMP(oid = "3", desc = "sfbrm100VlanVID")
	private Integer VID;

	@SNMP(oid = "4", desc = "sfbrm100VlanVIDPriOverride")
	private Integer VIDPriOverride;

	@SNMP(oid = "5", desc = "sfbrm100VlanVIDPriority")
	private Integer VIDPriority;
	
	/**
	 * Columns 6 to 15 hold ten per-port values, one field for each port number 1 to 10 in the
	 * field names.
	 */
	@SNMP(oid = "6", desc = "sfbrm100VlanMemTagPort1")
	private Integer MemTagPort1;
	
	@SNMP(oid = "7", desc = "sfbrm100VlanMemTagPort2")
	private Integer MemTagPort2;
	
	@SNMP(oid = "8", desc = "sfbrm100VlanMemTagPort3")
	private Integer MemTagPort3;
	
	@SNMP(oid = "9", desc = "sfbrm100VlanMemTagPort4")
	private Integer MemTagPort4;
	
	@SNMP(oid = "10", desc = "sfbrm100VlanMemTagPort5")
	private Integer MemTagPort5;
	
	@SNMP(oid = "11", desc = "sfbrm100VlanMemTagPort6")
	private Integer MemTagPort6;
	
	@SNMP(oid = "12", desc = "sfbrm100VlanMemTagPort7")
	private Integer MemTagPort7;
	
	@SNMP(oid = "13", desc = "sfbrm100VlanMemTagPort8")
	private Integer MemTagPort8;
	
	@SNMP(oid = "14", desc = "sfbrm100VlanMemTagPort9")
	private Integer MemTagPort9;
	
	@SNMP(oid = "15", desc = "sfbrm100VlanMemTagPort10")
	private Integer MemTagPort10;
	
	/**
	 * Column 16 is the status that deleteSelf assigns; it uses setType = 2, as the reset and
	 * command triggers in PSfbrmSystemInfo do.
	 */
	@SNMP(oid = "16", desc = "sfbrm100VlanEntryStatus", setType = 2)
	private Integer EntryStatus;

	/**
	 * Each accessor below stores or returns the value unchanged; setting EntryStatus through its
	 * setter alone sends nothing to the device.
	 */
	public Integer getLocPortIndex() {
		return LocPortIndex;
	}

	public void setLocPortIndex(Integer locPortIndex) {
		LocPortIndex = locPortIndex;
	}

	public Integer getDBNum() {
		return DBNum;
	}

	public void setDBNum(Integer num) {
		DBNum = num;
	}

	public Integer getVID() {
		return VID;
	}

	public void setVID(Integer vid) {
		VID = vid;
	}

	public Integer getVIDPriOverride() {
		return VIDPriOverride;
	}

	public void setVIDPriOverride(Integer priOverride) {
		VIDPriOverride = priOverride;
	}

	public Integer getVIDPriority() {
		return VIDPriority;
	}

	public void setVIDPriority(Integer priority) {
		VIDPriority = priority;
	}

	public Integer getMemTagPort1() {
		return MemTagPort1;
	}

	public void setMemTagPort1(Integer memTagPort1) {
		MemTagPort1 = memTagPort1;
	}

	public Integer getMemTagPort2() {
		return MemTagPort2;
	}

	public void setMemTagPort2(Integer memTagPort2) {
		MemTagPort2 = memTagPort2;
	}

	public Integer getMemTagPort3() {
		return MemTagPort3;
	}

	public void setMemTagPort3(Integer memTagPort3) {
		MemTagPort3 = memTagPort3;
	}

	public Integer getMemTagPort4() {
		return MemTagPort4;
	}

	public void setMemTagPort4(Integer memTagPort4) {
		MemTagPort4 = memTagPort4;
	}

	public Integer getMemTagPort5() {
		return MemTagPort5;
	}

	public void setMemTagPort5(Integer memTagPort5) {
		MemTagPort5 = memTagPort5;
	}

	public Integer getMemTagPort6() {
		return MemTagPort6;
	}

	public void setMemTagPort6(Integer memTagPort6) {
		MemTagPort6 = memTagPort6;
	}

	public Integer getMemTagPort7() {
		return MemTagPort7;
	}

	public void setMemTagPort7(Integer memTagPort7) {
		MemTagPort7 = memTagPort7;
	}

	public Integer getMemTagPort8() {
		return MemTagPort8;
	}

	public void setMemTagPort8(Integer memTagPort8) {
		MemTagPort8 = memTagPort8;
	}

	public Integer getMemTagPort9() {
		return MemTagPort9;
	}

	public void setMemTagPort9(Integer memTagPort9) {
		MemTagPort9 = memTagPort9;
	}

	public Integer getMemTagPort10() {
		return MemTagPort10;
	}

	public void setMemTagPort10(Integer memTagPort10) {
		MemTagPort10 = memTagPort10;
	}

	public Integer getEntryStatus() {
		return EntryStatus;
	}

	public void setEntryStatus(Integer entryStatus) {
		EntryStatus = entryStatus;
	}
	
	
}
