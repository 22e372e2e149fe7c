/*
 * Holds the switch's descriptive data: hardware and firmware versions, port count, MAC address,
 * and system name, location and description. Each field carries a single-arc SNMP oid from 2 to 8,
 * while the class annotation carries the entry's full oid. It is owned by an MSwitchInfo through a
 * one-to-one link whose join column is kept here. Its SNMP index is always "1".
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.1.1.1.1", oidType=1, desc="switchInfoEntry")
public class MSysInfo extends MObject{
	private static final Log log = LogFactory.getLog(MSysInfo.class);

	@OneToOne
	@JoinColumn
	private MSwitchInfo parent;
	
	public MSysInfo(MSwitchInfo dev) {
		this.parent=dev;
	}
	
	public MSysInfo() {}

	/**
	 * Nothing is derived from the parent: the index is fixed at "1" whichever MSwitchInfo owns
	 * this entry.
	 */
	@Override
	public void inheritSnmpIndexFromParent(){
		this.setSnmpIndex("1");
	}
	
	@Override
	public MSwitchInfo getParent() {
		return parent;
	}

	public void setParent(MSwitchInfo parent) {
		this.parent = parent;
	}    
	
	@SNMP(oid="2", desc="swHwVer")
	private String SwHwVer = null;

	public String getswHwVer() {
		return SwHwVer;
	}

	public void setswHwVer(String swHwVer) {
		this.SwHwVer = swHwVer;
	}
	
	@SNMP(oid="3", desc="swFwVer")
	private String SwFwVer = null;

	public String getswFwVer() {
		return SwFwVer;
	}

	public void setswFwVer(String swFwVer) {
		this.SwFwVer = swFwVer;
	}
	
	/**
	 * The port count is the only Integer here; the other six fields are strings, and all seven
	 * start null.
	 */
	@SNMP(oid="4", desc="swPortNumber")
	private Integer SwPortNumber = null;

	public Integer getswPortNumber() {
		return SwPortNumber;
	}

	public void setswPortNumber(Integer swPortNumber) {
		this.SwPortNumber = swPortNumber;
	}
	
	/**
	 * Stored as whatever string the setter is given; no format is checked here.
	 */
	@SNMP(oid="5", desc="swMacAddress")
	private String SwMacAddress = null;

	public String getswMacAddress() {
		return SwMacAddress;
	}

	public void setswMacAddress(String swMacAddress) {
		this.SwMacAddress = swMacAddress;
	}
	
	@SNMP(oid="6", desc="swsysName")
	private String SwsysName = null; 

	public String getSwsysName() {
		return SwsysName;
	}

	public void setSwsysName(String swsysName) {
		this.SwsysName = swsysName;
	}
	
	@SNMP(oid="7", desc="swsysLocation")
	private String SwsysLocation = null;
	
	public String getSwsysLocation() {
		return SwsysLocation;
	}

	public void setSwsysLocation(String swsysLocation) {
		this.SwsysLocation = swsysLocation;
	}
	
	@SNMP(oid="8", desc="swsysDescr")
	private String SwsysDescr = null;
	
	public String getSwsysDescr() {
		return SwsysDescr;
	}

	public void setSwsysDescr(String swsysDescr) {
		this.SwsysDescr = swsysDescr;
	}

	
}
