/*
 * Maps one row of an SNMP card table onto a JPA entity derived from MCard. The class-level @SNMP
 * annotation holds the table OID, and each field carries a column suffix from 1 to 16 in
 * declaration order, with Groups as the only String. The getters and setters store and return
 * values unchanged. The accessors marked @Override, including getConfigMode, satisfy declarations
 * higher in the MCard hierarchy. The two model-name methods combine an inherited model text, the
 * ConnB and ConnA connector types and MRevision through AppUtils.getDeviceModel.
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
 * Media converter chassis card
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.7.1", oidType = 1, desc = "csetf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.7", description = "csetf100Id")
public class MCsetf100 extends MCard
{
	private static final Log log = LogFactory.getLog(MCsetf100.class);

	/**
	 * Ordered
	 * 
	 */
	@SNMP(oid = "1", desc = "csetf100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "csetf100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "csetf100Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "csetf100MRevision")
	private Integer MRevision;

	@SNMP(oid = "5", desc = "csetf100CfgMatch")
	private Integer CfgMatch;

	/**
	 * Here the serial sits at suffix 6, directly after CfgMatch, and its getter overrides the
	 * MCard accessor.
	 */
	@SNMP(oid = "6", desc = "csetf100SerialNumber")
	private Integer SerialNumber;

	/**
	 * Connector code turned into decimal text and looked up through CpsConnector by both
	 * model-name methods.
	 */
	@SNMP(oid = "7", desc = "csetf100ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "csetf100ConnB")
	private Integer ConnB;

	/**
	 * Accessors keep the field's capitals (getTPLink, getTPActivity), which differ from the TpLink
	 * spelling used elsewhere in this package.
	 */
	@SNMP(oid = "9", desc = "csetf100TPLink")
	private Integer TPLink;

	@SNMP(oid = "10", desc = "csetf100FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "11", desc = "csetf100AutoCross")
	private Integer AutoCross;

	@SNMP(oid = "12", desc = "csetf100SpeedConfig")
	private Integer SpeedConfig;

	@SNMP(oid = "13", desc = "csetf100Speed100Mbps")
	private Integer Speed100Mbps;

	@SNMP(oid = "14", desc = "csetf100TPActivity")
	private Integer TPActivity;

	@SNMP(oid = "15", desc = "csetf100FiberActivity")
	private Integer FiberActivity;

	/**
	 * The last column here, at suffix 16. getConfigMode below overrides the MCard accessor, so
	 * code holding an MCard reads this value.
	 */
	@SNMP(oid = "16", desc = "csetf100ConfigMode")
	private Integer ConfigMode;

	/**
	 * Hands the OID to MCard unchanged.
	 */
	public MCsetf100(String OID)
	{
		super(OID);
	}

	public MCsetf100()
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
	public Integer getSerialNumber()
	{
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber)
	{
		SerialNumber = serialNumber;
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

	public Integer getTPLink()
	{
		return TPLink;
	}

	public void setTPLink(Integer link)
	{
		TPLink = link;
	}

	public Integer getFiberLink()
	{
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink)
	{
		FiberLink = fiberLink;
	}

	public Integer getAutoCross()
	{
		return AutoCross;
	}

	public void setAutoCross(Integer autoCross)
	{
		AutoCross = autoCross;
	}

	public Integer getSpeedConfig()
	{
		return SpeedConfig;
	}

	public void setSpeedConfig(Integer speedConfig)
	{
		SpeedConfig = speedConfig;
	}

	public Integer getSpeed100Mbps()
	{
		return Speed100Mbps;
	}

	public void setSpeed100Mbps(Integer speed100Mbps)
	{
		Speed100Mbps = speed100Mbps;
	}

	public Integer getTPActivity()
	{
		return TPActivity;
	}

	public void setTPActivity(Integer activity)
	{
		TPActivity = activity;
	}

	public Integer getFiberActivity()
	{
		return FiberActivity;
	}

	public void setFiberActivity(Integer fiberActivity)
	{
		FiberActivity = fiberActivity;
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

	/**
	 * Arguments go in the order model, ConnB type, ConnA type, revision. For example, ConnB 2 and
	 * ConnA 5 reach getConnectorType as "2" and "5". A null ConnA, ConnB or MRevision throws
	 * NullPointerException at toString(), so all three must be filled before this is called.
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
	 * Differs from getFullModel only in its first argument, the inherited getShortModel(). The
	 * argument order and the need for non-null ConnA, ConnB and MRevision are the same.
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
