/*
 * Maps one row of the firmware upgrade table to a persisted entity under a management card,
 * holding card type, revision and file name as text. The class @SNMP annotation names the entry
 * OID, and the fields take columns 2 to 4; no field is declared for column 1. Besides @SNMP the
 * class carries the @SNMPGETNEXT marker. Several rows can reference one card through the
 * many-to-one parent set by the constructors or setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.5.1", oidType = 1, desc = "ionUpgradeFirmwareEntry")
public class MUpgradeFirmware extends MObject {
	private static final Log log = LogFactory.getLog(MUpgradeFirmware.class);

	/**
	 * Many-to-one, so one card can list several firmware rows.
	 */
	@ManyToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(oid = "2", desc = "upgradeFirmwareCardType")
	private String upgradeFirmwareCardType;

	@SNMP(oid = "3", desc = "upgradeFirmwareRevision")
	private String upgradeFirmwareRevision;

	@SNMP(oid = "4", desc = "upgradeFirmwareFileName")
	private String upgradeFirmwareFileName;

	public MUpgradeFirmware() {
		super();
	}

	/**
	 * Each overload stores the card as parent. All the accepted card types are assignable to
	 * IonMMCard, so the overloads differ only in static type.
	 */
	public MUpgradeFirmware(IonMMCard parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeFirmware(IonMAgentCard parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeFirmware(IonMCardFBRM parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeFirmware(IonMCard323x parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public String getUpgradeFirmwareCardType() {
		return upgradeFirmwareCardType;
	}

	public void setUpgradeFirmwareCardType(String upgradeFirmwareCardType) {
		this.upgradeFirmwareCardType = upgradeFirmwareCardType;
	}

	public String getUpgradeFirmwareRevision() {
		return upgradeFirmwareRevision;
	}

	public void setUpgradeFirmwareRevision(String upgradeFirmwareRevision) {
		this.upgradeFirmwareRevision = upgradeFirmwareRevision;
	}

	public String getUpgradeFirmwareFileName() {
		return upgradeFirmwareFileName;
	}

	public void setUpgradeFirmwareFileName(String upgradeFirmwareFileName) {
		this.upgradeFirmwareFileName = upgradeFirmwareFileName;
	}
}
