/*
 * A plain holder: the SNMP mapping puts the value in NotifGlobalEnable, and it is read back
 * through its getter and setter, with no other logic.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single scalar flag read from a full OID. It belongs to one MEntSensorObject through a one-to-one
 * link.
 */
@Entity
public class MEntSensorThreshNotifGlobalEnable extends MObject {
	static final private Log log = LogFactory.getLog(MEntSensorThreshNotifGlobalEnable.class);
	/**
	 * Owning side of the link that MEntSensorObject maps by the name parent; renaming this field
	 * breaks that mappedBy.
	 */
	@OneToOne
	@JoinColumn
	private MEntSensorObject parent;
	
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.6.1.3.1", oidType = 1, desc="ionEntSensorThreshNotifGlobalEnable")
	private Integer NotifGlobalEnable;
	
	public MEntSensorThreshNotifGlobalEnable() {
	}

	public MEntSensorThreshNotifGlobalEnable(MEntSensorObject parent) {
		this.parent = parent;
	}

	@Override
	public MEntSensorObject getParent() {
		return parent;
	}

	public void setParent(MEntSensorObject parent) {
		this.parent = parent;
	}

	public Integer getNotifGlobalEnable() {
		return NotifGlobalEnable;
	}

	public void setNotifGlobalEnable(Integer notifGlobalEnable) {
		NotifGlobalEnable = notifGlobalEnable;
	}
	
}
