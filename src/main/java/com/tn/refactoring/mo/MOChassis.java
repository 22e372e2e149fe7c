/*
 * Chassis node of the tree, which carries a numeric ID and a free-text description. Its physical
 * class is CHASSIS; slots, cards and other parts hang below it as children.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;

public class MOChassis extends MO
{
  private static final long serialVersionUID = 1L;

  private int chassisID;
  private String description;

  public MOChassis(String IP)
  {
    super(IP);
  }

  public int getChassisID()
  {
    return this.chassisID;
  }

  public void setChassisID(int chassisID)
  {
    this.chassisID = chassisID;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.CHASSIS;
  }
}
