/*
 * Port variant that keeps all of IonMPort's behavior and differs only in which auto-discovered
 * child types it skips.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.rmon.MRmonEtherStats;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;

import java.lang.reflect.Field;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPort2110 extends IonMPort {

	public IonMPort2110() {
	}

	public IonMPort2110(IonMCard card) {
		super(card);
	}

	public IonMPort2110(String name) {
		super(name);
	}
	
	/**
	 * Runs the base start step and returns true, as the base does.
	 */
	@Override
	public boolean onStartDiscover()
	{
		super.onStartDiscover();
		
		return true;
	}

	/**
	 * MRmonEtherStats, MDot3ControlEntry and MIfFwdPortList return at once. MifMauAutoNegEntry is
	 * skipped except on port 1, where it falls through to the base port-number rules along with
	 * every unmatched type.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field)
	{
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
		else if(field.getType().equals(MifMauAutoNegEntry.class)) {
			IonPhysicalIndexParser snmpIndexPrser = new IonPhysicalIndexParser(this.getSnmpIndex());
			if(snmpIndexPrser.getPortNumber() != 1) 
				return true;
		}
		
		// For MDot3StatsEntry the flag already makes the result true, so super only decides the
		// other types.
		return ignore || super.isAutoDiscoverFieldIgnored(field);
	}

}
