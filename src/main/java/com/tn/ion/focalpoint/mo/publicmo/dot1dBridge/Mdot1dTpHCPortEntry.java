/*
 * Stores one row of per-port high-capacity frame counters as a JPA entity owned by an MDot1dTp
 * parent. The three counters are tagged with @SNMP column numbers under the entry oid and are only
 * exposed through getters. The parent link can be set through the constructor or the setter.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1dBridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.17.4.5.1", oidType = 1, desc = "dot1dTpHCPortEntry")
public class Mdot1dTpHCPortEntry extends MObject
{

	static private final Log log = LogFactory.getLog(Mdot1dTpHCPortEntry.class);

	@OneToOne
	@JoinColumn
	private MDot1dTp parent;

	/**
	 * BigDecimal because these are unsigned 64-bit counters: a value such as 18446744073709551615
	 * exceeds Long.MAX_VALUE of 9223372036854775807, so Long could not hold the upper half of the
	 * range.
	 */
	@SNMP(oid = "1", desc = "dot1dTpHCPortInFrames")
	private BigDecimal TpHCPortInFrames;
	@SNMP(oid = "2", desc = "dot1dTpHCPortOutFrames")
	private BigDecimal TpHCPortOutFrames;
	@SNMP(oid = "3", desc = "dot1dTpHCPortInDiscards")
	private BigDecimal TpHCPortInDiscards;

	public Mdot1dTpHCPortEntry()
	{

	}

	public Mdot1dTpHCPortEntry(MDot1dTp parent)
	{
		this.parent = parent;
	}

	/**
	 * Covariant override that returns the MDot1dTp parent directly.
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

	public BigDecimal getTpHCPortInFrames()
	{
		return TpHCPortInFrames;
	}

	public BigDecimal getTpHCPortOutFramest()
	{
		return TpHCPortOutFrames;
	}

	public BigDecimal getTpHCPortInDiscards()
	{
		return TpHCPortInDiscards;
	}

}
