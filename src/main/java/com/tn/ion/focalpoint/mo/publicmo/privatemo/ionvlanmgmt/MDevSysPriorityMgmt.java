/*
 * Maps one row of a card's IP priority table to a persisted entity. The class-level @SNMP gives
 * the entry OID, and each field gives its column suffix and MIB name. The parent link is
 * many-to-one, so one IonMCard can hold many of these rows, and that card also supplies the SNMP
 * context through getSnmpContext.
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
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.2.1.1", oidType = 1, desc = "ionSwIPPrioEntry" )
/**
 * 
 *MDevSysPriorityMgmt represents the Priority Management Table - Proprietary MIB
 *parent: MCard 
 * 
 */
public class MDevSysPriorityMgmt extends MObject {
	
	private static final Log log = LogFactory
	.getLog(MDevSysPriorityMgmt.class);
	
	@ManyToOne
	@JoinColumn
	private IonMCard parent;
	
	@SNMP(oid = "1", desc = "ionSwIPPrioIndex")
	private Integer Index;
	
	@SNMP(oid = "2", desc = "ionSwIPPrioTC")
	private Integer TC;
	
	@SNMP(oid = "3", desc = "ionSwIPPrioRemap")
	private Integer Remap;
	
	public MDevSysPriorityMgmt(){}
	
	public MDevSysPriorityMgmt(IonMCard parent) {
		this.parent=parent;
	}
	
	

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getIndex() {
		return Index;
	}

	public void setIndex(Integer index) {
		Index = index;
	}

	public Integer getTC() {
		return TC;
	}

	public void setTC(Integer tc) {
		TC = tc;
	}

	public Integer getRemap() {
		return Remap;
	}

	public void setRemap(Integer remap) {
		Remap = remap;
	}

	
	
	@Override
	public String getSnmpContext() {
		
		// parent is declared as IonMCard, so this test fails only when parent is null; a row with
		// no card yields a null context instead of a NullPointerException.
		if(parent instanceof IonMCard){
			return parent.getSnmpIndex();
		}else{
		return null;
		}
		
	}

}
