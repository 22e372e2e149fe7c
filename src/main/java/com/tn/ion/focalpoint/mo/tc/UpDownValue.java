/*
 * Maps the integer codes 1 (Up) and 2 (Down) to constants; fromInteger turns any other code, such
 * as 0, into Unknown, and toString returns the display name.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum UpDownValue 
{
	Up(1, "Up"),
	Down(2, "Down"),
	Unknown(Integer.MIN_VALUE, "Unknown");
	
	private int value;
	private String name;
	
	public static UpDownValue fromInteger(int value)
	{
		for (UpDownValue v: UpDownValue.values())
		{
			if (v.value == value) return v;
		}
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
	
	UpDownValue(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

}
