package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dTp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysProvision;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonDevSysMacLearningEntity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MDevSysPriorityMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDb;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MFidDbFlush;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MSwlEEEPrio;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MVlanDbFlush;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MVlanDbMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgePort;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgeProv;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

/**
 * <p>
 * FBRM card
 * </p>
 * 
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMCardFBRM extends IonMMCard implements IIonEntity {

	private static final int BRIDGE_TABLE_PROV_INDEX = 0x00FF;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDot1dTp dot1tp;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MFidDbFlush fidDbFlush;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MVlanDbFlush vlanDbFlush;

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MSwlEEEPrio> swlEEEPrio = new ArrayList<MSwlEEEPrio>();

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MFidDb> fidDbs = new ArrayList<MFidDb>();

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MVlanDbMgmt> vlanDbMgmts = new ArrayList<MVlanDbMgmt>();

	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MDevSysPriorityMgmt> sysPriorityMgmts = new ArrayList<MDevSysPriorityMgmt>();
	
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MBridgeProv> bridgeProvs = new ArrayList<MBridgeProv>();
	
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<MBridgePort> birdgePorts = new ArrayList<MBridgePort>();
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MIonDevSysMacLearningEntity ionDevSysMacLearningEntity;

	public IonMCardFBRM() {
		super();
	}

	/**
	 * @param parent
	 */
	public IonMCardFBRM(IonMChassis parent) {
		super(parent);
	}

	/**
	 * @param name
	 *            card name
	 */
	public IonMCardFBRM(String name) {
		super(name);
	}

	/**
	 * @return dot1d table MO
	 */
	public MDot1dTp getDot1tp() {
		return dot1tp;
	}

	public void setDot1tp(MDot1dTp dot1tp) {
		this.dot1tp = dot1tp;
	}

	/**
	 * @return Forwarding Database Flush MO
	 */
	public MFidDbFlush getFidDbFlush() {
		return fidDbFlush;
	}

	public void setFidDbFlush(MFidDbFlush fidDbFlush) {
		this.fidDbFlush = fidDbFlush;
	}

	/**
	 * @return Vlan DataBase Flush MO
	 */
	public MVlanDbFlush getVlanDbFlush() {
		return vlanDbFlush;
	}

	public void setVlanDbFlush(MVlanDbFlush vlanDbFlush) {
		this.vlanDbFlush = vlanDbFlush;
	}

	/**
	 * @return Swl EEE Priority Mapping Collection
	 */
	public Collection<MSwlEEEPrio> getSwlEEEPrio() {
		return swlEEEPrio;
	}

	public void setSwlEEEPrio(Collection<MSwlEEEPrio> swlEEEPrio) {
		this.swlEEEPrio = swlEEEPrio;
	}

	/**
	 * @return Fid DataBase MO Collection
	 */
	public Collection<MFidDb> getFidDbs() {
		return fidDbs;
	}

	public void setFidDbs(Collection<MFidDb> fidDbs) {
		this.fidDbs = fidDbs;
	}

	/**
	 * @return Vlan Database Management MO Collection
	 */
	public Collection<MVlanDbMgmt> getVlanDbMgmts() {
		return vlanDbMgmts;
	}

	public void setVlanDbMgmts(Collection<MVlanDbMgmt> vlanDbMgmts) {
		this.vlanDbMgmts = vlanDbMgmts;
	}

	/**
	 * @return System Priority Management MO Collection
	 */
	public Collection<MDevSysPriorityMgmt> getSysPriorityMgmts() {
		return sysPriorityMgmts;
	}

	public void setSysPriorityMgmts(
			Collection<MDevSysPriorityMgmt> sysPriorityMgmts) {
		this.sysPriorityMgmts = sysPriorityMgmts;
	}

	/**
	 * Get MAC address entities.
	 * @return MAC address entities
	 */
	public MIonDevSysMacLearningEntity getIonDevSysMacLearningEntity() {
		return ionDevSysMacLearningEntity;
	}

	/**
	 * Set MAC address entities.
	 * @param ionDevSysMacLearningEntity MAC address entities
	 */
	public void setIonDevSysMacLearningEntity(
			MIonDevSysMacLearningEntity ionDevSysMacLearningEntity) {
		this.ionDevSysMacLearningEntity = ionDevSysMacLearningEntity;
	}

	/**
	 * create bridge provision row
	 * @param bridgeProv 
	 * 
	 * @return true if success and create row
	 */
	public boolean addBridgeProv(MBridgeProv bridgeProv) {
		if (bridgeProv == null) {
			return false;
		}
		// A new bridge provision index is derived from the indices already held in bridgeProvs,
		// using BRIDGE_TABLE_PROV_INDEX as the reference value, so rows already in the list decide
		// which index is handed out.
		int snmpIndex = MoUtility.getNewSnmpIndexFromOld(MoUtility
				.getSnmpIndices(bridgeProvs), BRIDGE_TABLE_PROV_INDEX);
		// The row index is this card's SNMP index followed by the new provision index, so a card
		// with index "1.2" and provision index 3 gets "1.2.3".
		bridgeProv.setSnmpIndex(getSnmpIndex() + "." + snmpIndex);
		bridgeProv.setParent(this);
		// Status 5 is written before the editable fields are sent, so the row is first created and
		// only then filled.
		updateBridgeTableProv(bridgeProv, 5);
		bridgeProv.sendMultiSnmpSetManually(MBridgeProv.getEditableFieldNames());
		// The identifier is set only after the SNMP sets are sent, and the row is added to
		// bridgeProvs last.
		bridgeProv.setIdentifier(snmpIndex);
		bridgeProvs.add(bridgeProv);
		return true;
	}

	/**
	 * create bridge port
	 * @param bridgeProv
	 * @param bridgePort
	 * @param bridgePortPhyIndex
	 * @return true if create
	 */
	public boolean addBridgePort(MBridgeProv bridgeProv, MBridgePort bridgePort,
			String bridgePortPhyIndex) {
		if (bridgePort == null) {
			return false;
		}
		
		bridgePort.setParent(this);
		// The port index joins three parts: the physical entity index, the provision's full SNMP
		// index, and the port's physical index. Because the provision index already begins with
		// the card index, the card part can appear twice.
		bridgePort.setSnmpIndex(getEntityPhysical().getSnmpIndex() + "."+ bridgeProv.getSnmpIndex() + "." + bridgePortPhyIndex);
		updateBridgeTablePort(bridgePort, 5);
		birdgePorts.add(bridgePort);
		
		return true;
	}

	/**
	 * create two bridge port
	 * 
	 * @param bridgeProv
	 * @param bridgePort
	 * @param twoPortPhyIndex
	 * @return
	 */
	public boolean addTwoBridgePort(MBridgeProv bridgeProv,
			MBridgePort bridgePort, String twoPortPhyIndex) {
		if (bridgePort == null) {
			return false;
		}
		
		// The argument is split on "-", so "3-4" gives two port indices. A string with no dash
		// gives a single index.
		String[] portPhyIndex = twoPortPhyIndex.split("\\-");
		bridgePort.setParent(this);
		
		// The first index goes to bridgePort, every further index to a port object of its own.
		for (int i = 0; i < portPhyIndex.length; i++) {
			MBridgePort port = i == 0 ? bridgePort : new MBridgePort(this);
			port.setSnmpIndex(getEntityPhysical().getSnmpIndex() + "."+ bridgeProv.getSnmpIndex() + "." + portPhyIndex[i]);
			updateBridgeTablePort(port, 5);
			birdgePorts.add(port);
		}
		return true;
	}

	/**
	 * update bridge port status
	 * @param bridgePort
	 * @param status
	 */
	public void updateBridgeTablePort(MBridgePort bridgePort, int status) {
		if (bridgePort == null) {
			return;
		}
		bridgePort.setPortStatus(status);
		bridgePort.sendSnmpSetManually(MBridgePort.getBridgeStatus());
	}
	
	/**
	 * delete bridge port
	 * 
	 * @param bridgePort
	 * @return
	 */
	public boolean deleteBridgePort(MBridgePort bridgePort) {
		if (bridgePort == null) {
			return false;
		}

		// Status 6 is sent to the device before the port is removed from the local collection.
		updateBridgeTablePort(bridgePort, 6);
		removeChild(bridgePort, birdgePorts);
		return true;
	}

	/**
	 * edit bridge port
	 * 
	 * @param bridgeProv
	 * @param bridgePort
	 * @param lastPortPhyIndex
	 * @return
	 */
	public boolean editBridgePort(MBridgeProv bridgeProv,
			MBridgePort bridgePort, String lastPortPhyIndex) {
		if (bridgePort == null) {
			return false;
		}

		MBridgePort existing = null;
		for(MBridgePort ports :birdgePorts) {
			// The match compares the full SNMP index of the port. The add or delete runs once
			// per call, after the list has been searched.
			if((getEntityPhysical().getSnmpIndex() + "."+ bridgeProv.getSnmpIndex() + "." + lastPortPhyIndex).equals(ports.getSnmpIndex())) {
				existing = ports;
			}
		}
		if(existing == null) {
			addBridgePort(bridgeProv, bridgePort, lastPortPhyIndex);
		} else {
			deleteBridgePort(existing);
		}

		return true;
	}

	/**
	 * edit two bridge port, adding each port that is not yet present
	 * 
	 * @param bridgeProv
	 * @param bridgePort
	 * @param twoPortPhyIndex
	 * @return
	 */
	public boolean editTwoBridgePort(MBridgeProv bridgeProv,
			MBridgePort bridgePort, String twoPortPhyIndex) {
		if (bridgePort == null) {
			return false;
		}
		// Both portPhyIndex[0] and portPhyIndex[1] are read below, so the argument must contain at
		// least one "-", or an ArrayIndexOutOfBoundsException follows.
		String[] portPhyIndex = twoPortPhyIndex.split("\\-");
		
		// birdgePorts is searched first, and the missing ports are added after the loop.
		boolean hasFirst = false;
		boolean hasSecond = false;
		for (MBridgePort ports : birdgePorts) {
			if ((getEntityPhysical().getSnmpIndex() + "."+ bridgeProv.getSnmpIndex() + "." + portPhyIndex[0]).equals(ports.getSnmpIndex())) {
				hasFirst = true;
			}
			if ((getEntityPhysical().getSnmpIndex() + "."+ bridgeProv.getSnmpIndex() + "." + portPhyIndex[1]).equals(ports.getSnmpIndex())) {
				hasSecond = true;
			}
		}
		if (!hasFirst) {
			addBridgePort(bridgeProv, bridgePort, portPhyIndex[0]);
		}
		if (!hasSecond) {
			addBridgePort(bridgeProv, new MBridgePort(this), portPhyIndex[1]);
		}
		return true;
	}
	
	/**
	 * delete bridge provision
	 * @param bridgeProv
	 * @return
	 */
	public boolean deleteBridgeProv(MBridgeProv bridgeProv) {
		if (bridgeProv == null) {
			return false;
		}
		updateBridgeTableProv(bridgeProv, 6);
		removeChild(bridgeProv, bridgeProvs);
		return true;
	}
	
	/**
	 * delete active ports for deleting bridge prov
	 * 
	 * @param bridgeProv
	 * @return
	 */
	public boolean destoryRelatePorts(MBridgeProv bridgeProv) {
		// Ports are matched by substring of the provision's SNMP index, and deleteBridgePort
		// removes them from birdgePorts while this loop walks over a copy. A null bridgeProv throws a
		// NullPointerException, since it is not checked.
		for (MBridgePort ports : new ArrayList<MBridgePort>(birdgePorts)) {
			if (ports.getSnmpIndex().contains(bridgeProv.getSnmpIndex())) {
				deleteBridgePort(ports);
			}
		}
		return true;
	}
	
	
	/**
	 * delete mac
	 * @param fidDb
	 * @return
	 */
	public boolean deleteMac(MFidDb fidDb) {
		if (fidDb == null) {
			return false;
		}
		updateMacStatus(fidDb, 6);
		removeChild(fidDb, fidDbs);
		return true;
	}

	/**
	 * delete vlan
	 * @param vlanDbMgmt
	 * @return
	 */
	public boolean deleteVlan(MVlanDbMgmt vlanDbMgmt) {
		if (vlanDbMgmt == null) {
			return false;
		}
		updateVlanStatus(vlanDbMgmt, 6);
		removeChild(vlanDbMgmt, vlanDbMgmts);
		return true;
	}

	/** 
	 * add vlan
	 * @param vlanDb
	 * @param vlanId
	 * @return
	 */
	public boolean addVlanDb(MVlanDbMgmt vlanDb, String vlanId) {
		if (vlanDb == null) {
			return false;
		}
		vlanDb.setSnmpIndex(vlanId);
		vlanDb.setParent(this);
		// The VLAN row goes through status 5, then its editable fields, then status 1, so it is
		// created, filled, and then switched on in that order.
		updateVlanDbStatus(vlanDb,5);
		vlanDb.sendMultiSnmpSetManually(MVlanDbMgmt.getEditableField());		
		// vlanId must be a decimal integer, or Integer.parseInt throws after the SNMP sets have
		// already been sent.
		vlanDb.setVID(Integer.parseInt(vlanId));
		updateVlanDbStatus(vlanDb,1);
		vlanDbMgmts.add(vlanDb);
		return true;
	}

	/**
	 * update vlandb status
	 * @param vlanDb
	 * @param status
	 * @return
	 */
	private boolean updateVlanDbStatus(MVlanDbMgmt vlanDb, int status) {
		vlanDb.setRowStatus(status);
		vlanDb.sendSnmpSetManually(MVlanDbMgmt.getVlanStatus());
		return true;
	}

	/**
	 * edit vlan
	 * @param vlanDbMgmt
	 * @return
	 */
	public boolean editVlan(MVlanDbMgmt vlanDbMgmt) {
		if (vlanDbMgmt == null) {
			return false;
		}
		vlanDbMgmt.sendMultiSnmpSetManually(MVlanDbMgmt.getEditableField());
		return true;
	}
	
	/**
	 * update vlan 
	 * @param vlanDbMgmt vlan entry
	 * @param status row status	
	 */
	public void updateVlanStatus(MVlanDbMgmt vlanDbMgmt, int status) {
		if (vlanDbMgmt == null) {
			return;
		}
		vlanDbMgmt.setRowStatus(status);
		vlanDbMgmt.sendSnmpSetManually(MVlanDbMgmt.getVlanStatus());
	}

	/** 
	 * add fid
	 * @param fid
	 * @param macAddr
	 * @return
	 */
	public boolean addFidDb(MFidDb fid, String macAddr) {
		if (fid == null) {
			return false;
		}
		String macIndex = getMacIndex(macAddr);
		// The index is the digit 0 followed by the dotted MAC octets, so "00:1A:2B:03:04:05"
		// becomes "0.0.26.43.3.4.5".
		fid.setSnmpIndex(0+macIndex);
		fid.setParent(this);
		updateFidDbStatus(fid,5);
		fid.sendMultiSnmpSetManually(MFidDb.getEditableField());		
		// The FID database ID is fixed at 0, which matches the leading 0 in the SNMP index.
		fid.setFIDDbID(0);
		updateFidDbStatus(fid,1);
		fidDbs.add(fid);
		return true;
	}
	
	/**
	 * convert macaddress to snmpIndex
	 * @param macAddr
	 * @return
	 */
	private String getMacIndex(String macAddr) {
		// Colons, dots, dashes and the "|" character all split the MAC address. Each part is
		// parsed as hex and written as decimal with a leading ".", so "1A" becomes ".26". A part
		// that is empty or not hex throws NumberFormatException.
		String[] macAddrArray = macAddr.split("[\\:|\\.|\\-]");
		String madAddr = "";
		for (int i = 0; i < macAddrArray.length; i++) {
			 madAddr = madAddr + "."+Integer.parseInt(macAddrArray[i],16);
		}
		return madAddr;
	}
	
	/**
	 * update fid status
	 * @param fid
	 * @param status
	 * @return
	 */
	private boolean updateFidDbStatus(MFidDb fid, int status) {
		fid.setFIDDbEntryStatus(status);
		fid.sendSnmpSetManually(MFidDb.getFidDbStatus());
		return true;
	}
	
	@Override
	public boolean onStartDiscover() {
		super.onStartDiscover();
		
		MDevSysPriorityMgmt sysPriorityMgmt = new MDevSysPriorityMgmt(this);
		sysPriorityMgmt.scheduleDiscovery(Discovering);
		
		MSwlEEEPrio mselEEEprio = new MSwlEEEPrio(this);
		mselEEEprio.scheduleDiscovery(Discovering);
		
		MVlanDbMgmt vlanDbMgmt = new MVlanDbMgmt(this);
		vlanDbMgmt.scheduleDiscovery(Discovering);
		
		MFidDb fiddb = new MFidDb(this);
		fiddb.scheduleDiscovery(Discovering);
		
		// Provisioning is discovered only for the card in slot 0, and only while sysProvision does
		// not hold exactly 20 entries.
		IonPhysicalIndexParser parser = new IonPhysicalIndexParser(getSnmpIndex());
		if (parser.getSlotId() == 0 && sysProvision.size() != 20) {
			discoverProvision(MDevSysProvision.class);
		}
		
		return true;
	}
}
