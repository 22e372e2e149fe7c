/*
 * Groups the DHCP server data of a switch under MSystemMgt: one configuration row, a collection of
 * client rows and a collection of binding rows, all cascaded. On discovery it fits the binding
 * rows to the device's port count and schedules client discovery. It accepts only the first round
 * of GET results.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Class for DHCP Server configurations
 */

@Entity
public class MDHCPMgt extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MDHCPMgt.class);

	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	/**
	 * MDHCPCfg.parent owns this link. CascadeType.ALL carries persist, merge and remove down to
	 * the configuration row.
	 */
	@OneToOne(mappedBy = "parent", cascade = { CascadeType.ALL })
	@AutoDiscover
	private MDHCPCfg dhcpCfg;

	public MDHCPMgt(MSystemMgt dev) {
		parent = dev;
	}

	public MDHCPMgt() {

	}
	
	/**
	 * The prefix becomes the SNMP index as a decimal string. For example, 3 gives "3".
	 */
	public MDHCPMgt(MSystemMgt parent, int prefix) {
		this.parent = parent;
		setSnmpIndex(Integer.toString(prefix));
	}



	/**
	 * Both collections start as empty lists. On a new object, dhcpBindings.size() in
	 * onStartDiscover is therefore 0, not a NullPointerException.
	 */
	@OneToMany(mappedBy = "parent", cascade = {CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MDHCPClient> dhcpClients  = new ArrayList<MDHCPClient> ();
	
	@OneToMany(mappedBy = "parent", cascade = {CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MDHCPBinding> dhcpBindings  = new ArrayList<MDHCPBinding> ();

	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");

		// Runs the inherited discovery step before any child work. The result of that call is
		// ignored.
		super.onStartDiscover();
		
		// Needs a non-null parent whose own parent is non-null, or this throws. With a port count
		// of 8 and 8 bindings, nothing changes. With 0 bindings, it requests 8 MDHCPBinding
		// children.
		int portCount = parent.getParent().getPortCount();
		if (dhcpBindings.size() != portCount) {
			disOneToManyChildren(MDHCPBinding.class, portCount);
		}

		
		// Creates a new client object every call, whatever dhcpClients already holds, and hands it
		// to the scheduler with the Discovering value.
		new MDHCPClient(this).scheduleDiscovery(Discovering);

		log.debug("Exit discover");
		// Returns true on every path past the port-count lookup.
		return true;
	}
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only the first GET round is used
		if (round != 0)
			return false;
		else
			return true;
	}

	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}

	public MDHCPCfg getDhcpCfg() {
		return dhcpCfg;
	}

	public void setDhcpCfg(MDHCPCfg dhcpCfg) {
		this.dhcpCfg = dhcpCfg;
	}

	public Collection<MDHCPClient> getDhcpClients() {
		return dhcpClients;
	}


	public void setDhcpClients(Collection<MDHCPClient> dhcpClients) {
		this.dhcpClients = dhcpClients;
	}

	public Collection<MDHCPBinding> getDhcpBindings() {
		return dhcpBindings;
	}


	public void setDhcpBindings(Collection<MDHCPBinding> dhcpBindings) {
		this.dhcpBindings = dhcpBindings;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_DHCPServer");
	}
}
