/*
 * Abstract persisted chassis inside a stack that owns its cards and drives their discovery.
 * onStartDiscover schedules a PCardModule discovery seeded with this chassis's SNMP index. On
 * round 0 of the finished pre-get, onPreSnmpGetFinished takes the discovered modules and builds
 * one MCard per module under this chassis, using the class mapped from its product ID or
 * MUnknowCard. onPostSnmpGetFinished then schedules discovery on each sub card while the status is
 * Discovering. The name falls back to the full model, and read-only follows the parent stack.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.snmp.OidMapping;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;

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

@Entity
@Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
public abstract class MChassis extends MObject {

  private static final Log log = LogFactory.getLog(MChassis.class);

  public static final int VERTICAL_ORIENTATION   = 1;
  public static final int HORIZONTAL_ORIENTATION = 2;

  public static final int POWER_ON = 1;
  public static final int POWER_OFF = 2;

  private String name;

  @OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
  protected PCabinet cabinet;

  @ManyToOne
  @JoinColumn
  private MStack parent;

  @OneToMany(mappedBy = "parent",
             cascade = { CascadeType.ALL },
             fetch = FetchType.LAZY)
  private Collection <MCard> subCards = new ArrayList <MCard>(0);

  public MChassis(String chassisName) {
    this.setName(chassisName);
  }

  public MChassis() {

  }

  public String getName() {
    if (name != null && name.length() != 0)
      return name;
    return getFullModel();
  }

  public void setName(String name) {
    this.name = name;
  }

  public MStack getParentStack() {
    return parent;
  }

  public void setParentStack(MStack parentStack) {
    this.parent = parentStack;
  }

  public boolean removeCard(MCard mc) {
    return this.removeChild(mc, this.subCards);
  }

  public Collection <MCard> getSubCards() {
    return subCards;
  }

  public void setSubCards(Collection <MCard> subCards) {
    this.subCards = subCards;
  }

  /**
   * Loops over a copy of the cards and returns the first one whose parsed slot index equals
   * slotIdx. Cards whose index cannot be parsed are skipped.
   */
  public MCard getSubCardBySlotIdx(int slotIdx) {
    if (subCards != null)
      for (MCard card : new ArrayList <MCard>(subCards)) {
        if (card.getSlotIndex() != null && card.getSlotIndex() == slotIdx) {
          return card;
        }
      }

    return null;
  }

  @Override
  public Collection <MObject> getChildren() {

    if (subCards == null) {
      return null;
    }

    // The result is a new list, so changes to it do not alter subCards.
    @SuppressWarnings("unchecked")
    Collection <MObject> results = new ArrayList <MObject>(this.subCards);
    return results;
  }

  public PCabinet getCabinet() {
    return cabinet;
  }

  /**
   * The chassis takes its SNMP index from the cabinet and links both sides, so a null cabinet
   * throws before anything is stored.
   */
  public void setCabinet(PCabinet cabinet) {
    this.setSnmpIndex(cabinet.getSnmpIndex());
    this.cabinet = cabinet;
    cabinet.setParent(this);
  }

  @Override
  public boolean onStartDiscover() {

    boolean result = super.onStartDiscover();
    PCardModule pm = new PCardModule(this);
    pm.setGnPreSnmpIndex(this.getSnmpIndex());
    pm.scheduleDiscovery(Discovering);

    return result;
  }

  @Override
  protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {

    // Card modules are only processed on round 0; later rounds return false.
    if (round != 0)
      return false;

    // The module list is read first and then cleared from the new-child arrays, so a repeated call
    // finds nothing.
    ArrayList <SnmpTransportable> pds = this.getChildArray(PCardModule.class);
    this.removeFromNewChildArray(PCardModule.class);

    if (pds == null || pds.size() <  1)
      return false;

    @SuppressWarnings("unchecked")
    ArrayList <SnmpTransportable> pis = this.newChildArray(MCard.class);
    Class <?> cl;
    for (SnmpTransportable st : pds) {
      PCardModule pm = (PCardModule) st;
      // Skips modules whose index does not start with this chassis index and a separator.
      if (!pm.getSnmpIndex().startsWith(this.getSnmpIndex() + "."))
        continue;
      String pID = pm.getModel();
      cl = OidMapping.getClassByProductID(pID);
      if (cl == null) {
        cl = MUnknowCard.class;
        log.warn("Not support card: " + pID + " at " + pm.getSnmpIndex() );
      }
      try {
        // The mapped class needs a public no-argument constructor. A failure here is logged and
        // that module is skipped, and the method still returns true.
        MCard mc = (MCard) cl.newInstance();
        mc.setParentChassis(this);
        mc.setSnmpIndex(pm.getSnmpIndex());
        pis.add(mc);
      } catch (Exception e) {
        log.error("can not new Chassis instance, product ID is:" + pID + " ,found class is "
                  + cl.getSimpleName());
      }
    }

    return true;
  }

  @Override
  protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {

    if (getDiscoveryStatus() == Discovering) {
      // Iterates the persisted subCards collection, not the array built in onPreSnmpGetFinished.
      for (MCard mc : subCards) {
        mc.scheduleDiscovery();
      }
    } 

    return true;
  }

  public boolean isPwrStateOn(int slotIndex) {
    return getPwrState(slotIndex) == POWER_ON;
  }

  public abstract int getPwrState(int slotIndex);

  public abstract boolean setPwrState(int slotIndex, int state);

  public abstract Integer getMRevision();
  
  public abstract int getSupportedSlotCount();

  public String getModel() {
    return getClass().getSimpleName().substring("M".length()).toUpperCase();
  }

  /**
   * Uses getMRevision(), so a subclass returning null makes this throw.
   */
  public String getFullModel() {
    return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
  }

  public abstract int getOrientation();

  public boolean isHorizontal() {
    return getOrientation() == HORIZONTAL_ORIENTATION;
  }

  public boolean isReadOnly() {
    return !getParentStack().isPrimary();
  }
}
