/*
 * Port variant whose discovery filter replaces IonMPort's instead of extending it. It inherits the
 * base start step.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3PauseEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.publicmo.rmon.MRmonEtherStats;

import java.lang.reflect.Field;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPortAgent extends IonMPort {

	public IonMPortAgent() {
	}

	public IonMPortAgent(IonMCard card) {
		super(card);
	}

	public IonMPortAgent(String name) {
		super(name);
	}
	
	/**
	 * Skips eight child types on every port and never calls super. The base rules that keep
	 * MDMInfo off port 1 and MIfTDRTest on port 1 therefore do not apply here, and both types are
	 * always skipped.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		
		if(field.getType().equals(MIfX.class)) {
			return true;
		}
		if(field.getType().equals(MRmonEtherStats.class)) {
			return true;
		}
		if(field.getType().equals(MDot3StatsEntry.class)) {
			return true;
		}
		if(field.getType().equals(MDot3ControlEntry.class)) {
			return true;
		}
		if(field.getType().equals(MDot3PauseEntry.class)) {
			return true;
		}
		
		if(field.getType().equals(MDMInfo.class)) {
			return true;
		}
		
		if(field.getType().equals(MIfTDRTest.class)) {
			return true;
		}
		if(field.getType().equals(MIfFwdPortList.class)) {
			return true;
		}

		// Any type not listed above is never skipped by this filter, whatever the port number.
		return false;
	}
}
