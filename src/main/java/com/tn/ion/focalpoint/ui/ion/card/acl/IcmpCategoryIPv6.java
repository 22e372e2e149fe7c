/*
 * Pairs each IPv6 ICMP category with a colon-separated hex key and a readable label. getCategory
 * turns a key string back into a constant, falling back to Unknown. toString gives the label, so a
 * constant can be displayed as is, while getKey returns the key form used for matching.
 */
package com.tn.ion.focalpoint.ui.ion.card.acl;

public enum IcmpCategoryIPv6 
{
    ICMP_DESTINATION_UNREACHABLE("03:ff:00:00","ICMP-DESTINATION-UNREACHABLE"),
    ICMP_NO_ROUTE                ("03:01:00:00","ICMP_NO-ROUTE"),
    ICMP_COMMUNICATION_PROHIBITED("03:02:00:00","ICMP_COMMUNICATION-PROHIBITED"),
    ICMP_ADDRESS_UNREACHABLE     ("03:03:00:00","ICMP_ADDRESS-UNREACHABLE"),
    ICMP_PORT_UNREACHABLE        ("03:04:00:00","ICMP_PORT-UNREACHABLE"),
    ICMP_PACKET_TOO_BIG          ("04:ff:00:00","ICMP_PACKET-TOO-BIG"),
    ICMP_TIME_EXCEEDED           ("05:ff:00:00","ICMP_TIME-EXCEEDED"),
    ICMP_TTL_ZERO_DURING_TRANSIT ("05:01:00:00","ICMP_TTL-ZERO-DURING-TRANSIT"),
    ICMP_TTL_ZERO_DURING_REASSEMBLY("05:02:00:00","ICMP_TTL-ZERO-DURING-REASSEMBLY"),
    ICMP_PARAMETER_PROBLEM        ("06:ff:00:00","ICMP_PARAMETER-PROBLEM"),
    ICMP_BAD_HEADER               ("06:01:00:00","ICMP_BAD-HEADER"),
    ICMP_UNKNOWN_HEADER_TYPE      ("06:02:00:00","ICMP_UNKNOWN-HEADER-TYPE"),
    ICMP_UNKNOWN_OPTION           ("06:03:00:00","ICMP_UNKNOWN-OPTION"),
    ICMP_ECHO_REQUEST             ("07:ff:00:00","ICMP_ECHO-REQUEST"),
    ICMP_ECHO_REPLY               ("08:ff:00:00","ICMP_ECHO-REPLY"),
    ICMP_ROUTER_SOLICITATION      ("09:ff:00:00","ICMP_ROUTER-SOLICITATION"),
    ICMP_ROUTER_ADVERTISEMENT     ("0a:ff:00:00","ICMP_ROUTER-ADVERTISEMENT"),
    ICMP_NEIGHBOUR_SOLICITATION   ("0b:ff:00:00","ICMP_NEIGHBOUR-SOLICITATION"),
    ICMP_NEIGHBOUR_ADVERTISEMENT  ("0c:ff:00:00","ICMP_NEIGHBOUR-ADVERTISEMENT"),
    ICMP_REDIRECT                 ("0d:ff:00:00","ICMP_REDIRECT"),
    /**
     * Its key "unknown" is also matched by getCategory, so a lookup of "UNKNOWN" lands here
     * directly rather than through the fallback.
     */
    Unknown                       ("unknown",    "Unknown");
    
    private String key; 
    private String value;
    
    /**
     * Matching ignores case, so "0A:FF:00:00" finds ICMP_ROUTER_ADVERTISEMENT. A null or unmatched
     * key returns Unknown, because equalsIgnoreCase returns false for null.
     */
    public static IcmpCategoryIPv6 getCategory(String key) 
    {
        for (IcmpCategoryIPv6 v : values()) 
        {
            if(v.key.equalsIgnoreCase(key))
            	return v;
        }
        return Unknown;
    }
   
    @Override
    public String toString() 
    {
      // Returns the label rather than the key; call getKey when the key string is needed.
      return this.value;
    }
    
    public String getKey() {
      return key;
    }
    
    public String getValue() {
      return value;
    }
    
    private IcmpCategoryIPv6(String key, String value) {
      this.key = key;
      this.value = value;
    }
}
