/*
 * A JPA agent-card entity built on IonMMCard that also owns the firmware-upgrade children. Two
 * one-to-one children are marked for auto-discovery, and three lazily fetched collections hold
 * firmware, target and result rows. onStartDiscover runs the base discovery, then re-reads the
 * provisioning, target and result tables whose row counts differ from the expected sizes, and
 * schedules a fresh firmware discovery. isAutoDiscoverFieldIgnored keeps two inherited field types
 * out of auto-discovery.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dBase;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysProvision;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeFirmware;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeFirmwareDB;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeOp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeResult;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeTarget;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMAgentCard extends IonMMCard {

	/**
	 * mappedBy "parent" means each child row holds the join column. CascadeType.ALL persists and
	 * removes the child together with this card.
	 */
	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private MUpgradeOp upgradeop;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private MUpgradeFirmwareDB upgradeFirmwareDB;

	/**
	 * The collections start as empty lists, so the size() checks in onStartDiscover work on a card
	 * that has never been loaded.
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MUpgradeFirmware> upgradeFirmware = new ArrayList<MUpgradeFirmware>();

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MUpgradeTarget> upgradeTarget = new ArrayList<MUpgradeTarget>();

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MUpgradeResult> upgradeResults = new ArrayList<MUpgradeResult>();

	/**
	 * No-argument constructor for JPA.
	 */
	public IonMAgentCard() {
		super();
	}

	public IonMAgentCard(IonMChassis parent) {
		super(parent);
	}

	public IonMAgentCard(String name) {
		super(name);
	}

	public Collection<MUpgradeFirmware> getUpgradeFirmware() {
		return upgradeFirmware;
	}

	public void setUpgradeFirmware(Collection<MUpgradeFirmware> upgradeFirmware) {
		this.upgradeFirmware = upgradeFirmware;
	}

	public Collection<MUpgradeTarget> getUpgradeTarget() {
		return upgradeTarget;
	}

	public void setUpgradeTarget(Collection<MUpgradeTarget> upgradeTarget) {
		this.upgradeTarget = upgradeTarget;
	}

	public Collection<MUpgradeResult> getUpgradeResults() {
		return upgradeResults;
	}

	public void setUpgradeResults(Collection<MUpgradeResult> upgradeResults) {
		this.upgradeResults = upgradeResults;
	}

	public MUpgradeOp getUpgradeop() {
		return upgradeop;
	}

	public void setUpgradeop(MUpgradeOp upgradeop) {
		this.upgradeop = upgradeop;
	}

	public MUpgradeFirmwareDB getUpgradeFirmwareDB() {
		return upgradeFirmwareDB;
	}

	public void setUpgradeFirmwareDB(MUpgradeFirmwareDB upgradeFirmwareDB) {
		this.upgradeFirmwareDB = upgradeFirmwareDB;
	}
	
	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		// rediscover the tables only while they don't hold the expected number of rows
		if(sysProvision.size() != 20) {
			discoverProvision(MDevSysProvision.class);
		}
		
		// Any count other than 8 triggers a re-read. On a first run 0 != 8, so the table is
		// rediscovered, and an over-full table of 9 rows is rediscovered too.
		if(upgradeTarget.size() != 8) {
			discoverUpgrade(MUpgradeTarget.class);
		}
		if(upgradeResults.size() != 8) {
			discoverUpgradeResult(MUpgradeResult.class);
		}
		// A new MUpgradeFirmware bound to this card is created on each call and scheduled with the
		// Discovering state.
		MUpgradeFirmware upgradeFW = new MUpgradeFirmware(this);
		upgradeFW.scheduleDiscovery(Discovering);
		// Returns true whatever the base call returned.
		return true;
	}

	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field) {
		boolean result = false;
		// Uses exact class equality, so a field whose type is a subclass of MDot1dBase or
		// MDevSysLpt is not matched here.
		if (field.getType().equals(MDot1dBase.class)) {
			result = true;
		}
		else if (field.getType().equals(MDevSysLpt.class)) {
			result = true;
		}
		// OR with the base check keeps the parent's exclusions. Because of short-circuiting, the
		// base method runs only when neither type matched.
		return result || super.isAutoDiscoverFieldIgnored(field);
	}
	

}
