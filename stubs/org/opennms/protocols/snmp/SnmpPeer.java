/*
 * Stand-in for the joesnmp API over snmp4j (org.opennms.protocols.snmp is not served).
 * Only the members that the callers use; the protocol itself is handed on to snmp4j.
 */
package org.opennms.protocols.snmp;

import java.net.InetAddress;

/** The agent to talk to: address, port (161 unless set), timeout in ms, retries and parameters. */
public class SnmpPeer {
    private final InetAddress peer;
    /**
     * Always 161: unlike joesnmp, this stub has no setPort.
     */
    private int port = 161;
    private int timeout = 5000;
    private int retries = 1;
    private final SnmpParameters parameters = new SnmpParameters();

    public SnmpPeer(InetAddress peer) {
        this.peer = peer;
    }

    public InetAddress getPeer() {
        return peer;
    }

    public int getPort() {
        return port;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public SnmpParameters getParameters() {
        return parameters;
    }
}
