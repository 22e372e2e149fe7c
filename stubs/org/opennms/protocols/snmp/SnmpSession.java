/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

import java.io.IOException;
import java.math.BigInteger;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * A session with one agent. send() returns at once; the handler is called later on the receiver
 * thread with the response, or with a timeout or internal error.
 */
public class SnmpSession {
    private final SnmpPeer peer;
    private final Snmp snmp;

    public SnmpSession(SnmpPeer peer) throws SocketException {
        this.peer = peer;
        try {
            snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.listen();
        } catch (SocketException e) {
            throw e;
        } catch (IOException e) {
            throw new SocketException(e.getMessage());
        }
    }

    public SnmpPeer getPeer() {
        return peer;
    }

    public void close() {
        try {
            snmp.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public void send(final SnmpPduPacket packet, final SnmpHandler handler) {
        CommunityTarget target = new CommunityTarget();
        target.setAddress(new UdpAddress(peer.getPeer(), peer.getPort()));
        SnmpParameters parms = peer.getParameters();
        target.setCommunity(new OctetString(packet.getCommand() == SnmpPduPacket.SET
                ? parms.getWriteCommunity() : parms.getReadCommunity()));
        target.setVersion(parms.getVersion() == 0 ? SnmpConstants.version1 : SnmpConstants.version2c);
        target.setTimeout(peer.getTimeout());
        target.setRetries(peer.getRetries());

        PDU pdu = new PDU();
        pdu.setType((byte) packet.getCommand());
        pdu.setRequestID(new Integer32(packet.getRequestId()));
        for (int i = 0; i < packet.getLength(); i++) {
            SnmpVarBind vb = packet.getVarBindAt(i);
            pdu.add(new VariableBinding(new OID(vb.getName().toString().substring(1)), toVariable(vb.getValue())));
        }

        ResponseListener listener = new ResponseListener() {
            public void onResponse(ResponseEvent event) {
                ((Snmp) event.getSource()).cancel(event.getRequest(), this);
                PDU response = event.getResponse();
                if (event.getError() != null) {
                    handler.snmpInternalError(SnmpSession.this, -1, packet);
                } else if (response == null) {
                    handler.snmpTimeoutError(SnmpSession.this, packet);
                } else {
                    handler.snmpReceivedPdu(SnmpSession.this, response.getType() & 0xFF, toPacket(response));
                }
            }
        };
        try {
            snmp.send(pdu, target, null, listener);
        } catch (IOException e) {
            final SnmpSession session = this;
            new Thread() {
                public void run() {
                    handler.snmpInternalError(session, -1, packet);
                }
            }.start();
        }
    }

    private static SnmpPduRequest toPacket(PDU response) {
        SnmpPduRequest req = new SnmpPduRequest(response.getType() & 0xFF);
        req.setRequestId(response.getRequestID().getValue());
        req.setErrorStatus(response.getErrorStatus());
        req.setErrorIndex(response.getErrorIndex());
        for (int i = 0; i < response.size(); i++) {
            VariableBinding vb = response.get(i);
            req.addVarBind(new SnmpVarBind(new SnmpObjectId(vb.getOid().toString()), toSyntax(vb.getVariable())));
        }
        return req;
    }

    private static Variable toVariable(SnmpSyntax value) {
        if (value == null) {
            return new Null();
        }
        switch (value.typeId()) {
        case 2:
            return new Integer32(((SnmpInt32) value).getValue());
        case 4:
            return new OctetString(((SnmpOctetString) value).getString());
        case 6:
            return new OID(value.toString().substring(1));
        case 64:
            IpAddress ip = new IpAddress();
            try {
                ip.setAddress(((SnmpIPAddress) value).getAddress());
            } catch (UnknownHostException e) {
                throw new IllegalArgumentException(e);
            }
            return ip;
        case 65:
            return new Counter32(((SnmpCounter32) value).getValue());
        case 66:
            return new Gauge32(((SnmpGauge32) value).getValue());
        case 67:
            return new TimeTicks(((SnmpTimeTicks) value).getValue());
        case 70:
            return new Counter64(((SnmpCounter64) value).getValue().longValue());
        default:
            return new Null();
        }
    }

    private static SnmpSyntax toSyntax(Variable v) {
        switch (v.getSyntax()) {
        case 2:
            return new SnmpInt32(((Integer32) v).getValue());
        case 4:
            return new SnmpOctetString(((OctetString) v).getValue());
        case 6:
            return new SnmpObjectId(v.toString());
        case 64:
            return new SnmpIPAddress(((IpAddress) v).getInetAddress().getAddress());
        case 65:
            return new SnmpCounter32(v.toLong());
        case 66:
            return new SnmpGauge32(v.toLong());
        case 67:
            return new SnmpTimeTicks(v.toLong());
        case 70:
            return new SnmpCounter64(new BigInteger(Long.toUnsignedString(((Counter64) v).getValue())));
        default:
            // Exception values such as noSuchObject or endOfMibView, and Null, come back as a null
            // value in this stub, where joesnmp has its own syntax classes for them.
            return null;
        }
    }
}
