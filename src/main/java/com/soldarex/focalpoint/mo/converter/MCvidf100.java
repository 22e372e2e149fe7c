/*
 * Represents one card row of an SNMP table as a JPA entity extending MCard. Its field suffixes run
 * from 1 to 16 in declaration order. It has four connector columns, two fiber-link columns and two
 * extended columns, all plain Integer values that the setters store unchanged. The @Override
 * getters feed MCard-level accessors. getFullModel and getLongModel build the card's model text
 * from an inherited model name, the ConnB and ConnA connector types and MRevision, passed to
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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.31.1", oidType = 1, desc = "cvidf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.31", description = "cvidf100Id")
public class MCvidf100 extends MCard
{
	private static final Log log = LogFactory.getLog(MCvidf100.class);

	/**
	 * Ordered
	 * 
	 */
	@SNMP(oid = "1", desc = "cvidf100BiaIndex")
	private Integer BiaIndex;

	@SNMP(oid = "2", desc = "cvidf100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid = "3", desc = "cvidf100Groups")
	private String Groups;

	/**
	 * Read through toString() by both model-name methods, so it must be non-null before either is
	 * called.
	 */
	@SNMP(oid = "4", desc = "cvidf100Mrevision")
	private Integer MRevision;

	/**
	 * int: 1 = Card Matches Configuration/No Config Programmed 2= Card Not
	 * inserted 3 = Card Mismatch - Wrong Card Type 4 = Unknown
	 */
	@SNMP(oid = "5", desc = "cvidf100CfgMatch")
	private Integer CfgMatch;

	@SNMP(oid = "6", desc = "cvidf100SerialNumber")
	private Integer SerialNumber;

	@SNMP(oid = "7", desc = "cvidf100ConnA")
	private Integer ConnA;

	@SNMP(oid = "8", desc = "cvidf100ConnB")
	private Integer ConnB;
	/**
	 * ConnC and ConnD are stored and exposed, but neither model-name method reads them; only ConnA
	 * and ConnB shape the model text.
	 */
	@SNMP(oid = "9", desc = "cvidf100ConnC")
	private Integer ConnC;
	@SNMP(oid = "10", desc = "cvidf100ConnD")
	private Integer ConnD;
	

	/**
	 * The link state is held as two columns, FiberLink1 and FiberLink2, where the single-link
	 * cards keep one FiberLink.
	 */
	@SNMP(oid = "11", desc = "cvidf100FiberLink1")
	private Integer FiberLink1;

	@SNMP(oid = "12", desc = "cvidf100FiberLink2")
	private Integer FiberLink2;

	@SNMP(oid = "13", desc = "cvidf100Fault")
	private Integer Fault;

	@SNMP(oid = "14", desc = "cvidf100Extended1")
	private Integer Extended1;

	@SNMP(oid = "15", desc = "cvidf100Extended2")
	private Integer Extended2;
	
	@SNMP(oid = "16", desc = "cvidf100FirmwareRevision")
	private Integer FirmwareRevision;

	/**
	 * Forwards the OID to MCard and does nothing else.
	 */
	public MCvidf100(String OID)
	{
		super(OID);

	}

	public MCvidf100()
	{
		super();
	}

	/**
	 * Overrides the MCard accessor, so generic card code sees this revision. The model-name
	 * methods read it through this getter.
	 */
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
	public Integer getConnC()
	{
		return ConnC;
	}

	public void setConnC(Integer connC)
	{
		ConnC = connC;
	}

	public Integer getConnD()
	{
		return ConnD;
	}

	public void setConnD(Integer connD)
	{
		ConnD = connD;
	}
		
	public Integer getFiberLink1()
	{
		return FiberLink1;
	}

	public void setFiberLink1(Integer fiberLink1)
	{
		FiberLink1 = fiberLink1;
	}

	public Integer getFiberLink2()
	{
		return FiberLink2;
	}

	public void setFiberLink2(Integer fiberLink2)
	{
		FiberLink2 = fiberLink2;
	}

	public Integer getFault()
	{
		return Fault;
	}

	public void setFault(Integer fault)
	{
		Fault = fault;
	}

	public Integer getExtended1()
	{
		return Extended1;
	}

	public void setExtended1(Integer extended1)
	{
		Extended1 = extended1;
	}

	public Integer getExtended2()
	{
		return Extended2;
	}

	public void setExtended2(Integer extended2)
	{
		Extended2 = extended2;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	
	
	
	/**
	 * Passes getModel(), the ConnB type, the ConnA type and MRevision in that order. Each
	 * connector Integer is turned into decimal text (ConnA 4 gives "4") before
	 * CpsConnector.getConnectorType, and String.valueOf renders the result. A null ConnA, ConnB or
	 * MRevision throws NullPointerException at toString().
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
	 * Same as getFullModel except that the first argument is the inherited getShortModel(), so it
	 * carries the same non-null requirements.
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
