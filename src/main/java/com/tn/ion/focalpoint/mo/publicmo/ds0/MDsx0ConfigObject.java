/*
 * JPA entity that groups a DS0 channel's data under a PublicMO, owning the link to that PublicMO
 * and holding inverse one-to-one links to an MDsx0Config and an MTargetParams. With
 * CascadeType.ALL on both links, persisting, merging or removing this object carries the same
 * operation to those children.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds0;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.mo.publicmo.target.MTargetParams;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MO class.
 */
@Entity
public class MDsx0ConfigObject extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx0ConfigObject.class);
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;

	
	@AutoDiscover
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	private  MDsx0Config config ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private MTargetParams targeparams;
	
	 public MDsx0ConfigObject() {
		 
	}
	
	public MDsx0ConfigObject(PublicMO parent) {
		 this.parent = parent;
	}
	
	}
