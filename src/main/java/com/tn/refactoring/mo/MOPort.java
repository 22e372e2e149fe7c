/*
 * Port node, reporting class PORT. It has a port number and type, and its slot number is found by
 * going through its parent card to that card's slot. attachedCard is a separate reference from the
 * tree parent and is set only through its setter.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.enums.PortTypeEnum;

public class MOPort extends MO
{
  private static final long serialVersionUID = 1L;

  private int portNumber;
  private PortTypeEnum typeEnum;
  private MOCard attachedCard;
  private MOPort peerPort;

  public MOPort(String IP)
  {
    super(IP);
  }

  public int getSlotNumber()
  {
    // Gives -1 when the parent is not an MOCard; if the card itself is not in a slot, the card's
    // own -1 comes back.
    return getParent() != null && getParent() instanceof MOCard ? ((MOCard) getParent()).getSlotNumber() : -1;
  }

  public int getPortNumber()
  {
    return this.portNumber;
  }

  public void setPortNumber(int portNumber)
  {
    this.portNumber = portNumber;
  }

  public PortTypeEnum getTypeEnum()
  {
    return typeEnum;
  }

  public void setTypeEnum(PortTypeEnum typeEnum)
  {
    this.typeEnum = typeEnum;
  }

  public MOCard getAttachedCard()
  {
    return attachedCard;
  }

  public void setAttachedCard(MOCard attachedCard)
  {
    this.attachedCard = attachedCard;
  }

  public PhysicalClassEnum getPhysicalClass()
  {
    return PhysicalClassEnum.PORT;
  }
}
