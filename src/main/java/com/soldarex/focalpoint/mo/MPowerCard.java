/*
 * Abstract persistent power-card entity whose full and long model strings combine the model or
 * short model with the card's revision through AppUtils.getDeviceModel; getMRevision must return
 * non-null, since toString is called on it.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.AppUtils;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class MPowerCard extends MCard {

	public MPowerCard() {
		super();
	}

	public MPowerCard(String name) {
		super(name);
	}
	
    @Override
    public String getFullModel() {
        return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
    }
    
    @Override
    public String getLongModel() {
        return AppUtils.getDeviceModel(getShortModel(),
        		getMRevision().toString());
    }
}
