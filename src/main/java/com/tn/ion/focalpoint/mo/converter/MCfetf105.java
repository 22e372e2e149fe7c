/*
 * Models one card row of an SNMP table as a JPA entity derived from MCard. It has sixteen columns,
 * numbered 1 to 16 under the table OID on the class, and a product identifier from @TNProductID.
 * Setters fill the fields and getters read them, and several getters override MCard so generic
 * card code sees this card's indices, Groups, revision, CfgMatch, serial number and config mode.
 * getFullModel and getLongModel turn connector B, connector A and the revision into a model
 * string, which requires all three to be non-null.
 */
package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Model Object Class
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.14.1", oidType = 1, desc = "cfetf105Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.14", description = "cfetf105Id")
public class MCfetf105 extends MCard {
	static private final Log log = LogFactory.getLog(MCfetf105.class);

	/**
	 * Column numbers follow declaration order from 1 to 16 with no gaps, so the field order
	 * mirrors the column order.
	 */
	@SNMP(oid = "1", desc = "cfetf105BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cfetf105SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "cfetf105Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "cfetf105MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "cfetf105CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cfetf105SerialNumber")
	private Integer SerialNumber;

	/**
	 * ConnA and ConnB hold connector codes. getFullModel and getLongModel convert each with
	 * toString and pass it to CpsConnector.getConnectorType.
	 */
	@SNMP(oid = "7", desc = "cfetf105ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "cfetf105ConnB")
	private Integer ConnB;

	@SNMP(oid = "9", desc = "cfetf105TPLink")
	private Integer TPLink;

	@SNMP(oid = "10", desc = "cfetf105FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "11", desc = "cfetf105AutoNegot")
	private Integer AutoNegot;

	@SNMP(oid = "12", desc = "cfetf105LinkPassthrough")
	private Integer LinkPassthrough;

	@SNMP(oid = "13", desc = "cfetf105AutoCross")
	private Integer AutoCross;

	@SNMP(oid = "14", desc = "cfetf105TPActivity")
	private Integer TPActivity;

	@SNMP(oid = "15", desc = "cfetf105FiberActivity")
	private Integer FiberActivity;

	/**
	 * ConfigMode is the last column, number 16, and its getter overrides MCard's.
	 */
	@SNMP(oid = "16", desc = "cfetf105ConfigMode")
	private Integer ConfigMode;

	/**
	 * Passes the argument straight to MCard's constructor.
	 */
	public MCfetf105(String logEvent) {
		super(logEvent);
	}

	/**
	 * JPA builds entities through this no-argument constructor, so it must remain even though it
	 * sets nothing.
	 */
	public MCfetf105() {
	}

	/**
	 *@return the BiaIndex
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	/**
	 *@param biaIndex the BiaIndex to set
	 */
	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	/**
	 *@return the SlotIndex
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	/**
	 *@param slotIndex the SlotIndex to set
	 */
	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	/**
	 * Groups, the only String column, is read and written through overrides of MCard's accessors.
	 */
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

	/**
	 * The serial number is column 6, stored as a boxed Integer, and can be null until
	 * setSerialNumber is called.
	 */
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	/**
	 *@return the ConnA
	 */
	public Integer getConnA() {
		return ConnA;
	}

	/**
	 *@param connA the ConnA to set
	 */
	public void setConnA(Integer connA) {
		ConnA = connA;
	}

	/**
	 *@return the ConnB
	 */
	public Integer getConnB() {
		return ConnB;
	}

	/**
	 *@param connB the ConnB to set
	 */
	public void setConnB(Integer connB) {
		ConnB = connB;
	}

	/**
	 *@return the TPLink
	 */
	public Integer getTPLink() {
		return TPLink;
	}

	/**
	 *@param link the TPLink to set
	 */
	public void setTPLink(Integer link) {
		TPLink = link;
	}

	/**
	 *@return the FiberLink
	 */
	public Integer getFiberLink() {
		return FiberLink;
	}

	/**
	 *@param fiberLink the FiberLink to set
	 */
	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	/**
	 *@return the AutoNegot
	 */
	public Integer getAutoNegot() {
		return AutoNegot;
	}

	/**
	 *@param autoNegot the AutoNegot to set
	 */
	public void setAutoNegot(Integer autoNegot) {
		AutoNegot = autoNegot;
	}

	/**
	 *@return the LinkPassthrough
	 */
	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	/**
	 *@param linkPassthrough the LinkPassthrough to set
	 */
	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	/**
	 *@return the AutoCross
	 */
	public Integer getAutoCross() {
		return AutoCross;
	}

	/**
	 *@param autoCross the AutoCross to set
	 */
	public void setAutoCross(Integer autoCross) {
		AutoCross = autoCross;
	}

	/**
	 *@return the TPActivity
	 */
	public Integer getTPActivity() {
		return TPActivity;
	}

	/**
	 *@param activity the TPActivity to set
	 */
	public void setTPActivity(Integer activity) {
		TPActivity = activity;
	}

	/**
	 *@return the FiberActivity
	 */
	public Integer getFiberActivity() {
		return FiberActivity;
	}

	/**
	 *@param fiberActivity the FiberActivity to set
	 */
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
	 * Calls AppUtils.getDeviceModel with the model text, connector B's type, connector A's type
	 * and the revision, in that order. Each connector code is turned into text, mapped by
	 * CpsConnector.getConnectorType and wrapped by String.valueOf. If ConnA, ConnB or MRevision is
	 * null, toString throws NullPointerException.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/**
	 * Differs from getFullModel only in using getShortModel as the first argument instead of
	 * getModel, so both share the same connector order and revision.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

}
