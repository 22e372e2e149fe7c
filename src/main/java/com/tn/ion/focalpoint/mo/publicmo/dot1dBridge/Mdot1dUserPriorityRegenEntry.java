/*
 * Stores one row of the user-priority regeneration table as a JPA entity owned by an
 * MpBridgeMIBObjects parent. The two fields carry @SNMP column numbers 1 and 2 under the entry
 * oid. Only the second field has a setter.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.6.1.2.2.1", oidType = 1, desc = "dot1dUserPriorityRegenEntry")
public class Mdot1dUserPriorityRegenEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dPortPriorityEntry.class);

	@OneToOne
	@JoinColumn
	private MpBridgeMIBObjects parent;

	/**
	 * Holds column 1, tagged dot1dUserPriority, which in the standard MIB is the incoming priority
	 * that keys the row.
	 */
	@SNMP(oid = "1", desc = "dot1dUserPriority")
	private Integer PortDefaultUserPriority;
	/**
	 * Holds column 2, tagged dot1dRegenUserPriority, which is the priority the incoming one is
	 * regenerated to.
	 */
	@SNMP(oid = "2", desc = "dot1dRegenUserPriority")
	private Integer PortNumTrafficClasses;

	public Mdot1dUserPriorityRegenEntry()
	{

	}

	public Mdot1dUserPriorityRegenEntry(MpBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	@Override
	public MpBridgeMIBObjects getParent()
	{
		return parent;
	}

	public void setParent(MpBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	public Integer getPortDefaultUserPriority()
	{
		return PortDefaultUserPriority;
	}

	public Integer getPortNumTrafficClasses()
	{
		return PortNumTrafficClasses;
	}

	/**
	 * Writes column 2, the only read-write column of the entry in the standard MIB.
	 */
	public void setPortNumTrafficClasses(Integer portNumTrafficClasses)
	{
		PortNumTrafficClasses = portNumTrafficClasses;
	}

}
