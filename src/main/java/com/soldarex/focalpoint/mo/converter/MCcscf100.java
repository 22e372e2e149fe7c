/*
 * Maps one row of the ccscf100 SNMP status table onto a JPA entity extending MCard, with eighteen
 * fields numbered by @SNMP oid 1 to 18. Besides the card identity fields, it holds fiber and
 * copper link, alarm mode, loopback, DS3 line buildout and E3/DS3 mode values, all as Integers
 * behind plain getters and setters. The getters marked @Override, including getConfigMode, answer
 * MCard's accessors. getFullModel and getLongModel build the model text from a model name, the
 * connector types of ConnB and ConnA, and MRevision. Those three fields must therefore be set
 * before either method is called.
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
 * SNMP module, ccscf100, status data mapping object
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.13.1", oidType = 1, desc = "ccscf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.13", description = "ccscf100Id")
public class MCcscf100 extends MCard {
	
	private static final Log log = LogFactory.getLog(MCcscf100.class);
	
	/**
	 * Field oids run from 1 to 18 in declaration order, with no gaps or repeats. Because
	 * ConfigMode takes oid 7, FiberLink sits at oid 8 here, while captf100 has it at 7.
	 */
	@SNMP(oid = "1", desc = "ccscf100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "ccscf100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "ccscf100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "ccscf100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "ccscf100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "ccscf100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "7", desc = "ccscf100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "8", desc = "ccscf100FiberLink")
	private Integer FiberLink;
	@SNMP(oid = "9", desc = "ccscf100CopperLink")
	private Integer CopperLink;
	/**
	 * Fiber Alarm Mode
	 */
	@SNMP(oid = "10", desc = "ccscf100AISFiber")
	private Integer AISFiber;
	/**
	 * Copper Alarm Mode
	 */
	@SNMP(oid = "11", desc = "ccscf100AISCopper")
	private Integer AISCopper;
	/**
	 * DS3 Line Buildout
	 */
	@SNMP(oid = "12", desc = "ccscf100DS3LineBuildout")
	private Integer DS3LineBuildout;
	/**
	 * E3/DS3 Mode
	 */
	@SNMP(oid = "13", desc = "ccscf100E3DS3")
	private Integer E3DS3;
	/**
	 * DS3 Copper Loopback
	 */
	@SNMP(oid = "14", desc = "ccscf100CopperLoopback")
	private Integer CopperLoopback;
	@SNMP(oid = "15", desc = "ccscf100FiberLoopback")
	private Integer FiberLoopback;
	/**
	 * a board Connector Id
	 */
	@SNMP(oid = "16", desc = "ccscf100ConnA")
	private Integer ConnA;
	/**
	 * b board Connector Id
	 */
	@SNMP(oid = "17", desc = "ccscf100ConnB")
	private Integer ConnB;
	@SNMP(oid = "18", desc = "ccscf100CacheClean")
	private Integer CacheClean;
	
	/**
	 * Hands the name to MCard's constructor and sets no field here, so all eighteen status fields
	 * start null.
	 */
	public MCcscf100(String name) {
		super(name);
	}
	
	/**
	 * No-argument constructor, as JPA requires of an entity; every field stays null until a setter
	 * runs.
	 */
	public MCcscf100() {
	}
	
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}
	
	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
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
	
	/**
	 * Overridden so that MCard callers read this table's ConfigMode; it returns null until
	 * setConfigMode has run.
	 */
	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}
	
	public Integer getFiberLink() {
		return FiberLink;
	}
	
	public void setFiberLink(Integer fiberLink) {
		this.FiberLink = fiberLink;
	}
	
	public Integer getCopperLink() {
		return CopperLink;
	}
	
	public void setCopperLink(Integer copperLink) {
		this.CopperLink = copperLink;
	}
	
	public Integer getAISFiber() {
		return AISFiber;
	}
	
	public void setAISFiber(Integer fiber) {
		this.AISFiber = fiber;
	}
	
	public Integer getAISCopper() {
		return AISCopper;
	}
	
	public void setAISCopper(Integer copper) {
		this.AISCopper = copper;
	}
	
	public Integer getDS3LineBuildout() {
		return DS3LineBuildout;
	}
	
	public void setDS3LineBuildout(Integer lineBuildout) {
		this.DS3LineBuildout = lineBuildout;
	}
	
	public Integer getE3DS3() {
		return E3DS3;
	}
	
	public void setE3DS3(Integer e3ds3) {
		this.E3DS3 = e3ds3;
	}
	
	public Integer getCopperLoopback() {
		return CopperLoopback;
	}
	
	public void setCopperLoopback(Integer copperLoopback) {
		this.CopperLoopback = copperLoopback;
	}
	
	public Integer getFiberLoopback() {
		return FiberLoopback;
	}
	
	public void setFiberLoopback(Integer fiberLoopback) {
		this.FiberLoopback = fiberLoopback;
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
	
	public Integer getCacheClean() {
		return CacheClean;
	}
	
	public void setCacheClean(Integer cacheClean) {
		this.CacheClean = cacheClean;
	}
	
	/**
	 * FullModel
	 */
	@Override
	public String getFullModel() {
		// Arguments go in this order: getModel, ConnB's connector type, ConnA's connector type,
		// then MRevision as text. A null ConnA, ConnB or MRevision makes the toString call throw
		// NullPointerException before getDeviceModel is reached.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
	
	/**
	 * LongModel
	 */
	@Override
	public String getLongModel() {
		// Identical to getFullModel except that the first argument is getShortModel, so the two
		// results differ only in the base model name passed in.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
