/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.snmp4j.PDU;

/** An SNMP PDU: command, request id and varbinds. It is an SnmpSyntax so that error callbacks can hand it back. */
public abstract class SnmpPduPacket implements SnmpSyntax {
    // the PDU tags as unsigned numbers (RESPONSE is 162, which callers compare with)
    public static final int GET = PDU.GET & 0xFF;
    public static final int GETNEXT = PDU.GETNEXT & 0xFF;
    public static final int RESPONSE = PDU.RESPONSE & 0xFF;
    public static final int SET = PDU.SET & 0xFF;

    private static final AtomicInteger sequence = new AtomicInteger(1);

    private final int command;
    private int requestId;
    private final List<SnmpVarBind> varBinds = new ArrayList<SnmpVarBind>();

    protected SnmpPduPacket(int command, SnmpVarBind[] vbs) {
        this.command = command;
        if (vbs != null) {
            for (SnmpVarBind vb : vbs) {
                varBinds.add(vb);
            }
        }
    }

    public static int nextSequence() {
        return sequence.getAndIncrement() & 0x7fffffff;
    }

    public int getCommand() {
        return command;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getLength() {
        return varBinds.size();
    }

    public SnmpVarBind getVarBindAt(int i) {
        return varBinds.get(i);
    }

    public void addVarBind(SnmpVarBind vb) {
        varBinds.add(vb);
    }

    public void addVarBindAt(int i, SnmpVarBind vb) {
        varBinds.add(i, vb);
    }

    public SnmpVarBind removeVarBindAt(int i) {
        return varBinds.remove(i);
    }

    public int typeId() {
        return command;
    }
}
