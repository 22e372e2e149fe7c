/*
 * Represents one switch of the card as a persisted child of MCfbrm105, holding an auto-discovered
 * summary and detail plus a list of port children. In SNMP round 0 it creates ports from the
 * detail's first port number and port count, indexing each with the parent card's SNMP index.
 * After each get, while discovering, it schedules discovery on every port. getPort maps a
 * zero-based position onto those indexes using the summary's first port number.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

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

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType=1, desc = "cfbrm105Table")

public class PCfbrm105Switch extends MObject {
    private static final Log log = LogFactory.getLog(PCfbrm105Switch.class);

    /**
     * The summary is read by the card's name, model, port count and detection logic and by
     * getPort. The detail decides which ports are created.
     */
    @OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
    @AutoDiscover
    private PCfbrmCardSummary  pcCardSummary;

    @OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
    @AutoDiscover
    private PCfbrmCardDetail  pcCardDetail;

    @OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch = FetchType.LAZY)    private Collection<PCfbrmPort> ports = new ArrayList<PCfbrmPort>();

	/**
	 * Set by the one-argument constructor. onPreSnmpGetFinished reads its SNMP index when building
	 * ports, so a switch made with the no-argument constructor needs a parent before ports are
	 * built.
	 */
	@OneToOne
	@JoinColumn
	private  MCfbrm105 parent;

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round!=0)
			return false;
		// Port SNMP indexes start at the card's first port number and are suffixed with the card index
		if (pcCardDetail!=null && pcCardDetail.getNumPortsSTbl() != null && pcCardDetail.getPort1SdSTbl() != null && (ports==null || ports.size() != pcCardDetail.getNumPortsSTbl().intValue())) {
			ArrayList<SnmpTransportable> pis = newChildArray(PCfbrmPort.class);
			for (int i = pcCardDetail.getPort1SdSTbl(); i < pcCardDetail.getPort1SdSTbl() +pcCardDetail.getNumPortsSTbl(); i++) {
				PCfbrmPort newPort = new PCfbrmPort(this);
				newPort.setSnmpIndex(Integer.toString(i) + "." + parent.getSnmpIndex());
				pis.add(newPort);
			}
		};

		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Port discovery is scheduled only while this switch's status is Discovering.
		if (getDiscoveryStatus() == Discovering) {
			for (PCfbrmPort port : ports) {
				port.scheduleDiscovery();
			}
		}
		return true;
	}

	

	public PCfbrm105Switch(MCfbrm105 devMCfbrm105) {
		parent= devMCfbrm105;
	}
	
	public PCfbrm105Switch() {
	}

	public boolean removePort(PCfbrmPort mc) { return removeChild(mc, ports); }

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

    // index is zero-based relative to the card's first port number
    public PCfbrmPort getPort(int index) {
		// With first port 5, index 0 becomes 4 here and is then compared as "5." against the start
		// of each port index. The first matching port wins.
		index =index+ pcCardSummary.getPort1SdSTbl() - 1;
		// Scans the ports in collection order and returns null when no index begins with the
		// computed number. pcCardSummary must be set before calling, because its first port number
		// is read without a null check.
		for (PCfbrmPort port : ports) {
			String si = port.getSnmpIndex();
            if (si.startsWith(Integer.toString(index + 1) + "."))
				return port;
		}
		return null;
	}

}
