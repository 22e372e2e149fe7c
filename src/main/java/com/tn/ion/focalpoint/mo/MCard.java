package com.tn.ion.focalpoint.mo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * All the card object should extends this class
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MCard extends MObject {
	private static final Log log = LogFactory.getLog(MCard.class);
	public static final int CONFIG_MODE_SOFTWARE = 1;
	public static final int CONFIG_MODE_HARDWARE = 2;

	private String name; // card name

	/**
	 * the chassis this card locates on
	 */
	@ManyToOne
	@JoinColumn
	private MChassis parent;

	/**
	 * get the chassis this card locates on
	 * 
	 * @return the chassis this card locates on
	 */
	public MChassis getParentChassis() {
		return parent;
	}

	/**
	 * set the chassis this card locates on
	 * 
	 * @param parentChassis
	 *            the chassis this card locates on
	 */
	public void setParentChassis(MChassis parentChassis) {
		this.parent = parentChassis;
	}

	/**
	 * create a card with given name
	 */
	public MCard(String name) {
		super();
		this.setName(name);
	}

	/**
	 * create a card with default name
	 */
	public MCard() {
		super();
	}

	public String getName() {
		if (name == null || name.length() == 0) {
			// With no name set, the card falls back to its long model, which subclasses may
			// compute from SNMP data.
			return getLongModel();
		}
		return name;
	}

	/**
	 * set name for this card
	 * 
	 * @param name
	 *            given name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return absolute index of this object in SNMP table in chassis
	 */
	public Integer getSlotIndex() {
		if (this.getSnmpIndex() == null) {
			log.warn(this + " has a null snmp index");
			return null;
		}
		// The slot index is the part after the last dot, so an index of "1.3.7" gives 7.
		int slotStringStart = this.getSnmpIndex().lastIndexOf('.');
		if (slotStringStart < 0) {
			log.warn(this + " snmp index does not has . ");
			return null;
		}
		String slotString = this.getSnmpIndex().substring(slotStringStart + 1);
		int slotIndex;
		try {
			slotIndex = Integer.parseInt(slotString);
		} catch (Exception e) {
			log.error("can not get Bia Index for " + e);
			log.warn(this + " return null for getSlotIndex for other unkown reason " );
			return null;
		}
		return slotIndex;
	}

	/**
	 * @return snmp index of this card
	 */
	public Integer getBiaIndex() {
		// Despite its name, this returns the part between the first and the last dot, so "1.3.7"
		// gives 3.
		if (this.getSnmpIndex() == null) {
			return null;
		}
		int biaStringEnd = this.getSnmpIndex().lastIndexOf('.');
		int biaStringStart = this.getSnmpIndex().indexOf('.');

		if ((biaStringEnd < 0) || (biaStringStart < 0)) {
			return null;
		}

		// With a single dot both positions match, so the part before the dot is used: "3.7" gives
		// 3.
		if (biaStringEnd == biaStringStart) {
			biaStringStart = 0;
		} else {
			biaStringStart++;
		}
		String indexString = this.getSnmpIndex().substring(biaStringStart,
				biaStringEnd);
		int biaIndex = 0;
		try {
			biaIndex = Integer.parseInt(indexString);
		} catch (Exception e) {
			log.error("can not get Bia Index for " + e);
			return null;
		}
		return biaIndex;
	}

	public abstract Integer getSerialNumber();

	public abstract Integer getMRevision();

	public abstract String getGroups();

	public abstract void setGroups(String groups);
	
	public abstract Integer getCfgMatch();

	/*--------------------------------------------------------------------------------*/

	/**
	 * check whether port on rmt is detected
	 * 
	 * @return will return true if current card supports rmt and rmt is detected,
	 *         return false for other case
	 */
	public boolean isRmtDetected() {
		return false;
	}

	/**
	 * check whether port on rmt is detected
	 * 
	 * @return will return true if current card supports rmt1 and rmt1 is
	 *         detected, return false for other case
	 */
	public boolean isRmt1Detected() {
		return false;
	}

	/**
	 * check whether port on rmt is detected
	 * 
	 * @return will return true if current card supports rmt2 and rmt2 is
	 *         detected, return false in other case
	 */
	public boolean isRmt2Detected() {
		return false;
	}

	/**
	 * get port count on current card
	 * 
	 * @return the port count on current card
	 */
	public Integer getPortCount() {
		// Cards have two ports unless a subclass overrides this.
		return 2;
	}

	/**
	 * get port count on current card's rmt card
	 * 
	 * @return get port count on current card's rmt card. If current card does
	 *         not support rmt card, return the port count on current card
	 */
	public Integer getRmtPortCount() {
		return getPortCount();
	}

	/**
	 * get port count on current card's rmt1 card
	 * 
	 * @return get port count on current card's rmt1 card. If current card does
	 *         not support rmt1 card, return the port count on current card
	 */
	public Integer getRmt1PortCount() {
		return getPortCount();
	}

	/**
	 * get port count on current card's rmt2 card
	 * 
	 * @return get port count on current card's rmt2 card. If current card does
	 *         not support rmt2 card, return the port count on current card
	 */
	public Integer getRmt2PortCount() {
		return getPortCount();
	}

	/**
	 * get the mode of current card.
	 * 
	 * @return get the mode of current card, may be {@link #CONFIG_MODE_SOFTWARE}
	 *         or {@link #CONFIG_MODE_HARDWARE}
	 */
	public Integer getConfigMode() {
		return CONFIG_MODE_SOFTWARE;
	}

	/**
	 * check whether current card is in hardware mode
	 * 
	 * @return true if in hardware mode
	 */
	public boolean isHardwareMode() {
		return getConfigMode() == CONFIG_MODE_HARDWARE;
	}

	/**
	 * check whether current card's rmt card is in hardware mode
	 * 
	 * @return true if in hardware mode. if current card does not support rmt
	 *         card, will always return false
	 */
	public boolean isRmtHardwareMode() {
		return false;
	}

	/*--------------------------------------------------------------------------------*/

	/**
	 * get the index of the sub-device that this card represents in this card
	 * column family
	 * 
	 * @return the index of the sub-device that this card represents in this card
	 *         column family or null if this value does not exist
	 */
	public Integer getSubDeviceIndex() {
		return null;
	}

	/**
	 * check whether current card supports RMT
	 * 
	 * @return will return true if current card supports rmt
	 */
	public boolean isRmtSupported() {
		return false;
	}

	/**
	 * check whether current card supports RMT1
	 * 
	 * @return will return true if current card supports RMT1
	 */
	public boolean isRmt1Supported() {
		return false;
	}

	/**
	 * check whether current card supports RMT2
	 * 
	 * @return will return true if current card supports rmt2
	 */
	public boolean isRmt2Supported() {
		return false;
	}

	public boolean isDoubleWide() {
		return false;
	}

	/**
	 * get the orientation of the parent chassis for current card
	 * 
	 * @return the orientation of the parent chassis for current card. the
	 *         returned value may be {@link MChassis#HORIZONTAL_ORIENTATION}
	 *         and {@link MChassis#VERTICAL_ORIENTATION}
	 */
	public int getOrientation() {
		// Relies on the parent chassis being set; a card with no chassis throws a
		// NullPointerException here.
		return parent.getOrientation();
	}

	/**
	 * check whether current card, as well as parent chassis, is horizontal
	 * 
	 * @return will return true if current card, as well as parent chassis, is
	 *         horizontal
	 */
	public boolean isHorizontal() {
		return parent.isHorizontal();
	}

	public String getModel() {
		// The model is taken from the class name without its leading "M": class MFoo gives "FOO".
		return this.getClass().getSimpleName().substring("M".length())
				.toUpperCase();
	}

	public String getShortModel() {
		// Drops the last three characters of the model, so models shorter than three characters
		// throw StringIndexOutOfBoundsException.
		return getModel().substring(0, getModel().length() - 3);
	}

	public abstract String getFullModel();

	public abstract String getLongModel();

	public final static int PORT_STYLE_DEFAULT = 0;
	public final static int PORT_STYLE_2COPPERS = 1;
	public final static int PORT_STYLE_2FIBERS = 2;
	public final static int PORT_STYLE_MULTIPLE = 3;

	public int getPortStyle() {
		return PORT_STYLE_DEFAULT;
	}

	/**
	 * find whether it is read only or not
	 */
	public boolean isReadOnly() {
		MStack stack = this.getParentChassis().getParentStack();
		// A card is read only when its stack is not the primary one or the card is in hardware
		// mode.
		boolean isReadOnly = !stack.isPrimary() || this.isHardwareMode();
		// The configuration match is checked only when the stack has a non-empty group control
		// value; then any value other than 1 also makes the card read only.
		if (stack.getCpsGroupCtrl() == null
				|| stack.getCpsGroupCtrl().length() <= 0) {
			return isReadOnly;
		}
		return isReadOnly || getCfgMatch() != 1;
	}

	/**
	 * find whether it is read only or not
	 */
	public boolean isRmtReadOnly() {
		MStack stack = this.getParentChassis().getParentStack();
		boolean isReadOnly = !stack.isPrimary() || this.isRmtHardwareMode();
		if (stack.getCpsGroupCtrl() == null
				|| stack.getCpsGroupCtrl().length() <= 0) {
			return isReadOnly;
		}
		return isReadOnly || getCfgMatch() != 1;
	}

}
