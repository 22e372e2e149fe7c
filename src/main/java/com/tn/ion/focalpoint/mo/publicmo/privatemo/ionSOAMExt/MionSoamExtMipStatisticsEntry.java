/*
 * Maps one row of an SNMP MIP statistics table onto a JPA entity owned by an IonMCard. It holds
 * eight Long counters in columns 1 to 8, which carry no setType and have getters but no setters in
 * this class. getSnmpContext returns the card's SNMP index, or null when no card is set.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oidType=1, oid="1.3.6.1.4.1.868.2.5.99.1.3.1", desc="ionSoamExtMipStatisticsEntry")

public class MionSoamExtMipStatisticsEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionSoamExtMipStatisticsEntry.class);

	@ManyToOne 
	@JoinColumn
	private IonMCard parent;
	
	/**
	 * On a new entry every counter starts null, so callers must check for null before unboxing.
	 */
	@SNMP(oid="1", desc="ionSoamExtMipStatisticsLbmIn")
	private Long SoamExtMipStatisticsLbmIn;
	
	@SNMP(oid="2", desc="ionSoamExtMipStatisticsLbrOut")
	private Long SoamExtMipStatisticsLbrOut;
	
	@SNMP(oid="3", desc="ionSoamExtMipStatisticsLtmIn")
	private Long SoamExtMipStatisticsLtmIn;
	
	@SNMP(oid="4", desc="ionSoamExtMipStatisticsLtmOut")
	private Long SoamExtMipStatisticsLtmOut;
	
	@SNMP(oid="5", desc="ionSoamExtMipStatisticsLtrOut")
	private Long SoamExtMipStatisticsLtrOut;
	
	@SNMP(oid="6", desc="ionSoamExtMipStatisticsAisGenerated")
	private Long SoamExtMipStatisticsAisGenerated;
	
	@SNMP(oid="7", desc="ionSoamExtMipStatisticsAisTrueUpNotifReceived")
	private Long SoamExtMipStatisticsAisTrueUpNotifReceived;
	
	@SNMP(oid="8", desc="ionSoamExtMipStatisticsAisFalseUpNotifReceived")
	private Long SoamExtMipStatisticsAisFalseUpNotifReceived;
		
	
	/**
	 * JPA needs this no-argument constructor, and the parent stays null until setParent is called.
	 */
	public MionSoamExtMipStatisticsEntry() {
		super();
	}
	
	public MionSoamExtMipStatisticsEntry(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Long getSoamExtMipStatisticsLbmIn() {
		return SoamExtMipStatisticsLbmIn;
	}

	public Long getSoamExtMipStatisticsLbrOut() {
		return SoamExtMipStatisticsLbrOut;
	}

	public Long getSoamExtMipStatisticsLtmIn() {
		return SoamExtMipStatisticsLtmIn;
	}

	public Long getSoamExtMipStatisticsLtmOut() {
		return SoamExtMipStatisticsLtmOut;
	}

	public Long getSoamExtMipStatisticsLtrOut() {
		return SoamExtMipStatisticsLtrOut;
	}

	public Long getSoamExtMipStatisticsAisGenerated() {
		return SoamExtMipStatisticsAisGenerated;
	}

	public Long getSoamExtMipStatisticsAisTrueUpNotifReceived() {
		return SoamExtMipStatisticsAisTrueUpNotifReceived;
	}

	public Long getSoamExtMipStatisticsAisFalseUpNotifReceived() {
		
		return SoamExtMipStatisticsAisFalseUpNotifReceived;
	}
	
	/**
	 * Follows the same rule as the MIP entry: a null parent gives a null context instead of an
	 * exception.
	 */
	@Override
	public String getSnmpContext() {
		
		if (parent instanceof IonMCard)
		{
			return parent.getSnmpIndex();
		}
		
		return null;
	}
}
