/*
 * Models one row of a second SNMP card table as a persisted entity, with each @SNMP field bound to
 * a column of the table OID on the class. The port count comes from column 18 (PortCount). Round 0
 * of the pre-hook adds that many new port objects to the array newChildArray returns whenever the
 * stored collection size differs. The post-hook schedules discovery for each stored port while the
 * card is discovering. setSnmpIndex must run first, since port indices end with the instance id it
 * records. Form factor decides whether the card is double-wide, and the first two ports' connector
 * types feed the model strings.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.22.1", oidType = 1, desc = "cbftf150Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.22", description = "cbftf150Id")
public class MCbftf150 extends MCard {

	private static final Log log = LogFactory.getLog(MCbftf150.class);
	
	public MCbftf150(final String name) {
		super(name);
	}

	public MCbftf150() {
	}

	/**
	 * The instance id exactly as given to setSnmpIndex, without the "1." prefix; each port index
	 * is built as position plus "." plus this value.
	 */
	private String idForEntry = null;

	

	@SNMP(oid = "1", desc = "cbftf150SubDeviceIndex")
	private Integer SubDeviceIndex;
	@SNMP(oid = "2", desc = "cbftf150BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "3", desc = "cbftf150SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "4", desc = "cbftf150Groups")
	private String Groups;
	@SNMP(oid = "5", desc = "cbftf150MRevision")
	private Integer MRevision;
	@SNMP(oid = "6", desc = "cbftf150CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "7", desc = "cbftf150SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "8", desc = "cbftf150ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "9", desc = "cbftf150FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "10", desc = "cbftf150FormFactor")
	private Integer FormFactor;
	/**
	 * Column 18 drives both getPortCount and the number of ports built in the pre-hook.
	 */
	@SNMP(oid = "18", desc = "cbftf150PortCount")
	private Integer PortCount;
		
	/**
	 * Ports are owned through their "parent" field, with every persistence operation cascading to
	 * them; getCbftf150ports and getPorts return this same collection.
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<PCbftf150Port> cbftf150ports = new ArrayList<PCbftf150Port>();

	
	public Collection<PCbftf150Port> getCbftf150ports() {
		return cbftf150ports;
	}


	public void setCbftf150ports(Collection<PCbftf150Port> cbftf150ports) {
		this.cbftf150ports = cbftf150ports;
	}


	public String getIdForEntry() {
		return idForEntry;
	}


	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}


	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}


	public void setSubDeviceIndex(Integer subDeviceIndex) {
		this.SubDeviceIndex = subDeviceIndex;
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


	public void setMRevision(Integer mRevision) {
		MRevision = mRevision;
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


	/**
	 * Returns false for any round but 0. Example: PortCount 2, idForEntry "7" and no stored ports
	 * give new ports "1.7" and "2.7". A null PortCount, or a collection already of that size,
	 * builds nothing; a null collection is treated as a mismatch.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round != 0) {
			return false;
		}
		
		if (PortCount != null) {
			if (cbftf150ports == null || cbftf150ports.size() != PortCount) {
				ArrayList<SnmpTransportable> pis = newChildArray(PCbftf150Port.class);

				for (int i = 0; i < PortCount; i++) {
					PCbftf150Port newPort = new PCbftf150Port(this);
					newPort.setSnmpIndex(Integer.toString(i + 1) + "." + idForEntry);
					pis.add(newPort);
				}
			}
		}
		
		return true;
	}


	/**
	 * Schedules discovery for each stored port only while this card's status is Discovering.
	 */
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		if (getDiscoveryStatus() == Discovering) {
			for (final PCbftf150Port port : cbftf150ports) {
				port.scheduleDiscovery();
			}
		}
		return true;
	}


	/**
	 * Delegates removal to removeChild over this card's port collection.
	 */
	public boolean removePort(PCbftf150Port mc) {
		return removeChild(mc, cbftf150ports);
	}


	/**
	 * Example: "4" makes the card index "1.4" and keeps "4" as the suffix for port indices.
	 */
	@Override
	public void setSnmpIndex(String snmpInstantID) {
		super.setSnmpIndex("1." + snmpInstantID);
		idForEntry = snmpInstantID;
	}


	public Collection<PCbftf150Port> getPorts() {
		return cbftf150ports;
	}


	public void setPorts(Collection<PCbftf150Port> ports) {
		this.cbftf150ports = ports;
	}


	/**
	 * Form factor values 1 to 3, and any value outside 1 to 5, all report a single-width card.
	 */
	@Override
    public boolean isDoubleWide(){
		// only form factors 4 and 5 take a double-wide slot
		switch(FormFactor){
		case 1: return false;
		case 2: return false;
		case 3: return false;
		case 4: return true;
		case 5: return true;
		default:
			return false;
		}
	}
	
	/**
	 * Zero-based lookup: it returns the first port, in collection order, whose SNMP index text
	 * starts with index+1, and null if none does.
	 */
	public PCbftf150Port getPort(int index) {
		for (PCbftf150Port port : cbftf150ports) {
			String si = port.getSnmpIndex();
			if (si.startsWith(Integer.toString(index+1)))
				return port;
		}
					
		return null;
	}

	@Override
    public int getPortStyle(){
        return PORT_STYLE_MULTIPLE;
    }

	/**
	 * It needs the first two ports. The second port's connector type goes before the first port's,
	 * followed by the module revision; with either port missing it returns the plain model.
	 */
	@Override
	public String getFullModel() {
		if(getPort(0) != null && getPort(1) != null) {
			return AppUtils.getDeviceModel(getModel(),String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),getMRevision().toString());
		} else { return getModel();}

	}

	/**
	 * Same as getFullModel but starts from the short model, while still falling back to
	 * getModel().
	 */
	@Override
	public String getLongModel() {
		if(getPort(0) != null && getPort(1) != null) {
			return AppUtils.getDeviceModel(getShortModel(),String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl())),String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl())),getMRevision().toString());
		} else { return getModel();}

	}
 }
