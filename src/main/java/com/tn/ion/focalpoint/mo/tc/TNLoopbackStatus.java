/*
 * Maps integer loopback status codes 1 to 6 to named constants with display names returned by
 * toString.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum TNLoopbackStatus
{
	NoLoopback(1, "No Loopback"),
	intiateLoopback(2, "Intiate Loopback"),
	terminateLoopback(3, "Terminate Loopback"),
	inProcess(4, "In Process"),
	localInLoopback(5, "Local In Loopback"),
	remoteInLoopback(6, "Remote In Loopback");
	
	private int value;
	private String name;
	
	public static TNLoopbackStatus fromInteger(int value)
	{
		for (TNLoopbackStatus v: TNLoopbackStatus.values())
		{
			if (v.value == value) return v;
		}
		// No fallback constant exists here: an unmatched code such as 0 returns null, so callers
		// must check before using the result.
		return null;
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
	
	TNLoopbackStatus(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

}
