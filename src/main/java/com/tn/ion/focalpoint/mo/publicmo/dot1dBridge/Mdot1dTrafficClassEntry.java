/*
 * Stores one row of the priority-to-traffic-class mapping as a JPA entity owned by an
 * MpBridgeMIBObjects parent. The priority column is read-only here, while the traffic class can be
 * changed through its setter.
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
@SNMP(oid = "1.3.6.1.2.1.17.6.1.2.3.1", oidType = 1, desc = "dot1dTrafficClassEntry")
public class Mdot1dTrafficClassEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dTrafficClassEntry.class);

	@OneToOne
	@JoinColumn
	private MpBridgeMIBObjects parent;

	/**
	 * Priority that keys the row; the standard MIB limits it to 0 through 7.
	 */
	@SNMP(oid = "1", desc = "dot1dTrafficClassPriority")
	private Integer TrafficClassPriority;
	/**
	 * Traffic class assigned to that priority, also 0 through 7 in the standard MIB, where it is
	 * read-write.
	 */
	@SNMP(oid = "2", desc = "dot1dTrafficClass")
	private Integer TrafficClass;

	public Mdot1dTrafficClassEntry()
	{

	}

	public Mdot1dTrafficClassEntry(MpBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	/**
	 * Covariant override returning the MpBridgeMIBObjects parent.
	 */
	@Override
	public MpBridgeMIBObjects getParent()
	{
		return parent;
	}

	public void setParent(MpBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	public Integer getTrafficClassPriority()
	{
		return TrafficClassPriority;
	}

	public Integer getTrafficClass()
	{
		return TrafficClass;
	}

	public void setTrafficClass(Integer trafficClass)
	{
		TrafficClass = trafficClass;
	}

}
