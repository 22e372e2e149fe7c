/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

public class SnmpVarBind {
    private final SnmpObjectId name;
    private final SnmpSyntax value;

    public SnmpVarBind(String name) {
        this(new SnmpObjectId(name), null);
    }

    public SnmpVarBind(SnmpObjectId name) {
        this(name, null);
    }

    public SnmpVarBind(String name, SnmpSyntax value) {
        this(new SnmpObjectId(name), value);
    }

    public SnmpVarBind(SnmpObjectId name, SnmpSyntax value) {
        this.name = name;
        this.value = value;
    }

    public SnmpObjectId getName() {
        return name;
    }

    public SnmpSyntax getValue() {
        return value;
    }
}
