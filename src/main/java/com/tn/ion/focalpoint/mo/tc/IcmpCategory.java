/*
 * Maps the colon-separated key strings of ICMP message kinds to enum constants, each carrying a
 * display label. Callers look a constant up by key through getCategory, then read the key back
 * with getKey or the label with getValue or toString. Any key that matches no entry resolves to
 * the Unknown constant, so a lookup never returns null.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum IcmpCategory {
    ICMP_ECHO_REPLY ("00:00:00:00", "ICMP-ECHO-REPLY"),
    ICMP_DESTINATION_UNREACHABLE ("03:ff:00:00", "ICMP-DESTINATION-UNREACHABLE"),
    ICMP_NETWORK_UNREACHABLE ("03:00:00:00", "ICMP-NETWORK-UNREACHABLE"),
    ICMP_HOST_UNREACHABLE ("03:01:00:00", "ICMP-HOST-UNREACHABLE"),
    ICMP_PROTOCOL_UNREACHABLE ("03:02:00:00", "ICMP-PROTOCOL-UNREACHABLE"),
    ICMP_PORT_UNREACHABLE ("03:03:00:00", "ICMP-PORT-UNREACHABLE"),
    ICMP_FRAGMENTATION_NEEDED ("03:04:00:00", "ICMP-FRAGMENTATION-NEEDED"),
    ICMP_SOURCE_ROUTE_FAILED ("03:05:00:00", "ICMP-SOURCE-ROUTE-FAILED"),
    ICMP_NETWORK_UNKNOWN ("03:06:00:00", "ICMP-NETWORK-UNKNOWN"),
    ICMP_HOST_UNKNOWN ("03:07:00:00", "ICMP-HOST-UNKNOWN"),
    ICMP_NETWORK_PROHIBITED ("03:09:00:00", "ICMP-NETWORK-PROHIBITED"),
    ICMP_HOST_PROHIBITED ("03:0a:00:00", "ICMP-HOST_PROHIBITED"),
    ICMP_TOS_NETWORK_UNREACHABLE ("03:0b:00:00", "ICMP-TOS-NETWORK-UNREACHABLE"),
    ICMP_TOS_HOST_UNREACHABLE ("03:0c:00:00", "ICMP-TOS-HOST-UNREACHABLE"),
    ICMP_COMMUNICATION_PROHIBITED ("03:0d:00:00", "ICMP-COMMUNICATION-PROHIBITED"),
    ICMP_HOST_PRECEDENCE_VIOLATION ("03:0e:00:00", "ICMP-HOST-PRECEDENCE-VIOLATION"),
    ICMP_PRECEDENCE_CUTOFF ("03:0f:00:00", "ICMP-PRECEDENCE-CUTOFF"),
    ICMP_SOURCE_QUENCH ("04:ff:00:00", "ICMP-SOURCE-QUENCH"),
    ICMP_REDIRECT ("05:ff:00:00", "ICMP-REDIRECT"),
    ICMP_NETWORK_REDIRECT ("05:00:00:00", "ICMP-NETWORK-REDIRECT"),
    ICMP_HOST_REDIRECT ("05:01:00:00", "ICMP-HOST-REDIRECT"),
    ICMP_TOS_NETWORK_REDIRECT ("05:02:00:00", "ICMP-TOS-NETWORK-REDIRECT"),
    ICMP_TOS_HOST_REDIRECT ("05:03:00:00", "ICMP-TOS-HOST-REDIRECT"),
    ICMP_ECHO_REQUEST ("08:ff:00:00", "ICMP-ECHO-REQUEST"),
    ICMP_ROUTER_ADVERTISEMENT ("09:ff:00:00", "ICMP-ROUTER-ADVERTISEMENT"),
    ICMP_ROUTER_SOLICITATION ("0a:ff:00:00", "ICMP-ROUTER-SOLICITATION"),
    ICMP_TIME_EXCEEDED ("0b:ff:00:00", "ICMP-TIME-EXCEEDED"),
    ICMP_TTL_ZERO_DURING_TRANSIT ("0b:00:00:00", "ICMP-TTL-ZERO-DURING-TRANSIT"),
    ICMP_TTL_ZERO_DURING_REASSEMBLY ("0b:01:00:00", "ICMP-TTL-ZERO-DURING-REASSEMBLY"),
    ICMP_PARAMETER_PROBLEM ("0c:ff:00:00", "ICMP-PARAMETER-PROBLEM"),
    ICMP_IP_HEADER_BAD ("0c:00:00:00", "ICMP-IP-HEADER-BAD"),
    ICMP_REQUIRED_OPTION_MISSING ("0c:01:00:00", "ICMP-REQUIRED-OPTION-MISSING"),
    ICMP_TIMESTAMP_REQUEST ("0d:ff:00:00", "ICMP-TIMESTAMP-REQUEST"),
    ICMP_TIMESTAMP_REPLY ("0e:ff:00:00", "ICMP-TIMESTAMP-REPLY"),
    ICMP_ADDRESS_MASK_REQUEST ("11:ff:00:00", "ICMP-ADDRESS-MASK-REQUEST"),
    ICMP_ADDRESS_MASK_REPLY ("12:ff:00:00", "ICMP-ADDRESS-MASK-REPLY"),
    Unknown ("unknown", "Unknown");

    /**
     * Lookup key compared by getCategory; all keys in the list are distinct, so at most one
     * constant can match a given input.
     */
    private String key;
    private String value;

    /**
     * Scans the constants in declaration order and returns the first whose key equals the input
     * ignoring case, so "03:0A:00:00" finds ICMP_HOST_PROHIBITED. A null input matches nothing,
     * because equalsIgnoreCase returns false for null, and falls through to Unknown. The input
     * "UNKNOWN" also yields Unknown, but through the loop, since that constant's own key is
     * "unknown".
     */
    public static IcmpCategory getCategory ( String _key ) {
        for (IcmpCategory _category : IcmpCategory.values()) {
            if (_category.key.equalsIgnoreCase(_key))
                return (_category);
        }
        return Unknown;
    }

    /**
     * Returns the hyphenated label rather than the constant name, so ICMP_ECHO_REPLY prints as
     * "ICMP-ECHO-REPLY"; code that needs the Java identifier must call name().
     */
    @Override
    public String toString () {
        return value;
    }

    public String getKey () {
        return key;
    }

    public String getValue () {
        return value;
    }

    IcmpCategory ( String _key, String _value ) {
        this.key = _key;
        this.value = _value;
    }
}
