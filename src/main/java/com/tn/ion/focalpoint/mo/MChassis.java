package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.snmp.OidMapping;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class define all the common method of action for all the back plane
 * object
 * 
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MChassis extends MObject {

	private static final Log log = LogFactory.getLog(MChassis.class);
	public final static int VERTICAL_ORIENTATION = 1;
	public final static int HORIZONTAL_ORIENTATION = 2;

	public final static int POWER_ON = 1;
	public final static int POWER_OFF = 2;

	private String name;

	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	protected PCabinet cabinet;

	@ManyToOne
	@JoinColumn
	private MStack parent;

	/**
	 * cards on this chassis
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MCard> subCards = new ArrayList<MCard>();

	/**
	 * create chassis with a given name
	 * 
	 * @param chassisName
	 *            given name
	 */
	public MChassis(String chassisName) {
		super();
		this.setName(chassisName);
	}

	/**
	 * create chassis with default name
	 */
	public MChassis() {
		super();
	}

	public String getName() {
		if (name == null || name.length() == 0) {
			return getFullModel();
		}
		return name;
	}

	/**
	 * set name for this chassis
	 * 
	 * @param name
	 *            given name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * get parent stack object
	 * 
	 * @return parent stack object
	 */
	public MStack getParentStack() {
		return parent;
	}

	/**
	 * set parent stack
	 * 
	 * @param parentStack
	 *            parent stack object
	 */
	public void setParentStack(MStack parentStack) {
		this.parent = parentStack;
	}

	/**
	 * remove a given card from this chassis
	 * 
	 * @param mc
	 *            a given card
	 * @return true if successful, false if failed
	 */
	public boolean removeCard(MCard mc) {
		return removeChild(mc, subCards);
	}

	/**
	 * get all the cards on this chassis
	 * 
	 * @return the cards
	 */
	public Collection<MCard> getSubCards() {
		return subCards;
	}

	/**
	 * set all the card on this chassis
	 * 
	 * @param subCards
	 *            all the cards
	 */
	public void setSubCards(Collection<MCard> subCards) {
		this.subCards = subCards;
	}

	/**
	 * return the card by the slot index on this chassis
	 * 
	 * @param slotIdx
	 *            index in the slot
	 * @return corresponding card or null if no corresponding card exists
	 */
	public MCard getSubCardBySlotIdx(int slotIdx) {

		if (subCards != null) {
			for (MCard card : subCards) {
				if (card.getSlotIndex() != null
						&& card.getSlotIndex() == slotIdx) {
					return card;
				}
			}
		}

		return null;
	}

	/**
	 * get all the children
	 * 
	 * @return all the children
	 */
	@Override
	public Collection<MObject> getChildren() {
		if (subCards == null) {
			return null;
		}
		// Returns a copy, so callers can change the list without changing the chassis.
		return new ArrayList<MObject>(subCards);
	}

	/**
	 * get cabinet object at this chassis
	 * 
	 * @return cabinet object at this chassis
	 */
	public PCabinet getCabinet() {
		return cabinet;
	}

	/**
	 * set the cabinet and take over its snmp index
	 * 
	 * @param cabinet
	 *            cabinet for this chassis
	 */
	public void setCabinet(PCabinet cabinet) {
		// The chassis takes the cabinet's SNMP index, so setCabinet must come before any discovery
		// that reads that index.
		this.setSnmpIndex(cabinet.getSnmpIndex());
		this.cabinet = cabinet;
		cabinet.setParent(this);
	}

	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		PCardModule pm = new PCardModule(this);
		pm.setGnPreSnmpIndex(this.getSnmpIndex());
		// Card modules are discovered before the cards; onPreSnmpGetFinished then turns them into
		// cards.
		pm.scheduleDiscovery(Discovering);
		return true;
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 builds the cards; any later round returns false.
		if (round != 0) {
			return false;
		}

		ArrayList<SnmpTransportable> pds = this.getChildArray(PCardModule.class);
		// The module list is cleared after it is read, so the same modules are never turned into
		// cards twice.
		this.removeFromNewChildArray(PCardModule.class);
		if (pds == null || pds.isEmpty()) {
			return false;
		}

		ArrayList<SnmpTransportable> pis = this.newChildArray(MCard.class);

		// convert Pcardinfo to MCard based on pID
		for (SnmpTransportable st : pds) {
			PCardModule pm = (PCardModule) st;
			// A module belongs to this chassis only if its index starts with the chassis index
			// followed by a separator.
			if (!pm.getSnmpIndex().startsWith(this.getSnmpIndex() + ".")){
				// this Pcard does not belong to current chassis. 
				continue;
			}
			String pID = pm.getModel();
			Class<?> cl = OidMapping.getClassByProductID(pID);
			if (cl == null) {
				// Unknown product IDs still give a card, of class MUnknowCard, so the slot is not
				// left empty.
				cl = MUnknowCard.class;
				log.warn("Not support card: " + pID + " at "
						+ pm.getSnmpIndex());
			}
			try {
				// Each card class needs a public no-argument constructor; if creating it fails,
				// the slot is logged and skipped.
				MCard mc = (MCard) cl.newInstance();
				mc.setParentChassis(this);
				mc.setSnmpIndex(pm.getSnmpIndex());
				pis.add(mc);
			} catch (Exception e) {
				log
						.error("can not new Chassis instance, product ID is:"
								+ pID + " ,found class is "
								+ cl.getSimpleName());
			}
		}
		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		/* should continue discovering card */
		if (this.getDiscoveryStatus() == Discovering) {
			// Cards are discovered only when the discovery status is 3, the same value given to
			// scheduleDiscovery above.
			for (MCard mc : subCards) {
				mc.scheduleDiscovery();
			}
		}
		return true;
	}

	/**
	 * check whether power is on for a given slot index (starting from 0)
	 * 
	 * @return true if power is on. false if power is off
	 */
	public boolean isPwrStateOn(int slotIndex) {
		return getPwrState(slotIndex) == POWER_ON;
	}

	/**
	 * get power state for a given slot index (starting from 0)
	 * 
	 * @param slotIndex
	 *            the given slot index
	 * @return will be one of the values defined below:
	 *         <ul>
	 *         <li>{@link #POWER_ON}
	 *         <li>{@link #POWER_OFF}
	 *         </ul>
	 */
	public abstract int getPwrState(int slotIndex);

	/**
	 * force set power on or off for a given slot index
	 * 
	 * @param slotIndex
	 *            the given slot index
	 * @param powerState
	 *            the power state to be set, will be one of the values defined
	 *            below:
	 *            <ul>
	 *            <li>{@link #POWER_ON}
	 *            <li>{@link #POWER_OFF}
	 *            </ul>
	 * @return true if successful
	 */
	public abstract boolean setPwrState(int slotIndex, int powerState);

	/**
	 * MRevision of backplane
	 * 
	 * @return MRevision of backplane
	 */
	public abstract Integer getMRevision();

	/**
	 * @return the number of supported slots
	 */
	public abstract int getSupportedSlotCount();

	/**
	 * get the model of the chassis, derived from the class name
	 * 
	 * @return the model of the chassis
	 */
	public String getModel() {
		return this.getClass().getSimpleName().substring("M".length())
				.toUpperCase();
	}

	/**
	 * get the long model name
	 * 
	 * @return the long model name
	 */
	public String getFullModel() {
		// The revision is passed as text, so getMRevision() must not return null.
		return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
	}

	/**
	 * @return the orientation of this chassis, could be {@link #HORIZONTAL_ORIENTATION} or {@link #VERTICAL_ORIENTATION}
	 */
	public abstract int getOrientation();

	/**
	 * check whether current chassis is horizontal
	 * 
	 * @return will return true if current chassis is horizontal
	 */
	public boolean isHorizontal() {
		return getOrientation() == HORIZONTAL_ORIENTATION;
	}

	public boolean isReadOnly() {
		// Throws a NullPointerException if the chassis has no parent stack.
		return !this.getParentStack().isPrimary();
	}

}
