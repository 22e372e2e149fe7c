/*
 * Maps one row of the cdftf100 SNMP status table onto a JPA entity extending MCard. Its field
 * layout differs from the other cards here: SubDeviceIndex comes first at oid 1, MRevision sits at
 * oid 7, and a single ConnectorTbl takes the place of a ConnA and ConnB pair. The TP and fiber
 * link and activity values are held as Integers behind plain getters and setters. getFullModel and
 * getLongModel pass ConnectorTbl's connector type in both connector positions, so ConnectorTbl and
 * MRevision must be set before either is called.
 */
package com.soldarex.focalpoint.mo.converter;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SNMP module, cdftf100, status data mapping object
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.17.1", oidType = 1, desc = "cdftf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.17", description = "cdftf100Id")
public class MCdftf100 extends MCard {
    
	private static final Log log = LogFactory.getLog(MCdftf100.class);  
    
    /**
     * SubDeviceIndex at oid 1 pushes BiaIndex and SlotIndex to oids 2 and 3. Its getter overrides
     * MCard, so shared card code can read it.
     */
    @SNMP(oid = "1", desc = "cdftf100SubDeviceIndex")
    private Integer SubDeviceIndex;
    @SNMP(oid = "2", desc = "cdftf100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid = "3", desc = "cdftf100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid = "4", desc = "cdftf100Groups")
    private String Groups;
    @SNMP(oid = "5", desc = "cdftf100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid = "6", desc = "cdftf100SerialNumber")
    private Integer SerialNumber;
    /**
     * MRevision is oid 7 here, after SerialNumber, rather than oid 4 as in the other card tables.
     * Only its value feeds the model methods.
     */
    @SNMP(oid = "7", desc = "cdftf100MRevision")
    private Integer MRevision;
    @SNMP(oid = "8", desc = "cdftf100TPLinkTbl")
    private Integer TPLinkTbl;
    @SNMP(oid = "9", desc = "cdftf100FiberLinkTbl")
    private Integer FiberLinkTbl;
    @SNMP(oid = "10", desc = "cdftf100TPActivityTbl")
    private Integer TPActivityTbl;
    @SNMP(oid = "11", desc = "cdftf100FiberActivityTbl")
    private Integer FiberActivityTbl;
    /**
     * TP CONNECTOR
     */
    @SNMP(oid = "12", desc = "cdftf100ConnectorTbl")
    private Integer ConnectorTbl;
    @SNMP(oid = "13", desc = "cdftf100FirmwareRevision")
    private Integer FirmwareRevision;
    
    /**
     * Hands the name to MCard's constructor; all thirteen status fields stay null until set.
     */
    public MCdftf100(String name) {
		super(name);
	}

	/**
	 * No-argument constructor, as JPA requires of an entity.
	 */
	public MCdftf100() {
	}
	
	@Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}
	
	public void setSubDeviceIndex(Integer subDeviceIndex) {
		// The setters in this class assign without this. That works because each parameter name
		// differs in case or wording from its capitalised field.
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
	public Integer getMRevision() {
		return MRevision;
	}
	
	public void setMRevision(Integer revision) {
		MRevision = revision;
	}
	
	public Integer getTPLinkTbl() {
		return TPLinkTbl;
	}
	
	public void setTPLinkTbl(Integer linkTbl) {
		TPLinkTbl = linkTbl;
	}
	
	public Integer getFiberLinkTbl() {
		return FiberLinkTbl;
	}
	
	public void setFiberLinkTbl(Integer fiberLinkTbl) {
		FiberLinkTbl = fiberLinkTbl;
	}
	
	public Integer getTPActivityTbl() {
		return TPActivityTbl;
	}
	
	public void setTPActivityTbl(Integer activityTbl) {
		TPActivityTbl = activityTbl;
	}
	
	public Integer getFiberActivityTbl() {
		return FiberActivityTbl;
	}
	
	public void setFiberActivityTbl(Integer fiberActivityTbl) {
		FiberActivityTbl = fiberActivityTbl;
	}
	
	public Integer getConnectorTbl() {
		return ConnectorTbl;
	}
	
	public void setConnectorTbl(Integer connectorTbl) {
		ConnectorTbl = connectorTbl;
	}
	
	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}
	
	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}
	
	/**
	 * FullModel
	 */
	@Override
	public String getFullModel() {
		// The same ConnectorTbl value is looked up twice and fills both connector arguments. For
		// example, ConnectorTbl 3 passes String.valueOf(getConnectorType("3")) in both slots.
		// ConnectorTbl and MRevision must be non-null, because toString is called on each.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnectorTbl().toString())), String.valueOf(CpsConnector.getConnectorType(getConnectorTbl().toString())), getMRevision().toString());
	}
	
	/**
	 * LongModel
	 */
	@Override
	public String getLongModel() {
		// Same as getFullModel except that the base name is getShortModel, so both connector
		// arguments again come from ConnectorTbl.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnectorTbl().toString())), String.valueOf(CpsConnector.getConnectorType(getConnectorTbl().toString())), getMRevision().toString());
	}
}
