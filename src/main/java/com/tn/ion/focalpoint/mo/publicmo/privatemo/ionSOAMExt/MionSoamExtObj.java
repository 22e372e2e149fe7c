/*
 * JPA entity that links to a PublicMO through a one-to-one join column and serves as the parent
 * type for the unicast loopback results entry. It holds no SNMP columns of its own.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MionSoamExtObj extends MObject {

	private static final Log log = LogFactory.getLog(MionSoamExtObj.class);

	
	@OneToOne 
	@JoinColumn
	private PublicMO parent;

	public MionSoamExtObj() {
		super();
	}
	
	public MionSoamExtObj(PublicMO parent) {
		this.parent = parent;
	}

}
