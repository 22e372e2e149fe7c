package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 
 * This class represents cbftf100 converter.
 *
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1,  desc = "cbftf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.11", description = "cbftf100Id")
public class MCbftf100 extends MCard {

	static final private Log log = LogFactory.getLog(MCbftf100.class);

	@SNMP(oid = "1", desc = "cbftf100SubDeviceIndex")
	private Integer SubDeviceIndex;
	
	@SNMP(oid="2", desc="cbftf100BiaIndex")
    private Integer BiaIndex;
    
	@SNMP(oid="3", desc="cbftf100SlotIndex")
	private Integer SlotIndex;
	
	@SNMP(oid="4", desc="cbftf100Groups")
    private String Groups;
    
	@SNMP(oid="5", desc="cbftf100MRevision")
	private Integer MRevision;
	
	@SNMP(oid="6", desc="cbftf100CfgMatch")
	private Integer CfgMatch;
	
	@SNMP(oid="7", desc="cbftf100SerialNumber")
	private Integer SerialNumber;
	
	@SNMP(oid="8", desc="cbftf100ConfigMode")
	private Integer ConfigMode;
	
	@SNMP(oid="9", desc="cbftf100FirmwareRevision")
	private Integer FirmwareRevision;
	
	@SNMP(oid="10", desc="cbftf100SelfTestFailed")
	private Integer SelfTestFailed;
	
	@SNMP(oid="11", desc="cbftf100SpanningTree")
	private Integer SpanningTree;
	
	@SNMP(oid="12", desc="cbftf100MirrorCfg")
	private Integer MirrorCfg;
	
	@SNMP(oid="13", desc="cbftf100SACMasterCfg")
	private Integer SACMasterCfg;
	
	@SNMP(oid="14", desc="cbftf100FormFactor")
	private Integer FormFactor;
	
	@SNMP(oid="33", desc="cbftf100PortCount")
	private Integer PortCount;
	
	@SNMP(oid="34", desc="cbftf100LinkPassthrough")
	private Integer LinkPassthrough;
	
	@SNMP(oid="36", desc="cbftf100RedundantPath")
	private Integer RedundantPath;
	
	
	/**
	 * The RMT child is owned through its parent field, and all operations cascade to it. It stays
	 * null unless it has been set or discovered.
	 */
	@OneToOne(mappedBy = "parent", cascade = {CascadeType.ALL})
	private MCbftf100Rmt cbftf100Rmt;
	
