/*
 * Maps the integer truth codes 1 (True) and 2 (False) to constants; fromInteger turns any other
 * code into Unknown, which toString shows as "Unknown".
 */
package com.tn.ion.focalpoint.mo.tc;

public enum TruthValue 
{
	True(1, "True"),
	False(2, "False"),
	Unknown(Integer.MIN_VALUE, "Unknown");
	
	private int value;
	private String name;
	
	public static TruthValue fromInteger(int value)
	{
		for (TruthValue v: TruthValue.values())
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
	
	TruthValue(int value, String name)
	{
		this.value = value;
		this.name = name;
	}

}
