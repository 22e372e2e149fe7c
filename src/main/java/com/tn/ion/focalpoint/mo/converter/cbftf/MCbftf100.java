/*
 * Models a converter card as a persisted entity whose fields are filled from columns of an SNMP
 * table, with one remote-unit child and a collection of port children. When stage 0 of an SNMP get
 * has finished, the card asks for discovery of the remote child if the form factor is 8. It also
 * fills a new child list with one port per reported port count when the sizes differ. After a get,
 * and only while the card is discovering, it schedules discovery of every port. Port indexes are
 * built from idForEntry, which setSnmpIndex stores, so setSnmpIndex must run before the pre-get
 * hook. Model strings combine the base model, the connector types of the first two ports and the
 * module revision.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.mo.event.IMOEventListener;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1, desc = "cbftf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.11", description = "cbftf100Id")
public class MCbftf100 extends MCard {
	private final static Log log = LogFactory.getLog(MCbftf100.class);

	/**
	 * Each field oid is a column number under the class-level table oid. Columns 15 to 32 and
	 * column 35 are not mapped in this class.
	 */
	@SNMP(oid = "1", desc = "cbftf100SubDeviceIndex")
	private Integer SubDeviceIndex;
	@SNMP(oid = "2", desc = "cbftf100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "3", desc = "cbftf100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "4", desc = "cbftf100Groups")
	private String Groups;
	@SNMP(oid = "5", desc = "cbftf100MRevision")
	private Integer MRevision;
	@SNMP(oid = "6", desc = "cbftf100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "7", desc = "cbftf100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "8", desc = "cbftf100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "9", desc = "cbftf100FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "10", desc = "cbftf100SelfTestFailed")
	private Integer SelfTestFailed;
	@SNMP(oid = "11", desc = "cbftf100SpanningTree")
	private Integer SpanningTree;
	@SNMP(oid = "12", desc = "cbftf100MirrorCfg")
	private Integer MirrorCfg;
	@SNMP(oid = "13", desc = "cbftf100SACMasterCfg")
	private Integer SACMasterCfg;
	@SNMP(oid = "14", desc = "cbftf100FormFactor")
	private Integer FormFactor;
	@SNMP(oid = "33", desc = "cbftf100PortCount")
	private Integer PortCount;
	@SNMP(oid = "34", desc = "cbftf100LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid = "36", desc = "cbftf100RedundantPath")
	private Integer RedundantPath;

	/**
	 * Remote-unit child, linked back through its parent field. All persistence operations on the
	 * card cascade to it.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private MCbftf100Rmt cbftf100Rmt;

	/**
	 * Starts as an empty list, so on the first get the size check against PortCount sees 0 and
	 * creates the ports.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<PCbftf100Port> cbftf100ports = new ArrayList<PCbftf100Port>();

	public MCbftf100(String name) {
		super(name);
	}

	public MCbftf100() {
	}

	// SNMP instance id without the entry prefix, used to build port indexes
	private String idForEntry = null;

	/**
	 * Returns false for any stage other than 0 and does no work there.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int stage) {
		if (stage != 0) {
			return false;
		}

		// The remote child is discovered by field name, so this string must match the field
		// declared above. Form factor 8 is the same test used by isRmtSupported and getModel.
		if (FormFactor != null && FormFactor.intValue() == 8) {
			autoDiscoverField("cbftf100Rmt");
		} 

		// With a null PortCount no ports are created. With a PortCount of 0 and an empty list the
		// sizes already match, so nothing happens.
		if (PortCount != null) {
			// recreate the port children when their number does not match
			if (cbftf100ports == null
					|| cbftf100ports.size() != PortCount.intValue()) {
				// Reached only when the size differs. A list that already holds PortCount ports
				// keeps its existing indexes.
				ArrayList<SnmpTransportable> pis = newChildArray(PCbftf100Port.class);
				for (int i = 0; i < PortCount.intValue(); i++) {
					PCbftf100Port newPort = new PCbftf100Port(this);
					// Port index is the one-based port number followed by the card's raw id. For
					// example, PortCount 2 and idForEntry "3.1" give "1.3.1" and "2.3.1".
					newPort.setSnmpIndex(Integer.toString(i + 1) + "."
							+ idForEntry);
					pis.add(newPort);
				}
			}
		}

		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int stage) {
		// Ports are scheduled only during discovery, so ordinary polling leaves them alone.
		if (getDiscoveryStatus() == Discovering) {

			for (PCbftf100Port port : cbftf100ports) {
				port.scheduleDiscovery();
			}

		}
		return true;
	}

	public boolean removePort(PCbftf100Port mc) {
		return removeChild(mc, cbftf100ports);
	}

	@Override
	public void setSnmpIndex(String snmpInstantID) {
		// The card's own index gets a leading "1." while the raw id is kept for building port
		// indexes. For example, "3.1" becomes "1.3.1", and idForEntry becomes "3.1".
		super.setSnmpIndex("1." + snmpInstantID);
		idForEntry = snmpInstantID;
	}

	@Override
	public boolean addMoEventListener(IMOEventListener el) {
		// A listener is passed on to the remote child only if that child already exists when this
		// is called.
		if (cbftf100Rmt != null) {
			cbftf100Rmt.addMoEventListener(el);
		}
		return super.addMoEventListener(el);
	}

	/**
	 * @return the groups
	 */
	@Override
	public String getGroups() {
		return Groups;
	}

	/**
	 * @param groups
	 *            the groups to set
	 */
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

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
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

	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		SelfTestFailed = selfTestFailed;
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

	public Integer getSACMasterCfg() {
		return SACMasterCfg;
	}

	public void setSACMasterCfg(Integer masterCfg) {
		SACMasterCfg = masterCfg;
	}

	public Integer getFormFactor() {
		return FormFactor;
	}

	public void setFormFactor(Integer formFactor) {
		FormFactor = formFactor;
	}

	@Override
	public Integer getPortCount() {
		return PortCount;
	}

	public void setPortCount(Integer portCount) {
		PortCount = portCount;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	public Integer getRedundantPath() {
		return RedundantPath;
	}

	public void setRedundantPath(Integer redundantPath) {
		RedundantPath = redundantPath;
	}

	public Collection<PCbftf100Port> getPorts() {
		return cbftf100ports;
	}

	public void setPorts(Collection<PCbftf100Port> ports) {
		this.cbftf100ports = ports;
	}

	public String getIdForEntry() {
		return idForEntry;
	}

	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}

	/**
	 * @return the subDeviceIndex
	 */
	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	/**
	 * @param subDeviceIndex
	 *            the subDeviceIndex to set
	 */
	public void setSubDeviceIndex(Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}

	/**
	 * @return the biaIndex
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	/**
	 * @param biaIndex
	 *            the biaIndex to set
	 */
	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	/**
	 * @return the slotIndex
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	/**
	 * @param slotIndex
	 *            the slotIndex to set
	 */
	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	public MCbftf100Rmt getCbftf100Rmt() {
		return cbftf100Rmt;
	}

	public void setCbftf100Rmt(MCbftf100Rmt cbftf100Rmt) {
		this.cbftf100Rmt = cbftf100Rmt;
	}

	public Collection<PCbftf100Port> getCbftf100ports() {
		return cbftf100ports;
	}

	public void setCbftf100ports(Collection<PCbftf100Port> cbftf100ports) {
		this.cbftf100ports = cbftf100ports;
	}

	@Override
	public boolean isDoubleWide() {
		// A null form factor counts as single width. Only the values 4 and 5 return true.
		if (FormFactor == null) {
			return false;
		}
		switch (FormFactor) {
		case 4:// DoubleWideFE
		case 5:// DoubleWideGE
			return true;
		}
		return false;
	}

	@Override
	public boolean isRmtSupported() {
		if (FormFactor != null && FormFactor.intValue() == 8) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isRmtDetected() {
		// True only when the remote child exists and reports the value 2. A missing child or a
		// null value gives false.
		return cbftf100Rmt != null && cbftf100Rmt.getRmtDetected() != null
				&& cbftf100Rmt.getRmtDetected().intValue() == 2 ? true : false;
	}

	/**
	 * Takes a zero-based index and returns the first port, in collection order, whose SNMP index
	 * starts with index + 1 as text. For example, 0 matches "1.3.1". Returns null when no port
	 * matches.
	 */
	public PCbftf100Port getPort(int index) {
		for (PCbftf100Port port : cbftf100ports) {
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index + 1))) {
				return port;
			}
		}
		return null;
	}

	@Override
	public int getPortStyle() {		
		return PORT_STYLE_MULTIPLE;
	}

	@Override
	public String getModel() {
		// Form factor 8 reports a fixed model string. Every other value, including null, uses the
		// inherited model.
		if (FormFactor != null && FormFactor.intValue() == 8) {
			return "CSRFB100";
		}
		return super.getModel();
	}

	@Override
	public String getFullModel() {
		// Needs both port 0 and port 1. The second port supplies the first connector type and the
		// first port supplies the second. When both ports exist, MRevision must be set, because
		// its toString is called.
		if (getPort(0) != null && getPort(1) != null) {

			String connType1 = String
					.valueOf(CpsConnector.getConnectorType(getPort(1)
							.getConnectorTbl().intValue()));
			String connType2 = String
					.valueOf(CpsConnector.getConnectorType(getPort(0)
							.getConnectorTbl().intValue()));

			return AppUtils.getDeviceModel(getModel(), connType1, connType2,
					getMRevision().toString());

		} else {
			return getModel();

		}
	}

	@Override
	public String getLongModel() {
		// Same as getFullModel but built on the short model. The fallback still returns getModel
		// rather than the short model.
		if (getPort(0) != null && getPort(1) != null) {

			String connType1 = String
					.valueOf(CpsConnector.getConnectorType(getPort(1)
							.getConnectorTbl().intValue()));
			String connType2 = String
					.valueOf(CpsConnector.getConnectorType(getPort(0)
							.getConnectorTbl().intValue()));

			return AppUtils.getDeviceModel(getShortModel(), connType1,
					connType2, getMRevision().toString());

		} else {
			return getModel();

		}
	}

}
