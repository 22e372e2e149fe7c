/*
 * Maps a card type as a JPA entity with twenty @SNMP-annotated fields, each held in a private
 * field behind a plain getter and setter. Getters marked @Override satisfy MCard, so generic card
 * code can read the index, group, revision, serial and configuration values without knowing this
 * class. getFullModel and getLongModel pass the base model name, the connector types of ConnB and
 * then ConnA, and MRevision to AppUtils.getDeviceModel. Those three fields therefore have to be
 * populated before either model method runs.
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
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.4.1", oidType=1, desc="cfetf100Table") 
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.4", description="cfetf100Id")
public class MCfetf100 extends MCard {

	private static final Log log = LogFactory.getLog(MCfetf100.class);
	
	/**
	 * Field oids go from 1 to 20 in declaration order without repeats; a new field needs the next
	 * free number.
	 */
	@SNMP(oid="1", desc="cfetf100BiaIndex") 
	private Integer BiaIndex;
	
	@SNMP(oid="2", desc="cfetf100SlotIndex") 
	private Integer SlotIndex;
	
	/**
	 * Groups is the only String among the mapped fields.
	 */
	@SNMP(oid="3", desc="cfetf100Groups") 
	private String Groups;
	
	@SNMP(oid="4", desc="cfetf100MRevision") 
	private Integer MRevision;
	
	@SNMP(oid="5", desc="cfetf100CfgMatch") 
	private Integer CfgMatch;

	@SNMP(oid="6", desc="cfetf100SerialNumber") 
	private Integer SerialNumber;
	
	/**
	 * ConnA and ConnB are converted with toString() before the connector lookup in the model
	 * methods, so a null value there throws NullPointerException.
	 */
	@SNMP(oid="7", desc="cfetf100ConnA")
	private Integer ConnA;
	
	@SNMP(oid="8", desc="cfetf100ConnB")
	private Integer ConnB;
	
	@SNMP(oid="9", desc="cfetf100TPLink") 
	private Integer TPLink;
	
	@SNMP(oid="10", desc="cfetf100FiberLink") 
	private Integer FiberLink;
	
	@SNMP(oid="11", desc="cfetf100Fault") 
	private Integer Fault;
	
	@SNMP(oid="12", desc="cfetf100FastLinkPulse")
	private Integer FastLinkPulse;

	@SNMP(oid="13", desc="cfetf100Enabled") 
	private Integer Enabled;
	
	@SNMP(oid="14", desc="cfetf100Pause") 
	private Integer Pause;
	
	@SNMP(oid="15", desc="cfetf100LinkPassthrough") 
	private Integer LinkPassthrough;
	
	@SNMP(oid="16", desc="cfetf100AutoCross") 
	private Integer AutoCross;
	
	@SNMP(oid="17", desc="cfetf100TPActivity") 
	private Integer TPActivity;
	
	@SNMP(oid="18", desc="cfetf100FiberActivity") 
	private Integer FiberActivity;
	
	@SNMP(oid="19", desc="cfetf100ConfigMode")
	private Integer ConfigMode;

	/**
	 * FarEndFault takes the last oid, 20, and no method in this class reads it besides its own
	 * getter.
	 */
	@SNMP(oid="20", desc="cfetf100FarEndFault")
	private Integer FarEndFault;

	public MCfetf100(String modelName) {
		super(modelName);
	}
	
	/**
	 * JPA needs this no-argument constructor to instantiate the entity when loading it; the fields
	 * declared here begin as null.
	 */
	public MCfetf100() {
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

	public Integer getFastLinkPulse() {
		return FastLinkPulse;
	}

	public void setFastLinkPulse(Integer fastLinkPulse) {
		FastLinkPulse = fastLinkPulse;
	}

	public Integer getEnabled() {
		return Enabled;
	}

	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}

	public Integer getPause() {
		return Pause;
	}

	public void setPause(Integer pause) {
		Pause = pause;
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

	public Integer getFarEndFault() {
		return FarEndFault;
	}

	public void setFarEndFault(Integer farEndFault) {
		this.FarEndFault = farEndFault;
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
	
	/**
	 * Sends getModel(), ConnB's connector type, ConnA's connector type and MRevision, in that
	 * order, to AppUtils.getDeviceModel. With ConnA 3, ConnB 4 and MRevision 1, the arguments are
	 * getModel(), String.valueOf(getConnectorType("4")), String.valueOf(getConnectorType("3")) and
	 * "1". Swapping the two connector arguments would change the resulting string.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}

	/**
	 * Identical to getFullModel except that the first argument is getShortModel(); both must keep
	 * ConnB ahead of ConnA.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(), 
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				this.getMRevision().toString());
	}

}
