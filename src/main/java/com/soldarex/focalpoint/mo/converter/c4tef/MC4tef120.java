/*
 * Maps one converter card to a persisted JPA entity and to a row of an SNMP table, with each @SNMP
 * field holding one column of that row. The card owns two lazily loaded child collections, ports
 * and VLAN-id rows, each linked back through its `parent` field. During an SNMP get,
 * onPreSnmpGetFinished on round 0 builds child rows indexed as "<n>.<idForEntry>". The port count
 * is PortCount plus the detected remote's count, and there are 16 VLAN rows. onPostSnmpGetFinished
 * then schedules discovery of each child while the card is discovering. Because of that indexing,
 * idForEntry must be set before the first get. The model strings come from port 0's connector type
 * and the local or remote revision.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * TNProductID tags this card type, and the class-level SNMP oid names the table; each field-level
 * oid below is a column number within that table.
 */
@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.36", description = "c4tef120Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class MC4tef120 extends MCard {

	/**
	 * The id goes to MCard only; this class's own idForEntry field is filled only by setIdForEntry
	 * or setSnmpIndex.
	 */
	public MC4tef120(String idForEntry) {
		super(idForEntry);
	}

	/**
	 * No-argument constructor that JPA needs in order to instantiate the entity when loading it.
	 */
	public MC4tef120() {
	}

	/**
	 * mappedBy "parent" puts the foreign key on the port side, and CascadeType.ALL persists and
	 * removes ports along with the card. The empty-list default lets getPort and
	 * onPostSnmpGetFinished iterate on a card that has never been loaded.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PC4tef120Port> c4tef120Ports = new ArrayList<PC4tef120Port>();

	/**
	 * Mapped the same way as the ports; onPreSnmpGetFinished keeps exactly 16 rows here.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PC4tef120VlanIdTbl> c4tef120VlanIds = new ArrayList<PC4tef120VlanIdTbl>();

	/**
	 * The raw instance id without the "1." prefix that setSnmpIndex adds, used as the suffix of
	 * every child row's SNMP index.
	 */
	private String idForEntry;

	public String getIdForEntry() {
		return idForEntry;
	}

	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}

	/**
	 * Fields are not declared in oid order (50 is followed by 78, then 56), so the oid value, not
	 * the declaration position, fixes each column.
	 */
	@SNMP(oid = "1", desc = "c4tef120SubDeviceIndex")
	private Integer SubDeviceIndex;

	@SNMP(oid = "2", desc = "c4tef120BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "3", desc = "c4tef120SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "4", desc = "c4tef120Groups")
	private String Groups;

	@SNMP(oid = "5", desc = "c4tef120MRevision")
	private Integer MRevision;

	@SNMP(oid = "6", desc = "c4tef120CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "7", desc = "c4tef120LocFirmwareRevision")
	private Integer LocFirmwareRevision;

	@SNMP(oid = "8", desc = "c4tef120RmtFirmwareRevision")
	private Integer RmtFirmwareRevision;

	@SNMP(oid = "9", desc = "c4tef120LocSerialNumber")
	private Integer LocSerialNumber;

	@SNMP(oid = "10", desc = "c4tef120RmtSerialNumber")
	private Integer RmtSerialNumber;

	@SNMP(oid = "11", desc = "c4tef120LocConfigMode")
	private Integer LocConfigMode;

	@SNMP(oid = "12", desc = "c4tef120RmtConfigMode")
	private Integer RmtConfigMode;

	@SNMP(oid = "13", desc = "c4tef120RmtMRevision")
	private Integer RmtMRevision;

	@SNMP(oid = "14", desc = "c4tef120PortCount")
	private Integer PortCount;

	@SNMP(oid = "50", desc = "c4tef120AisCfg")
	private Integer AisCfg;

	@SNMP(oid = "78", desc = "c4tef120RmtAisCfg")
	private Integer RmtAisCfg;

	@SNMP(oid = "56", desc = "c4tef120VlanEnable")
	private Integer VlanEnable;

	@SNMP(oid = "64", desc = "c4tef120LocFPGARevision")
	private String LocFPGARevision;

	@SNMP(oid = "65", desc = "c4tef120RmtFPGARevision")
	private String RmtFPGARevision;

	@SNMP(oid = "66", desc = "c4tef120BoardConfig")
	private Integer BoardConfig;

	@SNMP(oid = "73", desc = "c4tef120CacheClean")
	private Integer CacheClean;

	@SNMP(oid = "80", desc = "c4tef120T1E1Mode")
	private Integer T1E1Mode;

	@SNMP(oid = "83", desc = "c4tef120InBandLoopbackTO")
	private Integer InBandLoopbackTO;

	@SNMP(oid = "84", desc = "c4tef120FiberPortInUse")
	private Integer FiberPortInUse;

	/**
	 * Although the field is named ForceUpgrade, it holds the ForceUpgradeRemote column and is
	 * reached through getForceUpgrade/setForceUpgrade.
	 */
	@SNMP(oid = "85", desc = "c4tef120ForceUpgradeRemote")
	private Integer ForceUpgrade;

	@SNMP(oid = "86", desc = "c4tef120UpgradeRemotePicStatus")
	private Integer UpgradeRemotePicStatus;

	@SNMP(oid = "87", desc = "c4tef120UpgradeRemoteFpgaStatus")
	private Integer UpgradeRemoteFpgaStatus;

	@SNMP(oid = "88", desc = "c4tef120AutoPICUpgrade")
	private Integer AutoPICUpgrade;

	@SNMP(oid = "89", desc = "c4tef120AutoFPGAUpgrade")
	private Integer AutoFPGAUpgrade;

	@SNMP(oid = "90", desc = "c4tef120RemoteDetected")
	private Integer RemoteDetected;

	@SNMP(oid = "36", desc = "c4tef120LocAllChanFibLoopBack")
	private Integer LocAllChanFibLoopBack;

	@SNMP(oid = "74", desc = "c4tef120RevertRedundancy")
	private Integer RevertRedundancy;

	@SNMP(oid = "91", desc = "c4tef120RmtAllChanFibLoopBack")
	private Integer RmtAllChanFibLoopBack;

	/**
	 * Although the field is named AnegTbl, it holds the EthTpAneg column, and its accessors keep
	 * the AnegTbl name.
	 */
	@SNMP(oid = "39", desc = "c4tef120EthTpAneg")
	private Integer AnegTbl;

	@SNMP(oid = "40", desc = "c4tef120EthTpDuplex")
	private Integer EthTpDuplex;

	@SNMP(oid = "41", desc = "c4tef120EthTpSpeed")
	private Integer EthTpSpeed;

	@SNMP(oid = "92", desc = "c4tef120RmtEthTpAneg")
	private Integer RmtEthTpAneg;

	@SNMP(oid = "93", desc = "c4tef120RmtEthTpDuplex")
	private Integer RmtEthTpDuplex;

	@SNMP(oid = "94", desc = "c4tef120RmtEthTpSpeed")
	private Integer RmtEthTpSpeed;

	@SNMP(oid = "79", desc = "c4tef120RmtBoardConfig")
	private Integer RmtBoardConfig;

	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}

	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public Integer getLocFirmwareRevision() {
		return LocFirmwareRevision;
	}

	public void setLocFirmwareRevision(Integer locFirmwareRevision) {
		LocFirmwareRevision = locFirmwareRevision;
	}

	public Integer getRmtFirmwareRevision() {
		return RmtFirmwareRevision;
	}

	public void setRmtFirmwareRevision(Integer rmtFirmwareRevision) {
		RmtFirmwareRevision = rmtFirmwareRevision;
	}

	public Integer getLocSerialNumber() {
		return LocSerialNumber;
	}

	public void setLocSerialNumber(Integer locSerialNumber) {
		LocSerialNumber = locSerialNumber;
	}

	public Integer getRmtSerialNumber() {
		return RmtSerialNumber;
	}

	public void setRmtSerialNumber(Integer rmtSerialNumber) {
		RmtSerialNumber = rmtSerialNumber;
	}

	public Integer getLocConfigMode() {
		return LocConfigMode;
	}

	public void setLocConfigMode(Integer locConfigMode) {
		LocConfigMode = locConfigMode;
	}

	public Integer getRmtConfigMode() {
		return RmtConfigMode;
	}

	public void setRmtConfigMode(Integer rmtConfigMode) {
		RmtConfigMode = rmtConfigMode;
	}

	public Integer getRmtMRevision() {
		return RmtMRevision;
	}

	public void setRmtMRevision(Integer rmtMRevision) {
		RmtMRevision = rmtMRevision;
	}

	@Override
	public Integer getPortCount() {
		return PortCount;
	}

	public void setPortCount(Integer portCount) {
		PortCount = portCount;
	}

	public Integer getAisCfg() {
		return AisCfg;
	}

	public void setAisCfg(Integer aisCfg) {
		AisCfg = aisCfg;
	}

	public Integer getVlanEnable() {
		return VlanEnable;
	}

	public void setVlanEnable(Integer vlanEnable) {
		VlanEnable = vlanEnable;
	}

	public String getLocFPGARevision() {
		return LocFPGARevision;
	}

	public void setLocFPGARevision(String locFPGARevision) {
		LocFPGARevision = locFPGARevision;
	}

	public String getRmtFPGARevision() {
		return RmtFPGARevision;
	}

	public void setRmtFPGARevision(String rmtFPGARevision) {
		RmtFPGARevision = rmtFPGARevision;
	}

	public Integer getBoardConfig() {
		return BoardConfig;
	}

	public void setBoardConfig(Integer boardConfig) {
		BoardConfig = boardConfig;
	}

	public Integer getCacheClean() {
		return CacheClean;
	}

	public void setCacheClean(Integer cacheClean) {
		CacheClean = cacheClean;
	}

	public Integer getRmtAisCfg() {
		return RmtAisCfg;
	}

	public void setRmtAisCfg(Integer rmtAisCfg) {
		RmtAisCfg = rmtAisCfg;
	}

	public Integer getT1E1Mode() {
		return T1E1Mode;
	}

	public void setT1E1Mode(Integer t1E1Mode) {
		T1E1Mode = t1E1Mode;
	}

	public Integer getInBandLoopbackTO() {
		return InBandLoopbackTO;
	}

	public void setInBandLoopbackTO(Integer inBandLoopbackTO) {
		InBandLoopbackTO = inBandLoopbackTO;
	}

	public Integer getFiberPortInUse() {
		return FiberPortInUse;
	}

	public void setFiberPortInUse(Integer fiberPortInUse) {
		FiberPortInUse = fiberPortInUse;
	}

	public Integer getForceUpgrade() {
		return ForceUpgrade;
	}

	public void setForceUpgrade(Integer forceUpgrade) {
		ForceUpgrade = forceUpgrade;
	}

	public Integer getUpgradeRemotePicStatus() {
		return UpgradeRemotePicStatus;
	}

	public void setUpgradeRemotePicStatus(Integer upgradeRemoteStatus) {
		UpgradeRemotePicStatus = upgradeRemoteStatus;
	}

	public Integer getUpgradeRemoteFpgaStatus() {
		return UpgradeRemoteFpgaStatus;
	}

	public void setUpgradeRemoteFpgaStatus(Integer upgradeRemoteStatus) {
		UpgradeRemoteFpgaStatus = upgradeRemoteStatus;
	}

	public Integer getAutoPICUpgrade() {
		return AutoPICUpgrade;
	}

	public void setAutoPICUpgrade(Integer autoPICUpgrade) {
		AutoPICUpgrade = autoPICUpgrade;
	}

	public Integer getAutoFPGAUpgrade() {
		return AutoFPGAUpgrade;
	}

	public void setAutoFPGAUpgrade(Integer autoFPGAUpgrade) {
		AutoFPGAUpgrade = autoFPGAUpgrade;
	}

	public Integer getLocAllChanFibLoopBack() {
		return LocAllChanFibLoopBack;
	}

	public void setLocAllChanFibLoopBack(Integer loopBackTbl) {
		LocAllChanFibLoopBack = loopBackTbl;
	}

	public Integer getRmtAllChanFibLoopBack() {
		return RmtAllChanFibLoopBack;
	}

	public void setRmtAllChanFibLoopBack(Integer loopBackTbl) {
		RmtAllChanFibLoopBack = loopBackTbl;
	}

	public Integer getRevertRedundancy() {
		return RevertRedundancy;
	}

	public void setRevertRedundancy(Integer revertRedundancyTbl) {
		RevertRedundancy = revertRedundancyTbl;
	}

	public Integer getRemoteDetected() {
		return RemoteDetected;
	}

	public void setRemoteDetected(Integer remoteDetected) {
		RemoteDetected = remoteDetected;
	}

	public Integer getAnegTbl() {
		return AnegTbl;
	}

	public void setAnegTbl(Integer tpAnegTbl) {
		AnegTbl = tpAnegTbl;
	}

	public Integer getEthTpDuplex() {
		return EthTpDuplex;
	}

	public void setEthTpDuplex(Integer ethTpDuplex) {
		EthTpDuplex = ethTpDuplex;
	}

	public Integer getEthTpSpeed() {
		return EthTpSpeed;
	}

	public void setEthTpSpeed(Integer ethTpSpeed) {
		EthTpSpeed = ethTpSpeed;
	}

	public Integer getRmtEthTpAneg() {
		return RmtEthTpAneg;
	}

	public void setRmtEthTpAneg(Integer rmtEthTpAneg) {
		RmtEthTpAneg = rmtEthTpAneg;
	}

	public Integer getRmtEthTpDuplex() {
		return RmtEthTpDuplex;
	}

	public void setRmtEthTpDuplex(Integer rmtEthTpDuplex) {
		RmtEthTpDuplex = rmtEthTpDuplex;
	}

	public Integer getRmtEthTpSpeed() {
		return RmtEthTpSpeed;
	}

	public void setRmtEthTpSpeed(Integer rmtEthTpSpeed) {
		RmtEthTpSpeed = rmtEthTpSpeed;
	}

	public Integer getRmtBoardConfig() {
		return RmtBoardConfig;
	}

	public void setRmtBoardConfig(Integer rmtBoardConfig) {
		RmtBoardConfig = rmtBoardConfig;
	}

	/**
	 * The card's serial number is the local one; the remote serial is only reachable through
	 * getRmtSerialNumber.
	 */
	@Override
	public Integer getSerialNumber() {
		return getLocSerialNumber();
	}

	/**
	 * These answers are fixed for this card type and do not depend on any polled value.
	 */
	@Override
	public boolean isDoubleWide() {
		return true;
	}

	@Override
	public boolean isRmt1Supported() {
		return true;
	}

	@Override
	public boolean isRmt2Supported() {
		return true;
	}

	/**
	 * A null RemoteDetected short-circuits to false before FiberPortInUse is read. For example,
	 * RemoteDetected=1 and FiberPortInUse=2 gives false here but true in isRmt2Detected, so at
	 * most one of the two holds.
	 */
	@Override
	public boolean isRmt1Detected() {
		return RemoteDetected != null && RemoteDetected.intValue() == 1
				&& FiberPortInUse.intValue() == 1;
	}

	@Override
	public boolean isRmt2Detected() {
		return RemoteDetected != null && RemoteDetected.intValue() == 1
				&& FiberPortInUse.intValue() == 2;
	}

	@Override
	public boolean isRmtHardwareMode() {
		// Only config mode 2 counts as hardware mode; isHardwareMode applies the same test to the
		// local mode.
		return RmtConfigMode.intValue() == 2;
	}

	@Override
	public boolean isHardwareMode() {
		return LocConfigMode.intValue() == 2;
	}

	@Override
	public int getPortStyle() {
		return PORT_STYLE_4T1E1;
	}

	// remote port count depends on the remote board configuration
	@Override
	public Integer getRmt1PortCount() {
		// Maps the remote board config to a port count: 0 gives 5, 1 or 2 gives 6, and 3, 4 or any
		// other value gives 7. For example, RmtBoardConfig=2 returns 6.
		switch (RmtBoardConfig) {
		case 0:
			return 5;
		case 1:
		case 2:
			return 6;
		case 3:
		case 4:
			return 7;
		default:
			return 7;
		}
	}

	@Override
	public Integer getRmt2PortCount() {
		// Same table as getRmt1PortCount, since both remote positions read the single
		// RmtBoardConfig field.
		switch (RmtBoardConfig) {
		case 0:
			return 5;
		case 1:
		case 2:
			return 6;
		case 3:
		case 4:
			return 7;
		default:
			return 7;
		}
	}

	/**
	 * This matches the leading number of the SNMP index up to its dot, so index 0 ("1") matches
	 * only rows starting "1."; the first match in collection order is returned. It returns null
	 * when nothing matches.
	 */
	public PC4tef120Port getPort(int index) {
		for (PC4tef120Port port : c4tef120Ports) {
			String si = port.getSnmpIndex();
			// Adding one turns the zero-based argument into the one-based row number that
			// onPreSnmpGetFinished writes as the index prefix.
			if (si.startsWith(Integer.toString(index + 1) + "."))
				return port;
		}
		return null;
	}

	/**
	 * Uses the same leading-number matching as getPort over the 16 VLAN rows, so "1" does not
	 * match "10" to "16". It returns null when nothing matches.
	 */
	public PC4tef120VlanIdTbl getVlan(int index) {
		for (PC4tef120VlanIdTbl vlan : c4tef120VlanIds) {
			String si = vlan.getSnmpIndex();
			// VLAN rows are numbered from 1, so getVlan(0) finds the row whose index begins "1.".
			if (si.startsWith(Integer.toString(index + 1) + "."))
				return vlan;
		}
		return null;
	}

	@Override
	public String getFullModel() {
		String shortModel = getModel();

		// The model is only composed when ports 0 and 1 both exist; port 1 is checked for presence
		// but never read.
		PC4tef120Port port0 = getPort(0);
		if (port0 == null)
			return shortModel;
		PC4tef120Port port1 = getPort(1);
		if (port1 == null)
			return shortModel;
		String optionalDataPortSelector = "10";
		// Combines the short model, the selector, port 0's connector type as mapped by
		// CpsConnector, and the local MRevision.
		return AppUtils.getDeviceModel(shortModel, optionalDataPortSelector,
				String.valueOf(CpsConnector.getConnectorType(port0.getConnectorTbl().intValue())), getMRevision().toString());
	}

	@Override
	public String getLongModel() {
		// Differs from getFullModel by composing from getShortModel, while the fallback still
		// returns getModel.
		String shortModel = getShortModel();

		PC4tef120Port port0 = getPort(0);
		if (port0 == null)
			return getModel();
		PC4tef120Port port1 = getPort(1);
		if (port1 == null)
			return getModel();
		String optionalDataPortSelector = "10";
		return AppUtils.getDeviceModel(shortModel, optionalDataPortSelector,
				String.valueOf(CpsConnector.getConnectorType(port0.getConnectorTbl().intValue())), getMRevision().toString());
	}

	public String getRemoteLongModel() {
		String shortModel = getShortModel();

		PC4tef120Port port0 = getPort(0);
		if (port0 == null)
			return getModel();
		PC4tef120Port port1 = getPort(1);
		if (port1 == null)
			return getModel();
		String optionalDataPortSelector = "10";
		// The remote connector comes from getPort(PortCount), which is the first row after the
		// local ports because getPort adds one. For example, PortCount=4 reads the row starting
		// "5.". The remote MRevision replaces the local one.
		return AppUtils.getDeviceModel(shortModel, optionalDataPortSelector,
				String.valueOf(CpsConnector.getConnectorType(getPort(PortCount).getConnectorTbl().intValue())), getRmtMRevision()
						.toString());
	}

	@Override
	public void setSnmpIndex(String snmpInstantID) {
		// Example: an instance id of "3" stores "1.3" as this card's index, keeps "3" in
		// idForEntry, and yields port indexes "1.3", "2.3" and so on.
		super.setSnmpIndex("1." + snmpInstantID);
		idForEntry = snmpInstantID;
	}

	public Collection<PC4tef120Port> getC4tef120Ports() {
		return c4tef120Ports;
	}

	public void setC4tef120Ports(Collection<PC4tef120Port> c4tef120Ports) {
		this.c4tef120Ports = c4tef120Ports;
	}

	public Collection<PC4tef120VlanIdTbl> getC4tef120VlanIds() {
		return c4tef120VlanIds;
	}

	public void setC4tef120VlanIds(Collection<PC4tef120VlanIdTbl> c4tef120VlanIds) {
		this.c4tef120VlanIds = c4tef120VlanIds;
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Child rows are set up only on round 0, which returns true; every later round returns
		// false without touching the children.
		if (round != 0) // ignore pass other than first
			return false;
		// If PortCount has not been polled yet, no ports are built, but the VLAN rows below still
		// are.
		if (PortCount != null) {
			// Example: PortCount=4 with remote 1 detected and RmtBoardConfig=0 gives pc=4+5=9.
			// With no remote detected, pc stays 4.
			int pc = PortCount;
			if (isRmt1Detected())
				pc += getRmt1PortCount();
			else if (isRmt2Detected())
				pc += getRmt2PortCount();
			// create port entries here if needed
			if (c4tef120Ports == null || c4tef120Ports.size() != pc) {
				// New rows go into the array that newChildArray returns for this child class, not
				// directly into c4tef120Ports.
				ArrayList<SnmpTransportable> pis = newChildArray(PC4tef120Port.class);
				for (int i = 0; i < pc; i++) {
					PC4tef120Port newPort = new PC4tef120Port(this);
					// Example: with idForEntry "3" and pc=9, the indexes run "1.3" through "9.3",
					// which is the form getPort matches.
					newPort.setSnmpIndex(Integer.toString(i + 1) + "."
							+ idForEntry);
					pis.add(newPort);
				}
			}
		}
		// create vlan id entries here if needed
		if (c4tef120VlanIds == null || c4tef120VlanIds.size() != 16) {
			ArrayList<SnmpTransportable> pis = newChildArray(PC4tef120VlanIdTbl.class);
			for (int i = 1; i < 17; i++) {
				PC4tef120VlanIdTbl vlanId = new PC4tef120VlanIdTbl(this);
				vlanId.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
				pis.add(vlanId);
			}
		}
		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Discovery is scheduled for each child currently in both collections, but only while this
		// card's status is Discovering; in every case the method returns true.
		if (getDiscoveryStatus() == Discovering) {
			for (PC4tef120Port port : c4tef120Ports)
				port.scheduleDiscovery();
			for (PC4tef120VlanIdTbl vlanId : c4tef120VlanIds)
				vlanId.scheduleDiscovery();
		}
		return true;
	}
}
