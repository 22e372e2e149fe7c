/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

public class SnmpInt32 implements SnmpSyntax {
    private final int value;

    public SnmpInt32(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int typeId() {
        return 2;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
