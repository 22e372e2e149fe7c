/*
 * Persists a card's single RADIUS client management setting, a lone status column tied one-to-one
 * to its card.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(desc = "radiusClientMgmtEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.1.17.1.1", oidType = 1)
public class MRadiusClientMgmt extends MObject {

	private static final Log log = LogFactory.getLog(MRadiusAuthServer.class);

	/**
	 * One-to-one, so each card has at most one such entry, unlike the many-to-one RADIUS server
	 * rows.
	 */
	@OneToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(desc = "radiusClientStatus", oid = "1")
	private Integer radiusClientStatus;

	public MRadiusClientMgmt() { /* Hibernate support. */
	}

	public MRadiusClientMgmt(IonMMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getRadiusClientStatus() {
		return radiusClientStatus;
	}

	/**
	 * Stores the argument unchanged as the client status, with no range check.
	 */
	public void setRadiusClientStatus(Integer snmpAccess) {
		radiusClientStatus = snmpAccess;
	}
}
