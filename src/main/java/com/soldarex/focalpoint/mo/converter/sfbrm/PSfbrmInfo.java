/*
 * Groups the per-unit information of an MSfbrm device and builds its child rows during SNMP
 * discovery. On round 0, onPreSnmpGetFinished requests the software entry and creates 64 IP
 * priority entries. It also creates two or three ports, depending on the form factor read into
 * systemInfo. onPostSnmpGetFinished then schedules discovery of those children, and getPort and
 * getPrioEntryByIndex look them up.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *<p>
 * this is the array member managed object of sfbrmInfo
 *<p>
 */
@Entity
@Table
public class PSfbrmInfo extends MObject {

	private static final Log log = LogFactory.getLog(PSfbrmInfo.class);
	@ManyToOne
	@JoinColumn
	private MSfbrm parent;

	public PSfbrmInfo(MSfbrm devCmefg100) {
		this.parent = devCmefg100;
	}

	public PSfbrmInfo() {
	}

	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	@AutoDiscover
	private PSfbrmSystemInfo systemInfo;
	@OneToOne(cascade = CascadeType.ALL, mappedBy = "parent")
	private PSfbrmSwEntry swEntry;

	/**
	 * The snmp index is the decimal text of prefix. A prefix of 0 gives "0", which selects the
	 * "i.0" port index form in onPreSnmpGetFinished.
	 */
	public PSfbrmInfo(MSfbrm parent, int prefix) {
		this.parent = parent;
		this.setSnmpIndex(Integer.toString(prefix));
	}

	@OneToMany(cascade = CascadeType.ALL, mappedBy = "parent")
	private Collection<PSfbrmSwIPPrioEntry> sfbrmIpPriority = new ArrayList<PSfbrmSwIPPrioEntry>();

	@OneToMany(cascade = CascadeType.ALL, mappedBy = "parent")
	private Collection<PSfbrmPort> sfbrmPorts = new ArrayList<PSfbrmPort>();

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask task, int round) {
		// Only round 0 builds children; later rounds return false without touching them.
		if (round != 0)
			return false;
		// The string must match the swEntry field name, since that field has no @AutoDiscover of
		// its own.
		this.autoDiscoverField("swEntry");

		// Rebuilt whenever the count is not exactly 64; with snmp index "2" the entries get "2.1"
		// to "2.64". This step runs before the systemInfo check, so it happens even when that
		// check aborts.
		if (sfbrmIpPriority.size() != 64) {
			ArrayList<SnmpTransportable> pis = newChildArray(PSfbrmSwIPPrioEntry.class);
			for (int i = 1; i < 65; i++) {
				PSfbrmSwIPPrioEntry ipPrioEntry = new PSfbrmSwIPPrioEntry(this);
				ipPrioEntry.setSnmpIndex(getSnmpIndex() + "." + i);
				pis.add(ipPrioEntry);
			}
		}

		if (systemInfo == null || systemInfo.getFormFactorPort() == null) {
			log.error("systemInfo value error, cancel this discovery for "+this);
			return false;
		}
		
		// With form factor 8 the loop below makes ports 1 to 3, while a value such as 6 gives only
		// ports 1 and 2.
		int portNum = 2;
		int ff = systemInfo.getFormFactorPort();
		// these form factors have three ports
		if (ff == 5 || ff == 8) {
			portNum = 3;
		}

		if (sfbrmPorts.size() != portNum) {

			ArrayList<SnmpTransportable> pis = newChildArray(PSfbrmPort.class);
			for (int i = 1; i < portNum + 1; i++) {
				PSfbrmPort p = new PSfbrmPort(this);
				// A parent index starting with '0' gives port indexes "1.0" and "2.0". Otherwise
				// an index of "3" gives "3.1" and "3.2".
				if (getSnmpIndex().charAt(0) == '0')
					p.setSnmpIndex(i + "." + 0);
				else
					p.setSnmpIndex(getSnmpIndex() + "." + i);
				pis.add(p);
			}
		}
		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask task, int round) {
		// schedule child discovery
		if (this.getDiscoveryStatus() == Discovering) {
			// Children are scheduled only while this object is Discovering; the method returns
			// true either way.
			for (PSfbrmSwIPPrioEntry i : sfbrmIpPriority) {
				i.scheduleDiscovery();
			}
			for (PSfbrmPort p : sfbrmPorts) {
				p.scheduleDiscovery();
			}
		}
		return true;
	}

	@Override
	public MSfbrm getParent() {
		return parent;
	}

	public void setParent(MSfbrm parent) {
		this.parent = parent;
	}

	public PSfbrmSystemInfo getSystemInfo() {
		return systemInfo;
	}

	public void setSystemInfo(PSfbrmSystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}

	public PSfbrmSwEntry getSwEntry() {
		return swEntry;
	}

	public void setSwEntry(PSfbrmSwEntry swEntry) {
		this.swEntry = swEntry;
	}

	public Collection<PSfbrmSwIPPrioEntry> getIpPriority() {
		return sfbrmIpPriority;
	}

	public void setIpPriority(Collection<PSfbrmSwIPPrioEntry> ipPriority) {
		this.sfbrmIpPriority = ipPriority;
	}

	public Collection<PSfbrmPort> getPorts() {
		return sfbrmPorts;
	}

	public void setPorts(Collection<PSfbrmPort> ports) {
		this.sfbrmPorts = ports;
	}

	/**
	 * Local ports 1 to 3 are matched by the leading digit of the snmp index;
	 * remote ports 4 to 12 map to the fixed indexes "1.1" to "3.3".
	 */
	public PSfbrmPort getPort(int index) {
		// Returns the first matching port in collection order, or null if none matches. For local
		// types the match is a prefix test, so type 1 also matches "1.1" or "1.0". Type 8, by
		// contrast, needs exactly "2.2".
		for (PSfbrmPort p : sfbrmPorts) {
			String si = p.getSnmpIndex();
			if (index == PSfbrmPort.PORT_TYPE_LOCAL_PORT1
					|| index == PSfbrmPort.PORT_TYPE_LOCAL_PORT2
					|| index == PSfbrmPort.PORT_TYPE_LOCAL_PORT3) {
				if (si.startsWith(Integer.toString(index)))
					return p;
			}
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT1
					&& si.equals("1.1"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT2
					&& si.equals("1.2"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT3
					&& si.equals("1.3"))
				return p;

			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT1
					&& si.equals("2.1"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT2
					&& si.equals("2.2"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT3
					&& si.equals("2.3"))
				return p;

			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT1
					&& si.equals("3.1"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT2
					&& si.equals("3.2"))
				return p;
			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT3
					&& si.equals("3.3"))
				return p;
		}
		return null;
	}

	public PSfbrmSwIPPrioEntry getPrioEntryByIndex(int index) {
		for (PSfbrmSwIPPrioEntry pe : sfbrmIpPriority) {
			// The null check guards the unboxing of getIndex() in the comparison. The first entry
			// with an equal index is returned; otherwise the method returns null.
			if (pe.getIndex() != null && pe.getIndex() == index)
				return pe;
		}
		return null;
	}
}
