/*
 * Maps one row of the cemtf100 SNMP status table onto a JPA entity extending MCard, with eleven
 * fields numbered by @SNMP oid 1 to 11. Besides the card identity fields, it holds FiberLink,
 * OffHook, Fault and the two connector ids ConnA and ConnB, all behind plain getters and setters.
 * isDoubleWide reports a double-wide card whatever the field values are. getFullModel and
 * getLongModel combine a model name, the connector types of ConnB and ConnA, and MRevision through
 * AppUtils.getDeviceModel.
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
 * SNMP module, cemtf100, status data mapping object
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.19.1", oidType = 1, desc = "cemtf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.19", description = "cemtf100Id")
public class MCemtf100 extends MCard {
	
	private static final Log log = LogFactory.getLog(MCemtf100.class);
	
	/**
	 * Field oids run from 1 to 11 in declaration order, with no gaps or repeats.
	 */
	@SNMP(oid = "1", desc = "cemtf100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "cemtf100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "cemtf100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "cemtf100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "cemtf100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "cemtf100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "7", desc = "cemtf100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "8", desc = "cemtf100OffHook")
	private Integer OffHook;
	@SNMP(oid = "9", desc = "cemtf100Fault")
	private Integer Fault;
	/**
	 * a board Connector Id
	 */
	@SNMP(oid = "10", desc = "cemtf100ConnA")
	private Integer ConnA;
	/**
	 * b board Connector Id
	 */
	@SNMP(oid = "11", desc = "cemtf100ConnB")
	private Integer ConnB;
	
	/**
	 * Hands the name to MCard's constructor; every status field stays null until its setter runs.
	 */
	public MCemtf100(String name) {
		super(name);
	}
	
	/**
	 * No-argument constructor, as JPA requires of an entity.
	 */
	public MCemtf100() {
	}
	
	/**
	 * Overrides MCard's accessor, so shared card code reads this table's BiaIndex.
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}
	
	public void setBiaIndex(Integer biaidx) {
		this.BiaIndex = biaidx;
	}
	
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}
	
	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}
	
	@Override
	public String getGroups() {
		return Groups;
	}
	
	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}
	
	@Override
	public Integer getMRevision() {
		return MRevision;
	}
	
	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}
	
	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}
	
	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}
	
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}
	
	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}
	
	public Integer getFiberLink() {
		return FiberLink;
	}
	
	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
	}
	
	public Integer getOffHook() {
		return OffHook;
	}
	
	public void setOffHook(Integer offHook) {
		this.OffHook = offHook;
	}
	
	public Integer getFault() {
		return Fault;
	}
	
	public void setFault(Integer fault) {
		this.Fault = fault;
	}
	
	public Integer getConnA() {
		return ConnA;
	}
	
	public void setConnA(Integer connA) {
		this.ConnA = connA;
	}
	
	public Integer getConnB() {
		return ConnB;
	}
	
	public void setConnB(Integer connB) {
		this.ConnB = connB;
	}
	
	/**
	 * is double wide card
	 * 
	 */
	@Override
	public boolean isDoubleWide() {
		// Returns true without reading MRevision or any other field, so this card counts as double
		// wide at every revision and the method cannot throw.
		return true;
	}
	
	/**
	 * FullModel
	 */
	@Override
	public String getFullModel() {
		// ConnB's type fills the second argument and ConnA's the third. A null ConnA, ConnB or
		// MRevision makes toString throw NullPointerException.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
	
	/**
	 * LongModel
	 */
	@Override
	public String getLongModel() {
		// Identical to getFullModel except that getShortModel supplies the base model name.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
