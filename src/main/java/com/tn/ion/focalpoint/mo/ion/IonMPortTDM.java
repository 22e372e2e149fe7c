/*
 * Models a TDM port as a JPA entity with two auto-discovered children, its TDM interface entry and
 * a loopback entry. It narrows auto discovery by skipping six field types, none of which this
 * class declares itself.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfTDMEntry;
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
public class IonMPortTDM extends IonMPort {
		
	/**
	 * mappedBy puts the foreign key on the child's parent field, and cascade ALL carries
	 * persistence operations from this port to the child.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIonIfTDMEntry tdmEntry;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfLoopback ifLoopback;

	public IonMPortTDM() {
		
	}
	
	public IonMPortTDM(IonMCard parent) {
		super(parent);
	}
	
	public IonMPortTDM(String name) {
		super(name);
	}


	public MIonIfTDMEntry getTdmEntry() {
		return tdmEntry;
	}

	public void setTdmEntry(MIonIfTDMEntry tdmEntry) {
		this.tdmEntry = tdmEntry;
	}
	
	
	public MIfLoopback getIfLoopback() {
		return ifLoopback;
	}

	public void setIfLoopback(MIfLoopback ifLoopback) {
		this.ifLoopback = ifLoopback;
	}

	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean result = false;
		// All six listed types are ignored. MDot3StatsEntry sets result instead of returning,
		// which ends the same way because result || ... is then true. Any other type, for example
		// MIonIfTDMEntry, falls through to IonMPort's rule.
		if (field.getType().equals(MDot3StatsEntry.class)) {
			result = true;
		} else if (field.getType().equals(MRmonEtherStats.class)) {
			return true;
		} else if (field.getType().equals(MDot3ControlEntry.class)) {
			return true;		
		} else if (field.getType().equals(MIfFwdPortList.class)) {
			return true;
		} else if (field.getType().equals(MEthInterface.class)) {
			return true;
		} else if (field.getType().equals(MifMauAutoNegEntry.class)) {
			return true;
		}
		return result || super.isAutoDiscoverFieldIgnored(field);
	}


}
