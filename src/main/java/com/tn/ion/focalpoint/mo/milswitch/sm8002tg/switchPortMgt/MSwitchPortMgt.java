/*
 * Top of the port management branch under one MSM8002TG switch. It links five child managers: port
 * control, statistics, trunking, mirroring and rate limiting. Each child is a one-to-one link
 * mapped by the child's own parent field, cascaded, and marked @AutoDiscover. The statistics,
 * trunk and rate-limit managers shown here reach the switch's port count through this node's
 * getParent(), so this parent must be set before they run discovery. Children are listed for the
 * tree through MoUtility, and display and detail text come from resource keys.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.MSM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSwitchPortMgt extends MObject implements ISM8002TG, IDetailMessage{
	private static final Log log = LogFactory.getLog(MSwitchPortMgt.class);
	
	/**
	 * The switch this node belongs to. The child managers call getParent().getPortCount() on it to
	 * size their per-port tables.
	 */
	@OneToOne
	@JoinColumn
	private MSM8002TG parent;
	
	/**
	 * mappedBy means the child's table holds the foreign key. Cascade ALL makes saving or deleting
	 * this node do the same to the child.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MPortCtrlMgt portCtrlMgt;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MPortStatsMgt portStatsMgt;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MPortTrunkMgt portTrunkMgt;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MPortMirrorMgt portMirrorMgt;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MRateLimitMgt rateLimitMgt;

	public MSwitchPortMgt(){	
	}

	public MSwitchPortMgt(MSM8002TG parent) {
		this.parent = parent;
	}

	@Override
	public MSM8002TG getParent() {
		return this.parent;
	}

	public void setParent(MSM8002TG parent) {
		this.parent = parent;
	}
	
	
	public MPortCtrlMgt getPortCtrlMgt() {
		return portCtrlMgt;
	}

	public void setPortCtrlMgt(MPortCtrlMgt portCtrlMgt) {
		this.portCtrlMgt = portCtrlMgt;
	}

	public MPortStatsMgt getPortStatsMgt() {
		return portStatsMgt;
	}

	public void setPortStatsMgt(MPortStatsMgt portStatsMgt) {
		this.portStatsMgt = portStatsMgt;
	}

	public MPortTrunkMgt getPortTrunkMgt() {
		return portTrunkMgt;
	}

	public void setPortTrunkMgt(MPortTrunkMgt portTrunkMgt) {
		this.portTrunkMgt = portTrunkMgt;
	}

	public MPortMirrorMgt getPortMirrorMgt() {
		return portMirrorMgt;
	}

	public void setPortMirrorMgt(MPortMirrorMgt portMirrorMgt) {
		this.portMirrorMgt = portMirrorMgt;
	}

	public MRateLimitMgt getRateLimitMgt() {
		return rateLimitMgt;
	}

	public void setRateLimitMgt(MRateLimitMgt rateLimitMgt) {
		this.rateLimitMgt = rateLimitMgt;
	}

	@Override
	public Collection<MObject> getChildren() {
		// Builds the child list from this object's one-to-one links. The array names the parent
		// field, which is the one such link here that points up rather than down.
		return MoUtility.getDirectOneToOneChildren(this, new String[]{"parent"});
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_PortManagement");
	}

	@Override
	public String getDetailMessage() {
		// Longer description text shown alongside the display name, taken from its own resource
		// key.
		return Utils.getResourceString("GUI_SM8002TG_DETAIL_PortManagement");
	}
}
