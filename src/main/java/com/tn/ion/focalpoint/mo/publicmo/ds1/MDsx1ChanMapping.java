/*
 * JPA entity storing the mapped interface index of a DS1 channel, tagged with the
 * dsx1ChanMappingEntry oid and column "1" under it. It owns its one-to-one link to
 * MDsx1ConfigObject, which points back through its chanmapping field declared with mappedBy.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MO class.
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.10.18.16.1", oidType = 1, desc = "dsx1ChanMappingEntry")
public class MDsx1ChanMapping extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx1ChanMapping.class);
	
	@OneToOne
	@JoinColumn
	private MDsx1ConfigObject parent;
	
	@SNMP(oid = "1", desc = "dsx1ChanMappedIfIndex")
	private Integer IfIndex ; 
	
	 /**
	  * JPA needs this empty constructor to rebuild the entity on load.
	  */
	 public MDsx1ChanMapping() {
		 
	}
	
	public MDsx1ChanMapping(MDsx1ConfigObject parent) {
		 this.parent = parent;
	}
	
	
	@Override
	public MDsx1ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx1ConfigObject parent) {
		this.parent = parent;
	}

	public Integer getIfIndex() {
		return IfIndex;
	}

	public void setIfIndex(Integer ifIndex) {
		IfIndex = ifIndex;
	}

}
