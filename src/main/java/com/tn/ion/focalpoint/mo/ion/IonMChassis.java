/*
 * Persisted chassis entity under an IonMStack that builds its slot and card children from SNMP
 * physical-entity data over several discovery rounds. onStartDiscover starts containment
 * discovery. onPreSnmpGetFinished first copies isChassis from the parent. Standalone nodes turn
 * physical entries straight into cards; chassis nodes get 24 chassis slots, then IonMSlot children
 * in round 0, per-slot containment discovery in round 1 and cards in round 2.
 * onPostSnmpGetFinished then schedules discovery of what was built, reading the isChassis value
 * the pre step stored, so the pre step must run first.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntPhysicalContains;
import com.tn.ion.focalpoint.snmp.PhysicalEntry;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransport;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Target;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

@Entity
public class IonMChassis extends MEntityPhysicalMO implements IIonEntity {
    public Collection<IonMChassisSlot> getChassisSlots() {
        return chassisSlots;
    }

    public void setChassisSlots(Collection<IonMChassisSlot> chassisSlots) {
        this.chassisSlots = chassisSlots;
    }

    /**
     * No-argument constructor as JPA requires for an entity; it leaves name and parent null.
     */
    public IonMChassis() {
	}

	public IonMChassis(String chassisName) {
		this.name = chassisName;
	}

	public IonMChassis(IonMStack parent) {
		this.parent = parent;
	}

    /**
     * Exposes only the cards as children, not slots or chassis slots, and returns a new list, so
     * callers can change it without touching ionCards; a null ionCards gives an empty list.
     */
    @Override
    public Collection<MObject> getChildren() {
        if (ionCards == null) {
            return new ArrayList<MObject>();
        }

        return new ArrayList<MObject>(ionCards);
    }

	@Override
	public boolean onStartDiscover() {
		log.debug(this + "onStartDiscover");
		// The superclass start runs before containment discovery is triggered, and the method
		// reports true whatever they do.
		super.onStartDiscover();
		disEntPhysicalContains();
		return true;
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		log.debug(this + "onPreSnmpGetFinished");
		// isChassis is refreshed from the parent on every round, so parent must be set before
		// discovery reaches this hook.
		isChassis = parent.isChassis;
		if (!isChassis) {
			discoveryStandaloneNode(ti);
			// Standalone nodes rebuild their cards on every call but report true only for round 0.
			return round == 0;
		}

		if (isChassis) {
			discoveryChassisSlot();
		}
		if (round == 0) {
			log.debug(this + " onPreSnmpGetFinished round 0, discovering all slots.");
			// The containment rows are read first and then dropped from the new-child array, so
			// they never persist as children of this chassis.
			List<SnmpTransportable> phyContains = getChildArray(MEntPhysicalContains.class);
			removeFromNewChildArray(MEntPhysicalContains.class);

			// Round 0 gives up when the list is empty or null, and the list is already cleared
			// from the new-child array by then.
			if (phyContains == null || phyContains.isEmpty()) {
				return false;
			}

			List<SnmpTransportable> slots = newChildArray(IonMSlot.class);
			for (SnmpTransportable st : phyContains) {
				MEntPhysicalContains phyContain = (MEntPhysicalContains) st;
				// Substring test, not prefix: with chassis index "1", a row indexed "1.3" passes,
				// and so does one indexed "11.3".
				if(phyContain.getSnmpIndex().indexOf(getSnmpIndex())<0)
					continue;
				log.debug(this + " onPreSnmpGetFinished round 0, phyContain is: " + phyContain.toString());
				IonMSlot newSlot = new IonMSlot(this);
				// Each new slot takes the contained child's index as its own SNMP index.
				newSlot.setSnmpIndex(phyContain.getChildIndex().toString());
				slots.add(newSlot);
			}

			// ionSlots holds the slots already attached to this entity, not the list just filled,
			// so on a first discovery nothing is scheduled here.
			if (ionSlots != null && !ionSlots.isEmpty()) {
				log.debug(this + " onPreSnmpGetFinished round 0, ionSlots is not empty~~~, size is: " + ionSlots.size());
				for (IonMSlot slot : ionSlots) {
					log.info("ionSlots has a value of : " + slot);
				}
				scheduleDiscoveryIonMSlot();
			}
			return true;
		} else if (round == 1) {
			log.debug(this + " onPreSnmpGetFinished round 1, walking all slots.");
			removeFromNewChildArray(MEntPhysicalContains.class);
			// Round 1 repeats the per-slot containment scheduling and needs persisted slots;
			// without them discovery stops.
			if (ionSlots == null || ionSlots.isEmpty()) {
				return false;
			}
			for (IonMSlot slot : ionSlots) {
				log.info("ionSlots has a value of : " + slot);
			}
			scheduleDiscoveryIonMSlot();
			return true;
		} else if (round == 2) {
			log.debug(this + " onPreSnmpGetFinished round 2, discovering all cards.");
			List<SnmpTransportable> phyContainsCard = getChildArray(MEntPhysicalContains.class);
			removeFromNewChildArray(MEntPhysicalContains.class);

			if (phyContainsCard == null || phyContainsCard.isEmpty()) {
				return false;
			}

			newChildArray(IonMCard.class);
			discoveryAllCards(ti);

			return true;
		}
		// Rounds above 2 always report false.
		return false;
	}

	/**
	 * Only entries whose class value is 9 or 6 become cards. A class-9 entry is matched on its
	 * model name, and the first match wins. For example, "C3230-1040" fails the AGENT, 3220, 2220
	 * and 3221 tests and becomes an IonMCard323x. Each card's SNMP index is the entry's physical
	 * index.
	 */
	protected void discoveryAllCards(SnmpTask task) {
		List<PhysicalEntry> value = discoveryIonNode(task);
		List<SnmpTransportable> cards = newChildArray(IonMCard.class);

        List<PhysicalEntry> list = new ArrayList<PhysicalEntry>();

		for (PhysicalEntry physicalEntry : value) {
			IonMCard card = null;

			if (physicalEntry.getClazz().intValue() == 9) {
                list.add(physicalEntry);
				if (physicalEntry.getModelName().contains("AGENT")) {
					card = new IonMAgentCard(this);
				} else if (physicalEntry.getModelName().contains("3220") || physicalEntry.getModelName().contains("2220")) {
					card = new IonMCardFBRM(this);
				} else if (physicalEntry.getModelName().contains("3221")) {
					card = new IonMCard3221(this);
				} else if (physicalEntry.getModelName().contains("3230")) {
					card = new IonMCard323x(this);
				} else if (physicalEntry.getModelName().contains("3231")) {
					card = new IonMCard3231(this);
				} else if (physicalEntry.getModelName().contains("C2110")) {
					card = new IonMCard2110(this);
				} else if (physicalEntry.getModelName().contains("C2210")) {
					card = new IonMCard2210(this);
				} else if (physicalEntry.getModelName().contains("C3110")) {
					card = new IonMCard3110(this);
				} else if (physicalEntry.getModelName().contains("C3210")) {
					card = new IonMCard3210(this);
				} else if (physicalEntry.getModelName().contains("C6010") || physicalEntry.getModelName().contains("C6210")) {
					card = new IonMCardTDM(this);
				} else if (physicalEntry.getModelName().contains("C6110") || physicalEntry.getModelName().contains("C6111")
                        ||physicalEntry.getModelName().contains("C6120") ||physicalEntry.getModelName().contains("C6121")) {
					card = new IonMCardTDM(this);
				}
				// unknown models get no card
				if (card != null) {
					card.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
					cards.add(card);
				}
			} else if (physicalEntry.getClazz().intValue() == 6) {
				card = new Ionps(this);
				card.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
				cards.add(card);
			}
		}
	}

	private boolean isFbrmMibInitialFinished(Integer physicalIndex, SnmpTask task) {
		// 1.3.6.1.4.1.868.2.5.3.1.1.16.1.1.1
		return isMibRegisteringFinished(physicalIndex, "1.3.6.1.4.1.868.2.5.3.1.1.16.1.1.1", task, false, false);
	}

	private boolean isSoamMibInitialFinished(Integer physicalIndex, SnmpTask task) {
		// 1.3.6.1.4.1.868.2.5.99.1.18.3.1
		return isMibRegisteringFinished(physicalIndex, "1.3.6.1.4.1.868.2.5.99.1.18.3.1", task, true, true);
	}

	private boolean isTDMRegisteringFinished(Integer physicalIndex, SnmpTask task) {
		// 1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.9
		return isMibRegisteringFinished(physicalIndex, "1.3.6.1.4.1.868.2.5.3.1.1.1.1.1.9", task, false, false);
	}

	/**
	 * Probes a single object with an SNMP GET. When needContext is set, the physical index picks
	 * the target and, for v3, becomes the context name. Scalar objects get ".0" appended; others
	 * get the physical index, so index 5 on the FBRM OID asks for "...16.1.1.1.5".
	 */
	private boolean isMibRegisteringFinished(Integer physicalIndex, String oidString, SnmpTask task, boolean needContext,
			boolean scalar) {
		Target target;
		if (needContext) {
			target = task.selectSnmpTarget(physicalIndex.toString());
		} else {
			target = task.selectSnmpTarget("");
		}

		SnmpConnParam connParam = SnmpClientService.getInstance().getConnectionParameter(task.getSnmpAddr());

		PDU request;
		// SNMP v1 and v2c have no context, so only other versions get a ScopedPDU.
		if (SnmpVersionEnum.V1.equals(connParam.getSnmpVersion())
				|| SnmpVersionEnum.V2_C.equals(connParam.getSnmpVersion())) {
			request = new PDU();
		} else {
			request = new ScopedPDU();
			ScopedPDU scopedPDU = (ScopedPDU) request;
			if (needContext) {
				scopedPDU.setContextName(new OctetString(physicalIndex.toString()));
			}
		}

		if (scalar) {
			request.add(new VariableBinding(new OID(oidString + ".0")));
		} else {
			request.add(new VariableBinding(new OID(oidString + "." + physicalIndex.toString())));
		}
		request.setType((byte) (0xa0));
		ResponseEvent event;
		try {
			event = SnmpTransport.getInstance().getSnmp().get(request, target);
			// A null response (no reply), an error, noSuchObject or noSuchInstance all count as
			// not finished; the returned value itself is never inspected, only whether it exists.
			if (event.getResponse() == null
					|| event.getError() != null
					|| event.getResponse().get(0).getVariable().equals(Null.noSuchObject)
					|| event.getResponse().get(0).getVariable().equals(Null.noSuchInstance)) {
				return false;
			}
		} catch (IOException e) {
			return false;
		}

		return true;
	}

    /**
     * Creates one new containment object per persisted slot, keyed by that slot's index, and
     * schedules each with the Discovering status. ionSlots must be non-null; both callers check it
     * first.
     */
    private void scheduleDiscoveryIonMSlot() {
        MEntPhysicalContains phyContainSlot = null;
        for (IonMSlot slot : ionSlots) {
            phyContainSlot = new MEntPhysicalContains(this);
            phyContainSlot.setGnPreSnmpIndex(slot.getSnmpIndex());
            phyContainSlot.scheduleDiscovery(Discovering);
        }
    }

	/**
	 * Only class-9 entries are used here. Models containing 3230, 3231 or 3221 get their own card
	 * types, and any other model becomes an FBRM card, with the physical index as the card's SNMP
	 * index.
	 */
	private void discoveryStandaloneNode(SnmpTask task) {
		List<PhysicalEntry> value = discoveryIonNode(task);
		List<SnmpTransportable> cards = newChildArray(IonMCard.class);

		for (PhysicalEntry physicalEntry : value) {
			IonMCard323x card = null;

			if (physicalEntry.getClazz().intValue() == 9) {
				if (physicalEntry.getModelName().contains("3230")) {
					card = new IonMCard323x(this);
					card.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
					cards.add(card);
				} else if (physicalEntry.getModelName().contains("3231")) {
					IonMCard3231 card3231 = new IonMCard3231(this);
					card3231.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
					cards.add(card3231);
				} else if (physicalEntry.getModelName().contains("3221")) {
					IonMCard3221 card3221 = new IonMCard3221(this);
					card3221.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
					cards.add(card3221);
				} else {
					IonMCardFBRM cardFBRM = new IonMCardFBRM(this);
					cardFBRM.setSnmpIndex(physicalEntry.getPhysicalIndex().toString());
					cards.add(cardFBRM);
				}
			}
		}
	}

    /**
     * When the persisted count is anything but exactly 24, all 24 slots are created again with
     * indexes "<chassis index>.1" to ".24", for example "3.1" to "3.24" for chassis index "3". At
     * exactly 24, nothing is created.
     */
    private void discoveryChassisSlot() {
        if (chassisSlots.size() != 24) {
            log.debug("chassisSlots number is not 24~~");
            List<SnmpTransportable> childrenSlots = newChildArray(IonMChassisSlot.class);
            for (int i = 1; i <= 24; i++) {
                IonMChassisSlot slot = new IonMChassisSlot(this);
                slot.setSnmpIndex(this.getSnmpIndex() + "." + i);
                childrenSlots.add(slot);
            }
        }
    }

	/**
	 * Returns the first non-null card, but only when the chassis name is exactly "StandAlone". A
	 * null chassis, null cards or any other name gives null.
	 */
	public static IonMCard getStandAloneCard(IonMChassis chassis) {
		if(chassis==null||chassis.getIonCards()==null)
		return null;
		for(IonMCard card : chassis.getIonCards()){
			if(chassis.getName().equals("StandAlone")){
				if(card!=null)
					return card;
			}
		}

		return null;
	}

	/**
	 * True when the given containment index starts with any persisted slot's index; no slots means
	 * false.
	 */
	private boolean isSelfCard(String cardPhyContainIndex) {
		if(ionSlots==null||ionSlots.isEmpty()){
			return false;
		}
		for (IonMSlot slot : ionSlots) {
			if(cardPhyContainIndex.indexOf(slot.getSnmpIndex())==0){
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Standalone nodes schedule every card after each round; there are no slots to schedule.
		if (!isChassis) {
			for (IonMCard mc : ionCards) {
				mc.scheduleDiscovery();
			}
			return true;
		}

		// Chassis children are scheduled only while this entity is in the Discovering state: slots
		// after round 0, cards after round 2, and chassis slots after every round.
		if(getDiscoveryStatus() == Discovering){
			if (round == 0) {
				for (IonMSlot mc : ionSlots) {
					mc.scheduleDiscovery();
				}
			} else if (round == 2) {
				for (IonMCard mc : ionCards) {
					mc.scheduleDiscovery();
				}
			}
			for (IonMChassisSlot mc : chassisSlots) {
				mc.scheduleDiscovery();
			}
		}
		return true;
	}

    /**
     * Falls back to the physical entity's name when the own name is null or empty; if there is no
     * physical entity either, the own null or empty name is returned.
     */
    public String getName() {
        if (name != null && name.length() != 0)
            return name;
        else if (getEntityPhysical() != null) {
            return getEntityPhysical().getName();
        } else
            return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public IonMStack getParent() {
        return parent;
    }

    public void setParent(IonMStack parent) {
        this.parent = parent;
    }

    public Collection<IonMCard> getIonCards() {
        return ionCards;
    }

    public void setIonCards(Collection<IonMCard> ionCards) {
        this.ionCards = ionCards;
    }

    public Collection<IonMSlot> getIonSlots() {
        return ionSlots;
    }

	/**
	 * Linear scan returning the first card whose slot index matches, or null when none does.
	 */
	public IonMCard getIonCardBySlotIndex(int slotIndex) {
        for (IonMCard card : ionCards) {
            if (card.getSlotIndex() == slotIndex) {
                return card;
            }
        }
        return null;
	}

	/**
	 * Counts persisted slots only, so it is 0 before round 0 has produced any slots.
	 */
	public int getSupportedSlotCount() {
		if(ionSlots!=null)
			return ionSlots.size();
		else
			return 0;
	}

	/**
	 * Always vertical, so isHorizontal is always false.
	 */
	public int getOrientation() {
        return VERTICAL_ORIENTATION;
    }
	
	public boolean isHorizontal() {
    	return getOrientation() == HORIZONTAL_ORIENTATION;
    }

	/**
	 * Uses the first chassis slot with the given number; only a power status of 1 counts as on,
	 * and an unknown slot number gives false.
	 */
	public boolean isPowerStateOn(int slotIndex) {
        for (IonMChassisSlot chassisSlot : chassisSlots) {
            if (chassisSlot.getNumber() == slotIndex) {
                return chassisSlot.getPowerStatus()  == 1 ? true : false;
            }
        }
        return false;
	}

    /**
     * Only a status of 2 counts as occupied; an unknown slot number gives false.
     */
    public boolean isOcupied(int slotIndex) {
        for (IonMChassisSlot chassisSlot : chassisSlots) {
            if (chassisSlot.getNumber() == slotIndex) {
                return chassisSlot.getStatus() == 2 ? true : false;
            }
        }
        return false;
    }

    /**
     * True only when a chassis slot with that number exists and the card in that slot has a
     * physical entity whose model name contains "AGENT", the same test discoveryAllCards uses to
     * create agent cards.
     */
    public boolean isMMCard(int slotIndex) {
    	for (IonMChassisSlot chassisSlot : chassisSlots) {
            if (chassisSlot.getNumber() == slotIndex) {
            	if(getIonCardBySlotIndex(slotIndex) != null && getIonCardBySlotIndex(slotIndex).getEntityPhysical() != null){
            		return getIonCardBySlotIndex(slotIndex).getEntityPhysical().getModelName().contains("AGENT");
            	}
            }
        }
        
        return false;
    }

	public static final int VERTICAL_ORIENTATION = 1;
	public static final int HORIZONTAL_ORIENTATION = 2;
	private static final Log log = LogFactory.getLog(IonMChassis.class);
	private String name;
	/**
	 * Set by onPreSnmpGetFinished and read by onPostSnmpGetFinished; it is not persisted from the
	 * parent otherwise.
	 */
	private boolean isChassis;

	@ManyToOne
	@JoinColumn
	private IonMStack parent;

	/**
	 * The collection starts as an empty list so that a new instance never has a null collection;
	 * all operations cascade to the slots.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<IonMSlot> ionSlots = new ArrayList<IonMSlot>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<IonMCard> ionCards = new ArrayList<IonMCard>();

    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<IonMChassisSlot> chassisSlots = new ArrayList<IonMChassisSlot>();
}
