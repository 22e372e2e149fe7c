/*
 * Port variant that adds an auto-discovered MIfLoopback child and skips several statistics and
 * control child types during discovery. Its loopback entry can be passed to IonMPort.editLoopback
 * to send the entry's edit fields.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.rmon.MRmonEtherStats;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPort3110 extends IonMPort {

	/**
	 * Mapped by the loopback entry's own parent field, and persisted and removed with this port.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfLoopback ifLoopback;
	

	
	public IonMPort3110() {
	}

	public IonMPort3110(IonMCard card) {
		super(card);
	}

	public IonMPort3110(String name) {
		super(name);
	}

	public MIfLoopback getIfLoopback() {
		return ifLoopback;
	}

	public void setIfLoopback(MIfLoopback ifLoopback) {
		this.ifLoopback = ifLoopback;
	}
	
	/**
	 * Runs the base start step unchanged; returns true like the base.
	 */
	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		return true;
	}

	/**
	 * MDot3StatsEntry, MRmonEtherStats, MDot3ControlEntry and MIfFwdPortList are always skipped.
	 * The new MIfLoopback field and every other type go to the base port-number filter.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean ignore = false;
		
		if(field.getType().equals(MDot3StatsEntry.class)) {
			ignore = true;
		}
		else if(field.getType().equals(MRmonEtherStats.class)) {
			return true;
		}
		else if(field.getType().equals(MDot3ControlEntry.class)) {
			return true;
		}
		else if(field.getType().equals(MIfFwdPortList.class)) {
			return true;
		}

		return ignore || super.isAutoDiscoverFieldIgnored(field);
	}
}
