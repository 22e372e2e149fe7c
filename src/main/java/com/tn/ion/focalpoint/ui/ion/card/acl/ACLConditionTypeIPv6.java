/*
 * Enumerates IPv6 ACL condition kinds, each with a numeric code, a display name and a level that
 * groups it by layer. fromInteger maps a code back to a constant and falls back to Unknown, and
 * toString returns the display name so a constant can be shown directly in the UI.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

public enum ACLConditionTypeIPv6 
{
    Source_MAC_Address(1, "Source MAC Address",1),
    IPv6_Address(2, "IPv6 Address",2),
    IPv6_Network(4, "IPv6 Network",2),
    TCP_Port(5, "TCP Port",3),
    TCP_Port_Range(6, "TCP Port Range",3),
    UDP_Port(7, "UDP Port",3),
    UDP_Port_Range(8, "UDP Port Range",3),
    ICMP_Type(9, "ICMP Type",3),
    Unknown(Integer.MIN_VALUE, "Unknown",0);
    
    private int value; 
    private String name;
    private int level;
    
    /**
     * Scans the constants in order. A code that no constant uses, such as 3, returns Unknown
     * rather than null.
     */
    public static ACLConditionTypeIPv6 fromInteger(int value) 
    {
        for (ACLConditionTypeIPv6 v : values()) 
        {
            if(v.value==value)
            	return v;
        }
        return Unknown;
    }
   
    @Override
    public String toString() 
    {
      return this.name;
    }
    public int getValue() {
      return value;
    }
    public String getName() {
      return name;
    }
    
    /**
     * where 1:MAC level, 2:L2 and L3 level, 3:L4 level, etc.
     */
	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
    
    private ACLConditionTypeIPv6(int value, String name, int level) {
      this.value = value;
      this.name = name;
      this.level = level;
    }
}
