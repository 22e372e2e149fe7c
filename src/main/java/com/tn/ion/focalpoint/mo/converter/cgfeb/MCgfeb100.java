/*
 * Maps one row of the cgfeb100 SNMP table onto a persisted card. Each annotated field takes the
 * column whose sub-identifier its @SNMP oid gives, and several getters override MCard. Two
 * one-to-one children, a ports record and a DMI record, are owned through their parent field,
 * cascade every persistence operation and are marked for auto-discovery. The model strings combine
 * the base or short model with the connector types read from the ports child and with the module
 * revision, falling back to the plain model when that child or either connector is absent.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.23.1", oidType = 1, desc = "cgfeb100Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.23", description="cgfeb100Id")
public class MCgfeb100 extends MCard
{
	private static final Log log = LogFactory.getLog(MCgfeb100.class);
	
	/**
	 * Owned by the ports record's parent field. CascadeType.ALL makes persisting or removing this
	 * card do the same to the ports record. getFullModel and getLongModel read connectors A and B
	 * from it.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCgfeb100Ports cgfeb100Ports;
	
	/**
	 * Has the same ownership and cascade as the ports record; in this class only its getter and
	 * setter use it.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCgfeb100Dmi cgfeb100Dmi;
	
	/**
	 * Each oid is a column sub-identifier under the table oid on the class. Columns 1 through 15
	 * run in order, and MonitorTap jumps to column 56.
	 */
	@SNMP(oid = "1", desc="cgfeb100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc="cgfeb100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc="cgfeb100Groups")
	private String Groups;
	/**
	 * Appended as text to both model strings once the ports child and both connectors are present.
	 */
	@SNMP(oid = "4", desc="cgfeb100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc="cgfeb100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc="cgfeb100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "7", desc="cgfeb100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "8", desc="cgfeb100FirmwareRevision")
	private Integer FirmwareRevision;
	@SNMP(oid = "9", desc="cgfeb100SelfTestFailed")
	private Integer SelfTestFailed;
	/**
	 * isDoubleWide reads this: value 3 means single width and any other value means double width.
	 */
	@SNMP(oid = "10", desc="cgfeb100MonitorType")
	private Integer MonitorType;
	@SNMP(oid = "11", desc="cgfeb100LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid = "12", desc="cgfeb100QosEnabled")
	private Integer QosEnabled;
	@SNMP(oid = "13", desc="cgfeb100QosHPThreshold")
	private Integer QosHPThreshold;
	@SNMP(oid = "14", desc="cgfeb100QosLqWeight")
	private Integer QosLqWeight;
	@SNMP(oid = "15", desc="cgfeb100QosHqWeight")
	private Integer QosHqWeight;
	@SNMP(oid = "56", desc="cgfeb100MonitorTap")
	private Integer MonitorTap;
	
	/**
	 * Passes the name to MCard. The no-argument form leaves every column null until SNMP or
	 * persistence fills it.
	 */
	public MCgfeb100 (String name)
	{
		super(name);
	}
	
	public MCgfeb100()
	{}
	
	//Begin getter setter
	public PCgfeb100Dmi getPCgfeb100Dmi() {
		return cgfeb100Dmi;
	}
	
	public void setPCgfeb100Dmi(PCgfeb100Dmi cgfeb100Dmi) {
		this.cgfeb100Dmi = cgfeb100Dmi;
	}

	public PCgfeb100Ports getPCgfeb100Ports() {
		return cgfeb100Ports;
	}

	public void setPCgfeb100Ports(PCgfeb100Ports cgfeb100Ports) {
		this.cgfeb100Ports = cgfeb100Ports;
	}
	
	@Override
	public String getGroups() {
		return this.Groups;
	}

	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}
	
	@Override
	public Integer getMRevision() {
		return this.MRevision;
	}

	public void setMRevision(Integer mrevision) {
		this.MRevision = mrevision;
	}
	
	@Override
	public Integer getCfgMatch() {
		return this.CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}

	@Override
	public Integer getSerialNumber() {
		return this.SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}
	
	@Override
	public Integer getConfigMode() {
		return this.ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}
	
	public Integer getFirmwareRevision() {
		return this.FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		this.FirmwareRevision = firmwareRevision;
	}
	
	public Integer getSelfTestFailed() {
		return this.SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		this.SelfTestFailed = selfTestFailed;
	}
	
	public Integer getMonitorType() {
		return this.MonitorType;
	}

	public void setMonitorType(Integer monitorType) {
		this.MonitorType = monitorType;
	}
	
	public Integer getLinkPassthrough() {
		return this.LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}
	
	public Integer getQosEnabled() {
		return this.QosEnabled;
	}

	public void setQosEnabled(Integer qosEnabled) {
		this.QosEnabled = qosEnabled;
	}
	
	public Integer getQosHPThreshold() {
		return this.QosHPThreshold;
	}

	public void setQosHPThreshold(Integer qosHPThreshold) {
		this.QosHPThreshold = qosHPThreshold;
	}
	
	public Integer getQosLqWeight() {
		return this.QosLqWeight;
	}

	public void setQosLqWeight(Integer qosLqWeight) {
		this.QosLqWeight = qosLqWeight;
	}
	
	public Integer getQosHqWeight() {
		return this.QosHqWeight;
	}

	public void setQosHqWeight(Integer qosHqWeight) {
		this.QosHqWeight = qosHqWeight;
	}
	
	public Integer getMonitorTap() {
		return this.MonitorTap;
	}

	public void setMonitorTap(Integer monitorTap) {
		this.MonitorTap = monitorTap;
	}
	
	@Override
	public Integer getBiaIndex() {
		return this.BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}
	
	@Override
	public Integer getSlotIndex() {
		return this.SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}
	
	
	//End getter setter
	
	@Override
	public boolean isDoubleWide() {
		// MonitorType must be set before this call, because intValue on a null Integer throws
		// NullPointerException.
		if(this.MonitorType.intValue() == 3)
			return false;
		return true;
	}
	
	@Override
	public String getFullModel() {
		// Falls back to the bare model when the ports child or either connector is missing, so
		// AppUtils only runs with both connectors present.
		if (getPCgfeb100Ports() == null || getPCgfeb100Ports().getConnA() == null
				|| getPCgfeb100Ports().getConnB() == null) {
			return this.getModel();
		}
		// Connector B is passed before connector A. Each one's toString text goes through
		// CpsConnector.getConnectorType and back to a String, and the revision is added through
		// toString, so MRevision must be set on this path.
		return AppUtils.getDeviceModel(this.getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnA().toString())),
				this.getMRevision().toString());
	}
	
	/**
	 * For CGFEB modules we need to get the A Connector and B connector from the port entry table.
	 */
	@Override
	public String getLongModel() {
		// Uses the same guard as getFullModel, and its fallback also returns getModel rather than
		// getShortModel.
		if (getPCgfeb100Ports() == null || getPCgfeb100Ports().getConnA() == null
				|| getPCgfeb100Ports().getConnB() == null) {
			return this.getModel();
		}
		// Differs from getFullModel only in starting from getShortModel; the B-then-A order and
		// the revision argument are the same.
		return AppUtils.getDeviceModel(this.getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnB().toString())), 
				String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnA().toString())),
				this.getMRevision().toString());
	}
}
