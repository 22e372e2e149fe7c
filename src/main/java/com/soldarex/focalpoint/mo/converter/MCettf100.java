/*
 * Maps a card type as a JPA entity whose seventeen fields each carry an @SNMP oid, with plain
 * getters and setters and MCard overrides for the shared values. The two model-string methods
 * build their result from the base model name, the connector types of ConnB and ConnA, and
 * MRevision. Unlike MCetct100, they pass ConnB's type before ConnA's. The class also answers true
 * to isRmtSupported.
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
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.3.1", oidType=1, desc="cettf100Table") 
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.3", description="cettf100Id")
public class MCettf100 extends MCard {

	private static final Log log = LogFactory.getLog(MCettf100.class);
	
	/**
	 * Field oids are numbered 1 to 17 in declaration order, each used once.
	 */
	@SNMP(oid="1", desc="cettf100BiaIndex") 
	private Integer BiaIndex;
	
	@SNMP(oid="2", desc="cettf100SlotIndex") 
	private Integer SlotIndex;
	
	/**
	 * Groups is the one String field; the rest are Integers.
	 */
	@SNMP(oid="3", desc="cettf100Groups") 
	private String  Groups;
	
	@SNMP(oid="4", desc="cettf100MRevision") 
	private Integer MRevision;
	
	@SNMP(oid="5", desc="cettf100CfgMatch") 
	private Integer CfgMatch;

	@SNMP(oid="6", desc="cettf100SerialNumber") 
	private Integer SerialNumber;
	
	/**
	 * ConnA and ConnB hold oids 7 and 8 and feed CpsConnector.getConnectorType through toString(),
	 * so they must be set before a model string is requested.
	 */
	@SNMP(oid="7", desc="cettf100ConnA")
	private Integer ConnA;
	
	@SNMP(oid="8", desc="cettf100ConnB")
	private Integer ConnB;
	
	@SNMP(oid="9", desc="cettf100TPLink")
	private Integer TPLink;
	
	@SNMP(oid="10", desc="cettf100FiberLink") 
	private Integer FiberLink;
	
	@SNMP(oid="11", desc="cettf100Fault") 
	private Integer Fault;
	
	@SNMP(oid="12", desc="cettf100TPActivity") 
	private Integer TPActivity;
	
	@SNMP(oid="13", desc="cettf100FiberActivity") 
	private Integer FiberActivity;
	
	@SNMP(oid="14", desc="cettf100AutoCross") 
	private Integer AutoCross;
	
	@SNMP(oid="15", desc="cettf100LinkPassthrough")
	private Integer LinkPassthrough;

	@SNMP(oid="16", desc="cettf100ConfigMode")
	private Integer ConfigMode;

	@SNMP(oid="17", desc="cettf100Enabled")
	private Integer Enabled;

	public MCettf100(String modelName) {
		super(modelName);
	}
	
	/**
	 * No-argument constructor for JPA to build instances when loading them; all fields declared
	 * here stay null until set.
	 */
	public MCettf100() {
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

	public Integer getFault() {
		return Fault;
	}

	public void setFault(Integer fault) {
		Fault = fault;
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
		this.FiberActivity = fiberActivity;
	}

	public Integer getAutoCross() {
		return AutoCross;
	}

	public void setAutoCross(Integer autoCross) {
		this.AutoCross = autoCross;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}
	
	public Integer getEnabled() {
		return Enabled;
	}
	
	public void setEnabled(Integer enabled) {
		this.Enabled = enabled;
	}
	
	/**
	 * Always true for this card type, regardless of any field value.
	 */
	@Override
	public boolean isRmtSupported() {
		return true;
	}

	/**
	 * Builds the full model from getModel(), ConnB's connector type, ConnA's connector type and
	 * MRevision, in that order. With ConnA 5, ConnB 6 and MRevision 2, AppUtils.getDeviceModel
	 * receives getModel(), String.valueOf(getConnectorType("6")),
	 * String.valueOf(getConnectorType("5")) and "2". A null ConnA, ConnB or MRevision throws
	 * NullPointerException.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}

	/**
	 * Mirrors getFullModel argument for argument but starts from getShortModel(); a change to the
	 * connector order in one should be made in the other.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}
}
