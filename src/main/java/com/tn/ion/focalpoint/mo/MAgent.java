/*
 * Abstract persisted card that builds its model strings from the class-derived model plus its
 * revision, which also names unnamed cards.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.AppUtils;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
/**
 * Agent 
 */
public abstract class MAgent extends MCard {
	public MAgent(String name) {
		super(name);
	}

	public MAgent() {
		super();
	}

	@Override
	public String getFullModel() {
		// A null revision throws here.
		return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
	}
	
	@Override
	public String getLongModel() {
		return getShortModel() + getMRevision();
	}

}
