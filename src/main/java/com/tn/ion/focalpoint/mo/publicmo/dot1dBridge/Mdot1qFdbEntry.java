/*
 * Stores one row of the VLAN filtering-database table as a JPA entity owned by an
 * MqBridgeMIBObjects parent. The database id and its dynamic entry count are tagged with @SNMP
 * column numbers and are exposed read-only.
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
@SNMP(oid = "1.3.6.1.2.1.17.7.1.2.1.1", oidType = 1, desc = "dot1qFdbEntry")
public class Mdot1qFdbEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1qFdbEntry.class);

	@OneToOne
	@JoinColumn
	private MqBridgeMIBObjects parent;

	/**
	 * Long because the standard id is unsigned 32-bit and can exceed Integer.MAX_VALUE.
	 */
	@SNMP(oid = "1", desc = "dot1qFdbId")
	private Long QFdbId;
	/**
	 * Count of dynamic entries, an unsigned 32-bit counter held as Long for the same reason.
	 */
	@SNMP(oid = "2", desc = "dot1qFdbDynamicCount")
	private Long FdbDynamicCount;

	public Mdot1qFdbEntry()
	{

	}

	public Mdot1qFdbEntry(MqBridgeMIBObjects parent)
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

	public Long getQFdbId()
	{
		return QFdbId;
	}

	public Long getFdbDynamicCount()
	{
		return FdbDynamicCount;
	}
}
