/*
 * Maps rows of the ionSOAMIfVlanMapEntry SNMP table to a JPA entity. The many-to-one parent lets
 * one IonMCard own several of these rows. Two columns are kept, a Long under OID "2" and an
 * Integer under OID "3", and both are exposed only through getters.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAM;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class for SOAM Interface VLAN Map Entry for Card
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.8.1.1.1.1", oidType = 1, desc = "ionSOAMIfVlanMapEntry")
public class MionSOAMIfVlanMapEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionSOAMIfVlanMapEntry.class);

	//father
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	// OIDs to hold current parameter values

	@SNMP(oid = "2", desc = "ionSOAMIfVlanMapSynIndex")
	private Long SOAMIfVlanMapSynIndex;

	@SNMP(oid = "3", desc = "ionSOAMIfVlanMapStatus")
	private Integer SOAMIfVlanMapStatus;

	//constructors
	public MionSOAMIfVlanMapEntry()
	{
		super();
	}

	/**
	 * Assigns the owning card; both column values start null.
	 */
	public MionSOAMIfVlanMapEntry(IonMCard card)
	{
		super();
		this.parent = card;
	}


	/**
	 * Covariant override that returns the owning IonMCard, or null if none was assigned.
	 */
	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Long getSOAMIfVlanMapSynIndex() {
		return SOAMIfVlanMapSynIndex;
	}


	public Integer getionSOAMIfVlanMapStatus() {
		return SOAMIfVlanMapStatus;
	}

}
