/*
 * JPA entity holding one mapped interface index for a DS0 channel, tagged with the oid of the
 * dsx0ChanMappingEntry row and with column "1" for its single value. It owns its one-to-one link
 * to an MDsx0ConfigObject, so the foreign key sits in this entity's table.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds0;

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
@SNMP(oid = "1.3.6.1.2.1.10.81.3.1", oidType = 1, desc = "dsx0ChanMappingEntry")
public class MDsx0ChanMapping extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx0ChanMapping.class);
	
	@OneToOne
	@JoinColumn
	private MDsx0ConfigObject parent;
	
	@SNMP(oid = "1", desc = "dsx0ChanMappedIfIndex")
	private Integer ChanMappedIfIndex ; 
	
	 /**
	  * JPA needs this no-argument constructor to build the entity when it is loaded; the parent
	  * and the index both start as null.
	  */
	 public MDsx0ChanMapping() {
		 
	}
	
	public MDsx0ChanMapping(MDsx0ConfigObject parent) {
		 this.parent = parent;
	}
	
	
	@Override
	public MDsx0ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx0ConfigObject parent) {
		this.parent = parent;
	}


	/**
	 * @return the chanMappedIfIndex
	 */
	public Integer getChanMappedIfIndex() {
		return ChanMappedIfIndex;
	}

	/**
	 * @param chanMappedIfIndex the chanMappedIfIndex to set
	 */
	public void setChanMappedIfIndex(Integer chanMappedIfIndex) {
		ChanMappedIfIndex = chanMappedIfIndex;
	}
	

}
