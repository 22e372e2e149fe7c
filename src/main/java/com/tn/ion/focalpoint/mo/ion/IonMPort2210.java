/*
 * Port variant that differs from IonMPort only in skipping two more auto-discovered child types.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;

import java.lang.reflect.Field;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPort2210 extends IonMPort {

	public IonMPort2210() {
	}

	public IonMPort2210(IonMCard card) {
		super(card);
	}

	public IonMPort2210(String name) {
		super(name);
	}

	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();	
		return true;
	}


	/**
	 * MIfFwdPortList and MDot3ControlEntry are always skipped. Every other type goes to the base
	 * filter, so the port-1 rules for MDMInfo and MIfTDRTest still hold.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean ignore = false;
		
		if(field.getType().equals(MIfFwdPortList.class)) {
			ignore = true;
		}
		else if(field.getType().equals(MDot3ControlEntry.class)) {
			return true;
		}

		return ignore || super.isAutoDiscoverFieldIgnored(field);
	}

}
