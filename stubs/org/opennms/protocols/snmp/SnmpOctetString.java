/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

public class SnmpOctetString implements SnmpSyntax {
    private final byte[] value;

    public SnmpOctetString(byte[] value) {
        this.value = value;
    }

    public byte[] getString() {
        return value;
    }

    public int typeId() {
        return 4;
    }

    public String toString() {
        return new String(value);
    }
}
