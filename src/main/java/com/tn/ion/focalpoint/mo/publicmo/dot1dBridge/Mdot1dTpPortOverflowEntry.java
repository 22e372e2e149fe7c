/*
 * Stores one row of per-port overflow counts as a JPA entity owned by an MDot1dTp parent. The
 * three fields are tagged with @SNMP column numbers under the entry oid and only have getters.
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
@SNMP(oid = "1.3.6.1.2.1.17.4.6.1", oidType = 1, desc = "dot1dTpPortOverflowEntry")
public class Mdot1dTpPortOverflowEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dTpPortOverflowEntry.class);

	@OneToOne
	@JoinColumn
	private MDot1dTp parent;

	/**
	 * In the standard MIB, each of these counts how many times the matching 32-bit counter in the
	 * port entry wrapped. A full value is overflows times 4294967296 plus that counter: 2 wraps
	 * and a counter of 100 give 8589934692.
	 */
	@SNMP(oid = "1", desc = "dot1dTpPortInOverflowFrames")
	private Long TpPortInOverflowFrames;
	@SNMP(oid = "2", desc = "dot1dTpPortOutOverflowFrames")
	private Long TpPortOutOverflowFrames;
	@SNMP(oid = "3", desc = "dot1dTpPortInOverflowDiscards")
	private Long TpPortInOverflowDiscards;

	public Mdot1dTpPortOverflowEntry()
	{

	}

	public Mdot1dTpPortOverflowEntry(MDot1dTp parent)
	{
		this.parent = parent;
	}

	/**
	 * Covariant override returning the MDot1dTp parent.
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

	public Long getTpPortInOverflowFrames()
	{
		return TpPortInOverflowFrames;
	}

	public Long getTpPortOutOverflowFrames()
	{
		return TpPortOutOverflowFrames;
	}

	public Long getTpPortInOverflowDiscards()
	{
		return TpPortInOverflowDiscards;
	}
}
