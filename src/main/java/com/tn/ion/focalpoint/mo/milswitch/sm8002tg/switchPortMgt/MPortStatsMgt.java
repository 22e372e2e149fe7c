/*
 * Holds the per-port statistics entries of one switch port management node and keeps how many
 * there are in step with the switch's port count. At discovery it reads the port count through its
 * parent and the switch above that parent. When the stored collection has a different size, it
 * passes MPortStats and that count to disOneToManyChildren and reports a change. SNMP get handling
 * returns true only for the first round.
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
public class MPortStatsMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MPortStatsMgt.class);
	
	@OneToOne
	@JoinColumn
	private MSwitchPortMgt parent;
	
	/**
	 * Mapped by MPortStats.parent, so each entry row holds the foreign key. CascadeType.ALL
	 * carries persist and remove from this node to every entry.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MPortStats> portStatses = new ArrayList<MPortStats>();
	
	public MPortStatsMgt(){	
	}

	public MPortStatsMgt(MSwitchPortMgt parent) {
		this.parent = parent;
	}

	@Override
	public MSwitchPortMgt getParent() {
		return this.parent;
	}

	public void setParent(MSwitchPortMgt parent) {
		this.parent = parent;
	}

	public Collection<MPortStats> getPortStatuses() {
		return portStatses;
	}

	public void setPortStatuses(Collection<MPortStats> portStatuses) {
		this.portStatses = portStatuses;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_PortStats");
	}

	@Override
	public boolean onStartDiscover(){
		boolean changed = super.onStartDiscover();
		
		// Needs both parent and parent.getParent() to be set before discovery starts; a null link
		// at either level throws NullPointerException here.
		int count = this.parent.getParent().getPortCount();
		// Any mismatch triggers the call, whether there are too few or too many entries. For
		// example, 0 stored and 8 ports passes 8 and sets changed to true, while 8 stored and 8
		// ports leaves changed as the base class returned it.
		if(this.portStatses.size() != count){
			this.disOneToManyChildren(MPortStats.class, count);
			changed = true;
		}
		
		return changed;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		// Round 0 gives true and any other round, e.g. 1, gives false.
		if(round != 0)
			return false;

		return true;
	}
	
}
