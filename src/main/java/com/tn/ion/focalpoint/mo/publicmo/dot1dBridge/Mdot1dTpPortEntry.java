/*
 * Stores one row of the transparent-bridge port table as a JPA entity owned by an MDot1dTp parent.
 * The port number, maximum information size and three frame counters are tagged with @SNMP column
 * numbers under the entry oid. All five are read-only here.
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
@SNMP(oid = "1.3.6.1.2.1.17.4.4.1", oidType = 1, desc = "dot1dTpPortEntry")
public class Mdot1dTpPortEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dTpPortEntry.class);

	@OneToOne
	@JoinColumn
	private MDot1dTp parent;

	/**
	 * Port number that identifies the row within the table.
	 */
	@SNMP(oid = "1", desc = "dot1dTpPort")
	private Integer TpPort;
	@SNMP(oid = "2", desc = "dot1dTpPortMaxInfo")
	private Integer TpPortMaxInfo;
	/**
	 * The frame counters use Long because the standard counters are unsigned 32-bit; 4294967295
	 * fits in a Long but overflows an Integer, whose maximum is 2147483647.
	 */
	@SNMP(oid = "3", desc = "dot1dTpPortInFrames")
	private Long TpPortInFrames;
	@SNMP(oid = "4", desc = "dot1dTpPortOutFrames")
	private Long TpPortOutFrames;
	@SNMP(oid = "5", desc = "dot1dTpPortInDiscards")
	private Long TpPortInDiscards;

	public Mdot1dTpPortEntry()
	{

	}

	/**
	 * Ties the new row to its parent at construction; all column values start null.
	 */
	public Mdot1dTpPortEntry(MDot1dTp parent)
	{
		this.parent = parent;
	}

	@Override
	public MDot1dTp getParent()
	{
		return parent;
	}

	public void setParent(MDot1dTp parent)
	{
		this.parent = parent;
	}

	public Integer getTpPort()
	{
		return TpPort;
	}

	public Integer getTpPortMaxInfo()
	{
		return TpPortMaxInfo;
	}

	public Long getTpPortInFrames()
	{
		return TpPortInFrames;
	}

	public Long getTpPortOutFrames()
	{
		return TpPortOutFrames;
	}

	public Long getTpPortInDiscards()
	{
		return TpPortInDiscards;
	}

}
