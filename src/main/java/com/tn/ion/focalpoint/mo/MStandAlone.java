/*
 * Abstract stand-alone device entity in a group, reached at one IP. It supplies defaults that
 * subclasses override: two ports for the local and each remote unit, no remote unit detected, and
 * the default port style. Model strings come from the runtime class name.
 */
package com.tn.ion.focalpoint.mo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MStandAlone extends MObject
{
    public static final int VERTICAL_ORIENTATION = 1;
    public static final int HORIZONTAL_ORIENTATION = 2;
    
	private String name;
	protected String IP;
    @ManyToOne
    @JoinColumn
    private MGroup parent;
    
    public static final int PORT_STYLE_DEFAULT = 0;
    public static final int PORT_STYLE_2COPPERS = 1;
    public static final int PORT_STYLE_2FIBERS = 2;
    public static final int PORT_STYLE_MULTIPLE = 3;
	
	protected MStandAlone()
	{
	}

	public MStandAlone(String IP)
	{
		this.IP = IP;
		setName(IP);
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
     * Falls back to the short model when the name is null or empty.
     */
    public String getName()
    {
        if ((name == null) || (name.length() == 0))
        	return getShortModel();
        
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

	public boolean isRmtDetected()
	{
		return false;
	}

	public boolean isRmt1Detected()
	{
		return false;
	}

	public boolean isRmt2Detected()
	{
		return false;
	}

	public boolean isRmt3Detected()
	{
		return false;
	}

	/**
	 * Defaults to 2. Every remote port count follows this value unless overridden.
	 */
	public Integer getPortCount()
	{
		return 2;
	}

	public Integer getRmtPortCount()
	{
		return getPortCount();
	}

	public Integer getRmt1PortCount()
	{
		return getPortCount();
	}

	public Integer getRmt2PortCount()
	{
		return getPortCount();
	}

	public Integer getRmt3PortCount()
	{
		return getPortCount();
	}

	public abstract boolean isRmtSupported();

	public abstract boolean isRmt1Supported();

	public abstract boolean isRmt2Supported();

	public abstract boolean isRmt3Supported();
	
	public int getPortStyle()
	{
		return PORT_STYLE_DEFAULT;
	}

	/**
	 * Drops the leading character and upper-cases the rest. Example: a class named MXyz1000 gives
	 * XYZ1000.
	 */
	public String getModel()
    {
        return this.getClass().getSimpleName().substring("M".length()).toUpperCase();
    }

    /**
     * Drops the last three characters, so XYZ1000 becomes XYZ1. The model must have at least three
     * characters, or substring throws.
     */
    public String getShortModel()
    {
        return getModel().substring(0, getModel().length() - 3);
    }
    
    public abstract String getFullModel();
    
    public abstract String getLongModel();
    
	/**
	 * Not persisted, so every loaded device starts as connected.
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

	@Override
	public String getIP()
	{
		return IP;
	}
}
