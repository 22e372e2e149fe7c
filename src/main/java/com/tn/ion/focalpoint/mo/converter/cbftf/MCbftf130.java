/*
 * Models one row of an SNMP card table as a persisted entity, with each @SNMP field bound to a
 * column of the table OID on the class. After an SNMP get, round 0 of the pre-hook compares the
 * stored port collection with the port count read from the device and, on a mismatch, adds that
 * many new port objects to the array newChildArray returns for the port class. The post-hook then
 * schedules discovery for each stored port while the card itself is discovering. setSnmpIndex has
 * to run before port creation, because it records the instance id that every port index ends with.
 * Position-based port lookup feeds the two model-string builders.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.32.1", oidType = 1, desc = "cbftf130Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.32", description = "cbftf130Id")
public class MCbftf130 extends MCard {

	private static final Log log = LogFactory.getLog(MCbftf130.class);

	public MCbftf130(final String name) {
		super(name);
	}

	public MCbftf130() {
	}

	/**
	 * Holds the instance id exactly as passed to setSnmpIndex, without the "1." prefix; it becomes
	 * the suffix of each port index, and if it is still null the concatenation writes the text
	 * "null".
	 */
	private String idForEntry = null;

	/**
	 * CBFTF130 table
	 */
	@SNMP(oid = "1", desc = "cbftf130SubdeviceIndex")
	private Integer SubdeviceIndex;
	@SNMP(oid = "2", desc = "cbftf130BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "3", desc = "cbftf130SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "4", desc = "cbftf130Groups")
	private String Groups;
	@SNMP(oid = "5", desc = "cbftf130MRevision")
	private Integer MRevision;
	@SNMP(oid = "6", desc = "cbftf130CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "7", desc = "cbftf130SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "8", desc = "cbftf130ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "9", desc = "cbftf130FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "10", desc = "cbftf130NumPorts")
	private Integer NumPorts;
	@SNMP(oid = "11", desc = "cbftf130NumSlots")
	private Integer NumSlots;
	@SNMP(oid = "12", desc = "cbftf130FormFactor")
	private Integer FormFactor;
	@SNMP(oid = "13", desc = "cbftf130SelfTestFailed")
	private Integer SelfTestFailed;
	/**
	 * Written only through resetCounters, which sets it and then pushes it by name with a manual
	 * SNMP set.
	 */
	@SNMP(oid = "14", desc = "cbftf130CounterResetAll", setType = 2)
	private Integer CounterResetAll;
	@SNMP(oid = "15", desc = "cbftf130LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid = "16", desc = "cbftf130SpanningTree")
	private Integer SpanningTree;
	@SNMP(oid = "17", desc = "cbftf130MirrorCfg")
	private Integer MirrorCfg;
	@SNMP(oid = "55", desc = "cbftf130RedundantPath")
	private Integer RedundantPath;
	@SNMP(oid = "56", desc = "cbftf130CacheClean")
	private Integer CacheClean;
	@SNMP(oid = "57", desc = "cbftf130PathStatus")
	private Integer PathStatus;
	

	
	
	
	public Integer getSubdeviceIndex() {
		return SubdeviceIndex;
	}

	public void setSubdeviceIndex(Integer subdeviceIndex) {
		this.SubdeviceIndex = subdeviceIndex;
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

	public void setMRevision(final Integer revision) {
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	public Integer getNumPorts() {
		return NumPorts;
	}

	public void setNumPorts(Integer numPorts) {
		NumPorts = numPorts;
	}
	
	/**
	 * Exposes the column-10 port count (NumPorts) through the generic port-count getter, so no
	 * separate port-count field exists here.
	 */
	@Override
	public Integer getPortCount() {
		return NumPorts;
	}

	public Integer getNumSlots() {
		return NumSlots;
	}

	public void setNumSlots(Integer numSlots) {
		NumSlots = numSlots;
	}

	public Integer getFormFactor() {
		return FormFactor;
	}

	public void setFormFactor(Integer formFactor) {
		FormFactor = formFactor;
	}

	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		SelfTestFailed = selfTestFailed;
	}

	public Integer getCounterResetAll() {
		return CounterResetAll;
	}

	public void setCounterResetAll(Integer counterResetAll) {
		CounterResetAll = counterResetAll;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	public Integer getSpanningTree() {
		return SpanningTree;
	}

	public void setSpanningTree(Integer spanningTree) {
		SpanningTree = spanningTree;
	}

	public Integer getMirrorCfg() {
		return MirrorCfg;
	}

	public void setMirrorCfg(Integer mirrorCfg) {
		MirrorCfg = mirrorCfg;
	}

	public Integer getRedundantPath() {
		return RedundantPath;
	}

	public void setRedundantPath(Integer redundantPath) {
		RedundantPath = redundantPath;
	}

	public Integer getCacheClean() {
		return CacheClean;
	}

	public void setCacheClean(Integer cacheClean) {
		CacheClean = cacheClean;
	}

	public Integer getPathStatus() {
		return PathStatus;
	}

	public void setPathStatus(Integer pathStatus) {
		PathStatus = pathStatus;
	}

	/**
	 * Ports are owned through their "parent" field, so with CascadeType.ALL every persistence
	 * operation on the card also applies to its ports; they load lazily.
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<PCbftf130Port> cbftf130ports = new ArrayList<PCbftf130Port>();

	/**
	 * Does nothing and returns false for any round other than 0. Example: NumPorts 4, idForEntry
	 * "3" and an empty collection give new ports indexed "1.3", "2.3", "3.3" and "4.3". When
	 * NumPorts is null, or the collection already holds that many ports, nothing is built.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {

		if (round != 0) {
			return false;
		}

		if (NumPorts != null) {

			// A null collection counts as a mismatch, so ports are built for it too.
			if (cbftf130ports == null || cbftf130ports.size() != NumPorts) {

				ArrayList<SnmpTransportable> pis = newChildArray(PCbftf130Port.class);

				for (int i = 0; i < NumPorts; i++) {
					PCbftf130Port newPort = new PCbftf130Port(this);
					newPort.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
					pis.add(newPort);
				}
			}
		}
		return true;
	}

	/**
	 * Discovery is scheduled only when the card's own status is Discovering; otherwise it just
	 * returns true.
	 */
	@Override
	protected boolean onPostSnmpGetFinished(final SnmpTask ti, int round) {
		if (getDiscoveryStatus() == Discovering) {
			for (final PCbftf130Port port : cbftf130ports) {
				port.scheduleDiscovery();
			}
		}
		return true;
	}
	
	/**
	 * Delegates to removeChild with this card's own port collection and returns its result.
	 */
	public boolean removePort(final PCbftf130Port mc) {
		return removeChild(mc,cbftf130ports);
	}

	/**
	 * The card's own index gets a "1." prefix, while the raw id is kept for port indices. Example:
	 * "5" makes the card "1.5" and its ports "1.5", "2.5", and so on.
	 */
	@Override
	public void setSnmpIndex(final String snmpInstantID) {
		super.setSnmpIndex("1." + snmpInstantID);
		idForEntry = snmpInstantID;
	}

	public Collection<PCbftf130Port> getPorts() {
		return cbftf130ports;
	}

	public void setPorts(Collection<PCbftf130Port> ports) {
		this.cbftf130ports = ports;
	}

	public String getIdForEntry() {
		return idForEntry;
	}

	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}
	
	/**
	 * The string must match the field name, since the set is looked up by that name after the
	 * value 1 is stored.
	 */
	public void resetCounters() {
		CounterResetAll=1;
		sendSnmpSetManually("CounterResetAll");
	}

	/**
	 * The index is zero-based. It returns the first port, in collection order, whose SNMP index
	 * starts with the text of index+1; for example, index 0 matches "1.5". It returns null when no
	 * port matches.
	 */
	public PCbftf130Port getPort(int index) {
		for (PCbftf130Port port : cbftf130ports) {
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index+1)))
				return port;
		}
					
		return null;
	}
	
	/**
	 * Reports that this card has several ports.
	 */
	@Override
    public int getPortStyle(){
        return PORT_STYLE_MULTIPLE;
    }

	/**
	 * The model is built only when both the first and second ports exist. The second port's
	 * connector type is passed before the first one's, followed by the module revision; otherwise
	 * the plain model is returned.
	 */
	@Override
	public String getFullModel() {
		if(getPort(0) != null && getPort(1) != null) {
			return AppUtils.getDeviceModel(getModel(),String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),getMRevision().toString());
		} else { return getModel();}


	}

	/**
	 * Same as getFullModel but starts from the short model, and it falls back to getModel() rather
	 * than the short model.
	 */
	@Override
	public String getLongModel() {
		if(getPort(0) != null && getPort(1) != null) {
			return AppUtils.getDeviceModel(getShortModel(),String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),getMRevision().toString());
		} else { return getModel();}

	}
	
 }
