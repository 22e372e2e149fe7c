/*
 * Port variant that adds six auto-discovered children: MIfTDRTest, MIfMACSecurity, MIfPriority,
 * MIfVLAN, MIfVLANTagMgmt and MIfBWAlloc. Each is mapped by its own parent field and persisted and
 * removed with the port. Discovery uses the base filter with MDot3ControlEntry also skipped, and
 * performTDRTest acts on the discovered test entry.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfBWAlloc;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfMACSecurity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriority;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLAN;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLANTagMgmt;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPort3210 extends IonMPort {

	/**
	 * The base filter skips MIfTDRTest fields unless the port number in the SNMP index is 1, so
	 * only port 1 discovers this entry.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfTDRTest ifTDRTest;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfMACSecurity ifMACSecurity;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfPriority ifPriority;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfVLAN ifVLAN;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfVLANTagMgmt ifVLANTagMgmt;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIfBWAlloc ifBWAlloc;
	
	
	public IonMPort3210() {
	}

	public IonMPort3210(IonMCard card) {
		super(card);
	}
	public IonMPort3210(String name) {
		super(name);
	}
	
	public MIfTDRTest getIfTDRTest() {
		return ifTDRTest;
	}

	public void setIfTDRTest(MIfTDRTest ifTDRTest) {
		this.ifTDRTest = ifTDRTest;
	}

	public MIfMACSecurity getIfMACSecurity() {
		return ifMACSecurity;
	}

	public void setIfMACSecurity(MIfMACSecurity ifMACSecurity) {
		this.ifMACSecurity = ifMACSecurity;
	}

	public MIfPriority getIfPriority() {
		return ifPriority;
	}

	public void setIfPriority(MIfPriority ifPriority) {
		this.ifPriority = ifPriority;
	}

	public MIfVLAN getIfVLAN() {
		return ifVLAN;
	}

	public void setIfVLAN(MIfVLAN ifVLAN) {
		this.ifVLAN = ifVLAN;
	}

	public MIfVLANTagMgmt getIfVLANTagMgmt() {
		return ifVLANTagMgmt;
	}

	public void setIfVLANTagMgmt(MIfVLANTagMgmt ifVLANTagMgmt) {
		this.ifVLANTagMgmt = ifVLANTagMgmt;
	}

	/**
	 * Sets the action to 1 before sending the edit fields, so the set carries the new action.
	 * ifTDRTest is used without a null check, so it must be filled by discovery on port 1 or by
	 * setIfTDRTest before this is called. Callers on other ports should check getIfTDRTest first.
	 */
	public void performTDRTest() {
		ifTDRTest.setAction(1);
		ifTDRTest.sendSnmpSetManually(MIfTDRTest.getEditField());
		
	}

	public MIfBWAlloc getIfBWAlloc() {
		return ifBWAlloc;
	}

	public void setIfBWAlloc(MIfBWAlloc ifBWAlloc) {
		this.ifBWAlloc = ifBWAlloc;
	}
	
	/**
	 * Runs the base start step, which queues the TDR result and priority remap; returns true.
	 */
	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();	
		return true;
	}
	
	/**
	 * Only MDot3ControlEntry is decided here. ignore is never set, so every other type, including
	 * the six added here, is decided by the base filter.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean ignore = false;
		
		if(field.getType().equals(MDot3ControlEntry.class)) {
			return true;
		}

		return ignore || super.isAutoDiscoverFieldIgnored(field);
	}
}
