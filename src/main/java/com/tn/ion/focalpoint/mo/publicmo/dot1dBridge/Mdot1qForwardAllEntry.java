/*
 * Stores one row of the per-VLAN forward-all port sets as a JPA entity owned by an
 * MqBridgeMIBObjects parent. The three port-set columns carry @SNMP column numbers under the entry
 * oid. The static and forbidden sets have setters, while the overall set is exposed only through
 * its getter.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1.2.4.1", oidType = 1, desc = "dot1qForwardAllEntry")
public class Mdot1qForwardAllEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1qForwardAllEntry.class);

	@OneToOne
	@JoinColumn
	private MqBridgeMIBObjects parent;

	/**
	 * In the standard MIB, each of these three is a PortList bitmap where the high bit of the
	 * first octet marks port 1 and the next bit port 2; here it is held as a String.
	 */
	@SNMP(oid = "1", desc = "dot1qForwardAllPorts")
	private String forwardAllPorts;
	@SNMP(oid = "2", desc = "dot1qForwardAllStaticPorts")
	private String forwardAllStaticPorts;
	@SNMP(oid = "3", desc = "dot1qForwardAllForbiddenPorts")
	private String forwardAllForbiddenPorts;

	public Mdot1qForwardAllEntry()
	{

	}

	public Mdot1qForwardAllEntry(MqBridgeMIBObjects parent)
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

	public String getForwardAllPorts()
	{
		return forwardAllPorts;
	}

	public String getForwardAllStaticPorts()
	{
		return forwardAllStaticPorts;
	}

	/**
	 * The parameter is capitalised but is still assigned to the lower-case field through this; in
	 * the standard MIB the static and forbidden sets are the writable columns.
	 */
	public void setForwardAllStaticPorts(String ForwardAllStaticPorts)
	{
		this.forwardAllStaticPorts = ForwardAllStaticPorts;
	}

	public String getForwardAllForbiddenPorts()
	{
		return forwardAllForbiddenPorts;
	}

	public void setForwardAllForbiddenPorts(String ForwardAllForbiddenPorts)
	{
		this.forwardAllForbiddenPorts = ForwardAllForbiddenPorts;
	}
}
