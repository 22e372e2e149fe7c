/*
 * Groups VLAN management under a PublicMO. It maps no SNMP columns itself and instead holds one
 * MVlanServiceMgmt and one MVlanDbMgmt child, each marked @AutoDiscover.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
/**
 * 
 * Object for VLAN Management - Proprietary MIB
 *parent: PublicMO 
 *
 */
public class MLonVlanMgmtObject extends MObject{
	
	private static final Log log = LogFactory
		.getLog(MLonVlanMgmtObject.class);

	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * mappedBy puts the join column on the child's parent field, and cascade ALL carries persist,
	 * merge and remove from this object to the child.
	 */
	@OneToOne( mappedBy = "parent", cascade = CascadeType.ALL )
	@AutoDiscover
	private MVlanServiceMgmt vlanservicemgmt;
	
	@OneToOne( mappedBy = "parent", cascade = CascadeType.ALL )
	@AutoDiscover
	private MVlanDbMgmt vlandbmgmt;
	
	
	public MLonVlanMgmtObject(){}
	
	public MLonVlanMgmtObject(PublicMO parent){
		this.parent=parent;
	}
	
}
