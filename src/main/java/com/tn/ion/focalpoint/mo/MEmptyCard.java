/*
 * Stands in for a card whose identity and model queries return fixed zero or empty values, and
 * which keeps no groups and no event listeners. Other code can treat it like any other card entity
 * without checking for null.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.1001", description = "cpsEmptyId")
public class MEmptyCard extends MCard {

	private static final Log		log			= LogFactory.getLog(MEmptyCard.class);

	@Override
	public Integer getSerialNumber() {
		return 0;
	}

	@Override
	public Integer getCfgMatch() {
		return 0;
	}

	@Override
	public String getGroups() {
		return "";
	}

	@Override
	public Integer getMRevision() {
		return 0;
	}

	@Override
	public void setGroups(String groups) {
	}

	/**
	 * Returns true without storing el, so the result never shows that nothing was registered.
	 */
	@Override
	public boolean addMoEventListener(IMOEventListener el) {
		return true;
	}

	@Override
	public boolean removeMoEventListener(IMOEventListener el) {
		return true;
	}

	@Override
	public String getFullModel() {
		return "";
	}

	@Override
	public String getLongModel() {
		return "";
	}

}
