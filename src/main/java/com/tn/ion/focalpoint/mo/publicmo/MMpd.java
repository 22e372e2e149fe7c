/*
 * Stores three SNMP message-processing counters as a JPA entity under a PublicMO. Each String
 * field is bound by an SNMP annotation to OID 1.3.6.1.6.3.11.2.1.n, with n from 1 to 3 in field
 * order. No constructor is declared, so the implicit no-argument constructor serves JPA, and
 * parent is linked only through setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains the standard SNMP message processing and dispatching (mpd) statistics.
 */

@Entity
public class MMpd extends MObject {

	private static Log log = LogFactory.getLog(MMpd.class);

	/**
	 * This is the owning side of the link to PublicMO, so the foreign key column sits in this
	 * entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * The values are held as String, so callers compare or sum them as text unless they parse them
	 * first.
	 */
	@SNMP(oid="1.3.6.1.6.3.11.2.1.1",oidType=1,desc="snmpUnknownSecurityModels")
	private String UnknownSecurityModels;
	
	@SNMP(oid="1.3.6.1.6.3.11.2.1.2",oidType=1,desc="snmpInvalidMsgs")
	private String InvalidMsgs;
	
	@SNMP(oid="1.3.6.1.6.3.11.2.1.3",oidType=1,desc="snmpUnknownPDUHandlers")
	private String UnknownPDUHandlers;

	public PublicMO getParent() {
		return this.parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	public String getUnknownSecurityModels() {
		return UnknownSecurityModels;
	}

	/**
	 * The capitalised field and lower-case parameter differ, so the bare assignment targets the
	 * field, as in the other two setters.
	 */
	public void setUnknownSecurityModels(String unknownSecurityModels) {
		UnknownSecurityModels = unknownSecurityModels;
	}

	public String getInvalidMsgs() {
		return InvalidMsgs;
	}

	public void setInvalidMsgs(String invalidMsgs) {
		InvalidMsgs = invalidMsgs;
	}

	public String getUnknownPDUHandlers() {
		return UnknownPDUHandlers;
	}

	public void setUnknownPDUHandlers(String unknownPDUHandlers) {
		UnknownPDUHandlers = unknownPDUHandlers;
	}
	
}
