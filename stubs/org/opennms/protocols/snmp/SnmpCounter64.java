/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

import java.math.BigInteger;

public class SnmpCounter64 implements SnmpSyntax {
    private final BigInteger value;

    public SnmpCounter64(BigInteger value) {
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public int typeId() {
        return 70;
    }

    public String toString() {
        return value.toString();
    }
}
