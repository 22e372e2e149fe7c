/*
 * Persistent row of the snmpTargetAddrExt entry, carrying the TMask and MMS columns named in its
 * @SNMP descs. It hangs from an MCommunityObject through its own join column, which that object
 * reads back through mappedBy, so setParent is what stores the link.
 */
package com.tn.ion.focalpoint.mo.publicmo.community;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.6.3.18.1.2.1", oidType=1, desc="snmpTargetAddrExtEntry")
public class MTargetAddrExt extends MObject {
	private static final Log log = LogFactory.getLog(MTargetAddrExt.class);
	
	@OneToOne
	@JoinColumn
	private MCommunityObject parent;
	
	@Override
	public MCommunityObject getParent() {
		return parent;
	}
	public void setParent(MCommunityObject parent) {
		this.parent = parent;
	}	

	@SNMP(oid = "1", desc="snmpTargetAddrTMask")	
	private String TMask;

	public String getTMask() {
		return TMask;
	}
	public void setTMask(String mask) {
		TMask = mask;
	}

	/**
	 * Boxed Integer, so an MMS that was never read stays null rather than 0.
	 */
	@SNMP(oid = "2", desc="snmpTargetAddrMMS")
	private Integer MMS;
	
	public Integer getMMS() {
		return MMS;
	}
	public void setMMS(Integer mms) {
		MMS = mms;
	}	
}
