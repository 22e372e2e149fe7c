/*
 * Maps integer loopback mode codes 0 to 4 to named constants, whose toString returns a spaced
 * display name such as "PHY Layer".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum TNLoopbackModes 
{
	NoLoopback(0, "No Loopback"),
	PhyLayerLB(1, "PHY Layer"),
	MacLayerLB(2, "MAC Layer"),
	AlternateLB(3, "Alternate"),
	RemotePeerLB(4, "Remote Peer"),
	Unknown(Integer.MIN_VALUE, "Unknown");
	
	private int value;
	private String name;
	
	public static TNLoopbackModes fromInteger(int value)
	{
		for (TNLoopbackModes v: TNLoopbackModes.values())
		{
			if (v.value == value) return v;
		}
		// Codes outside 0 to 4, for example 9, fall back to Unknown.
		return Unknown;
	}
	
	public String toString()
	{
		return name;
	}
	
	public int getValue()
	{
		return value;
	}
	
	public String getName()
	{
		return name;
	}
	
	TNLoopbackModes(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

}
