/*
 * Card subtype of IonMCard323x that adds one MRedundancy child, with joined inheritance for its
 * persisted state. The child points back through its parent field and is cascaded with the card,
 * so saving or removing the card does the same to it. It is also marked for auto-discovery along
 * with the inherited children.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MRedundancy;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard3231 extends IonMCard323x {

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MRedundancy reduandancy;

	public IonMCard3231() {
	}

	public IonMCard3231(IonMChassis parent) {
		super(parent);
	}

	public IonMCard3231(String name) {
		super(name);
	}

	/**
	 * @return reduandancy instance
	 */
	public MRedundancy getReduandancy() {
		return reduandancy;
	}

	/**
	 * @param reduandancy instance
	 */
	public void setReduandancy(MRedundancy reduandancy) {
		this.reduandancy = reduandancy;
	}

}
