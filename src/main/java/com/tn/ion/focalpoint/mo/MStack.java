/*
 * Persistent stack of chassis in a group, reached at one IP. Starting discovery launches a
 * PCabinet probe. After the first get round, each cabinet found is mapped by model to a chassis
 * class, instantiated and queued as a new child. After a get that finishes while Discovering,
 * every chassis schedules its own discovery. Read-only status follows the cpsIsPrimary attribute.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.snmp.OidMapping;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MStack extends MObject
{
    private static final Log log = LogFactory.getLog(MStack.class);
    
    /**
     * getAffectedCards compares each card's cfgMatch against CONFIG_MATCH_YES.
     */
    public static final int CONFIG_MATCH_YES = 1;
    public static final int CONFIG_MATCH_NO = 2;
    
	private String name;
	protected String IP;
	
	@SNMP(oid="1.3.6.1.2.1.1.2",oidType=1)
	private String sysObjectID;
	
	@SNMP(oid="1.3.6.1.4.1.868.2.4.2.2.3.1",oidType=1)
	private String cpsGroupCtrl;
	  
	@SNMP(oid="1.3.6.1.4.1.868.2.4.2.2.3.3",oidType=1)
	private Integer cpsIsPrimary;
    
    @ManyToOne
    @JoinColumn
    private MGroup parent;

	/**
	 * CascadeType.ALL passes persist and remove operations from the stack on to its chassis, which
	 * load only when first accessed.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MChassis> subChassis = new ArrayList<MChassis>();
    
    /**
     * The name starts out as the IP.
     */
    public MStack(String IP)
    {
    	this.IP = IP;
		setName(IP);
    }

    protected MStack()
    {
    }
    
    public Collection<MChassis> getSubChassis()
    {
        return subChassis;
    }
    
    public void setSubChassis(Collection<MChassis> subChassis)
    {
        this.subChassis = subChassis;
    }
	
	/**
	 * Falls back to IP when the name is null or empty. If IP is also null, it returns the stored
	 * name as is.
	 */
	public String getName()
	{
        if ((name == null) || (name.length() == 0))
        {
        	if (IP != null)
        		return IP;        	
        }
            
        return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public MGroup getParent()
	{
		return parent;
	}
	
	public void setParent(MGroup parent)
	{
		this.parent = parent;
	}
	
	/**
	 * Builds a new list of cards whose cfgMatch is exactly 1. Null sub-card lists and null
	 * cfgMatch values are skipped.
	 */
	public List<MCard> getAffectedCards()
    {
    	List<MCard> affectedCards = new ArrayList<MCard>();
    	
    	if (subChassis != null)
        {
            for (MChassis chassis : subChassis)
                if (chassis.getSubCards() != null)
                    for (MCard card : chassis.getSubCards())
                    	if (card.getCfgMatch() != null)
                    		if (card.getCfgMatch() == CONFIG_MATCH_YES)
                    			affectedCards.add(card);
        }
        
        return affectedCards;
    }
	
	public boolean removeChassis(MChassis mc)
	{
		return removeChild(mc, subChassis);
	}
	
	public Collection<MObject> getChildren()
    {
        // A snapshot copy, so callers cannot change subChassis through it.
        return new ArrayList<MObject>(subChassis);
    }
	
	public boolean onStartDiscover()
	{
		super.onStartDiscover();
		
		PCabinet pc = new PCabinet(this);
		pc.scheduleDiscovery(Discovering);
		
		return true;
	}
	
	/**
	 * Acts only in round 0. Cabinets are taken out of the new-child list so they are not added as
	 * children themselves. Returns false when no cabinet was found, and true otherwise, even if no
	 * model maps to a class.
	 */
	protected boolean onPreSnmpGetFinished(SnmpTask ti ,int round)
	{
		if (round != 0)
			return false;
		
		List<SnmpTransportable> pds = getChildArray(PCabinet.class);		
		removeFromNewChildArray(PCabinet.class);
		
		if (pds == null || pds.isEmpty())
			return false;
		
		List<SnmpTransportable> pis = newChildArray(MChassis.class);
		
		for (SnmpTransportable st : pds)
		{
			PCabinet pc = (PCabinet)st;	
		    
		    String chassisPID=pc.getModel();
			// Unsupported product IDs are logged and skipped, so one unknown cabinet does not stop
			// the others.
			Class<?> cl = OidMapping.getClassByProductID(chassisPID);
			
			if (cl==null)
			{
				log.warn("Not support chassis type: " + chassisPID);
				continue;
			}
				
			try
			{
				MChassis mc = (MChassis)(cl.newInstance());
				mc.setCabinet(pc);
				mc.setParentStack(this);
				pis.add(mc);
			}
			catch (Exception e)
			{
				log.error("can not new Chassis instance:" + cl);					
			}
		}
		
		return true;
	}
	
	protected boolean onPostSnmpGetFinished(SnmpTask ti ,int round)
	{
		// Chassis discovery runs only during discovery, not during polling.
		if (getDiscoveryStatus() == Discovering)
		{
			for(MChassis mc : subChassis)
				mc.scheduleDiscovery();
		}

		return true;
	}

	public String getCpsGroupCtrl()
	{
		return cpsGroupCtrl;
	}

	public void setCpsGroupCtrl(String cpsGroupCtrl)
	{
		this.cpsGroupCtrl = cpsGroupCtrl;
	}
	
	/**
	 * True only when the attribute is exactly 1; null or any other value is false.
	 */
	public boolean isPrimary()
	{
		return cpsIsPrimary!=null && cpsIsPrimary == 1;
	}

	/**
	 * Not persisted, so every loaded stack starts as connected.
	 */
	@Transient
	private boolean connected=true;
	
	public boolean isConnected()
	{
		return connected;
	}
	
	public void setConnected(boolean connected)
	{
		this.connected = connected;
	}
	
	/**
	 * A stack with unknown (null) primary status also counts as read-only.
	 */
	public boolean isReadOnly()
	{
		return !isPrimary();
	}

	@Override
	public String getIP()
	{
		return IP;
	}
	
	@Override
    public String toString()
    {
    	if (this.IP!=null)
    		return (this.getClass().getSimpleName() + "@IP=" + this.IP);
    	
        return super.toString();
    }
}
