/*
 * Maps one row of a card's IEEE priority table to a persisted entity, with many rows allowed per
 * IonMCard. Each row pairs a priority, column 1, with its remap, column 2, and the card's SNMP
 * index serves as the row's SNMP context.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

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
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.2.2.1", oidType = 1, desc = "ionSwIEEEPrioEntry" )
/**
 * 
 *MSwlEEEPrio represents the IEEE Priority Table - Proprietary MIB
 *parent: MCard
 * 
 *
 */
public class MSwlEEEPrio extends MObject {
	
	private static final Log log = LogFactory
			.getLog(MSwlEEEPrio.class);
	
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	@SNMP(oid = "1", desc = "ionSwIEEEPriority")
	private Integer Priority;
	
	@SNMP(oid = "2", desc = "ionSwIEEEPriorityRemap")
	private Integer PriorityRemap;
	
	public MSwlEEEPrio(){}
	
	public MSwlEEEPrio(IonMCard parent) {
		this.parent=parent;
	}
	
	

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getPriority() {
		return Priority;
	}

	public void setPriority(Integer priority) {
		Priority = priority;
	}

	public Integer getPriorityRemap() {
		return PriorityRemap;
	}

	public void setPriorityRemap(Integer priorityRemap) {
		PriorityRemap = priorityRemap;
	}

	
	
	@Override
	public String getSnmpContext() {
		// With parent typed IonMCard, this holds for any non-null parent, so a row not yet
		// attached to a card returns null.
		if(parent instanceof IonMCard){
			return parent.getSnmpIndex();
		  }
		else{
		return null;
		  }
	}
	

}
