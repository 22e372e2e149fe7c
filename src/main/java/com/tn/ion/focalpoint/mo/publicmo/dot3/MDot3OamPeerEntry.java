/*
 * Holds one persisted row of OAM peer data for a port, linked one-to-one to the IonMPort that owns
 * it. Each field carries an @SNMP column number under the entry oid given on the class. Getters
 * read the values back, and the parent link is the only value this class lets callers change.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.158.1.2.1", oidType=1, desc="dot3OamPeerEntry")
public class MDot3OamPeerEntry extends MObject {
	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(MDot3OamPeerEntry.class);
	
	/**
	 * Owning side of the one-to-one link, so the join column is stored in this entry's own table
	 * and points at the port.
	 */
	@OneToOne @JoinColumn
	private IonMPort parent;
	
	/**
	 * Wrapper and String types let any column stay null when no value is held for it.
	 */
	@SNMP(oid="1", desc="dot3OamPeerMacAddress")
	private String OamPeerMacAddress;
	
	@SNMP(oid="2", desc="dot3OamPeerVendorOui")
	private String OamPeerVendorOui;
	
	@SNMP(oid="3", desc="dot3OamPeerVendorInfo")
	private Long OamPeerVendorInfo;
	
	@SNMP(oid="4", desc="dot3OamPeerMode")
	private Integer OamPeerMode;
	
	@SNMP(oid="5", desc="dot3OamPeerMaxOamPduSize")
	private Long OamPeerMaxOamPduSize;
	
	@SNMP(oid="6", desc="dot3OamPeerConfigRevision")
	private Long OamPeerConfigRevision;
	
	@SNMP(oid="7", desc="dot3OamPeerConfigRevision")
	private String OamPeerFunctionsSupported;
		
	/**
	 * Narrows the parent type inherited from MObject to IonMPort through a covariant return, so
	 * callers get the port without a cast.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA needs to build rows it loads; new entries for a port are
	 * better made through the constructor below so the link is set.
	 */
	public MDot3OamPeerEntry(){}
	
	public MDot3OamPeerEntry(IonMPort parent){
		this.parent = parent;
	}
	/**
	 * 获取OamPeerMacAddress
	 * @return
	 */
	public String getOamPeerMacAddress() {
		return OamPeerMacAddress;
	}
	
	/**
	 * 获取OamPeerVendorOui
	 * @return
	 */
	public String getdot3OamPeerVendorOui() {
		return OamPeerVendorOui;
	}
	
	/**
	 * 获取OamPeerVendorInfo
	 * @return
	 */
	public Long getOamPeerVendorInfo() {
		return OamPeerVendorInfo;
	}
	
	/**
	 * 获取OamPeerMode
	 * @return
	 */
	public Integer getOamPeerMode() {
		return OamPeerMode;
	}
	
	/**
	 * 获取OamPeerMaxOamPduSize
	 * @return
	 */
	public Long getOamPeerMaxOamPduSize() {
		return OamPeerMaxOamPduSize;
	}
	
	/**
	 * 获取OamPeerConfigRevision
	 * @return
	 */
	public Long getOamPeerConfigRevision() {
		return OamPeerConfigRevision;
	}
	
	/**
	 * 获取OamPeerFunctionsSupported
	 * @return
	 */
	public String getOamPeerFunctionsSupported() {
		return OamPeerFunctionsSupported;
	}
}
