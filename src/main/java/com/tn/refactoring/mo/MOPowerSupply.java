/*
 * Power supply node, reporting class POWERSUPPLY, with its slot number taken from an MOSlot parent
 * or -1 otherwise.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;

public class MOPowerSupply extends MO
{
  private static final long serialVersionUID = 1L;

  public MOPowerSupply(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    return getParent() != null && getParent() instanceof MOSlot ? ((MOSlot) getParent()).getSlotNumber() : -1;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.POWERSUPPLY;
  }

  public boolean isAL()
  {
    // Case-insensitive substring test on the physical name; for example "Power AL1" gives true,
    // and any name containing "al", such as "Normal", also gives true.
    return getPhysicalName() != null && getPhysicalName().toLowerCase()
        .contains("al");
  }
}
