/*
 * JPA entity tying ENTITY-MIB data to a PublicMO one-to-one and holding the linked MEntityLogical.
 */
package com.tn.ion.focalpoint.mo.publicmo.entityobj;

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
public class MEntityObject extends MObject {
	private static final Log log = LogFactory.getLog(MEntityObject.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;

	/**
	 * CascadeType.ALL makes persisting, merging or removing this object do the same to the linked
	 * MEntityLogical, whose own parent field holds the foreign key.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MEntityLogical entityLogical;
	
	public MEntityObject() {
	}

	public MEntityObject(PublicMO parent) {
		this.parent = parent;
	}

}
