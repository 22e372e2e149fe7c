/*
 * Manages port security for a switch: it persists four child tables (port names, static MACs, MAC
 * filters and all MACs) and a clear-table flag under an MSwitchSecurityMgt. Discovery starts in
 * onStartDiscover, which schedules one discovery per child class. Adding and deleting static MAC
 * and MAC filtering entries follow one order: set the status, send it to the device, then change
 * the local collection. clearMacTable sends the clear request and then removes rows of type 1 from
 * allMACs.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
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
public class MPortSecurityMgt extends MObject implements ISM8002TG {
	private static final Log log = LogFactory.getLog(MPortSecurityMgt.class);
	/**
	 * Limit passed to MoUtility.getNewSnmpIndexFromOld when picking the index for a new static MAC
	 * entry; MAC_FILTER_MAX_INDEX does the same job for new filtering entries.
	 */
	private static final int STATIC_MAC_MAX_INDEX = 100;
	private static final int MAC_FILTER_MAX_INDEX = 100;
	
	@OneToOne
	@JoinColumn
	private MSwitchSecurityMgt parent;

	/**
	 * Port security clear MAC Table. Set to 1 to clear the table.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.2.4", oidType = 1, desc = "portSecurityClearMACTable", setType = 2)
	private Integer portSecurityClearMACTable;
	
	/**
	 * Each child collection is mapped by the child's parent field, cascades every operation and
	 * loads lazily. Each one starts as an empty list, so the add methods also work on an object
	 * that has not been loaded or saved yet.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MPortSecurityPortName> portNames = new ArrayList<MPortSecurityPortName>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MPortSecurityStaticMAC> staticMACs = new ArrayList<MPortSecurityStaticMAC>();
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MPortSecurityMACFiltering> macFilterings = new ArrayList<MPortSecurityMACFiltering>();
	
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MPortSecurityAllMAC> allMACs = new ArrayList<MPortSecurityAllMAC>();

	public MPortSecurityMgt() {
		super();
	}

	public MPortSecurityMgt(MSwitchSecurityMgt parent) {
		super();
		this.parent = parent;
	}
	
	/**
	 * After the base discovery starts, a new child of each of the four kinds is built with this
	 * object as parent and scheduled for discovery with the Discovering value. The method returns
	 * true whatever those calls do.
	 */
	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");
		super.onStartDiscover();
		new MPortSecurityPortName(this).scheduleDiscovery(Discovering);
		new MPortSecurityStaticMAC(this).scheduleDiscovery(Discovering);
		new MPortSecurityMACFiltering(this).scheduleDiscovery(Discovering);
		new MPortSecurityAllMAC(this).scheduleDiscovery(Discovering);
		log.debug("Exit discover");
		return true;
	}
	
	/**
	 * Round 0 returns true, and every later round returns false.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		switch (round) {
		case 0:
			break;
		default:
			return false;
		}
		return true;
	}
	
	/**
	 * add static mac to MO collection and set status to valid. The new entry is sent to the device before it is added.
	 */
	public boolean addStaticMac(MPortSecurityStaticMAC staticMac) {
		int snmpIndex;
		
		if (staticMac == null) {
			return false;
		}
		
		// The new index is chosen from the indices already in staticMACs, with
		// STATIC_MAC_MAX_INDEX as the limit, and is stored as text because setSnmpIndex takes a
		// String.
		snmpIndex = MoUtility.getNewSnmpIndexFromOld(
				MoUtility.getSnmpIndices(staticMACs), STATIC_MAC_MAX_INDEX);
		staticMac.setSnmpIndex(String.valueOf(snmpIndex));
		staticMac.setParent(this);
		
		// The entry is marked valid (1) and sent to the device before it joins staticMACs, so if
		// sendSnmpSetManually throws, the local collection stays unchanged.
		staticMac.setPortSecurityStaticMACStatus(1);
		staticMac.sendSnmpSetManually();
		
		staticMACs.add(staticMac);
		return true;
	}
	
	/**
	 * delete static mac from MO collection
	 */
	public boolean deleteStaticMac(MPortSecurityStaticMAC staticMac) {
		if (staticMac == null) {
			return false;
		}
		
		// Status 4 (invalid) is sent while the entry still has its parent and index; only after
		// that is the entry removed locally through removeChild.
		updateStaticMacStatus(staticMac, 4);
		
		removeChild(staticMac, staticMACs);
		return true;
	}
	
	/**
	 * update static mac status only
	 */
	public void updateStaticMacStatus(MPortSecurityStaticMAC staticMac, int status) {
		if (staticMac == null) {
			return;
		}
		
		staticMac.setPortSecurityStaticMACStatus(status);
		// Passes the name from getStatusFieldName, where addStaticMac uses the form of
		// sendSnmpSetManually that takes no argument.
		staticMac.sendSnmpSetManually(MPortSecurityStaticMAC.getStatusFieldName());
	}

	public boolean addMacFiltering(MPortSecurityMACFiltering macFilter) {
		int snmpIndex;
		
		if (macFilter == null) {
			return false;
		}
		
		// Follows the same steps as addStaticMac, but takes the index from macFilterings with
		// MAC_FILTER_MAX_INDEX as the limit.
		snmpIndex = MoUtility.getNewSnmpIndexFromOld(
				MoUtility.getSnmpIndices(macFilterings), MAC_FILTER_MAX_INDEX);
		macFilter.setSnmpIndex(String.valueOf(snmpIndex));
		macFilter.setParent(this);
		
		macFilter.setPortSecurityMACFilteringStatus(1);
		macFilter.sendSnmpSetManually();
		
		macFilterings.add(macFilter);
		return true;
	}
	
	/**
	 * delete MAC filtering from MO collection
	 */
	public boolean deleteMacFiltering(MPortSecurityMACFiltering macFilter) {
		if (macFilter == null) {
			return false;
		}
		
		// As in deleteStaticMac, the invalid status is sent before the entry leaves macFilterings.
		updateMacFilteringStatus(macFilter, 4);
		
		removeChild(macFilter, macFilterings);
		return true;
	}
	
	public void updateMacFilteringStatus(MPortSecurityMACFiltering macFilter, int status) {
		if (macFilter == null) {
			return;
		}
		
		macFilter.setPortSecurityMACFilteringStatus(status);
		macFilter.sendSnmpSetManually(MPortSecurityMACFiltering.getStatusFieldName());
	}

	/**
	 * port security clear MAC Table
	 */
	public void clearMacTable() {
		// Only this one field is named in the set. Afterwards, only the local rows whose type is 1
		// are removed, and rows of any other type stay in allMACs.
		portSecurityClearMACTable = 1;
		sendSnmpSetManually("portSecurityClearMACTable");
		
		// The loop runs over a copy because removeChild is given allMACs itself, so removing rows
		// cannot disturb the iteration.
		for (MPortSecurityAllMAC allMac : new ArrayList<MPortSecurityAllMAC>(allMACs)) {
			if (allMac.getPortSecurityAllMACType() == 1) {
				removeChild(allMac, allMACs);
			}
		}
	}
	
	@Override
	public MSwitchSecurityMgt getParent() {
		return parent;
	}

	public void setParent(MSwitchSecurityMgt parent) {
		this.parent = parent;
	}

	public Collection<MPortSecurityPortName> getPortNames() {
		return portNames;
	}

	public void setPortNames(Collection<MPortSecurityPortName> portNames) {
		this.portNames = portNames;
	}

	public Collection<MPortSecurityStaticMAC> getStaticMACs() {
		return staticMACs;
	}

	public void setStaticMACs(Collection<MPortSecurityStaticMAC> staticMACs) {
		this.staticMACs = staticMACs;
	}

	public Collection<MPortSecurityMACFiltering> getMacFilterings() {
		return macFilterings;
	}

	public void setMacFilterings(Collection<MPortSecurityMACFiltering> macFilterings) {
		this.macFilterings = macFilterings;
	}

	public Collection<MPortSecurityAllMAC> getAllMACs() {
		return allMACs;
	}

	public void setAllMACs(Collection<MPortSecurityAllMAC> allMACs) {
		this.allMACs = allMACs;
	}

	public Integer getPortSecurityClearMACTable() {
		return portSecurityClearMACTable;
	}

	public void setPortSecurityClearMACTable(Integer portSecurityClearMACTable) {
		this.portSecurityClearMACTable = portSecurityClearMACTable;
	}
	
	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_MACAddressTable");
	}
}
