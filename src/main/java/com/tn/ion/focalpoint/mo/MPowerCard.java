/*
 * Abstract power card entity whose model strings include its revision: getFullModel joins getModel
 * with getMRevision, and getLongModel joins getShortModel with it, both through
 * AppUtils.getDeviceModel.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.AppUtils;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

/**
 * TABLE_PER_CLASS gives each concrete power card a complete table of its own.
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class MPowerCard extends MCard
{
	public MPowerCard()
	{
		super();
	}
	
	public MPowerCard(String snmpIndex)
	{
		super(snmpIndex);
	}
	
	@Override
    public String getFullModel()
    {
        return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
    }
	
	@Override
    public String getLongModel()
    {
        return AppUtils.getDeviceModel(getShortModel(), getMRevision().toString());        
    }
}
