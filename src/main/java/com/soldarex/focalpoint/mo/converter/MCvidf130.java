/*
 * Stores one card row of an SNMP table as a JPA entity built on MCard, with field suffixes 1 to 13
 * in declaration order. Alongside the shared index, group, revision, configuration-match and
 * serial columns, it keeps two connectors, a fiber link, a fault flag, gain, term and firmware
 * revision. Getters and setters pass values through unchanged, and the getters marked @Override
 * answer MCard-level accessors. Both model-name methods feed an inherited model text, the ConnB
 * and ConnA connector types and MRevision into AppUtils.getDeviceModel.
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
 * 
 * VIDF series
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.35.1", oidType = 1, desc = "cvidf130Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.35", description = "cvidf130Id")
public class MCvidf130 extends MCard
{
	private static final Log log = LogFactory.getLog(MCvidf130.class);

	/**
	 * Ordered
	 * 
	 */
	@SNMP(oid = "1", desc = "cvidf130BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cvidf130SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "cvidf130Groups")
	private String Groups;

	@SNMP(oid = "4", desc = "cvidf130Mrevision")
	private Integer MRevision;

	/**
	 * int: 1 = Card Matches Configuration/No Config Programmed 2= Card Not
	 * inserted 3 = Card Mismatch - Wrong Card Type 4 = Unknown
	 */
	@SNMP(oid = "5", desc = "cvidf130CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cvidf130SerialNumber")
	private Integer SerialNumber;

	/**
	 * Connector code that the model-name methods convert to decimal text for
	 * CpsConnector.getConnectorType.
	 */
	@SNMP(oid = "7", desc = "cvidf130ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "cvidf130ConnB")
	private Integer ConnB;

	@SNMP(oid = "9", desc = "cvidf130FiberLink")
	private Integer FiberLink;

	@SNMP(oid = "10", desc = "cvidf130Fault")
	private Integer Fault;

	@SNMP(oid = "11", desc = "cvidf130Gain")
	private Integer Gain;

	@SNMP(oid = "12", desc = "cvidf130Term")
	private Integer Term;
	
	/**
	 * Named FirmwareRev here, so its accessors are getFirmwareRev and setFirmwareRev, not the
	 * FirmwareRevision names used by other cards.
	 */
	@SNMP(oid = "13", desc = "cvidf130FirmwareRev")
	private Integer FirmwareRev;
	

	/**
	 * Gives the OID to MCard unchanged.
	 */
	public MCvidf130(String OID)
	{
		super(OID);

	}

	public MCvidf130()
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

	public Integer getGain()
	{
		return Gain;
	}

	public void setGain(Integer gain)
	{
		Gain = gain;
	}

	public Integer getTerm()
	{
		return Term;
	}

	public void setTerm(Integer term)
	{
		Term = term;
	}

	public Integer getFirmwareRev() {
		return FirmwareRev;
	}

	public void setFirmwareRev(Integer firmwareRev) {
		FirmwareRev = firmwareRev;
	}

	/**
	 * Argument order is model, ConnB type, ConnA type, then revision. For example, ConnB 1 and
	 * MRevision 2 become "1" and "2" through toString(). Any null among ConnA, ConnB and MRevision
	 * throws NullPointerException before getDeviceModel is reached.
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
	 * Only the first argument, the inherited getShortModel(), differs from getFullModel. The same
	 * three fields must be non-null.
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
