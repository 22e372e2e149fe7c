package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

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

/**
 * VLAN view of the same cmefg100Table row. It owns the priority and edit children, and one
 * PMefgVlanEntry for each VLAN the device reports in Entries.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgVlan extends MObject {
	private static final Log log = LogFactory.getLog(PMefgVlan.class);
	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

	/**
	 * mappedBy means the child holds the foreign key; cascade ALL persists and removes the child
	 * together with this row.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgVlanPriority pmVlanPriority;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgVlanEdit vlanCmd;

	/**
	 * setType 2 marks this column as writable; loadCache and releaseCache send values 1 and 3
	 * through it.
	 */
	@SNMP(oid = "189", desc = "cmefg100VlanCacheCmd", setType = 2)
	private Integer CacheCmd;
	@SNMP(oid = "190", desc = "cmefg100VlanCacheState")
	private Integer CacheState;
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
	 * The parent of each entry owns the key, so entries must point back here via their parent
	 * field, as the constructor in onPreSnmpGetFinished does.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PMefgVlanEntry> vlanEntries = new ArrayList<PMefgVlanEntry>();

	public PMefgVlan(MCmefg100 devCmefg100) {
		super();
		this.parent = devCmefg100;
	}
	
	public PMefgVlan() {
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MObject#onPreSnmpGetFinished(com.soldarex.focalpoint.snmp.SnmpTask, int)
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only the first round builds children; later rounds return false and skip this work.
		if (round != 0)
			return false;

		//创建相应vlanEntries数组，并设置相应的snmpIndex号
		if (Entries != null) {
			// Children are rebuilt only when the count differs, so an edit that keeps the count
			// equal leaves stale entry objects in place until their own discovery runs.
			if (vlanEntries == null || vlanEntries.size() != Entries.intValue()) {
				//仅比较vlanEntries的size与设备报告的vlan个数；如果相等则不重新新建
				ArrayList<SnmpTransportable> pis = newChildArray(PMefgVlanEntry.class);
				// Strips the first index component and keeps the rest, e.g. snmpIndex "1.5.2"
				// gives "5.2", so entry i becomes "1.5.2" when i is 0 and "2.5.2" when i is 1.
				String idForEntry = snmpIndex.substring(snmpIndex.indexOf('.')+1);
				// Entry numbers are 1-based to match the device table; if Entries is 0 no children
				// are created.
				for (int i = 0; i < Entries.intValue(); i++) {
					PMefgVlanEntry ent = new PMefgVlanEntry(this);
					ent.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
					pis.add(ent);
				}
			}
		}
		return true;
	}
	
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		//需要针对vlan个数，额外specific请求每个entry。
		if(getDiscoveryStatus() == Discovering){
			for(PMefgVlanEntry vEntry : vlanEntries)
				vEntry.scheduleDiscovery();
		}
		return true;
	}

	/**
	 * Copies one entry's fields into the edit command object and pushes them at once; the command
	 * code must already be set by the caller.
	 */
	private boolean changeVlanEntry(PMefgVlanEntry ve) {
		if (ve == null)
			return false;

		// vlanCmd must have been discovered or attached before this call, otherwise these calls
		// throw on a null reference.
		vlanCmd.setEditFwdFiber(ve.getFwdFiberTbl());
		vlanCmd.setEditFwdTp(ve.getFwdTpTbl());
		vlanCmd.setEditUntagFiber(ve.getUntagFiberTbl());
		vlanCmd.setEditUntagTp(ve.getUntagTpTbl());
		vlanCmd.setEditVid(ve.getVidTbl());

		//手动发送SNMP set，直接更新到设备
		vlanCmd.sendSnmpSetManually();

		return true;
	}

	/**
	 * 手动修改某vlan,包括新建vlan 
	 * 
	 */
	public boolean addModifyVlanEntryByGUI(PMefgVlanEntry ve) {
		// The command code is set before the fields are copied, so the single manual SET carries
		// both together.
		vlanCmd.setEditCmd(PMefgVlanEdit.CmdWrite);
		return changeVlanEntry(ve);
	}

	/**
	* 在GUI中单个删除vlan 
	* 
	*/
	public boolean removeVlanEntryByGUI(PMefgVlanEntry ve) {
		vlanCmd.setEditCmd(PMefgVlanEdit.CmdDelete);
		return changeVlanEntry(ve);
	}

	/**
	 * 从设备加载
	 */
	public void loadCache() {
		// Writes cache command 1 straight to the device rather than waiting for the next scheduled
		// SET.
		setCacheCmd(1);
		sendSnmpSetManually();
	}

	/**
	 * 释放设备缓存
	 */
	public void releaseCache() {
		setCacheCmd(3);
		sendSnmpSetManually();
	}

	@SuppressWarnings("unchecked")
	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	/**
	 * @return the pmVlanPriority
	 */
	public PMefgVlanPriority getPmVlanPriority() {
		return pmVlanPriority;
	}

	/**
	 * @param pmVlanPriority the pmVlanPriority to set
	 */
	public void setPmVlanPriority(PMefgVlanPriority pmVlanPriority) {
		this.pmVlanPriority = pmVlanPriority;
	}

	/**
	 * @return the cacheCmd
	 */
	public Integer getCacheCmd() {
		return CacheCmd;
	}

	/**
	 * @param cacheCmd the cacheCmd to set
	 */
	public void setCacheCmd(Integer cacheCmd) {
		CacheCmd = cacheCmd;
	}

	/**
	 * @return the cacheState
	 */
	public Integer getCacheState() {
		return CacheState;
	}

	/**
	 * @param cacheState the cacheState to set
	 */
	public void setCacheState(Integer cacheState) {
		CacheState = cacheState;
	}

	/**
	 * @return the entries
	 */
	public Integer getEntries() {
		return Entries;
	}

	/**
	 * @param entries the entries to set
	 */
	public void setEntries(Integer entries) {
		Entries = entries;
	}

	/**
	 * @return the fiberDefaultPri
	 */
	public Integer getFiberDefaultPri() {
		return FiberDefaultPri;
	}

	/**
	 * @param fiberDefaultPri the fiberDefaultPri to set
	 */
	public void setFiberDefaultPri(Integer fiberDefaultPri) {
		FiberDefaultPri = fiberDefaultPri;
	}

	/**
	 * @return the fiberDefaultVid
	 */
	public Integer getFiberDefaultVid() {
		return FiberDefaultVid;
	}

	/**
	 * @param fiberDefaultVid the fiberDefaultVid to set
	 */
	public void setFiberDefaultVid(Integer fiberDefaultVid) {
		FiberDefaultVid = fiberDefaultVid;
	}

	/**
	 * @return the fiberInUntaggedDrop
	 */
	public Integer getFiberInUntaggedDrop() {
		return FiberInUntaggedDrop;
	}

	/**
	 * @param fiberInUntaggedDrop the fiberInUntaggedDrop to set
	 */
	public void setFiberInUntaggedDrop(Integer fiberInUntaggedDrop) {
		FiberInUntaggedDrop = fiberInUntaggedDrop;
	}

	/**
	 * @return the ingressVidHitNoMem
	 */
	public Integer getIngressVidHitNoMem() {
		return IngressVidHitNoMem;
	}

	/**
	 * @param ingressVidHitNoMem the ingressVidHitNoMem to set
	 */
	public void setIngressVidHitNoMem(Integer ingressVidHitNoMem) {
		IngressVidHitNoMem = ingressVidHitNoMem;
	}

	/**
	 * @return the ingressVidMiss
	 */
	public Integer getIngressVidMiss() {
		return IngressVidMiss;
	}

	/**
	 * @param ingressVidMiss the ingressVidMiss to set
	 */
	public void setIngressVidMiss(Integer ingressVidMiss) {
		IngressVidMiss = ingressVidMiss;
	}

	/**
	 * @return the priTagCtrl
	 */
	public Integer getPriTagCtrl() {
		return PriTagCtrl;
	}

	/**
	 * @param priTagCtrl the priTagCtrl to set
	 */
	public void setPriTagCtrl(Integer priTagCtrl) {
		PriTagCtrl = priTagCtrl;
	}

	/**
	 * @return the setFailed
	 */
	public Integer getSetFailed() {
		return SetFailed;
	}

	/**
	 * @param setFailed the setFailed to set
	 */
	public void setSetFailed(Integer setFailed) {
		SetFailed = setFailed;
	}

	/**
	 * @return the tagIn
	 */
	public Integer getTagIn() {
		return TagIn;
	}

	/**
	 * @param tagIn the tagIn to set
	 */
	public void setTagIn(Integer tagIn) {
		TagIn = tagIn;
	}

	/**
	 * @return the tpDefaultPri
	 */
	public Integer getTpDefaultPri() {
		return TpDefaultPri;
	}

	/**
	 * @param tpDefaultPri the tpDefaultPri to set
	 */
	public void setTpDefaultPri(Integer tpDefaultPri) {
		TpDefaultPri = tpDefaultPri;
	}

	/**
	 * @return the tpDefaultVid
	 */
	public Integer getTpDefaultVid() {
		return TpDefaultVid;
	}

	/**
	 * @param tpDefaultVid the tpDefaultVid to set
	 */
	public void setTpDefaultVid(Integer tpDefaultVid) {
		TpDefaultVid = tpDefaultVid;
	}

	/**
	 * @return the tpInUntaggedDrop
	 */
	public Integer getTpInUntaggedDrop() {
		return TpInUntaggedDrop;
	}

	/**
	 * @param tpInUntaggedDrop the tpInUntaggedDrop to set
	 */
	public void setTpInUntaggedDrop(Integer tpInUntaggedDrop) {
		TpInUntaggedDrop = tpInUntaggedDrop;
	}

	/**
	 * @return the vidTagCtrl
	 */
	public Integer getVidTagCtrl() {
		return VidTagCtrl;
	}

	/**
	 * @param vidTagCtrl the vidTagCtrl to set
	 */
	public void setVidTagCtrl(Integer vidTagCtrl) {
		VidTagCtrl = vidTagCtrl;
	}

	/**
	 * @return the vlanEntries
	 */
	public Collection<PMefgVlanEntry> getVlanEntries() {
		return vlanEntries;
	}

	/**
	 * @param vlanEntries the vlanEntries to set
	 */
	public void setVlanEntries(Collection<PMefgVlanEntry> vlanEntries) {
		this.vlanEntries = vlanEntries;
	}

	/**
	 * @return the vlanCmd
	 */
	public PMefgVlanEdit getVlanCmd() {
		return vlanCmd;
	}

}
