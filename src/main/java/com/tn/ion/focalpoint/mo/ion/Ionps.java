/*
 * Defines a card entity that takes its auto-discovery rules from IonMCard but also skips fields
 * typed MDevSysLpt or MDevSysCfg; every other field type is decided by IonMCard.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;

import java.lang.reflect.Field;

import javax.persistence.Entity;

@Entity
public class Ionps extends IonMCard implements IIonEntity {

	public Ionps() {}

	public Ionps(IonMChassis parent) {
		super(parent);
	}

	public Ionps(String name) {
		super(name);
	}

	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean result = false;
		if (field.getType().equals(MDevSysLpt.class)) {
			result = true;
		} else if (field.getType().equals(MDevSysCfg.class)) {
			result = true;
		}
		return result || super.isAutoDiscoverFieldIgnored(field);
	}

}
