/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

/** A value carried in a varbind, or a whole packet; typeId() is the ASN.1 tag. */
public interface SnmpSyntax {
    int typeId();
}
