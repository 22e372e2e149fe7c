/*
 * Acts as a persisted container under a PublicMO. Its one child, the global threshold-notification
 * flag, is auto-discovered and cascaded with it. It declares no SNMP columns of its own and ends
 * its pre-get phase after round 0.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MEntSensorObject extends MObject {
	static final private Log log = LogFactory.getLog(MEntSensorObject.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * mappedBy makes the child's parent field own the link. Cascade ALL persists and removes the
	 * child together with this object.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MEntSensorThreshNotifGlobalEnable entsensorthreshnotifglobalenable;
	
	
	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");
		// The superclass result is dropped, so discovery here always reports true.
		super.onStartDiscover();
		log.debug("Exit discover");
		return true;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Reports finished only for round 0; any later round returns false.
		if(round!=0) return false;
		else return true;
	}

	public MEntSensorObject() {
	}

	public MEntSensorObject(PublicMO parent) {
		this.parent = parent;
	}

}
