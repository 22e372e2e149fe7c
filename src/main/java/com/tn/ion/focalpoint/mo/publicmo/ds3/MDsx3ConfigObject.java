/*
 * Persists one DS3 configuration node that belongs to a PublicMO and groups up to eight one-to-one
 * DS3 table entries, such as config, current, far-end and interval data. Each child holds the
 * foreign key in its own parent column, and every cascade is ALL, so persisting, merging or
 * removing this node does the same to its attached children.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds3;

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
public class MDsx3ConfigObject extends MObject {

	public static Log log = LogFactory.getLog(MDsx3ConfigObject.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * This side is the inverse of the link, so the child's own parent field must point back here
	 * or no link is stored.
	 */
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3Config dsx3config;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3Current dsx3current;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3FarEndConfig farendconfig;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3FarEndCurrent farendcurrent;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3FarEndInterval farendinterval;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3Frac frac;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private  MDsx3Interval interval;
	
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	private MDsx3Total total;
	
	/**
	 * JPA needs this no-argument constructor to load the entity.
	 */
	public MDsx3ConfigObject() {
		super();
	}

	/**
	 * Only the PublicMO link is set here; the children link themselves through their own
	 * constructors.
	 */
	public MDsx3ConfigObject(PublicMO parent) {
		super();
		this.parent = parent;
	}
}
