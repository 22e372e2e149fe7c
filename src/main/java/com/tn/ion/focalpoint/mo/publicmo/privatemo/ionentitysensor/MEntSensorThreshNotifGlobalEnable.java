package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single scalar flag read from a full OID. It belongs to one card through a one-to-one link.
 */
@Entity
public class MEntSensorThreshNotifGlobalEnable extends MObject {
	static final private Log log = LogFactory.getLog(MEntSensorThreshNotifGlobalEnable.class);
	/**
	 * MEntSensorObject maps this relation with mappedBy "parent", so renaming this field breaks
	 * that mapping.
	 */
	@OneToOne
	@JoinColumn
	private IonMCard parent;
	
    @SNMP(oid = "1.3.6.1.4.1.868.2.5.6.1.3.1", oidType = 1, desc="ionEntSensorThreshNotifGlobalEnable")
	private Integer NotifGlobalEnable;
	
	public MEntSensorThreshNotifGlobalEnable() {
	}

	public MEntSensorThreshNotifGlobalEnable(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getNotifGlobalEnable() {
		return NotifGlobalEnable;
	}

	public void setNotifGlobalEnable(Integer notifGlobalEnable) {
		NotifGlobalEnable = notifGlobalEnable;
	}
	
}
