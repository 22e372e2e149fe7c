/*
 * Persists a C3230 card as a JOINED-inheritance entity that owns one sender-ID TLV object and
 * twenty-five row collections: ten for dot1agCfm classes, then fifteen for ionSoamExt classes.
 * Every relation is mapped by the row's parent field and cascades all operations, so persisting,
 * merging or removing the card does the same to its rows. onStartDiscover first runs the FBRM
 * card's own start step. It then schedules one new object per collection class, in the same order
 * as the fields are declared.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmConfigErrorListEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmLtrEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaCompEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaMepListEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMdEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepDbEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmMepEntry2;
import com.tn.ion.focalpoint.mo.publicmo.dot1agCfm.Mdot1agCfmVlanEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMaNetEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMegEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepAisClientEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepAisExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepCcExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepDbExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepDmExtension;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepFlmExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepLtExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepMccExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepTestExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMipEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMipStatisticsEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtPortIdlvEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtSystemLevelSenderIdTlv;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

/**
 * C3230 card: an FBRM card that also holds the SOAM (ionSoamExt) and CFM (dot1agCfm) objects.
 * The sender-ID TLV scalars are discovered with the card; the SOAM/CFM tables are walked when
 * its discovery starts and their rows land in the collections below, one per row class.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard323x extends IonMCardFBRM {

	/**
	 * The TLV entity owns the foreign key through its parent field, and cascade ALL applies every
	 * persist, merge or remove of the card to it as well. Unlike the collections below, it gets no
	 * line in onStartDiscover; the AutoDiscover mark is what links it to the card's discovery.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MionSoamExtSystemLevelSenderIdTlv soamExtSystemLevelSenderIdTlv;

	/**
	 * Each collection is the inverse side of its row class's parent field, so a row belongs to
	 * this card only once that field points here; adding it to the list alone does not store the
	 * link. Lazy fetch loads the rows on first access, which needs an open persistence context.
	 * The empty ArrayList keeps a new, unsaved card from returning null.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMdEntry> dot1agCfmMdEntrys = new ArrayList<Mdot1agCfmMdEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMaNetEntry> dot1agCfmMaNetEntrys = new ArrayList<Mdot1agCfmMaNetEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMaCompEntry> dot1agCfmMaCompEntrys = new ArrayList<Mdot1agCfmMaCompEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMaMepListEntry> dot1agCfmMaMepListEntrys = new ArrayList<Mdot1agCfmMaMepListEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMepEntry> dot1agCfmMepEntrys = new ArrayList<Mdot1agCfmMepEntry>();

	/**
	 * Rows of Mdot1agCfmMepEntry2 are kept apart from those of Mdot1agCfmMepEntry, and the two
	 * classes are scheduled one right after the other in onStartDiscover.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMepEntry2> dot1agCfmMepEntry2s = new ArrayList<Mdot1agCfmMepEntry2>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmVlanEntry> dot1agCfmVlanEntrys = new ArrayList<Mdot1agCfmVlanEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmMepDbEntry> dot1agCfmMepDbEntrys = new ArrayList<Mdot1agCfmMepDbEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmConfigErrorListEntry> dot1agCfmConfigErrorListEntrys = new ArrayList<Mdot1agCfmConfigErrorListEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<Mdot1agCfmLtrEntry> dot1agCfmLtrEntrys = new ArrayList<Mdot1agCfmLtrEntry>();

	/**
	 * From here down, the fifteen collections hold ionSoamExt row classes; the ten above hold
	 * dot1agCfm ones.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMegEntry> ionSoamExtMegEntrys = new ArrayList<MionSoamExtMegEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMaEntry> ionSoamExtMaEntrys = new ArrayList<MionSoamExtMaEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMaNetEntry> ionSoamExtMaNetEntrys = new ArrayList<MionSoamExtMaNetEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMipEntry> ionSoamExtMipEntrys = new ArrayList<MionSoamExtMipEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMipStatisticsEntry> ionSoamExtMipStatisticsEntrys = new ArrayList<MionSoamExtMipStatisticsEntry>();

	/**
	 * Some SOAM classes end in Extension rather than Entry, and their field names follow with a
	 * plain s suffix; the mapping, cascade and lazy fetch are the same as for the rest.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepDbExtension> ionSoamExtMepDbExtensions = new ArrayList<MionSoamExtMepDbExtension>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtPortIdlvEntry> ionSoamExtPortIdlvEntrys = new ArrayList<MionSoamExtPortIdlvEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepCcExtension> ionSoamExtMepCcExtensions = new ArrayList<MionSoamExtMepCcExtension>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepLtExtensionEntry> ionSoamExtMepLtExtensionEntrys = new ArrayList<MionSoamExtMepLtExtensionEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepAisExtensionEntry> ionSoamExtMepAisExtensionEntrys = new ArrayList<MionSoamExtMepAisExtensionEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepAisClientEntry> ionSoamExtMepAisClientEntrys = new ArrayList<MionSoamExtMepAisClientEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepMccExtensionEntry> ionSoamExtMepMccExtensionEntrys = new ArrayList<MionSoamExtMepMccExtensionEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepTestExtensionEntry> ionSoamExtMepTestExtensionEntrys = new ArrayList<MionSoamExtMepTestExtensionEntry>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepFlmExtensionEntry> ionSoamExtMepFlmExtensionEntrys = new ArrayList<MionSoamExtMepFlmExtensionEntry>();

	/**
	 * Last of the twenty-five collections; its class is also the last one scheduled in
	 * onStartDiscover, which keeps fields and schedule lines in step.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MionSoamExtMepDmExtension> ionSoamExtMepDmExtensions = new ArrayList<MionSoamExtMepDmExtension>();

	/**
	 * JPA needs a no-argument constructor to build the card when it loads it; the field
	 * initializers still give it empty collections.
	 */
	public IonMCard323x() {
	}

	/**
	 * Builds a card under the given chassis; storing the parent is left to the FBRM superclass
	 * constructor.
	 */
	public IonMCard323x(IonMChassis parent) {
		super(parent);
	}

	/**
	 * Builds a card known only by its name, again through the superclass.
	 */
	public IonMCard323x(String name) {
		super(name);
	}

	@Override
	public boolean onStartDiscover() {
		// The FBRM start step runs first, so whatever it schedules for the inherited objects comes
		// before the CFM and SOAM tables; its boolean result is not used.
		super.onStartDiscover();

		// Each of these twenty-five lines makes a new object whose parent is this card and passes
		// it to scheduleDiscovery with the inherited Discovering value. The classes and their
		// order match the collection fields above one for one: ten dot1agCfm classes, then fifteen
		// ionSoamExt ones. A table added to the card needs both a field above and a line here to
		// stay in that pattern.
		new Mdot1agCfmMdEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMaNetEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMaCompEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMaMepListEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMepEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMepEntry2(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmVlanEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmMepDbEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmConfigErrorListEntry(this).scheduleDiscovery(Discovering);
		new Mdot1agCfmLtrEntry(this).scheduleDiscovery(Discovering);
		// First of the ionSoamExt classes, scheduled only after all ten dot1agCfm ones.
		new MionSoamExtMegEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMaEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMaNetEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMipEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMipStatisticsEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepDbExtension(this).scheduleDiscovery(Discovering);
		new MionSoamExtPortIdlvEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepCcExtension(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepLtExtensionEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepAisExtensionEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepAisClientEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepMccExtensionEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepTestExtensionEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepFlmExtensionEntry(this).scheduleDiscovery(Discovering);
		new MionSoamExtMepDmExtension(this).scheduleDiscovery(Discovering);

		// Returns true whatever the superclass step returned.
		return true;
	}
}
