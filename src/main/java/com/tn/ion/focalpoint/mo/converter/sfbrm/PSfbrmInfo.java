/*
 * Models a per-device information node under an MSfbrm that fills in its child rows during the
 * first SNMP get round. Those children are 64 IP-priority entries and a port list whose size
 * follows the form factor reported by its systemInfo child. onPreSnmpGetFinished builds the
 * children with SNMP indexes derived from this node's own index. onPostSnmpGetFinished then
 * schedules discovery on each of them while this node is still in the Discovering state.
 * Afterwards, getPort and getPrioEntryByIndex look children up by numeric port type or index.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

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

@Entity
@Table
public class PSfbrmInfo extends MObject {
	
	private static final Log log = LogFactory.getLog(PSfbrmInfo.class);

	@ManyToOne
	@JoinColumn
	private MSfbrm parent;
	
	/**
	 * Marked for automatic discovery. onPreSnmpGetFinished reads its form factor, so it must be
	 * populated before round 0 finishes, or port creation is abandoned.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PSfbrmSystemInfo systemInfo;
	
	/**
	 * Not auto-discovered; onPreSnmpGetFinished requests it explicitly by field name.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PSfbrmSwEntry		swEntry;
	
	public PSfbrmInfo() {
		super();
	}

	public PSfbrmInfo(final MSfbrm parent) {
		super();
		this.parent = parent;
	}

	/**
	 * The prefix becomes this node's SNMP index as a decimal string, so 2 gives "2". That string
	 * then prefixes the indexes of the child rows built later.
	 */
	public PSfbrmInfo(final MSfbrm parent, final int prefix) {
		super();
		this.parent = parent;
		this.setSnmpIndex(Integer.toString(prefix));
	}
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL)
	private Collection<PSfbrmSwIPPrioEntry> sfbrmIpPriority = new ArrayList<>();
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL)
	private Collection<PSfbrmPort> sfbrmPorts = new ArrayList<>();
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask task, int round) {
		// Only round 0 builds children; every later round returns false at once.
		if ((round != 0)) {
			return false;
		} 
		autoDiscoverField("swEntry");

		// Entries are rebuilt only when the count differs from 64. Each entry gets "<index>.<n>"
		// for n from 1 to 64, so index "1" yields "1.1" through "1.64". The entries are added to
		// the list that newChildArray returns.
		if (sfbrmIpPriority.size() != 64) {
			ArrayList<SnmpTransportable> pis = newChildArray(PSfbrmSwIPPrioEntry.class);
			for (int i = 1; i<65; i++) {
				PSfbrmSwIPPrioEntry ipPrioEntry = new PSfbrmSwIPPrioEntry(this);
				ipPrioEntry.setSnmpIndex(this.getSnmpIndex() + "." + i);
				pis.add(ipPrioEntry);
			}
		}

		// These checks come after the priority entries are created. A missing systemInfo or form
		// factor therefore leaves those entries in place, but stops port creation and makes the
		// method return false.
		if (this.systemInfo == null || this.systemInfo.getFormFactorPort() == null) {
			log.error("systemInfo value error, cancel this discovery for " + this);
			return  false;
		}
		int portNum = 2;
		int ff = this.systemInfo.getFormFactorPort(); 
        if (ff == 5 || ff == 8) {
        	// these form factors have three ports
        	portNum = 3;
        }
        // A form factor of 5 or 8 gives three ports; any other value gives two. An index starting
        // with '0' yields "n.0" ports, such as "1.0" and "2.0". Any other index yields
        // "<index>.n", so index "2" yields "2.1" and "2.2".
        if (sfbrmPorts.size() != portNum) {
			ArrayList<SnmpTransportable> pis = newChildArray(PSfbrmPort.class);
			for (int i = 1; i<portNum + 1; i++) {
				
				PSfbrmPort psp1 = new PSfbrmPort(this);
				if (this.getSnmpIndex().charAt(0) == '0') {
					psp1.setSnmpIndex(i + "." + 0);
				} else {
					psp1.setSnmpIndex(this.getSnmpIndex() + "." + i);
				}
				
				pis.add(psp1);
			}
		}

		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask task, int round) {
		// Children are scheduled only while this node is in the Discovering state; the method
		// returns true either way.
		if (this.getDiscoveryStatus() == Discovering) {
			for(PSfbrmSwIPPrioEntry ipPrioEntry : sfbrmIpPriority) {
				ipPrioEntry.scheduleDiscovery();
			}
			for(PSfbrmPort psp : sfbrmPorts) {
				psp.scheduleDiscovery();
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
	 * Types 1 to 3 match the first port, in collection order, whose index begins with that digit,
	 * so 2 finds "2.0". Types 4 to 12 need an exact index: 4 to 6 map to "1.1" to "1.3", 7 to 9
	 * map to "2.x", and 10 to 12 map to "3.x", so 8 finds "2.2". The method returns null when no
	 * port matches, including for any type outside 1 to 12.
	 */
	public PSfbrmPort getPort(int index) {

		for (PSfbrmPort port : sfbrmPorts) {
			//get port via portTable's index
			String si = port.getSnmpIndex();
			//check if this port is a local port
			boolean normal = (index == PSfbrmPort.PORT_TYPE_LOCAL_PORT1 || index == PSfbrmPort.PORT_TYPE_LOCAL_PORT2
					|| index == PSfbrmPort.PORT_TYPE_LOCAL_PORT3) && si.startsWith(Integer.toString(index));
					
			if (normal) {
				return port;
			}

			//check the remote port indexes
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT1 && si.equals("1.1")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT2 && si.equals("1.2")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE_PORT3 && si.equals("1.3")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT1 && si.equals("2.1")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT2 && si.equals("2.2")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE2_PORT3 && si.equals("2.3")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT1 && si.equals("3.1")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT2 && si.equals("3.2")) {
				return port;
			} 
			if (index == PSfbrmPort.PORT_TYPE_REMOTE3_PORT3 && si.equals("3.3")) {
				return port;
			} 
			
		}
		return null;
	}
	
	/**
	 * Entries with a null index are skipped before unboxing. Returns the first entry whose index
	 * equals the argument, or null if none does.
	 */
	public PSfbrmSwIPPrioEntry getPrioEntryByIndex(int index) {
		for (PSfbrmSwIPPrioEntry pe : sfbrmIpPriority) {
			if (pe.getIndex() != null && pe.getIndex() == index) {
				return pe;
			}
		}
		return null;
	}
}
