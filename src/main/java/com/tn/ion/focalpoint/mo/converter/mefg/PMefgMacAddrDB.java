/*
 * Models a card's MAC address table. It reads the entry count and cache state over SNMP, builds
 * one PMefgMacAddrEntry child per reported row, and starts discovery of those children once the
 * get finishes. Table edits go through the single PMefgMacEdit child, which is filled from an
 * entry and sent at once. Cache load and release are sent as CacheCmd writes on this object.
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
public class PMefgMacAddrDB extends MObject {
	private static final Log log = LogFactory.getLog(PMefgMacAddrDB.class);

	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

	public PMefgMacAddrDB(MCmefg100 devCmefg100) {
		this.parent = devCmefg100;
	}

	public PMefgMacAddrDB() {
	}

	/**
	 * Rows of the table, owned through each entry's parent field; cascade ALL carries saves and
	 * deletes on to them.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PMefgMacAddrEntry> macEntries = new ArrayList<PMefgMacAddrEntry>();

	/**
	 * Edit command child; the add, modify and remove methods call into it, so it must be non-null
	 * before they run.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PMefgMacEdit macCmd;

	@SNMP(oid = "55", desc = "cmefg100LadCacheCmd", setType = 2)
	private Integer CacheCmd;

	@SNMP(oid = "56", desc = "cmefg100LadCacheState")
	private Integer CacheState;

	@SNMP(oid = "61", desc = "cmefg100LadEntries")
	private Integer Entries;

	/**
	 * Does its work only in round 0 and returns false for later rounds. When Entries is set and
	 * differs from the number of children, it builds that many entries. Each index counts from 1
	 * and is followed by the part of snmpIndex after its first dot; for example, snmpIndex 1.5
	 * with Entries 3 gives 1.5, 2.5 and 3.5. If snmpIndex has no dot, indexOf gives -1 and the
	 * whole index is kept.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round != 0)
			return false;

		// create one entry child per reported table row when the count changed
		String idForEntry = snmpIndex.substring(snmpIndex.indexOf('.') + 1);
		if (this.Entries != null) {
			if (macEntries == null || macEntries.size() != this.Entries.intValue()) {
				ArrayList<SnmpTransportable> pis = newChildArray(PMefgMacAddrEntry.class);

				for (int i = 0; i < this.Entries.intValue(); i++) {
					PMefgMacAddrEntry ent = new PMefgMacAddrEntry(this);
					ent.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
					pis.add(ent);
				}
			}
		}
		return true;
	}

	/**
	 * While this object is still Discovering, each current entry is scheduled for its own
	 * discovery.
	 */
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		if (this.getDiscoveryStatus() == Discovering) {
			for (PMefgMacAddrEntry vEntry : macEntries) {
				vEntry.scheduleDiscovery();
			}
		}

		return true;
	}

	public MCmefg100 getParent() {
		return parent;
	}

	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	public Collection<PMefgMacAddrEntry> getMacEntries() {
		return macEntries;
	}

	public void setMacEntries(Collection<PMefgMacAddrEntry> macEntries) {
		this.macEntries = macEntries;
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

	public PMefgMacEdit getMacCmd() {
		return macCmd;
	}

	/**
	 * Copies MAC, port and Vid from the entry into the edit child and sends it; the caller must
	 * set the command value first. A null entry returns false and sends nothing.
	 */
	private boolean changeMacEntry(PMefgMacAddrEntry ve) {
		if (ve == null)
			return false;

		macCmd.setEditMac(ve.getMacTbl());
		macCmd.setEditPort(ve.getPortTbl());
		macCmd.setEditVid(ve.getVidTbl());

		macCmd.sendSnmpSetManually();

		return true;
	}

	public boolean addOrModifyMacEntryByGUI(PMefgMacAddrEntry ve) {
		macCmd.setEditCmd(PMefgMacEdit.CmdWrite);
		return changeMacEntry(ve);
	}

	public boolean removeMacEntryByGUI(PMefgMacAddrEntry ve) {
		macCmd.setEditCmd(PMefgMacEdit.CmdDelete);
		return changeMacEntry(ve);
	}

	/**
	 * Writes CacheCmd 1 and sends this object's set at once; releaseCache does the same with 3.
	 */
	public void loadCache() {
		setCacheCmd(1);
		sendSnmpSetManually();
	}

	public void releaseCache() {
		setCacheCmd(3);
		sendSnmpSetManually();
	}

}
