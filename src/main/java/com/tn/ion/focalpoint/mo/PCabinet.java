/*
 * Maps one row of an SNMP cabinet table onto a persisted entity: each public field carries its
 * column sub-OID, which the annotations place under the class-level table OID, and the GETNEXT
 * marker tags the table for walking. Each row can hold a one-to-one link to a parent MObject,
 * stored through a join column and returned by the overridden getParent. The constructor sets the
 * parent only when it is an MStack; any other MObject parent must be set through setParent.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.1.1.1", oidType = 2, desc = "cpsCabinetTable")
@SNMPGETNEXT
public class PCabinet extends MObject{

	private static final Log log = LogFactory.getLog(PCabinet.class);
	
	@SNMP(oid = "1", desc = "cpsCabinetBiaIndex")
	public Integer biaIndex;

	@SNMP(oid = "2", desc = "cpsCabinetModel")
	public String model;
	
	@SNMP(oid = "3", desc = "cpsCabinetDescription")
	public String description;
	
	@SNMP(oid = "4", desc = "cpsCabinetSequence")
	public Integer sequence;
	
	@OneToOne
	@JoinColumn
	private MObject parent;
	
    public PCabinet() {
    	super();
	}
	
    public PCabinet(MStack parent) {
    	super();
    	this.parent = parent;
	}
    
	public String getModel() {
		return this.model;
	}
	
	public Integer getBiaIndex() {
		return this.biaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.biaIndex = biaIndex;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
	
	public void setParent(MObject parent) {
		this.parent = parent;
	}
	
	@Override
	public MObject getParent() {
		return parent;
	}
}
