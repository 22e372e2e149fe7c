/*
 * Persisted card subtype with joined inheritance that adds no state; its type alone makes
 * discovery create IonMPort3110 ports.
 */
package com.tn.ion.focalpoint.mo.ion;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard3110 extends IonMCard implements IIonEntity {

	public IonMCard3110() {
	}

	public IonMCard3110(String name) {
		super(name);
	}

	public IonMCard3110(IonMChassis parent) {
		super(parent);
	}

}
