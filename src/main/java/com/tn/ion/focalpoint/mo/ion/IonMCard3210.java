/*
 * Card subtype whose type makes discovery create IonMPort3210 ports. It adds one MDot1dTp child
 * that points back through its parent field and is saved and removed with the card. That child is
 * also marked for auto-discovery alongside the base card's own discovered children.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dTp;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard3210 extends IonMCard implements IIonEntity {

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDot1dTp dot1tp;

	public IonMCard3210() {
	}

	public IonMCard3210(IonMChassis parent) {
		super(parent);
	}

	public IonMCard3210(String name) {
		super(name);
	}

	/**
	 * @return dot1tp instance
	 */
	public MDot1dTp getDot1tp() {
		return dot1tp;
	}

	/**
	 * @param dot1tp instance
	 */
	public void setDot1tp(MDot1dTp dot1tp) {
		this.dot1tp = dot1tp;
	}
}
