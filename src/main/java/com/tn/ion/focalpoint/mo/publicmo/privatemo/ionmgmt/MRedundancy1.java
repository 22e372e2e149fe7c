/*
 * Persists the same interface redundancy row as MRedundancy, with the same table OID and the same
 * five columns, but is built from an IonMCard3221 or IonMCardFBRM card. The row index is again
 * derived from the parent card's index rather than copied. The result is a primary and a secondary
 * port number joined with a dot.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionIfRedundancyEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.2.4.1", oidType = 1)
public class MRedundancy1 extends MObject {

	/**
	 * One entry per card. The IonMCard3221 constructor also stores here, so that type is
	 * assignable to IonMCardFBRM.
	 */
	@OneToOne
	@JoinColumn
	private IonMCardFBRM parent;

	@SNMP(desc = "ionIfRedundancy", oid = "1")
	private Integer Redundancy;

	@SNMP(desc = "ionIfRedundRevert", oid = "2")
	private Integer RedundRevert;

	@SNMP(desc = "ionIfPrimaryPort", oid = "3")
	private Integer PrimaryPort;

	@SNMP(desc = "ionIfSecondaryPort", oid = "4")
	private Integer SecondaryPort;

	@SNMP(desc = "ionIfRedundActivePort", oid = "5")
	private Integer RedundActivePort;

	public MRedundancy1() { /* Hibernate support. */
	}

	public MRedundancy1(IonMCard3221 parent) {
		this.parent = parent;
	}

	public MRedundancy1(IonMCardFBRM parent) {
		this.parent = parent;
	}

	@Override
	public IonMCardFBRM getParent() {
		return parent;
	}

	public void setParent(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public Integer getRedundancy() {
		return Redundancy;
	}

	public void setRedundancy(Integer redundancy) {
		Redundancy = redundancy;
	}

	public Integer getRedundRevert() {
		return RedundRevert;
	}

	public void setRedundRevert(Integer redundRevert) {
		RedundRevert = redundRevert;
	}

	public Integer getPrimaryPort() {
		return PrimaryPort;
	}

	public void setPrimaryPort(Integer primaryPort) {
		PrimaryPort = primaryPort;
	}

	public Integer getSecondaryPort() {
		return SecondaryPort;
	}

	public void setSecondaryPort(Integer secondaryPort) {
		SecondaryPort = secondaryPort;
	}

	public Integer getRedundActivePort() {
		return RedundActivePort;
	}

	public void setRedundActivePort(Integer redundActivePort) {
		RedundActivePort = redundActivePort;
	}

	/**
	 * Builds the index from the parent's index offset to the primary and
	 * secondary port indexes.
	 */
	@Override
	public void inheritSnmpIndexFromParent() {
		// With no SNMP parent, or no parent index, the method returns and leaves the current index
		// untouched.
		if (getSnmpParent() != null && getSnmpParent().getSnmpIndex() != null) {
			// Parsing fails with NumberFormatException unless the parent index is a plain integer.
			// For example, index 10 yields 522 and 778, so the index becomes "522.778".
			int index = Integer.parseInt(parent.getSnmpIndex());
			String primaryPortIndex = String.valueOf(index + 512);
			String secondPortIndex = String.valueOf(index + 768);
			this.setSnmpIndex(primaryPortIndex + "." + secondPortIndex);
		}
	}

}
