/*
 * Persists a slot as a physical-entity managed object under a chassis, with a name that falls back
 * to the physical entity's name.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class IonMSlot extends MEntityPhysicalMO {
	
	private static final Log log = LogFactory.getLog(IonMSlot.class);
	
	private String name;
	
	@ManyToOne
	@JoinColumn
	private IonMChassis parent;
	
	public IonMSlot() {
		
	}
	
	public IonMSlot(String name) {
		this.name = name;
	}
	
	public IonMSlot(IonMChassis parent) {
		this.parent = parent;
	}
	
	public String getName() {
		// An explicit non-empty name wins. When the name is null or empty and the entity-physical
		// record exists, that record's name is returned; otherwise the stored null or empty value
		// comes back.
		if ((name == null || name.length() == 0) && getEntityPhysical() != null) {
			return getEntityPhysical().getName();
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public IonMChassis getParent() {
		return parent;
	}

	public void setParent(IonMChassis parent) {
		this.parent = parent;
	}
	
}
