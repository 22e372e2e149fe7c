/*
 * Entity for a card of unrecognised type that answers with fixed values: zero for serial number,
 * config match and revision, and empty strings for groups and models. Listener calls report
 * success but register nothing, so such a card never enters polling through addMoEventListener.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.mo.event.IMOEventListener;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
public class MUnknowCard extends MCard
{
	private static final Log log = LogFactory.getLog(MUnknowCard.class);
	
	public Integer getSerialNumber()
    {
		return 0;
    }
    
    public Integer getCfgMatch()
    {
        return 0;
    }

    public String getGroups()
    {
        return "";
    }

    public Integer getMRevision()
    {
        return 0;
    }
    
    /**
     * Ignores the value, so getGroups stays empty.
     */
    public void setGroups(String groups)
    {    	
    }
    
    public boolean addMoEventListener(IMOEventListener el)
    {
    	return true;
    }

	public boolean removeMoEventListener(IMOEventListener el)
	{
		return true;
	}
	
	public String getFullModel()
	{
        return "";
	}
	
	public String getLongModel()
    {
        return "";
    }
}
