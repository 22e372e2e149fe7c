/*
 * Holds one card row of an SNMP table as a JPA entity built on MCard. The class-level @SNMP
 * annotation carries the table OID, and each field's @SNMP annotation carries a column suffix,
 * numbered 1 to 18 in declaration order; @TNProductID names the product identifier. Every field is
 * a nullable Integer except Groups, and each getter and setter copies the value with no checks.
 * The getters marked @Override fill in accessors declared higher in the MCard hierarchy.
 * getFullModel and getLongModel are the only computed members: each joins an inherited model name
 * with the connector types of ConnB and ConnA and the MRevision value through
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

/*
 * Media converter chassis card
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.29.1", oidType = 1, desc = "csefe100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.29", description = "csefe100Id")
public class MCsefe100 extends MCard
{
	private static final Log log = LogFactory.getLog(MCsefe100.class);

	/**
	 * Ordered
	 * 
	 */
	@SNMP(oid = "1", desc = "csefe100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "csefe100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "csefe100Groups")
	private String Groups;

	/**
	 * Also feeds the last argument of both model strings through toString(), so a row with no
	 * MRevision cannot produce a model name.
	 */
	@SNMP(oid = "4", desc = "csefe100MRevision")
	private Integer MRevision;

	/**
	 * int: 1 = Card Matches Configuration/No Config Programmed 2= Card Not
	 * inserted 3 = Card Mismatch - Wrong Card Type 4 = Unknown
	 */
	@SNMP(oid = "5", desc = "csefe100CfgMatch")
	private Integer CfgMatch;

	/**
	 * int: 1 = Remote Managed 2= Local Managed 3 = Busy 4 = Unknown
	 */
	@SNMP(oid = "6", desc = "csefe100ConfigMode")
	private Integer ConfigMode;

	@SNMP(oid = "7", desc = "csefe100TpLink")
	private Integer TpLink;

	@SNMP(oid = "8", desc = "csefe100FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "9", desc = "csefe100Fault")
	private Integer Fault;

	/**
	 * Unlike its neighbours, this field keeps the full prefixed name, and its accessors follow it
	 * (getCsefe100100Mbps), so renaming it renames them.
	 */
	@SNMP(oid = "10", desc = "csefe100100Mbps")
	private Integer csefe100100Mbps;

	@SNMP(oid = "11", desc = "csefe100AutoCross")
	private Integer AutoCross;

	@SNMP(oid = "12", desc = "csefe100LinkPassThrough")
	private Integer LinkPassThrough;

	@SNMP(oid = "13", desc = "csefe100TpActivity")
	private Integer TpActivity;

	@SNMP(oid = "14", desc = "csefe100FiberActivity")
	private Integer FiberActivity;

	/**
	 * Connector code read by getFullModel and getLongModel, which hand it to CpsConnector as
	 * decimal text.
	 */
	@SNMP(oid = "15", desc = "csefe100ConnA")
	private Integer ConnA;

	@SNMP(oid = "16", desc = "csefe100ConnB")
	private Integer ConnB;

	/**
	 * Held as an Integer, so a serial is limited to the signed 32-bit range. Its getter overrides
	 * an MCard-level accessor.
	 */
	@SNMP(oid = "17", desc = "csefe100SerialNumber")
	private Integer SerialNumber;

	@SNMP(oid = "18", desc = "csefe100FirmwareRevision")
	private Integer FirmwareRevision;

	/**
	 * Passes the OID straight to MCard; this class keeps no copy of it.
	 */
	public MCsefe100(String OID)
	{
		super(OID);
	}

	public MCsefe100()
	{
		super();
	}

	@Override
	public Integer getBiaIndex()
	{
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex)
	{
		BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex()
	{
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex)
	{
		SlotIndex = slotIndex;
	}

	@Override
	public String getGroups()
	{
		return Groups;
	}

	@Override
	public void setGroups(String groups)
	{
		Groups = groups;
	}

	@Override
	public Integer getMRevision()
	{
		return MRevision;
	}

	public void setMRevision(Integer revision)
	{
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch()
	{
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch)
	{
		CfgMatch = cfgMatch;
	}

	@Override
	public Integer getConfigMode()
	{
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode)
	{
		ConfigMode = configMode;
	}

	public Integer getTpLink()
	{
		return TpLink;
	}

	public void setTpLink(Integer tpLink)
	{
		TpLink = tpLink;
	}

	public Integer getFiberLink()
	{
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink)
	{
		FiberLink = fiberLink;
	}

	public Integer getFault()
	{
		return Fault;
	}

	public void setFault(Integer fault)
	{
		Fault = fault;
	}

	public Integer getCsefe100100Mbps()
	{
		return csefe100100Mbps;
	}

	public void setCsefe100100Mbps(Integer csefe100100Mbps)
	{
		this.csefe100100Mbps = csefe100100Mbps;
	}

	public Integer getAutoCross()
	{
		return AutoCross;
	}

	public void setAutoCross(Integer autoCross)
	{
		AutoCross = autoCross;
	}

	

	public Integer getLinkPassThrough()
	{
		return LinkPassThrough;
	}

	public void setLinkPassThrough(Integer linkPassThrough)
	{
		LinkPassThrough = linkPassThrough;
	}

	public Integer getTpActivity()
	{
		return TpActivity;
	}

	public void setTpActivity(Integer tpActivity)
	{
		TpActivity = tpActivity;
	}

	public Integer getFiberActivity()
	{
		return FiberActivity;
	}

	public void setFiberActivity(Integer fiberActivity)
	{
		FiberActivity = fiberActivity;
	}

	public Integer getConnA()
	{
		return ConnA;
	}

	public void setConnA(Integer connA)
	{
		ConnA = connA;
	}

	public Integer getConnB()
	{
		return ConnB;
	}

	public void setConnB(Integer connB)
	{
		ConnB = connB;
	}

	@Override
	public Integer getSerialNumber()
	{
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber)
	{
		SerialNumber = serialNumber;
	}
	

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	/**
	 * Builds the name from getModel(), then the ConnB type, then the ConnA type, then MRevision,
	 * so connector B comes before A in the arguments. Each connector Integer becomes decimal text
	 * (ConnB 3 becomes "3") for CpsConnector.getConnectorType, and String.valueOf renders that
	 * result as text. ConnA, ConnB and MRevision must all be set: a null in any of them throws
	 * NullPointerException at toString() before getDeviceModel runs.
	 */
	@Override
	public String getFullModel() {
		return AppUtils.getDeviceModel	(	
				getModel(),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				getMRevision().toString());
	}

	/**
	 * Same argument order and null requirements as getFullModel. Only the first argument differs:
	 * it uses the inherited getShortModel() in place of getModel().
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(
				getShortModel(),
				String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				getMRevision().toString());
	}

}
