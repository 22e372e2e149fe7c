/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

/** An OID; toString() gives the dotted form with its leading dot, e.g. ".1.3.6.1.2.1.1.2.0". */
public class SnmpObjectId implements SnmpSyntax {
    private final String oid;

    public SnmpObjectId(String oid) {
        this.oid = oid.startsWith(".") ? oid : "." + oid;
    }

    public int typeId() {
        return 6;
    }

    public boolean equals(Object o) {
        return (o instanceof SnmpObjectId) && oid.equals(((SnmpObjectId) o).oid);
    }

    public int hashCode() {
        return oid.hashCode();
    }

    public String toString() {
        return oid;
    }
}
