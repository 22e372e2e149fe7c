/*
 * Maps one row of a port's IEEE priority remapping table to a persisted entity; many rows may
 * point at one IonMPort. Each row pairs a user priority, column 1, with its remapped priority,
 * column 2.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.3.2.1", oidType = 1, desc = "ionIfPriorityRemapEntry" )
/**
 * 
 *MIfPriorityRemap represents the Mapping of the IEEE Priority Table - Proprietary MIB
 *parent: MPort 
 *
 */
public class MIfPriorityRemap extends MObject {
	
	private static final Log log = LogFactory
			.getLog(MIfPriorityRemap.class);
	
	@ManyToOne
	@JoinColumn
	private IonMPort parent;
	
	/**
	 * The lower-case field name differs from IfRemappedPriority below, but both accessor pairs use
	 * the same If prefix.
	 */
	@SNMP(oid = "1", desc = "ionIfUserPriority")
	private Integer ifUserPriority;
	
	@SNMP(oid = "2", desc = "ionIfRemappedPriority")
	private Integer IfRemappedPriority;

	
	public MIfPriorityRemap(){}
	
	public MIfPriorityRemap(IonMPort parent) {
		this.parent=parent;
	}
	
	

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	/**
	 * Like the other setter here, this stores the value as given, null included, without checking
	 * it against the user priority.
	 */
	public Integer getIfRemappedPriority() {
		return IfRemappedPriority;
	}

	public void setIfRemappedPriority(Integer ifRemappedPriority) {
		IfRemappedPriority = ifRemappedPriority;
	}

	public Integer getIfUserPriority() {
		return ifUserPriority;
	}

	public void setIfUserPriority(Integer ifUserPriority) {
		this.ifUserPriority = ifUserPriority;
	}
	
	

}
