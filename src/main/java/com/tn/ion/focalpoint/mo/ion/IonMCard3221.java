/*
 * Card subtype of IonMCardFBRM, so discovery gives it IonMPortFBRM ports because the FBRM check
 * comes first in the port type selection. It adds one MRedundancy1 child that points back through
 * its parent field. That child is cascaded with the card and marked for auto-discovery.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRedundancy1;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard3221 extends IonMCardFBRM {

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MRedundancy1 reduandancy1;

	public IonMCard3221() {
	}

	public IonMCard3221(IonMChassis parent) {
		super(parent);
	}

	public IonMCard3221(String name) {
		super(name);
	}

	/**
	 * @return reduandancy1 instance
	 */
	public MRedundancy1 getReduandancy1() {
		return reduandancy1;
	}

	/**
	 * @param reduandancy instance
	 */
	public void setReduandancy1(MRedundancy1 reduandancy) {
		this.reduandancy1 = reduandancy;
	}

}
