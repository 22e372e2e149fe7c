/*
 * Models one card in a chassis as a persisted entity whose settings and child objects are read and
 * written over SNMP. Discovery runs in stages. onStartDiscover first calls disEntPhysicalContains.
 * On SNMP round 0, onPreSnmpGetFinished turns each matching physical-contains entry into a port
 * whose type depends on the card subclass. onPostSnmpGetFinished then schedules discovery of every
 * port while the card is still Discovering. The remaining operations set a field on a child object
 * such as devSysCfg, MBridgeProv or MFidDb and push it as an SNMP set. getSortedCardList orders a
 * list of cards by slot and by index level.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntPhysicalContains;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDb;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgePort;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgeProv;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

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

/**
 * base card class
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCard extends MEntityPhysicalMO implements IIonEntity {

	/**
	 * Stored display name; getName falls back to the physical model name when this is null or
	 * empty.
	 */
	protected String name;

	/**
	 * Not persisted; getSlotIndex fills it lazily from the SNMP index.
	 */
	@Transient
	protected int slotIndex;

	@ManyToOne
	@JoinColumn
	protected IonMChassis parent;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MDevSysCfg devSysCfg;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MDevSysLpt devSysLpt;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	protected MSystem system;

	/**
	 * Ports point back through their parent field, are cascaded with the card and load lazily.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	protected Collection<IonMPort> ionPorts = new ArrayList<IonMPort>();

	public IonMCard() {
	}

	public IonMCard(String name) {
		this.name = name;
	}

	public IonMCard(IonMChassis parent) {
		this.parent = parent;
	}

	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		disEntPhysicalContains();
		return true;
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 builds ports; every later round returns false without doing anything.
		if (round != 0)
			return false;
		List<SnmpTransportable> phyContains = getChildArray(MEntPhysicalContains.class);
		// The contains entries are taken before they are removed from the new-child list.
		removeFromNewChildArray(MEntPhysicalContains.class);
		if (phyContains == null || phyContains.isEmpty())
			return false;

		// Ports created below are added to this new-child list for IonMPort.
		List<SnmpTransportable> ports = newChildArray(IonMPort.class);
		for (SnmpTransportable st : phyContains) {
			MEntPhysicalContains phyContain = (MEntPhysicalContains) st;
			// Keeps an entry only when its SNMP index contains this card's index as a substring,
			// e.g. a card at "1.3" keeps an entry indexed "1.3.5".
			if (phyContain.getSnmpIndex().indexOf(getSnmpIndex()) < 0) {
				continue;
			}

			// The entry's child index becomes the new port's SNMP index; card types with no port
			// mapping add nothing.
			IonMPort newPort = discoveryPorts(phyContain.getChildIndex().toString());
			if (newPort != null) {
				ports.add(newPort);
			}
		}
		return true;
	}

    /**
	 * this method is called to create port depends on card type
	 */
	private IonMPort discoveryPorts(String snmpIndex) {
        // The checks run in order and the first matching type wins, so a subclass of a listed card
        // gets its ancestor's port type. For example IonMCard3221 extends IonMCardFBRM and gets
        // IonMPortFBRM. A card matching none of the types gets null.
        IonMPort newPort = null;
		if (this instanceof IonMCardFBRM) {
			newPort = new IonMPortFBRM(this);
		} else if (this instanceof IonMCard2110) {
			newPort = new IonMPort2110(this);
		} else if (this instanceof IonMCard2210) {
			newPort = new IonMPort2210(this);
		} else if (this instanceof IonMCard3110) {
			newPort = new IonMPort3110(this);
		} else if (this instanceof IonMCard3210) {
			newPort = new IonMPort3210(this);
		} else if (this instanceof Ionps) {
			newPort = new IonMPortPowerSupply(this);
		} else if (this instanceof IonMAgentCard) {
			newPort = new IonMPortAgent(this);
		} else if (this instanceof IonMCardTDM) {
            newPort = new IonMPortTDM(this);
        }

		if(newPort != null) {
			newPort.setSnmpIndex(snmpIndex);
		}

		return newPort;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// status 3: discovered
		if (getDiscoveryStatus() == Discovering) {
			// Each port runs its own discovery only after the card's SNMP get has finished.
			for (IonMPort mc : ionPorts) {
				mc.scheduleDiscovery();
			}
		}
		return true;
	}

	/**
	 * @return String
	 */
	public String getName() {
		// A model name of null gives "Unknown", one containing "AGENT" in any letter case gives
		// "IONMM", and any other model name is used as is. With no entity physical, the null or
		// empty name is returned unchanged.
		if (name == null || name.length() == 0) {
			if (this.getEntityPhysical() != null) {
				if (this.getEntityPhysical().getModelName() == null) {
					return "Unknown";
				} else if (this.getEntityPhysical().getModelName().toUpperCase().contains("AGENT")) {
					return "IONMM";
				} else
					return this.getEntityPhysical().getModelName();
			}
		}
		return name;
	}

	/**
	 * @param name String value
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return IonMChassis
	 */
	@Override
	public IonMChassis getParent() {
		return parent;
	}

	/**
	 * @param parent IonMChassis value
	 */
	public void setParent(IonMChassis parent) {
		this.parent = parent;
	}

	/**
	 * @return MDevSysCfg
	 */
	public MDevSysCfg getDevSysCfg() {
		return devSysCfg;
	}

	/**
	 * @param devSysCfg MDevSysCfg value
	 */
	public void setDevSysCfg(MDevSysCfg devSysCfg) {
		this.devSysCfg = devSysCfg;
	}

	/**
	 * @return MDevSysLpt
	 */
	public MDevSysLpt getDevSysLpt() {
		return devSysLpt;
	}

	/**
	 * @param devSysLpt MDevSysLpt value
	 */
	public void setDevSysLpt(MDevSysLpt devSysLpt) {
		this.devSysLpt = devSysLpt;
	}

	/**
	 * @return Collection of IonMPort
	 */
	public Collection<IonMPort> getIonPorts() {
		return ionPorts;
	}

	/**
	 * @param ports Collection of IonMPort value
	 */
	public void setIonPorts(Collection<IonMPort> ports) {
		this.ionPorts = ports;
	}

	/**
	 * @return port count
	 */
	public Integer getPortCount() {
		// A null port collection counts as zero ports.
		if (ionPorts != null)
			return ionPorts.size();
		else
			return 0;
	}

	public boolean isDoubleWide() {
		return false;
	}

	public int getSlotIndex() {
		// Parsed from the SNMP index and cached only while the stored value is zero or negative.
		// With a null index the method returns that unset value.
		if (slotIndex <= 0 && getSnmpIndex() != null) {
			IonPhysicalIndexParser phyIdxParser = new IonPhysicalIndexParser(getSnmpIndex());
			slotIndex = phyIdxParser.getSlotId();
		}
		return slotIndex;
	}

	public IonMPort getPort(int index) {
		for (IonMPort port : ionPorts) {
			// The argument is zero-based while port numbers start at 1, so index 0 finds port
			// number 1; no match returns null.
			if (port.getNumber() == index + 1) return port;
		}
		return null;
	}

	public int getOrientation() {
		return 1;
	}

	public boolean isHorizontal() {
		return false;
	}

	/**
	 * Bridge Provisioning. Creates the virtual bridge, vni Ps & tunnel ids.
	 */
	public boolean editBridgeProv(MBridgeProv bridgeProv) {
		if (bridgeProv == null) return false;

		// All editable fields are sent first, then row status 1 is sent in a separate set.
		bridgeProv.sendMultiSnmpSetManually(MBridgeProv.getEditableFieldNames());
		setBridgeProvStatus(bridgeProv);
		return true;
	}

	/**
	 * VNI P provisioning. Start the provisioning table by changing from not in service to active.
	 */
	private void setBridgeProvStatus(MBridgeProv bridgeProv) {
		bridgeProv.setRowStatus(1);
		bridgeProv.sendSnmpSetManually(MBridgeProv.getEditRowStatus());
	}

	/**
	 * Bridge Portprovisioning.
	 */
	public boolean editBridgeProv(MBridgePort bridgePort) {
		// A null port returns false; otherwise only the bridge status field is sent.
		if (bridgePort == null) return false;
		bridgePort.sendSnmpSetManually(MBridgePort.getBridgeStatus());
		return true;
	}

	/**
	 * VNI P Tunnelprovisioning. Update IP Tunnel table not in service field.
	 */
	public void updateBridgeTableProv(MBridgeProv bridgeProv, int status) {
		if (bridgeProv == null) return;
		// Unlike editBridgeProv, the caller chooses the row status value.
		bridgeProv.setRowStatus(status);
		bridgeProv.sendSnmpSetManually(MBridgeProv.getEditRowStatus());
	}

	/**
	 * Edit & Provision Mac.
	 */
	public boolean editMac(MFidDb fidDb) {
		if (fidDb == null) return false;
		// Sends every editable FID database field in one multi-field set; null input returns
		// false.
		fidDb.sendMultiSnmpSetManually(MFidDb.getEditableField());
		return true;
	}

	/**
	 * Update Mac Table.
	 */
	public void updateMacStatus(MFidDb fidDb, int status) {
		if (fidDb == null)
			return;

		// Only the entry status field is sent; the caller supplies its value.
		fidDb.setFIDDbEntryStatus(status);
		fidDb.sendSnmpSetManually(MFidDb.getFidDbStatus());
	}

	public MSystem getSystem() {
		return system;
	}

	public void setSystem(MSystem system) {
		this.system = system;
	}

	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public void systemResetToFactory() {
		if (devSysCfg != null) {
			// Sets the factory-reset field, waits 500 ms and then issues a cold start. An
			// interrupt is only printed, and the cold start is still sent. With no devSysCfg,
			// nothing is sent.
			devSysCfg.setResetToFactoryConfig(1);
			devSysCfg.sendSnmpSetManually(MDevSysCfg.getEditResetToFactory());
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			coldStart();
		}
	}

	public void resetSystemUptime() {
		if (devSysCfg != null) {
			// Each of these reset methods writes 1 to one devSysCfg field and sends only that
			// field, and does nothing when devSysCfg is null.
			devSysCfg.setSysUptimeReset(1);
			devSysCfg.sendSnmpSetManually(MDevSysCfg.getSysUptimeResetField());
		}
	}

	public void resetCounters() {
		if (devSysCfg != null) {
			devSysCfg.setClearCounters(1);
			devSysCfg.sendSnmpSetManually(MDevSysCfg.getClearCountersField());
		}
	}

	public void warmStart() {
		if (devSysCfg != null) {
			// sysReset 3 requests a warm start; coldStart writes 2 to the same field.
			devSysCfg.setSysReset(3);
			devSysCfg.sendSnmpSetManually(MDevSysCfg.getSystemResetField());
		}
	}

	public void coldStart() {
		if (devSysCfg != null) {
			devSysCfg.setSysReset(2);
			devSysCfg.sendSnmpSetManually(MDevSysCfg.getSystemResetField());
		}
	}

	public ArrayList<IonMCard> getSortedCardList(List<IonMCard> cards) {
		// A null list gives null rather than an empty list.
		if(cards == null)
				return null;

		ArrayList<IonMCard> sortedCardList = new ArrayList<>();
		HashMap<Integer, IonMCard> _cardMap = new HashMap<>();
		HashMap<Integer, IonMCard> _cardMapRmtLevel2 = new HashMap<>();
		HashMap<Integer, IonMCard> _cardMapRmtLevel3 = new HashMap<>();
		// Holds one slot per card, duplicates included, so a slot shared by cards at different
		// levels appears once per level after sorting.
		int sortedSlotIndex[] = new int[cards.size()];
		for (int i = 0; i < cards.size(); i++) {
			IonMCard _card = cards.get(i);
			IonPhysicalIndexParser cardParser = new IonPhysicalIndexParser(_card.getSnmpIndex());
			// Cards are split into three maps keyed by slot: level 2, level 3 and all other
			// levels. A later card with the same slot and level replaces the earlier one.
			if (cardParser.getLevel() == 2) {
				_cardMapRmtLevel2.put(_card.getSlotIndex(), _card);

			} else if (cardParser.getLevel() == 3) {
				_cardMapRmtLevel3.put(_card.getSlotIndex(), _card);
			} else {
				_cardMap.put(_card.getSlotIndex(), _card);
			}
			sortedSlotIndex[i] = _card.getSlotIndex();
		}

		Arrays.sort(sortedSlotIndex);
		for (int i = 0; i < sortedSlotIndex.length; i++) {
			// In a run of equal sorted slots, the first takes the card from the other-level map,
			// the second from level 2 and the third from level 3. For example slots [1, 2, 2, 2]
			// give slot 1's card, then slot 2's card from each of the three maps.
			IonMCard _card = _cardMap.get(sortedSlotIndex[i]);
			if (i >= 1 && sortedSlotIndex[i] == sortedSlotIndex[i - 1]) {
				_card = _cardMapRmtLevel2.get(sortedSlotIndex[i]);
			}
			if (i >= 2 && sortedSlotIndex[i -1] == sortedSlotIndex[i - 2] && sortedSlotIndex[i] == sortedSlotIndex[i - 1]) {
				_card = _cardMapRmtLevel3.get(sortedSlotIndex[i]);
			}
			// Null lookups are skipped and contains stops the same card from being added twice.
			if (_card != null && !sortedCardList.contains(_card)) {
				sortedCardList.add(_card);
			}
		}
		return sortedCardList;
	}

}
