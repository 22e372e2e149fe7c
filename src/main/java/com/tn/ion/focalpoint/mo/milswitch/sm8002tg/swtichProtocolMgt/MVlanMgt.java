/*
 * Models the VLAN settings of an SM8002TG switch as a JPA entity. It holds three scalar values,
 * each tied to a full SNMP oid, and five lazily loaded child tables that cascade every persistence
 * operation. onStartDiscover checks the trunk count against a fixed size, then schedules discovery
 * of one new seed child for each of the other four tables. The port-based and 802.1Q group
 * handlers change a child's status field and push it to the device with sendSnmpSetManually before
 * they change the local collection.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MVlanMgt extends MObject implements ISM8002TG
{
	private static final Log log = LogFactory.getLog(MVlanMgt.class);
	
	@OneToOne
	@JoinColumn
	private MSwtichProtocolMgt parent;
	/**
	 * The scalar values use full oids with oidType=1, while the child tables below carry their
	 * oids on their own classes.
	 */
	@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.1", oidType=1, desc="vlanOperationMode")
	private Integer vlanOperationMode;
	@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.2", oidType=1, desc="vlanGVRP")
	private Integer vlanGVRP;
	@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.3", oidType=1, desc="vlanMgtVID")
	private Integer vlanMgtVID;
	
	/**
	 * Upper bound handed to MoUtility.getNewSnmpIndexFromOld when addVlanPortBased picks a new row
	 * index.
	 */
	private static final int VLAN_PORT_BASED_MAX_INDEX = 255;
	/**
	 * Number of trunk aggregator rows that onStartDiscover expects.
	 */
	private static final int MAX_AGGREGATOR_NUM = 4;
	
	/**
	 * Each list starts as an empty ArrayList, so a new, unpersisted object can take children at
	 * once. Each mappedBy value must match the child's parent field name.
	 */
	@OneToMany(mappedBy="parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MVlanPortName> vlanPortNames = new ArrayList<MVlanPortName>();
	@OneToMany(mappedBy="parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MVlanPortTrunk> vlanPortTrunks = new ArrayList<MVlanPortTrunk>();
	@OneToMany(mappedBy="parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MVlanPortBased> vlanPortBaseds = new ArrayList<MVlanPortBased>();
	@OneToMany(mappedBy="parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MVlanIEEE8021Q> vlanIEEE8021Qs = new ArrayList<MVlanIEEE8021Q>();
	@OneToMany(mappedBy="parent", cascade = CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<MVlanIEEE8021QGroup> vlanIEEE8021QGroups = new ArrayList<MVlanIEEE8021QGroup>();
	
	public MVlanMgt()
	{
	
	}
	
	public MVlanMgt(MSwtichProtocolMgt parent)
	{
		this.parent = parent;
	}
	
	@Override
	public boolean onStartDiscover() 
	{
		log.debug("Enter discover");
		super.onStartDiscover();
		
		// With 3 trunks stored, 3 differs from 4, so disOneToManyChildren is called with 4. With
		// exactly 4 stored, the call is skipped.
		int currSize = vlanPortTrunks.size();
		if(currSize != MAX_AGGREGATOR_NUM)
		{
			disOneToManyChildren(MVlanPortTrunk.class, MAX_AGGREGATOR_NUM);
		}
		
		// One seed object per table is built with this as parent and scheduled with Discovering.
		// Trunks are not seeded here.
		MVlanPortName vlanPortName = new MVlanPortName(this);
		vlanPortName.scheduleDiscovery(Discovering);
		
		MVlanPortBased vlanPortBased = new MVlanPortBased(this);
		vlanPortBased.scheduleDiscovery(Discovering);
		
		MVlanIEEE8021Q vlanIEEE8021Q = new MVlanIEEE8021Q(this);
		vlanIEEE8021Q.scheduleDiscovery(Discovering);
		
		MVlanIEEE8021QGroup vlanIEEE8021QGroup = new MVlanIEEE8021QGroup(this);
		vlanIEEE8021QGroup.scheduleDiscovery(Discovering);
		
		log.debug("Exit discover");
		return true;	
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round)
	{
		// Returns true for round 0 only, and false for every later round.
		if(round != 0)
			return false;

		return true;
	}
	
	/**
	 * Builds the list of port-based row indices already in use by parsing each child's snmpIndex
	 * as an int. A null collection gives an empty list.
	 */
	private List<Integer> getVlanPortBasedIndices()
	{
		List<Integer> indices = new ArrayList<Integer>();
		if(vlanPortBaseds != null)
		{
			for(MVlanPortBased vlanPortBased : vlanPortBaseds)
			{
				try
				{
					// A non-numeric index is logged and skipped, so snmpIndex values "1", "3" and
					// "x" give [1, 3].
					indices.add(Integer.parseInt(vlanPortBased.getSnmpIndex()));
				}
				catch (Exception e)
				{
					log.error("Vlan Port-Based's Snmp Index is not a number. SnmpIndex: " + vlanPortBased.getSnmpIndex(), e);
				}
			}
		}
		return indices;
		
	}
	/*
	 * Handlers for MVlanPortBased
	 */
	public boolean addVlanPortBased(MVlanPortBased vlanPortBased)
	{	
		// A null argument changes nothing and returns false.
		if(vlanPortBased == null)
			return false;
		
		List<Integer> indices = getVlanPortBasedIndices();
		// The new index comes from the indices in use, with 255 passed as the bound.
		int snmpIndex = MoUtility.getNewSnmpIndexFromOld(indices, VLAN_PORT_BASED_MAX_INDEX);
		
		// The index, parent and status are set before the send so the SNMP set goes to the new
		// row. The child joins the collection only after the send.
		vlanPortBased.setSnmpIndex(String.valueOf(snmpIndex));
		vlanPortBased.setParent(this);
		vlanPortBased.setVlanPortBasedStatus(1);
		vlanPortBased.sendSnmpSetManually();
		
		vlanPortBaseds.add(vlanPortBased);
		return true;
	}
	
	public boolean editVlanPortBased(MVlanPortBased vlanPortBased)
	{
		if(vlanPortBased == null)
			return false;
		
		// First sends status 2 alone, then sets status 1 and sends the whole row, in that order.
		// The collection is not changed.
		this.updateVlanPortBasedStatus(vlanPortBased, 2);
		vlanPortBased.setVlanPortBasedStatus(1);
		// send SNMP
		vlanPortBased.sendSnmpSetManually();
		
		return true;
	}
	
	public boolean deleteVlanPortBased(MVlanPortBased vlanPortBased)
	{
		if(vlanPortBased == null)
			return false;
		
		// Status 4 is sent for this row alone before the child is removed locally with
		// removeChild.
		this.updateVlanPortBasedStatus(vlanPortBased, 4);

		removeChild(vlanPortBased, vlanPortBaseds);
		return true;
	}
	
	public void updateVlanPortBasedStatus(MVlanPortBased vlanPortBased, int status)
	{
		// A null row is ignored. Otherwise only the field named by
		// MVlanPortBased.getStatusFieldName is sent, not the whole row.
		if(vlanPortBased == null)
			return;
		
		vlanPortBased.setVlanPortBasedStatus(status);
		vlanPortBased.sendSnmpSetManually(MVlanPortBased.getStatusFieldName());
	}
	
	/*
	 * Handlers for MVlanIEEE8021QGroup
	 */
	public boolean deleteIEEE8021QGroup(MVlanIEEE8021QGroup vlanGroup)
	{
		if(vlanGroup == null)
			return false;
		
		// Unlike the port-based delete, this sets status 2 and sends the whole row, then removes
		// the group locally.
		vlanGroup.setVlanIEEE8021QGroupStatus(2);
		vlanGroup.sendSnmpSetManually();

		removeChild(vlanGroup, vlanIEEE8021QGroups);
		return true;
	}

	@Override
	public MSwtichProtocolMgt getParent() {
		return parent;
	}


	public void setParent(MSwtichProtocolMgt parent) {
		this.parent = parent;
	}

	public Integer getVlanOperationMode() {
		return vlanOperationMode;
	}

	public void setVlanOperationMode(Integer vlanOperationMode) {
		this.vlanOperationMode = vlanOperationMode;
	}

	public Integer getVlanGVRP() {
		return vlanGVRP;
	}

	public void setVlanGVRP(Integer vlanGVRP) {
		this.vlanGVRP = vlanGVRP;
	}

	public Integer getVlanMgtVID() {
		return vlanMgtVID;
	}

	public void setVlanMgtVID(Integer vlanMgtVID) {
		this.vlanMgtVID = vlanMgtVID;
	}

	public Collection<MVlanPortName> getVlanPortNames() {
		return vlanPortNames;
	}

	public void setVlanPortNames(Collection<MVlanPortName> vlanPortNames) {
		this.vlanPortNames = vlanPortNames;
	}

	public Collection<MVlanPortTrunk> getVlanPortTrunks() {
		return vlanPortTrunks;
	}

	public void setVlanPortTrunks(Collection<MVlanPortTrunk> vlanPortTrunks) {
		this.vlanPortTrunks = vlanPortTrunks;
	}
	
	/**
	 * Returns the member ports of the first trunk whose group name matches groupName, ignoring
	 * case, or null if no trunk matches or the list is null.
	 */
	public String getVlanPortTrunkMemPort(String groupName)
	{
		if(vlanPortTrunks != null)
		{
			for(MVlanPortTrunk pt : vlanPortTrunks)
			{
				if(pt.getGroupName().equalsIgnoreCase(groupName))
					return pt.getMemberPorts();
			}
		}
		return null;
	}

	public Collection<MVlanPortBased> getVlanPortBaseds() {
		return vlanPortBaseds;
	}

	public void setVlanPortBaseds(Collection<MVlanPortBased> vlanPortBaseds) {
		this.vlanPortBaseds = vlanPortBaseds;
	}

	public Collection<MVlanIEEE8021Q> getVlanIEEE8021Qs() {
		return vlanIEEE8021Qs;
	}

	public void setVlanIEEE8021Qs(Collection<MVlanIEEE8021Q> vlanIEEE8021Qs) {
		this.vlanIEEE8021Qs = vlanIEEE8021Qs;
	}

	/**
	 * Looks a group up by its VID, so index 10 returns the group whose VID is 10. It returns null
	 * when nothing matches.
	 */
	public MVlanIEEE8021QGroup getVlanIEEE8021QGroup(int index)
	{
		if(vlanIEEE8021QGroups != null)
		{
			for(MVlanIEEE8021QGroup group : vlanIEEE8021QGroups)
			{
				Integer groupVid = group.getVlanIEEE8021QGroupVid();
				if(groupVid != null && groupVid.intValue() == index)
					return group;
			}
		}
		return null;
	}
	
	public Collection<MVlanIEEE8021QGroup> getVlanIEEE8021QGroups() {
		return vlanIEEE8021QGroups;
	}

	public void setVlanIEEE8021QGroups(
			Collection<MVlanIEEE8021QGroup> vlanIEEE8021QGroups) {
		this.vlanIEEE8021QGroups = vlanIEEE8021QGroups;
	}
	
	@Override
	public String getDisplayName() {
		// The label comes from the resource key GUI_SM8002TG_VLAN.
		return Utils.getResourceString("GUI_SM8002TG_VLAN");
	}

	
}
