/*
 * Groups the notify, filter profile and filter rows under one PublicMO as a JPA entity. Each child
 * is mapped by its own parent field, and CascadeType.ALL carries persist, merge and remove on this
 * object through to whichever children are set.
 */
package com.tn.ion.focalpoint.mo.publicmo.notification;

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
 * Class for snmp notification managed object
 */
@Entity
public class MNotifyObject extends MObject {

	private static Log 	log = LogFactory.getLog(MNotifyObject.class);

	//Parents

	@OneToOne
	@JoinColumn
	private PublicMO parent;

	/**
	 * Inverse side of the link: the foreign key lives in MNotify's table, so setting only this
	 * field does not store the link.
	 */
	@AutoDiscover
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private MNotify notify;

	@AutoDiscover
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private MNotifyFilterProfile FileterProfile;

	@AutoDiscover
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private MNotifyFilter Fileter;

	//constructors

	public MNotifyObject()
	{

	}

	public MNotifyObject(PublicMO parent)
	{
		this.parent = parent;
	}

}
