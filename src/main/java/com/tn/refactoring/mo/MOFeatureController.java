/*
 * Decides from software revision strings whether a card or chassis supports a feature. Each
 * revision string is parsed into an IonSwVersionPointEnum, and its feature point is compared with
 * a fixed threshold point. Several checks look at the lower of two revisions: the given card's and
 * the agent card's. The agent card is found by walking the MO tree from slots to cards, or up to
 * the enclosing MOStack.
 */
package com.tn.refactoring.mo;

import com.tn.ion.focalpoint.commons.IonSwVersionPointEnum;
import com.tn.refactoring.enums.CardTypeEnum;

public class MOFeatureController
{
  public static boolean isSupported_SnmpV3(MOCard cardMO)
  {
    if (cardMO == null){
      // A null card is treated as supported in this check and in the other card checks below,
      // except isSupported_NewCardContextEnv.
      return true;
    }

    MOCard minorCardMO = getMinorVersionBetweenAgentAndSIC(cardMO);
    IonSwVersionPointEnum swStage = minorCardMO == null ? null : IonSwVersionPointEnum.parseSoftwareStage(minorCardMO.getSoftwareRevision());

    // The threshold is inclusive (>=), while the TACACS, IPv6 and login-type checks need a point
    // strictly above sw_1_2_x.
    return swStage != null && (swStage.getFeaturePoint() >= IonSwVersionPointEnum.sw_0_7_1.getFeaturePoint());
  }

  public static boolean isSupported_TACACS(MOCard cardMO)
  {
    if (cardMO == null) {
      return true;
    }

    MOCard minorCardMO = getMinorVersionBetweenAgentAndSIC(cardMO);
    IonSwVersionPointEnum swStage = minorCardMO == null ? null : IonSwVersionPointEnum.parseSoftwareStage(minorCardMO.getSoftwareRevision());

    return swStage != null && (swStage.getFeaturePoint() > IonSwVersionPointEnum.sw_1_2_x.getFeaturePoint());
  }

  public static boolean isSupported_IPv6(MOCard cardMO)
  {
    if (cardMO == null) {
      return true;
    }

    // Only this card's own revision is checked here, with no comparison against the agent card.
    IonSwVersionPointEnum swStage = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());

