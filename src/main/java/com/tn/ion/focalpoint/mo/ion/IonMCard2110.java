/*
 * Persisted card subtype with joined inheritance that adds no state; its type alone makes
 * discovery create IonMPort2110 ports.
 */
package com.tn.ion.focalpoint.mo.ion;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard2110 extends IonMCard implements IIonEntity {

	public IonMCard2110() {
	}

	public IonMCard2110(IonMChassis parent) {
		super(parent);
	}

	public IonMCard2110(String name) {
		super(name);
	}
}
