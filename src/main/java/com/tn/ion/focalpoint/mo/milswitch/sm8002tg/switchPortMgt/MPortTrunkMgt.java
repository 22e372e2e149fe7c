/*
 * Groups the trunk settings of one switch port management node. These are a system priority scalar
 * read over SNMP and three child tables. At discovery each table is checked against its wanted
 * size: aggregators and aggregator info against the fixed MAX_AGGREGATOR_NUM, and LACP state rows
 * against the switch's port count. A size mismatch is passed to disOneToManyChildren. The method
 * returns true if the base class or any of the three checks found a change. SNMP get handling
 * returns true only for round 0.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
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
public class MPortTrunkMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MPortTrunkMgt.class);
	
	/**
	 * Fixed number of aggregator rows. Both trunkAggr and aggrInfo are sized to it, whatever the
	 * port count is.
	 */
	private static final int MAX_AGGREGATOR_NUM = 4; 
	
	@OneToOne
	@JoinColumn
	private MSwitchPortMgt parent;
	
	/**
	 * Scalar field marked with a full oid, unlike the child entry classes, which carry the table
	 * oid on the class and a short column number on each field.
	 */
	@SNMP(oid="1.3.6.1.4.1.835.2.10.2.3.1", oidType=1, desc="swPortTrunkSysPri")
	private Integer SysPri;
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MTrunkAggregator> trunkAggr = new ArrayList<MTrunkAggregator>();
	
	/**
	 * One LACP state row per port, so this collection follows the port count rather than
	 * MAX_AGGREGATOR_NUM.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MTrunkLACPStateAct> stateAct = new ArrayList<MTrunkLACPStateAct>();
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MTrunkAggrInfo> aggrInfo = new ArrayList<MTrunkAggrInfo>();

	public MPortTrunkMgt(){	
	}

	public MPortTrunkMgt(MSwitchPortMgt parent) {
		this.parent = parent;
	}

	@Override
	public MSwitchPortMgt getParent() {
		return this.parent;
	}

	public void setParent(MSwitchPortMgt parent) {
		this.parent = parent;
	}

	public Integer getSysPri() {
		return SysPri;
	}

	public void setSysPri(Integer sysPri) {
		SysPri = sysPri;
	}

	public Collection<MTrunkAggregator> getTrunkAggr() {
		return trunkAggr;
	}

	public void setTrunkAggr(Collection<MTrunkAggregator> trunkAggr) {
		this.trunkAggr = trunkAggr;
	}

	public Collection<MTrunkLACPStateAct> getStateAct() {
		return stateAct;
	}

	public void setStateAct(Collection<MTrunkLACPStateAct> stateAct) {
		this.stateAct = stateAct;
	}

	public Collection<MTrunkAggrInfo> getAggrInfo() {
		return aggrInfo;
	}

	public void setAggrInfo(Collection<MTrunkAggrInfo> aggrInfo) {
		this.aggrInfo = aggrInfo;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_PortTrunk");
	}

	@Override
	public boolean onStartDiscover(){
		boolean changed = super.onStartDiscover();
		// Separate flags let all three checks run in full. Each one reaches its own
		// disOneToManyChildren call even after an earlier check already found a change.
		boolean changedAgg = false;
		boolean changedAct = false;
		boolean changedInfo = false;
		
		if(this.trunkAggr.size() != MAX_AGGREGATOR_NUM){
			this.disOneToManyChildren(MTrunkAggregator.class, MAX_AGGREGATOR_NUM);
			changedAgg = true;
		}
		
		// Needs parent and its parent to be set; either one being null throws NullPointerException
		// here.
		int portCount = this.parent.getParent().getPortCount();
		if(this.stateAct.size() != portCount){
			this.disOneToManyChildren(MTrunkLACPStateAct.class, portCount);
			changedAct = true;
		}
		
		if(this.aggrInfo.size() != MAX_AGGREGATOR_NUM){
			this.disOneToManyChildren(MTrunkAggrInfo.class, MAX_AGGREGATOR_NUM);
			changedInfo = true;
		}
		
		// Example: with 4 aggregators stored, 0 state rows, 8 ports and 4 info rows, only
		// changedAct is true, and the result is true.
		return changed || changedAgg || changedAct || changedInfo;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		// Round 0 gives true; every later round gives false.
		if(round != 0)
			return false;
		
		return true;
	}
	
}
