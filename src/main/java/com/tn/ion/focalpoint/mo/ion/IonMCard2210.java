/*
 * Persisted card subtype with joined inheritance that adds no state; its type alone makes
 * discovery create IonMPort2210 ports.
 */
package com.tn.ion.focalpoint.mo.ion;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard2210 extends IonMCard implements IIonEntity {

	public IonMCard2210() {
	}

	public IonMCard2210(IonMChassis parent) {
		super(parent);
	}

	public IonMCard2210(String name) {
		super(name);
	}
}
