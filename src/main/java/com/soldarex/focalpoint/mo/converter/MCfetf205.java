/*
 * Stores one row of an SNMP card table as a JPA entity that extends MCard. The class-level @SNMP
 * annotation holds the full table oid, and each field's @SNMP annotation holds a short column
 * number and a description. Every annotated field has a plain getter and setter that store and
 * return the value with no checks or conversion. Getters marked @Override implement methods MCard
 * declares, so shared card code reads indexes, groups, revision, serial, config match and config
 * mode through them. getFullModel and getLongModel build model strings from the revision and both
 * connector codes.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.21.1", oidType = 1, desc = "cfetf205Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.21", description = "cfetf205Id")
public class MCfetf205 extends MCard {

	private static final Log log = LogFactory.getLog(MCfetf205.class);

	/**
	 * Column numbers run from 1 to 20 in field order. Every column except Groups is a nullable
	 * Integer, so a column that was never set reads as null, not 0.
	 */
	@SNMP(oid = "1", desc = "cfetf205BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cfetf205SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "cfetf205Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "cfetf205MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "cfetf205CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cfetf205SerialNumber")
	private Integer SerialNumber;

	/**
	 * ConnA and ConnB feed both model methods, which call toString on them without a null check.
	 */
	@SNMP(oid = "7", desc = "cfetf205ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "cfetf205ConnB")
	private Integer ConnB;

	@SNMP(oid = "9", desc = "cfetf205TPLink")
	private Integer TPLink;

	@SNMP(oid = "10", desc = "cfetf205FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "11", desc = "cfetf205Fault")
	private Integer Fault;

	@SNMP(oid = "12", desc = "cfetf205FastLinkPulse")
	private Integer FastLinkPulse;

	@SNMP(oid = "13", desc = "cfetf205Enabled")
	private Integer Enabled;

	@SNMP(oid = "14", desc = "cfetf205Pause")
	private Integer Pause;

	@SNMP(oid = "15", desc = "cfetf205LinkPassthrough")
	private Integer LinkPassthrough;

	@SNMP(oid = "16", desc = "cfetf205AutoCross")
	private Integer AutoCross;

	@SNMP(oid = "17", desc = "cfetf205TPActivity")
	private Integer TPActivity;

	@SNMP(oid = "18", desc = "cfetf205FiberActivity")
	private Integer FiberActivity;

	@SNMP(oid = "19", desc = "cfetf205ConfigMode")
	private Integer ConfigMode;

	@SNMP(oid = "20", desc = "cfetf205FarEndFault")
	private Integer FarEndFault;

	/**
	 * Hands the key unchanged to MCard's constructor.
	 */
	public MCfetf205(String key) {
		super(key);
	}

	/**
	 * JPA needs a no-arg constructor to build the entity when loading it, and every column starts
	 * as null.
	 */
	public MCfetf205() {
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

	public void setTPLink(Integer link) {
		TPLink = link;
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

	public void setTPActivity(Integer activity) {
		TPActivity = activity;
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
		ConfigMode = configMode;
	}

	public Integer getFarEndFault() {
		return FarEndFault;
	}

	public void setFarEndFault(Integer farEndFault) {
		FarEndFault = farEndFault;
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

	/**
	 * Passes getModel(), then the connector type for ConnB, then the one for ConnA, then the
	 * revision as text; B comes before A in this call. Each code goes to
	 * CpsConnector.getConnectorType as a decimal string, so ConnB = 3 is passed as "3". A null
	 * ConnA, ConnB or MRevision throws NullPointerException, so those columns must be set before
	 * this is called.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(this.getModel(), String.valueOf(CpsConnector.getConnectorType(this.getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(this.getConnA().toString())),
				this.getMRevision().toString());
	}

	/**
	 * Same argument order and null rule as getFullModel; only the first argument differs,
	 * getShortModel() instead of getModel().
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(this.getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(this.getConnA().toString())), this.getMRevision().toString());
	}
}
