/*
 * Stores one row of the transparent-bridge forwarding database as a JPA entity tied to its
 * MDot1dTp parent. The address, port and status fields are tagged with their @SNMP column numbers
 * under the entry oid, and they have getters but no setters.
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
@SNMP(oid = "1.3.6.1.2.1.17.4.3.1", oidType = 1, desc = "dot1dTpFdbEntry")
public class Mdot1dTpFdbEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dTpFdbEntry.class);

	@OneToOne
	@JoinColumn
	private MDot1dTp parent;

	@SNMP(oid = "1", desc = "dot1dTpFdbAddress")
	private String TpFdbAddress;
	@SNMP(oid = "2", desc = "dot1dTpFdbPort")
	private Integer TpFdbPort;
	@SNMP(oid = "3", desc = "dot1dTpFdbStatus")
	private Integer TpFdbStatus;

	public Mdot1dTpFdbEntry()
	{

	}

	public Mdot1dTpFdbEntry(MDot1dTp parent)
	{
		this.parent = parent;
	}

	/**
	 * Covariant override: it returns MDot1dTp instead of the base type, so callers need no cast.
	 */
	@Override
	public MDot1dTp getParent()
	{
		return parent;
	}

	public void setParent(MDot1dTp parent)
	{
		this.parent = parent;
	}

	public String getTpFdbAddress()
	{
		return TpFdbAddress;
	}

	public Integer getTpFdbPort()
	{
		return TpFdbPort;
	}

	public Integer getTpFdbStatus()
	{
		return TpFdbStatus;
	}

}
