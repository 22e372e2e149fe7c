/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

public class SnmpIPAddress implements SnmpSyntax {
    private final byte[] addr;

    public SnmpIPAddress(byte[] addr) {
        this.addr = addr.clone();
    }

    byte[] getAddress() {
        return addr;
    }

    public int typeId() {
        return 64;
    }

    /** Dotted quad, e.g. "192.168.1.10". */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addr.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(addr[i] & 0xff);
        }
        return sb.toString();
    }
}
