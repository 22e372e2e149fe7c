/*
 * JPA entity tied one-to-one to a PublicMO that holds the interface table's last-change time as a
 * JTimeTicks value.
 */
package com.tn.ion.focalpoint.mo.publicmo.ifobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MIfObject extends MObject {
	private static final Log log = LogFactory.getLog(MIfObject.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * Given as a full OID with no class-level OID to append to, as ifTableLastChange is a single
	 * scalar value rather than a table column.
	 */
	@SNMP(oid = "1.3.6.1.2.1.31.1.5", oidType =1, desc = "ifTableLastChange")
	private JTimeTicks TableLastChange;

	public MIfObject() {
	}

	public MIfObject(PublicMO parent) {
		this.parent = parent;
	}

}
