/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

/** A GET, GETNEXT, SET or RESPONSE PDU; the error index counts varbinds from 1. */
public class SnmpPduRequest extends SnmpPduPacket {
    private int errorStatus;
    private int errorIndex;

    public SnmpPduRequest(int command) {
        super(command, null);
    }

    public SnmpPduRequest(int command, SnmpVarBind[] vbs) {
        super(command, vbs);
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    void setErrorStatus(int errorStatus) {
        this.errorStatus = errorStatus;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    void setErrorIndex(int errorIndex) {
        this.errorIndex = errorIndex;
    }
}
