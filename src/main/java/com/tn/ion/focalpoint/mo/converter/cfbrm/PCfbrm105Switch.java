package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One switch within a cfbrm105 card. It has a one-to-one card summary and card detail, and owns
 * its ports.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")

public class PCfbrm105Switch extends MObject {
    private static final Log log = LogFactory.getLog(PCfbrm105Switch.class);

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCfbrmCardSummary pcCardSummary;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCfbrmCardDetail pcCardDetail;

    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL,
               fetch = FetchType.LAZY)
    private Collection<PCfbrmPort> ports = new ArrayList<PCfbrmPort>();

    @OneToOne
    @JoinColumn
    private MCfbrm105 parent;


    public PCfbrm105Switch(MCfbrm105 devMCfbrm105) {
        this.parent = devMCfbrm105;
    }

    public PCfbrm105Switch() {
        super();
    }

    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0) {
            return false;
        }
        // Ports are rebuilt only when the detail reports a port count that differs from the
        // current collection size. The detail must be present with a non-null count and start.
        if (pcCardDetail != null &&
            pcCardDetail.getNumPortsSTbl() != null &&
            pcCardDetail.getPort1SdSTbl() != null &&
            (ports == null ||
             ports.size() != pcCardDetail.getNumPortsSTbl().intValue())) {

            ArrayList<SnmpTransportable> pis =
                newChildArray(PCfbrmPort.class);

            // Port numbers run from Port1SdSTbl for NumPortsSTbl entries. For example, a start of
            // 5 with 2 ports gives ports 5 and 6.
            for (int i = pcCardDetail.getPort1SdSTbl();
                 i <
                     pcCardDetail.getPort1SdSTbl().intValue() + pcCardDetail.getNumPortsSTbl().intValue();
                 i++) {
                PCfbrmPort newPort = new PCfbrmPort(this);

                // The port index is prefixed to the parent card's index, not this switch's index.
                newPort.setSnmpIndex(Integer.toString(i) + "." +
                                     parent.getSnmpIndex());

                pis.add(newPort);
            }

        }
        return true;
    }

    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {

        if (getDiscoveryStatus() == Discovering) {
            for (PCfbrmPort port : ports) {
                port.scheduleDiscovery();
            }
        }
        return true;
    }

    /**
     * Removes a PCfbrmPort from the list of PCfbrmPorts
     * stored in the collection.
     * @param mc A PCfbrmPort to be removed from the list of
     * PCfbrmPorts
     */
    public boolean removePort(PCfbrmPort mc) {
        return removeChild(mc, this.ports);
    }

    public PCfbrmCardSummary getPcCardSummary() {
        return pcCardSummary;
    }

    public void setPcCardSummary(PCfbrmCardSummary pcCardSummary) {
        this.pcCardSummary = pcCardSummary;
    }

    public PCfbrmCardDetail getPcCardDetail() {
        return pcCardDetail;
    }

    public void setPcCardDetail(PCfbrmCardDetail pcCardDetail) {
        this.pcCardDetail = pcCardDetail;
    }

    public Collection<PCfbrmPort> getPorts() {
        return ports;
    }

    public void setPorts(Collection<PCfbrmPort> ports) {
        this.ports = ports;
    }

    public PCfbrmPort getPort(int index) {
        // the card summary may not have been discovered yet
        if (pcCardSummary == null || pcCardSummary.getPort1SdSTbl() == null) {
            return null;
        }
        // Converts a 0-based position into the absolute port number. With Port1SdSTbl = 5,
        // position 0 becomes index 4, and the match below looks for "5".
        index += pcCardSummary.getPort1SdSTbl().intValue() - 1;

        for (PCfbrmPort port : ports) {
            String si = port.getSnmpIndex();
            // Uses a prefix match on the port number followed by the "." separator; whichever
            // matching port comes first in the collection is returned.
            if (si.startsWith(Integer.toString(index + 1) + ".")) {
                return port;
            }
        }

        return null;
    }

}