    return swStage != null && (swStage.getFeaturePoint() > IonSwVersionPointEnum.sw_1_2_x.getFeaturePoint());
  }

  public static boolean isSupported_LoginType(MOCard cardMO)
  {
    if (cardMO == null) {
      return true;
    }

    MOCard minorCardMO = getMinorVersionBetweenAgentAndSIC(cardMO);
    IonSwVersionPointEnum swStage = minorCardMO == null ? null : IonSwVersionPointEnum.parseSoftwareStage(minorCardMO.getSoftwareRevision());

    return swStage != null && (swStage.getFeaturePoint() > IonSwVersionPointEnum.sw_1_2_x.getFeaturePoint());
  }

  public static boolean isSupported_SshSetting(MOCard mo)
  {
    return true;
  }

  public static boolean isSupported_PortMode(MOCard mo)
  {
    return true;
  }

  public static boolean isSupported_MacLearningCtrl(MOCard mo)
  {
    return true;
  }

  public static boolean isSupported_NewCardContextEnv(MO cardMO)
  {
    if (cardMO == null)
    {
      // Unlike the other checks, a null object here means not supported.
      return false;
    }
    IonSwVersionPointEnum swStage = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());

    return swStage != null && (swStage.getFeaturePoint() >= IonSwVersionPointEnum.sw_0_7_2.getFeaturePoint());
  }

  /**
   * Precondition: chassisMO must be non-null, because its revision is read without a check; the
   * card overload below has the same precondition.
   */
  public static boolean isSupported_SysNameEditable(MOChassis chassisMO)
  {
    IonSwVersionPointEnum swChassis = IonSwVersionPointEnum.parseSoftwareStage(chassisMO.getSoftwareRevision());
    return swChassis != null && (swChassis.getFeaturePoint() >= IonSwVersionPointEnum.sw_1_2_1.getFeaturePoint());
  }

  public static boolean isSupported_SysNameEditable(MOCard cardMO)
  {
    IonSwVersionPointEnum swCard = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());

    return swCard != null && (swCard.getFeaturePoint() >= IonSwVersionPointEnum.sw_1_3_6.getFeaturePoint());
  }

  public static boolean isSupported_ChassisProvision(MOChassis chassisMO)
  {
    // Both the agent card and the chassis must parse: the agent needs at least sw_1_3_6 and the
    // chassis at least sw_1_2_1; if either string fails to parse, the result is false.
    MOCard agentMO = getAgentCardMO(chassisMO);

    if (agentMO == null)
    {
      return false;
    }
    IonSwVersionPointEnum swAgent = IonSwVersionPointEnum.parseSoftwareStage(agentMO.getSoftwareRevision());
    IonSwVersionPointEnum swChassis = IonSwVersionPointEnum.parseSoftwareStage(chassisMO.getSoftwareRevision());

    return (swAgent != null) && (swChassis != null) && (swAgent.getFeaturePoint() >= IonSwVersionPointEnum.sw_1_3_6.getFeaturePoint()) && (swChassis.getFeaturePoint() >= IonSwVersionPointEnum.sw_1_2_1.getFeaturePoint());
  }

  /**
   * Searches chassis, then slot, then card, and returns the first agent card found in compareTo
   * order; cards that are direct children of the chassis are not examined.
   */
  public static MOCard getAgentCardMO(MOChassis chassisMO)
  {
    for (MO eachMO : chassisMO.getChildren())
    {
      if (!(eachMO instanceof MOSlot))
      {
        continue;
      }
      for (MO eachMO2 : eachMO.getChildren())
      {
        if (!(eachMO2 instanceof MOCard)) {
          continue;
        }
        MOCard eachCardMO = (MOCard) eachMO2;

        if (CardTypeEnum.AGENTCARD.equals(eachCardMO.getTypeEnum()))
        {
          return eachCardMO;
        }
      }
    }
    return null;
  }

  private static MOCard getMinorVersionBetweenAgentAndSIC(MOCard cardMO)
  {
    // Returns null if no agent card is found; a side whose version fails to parse is returned
    // so that the caller's null check rejects it.
    MOCard agentMO = getAgentCardMO(cardMO);
    if (agentMO == null)
    {
      return null;
    }

    IonSwVersionPointEnum swAgent = IonSwVersionPointEnum.parseSoftwareStage(agentMO.getSoftwareRevision());
    IonSwVersionPointEnum swSIC = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());
    if (swAgent == null)
    {
      return agentMO;
    }
    if (swSIC == null)
    {
      return cardMO;
    }

    // The card with the lower feature point wins, and ties go to cardMO; for example, agent point
    // 3 and card point 5 give 3 < 5, so the agent is returned.
    return swAgent.getFeaturePoint() < swSIC.getFeaturePoint() ? agentMO : cardMO;
  }


  public static MOCard getAgentCardMO(MOCard cardMO)
  {
    // An agent card is its own agent, so getMinorVersionBetweenAgentAndSIC then compares the card
    // with itself.
    if (CardTypeEnum.AGENTCARD.equals(cardMO.getTypeEnum()))
    {
      return cardMO;
    }
    
    // Walk up the tree to the enclosing stack
    MO stackMO;
    // The loop body is empty: it climbs parents until it reaches an MOStack or runs past the root
    // to null.
    for (stackMO = cardMO.getParent(); (stackMO != null) && (!(stackMO instanceof MOStack)); stackMO = stackMO.getParent());
    
    if (stackMO == null)
    {
      return null;
    }
    MO chassisMO;
    chassisMO = null;
    // Scans the stack's children in order: a card found first is returned as is, and the first
    // chassis found stops the scan.
    for (MO eachChild : stackMO.getChildren())
    {
      if ((eachChild instanceof MOCard))
      {
        return (MOCard) eachChild;
      }
      if ((eachChild instanceof MOChassis))
      {
        chassisMO = (MOChassis) eachChild;
        break;
      }
    }
    if (chassisMO == null)
    {
      return null;
    }
    // Uses the same slot-to-card search as the chassis overload above.
    for (MO eachMO : chassisMO.getChildren())
    {
      if (!(eachMO instanceof MOSlot))
      {
        continue;
      }
      for (MO eachMO2 : eachMO.getChildren())
      {
        if (!(eachMO2 instanceof MOCard)) {
          continue;
        }
        MOCard eachCardMO = (MOCard) eachMO2;

        if (CardTypeEnum.AGENTCARD.equals(eachCardMO.getTypeEnum()))
        {
          return eachCardMO;
        }
      }
    }
    return null;
  }

  private static int compareVersion(String verStr1, String verStr2)
  {
    int[] ver1 = parseVersion(verStr1);
    int[] ver2 = parseVersion(verStr2);

    return compareVersion(ver1, ver2);
  }

  /**
   * A null array on either side counts as equal, and a longer array ranks higher whatever its
   * values; arrays of equal length are compared element by element from the left.
   */
  private static int compareVersion(int[] ver1, int[] ver2)
  {
    if (ver1 == ver2)
    {
      return 0;
    }

    if ((ver1 == null) || (ver2 == null))
    {
      return 0;
    }
    if (ver1.length != ver2.length)
    {
      return ver1.length < ver2.length ? -1 : 1;
    }

    for (int i = 0; i < ver1.length; i++)
    {
      if (ver1[i] < ver2[i])
      {
        return -1;
      }
      if (ver1[i] > ver2[i])
      {
        return 1;
      }
    }
    return 0;
  }

  private static int[] parseVersion(String version)
  {
    int[] ver = new int[3];
    try
    {
      String[] ss = version.split("\\.");
      if ((ss == null) || (ss.length < 0))
      {
        return ver;
      }
      for (int i = 0; i < 3; i++)
      {
        ver[i] = Integer.parseInt(ss[i]);
      }
      return ver;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return new int[3];
  }
}
