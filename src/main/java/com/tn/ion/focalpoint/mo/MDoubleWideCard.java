/*
 * Concrete card entity tagged with a product ID, in which every member returns a constant or does
 * nothing, so serial, revision and config match read zero and the group and model strings read
 * empty.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.mo.event.IMOEventListener;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.1002", description = "cpsDblWideId")
/**
 * MDoubleWideCard
 * 
 */
public class MDoubleWideCard extends MCard {
	private static final Log log = LogFactory.getLog(MDoubleWideCard.class);

	public Integer getSerialNumber() {
		return 0;
	}

	public Integer getCfgMatch() {
		// Zero is not 1, so isReadOnly reports read-only whenever the parent stack has a group
		// control set.
		return 0;
	}

	public String getGroups() {
		return "";
	}

	public Integer getMRevision() {
		return 0;
	}

	public boolean addMoEventListener(IMOEventListener el) {
		return true;
	}

	public boolean removeMoEventListener(IMOEventListener el) {
		return true;
	}

	public String getFullModel() {
		return "";
	}

	@Override
	public String getLongModel() {
		return "";
	}

	@Override
	public void setGroups(String groups) {
	}

}
