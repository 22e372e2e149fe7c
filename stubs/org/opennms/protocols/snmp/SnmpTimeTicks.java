/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

public class SnmpTimeTicks implements SnmpSyntax {
    private final long value;

    public SnmpTimeTicks(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public int typeId() {
        return 67;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
