/*
 * Base node of a tree of managed hardware objects, such as a chassis, slot, card or port, tied to
 * one device by its IP. Each node links up to its parent and holds its children in a sorted set.
 * Identity comes only from IP plus physical index: equals, hashCode and compareTo all use just
 * those two fields. The child set is guarded by locking on itself, and readers get a copy.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

public abstract class MO
    implements Serializable, Comparable<MO>
{
  private static final long serialVersionUID = 1L;

  protected String IP;
  protected String label = "";
  protected String physicalIndex;
  protected String physicalName = "";
  protected int physicalLevel;
  protected String hardwareRevision;
  protected String firmwareRevision;
  protected String softwareRevision;
  protected MO parent;
  /**
   * TreeSet orders children with compareTo, so a child with the same IP and the same numeric
   * physical index as an existing one is not added a second time.
   */
  protected Collection<MO> children = new TreeSet<MO>();

  protected MO(String IP)
  {
    this.IP = IP;
  }

  public final String getIP()
  {
    return this.IP;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final void setLabel(String label)
  {
    // Null becomes "" and whitespace is trimmed, so toString can test the label without a null
    // check.
    this.label = (label == null ? "" : label.trim());
  }

  public final String getPhysicalIndex()
  {
    return this.physicalIndex;
  }

  public final void setPhysicalIndex(String physicalIndex)
  {
    this.physicalIndex = physicalIndex;
  }

  public final String getPhysicalName()
  {
    return this.physicalName;
  }

  public final void setPhysicalName(String physicalName)
  {
    this.physicalName = (physicalName == null ? "" : physicalName.trim());
  }

  public final String getHardwareRevision()
  {
    return this.hardwareRevision;
  }

  public final void setHardwareRevision(String hardwareRevision)
  {
    this.hardwareRevision = hardwareRevision;
  }

  public final String getFirmwareRevision()
  {
    return this.firmwareRevision;
  }

  public final void setFirmwareRevision(String firmwareRevision)
  {
    this.firmwareRevision = firmwareRevision;
  }

  public final String getSoftwareRevision()
  {
    return this.softwareRevision;
  }

  public final void setSoftwareRevision(String softwareRevision)
  {
    this.softwareRevision = softwareRevision;
  }

  public final MO getParent()
  {
    return parent;
  }

  /**
   * Only the back-link is set here; addChild on the parent is a separate call, and callers must
   * make both to keep the tree consistent.
   */
  public final void setParent(MO parent)
  {
    this.parent = parent;
  }

  public final void addChild(MO child)
  {
    synchronized (this.children)
    {
      this.children.add(child);
    }
  }

  public final void removeChild(MO child)
  {
    synchronized (this.children)
    {
      this.children.remove(child);
    }
  }

  public final int getChildrenSize()
  {
    synchronized (this.children)
    {
      return this.children.size();
    }
  }

  public final void clearChildren()
  {
    synchronized (this.children)
    {
      this.children.clear();
    }
  }

  public final Collection<MO> getChildren()
  {
    // Copies the children under the lock, so callers can iterate while other threads add or remove
    // children; the copy keeps compareTo order.
    ArrayList<MO> moList = new ArrayList<MO>();

    synchronized (this.children)
    {
      moList.addAll(this.children);
    }

    return moList;
  }

  public final int getPhysicalLevel()
  {
    return physicalLevel;
  }

  public final void setPhysicalLevel(int physicalLevel)
  {
    this.physicalLevel = physicalLevel;
  }

  public abstract PhysicalClassEnum getPhysicalClass();

  @Override
  public final String toString()
  {
    // Prefers a non-blank label, trimmed, and otherwise falls back to physicalName; for example
    // label "  " and physicalName "Slot 1" give "Slot 1".
    return (this.label != null) && (this.label.trim().length() > 0) ? this.label.trim() : (this.physicalName == null) ? "" : this.physicalName;
  }

  @Override
  public int hashCode()
  {
    int prime = 31;
    int result = 1;
    // Hashes the same two fields that equals compares, so equal objects share a hash code.
    result = prime * result + ((this.IP == null) ? 0 : this.IP.hashCode());
    result = prime * result + ((this.physicalIndex == null) ? 0 : this.physicalIndex.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match, so an MOCard and an MOPort with the same IP and index are not equal.
    if (getClass() != obj.getClass())
      return false;
    MO other = (MO) obj;
    if (this.IP == null)
    {
      if (other.IP != null)
        return false;
    } else {
      if (!this.IP.equals(other.IP))
        return false;
    }

    if (this.physicalIndex == null)
    {
      if (other.physicalIndex != null)
        return false;
    } else {
      if (!this.physicalIndex.equals(other.physicalIndex))
        return false;
    
    }
    return true;
  }

  public int compareTo(MO thatMO)
  {
    // Precondition: both IPs must be non-null, and both physical indexes must parse as ints, or
    // this throws.
    int compareIP = this.IP.compareTo(thatMO.IP);

    if (compareIP != 0)
      return compareIP;
    
    // Indexes are compared as numbers, not text: "10" sorts after "9", and with equal IPs, "2" vs
    // "10" gives -1.
    int thisIndex = Integer.parseInt(this.physicalIndex);
    int thatIndex = Integer.parseInt(thatMO.physicalIndex);

    return thisIndex == thatIndex ? 0 : (thisIndex < thatIndex) ? -1 : 1;
  }

  public final boolean isParentOf(MO moChild)
  {
    if (moChild == null)
    { 
      return false;
    }

    // Walks up from the child's parent to the root; the child itself is not counted, so a node is
    // never its own parent.
    for (MO parent = moChild.getParent(); parent != null; parent = parent.getParent())
    {
      if (parent.equals(this))
      {
        return true;
      }
    }
    return false;
  }
}
