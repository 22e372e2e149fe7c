/*
 * Abstract switch entity in a group, reached at one IP. Its name falls back to a model taken from
 * the class name, and its display name adds the IP in parentheses.
 */
package com.tn.ion.focalpoint.mo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MSwitch extends MObject implements ISwitch
{	
    private static final Log log = LogFactory.getLog(MSwitch.class);
	
	private String name;
	protected String IP;
	
    @ManyToOne
    @JoinColumn
    private MGroup parent;
    
	protected MSwitch()
	{
	}

	public MSwitch(String IP)
	{
		this.IP = IP;
		setName(IP);
	}
    
	public String getName()
	{
        // An empty or null name is replaced by the model.
        if ((name == null) || (name.length() == 0))
        	return getModel();
        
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
	 * Drops the leading character and upper-cases the rest, so a class named MAbc gives ABC.
	 */
	public String getModel()
    {
        return this.getClass().getSimpleName().substring("M".length()).toUpperCase();
    }
	
	public abstract Integer getPortCount();
	
	/**
	 * Not persisted, so every loaded switch starts as connected.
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
	
	public String getIP()
	{
		return IP;
	}
	
	/**
	 * The result is the name followed by the IP in parentheses; a null IP appears as "(null)".
	 */
	public String getDisplayName()
	{
		return getName() + "(" + IP + ")";
	}
}
