/*
 * One read-only row of the port statistics SNMP table under MPortStatsMgt, with columns 2 through
 * 13 mapped relative to the entry OID and column 1 not held as a field. The columns cover the port
 * type, link and state, and the packet counters for good, bad, aborted, collided, dropped,
 * broadcast and multicast traffic. Only getters are exposed for these values, and the sole setter
 * changes the parent. Each counter is held as an Integer, whose range ends at 2,147,483,647.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.2.2.1", oidType = 1, desc = "switchPortStatEntry")
public class MPortStats extends MObject {
    private static final Log log = LogFactory.getLog(MPortStats.class);

    /**
     * Many-to-one owning side; the join column stores the MPortStatsMgt key.
     */
    @ManyToOne
    @JoinColumn
    private MPortStatsMgt parent;

    // General Port Info
    @SNMP(oid = "2", desc = "swPortStatType")
    private Integer PortType;

    /**
     * Column 3 is the link value, held in PortStatus but exposed through getPortLinkStatus rather
     * than a getter named after the field.
     */
    @SNMP(oid = "3", desc = "swPortStatLink")
    private Integer PortStatus;

    @SNMP(oid = "4", desc = "swPortStatState")
    private Integer PortState;

    // TX GOOD Pkt
    @SNMP(oid = "5", desc = "swPortStatTXGoodPkt")
    private Integer PortTXGoodPkt;

    // TX BAD Pkt
    @SNMP(oid = "6", desc = "swPortStatTXBadPkt")
    private Integer PortTXBadPkt;

    // RX Good Pkt
    @SNMP(oid = "7", desc = "swPortStatRXGoodPkt")
    private Integer PortRXGoodPkt;

    // RX Bad Pkt
    @SNMP(oid = "8", desc = "swPortStatRXBadPkt")
    private Integer PortRXBadPkt;

    // TX abort Pkt
    @SNMP(oid = "9", desc = "swPortStatTXAbortPkt")
    private Integer PortTXAbortPkt;

    // Packet Collision
    @SNMP(oid = "10", desc = "swPortStatPacketCollision")
    private Integer PortPacketCollision;

    // Packet Dropped
    @SNMP(oid = "11", desc = "swPortStatPacketDropped")
    private Integer PortPacketDropped;

    // RX BCast Pkt
    @SNMP(oid = "12", desc = "swPortStatRXBcastPkt")
    private Integer PortRXBcastPkt;

    // RX MCast Pkt
    @SNMP(oid = "13", desc = "swPortStatRXMcastPkt")
    private Integer PortRXMcastPkt;

    /**
     * Binds the row to its statistics manager so the join column is filled on persist.
     */
    public MPortStats(MPortStatsMgt dev) {
        super();
        parent = dev;
    }

    public MPortStats() {
        super();
    }

    @Override
    public MPortStatsMgt getParent() {
        return parent;
    }

    public void setParent(MPortStatsMgt parent) {
        this.parent = parent;
    }

    public Integer getPortType() {
        return PortType;
    }

    /**
     * Returns the field PortStatus, which is column 3 of the entry.
     */
    public Integer getPortLinkStatus() {
        return PortStatus;
    }

    public Integer getPortState() {
        return PortState;
    }

    public Integer getPortTXGoodPkt() {
        return PortTXGoodPkt;
    }

    public Integer getPortTXBadPkt() {
        return PortTXBadPkt;
    }

    public Integer getPortRXGoodPkt() {
        return PortRXGoodPkt;
    }

    public Integer getPortRXBadPkt() {
        return PortRXBadPkt;
    }

    public Integer getPortTXAbortPkt() {
        return PortTXAbortPkt;
    }

    public Integer getPortPacketCollision() {
        return PortPacketCollision;
    }

    public Integer getPortPacketDropped() {
        return PortPacketDropped;
    }

    public Integer getPortRXBcastPkt() {
        return PortRXBcastPkt;
    }

    /**
     * Returns column 13, the received multicast packet count, or null before any value is filled.
     */
    public Integer getPortRXMcastPkt() {
        return PortRXMcastPkt;
    }
}
