/*
 * Models a stack reached at one IP address as the root of a physical hierarchy that owns its
 * chassis as children. Discovery runs in stages: onStartDiscover calls disEntPhysicalContains, and
 * onPreSnmpGetFinished turns the containment rows under this stack into chassis children. It also
 * records in isChassis whether the last row it handled was a chassis index. onPostSnmpGetFinished
 * then uses that flag to schedule each chassis for its own discovery.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntPhysicalContains;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class IonMStack extends MEntityPhysicalMO implements IIonEntity{
	
	private static final Log log = LogFactory.getLog(IonMStack.class);
	
	private String name;
	
	/**
	 * Written by onPreSnmpGetFinished and read by onPostSnmpGetFinished, so the post step depends
	 * on the pre step of the same discovery.
	 */
	public boolean isChassis;
	
	protected String IP;
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<IonMChassis> ionChassis = new ArrayList<IonMChassis>();

	@ManyToOne
	@JoinColumn
	private MGroup parent;
	
	protected IonMStack() {
		
	}
	
	public IonMStack(String IP) {
		this.IP = IP;
		this.setName(IP);
	}
	
	protected IonMStack(MGroup parent) {
		this.parent = parent;
	}
	
	@Override
	public MGroup getParent() {
		return parent;
	}

	public void setParent(MGroup parent) {
		this.parent = parent;
	}
	
	public String getName() {
		if ((name == null || name.length() == 0) && IP != null) {
			return IP;
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Collection<MObject> getChildren() {
		// Returns a fresh copy, which is empty when ionChassis is null, so callers can change the
		// list without touching the mapped collection.
		if (ionChassis == null)
			return new ArrayList<MObject>();
		return new ArrayList<MObject>(ionChassis);
	}

	
	@Override
	public boolean onStartDiscover() {
		log.debug(this + "onStartDiscover");
		super.onStartDiscover();
		disEntPhysicalContains();
		return true;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		log.debug(this + "onPreSnmpGetFinished");
		// Only round 0 builds chassis; later rounds return false and add nothing.
		if (round != 0)
			return false;
		List<SnmpTransportable> phyContains = getChildArray(MEntPhysicalContains.class);
		removeFromNewChildArray(MEntPhysicalContains.class);
		if (phyContains == null || phyContains.isEmpty()) {
			return false;
		}
		List<SnmpTransportable> chassis = newChildArray(IonMChassis.class);
		for (SnmpTransportable st : phyContains) {
			MEntPhysicalContains phyContain = (MEntPhysicalContains)st;
			// A substring test: a row is skipped only when this stack's SNMP index appears nowhere
			// in the row's index.
			if (phyContain.getSnmpIndex().indexOf(this.getSnmpIndex()) < 0)
				continue;
			IonMChassis newChassis = new IonMChassis(this);
			isChassis = IonPhysicalIndexParser.isChassisIndex(phyContain.getChildIndex());
			// The first non-chassis child index ends the loop with a single StandAlone entry and
			// leaves isChassis false. Chassis indexes each add an entry and keep looping.
			if (!isChassis) {
				// a standalone unit gets a single chassis entry
				newChassis.setName("StandAlone");				
				newChassis.setSnmpIndex(phyContain.getChildIndex().toString());
				chassis.add(newChassis);
				break;
			}
			newChassis.setSnmpIndex(phyContain.getChildIndex().toString());
			chassis.add(newChassis);
		}
		return true;
	}
	

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {		
		// Schedules chassis discovery only while this stack is Discovering and the last row
		// handled was a chassis index. After a StandAlone result, nothing is scheduled here.
		if (getDiscoveryStatus() == Discovering && isChassis) {
			for (IonMChassis mc : ionChassis) {
				mc.scheduleDiscovery();
			}
		}
		return true;
	}
	
	public Collection<IonMChassis> getIonChassis() {
		return ionChassis;
	}

	public void setIonChassis(Collection<IonMChassis> chassis) {
		this.ionChassis = chassis;
	}
	
	
	/**
	 * Transient, so it is never stored and is true on every new or loaded instance.
	 */
	@Transient
	private boolean connected = true;
	
	public boolean isConnected() {
		return connected;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	
	@Override
	public String getIP() {
		return IP;
	}

	@Override
	public String toString() {
		// Falls back to the inherited text when IP is null; otherwise it gives the subclass's
		// simple name, then @IP=, then the address.
		return (IP==null)?super.toString():getClass().getSimpleName()+ "@IP=" +IP;
	}
}
