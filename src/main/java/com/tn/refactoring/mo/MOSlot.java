/*
 * Slot node, reporting class CONTAINER, holding the slot number that its cards, fans, sensors and
 * power supplies read. It also keeps a power state that is not serialized.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;

public class MOSlot extends MO
{
  private static final long serialVersionUID = 1L;

  private int slotNumber;
  /**
   * Because the field is transient and its initializer does not run on deserialization, a
   * deserialized slot reads false here until setPowerON is called.
   */
  private transient boolean powerON = true;

  public MOSlot(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    return slotNumber;
  }

  public void setSlotNumber(int slotNumber)
  {
    this.slotNumber = slotNumber;
  }

  public boolean isPowerON()
  {
    return powerON;
  }

  public void setPowerON(boolean powerON)
  {
    this.powerON = powerON;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.CONTAINER;
  }
}