	/**
	 * Ports are loaded lazily and cascade with this converter. removePort takes ports out of this
	 * same collection.
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<PCbftf100Port> cbftf100ports = new ArrayList<PCbftf100Port>(); 
	
	
	public MCbftf100(String name) {
		super(name);
	}

	public MCbftf100() {
	}

	
	/** 
	 * Discovers the RMT field and creates the ports when their number changed.
	 *
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 runs the RMT check and port build. Every later round returns false.
		if (round!=0)
			return false;
		
		// RMT fields are discovered only for form factor 8, the same test used by isRmtSupported
		// and getModel.
		if (FormFactor!=null && FormFactor==8) {
			autoDiscoverField("cbftf100Rmt");
		}
		
		if (PortCount != null) {
			// The port list is rebuilt only when the number of ports differs from PortCount. A
			// null or zero PortCount adds no ports.
			if (cbftf100ports == null || cbftf100ports.size() != PortCount) {
				ArrayList<SnmpTransportable> pis = newChildArray(PCbftf100Port.class);
				for (int i = 0; i < PortCount; i++) {
					PCbftf100Port newPort = new PCbftf100Port(this);
					// Ports are numbered from 1 and carry this converter's row id. For example,
					// with PortCount 2 and idForEntry "3", the ports get "1.3" and "2.3". This is
					// why setSnmpIndex must run before this hook.
					newPort.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
					pis.add(newPort);
				}
			}
		}
		// Returning true from round 0 tells the caller that this hook handled the round.
		return true;
	}
	
	/** 
	 * After discovery is done (status 3) - schedule discovery on all ports
	 *
	 * @return always true
	 */
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Port discovery is scheduled only once this converter reports discovery status 3. With
		// any other status the ports are left alone.
		if(getDiscoveryStatus()==Discovering) {
			for(PCbftf100Port port : cbftf100ports)
				port.scheduleDiscovery();
		}
		return true;
	}

	/** 
	 * Remove port
	 *
	 * @param mc Port
	 * @return true if it was removed successfully
	 */
	public boolean removePort(PCbftf100Port mc) {
		return removeChild(mc, cbftf100ports);
	}
	
	/**
	 * Stays null until setSnmpIndex or setIdForEntry runs. Ports built before then get an index
	 * ending in "null".
	 */
	private String idForEntry = null;
	
	/** 
	 * Set new index. Also keeps the index for the children
	 *
	 * @param snmpInstantID new index
	 */
	@Override
	public void setSnmpIndex(String snmpInstantID) {
		// first add index entry for cbftf and put into this entity
		super.setSnmpIndex("1." + snmpInstantID);
		
		// save id for other index for children elements
		idForEntry = snmpInstantID;
	}
	
	/** 
	 * Add event listener into the RMT child and this object
	 *
	 * @param el listener
	 * @return true if it was added successfully
	 */
	@Override
	public boolean addMoEventListener(IMOEventListener el) {
		// The RMT child is registered first and then this object. When no RMT child exists, only
		// this object is registered.
		if (cbftf100Rmt != null)
			cbftf100Rmt.addMoEventListener(el);
		
		return super.addMoEventListener(el);

	}

	/** 
	 * Gets the Groups field
	 * 
	 * @return The string value of field
	 */
	@Override
	public String getGroups() {
		return Groups;
	}
	
	/**
	 * Sets the Groups field
	 * 
	 * @param groups The string value of field
	 */
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}
	
	/**
	 * Gets the revision of module
	 * 
	 * @return The revision of module
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	/**
	 * Sets the revision of module
	 * 
	 * @param revision The new revision of module
	 */
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}
	
	/**
	 * Gets the configuration match
	 * 
	 * @return The configuration match
	 */
	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	/**
	 * Sets the configuration match
	 * 
	 * @param cfgMatch The new cfgMatch
	 */
	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}
	
	/** 
	 * Gets the SerialNumber field
	 * 
	 * @return The integer value of field
	 */
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	/**
	 * Sets the SerialNumber field
	 * 
	 * @param serialNumber The SerialNumber value for the field
	 */
	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}
	
	/**
	 * Gets the configuration mode
	 * 
	 * @return The configuration mode
	 */
	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	/**
	 * Sets the configuration mode
	 * 
	 * @param configMode The new configuration mode
	 */
	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}
	
	/**
	 * Gets the firmware revision
	 * 
	 * @return The firmware revision
	 */
	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	/**
	 * Sets the firmware revision
	 * 
	 * @param firmwareRevision The new firmware revision
	 */
	public void setFirmwareRevision(Integer firmwareRevision) {
		this.FirmwareRevision = firmwareRevision;
	}
	
	/**
	 * Gets the SelfTestFailed status
	 * 
	 * @return The SelfTestFailed status
	 */
	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	/**
	 * Sets the SelfTestFailed status
	 * 
	 * @param selfTestFailed The new SelfTestFailed status
	 */
	public void setSelfTestFailed(Integer selfTestFailed) {
		this.SelfTestFailed = selfTestFailed;
	}
	
	/**
	 * Gets the spanning tree status
	 * 
	 * @return The spanning tree status
	 */
	public Integer getSpanningTree() {
		return SpanningTree;
	}

	/**
	 * Sets the spanning tree status
	 * 
	 * @param spanningTree The new spanning tree status
	 */
	public void setSpanningTree(Integer spanningTree) {
		this.SpanningTree = spanningTree;
	}
	
	/**
	 * Gets the mirror configuration
	 * 
	 * @return The mirror configuration
	 */
	public Integer getMirrorCfg() {
		return MirrorCfg;
	}

	/**
	 * Sets the mirror configuration
	 * 
	 * @param mirrorCfg The new mirror configuration
	 */
	public void setMirrorCfg(Integer mirrorCfg) {
		this.MirrorCfg = mirrorCfg;
	}
	
	/**
	 * Gets the SACMasterCfg
	 * 
	 * @return The SACMasterCfg
	 */
	public Integer getSACMasterCfg() {
		return SACMasterCfg;
	}

	/**
	 * Sets the SACMasterCfg
	 * 
	 * @param masterCfg The new SACMasterCfg
	 */
	public void setSACMasterCfg(Integer masterCfg) {
		this.SACMasterCfg = masterCfg;
	}
	
	/**
	 * Gets the form factor
	 * 
	 * @return The form factor
	 */
	public Integer getFormFactor() {
		return FormFactor;
	}

	/**
	 * Sets the form factor
	 * 
	 * @param formFactor The new form factor
	 */
	public void setFormFactor(Integer formFactor) {
		this.FormFactor = formFactor;
	}	
	
	/**
	 * Gets the number of port in converter
	 * 
	 * @return The number of port in converter
	 */
	@Override
	public Integer getPortCount() {
		return PortCount;
	}

	/**
	 * Sets the number of port in converter
	 * 
	 * @param portCount The number of port in converter
	 */
	public void setPortCount(Integer portCount) {
		this.PortCount = portCount;
	}

	/**
	 * Gets the link passthrough
	 * 
	 * @return The link passthrough
	 */
	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	/**
	 * Sets the link link passthrough
	 * 
	 * @param linkPassthrough The new link passthrough
	 */
	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}

	/**
	 * Gets the redundant path
	 * 
	 * @return The redundant path
	 */
	public Integer getRedundantPath() {
		return RedundantPath;
	}

	/**
	 * Sets the redundant path
	 * 
	 * @param redundantPath The new redundant path
	 */
	public void setRedundantPath(Integer redundantPath) {
		this.RedundantPath = redundantPath;
	}
	
	/**
	 * Gets the ports
	 * 
	 * @return The ports
	 */
	public Collection<PCbftf100Port> getPorts() {
		return cbftf100ports;
	}
	
	/**
	 * Sets the ports
	 * 
	 * @param ports The ports
	 */
	public void setPorts(Collection<PCbftf100Port> ports) {
		this.cbftf100ports = ports;
	}
	
	/**
	 * Getter of idForEntry
	 * 
	 * @return The value of field
	 */
	public String getIdForEntry() {
		return idForEntry;
	}

	/**
	 * Setter of idForEntry
	 * 
	 * @param idForEntry The string value of field
	 */
	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}

	/**
	 * Gets the SubDeviceIndex
	 * 
	 * @return The SubDeviceIndex
	 */
	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	/**
	 * Sets the SubDeviceIndex
	 * 
	 * @param subDeviceIndex The new SubDeviceIndex
	 */
	public void setSubDeviceIndex(Integer subDeviceIndex) {
		this.SubDeviceIndex = subDeviceIndex;
	}

	/**
	 * Gets the BiaIndex
	 * 
	 * @return The BiaIndex
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	/**
	 * Sets the BiaIndex
	 * 
	 * @param biaIndex The new BiaIndex
	 */
	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}
	
	/**
	 * Gets the SlotIndex
	 * 
	 * @return The SlotIndex
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	/**
	 * Sets the SlotIndex
	 * 
	 * @param slotIndex The new SlotIndex
	 */
	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}

	/** 
	 * Getter of cbftf100Rmt
	 * 
	 * @return The value of field
	 */
	public MCbftf100Rmt getCbftf100Rmt() {
		return cbftf100Rmt;
	}

	/**
	 * Setter of cbftf100Rmt
	 * 
	 * @param cbftf100Rmt The value of field
	 */
	public void setCbftf100Rmt(MCbftf100Rmt cbftf100Rmt) {
		this.cbftf100Rmt = cbftf100Rmt;
	}

	/** 
	 * Getter of cbftf100ports
	 * 
	 * @return The value of field
	 */
	public Collection<PCbftf100Port> getCbftf100ports() {
		return cbftf100ports;
	}

	/**
	 * Setter of cbftf100ports
	 * 
	 * @param cbftf100ports The value of field
	 */
	public void setCbftf100ports(Collection<PCbftf100Port> cbftf100ports) {
		this.cbftf100ports = cbftf100ports;
	}

	/**
	 * Check form factor of this converter. 
	 * Form factors 4 and 5 are double wide.
	 * 
	 * @return true if form factor of this converter is mcDoubleWide
	 */
	@Override
	public boolean isDoubleWide() {
		if (FormFactor == null)
			return false;
		
		// Form factors 4 and 5 count as double wide. Any other value, or null, does not.
		switch (FormFactor) {
			case 4:
			case 5:
				return true;

			default:
				return false;
		}
	}

	/**
	 * Return true if this converter supports RMT 
	 * @return true if form factor is 8
	 */
	@Override
	public boolean isRmtSupported() {
		if (FormFactor != null && FormFactor == 8) 
			return true;
		
		return false;
	}

	/**
	 * Return true if remote unit was detected
	 * @return rmt unit found
	 */
	@Override
	public boolean isRmtDetected() {
		// Only the value 2 counts as detected. A missing RMT child or a null value also gives
		// false.
		return cbftf100Rmt != null && cbftf100Rmt.getRmtDetected() != null && cbftf100Rmt.getRmtDetected() == 2; 
	}
	
	/**
	 * Gets specific port
	 * 
	 * @param index The index port
	 * @return The port
	 */
	public PCbftf100Port getPort(int index) {
		// The index is zero-based and is matched against the start of each port's SNMP index as
		// index + 1. The first port in iteration order that matches is returned. Returns null when
		// nothing matches or the list is empty.
		for (PCbftf100Port port : cbftf100ports) {
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index + 1))) {
				return port;
			}
		}

		return null;
	}
	
	
	/**
	 * Returns port style of cbftf100
	 * 
	 */
	@Override
	public int getPortStyle() {
		// This class always reports the multiple-port style.
		return PORT_STYLE_MULTIPLE;
	}
	
    @Override
    public String getModel(){
		// Form factor 8 overrides the inherited model name.
		if(FormFactor !=null && FormFactor ==8)
			return "CSRFB100";
		return super.getModel();
	}

    @Override
    public String getFullModel() {
        // Port 1's connector is passed before port 0's. MRevision must be non-null here, since
        // toString is called on it once both ports exist.
        if (getPort(0) != null && getPort(1) != null)
            return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),
				String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())), getMRevision().toString());
		return getModel();
	}

    @Override
    public String getLongModel() {
        // Same as getFullModel but starts from the short model. When either port is missing it
        // falls back to getModel, not the short model.
        if (getPort(0) != null && getPort(1) != null)
            return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),
				String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())), getMRevision().toString());
		return getModel();
	}

}
