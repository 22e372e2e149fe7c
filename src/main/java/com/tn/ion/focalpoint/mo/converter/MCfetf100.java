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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.4.1", oidType = 1, desc = "cfetf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.4", description = "cfetf100Id")
public class MCfetf100 extends MCard {
	/**
	 * Each SNMP field oid below is a column number appended to the class-level table oid.
	 */
	static private final Log log = LogFactory.getLog(MCfetf100.class);

	@SNMP(oid = "1", desc = "cfetf100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cfetf100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "cfetf100Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "cfetf100MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "cfetf100CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cfetf100SerialNumber")
	private Integer SerialNumber;

	/**
	 * The connector columns are 7 and 8; the model strings read ConnB first.
	 */
	@SNMP(oid = "7", desc = "cfetf100ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "cfetf100ConnB")
	private Integer ConnB;

	@SNMP(oid = "9", desc = "cfetf100TPLink")
	private Integer TPLink;

	@SNMP(oid = "10", desc = "cfetf100FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "11", desc = "cfetf100Fault")
	private Integer Fault;

	/**
	 * FastLinkPulse, Pause and FarEndFault are specific to this table and have no counterpart in
	 * MCfetf105.
	 */
	@SNMP(oid = "12", desc = "cfetf100FastLinkPulse")
	private Integer FastLinkPulse;

	@SNMP(oid = "13", desc = "cfetf100Enabled")
	private Integer Enabled;

	@SNMP(oid = "14", desc = "cfetf100Pause")
	private Integer Pause;

	@SNMP(oid = "15", desc = "cfetf100LinkPassthrough")
	private Integer LinkPassthrough;

	@SNMP(oid = "16", desc = "cfetf100AutoCross")
	private Integer AutoCross;

	@SNMP(oid = "17", desc = "cfetf100TPActivity")
	private Integer TPActivity;

	@SNMP(oid = "18", desc = "cfetf100FiberActivity")
	private Integer FiberActivity;

	/**
	 * ConfigMode is column 19 here but 16 in MCfetf105 and MCettf100, so the number cannot be
	 * copied between classes.
	 */
	@SNMP(oid = "19", desc = "cfetf100ConfigMode")
	private Integer ConfigMode;

	/**
	 * FarEndFault at column 20 is the highest column in this table.
	 */
	@SNMP(oid = "20", desc = "cfetf100FarEndFault")
	private Integer FarEndFault;

	/**
	 * The argument is passed straight to MCard and not stored in this class.
	 */
	public MCfetf100(String logEvent) {
		super(logEvent);
	}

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
	 *@return the Fault
	 */
	public Integer getFault() {
		return Fault;
	}

	/**
	 *@param fault the Fault to set
	 */
	public void setFault(Integer fault) {
		Fault = fault;
	}

	/**
	 *@return the FastLinkPulse
	 */
	public Integer getFastLinkPulse() {
		return FastLinkPulse;
	}

	/**
	 *@param fastLinkPulse the FastLinkPulse to set
	 */
	public void setFastLinkPulse(Integer fastLinkPulse) {
		FastLinkPulse = fastLinkPulse;
	}

	/**
	 *@return the Enabled
	 */
	public Integer getEnabled() {
		return Enabled;
	}

	/**
	 *@param enabled the Enabled to set
	 */
	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}

	/**
	 *@return the Pause
	 */
	public Integer getPause() {
		return Pause;
	}

	/**
	 *@param pause the Pause to set
	 */
	public void setPause(Integer pause) {
		Pause = pause;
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
	 *@return the FarEndFault
	 */
	public Integer getFarEndFault() {
		return FarEndFault;
	}

	/**
	 *@param farEndFault the FarEndFault to set
	 */
	public void setFarEndFault(Integer farEndFault) {
		FarEndFault = farEndFault;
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
	 * ConnB is placed before ConnA in the model string, the same order as MCettf100 and MCfetf105
	 * use.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/**
	 * The short-model form of getFullModel, with the same argument order and the same null
	 * requirement.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

}
