/*
 * Models the VLAN settings and counters of one MCmefg100 card and owns the children that read and
 * change its VLAN table. After an SNMP get, onPreSnmpGetFinished uses the Entries count to build
 * one PMefgVlanEntry per row with a derived index, and onPostSnmpGetFinished schedules each held
 * entry for discovery while this object is discovering. Changes go the other way: a GUI call sets
 * a command on vlanCmd, copies an entry's five values into it and sends one manual set. loadCache
 * and releaseCache set CacheCmd on this object and send its own set.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgVlan extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlan.class);

	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

	/**
	 * Both one-to-one children are mapped by their own parent field and cascade every operation,
	 * so saving or deleting this object does the same to them.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgVlanPriority pmVlanPriority;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover	
	private PMefgVlanEdit vlanCmd;
	
	/**
	 * Written by loadCache and releaseCache; it is the only field here whose annotation adds
	 * setType = 2.
	 */
	@SNMP(oid = "189", desc = "cmefg100VlanCacheCmd", setType = 2)
	private Integer CacheCmd;

	@SNMP(oid = "190", desc = "cmefg100VlanCacheState")
	private Integer CacheState;

	/**
	 * Row count of the VLAN table; onPreSnmpGetFinished compares it with the size of vlanEntries
	 * to decide whether to build entry objects.
	 */
	@SNMP(oid = "198", desc = "cmefg100VlanEntries")
	private Integer Entries;

	@SNMP(oid = "199", desc = "cmefg100VlanFiberDefaultPri")
	private Integer FiberDefaultPri;

	@SNMP(oid = "200", desc = "cmefg100VlanFiberDefaultVid")
	private Integer FiberDefaultVid;

	@SNMP(oid = "201", desc = "cmefg100VlanFiberInUntaggedDrop")
	private Integer FiberInUntaggedDrop;

	@SNMP(oid = "204", desc = "cmefg100VlanIngressVidHitNoMem")
	private Integer IngressVidHitNoMem;

	@SNMP(oid = "205", desc = "cmefg100VlanIngressVidMiss")
	private Integer IngressVidMiss;

	@SNMP(oid = "207", desc = "cmefg100VlanPriTagCtrl")
	private Integer PriTagCtrl;

	@SNMP(oid = "208", desc = "cmefg100VlanSetFailed")
	private Integer SetFailed;

	@SNMP(oid = "209", desc = "cmefg100VlanTagIn")
	private Integer TagIn;

	@SNMP(oid = "210", desc = "cmefg100VlanTpDefaultPri")
	private Integer TpDefaultPri;

	@SNMP(oid = "211", desc = "cmefg100VlanTpDefaultVid")
	private Integer TpDefaultVid;

	@SNMP(oid = "212", desc = "cmefg100VlanTpInUntaggedDrop")
	private Integer TpInUntaggedDrop;

	@SNMP(oid = "215", desc = "cmefg100VlanVidTagCtrl")
	private Integer VidTagCtrl;

	/**
	 * Starts as an empty list so size checks and loops work before anything is loaded; fetched
	 * lazily and cascaded from this object.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PMefgVlanEntry> vlanEntries = new ArrayList<>();

	public PMefgVlan(MCmefg100 devCmefg100) {
		parent = devCmefg100;
	}

	public PMefgVlan() {
		super();
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Entries are built only in round 0, which returns true; any later round returns false at
		// once.
		if (round == 0) {
			// A null Entries skips building; a count of zero against a non-empty list builds
			// nothing, as the loop runs zero times.
			if (Entries != null && (vlanEntries == null || vlanEntries.size() != Entries.intValue())) {
				ArrayList<SnmpTransportable> pis = newChildArray(PMefgVlanEntry.class);

				// entry indexes are "<row>.<card index>"
				String idForEntry = snmpIndex.substring((snmpIndex.indexOf('.') + 1));

				for (int i = 0; i < Entries.intValue(); i++) {
					PMefgVlanEntry ent = new PMefgVlanEntry(this);
					// Rows are numbered from 1: with Entries 3 and idForEntry "5" the indexes are
					// "1.5", "2.5" and "3.5".
					ent.setSnmpIndex((Integer.toString(i+1))+"."+idForEntry);
					pis.add(ent);
				}
			}
		} else {
			return false;
		}
		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Outside discovery this hook schedules nothing and only returns true.
		if (getDiscoveryStatus() == Discovering)
		{
			for(PMefgVlanEntry vEntry:vlanEntries){
				vEntry.scheduleDiscovery();
			}
		}
		return true;
	}


	/**
	 * Copies the five table values of ve into vlanCmd and sends them in one manual set, so callers
	 * must set the edit command first for it to travel in the same set. A null ve returns false
	 * and sends nothing, though the command the caller set stays on vlanCmd.
	 */
	private boolean changeVlanEntry(PMefgVlanEntry ve) {
		if (ve == null) {
			return false;
		}
		vlanCmd.setEditFwdFiber(ve.getFwdFiberTbl());
		vlanCmd.setEditFwdTp(ve.getFwdTpTbl());
		vlanCmd.setEditUntagFiber(ve.getUntagFiberTbl());
		vlanCmd.setEditUntagTp(ve.getUntagTpTbl());
		vlanCmd.setEditVid(ve.getVidTbl());
		vlanCmd.sendSnmpSetManually();
		return true;
	}

	public boolean addModifyVlanEntryByGUI(PMefgVlanEntry ve) {
		vlanCmd.setEditCmd(1); // 1 = PMefgVlanEdit.CmdWrite
		return changeVlanEntry(ve);		
	}

	/**
	 * Same path as addModifyVlanEntryByGUI but with command 2; all five values of ve are still
	 * sent.
	 */
	public boolean removeVlanEntryByGUI(PMefgVlanEntry ve) {
		vlanCmd.setEditCmd(2); // 2 = PMefgVlanEdit.CmdDelete
		return changeVlanEntry(ve);		
}
	/**
	 * Sets CacheCmd to 1 and sends this object's own set; releaseCache does the same two steps
	 * with 3.
	 */
	public void loadCache() {
		setCacheCmd(1);
		sendSnmpSetManually();
	}


	public void releaseCache() {
		setCacheCmd(3);
		sendSnmpSetManually();
	}

	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public PMefgVlanPriority getPmVlanPriority() {
		return pmVlanPriority;
	}

	public void setPmVlanPriority(PMefgVlanPriority pmVlanPriority) {
		this.pmVlanPriority = pmVlanPriority;
	}

	public Integer getCacheCmd() {
		return CacheCmd;
	}

	public void setCacheCmd(Integer cacheCmd) {
		CacheCmd = cacheCmd;
	}

	public Integer getCacheState() {
		return CacheState;
	}

	public void setCacheState(Integer cacheState) {
		CacheState = cacheState;
	}

	public Integer getEntries() {
		return Entries;
	}

	public void setEntries(Integer entries) {
		Entries = entries;
	}

	public Integer getFiberDefaultPri() {
		return FiberDefaultPri;
	}

	public void setFiberDefaultPri(Integer fiberDefaultPri) {
		FiberDefaultPri = fiberDefaultPri;
	}

	public Integer getFiberDefaultVid() {
		return FiberDefaultVid;
	}

	public void setFiberDefaultVid(Integer fiberDefaultVid) {
		FiberDefaultVid = fiberDefaultVid;
	}

	public Integer getFiberInUntaggedDrop() {
		return FiberInUntaggedDrop;
	}

	public void setFiberInUntaggedDrop(Integer fiberInUntaggedDrop) {
		FiberInUntaggedDrop = fiberInUntaggedDrop;
	}

	public Integer getIngressVidHitNoMem() {
		return IngressVidHitNoMem;
	}

	public void setIngressVidHitNoMem(Integer ingressVidHitNoMem) {
		IngressVidHitNoMem = ingressVidHitNoMem;
	}

	public Integer getIngressVidMiss() {
		return IngressVidMiss;
	}

	public void setIngressVidMiss(Integer ingressVidMiss) {
		IngressVidMiss = ingressVidMiss;
	}

	public Integer getPriTagCtrl() {
		return PriTagCtrl;
	}

	public void setPriTagCtrl(Integer priTagCtrl) {
		PriTagCtrl = priTagCtrl;
	}

	public Integer getSetFailed() {
		return SetFailed;
	}

	public void setSetFailed(Integer setFailed) {
		SetFailed = setFailed;
	}

	public Integer getTagIn() {
		return TagIn;
	}

	public void setTagIn(Integer tagIn) {
		TagIn = tagIn;
	}

	public Integer getTpDefaultPri() {
		return TpDefaultPri;
	}

	public void setTpDefaultPri(Integer tpDefaultPri) {
		TpDefaultPri = tpDefaultPri;
	}

	public Integer getTpDefaultVid() {
		return TpDefaultVid;
	}

	public void setTpDefaultVid(Integer tpDefaultVid) {
		TpDefaultVid = tpDefaultVid;
	}

	public Integer getTpInUntaggedDrop() {
		return TpInUntaggedDrop;
	}

	public void setTpInUntaggedDrop(Integer tpInUntaggedDrop) {
		TpInUntaggedDrop = tpInUntaggedDrop;
	}

	public Integer getVidTagCtrl() {
		return VidTagCtrl;
	}

	public void setVidTagCtrl(Integer vidTagCtrl) {
		VidTagCtrl = vidTagCtrl;
	}

	public Collection<PMefgVlanEntry> getVlanEntries() {
		return vlanEntries;
	}

	public void setVlanEntries(Collection<PMefgVlanEntry> vlanEntries) {
		this.vlanEntries = vlanEntries;
	}

	/**
	 * This class has no setter for vlanCmd.
	 */
	public PMefgVlanEdit getVlanCmd() {
		return vlanCmd;
	}

}
