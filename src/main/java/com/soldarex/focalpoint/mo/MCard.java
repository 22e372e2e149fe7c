/*
 * Abstract persisted card that belongs to a chassis. It gives defaults that subclasses override
 * (no remote parts, two ports, software configuration mode), reads slot and index numbers out of
 * its dotted SNMP index, and decides read-only from its parent stack. Orientation and read-only go
 * through the parent chassis, so the parent must be set before they are called. The name falls
 * back to the long model when it is unset or empty.
 */
package com.soldarex.focalpoint.mo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
public abstract class MCard extends MObject {

  private static final Log log = LogFactory.getLog(MCard.class);
  
  public static final int CONFIG_MODE_SOFTWARE = 1;
  public static final int CONFIG_MODE_HARDWARE = 2;
  
  @Column(name = "CARD_NAME")
  private String name;

  @ManyToOne
  @JoinColumn
  private MChassis parent;

  public MChassis getParentChassis() {
    return parent;
  }

  public void setParentChassis(MChassis parentChassis) {
    this.parent = parentChassis;
  }

  public MCard(String name) {
    this.setName(name);
  }

  public MCard() {

  }

  public String getName() {
    if (name != null && name.length() != 0)
      return name;
    return getLongModel();
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Parses the last dotted segment: "1.3.5" gives 5. An index with no dot, or with a last segment
   * that is not numeric (such as "1.x"), gives null.
   */
  public Integer getSlotIndex() {

    if (getSnmpIndex() == null) {
      log.warn(this + " has a null snmp index");
      return null;
    }

    int slotStringStart = getSnmpIndex().lastIndexOf('.');

    if (slotStringStart < 0) {
      log.warn(this + " snmp index does not has . ");
      return null;
    }

    String slotString = getSnmpIndex().substring(slotStringStart + 1);

    try {
      int slotIndex = Integer.parseInt(slotString);
      return slotIndex;
    } catch (Exception e) {
      log.error("can not get Bia Index for " + e);
      log.warn(this + " return null for getSlotIndex for other unkown reason ");
      return null;
    }
       
  }
  
  public Integer getBiaIndex() {

    if (getSnmpIndex() == null)
      return null;

    int biaStringEnd = getSnmpIndex().lastIndexOf('.');
    int biaStringStart = getSnmpIndex().indexOf('.');

    if (biaStringEnd < 0 || biaStringStart < 0)
      return null;

    if (biaStringEnd == biaStringStart)
      biaStringStart = 0;
    else
      biaStringStart = biaStringStart + 1;

    String indexString = getSnmpIndex().substring(biaStringStart, biaStringEnd);

    try {
      int biaIndex = Integer.parseInt(indexString);
      return biaIndex;
    } catch (Exception e) {
      log.error("can not get Bia Index for " + e);
      return null;
    }

  }

  public abstract Integer getSerialNumber();

  public abstract Integer getMRevision();
  
  public abstract String getGroups();

  public abstract void setGroups(String groups);
  
  public abstract Integer getCfgMatch();

  public boolean isRmtDetected() {
    return false;
  }

  public boolean isRmt1Detected() {
    return false;
  };

  public boolean isRmt2Detected() {
    return false;
  }
  
  public Integer getPortCount() {
    return 2;
  }
  
  public Integer getRmtPortCount() {
    return this.getPortCount();
  }

  public Integer getRmt1PortCount() {
    return this.getPortCount();
  }

  public Integer getRmt2PortCount() {
    return this.getPortCount();
  }
  
  public Integer getConfigMode() {
    return CONFIG_MODE_SOFTWARE;
  }

  /**
   * getConfigMode() returns an Integer, so it is unboxed before the comparison.
   */
  public boolean isHardwareMode() {
    return getConfigMode() == CONFIG_MODE_HARDWARE;
  }

  public boolean isRmtHardwareMode() {
    return false;
  }

  public Integer getSubDeviceIndex() {
    return null;
  }

  public boolean isRmtSupported() {
    return false;
  }

  public boolean isRmt1Supported() {
    return false;
  }
  
  public boolean isRmt2Supported() {
    return false;
  }

  public boolean isDoubleWide() {
    return false;
  }
  
  public int getOrientation() {
    return this.parent.getOrientation();
  }
  
  public boolean isHorizontal() {
    return this.parent.isHorizontal();
  }


  public String getModel() {
    // Drops the first character of the class name and upper-cases the rest, so MDoubleWideCard
    // gives "DOUBLEWIDECARD".
    return getClass().getSimpleName().substring("M".length()).toUpperCase();
  }
  
  public String getShortModel() {
    // Drops the last three characters of the model, so "DOUBLEWIDECARD" becomes "DOUBLEWIDE"; a
    // model shorter than three characters throws.
    return getModel().substring(0, getModel().length() - 3 );
  }

  public abstract String getFullModel();

  public abstract String getLongModel();

  public int getPortStyle() {
    return PORT_STYLE_DEFAULT;
  }

  /**
   * A card is read-only on a non-primary stack or in hardware mode. When the stack has a non-empty
   * CPS group control string, it is also read-only unless getCfgMatch() is 1.
   */
  public boolean isReadOnly() {
    MStack stack = this.getParentChassis().getParentStack();
    boolean isReadOnly = !stack.isPrimary() || this.isHardwareMode();
    if (stack.getCpsGroupCtrl() == null || stack.getCpsGroupCtrl().length() <= 0)
      return isReadOnly;
    else
      return isReadOnly || this.getCfgMatch() != 1;    
  }
  
  /**
   * Same rule as isReadOnly, but uses the remote hardware-mode flag.
   */
  public boolean isRmtReadOnly() {
    MStack stack = this.getParentChassis().getParentStack();
    boolean isReadOnly = !stack.isPrimary() || this.isRmtHardwareMode();
    if (stack.getCpsGroupCtrl() == null || stack.getCpsGroupCtrl().length() <= 0)
      return isReadOnly;
    else
      return isReadOnly || this.getCfgMatch() != 1;
  }

  public static final int PORT_STYLE_DEFAULT = 0;
  public static final int PORT_STYLE_2COPPERS = 1;
  public static final int PORT_STYLE_2FIBERS = 2;
  public static final int PORT_STYLE_MULTIPLE = 3;
  public static final int PORT_STYLE_4T1E1 = 4;
 
}
