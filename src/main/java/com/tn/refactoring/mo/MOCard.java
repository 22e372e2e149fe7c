/*
 * Represents a card (module) in the tree. Its slot number comes from its parent slot and its ports
 * from its children. Port lookups scan a snapshot of the children and skip any child that is not
 * an MOPort.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.enums.PhysicalClassEnum;

public class MOCard extends MO
{
  private static final long serialVersionUID = 1L;

  private CardTypeEnum typeEnum;
  private boolean hardwareMode = false;

  public MOCard(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    // Gives -1 when the card does not sit directly in an MOSlot.
    return getParent() != null && getParent() instanceof MOSlot ? ((MOSlot) getParent()).getSlotNumber() : -1;
  }

  public CardTypeEnum getTypeEnum()
  {
    return typeEnum;
  }

  public void setTypeEnum(CardTypeEnum typeEnum)
  {
    this.typeEnum = typeEnum;
  }

  public boolean isHardwareMode()
  {
    return hardwareMode;
  }

  public void setHardwareMode(boolean hardwareMode)
  {
    this.hardwareMode = hardwareMode;
  }

  public boolean isRemoteCard()
  {
    // Any card deeper than physical level 1 counts as remote; level 0 or 1 is local.
    return this.physicalLevel > 1;
  }

  public int getPortCount()
  {
    int count = 0;

    for (MO eachMO : getChildren())
    {
      if (eachMO instanceof MOPort)
      {
        count++;
      }
    }
    return count;
  }
  /**
   * Returns the first port in child order that has this number, or null if none matches.
   */
  public MOPort getPortMOByNumber(int portNumber)
  {
    for (MO eachMO : getChildren())
    {
      if ((eachMO instanceof MOPort))
      {
        MOPort eachPortMO = (MOPort) eachMO;

        if (eachPortMO.getPortNumber() == portNumber)
        {
          return eachPortMO;
        }
      }
    }
    return null;
  }

  public MOPort getPortMOByIndex(String physicalIndex)
  {
    for (MO eachMO : getChildren())
    {
      if ((eachMO instanceof MOPort))
      {
        MOPort eachPortMO = (MOPort) eachMO;

        // Precondition: every child port must have a non-null physical index; the comparison is
        // exact string equality.
        if (eachPortMO.getPhysicalIndex().equals(physicalIndex))
        {
          return eachPortMO;
        }
      }
    }
    return null;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.MODULE;
  }
}
