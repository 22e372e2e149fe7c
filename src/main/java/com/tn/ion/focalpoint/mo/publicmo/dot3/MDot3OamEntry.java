/*
 * Persists one dot3OamEntry row per IonMPort. It holds the OAM admin state, operational status,
 * mode, maximum PDU size, configuration revision and supported-functions value, each linked to its
 * column number by @SNMP. Admin state and mode have setters. The other four fields are exposed
 * only through getters.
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
@SNMP(oid = "1.3.6.1.2.1.158.1.1.1", oidType = 1,desc = "dot3OamEntry")
public class MDot3OamEntry  extends MObject{
	private static final Log log = LogFactory.getLog(MDot3OamEntry.class);
	
	/**
	 * OneToOne with a join column models a single OAM entry per port, with the port's key stored
	 * on this table.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	@SNMP(oid = "1",desc = "dot3OamAdminState")
	private Integer OamAdminState;
	
	@SNMP(oid = "2",desc = "dot3OamOperStatus")
	private Integer OamOperStatus;
	
	@SNMP(oid = "3",desc = "dot3OamMode")
	private Integer OamMode;
	
	@SNMP(oid = "4",desc = "dot3OamMaxOamPduSize")
	private Long OamMaxOamPduSize;
	
	@SNMP(oid = "5",desc = "dot3OamConfigRevision")
	private Long OamConfigRevision;
	
	/**
	 * Kept as a String exactly as received, and this class never interprets its contents.
	 */
	@SNMP(oid = "6",desc = "dot3OamFunctionsSupported")
	private String OamFunctionsSupported;
	
	/**
	 * No-argument constructor as JPA requires. The parent stays null until setParent runs or the
	 * entity is loaded.
	 */
	public MDot3OamEntry() {
	}
	
	public MDot3OamEntry(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * Returns the port given to the constructor or to setParent, or null if neither has set it.
	 */
	@Override
	public IonMPort getParent() {
		return parent;
	}
	
	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	public Integer getOamAdminState() {
		return OamAdminState;
	}
	
	public void setOamAdminState(Integer oamAdminState) {
		OamAdminState = oamAdminState;
	}
	
	public Integer getOamOperStatus() {
		return OamOperStatus;
	}
	
	
	public Integer getOamMode() {
		return OamMode;
	}
	
	public void setOamMode(Integer oamMode) {
		OamMode = oamMode;
	}
	
	public Long getOamMaxOamPduSize() {
		return OamMaxOamPduSize;
	}
	
	
	public Long getOamConfigRevision() {
		return OamConfigRevision;
	}
	
	
	public String getOamFunctionsSupported() {
		return OamFunctionsSupported;
	}
	
}
