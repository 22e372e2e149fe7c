/*
 * Groups a target address row and a target parameters row under one JPA entity linked to a
 * PublicMO.
 */
package com.tn.ion.focalpoint.mo.publicmo.target;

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
public class MTargetObject extends MObject {

	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTargetObject.class);
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * Inverse side: mappedBy means MTargetObject's table has no column for this link, while
	 * cascade ALL still carries persist and remove to the address row, whose own parent field must
	 * point here.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetAddr targetaddr;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTargetParams targeparams;


	
	public MTargetObject() {
		super();
	}

	public MTargetObject(PublicMO parent) {
		super();
		this.parent=parent;
	}


	
}
