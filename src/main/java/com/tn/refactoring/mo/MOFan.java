package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;

/**
 * Fan node with its own fan number, reporting class FAN. Its slot number is taken from the MOSlot
 * parent, or -1 when its parent is not a slot.
 */
public class MOFan extends MO
{
  private static final long serialVersionUID = 1L;

  private int fanNumber;

  public MOFan(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    return getParent() != null && getParent() instanceof MOSlot ? ((MOSlot) getParent()).getSlotNumber() : -1;
  }

  public int getFanNumber()
  {
    return this.fanNumber;
  }

  public void setFanNumber(int fanNumber)
  {
    this.fanNumber = fanNumber;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.FAN;
  }
}
