/*
 * Container entity that joins one PublicMO to the community entry and the target-address extension
 * beneath it. Both children map back through their own parent field, so their tables hold the
 * foreign keys. Cascade ALL carries persist, merge and remove from this object to them.
 */
package com.tn.ion.focalpoint.mo.publicmo.community;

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
 * SNMP的访问控制中的snmpCommunityTable节点数据结构
  */
@Entity
public class MCommunityObject extends MObject {
	public final static Log log = LogFactory.getLog(MCommunityObject.class);

	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	@OneToOne(mappedBy="parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MCommunity community;	
	
	@OneToOne(mappedBy="parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetAddrExt targetaddrext;	
	
	public MCommunityObject() {
		super();
	}


	public MCommunityObject(PublicMO parent){
		this.parent=parent;
	}
}
