/*
 * Maps a card type as a JPA entity with sixteen @SNMP-annotated fields, each stored privately and
 * reached through plain getters and setters. Accessors marked @Override let MCard-level code read
 * the shared index, group, revision, serial and configuration values. The two model-string methods
 * feed the base model name, the connector types of ConnB and then ConnA, and MRevision into
 * AppUtils.getDeviceModel, so those fields must be filled first.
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

@Entity 
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.14.1", oidType=1, desc="cfetf105Table") 
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.14", description="cfetf105Id")
public class MCfetf105 extends MCard {

	private static final Log log = LogFactory.getLog(MCfetf105.class);
	
	/**
	 * Field oids are 1 to 16 in declaration order, one per field.
	 */
	@SNMP(oid="1", desc="cfetf105BiaIndex") 
	private Integer BiaIndex;
	
	@SNMP(oid="2", desc="cfetf105SlotIndex") 
	private Integer SlotIndex;
	
	/**
	 * Groups is the sole String field; all others are Integers.
	 */
	@SNMP(oid="3", desc="cfetf105Groups") 
	private String Groups;
	
	@SNMP(oid="4", desc="cfetf105MRevision") 
	private Integer MRevision;
	
	@SNMP(oid="5", desc="cfetf105CfgMatch") 
	private Integer CfgMatch;

	@SNMP(oid="6", desc="cfetf105SerialNumber") 
	private Integer SerialNumber;
	
	/**
	 * ConnA and ConnB feed CpsConnector.getConnectorType through toString() in the model methods,
	 * so both must be non-null when those run.
	 */
	@SNMP(oid="7", desc="cfetf105ConnA")
	private Integer ConnA;
	
	@SNMP(oid="8", desc="cfetf105ConnB")
	private Integer ConnB;
	
	@SNMP(oid="9", desc="cfetf105TPLink") 
	private Integer TPLink;
	
	@SNMP(oid="10", desc="cfetf105FiberLink") 
	private Integer FiberLink;
	
	@SNMP(oid="11", desc="cfetf105AutoNegot") 
	private Integer AutoNegot;
	
	@SNMP(oid="12", desc="cfetf105LinkPassthrough") 
	private Integer LinkPassthrough;
	
	@SNMP(oid="13", desc="cfetf105AutoCross") 
	private Integer AutoCross;
	
	@SNMP(oid="14", desc="cfetf105TPActivity") 
	private Integer TPActivity;
	
	@SNMP(oid="15", desc="cfetf105FiberActivity") 
	private Integer FiberActivity;
	
	@SNMP(oid="16", desc="cfetf105ConfigMode") 
	private Integer ConfigMode;

	public MCfetf105(String modelName) {
		super(modelName);
	}
	
	/**
	 * No-argument constructor that JPA needs to instantiate the entity on load; the fields
	 * declared here start null.
	 */
	public MCfetf105() {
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

	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer connA) {
		ConnA = connA;
	}

	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer connB) {
		ConnB = connB;
	}

	public Integer getTPLink() {
		return TPLink;
	}

	public void setTPLink(Integer TPLink) {
		this.TPLink = TPLink;
	}

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	public Integer getAutoNegot() {
		return AutoNegot;
	}

	public void setAutoNegot(Integer autoNegot) {
		AutoNegot = autoNegot;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	public Integer getAutoCross() {
		return AutoCross;
	}

	public void setAutoCross(Integer autoCross) {
		AutoCross = autoCross;
	}

	public Integer getTPActivity() {
		return TPActivity;
	}

	public void setTPActivity(Integer TPActivity) {
		this.TPActivity = TPActivity;
	}

	public Integer getFiberActivity() {
		return FiberActivity;
	}

	public void setFiberActivity(Integer fiberActivity) {
		FiberActivity = fiberActivity;
	}
	
	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}

	/**
	 * Calls AppUtils.getDeviceModel with getModel(), ConnB's connector type, ConnA's connector
	 * type and MRevision as text. With ConnA 2, ConnB 7 and MRevision 4, the arguments are
	 * getModel(), String.valueOf(getConnectorType("7")), String.valueOf(getConnectorType("2")) and
	 * "4". A null in any of the three fields throws NullPointerException.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}

	/**
	 * Uses getShortModel() in place of getModel() and is otherwise the same call as getFullModel,
	 * with ConnB's type passed before ConnA's.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}

}
