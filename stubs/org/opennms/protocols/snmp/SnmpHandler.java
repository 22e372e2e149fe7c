/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

/** Receives the outcome of SnmpSession.send, on the session's receiver thread. */
public interface SnmpHandler {
    void snmpReceivedPdu(SnmpSession session, int command, SnmpPduPacket pdu);

    /** pdu is the packet that was sent. */
    void snmpInternalError(SnmpSession session, int error, SnmpSyntax pdu);

    /** pdu is the packet that was sent. */
    void snmpTimeoutError(SnmpSession session, SnmpSyntax pdu);
}
