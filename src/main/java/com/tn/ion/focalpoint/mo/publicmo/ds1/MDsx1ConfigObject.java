/*
 * JPA entity grouping the stored data for one DS1 interface under a PublicMO, whose link it owns.
 * It holds inverse one-to-one links, each marked AutoDiscover, to seven child entity types. Each
 * child owns the foreign key through a field named parent, and CascadeType.ALL on every link
 * carries persist, merge and remove from this object down to the children.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds1;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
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
public class MDsx1ConfigObject extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx1ConfigObject.class);
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;

	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1Config dsx1config ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1ChanMapping chanmapping ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1Current current ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1FarEndCurrent farendcurrent ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1FarEndTotal farendtotal ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1Frac frac ; 
	
	@OneToOne(mappedBy = "parent", cascade={CascadeType.ALL})
	@AutoDiscover
	private  MDsx1Total total ; 
	
	 /**
	  * Empty constructor for JPA; all seven child fields start as null.
	  */
	 public MDsx1ConfigObject() {
		 
	}
	
	public MDsx1ConfigObject(PublicMO parent) {
		 this.parent = parent;
	}
	

}
