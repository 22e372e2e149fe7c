/*
 * Maps a card's single upgrade get-index entry to a persisted entity holding two integers,
 * nextTargetIndex and nextFirmwareIndex. They are columns 1 and 2 under the entry OID from the
 * class @SNMP annotation. The parent card is linked one-to-one through a join column and set by
 * the constructors or setParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.4.1", oidType = 1, desc = "ionUpgradeGetIndexEntry")
public class MUpgradeGetIndex extends MObject {
	private static final Log log = LogFactory.getLog(MUpgradeGetIndex.class);

	@OneToOne
	@JoinColumn
	private IonMMCard parent;
	
	@SNMP(oid = "1", desc = "nextTargetIndex")
	private Integer nextTargetIndex;	
	
	@SNMP(oid = "2", desc = "nextFirmwareIndex")
	private Integer nextFirmwareIndex;
	
	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}
	
	/**
	 * Each overload stores the card as parent; IonMCardFBRM and IonMCard323x are assignable to
	 * IonMMCard. The no-argument constructor leaves parent null until setParent or JPA loading
	 * fills it.
	 */
	public MUpgradeGetIndex(IonMMCard parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeGetIndex(IonMCardFBRM parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeGetIndex(IonMCard323x parent) {
		super();
		this.parent = parent;
	}	
	
	public MUpgradeGetIndex() {
		super();
		
	}

	public Integer getNextTargetIndex() {
		return nextTargetIndex;
	}

	public void setNextTargetIndex(Integer nextTargetIndex) {
		this.nextTargetIndex = nextTargetIndex;
	}

	public Integer getNextFirmwareIndex() {
		return nextFirmwareIndex;
	}

	public void setNextFirmwareIndex(Integer nextFirmwareIndex) {
		this.nextFirmwareIndex = nextFirmwareIndex;
	}

}
