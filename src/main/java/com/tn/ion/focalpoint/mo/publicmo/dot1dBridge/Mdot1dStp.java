/*
 * Stores the spanning-tree scalar group of one bridge as a JPA entity. Each field carries an @SNMP
 * oid that matches the last arc of the standard dot1dStp object under the class oid; for example,
 * oid 2 under 1.3.6.1.2.1.17.2 is dot1dStpPriority. The entity points to a PublicMO through a key
 * it owns. It also owns one MDot1dStpPortEntry, which is saved and deleted along with it.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.2", oidType = 1, desc = "dot1dStp")
public class Mdot1dStp extends MObject
{
	static private final Log log = LogFactory.getLog(Mdot1dStp.class);

	/**
	 * Owning side of the one-to-one link: the join column holding the parent's key lives in this
	 * entity's table, so this field is what ties the row to its parent.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;

	@SNMP(oid = "1", desc = "dot1dStpProtocolSpecification")
	private Integer StpProtocolSpecification;

	@SNMP(oid = "2", desc = "dot1dStpPriority")
	private Integer StpPriority;

	@SNMP(oid = "3", desc = "dot1dStpTimeSinceTopologyChange")
	private Integer StpTimeSinceTopologyChange;

	/**
	 * Long rather than Integer because the standard counter is unsigned 32-bit and can reach
	 * 4294967295, which is above Integer.MAX_VALUE of 2147483647.
	 */
	@SNMP(oid = "4", desc = "dot1dStpTopChanges")
	private Long StpTopChanges;

	/**
	 * Held as a String because the standard value is an eight-octet bridge identifier, not a
	 * number.
	 */
	@SNMP(oid = "5", desc = "dot1dStpDesignatedRoot")
	private String StpDesignatedRoot;

	@SNMP(oid = "6", desc = "dot1dStpRootCost")
	private Integer StpRootCost;

	@SNMP(oid = "7", desc = "dot1dStpRootPort")
	private Integer StpRootPort;

	@SNMP(oid = "8", desc = "dot1dStpMaxAge")
	private Integer StpMaxAge;

	@SNMP(oid = "9", desc = "dot1dStpHelloTime")
	private Integer StpHelloTime;

	@SNMP(oid = "10", desc = "dot1dStpHoldTime")
	private Integer StpHoldTime;

	@SNMP(oid = "11", desc = "dot1dStpForwardDelay")
	private Integer StpForwardDelay;

	@SNMP(oid = "12", desc = "dot1dStpBridgeMaxAge")
	private Integer StpBridgeMaxAge;

	@SNMP(oid = "13", desc = "dot1dStpBridgeHelloTime")
	private Integer StpBridgeHelloTime;

	@SNMP(oid = "14", desc = "dot1dStpBridgeForwardDelay")
	private Integer StpBridgeForwardDelay;

	/**
	 * Inverse side: mappedBy names the parent field of MDot1dStpPortEntry, which holds the key.
	 * CascadeType.ALL carries persist, merge, remove, refresh and detach from this entity on to
	 * the port entry.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDot1dStpPortEntry StpPortEntry;

	/**
	 * JPA needs this no-argument constructor to build the entity when loading rows; parent stays
	 * null until it is set.
	 */
	public Mdot1dStp()
	{

	}

	public Mdot1dStp(PublicMO parent)
	{
		this.parent = parent;
	}

	@Override
	public PublicMO getParent()
	{
		return parent;
	}

	public void setParent(PublicMO parent)
	{
		this.parent = parent;
	}

	public Integer getStpProtocolSpecification()
	{
		return StpProtocolSpecification;
	}

	public Integer getStpPriority()
	{
		return StpPriority;
	}

	/**
	 * This is one of four setters in the class. In the standard BRIDGE-MIB, this priority and the
	 * three bridge timers below are the read-write dot1dStp objects; the other objects are
	 * read-only.
	 */
	public void setStpPriority(Integer stpPriority)
	{
		StpPriority = stpPriority;
	}

	public Integer getStpTimeSinceTopologyChange()
	{
		return StpTimeSinceTopologyChange;
	}

	public Long getStpTopChanges()
	{
		return StpTopChanges;
	}

	public String getStpDesignatedRoot()
	{
		return StpDesignatedRoot;
	}

	public Integer getStpRootCost()
	{
		return StpRootCost;
	}

	public Integer getStpRootPort()
	{
		return StpRootPort;
	}

	public Integer getStpMaxAge()
	{
		return StpMaxAge;
	}

	public Integer getStpHelloTime()
	{
		return StpHelloTime;
	}

	public Integer getStpHoldTime()
	{
		return StpHoldTime;
	}

	public Integer getStpForwardDelay()
	{
		return StpForwardDelay;
	}

	public Integer getStpBridgeMaxAge()
	{
		return StpBridgeMaxAge;
	}

	public void setStpBridgeMaxAge(Integer stpBridgeMaxAge)
	{
		StpBridgeMaxAge = stpBridgeMaxAge;
	}

	public Integer getStpBridgeHelloTime()
	{
		return StpBridgeHelloTime;
	}

	public void setStpBridgeHelloTime(Integer stpBridgeHelloTime)
	{
		StpBridgeHelloTime = stpBridgeHelloTime;
	}

	public Integer getStpBridgeForwardDelay()
	{
		return StpBridgeForwardDelay;
	}

	public void setStpBridgeForwardDelay(Integer stpBridgeForwardDelay)
	{
		StpBridgeForwardDelay = stpBridgeForwardDelay;
	}

}
