/*
 * Models one port of a card as a persisted entity that also runs its own SNMP discovery and sends
 * edits. The port points to its IonMCard through parent, and its one-to-one and one-to-many
 * children point back through their own parent property, so they are persisted and removed with
 * the port. At discovery start the port queues a TDR result and a priority remap keyed on its SNMP
 * index. isAutoDiscoverFieldIgnored then uses the port number in that index to skip child fields,
 * and subclasses narrow that filter and call back into it.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.MIfObjMO;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionLOAM.MionLOAMIfMgmtEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRResult;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriorityRemap;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPort extends MIfObjMO  implements IIonEntity {

	private static final Log log = LogFactory.getLog(IonMPort.class);
	private String name;
	
	/**
	 * Not persisted, so after loading it is zero and getNumber fills it from the SNMP index on
	 * first use.
	 */
	@Transient	
	private int number;
	
	@ManyToOne
	@JoinColumn	
	private IonMCard parent;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MifMauAutoNegEntry mauAutoNegotiation;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MInterface ifc;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MEthInterface ethIfc;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MDMInfo dmiInfo;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MIfFwdPortList ifFwdPortList;

	/**
	 * Loaded lazily, and starts as an empty list so the getter returns a usable collection until a
	 * setter replaces it.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	protected Collection<MIfTDRResult> ifTDRResults = new ArrayList<MIfTDRResult>();
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL)
	protected Collection<MIfPriorityRemap> ifPriorityRemaps = new ArrayList<MIfPriorityRemap>();
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDot3ControlEntry dot3ControlEntry;

	/**
	 * Runs the inherited start step first, then queues one MIfTDRResult and one MIfPriorityRemap.
	 * Each gets this port's SNMP index as its pre-index before it is scheduled, which ties it to
	 * this port. Returns true in every case.
	 */
	@Override
	public boolean onStartDiscover() {

		log.debug(this + "onStartDiscover");
		super.onStartDiscover();
		MIfTDRResult tdrResult = new MIfTDRResult(this);		
		tdrResult.setGnPreSnmpIndex(this.getSnmpIndex());
		tdrResult.scheduleDiscovery(Discovering);
		
		MIfPriorityRemap ifPriorityRemap = new MIfPriorityRemap(this);	
		ifPriorityRemap.setGnPreSnmpIndex(this.getSnmpIndex());
		ifPriorityRemap.scheduleDiscovery(Discovering);
		
		return true;
	}

	/**
	 * Returns true for round 0 and false for every later round.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		return round == 0;
	}
	
	
	public IonMPort() {
	}

	public IonMPort(String name) {
		this.name = name;
	}

	public IonMPort(IonMCard card) {
		this.parent = card;
	}

	/**
	 * Searches this port's chassis for a card in the same slot as the index, one level higher,
	 * whose attach port equals bits 8 to 11 of the index parsed as a decimal int. Level 2 cards
	 * are compared on getAttachPort and level 3 cards on getAttachPort2, and no other level can
	 * match. A parent card must be set, and a non-numeric index makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public IonMCard getLevelCard(String snmpIndex) {
		IonPhysicalIndexParser portParser = new IonPhysicalIndexParser(snmpIndex);

		IonMChassis chassisNv = this.getParent().getParent();
		if(chassisNv == null)
			return null;
		
		Collection<IonMCard> levelCards = chassisNv.getIonCards();
		Iterator<IonMCard> it = levelCards.iterator();
		while(it.hasNext()) {
			IonMCard levelCard = it.next();
			IonPhysicalIndexParser cardParser = new IonPhysicalIndexParser(levelCard.getSnmpIndex());
			if(cardParser.getSlotId() == portParser.getSlotId()
				&& cardParser.getLevel() == portParser.getLevel()+1) {
				if(cardParser.getLevel() == 2) {
					// Example: index "1536" is 0x600, and (0x600 & 0x0F00) >>> 8 gives 6, so it
					// matches a level-2 card whose attach port is 6.
					if(cardParser.getAttachPort() == (Integer.parseInt(snmpIndex) & 0x0F00) >>> 8)
						return levelCard;
				}
				else if(cardParser.getLevel() == 3) {
					if(cardParser.getAttachPort2() == (Integer.parseInt(snmpIndex) & 0x0F00) >>> 8)
						return levelCard;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * An explicit name wins. A null or empty name falls back to the physical entity's name, and is
	 * returned as is when there is no physical entity.
	 */
	public String getName() {
		if((name == null || name.length() == 0)
			&& getEntityPhysical() != null)
			return getEntityPhysical().getName();
		else
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public IonMCard getParent() {
		return this.parent;
	}

	public void setParent(IonMCard card) {
		this.parent = card;
	}

	public MEthInterface getEthIfc() {
		return ethIfc;
	}

	public void setEthIfc(MEthInterface ethIfc) {
		this.ethIfc = ethIfc;
	}

	public MDMInfo getDmiInfo() {
		return dmiInfo;
	}

	public void setDmiInfo(MDMInfo dmiInfo) {
		this.dmiInfo = dmiInfo;
	}

	public Collection<MIfTDRResult> getIfTDRResults() {
		return ifTDRResults;
	}

	public void setIfTDRResults(Collection<MIfTDRResult> ifTDRResults) {
		this.ifTDRResults = ifTDRResults;
	}

	/**
	 * A parsed value of zero or less is not cached, so the parse runs again on every call.
	 */
	public int getNumber() {
		if(number <= 0) {
			IonPhysicalIndexParser phyIdxParser = new IonPhysicalIndexParser(this.getSnmpIndex());
			number = phyIdxParser.getPortNumber();
		}
		return number;
	}



	public MInterface getIfc() {
		return ifc;
	}

	public void setIfc(MInterface ifc) {
		this.ifc = ifc;
	}

	public MIfFwdPortList getIfFwdPortList() {
		return ifFwdPortList;
	}

	public void setIfFwdPortList(MIfFwdPortList ifFwdPortList) {
		this.ifFwdPortList = ifFwdPortList;
	}

	public Collection<MIfPriorityRemap> getIfPriorityRemaps() {
		return ifPriorityRemaps;
	}

	public void setIfPriorityRemaps(Collection<MIfPriorityRemap> ifPriorityRemaps) {
		this.ifPriorityRemaps = ifPriorityRemaps;
	}

	
	public void editEtherface(MEthInterface ether) {
		if (ether != null) 
			ether.sendMultiSnmpSetManually(MEthInterface.getEditField());
	}
	
	public MDot3ControlEntry getDot3ControlEntry() {
		return dot3ControlEntry;
	}

	public void setDot3ControlEntry(MDot3ControlEntry dot3ControlEntry) {
		this.dot3ControlEntry = dot3ControlEntry;
	}

	/**
	 * Sets the clear flag to 1 before sending the clear-status field, so the set carries the new
	 * value. Returns false without sending anything when loam is null.
	 */
	public boolean editCounterStatus(MionLOAMIfMgmtEntry loam) {
		if (loam == null)
			return false;
		loam.setLOAMIfClearStats(1);
		loam.sendSnmpSetManually(MionLOAMIfMgmtEntry.getClearStatus());
		return true;
	}

	/**
	 * Sends the entry's editable fields in one multi-field set; a null entry is ignored.
	 */
	public void reEditAuto(MifMauAutoNegEntry mauanay) {
		if (mauanay != null)
			mauanay.sendMultiSnmpSetManually(MifMauAutoNegEntry.getEditableFields());
		
	}


	public void editLoopback(MIfLoopback loopback) {
		if (loopback != null) {
			loopback.sendMultiSnmpSetManually(MIfLoopback.getEditField());
		}

	}

	public MifMauAutoNegEntry getMauAutoNegotiation() {
		return mauAutoNegotiation;
	}

	public void setMauAutoNegotiation(MifMauAutoNegEntry mauAutoNegotiation) {
		this.mauAutoNegotiation = mauAutoNegotiation;
	}
	
	/**
	 * Decides by the field's declared type and the port number parsed from the SNMP index. MDMInfo
	 * is skipped on port 1 and MIfTDRTest on every other port, so a port keeps at most one of the
	 * two. Any other type is kept.
	 */
	@Override
	protected boolean isAutoDiscoverFieldIgnored(Field field)
	{
		if(field.getType().equals(MDMInfo.class)) {
			IonPhysicalIndexParser snmpIndexPrser = new IonPhysicalIndexParser(this.getSnmpIndex());
			if(snmpIndexPrser.getPortNumber() == 1)
				return true;
		}
		// IonMPort declares no MIfTDRTest field, so this case only matters for subclasses such as
		// IonMPort3210 that declare one and reach this method through super.
		if(field.getType().equals(MIfTDRTest.class)) {
			IonPhysicalIndexParser snmpIndexPrser = new IonPhysicalIndexParser(this.getSnmpIndex());
			if(snmpIndexPrser.getPortNumber() != 1)
				return true;
		}
		
		return false;
	}



}
