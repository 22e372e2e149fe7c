/*
 * Keeps the rate-limiting entries of one switch port management node, one per port. At discovery
 * it compares the stored entry count with the port count read through its parent and the switch
 * above it. On a mismatch it passes MRateLimitingEntry and that count to disOneToManyChildren and
 * reports a change. SNMP get handling returns true only for round 0.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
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

@Entity
public class MRateLimitMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MRateLimitMgt.class);
	
	@OneToOne
	@JoinColumn
	private MSwitchPortMgt parent;
	
	/**
	 * The argument is the owning MSwitchPortMgt, stored as parent.
	 */
	public MRateLimitMgt(MSwitchPortMgt dev){
		this.parent = dev;
	}
	public MRateLimitMgt(){
	}

	/**
	 * Mapped by MRateLimitingEntry.parent, and cascades every operation to the entries.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MRateLimitingEntry> rateLimit = new ArrayList<MRateLimitingEntry>();

	@Override
	public MSwitchPortMgt getParent() {
		return this.parent;
	}

	public void setParent(MSwitchPortMgt parent) {
		this.parent = parent;
	}

	public Collection<MRateLimitingEntry> getRateLimit() {
		return rateLimit;
	}

	public void setRateLimit(Collection<MRateLimitingEntry> rateLimit) {
		this.rateLimit = rateLimit;
	}
	
	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_BandwidthControl");
	}

	@Override
	public boolean onStartDiscover(){
		boolean changed = super.onStartDiscover();
		
		// Fails with NullPointerException if parent or its parent is unset.
		int portCount = this.parent.getParent().getPortCount();
		// Example: 6 stored entries and 8 ports pass 8 and set changed; 8 and 8 leave the base
		// result alone.
		if(this.rateLimit.size() != portCount){
			this.disOneToManyChildren(MRateLimitingEntry.class, portCount);
			changed = true;
		}
		
		return changed;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		// Only round 0 returns true.
		if(round != 0)
			return false;
		
		return true;
	}
}
