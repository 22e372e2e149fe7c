/*
 * Stores the VLAN bridge base scalars as a JPA entity owned by an MqBridgeMIBObjects parent. Each
 * field carries an @SNMP oid matching its arc under the class oid. Of the five fields, only the
 * GVRP status has a setter.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1.1", oidType = 1, desc = "dot1qBase")
public class Mdot1qBase extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1qBase.class);

	@OneToOne
	@JoinColumn
	private MqBridgeMIBObjects parent;

	@SNMP(oid = "1", desc = "dot1qVlanVersionNumber")
	private Integer VlanVersionNumber;
	/**
	 * Highest VLAN id the device supports, kept as an Integer.
	 */
	@SNMP(oid = "2", desc = "dot1qMaxVlanId")
	private Integer QMaxVlanId;
	/**
	 * Long because the standard type is an unsigned 32-bit count, whose range goes past
	 * Integer.MAX_VALUE.
	 */
	@SNMP(oid = "3", desc = "dot1qMaxSupportedVlans")
	private Long MaxSupportedVlans;
	@SNMP(oid = "4", desc = "dot1qVlanVersionNumber")
	private Long NumVlans;
	@SNMP(oid = "5", desc = "dot1qGvrpStatus")
	private Integer GvrpStatus;

	public Mdot1qBase()
	{

	}

	public Mdot1qBase(MqBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	@Override
	public MqBridgeMIBObjects getParent()
	{
		return parent;
	}

	public void setParent(MqBridgeMIBObjects parent)
	{
		this.parent = parent;
	}

	public Integer getdot1qVlanVersionNumber()
	{
		return VlanVersionNumber;
	}

	public Integer getQMaxVlanId()
	{
		return QMaxVlanId;
	}

	public Long getMaxSupportedVlans()
	{
		return MaxSupportedVlans;
	}

	public Long getNumVlans()
	{
		return NumVlans;
	}

	/**
	 * In the standard MIB, the GVRP status is 1 for enabled and 2 for disabled.
	 */
	public Integer getGvrpStatus()
	{
		return GvrpStatus;
	}

	/**
	 * Only setter in the class; in the standard MIB the GVRP status is the one read-write object
	 * of this group.
	 */
	public void setGvrpStatus(Integer gvrpStatus)
	{
		GvrpStatus = gvrpStatus;
	}

}
